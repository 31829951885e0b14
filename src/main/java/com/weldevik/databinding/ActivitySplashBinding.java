/*
 * Gives typed access to the nine views with ids in activity_splash, including the root
 * RelativeLayout and a com.blurview BlurView. The inflate overloads and bind use the default
 * DataBindingComponent unless a caller passes one, then hand the layout to ViewDataBinding.
 * ViewDataBinding either inflates activity_splash or wraps an existing view, and builds the
 * concrete subclass. That subclass passes each view into the protected constructor. The layout
 * declares no variables, so these final fields are all the state a caller sees.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blurview.BlurView;
import com.weldevik.R;

/**
 * Binding for the activity_splash layout; fields are the views with ids in that layout.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * The root view of the layout itself, so it is the same object getRoot returns, already typed as
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout splashActivityRootView;

  @NonNull
  public final AppCompatImageView splashAppLogo;

  @NonNull
  public final AppCompatTextView splashAppName;

  @NonNull
  public final AppCompatTextView splashAppNameTag;

  @NonNull
  public final AppCompatImageView splashBackground;

  /**
   * Typed as com.blurview.BlurView; the view in the layout must be that class, or the cast in the
   * concrete constructor fails.
   */
  @NonNull
  public final BlurView splashBlurLayout;

  @NonNull
  public final RelativeLayout splashFooter;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final FrameLayout splashProgressLayout;

  /**
   * The arguments follow the field order, and the concrete class casts its array slots into these
   * positions, so reordering either side mismatches views and types.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout splashActivityRootView, AppCompatImageView splashAppLogo, AppCompatTextView splashAppName, AppCompatTextView splashAppNameTag, AppCompatImageView splashBackground, BlurView splashBlurLayout, RelativeLayout splashFooter, ProgressBar splashProgressBar, FrameLayout splashProgressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashActivityRootView = splashActivityRootView;
    this.splashAppLogo = splashAppLogo;
    this.splashAppName = splashAppName;
    this.splashAppNameTag = splashAppNameTag;
    this.splashBackground = splashBackground;
    this.splashBlurLayout = splashBlurLayout;
    this.splashFooter = splashFooter;
    this.splashProgressBar = splashProgressBar;
    this.splashProgressLayout = splashProgressLayout;
  }

  /**
   * Delegates with the default component from DataBindingUtil; when attachToRoot is true the
   * inflated tree is added to root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed through as is; the layout resource is fixed to
   * activity_splash.
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against a container.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps an already inflated activity_splash view; the cast in the two-argument form fails for a
   * view from another layout.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

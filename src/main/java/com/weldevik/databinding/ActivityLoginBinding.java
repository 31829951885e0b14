/*
 * Defines the login screen binding, whose one bindable Boolean turns a loader on. The setter is
 * abstract, so the generated subclass can record the value, mark it dirty and later pass it into
 * the progress include. The getter just reads the stored field. The static inflate and bind
 * methods resolve R.layout.activity_login through either the default component or a component the
 * caller supplies.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the activity_login layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView coreMenuIcon;

  /**
   * An included layout appears as its own binding, so its views and variables are reached through
   * this field.
   */
  @NonNull
  public final com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding globalBackgroundInclude;

  @NonNull
  public final android.widget.FrameLayout globalFragmentContainer;

  @NonNull
  public final com.blurview.BlurView overlayLayout;

  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final android.widget.RelativeLayout viewGroup;

  /**
   * Null until a value is set; because it is a boxed Boolean, callers reading it must allow for
   * null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView coreMenuIcon,
      com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding globalBackgroundInclude,
      android.widget.FrameLayout globalFragmentContainer,
      com.blurview.BlurView overlayLayout,
      com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer,
      android.widget.RelativeLayout viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreMenuIcon = coreMenuIcon;
    this.globalBackgroundInclude = globalBackgroundInclude;
    this.globalFragmentContainer = globalFragmentContainer;
    this.overlayLayout = overlayLayout;
    this.progressBarContainer = progressBarContainer;
    this.viewGroup = viewGroup;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than updating views at once.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value set, which may not be on screen yet if a rebind is still pending.
    return mLoaderOn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is created detached, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_login and casts it to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

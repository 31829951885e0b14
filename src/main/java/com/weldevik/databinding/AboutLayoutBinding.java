/*
 * Typed view holder for the about screen layout. Each final field references one view or nested
 * include binding found in R.layout.about_layout. Two bindable properties, progressText and
 * loaderOn, are stored here, while the concrete subclass supplies the setters that schedule view
 * updates. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that same layout id, so callers get a ready binding without naming the subclass.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class AboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutAppVersion;

  @NonNull
  public final LinearLayout aboutMainContainer;

  /**
   * This is the nested binding for the included progress dialog layout, not a plain view. Its own
   * views and variables are reached through this object.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final RelativeLayout webViewLayoutMain;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * These fields hold the last values passed to the setters. The getters return them unchanged, so
   * null comes back until a setter has run.
   */
  @Bindable
  protected String mProgressText;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The subclass passes views by position from its mapped bindings array, so the view parameters
   * must keep this order to land in the matching fields.
   */
  protected AboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutAppVersion, LinearLayout aboutMainContainer,
      GlobalProgressDialogBinding globalProgressDialogInclude, RelativeLayout webViewLayoutMain,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppVersion = aboutAppVersion;
    this.aboutMainContainer = aboutMainContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<AboutLayoutBinding>inflateInternal(inflater, R.layout.about_layout, null, false, component);
  }

  public static AboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating new views, then casts the
    // result to this type.
    return (AboutLayoutBinding)bind(component, view, R.layout.about_layout);
  }
}

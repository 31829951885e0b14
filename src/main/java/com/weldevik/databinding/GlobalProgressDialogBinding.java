/*
 * Exposes the progress indicator, its container and its label from global_progress_dialog, along
 * with two bindable values: whether the loader is on and the text to show. The setters are
 * abstract, so the subclass decides how a new value is stored and marked for rebinding. The
 * getters only return the last stored value. Static factories inflate the layout or bind an
 * existing root. Those without a component use DataBindingUtil's default and forward to the
 * overload that takes one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevik.R;

/**
 * Binding for the global_progress_dialog layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class GlobalProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final RelativeLayout coreProgressBarLayout;

  @NonNull
  public final AppCompatTextView coreProgressBarText;

  /**
   * Nullable Boolean holding the loader state; the subclass turns null into hidden when it binds.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The label text for the indicator; it may be null.
   */
  @Bindable
  protected String mProgressText;

  /**
   * The caller passes the indicator, the root layout and the text view in that order; the Impl
   * reads them from slots 1, 0 and 2.
   */
  protected GlobalProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView coreProgressBar, RelativeLayout coreProgressBarLayout, AppCompatTextView coreProgressBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.coreProgressBarLayout = coreProgressBarLayout;
    this.coreProgressBarText = coreProgressBarText;
  }

  /**
   * Implementations must store the value and schedule a rebind; assigning the field alone would
   * leave the view unchanged.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the stored value as is, including null, without unboxing.
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards using the default component; attachToRoot controls whether the dialog layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the global_progress_dialog layout named by this id.
    return ViewDataBinding.<GlobalProgressDialogBinding>inflateInternal(inflater, R.layout.global_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and not attached.
    return ViewDataBinding.<GlobalProgressDialogBinding>inflateInternal(inflater, R.layout.global_progress_dialog, null, false, component);
  }

  public static GlobalProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a global_progress_dialog layout.
    return (GlobalProgressDialogBinding)bind(component, view, R.layout.global_progress_dialog);
  }
}

/*
 * Exposes the dashboard layout's ComposeView, its LinearLayout and the nested binding of the
 * included progress dialog as final fields, along with two bindable values: the progress text and
 * a loader flag. The static inflate overloads build a binding by inflating the layout, and bind
 * wraps a view that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. The getters only read the
 * protected fields, so they return null until a subclass setter has stored a value.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the dashboard screen: the compose header, the column the dashboard rows are added to
 * and the included progress dialog.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dashboardComposeView;

  /**
   * This is a nested binding rather than a view, so the dialog's own views are reached through
   * this object.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout homeFragmentScroll;

  @Bindable
  protected String mProgressText;

  /**
   * A boxed Boolean, so null is a third state besides true and false, and getLoaderOn hands it
   * back unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Each view reference is stored exactly once; the fields are final, so a different layout
   * instance needs a new binding.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView dashboardComposeView,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      LinearLayout homeFragmentScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardComposeView = dashboardComposeView;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.homeFragmentScroll = homeFragmentScroll;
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
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}

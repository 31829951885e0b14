/*
 * Declares typed fields for the id-bearing parts of dashboard_menu_grid_layout and the static ways
 * to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id. Both bind overloads end in the base bind call with the same id, so
 * the concrete subclass is picked by that id and not built here. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and then delegate to the overload that takes
 * one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevik.R;

/**
 * Binding for dashboard_menu_grid_layout; its fields are the views with ids in that layout.
 */
public abstract class DashboardMenuGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView dashboardMenuGridProgressBar;

  @NonNull
  public final FrameLayout frameMainFeeds;

  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude;

  protected DashboardMenuGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView dashboardMenuGridProgressBar,
      FrameLayout frameMainFeeds,
      RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks; the
    // subclass passes 1, one for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardMenuGridProgressBar = dashboardMenuGridProgressBar;
    this.frameMainFeeds = frameMainFeeds;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
  }

  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardMenuGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_menu_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is inflated without a container's layout params and is
    // never attached.
    return ViewDataBinding.<DashboardMenuGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_menu_grid_layout, null, false, component);
  }

  public static DashboardMenuGridLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardMenuGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dashboard_menu_grid_layout; the cast assumes the
    // base call returns this layout's binding type.
    return (DashboardMenuGridLayoutBinding)bind(component, view, R.layout.dashboard_menu_grid_layout);
  }
}

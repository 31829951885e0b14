/*
 * Declares typed fields for the icons, texts, progress bar, frame and included binding of
 * dashboard_products_grid_layout, plus the static ways to get a binding for it. Each inflate
 * overload resolves to ViewDataBinding.inflateInternal with this layout's resource id. The bind
 * overloads resolve to the base bind call with the same id, so inflating and binding an existing
 * view both yield the subclass registered for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevik.R;

/**
 * Binding for dashboard_products_grid_layout; its fields are the views with ids in that layout.
 */
public abstract class DashboardProductsGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dashboardProductsGridCoreIcon;

  @NonNull
  public final AppCompatTextView dashboardProductsGridCoreNext;

  @NonNull
  public final AppCompatTextView dashboardProductsGridCoreTitle;

  @NonNull
  public final AVLoadingIndicatorView dashboardProductsGridProgressBar;

  @NonNull
  public final AppCompatImageView dashboardProductsRefreshIcon;

  @NonNull
  public final FrameLayout frameMainFeeds;

  /**
   * This holds the binding of the included recycle_view_horizontal_layout, not the included view
   * itself.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude;

  protected DashboardProductsGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dashboardProductsGridCoreIcon,
      AppCompatTextView dashboardProductsGridCoreNext,
      AppCompatTextView dashboardProductsGridCoreTitle,
      AVLoadingIndicatorView dashboardProductsGridProgressBar,
      AppCompatImageView dashboardProductsRefreshIcon,
      FrameLayout frameMainFeeds,
      RecycleViewHorizontalLayoutBinding recycleViewVerticalInclude) {
    // All fields are final and assigned only here, so they stay fixed for the binding's lifetime;
    // the subclass decides which mapped slot feeds each parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardProductsGridCoreIcon = dashboardProductsGridCoreIcon;
    this.dashboardProductsGridCoreNext = dashboardProductsGridCoreNext;
    this.dashboardProductsGridCoreTitle = dashboardProductsGridCoreTitle;
    this.dashboardProductsGridProgressBar = dashboardProductsGridProgressBar;
    this.dashboardProductsRefreshIcon = dashboardProductsRefreshIcon;
    this.frameMainFeeds = frameMainFeeds;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
  }

  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses root for layout params; when attachToRoot is true, the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null component supplies the binding adapter instances used by this layout's
    // expressions.
    return ViewDataBinding.<DashboardProductsGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_products_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardProductsGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree has no parent, and the caller
    // must add it to one.
    return ViewDataBinding.<DashboardProductsGridLayoutBinding>inflateInternal(inflater, R.layout.dashboard_products_grid_layout, null, false, component);
  }

  public static DashboardProductsGridLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardProductsGridLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dashboard_products_grid_layout, or the cast of the
    // base result cannot hold.
    return (DashboardProductsGridLayoutBinding)bind(component, view, R.layout.dashboard_products_grid_layout);
  }
}

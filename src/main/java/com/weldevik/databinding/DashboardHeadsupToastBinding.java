/*
 * Gives typed inflate and bind entry points for the dashboard_headsup_toast layout. The class
 * declares no view fields, so callers reach the views through getRoot. Overloads without a
 * component forward with DataBindingUtil's default component to the ones that call inflateInternal
 * or bind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for dashboard_headsup_toast; its fields are the views with ids in that layout.
 */
public abstract class DashboardHeadsupToastBinding extends ViewDataBinding {
  /**
   * Only passes its arguments on, because this layout has no views to store.
   */
  protected DashboardHeadsupToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the toast view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dashboard_headsup_toast and returns the binding made for its root.
    return ViewDataBinding.<DashboardHeadsupToastBinding>inflateInternal(inflater, R.layout.dashboard_headsup_toast, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardHeadsupToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached view without parent layout parameters.
    return ViewDataBinding.<DashboardHeadsupToastBinding>inflateInternal(inflater, R.layout.dashboard_headsup_toast, null, false, component);
  }

  /**
   * Use this for a view already inflated from dashboard_headsup_toast.
   */
  public static DashboardHeadsupToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardHeadsupToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, whose id selects the binding to build.
    return (DashboardHeadsupToastBinding)bind(component, view, R.layout.dashboard_headsup_toast);
  }
}

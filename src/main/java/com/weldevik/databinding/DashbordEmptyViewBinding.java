/*
 * Gives dashbord_empty_view a binding type with no view fields, only the base state and the static
 * inflate and bind entry points. All inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads reach the base bind call with it.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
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
 * Binding for the dashbord_empty_view layout; fields are the views with ids in that layout.
 */
public abstract class DashbordEmptyViewBinding extends ViewDataBinding {
  /**
   * There are no fields to assign; only the base state is set up.
   */
  protected DashbordEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding is built; root and attachToRoot follow LayoutInflater's
    // rules.
    return ViewDataBinding.<DashbordEmptyViewBinding>inflateInternal(inflater, R.layout.dashbord_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashbordEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree.
    return ViewDataBinding.<DashbordEmptyViewBinding>inflateInternal(inflater, R.layout.dashbord_empty_view, null, false, component);
  }

  public static DashbordEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashbordEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dashbord_empty_view for the cast to hold.
    return (DashbordEmptyViewBinding)bind(component, view, R.layout.dashbord_empty_view);
  }
}

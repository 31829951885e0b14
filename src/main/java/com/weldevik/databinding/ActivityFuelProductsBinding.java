/*
 * Gives the fuel-products layout a binding type with no id-bearing views and no variables, so it
 * carries only the root view and the static factories. The factories without a component argument
 * use the library's default component. They forward to the deprecated overloads, which inflate or
 * bind R.layout.activity_fuel_products.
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
 * Binding for the fuel products screen layout.
 */
public abstract class ActivityFuelProductsBinding extends ViewDataBinding {
  /**
   * The generated subclass passes 0 here, because nothing in the layout is observed.
   */
  protected ActivityFuelProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuelProductsBinding>inflateInternal(inflater, R.layout.activity_fuel_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuelProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the returned root has no parent yet, so the caller attaches it.
    return ViewDataBinding.<ActivityFuelProductsBinding>inflateInternal(inflater, R.layout.activity_fuel_products, null, false, component);
  }

  public static ActivityFuelProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuelProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFuelProductsBinding)bind(component, view, R.layout.activity_fuel_products);
  }
}

/*
 * Abstract binding for the products fragment layout that exposes its two included layouts as
 * public bindings. Every static inflate or bind overload ends up at
 * R.layout.products_fragment_layout. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * bind. A concrete subclass hands the two included bindings to the protected constructor, and they
 * stay fixed for the binding's life.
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
 * Binding for the products_fragment_layout layout; fields are the views with ids in that layout.
 */
public abstract class ProductsFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Binding for the included global progress dialog layout, assigned once in the constructor.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  /**
   * Binding for the included vertical recycler layout; like the other include it cannot change
   * after construction.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * _localFieldCount is the number of observed slots the base class tracks; the subclass passes 2,
   * one per include.
   */
  protected ProductsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  @NonNull
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsFragmentLayoutBinding>inflateInternal(inflater, R.layout.products_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ProductsFragmentLayoutBinding>inflateInternal(inflater, R.layout.products_fragment_layout, null, false, component);
  }

  public static ProductsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from products_fragment_layout, since the
    // lookup is done against that layout id.
    return (ProductsFragmentLayoutBinding)bind(component, view, R.layout.products_fragment_layout);
  }
}

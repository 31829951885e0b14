/*
 * Binding for fragment_coupons_list_layout that exposes no views, only the base ViewDataBinding
 * state. The static inflate overloads load the layout through ViewDataBinding.inflateInternal and
 * use DataBindingUtil's default component when none is given. bind wraps a view already inflated
 * from this layout.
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
 * Binding for the coupons list screen layout.
 */
public abstract class FragmentCouponsListLayoutBinding extends ViewDataBinding {
  /**
   * Passes the count of observed fields straight to ViewDataBinding;
   * FragmentCouponsListLayoutBindingImpl gives 0.
   */
  protected FragmentCouponsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A true attachToRoot adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponsListLayoutBinding>inflateInternal(inflater, R.layout.fragment_coupons_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponsListLayoutBinding>inflateInternal(inflater, R.layout.fragment_coupons_list_layout, null, false, component);
  }

  public static FragmentCouponsListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type the binding that ViewDataBinding returns for this layout id.
    return (FragmentCouponsListLayoutBinding)bind(component, view, R.layout.fragment_coupons_list_layout);
  }
}

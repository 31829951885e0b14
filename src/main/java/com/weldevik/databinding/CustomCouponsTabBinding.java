/*
 * Declares the typed handles of the custom_coupons_tab layout: a LinearLayout that holds a single
 * text view for the category name. Static inflate and bind methods produce a binding from a fresh
 * inflation or from an existing tree. Overloads without a component forward with DataBindingUtil's
 * default component to the ones that call inflateInternal or bind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for a coupon category tab or tile: its title.
 */
public abstract class CustomCouponsTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Only subclasses call this. The two views are stored in final fields and do not change
   * afterwards.
   */
  protected CustomCouponsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCategoryTitle, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * When attachToRoot is true, the tab view is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_coupons_tab and returns the binding made for its root.
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCouponsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached view, which can be added to a container later.
    return ViewDataBinding.<CustomCouponsTabBinding>inflateInternal(inflater, R.layout.custom_coupons_tab, null, false, component);
  }

  /**
   * Use this for a view already inflated from custom_coupons_tab.
   */
  public static CustomCouponsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCouponsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, whose id selects the binding to build.
    return (CustomCouponsTabBinding)bind(component, view, R.layout.custom_coupons_tab);
  }
}

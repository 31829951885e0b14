/*
 * Declares the typed view handles of the coupon pager dialog layout and the static ways to get a
 * binding for it. A binding can come from inflating a fresh view tree or from attaching to one
 * that already exists. Every overload without a component fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. Those overloads end in
 * ViewDataBinding.inflateInternal or bind, using the layout resource id.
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
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;

/**
 * Binding for the coupon pager dialog: header, pager of coupons and the page dots.
 */
public abstract class CouponDetailsPagerDialogFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponPagerDetailsDialogDots;

  @NonNull
  public final AppCompatTextView couponPagerDetailsDialogDotText;

  @NonNull
  public final ViewPager couponPagerDetailsDialogPager;

  /**
   * The header is a nested binding for an included layout, not a view. The header's own views are
   * reached through its fields.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  /**
   * Only subclasses call this. The fields are final, so the views passed in stay fixed for the
   * life of the binding.
   */
  protected CouponDetailsPagerDialogFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout couponPagerDetailsDialogDots, AppCompatTextView couponPagerDetailsDialogDotText, ViewPager couponPagerDetailsDialogPager, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponPagerDetailsDialogDots = couponPagerDetailsDialogDots;
    this.couponPagerDetailsDialogDotText = couponPagerDetailsDialogDotText;
    this.couponPagerDetailsDialogPager = couponPagerDetailsDialogPager;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates coupon_details_pager_dialog_fragment_layout and returns the binding
    // made for its root view.
    return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<CouponDetailsPagerDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_pager_dialog_fragment_layout, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this same layout, instead of inflating a new
   * one.
   */
  public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailsPagerDialogFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast assumes the
    // view was inflated from this layout.
    return (CouponDetailsPagerDialogFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_pager_dialog_fragment_layout);
  }
}

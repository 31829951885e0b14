/*
 * Declares the binding for the coupon points balance layout, whose only view is a text view, and
 * offers static ways to get one. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.coupon_points_balance_text_view through ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class CouponPointsBalanceTextViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPointsBalanceCircular;

  protected CouponPointsBalanceTextViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvPointsBalanceCircular) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass, which reads it from its mapped slot 0.
    this.tvPointsBalanceCircular = tvPointsBalanceCircular;
  }

  public static CouponPointsBalanceTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponPointsBalanceTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponPointsBalanceTextViewBinding>inflateInternal(inflater, R.layout.coupon_points_balance_text_view, root, attachToRoot, component);
  }

  public static CouponPointsBalanceTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponPointsBalanceTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return ViewDataBinding.<CouponPointsBalanceTextViewBinding>inflateInternal(inflater, R.layout.coupon_points_balance_text_view, null, false, component);
  }

  public static CouponPointsBalanceTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponPointsBalanceTextViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes it came from
    // coupon_points_balance_text_view.
    return (CouponPointsBalanceTextViewBinding)bind(component, view, R.layout.coupon_points_balance_text_view);
  }
}

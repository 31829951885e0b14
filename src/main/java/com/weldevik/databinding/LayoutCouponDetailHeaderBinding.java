/*
 * Abstract binding for the coupon detail header layout, exposing its clip and confirm button
 * containers, texts, images and an included points-balance binding as final fields assigned once
 * in the constructor. The included layout is held as its own binding object, not as a view, so
 * callers reach its views through that object. The static inflate overloads create the layout and
 * return the concrete binding, and the shorter forms use the default binding component. The bind
 * overloads attach a binding to a view that already holds this layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutCouponDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponDetailsDialogClipButtonLayout;

  @NonNull
  public final AppCompatTextView couponDetailsDialogClipButtonText;

  @NonNull
  public final AppCompatImageView couponDetailsDialogClipIcon;

  @NonNull
  public final LinearLayout couponDetailsDialogConfirmButtonLayout;

  @NonNull
  public final AppCompatTextView couponDetailsDialogDate;

  @NonNull
  public final AppCompatImageView couponDetailsDialogImage;

  @NonNull
  public final AppCompatTextView couponDetailsDialogRule;

  @NonNull
  public final AppCompatTextView couponDetailsDialogSubTitle;

  @NonNull
  public final AppCompatTextView couponDetailsDialogTitle;

  /**
   * A nested binding, not a view; the concrete header binding forwards invalidation, pending
   * checks and lifecycle to it.
   */
  @NonNull
  public final CouponPointsBalanceTextViewBinding incPointsBalanceContainer;

  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final AppCompatTextView tvValidProductsLabel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; several
   * share a type, so a swapped argument still compiles and binds the wrong view.
   */
  protected LayoutCouponDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout couponDetailsDialogClipButtonLayout,
      AppCompatTextView couponDetailsDialogClipButtonText,
      AppCompatImageView couponDetailsDialogClipIcon,
      LinearLayout couponDetailsDialogConfirmButtonLayout,
      AppCompatTextView couponDetailsDialogDate, AppCompatImageView couponDetailsDialogImage,
      AppCompatTextView couponDetailsDialogRule, AppCompatTextView couponDetailsDialogSubTitle,
      AppCompatTextView couponDetailsDialogTitle,
      CouponPointsBalanceTextViewBinding incPointsBalanceContainer,
      AppCompatImageView ivPennyPincher, AppCompatTextView tvValidProductsLabel) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 1 for
    // the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsDialogClipButtonLayout = couponDetailsDialogClipButtonLayout;
    this.couponDetailsDialogClipButtonText = couponDetailsDialogClipButtonText;
    this.couponDetailsDialogClipIcon = couponDetailsDialogClipIcon;
    this.couponDetailsDialogConfirmButtonLayout = couponDetailsDialogConfirmButtonLayout;
    this.couponDetailsDialogDate = couponDetailsDialogDate;
    this.couponDetailsDialogImage = couponDetailsDialogImage;
    this.couponDetailsDialogRule = couponDetailsDialogRule;
    this.couponDetailsDialogSubTitle = couponDetailsDialogSubTitle;
    this.couponDetailsDialogTitle = couponDetailsDialogTitle;
    this.incPointsBalanceContainer = incPointsBalanceContainer;
    this.ivPennyPincher = ivPennyPincher;
    this.tvValidProductsLabel = tvValidProductsLabel;
  }

  @NonNull
  public static LayoutCouponDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the header.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_coupon_detail_header; the generic cast assumes that
    // layout maps to this type.
    return ViewDataBinding.<LayoutCouponDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_coupon_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated header stays detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutCouponDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_coupon_detail_header, null, false, component);
  }

  public static LayoutCouponDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast expects this
    // class.
    return (LayoutCouponDetailHeaderBinding)bind(component, view, R.layout.layout_coupon_detail_header);
  }
}

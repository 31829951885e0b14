/*
 * Holds typed references to the eleven id'd views of coupon_details_content_layout: seven text
 * views, two image views and two LinearLayouts. It declares no bindable variables, so callers set
 * every text, image and listener themselves. Instances come from the static inflate methods or
 * from bind on an already inflated view. Each path resolves to ViewDataBinding with
 * R.layout.coupon_details_content_layout.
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

/**
 * Binding for one coupon page: image, title, date, rule, clip and confirm buttons and the links.
 */
public abstract class CouponDetailsContentLayoutBinding extends ViewDataBinding {
  /**
   * A LinearLayout rather than a Button, so click listeners and enabled state go on the layout
   * itself; couponDetailsContentConfirmButton is the same.
   */
  @NonNull
  public final LinearLayout couponDetailsContentClipButton;

  @NonNull
  public final AppCompatImageView couponDetailsContentClipIcon;

  @NonNull
  public final AppCompatTextView couponDetailsContentClipText;

  @NonNull
  public final LinearLayout couponDetailsContentConfirmButton;

  @NonNull
  public final AppCompatTextView couponDetailsContentDate;

  @NonNull
  public final AppCompatTextView couponDetailsContentHelpLink;

  @NonNull
  public final AppCompatTextView couponDetailsContentRule;

  @NonNull
  public final AppCompatTextView couponDetailsContentSavingLink;

  @NonNull
  public final AppCompatTextView couponDetailsContentSubTitle;

  @NonNull
  public final AppCompatTextView couponDetailsContentTitle;

  /**
   * The only field without the couponDetailsContent prefix, so a search by that prefix misses it.
   */
  @NonNull
  public final AppCompatImageView couponDetailsDialogImage;

  /**
   * Each view argument is stored once in the final field of the same name; _localFieldCount goes
   * to ViewDataBinding to size its observer table.
   */
  protected CouponDetailsContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout couponDetailsContentClipButton, AppCompatImageView couponDetailsContentClipIcon, AppCompatTextView couponDetailsContentClipText, LinearLayout couponDetailsContentConfirmButton, AppCompatTextView couponDetailsContentDate, AppCompatTextView couponDetailsContentHelpLink, AppCompatTextView couponDetailsContentRule, AppCompatTextView couponDetailsContentSavingLink, AppCompatTextView couponDetailsContentSubTitle, AppCompatTextView couponDetailsContentTitle, AppCompatImageView couponDetailsDialogImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsContentClipButton = couponDetailsContentClipButton;
    this.couponDetailsContentClipIcon = couponDetailsContentClipIcon;
    this.couponDetailsContentClipText = couponDetailsContentClipText;
    this.couponDetailsContentConfirmButton = couponDetailsContentConfirmButton;
    this.couponDetailsContentDate = couponDetailsContentDate;
    this.couponDetailsContentHelpLink = couponDetailsContentHelpLink;
    this.couponDetailsContentRule = couponDetailsContentRule;
    this.couponDetailsContentSavingLink = couponDetailsContentSavingLink;
    this.couponDetailsContentSubTitle = couponDetailsContentSubTitle;
    this.couponDetailsContentTitle = couponDetailsContentTitle;
    this.couponDetailsDialogImage = couponDetailsDialogImage;
  }

  @NonNull
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root supplies layout params and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root, typed by the
    // generic argument.
    return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CouponDetailsContentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_content_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from coupon_details_content_layout, using the
   * default component.
   */
  public static CouponDetailsContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailsContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the result is cast to this abstract type.
    return (CouponDetailsContentLayoutBinding)bind(component, view, R.layout.coupon_details_content_layout);
  }
}

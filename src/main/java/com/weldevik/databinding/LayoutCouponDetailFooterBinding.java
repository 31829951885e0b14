/*
 * Abstract binding for the coupon detail footer layout, holding its help link and savings link
 * text views as final fields set by the constructor. The static inflate overloads build that
 * layout and return the concrete binding, and the shorter forms fall back to the default binding
 * component. The bind overloads attach a binding to a view that already holds this layout.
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

public abstract class LayoutCouponDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView productDetailsDialogHelpLink;

  @NonNull
  public final AppCompatTextView productDetailsDialogSavingsLink;

  protected LayoutCouponDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView productDetailsDialogHelpLink,
      AppCompatTextView productDetailsDialogSavingsLink) {
    // _localFieldCount sizes the superclass's table of observed fields, so a subclass passes the
    // count of fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.productDetailsDialogHelpLink = productDetailsDialogHelpLink;
    this.productDetailsDialogSavingsLink = productDetailsDialogSavingsLink;
  }

  @NonNull
  public static LayoutCouponDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the footer is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_coupon_detail_footer; the generic cast assumes that
    // layout maps to this type.
    return ViewDataBinding.<LayoutCouponDetailFooterBinding>inflateInternal(inflater, R.layout.layout_coupon_detail_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated footer stays detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutCouponDetailFooterBinding>inflateInternal(inflater, R.layout.layout_coupon_detail_footer, null, false, component);
  }

  public static LayoutCouponDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponDetailFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast expects this
    // class.
    return (LayoutCouponDetailFooterBinding)bind(component, view, R.layout.layout_coupon_detail_footer);
  }
}

/*
 * Gives typed access to the wallet redeem barcode screen: the container, the amount and timer
 * texts, the barcode image, and the done and support buttons. Callers obtain it either by
 * inflating R.layout.layout_wallet_redeem_barcode_view or by binding an existing view of that
 * layout. The convenience overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that call ViewDataBinding. The subclass resolves all six views and passes
 * them to the protected constructor, after which the public final fields are how callers reach
 * them.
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
 * Binding for the wallet redeem barcode: amount, barcode image, done and support buttons.
 */
public abstract class LayoutWalletRedeemBarcodeViewBinding extends ViewDataBinding {
  /**
   * Image view with the id iv_barcode_box.
   */
  @NonNull
  public final AppCompatImageView ivBarcodeBox;

  /**
   * Layout with the id ll_barcode_done. It is a LinearLayout, so a click handler is attached to it
   * rather than to a Button.
   */
  @NonNull
  public final LinearLayout llBarcodeDone;

  /**
   * Layout with the id ll_btn_support, also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llBtnSupport;

  /**
   * Root of the layout, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout llWalletRedeemContainer;

  /**
   * Text view with the id tv_barcode_redeem_amount.
   */
  @NonNull
  public final AppCompatTextView tvBarcodeRedeemAmount;

  /**
   * Text view with the id tv_barcode_timer. No text is written to it from this binding.
   */
  @NonNull
  public final AppCompatTextView tvBarcodeTimer;

  /**
   * The six parameters must match the order the subclass passes them in. A swap between two views
   * of the same type would compile and still bind the wrong view.
   */
  protected LayoutWalletRedeemBarcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBarcodeBox, LinearLayout llBarcodeDone, LinearLayout llBtnSupport, LinearLayout llWalletRedeemContainer, AppCompatTextView tvBarcodeRedeemAmount, AppCompatTextView tvBarcodeTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarcodeBox = ivBarcodeBox;
    this.llBarcodeDone = llBarcodeDone;
    this.llBtnSupport = llBtnSupport;
    this.llWalletRedeemContainer = llWalletRedeemContainer;
    this.tvBarcodeRedeemAmount = tvBarcodeRedeemAmount;
    this.tvBarcodeTimer = tvBarcodeTimer;
  }

  @NonNull
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and funnels into the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root now. A null root leaves it detached.
    return ViewDataBinding.<LayoutWalletRedeemBarcodeViewBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_barcode_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller places the returned root itself.
    return ViewDataBinding.<LayoutWalletRedeemBarcodeViewBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_barcode_view, null, false, component);
  }

  public static LayoutWalletRedeemBarcodeViewBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletRedeemBarcodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_wallet_redeem_barcode_view.
    return (LayoutWalletRedeemBarcodeViewBinding)bind(component, view, R.layout.layout_wallet_redeem_barcode_view);
  }
}

/*
 * Holds typed references to the six views of loyalty_barcode_data_layout and offers static ways to
 * inflate that layout or wrap a view already inflated from it. Each inflate or bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands R.layout.loyalty_barcode_data_layout to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. LoyaltyBarcodeDataLayoutBindingImpl
 * fills the fields through the protected constructor.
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
 * Binding for the loyalty card barcode block: barcode image and number, wallet button and program link.
 */
public abstract class LoyaltyBarcodeDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoyaltyBarcodeData;

  @NonNull
  public final AppCompatImageView loyaltyProgramDialogBarcode;

  @NonNull
  public final LinearLayout loyaltyProgramDialogBarcodeLayout;

  @NonNull
  public final AppCompatTextView loyaltyProgramDialogBarcodeNumber;

  @NonNull
  public final AppCompatTextView loyaltyProgramDialogLink;

  @NonNull
  public final AppCompatImageView loyaltyProgramDialogWalletButton;

  /**
   * Stores the views as passed. _localFieldCount is the number of observed local fields the base
   * class tracks; LoyaltyBarcodeDataLayoutBindingImpl passes 0, since nothing in this layout is
   * observed.
   */
  protected LoyaltyBarcodeDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLoyaltyBarcodeData, AppCompatImageView loyaltyProgramDialogBarcode, LinearLayout loyaltyProgramDialogBarcodeLayout, AppCompatTextView loyaltyProgramDialogBarcodeNumber, AppCompatTextView loyaltyProgramDialogLink, AppCompatImageView loyaltyProgramDialogWalletButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoyaltyBarcodeData = llLoyaltyBarcodeData;
    this.loyaltyProgramDialogBarcode = loyaltyProgramDialogBarcode;
    this.loyaltyProgramDialogBarcodeLayout = loyaltyProgramDialogBarcodeLayout;
    this.loyaltyProgramDialogBarcodeNumber = loyaltyProgramDialogBarcodeNumber;
    this.loyaltyProgramDialogLink = loyaltyProgramDialogLink;
    this.loyaltyProgramDialogWalletButton = loyaltyProgramDialogWalletButton;
  }

  @NonNull
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated tree is not added to root, and the caller attaches
    // binding.getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns its binding, cast by the type
    // argument.
    return ViewDataBinding.<LoyaltyBarcodeDataLayoutBinding>inflateInternal(inflater, R.layout.loyalty_barcode_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. LayoutInflater then applies no layout params
    // from a parent, and the caller must add the root to a container.
    return ViewDataBinding.<LoyaltyBarcodeDataLayoutBinding>inflateInternal(inflater, R.layout.loyalty_barcode_data_layout, null, false, component);
  }

  public static LoyaltyBarcodeDataLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyBarcodeDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a loyalty_barcode_data_layout tree, so that
    // ViewDataBinding.bind returns this type.
    return (LoyaltyBarcodeDataLayoutBinding)bind(component, view, R.layout.loyalty_barcode_data_layout);
  }
}

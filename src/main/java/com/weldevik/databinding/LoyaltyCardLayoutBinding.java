/*
 * Holds typed references to nine views of loyalty_card_layout, and offers static inflate and bind
 * entry points for that layout. The views include a MaterialCardView, banner and barcode images, a
 * barcode LinearLayout and several text views. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.loyalty_card_layout, and the
 * subclass supplies the views through the protected constructor.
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
import com.google.android.material.card.MaterialCardView;
import com.weldevik.R;

/**
 * Binding for loyalty_card_layout; its fields are the views with ids in that layout.
 */
public abstract class LoyaltyCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loyaltyCardBanner;

  @NonNull
  public final AppCompatImageView loyaltyCardBarcodeImage;

  @NonNull
  public final LinearLayout loyaltyCardBarcodeLayout;

  @NonNull
  public final AppCompatTextView loyaltyCardBarcodeNumber;

  @NonNull
  public final AppCompatTextView loyaltyCardClubSettings;

  /**
   * The card container view from the layout; the other fields are its content views.
   */
  @NonNull
  public final MaterialCardView loyaltyCardMain;

  @NonNull
  public final AppCompatTextView loyaltyCardWalletLink;

  @NonNull
  public final AppCompatTextView tvLoyaltyTitle;

  @NonNull
  public final AppCompatTextView tvV4LoyaltyCardNo;

  /**
   * Parameters are in the fields' alphabetical order, not layout order. The subclass casts each
   * bindings slot to match, so loyaltyCardBanner comes first although it sits in slot 3.
   */
  protected LoyaltyCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loyaltyCardBanner,
      AppCompatImageView loyaltyCardBarcodeImage,
      LinearLayout loyaltyCardBarcodeLayout,
      AppCompatTextView loyaltyCardBarcodeNumber,
      AppCompatTextView loyaltyCardClubSettings,
      MaterialCardView loyaltyCardMain,
      AppCompatTextView loyaltyCardWalletLink,
      AppCompatTextView tvLoyaltyTitle,
      AppCompatTextView tvV4LoyaltyCardNo) {
    // _localFieldCount sizes the base class's table of observed fields;
    // LoyaltyCardLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyCardBanner = loyaltyCardBanner;
    this.loyaltyCardBarcodeImage = loyaltyCardBarcodeImage;
    this.loyaltyCardBarcodeLayout = loyaltyCardBarcodeLayout;
    this.loyaltyCardBarcodeNumber = loyaltyCardBarcodeNumber;
    this.loyaltyCardClubSettings = loyaltyCardClubSettings;
    this.loyaltyCardMain = loyaltyCardMain;
    this.loyaltyCardWalletLink = loyaltyCardWalletLink;
    this.tvLoyaltyTitle = tvLoyaltyTitle;
    this.tvV4LoyaltyCardNo = tvV4LoyaltyCardNo;
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the tree is added to root and root
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.loyalty_card_layout and returns its binding, cast to this
    // type.
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater applies no parent layout params, and the caller attaches the
    // root itself.
    return ViewDataBinding.<LoyaltyCardLayoutBinding>inflateInternal(inflater, R.layout.loyalty_card_layout, null, false, component);
  }

  public static LoyaltyCardLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a loyalty_card_layout tree.
    return (LoyaltyCardLayoutBinding)bind(component, view, R.layout.loyalty_card_layout);
  }
}

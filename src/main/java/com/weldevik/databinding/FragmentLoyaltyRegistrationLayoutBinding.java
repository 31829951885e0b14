/*
 * Holds final references to the eleven views of the loyalty registration layout that have ids.
 * They are two AppCompatImageView items for a card image and a barcode, two TextInputEditText
 * boxes for input and confirm, two TextInputLayout views, and five AppCompatTextView items for the
 * app name, tag, warning message, back and next. No bindable variables exist, so the binding
 * carries only views. The inflate overloads create the binding from the layout, and bind wraps an
 * existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones.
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
 * Binding for the fragment_loyalty_registration_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentLoyaltyRegistrationLayoutBinding extends ViewDataBinding {
  /**
   * This is the only field without the loyaltyLogin prefix, which is why it sorts first in the
   * constructor's alphabetical parameter order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCardImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView loyaltyLoginBarcode;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText loyaltyLoginConfirmBox;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout loyaltyLoginConfirmLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText loyaltyLoginInputBox;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout loyaltyLoginInputLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView loyaltyLoginWarningMessage;

  /**
   * The parameters are in alphabetical field-name order, and the subclass must match it. The two
   * image views, the two edit texts and the two layouts each share a type, so swapping either
   * member of a pair would compile yet bind the wrong view.
   */
  protected FragmentLoyaltyRegistrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivCardImage,
      androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppName,
      androidx.appcompat.widget.AppCompatTextView loyaltyLoginAppTag,
      androidx.appcompat.widget.AppCompatTextView loyaltyLoginBack,
      androidx.appcompat.widget.AppCompatImageView loyaltyLoginBarcode,
      com.google.android.material.textfield.TextInputEditText loyaltyLoginConfirmBox,
      com.google.android.material.textfield.TextInputLayout loyaltyLoginConfirmLayout,
      com.google.android.material.textfield.TextInputEditText loyaltyLoginInputBox,
      com.google.android.material.textfield.TextInputLayout loyaltyLoginInputLayout,
      androidx.appcompat.widget.AppCompatTextView loyaltyLoginNext,
      androidx.appcompat.widget.AppCompatTextView loyaltyLoginWarningMessage) {
    // _localFieldCount tells the base class how many observable objects to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardImage = ivCardImage;
    this.loyaltyLoginAppName = loyaltyLoginAppName;
    this.loyaltyLoginAppTag = loyaltyLoginAppTag;
    this.loyaltyLoginBack = loyaltyLoginBack;
    this.loyaltyLoginBarcode = loyaltyLoginBarcode;
    this.loyaltyLoginConfirmBox = loyaltyLoginConfirmBox;
    this.loyaltyLoginConfirmLayout = loyaltyLoginConfirmLayout;
    this.loyaltyLoginInputBox = loyaltyLoginInputBox;
    this.loyaltyLoginInputLayout = loyaltyLoginInputLayout;
    this.loyaltyLoginNext = loyaltyLoginNext;
    this.loyaltyLoginWarningMessage = loyaltyLoginWarningMessage;
  }

  @NonNull
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards the default component; a null root means attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoyaltyRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_loyalty_registration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and without attaching, leaving placement of the root view to
    // the caller.
    return ViewDataBinding.<FragmentLoyaltyRegistrationLayoutBinding>inflateInternal(inflater, R.layout.fragment_loyalty_registration_layout, null, false, component);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationLayoutBinding bind(@NonNull View view) {
    // This wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoyaltyRegistrationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This uses the same layout id as inflate, so the cast holds only for a view inflated from
    // that layout.
    return (FragmentLoyaltyRegistrationLayoutBinding)bind(component, view, R.layout.fragment_loyalty_registration_layout);
  }
}

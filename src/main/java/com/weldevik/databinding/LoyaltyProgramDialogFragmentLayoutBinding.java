/*
 * Holds the loyalty card dialog's LinearLayout together with two nested bindings, one for the
 * dialog header layout and one for the barcode block. Static inflate and bind overloads resolve
 * R.layout.loyalty_program_dialog_fragment_layout, and those without a component use
 * DataBindingUtil's default component. The subclass supplies the two include bindings and the
 * layout through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the loyalty card dialog: header and the barcode block.
 */
public abstract class LoyaltyProgramDialogFragmentLayoutBinding extends ViewDataBinding {
  /**
   * A binding for the included dialog_fragment_header_layout, not a View; its getRoot gives the
   * header's views.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  /**
   * A binding for the included barcode block, giving access to its six view fields.
   */
  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  @NonNull
  public final LinearLayout loyaltyProgramDialogMain;

  /**
   * _localFieldCount is 2 in the subclass, one observed field for each include.
   */
  protected LoyaltyProgramDialogFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude, LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude, LinearLayout loyaltyProgramDialogMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.loyaltyProgramDialogMain = loyaltyProgramDialogMain;
  }

  @NonNull
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller attaches binding.getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, including both nested layouts, and returns the binding
    // cast to this type.
    return ViewDataBinding.<LoyaltyProgramDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.loyalty_program_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: no parent layout params are applied until the root is
    // attached.
    return ViewDataBinding.<LoyaltyProgramDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.loyalty_program_dialog_fragment_layout, null, false, component);
  }

  public static LoyaltyProgramDialogFragmentLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyProgramDialogFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a loyalty_program_dialog_fragment_layout
    // tree.
    return (LoyaltyProgramDialogFragmentLayoutBinding)bind(component, view, R.layout.loyalty_program_dialog_fragment_layout);
  }
}

/*
 * Holds final references to a row container and its cost, store name and transaction date text
 * views, assigned once through the protected constructor. The static inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind, each naming
 * the layout_my_receipt_adapter_row id. The overloads without a component fetch DataBindingUtil's
 * default and pass it to the deprecated variants.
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

import com.weldevik.R;

/**
 * Binding for one receipt row: store, date and cost.
 */
public abstract class LayoutMyReceiptAdapterRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRowReceipt;

  @NonNull
  public final AppCompatTextView tvCost;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvTransactionDate;

  /**
   * The views come as container, cost, store name, date; the three text views share a type, so a
   * subclass passing them in another order gets no error, just the wrong view in each field.
   */
  protected LayoutMyReceiptAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRowReceipt, AppCompatTextView tvCost, AppCompatTextView tvStoreName, AppCompatTextView tvTransactionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRowReceipt = llRowReceipt;
    this.tvCost = tvCost;
    this.tvStoreName = tvStoreName;
    this.tvTransactionDate = tvTransactionDate;
  }

  @NonNull
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutMyReceiptAdapterRowBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller attaches the returned root.
    return ViewDataBinding.<LayoutMyReceiptAdapterRowBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_row, null, false, component);
  }

  public static LayoutMyReceiptAdapterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyReceiptAdapterRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (LayoutMyReceiptAdapterRowBinding)bind(component, view, R.layout.layout_my_receipt_adapter_row);
  }
}

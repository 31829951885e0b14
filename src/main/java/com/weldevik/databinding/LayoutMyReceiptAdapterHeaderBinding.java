/*
 * Holds final references to the root RelativeLayout and the date and total text views of a
 * receipts header layout, set once by the protected constructor. The static inflate overloads pass
 * the layout_my_receipt_adapter_header id to ViewDataBinding.inflateInternal, and the bind
 * overloads pass it to ViewDataBinding.bind. The overloads without a component argument fetch
 * DataBindingUtil's default and delegate to the deprecated form that takes one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for a receipts list month header: date and total cost.
 */
public abstract class LayoutMyReceiptAdapterHeaderBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself; the Impl subclass maps it from slot 0.
   */
  @NonNull
  public final RelativeLayout rlReceiptHeaderMain;

  @NonNull
  public final AppCompatTextView tvHeaderDate;

  @NonNull
  public final AppCompatTextView tvTotalCost;

  /**
   * The order is root, date, total; both text views share a type, so a swapped pair would bind the
   * wrong views without any error.
   */
  protected LayoutMyReceiptAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlReceiptHeaderMain, AppCompatTextView tvHeaderDate, AppCompatTextView tvTotalCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlReceiptHeaderMain = rlReceiptHeaderMain;
    this.tvHeaderDate = tvHeaderDate;
    this.tvTotalCost = tvTotalCost;
  }

  @NonNull
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutMyReceiptAdapterHeaderBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller attaches the returned root.
    return ViewDataBinding.<LayoutMyReceiptAdapterHeaderBinding>inflateInternal(inflater, R.layout.layout_my_receipt_adapter_header, null, false, component);
  }

  public static LayoutMyReceiptAdapterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyReceiptAdapterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (LayoutMyReceiptAdapterHeaderBinding)bind(component, view, R.layout.layout_my_receipt_adapter_header);
  }
}

/*
 * Holds typed references to the three views of the fuel_transaction_item row and offers static
 * factories that either inflate that layout or attach to a row that already exists. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one, which hands the layout id to ViewDataBinding. No bindable variables are
 * declared here, so callers fill the date and name views directly.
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

import com.google.android.material.textview.MaterialTextView;

import com.weldevik.R;

/**
 * Binding for one fuel rewards transaction row.
 */
public abstract class FuelTransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView fuelTransactionItemDate;

  @NonNull
  public final LinearLayout fuelTransactionItemMain;

  @NonNull
  public final MaterialTextView fuelTransactionItemName;

  /**
   * The views arrive already found; FuelTransactionItemBindingImpl passes them in this order:
   * date, main container, name. A swap here would put the wrong view behind a field.
   */
  protected FuelTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView fuelTransactionItemDate, LinearLayout fuelTransactionItemMain, MaterialTextView fuelTransactionItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fuelTransactionItemDate = fuelTransactionItemDate;
    this.fuelTransactionItemMain = fuelTransactionItemMain;
    this.fuelTransactionItemName = fuelTransactionItemName;
  }

  @NonNull
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fuel_transaction_item layout id tells ViewDataBinding which layout to inflate, and the
    // result is typed as this binding.
    return ViewDataBinding.<FuelTransactionItemBinding>inflateInternal(inflater, R.layout.fuel_transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FuelTransactionItemBinding>inflateInternal(inflater, R.layout.fuel_transaction_item, null, false, component);
  }

  public static FuelTransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuelTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fuel_transaction_item layout; bind takes the component first
    // and the layout id last, and its result is cast to this type.
    return (FuelTransactionItemBinding)bind(component, view, R.layout.fuel_transaction_item);
  }
}

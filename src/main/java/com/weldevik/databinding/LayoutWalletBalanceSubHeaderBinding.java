/*
 * Exposes the sub header's RelativeLayout root and its total earned balance text, and provides
 * static factories that inflate layout_wallet_balance_sub_header or bind a view already inflated
 * from it. Every path ends in ViewDataBinding, which picks the concrete subclass from the layout
 * id. Overloads lacking a component substitute DataBindingUtil.getDefaultComponent(), which is
 * null unless a default was registered.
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
 * Binding for the wallet balance sub header with the total earned balance.
 */
public abstract class LayoutWalletBalanceSubHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlWalletBalanceSubHeader;

  @NonNull
  public final AppCompatTextView tvTotalEarnedBalance;

  /**
   * Keeps the two views taken from the subclass's bindings array. The local field count sizes
   * ViewDataBinding's observer slots.
   */
  protected LayoutWalletBalanceSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlWalletBalanceSubHeader, AppCompatTextView tvTotalEarnedBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWalletBalanceSubHeader = rlWalletBalanceSubHeader;
    this.tvTotalEarnedBalance = tvTotalEarnedBalance;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the header
   * where it wants.
   */
  @NonNull
  public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceSubHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_sub_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root layout parameters in the XML are dropped and the view
   * is not attached.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletBalanceSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceSubHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_sub_header, null, false, component);
  }

  public static LayoutWalletBalanceSubHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a binding over an already inflated sub header view. The cast depends on the layout id
   * resolving to this type.
   */
  @Deprecated
  public static LayoutWalletBalanceSubHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWalletBalanceSubHeaderBinding)bind(component, view, R.layout.layout_wallet_balance_sub_header);
  }
}

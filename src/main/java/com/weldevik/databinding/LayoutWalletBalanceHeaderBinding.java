/*
 * Exposes the three tagged views of the wallet balance header layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding, which builds the concrete subclass for the layout id, so
 * callers only ever hold this abstract type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which stays null unless a default component was
 * registered.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the wallet balance header: the current balance bar and the redeem button.
 */
public abstract class LayoutWalletBalanceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final LinearLayout llBlueRectangleTopBar;

  @NonNull
  public final AppCompatTextView tvWalletCurrentBalance;

  /**
   * Receives the views from the subclass, which pulls them out of its mapped bindings array. The
   * local field count goes to ViewDataBinding, which sizes its observer slots from it.
   */
  protected LayoutWalletBalanceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnRedeem, LinearLayout llBlueRectangleTopBar, AppCompatTextView tvWalletCurrentBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.llBlueRectangleTopBar = llBlueRectangleTopBar;
    this.tvWalletCurrentBalance = tvWalletCurrentBalance;
  }

  /**
   * Inflates the header into root. With attachToRoot false, root still supplies layout parameters,
   * but the header is not added to it.
   */
  @NonNull
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root layout parameters declared in the
   * XML and the caller must add the view itself.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceHeaderBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_wallet_balance_header. The cast holds only because
   * that layout id resolves to this binding type.
   */
  public static LayoutWalletBalanceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletBalanceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWalletBalanceHeaderBinding)bind(component, view, R.layout.layout_wallet_balance_header);
  }
}

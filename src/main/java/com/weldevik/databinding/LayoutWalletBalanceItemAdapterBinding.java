/*
 * Gives typed access to the six views of one wallet balance row, a root RelativeLayout and five
 * text views, along with static factories that inflate the row layout or bind to a row view that
 * is already inflated. Each factory ends in ViewDataBinding with the row's layout id, which
 * selects the concrete subclass, so callers only hold this abstract type. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), which is null unless a default was
 * registered.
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
 * Binding for one wallet balance row.
 */
public abstract class LayoutWalletBalanceItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBalanceMainLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceCouponDesc;

  @NonNull
  public final AppCompatTextView tvBalanceDateTime;

  @NonNull
  public final AppCompatTextView tvBalanceInfo;

  @NonNull
  public final AppCompatTextView tvBalanceStoreAddr;

  /**
   * Stores the views the subclass extracted from its bindings array. The parameters follow
   * alphabetical field names, not the order of views in the layout, so a subclass must pass each
   * slot to the matching name. The local field count sizes ViewDataBinding's observer slots.
   */
  protected LayoutWalletBalanceItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBalanceMainLayout, AppCompatTextView tvBalance, AppCompatTextView tvBalanceCouponDesc, AppCompatTextView tvBalanceDateTime, AppCompatTextView tvBalanceInfo, AppCompatTextView tvBalanceStoreAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBalanceMainLayout = rlBalanceMainLayout;
    this.tvBalance = tvBalance;
    this.tvBalanceCouponDesc = tvBalanceCouponDesc;
    this.tvBalanceDateTime = tvBalanceDateTime;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvBalanceStoreAddr = tvBalanceStoreAddr;
  }

  /**
   * Passing the list's parent with attachToRoot false gives the row the parent's layout parameters
   * while leaving attachment to whoever owns the parent, as a RecyclerView adapter requires.
   */
  @NonNull
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, LayoutInflater drops the root layout parameters declared in the XML. The
   * caller must add the view and supply its parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_balance_item_adapter, null, false, component);
  }

  public static LayoutWalletBalanceItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from layout_wallet_balance_item_adapter. The cast holds only
   * because that layout id resolves to this binding type.
   */
  @Deprecated
  public static LayoutWalletBalanceItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWalletBalanceItemAdapterBinding)bind(component, view, R.layout.layout_wallet_balance_item_adapter);
  }
}

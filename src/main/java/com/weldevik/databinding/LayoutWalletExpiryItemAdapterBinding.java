/*
 * Gives typed access to one row of the balance expiry list: the row's RelativeLayout plus two text
 * views for the expiry date and the amount. The inflate overloads create the row from
 * R.layout.layout_wallet_expiry_item_adapter, and the bind overloads wrap an existing view of that
 * layout. Each convenience overload adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that calls ViewDataBinding. The subclass resolves the three views and passes
 * them to the protected constructor, which fixes them in final fields.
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
 * Binding for one balance expiry row.
 */
public abstract class LayoutWalletExpiryItemAdapterBinding extends ViewDataBinding {
  /**
   * Root of the row. It is never null once construction finishes.
   */
  @NonNull
  public final RelativeLayout rlBalanceExpiryMainLayout;

  /**
   * Text view found by the id tv_expiry_date.
   */
  @NonNull
  public final AppCompatTextView tvExpiryDate;

  /**
   * Text view found by the id tv_expiry_price.
   */
  @NonNull
  public final AppCompatTextView tvExpiryPrice;

  /**
   * The three views arrive already resolved and cast, so the public fields are final and set
   * exactly once here.
   */
  protected LayoutWalletExpiryItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBalanceExpiryMainLayout, AppCompatTextView tvExpiryDate, AppCompatTextView tvExpiryPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBalanceExpiryMainLayout = rlBalanceExpiryMainLayout;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryPrice = tvExpiryPrice;
  }

  @NonNull
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the four-argument overload with the default component so every inflate goes
    // through inflateInternal in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With a null root it stays detached.
    return ViewDataBinding.<LayoutWalletExpiryItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, as the overload it calls does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the row gets no parent layout parameters, and
    // attaching it is up to the caller.
    return ViewDataBinding.<LayoutWalletExpiryItemAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_item_adapter, null, false, component);
  }

  public static LayoutWalletExpiryItemAdapterBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, for example when a row view is
    // reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletExpiryItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from layout_wallet_expiry_item_adapter, the layout id given
    // to bind.
    return (LayoutWalletExpiryItemAdapterBinding)bind(component, view, R.layout.layout_wallet_expiry_item_adapter);
  }
}

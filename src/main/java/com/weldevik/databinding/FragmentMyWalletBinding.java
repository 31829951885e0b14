/*
 * Declares the typed handles of the wallet screen layout, fragment_my_wallet: child bindings for
 * the balance header, sub header, redeem barcode view, error view and two vertical list includes,
 * plus the tab bar and two LinearLayout containers. The protected constructor only stores the
 * references that a subclass pulls from the mapped view tree. Every field is final, so the set of
 * handles is fixed once the binding is built. The static inflate and bind helpers all resolve to
 * the same layout resource, and they pass the default DataBindingComponent when none is given.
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

import com.google.android.material.tabs.TabLayout;

import com.weldevik.R;

/**
 * Binding for the my wallet screen: balance header and sub header, the wallet and balance lists, and the redeem barcode view.
 */
public abstract class FragmentMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final TabLayout globalTabs;

  @NonNull
  public final LayoutWalletBalanceHeaderBinding layoutWalletBalanceHeaderInclude;

  @NonNull
  public final LayoutWalletBalanceSubHeaderBinding layoutWalletBalanceSubHeaderInclude;

  @NonNull
  public final LayoutWalletRedeemBarcodeViewBinding layoutWalletRedeemBarcodeViewInclude;

  @NonNull
  public final LinearLayout llMainBarcodeLayout;

  @NonNull
  public final LinearLayout llMainWalletLayout;

  /**
   * Both list handles share the RecycleViewVerticalLayoutBinding type, so they differ only in
   * which include of the layout they were mapped from.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutBalances;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet;

  /**
   * _localFieldCount is how many observed fields the base class tracks; the child bindings and
   * views arrive already resolved and are stored as given.
   */
  protected FragmentMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, TabLayout globalTabs, LayoutWalletBalanceHeaderBinding layoutWalletBalanceHeaderInclude, LayoutWalletBalanceSubHeaderBinding layoutWalletBalanceSubHeaderInclude, LayoutWalletRedeemBarcodeViewBinding layoutWalletRedeemBarcodeViewInclude, LinearLayout llMainBarcodeLayout, LinearLayout llMainWalletLayout, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutBalances, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalTabs = globalTabs;
    this.layoutWalletBalanceHeaderInclude = layoutWalletBalanceHeaderInclude;
    this.layoutWalletBalanceSubHeaderInclude = layoutWalletBalanceSubHeaderInclude;
    this.layoutWalletRedeemBarcodeViewInclude = layoutWalletRedeemBarcodeViewInclude;
    this.llMainBarcodeLayout = llMainBarcodeLayout;
    this.llMainWalletLayout = llMainWalletLayout;
    this.recycleViewVerticalLayoutBalances = recycleViewVerticalLayoutBalances;
    this.recycleViewVerticalLayoutWallet = recycleViewVerticalLayoutWallet;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated view is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must
    // attach the returned root itself.
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
  }

  public static FragmentMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_my_wallet view, resolving the concrete binding through
    // the layout resource id before the cast.
    return (FragmentMyWalletBinding)bind(component, view, R.layout.fragment_my_wallet);
  }
}

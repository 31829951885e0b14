/*
 * Declares the typed handles of the coupon wallet dialog layout: a loading indicator, the root
 * container, tabs and four nested bindings for included layouts. Static inflate and bind methods
 * produce a binding either from a fresh inflation or from a view tree that already exists. Every
 * overload without a component fetches DataBindingUtil's default component and forwards, ending in
 * inflateInternal or bind with the layout resource id.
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
import com.wang.avi.AVLoadingIndicatorView;

import com.weldevik.R;

/**
 * Binding for the coupon wallet dialog: header, search, tabs, list, error view and loader.
 */
public abstract class CouponListWalletDialogLayoutBinding extends ViewDataBinding {
  /**
   * Loading indicator view from the com.wang.avi library.
   */
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * Filled from slot 0, the root LinearLayout of the layout.
   */
  @NonNull
  public final LinearLayout couponsListDialogMain;

  /**
   * This field and the other three binding-typed fields are nested bindings for included layouts,
   * not views. Each one gives access to the views of its own layout.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final TabLayout globalTabs;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet;

  /**
   * Only subclasses call this. The local field count tells the base class how many observed fields
   * to track.
   */
  protected CouponListWalletDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView coreProgressBar, LinearLayout couponsListDialogMain, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, TabLayout globalTabs, LocalSearchViewBinding localSearchViewInclude, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.couponsListDialogMain = couponsListDialogMain;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalTabs = globalTabs;
    this.localSearchViewInclude = localSearchViewInclude;
    this.recycleViewVerticalLayoutWallet = recycleViewVerticalLayoutWallet;
  }

  /**
   * When attachToRoot is true, the tree is added to root. When it is false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates coupon_list_wallet_dialog_layout and returns the binding made for
    // its root.
    return ViewDataBinding.<CouponListWalletDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_list_wallet_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListWalletDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached tree without parent layout parameters.
    return ViewDataBinding.<CouponListWalletDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_list_wallet_dialog_layout, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout.
   */
  public static CouponListWalletDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListWalletDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, whose id selects the binding to
    // build.
    return (CouponListWalletDialogLayoutBinding)bind(component, view, R.layout.coupon_list_wallet_dialog_layout);
  }
}

/*
 * Gives typed access to the header-row layout of the balance expiry list and provides the ways to
 * obtain it. The inflate overloads build a new view tree from
 * R.layout.layout_wallet_expiry_header_adapter, and the bind overloads wrap a view that already
 * exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls into
 * ViewDataBinding with the layout id. No view fields are declared here, and the subclass holds the
 * update logic.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the header row of the balance expiry list.
 */
public abstract class LayoutWalletExpiryHeaderAdapterBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build one, passing the component, the root view and the
   * count of observed fields through to ViewDataBinding.
   */
  protected LayoutWalletExpiryHeaderAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the default component funnels every three-argument call into the four-argument
    // overload, so only one path reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached. With attachToRoot false, root is used only for layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<LayoutWalletExpiryHeaderAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_header_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletExpiryHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a parent until the caller places it.
    return ViewDataBinding.<LayoutWalletExpiryHeaderAdapterBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_header_adapter, null, false, component);
  }

  public static LayoutWalletExpiryHeaderAdapterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletExpiryHeaderAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_wallet_expiry_header_adapter,
    // the layout id passed alongside it.
    return (LayoutWalletExpiryHeaderAdapterBinding)bind(component, view, R.layout.layout_wallet_expiry_header_adapter);
  }
}

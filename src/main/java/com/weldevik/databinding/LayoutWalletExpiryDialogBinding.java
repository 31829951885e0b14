/*
 * Exposes the expiry dialog's views as final fields. These include two bindings for included
 * layouts, the vertical list layout and the basic error layout, so callers reach those layouts'
 * own views through them. Static factories inflate layout_wallet_expiry_dialog or bind an already
 * inflated view, each ending in ViewDataBinding, which builds the concrete subclass for that
 * layout id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(),
 * which is null unless a default was registered.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import com.weldevik.R;

/**
 * Binding for the balance expiry dialog: close button, current balance, expiry list, error view and loader.
 */
public abstract class LayoutWalletExpiryDialogBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * This is a child binding rather than a view. The subclass ties its rebinds and lifecycle owner
   * to this binding.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final AppCompatImageView ivCloseExpiryDialog;

  /**
   * Child binding for the included list layout. The list itself is reached through this binding's
   * own fields.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatTextView tvExpiryCurrentBalance;

  /**
   * Stores three views and two child bindings in alphabetical order of field name. The local field
   * count, 2 from the subclass, sizes ViewDataBinding's observer slots, one for each child
   * binding.
   */
  protected LayoutWalletExpiryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView coreProgressBar, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, AppCompatImageView ivCloseExpiryDialog, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, AppCompatTextView tvExpiryCurrentBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.ivCloseExpiryDialog = ivCloseExpiryDialog;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvExpiryCurrentBalance = tvExpiryCurrentBalance;
  }

  @NonNull
  public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies layout parameters while the caller decides where the
   * dialog view goes.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletExpiryDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root layout parameters in the XML are dropped and nothing is attached.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletExpiryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletExpiryDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_expiry_dialog, null, false, component);
  }

  public static LayoutWalletExpiryDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from the expiry layout. The cast depends on that layout id
   * resolving to this type.
   */
  @Deprecated
  public static LayoutWalletExpiryDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWalletExpiryDialogBinding)bind(component, view, R.layout.layout_wallet_expiry_dialog);
  }
}

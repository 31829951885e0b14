/*
 * Gives typed access to the redeem confirmation dialog's message text and its cancel and ok
 * buttons. It is obtained either by inflating R.layout.layout_wallet_redeem_confirm_dialog or by
 * binding an existing view of that layout. The convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * ViewDataBinding. The subclass resolves the three views and passes them to the protected
 * constructor. The root view is not exposed as a field here.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the redeem confirmation dialog: message with cancel and ok buttons.
 */
public abstract class LayoutWalletRedeemConfirmDialogBinding extends ViewDataBinding {
  /**
   * Button found by the id cancel_redeem__dialog.
   */
  @NonNull
  public final AppCompatButton cancelRedeemDialog;

  /**
   * Button found by the id ok_redeem__dialog.
   */
  @NonNull
  public final AppCompatButton okRedeemDialog;

  /**
   * Text view found by the id wallet_redeem_dialog_message. It is left for the caller to fill.
   */
  @NonNull
  public final AppCompatTextView walletRedeemDialogMessage;

  /**
   * The two buttons share a type, so passing them in the wrong order would compile and bind cancel
   * to ok.
   */
  protected LayoutWalletRedeemConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelRedeemDialog, AppCompatButton okRedeemDialog, AppCompatTextView walletRedeemDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelRedeemDialog = cancelRedeemDialog;
    this.okRedeemDialog = okRedeemDialog;
    this.walletRedeemDialogMessage = walletRedeemDialogMessage;
  }

  @NonNull
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and routes to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the dialog view is returned detached, which suits handing it to a
    // dialog as its content. A null root gives it no parent layout parameters.
    return ViewDataBinding.<LayoutWalletRedeemConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<LayoutWalletRedeemConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_redeem_confirm_dialog, null, false, component);
  }

  public static LayoutWalletRedeemConfirmDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletRedeemConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from layout_wallet_redeem_confirm_dialog.
    return (LayoutWalletRedeemConfirmDialogBinding)bind(component, view, R.layout.layout_wallet_redeem_confirm_dialog);
  }
}

/*
 * Declares the binding for the balance points confirmation dialog layout. Its card, containers,
 * title and text views, and two button views are final fields that the subclass supplies through
 * the constructor. Static inflate and bind methods create or attach a binding for
 * R.layout.dialog_balance_points_confirmation. The overloads without a component fetch
 * DataBindingUtil's default component and defer to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

/// <summary>
/// This Class is used to binding the views of this layout
/// </summary>
public abstract class DialogBalancePointsConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView balancePointsInfoCard;

  @NonNull
  public final LinearLayoutCompat llOkButton;

  @NonNull
  public final RelativeLayout rlBalancePointsMainContainer;

  @NonNull
  public final AppCompatTextView tvBalancePointsInfoText;

  @NonNull
  public final AppCompatTextView tvBalancePointsInfoTitle;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  @NonNull
  public final AppCompatTextView tvPositiveBtn;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed objects with
   * it.
   */
  protected DialogBalancePointsConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView balancePointsInfoCard, LinearLayoutCompat llOkButton,
      RelativeLayout rlBalancePointsMainContainer, AppCompatTextView tvBalancePointsInfoText,
      AppCompatTextView tvBalancePointsInfoTitle, AppCompatTextView tvCancelButton,
      AppCompatTextView tvPositiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balancePointsInfoCard = balancePointsInfoCard;
    this.llOkButton = llOkButton;
    this.rlBalancePointsMainContainer = rlBalancePointsMainContainer;
    this.tvBalancePointsInfoText = tvBalancePointsInfoText;
    this.tvBalancePointsInfoTitle = tvBalancePointsInfoTitle;
    this.tvCancelButton = tvCancelButton;
    this.tvPositiveBtn = tvPositiveBtn;
  }

  @NonNull
  public static DialogBalancePointsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the component overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBalancePointsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBalancePointsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false creates the dialog view detached; the caller decides where to add it.
    return ViewDataBinding.<DialogBalancePointsConfirmationBinding>inflateInternal(inflater, R.layout.dialog_balance_points_confirmation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBalancePointsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<DialogBalancePointsConfirmationBinding>inflateInternal(inflater, R.layout.dialog_balance_points_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBalancePointsConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBalancePointsConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_balance_points_confirmation layout, because the result
    // is cast to this type.
    return (DialogBalancePointsConfirmationBinding)bind(component, view, R.layout.dialog_balance_points_confirmation);
  }
}

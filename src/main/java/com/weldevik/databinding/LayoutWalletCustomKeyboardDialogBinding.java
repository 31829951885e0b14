/*
 * Exposes the redeem keypad dialog's sixteen tagged views as final fields: an amount text, digit,
 * dot and backspace keys, close and redeem controls, and a loader. Static factories inflate
 * layout_wallet_custom_keyboard_dialog or bind a view already inflated from it. Each one ends in
 * ViewDataBinding, which builds the concrete subclass for that layout id. Nothing here attaches
 * listeners, so click handling has to be wired on the fields by the code holding the binding.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), which is null unless a
 * default was registered.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import com.weldevik.R;

/**
 * Binding for the redeem keypad dialog: amount field, number keys, backspace, redeem button and loader.
 */
public abstract class LayoutWalletCustomKeyboardDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnKeyboardRedeem;

  /**
   * Typed as AVLoadingIndicatorView, so that library must be on the classpath for this class to
   * load.
   */
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final AppCompatImageView ivBtnBackspace;

  @NonNull
  public final AppCompatImageView ivKeyboardDialogClose;

  @NonNull
  public final AppCompatTextView tvBtnDot;

  @NonNull
  public final AppCompatTextView tvBtnEight;

  @NonNull
  public final AppCompatTextView tvBtnFive;

  @NonNull
  public final AppCompatTextView tvBtnFour;

  @NonNull
  public final AppCompatTextView tvBtnNine;

  @NonNull
  public final AppCompatTextView tvBtnOne;

  @NonNull
  public final AppCompatTextView tvBtnSeven;

  @NonNull
  public final AppCompatTextView tvBtnSix;

  @NonNull
  public final AppCompatTextView tvBtnThree;

  @NonNull
  public final AppCompatTextView tvBtnTwo;

  @NonNull
  public final AppCompatTextView tvBtnZero;

  /**
   * Holds the amount text. This binding never writes to it, so its content is whatever the caller
   * sets.
   */
  @NonNull
  public final AppCompatTextView tvEditingField;

  /**
   * Takes the sixteen views in alphabetical order of field name, with digits spelled out:
   * tvBtnEight precedes tvBtnFive, and tvBtnZero comes just before tvEditingField. A subclass must
   * match each slot to its name, because every key shares the AppCompatTextView type and a mix-up
   * would not fail a cast.
   */
  protected LayoutWalletCustomKeyboardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnKeyboardRedeem, AVLoadingIndicatorView coreProgressBar, AppCompatImageView ivBtnBackspace, AppCompatImageView ivKeyboardDialogClose, AppCompatTextView tvBtnDot, AppCompatTextView tvBtnEight, AppCompatTextView tvBtnFive, AppCompatTextView tvBtnFour, AppCompatTextView tvBtnNine, AppCompatTextView tvBtnOne, AppCompatTextView tvBtnSeven, AppCompatTextView tvBtnSix, AppCompatTextView tvBtnThree, AppCompatTextView tvBtnTwo, AppCompatTextView tvBtnZero, AppCompatTextView tvEditingField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeyboardRedeem = btnKeyboardRedeem;
    this.coreProgressBar = coreProgressBar;
    this.ivBtnBackspace = ivBtnBackspace;
    this.ivKeyboardDialogClose = ivKeyboardDialogClose;
    this.tvBtnDot = tvBtnDot;
    this.tvBtnEight = tvBtnEight;
    this.tvBtnFive = tvBtnFive;
    this.tvBtnFour = tvBtnFour;
    this.tvBtnNine = tvBtnNine;
    this.tvBtnOne = tvBtnOne;
    this.tvBtnSeven = tvBtnSeven;
    this.tvBtnSix = tvBtnSix;
    this.tvBtnThree = tvBtnThree;
    this.tvBtnTwo = tvBtnTwo;
    this.tvBtnZero = tvBtnZero;
    this.tvEditingField = tvEditingField;
  }

  /**
   * With attachToRoot false, root lends layout parameters only, and the caller adds the view, for
   * example into a dialog.
   */
  @NonNull
  public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletCustomKeyboardDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_custom_keyboard_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating without a parent drops the root layout parameters in the XML, and the returned root
   * is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static LayoutWalletCustomKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWalletCustomKeyboardDialogBinding>inflateInternal(inflater, R.layout.layout_wallet_custom_keyboard_dialog, null, false, component);
  }

  public static LayoutWalletCustomKeyboardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from the keypad layout. The cast depends on that layout id
   * resolving to this type.
   */
  @Deprecated
  public static LayoutWalletCustomKeyboardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWalletCustomKeyboardDialogBinding)bind(component, view, R.layout.layout_wallet_custom_keyboard_dialog);
  }
}

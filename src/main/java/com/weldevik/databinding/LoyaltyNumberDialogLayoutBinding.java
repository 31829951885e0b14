/*
 * Holds typed references to the loyalty number dialog's views and a bindable loaderOn value. The
 * views include a nested GlobalProgressDialogBinding for an included layout and a CustomOtpView.
 * Static inflate and bind overloads resolve R.layout.loyalty_number_dialog_layout, and those
 * without a component use DataBindingUtil's default component.
 * LoyaltyNumberDialogLayoutBindingImpl implements setLoaderOn: it stores mLoaderOn and passes it
 * to the included binding on the next rebind. getLoaderOn here only reads the stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.weldevik.ui.CustomOtpView;

import com.weldevik.R;

/**
 * Binding for the loyalty number dialog: title, message, number boxes, error text, scan and external links, done button and loader.
 */
public abstract class LoyaltyNumberDialogLayoutBinding extends ViewDataBinding {
  /**
   * A binding for the included global_progress_dialog layout, not a View; its getRoot gives the
   * included view tree.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatImageView loyaltyNumberDialogClose;

  @NonNull
  public final AppCompatButton loyaltyNumberDialogDone;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogErrorText;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogExternalLink;

  /**
   * CustomOtpView is the app's own view type and is cast from the bindings array like the platform
   * views.
   */
  @NonNull
  public final CustomOtpView loyaltyNumberDialogInputBox;

  @NonNull
  public final AppCompatTextView loyaltyNumberDialogScanText;

  @NonNull
  public final MaterialTextView mtvLoyaltyTitle;

  @NonNull
  public final MaterialTextView tvLoyaltyValidationMessage;

  /**
   * Null until setLoaderOn is called. In LoyaltyNumberDialogLayoutBindingImpl, setLoaderOn reports
   * changes under property id 3.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Parameters are in the fields' alphabetical order. The subclass passes the include binding from
   * slot 1 first and the done button from slot 9 third.
   */
  protected LoyaltyNumberDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude, AppCompatImageView loyaltyNumberDialogClose, AppCompatButton loyaltyNumberDialogDone, AppCompatTextView loyaltyNumberDialogErrorText, AppCompatTextView loyaltyNumberDialogExternalLink, CustomOtpView loyaltyNumberDialogInputBox, AppCompatTextView loyaltyNumberDialogScanText, MaterialTextView mtvLoyaltyTitle, MaterialTextView tvLoyaltyValidationMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.loyaltyNumberDialogClose = loyaltyNumberDialogClose;
    this.loyaltyNumberDialogDone = loyaltyNumberDialogDone;
    this.loyaltyNumberDialogErrorText = loyaltyNumberDialogErrorText;
    this.loyaltyNumberDialogExternalLink = loyaltyNumberDialogExternalLink;
    this.loyaltyNumberDialogInputBox = loyaltyNumberDialogInputBox;
    this.loyaltyNumberDialogScanText = loyaltyNumberDialogScanText;
    this.mtvLoyaltyTitle = mtvLoyaltyTitle;
    this.tvLoyaltyValidationMessage = tvLoyaltyValidationMessage;
  }

  /**
   * An implementation must store the value in mLoaderOn, because getLoaderOn reads that field.
   * Null is accepted.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value given to setLoaderOn, or null if none was set.
    return mLoaderOn;
  }

  @NonNull
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller adds binding.getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns its binding, cast to this type.
    return ViewDataBinding.<LoyaltyNumberDialogLayoutBinding>inflateInternal(inflater, R.layout.loyalty_number_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: no parent layout params are applied until the caller
    // attaches the root.
    return ViewDataBinding.<LoyaltyNumberDialogLayoutBinding>inflateInternal(inflater, R.layout.loyalty_number_dialog_layout, null, false, component);
  }

  public static LoyaltyNumberDialogLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltyNumberDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a loyalty_number_dialog_layout tree.
    return (LoyaltyNumberDialogLayoutBinding)bind(component, view, R.layout.loyalty_number_dialog_layout);
  }
}

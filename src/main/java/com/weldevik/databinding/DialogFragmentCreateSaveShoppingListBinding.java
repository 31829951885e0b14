/*
 * Declares the typed face of the create-or-save shopping list dialog binding: public final
 * references to the views and the header include found in
 * dialog_fragment_create_save_shopping_list. It also holds two bindable variables, a loader flag
 * and a click listener. Their setters are abstract so the concrete class can both store the value
 * and mark it dirty for a rebind. Static inflate and bind overloads turn the layout into this
 * type. The forms without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for dialog_fragment_create_save_shopping_list: names a new list and lists the existing ones to save into.
 */
public abstract class DialogFragmentCreateSaveShoppingListBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a plain view, so it carries its own
   * variables and rebinds.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList;

  @NonNull
  public final RecyclerView rvCreateSaveShoppingList;

  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final MaterialButton saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final AppCompatTextView saveListToSeparatorText;

  /**
   * Boxed Boolean, so null is a possible value distinct from false; getLoaderOn returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Stores each view passed in; the concrete constructor supplies them, cast from the array that
   * mapBindings fills.
   */
  protected DialogFragmentCreateSaveShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding headerCreateSaveShoppingList,
      RecyclerView rvCreateSaveShoppingList,
      TextInputEditText saveListToCreateBox,
      MaterialButton saveListToCreateButton,
      TextInputLayout saveListToCreateLayout,
      LinearLayout saveListToDialogMain,
      View saveListToSeparator,
      AppCompatTextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCreateSaveShoppingList = headerCreateSaveShoppingList;
    this.rvCreateSaveShoppingList = rvCreateSaveShoppingList;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  /**
   * Abstract so the concrete binding can also set its dirty bit. Writing mLoaderOn directly would
   * store the value without triggering a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Preferred form; it passes the default binding component to the deprecated overload.
   */
  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentCreateSaveShoppingListBinding>inflateInternal(inflater, R.layout.dialog_fragment_create_save_shopping_list, null, false, component);
  }

  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentCreateSaveShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout.
    return (DialogFragmentCreateSaveShoppingListBinding)bind(component, view, R.layout.dialog_fragment_create_save_shopping_list);
  }
}

/*
 * Abstract binding for shopping_list_error_layout that holds a ScrollView and a text view, plus
 * one bindable variable, a click listener. The listener field is protected and read through
 * getOnClick, while setOnClick is abstract, so storing the value and rebinding are left to the
 * subclass. Instances come from inflate overloads that inflate
 * R.layout.shopping_list_error_layout, or from bind on an existing root. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for shopping_list_error_layout, shown when the bottom-sheet list is empty; tvAddItems takes the click.
 */
public abstract class ShoppingListErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView svShoppingListError;

  @NonNull
  public final AppCompatTextView tvAddItems;

  @Bindable
  protected OnClickListener mOnClick;

  protected ShoppingListErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView svShoppingListError,
      AppCompatTextView tvAddItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svShoppingListError = svShoppingListError;
    this.tvAddItems = tvAddItems;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    // Returns the field as it stands, which stays null until something assigns it.
    return mOnClick;
  }

  @NonNull
  public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ShoppingListErrorLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_error_layout, null, false, component);
  }

  public static ShoppingListErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the cast holds only when view is the root
    // of shopping_list_error_layout.
    return (ShoppingListErrorLayoutBinding)bind(component, view, R.layout.shopping_list_error_layout);
  }
}

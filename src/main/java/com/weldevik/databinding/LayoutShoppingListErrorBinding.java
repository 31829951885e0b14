/*
 * Declares the typed view handles and the click-listener property for the error layout, along with
 * the static factories that create a binding or attach one to an existing view. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_shopping_list_error. Each
 * bind overload ends in ViewDataBinding.bind with the same id, so the concrete binding for that
 * layout does the view lookup. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for layout_shopping_list_error, shown when a list is empty; its cards start a search or a barcode scan.
 */
public abstract class LayoutShoppingListErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvShoppingListErrorBarcode;

  @NonNull
  public final MaterialCardView mcvShoppingListErrorSearch;

  @NonNull
  public final ScrollView svShoppingListError;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected LayoutShoppingListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvShoppingListErrorBarcode,
      MaterialCardView mcvShoppingListErrorSearch,
      ScrollView svShoppingListError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvShoppingListErrorBarcode = mcvShoppingListErrorBarcode;
    this.mcvShoppingListErrorSearch = mcvShoppingListErrorSearch;
    this.svShoppingListError = svShoppingListError;
  }

  /**
   * The subclass also flags the cards for a rebind, so assigning mOnClick directly would not reach
   * the views.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return ViewDataBinding.<LayoutShoppingListErrorBinding>inflateInternal(inflater, R.layout.layout_shopping_list_error, null, false, component);
  }

  public static LayoutShoppingListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_shopping_list_error; the cast narrows the
    // library's generic result to this type.
    return (LayoutShoppingListErrorBinding)bind(component, view, R.layout.layout_shopping_list_error);
  }
}

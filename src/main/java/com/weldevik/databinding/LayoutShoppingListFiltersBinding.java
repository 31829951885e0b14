/*
 * Declares the filter row's two views, the filterText and onClick properties, and the static
 * factories for layout_shopping_list_filters. Both properties are @Bindable fields read by plain
 * getters and written only through abstract setters. The subclass implements those setters, and
 * they also schedule the view update. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.weldevik.R;

/**
 * Binding for layout_shopping_list_filters: the sort/filter link above the list; filterText is its text.
 */
public abstract class LayoutShoppingListFiltersBinding extends ViewDataBinding {
  /**
   * The row's root view; the subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout llShoppingListFilter;

  @NonNull
  public final AppCompatTextView tvShoppingListFilter;

  /**
   * Null is allowed; the subclass then shows a fallback string instead of blank text.
   */
  @Bindable
  protected String mFilterText;

  @Bindable
  protected OnClickListener mOnClick;

  protected LayoutShoppingListFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShoppingListFilter,
      AppCompatTextView tvShoppingListFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShoppingListFilter = llShoppingListFilter;
    this.tvShoppingListFilter = tvShoppingListFilter;
  }

  /**
   * The subclass marks this property dirty and requests a rebind, so the text view changes when
   * that rebind runs, not during this call.
   */
  public abstract void setFilterText(@Nullable String filterText);

  @Nullable
  public String getFilterText() {
    return mFilterText;
  }

  /**
   * The subclass attaches this listener to the text view, not to the surrounding row.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutShoppingListFiltersBinding>inflateInternal(inflater, R.layout.layout_shopping_list_filters, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated row unattached, with no layout parameters taken from a
    // container.
    return ViewDataBinding.<LayoutShoppingListFiltersBinding>inflateInternal(inflater, R.layout.layout_shopping_list_filters, null, false, component);
  }

  public static LayoutShoppingListFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_shopping_list_filters.
    return (LayoutShoppingListFiltersBinding)bind(component, view, R.layout.layout_shopping_list_filters);
  }
}

/*
 * Declares the footer's three shortcut rows, its four text views and the onClick property, plus
 * the static factories that inflate layout_shopping_list_footer or attach a binding to it. The
 * fields are final and assigned once by the protected constructor, from views the subclass has
 * already located. onClick is kept in a @Bindable field and changed only through the abstract
 * setter, so the subclass can push it to the rows on its next rebind. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_shopping_list_footer: shortcuts to favourites, coupons and the weekly ad, the counts and the disclaimer.
 */
public abstract class LayoutShoppingListFooterBinding extends ViewDataBinding {
  /**
   * These three rows are the only views in the footer that the subclass gives the onClick
   * listener.
   */
  @NonNull
  public final LinearLayout llShoppingListFooterCoupon;

  @NonNull
  public final LinearLayout llShoppingListFooterFavorite;

  @NonNull
  public final LinearLayout llShoppingListFooterFlyer;

  /**
   * The binding never writes to the four text views, so their content comes from the layout or
   * from code using these handles.
   */
  @NonNull
  public final AppCompatTextView tvShoppingListFooterAll;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterCompleted;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterDisclaimer;

  @NonNull
  public final AppCompatTextView tvShoppingListFooterProductDescription;

  /**
   * One listener shared by all three rows; null until setOnClick is called.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * The subclass passes slots 2, 1, 3, 4, 5, 7, 6 in this order. Swapping two arguments of the
   * same type would still compile but would bind the wrong views.
   */
  protected LayoutShoppingListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShoppingListFooterCoupon,
      LinearLayout llShoppingListFooterFavorite,
      LinearLayout llShoppingListFooterFlyer,
      AppCompatTextView tvShoppingListFooterAll,
      AppCompatTextView tvShoppingListFooterCompleted,
      AppCompatTextView tvShoppingListFooterDisclaimer,
      AppCompatTextView tvShoppingListFooterProductDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShoppingListFooterCoupon = llShoppingListFooterCoupon;
    this.llShoppingListFooterFavorite = llShoppingListFooterFavorite;
    this.llShoppingListFooterFlyer = llShoppingListFooterFlyer;
    this.tvShoppingListFooterAll = tvShoppingListFooterAll;
    this.tvShoppingListFooterCompleted = tvShoppingListFooterCompleted;
    this.tvShoppingListFooterDisclaimer = tvShoppingListFooterDisclaimer;
    this.tvShoppingListFooterProductDescription = tvShoppingListFooterProductDescription;
  }

  /**
   * The subclass sets its dirty bit and requests a rebind; the rows receive the listener only when
   * that rebind runs.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated footer is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutShoppingListFooterBinding>inflateInternal(inflater, R.layout.layout_shopping_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the footer unattached and without container layout parameters.
    return ViewDataBinding.<LayoutShoppingListFooterBinding>inflateInternal(inflater, R.layout.layout_shopping_list_footer, null, false, component);
  }

  public static LayoutShoppingListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_shopping_list_footer; the cast narrows the
    // library's result to this type.
    return (LayoutShoppingListFooterBinding)bind(component, view, R.layout.layout_shopping_list_footer);
  }
}

/*
 * Gives typed access to the views of the shopping-list-item bottom sheet layout that carry ids or
 * bindings, plus one bindable click listener shared by those views. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component parameter supply DataBindingUtil's default component. A subclass
 * receives each view through the constructor and implements setOnClick, so storing a listener can
 * also schedule a rebind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.weldevik.ui.swipelayout.SwipeLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetShoppingListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbShoppingListItem;

  /**
   * Holds a child binding for an included layout, not a View; reach the error layout's own views
   * and rebinding through this object.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorShoppingListItem;

  @NonNull
  public final FrameLayout flShoppingListItemEndLayout;

  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final AppCompatImageView ivShoppingListItemAddToCart;

  @NonNull
  public final AppCompatImageView ivShoppingListItemDetails;

  @NonNull
  public final AppCompatImageView ivShoppingListItemFavorite;

  @NonNull
  public final AppCompatImageView ivShoppingListItemMore;

  @NonNull
  public final LinearLayoutCompat llShoppingItemFuel;

  @NonNull
  public final LinearLayoutCompat llShoppingItemPrice;

  @NonNull
  public final LinearLayoutCompat llShoppingItemText;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemActionEnd;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemActionStart;

  @NonNull
  public final LinearLayoutCompat llShoppingListItemSuggestions;

  @NonNull
  public final LinearLayoutCompat llShoppingListMain;

  /**
   * Custom quantity control; how it reports changes is defined in its own class, not through
   * mOnClick.
   */
  @NonNull
  public final QuantityButton qbShoppingListItem;

  @NonNull
  public final RelativeLayout rlShoppingTextContentLayout;

  @NonNull
  public final RecyclerView rvShoppingListItem;

  /**
   * Wraps the item row so it can be swiped to reveal the start and end action containers held in
   * the fields above.
   */
  @NonNull
  public final SwipeLayout slShoppingListItem;

  @NonNull
  public final MaterialTextView tvShoppingListAisle;

  @NonNull
  public final MaterialTextView tvShoppingListItemCategory;

  @NonNull
  public final MaterialTextView tvShoppingListItemCouponLink;

  @NonNull
  public final MaterialTextView tvShoppingListItemDelete;

  @NonNull
  public final AppCompatTextView tvShoppingListItemFuel;

  @NonNull
  public final MaterialTextView tvShoppingListItemName;

  @NonNull
  public final MaterialTextView tvShoppingListItemOldPrice;

  @NonNull
  public final MaterialTextView tvShoppingListItemPrice;

  @NonNull
  public final MaterialTextView tvShoppingListItemQuantity;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected BottomSheetShoppingListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbShoppingListItem,
      GlobalBasicErrorLayoutBinding errorShoppingListItem, FrameLayout flShoppingListItemEndLayout,
      AppCompatImageView ivPennyPincher, AppCompatImageView ivShoppingListItemAddToCart,
      AppCompatImageView ivShoppingListItemDetails, AppCompatImageView ivShoppingListItemFavorite,
      AppCompatImageView ivShoppingListItemMore, LinearLayoutCompat llShoppingItemFuel,
      LinearLayoutCompat llShoppingItemPrice, LinearLayoutCompat llShoppingItemText,
      LinearLayoutCompat llShoppingListItemActionEnd, LinearLayoutCompat llShoppingListItemActionStart,
      LinearLayoutCompat llShoppingListItemSuggestions, LinearLayoutCompat llShoppingListMain,
      QuantityButton qbShoppingListItem, RelativeLayout rlShoppingTextContentLayout,
      RecyclerView rvShoppingListItem, SwipeLayout slShoppingListItem,
      MaterialTextView tvShoppingListAisle, MaterialTextView tvShoppingListItemCategory,
      MaterialTextView tvShoppingListItemCouponLink, MaterialTextView tvShoppingListItemDelete,
      AppCompatTextView tvShoppingListItemFuel, MaterialTextView tvShoppingListItemName,
      MaterialTextView tvShoppingListItemOldPrice, MaterialTextView tvShoppingListItemPrice,
      MaterialTextView tvShoppingListItemQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShoppingListItem = cbShoppingListItem;
    this.errorShoppingListItem = errorShoppingListItem;
    this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
    this.ivPennyPincher = ivPennyPincher;
    this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
    this.ivShoppingListItemDetails = ivShoppingListItemDetails;
    this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
    this.ivShoppingListItemMore = ivShoppingListItemMore;
    this.llShoppingItemFuel = llShoppingItemFuel;
    this.llShoppingItemPrice = llShoppingItemPrice;
    this.llShoppingItemText = llShoppingItemText;
    this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
    this.llShoppingListItemActionStart = llShoppingListItemActionStart;
    this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
    this.llShoppingListMain = llShoppingListMain;
    this.qbShoppingListItem = qbShoppingListItem;
    this.rlShoppingTextContentLayout = rlShoppingTextContentLayout;
    this.rvShoppingListItem = rvShoppingListItem;
    this.slShoppingListItem = slShoppingListItem;
    this.tvShoppingListAisle = tvShoppingListAisle;
    this.tvShoppingListItemCategory = tvShoppingListItemCategory;
    this.tvShoppingListItemCouponLink = tvShoppingListItemCouponLink;
    this.tvShoppingListItemDelete = tvShoppingListItemDelete;
    this.tvShoppingListItemFuel = tvShoppingListItemFuel;
    this.tvShoppingListItemName = tvShoppingListItemName;
    this.tvShoppingListItemOldPrice = tvShoppingListItemOldPrice;
    this.tvShoppingListItemPrice = tvShoppingListItemPrice;
    this.tvShoppingListItemQuantity = tvShoppingListItemQuantity;
  }

  /**
   * Implementations must store the listener in mOnClick and request a rebind. Passing null makes
   * later clicks do nothing instead of failing.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns whatever setOnClick last stored, or null if it was never called.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil's default component. When attachToRoot
   * is false, root is used only to build layout params for the inflated root view.
   */
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.bottom_sheet_shopping_list_item_layout through
   * ViewDataBinding.inflateInternal, which creates the binding and resolves its views. The
   * component is passed in explicitly rather than taken from DataBindingUtil.
   */
  @NonNull
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes are not resolved against any
   * container. The caller must add binding.getRoot() to a parent itself.
   */
  @NonNull
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with no parent that takes an explicit component. It calls inflateInternal with a null
   * root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_item_layout, null, false, component);
  }

  /**
   * For a view that has already been inflated from this layout, for example inside an adapter;
   * uses the default component.
   */
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding for the binding of the view under this layout id, then casts the result
   * to this type.
   */
  @Deprecated
  public static BottomSheetShoppingListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetShoppingListItemLayoutBinding)bind(component, view, R.layout.bottom_sheet_shopping_list_item_layout);
  }
}

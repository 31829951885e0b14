/*
 * Abstract binding for shopping_list_item_layout that exposes twenty-three views of the row and
 * one included binding, errorShoppingListItem, together with a bindable click listener. Among the
 * views are the app's own QuantityButton and SwipeLayout and a nested RecyclerView. Every field is
 * final and is assigned exactly once by the protected constructor, one parameter to one field.
 * setOnClick is abstract while getOnClick reads the protected field. The inflate overloads inflate
 * R.layout.shopping_list_item_layout, bind attaches to an existing root, and overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * Binding for shopping_list_item_layout, a swipeable shopping list row; onClick is set on each of the row's actions.
 */
public abstract class ShoppingListItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is typed to the exact widget class it holds. Changing a widget's class in the
   * layout therefore means changing this type and the matching constructor parameter together.
   */
  @NonNull
  public final AppCompatCheckBox cbShoppingListItem;

  /**
   * The included layout is exposed as its own binding, so its views are reached through
   * errorShoppingListItem and not as fields of this class.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorShoppingListItem;

  @NonNull
  public final FrameLayout flShoppingListItemEndLayout;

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
   * QuantityButton and SwipeLayout come from com.weldevik.ui, and the layout must use these exact
   * classes for the fields to receive them.
   */
  @NonNull
  public final QuantityButton qbShoppingListItem;

  /**
   * The row holds a RecyclerView of its own. Nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvShoppingListItem;

  @NonNull
  public final SwipeLayout slShoppingListItem;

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

  /**
   * Protected so the subclass can store the listener, and read back through getOnClick. null means
   * no listener is held.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Parameters come in alphabetical order of field name and are stored one to one. Seven of them
   * are MaterialTextView, so swapping two of those at the call site still compiles but puts the
   * wrong view behind a field.
   */
  protected ShoppingListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbShoppingListItem,
      GlobalBasicErrorLayoutBinding errorShoppingListItem,
      FrameLayout flShoppingListItemEndLayout,
      AppCompatImageView ivShoppingListItemAddToCart,
      AppCompatImageView ivShoppingListItemDetails,
      AppCompatImageView ivShoppingListItemFavorite,
      AppCompatImageView ivShoppingListItemMore,
      LinearLayoutCompat llShoppingItemFuel,
      LinearLayoutCompat llShoppingItemText,
      LinearLayoutCompat llShoppingListItemActionEnd,
      LinearLayoutCompat llShoppingListItemActionStart,
      LinearLayoutCompat llShoppingListItemSuggestions,
      LinearLayoutCompat llShoppingListMain,
      QuantityButton qbShoppingListItem,
      RecyclerView rvShoppingListItem,
      SwipeLayout slShoppingListItem,
      MaterialTextView tvShoppingListItemCategory,
      MaterialTextView tvShoppingListItemCouponLink,
      MaterialTextView tvShoppingListItemDelete,
      AppCompatTextView tvShoppingListItemFuel,
      MaterialTextView tvShoppingListItemName,
      MaterialTextView tvShoppingListItemOldPrice,
      MaterialTextView tvShoppingListItemPrice,
      MaterialTextView tvShoppingListItemQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShoppingListItem = cbShoppingListItem;
    this.errorShoppingListItem = errorShoppingListItem;
    this.flShoppingListItemEndLayout = flShoppingListItemEndLayout;
    this.ivShoppingListItemAddToCart = ivShoppingListItemAddToCart;
    this.ivShoppingListItemDetails = ivShoppingListItemDetails;
    this.ivShoppingListItemFavorite = ivShoppingListItemFavorite;
    this.ivShoppingListItemMore = ivShoppingListItemMore;
    this.llShoppingItemFuel = llShoppingItemFuel;
    this.llShoppingItemText = llShoppingItemText;
    this.llShoppingListItemActionEnd = llShoppingListItemActionEnd;
    this.llShoppingListItemActionStart = llShoppingListItemActionStart;
    this.llShoppingListItemSuggestions = llShoppingListItemSuggestions;
    this.llShoppingListMain = llShoppingListMain;
    this.qbShoppingListItem = qbShoppingListItem;
    this.rvShoppingListItem = rvShoppingListItem;
    this.slShoppingListItem = slShoppingListItem;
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
   * Abstract, so how the listener is stored and when the row is rebound are decided by the
   * subclass.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout parameters of the row's root view are not resolved against any
    // container.
    return ViewDataBinding.<ShoppingListItemLayoutBinding>inflateInternal(inflater, R.layout.shopping_list_item_layout, null, false, component);
  }

  public static ShoppingListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the cast holds only when view is the root
    // of shopping_list_item_layout.
    return (ShoppingListItemLayoutBinding)bind(component, view, R.layout.shopping_list_item_layout);
  }
}

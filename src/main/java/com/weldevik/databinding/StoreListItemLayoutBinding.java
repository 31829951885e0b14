/*
 * Gives typed access to seven views of store_list_item_layout: a CardView, a LinearLayout, an
 * image view and four text views. It also offers the usual inflate and bind entry points. Calls
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those overloads do the work through inflateInternal or bind with
 * R.layout.store_list_item_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the store_list_item_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class StoreListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView browseStoreId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkedItem;

  @NonNull
  public final android.widget.LinearLayout storeListItem;

  @NonNull
  public final androidx.cardview.widget.CardView storeListItemCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeListItemSetButton;

  /**
   * Parameters come in alphabetical order of field name, and each view is stored unchanged. The
   * subclass supplies views it found in the inflated row.
   */
  protected StoreListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView browseStoreId,
      androidx.appcompat.widget.AppCompatImageView checkedItem,
      android.widget.LinearLayout storeListItem,
      androidx.cardview.widget.CardView storeListItemCard,
      androidx.appcompat.widget.AppCompatTextView storeListItemDistance,
      androidx.appcompat.widget.AppCompatTextView storeListItemName,
      androidx.appcompat.widget.AppCompatTextView storeListItemSetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseStoreId = browseStoreId;
    this.checkedItem = checkedItem;
    this.storeListItem = storeListItem;
    this.storeListItemCard = storeListItemCard;
    this.storeListItemDistance = storeListItemDistance;
    this.storeListItemName = storeListItemName;
    this.storeListItemSetButton = storeListItemSetButton;
  }

  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row stays detached. This
    // is the form needed when a list adapter attaches rows itself. With true, the row is added to
    // root at once.
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row's layout_ attributes are not applied.
    return ViewDataBinding.<StoreListItemLayoutBinding>inflateInternal(inflater, R.layout.store_list_item_layout, null, false, component);
  }

  @NonNull
  public static StoreListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from store_list_item_layout. The cast relies on the binding
    // found for that layout id being of this type.
    return (StoreListItemLayoutBinding)bind(component, view, R.layout.store_list_item_layout);
  }
}

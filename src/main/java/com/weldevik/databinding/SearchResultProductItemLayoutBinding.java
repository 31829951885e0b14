/*
 * Declares the typed view handles for the search result product item layout and the static entry
 * points that create them. Each inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with R.layout.search_result_product_item_layout, which produces
 * the concrete binding. bind does the same for a view that has already been inflated. The
 * protected constructor only stores the view references it receives, so a subclass must look up
 * each view and pass it in the exact parameter order.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchResultProductItemLayoutBinding extends ViewDataBinding {
  /**
   * Each public field is final and set once in the constructor; callers reach the item's views
   * through these fields instead of calling findViewById.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPennyPincher;

  @NonNull
  public final androidx.cardview.widget.CardView searchResultItemCard;

  /**
   * This checkbox is paired with searchResultItemCheckLayout and searchResultItemCheckText;
   * searchResultItemStoreCheck below forms a second trio with its own layout and text.
   */
  @NonNull
  public final android.widget.CheckBox searchResultItemCheck;

  @NonNull
  public final android.widget.RelativeLayout searchResultItemCheckLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemCheckText;

  @NonNull
  public final android.widget.LinearLayout searchResultItemDataLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemExpiry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchResultItemFavIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchResultItemFuelIcon;

  /**
   * Typed as the AppCompat LinearLayoutCompat, unlike the plain LinearLayout containers in this
   * class, so the constructor argument must be that subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat searchResultItemFuelLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemFuelText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemGreenText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchResultItemImage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemOldPriceText;

  @NonNull
  public final android.widget.LinearLayout searchResultItemPriceLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemPriceText;

  @NonNull
  public final android.widget.CheckBox searchResultItemStoreCheck;

  @NonNull
  public final android.widget.RelativeLayout searchResultItemStoreLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemStoreText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemSubText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemTernaryText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView searchResultItemTimerIcon;

  @NonNull
  public final android.widget.LinearLayout searchResultItemTimerLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultItemTitleText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView searchResultStoreItemTime;

  @NonNull
  public final android.widget.LinearLayout searchResultStoreTimerLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomBtnSeparator;

  /**
   * The parameters follow the alphabetical order of the fields rather than the order of views in
   * the layout, and a subclass must pass its looked-up views in this order. Swapping two views of
   * the same type would still compile but would wire the wrong view to a field.
   */
  protected SearchResultProductItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPennyPincher, CardView searchResultItemCard,
      CheckBox searchResultItemCheck, RelativeLayout searchResultItemCheckLayout,
      MaterialTextView searchResultItemCheckText, LinearLayout searchResultItemDataLayout,
      MaterialTextView searchResultItemExpiry, AppCompatImageView searchResultItemFavIcon,
      AppCompatImageView searchResultItemFuelIcon, LinearLayoutCompat searchResultItemFuelLayout,
      MaterialTextView searchResultItemFuelText, MaterialTextView searchResultItemGreenText,
      MaterialTextView searchResultItemHeader, AppCompatImageView searchResultItemImage,
      MaterialTextView searchResultItemOldPriceText, LinearLayout searchResultItemPriceLayout,
      MaterialTextView searchResultItemPriceText, CheckBox searchResultItemStoreCheck,
      RelativeLayout searchResultItemStoreLayout, MaterialTextView searchResultItemStoreText,
      MaterialTextView searchResultItemSubText, MaterialTextView searchResultItemTernaryText,
      MaterialTextView searchResultItemTime, AppCompatImageView searchResultItemTimerIcon,
      LinearLayout searchResultItemTimerLayout, MaterialTextView searchResultItemTitleText,
      MaterialTextView searchResultStoreItemTime, LinearLayout searchResultStoreTimerLayout,
      View viewBottomBtnSeparator) {
    // The superclass receives the binding component, the root and the number of observed local
    // fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPennyPincher = ivPennyPincher;
    this.searchResultItemCard = searchResultItemCard;
    this.searchResultItemCheck = searchResultItemCheck;
    this.searchResultItemCheckLayout = searchResultItemCheckLayout;
    this.searchResultItemCheckText = searchResultItemCheckText;
    this.searchResultItemDataLayout = searchResultItemDataLayout;
    this.searchResultItemExpiry = searchResultItemExpiry;
    this.searchResultItemFavIcon = searchResultItemFavIcon;
    this.searchResultItemFuelIcon = searchResultItemFuelIcon;
    this.searchResultItemFuelLayout = searchResultItemFuelLayout;
    this.searchResultItemFuelText = searchResultItemFuelText;
    this.searchResultItemGreenText = searchResultItemGreenText;
    this.searchResultItemHeader = searchResultItemHeader;
    this.searchResultItemImage = searchResultItemImage;
    this.searchResultItemOldPriceText = searchResultItemOldPriceText;
    this.searchResultItemPriceLayout = searchResultItemPriceLayout;
    this.searchResultItemPriceText = searchResultItemPriceText;
    this.searchResultItemStoreCheck = searchResultItemStoreCheck;
    this.searchResultItemStoreLayout = searchResultItemStoreLayout;
    this.searchResultItemStoreText = searchResultItemStoreText;
    this.searchResultItemSubText = searchResultItemSubText;
    this.searchResultItemTernaryText = searchResultItemTernaryText;
    this.searchResultItemTime = searchResultItemTime;
    this.searchResultItemTimerIcon = searchResultItemTimerIcon;
    this.searchResultItemTimerLayout = searchResultItemTimerLayout;
    this.searchResultItemTitleText = searchResultItemTitleText;
    this.searchResultStoreItemTime = searchResultStoreItemTime;
    this.searchResultStoreTimerLayout = searchResultStoreTimerLayout;
    this.viewBottomBtnSeparator = viewBottomBtnSeparator;
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to compute layout parameters and the new view is
    // not added to it.
    return ViewDataBinding.<SearchResultProductItemLayoutBinding>inflateInternal(inflater, R.layout.search_result_product_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and must be added to a container by
    // the caller, for example a list adapter.
    return ViewDataBinding.<SearchResultProductItemLayoutBinding>inflateInternal(inflater, R.layout.search_result_product_item_layout, null, false, component);
  }

  @NonNull
  public static SearchResultProductItemLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one from a recycled list row, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultProductItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // R.layout.search_result_product_item_layout, which is the layout id passed to the lookup.
    return (SearchResultProductItemLayoutBinding)bind(component, view, R.layout.search_result_product_item_layout);
  }
}

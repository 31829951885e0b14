/*
 * Holds final references to each view and included binding of the dialog_fragment_free_text
 * layout, plus two bindable variables the layout reads: a nullable loader flag and a click
 * listener. Instances come from the static inflate or bind methods, which hand the layout resource
 * to the data binding library; the library builds the concrete subclass, which passes the
 * looked-up views into the protected constructor. Values reach the layout only through the
 * abstract setters, and the getters just read back mLoaderOn and mOnClick.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for dialog_fragment_free_text, the dialog that adds or edits a free-text shopping list item.
 */
public abstract class DialogFragmentFreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView freeTextDialogAisle;

  @NonNull
  public final LinearLayout freeTextDialogAisleLayout;

  @NonNull
  public final TextView freeTextDialogCategory;

  @NonNull
  public final LinearLayout freeTextDialogCategoryLayout;

  @NonNull
  public final AppCompatImageView freeTextDialogCloseButton;

  @NonNull
  public final AppCompatImageView freeTextDialogFavButton;

  @NonNull
  public final LinearLayout freeTextDialogFragmentSuggestionsLayout;

  @NonNull
  public final LinearLayout freeTextDialogMain;

  @NonNull
  public final AppCompatEditText freeTextDialogPrice;

  @NonNull
  public final QuantityButton freeTextDialogQuantityButton;

  @NonNull
  public final CheckedTextView freeTextDialogRelatedItems;

  @NonNull
  public final AppCompatTextView freeTextDialogRelatedItemsError;

  @NonNull
  public final TextInputEditText freeTextDialogTitle;

  @NonNull
  public final MaterialCardView freeTextSuggestionCard;

  @NonNull
  public final LinearLayout llFreeTextRelatedItems;

  /**
   * This is the binding of an included layout rather than a view; its views are reached through
   * this object's own fields.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding rvFreeTextDialog;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Null until a listener is stored through setOnClick.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Every
   * view argument arrives already resolved, so the body only assigns fields.
   */
  protected DialogFragmentFreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeTextDialogAisle,
      LinearLayout freeTextDialogAisleLayout,
      TextView freeTextDialogCategory,
      LinearLayout freeTextDialogCategoryLayout,
      AppCompatImageView freeTextDialogCloseButton,
      AppCompatImageView freeTextDialogFavButton,
      LinearLayout freeTextDialogFragmentSuggestionsLayout,
      LinearLayout freeTextDialogMain,
      AppCompatEditText freeTextDialogPrice,
      QuantityButton freeTextDialogQuantityButton,
      CheckedTextView freeTextDialogRelatedItems,
      AppCompatTextView freeTextDialogRelatedItemsError,
      TextInputEditText freeTextDialogTitle,
      MaterialCardView freeTextSuggestionCard,
      LinearLayout llFreeTextRelatedItems,
      RecycleViewVerticalLayoutBinding rvFreeTextDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTextDialogAisle = freeTextDialogAisle;
    this.freeTextDialogAisleLayout = freeTextDialogAisleLayout;
    this.freeTextDialogCategory = freeTextDialogCategory;
    this.freeTextDialogCategoryLayout = freeTextDialogCategoryLayout;
    this.freeTextDialogCloseButton = freeTextDialogCloseButton;
    this.freeTextDialogFavButton = freeTextDialogFavButton;
    this.freeTextDialogFragmentSuggestionsLayout = freeTextDialogFragmentSuggestionsLayout;
    this.freeTextDialogMain = freeTextDialogMain;
    this.freeTextDialogPrice = freeTextDialogPrice;
    this.freeTextDialogQuantityButton = freeTextDialogQuantityButton;
    this.freeTextDialogRelatedItems = freeTextDialogRelatedItems;
    this.freeTextDialogRelatedItemsError = freeTextDialogRelatedItemsError;
    this.freeTextDialogTitle = freeTextDialogTitle;
    this.freeTextSuggestionCard = freeTextSuggestionCard;
    this.llFreeTextRelatedItems = llFreeTextRelatedItems;
    this.rvFreeTextDialog = rvFreeTextDialog;
  }

  /**
   * The concrete subclass implements this and decides how the new value reaches the layout; null
   * is accepted.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Reads the stored value without scheduling a rebind, so it is null before any set call.
   */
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
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates dialog_fragment_free_text through ViewDataBinding.inflateInternal, which returns the
   * binding built for that layout; component is handed on to that binding.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, root, attachToRoot, component);
  }

  /**
   * No-parent form: inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFreeTextBinding>inflateInternal(inflater, R.layout.dialog_fragment_free_text, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static DialogFragmentFreeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFreeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the dialog_fragment_free_text resource, so view must be the root of that
    // layout's inflated tree for the cast to match.
    return (DialogFragmentFreeTextBinding)bind(component, view, R.layout.dialog_fragment_free_text);
  }
}

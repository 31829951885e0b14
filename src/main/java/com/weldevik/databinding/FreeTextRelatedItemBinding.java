/*
 * Declares the binding for one related-product row of a free-text item, and offers static inflate
 * and bind entry points. The row has five views and one bindable ProductModel. The constructor
 * stores the views once. setProduct is abstract, so the subclass decides how a new model reaches
 * the views, and getProduct only reads what was stored.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.models.ProductModel;

/**
 * Binding for free_text_related_item, one product suggested for a free-text item; product fills its title.
 */
public abstract class FreeTextRelatedItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFreeRelatedItem;

  @NonNull
  public final LinearLayoutCompat llFreeTextRelatedItems;

  @NonNull
  public final AppCompatTextView tvFreeRelatedItemDescription;

  @NonNull
  public final AppCompatTextView tvFreeRelatedItemPrice;

  @NonNull
  public final AppCompatTextView tvFreeRelatedItemTitle;

  /**
   * Null until a product is set. The getter returns it unchanged, null included.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * _localFieldCount goes to ViewDataBinding, and the five views are stored in the order listed.
   */
  protected FreeTextRelatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFreeRelatedItem,
      LinearLayoutCompat llFreeTextRelatedItems,
      AppCompatTextView tvFreeRelatedItemDescription,
      AppCompatTextView tvFreeRelatedItemPrice,
      AppCompatTextView tvFreeRelatedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFreeRelatedItem = ivFreeRelatedItem;
    this.llFreeTextRelatedItems = llFreeTextRelatedItems;
    this.tvFreeRelatedItemDescription = tvFreeRelatedItemDescription;
    this.tvFreeRelatedItemPrice = tvFreeRelatedItemPrice;
    this.tvFreeRelatedItemTitle = tvFreeRelatedItemTitle;
  }

  public abstract void setProduct(@Nullable ProductModel product);

  @Nullable
  public ProductModel getProduct() {
    return mProduct;
  }

  @NonNull
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.free_text_related_item. When a parent is given but attachToRoot is false,
    // the parent only supplies layout params.
    return ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, root, attachToRoot, component);
  }

  @NonNull
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreeTextRelatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the row's root gets no parent layout params.
    return ViewDataBinding.<FreeTextRelatedItemBinding>inflateInternal(inflater, R.layout.free_text_related_item, null, false, component);
  }

  public static FreeTextRelatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeTextRelatedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated free_text_related_item layout, and the cast assumes
    // that.
    return (FreeTextRelatedItemBinding)bind(component, view, R.layout.free_text_related_item);
  }
}

/*
 * Gives typed, final access to the image and name views of an ingredient item layout, set once by
 * the protected constructor that the Impl subclass calls. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, always with the
 * ingredients_item_adapter_layout id. The overloads without a component argument fetch
 * DataBindingUtil's default and pass it to the deprecated variant.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for ingredients_item_adapter_layout; its fields are the views with ids in that layout.
 */
public abstract class IngredientsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIngredientItem;

  @NonNull
  public final AppCompatTextView tvIngredientItemName;

  protected IngredientsItemAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIngredientItem,
      AppCompatTextView tvIngredientItemName) {
    // The superclass is built before the view fields are assigned, so they are still null inside
    // its constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIngredientItem = ivIngredientItem;
    this.tvIngredientItemName = tvIngredientItemName;
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root, attaching it only when attachToRoot is true, and
    // returns the binding made for the new views.
    return ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the caller must add the returned root view to a container.
    return ViewDataBinding.<IngredientsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.ingredients_item_adapter_layout, null, false, component);
  }

  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientsItemAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (IngredientsItemAdapterLayoutBinding)bind(component, view, R.layout.ingredients_item_adapter_layout);
  }
}

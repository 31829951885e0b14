/*
 * Abstract binding for recipe_category_tile that holds two views found by id: a LinearLayout and a
 * text view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate or bind R.layout.recipe_category_tile through
 * ViewDataBinding. A subclass supplies both views once, through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for recipe_category_tile; its fields are the views with ids in that layout.
 */
public abstract class RecipeCategoryTileBinding extends ViewDataBinding {
  /**
   * LinearLayout with id ll_category_title; it is never null once the binding is built.
   */
  @NonNull
  public final LinearLayout llCategoryTitle;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * The parameter order is layout, then text view; the concrete class passes bindings slots 1 and
   * 2 in that order.
   */
  protected RecipeCategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoryTitle,
      AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryTitle = llCategoryTitle;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload yields this layout's views.
    return ViewDataBinding.<RecipeCategoryTileBinding>inflateInternal(inflater, R.layout.recipe_category_tile, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<RecipeCategoryTileBinding>inflateInternal(inflater, R.layout.recipe_category_tile, null, false, component);
  }

  public static RecipeCategoryTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeCategoryTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recipe_category_tile.
    return (RecipeCategoryTileBinding)bind(component, view, R.layout.recipe_category_tile);
  }
}

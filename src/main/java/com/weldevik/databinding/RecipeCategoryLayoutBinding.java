/*
 * Abstract binding for recipe_category_layout that holds four views found by id: a card, a linear
 * layout, an image and a text view. The static inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.recipe_category_layout through ViewDataBinding.inflateInternal. bind does the same for
 * a view that is already inflated. A subclass fills the final view fields once, through the
 * protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for recipe_category_layout; its fields are the views with ids in that layout.
 */
public abstract class RecipeCategoryLayoutBinding extends ViewDataBinding {
  /**
   * Card view with id cv_category_tile_view; it is never null once the binding is built.
   */
  @NonNull
  public final CardView cvCategoryTileView;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final LinearLayout llCategoryCard;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * A subclass must pass the views in this parameter order: card, image, linear layout, text. The
   * concrete class maps bindings slots 1, 3, 2 and 4 onto it.
   */
  protected RecipeCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCategoryTileView,
      AppCompatImageView ivCategoryImage,
      LinearLayout llCategoryCard,
      AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryTileView = cvCategoryTileView;
    this.ivCategoryImage = ivCategoryImage;
    this.llCategoryCard = llCategoryCard;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<RecipeCategoryLayoutBinding>inflateInternal(inflater, R.layout.recipe_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the returned root view is detached until the caller
    // adds it.
    return ViewDataBinding.<RecipeCategoryLayoutBinding>inflateInternal(inflater, R.layout.recipe_category_layout, null, false, component);
  }

  public static RecipeCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recipe_category_layout.
    return (RecipeCategoryLayoutBinding)bind(component, view, R.layout.recipe_category_layout);
  }
}

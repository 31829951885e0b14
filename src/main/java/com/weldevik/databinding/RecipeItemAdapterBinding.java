/*
 * Declares the typed view fields for the recipe row layout and the static entry points that create
 * or attach such a binding. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those inflate R.layout.recipe_item_adapter
 * through ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. The
 * fields are set once in the constructor and stay final.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for recipe_item_adapter; its fields are the views with ids in that layout.
 */
public abstract class RecipeItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMainRecipeRow;

  @NonNull
  public final AppCompatImageView ivFavUnfavRecipe;

  @NonNull
  public final AppCompatImageView ivRecipeImage;

  @NonNull
  public final AppCompatTextView tvCookTime;

  @NonNull
  public final AppCompatTextView tvIngredients;

  @NonNull
  public final AppCompatTextView tvPrepTime;

  @NonNull
  public final AppCompatTextView tvRecipeDetails;

  @NonNull
  public final AppCompatTextView tvRecipeTitle;

  /**
   * Called by the concrete class with views it has already found in the layout. _localFieldCount
   * is how many observed fields the subclass tracks.
   */
  protected RecipeItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainRecipeRow,
      AppCompatImageView ivFavUnfavRecipe,
      AppCompatImageView ivRecipeImage,
      AppCompatTextView tvCookTime,
      AppCompatTextView tvIngredients,
      AppCompatTextView tvPrepTime,
      AppCompatTextView tvRecipeDetails,
      AppCompatTextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainRecipeRow = cardMainRecipeRow;
    this.ivFavUnfavRecipe = ivFavUnfavRecipe;
    this.ivRecipeImage = ivRecipeImage;
    this.tvCookTime = tvCookTime;
    this.tvIngredients = tvIngredients;
    this.tvPrepTime = tvPrepTime;
    this.tvRecipeDetails = tvRecipeDetails;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  @NonNull
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates so both paths share one inflation call. The default component is null unless one
    // was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params. With true, the row is
    // added to root.
    return ViewDataBinding.<RecipeItemAdapterBinding>inflateInternal(inflater, R.layout.recipe_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<RecipeItemAdapterBinding>inflateInternal(inflater, R.layout.recipe_item_adapter, null, false, component);
  }

  public static RecipeItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from recipe_item_adapter.
    return (RecipeItemAdapterBinding)bind(component, view, R.layout.recipe_item_adapter);
  }
}

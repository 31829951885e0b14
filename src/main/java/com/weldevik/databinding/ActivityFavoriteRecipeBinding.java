/*
 * Declares the favourite-recipe screen binding: final references to its error text, search view,
 * sort label and two included list bindings, plus static factories. Each inflate overload without
 * a component argument forwards, with the library's default component, to its deprecated twin,
 * which inflates R.layout.activity_favorite_recipe and returns the binding the library builds for
 * it. bind does the same for a view that is already inflated. The fields are set once in the
 * constructor and never reassigned, so callers can keep them for the binding's life.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

/**
 * Binding for activity_favorite_recipe; its fields are the views with ids in that layout.
 */
public abstract class ActivityFavoriteRecipeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView globalBasicErrorText;

  @NonNull
  public final WeldevikSearchView recipeListViewSearchView;

  /**
   * An included layout is exposed as its own binding object rather than as a view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatTextView tvSortBy;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityFavoriteRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView globalBasicErrorText,
      WeldevikSearchView recipeListViewSearchView,
      RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatTextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorText = globalBasicErrorText;
    this.recipeListViewSearchView = recipeListViewSearchView;
    this.recycleViewHorizontalLayoutInclude = recycleViewHorizontalLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvSortBy = tvSortBy;
  }

  @NonNull
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteRecipeBinding>inflateInternal(inflater, R.layout.activity_favorite_recipe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFavoriteRecipeBinding>inflateInternal(inflater, R.layout.activity_favorite_recipe, null, false, component);
  }

  public static ActivityFavoriteRecipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteRecipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavoriteRecipeBinding)bind(component, view, R.layout.activity_favorite_recipe);
  }
}

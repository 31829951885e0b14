/*
 * Types the views of fragment_recipes: a WeldevikSearchView, a HorizontalScrollView with its
 * LinearLayout containers, a MaterialTextView, a sort label, a RelativeLayout, and two nested
 * bindings for included layouts. There are no bindable variables, so the class only stores the
 * references its constructor receives. The inflate and bind overloads delegate the same way as in
 * the profile bindings, passing DataBindingUtil's default component when none is given and using
 * R.layout.fragment_recipes as the layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

/**
 * Binding for fragment_recipes; its fields are the views with ids in that layout.
 */
public abstract class FragmentRecipesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView globalBasicErrorText;

  @NonNull
  public final HorizontalScrollView hrFilterScroll;

  @NonNull
  public final LinearLayout llEmptyFilters;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterLayout;

  /**
   * WeldevikSearchView is a project view class; this binding only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final WeldevikSearchView recipeListViewSearchView;

  /**
   * Included layouts appear as their own binding objects, so their views are reached as fields of
   * these two objects rather than as fields here.
   */
  @NonNull
  public final RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final AppCompatTextView tvSortBy;

  /**
   * Ten references arrive in alphabetical field order. Two of them are binding objects for the
   * includes rather than views.
   */
  protected FragmentRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView globalBasicErrorText,
      HorizontalScrollView hrFilterScroll,
      LinearLayout llEmptyFilters,
      LinearLayout llFilter,
      LinearLayout llFilterLayout,
      WeldevikSearchView recipeListViewSearchView,
      RecycleViewHorizontalLayoutBinding recycleViewHorizontalLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      RelativeLayout rlProgress,
      AppCompatTextView tvSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorText = globalBasicErrorText;
    this.hrFilterScroll = hrFilterScroll;
    this.llEmptyFilters = llEmptyFilters;
    this.llFilter = llFilter;
    this.llFilterLayout = llFilterLayout;
    this.recipeListViewSearchView = recipeListViewSearchView;
    this.recycleViewHorizontalLayoutInclude = recycleViewHorizontalLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlProgress = rlProgress;
    this.tvSortBy = tvSortBy;
  }

  /**
   * With attachToRoot false, a non-null root is used only to build layout params for the inflated
   * root view.
   */
  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload that inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipesBinding>inflateInternal(inflater, R.layout.fragment_recipes, null, false, component);
  }

  /**
   * Returns the binding for a view tree that was already inflated from fragment_recipes, instead
   * of inflating a new one.
   */
  public static FragmentRecipesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_recipes, so that the returned
    // binding has this type.
    return (FragmentRecipesBinding)bind(component, view, R.layout.fragment_recipes);
  }
}

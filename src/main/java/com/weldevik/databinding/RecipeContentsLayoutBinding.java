/*
 * Abstract binding for recipe_contents_layout that holds three views found by id: a LinearLayout
 * and two text views. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which inflate or bind R.layout.recipe_contents_layout through
 * ViewDataBinding. A subclass fills the final fields once, through the protected constructor.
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
 * Binding for recipe_contents_layout; its fields are the views with ids in that layout.
 */
public abstract class RecipeContentsLayoutBinding extends ViewDataBinding {
  /**
   * LinearLayout with id ll_contents_main_layout; it is never null once the binding is built.
   */
  @NonNull
  public final LinearLayout llContentsMainLayout;

  @NonNull
  public final AppCompatTextView tvContentAmount;

  @NonNull
  public final AppCompatTextView tvContentName;

  /**
   * The two text views share a type, so a swapped argument would still compile. The concrete class
   * passes slot 3 for tvContentAmount and slot 2 for tvContentName.
   */
  protected RecipeContentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentsMainLayout,
      AppCompatTextView tvContentAmount,
      AppCompatTextView tvContentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentsMainLayout = llContentsMainLayout;
    this.tvContentAmount = tvContentAmount;
    this.tvContentName = tvContentName;
  }

  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, R.layout.recipe_contents_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeContentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<RecipeContentsLayoutBinding>inflateInternal(inflater, R.layout.recipe_contents_layout, null, false, component);
  }

  public static RecipeContentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeContentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recipe_contents_layout.
    return (RecipeContentsLayoutBinding)bind(component, view, R.layout.recipe_contents_layout);
  }
}

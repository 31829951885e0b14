/*
 * Exposes typed references to every view with an id in activity_recipe_detail, plus one bindable
 * click listener. Five of those references are included layouts, held as their own binding types.
 * The static inflate and bind factories settle on a component and hand the layout to
 * ViewDataBinding, which constructs the concrete subclass. That subclass fills all these final
 * fields through the protected constructor and implements setOnClick. getOnClick reads back the
 * mOnClick field that setOnClick stores.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for activity_recipe_detail; its fields are the views with ids in that layout.
 */
public abstract class ActivityRecipeDetailBinding extends ViewDataBinding {
  /**
   * The five fields typed as bindings are included layouts; reach their inner views through these
   * nested objects, whose invalidation, pending checks and lifecycle are driven by the outer
   * binding.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  /**
   * This include is the one that receives the outer onClick listener whenever the outer binding
   * rebinds it.
   */
  @NonNull
  public final IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude;

  @NonNull
  public final AppCompatImageView ivRecipeDetailImage;

  @NonNull
  public final LinearLayout llCategoryTile;

  /**
   * Parent of the tab, add-all, list and error includes, in the include table of the concrete
   * class.
   */
  @NonNull
  public final LinearLayout llRecipeSubContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Each value text view has a matching label view (cook time, prep time, ingredients); servings
   * has no label field.
   */
  @NonNull
  public final AppCompatTextView tvCookTime;

  @NonNull
  public final AppCompatTextView tvCookTimeLabel;

  @NonNull
  public final AppCompatTextView tvDetailDescription;

  @NonNull
  public final AppCompatTextView tvIngredients;

  @NonNull
  public final AppCompatTextView tvIngredientsLabel;

  @NonNull
  public final AppCompatTextView tvPrepTime;

  @NonNull
  public final AppCompatTextView tvPrepTimeLabel;

  @NonNull
  public final AppCompatTextView tvServings;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The arguments follow the field order, and the concrete class casts its bindings-array slots
   * into these positions, so reordering either side puts the wrong view or type into a field.
   */
  protected ActivityRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      GlobalTabLayoutBinding globalTabLayoutInclude,
      IngredientsTabAddAllLayoutBinding ingredientsTabAddAllLayoutInclude,
      AppCompatImageView ivRecipeDetailImage,
      LinearLayout llCategoryTile,
      LinearLayout llRecipeSubContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatTextView tvCookTime,
      AppCompatTextView tvCookTimeLabel,
      AppCompatTextView tvDetailDescription,
      AppCompatTextView tvIngredients,
      AppCompatTextView tvIngredientsLabel,
      AppCompatTextView tvPrepTime,
      AppCompatTextView tvPrepTimeLabel,
      AppCompatTextView tvServings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.ingredientsTabAddAllLayoutInclude = ingredientsTabAddAllLayoutInclude;
    this.ivRecipeDetailImage = ivRecipeDetailImage;
    this.llCategoryTile = llCategoryTile;
    this.llRecipeSubContainer = llRecipeSubContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvCookTime = tvCookTime;
    this.tvCookTimeLabel = tvCookTimeLabel;
    this.tvDetailDescription = tvDetailDescription;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsLabel = tvIngredientsLabel;
    this.tvPrepTime = tvPrepTime;
    this.tvPrepTimeLabel = tvPrepTimeLabel;
    this.tvServings = tvServings;
  }

  /**
   * Abstract because storing the listener must also mark the binding dirty and schedule a rebind,
   * which only the concrete class knows how to do.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates to the four-argument form with the default component from DataBindingUtil; when
   * attachToRoot is true the result is added to root.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed through as is; the layout resource is fixed to
   * activity_recipe_detail.
   */
  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the XML root are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, null, false, component);
  }

  /**
   * Wraps an already inflated activity_recipe_detail view; the cast in the two-argument form fails
   * for a view from another layout.
   */
  public static ActivityRecipeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecipeDetailBinding)bind(component, view, R.layout.activity_recipe_detail);
  }
}

/*
 * Abstract binding for recipe_filter_by_dialog that holds twenty views found by id. They are eight
 * AppCompatEditText fields, three LinearLayouts, two io.apptik MultiSlider range sliders, five
 * AppCompatTextViews and two plain Views. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind
 * R.layout.recipe_filter_by_dialog through ViewDataBinding. A subclass supplies every view once,
 * through the protected constructor, and after that each field is final and non-null.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;
import io.apptik.widget.MultiSlider;

/**
 * Binding for recipe_filter_by_dialog; its fields are the views with ids in that layout.
 */
public abstract class RecipeFilterByDialogBinding extends ViewDataBinding {
  /**
   * The eight edit-text fields share one type; only their ids in the layout tell them apart.
   */
  @NonNull
  public final AppCompatEditText etCookTimeHhMax;

  @NonNull
  public final AppCompatEditText etCookTimeHhMin;

  @NonNull
  public final AppCompatEditText etCookTimeMmMax;

  @NonNull
  public final AppCompatEditText etCookTimeMmMin;

  @NonNull
  public final AppCompatEditText etPrepTimeHhMax;

  @NonNull
  public final AppCompatEditText etPrepTimeHhMin;

  @NonNull
  public final AppCompatEditText etPrepTimeMmMax;

  @NonNull
  public final AppCompatEditText etPrepTimeMmMin;

  /**
   * LinearLayout fields are typed as containers, so any click handling on them is attached from
   * outside this binding.
   */
  @NonNull
  public final LinearLayout llApplyFilters;

  @NonNull
  public final LinearLayout llClearAllFilters;

  @NonNull
  public final LinearLayout llDismissBtn;

  /**
   * MultiSlider comes from the io.apptik.widget library, and the layout must declare that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final MultiSlider msCaloriesRangeSlider;

  @NonNull
  public final MultiSlider msIngredientsRangeSlider;

  @NonNull
  public final AppCompatTextView tvApplyFilter;

  /**
   * The five text views are AppCompatTextView and are told apart only by id.
   */
  @NonNull
  public final AppCompatTextView tvCaloriesMax;

  @NonNull
  public final AppCompatTextView tvCaloriesMin;

  @NonNull
  public final AppCompatTextView tvIngredientsMax;

  @NonNull
  public final AppCompatTextView tvIngredientsMin;

  /**
   * Typed as a plain View because the layout gives it no more specific class.
   */
  @NonNull
  public final View viewLineCookTime;

  @NonNull
  public final View viewLinePrepTime;

  /**
   * The parameters follow alphabetical field order. Eight share AppCompatEditText and five share
   * AppCompatTextView, so passing views out of order would still compile but wire the wrong view
   * to a field.
   */
  protected RecipeFilterByDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCookTimeHhMax,
      AppCompatEditText etCookTimeHhMin,
      AppCompatEditText etCookTimeMmMax,
      AppCompatEditText etCookTimeMmMin,
      AppCompatEditText etPrepTimeHhMax,
      AppCompatEditText etPrepTimeHhMin,
      AppCompatEditText etPrepTimeMmMax,
      AppCompatEditText etPrepTimeMmMin,
      LinearLayout llApplyFilters,
      LinearLayout llClearAllFilters,
      LinearLayout llDismissBtn,
      MultiSlider msCaloriesRangeSlider,
      MultiSlider msIngredientsRangeSlider,
      AppCompatTextView tvApplyFilter,
      AppCompatTextView tvCaloriesMax,
      AppCompatTextView tvCaloriesMin,
      AppCompatTextView tvIngredientsMax,
      AppCompatTextView tvIngredientsMin,
      View viewLineCookTime,
      View viewLinePrepTime) {
    // _localFieldCount goes to the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCookTimeHhMax = etCookTimeHhMax;
    this.etCookTimeHhMin = etCookTimeHhMin;
    this.etCookTimeMmMax = etCookTimeMmMax;
    this.etCookTimeMmMin = etCookTimeMmMin;
    this.etPrepTimeHhMax = etPrepTimeHhMax;
    this.etPrepTimeHhMin = etPrepTimeHhMin;
    this.etPrepTimeMmMax = etPrepTimeMmMax;
    this.etPrepTimeMmMin = etPrepTimeMmMin;
    this.llApplyFilters = llApplyFilters;
    this.llClearAllFilters = llClearAllFilters;
    this.llDismissBtn = llDismissBtn;
    this.msCaloriesRangeSlider = msCaloriesRangeSlider;
    this.msIngredientsRangeSlider = msIngredientsRangeSlider;
    this.tvApplyFilter = tvApplyFilter;
    this.tvCaloriesMax = tvCaloriesMax;
    this.tvCaloriesMin = tvCaloriesMin;
    this.tvIngredientsMax = tvIngredientsMax;
    this.tvIngredientsMin = tvIngredientsMin;
    this.viewLineCookTime = viewLineCookTime;
    this.viewLinePrepTime = viewLinePrepTime;
  }

  @NonNull
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the dialog content is added to root.
    return ViewDataBinding.<RecipeFilterByDialogBinding>inflateInternal(inflater, R.layout.recipe_filter_by_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeFilterByDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the returned root is detached until the caller adds it
    // to a dialog or a parent.
    return ViewDataBinding.<RecipeFilterByDialogBinding>inflateInternal(inflater, R.layout.recipe_filter_by_dialog, null, false, component);
  }

  public static RecipeFilterByDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeFilterByDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from recipe_filter_by_dialog.
    return (RecipeFilterByDialogBinding)bind(component, view, R.layout.recipe_filter_by_dialog);
  }
}

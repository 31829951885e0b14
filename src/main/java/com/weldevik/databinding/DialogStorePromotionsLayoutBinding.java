/*
 * Gives typed access to the store promotions dialog's views, including a ViewPager, two tab
 * layouts and a category spinner, plus three nested bindings for the error, local search and
 * progress layouts. It holds one bindable value, loaderOn, with a getter and an abstract setter.
 * Static inflate and bind methods create a binding for R.layout.dialog_store_promotions_layout, or
 * attach one to existing views, through ViewDataBinding. They use the default binding component
 * unless one is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldevik.R;

/**
 * Binding for dialog_store_promotions_layout; its fields are the views with ids in that layout.
 */
public abstract class DialogStorePromotionsLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the error layout; reach its views through its own fields.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  /**
   * Nested binding for the local search layout.
   */
  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final MaterialTextView mtvTitleText;

  /**
   * Nested binding of the same progress layout type that the rewards dialog forwards loaderOn to.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final AppCompatImageView storePromotionsDialogClose;

  @NonNull
  public final TabLayout tlTabCardList;

  /**
   * A second TabLayout, separate from tlTabCardList.
   */
  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * Backing value for loaderOn; it is null until setLoaderOn is called.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Stores each resolved view and nested binding in a final field, without checking any for null;
   * the caller's argument order must match this parameter list.
   */
  protected DialogStorePromotionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer,
      LocalSearchViewBinding localSearchViewInclude,
      MaterialTextView mtvTitleText,
      GlobalProgressDialogBinding progressBarContainer,
      Spinner spSpecialsCategory,
      AppCompatImageView storePromotionsDialogClose,
      TabLayout tlTabCardList,
      TabLayout tlTabCardSort,
      ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.localSearchViewInclude = localSearchViewInclude;
    this.mtvTitleText = mtvTitleText;
    this.progressBarContainer = progressBarContainer;
    this.spSpecialsCategory = spSpecialsCategory;
    this.storePromotionsDialogClose = storePromotionsDialogClose;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.vpTabCardList = vpTabCardList;
  }

  /**
   * Abstract, so the subclass decides how the value reaches the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the generic call types the result as this class.
    return ViewDataBinding.<DialogStorePromotionsLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_promotions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorePromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<DialogStorePromotionsLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_promotions_layout, null, false, component);
  }

  public static DialogStorePromotionsLayoutBinding bind(@NonNull View view) {
    // view must be the root of a dialog_store_promotions_layout hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStorePromotionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed along with the view.
    return (DialogStorePromotionsLayoutBinding)bind(component, view, R.layout.dialog_store_promotions_layout);
  }
}

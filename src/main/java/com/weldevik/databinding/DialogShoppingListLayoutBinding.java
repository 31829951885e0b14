/*
 * Gives typed access to the shopping list dialog's views and to five nested layout bindings, and
 * holds three bindable values: progress text, loader state and a click listener. Each value has a
 * getter that returns its stored field and an abstract setter that a subclass implements. The
 * static inflate and bind methods create a binding for R.layout.dialog_shopping_list__layout, or
 * attach one to existing views, through ViewDataBinding. They use the default binding component
 * unless one is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSuggestionsView;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for dialog_shopping_list__layout, the shopping list shown as a full-screen dialog with a search field.
 */
public abstract class DialogShoppingListLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the error layout; reach its views through its own fields, not through this
   * class.
   */
  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  /**
   * Nested binding for the filters layout, exposed the same way as the other nested bindings.
   */
  @NonNull
  public final LayoutShoppingListFiltersBinding filterShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final TabLayout globalTabs;

  @NonNull
  public final AppCompatImageView ivShoppingDialogScan;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final ProgressBar pbAcvMainToolbar;

  /**
   * Nested binding typed LayoutPlusTenPerCheckoutBinding; llPlusTenCheckout is a separate plain
   * LinearLayout field.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding plusTenPerContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalContainer;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final AppCompatImageView shoppingListDialogClose;

  /**
   * Typed to the custom suggestions view class, so its own methods can be called without a cast.
   */
  @NonNull
  public final WeldevikSuggestionsView svSearchShoppingDialog;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  /**
   * Typed only as View, so only View methods are available on it.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final View viewBottom;

  /**
   * Backing value for progressText; it is null until setProgressText is called.
   */
  @Bindable
  protected String mProgressText;

  /**
   * Backing value for loaderOn; it is null until set.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Backing value for onClick; it is null until set, and storing it alone attaches nothing to a
   * view.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Stores each resolved view and nested binding in a final field, without checking any for null;
   * the caller's argument order must match this parameter list.
   */
  protected DialogShoppingListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShoppingListErrorBinding errorShoppingList,
      LayoutShoppingListFiltersBinding filterShoppingList,
      FrameLayout frameShoppingListAlert,
      TabLayout globalTabs,
      AppCompatImageView ivShoppingDialogScan,
      LinearLayout llPlusTenCheckout,
      ProgressBar pbAcvMainToolbar,
      LayoutPlusTenPerCheckoutBinding plusTenPerContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalContainer,
      RelativeLayout rlSearch,
      RelativeLayout rlShoppingListStoreHeader,
      LayoutShoppingListAlertBinding shoppingListAlertContainer,
      AppCompatImageView shoppingListDialogClose,
      WeldevikSuggestionsView svSearchShoppingDialog,
      AppCompatTextView tvFragmentShoppingStore,
      View viewAnchor,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorShoppingList = errorShoppingList;
    this.filterShoppingList = filterShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.globalTabs = globalTabs;
    this.ivShoppingDialogScan = ivShoppingDialogScan;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.pbAcvMainToolbar = pbAcvMainToolbar;
    this.plusTenPerContainer = plusTenPerContainer;
    this.recycleViewVerticalContainer = recycleViewVerticalContainer;
    this.rlSearch = rlSearch;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.shoppingListDialogClose = shoppingListDialogClose;
    this.svSearchShoppingDialog = svSearchShoppingDialog;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
    this.viewAnchor = viewAnchor;
    this.viewBottom = viewBottom;
  }

  /**
   * Abstract, so the subclass decides how the text reaches the views.
   */
  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Abstract like the other setters; the subclass decides which views receive the listener.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the generic call types the result as this class.
    return ViewDataBinding.<DialogShoppingListLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list__layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<DialogShoppingListLayoutBinding>inflateInternal(inflater, R.layout.dialog_shopping_list__layout, null, false, component);
  }

  public static DialogShoppingListLayoutBinding bind(@NonNull View view) {
    // view must be the root of a dialog_shopping_list__layout hierarchy, because that layout id is
    // passed down.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShoppingListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id that is passed with the view.
    return (DialogShoppingListLayoutBinding)bind(component, view, R.layout.dialog_shopping_list__layout);
  }
}

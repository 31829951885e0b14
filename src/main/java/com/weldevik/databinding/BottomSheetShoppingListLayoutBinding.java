/*
 * Holds typed references to the views of bottom_sheet_shopping_list_layout and to the nested
 * bindings of its included layouts. It also declares three bindable variables: progressText,
 * loaderOn and onClick. Their setters are abstract, so a concrete subclass decides how each value
 * reaches the views, while the getters here only return the stored fields. The static inflate and
 * bind methods create or attach an instance through ViewDataBinding, always keyed by
 * R.layout.bottom_sheet_shopping_list_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for bottom_sheet_shopping_list_layout, the shopping list shown as a bottom sheet with its search, tabs and footer.
 */
public abstract class BottomSheetShoppingListLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding of an included layout rather than a plain view, so its child views are reached
   * through this object's own fields; errorShoppingList below has a different binding type.
   */
  @NonNull
  public final ShoppingListErrorLayoutBinding emptyList;

  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final FrameLayout frameTopContainerList;

  @NonNull
  public final AppCompatImageView ivListMenu;

  @NonNull
  public final ShapeableImageView ivMainListScan;

  @NonNull
  public final LinearLayout ivMyListClose;

  @NonNull
  public final AppCompatImageView ivSaveListRightArrow;

  @NonNull
  public final AppCompatImageView ivSortOption;

  /**
   * Named ivTitle but typed AppCompatTextView, so it takes text, not an image.
   */
  @NonNull
  public final AppCompatTextView ivTitle;

  @NonNull
  public final LinearLayout llListMenu;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final RelativeLayout llTopHeader;

  @NonNull
  public final LinearLayoutCompat llcMainContainerList;

  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final LayoutPlusTenPerCheckoutBinding plusTenPerContainer;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  /**
   * This field and recycleViewVerticalContainer share the RecycleViewVerticalLayoutBinding type
   * but are two separate instances, so filling one list leaves the other untouched.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewSearchContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalContainer;

  @NonNull
  public final RelativeLayout rlMainListSearch;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final RelativeLayout rlSubContainer;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final TextInputEditText svMainSearchViewList;

  @NonNull
  public final AppCompatTextView tvBtnClippedCoupon;

  @NonNull
  public final AppCompatTextView tvBtnList;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  @NonNull
  public final AppCompatTextView tvTotalItems;

  @NonNull
  public final VFourShoppingListFooterBinding vFourFooterContainer;

  @NonNull
  public final View viewBottom;

  /**
   * Last progressText handed to the subclass setter; getProgressText returns it, and it stays null
   * until a value is set.
   */
  @Bindable
  protected String mProgressText;

  /**
   * Boxed Boolean, so it has three states: null before any set call, then true or false; unboxing
   * it while null throws NullPointerException.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Last listener given to setOnClick; null when unset.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Each view argument is stored once in the final field of the same name; _localFieldCount goes
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected BottomSheetShoppingListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShoppingListErrorLayoutBinding emptyList,
      LayoutShoppingListErrorBinding errorShoppingList,
      FrameLayout frameShoppingListAlert,
      FrameLayout frameTopContainerList,
      AppCompatImageView ivListMenu,
      ShapeableImageView ivMainListScan,
      LinearLayout ivMyListClose,
      AppCompatImageView ivSaveListRightArrow,
      AppCompatImageView ivSortOption,
      AppCompatTextView ivTitle,
      LinearLayout llListMenu,
      LinearLayout llPlusTenCheckout,
      RelativeLayout llTopHeader,
      LinearLayoutCompat llcMainContainerList,
      ProgressBar pbSvMainToolbar,
      LayoutPlusTenPerCheckoutBinding plusTenPerContainer,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewSearchContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalContainer,
      RelativeLayout rlMainListSearch,
      RelativeLayout rlShoppingListStoreHeader,
      RelativeLayout rlSubContainer,
      LayoutShoppingListAlertBinding shoppingListAlertContainer,
      TextInputEditText svMainSearchViewList,
      AppCompatTextView tvBtnClippedCoupon,
      AppCompatTextView tvBtnList,
      AppCompatTextView tvFragmentShoppingStore,
      AppCompatTextView tvTotalItems,
      VFourShoppingListFooterBinding vFourFooterContainer,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.errorShoppingList = errorShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.frameTopContainerList = frameTopContainerList;
    this.ivListMenu = ivListMenu;
    this.ivMainListScan = ivMainListScan;
    this.ivMyListClose = ivMyListClose;
    this.ivSaveListRightArrow = ivSaveListRightArrow;
    this.ivSortOption = ivSortOption;
    this.ivTitle = ivTitle;
    this.llListMenu = llListMenu;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.llTopHeader = llTopHeader;
    this.llcMainContainerList = llcMainContainerList;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.plusTenPerContainer = plusTenPerContainer;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewSearchContainer = recycleViewSearchContainer;
    this.recycleViewVerticalContainer = recycleViewVerticalContainer;
    this.rlMainListSearch = rlMainListSearch;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.rlSubContainer = rlSubContainer;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.svMainSearchViewList = svMainSearchViewList;
    this.tvBtnClippedCoupon = tvBtnClippedCoupon;
    this.tvBtnList = tvBtnList;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
    this.tvTotalItems = tvTotalItems;
    this.vFourFooterContainer = vFourFooterContainer;
    this.viewBottom = viewBottom;
  }

  /**
   * Abstract, so the concrete binding decides how the text reaches the views; getProgressText only
   * reads mProgressText back.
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

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component; root supplies layout params and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding for its root view,
    // typed by the generic argument.
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Overload for callers that supply their own component; it also passes no parent and false for
    // attachToRoot.
    return ViewDataBinding.<BottomSheetShoppingListLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_list_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from bottom_sheet_shopping_list_layout, using
   * the default component.
   */
  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the result is cast to this
    // abstract type.
    return (BottomSheetShoppingListLayoutBinding)bind(component, view, R.layout.bottom_sheet_shopping_list_layout);
  }
}

/*
 * Declares the shopping list screen's views and three bindable variables, and offers static
 * inflate and bind entry points. Five of the views are nested bindings for included layouts. The
 * constructor stores every reference as given. Setters for progressText, loaderOn and onClick are
 * abstract, and the getters only return the value last stored. All inflate and bind overloads end
 * on R.layout.fragment_shopping_list.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_shopping_list, the classic shopping list with its tabs, filter, alert, footer and error views.
 */
public abstract class FragmentShoppingListBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view. Its own views and variables are
   * reached through it.
   */
  @NonNull
  public final LayoutShoppingListErrorBinding errorShoppingList;

  @NonNull
  public final LayoutShoppingListFiltersBinding filterShoppingList;

  @NonNull
  public final FrameLayout flShoppingList;

  @NonNull
  public final LayoutShoppingListFooterBinding footerShoppingList;

  @NonNull
  public final FrameLayout frameShoppingListAlert;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final LayoutPlusTenPerCheckoutBinding plusTenContainer;

  @NonNull
  public final RelativeLayout rlShoppingListStoreHeader;

  @NonNull
  public final RecyclerView rvShoppingList;

  @NonNull
  public final LayoutShoppingListAlertBinding shoppingListAlertContainer;

  @NonNull
  public final TabLayout tlShoppingList;

  @NonNull
  public final AppCompatTextView tvFragmentShoppingStore;

  /**
   * Starts null, and only the subclass setter writes it.
   */
  @Bindable
  protected String mProgressText;

  /**
   * A Boolean, so null is a third state beside true and false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches. The twelve view arguments are stored in the order listed.
   */
  protected FragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutShoppingListErrorBinding errorShoppingList,
      LayoutShoppingListFiltersBinding filterShoppingList,
      FrameLayout flShoppingList,
      LayoutShoppingListFooterBinding footerShoppingList,
      FrameLayout frameShoppingListAlert,
      LinearLayout llPlusTenCheckout,
      LayoutPlusTenPerCheckoutBinding plusTenContainer,
      RelativeLayout rlShoppingListStoreHeader,
      RecyclerView rvShoppingList,
      LayoutShoppingListAlertBinding shoppingListAlertContainer,
      TabLayout tlShoppingList,
      AppCompatTextView tvFragmentShoppingStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorShoppingList = errorShoppingList;
    this.filterShoppingList = filterShoppingList;
    this.flShoppingList = flShoppingList;
    this.footerShoppingList = footerShoppingList;
    this.frameShoppingListAlert = frameShoppingListAlert;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.plusTenContainer = plusTenContainer;
    this.rlShoppingListStoreHeader = rlShoppingListStoreHeader;
    this.rvShoppingList = rvShoppingList;
    this.shoppingListAlertContainer = shoppingListAlertContainer;
    this.tlShoppingList = tlShoppingList;
    this.tvFragmentShoppingStore = tvFragmentShoppingStore;
  }

  /**
   * The subclass implements this. getProgressText below returns only what that implementation last
   * stored in mProgressText.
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
   * Follows the same pattern: the listener the subclass stores is what getOnClick reads back.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentShoppingListBinding>inflateInternal(inflater, R.layout.fragment_shopping_list, null, false, component);
  }

  public static FragmentShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_shopping_list layout, and the result is cast
    // to this class.
    return (FragmentShoppingListBinding)bind(component, view, R.layout.fragment_shopping_list);
  }
}

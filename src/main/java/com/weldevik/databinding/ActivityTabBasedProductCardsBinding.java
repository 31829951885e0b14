/*
 * Declares the typed handle for the activity_tab_based_product_cards layout. It holds three
 * included sub-bindings as final fields and two bindable variables, a loader flag and a click
 * listener, whose setters a subclass supplies. The static inflate and bind methods pass the layout
 * id to ViewDataBinding and cast the returned binding to this type.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for activity_tab_based_product_cards; its fields are the views with ids in that layout.
 */
public abstract class ActivityTabBasedProductCardsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped layout. The include is held as its own binding, so
   * its views and variables are reached through this object.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final FragmentTabCardListBinding viewTabCardList;

  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected ActivityTabBasedProductCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressDialogBinding progressBarContainer,
      FragmentTabCardListBinding viewTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.progressBarContainer = progressBarContainer;
    this.viewTabCardList = viewTabCardList;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. The getter below only
   * reads the stored field.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters installed through DataBindingUtil
    // apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the view is not attached. The caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBasedProductCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBasedProductCardsBinding>inflateInternal(inflater, R.layout.activity_tab_based_product_cards, null, false, component);
  }

  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBasedProductCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, and the result is cast to this type.
    return (ActivityTabBasedProductCardsBinding)bind(component, view, R.layout.activity_tab_based_product_cards);
  }
}

/*
 * Declares the typed handles of fragment_product_card_list: an included error layout, an included
 * progress layout and a RecyclerView, plus one bindable Boolean, mLoaderOn. The protected
 * constructor stores the handles. The abstract setLoaderOn leaves storing and passing on the flag
 * to the subclass, while getLoaderOn just reads the field. The static inflate and bind helpers
 * resolve to the same layout resource and supply the default DataBindingComponent when none is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

/**
 * Binding for a product or coupon card list: the cards, the nothing found view and the loader.
 */
public abstract class FragmentProductCardListBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding llNothingFoundLayout;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvProductCardList;

  /**
   * Starts as null until setLoaderOn runs, so getLoaderOn callers must handle null as well as true
   * and false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  protected FragmentProductCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalBasicErrorLayoutBinding llNothingFoundLayout, GlobalProgressDialogBinding progressBarContainer, RecyclerView rvProductCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNothingFoundLayout = llNothingFoundLayout;
    this.progressBarContainer = progressBarContainer;
    this.rvProductCardList = rvProductCardList;
  }

  /**
   * Implementations store the value in mLoaderOn and schedule a rebind so it reaches the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentProductCardListBinding>inflateInternal(inflater, R.layout.fragment_product_card_list, null, false, component);
  }

  public static FragmentProductCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductCardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductCardListBinding)bind(component, view, R.layout.fragment_product_card_list);
  }
}

/*
 * Gives typed access to the store map layout: its header container and the binding of the included
 * web view layout. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.store_map_view, and the short forms supply the default component from DataBindingUtil.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for store_map_view; its fields are the views with ids in that layout.
 */
public abstract class StoreMapViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreMapHeadContainer;

  /**
   * Holds the child binding of the included layout, not a view, so the included views are reached
   * through it.
   */
  @NonNull
  public final WebViewLayoutBinding webViewContainer;

  protected StoreMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStoreMapHeadContainer,
      WebViewLayoutBinding webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreMapHeadContainer = llStoreMapHeadContainer;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<StoreMapViewBinding>inflateInternal(inflater, R.layout.store_map_view, root, attachToRoot, component);
  }

  @NonNull
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the new view gets no parent layout parameters and is left detached.
    return ViewDataBinding.<StoreMapViewBinding>inflateInternal(inflater, R.layout.store_map_view, null, false, component);
  }

  public static StoreMapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a store_map_view layout.
    return (StoreMapViewBinding)bind(component, view, R.layout.store_map_view);
  }
}

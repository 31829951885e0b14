/*
 * Declares a store selector binding that exposes two included layouts, a local search view and a
 * vertical list, and offers static inflate and bind entry points. It has no bindable variables.
 * The subclass fills both fields once through the constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the fragment_store_selector layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentStoreSelectorBinding extends ViewDataBinding {
  /**
   * This is the binding of the included search layout, not a plain view. Its views are reached
   * through it.
   */
  @NonNull
  public final com.weldevik.databinding.LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalInclude;

  /**
   * _localFieldCount goes to ViewDataBinding, and both include bindings are stored as given.
   */
  protected FragmentStoreSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.LocalSearchViewBinding localSearchViewInclude,
      com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localSearchViewInclude = localSearchViewInclude;
    this.recycleViewVerticalInclude = recycleViewVerticalInclude;
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or at the null-parent variant, and both name
    // R.layout.fragment_store_selector.
    return ViewDataBinding.<FragmentStoreSelectorBinding>inflateInternal(inflater, R.layout.fragment_store_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so parent layout params are not applied.
    return ViewDataBinding.<FragmentStoreSelectorBinding>inflateInternal(inflater, R.layout.fragment_store_selector, null, false, component);
  }

  @NonNull
  public static FragmentStoreSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_store_selector layout for the cast to hold.
    return (FragmentStoreSelectorBinding)bind(component, view, R.layout.fragment_store_selector);
  }
}

/*
 * Gives the product badges layout a typed binding class that has no view fields or variables of
 * its own. The protected constructor only passes the component, the root and the observed field
 * count on to ViewDataBinding. The static inflate and bind helpers all resolve to
 * fragment_product_badges. The overloads that take no component fill in DataBindingUtil's default
 * one.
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
 * Binding for fragment_product_badges, the product details tab listing the product's badges.
 */
public abstract class FragmentProductBadgesBinding extends ViewDataBinding {
  protected FragmentProductBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding chosen for this layout resource, typed through the generic
    // argument.
    return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached anywhere.
    return ViewDataBinding.<FragmentProductBadgesBinding>inflateInternal(inflater, R.layout.fragment_product_badges, null, false, component);
  }

  public static FragmentProductBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_product_badges layout for the cast to hold.
    return (FragmentProductBadgesBinding)bind(component, view, R.layout.fragment_product_badges);
  }
}

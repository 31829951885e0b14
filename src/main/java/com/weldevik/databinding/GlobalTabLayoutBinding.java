/*
 * Gives typed access to the single TabLayout in global_tab_layout and offers static factories that
 * inflate that layout or attach to an existing root. Factories without a component fetch
 * DataBindingUtil's default component and forward to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding. The class declares no variables, so tabs are added
 * through the globalTabs field.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;

/**
 * Binding for the global_tab_layout layout; fields are the views with ids in that layout.
 */
public abstract class GlobalTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout globalTabs;

  /**
   * The tab view arrives already located and is stored as the only view field.
   */
  protected GlobalTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout globalTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalTabs = globalTabs;
  }

  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; with attachToRoot true the inflated tabs are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The global_tab_layout id selects the layout ViewDataBinding inflates.
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<GlobalTabLayoutBinding>inflateInternal(inflater, R.layout.global_tab_layout, null, false, component);
  }

  public static GlobalTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a global_tab_layout, and the result of bind is cast to this
    // type.
    return (GlobalTabLayoutBinding)bind(component, view, R.layout.global_tab_layout);
  }
}

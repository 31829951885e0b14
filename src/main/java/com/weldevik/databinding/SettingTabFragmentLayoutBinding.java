/*
 * Abstract binding for setting_tab_fragment_layout that exposes a FrameLayout container and a
 * material TabLayout. Instances come either from the inflate overloads, which inflate
 * R.layout.setting_tab_fragment_layout through inflateInternal, or from bind on an existing root.
 * The overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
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
 * Binding for the setting_tab_fragment_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class SettingTabFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout settingTabFragmentContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout settingTabFragmentTabs;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The implementation passes 0
   * because it observes nothing.
   */
  protected SettingTabFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout settingTabFragmentContainer,
      com.google.android.material.tabs.TabLayout settingTabFragmentTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTabFragmentContainer = settingTabFragmentContainer;
    this.settingTabFragmentTabs = settingTabFragmentTabs;
  }

  @NonNull
  public static SettingTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached tree and must attach the
    // root view itself.
    return ViewDataBinding.<SettingTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.setting_tab_fragment_layout, null, false, component);
  }

  @NonNull
  public static SettingTabFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingTabFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the cast holds only when view is the root
    // of setting_tab_fragment_layout.
    return (SettingTabFragmentLayoutBinding)bind(component, view, R.layout.setting_tab_fragment_layout);
  }
}

/*
 * Gives typed, final fields for the icon, inner container and name text of a dashboard menu item,
 * filled once by the protected constructor. The static inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each with the
 * layout_dashboard_menu_item id. The overloads without a component argument take DataBindingUtil's
 * default and forward to the deprecated ones that accept it.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for layout_dashboard_menu_item; its fields are the views with ids in that layout.
 */
public abstract class LayoutDashboardMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDashboardMenuItemIcon;

  /**
   * This is an inner container, not the root: the Impl subclass reads it from slot 1, while the
   * root sits in slot 0.
   */
  @NonNull
  public final LinearLayout llDashboardMenuItem;

  @NonNull
  public final AppCompatTextView tvDashboardMenuItemName;

  /**
   * The parameter order is icon, container, name, and the subclass must pass its views in that
   * order.
   */
  protected LayoutDashboardMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDashboardMenuItemIcon,
      LinearLayout llDashboardMenuItem,
      AppCompatTextView tvDashboardMenuItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDashboardMenuItemIcon = ivDashboardMenuItemIcon;
    this.llDashboardMenuItem = llDashboardMenuItem;
    this.tvDashboardMenuItemName = tvDashboardMenuItemName;
  }

  @NonNull
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding registered for this layout id and returns it typed as this
    // class.
    return ViewDataBinding.<LayoutDashboardMenuItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the root.
    return ViewDataBinding.<LayoutDashboardMenuItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_menu_item, null, false, component);
  }

  public static LayoutDashboardMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDashboardMenuItemBinding)bind(component, view, R.layout.layout_dashboard_menu_item);
  }
}

/*
 * Declares typed handles for the side-menu item's icon, name, count, divider and inner row, plus
 * static factories that inflate layout_side_menu_item or attach a binding to a view already
 * inflated from it. There are no bindable properties, so the binding only holds these looked-up
 * views. Inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and all of them resolve through ViewDataBinding with this
 * layout id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the layout_side_menu_item layout; fields are the views with ids in that layout.
 */
public abstract class LayoutSideMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSideMenuItemIcon;

  /**
   * Not the root: the subclass keeps the root LinearLayout separately and takes this row from slot
   * 1.
   */
  @NonNull
  public final RelativeLayout rlSideMenuItem;

  @NonNull
  public final AppCompatTextView tvSideMenuItemCount;

  @NonNull
  public final AppCompatTextView tvSideMenuItemName;

  /**
   * Typed as plain View, so whatever view class the layout uses for the divider fits.
   */
  @NonNull
  public final View viewSideMenuItemDivider;

  /**
   * The subclass must pass the views in exactly this order. Mixing up the count and name views,
   * both AppCompatTextView, would still compile.
   */
  protected LayoutSideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivSideMenuItemIcon, RelativeLayout rlSideMenuItem, AppCompatTextView tvSideMenuItemCount, AppCompatTextView tvSideMenuItemName, View viewSideMenuItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSideMenuItemIcon = ivSideMenuItemIcon;
    this.rlSideMenuItem = rlSideMenuItem;
    this.tvSideMenuItemCount = tvSideMenuItemCount;
    this.tvSideMenuItemName = tvSideMenuItemName;
    this.viewSideMenuItemDivider = viewSideMenuItemDivider;
  }

  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the item is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the item unattached and without container layout parameters.
    return ViewDataBinding.<LayoutSideMenuItemBinding>inflateInternal(inflater, R.layout.layout_side_menu_item, null, false, component);
  }

  public static LayoutSideMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSideMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_side_menu_item; the cast narrows the library's
    // result to this type.
    return (LayoutSideMenuItemBinding)bind(component, view, R.layout.layout_side_menu_item);
  }
}

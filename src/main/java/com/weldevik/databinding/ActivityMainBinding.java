/*
 * Describes the main screen binding: a drawer, a navigation view and list, a background image, a
 * header box, four included layouts and one bindable click listener. setOnClick is abstract, so
 * the generated subclass chooses which parts receive the listener; getOnClick returns the stored
 * one. Each inflate overload without a component forwards, with the default component, to an
 * overload that inflates R.layout.activity_main. bind maps an existing view the same way.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.weldevik.R;

/**
 * Binding for the activity_main layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Includes are typed as their own bindings, so their views and variables are reached through
   * these fields.
   */
  @NonNull
  public final AppBarMainBinding appBarMainInclude;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final AppCompatImageView ivMainNavigationBg;

  @NonNull
  public final NewLayoutNavigationHeaderBinding llNavHeader;

  @NonNull
  public final LinearLayout llNavHeaderBox;

  @NonNull
  public final LayoutNavigationFooterBinding llNavigationFooter;

  /**
   * Held alongside llNavHeader; each header include has its own binding type.
   */
  @NonNull
  public final LayoutNavigationHeaderBinding llOldNavHeaderMenu;

  @NonNull
  public final NavigationView nvMain;

  @NonNull
  public final RecyclerView rvMainNavigation;

  /**
   * Null until set; the subclass hands it to the included layouts on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the value is passed
   * straight through.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarMainBinding appBarMainInclude, DrawerLayout dlMain, AppCompatImageView ivMainNavigationBg, NewLayoutNavigationHeaderBinding llNavHeader, LinearLayout llNavHeaderBox, LayoutNavigationFooterBinding llNavigationFooter, LayoutNavigationHeaderBinding llOldNavHeaderMenu, NavigationView nvMain, RecyclerView rvMainNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMainInclude = appBarMainInclude;
    this.dlMain = dlMain;
    this.ivMainNavigationBg = ivMainNavigationBg;
    this.llNavHeader = llNavHeader;
    this.llNavHeaderBox = llNavHeaderBox;
    this.llNavigationFooter = llNavigationFooter;
    this.llOldNavHeaderMenu = llOldNavHeaderMenu;
    this.nvMain = nvMain;
    this.rvMainNavigation = rvMainNavigation;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the listener last set, even while the rebind that spreads it is still pending.
    return mOnClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from activity_main and casts it to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

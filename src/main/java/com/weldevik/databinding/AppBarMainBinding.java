/*
 * Declares the typed handle for the app_bar_main layout. It holds three plain views (a bottom
 * navigation bar and two frames) and three included bindings (a progress dialog and two toolbars)
 * as final fields. It also has one bindable click listener, whose setter a subclass supplies. The
 * static inflate and bind methods hand the layout id to ViewDataBinding and cast the returned
 * binding to this type.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldevik.R;

/**
 * Binding for the app_bar_main layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped layout and never replaced.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout bottomSheetParent;

  @NonNull
  public final FrameLayout flAppBarMain;

  @NonNull
  public final GlobalProgressDialogBinding progressAppBarMain;

  /**
   * Held alongside vFourToolbarAppBarMain. Both are created and bound, and the subclass passes
   * them the same listener.
   */
  @NonNull
  public final MainToolbarLayoutBinding toolbarAppBarMain;

  @NonNull
  public final VFourMainToolbarLayoutBinding vFourToolbarAppBarMain;

  /**
   * Last listener passed to setOnClick, null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNavigation, FrameLayout bottomSheetParent, FrameLayout flAppBarMain, GlobalProgressDialogBinding progressAppBarMain, MainToolbarLayoutBinding toolbarAppBarMain, VFourMainToolbarLayoutBinding vFourToolbarAppBarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetParent = bottomSheetParent;
    this.flAppBarMain = flAppBarMain;
    this.progressAppBarMain = progressAppBarMain;
    this.toolbarAppBarMain = toolbarAppBarMain;
    this.vFourToolbarAppBarMain = vFourToolbarAppBarMain;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind that passes it to both
   * toolbars.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters installed through DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is left
    // unattached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the view is cast to this type.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}

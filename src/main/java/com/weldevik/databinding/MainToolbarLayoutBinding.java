/*
 * Gives typed references to every view of R.layout.main_toolbar_layout and holds one click
 * listener that can be bound to them. A concrete subclass finds the views and passes them in order
 * to the protected constructor, and the references never change after that. The static inflate and
 * bind factories create that subclass or attach it through ViewDataBinding. The listener is kept
 * in mOnClick and read back with getOnClick, but the abstract setOnClick leaves it to the subclass
 * which views receive it and when they are refreshed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldevik.R;
import com.weldevik.ui.WeldevikSuggestionsView;

/**
 * Binding for the main_toolbar_layout layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class MainToolbarLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so callers can use these references without null
   * checks once the binding exists.
   */
  @NonNull
  public final AppCompatImageView ivMainToolbarMainMenu;

  @NonNull
  public final AppCompatImageView ivMainToolbarMenu1;

  @NonNull
  public final AppCompatImageView ivMainToolbarMenu2;

  @NonNull
  public final AppCompatImageView ivMainToolbarRecipeFavMenu;

  @NonNull
  public final AppCompatImageView ivMainToolbarRecipeFilterMenu;

  @NonNull
  public final ShapeableImageView ivMainToolbarScan;

  @NonNull
  public final AppCompatImageView ivMainToolbarTitle;

  @NonNull
  public final LinearLayout llBackScreen;

  @NonNull
  public final LinearLayoutCompat llMainToolbarEnd;

  /**
   * Despite the ll prefix this is a FrameLayout, so the declared type, not the name, decides which
   * methods callers can use on it.
   */
  @NonNull
  public final FrameLayout llMainToolbarStart;

  @NonNull
  public final LinearLayoutCompat llV4HomeToggleContainer;

  @NonNull
  public final ProgressBar pbSvMainToolbar;

  @NonNull
  public final RelativeLayout rlMainToolbarMenu2;

  @NonNull
  public final RelativeLayout rlMainToolbarRecipeFilterMenu;

  @NonNull
  public final RelativeLayout rlMainToolbarSearch;

  @NonNull
  public final WeldevikSuggestionsView svMainSearchViewToolbar;

  @NonNull
  public final SwitchMaterial swInStoreSwitch;

  /**
   * The Toolbar is the layout's root view, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView tvMainToolbarMenu2;

  @NonNull
  public final AppCompatTextView tvMainToolbarTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores each argument as given, with no checks. The subclass passes the views by position, so
   * the parameter order must match its casts exactly; several neighbouring parameters share a
   * type, such as the five AppCompatImageView ones, so a swap would still compile and would
   * silently mix up icons.
   */
  protected MainToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivMainToolbarMainMenu, AppCompatImageView ivMainToolbarMenu1, AppCompatImageView ivMainToolbarMenu2, AppCompatImageView ivMainToolbarRecipeFavMenu, AppCompatImageView ivMainToolbarRecipeFilterMenu, ShapeableImageView ivMainToolbarScan, AppCompatImageView ivMainToolbarTitle, LinearLayout llBackScreen, LinearLayoutCompat llMainToolbarEnd, FrameLayout llMainToolbarStart, LinearLayoutCompat llV4HomeToggleContainer, ProgressBar pbSvMainToolbar, RelativeLayout rlMainToolbarMenu2, RelativeLayout rlMainToolbarRecipeFilterMenu, RelativeLayout rlMainToolbarSearch, WeldevikSuggestionsView svMainSearchViewToolbar, SwitchMaterial swInStoreSwitch, Toolbar tbMain, AppCompatTextView tvMainToolbarMenu2, AppCompatTextView tvMainToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainToolbarMainMenu = ivMainToolbarMainMenu;
    this.ivMainToolbarMenu1 = ivMainToolbarMenu1;
    this.ivMainToolbarMenu2 = ivMainToolbarMenu2;
    this.ivMainToolbarRecipeFavMenu = ivMainToolbarRecipeFavMenu;
    this.ivMainToolbarRecipeFilterMenu = ivMainToolbarRecipeFilterMenu;
    this.ivMainToolbarScan = ivMainToolbarScan;
    this.ivMainToolbarTitle = ivMainToolbarTitle;
    this.llBackScreen = llBackScreen;
    this.llMainToolbarEnd = llMainToolbarEnd;
    this.llMainToolbarStart = llMainToolbarStart;
    this.llV4HomeToggleContainer = llV4HomeToggleContainer;
    this.pbSvMainToolbar = pbSvMainToolbar;
    this.rlMainToolbarMenu2 = rlMainToolbarMenu2;
    this.rlMainToolbarRecipeFilterMenu = rlMainToolbarRecipeFilterMenu;
    this.rlMainToolbarSearch = rlMainToolbarSearch;
    this.svMainSearchViewToolbar = svMainSearchViewToolbar;
    this.swInStoreSwitch = swInStoreSwitch;
    this.tbMain = tbMain;
    this.tvMainToolbarMenu2 = tvMainToolbarMenu2;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  /**
   * Abstract, so the subclass both stores the listener and schedules the views that use it to be
   * rebound.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true the inflated toolbar is
   * added to root; otherwise root only supplies its layout parameters.
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.main_toolbar_layout through ViewDataBinding.inflateInternal, which returns
   * the binding tied to that layout; component may be null.
   */
  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument form, which passes a null parent and false, so the result has no
   * parent and no parent layout parameters.
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view using the default component; the view is
   * expected to be the root of main_toolbar_layout.
   */
  public static MainToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.main_toolbar_layout.
    return (MainToolbarLayoutBinding)bind(component, view, R.layout.main_toolbar_layout);
  }
}

/*
 * Holds the header's icons, text views and containers from R.layout.new_layout_navigation_header,
 * plus one bindable click listener, and provides the factories that inflate that layout or attach
 * to an existing view. A concrete subclass supplies every view through the protected constructor,
 * and the references never change afterwards. The listener is stored in mOnClick and read back
 * with getOnClick; the abstract setOnClick is the only way this type offers to change it.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the new_layout_navigation_header layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class NewLayoutNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so callers can use these references without null
   * checks once the binding exists.
   */
  @NonNull
  public final AppCompatImageView ivMainInboxTempMenu;

  @NonNull
  public final AppCompatImageView ivMainNavShoppingListMenu;

  @NonNull
  public final AppCompatImageView ivNewNavigationHeaderScan;

  @NonNull
  public final LinearLayout llHeaderMenuAction;

  @NonNull
  public final LinearLayout llNavigationLoyalty;

  /**
   * Typed as a RelativeLayout, unlike the icon fields around it, so it offers container methods
   * rather than image methods.
   */
  @NonNull
  public final RelativeLayout rlMainNavInboxMenu;

  @NonNull
  public final AppCompatTextView tvMainInboxTempMenu;

  @NonNull
  public final AppCompatTextView tvNavigationHeaderStore;

  @NonNull
  public final AppCompatTextView tvNewNavigationLoyaltyLink;

  @NonNull
  public final AppCompatTextView tvNewNavigationSearch;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Stores each view as given, with no checks. The views arrive by position, and neighbouring
   * parameters of the same type, such as the three image views or the four text views, would
   * compile even if swapped.
   */
  protected NewLayoutNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivMainInboxTempMenu, AppCompatImageView ivMainNavShoppingListMenu, AppCompatImageView ivNewNavigationHeaderScan, LinearLayout llHeaderMenuAction, LinearLayout llNavigationLoyalty, RelativeLayout rlMainNavInboxMenu, AppCompatTextView tvMainInboxTempMenu, AppCompatTextView tvNavigationHeaderStore, AppCompatTextView tvNewNavigationLoyaltyLink, AppCompatTextView tvNewNavigationSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainInboxTempMenu = ivMainInboxTempMenu;
    this.ivMainNavShoppingListMenu = ivMainNavShoppingListMenu;
    this.ivNewNavigationHeaderScan = ivNewNavigationHeaderScan;
    this.llHeaderMenuAction = llHeaderMenuAction;
    this.llNavigationLoyalty = llNavigationLoyalty;
    this.rlMainNavInboxMenu = rlMainNavInboxMenu;
    this.tvMainInboxTempMenu = tvMainInboxTempMenu;
    this.tvNavigationHeaderStore = tvNavigationHeaderStore;
    this.tvNewNavigationLoyaltyLink = tvNewNavigationLoyaltyLink;
    this.tvNewNavigationSearch = tvNewNavigationSearch;
  }

  /**
   * Abstract, so the concrete binding decides which of these views receive the listener and how
   * they are refreshed.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. If attachToRoot is true the header is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_layout_navigation_header through ViewDataBinding.inflateInternal;
    // component may be null.
    return ViewDataBinding.<NewLayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.new_layout_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated header has no parent.
    return ViewDataBinding.<NewLayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.new_layout_navigation_header, null, false, component);
  }

  public static NewLayoutNavigationHeaderBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is expected to be the root of
    // new_layout_navigation_header, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLayoutNavigationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout.
    return (NewLayoutNavigationHeaderBinding)bind(component, view, R.layout.new_layout_navigation_header);
  }
}

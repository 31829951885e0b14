/*
 * Holds the views of the navigation footer layout and the click listener it binds. A concrete
 * subclass fills the final view fields through the protected constructor and implements
 * setOnClick, while getOnClick reads the stored listener back. The static inflate overloads create
 * layout_navigation_footer, optionally attached to a parent. bind wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the layout_navigation_footer layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class LayoutNavigationFooterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoginLogout;

  /**
   * Binding of the included plus-ten checkout layout, so that layout's views are reached through
   * this nested binding rather than as fields here.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  @NonNull
  public final LinearLayout llNavFooter;

  @NonNull
  public final LinearLayout llPlusTenCheckoutSideMenu;

  @NonNull
  public final LinearLayout llSignInBtn;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final View viewSideMenuItemDivider;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The local field count goes to ViewDataBinding unchanged. The view fields are final and
   * assigned only here, so a subclass must pass every view at construction.
   */
  protected LayoutNavigationFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLoginLogout, LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude, LinearLayout llNavFooter, LinearLayout llPlusTenCheckoutSideMenu, LinearLayout llSignInBtn, AppCompatTextView tvContactUs, AppCompatTextView tvFeedback, AppCompatTextView tvHelp, AppCompatTextView tvLogout, View viewSideMenuItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginLogout = ivLoginLogout;
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.llNavFooter = llNavFooter;
    this.llPlusTenCheckoutSideMenu = llPlusTenCheckoutSideMenu;
    this.llSignInBtn = llSignInBtn;
    this.tvContactUs = tvContactUs;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.viewSideMenuItemDivider = viewSideMenuItemDivider;
  }

  /**
   * Each subclass decides how a new listener is stored and when the footer's views receive it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<LayoutNavigationFooterBinding>inflateInternal(inflater, R.layout.layout_navigation_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<LayoutNavigationFooterBinding>inflateInternal(inflater, R.layout.layout_navigation_footer, null, false, component);
  }

  public static LayoutNavigationFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_navigation_footer, because the layout id
    // decides which binding class ViewDataBinding creates.
    return (LayoutNavigationFooterBinding)bind(component, view, R.layout.layout_navigation_footer);
  }
}

/*
 * Declares the binding type for the shopping list alert card: the card, its message text, three
 * action containers and a divider view. All are final fields set once by the protected
 * constructor. Static inflate overloads build layout_shopping_list_alert, optionally attached to a
 * parent, and bind wraps an existing view. Overloads without a component fill in DataBindingUtil's
 * default component, and a subclass supplies the views through the constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for layout_shopping_list_alert, the configurable notice card above the shopping list.
 */
public abstract class LayoutShoppingListAlertBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardShoppingListAlert;

  /**
   * Action container for the don't-show choice, exposed so callers can attach a listener.
   */
  @NonNull
  public final LinearLayout llShoppingListAlertDontShow;

  @NonNull
  public final LinearLayout llShoppingListAlertOk;

  @NonNull
  public final LinearLayout llShoppingListAlertShopOnline;

  @NonNull
  public final AppCompatTextView txtShoppingListAlert;

  @NonNull
  public final View verticalLineShopOnline;

  protected LayoutShoppingListAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardShoppingListAlert,
      LinearLayout llShoppingListAlertDontShow,
      LinearLayout llShoppingListAlertOk,
      LinearLayout llShoppingListAlertShopOnline,
      AppCompatTextView txtShoppingListAlert,
      View verticalLineShopOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShoppingListAlert = cardShoppingListAlert;
    this.llShoppingListAlertDontShow = llShoppingListAlertDontShow;
    this.llShoppingListAlertOk = llShoppingListAlertOk;
    this.llShoppingListAlertShopOnline = llShoppingListAlertShopOnline;
    this.txtShoppingListAlert = txtShoppingListAlert;
    this.verticalLineShopOnline = verticalLineShopOnline;
  }

  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root view is added to the given parent during inflation.
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no container layout parameters.
    return ViewDataBinding.<LayoutShoppingListAlertBinding>inflateInternal(inflater, R.layout.layout_shopping_list_alert, null, false, component);
  }

  public static LayoutShoppingListAlertBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_shopping_list_alert.
    return (LayoutShoppingListAlertBinding)bind(component, view, R.layout.layout_shopping_list_alert);
  }
}

/*
 * Declares the binding type for a shopping club row: the root RelativeLayout and text views for
 * balance, date and status. All are final fields set once by the protected constructor. Static
 * inflate overloads build layout_shopping_club_item_adapter, optionally attached to a parent, and
 * bind wraps an existing view. The overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for one shopping club transaction row.
 */
public abstract class LayoutShoppingClubItemAdapterBinding extends ViewDataBinding {
  /**
   * Root of the row, filled from slot 0 by the implementation.
   */
  @NonNull
  public final RelativeLayout rlShoppingClubMainLayout;

  @NonNull
  public final AppCompatTextView tvShoppingClubBalance;

  @NonNull
  public final AppCompatTextView tvShoppingClubDate;

  @NonNull
  public final AppCompatTextView tvShoppingClubStatus;

  /**
   * Text views are taken in the order balance, date, status; the implementation reorders its id
   * slots to fit this.
   */
  protected LayoutShoppingClubItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlShoppingClubMainLayout, AppCompatTextView tvShoppingClubBalance, AppCompatTextView tvShoppingClubDate, AppCompatTextView tvShoppingClubStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlShoppingClubMainLayout = rlShoppingClubMainLayout;
    this.tvShoppingClubBalance = tvShoppingClubBalance;
    this.tvShoppingClubDate = tvShoppingClubDate;
    this.tvShoppingClubStatus = tvShoppingClubStatus;
  }

  @NonNull
  public static LayoutShoppingClubItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingClubItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the row's RelativeLayout, whether or not it was attached.
    return ViewDataBinding.<LayoutShoppingClubItemAdapterBinding>inflateInternal(inflater, R.layout.layout_shopping_club_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShoppingClubItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingClubItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row gets no container layout parameters.
    return ViewDataBinding.<LayoutShoppingClubItemAdapterBinding>inflateInternal(inflater, R.layout.layout_shopping_club_item_adapter, null, false, component);
  }

  public static LayoutShoppingClubItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingClubItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_shopping_club_item_adapter.
    return (LayoutShoppingClubItemAdapterBinding)bind(component, view, R.layout.layout_shopping_club_item_adapter);
  }
}

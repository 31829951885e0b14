/*
 * Declares the three text views of one points balance list item: earned value, expiry date and
 * points value. Each inflate or bind overload goes to the data binding library with the item's
 * layout id. DataBindingUtil's default component is filled in wherever the caller gives none.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class PointsBalanceItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvEarnedValue;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvPointsValue;

  /**
   * Keeps the three view references as passed and hands the observed-field count straight to
   * ViewDataBinding.
   */
  protected PointsBalanceItemAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvEarnedValue, AppCompatTextView tvExpireDate,
      AppCompatTextView tvPointsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarnedValue = tvEarnedValue;
    this.tvExpireDate = tvExpireDate;
    this.tvPointsValue = tvPointsValue;
  }

  @NonNull
  public static PointsBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning. A parent with attachToRoot false
   * gives the item the parent's layout parameters without adding it.
   */
  @Deprecated
  @NonNull
  public static PointsBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.points_balance_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static PointsBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root gets no container layout parameters.
   */
  @Deprecated
  @NonNull
  public static PointsBalanceItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsBalanceItemAdapterBinding>inflateInternal(inflater, R.layout.points_balance_item_adapter, null, false, component);
  }

  public static PointsBalanceItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Turns an existing item view back into a binding. The cast relies on the library matching the
   * item layout id.
   */
  @Deprecated
  public static PointsBalanceItemAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PointsBalanceItemAdapterBinding)bind(component, view, R.layout.points_balance_item_adapter);
  }
}

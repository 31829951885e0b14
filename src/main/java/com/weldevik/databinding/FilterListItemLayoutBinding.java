/*
 * Exposes the name text and the switch of one filter row as final fields, and offers static
 * factories that inflate filter_list_item_layout or bind a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component and otherwise behave the
 * same. The concrete subclass supplies both views through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for filter_list_item_layout, one filter with its switch.
 */
public abstract class FilterListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView filterListItemName;

  @NonNull
  public final SwitchCompat filterListItemSwitch;

  /**
   * The views arrive in name order from the subclass; _localFieldCount is zero because the row
   * observes no fields.
   */
  protected FilterListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView filterListItemName,
      SwitchCompat filterListItemSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListItemName = filterListItemName;
    this.filterListItemSwitch = filterListItemSwitch;
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given but attachToRoot is false, the row gets root's layout params and stays
    // unattached, which suits list adapters that add the row themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterListItemLayoutBinding>inflateInternal(inflater, R.layout.filter_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row has no layout params until something adds it to a
    // container.
    return ViewDataBinding.<FilterListItemLayoutBinding>inflateInternal(inflater, R.layout.filter_list_item_layout, null, false, component);
  }

  public static FilterListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from filter_list_item_layout; that layout id selects
    // the binding class.
    return (FilterListItemLayoutBinding)bind(component, view, R.layout.filter_list_item_layout);
  }
}

/*
 * Exposes the close button, list and main container of the filter list dialog as final fields, and
 * offers static factories that either inflate filter_list_dialog_layout or attach to a view
 * already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, using the default binding component unless one is passed. The concrete subclass
 * fills the fields through the protected constructor, so callers only ever get instances from
 * these factories.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

/**
 * Binding for filter_list_dialog_layout, the dialog listing the search filters.
 */
public abstract class FilterListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView filterListDialogClose;

  @NonNull
  public final RecyclerView filterListDialogListView;

  @NonNull
  public final LinearLayout filterListDialogMain;

  /**
   * The subclass passes the views in this parameter order, which follows the field names and not
   * their place in the layout; _localFieldCount is how many observable fields the subclass tracks,
   * zero for this layout.
   */
  protected FilterListDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView filterListDialogClose,
      RecyclerView filterListDialogListView,
      LinearLayout filterListDialogMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListDialogClose = filterListDialogClose;
    this.filterListDialogListView = filterListDialogListView;
    this.filterListDialogMain = filterListDialogMain;
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater take layout params from root without
    // adding the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterListDialogLayoutBinding>inflateInternal(inflater, R.layout.filter_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the returned tree has no container layout params and
    // the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<FilterListDialogLayoutBinding>inflateInternal(inflater, R.layout.filter_list_dialog_layout, null, false, component);
  }

  public static FilterListDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterListDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filter_list_dialog_layout, because that layout
    // id decides which binding class bind creates.
    return (FilterListDialogLayoutBinding)bind(component, view, R.layout.filter_list_dialog_layout);
  }
}

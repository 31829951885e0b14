/*
 * Declares the abstract binding for expandable_list_view_layout, holding its ExpandableListView
 * and offering static inflate and bind helpers. Overloads without a component use
 * DataBindingUtil's default one and forward to the deprecated forms, which pass this layout's
 * resource id to ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the expandable_list_view_layout layout; fields are the views with ids in that layout.
 */
public abstract class ExpandableListViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * The subclass supplies the list view mapped from the layout; the field is final and set only
   * here.
   */
  protected ExpandableListViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as default on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ExpandableListViewLayoutBinding>inflateInternal(inflater, R.layout.expandable_list_view_layout, null, false, component);
  }

  public static ExpandableListViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableListViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ExpandableListViewLayoutBinding)bind(component, view, R.layout.expandable_list_view_layout);
  }
}

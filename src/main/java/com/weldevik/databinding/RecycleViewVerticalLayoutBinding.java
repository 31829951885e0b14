/*
 * Holds the single RecyclerView of recycle_view_vertical_layout and offers the static inflate and
 * bind entry points. Non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones, which inflate or bind R.layout.recycle_view_vertical_layout. The school picker
 * and search result bindings hold this type as a field for their included list.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.weldevik.R;

/**
 * Binding for the recycle_view_vertical_layout layout; fields are the views with ids in that layout.
 */
public abstract class RecycleViewVerticalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewVertical;

  /**
   * The concrete class passes its slot 0, the layout root, as recycleViewVertical.
   */
  protected RecycleViewVerticalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleViewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewVertical = recycleViewVertical;
  }

  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the list is added to root or root only supplies layout params.
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_vertical_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the list is returned with no parent.
    return ViewDataBinding.<RecycleViewVerticalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_vertical_layout, null, false, component);
  }

  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleViewVerticalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from recycle_view_vertical_layout.
    return (RecycleViewVerticalLayoutBinding)bind(component, view, R.layout.recycle_view_vertical_layout);
  }
}

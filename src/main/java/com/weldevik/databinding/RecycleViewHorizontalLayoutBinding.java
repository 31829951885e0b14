/*
 * Exposes the two RecyclerView fields of recycle_view_horizontal_layout and the static ways to
 * inflate or attach that layout as a binding. Overloads without a component fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.recycle_view_horizontal_layout.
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
 * Binding for the recycle_view_horizontal_layout layout; fields are the views with ids in that layout.
 */
public abstract class RecycleViewHorizontalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewHorizontal;

  @NonNull
  public final RecyclerView recycleViewVertical;

  /**
   * Both lists are required non-null. The concrete class passes the views mapBindings found for
   * each id.
   */
  protected RecycleViewHorizontalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleViewHorizontal, RecyclerView recycleViewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewHorizontal = recycleViewHorizontal;
    this.recycleViewVertical = recycleViewVertical;
  }

  @NonNull
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // for layout params.
    return ViewDataBinding.<RecycleViewHorizontalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_horizontal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycleViewHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is returned detached and without parent-derived
    // layout params.
    return ViewDataBinding.<RecycleViewHorizontalLayoutBinding>inflateInternal(inflater, R.layout.recycle_view_horizontal_layout, null, false, component);
  }

  public static RecycleViewHorizontalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleViewHorizontalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from recycle_view_horizontal_layout.
    return (RecycleViewHorizontalLayoutBinding)bind(component, view, R.layout.recycle_view_horizontal_layout);
  }
}

/*
 * Binding entry points for the piechart_view_layout layout, which exposes no views as fields, so
 * callers reach its contents through getRoot(). The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those inflate or bind
 * R.layout.piechart_view_layout via ViewDataBinding and cast to this type. The generated Impl
 * subclass calls the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for piechart_view_layout; its fields are the views with ids in that layout.
 */
public abstract class PiechartViewLayoutBinding extends ViewDataBinding {
  /**
   * Takes only the root and the local field count, because no child view has an id mapped to a
   * field.
   */
  protected PiechartViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PiechartViewLayoutBinding>inflateInternal(inflater, R.layout.piechart_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PiechartViewLayoutBinding>inflateInternal(inflater, R.layout.piechart_view_layout, null, false, component);
  }

  public static PiechartViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PiechartViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PiechartViewLayoutBinding)bind(component, view, R.layout.piechart_view_layout);
  }
}

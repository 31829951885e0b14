/*
 * Declares the binding type for the navigation header layout, which exposes no view fields, only
 * inflate and bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with layout_navigation_header, and bind wraps an already inflated view. The shorter overloads
 * fill in DataBindingUtil's default component.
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
 * Binding for the layout_navigation_header layout; fields are the views with ids in that layout.
 */
public abstract class LayoutNavigationHeaderBinding extends ViewDataBinding {
  /**
   * Takes no views, so subclasses pass only the component, the root and the local field count.
   */
  protected LayoutNavigationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is used for layout parameters, and it also receives the root when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates the layout detached, for callers that add the root
    // themselves.
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, null, false, component);
  }

  public static LayoutNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the given view. The cast holds only when the view came from
    // layout_navigation_header.
    return (LayoutNavigationHeaderBinding)bind(component, view, R.layout.layout_navigation_header);
  }
}

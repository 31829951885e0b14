/*
 * Gives typed access to the single FrameLayout of the notify_header_layout layout and offers the
 * usual ways to get that binding. Each inflate or bind overload without a component argument fills
 * in DataBindingUtil's default component and forwards to its deprecated twin. That twin inflates
 * or binds R.layout.notify_header_layout through ViewDataBinding and casts the result to this
 * type. The concrete subclass supplies the view through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the notify_header_layout layout; fields are the views with ids in that layout.
 */
public abstract class NotifyHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNotifyHeader;

  /**
   * The generated subclass calls this with the root view and the view it found for flNotifyHeader.
   * The local field count tells ViewDataBinding how many observable fields to track.
   */
  protected NotifyHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flNotifyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotifyHeader = flNotifyHeader;
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent still supplies layout parameters but
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotifyHeaderLayoutBinding>inflateInternal(inflater, R.layout.notify_header_layout, null, false, component);
  }

  public static NotifyHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyHeaderLayoutBinding)bind(component, view, R.layout.notify_header_layout);
  }
}

/*
 * Exposes the two included layouts of inbox_core_layout, a vertical RecyclerView layout and a
 * basic error layout, as their own binding objects rather than as plain views. Static factories
 * either inflate the layout or wrap a view already inflated from it, and each one without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload
 * taking one. Callers reach the included views through these nested bindings.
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
 * Binding for the inbox_core_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class InboxCoreLayoutBinding extends ViewDataBinding {
  /**
   * A binding of the included error layout, so its views are read through this object rather than
   * from this class.
   */
  @NonNull
  public final com.weldevik.databinding.GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  /**
   * A binding of the included vertical RecyclerView layout; its RecyclerView is reached through
   * this object.
   */
  @NonNull
  public final com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * The local field count passed to ViewDataBinding sizes its table of observed fields; the two
   * included bindings are stored as given.
   */
  protected InboxCoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  @NonNull
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding the default component keeps any app-wide DataBindingComponent set through
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true; a null root gives a detached
    // view.
    return ViewDataBinding.<InboxCoreLayoutBinding>inflateInternal(inflater, R.layout.inbox_core_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<InboxCoreLayoutBinding>inflateInternal(inflater, R.layout.inbox_core_layout, null, false, component);
  }

  @NonNull
  public static InboxCoreLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxCoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxCoreLayoutBinding)bind(component, view, R.layout.inbox_core_layout);
  }
}

/*
 * Exposes the receipt screen's two included layouts as nested bindings, one for an error layout
 * and one for a recycler-view layout, so their views are reached through those objects. The
 * inflate overloads create the binding from the layout, and bind wraps a view that is already
 * inflated. Overloads lacking a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for the receipts list screen: the list and the error view.
 */
public abstract class FragmentMyReceiptBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Both includes are stored once in final fields; no bindable variables or plain views are kept.
   */
  protected FragmentMyReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  @NonNull
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only if attachToRoot is true, and returns the
    // binding cast to this type.
    return ViewDataBinding.<FragmentMyReceiptBinding>inflateInternal(inflater, R.layout.fragment_my_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates detached, with a null parent and false, so the caller must add the root view.
    return ViewDataBinding.<FragmentMyReceiptBinding>inflateInternal(inflater, R.layout.fragment_my_receipt, null, false, component);
  }

  public static FragmentMyReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds against the layout id used by inflate, so the view must come from that layout.
    return (FragmentMyReceiptBinding)bind(component, view, R.layout.fragment_my_receipt);
  }
}

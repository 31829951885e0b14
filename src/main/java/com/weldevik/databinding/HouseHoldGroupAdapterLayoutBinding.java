/*
 * Gives typed access to the views of the house_hold_group_adapter_layout layout, a member
 * RecyclerView and a title text view. Its static factories either inflate that layout or wrap a
 * view already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, and that
 * overload passes the layout id to ViewDataBinding.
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
 * Binding for the house_hold_group_adapter_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class HouseHoldGroupAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHouseHoldMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHouseHoldGroupTitle;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observed
   * fields from it; the two views are stored exactly as passed in.
   */
  protected HouseHoldGroupAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvHouseHoldMember,
      androidx.appcompat.widget.AppCompatTextView tvHouseHoldGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHouseHoldMember = rvHouseHoldMember;
    this.tvHouseHoldGroupTitle = tvHouseHoldGroupTitle;
  }

  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding the default component keeps any app-wide DataBindingComponent set through
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; a null root yields a detached
    // view.
    return ViewDataBinding.<HouseHoldGroupAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_group_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseHoldGroupAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and a false attach flag, so the returned root has no parent and
    // no layout params taken from one.
    return ViewDataBinding.<HouseHoldGroupAdapterLayoutBinding>inflateInternal(inflater, R.layout.house_hold_group_adapter_layout, null, false, component);
  }

  @NonNull
  public static HouseHoldGroupAdapterLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HouseHoldGroupAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HouseHoldGroupAdapterLayoutBinding)bind(component, view, R.layout.house_hold_group_adapter_layout);
  }
}

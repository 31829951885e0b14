/*
 * Declares the abstract binding for directions_item_adapter_layout, which holds the layout's one
 * text view with an id and offers static inflate and bind helpers. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand this
 * layout's resource id to ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for directions_item_adapter_layout; its fields are the views with ids in that layout.
 */
public abstract class DirectionsItemAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDirectionsName;

  /**
   * The subclass passes the view mapped for tv_directions_name; the field is final and set only
   * here.
   */
  protected DirectionsItemAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDirectionsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDirectionsName = tvDirectionsName;
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the component set as default on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionsItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached, and the caller must add the binding's root
    // to a layout itself.
    return ViewDataBinding.<DirectionsItemAdapterLayoutBinding>inflateInternal(inflater, R.layout.directions_item_adapter_layout, null, false, component);
  }

  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectionsItemAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, then casts
    // the result to this type.
    return (DirectionsItemAdapterLayoutBinding)bind(component, view, R.layout.directions_item_adapter_layout);
  }
}

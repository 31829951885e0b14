/*
 * Declares the abstract binding for filter_by_attribute_layout, with two LinearLayout fields and
 * one AppCompatTextView. Its static inflate and bind helpers resolve DataBindingUtil's default
 * component and pass this layout's resource id to ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for filter_by_attribute_layout; its fields are the views with ids in that layout.
 */
public abstract class FilterByAttributeLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the subclass from the mapped layout views, as are the two fields below.
   */
  @NonNull
  public final LinearLayout llDeleteFilter;

  @NonNull
  public final LinearLayout llFilterTile;

  @NonNull
  public final AppCompatTextView tvFilterRange;

  /**
   * Arguments are assigned in the order given, so a subclass must pass llDeleteFilter,
   * llFilterTile and tvFilterRange in that order.
   */
  protected FilterByAttributeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDeleteFilter,
      LinearLayout llFilterTile,
      AppCompatTextView tvFilterRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeleteFilter = llDeleteFilter;
    this.llFilterTile = llFilterTile;
    this.tvFilterRange = tvFilterRange;
  }

  @NonNull
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as default on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FilterByAttributeLayoutBinding>inflateInternal(inflater, R.layout.filter_by_attribute_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterByAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<FilterByAttributeLayoutBinding>inflateInternal(inflater, R.layout.filter_by_attribute_layout, null, false, component);
  }

  public static FilterByAttributeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterByAttributeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating again, casting the
    // result to this type.
    return (FilterByAttributeLayoutBinding)bind(component, view, R.layout.filter_by_attribute_layout);
  }
}

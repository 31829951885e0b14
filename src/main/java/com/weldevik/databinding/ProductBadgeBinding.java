/*
 * Holds the icon ImageView and label TextView of the product_badge layout and offers the standard
 * inflate and bind factories. Overloads without a component use DataBindingUtil's default
 * component and forward to deprecated overloads. Those inflate or bind R.layout.product_badge
 * through ViewDataBinding and cast to this type. The protected constructor sets the fields once,
 * called by the generated Impl with the mapped views.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for product_badge, one badge of a product with its icon and name.
 */
public abstract class ProductBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productBadgeIcon;

  @NonNull
  public final TextView productBadgeText;

  /**
   * The Impl passes slot 1 as the icon and slot 2 as the text. Both fields are final and marked
   * non-null.
   */
  protected ProductBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productBadgeIcon,
      TextView productBadgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productBadgeIcon = productBadgeIcon;
    this.productBadgeText = productBadgeText;
  }

  @NonNull
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductBadgeBinding>inflateInternal(inflater, R.layout.product_badge, null, false, component);
  }

  public static ProductBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view having been inflated from product_badge.
    return (ProductBadgeBinding)bind(component, view, R.layout.product_badge);
  }
}

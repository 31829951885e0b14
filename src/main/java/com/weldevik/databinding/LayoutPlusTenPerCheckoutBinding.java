/*
 * Declares the binding type for the plus-ten checkout layout. It has two final view fields, set
 * once by the protected constructor. Static entry points either inflate
 * layout_plus_ten_per_checkout or wrap an already inflated view. Overloads lacking a component
 * delegate with DataBindingUtil's default component, and the footer binding holds an instance of
 * this type for its included copy of the layout.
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
 * Binding for the layout_plus_ten_per_checkout layout; fields are the views with ids in that layout.
 */
public abstract class LayoutPlusTenPerCheckoutBinding extends ViewDataBinding {
  /**
   * Root container of the layout, filled from slot 0 by the implementation.
   */
  @NonNull
  public final LinearLayout llMainTenCheckout;

  /**
   * Title text view, filled from slot 1 through its id.
   */
  @NonNull
  public final AppCompatTextView tvPlusTenCheckoutTitle;

  protected LayoutPlusTenPerCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMainTenCheckout, AppCompatTextView tvPlusTenCheckoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainTenCheckout = llMainTenCheckout;
    this.tvPlusTenCheckoutTitle = tvPlusTenCheckoutTitle;
  }

  @NonNull
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the parent, and the returned
    // binding still refers to the layout's own root view.
    return ViewDataBinding.<LayoutPlusTenPerCheckoutBinding>inflateInternal(inflater, R.layout.layout_plus_ten_per_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<LayoutPlusTenPerCheckoutBinding>inflateInternal(inflater, R.layout.layout_plus_ten_per_checkout, null, false, component);
  }

  public static LayoutPlusTenPerCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlusTenPerCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_plus_ten_per_checkout.
    return (LayoutPlusTenPerCheckoutBinding)bind(component, view, R.layout.layout_plus_ten_per_checkout);
  }
}

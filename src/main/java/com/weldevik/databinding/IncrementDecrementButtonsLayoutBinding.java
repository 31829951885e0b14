/*
 * Gives typed access to the three text views of increment_decrement_buttons_layout: a decrement
 * control, an increment control and the quantity shown between them. Static factories either
 * inflate the layout or wrap a view already inflated from it. Each factory without a component
 * argument fetches DataBindingUtil's default component and forwards to the overload taking one,
 * which passes the layout id to ViewDataBinding. The three views are final and set once at
 * construction.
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
 * Binding for the increment_decrement_buttons_layout layout; fields are the views with ids in that layout.
 */
public abstract class IncrementDecrementButtonsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDecrement;

  @NonNull
  public final AppCompatTextView tvIncrement;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * The local field count is handed to ViewDataBinding to size its table of observed fields; the
   * three text views are stored exactly as passed in.
   */
  protected IncrementDecrementButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDecrement, AppCompatTextView tvIncrement, AppCompatTextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDecrement = tvDecrement;
    this.tvIncrement = tvIncrement;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding the default component keeps any app-wide DataBindingComponent set through
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the new view to root only when attachToRoot is true; a null root returns it detached.
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<IncrementDecrementButtonsLayoutBinding>inflateInternal(inflater, R.layout.increment_decrement_buttons_layout, null, false, component);
  }

  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncrementDecrementButtonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and this layout's id to ViewDataBinding and casts the result
    // to this binding type.
    return (IncrementDecrementButtonsLayoutBinding)bind(component, view, R.layout.increment_decrement_buttons_layout);
  }
}

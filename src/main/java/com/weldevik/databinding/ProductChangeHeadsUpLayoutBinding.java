/*
 * Exposes the views of product_change_heads_up_layout plus one bindable variable holding a click
 * listener. The views are an included SimilarProductCardLayoutBinding for the alternative product,
 * cancel and confirm buttons, and two text views. The overloads without a component supply
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.product_change_heads_up_layout via ViewDataBinding. The generated Impl fills the fields
 * through the protected constructor and implements setOnClick, which stores mOnClick and schedules
 * the rebind that attaches the listener to both buttons.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for product_change_heads_up_layout: a list item's product beside an alternative, to take the alternative or keep it.
 */
public abstract class ProductChangeHeadsUpLayoutBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view: the included layout's own binding, whose rebinds the Impl
   * drives together with this one.
   */
  @NonNull
  public final SimilarProductCardLayoutBinding alternativeProductCard;

  @NonNull
  public final MaterialButton btnHeadsUpCancel;

  @NonNull
  public final MaterialButton btnHeadsUpConfirm;

  @NonNull
  public final AppCompatTextView tvHeadsUpCurrentProduct;

  @NonNull
  public final AppCompatTextView tvHeadsUpTitle;

  /**
   * Set by the Impl's setOnClick and read by getOnClick and by executeBindings. Null is allowed
   * and clears both buttons' listeners on the next rebind.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected ProductChangeHeadsUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimilarProductCardLayoutBinding alternativeProductCard,
      MaterialButton btnHeadsUpCancel,
      MaterialButton btnHeadsUpConfirm,
      AppCompatTextView tvHeadsUpCurrentProduct,
      AppCompatTextView tvHeadsUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeProductCard = alternativeProductCard;
    this.btnHeadsUpCancel = btnHeadsUpCancel;
    this.btnHeadsUpConfirm = btnHeadsUpConfirm;
    this.tvHeadsUpCurrentProduct = tvHeadsUpCurrentProduct;
    this.tvHeadsUpTitle = tvHeadsUpTitle;
  }

  /**
   * Implementations store the listener and request a rebind, so the buttons receive it on the next
   * pass rather than immediately.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductChangeHeadsUpLayoutBinding>inflateInternal(inflater, R.layout.product_change_heads_up_layout, null, false, component);
  }

  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductChangeHeadsUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductChangeHeadsUpLayoutBinding)bind(component, view, R.layout.product_change_heads_up_layout);
  }
}

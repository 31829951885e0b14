/*
 * Holds the footer_button_layout text view as a final field and supplies static inflate and bind
 * helpers. The inflate overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal with this layout id.
 * bind attaches to a view already inflated from the same layout.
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
 * Binding for the footer button under the rewards list.
 */
public abstract class FooterButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView footerButtonText;

  /**
   * Stores the text view that the subclass constructor takes from its mapped slots.
   */
  protected FooterButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView footerButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerButtonText = footerButtonText;
  }

  @NonNull
  public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A false attachToRoot uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterButtonLayoutBinding>inflateInternal(inflater, R.layout.footer_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FooterButtonLayoutBinding>inflateInternal(inflater, R.layout.footer_button_layout, null, false, component);
  }

  public static FooterButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type the binding that ViewDataBinding builds for footer_button_layout.
    return (FooterButtonLayoutBinding)bind(component, view, R.layout.footer_button_layout);
  }
}

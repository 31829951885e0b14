/*
 * Exposes the container, icon and text views of the global_basic_error_layout layout, and offers
 * static factories that build the binding by inflating that layout or by attaching to an inflated
 * copy. Factories without a component first fetch DataBindingUtil's default component and then
 * call the overload that accepts one. That overload passes the layout id to ViewDataBinding.
 * Callers set the icon and message on the exposed views themselves, since no bindable variables
 * exist.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the global_basic_error_layout layout; fields are the views with ids in that layout.
 */
public abstract class GlobalBasicErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout globalBasicErrorContent;

  @NonNull
  public final AppCompatImageView globalBasicErrorIcon;

  @NonNull
  public final AppCompatTextView globalBasicErrorText;

  /**
   * The caller supplies the located views in the order container, icon, text;
   * GlobalBasicErrorLayoutBindingImpl takes them from slots 0, 1 and 2 of its mapped array.
   */
  protected GlobalBasicErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout globalBasicErrorContent, AppCompatImageView globalBasicErrorIcon, AppCompatTextView globalBasicErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorContent = globalBasicErrorContent;
    this.globalBasicErrorIcon = globalBasicErrorIcon;
    this.globalBasicErrorText = globalBasicErrorText;
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component; attachToRoot decides
    // whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with the global_basic_error_layout id, which selects
    // the layout to inflate.
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBasicErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and left unattached, so it carries no parent layout
    // parameters.
    return ViewDataBinding.<GlobalBasicErrorLayoutBinding>inflateInternal(inflater, R.layout.global_basic_error_layout, null, false, component);
  }

  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalBasicErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated global_basic_error_layout, and casts the general
    // binding result to this type.
    return (GlobalBasicErrorLayoutBinding)bind(component, view, R.layout.global_basic_error_layout);
  }
}

/*
 * Declares the typed holder for global_toolbar_layout, with four final view fields that a subclass
 * fills through the protected constructor. Callers get an instance in one of two ways: inflating
 * the layout, or binding a view already inflated from it. Every path ends in a ViewDataBinding
 * helper keyed on R.layout.global_toolbar_layout, so the layout file and these fields must stay in
 * step.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the global_toolbar_layout layout; fields are the views with ids in that layout.
 */
public abstract class GlobalToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar globalToolbar;

  @NonNull
  public final AppCompatImageView globalToolbarEndIcon;

  @NonNull
  public final AppCompatImageView globalToolbarStartIcon;

  @NonNull
  public final AppCompatTextView globalToolbarTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * subclass passes 0 because this layout observes nothing.
   */
  protected GlobalToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar globalToolbar, AppCompatImageView globalToolbarEndIcon, AppCompatImageView globalToolbarStartIcon, AppCompatTextView globalToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbar = globalToolbar;
    this.globalToolbarEndIcon = globalToolbarEndIcon;
    this.globalToolbarStartIcon = globalToolbarStartIcon;
    this.globalToolbarTitle = globalToolbarTitle;
  }

  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned root is not added to any
    // container, and its XML layout params are not resolved against a parent.
    return ViewDataBinding.<GlobalToolbarLayoutBinding>inflateInternal(inflater, R.layout.global_toolbar_layout, null, false, component);
  }

  public static GlobalToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The binding
    // is looked up by this layout id, which is why the cast to this type holds.
    return (GlobalToolbarLayoutBinding)bind(component, view, R.layout.global_toolbar_layout);
  }
}

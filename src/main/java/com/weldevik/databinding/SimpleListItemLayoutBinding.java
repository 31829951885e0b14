/*
 * Gives callers typed references to four views of simple_list_item_layout. The inflate overloads
 * build the row and the bind overloads wrap one that already exists. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one
 * explicitly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for simple_list_item_layout, a one-line list row with optional sub text, status and icon.
 */
public abstract class SimpleListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSimpleListItemIcon;

  @NonNull
  public final AppCompatTextView simpleListItemStatus;

  @NonNull
  public final AppCompatTextView simpleListItemSubText;

  @NonNull
  public final AppCompatTextView simpleListItemText;

  /**
   * Each reference is fixed here. The subclass passes views it found in the inflated tree, in this
   * parameter order.
   */
  protected SimpleListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSimpleListItemIcon,
      AppCompatTextView simpleListItemStatus,
      AppCompatTextView simpleListItemSubText,
      AppCompatTextView simpleListItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSimpleListItemIcon = ivSimpleListItemIcon;
    this.simpleListItemStatus = simpleListItemStatus;
    this.simpleListItemSubText = simpleListItemSubText;
    this.simpleListItemText = simpleListItemText;
  }

  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // params for the row's top view.
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the top view's layout_ attributes are not turned into layout
    // params and the row stays detached.
    return ViewDataBinding.<SimpleListItemLayoutBinding>inflateInternal(inflater, R.layout.simple_list_item_layout, null, false, component);
  }

  public static SimpleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from simple_list_item_layout. The cast
    // relies on that layout id.
    return (SimpleListItemLayoutBinding)bind(component, view, R.layout.simple_list_item_layout);
  }
}

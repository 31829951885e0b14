/*
 * Holds the three views of the completed-items toggle row and the static ways to obtain the
 * binding: inflate a new layout, with or without a parent, or bind an already inflated view. Each
 * overload without a component argument forwards to the one that takes it, passing
 * DataBindingUtil's default component. Those overloads resolve through ViewDataBinding against
 * show_hide_completed_list_layout.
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
 * Binding for show_hide_completed_list_layout, the row that shows or hides the completed items.
 */
public abstract class ShowHideCompletedListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCompletedDropDown;

  @NonNull
  public final LinearLayout llCompletedDropDown;

  @NonNull
  public final AppCompatTextView tvCompletedDropDownText;

  /**
   * Only stores the views. The local field count goes to the base class, which sizes its tracking
   * of observed fields from it.
   */
  protected ShowHideCompletedListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCompletedDropDown,
      LinearLayout llCompletedDropDown,
      AppCompatTextView tvCompletedDropDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompletedDropDown = ivCompletedDropDown;
    this.llCompletedDropDown = llCompletedDropDown;
    this.tvCompletedDropDownText = tvCompletedDropDownText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * tree.
   */
  @NonNull
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowHideCompletedListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShowHideCompletedListLayoutBinding>inflateInternal(inflater, R.layout.show_hide_completed_list_layout, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from show_hide_completed_list_layout.
   */
  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowHideCompletedListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this binding type.
    return (ShowHideCompletedListLayoutBinding)bind(component, view, R.layout.show_hide_completed_list_layout);
  }
}

/*
 * Holds references to the five views with ids in this row: three image views, a text view and the
 * LinearLayout that is its root. The constructor takes them from the subclass in a fixed parameter
 * order and stores them as final fields. Inflate overloads create the row from
 * R.layout.user_pref_adapter_layout, and bind overloads attach to an existing one. All of them go
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the user_pref_adapter_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class UserPrefAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrefChip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrefChipCache;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrefChipUnselectCache;

  /**
   * The row's root view, which the subclass takes from slot 0 of its mapped array.
   */
  @NonNull
  public final android.widget.LinearLayout llMainPrefChip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrefTitle;

  /**
   * Arguments are stored unchanged; swapping two arguments of the same type at the call site would
   * silently swap the fields.
   */
  protected UserPrefAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPrefChip,
      androidx.appcompat.widget.AppCompatImageView ivPrefChipCache,
      androidx.appcompat.widget.AppCompatImageView ivPrefChipUnselectCache,
      android.widget.LinearLayout llMainPrefChip,
      androidx.appcompat.widget.AppCompatTextView tvPrefTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrefChip = ivPrefChip;
    this.ivPrefChipCache = ivPrefChipCache;
    this.ivPrefChipUnselectCache = ivPrefChipUnselectCache;
    this.llMainPrefChip = llMainPrefChip;
    this.tvPrefTitle = tvPrefTitle;
  }

  @NonNull
  public static UserPrefAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPrefAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserPrefAdapterLayoutBinding>inflateInternal(inflater, R.layout.user_pref_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UserPrefAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPrefAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false creates the row unattached, for the caller to add to a parent later.
    return ViewDataBinding.<UserPrefAdapterLayoutBinding>inflateInternal(inflater, R.layout.user_pref_adapter_layout, null, false, component);
  }

  @NonNull
  public static UserPrefAdapterLayoutBinding bind(@NonNull View view) {
    // Binds to an already inflated row with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPrefAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from user_pref_adapter_layout for the cast to this type to hold.
    return (UserPrefAdapterLayoutBinding)bind(component, view, R.layout.user_pref_adapter_layout);
  }
}

/*
 * Gives typed entry points for inflating the dialog_data_sync layout, or attaching to one already
 * inflated, as a data-binding object. Each inflate and bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands this
 * layout's id to ViewDataBinding's shared inflate or bind helper.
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
 * Binding for the dialog_data_sync layout; fields are the views with ids in that layout.
 */
public abstract class DialogDataSyncBinding extends ViewDataBinding {
  /**
   * Declares no view fields or variables, so subclasses only pass the component, root and local
   * field count through.
   */
  protected DialogDataSyncBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Preferred form; it passes the default binding component to the deprecated overload.
   */
  @NonNull
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataSyncBinding>inflateInternal(inflater, R.layout.dialog_data_sync, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached and
   * without parent layout params.
   */
  @NonNull
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDataSyncBinding>inflateInternal(inflater, R.layout.dialog_data_sync, null, false, component);
  }

  public static DialogDataSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_data_sync layout.
    return (DialogDataSyncBinding)bind(component, view, R.layout.dialog_data_sync);
  }
}

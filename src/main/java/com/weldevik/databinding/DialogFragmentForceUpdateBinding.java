/*
 * Gives typed entry points for inflating the dialog_fragment_force_update layout, or attaching to
 * one already inflated, as a data-binding object with no view fields or variables. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 * Those call ViewDataBinding's shared inflate or bind helper with this layout's id.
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
 * Binding for the dialog_fragment_force_update layout; fields are the views with ids in that layout.
 */
public abstract class DialogFragmentForceUpdateBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count comes from the concrete subclass.
   */
  protected DialogFragmentForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Preferred form; it passes the default binding component to the deprecated overload.
   */
  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_fragment_force_update, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so no parent layout params are
   * applied.
   */
  @NonNull
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_fragment_force_update, null, false, component);
  }

  public static DialogFragmentForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (DialogFragmentForceUpdateBinding)bind(component, view, R.layout.dialog_fragment_force_update);
  }
}

/*
 * Exposes the image view and text view of the notify_item_base layout as typed fields and provides
 * its inflate and bind entry points. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those inflate or bind R.layout.notify_item_base
 * through ViewDataBinding and cast the result to this type. The generated Impl subclass supplies
 * the two views through the protected constructor.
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
 * Binding for the notify_item_base layout; fields are the views with ids in that layout.
 */
public abstract class NotifyItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNotifyItemBase;

  @NonNull
  public final AppCompatTextView tvNotifyItemBase;

  /**
   * Both views come from the Impl's mapped bindings array, at slots 1 and 2. The fields are final,
   * so they stay fixed for the binding's life.
   */
  protected NotifyItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivNotifyItemBase, AppCompatTextView tvNotifyItemBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotifyItemBase = ivNotifyItemBase;
    this.tvNotifyItemBase = tvNotifyItemBase;
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<NotifyItemBaseBinding>inflateInternal(inflater, R.layout.notify_item_base, null, false, component);
  }

  public static NotifyItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyItemBaseBinding)bind(component, view, R.layout.notify_item_base);
  }
}

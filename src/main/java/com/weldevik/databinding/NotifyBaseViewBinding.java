/*
 * Gives typed, final references to the card and frame of R.layout.notify_base_view, with factories
 * that inflate it or attach to a view that already exists. The concrete subclass fills the
 * protected constructor, and the references are fixed from then on.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the notify_base_view layout; fields are the views with ids in that layout.
 */
public abstract class NotifyBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNotifyBaseView;

  /**
   * The frame is the layout's root view, taken from slot 0 in the subclass, and the card sits
   * beneath it.
   */
  @NonNull
  public final FrameLayout flNotifyBaseView;

  /**
   * Stores both views as given; the card comes first, matching the subclass's casts.
   */
  protected NotifyBaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvNotifyBaseView, FrameLayout flNotifyBaseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotifyBaseView = cvNotifyBaseView;
    this.flNotifyBaseView = flNotifyBaseView;
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. If attachToRoot is true the view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.notify_base_view through ViewDataBinding.inflateInternal; component may be
    // null.
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyBaseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent.
    return ViewDataBinding.<NotifyBaseViewBinding>inflateInternal(inflater, R.layout.notify_base_view, null, false, component);
  }

  public static NotifyBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyBaseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.notify_base_view.
    return (NotifyBaseViewBinding)bind(component, view, R.layout.notify_base_view);
  }
}

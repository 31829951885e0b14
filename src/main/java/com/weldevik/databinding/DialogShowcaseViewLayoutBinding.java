/*
 * Exposes the close icon and the main container of R.layout.dialog_showcase_view_layout, through
 * static inflate and bind methods that resolve through ViewDataBinding. The class has no bindable
 * variables, so once a binding exists its only use is reading these two fields.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the dialog_showcase_view_layout layout; fields are the views with ids in that layout.
 */
public abstract class DialogShowcaseViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCloseShowcaseView;

  @NonNull
  public final RelativeLayout rlMainShowcaseView;

  /**
   * The local field count is passed through unchanged; because this layout observes nothing, a
   * subclass can pass 0.
   */
  protected DialogShowcaseViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCloseShowcaseView, RelativeLayout rlMainShowcaseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseShowcaseView = ivCloseShowcaseView;
    this.rlMainShowcaseView = rlMainShowcaseView;
  }

  @NonNull
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; the result is typed by the generic call.
    return ViewDataBinding.<DialogShowcaseViewLayoutBinding>inflateInternal(inflater, R.layout.dialog_showcase_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowcaseViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<DialogShowcaseViewLayoutBinding>inflateInternal(inflater, R.layout.dialog_showcase_view_layout, null, false, component);
  }

  public static DialogShowcaseViewLayoutBinding bind(@NonNull View view) {
    // view must be the root of a dialog_showcase_view_layout hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowcaseViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed along with the view.
    return (DialogShowcaseViewLayoutBinding)bind(component, view, R.layout.dialog_showcase_view_layout);
  }
}

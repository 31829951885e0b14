/*
 * Exposes the four views of the dialog header layout as final fields: its container, a close icon,
 * a menu icon and a title. DialogFragmentHeaderLayoutBindingImpl resolves the views and calls the
 * protected constructor, while the inflate and bind methods are the entry points and reach the
 * data binding library by layout resource. Other bindings in this package hold one of these as an
 * included layout, for example headerSaveListDialog.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the dialog_fragment_header_layout layout; fields are the views with ids in that layout.
 */
public abstract class DialogFragmentHeaderLayoutBinding extends ViewDataBinding {
  /**
   * This binding attaches no listener to either icon; callers add click handling to these fields
   * themselves.
   */
  @NonNull
  public final AppCompatImageView dialogFragmentClose;

  /**
   * The layout's root view, slot 0 in the concrete subclass's bindings array.
   */
  @NonNull
  public final RelativeLayout dialogFragmentHeader;

  @NonNull
  public final AppCompatImageView dialogFragmentMenu;

  @NonNull
  public final AppCompatTextView dialogFragmentTitle;

  protected DialogFragmentHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView dialogFragmentClose, RelativeLayout dialogFragmentHeader, AppCompatImageView dialogFragmentMenu, AppCompatTextView dialogFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentClose = dialogFragmentClose;
    this.dialogFragmentHeader = dialogFragmentHeader;
    this.dialogFragmentMenu = dialogFragmentMenu;
    this.dialogFragmentTitle = dialogFragmentTitle;
  }

  /**
   * Default-component inflate; with attachToRoot false the header is created but not added to
   * root.
   */
  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentHeaderLayoutBinding>inflateInternal(inflater, R.layout.dialog_fragment_header_layout, null, false, component);
  }

  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_fragment_header_layout tree, because the binding is looked
    // up by that resource.
    return (DialogFragmentHeaderLayoutBinding)bind(component, view, R.layout.dialog_fragment_header_layout);
  }
}

/*
 * Declares the views of the school picker dialog, including two nested bindings for the included
 * header and list layouts, and the static ways to create it. Every overload inflates or binds
 * R.layout.school_list_dialog_layout, and those without a component fill in DataBindingUtil's
 * default. The nested bindings are separate ViewDataBinding objects, so callers reach the header's
 * and list's views through them. For example, the list is
 * recycleViewVerticalLayoutInclude.recycleViewVertical.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.ui.WeldevikSearchView;

import com.weldevik.R;

/**
 * Binding for the school picker: info text, current school, search, school list and done button.
 */
public abstract class SchoolListDialogLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a view. Its own fields hold the
   * header's views.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  /**
   * This is the binding of the included list layout. Its recycleViewVertical field is the list
   * itself.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatButton schoolListDialogDone;

  @NonNull
  public final AppCompatTextView schoolListDialogInfoText;

  /**
   * The root of the layout; the concrete class passes slot 0 here.
   */
  @NonNull
  public final LinearLayout schoolListDialogMain;

  /**
   * This view is absent from the concrete class's id table. mapBindings fills its slot, 1, from
   * the view's tag instead.
   */
  @NonNull
  public final LinearLayout schoolListDialogSchoolLayout;

  @NonNull
  public final AppCompatTextView schoolListDialogSchoolName;

  @NonNull
  public final WeldevikSearchView schoolListDialogSearch;

  /**
   * The concrete class passes 2 as _localFieldCount, one field per nested binding.
   */
  protected SchoolListDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, AppCompatButton schoolListDialogDone, AppCompatTextView schoolListDialogInfoText, LinearLayout schoolListDialogMain, LinearLayout schoolListDialogSchoolLayout, AppCompatTextView schoolListDialogSchoolName, WeldevikSearchView schoolListDialogSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.schoolListDialogDone = schoolListDialogDone;
    this.schoolListDialogInfoText = schoolListDialogInfoText;
    this.schoolListDialogMain = schoolListDialogMain;
    this.schoolListDialogSchoolLayout = schoolListDialogSchoolLayout;
    this.schoolListDialogSchoolName = schoolListDialogSchoolName;
    this.schoolListDialogSearch = schoolListDialogSearch;
  }

  @NonNull
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default-component path to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating also builds the two nested bindings, because the concrete class maps the includes
    // when it is created.
    return ViewDataBinding.<SchoolListDialogLayoutBinding>inflateInternal(inflater, R.layout.school_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent layout params.
    return ViewDataBinding.<SchoolListDialogLayoutBinding>inflateInternal(inflater, R.layout.school_list_dialog_layout, null, false, component);
  }

  public static SchoolListDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchoolListDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from school_list_dialog_layout.
    return (SchoolListDialogLayoutBinding)bind(component, view, R.layout.school_list_dialog_layout);
  }
}

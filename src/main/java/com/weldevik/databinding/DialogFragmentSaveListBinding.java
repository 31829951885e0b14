/*
 * Holds final references to the save-list dialog's views, including the bindings of its included
 * header and list layouts, and one bindable variable, a nullable loader flag. The inflate and bind
 * methods hand the dialog_fragment_save_list resource to the data binding library.
 * DialogFragmentSaveListBindingImpl supplies the resolved views to the protected constructor.
 * setLoaderOn is where loader state enters; that subclass forwards it to an included progress
 * layout during its binding pass.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for dialog_fragment_save_list: shares a list by e-mail and lists the people it is shared with.
 */
public abstract class DialogFragmentSaveListBinding extends ViewDataBinding {
  /**
   * This included header binding is the one from DialogFragmentHeaderLayoutBinding; its close,
   * menu and title views are reached through its own fields.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSaveListDialog;

  /**
   * The binding of an included list layout, not a view.
   */
  @NonNull
  public final ListViewLayoutBinding listSaveListDialog;

  @NonNull
  public final TextInputEditText saveListToCreateBox;

  @NonNull
  public final MaterialButton saveListToCreateButton;

  @NonNull
  public final TextInputLayout saveListToCreateLayout;

  @NonNull
  public final LinearLayout saveListToDialogMain;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View saveListToSeparator;

  @NonNull
  public final AppCompatTextView saveListToSeparatorText;

  /**
   * Nullable backing field for loaderOn, where null is a state separate from false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The subclass passes 3 as _localFieldCount, one for each included binding it observes.
   */
  protected DialogFragmentSaveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding headerSaveListDialog,
      ListViewLayoutBinding listSaveListDialog,
      TextInputEditText saveListToCreateBox,
      MaterialButton saveListToCreateButton,
      TextInputLayout saveListToCreateLayout,
      LinearLayout saveListToDialogMain,
      View saveListToSeparator,
      AppCompatTextView saveListToSeparatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSaveListDialog = headerSaveListDialog;
    this.listSaveListDialog = listSaveListDialog;
    this.saveListToCreateBox = saveListToCreateBox;
    this.saveListToCreateButton = saveListToCreateButton;
    this.saveListToCreateLayout = saveListToCreateLayout;
    this.saveListToDialogMain = saveListToDialogMain;
    this.saveListToSeparator = saveListToSeparator;
    this.saveListToSeparatorText = saveListToSeparatorText;
  }

  /**
   * DialogFragmentSaveListBindingImpl implements this by storing the value, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  /**
   * Returns the stored value only; no rebind happens here.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * With attachToRoot false, the dialog view is returned without being added to root.
   */
  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSaveListBinding>inflateInternal(inflater, R.layout.dialog_fragment_save_list, null, false, component);
  }

  public static DialogFragmentSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSaveListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_fragment_save_list tree for the lookup by that resource to
    // yield this type.
    return (DialogFragmentSaveListBinding)bind(component, view, R.layout.dialog_fragment_save_list);
  }
}

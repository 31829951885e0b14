/*
 * Holds final references to the saved-list dialog's views and its included error and header
 * layouts, plus two bindable variables: a nullable loader flag and a click listener. The inflate
 * and bind methods pass the dialog_fragment_saved_list resource to the data binding library, which
 * builds the concrete binding that supplies the resolved views to the protected constructor.
 * Variable values enter only through the abstract setters, and the getters read back mLoaderOn and
 * mOnClick without triggering a rebind.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

/**
 * Binding for dialog_fragment_saved_list, a saved or shared list whose items can be copied to the active list.
 */
public abstract class DialogFragmentSavedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout copyListDialogFooter;

  @NonNull
  public final FrameLayout copyListDialogMain;

  @NonNull
  public final TextView copyListDialogSaveAll;

  @NonNull
  public final TextView copyListDialogSaveSelected;

  /**
   * The binding of an included error layout, not a view.
   */
  @NonNull
  public final LayoutShoppingListErrorBinding errorSavedList;

  /**
   * The same header binding type that the save-list and favourites dialogs include.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding headerSavedList;

  /**
   * The list widget itself; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSavedList;

  /**
   * Null before any set call, and a state separate from false.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected OnClickListener mOnClick;

  protected DialogFragmentSavedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout copyListDialogFooter,
      FrameLayout copyListDialogMain,
      TextView copyListDialogSaveAll,
      TextView copyListDialogSaveSelected,
      LayoutShoppingListErrorBinding errorSavedList,
      DialogFragmentHeaderLayoutBinding headerSavedList,
      RecyclerView rvSavedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyListDialogFooter = copyListDialogFooter;
    this.copyListDialogMain = copyListDialogMain;
    this.copyListDialogSaveAll = copyListDialogSaveAll;
    this.copyListDialogSaveSelected = copyListDialogSaveSelected;
    this.errorSavedList = errorSavedList;
    this.headerSavedList = headerSavedList;
    this.rvSavedList = rvSavedList;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * attachToRoot false returns the view unattached, and root only supplies layout parameters.
   */
  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSavedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSavedListBinding>inflateInternal(inflater, R.layout.dialog_fragment_saved_list, null, false, component);
  }

  public static DialogFragmentSavedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSavedListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_fragment_saved_list tree for the lookup by that resource
    // to return this type.
    return (DialogFragmentSavedListBinding)bind(component, view, R.layout.dialog_fragment_saved_list);
  }
}

/*
 * Gives typed access to the two id'd views of bottom_sheet_shopping_save_list: the root
 * ConstraintLayout and a RecyclerView. It declares no bindable variables. The static inflate and
 * bind methods build an instance through ViewDataBinding for that layout. The versions without a
 * component argument use the default one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

/**
 * Binding for bottom_sheet_shopping_save_list, the sheet listing saved lists.
 */
public abstract class BottomSheetShoppingSaveListBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementation takes it from index 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout clBottomShoppingSaveList;

  /**
   * The only mapped view besides the root, found by its id rv_bottom_shopping_save_list.
   */
  @NonNull
  public final RecyclerView rvBottomShoppingSaveList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the two views are stored in the fields
   * of the same names.
   */
  protected BottomSheetShoppingSaveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomShoppingSaveList,
      RecyclerView rvBottomShoppingSaveList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomShoppingSaveList = clBottomShoppingSaveList;
    this.rvBottomShoppingSaveList = rvBottomShoppingSaveList;
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Form taking an explicit component; the three-argument overload routes here with the default
    // one.
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShoppingSaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShoppingSaveListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shopping_save_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from bottom_sheet_shopping_save_list; the cast at the end
   * expects that layout's binding.
   */
  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShoppingSaveListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetShoppingSaveListBinding)bind(component, view, R.layout.bottom_sheet_shopping_save_list);
  }
}

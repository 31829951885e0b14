/*
 * Declares the views of flyer_page_list_bottom_sheet_layout as final fields: a FrameLayout root, a
 * close image, a RecyclerView and a count text. A subclass constructor hands each view in. The
 * static inflate and bind methods create or attach that subclass through ViewDataBinding.
 * Overloads without a component use DataBindingUtil's default component, so a caller usually
 * passes only an inflater or a view.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.weldevik.R;

/**
 * Binding for flyer_page_list_bottom_sheet_layout; its fields are the views with ids in that layout.
 */
public abstract class FlyerPageListBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFlyerPageListBottom;

  @NonNull
  public final AppCompatImageView ivFlyerPageListBottomSheetClose;

  @NonNull
  public final RecyclerView rvFlyerPageListBottomSheet;

  @NonNull
  public final AppCompatTextView tvFlyerPageListBottomSheetCount;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FlyerPageListBottomSheetLayoutBindingImpl passes 0.
   */
  protected FlyerPageListBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFlyerPageListBottom,
      AppCompatImageView ivFlyerPageListBottomSheetClose,
      RecyclerView rvFlyerPageListBottomSheet,
      AppCompatTextView tvFlyerPageListBottomSheetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFlyerPageListBottom = flFlyerPageListBottom;
    this.ivFlyerPageListBottomSheetClose = ivFlyerPageListBottomSheetClose;
    this.rvFlyerPageListBottomSheet = rvFlyerPageListBottomSheet;
    this.tvFlyerPageListBottomSheetCount = tvFlyerPageListBottomSheetCount;
  }

  @NonNull
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds its binding with the given component.
    return ViewDataBinding.<FlyerPageListBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlyerPageListBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_list_bottom_sheet_layout, null, false, component);
  }

  public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerPageListBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type the binding that ViewDataBinding builds for the view under this layout
    // id.
    return (FlyerPageListBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_list_bottom_sheet_layout);
  }
}

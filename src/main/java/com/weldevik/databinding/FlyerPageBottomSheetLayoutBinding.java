/*
 * Exposes the views of the flyer page bottom sheet, including one nested binding for an included
 * error layout, as final fields, and offers static factories that inflate
 * flyer_page_bottom_sheet_layout or bind a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default component. All of them end in
 * ViewDataBinding.inflateInternal or bind with this layout id. A concrete subclass fills the
 * fields through the protected constructor.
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
import com.weldevik.R;
import com.weldevik.ui.scalablerecyclerview.ScalableRecyclerView;

/**
 * Binding for flyer_page_bottom_sheet_layout; its fields are the views with ids in that layout.
 */
public abstract class FlyerPageBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ScalableRecyclerView dsvFlyerPageBottomSheet;

  @NonNull
  public final FrameLayout flFlyerPageBottom;

  /**
   * Binding of the included error layout; its views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final AppCompatImageView ivFlyerListBottomSheetClose;

  @NonNull
  public final AppCompatTextView tvFlyerPageBottomSheetCount;

  /**
   * The parameters follow the alphabetical order of the field names, so the subclass must pass its
   * mapped views and the include binding in exactly this order.
   */
  protected FlyerPageBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScalableRecyclerView dsvFlyerPageBottomSheet,
      FrameLayout flFlyerPageBottom,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      AppCompatImageView ivFlyerListBottomSheetClose,
      AppCompatTextView tvFlyerPageBottomSheetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvFlyerPageBottomSheet = dsvFlyerPageBottomSheet;
    this.flFlyerPageBottom = flFlyerPageBottom;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.ivFlyerListBottomSheetClose = ivFlyerListBottomSheetClose;
    this.tvFlyerPageBottomSheetCount = tvFlyerPageBottomSheetCount;
  }

  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only lends layout params here unless attachToRoot is true, in which case the sheet is
    // added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach binding.getRoot() itself, for example as a bottom
    // sheet's content view.
    return ViewDataBinding.<FlyerPageBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.flyer_page_bottom_sheet_layout, null, false, component);
  }

  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerPageBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from flyer_page_bottom_sheet_layout, since that id
    // decides the binding class.
    return (FlyerPageBottomSheetLayoutBinding)bind(component, view, R.layout.flyer_page_bottom_sheet_layout);
  }
}

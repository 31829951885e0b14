/*
 * Exposes the eleven views with ids in v_four_home_store_card_layout as public final fields. These
 * are three AppCompatImageViews, four AppCompatTextViews, three LinearLayouts and one
 * RelativeLayout. The layout declares no variables, so there are no getters or setters. Every
 * inflate and bind overload passes R.layout.v_four_home_store_card_layout to ViewDataBinding,
 * which builds the concrete subclass; that subclass hands the views to the protected constructor
 * in parameter order.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for v_four_home_store_card_layout; its fields are the views with ids in that layout.
 */
public abstract class VFourHomeStoreCardLayoutBinding extends ViewDataBinding {
  /**
   * Like every field here it is set once in the constructor and never reassigned. The root
   * LinearLayout is not among the fields.
   */
  @NonNull
  public final AppCompatImageView ivRightSideArrow;

  @NonNull
  public final AppCompatImageView ivStoreCardImage;

  @NonNull
  public final AppCompatImageView ivStoreMapLocation;

  @NonNull
  public final LinearLayout llStoreHoursContainer;

  @NonNull
  public final LinearLayout llStoreMapSecondaryView;

  @NonNull
  public final LinearLayout llStoreMapView;

  @NonNull
  public final RelativeLayout rlStoreNameContainer;

  @NonNull
  public final AppCompatTextView tvStoreHours;

  @NonNull
  public final AppCompatTextView tvStoreMapTextSecondaryView;

  @NonNull
  public final AppCompatTextView tvStoreMapTextView;

  @NonNull
  public final AppCompatTextView tvStoreName;

  /**
   * Parameters arrive in alphabetical field order, not slot order, so a caller must match each
   * argument to its parameter by name. Two views of the same type passed in swapped positions
   * would still compile but label the wrong views.
   */
  protected VFourHomeStoreCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRightSideArrow,
      AppCompatImageView ivStoreCardImage,
      AppCompatImageView ivStoreMapLocation,
      LinearLayout llStoreHoursContainer,
      LinearLayout llStoreMapSecondaryView,
      LinearLayout llStoreMapView,
      RelativeLayout rlStoreNameContainer,
      AppCompatTextView tvStoreHours,
      AppCompatTextView tvStoreMapTextSecondaryView,
      AppCompatTextView tvStoreMapTextView,
      AppCompatTextView tvStoreName) {
    // _localFieldCount sets the size of the base class's table of observed fields; the concrete
    // subclass passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightSideArrow = ivRightSideArrow;
    this.ivStoreCardImage = ivStoreCardImage;
    this.ivStoreMapLocation = ivStoreMapLocation;
    this.llStoreHoursContainer = llStoreHoursContainer;
    this.llStoreMapSecondaryView = llStoreMapSecondaryView;
    this.llStoreMapView = llStoreMapView;
    this.rlStoreNameContainer = rlStoreNameContainer;
    this.tvStoreHours = tvStoreHours;
    this.tvStoreMapTextSecondaryView = tvStoreMapTextSecondaryView;
    this.tvStoreMapTextView = tvStoreMapTextView;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static VFourHomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and forwards to the four-argument overload.
    // That overload inflates with root as parent and adds the view to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourHomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VFourHomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.v_four_home_store_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VFourHomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and without
    // attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourHomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VFourHomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.v_four_home_store_card_layout, null, false, component);
  }

  public static VFourHomeStoreCardLayoutBinding bind(@NonNull View view) {
    // Binds a root of this layout that is already inflated instead of inflating a new one, filling
    // in the default component as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VFourHomeStoreCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects v_four_home_store_card_layout as the layout that the view
    // is bound as.
    return (VFourHomeStoreCardLayoutBinding)bind(component, view, R.layout.v_four_home_store_card_layout);
  }
}

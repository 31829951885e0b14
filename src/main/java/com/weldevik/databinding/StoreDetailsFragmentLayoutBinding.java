/*
 * Declares the typed references for store_details_fragment_layout and the inflate and bind entry
 * points that produce them. Twelve of the fourteen fields are views, and two hold bindings of
 * other layouts, whose inner views are reached through those bindings' own fields. The constructor
 * just stores what the subclass passes. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the store_details_fragment_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class StoreDetailsFragmentLayoutBinding extends ViewDataBinding {
  /**
   * This field holds another layout's binding object, not a view, so code reaches that layout's
   * views through its fields.
   */
  @NonNull
  public final com.weldevik.databinding.DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPhone;

  @NonNull
  public final android.widget.LinearLayout llStoreDetailsHours;

  @NonNull
  public final android.widget.LinearLayout llStoreDetailsPhone;

  @NonNull
  public final android.widget.LinearLayout llStoreHoursMainLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeDetailsDialogBrowseButton;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat storeDetailsDialogFooter;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton storeDetailsDialogLocation;

  /**
   * As a MapView it shows a map only after the owner forwards lifecycle calls such as onCreate,
   * onResume and onDestroy to it.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView storeDetailsDialogStoreMap;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeDetailsDialogStoreTelephone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView storeDetailsFragmentHomeButton;

  @NonNull
  public final android.widget.FrameLayout storeDetailsMain;

  /**
   * Parameters come in alphabetical order of field name, and each is stored as given. The subclass
   * has already found and cast every view.
   */
  protected StoreDetailsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude,
      androidx.appcompat.widget.AppCompatImageView ivClock,
      androidx.appcompat.widget.AppCompatImageView ivPhone,
      android.widget.LinearLayout llStoreDetailsHours,
      android.widget.LinearLayout llStoreDetailsPhone,
      android.widget.LinearLayout llStoreHoursMainLayout,
      androidx.appcompat.widget.AppCompatTextView storeDetailsDialogBrowseButton,
      androidx.appcompat.widget.LinearLayoutCompat storeDetailsDialogFooter,
      com.google.android.material.floatingactionbutton.FloatingActionButton storeDetailsDialogLocation,
      com.google.android.gms.maps.MapView storeDetailsDialogStoreMap,
      androidx.appcompat.widget.AppCompatTextView storeDetailsDialogStoreTelephone,
      androidx.appcompat.widget.AppCompatTextView storeDetailsFragmentHomeButton,
      android.widget.FrameLayout storeDetailsMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.ivClock = ivClock;
    this.ivPhone = ivPhone;
    this.llStoreDetailsHours = llStoreDetailsHours;
    this.llStoreDetailsPhone = llStoreDetailsPhone;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.storeDetailsDialogBrowseButton = storeDetailsDialogBrowseButton;
    this.storeDetailsDialogFooter = storeDetailsDialogFooter;
    this.storeDetailsDialogLocation = storeDetailsDialogLocation;
    this.storeDetailsDialogStoreMap = storeDetailsDialogStoreMap;
    this.storeDetailsDialogStoreTelephone = storeDetailsDialogStoreTelephone;
    this.storeDetailsFragmentHomeButton = storeDetailsFragmentHomeButton;
    this.storeDetailsMain = storeDetailsMain;
  }

  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params for the top view.
    return ViewDataBinding.<StoreDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.store_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the top view's layout_ attributes are not applied and nothing
    // is attached.
    return ViewDataBinding.<StoreDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.store_details_fragment_layout, null, false, component);
  }

  @NonNull
  public static StoreDetailsFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from store_details_fragment_layout, filling in the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (StoreDetailsFragmentLayoutBinding)bind(component, view, R.layout.store_details_fragment_layout);
  }
}

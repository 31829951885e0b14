/*
 * Declares the typed view holder for the fuel rewards details layout: final fields for its views
 * and for two included layouts, a dialog header and a vertical list, which are bindings
 * themselves. It declares no bindable variables, so a subclass only has to locate the views.
 * Callers create it through the static inflate or bind factories, each resolving the same layout
 * resource and using the default binding component when none is given.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FuelRewardsDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, so its views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final AppCompatButton fuelRewardsDetailsDoneButton;

  @NonNull
  public final LinearLayout fuelRewardsDetailsMain;

  @NonNull
  public final MaterialTextView fuelRewardsDetailsWarningText;

  @NonNull
  public final LinearLayout fuelRewardsItemCounter;

  @NonNull
  public final MaterialTextView fuelRewardsItemUnit;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  /**
   * Stores views the subclass has already found; nothing here inflates the layout or looks views
   * up.
   */
  protected FuelRewardsDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      AppCompatButton fuelRewardsDetailsDoneButton, LinearLayout fuelRewardsDetailsMain,
      MaterialTextView fuelRewardsDetailsWarningText, LinearLayout fuelRewardsItemCounter,
      MaterialTextView fuelRewardsItemUnit,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.fuelRewardsDetailsDoneButton = fuelRewardsDetailsDoneButton;
    this.fuelRewardsDetailsMain = fuelRewardsDetailsMain;
    this.fuelRewardsDetailsWarningText = fuelRewardsDetailsWarningText;
    this.fuelRewardsItemCounter = fuelRewardsItemCounter;
    this.fuelRewardsItemUnit = fuelRewardsItemUnit;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  /**
   * root supplies layout parameters; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuelRewardsDetailsLayoutBinding>inflateInternal(inflater, R.layout.fuel_rewards_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FuelRewardsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FuelRewardsDetailsLayoutBinding>inflateInternal(inflater, R.layout.fuel_rewards_details_layout, null, false, component);
  }

  /**
   * Wraps the root view of a layout that is already inflated, without inflating it again.
   */
  public static FuelRewardsDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuelRewardsDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FuelRewardsDetailsLayoutBinding)bind(component, view, R.layout.fuel_rewards_details_layout);
  }
}

/*
 * Declares the binding type for the rewards item layout. It holds public final references to the
 * layout's views and to the nested points balance card binding, all assigned once by the
 * constructor from the slot array built by the implementing subclass. The static inflate and bind
 * methods are the entry points. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated forms, which inflate or bind
 * R.layout.rewards_item_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.sackcentury.shinebuttonlib.ShineButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("all")
public abstract class RewardsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShineButton btnRedeem;

  @NonNull
  public final LinearLayout llItemCounterValue;

  @NonNull
  public final LinearLayout rewardsItemCounter;

  @NonNull
  public final LinearLayout rewardsItemGaugeData;

  @NonNull
  public final MaterialTextView rewardsItemName;

  @NonNull
  public final ProgressBar rewardsItemProgress;

  @NonNull
  public final MaterialTextView rewardsItemProgressBottomText;

  @NonNull
  public final MaterialTextView rewardsItemProgressTopText;

  @NonNull
  public final MaterialTextView rewardsItemSchoolChange;

  @NonNull
  public final LinearLayout rewardsItemSchoolData;

  @NonNull
  public final MaterialTextView rewardsItemSchoolName;

  @NonNull
  public final MaterialTextView rewardsItemSchoolPoints;

  @NonNull
  public final SwitchCompat rewardsItemToggle;

  @NonNull
  public final MaterialTextView rewardsItemUnit;

  @NonNull
  public final WebView rewardsItemWebContainer;

  /**
   * Binding of the included points balance card rather than a view; the card's views are reached
   * through its own fields.
   */
  @NonNull
  public final RewardsPointsBalanceCardBinding rewardsPointsBalanceContainer;

  /**
   * _localFieldCount is forwarded so ViewDataBinding can size its table of observed fields; the
   * implementing subclass passes 1. Each view argument is stored as given.
   */
  protected RewardsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShineButton btnRedeem, LinearLayout llItemCounterValue, LinearLayout rewardsItemCounter,
      LinearLayout rewardsItemGaugeData, MaterialTextView rewardsItemName,
      ProgressBar rewardsItemProgress, MaterialTextView rewardsItemProgressBottomText,
      MaterialTextView rewardsItemProgressTopText, MaterialTextView rewardsItemSchoolChange,
      LinearLayout rewardsItemSchoolData, MaterialTextView rewardsItemSchoolName,
      MaterialTextView rewardsItemSchoolPoints, SwitchCompat rewardsItemToggle,
      MaterialTextView rewardsItemUnit, WebView rewardsItemWebContainer,
      RewardsPointsBalanceCardBinding rewardsPointsBalanceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeem = btnRedeem;
    this.llItemCounterValue = llItemCounterValue;
    this.rewardsItemCounter = rewardsItemCounter;
    this.rewardsItemGaugeData = rewardsItemGaugeData;
    this.rewardsItemName = rewardsItemName;
    this.rewardsItemProgress = rewardsItemProgress;
    this.rewardsItemProgressBottomText = rewardsItemProgressBottomText;
    this.rewardsItemProgressTopText = rewardsItemProgressTopText;
    this.rewardsItemSchoolChange = rewardsItemSchoolChange;
    this.rewardsItemSchoolData = rewardsItemSchoolData;
    this.rewardsItemSchoolName = rewardsItemSchoolName;
    this.rewardsItemSchoolPoints = rewardsItemSchoolPoints;
    this.rewardsItemToggle = rewardsItemToggle;
    this.rewardsItemUnit = rewardsItemUnit;
    this.rewardsItemWebContainer = rewardsItemWebContainer;
    this.rewardsPointsBalanceContainer = rewardsPointsBalanceContainer;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
   * the view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root, cast to this type.
    return ViewDataBinding.<RewardsItemLayoutBinding>inflateInternal(inflater, R.layout.rewards_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left detached and gets no parent layout params.
   */
  @NonNull
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardsItemLayoutBinding>inflateInternal(inflater, R.layout.rewards_item_layout, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static RewardsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching binding class. The cast assumes the view came from
    // rewards_item_layout.
    return (RewardsItemLayoutBinding)bind(component, view, R.layout.rewards_item_layout);
  }
}

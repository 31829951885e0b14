/*
 * Declares the binding type for the points balance card layout, holding public final references to
 * seven views that the constructor assigns once; it holds no nested binding. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated forms. Those inflate or bind R.layout.rewards_points_balance_card through
 * ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("all")
public abstract class RewardsPointsBalanceCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBtnPointsBalanceDetails;

  @NonNull
  public final LinearLayoutCompat llBtnPointsBalanceRedeem;

  @NonNull
  public final MaterialCardView mcvBalancePointsInfoCard;

  @NonNull
  public final AppCompatTextView tvCurrentRewards;

  @NonNull
  public final AppCompatTextView tvPointsBalanceInfo;

  @NonNull
  public final AppCompatTextView tvRewardsExpiryDate;

  @NonNull
  public final AppCompatTextView tvRewardsPoints;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; each view
   * argument is stored as given.
   */
  protected RewardsPointsBalanceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llBtnPointsBalanceDetails,
      LinearLayoutCompat llBtnPointsBalanceRedeem, MaterialCardView mcvBalancePointsInfoCard,
      AppCompatTextView tvCurrentRewards, AppCompatTextView tvPointsBalanceInfo,
      AppCompatTextView tvRewardsExpiryDate, AppCompatTextView tvRewardsPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnPointsBalanceDetails = llBtnPointsBalanceDetails;
    this.llBtnPointsBalanceRedeem = llBtnPointsBalanceRedeem;
    this.mcvBalancePointsInfoCard = mcvBalancePointsInfoCard;
    this.tvCurrentRewards = tvCurrentRewards;
    this.tvPointsBalanceInfo = tvPointsBalanceInfo;
    this.tvRewardsExpiryDate = tvRewardsExpiryDate;
    this.tvRewardsPoints = tvRewardsPoints;
  }

  /**
   * Inflates with root supplying layout params, and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static RewardsPointsBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsPointsBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal runs the inflation through DataBindingUtil and returns the binding of the
    // new root, cast to this type.
    return ViewDataBinding.<RewardsPointsBalanceCardBinding>inflateInternal(inflater, R.layout.rewards_points_balance_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view stays detached and gets no parent layout params.
   */
  @NonNull
  public static RewardsPointsBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsPointsBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardsPointsBalanceCardBinding>inflateInternal(inflater, R.layout.rewards_points_balance_card, null, false, component);
  }

  /**
   * Returns the binding for a card view that is already inflated, using the default component.
   */
  public static RewardsPointsBalanceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsPointsBalanceCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rewards_points_balance_card.
    return (RewardsPointsBalanceCardBinding)bind(component, view, R.layout.rewards_points_balance_card);
  }
}

/*
 * Declares the view fields and two bindable variables of the redeem points screen, and offers
 * static ways to inflate or bind it. The constructor fills the fields once. The variable setters
 * are left abstract so the generated subclass can store a value and schedule a rebind, while the
 * getters here only read the stored value. Every inflate and bind overload ends in a call that
 * names R.layout.fragment_redeem_points_rewards.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;

/**
 * Binding for the redeem points screen: balance, details link, description, reward tabs and the redeem button.
 */
public abstract class FragmentRedeemPointsRewardsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtnPointsBalanceRedeem;

  @NonNull
  public final LinearLayout llPointsBalDetails;

  @NonNull
  public final LinearLayout llSubMainContainer;

  @NonNull
  public final WebView rewardsItemWebContainer;

  @NonNull
  public final AppCompatTextView tvPointsBalanceValue;

  @NonNull
  public final AppCompatTextView tvPointsBalExpiryDate;

  @NonNull
  public final AppCompatTextView tvPointsDescription;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * Null until setLoaderOn is called. Being a Boolean, it can also be set back to null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and is passed on to
   * ViewDataBinding. The view arguments are stored as given.
   */
  protected FragmentRedeemPointsRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBtnPointsBalanceRedeem, LinearLayout llPointsBalDetails, LinearLayout llSubMainContainer, WebView rewardsItemWebContainer, AppCompatTextView tvPointsBalanceValue, AppCompatTextView tvPointsBalExpiryDate, AppCompatTextView tvPointsDescription, ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtnPointsBalanceRedeem = llBtnPointsBalanceRedeem;
    this.llPointsBalDetails = llPointsBalDetails;
    this.llSubMainContainer = llSubMainContainer;
    this.rewardsItemWebContainer = rewardsItemWebContainer;
    this.tvPointsBalanceValue = tvPointsBalanceValue;
    this.tvPointsBalExpiryDate = tvPointsBalExpiryDate;
    this.tvPointsDescription = tvPointsDescription;
    this.vpTabCardList = vpTabCardList;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind, so the views change on
   * the next bind pass rather than at once.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentRedeemPointsRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemPointsRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedeemPointsRewardsBinding>inflateInternal(inflater, R.layout.fragment_redeem_points_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemPointsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemPointsRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root view gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentRedeemPointsRewardsBinding>inflateInternal(inflater, R.layout.fragment_redeem_points_rewards, null, false, component);
  }

  public static FragmentRedeemPointsRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemPointsRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_redeem_points_rewards layout. The cast assumes
    // the returned binding is of this type.
    return (FragmentRedeemPointsRewardsBinding)bind(component, view, R.layout.fragment_redeem_points_rewards);
  }
}

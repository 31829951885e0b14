/*
 * Binds the points balance screen to typed view fields plus three bindable variables: a loader
 * flag, a progress text and one click listener. Callers create it through inflate or bind, then
 * push values in through the abstract setters, which the concrete subclass stores, marks dirty and
 * queues for rebinding. The getters return the value stored last, so before any setter call they
 * return null. The loader flag and progress text are handed on to the included progress dialog
 * binding, and the click listener serves the back and redeem buttons.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentPointsBalanceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout frContainer;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final LinearLayoutCompat llBtnRedeemPoints;

  @NonNull
  public final LinearLayoutCompat llFooter;

  @NonNull
  public final LinearLayoutCompat llOverviewInfo;

  /**
   * Nested binding of the included progress dialog; the loader and progress text values are
   * forwarded to it rather than shown by views in this layout.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RelativeLayout rlBalancePointsHeader;

  @NonNull
  public final RelativeLayout rlPointBalanceMainContainer;

  @NonNull
  public final RecyclerView rvPointsBalanceList;

  @NonNull
  public final AppCompatTextView tvCurrentRewards;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvPointsBalance;

  @NonNull
  public final AppCompatTextView tvSufficientBalanceInfo;

  /**
   * Boxed, so null is a valid state separate from false and is passed on to the nested binding as
   * null.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * A single listener shared by the back and redeem views; it must tell which was clicked from the
   * view it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mProgressText;

  /**
   * Invoked only by the subclass after mapBindings has placed each view in its slot; the arguments
   * arrive in the order declared here.
   */
  protected FragmentPointsBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout frContainer, LinearLayoutCompat llBack, LinearLayoutCompat llBtnRedeemPoints,
      LinearLayoutCompat llFooter, LinearLayoutCompat llOverviewInfo,
      GlobalProgressDialogBinding progressBarContainer, RelativeLayout rlBalancePointsHeader,
      RelativeLayout rlPointBalanceMainContainer, RecyclerView rvPointsBalanceList,
      AppCompatTextView tvCurrentRewards, AppCompatTextView tvExpiryDate,
      AppCompatTextView tvPointsBalance, AppCompatTextView tvSufficientBalanceInfo) {
    // Base setup comes first because it owns the root view and the observer slots that the
    // included binding registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.llBack = llBack;
    this.llBtnRedeemPoints = llBtnRedeemPoints;
    this.llFooter = llFooter;
    this.llOverviewInfo = llOverviewInfo;
    this.progressBarContainer = progressBarContainer;
    this.rlBalancePointsHeader = rlBalancePointsHeader;
    this.rlPointBalanceMainContainer = rlPointBalanceMainContainer;
    this.rvPointsBalanceList = rvPointsBalanceList;
    this.tvCurrentRewards = tvCurrentRewards;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPointsBalance = tvPointsBalance;
    this.tvSufficientBalanceInfo = tvSufficientBalanceInfo;
  }

  /**
   * Implementations store the value and request a rebind, so the view changes on the next bind
   * pass and not at the moment of the call.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the listener as last set; null until setOnClick is called.
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @NonNull
  public static FragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters, and the caller must add
    // the root view itself.
    return ViewDataBinding.<FragmentPointsBalanceBinding>inflateInternal(inflater, R.layout.fragment_points_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters at inflation time.
    return ViewDataBinding.<FragmentPointsBalanceBinding>inflateInternal(inflater, R.layout.fragment_points_balance, null, false, component);
  }

  public static FragmentPointsBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointsBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_points_balance, so the
    // library builds the matching subclass.
    return (FragmentPointsBalanceBinding)bind(component, view, R.layout.fragment_points_balance);
  }
}

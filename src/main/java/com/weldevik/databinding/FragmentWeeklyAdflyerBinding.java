/*
 * Declares the typed view holder for the weekly ad flyer layout: one final field for each view or
 * included layout that carries an id, plus two bindable variables, a loader flag and a click
 * listener. A concrete subclass supplies the setters and the binding logic. Callers get an
 * instance through the static inflate or bind factories, which resolve the layout resource and
 * hand the work to the data binding library. Each getter returns the last value passed to the
 * matching setter, or null before any set.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentWeeklyAdflyerBinding extends ViewDataBinding {
  /**
   * Binding of the included web view card layout rather than a plain view, so it has its own
   * variables and pending bindings.
   */
  @NonNull
  public final WebViewCardLayoutBinding bannerContainer;

  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final LinearLayoutCompat llFlyerSpecialFuelRewards;

  @NonNull
  public final LinearLayoutCompat llFlyerSpecialHeader;

  @NonNull
  public final LinearLayoutCompat llFlyerSpecialSpecialProduct;

  @NonNull
  public final CardView mcvFlyerSpecialFuelRewards;

  @NonNull
  public final CardView mcvFlyerSpecialSpecials;

  @NonNull
  public final NestedScrollView nsvWeeklyAd;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvFlyerSpecial;

  @NonNull
  public final MaterialTextView tvFlyerHeaderFuelRewards;

  @NonNull
  public final MaterialTextView tvFlyerHeaderSpecialRewards;

  /**
   * Read by the subclass when it rebinds; null until setLoaderOn is called.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Stored as a field instead of being attached to views directly, so click callbacks can look it
   * up at the moment of the click.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views the subclass has already located; this class only stores them and passes the
   * count of observed fields to the base class.
   */
  protected FragmentWeeklyAdflyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebViewCardLayoutBinding bannerContainer, GlobalBasicErrorLayoutBinding errorContainer,
      LinearLayoutCompat llFlyerSpecialFuelRewards, LinearLayoutCompat llFlyerSpecialHeader,
      LinearLayoutCompat llFlyerSpecialSpecialProduct, CardView mcvFlyerSpecialFuelRewards,
      CardView mcvFlyerSpecialSpecials, NestedScrollView nsvWeeklyAd,
      GlobalProgressDialogBinding progressBarContainer, RecyclerView rvFlyerSpecial,
      MaterialTextView tvFlyerHeaderFuelRewards, MaterialTextView tvFlyerHeaderSpecialRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.errorContainer = errorContainer;
    this.llFlyerSpecialFuelRewards = llFlyerSpecialFuelRewards;
    this.llFlyerSpecialHeader = llFlyerSpecialHeader;
    this.llFlyerSpecialSpecialProduct = llFlyerSpecialSpecialProduct;
    this.mcvFlyerSpecialFuelRewards = mcvFlyerSpecialFuelRewards;
    this.mcvFlyerSpecialSpecials = mcvFlyerSpecialSpecials;
    this.nsvWeeklyAd = nsvWeeklyAd;
    this.progressBarContainer = progressBarContainer;
    this.rvFlyerSpecial = rvFlyerSpecial;
    this.tvFlyerHeaderFuelRewards = tvFlyerHeaderFuelRewards;
    this.tvFlyerHeaderSpecialRewards = tvFlyerHeaderSpecialRewards;
  }

  /**
   * Abstract so the subclass can mark this value dirty and schedule a rebind when it is set.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the view is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdflyerBinding>inflateInternal(inflater, R.layout.fragment_weekly_adflyer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is returned detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyAdflyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyAdflyerBinding>inflateInternal(inflater, R.layout.fragment_weekly_adflyer, null, false, component);
  }

  /**
   * Wraps a view already inflated from the weekly ad flyer layout instead of inflating a new one.
   */
  public static FragmentWeeklyAdflyerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyAdflyerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeeklyAdflyerBinding)bind(component, view, R.layout.fragment_weekly_adflyer);
  }
}

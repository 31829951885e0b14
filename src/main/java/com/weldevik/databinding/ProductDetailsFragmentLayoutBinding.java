/*
 * Declares typed handles for the views of the product details fragment layout plus one bindable
 * value, loaderOn, and leaves applying that value to a concrete subclass that implements
 * setLoaderOn. The constructor only stores the references it is passed and looks nothing up. Every
 * inflate and bind factory resolves to R.layout.product_details_fragment_layout, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() before delegating to
 * the overload that takes one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.QuantityButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because the reaction to loaderOn lives in a subclass; this class itself keeps no dirty
 * flags or rebind logic.
 */
public abstract class ProductDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull

  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  /**
   * Another included layout held as its own binding, reached the same way as the one above.
   */
  @NonNull

  public final LayoutProductScoreLiveWellBinding liveWellScore;

  @NonNull

  public final LinearLayout llFintItBox;

  @NonNull

  public final LinearLayout llPlusTenCheckout;

  @NonNull

  public final LinearLayout llPriceLabel;

  @NonNull

  public final LinearLayout llProductDetailsDialogFuel;

  @NonNull

  public final AppCompatButton productDetailsDialogAddButton;

  @NonNull

  public final AppCompatTextView productDetailsDialogAisle;

  @NonNull

  public final AppCompatImageView productDetailsDialogClose;

  /**
   * The FrameLayout handles are plain references; this class sets nothing on them, so any
   * visibility or content changes happen in the subclass or in callers.
   */
  @NonNull

  public final FrameLayout productDetailsDialogContainer;

  @NonNull

  public final AppCompatImageView productDetailsDialogCouponIcon;

  @NonNull

  public final LinearLayout productDetailsDialogCouponIndicator;

  @NonNull

  public final AppCompatTextView productDetailsDialogCouponLink;

  @NonNull

  public final AppCompatTextView productDetailsDialogDate;

  @NonNull

  public final AppCompatTextView productDetailsDialogDescription;

  @NonNull

  public final AppCompatImageView productDetailsDialogFavButton;

  @NonNull

  public final AppCompatTextView productDetailsDialogFindIt;

  @NonNull

  public final RelativeLayout productDetailsDialogFragmentActionLayout;

  @NonNull

  public final LinearLayout productDetailsDialogFragmentButtonsLayout;

  @NonNull

  public final AppCompatTextView productDetailsDialogFuelReward;

  @NonNull

  public final AppCompatImageView productDetailsDialogFuelRewardIcon;

  @NonNull

  public final AppCompatImageView productDetailsDialogImage;

  @NonNull

  public final FrameLayout productDetailsDialogMain;

  @NonNull

  public final AppCompatTextView productDetailsDialogOldPriceLabel;

  @NonNull

  public final AppCompatTextView productDetailsDialogPriceLabel;

  /**
   * QuantityButton is a custom view from com.weldevik.ui, so its behavior comes from that class,
   * not from this binding.
   */
  @NonNull

  public final QuantityButton productDetailsDialogQuantityButton;

  @NonNull

  public final AppCompatImageView productDetailsDialogShareButton;

  /**
   * A Material Components TabLayout; tabs and listeners are not configured here and must be added
   * by the code that uses the binding.
   */
  @NonNull

  public final TabLayout productDetailsDialogTabLayout;

  @NonNull

  public final AppCompatTextView productDetailsDialogTitle;

  @NonNull

  public final AppCompatTextView productDetailsDialogTitleOne;

  @NonNull

  public final AppCompatTextView productDetailsDialogTitleThree;

  @NonNull

  public final AppCompatTextView productDetailsRuleText;

  /**
   * A third included layout kept as a nested binding, so its views are reached through this
   * object.
   */
  @NonNull

  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull

  public final AppCompatTextView tvProductDetailsFragmentListText;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The view arguments arrive already resolved and are stored in this fixed parameter order, so a
   * subclass must pass them in exactly this sequence or fields get the wrong views.
   */
  protected ProductDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude,
      LayoutProductScoreLiveWellBinding liveWellScore, LinearLayout llFintItBox,
      LinearLayout llPlusTenCheckout, LinearLayout llPriceLabel,
      LinearLayout llProductDetailsDialogFuel, AppCompatButton productDetailsDialogAddButton,
      AppCompatTextView productDetailsDialogAisle, AppCompatImageView productDetailsDialogClose,
      FrameLayout productDetailsDialogContainer, AppCompatImageView productDetailsDialogCouponIcon,
      LinearLayout productDetailsDialogCouponIndicator,
      AppCompatTextView productDetailsDialogCouponLink, AppCompatTextView productDetailsDialogDate,
      AppCompatTextView productDetailsDialogDescription,
      AppCompatImageView productDetailsDialogFavButton, AppCompatTextView productDetailsDialogFindIt,
      RelativeLayout productDetailsDialogFragmentActionLayout,
      LinearLayout productDetailsDialogFragmentButtonsLayout,
      AppCompatTextView productDetailsDialogFuelReward,
      AppCompatImageView productDetailsDialogFuelRewardIcon,
      AppCompatImageView productDetailsDialogImage, FrameLayout productDetailsDialogMain,
      AppCompatTextView productDetailsDialogOldPriceLabel,
      AppCompatTextView productDetailsDialogPriceLabel,
      QuantityButton productDetailsDialogQuantityButton,
      AppCompatImageView productDetailsDialogShareButton, TabLayout productDetailsDialogTabLayout,
      AppCompatTextView productDetailsDialogTitle, AppCompatTextView productDetailsDialogTitleOne,
      AppCompatTextView productDetailsDialogTitleThree, AppCompatTextView productDetailsRuleText,
      GlobalProgressDialogBinding progressBarContainer,
      AppCompatTextView tvProductDetailsFragmentListText) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.liveWellScore = liveWellScore;
    this.llFintItBox = llFintItBox;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.llPriceLabel = llPriceLabel;
    this.llProductDetailsDialogFuel = llProductDetailsDialogFuel;
    this.productDetailsDialogAddButton = productDetailsDialogAddButton;
    this.productDetailsDialogAisle = productDetailsDialogAisle;
    this.productDetailsDialogClose = productDetailsDialogClose;
    this.productDetailsDialogContainer = productDetailsDialogContainer;
    this.productDetailsDialogCouponIcon = productDetailsDialogCouponIcon;
    this.productDetailsDialogCouponIndicator = productDetailsDialogCouponIndicator;
    this.productDetailsDialogCouponLink = productDetailsDialogCouponLink;
    this.productDetailsDialogDate = productDetailsDialogDate;
    this.productDetailsDialogDescription = productDetailsDialogDescription;
    this.productDetailsDialogFavButton = productDetailsDialogFavButton;
    this.productDetailsDialogFindIt = productDetailsDialogFindIt;
    this.productDetailsDialogFragmentActionLayout = productDetailsDialogFragmentActionLayout;
    this.productDetailsDialogFragmentButtonsLayout = productDetailsDialogFragmentButtonsLayout;
    this.productDetailsDialogFuelReward = productDetailsDialogFuelReward;
    this.productDetailsDialogFuelRewardIcon = productDetailsDialogFuelRewardIcon;
    this.productDetailsDialogImage = productDetailsDialogImage;
    this.productDetailsDialogMain = productDetailsDialogMain;
    this.productDetailsDialogOldPriceLabel = productDetailsDialogOldPriceLabel;
    this.productDetailsDialogPriceLabel = productDetailsDialogPriceLabel;
    this.productDetailsDialogQuantityButton = productDetailsDialogQuantityButton;
    this.productDetailsDialogShareButton = productDetailsDialogShareButton;
    this.productDetailsDialogTabLayout = productDetailsDialogTabLayout;
    this.productDetailsDialogTitle = productDetailsDialogTitle;
    this.productDetailsDialogTitleOne = productDetailsDialogTitleOne;
    this.productDetailsDialogTitleThree = productDetailsDialogTitleThree;
    this.productDetailsRuleText = productDetailsRuleText;
    this.progressBarContainer = progressBarContainer;
    this.tvProductDetailsFragmentListText = tvProductDetailsFragmentListText;
  }

  /**
   * Abstract so the concrete binding decides how the loader value changes the views; null is
   * accepted.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it,
    // passing the component through unchanged.
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.product_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.product_details_fragment_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated product_details_fragment_layout.
   */
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the helper returns a binding for this layout; a view from another layout
    // yields a different binding class and throws ClassCastException.
    return (ProductDetailsFragmentLayoutBinding)bind(component, view, R.layout.product_details_fragment_layout);
  }
}

/*
 * Declares the big product card's views plus two bindable variables, a click listener and an
 * Integer tag, for a subclass to bind. The getters read the protected fields directly, while the
 * setters are abstract, so the subclass decides how a new value is stored and when views change.
 * Every inflate and bind overload ends in the data binding library with the product card layout
 * id. Where no component is given, DataBindingUtil's default component is used.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class ProductCardBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPennyPincher;

  @NonNull
  public final LinearLayoutCompat llPlusTenCheckoutProductCard;

  @NonNull
  public final LinearLayoutCompat llProductFooterCheckout;

  @NonNull
  public final LinearLayoutCompat productCardBig;

  /**
   * A CheckBox rather than an image view, so this widget keeps its own checked state apart from
   * the bound variables.
   */
  @NonNull
  public final CheckBox productCardBigAddIcon;

  @NonNull
  public final AppCompatTextView productCardBigClipText;

  @NonNull
  public final AppCompatTextView productCardBigDescription;

  @NonNull
  public final AppCompatTextView productCardBigExpiry;

  @NonNull
  public final AppCompatImageView productCardBigFavIcon;

  @NonNull
  public final RelativeLayout productCardBigFooterLayout;

  @NonNull
  public final AppCompatImageView productCardBigFuelIcon;

  @NonNull
  public final AppCompatImageView productCardBigImage;

  @NonNull
  public final LinearLayoutCompat productCardBigLayout;

  @NonNull
  public final AppCompatTextView productCardBigName;

  @NonNull
  public final AppCompatTextView productCardBigOldPrice;

  @NonNull
  public final AppCompatTextView productCardBigPrice;

  @NonNull
  public final AppCompatTextView productCardBigPriceDiscount;

  @NonNull
  public final LinearLayoutCompat productCardBigPriceLayout;

  @NonNull
  public final AppCompatTextView productCardBigTime;

  @NonNull
  public final AppCompatImageView productCardBigTimerIcon;

  @NonNull
  public final LinearLayoutCompat productCardBigTimerLayout;

  /**
   * productCardBigView is a CardView and rlProductCardBigView is a RelativeLayout; despite the
   * similar names they are different views.
   */
  @NonNull
  public final CardView productCardBigView;

  @NonNull
  public final AppCompatTextView productCardFuelReward;

  @NonNull
  public final RelativeLayout rlProductCardBigView;

  @NonNull
  public final AppCompatTextView tvPlusTenTitleProductCard;

  @NonNull
  public final AppCompatTextView tvPointsBalance;

  @NonNull
  public final View viewBottomBtnSeparator;

  /**
   * Backing field for the onClick variable. It is protected so the concrete binding can write it
   * in setOnClick, and it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Backing field for the tag variable. It belongs to the binding, not to any View tag, and as an
   * Integer it can be null, so unboxing it without a check throws NullPointerException.
   */
  @Bindable
  protected Integer mTag;

  /**
   * Each argument is stored as given, in the parameter order the subclass's super call must
   * follow. Swapping two views of the same type would still compile but wire the wrong widgets.
   */
  protected ProductCardBigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPennyPincher, LinearLayoutCompat llPlusTenCheckoutProductCard,
      LinearLayoutCompat llProductFooterCheckout, LinearLayoutCompat productCardBig,
      CheckBox productCardBigAddIcon, AppCompatTextView productCardBigClipText,
      AppCompatTextView productCardBigDescription, AppCompatTextView productCardBigExpiry,
      AppCompatImageView productCardBigFavIcon, RelativeLayout productCardBigFooterLayout,
      AppCompatImageView productCardBigFuelIcon, AppCompatImageView productCardBigImage,
      LinearLayoutCompat productCardBigLayout, AppCompatTextView productCardBigName,
      AppCompatTextView productCardBigOldPrice, AppCompatTextView productCardBigPrice,
      AppCompatTextView productCardBigPriceDiscount, LinearLayoutCompat productCardBigPriceLayout,
      AppCompatTextView productCardBigTime, AppCompatImageView productCardBigTimerIcon,
      LinearLayoutCompat productCardBigTimerLayout, CardView productCardBigView,
      AppCompatTextView productCardFuelReward, RelativeLayout rlProductCardBigView,
      AppCompatTextView tvPlusTenTitleProductCard, AppCompatTextView tvPointsBalance,
      View viewBottomBtnSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPennyPincher = ivPennyPincher;
    this.llPlusTenCheckoutProductCard = llPlusTenCheckoutProductCard;
    this.llProductFooterCheckout = llProductFooterCheckout;
    this.productCardBig = productCardBig;
    this.productCardBigAddIcon = productCardBigAddIcon;
    this.productCardBigClipText = productCardBigClipText;
    this.productCardBigDescription = productCardBigDescription;
    this.productCardBigExpiry = productCardBigExpiry;
    this.productCardBigFavIcon = productCardBigFavIcon;
    this.productCardBigFooterLayout = productCardBigFooterLayout;
    this.productCardBigFuelIcon = productCardBigFuelIcon;
    this.productCardBigImage = productCardBigImage;
    this.productCardBigLayout = productCardBigLayout;
    this.productCardBigName = productCardBigName;
    this.productCardBigOldPrice = productCardBigOldPrice;
    this.productCardBigPrice = productCardBigPrice;
    this.productCardBigPriceDiscount = productCardBigPriceDiscount;
    this.productCardBigPriceLayout = productCardBigPriceLayout;
    this.productCardBigTime = productCardBigTime;
    this.productCardBigTimerIcon = productCardBigTimerIcon;
    this.productCardBigTimerLayout = productCardBigTimerLayout;
    this.productCardBigView = productCardBigView;
    this.productCardFuelReward = productCardFuelReward;
    this.rlProductCardBigView = rlProductCardBigView;
    this.tvPlusTenTitleProductCard = tvPlusTenTitleProductCard;
    this.tvPointsBalance = tvPointsBalance;
    this.viewBottomBtnSeparator = viewBottomBtnSeparator;
  }

  /**
   * Abstract, so the concrete binding decides how a new tag is stored and shown. getTag below only
   * reads mTag and triggers nothing.
   */
  public abstract void setTag(@Nullable Integer tag);

  @Nullable
  public Integer getTag() {
    return mTag;
  }

  /**
   * Abstract for the same reason as setTag. getOnClick returns whatever mOnClick currently holds,
   * possibly null.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with attachToRoot false a non-null root
   * only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductCardBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the card root gets no container layout parameters.
    return ViewDataBinding.<ProductCardBigLayoutBinding>inflateInternal(inflater, R.layout.product_card_big_layout, null, false, component);
  }

  public static ProductCardBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCardBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a card view that is already inflated. The cast relies on the library returning a
    // binding for this card's layout id.
    return (ProductCardBigLayoutBinding)bind(component, view, R.layout.product_card_big_layout);
  }
}

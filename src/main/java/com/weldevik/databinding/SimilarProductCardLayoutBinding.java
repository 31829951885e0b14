/*
 * Declares the views of a compact product card in the similar-products list, plus one bindable
 * variable, a click listener. The constructor only stores the 23 views it receives. setOnClick is
 * abstract, so a subclass must store the listener into mOnClick, which getOnClick returns. The
 * static factories inflate or bind similar_product_card_layout. Those without a component argument
 * pass DataBindingUtil's default component on.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for similar_product_card_layout, a small product card in the similar products list.
 */
public abstract class SimilarProductCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPlusTenCheckoutProductCard;

  /**
   * Typed as a checkbox rather than an image view, so it carries a checked state of its own.
   */
  @NonNull
  public final AppCompatCheckBox productCardBigAddIcon;

  @NonNull
  public final AppCompatTextView productCardBigClipText;

  @NonNull
  public final AppCompatTextView productCardBigDescription;

  @NonNull
  public final AppCompatImageView productCardBigFavIcon;

  @NonNull
  public final LinearLayout productCardBigFooterLayout;

  @NonNull
  public final AppCompatImageView productCardBigFuelIcon;

  @NonNull
  public final AppCompatImageView productCardBigImage;

  @NonNull
  public final AppCompatTextView productCardBigName;

  @NonNull
  public final AppCompatTextView productCardBigOldPrice;

  @NonNull
  public final AppCompatTextView productCardBigPrice;

  @NonNull
  public final AppCompatTextView productCardBigPriceDiscount;

  @NonNull
  public final LinearLayout productCardBigPriceLayout;

  @NonNull
  public final AppCompatTextView productCardBigTime;

  @NonNull
  public final AppCompatImageView productCardBigTimerIcon;

  @NonNull
  public final LinearLayout productCardBigTimerLayout;

  @NonNull
  public final AppCompatTextView productCardFuelReward;

  @NonNull
  public final MaterialCardView similarProductCard;

  @NonNull
  public final AppCompatImageView similarProductCardImage;

  @NonNull
  public final AppCompatTextView similarProductCardTitle;

  @NonNull
  public final AppCompatTextView similarProductCardTitleTwo;

  @NonNull
  public final AppCompatTextView tvPlusTenTitleProductCard;

  /**
   * Typed as a plain View, so this field does not depend on which widget the layout uses for the
   * separator.
   */
  @NonNull
  public final View viewBottomBtnSeparator;

  @Bindable
  protected OnClickListener mOnClick;

  /**
   * Stores each view unchanged. Several parameters share a type, for example eleven are
   * AppCompatTextView. Swapping two of them in a subclass call would still compile but would wire
   * fields to the wrong views, so the argument order must match this list.
   */
  protected SimilarProductCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPlusTenCheckoutProductCard,
      AppCompatCheckBox productCardBigAddIcon,
      AppCompatTextView productCardBigClipText,
      AppCompatTextView productCardBigDescription,
      AppCompatImageView productCardBigFavIcon,
      LinearLayout productCardBigFooterLayout,
      AppCompatImageView productCardBigFuelIcon,
      AppCompatImageView productCardBigImage,
      AppCompatTextView productCardBigName,
      AppCompatTextView productCardBigOldPrice,
      AppCompatTextView productCardBigPrice,
      AppCompatTextView productCardBigPriceDiscount,
      LinearLayout productCardBigPriceLayout,
      AppCompatTextView productCardBigTime,
      AppCompatImageView productCardBigTimerIcon,
      LinearLayout productCardBigTimerLayout,
      AppCompatTextView productCardFuelReward,
      MaterialCardView similarProductCard,
      AppCompatImageView similarProductCardImage,
      AppCompatTextView similarProductCardTitle,
      AppCompatTextView similarProductCardTitleTwo,
      AppCompatTextView tvPlusTenTitleProductCard,
      View viewBottomBtnSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlusTenCheckoutProductCard = llPlusTenCheckoutProductCard;
    this.productCardBigAddIcon = productCardBigAddIcon;
    this.productCardBigClipText = productCardBigClipText;
    this.productCardBigDescription = productCardBigDescription;
    this.productCardBigFavIcon = productCardBigFavIcon;
    this.productCardBigFooterLayout = productCardBigFooterLayout;
    this.productCardBigFuelIcon = productCardBigFuelIcon;
    this.productCardBigImage = productCardBigImage;
    this.productCardBigName = productCardBigName;
    this.productCardBigOldPrice = productCardBigOldPrice;
    this.productCardBigPrice = productCardBigPrice;
    this.productCardBigPriceDiscount = productCardBigPriceDiscount;
    this.productCardBigPriceLayout = productCardBigPriceLayout;
    this.productCardBigTime = productCardBigTime;
    this.productCardBigTimerIcon = productCardBigTimerIcon;
    this.productCardBigTimerLayout = productCardBigTimerLayout;
    this.productCardFuelReward = productCardFuelReward;
    this.similarProductCard = similarProductCard;
    this.similarProductCardImage = similarProductCardImage;
    this.similarProductCardTitle = similarProductCardTitle;
    this.similarProductCardTitleTwo = similarProductCardTitleTwo;
    this.tvPlusTenTitleProductCard = tvPlusTenTitleProductCard;
    this.viewBottomBtnSeparator = viewBottomBtnSeparator;
  }

  /**
   * The implementation decides how the listener is stored and when the views receive it.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  /**
   * Returns the last listener stored in mOnClick, or null if none was stored.
   */
  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root to a view tree.
   */
  @NonNull
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimilarProductCardLayoutBinding>inflateInternal(inflater, R.layout.similar_product_card_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from similar_product_card_layout.
   */
  public static SimilarProductCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarProductCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this binding type.
    return (SimilarProductCardLayoutBinding)bind(component, view, R.layout.similar_product_card_layout);
  }
}

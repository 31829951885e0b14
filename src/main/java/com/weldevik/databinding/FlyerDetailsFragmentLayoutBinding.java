/*
 * Exposes the views and included layouts of the flyer details screen as final fields, and offers
 * static factories that inflate flyer_details_fragment_layout or bind a view already inflated from
 * it. Besides plain views, the fields hold four nested bindings for the included progress dialog,
 * plus-ten checkout, product score and vertical list layouts; their own views are reached through
 * those bindings. All overloads end in ViewDataBinding.inflateInternal or bind with this layout
 * id, using the default component unless one is passed. The concrete subclass supplies every field
 * through the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevik.R;
import com.weldevik.ui.QuantityButton;

/**
 * Binding for flyer_details_fragment_layout; its fields are the views with ids in that layout.
 */
public abstract class FlyerDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView addtolistProgress;

  @NonNull
  public final AppCompatTextView flyerDetailsDialogAddButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogClose;

  @NonNull
  public final MaterialTextView flyerDetailsDialogDescription;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogFavButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogImage;

  @NonNull
  public final MaterialTextView flyerDetailsDialogOldPriceLabel;

  @NonNull
  public final MaterialTextView flyerDetailsDialogPriceLabel;

  @NonNull
  public final QuantityButton flyerDetailsDialogQuantityButton;

  @NonNull
  public final AppCompatImageView flyerDetailsDialogShareButton;

  @NonNull
  public final MaterialTextView flyerDetailsDialogSubTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle;

  @NonNull
  public final MaterialTextView flyerDetailsDialogTitle2;

  @NonNull
  public final FrameLayout flyerDetailsMain;

  /**
   * A nested binding for the included progress dialog layout; the subclass observes it so changes
   * in it mark this binding dirty.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  /**
   * The included plus-ten checkout layout's own binding, which sits inside llPlusTenCheckout.
   */
  @NonNull
  public final LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude;

  /**
   * Binding of the included product score layout; it shares its parent LinearLayout with the
   * vertical list include.
   */
  @NonNull
  public final LayoutProductScoreLiveWellBinding layoutProductScoreLiveWellInclude;

  @NonNull
  public final LinearLayout llFlyerDetailsDialogFuel;

  @NonNull
  public final LinearLayout llPlusTenCheckout;

  @NonNull
  public final MaterialTextView productDetailsRuleText;

  /**
   * Binding of the included vertical list layout; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final MaterialTextView tvFlyerDetailsDialogFuelReward;

  @NonNull
  public final AppCompatTextView tvFlyerDetailsFragmentListText;

  /**
   * The parameters follow the alphabetical order of the field names, not the view order in the
   * layout, so the subclass must pass its mapped slots in this same order; _localFieldCount gives
   * the number of included bindings the subclass watches.
   */
  protected FlyerDetailsFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView addtolistProgress,
      AppCompatTextView flyerDetailsDialogAddButton,
      AppCompatImageView flyerDetailsDialogClose,
      MaterialTextView flyerDetailsDialogDescription,
      AppCompatImageView flyerDetailsDialogFavButton,
      AppCompatImageView flyerDetailsDialogImage,
      MaterialTextView flyerDetailsDialogOldPriceLabel,
      MaterialTextView flyerDetailsDialogPriceLabel,
      QuantityButton flyerDetailsDialogQuantityButton,
      AppCompatImageView flyerDetailsDialogShareButton,
      MaterialTextView flyerDetailsDialogSubTitle,
      MaterialTextView flyerDetailsDialogTitle,
      MaterialTextView flyerDetailsDialogTitle2,
      FrameLayout flyerDetailsMain,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      LayoutPlusTenPerCheckoutBinding layoutPlusTenPerCheckoutInclude,
      LayoutProductScoreLiveWellBinding layoutProductScoreLiveWellInclude,
      LinearLayout llFlyerDetailsDialogFuel,
      LinearLayout llPlusTenCheckout,
      MaterialTextView productDetailsRuleText,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      MaterialTextView tvFlyerDetailsDialogFuelReward,
      AppCompatTextView tvFlyerDetailsFragmentListText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addtolistProgress = addtolistProgress;
    this.flyerDetailsDialogAddButton = flyerDetailsDialogAddButton;
    this.flyerDetailsDialogClose = flyerDetailsDialogClose;
    this.flyerDetailsDialogDescription = flyerDetailsDialogDescription;
    this.flyerDetailsDialogFavButton = flyerDetailsDialogFavButton;
    this.flyerDetailsDialogImage = flyerDetailsDialogImage;
    this.flyerDetailsDialogOldPriceLabel = flyerDetailsDialogOldPriceLabel;
    this.flyerDetailsDialogPriceLabel = flyerDetailsDialogPriceLabel;
    this.flyerDetailsDialogQuantityButton = flyerDetailsDialogQuantityButton;
    this.flyerDetailsDialogShareButton = flyerDetailsDialogShareButton;
    this.flyerDetailsDialogSubTitle = flyerDetailsDialogSubTitle;
    this.flyerDetailsDialogTitle = flyerDetailsDialogTitle;
    this.flyerDetailsDialogTitle2 = flyerDetailsDialogTitle2;
    this.flyerDetailsMain = flyerDetailsMain;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.layoutPlusTenPerCheckoutInclude = layoutPlusTenPerCheckoutInclude;
    this.layoutProductScoreLiveWellInclude = layoutProductScoreLiveWellInclude;
    this.llFlyerDetailsDialogFuel = llFlyerDetailsDialogFuel;
    this.llPlusTenCheckout = llPlusTenCheckout;
    this.productDetailsRuleText = productDetailsRuleText;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.tvFlyerDetailsDialogFuelReward = tvFlyerDetailsDialogFuelReward;
    this.tvFlyerDetailsFragmentListText = tvFlyerDetailsFragmentListText;
  }

  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Gives the screen root's layout params while leaving the decision to attach to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal and passed on to the bindings it creates,
    // including the nested include bindings.
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the caller to attach the returned root, for example by
    // returning it from a fragment's view creation.
    return ViewDataBinding.<FlyerDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.flyer_details_fragment_layout, null, false, component);
  }

  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerDetailsFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from flyer_details_fragment_layout for the cast to hold, since that id
    // selects the binding class.
    return (FlyerDetailsFragmentLayoutBinding)bind(component, view, R.layout.flyer_details_fragment_layout);
  }
}

/*
 * Declares typed, final references to the twenty views with ids in store_card_new_detail_layout,
 * among them a map, a pager with a tab layout, a loading indicator and a spinner. It also offers
 * inflate and bind entry points for that layout. The constructor only stores what a subclass found
 * in the view tree. The inflate overloads build a new tree and the bind overloads attach to one
 * that already exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated form that takes one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.weldevik.R;

/**
 * Binding for store_card_new_detail_layout; its fields are the views with ids in that layout.
 */
public abstract class StoreCardNewDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout chartViewCardTabLayout;

  @NonNull
  public final ViewPager chartViewCardViewPager;

  /**
   * The view at this id in the layout must be this indicator class, or the subclass's cast fails.
   */
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  @NonNull
  public final View hrLinePhone;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llMainChartContainer;

  @NonNull
  public final LinearLayout llPhoneLayout;

  @NonNull
  public final LinearLayout llPopularTimes;

  @NonNull
  public final LinearLayout llReturnHomeStore;

  @NonNull
  public final LinearLayout llStoreDetailChangeStore;

  @NonNull
  public final LinearLayout llStoreDetailDone;

  @NonNull
  public final LinearLayout llStoreHoursMainLayout;

  @NonNull
  public final AppCompatSpinner spPopularTime;

  @NonNull
  public final AppCompatTextView storeDetailsCardName;

  /**
   * As a MapView it shows a map only after its owner forwards lifecycle calls such as onCreate and
   * onResume to it. Holding the reference here does none of that.
   */
  @NonNull
  public final MapView storeDetailsDialogStoreMap;

  @NonNull
  public final AppCompatTextView tvChangeStoreLabel;

  @NonNull
  public final AppCompatTextView tvStoreHours;

  @NonNull
  public final AppCompatTextView tvStorePhone;

  /**
   * Parameters come in alphabetical order of field name, and each is stored unchanged.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  protected StoreCardNewDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout chartViewCardTabLayout,
      ViewPager chartViewCardViewPager,
      AVLoadingIndicatorView coreProgressBar,
      View hrLinePhone,
      AppCompatImageView ivClock,
      AppCompatImageView ivPhone,
      LinearLayout llDirection,
      LinearLayout llMainChartContainer,
      LinearLayout llPhoneLayout,
      LinearLayout llPopularTimes,
      LinearLayout llReturnHomeStore,
      LinearLayout llStoreDetailChangeStore,
      LinearLayout llStoreDetailDone,
      LinearLayout llStoreHoursMainLayout,
      AppCompatSpinner spPopularTime,
      AppCompatTextView storeDetailsCardName,
      MapView storeDetailsDialogStoreMap,
      AppCompatTextView tvChangeStoreLabel,
      AppCompatTextView tvStoreHours,
      AppCompatTextView tvStorePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartViewCardTabLayout = chartViewCardTabLayout;
    this.chartViewCardViewPager = chartViewCardViewPager;
    this.coreProgressBar = coreProgressBar;
    this.hrLinePhone = hrLinePhone;
    this.ivClock = ivClock;
    this.ivPhone = ivPhone;
    this.llDirection = llDirection;
    this.llMainChartContainer = llMainChartContainer;
    this.llPhoneLayout = llPhoneLayout;
    this.llPopularTimes = llPopularTimes;
    this.llReturnHomeStore = llReturnHomeStore;
    this.llStoreDetailChangeStore = llStoreDetailChangeStore;
    this.llStoreDetailDone = llStoreDetailDone;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.spPopularTime = spPopularTime;
    this.storeDetailsCardName = storeDetailsCardName;
    this.storeDetailsDialogStoreMap = storeDetailsDialogStoreMap;
    this.tvChangeStoreLabel = tvChangeStoreLabel;
    this.tvStoreHours = tvStoreHours;
    this.tvStorePhone = tvStorePhone;
  }

  @NonNull
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params for the top view.
    return ViewDataBinding.<StoreCardNewDetailLayoutBinding>inflateInternal(inflater, R.layout.store_card_new_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreCardNewDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the top view's layout_ attributes are not applied and the
    // tree stays detached.
    return ViewDataBinding.<StoreCardNewDetailLayoutBinding>inflateInternal(inflater, R.layout.store_card_new_detail_layout, null, false, component);
  }

  public static StoreCardNewDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreCardNewDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from store_card_new_detail_layout. The cast assumes the
    // binding found for that layout id is of this type.
    return (StoreCardNewDetailLayoutBinding)bind(component, view, R.layout.store_card_new_detail_layout);
  }
}

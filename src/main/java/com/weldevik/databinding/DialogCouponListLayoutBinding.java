/*
 * Declares the binding for the coupon list dialog layout. Fifteen final fields hold its views,
 * three of them bindings of included layouts: the banner card, the basic error layout and the
 * progress layout. Two bindable variables carry a loader flag and a click listener. The subclass
 * supplies every view through the constructor and implements both setters, while the getters read
 * back the stored fields. Static inflate and bind methods use DataBindingUtil's default component
 * to create or attach a binding for R.layout.dialog_coupon_list_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;
import com.google.android.material.tabs.TabLayout;

/// <summary>
/// This Class is used to binding the views of this layout
/// </summary>
public abstract class DialogCouponListLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding object of an included layout, not a View; reach its views through its own
   * fields.
   */
  @NonNull
  public final WebViewCardLayoutBinding bannerContainer;

  @NonNull
  public final AppCompatImageView couponListDialogClose;

  @NonNull
  public final LinearLayout couponListViewHeader;

  @NonNull
  public final WeldevikSearchView couponListViewSearchView;

  /**
   * Also the binding of an included layout rather than a view.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final HorizontalScrollView hsvCategoryContainer;

  @NonNull
  public final AppCompatImageView ivTabCardListFab;

  @NonNull
  public final LinearLayout llCategoryTile;

  @NonNull
  public final LinearLayoutCompat llTabsContainer;

  /**
   * Binding of the included progress layout, of the same type as globalProgressDialogInclude in
   * the coupon details binding.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final TabLayout tlTabCardList;

  @NonNull
  public final TabLayout tlTabCardSort;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager vpTabCardList;

  /**
   * A boxed Boolean, so null is a separate state from false, and readers must handle it.
   */
  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogCouponListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebViewCardLayoutBinding bannerContainer,
      AppCompatImageView couponListDialogClose, LinearLayout couponListViewHeader,
      WeldevikSearchView couponListViewSearchView,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      HorizontalScrollView hsvCategoryContainer, AppCompatImageView ivTabCardListFab,
      LinearLayout llCategoryTile, LinearLayoutCompat llTabsContainer,
      GlobalProgressDialogBinding progressBarContainer, Spinner spSpecialsCategory,
      TabLayout tlTabCardList, TabLayout tlTabCardSort, AppCompatTextView tvTitle,
      ViewPager vpTabCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.couponListDialogClose = couponListDialogClose;
    this.couponListViewHeader = couponListViewHeader;
    this.couponListViewSearchView = couponListViewSearchView;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.hsvCategoryContainer = hsvCategoryContainer;
    this.ivTabCardListFab = ivTabCardListFab;
    this.llCategoryTile = llCategoryTile;
    this.llTabsContainer = llTabsContainer;
    this.progressBarContainer = progressBarContainer;
    this.spSpecialsCategory = spSpecialsCategory;
    this.tlTabCardList = tlTabCardList;
    this.tlTabCardSort = tlTabCardSort;
    this.tvTitle = tvTitle;
    this.vpTabCardList = vpTabCardList;
  }

  @Nullable
  public Boolean getLoaderOn() {
    // May return null rather than false when no value is stored.
    return mLoaderOn;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Abstract; the subclass decides how a new value reaches the views.
   */
  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the dialog view detached.
    return ViewDataBinding.<DialogCouponListLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_list_layout, null, false, component);
  }

  @Deprecated
  public static DialogCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<DialogCouponListLayoutBinding>inflateInternal(inflater, R.layout.dialog_coupon_list_layout, root, attachToRoot, component);
  }

  public static DialogCouponListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_coupon_list_layout, because the result is cast to this type.
    return (DialogCouponListLayoutBinding)bind(component, view, R.layout.dialog_coupon_list_layout);
  }
}

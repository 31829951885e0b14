/*
 * Gives typed access to every view and included layout of R.layout.activity_flyer_page_layout,
 * plus one bindable flag, loaderOn, whose setter the concrete subclass provides. Views are handed
 * to the constructor in a fixed order and stored in final fields, so a binding's references never
 * change after creation. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityFlyerPageLayoutBinding extends ViewDataBinding {
  /**
   * Six fields hold nested bindings of included layouts rather than views: this one, the two
   * bottom sheet bindings, the tab layout, the progress bar container and the recycler view
   * include. Reach their views through those objects.
   */
  @NonNull
  public final WebViewCardLayoutBinding bannerContainer;

  @NonNull
  public final FrameLayout flFlyerInfoButton;

  @NonNull
  public final FrameLayout flFlyerInfoIcon;

  @NonNull
  public final FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude;

  @NonNull
  public final FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet;

  @NonNull
  public final FrameLayout frPageView;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final AppCompatImageView ivFlyerPageHint;

  @NonNull
  public final AppCompatImageView ivFlyerPageHintIcon;

  @NonNull
  public final AppCompatImageView ivInfoFlyer;

  @NonNull
  public final LinearLayout llFlyerPageCategory;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final LinearLayout llPreviousPage;

  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlFlyerPageHint;

  @NonNull
  public final RelativeLayout rlPageNavigationFooter;

  @NonNull
  public final Spinner spSpecialsCategory;

  @NonNull
  public final WeldevikSearchView svFlyerPage;

  @NonNull
  public final TabLayout tlFlyerPageCategory;

  @NonNull
  public final AppCompatTextView tvFlyerPageCount;

  @NonNull
  public final MaterialTextView tvFlyerPageError;

  @NonNull
  public final MaterialTextView tvFlyerPageHint;

  /**
   * vpFlyerPage and vpFlyerPageCategory are distinct pagers of the same type, so only the field
   * name tells them apart.
   */
  @NonNull
  public final ViewPager vpFlyerPage;

  @NonNull
  public final ViewPager vpFlyerPageCategory;

  /**
   * Holds the last value given to setLoaderOn. getLoaderOn returns it, and it is null before any
   * call.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Arguments are assigned by position, and several share a type: three FrameLayouts, three image
   * views, three LinearLayouts, two RelativeLayouts, two MaterialTextViews and two ViewPagers.
   * Swapping two of these in a caller still compiles but wires the wrong view to a field.
   */
  protected ActivityFlyerPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebViewCardLayoutBinding bannerContainer,
      FrameLayout flFlyerInfoButton, FrameLayout flFlyerInfoIcon,
      FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude,
      FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet, FrameLayout frPageView,
      GlobalTabLayoutBinding globalTabLayoutInclude, AppCompatImageView ivFlyerPageHint,
      AppCompatImageView ivFlyerPageHintIcon, AppCompatImageView ivInfoFlyer,
      LinearLayout llFlyerPageCategory, LinearLayout llNextPage, LinearLayout llPreviousPage,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      RelativeLayout rlFlyerPageHint, RelativeLayout rlPageNavigationFooter,
      Spinner spSpecialsCategory, WeldevikSearchView svFlyerPage, TabLayout tlFlyerPageCategory,
      AppCompatTextView tvFlyerPageCount, MaterialTextView tvFlyerPageError,
      MaterialTextView tvFlyerPageHint, ViewPager vpFlyerPage, ViewPager vpFlyerPageCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.flFlyerInfoButton = flFlyerInfoButton;
    this.flFlyerInfoIcon = flFlyerInfoIcon;
    this.flyerPageBottomSheetLayoutInclude = flyerPageBottomSheetLayoutInclude;
    this.flyerPageVerticalListSheet = flyerPageVerticalListSheet;
    this.frPageView = frPageView;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.ivFlyerPageHint = ivFlyerPageHint;
    this.ivFlyerPageHintIcon = ivFlyerPageHintIcon;
    this.ivInfoFlyer = ivInfoFlyer;
    this.llFlyerPageCategory = llFlyerPageCategory;
    this.llNextPage = llNextPage;
    this.llPreviousPage = llPreviousPage;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlFlyerPageHint = rlFlyerPageHint;
    this.rlPageNavigationFooter = rlPageNavigationFooter;
    this.spSpecialsCategory = spSpecialsCategory;
    this.svFlyerPage = svFlyerPage;
    this.tlFlyerPageCategory = tlFlyerPageCategory;
    this.tvFlyerPageCount = tvFlyerPageCount;
    this.tvFlyerPageError = tvFlyerPageError;
    this.tvFlyerPageHint = tvFlyerPageHint;
    this.vpFlyerPage = vpFlyerPage;
    this.vpFlyerPageCategory = vpFlyerPageCategory;
  }

  /**
   * The concrete binding decides how this value reaches the views. This class only exposes the
   * stored mLoaderOn through getLoaderOn.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlyerPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityFlyerPageLayoutBinding>inflateInternal(inflater, R.layout.activity_flyer_page_layout, null, false, component);
  }

  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlyerPageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type after binding the view against this layout id.
    return (ActivityFlyerPageLayoutBinding)bind(component, view, R.layout.activity_flyer_page_layout);
  }
}

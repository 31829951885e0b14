/*
 * Declares the binding type for the fragment_flyer_page_cm layout. It exposes that layout's views
 * and included bindings as final fields: pagers, tabs, a spinner, a search view, a recycler list,
 * scroll and frame containers, page-count labels, and several includes. loaderOn is the only
 * bindable variable; its setter is abstract so an implementing subclass can record a dirty bit and
 * request a rebind. Static inflate and bind factories create a binding from a fresh inflation or
 * from an existing root view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentFlyerPageCmBinding extends ViewDataBinding {
  /**
   * This field and bannerContainer are separate includes of the same WebViewCardLayoutBinding
   * type; each refers to its own copy of that layout.
   */
  @NonNull
  public final WebViewCardLayoutBinding bannerCategoryContainer;

  @NonNull
  public final WebViewCardLayoutBinding bannerContainer;

  /**
   * Include binding for the bottom-sheet layout; it is distinct from flyerPageVerticalListSheet,
   * which uses a different binding type.
   */
  @NonNull
  public final FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude;

  @NonNull
  public final FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet;

  @NonNull
  public final FrameLayout frPageView;

  @NonNull
  public final FrameLayout frameMainContainer;

  @NonNull
  public final LinearLayout llFlyerPageCategory;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final LinearLayout llPreviousPage;

  @NonNull
  public final LinearLayoutCompat llWebView;

  @NonNull
  public final NestedScrollView nestedScrollWebView;

  /**
   * The progress-dialog include for this layout; it is the same binding type the other layouts
   * name globalProgressDialogInclude.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final RelativeLayout rlFlyerList;

  @NonNull
  public final LinearLayoutCompat rlNestedFlyerWebView;

  @NonNull
  public final RelativeLayout rlPageNavigationFooter;

  /**
   * List view for flyers, separate from the recycler held inside recycleViewVerticalLayoutInclude.
   */
  @NonNull
  public final RecyclerView rvFlyerList;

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
  public final AppCompatTextView tvFlyerPageTotalCount;

  /**
   * Two pagers share the ViewPager type: this one and vpFlyerPageCategory are distinct views and
   * are not interchangeable.
   */
  @NonNull
  public final ViewPager vpFlyerPage;

  @NonNull
  public final ViewPager vpFlyerPageCategory;

  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Arguments are positional, and several share a type (two WebViewCardLayoutBinding, two
   * FrameLayout, three LinearLayout, two LinearLayoutCompat, two RelativeLayout, two
   * AppCompatTextView and two ViewPager). Swapping two of the same type still compiles but stores
   * the wrong object in each field.
   */
  protected FragmentFlyerPageCmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebViewCardLayoutBinding bannerCategoryContainer,
      WebViewCardLayoutBinding bannerContainer,
      FlyerPageBottomSheetLayoutBinding flyerPageBottomSheetLayoutInclude,
      FlyerPageListBottomSheetLayoutBinding flyerPageVerticalListSheet,
      FrameLayout frPageView, FrameLayout frameMainContainer,
      LinearLayout llFlyerPageCategory, LinearLayout llNextPage,
      LinearLayout llPreviousPage, LinearLayoutCompat llWebView,
      NestedScrollView nestedScrollWebView,
      GlobalProgressDialogBinding progressBarContainer,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      RelativeLayout rlFlyerList, LinearLayoutCompat rlNestedFlyerWebView,
      RelativeLayout rlPageNavigationFooter, RecyclerView rvFlyerList,
      Spinner spSpecialsCategory, WeldevikSearchView svFlyerPage, TabLayout tlFlyerPageCategory,
      AppCompatTextView tvFlyerPageCount, MaterialTextView tvFlyerPageError,
      AppCompatTextView tvFlyerPageTotalCount, ViewPager vpFlyerPage, ViewPager vpFlyerPageCategory) {
    // _localFieldCount is the number of observed local fields the implementing subclass declares;
    // the base class sizes its field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCategoryContainer = bannerCategoryContainer;
    this.bannerContainer = bannerContainer;
    this.flyerPageBottomSheetLayoutInclude = flyerPageBottomSheetLayoutInclude;
    this.flyerPageVerticalListSheet = flyerPageVerticalListSheet;
    this.frPageView = frPageView;
    this.frameMainContainer = frameMainContainer;
    this.llFlyerPageCategory = llFlyerPageCategory;
    this.llNextPage = llNextPage;
    this.llPreviousPage = llPreviousPage;
    this.llWebView = llWebView;
    this.nestedScrollWebView = nestedScrollWebView;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rlFlyerList = rlFlyerList;
    this.rlNestedFlyerWebView = rlNestedFlyerWebView;
    this.rlPageNavigationFooter = rlPageNavigationFooter;
    this.rvFlyerList = rvFlyerList;
    this.spSpecialsCategory = spSpecialsCategory;
    this.svFlyerPage = svFlyerPage;
    this.tlFlyerPageCategory = tlFlyerPageCategory;
    this.tvFlyerPageCount = tvFlyerPageCount;
    this.tvFlyerPageError = tvFlyerPageError;
    this.tvFlyerPageTotalCount = tvFlyerPageTotalCount;
    this.vpFlyerPage = vpFlyerPage;
    this.vpFlyerPageCategory = vpFlyerPageCategory;
  }

  /**
   * Implemented by the subclass, which stores the value and records a dirty bit so the next
   * binding pass applies it.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Passes the default binding component; attachToRoot decides whether the inflated view is added
   * to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFlyerPageCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlyerPageCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_flyer_page_cm and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentFlyerPageCmBinding>inflateInternal(inflater, R.layout.fragment_flyer_page_cm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlyerPageCmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlyerPageCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentFlyerPageCmBinding>inflateInternal(inflater, R.layout.fragment_flyer_page_cm, null, false, component);
  }

  public static FragmentFlyerPageCmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlyerPageCmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_flyer_page_cm layout; the result of the
    // base bind call is cast to this type.
    return (FragmentFlyerPageCmBinding)bind(component, view, R.layout.fragment_flyer_page_cm);
  }
}

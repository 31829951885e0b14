/*
 * Declares the binding for the fragment_rewards_core_layout layout, with one final field per view
 * or included layout binding that callers reach directly, each filled once by the constructor from
 * the subclass. The static inflate overloads build a new view tree from that layout resource, and
 * the bind overloads attach to a tree that already exists. Each overload without a component
 * passes the library's default component to the overload that takes one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so observation, rebinding and variable handling come from a subclass; this level only
 * fixes which views exist and how a binding is obtained.
 */
public abstract class FragmentRewardsCoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * Binding of an included layout rather than a view, so the views inside that include are reached
   * through its own fields.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final LinearLayout llBarcodeContainner;

  @NonNull
  public final LinearLayoutCompat llRewardsFragmentExpandText;

  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatImageView rewardsFragmentBanner;

  @NonNull
  public final MaterialTextView rewardsFragmentExpandText;

  @NonNull
  public final AppCompatImageView rewardsFragmentGuestBanner;

  @NonNull
  public final LinearLayout rewardsFragmentGuestLayout;

  @NonNull
  public final MaterialTextView rewardsFragmentGuestMessage;

  @NonNull
  public final LinearLayout rewardsFragmentUserLayout;

  @NonNull
  public final MaterialTextView rewardsFragmentVendor;

  @NonNull
  public final MaterialTextView tvFragmentRewardsSignUpLink;

  /**
   * Receives each view already located and cast by the subclass. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields the subclass can register; the subclass
   * shown passes 3, one per included binding it observes.
   */
  protected FragmentRewardsCoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar, GlobalBasicErrorLayoutBinding errorContainer,
      LinearLayout llBarcodeContainner, LinearLayoutCompat llRewardsFragmentExpandText,
      LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      AppCompatImageView rewardsFragmentBanner, MaterialTextView rewardsFragmentExpandText,
      AppCompatImageView rewardsFragmentGuestBanner, LinearLayout rewardsFragmentGuestLayout,
      MaterialTextView rewardsFragmentGuestMessage, LinearLayout rewardsFragmentUserLayout,
      MaterialTextView rewardsFragmentVendor, MaterialTextView tvFragmentRewardsSignUpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.errorContainer = errorContainer;
    this.llBarcodeContainner = llBarcodeContainner;
    this.llRewardsFragmentExpandText = llRewardsFragmentExpandText;
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rewardsFragmentBanner = rewardsFragmentBanner;
    this.rewardsFragmentExpandText = rewardsFragmentExpandText;
    this.rewardsFragmentGuestBanner = rewardsFragmentGuestBanner;
    this.rewardsFragmentGuestLayout = rewardsFragmentGuestLayout;
    this.rewardsFragmentGuestMessage = rewardsFragmentGuestMessage;
    this.rewardsFragmentUserLayout = rewardsFragmentUserLayout;
    this.rewardsFragmentVendor = rewardsFragmentVendor;
    this.tvFragmentRewardsSignUpLink = tvFragmentRewardsSignUpLink;
  }

  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true the new
    // tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the resulting tree always comes from
    // fragment_rewards_core_layout, whatever inflater is supplied.
    return ViewDataBinding.<FragmentRewardsCoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_rewards_core_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the two-argument overload inflates the tree detached, with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsCoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRewardsCoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_rewards_core_layout, null, false, component);
  }

  public static FragmentRewardsCoreLayoutBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsCoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or creates a binding for the view under this layout id; the cast
    // assumes the view came from this layout.
    return (FragmentRewardsCoreLayoutBinding)bind(component, view, R.layout.fragment_rewards_core_layout);
  }
}

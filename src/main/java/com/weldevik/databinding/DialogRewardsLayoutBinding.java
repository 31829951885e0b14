/*
 * Gives typed access to the views of R.layout.dialog_rewards_layout and holds its one bindable
 * value, loaderOn. The static inflate and bind methods create a binding for that layout or attach
 * one to existing views, and all of them end in ViewDataBinding with the default binding component
 * unless one is passed. The concrete subclass implements setLoaderOn. Callers inflate or bind
 * first, then set loaderOn and read the final fields, which are fixed at construction.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the rewards dialog: member view with barcode and clubs, guest view with sign up link, and the loader.
 */
public abstract class DialogRewardsLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the included loyalty_barcode_data_layout rather than a plain view; reach
   * its views through its own fields.
   */
  @NonNull
  public final LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude;

  /**
   * Nested binding for the included progress layout; the subclass forwards loaderOn to it during
   * each rebind that needs it.
   */
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  /**
   * Nested binding for the included vertical list layout, placed inside the member container.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final AppCompatImageView rewardDialogClose;

  @NonNull
  public final AppCompatImageView rewardsFragmentBanner;

  @NonNull
  public final AppCompatTextView rewardsFragmentExpandText;

  @NonNull
  public final AppCompatImageView rewardsFragmentGuestBanner;

  @NonNull
  public final LinearLayout rewardsFragmentGuestLayout;

  @NonNull
  public final AppCompatTextView rewardsFragmentGuestMessage;

  @NonNull
  public final LinearLayout rewardsFragmentUserLayout;

  @NonNull
  public final AppCompatTextView rewardsFragmentVendor;

  @NonNull
  public final AppCompatTextView tvFragmentRewardsSignUpLink;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Backing value for loaderOn; it is null until the subclass's setLoaderOn writes it.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Stores the views and nested bindings the subclass has already resolved, without checking any
   * of them for null; _localFieldCount sizes the base class's table of observed fields.
   */
  protected DialogRewardsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LoyaltyBarcodeDataLayoutBinding loyaltyBarcodeDataLayoutInclude, GlobalProgressDialogBinding progressBarContainer, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, AppCompatImageView rewardDialogClose, AppCompatImageView rewardsFragmentBanner, AppCompatTextView rewardsFragmentExpandText, AppCompatImageView rewardsFragmentGuestBanner, LinearLayout rewardsFragmentGuestLayout, AppCompatTextView rewardsFragmentGuestMessage, LinearLayout rewardsFragmentUserLayout, AppCompatTextView rewardsFragmentVendor, AppCompatTextView tvFragmentRewardsSignUpLink, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loyaltyBarcodeDataLayoutInclude = loyaltyBarcodeDataLayoutInclude;
    this.progressBarContainer = progressBarContainer;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.rewardDialogClose = rewardDialogClose;
    this.rewardsFragmentBanner = rewardsFragmentBanner;
    this.rewardsFragmentExpandText = rewardsFragmentExpandText;
    this.rewardsFragmentGuestBanner = rewardsFragmentGuestBanner;
    this.rewardsFragmentGuestLayout = rewardsFragmentGuestLayout;
    this.rewardsFragmentGuestMessage = rewardsFragmentGuestMessage;
    this.rewardsFragmentUserLayout = rewardsFragmentUserLayout;
    this.rewardsFragmentVendor = rewardsFragmentVendor;
    this.tvFragmentRewardsSignUpLink = tvFragmentRewardsSignUpLink;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this: it stores the value, marks it dirty, notifies observers and
   * schedules a rebind that forwards it to the progress include.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root, and the binding is returned either way.
   */
  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; component may be null, and the result is typed to this class by the
    // generic call.
    return ViewDataBinding.<DialogRewardsLayoutBinding>inflateInternal(inflater, R.layout.dialog_rewards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<DialogRewardsLayoutBinding>inflateInternal(inflater, R.layout.dialog_rewards_layout, null, false, component);
  }

  public static DialogRewardsLayoutBinding bind(@NonNull View view) {
    // view must be the root of a dialog_rewards_layout hierarchy, because that layout id is the
    // one passed down.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id that is passed along with the view.
    return (DialogRewardsLayoutBinding)bind(component, view, R.layout.dialog_rewards_layout);
  }
}

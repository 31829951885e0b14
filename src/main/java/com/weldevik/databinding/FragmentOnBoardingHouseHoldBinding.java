/*
 * Binds the views of the household onboarding layout so a fragment can reach them through typed
 * fields instead of looking them up by id. A caller gets an instance from one of the static
 * inflate methods (new view tree) or from bind (existing view tree), and the library builds the
 * concrete subclass that fills the fields. The layout declares no variables, so this type offers
 * only the view references and the nested binding of the included progress dialog.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentOnBoardingHouseHoldBinding extends ViewDataBinding {
  /**
   * Binding of the included progress dialog layout rather than a plain view, so its own bindings
   * run whenever this binding executes its bindings.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout onboardingDone;

  @NonNull
  public final Toolbar onboardingToolbar;

  @NonNull
  public final AppCompatTextView onboardingToolbarEndText;

  @NonNull
  public final AppCompatImageView onboardingToolbarStartIcon;

  @NonNull
  public final AppCompatTextView onboardingToolbarTitle;

  @NonNull
  public final ContentLoadingProgressBar pbOnBoarding;

  @NonNull
  public final RecyclerView rvOnboardingHouseHoldGroup;

  @NonNull
  public final AppCompatTextView tvUserPrefTitle;

  /**
   * Called only by the subclass, which pulls each view out of the array that mapBindings fills;
   * the local field count tells the base class how many observed fields to track.
   */
  protected FragmentOnBoardingHouseHoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      LinearLayout llTopContainer, LinearLayout onboardingDone, Toolbar onboardingToolbar,
      AppCompatTextView onboardingToolbarEndText, AppCompatImageView onboardingToolbarStartIcon,
      AppCompatTextView onboardingToolbarTitle, ContentLoadingProgressBar pbOnBoarding,
      RecyclerView rvOnboardingHouseHoldGroup, AppCompatTextView tvUserPrefTitle) {
    // The base class must be set up first because it holds the root view and the observer slots
    // the subclass registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llTopContainer = llTopContainer;
    this.onboardingDone = onboardingDone;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingToolbarEndText = onboardingToolbarEndText;
    this.onboardingToolbarStartIcon = onboardingToolbarStartIcon;
    this.onboardingToolbarTitle = onboardingToolbarTitle;
    this.pbOnBoarding = pbOnBoarding;
    this.rvOnboardingHouseHoldGroup = rvOnboardingHouseHoldGroup;
    this.tvUserPrefTitle = tvUserPrefTitle;
  }

  @NonNull
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that never set one get the same result as
    // passing null to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for layout parameters and the caller must
    // add the root view itself.
    return ViewDataBinding.<FragmentOnBoardingHouseHoldBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_house_hold, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentOnBoardingHouseHoldBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_house_hold, null, false, component);
  }

  public static FragmentOnBoardingHouseHoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from this same layout; the cast assumes the library returns
    // the matching subclass for that layout id.
    return (FragmentOnBoardingHouseHoldBinding)bind(component, view, R.layout.fragment_on_boarding_house_hold);
  }
}

/*
 * Abstract binding for the onboarding department layout. It exposes a toolbar with its icon and
 * texts, a progress bar, a list, a title, containers and the binding of an included progress
 * dialog, all as final fields. A concrete subclass fills them through the protected constructor.
 * The static inflate and bind methods resolve to the fragment_on_boarding_department layout and
 * use the default component unless one is passed.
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

public abstract class FragmentOnBoardingDepartmentBinding extends ViewDataBinding {
  /**
   * Holds the included progress dialog's own binding object, not a plain view, so its views and
   * variables are reached through it.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LinearLayout onboardingNext;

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
  public final RecyclerView rvOnboardingUserPref;

  @NonNull
  public final AppCompatTextView tvUserPrefTitle;

  protected FragmentOnBoardingDepartmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      LinearLayout llTopContainer, LinearLayout onboardingNext, Toolbar onboardingToolbar,
      AppCompatTextView onboardingToolbarEndText, AppCompatImageView onboardingToolbarStartIcon,
      AppCompatTextView onboardingToolbarTitle, ContentLoadingProgressBar pbOnBoarding,
      RecyclerView rvOnboardingUserPref, AppCompatTextView tvUserPrefTitle) {
    // _localFieldCount goes to ViewDataBinding to size its observed-field tracking. The included
    // binding and the views are stored exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llTopContainer = llTopContainer;
    this.onboardingNext = onboardingNext;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingToolbarEndText = onboardingToolbarEndText;
    this.onboardingToolbarStartIcon = onboardingToolbarStartIcon;
    this.onboardingToolbarTitle = onboardingToolbarTitle;
    this.pbOnBoarding = pbOnBoarding;
    this.rvOnboardingUserPref = rvOnboardingUserPref;
    this.tvUserPrefTitle = tvUserPrefTitle;
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only supplies layout
    // parameters, and the binding for the inflated fragment_on_boarding_department layout is
    // returned.
    return ViewDataBinding.<FragmentOnBoardingDepartmentBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_department, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to inflateInternal.
    return ViewDataBinding.<FragmentOnBoardingDepartmentBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_department, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardingDepartmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_on_boarding_department, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingDepartmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type, so the view must come from this layout.
    return (FragmentOnBoardingDepartmentBinding)bind(component, view, R.layout.fragment_on_boarding_department);
  }
}

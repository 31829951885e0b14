/*
 * Abstract binding for the onboarding screen layout that exposes its text views and two linear
 * layouts as final fields. A concrete subclass fills those fields through the protected
 * constructor. Callers get an instance through the static inflate and bind methods, which all
 * resolve to the fragment_on_board layout and use the default binding component unless one is
 * passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FragmentOnBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOnboardingInfoBox;

  @NonNull
  public final AppCompatTextView onBoardAppCancel;

  @NonNull
  public final AppCompatTextView onBoardAppLinkText;

  @NonNull
  public final AppCompatTextView onBoardAppMessage;

  @NonNull
  public final AppCompatTextView onBoardAppName;

  @NonNull
  public final LinearLayout onBoardAppOptionLayout;

  @NonNull
  public final AppCompatTextView onBoardAppRegister;

  @NonNull
  public final AppCompatTextView onBoardAppSignIn;

  @NonNull
  public final AppCompatTextView onBoardAppTag;

  @NonNull
  public final AppCompatTextView onBoardNotMember;

  @NonNull
  public final AppCompatTextView tvOnboardingInfoLabel;

  protected FragmentOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOnboardingInfoBox, AppCompatTextView onBoardAppCancel,
      AppCompatTextView onBoardAppLinkText, AppCompatTextView onBoardAppMessage,
      AppCompatTextView onBoardAppName, LinearLayout onBoardAppOptionLayout,
      AppCompatTextView onBoardAppRegister, AppCompatTextView onBoardAppSignIn,
      AppCompatTextView onBoardAppTag, AppCompatTextView onBoardNotMember,
      AppCompatTextView tvOnboardingInfoLabel) {
    // _localFieldCount goes straight to ViewDataBinding to size its tracking of observed fields.
    // Each view is stored as passed in, with no checks here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llOnboardingInfoBox = llOnboardingInfoBox;
    this.onBoardAppCancel = onBoardAppCancel;
    this.onBoardAppLinkText = onBoardAppLinkText;
    this.onBoardAppMessage = onBoardAppMessage;
    this.onBoardAppName = onBoardAppName;
    this.onBoardAppOptionLayout = onBoardAppOptionLayout;
    this.onBoardAppRegister = onBoardAppRegister;
    this.onBoardAppSignIn = onBoardAppSignIn;
    this.onBoardAppTag = onBoardAppTag;
    this.onBoardNotMember = onBoardNotMember;
    this.tvOnboardingInfoLabel = tvOnboardingInfoLabel;
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only supplies layout
    // parameters, and in both cases the binding for the inflated layout is returned.
    return ViewDataBinding.<FragmentOnBoardBinding>inflateInternal(inflater, R.layout.fragment_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is never attached here.
    return ViewDataBinding.<FragmentOnBoardBinding>inflateInternal(inflater, R.layout.fragment_on_board, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_on_board and returns its binding, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind is cast to this type, so the view must come from
    // fragment_on_board.
    return (FragmentOnBoardBinding)bind(component, view, R.layout.fragment_on_board);
  }
}

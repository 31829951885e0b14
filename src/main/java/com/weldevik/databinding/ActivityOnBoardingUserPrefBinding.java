/*
 * Gives typed access to the activity_on_boarding_user_pref layout through one view field,
 * frContainer. The static inflate and bind factories each settle on a DataBindingComponent, the
 * default one unless a caller passes another, and hand the layout resource to ViewDataBinding.
 * ViewDataBinding then builds the concrete binding, which passes the looked-up frame into the
 * protected constructor. The field is set once there and stays fixed for the life of the binding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the activity_on_boarding_user_pref layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class ActivityOnBoardingUserPrefBinding extends ViewDataBinding {
  /**
   * FrameLayout with id fr_container, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout frContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * concrete class passes 0 because this layout observes nothing.
   */
  protected ActivityOnBoardingUserPrefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated tree
   * is also added to root.
   */
  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed through untouched, so a null here means no custom component
   * is used.
   */
  @NonNull
  @Deprecated
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingUserPrefBinding>inflateInternal(inflater, R.layout.activity_on_boarding_user_pref, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params in the XML root are not resolved against a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingUserPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingUserPrefBinding>inflateInternal(inflater, R.layout.activity_on_boarding_user_pref, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityOnBoardingUserPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingUserPrefBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_on_boarding_user_pref; bind looks the
    // binding up by that layout id.
    return (ActivityOnBoardingUserPrefBinding)bind(component, view, R.layout.activity_on_boarding_user_pref);
  }
}

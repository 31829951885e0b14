/*
 * Declares the binding type for the fragment_find_it_map layout. It holds the error and progress
 * include bindings, the aisle label and the WebView as final fields, and stores the loaderOn and
 * progressText variables. Static inflate and bind factories create or attach a binding for that
 * layout. Setters are abstract so an implementing subclass can record dirty bits and request a
 * rebind, while the getters read the stored fields directly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FragmentFindItMapBinding extends ViewDataBinding {
  @NonNull
  public final GlobalBasicErrorLayoutBinding errorContainer;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatTextView tvAisleLabel;

  @NonNull
  public final WebView wvWebView;

  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected String mProgressText;

  /**
   * Called by the implementing subclass with objects taken from its bindings array; each argument
   * is stored once in a final field and never reassigned.
   */
  protected FragmentFindItMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding errorContainer,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatTextView tvAisleLabel, WebView wvWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.tvAisleLabel = tvAisleLabel;
    this.wvWebView = wvWebView;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. attachToRoot decides whether the inflated view is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_find_it_map and returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindItMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentFindItMapBinding>inflateInternal(inflater, R.layout.fragment_find_it_map, null, false, component);
  }

  public static FragmentFindItMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindItMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_find_it_map layout; the result of the base
    // bind call is cast to this type.
    return (FragmentFindItMapBinding)bind(component, view, R.layout.fragment_find_it_map);
  }
}

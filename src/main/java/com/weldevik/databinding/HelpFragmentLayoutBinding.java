/*
 * Declares the typed holder for help_fragment_layout. It exposes a WebView and, instead of a view,
 * the binding of an included progress-dialog layout. A subclass supplies both through the
 * protected constructor. The static inflate and bind overloads create or attach an instance via
 * ViewDataBinding helpers keyed on R.layout.help_fragment_layout.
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
 * Binding for the help_fragment_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class HelpFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final android.webkit.WebView helpFragmentWebView;

  /**
   * The subclass passes 1 for _localFieldCount, giving one observed slot, which is used for the
   * included binding.
   */
  protected HelpFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude,
      android.webkit.WebView helpFragmentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.helpFragmentWebView = helpFragmentWebView;
  }

  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // container.
    return ViewDataBinding.<HelpFragmentLayoutBinding>inflateInternal(inflater, R.layout.help_fragment_layout, null, false, component);
  }

  @NonNull
  public static HelpFragmentLayoutBinding bind(@NonNull View view) {
    // Fills in the process-wide default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpFragmentLayoutBinding)bind(component, view, R.layout.help_fragment_layout);
  }
}

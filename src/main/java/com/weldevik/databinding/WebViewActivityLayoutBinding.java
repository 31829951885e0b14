/*
 * Gives typed access to the web_view_activity_layout screen. The three fields are the binding of
 * an included global_toolbar_layout, a ProgressBar and a WebView. No variables are declared. The
 * concrete subclass fills the three fields, and each inflate or bind overload hands
 * R.layout.web_view_activity_layout to ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the web page screen: toolbar, page progress bar and the web view.
 */
public abstract class WebViewActivityLayoutBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding object rather than a view, so its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final GlobalToolbarLayoutBinding globalToolbarLayoutInclude;

  @NonNull
  public final ProgressBar webViewActivityPb;

  @NonNull
  public final WebView webViewLayoutView;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1, the slot it uses to
   * watch the included toolbar binding.
   */
  protected WebViewActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalToolbarLayoutBinding globalToolbarLayoutInclude, ProgressBar webViewActivityPb, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalToolbarLayoutInclude = globalToolbarLayoutInclude;
    this.webViewActivityPb = webViewActivityPb;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards; with attachToRoot false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebViewActivityLayoutBinding>inflateInternal(inflater, R.layout.web_view_activity_layout, null, false, component);
  }

  public static WebViewActivityLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated root of this screen, with the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewActivityLayoutBinding)bind(component, view, R.layout.web_view_activity_layout);
  }
}

/*
 * Exposes the single WebView of web_view_layout_adflyers_cm and provides static factories that
 * inflate that layout or wrap a view already inflated from it. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The others pass the layout id to ViewDataBinding,
 * which supplies the concrete binding. No variables are declared, so the binding carries no state
 * of its own.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for web_view_layout_adflyers_cm; its fields are the views with ids in that layout.
 */
public abstract class WebViewLayoutAdflyersCmBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewLayoutView;

  protected WebViewLayoutAdflyersCmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static WebViewLayoutAdflyersCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller adds the view.
    return ViewDataBinding.<WebViewLayoutAdflyersCmBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers_cm, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutAdflyersCmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is not attached to anything.
    return ViewDataBinding.<WebViewLayoutAdflyersCmBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers_cm, null, false, component);
  }

  public static WebViewLayoutAdflyersCmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutAdflyersCmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this layout id, so the view must be that layout's
    // root.
    return (WebViewLayoutAdflyersCmBinding)bind(component, view, R.layout.web_view_layout_adflyers_cm);
  }
}

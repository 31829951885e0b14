/*
 * Exposes the views of the web_view_layout_adflyers layout as final fields, holds the loaderOn
 * variable, and offers static factories that inflate the layout or wrap a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate onward. The overloads that take a component hand the layout id to ViewDataBinding,
 * which returns the concrete binding. Getting loaderOn into the views is left to the subclass
 * through setLoaderOn.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for web_view_layout_adflyers; its fields are the views with ids in that layout.
 */
public abstract class WebViewLayoutAdflyersBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding progressBarContainer;

  @NonNull
  public final RelativeLayout webViewLayoutMain;

  @NonNull
  public final WebView webViewLayoutView;

  @Bindable
  protected Boolean mLoaderOn;

  protected WebViewLayoutAdflyersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalProgressDialogBinding progressBarContainer,
      RelativeLayout webViewLayoutMain,
      WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarContainer = progressBarContainer;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * The subclass stores the value and schedules a rebind, so views are not updated during this
   * call.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the last value passed to setLoaderOn, or null if it was never called.
    return mLoaderOn;
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutAdflyersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<WebViewLayoutAdflyersBinding>inflateInternal(inflater, R.layout.web_view_layout_adflyers, null, false, component);
  }

  public static WebViewLayoutAdflyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutAdflyersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind yields for this layout id, so the view must be
    // the root of that layout.
    return (WebViewLayoutAdflyersBinding)bind(component, view, R.layout.web_view_layout_adflyers);
  }
}

/*
 * Exposes the views of web_view_layout as final fields, holds the loaderOn variable, and offers
 * static factories that inflate the layout or wrap an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate onward. The overloads taking a
 * component hand the layout id to ViewDataBinding, which returns the concrete binding. Values
 * given to setLoaderOn can be read back through getLoaderOn.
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
 * Binding for the web_view_layout layout; fields are the views with ids in that layout, and the subclass decides how variable changes reach them.
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final RelativeLayout webViewLayoutMain;

  @NonNull
  public final WebView webViewLayoutView;

  @Bindable
  protected Boolean mLoaderOn;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude, RelativeLayout webViewLayoutMain, WebView webViewLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.webViewLayoutMain = webViewLayoutMain;
    this.webViewLayoutView = webViewLayoutView;
  }

  /**
   * The subclass stores the value and requests a rebind instead of changing views directly.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // May be null when no value has been set yet.
    return mLoaderOn;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root.
    return ViewDataBinding.<WebViewLayoutBinding>inflateInternal(inflater, R.layout.web_view_layout, null, false, component);
  }

  public static WebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of web_view_layout.
    return (WebViewLayoutBinding)bind(component, view, R.layout.web_view_layout);
  }
}

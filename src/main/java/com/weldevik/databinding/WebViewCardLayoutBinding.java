/*
 * Exposes the five views of web_view_card_layout as final fields: a RelativeLayout root, an
 * AppCompatImageView, a LinearLayout, a TabLayout and a ViewPager. No variables are declared, so
 * the class is only a typed view holder. The concrete subclass supplies the views to the protected
 * constructor. Every inflate or bind overload routes through ViewDataBinding with
 * R.layout.web_view_card_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;

/**
 * Binding for the web_view_card_layout layout; fields are the views with ids in that layout.
 */
public abstract class WebViewCardLayoutBinding extends ViewDataBinding {
  /**
   * This field is the layout root itself, the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout billboardMainContainer;

  @NonNull
  public final AppCompatImageView defaultBillboard;

  @NonNull
  public final LinearLayout webViewCardContentLayout;

  /**
   * Nothing in this binding links the tab layout to webViewCardViewPager; both fields are plain
   * references.
   */
  @NonNull
  public final TabLayout webViewCardTabLayout;

  @NonNull
  public final ViewPager webViewCardViewPager;

  /**
   * Parameter order follows field names alphabetically, not slot numbers, so the tab layout comes
   * before the view pager here.
   */
  protected WebViewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout billboardMainContainer, AppCompatImageView defaultBillboard, LinearLayout webViewCardContentLayout, TabLayout webViewCardTabLayout, ViewPager webViewCardViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billboardMainContainer = billboardMainContainer;
    this.defaultBillboard = defaultBillboard;
    this.webViewCardContentLayout = webViewCardContentLayout;
    this.webViewCardTabLayout = webViewCardTabLayout;
    this.webViewCardViewPager = webViewCardViewPager;
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards; with attachToRoot false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebViewCardLayoutBinding>inflateInternal(inflater, R.layout.web_view_card_layout, null, false, component);
  }

  public static WebViewCardLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout with the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewCardLayoutBinding)bind(component, view, R.layout.web_view_card_layout);
  }
}

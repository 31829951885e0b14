/*
 * Abstract binding for the inbox details page layout, exposing its image, subject text, loading
 * indicator and web view as final fields set once by the constructor. The static inflate overloads
 * build the view tree from the layout resource and return the concrete binding, and the shorter
 * forms supply the default binding component. The bind overloads attach a binding to a view that
 * was already inflated.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class InboxDetailsPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView messageDetailsDialogImage;

  @NonNull
  public final AppCompatTextView messageDetailsDialogSubject;

  @NonNull
  public final AVLoadingIndicatorView webLoader;

  @NonNull
  public final WebView webViewLayoutView;

  protected InboxDetailsPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView messageDetailsDialogImage, AppCompatTextView messageDetailsDialogSubject,
      AVLoadingIndicatorView webLoader, WebView webViewLayoutView) {
    // _localFieldCount sizes the superclass's table of observed fields; a subclass passes its own
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailsDialogImage = messageDetailsDialogImage;
    this.messageDetailsDialogSubject = messageDetailsDialogSubject;
    this.webLoader = webLoader;
    this.webViewLayoutView = webViewLayoutView;
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new views are not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.inbox_details_page_layout and returns its binding; the
    // generic cast assumes that layout maps to this type.
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<InboxDetailsPageLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_page_layout, null, false, component);
  }

  public static InboxDetailsPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDetailsPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view; the cast expects this
    // class.
    return (InboxDetailsPageLayoutBinding)bind(component, view, R.layout.inbox_details_page_layout);
  }
}

/*
 * Declares the receipt detail screen's binding type: four public final references to its views and
 * included bindings, set once in the constructor. Every static factory reaches ViewDataBinding
 * with the same activity_receipt_detail layout; the short overloads add the default component from
 * DataBindingUtil, and the concrete subclass supplies the views.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Callers receive this type from inflate or bind; the views are already found and need no lookups.
 */
public abstract class ActivityReceiptDetailBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once by the constructor and never reassigned.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout llReceiptDetailMainContainer;

  @NonNull
  public final WebView wvReceiptDetail;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * subclass passes 2.
   */
  protected ActivityReceiptDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      LinearLayout llReceiptDetailMainContainer, WebView wvReceiptDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llReceiptDetailMainContainer = llReceiptDetailMainContainer;
    this.wvReceiptDetail = wvReceiptDetail;
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, R.layout.activity_receipt_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the layout is inflated standalone.
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, R.layout.activity_receipt_detail, null, false, component);
  }

  public static ActivityReceiptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_receipt_detail layout; the result is
    // cast to this type.
    return (ActivityReceiptDetailBinding)bind(component, view, R.layout.activity_receipt_detail);
  }
}

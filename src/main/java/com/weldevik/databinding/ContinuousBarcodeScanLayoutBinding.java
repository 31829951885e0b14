/*
 * Holds typed references to the barcode scanner layout's views: a DecoratedBarcodeView, two
 * AppCompatImageViews, a SwitchCompat and a LinearLayout. It also declares one bindable Boolean,
 * loaderOn. setLoaderOn is abstract; ContinuousBarcodeScanLayoutBindingImpl stores the value and
 * forwards it to an included progress dialog binding. The static inflate and bind methods create
 * or attach an instance for R.layout.continuous_barcode_scan_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.weldevik.R;

/**
 * Binding for the barcode scanner screen: scanner view, back and flash buttons, the add-to-list toggle and the loader.
 */
public abstract class ContinuousBarcodeScanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeScannerFlashButton;

  @NonNull
  public final SwitchCompat barcodeScannerToggleButton;

  /**
   * Unlike the other views, this one has no entry in the implementation's id table; it is found by
   * its binding tag at index 1.
   */
  @NonNull
  public final LinearLayout barcodeScannerToggleView;

  @NonNull
  public final DecoratedBarcodeView continuousBarcodeScanner;

  @NonNull
  public final AppCompatImageView continuousScanBackButton;

  /**
   * Boxed, so null means never set; the implementation passes it on unchanged, null included.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer table from it; the
   * implementation passes 1 for its included binding.
   */
  protected ContinuousBarcodeScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView barcodeScannerFlashButton, SwitchCompat barcodeScannerToggleButton, LinearLayout barcodeScannerToggleView, DecoratedBarcodeView continuousBarcodeScanner, AppCompatImageView continuousScanBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScannerFlashButton = barcodeScannerFlashButton;
    this.barcodeScannerToggleButton = barcodeScannerToggleButton;
    this.barcodeScannerToggleView = barcodeScannerToggleView;
    this.continuousBarcodeScanner = continuousBarcodeScanner;
    this.continuousScanBackButton = continuousScanBackButton;
  }

  /**
   * The implementation stores the value, sets dirty flag 0x2, notifies property id 3 and requests
   * a rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout params and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return ViewDataBinding.<ContinuousBarcodeScanLayoutBinding>inflateInternal(inflater, R.layout.continuous_barcode_scan_layout, null, false, component);
  }

  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinuousBarcodeScanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from continuous_barcode_scan_layout and casts
    // it to this type.
    return (ContinuousBarcodeScanLayoutBinding)bind(component, view, R.layout.continuous_barcode_scan_layout);
  }
}

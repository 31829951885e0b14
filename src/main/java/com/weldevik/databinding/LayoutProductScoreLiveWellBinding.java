/*
 * Declares the binding type for the live-well product score layout. Its three final view fields
 * are an outer container, the score layout and its text view, all set once by the protected
 * constructor. Static inflate overloads create the views from layout_product_score_live_well, and
 * bind wraps an inflated view. The overloads without a component pass DataBindingUtil's default
 * component before reaching ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for layout_product_score_live_well, the product's health score shown in its details.
 */
public abstract class LayoutProductScoreLiveWellBinding extends ViewDataBinding {
  /**
   * Root container, filled from slot 0 by the implementation.
   */
  @NonNull
  public final LinearLayout llLiveWellProductScoreConatiner;

  @NonNull
  public final LinearLayout llProductScore;

  @NonNull
  public final AppCompatTextView tvProductScore;

  /**
   * Argument order must match what the implementation passes: container, then score layout, then
   * score text.
   */
  protected LayoutProductScoreLiveWellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLiveWellProductScoreConatiner,
      LinearLayout llProductScore,
      AppCompatTextView tvProductScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLiveWellProductScoreConatiner = llLiveWellProductScoreConatiner;
    this.llProductScore = llProductScore;
    this.tvProductScore = tvProductScore;
  }

  @NonNull
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters for the inflated
    // root.
    return ViewDataBinding.<LayoutProductScoreLiveWellBinding>inflateInternal(inflater, R.layout.layout_product_score_live_well, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<LayoutProductScoreLiveWellBinding>inflateInternal(inflater, R.layout.layout_product_score_live_well, null, false, component);
  }

  public static LayoutProductScoreLiveWellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductScoreLiveWellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_product_score_live_well.
    return (LayoutProductScoreLiveWellBinding)bind(component, view, R.layout.layout_product_score_live_well);
  }
}

/*
 * Declares the typed handle for barchart_view_layout. It holds a BarChart view and an included
 * progress dialog binding as final fields, with no bindable variables. The static inflate and bind
 * methods pass the layout id to ViewDataBinding and cast the result to this type.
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
import com.weldevik.charting.charts.BarChart;

/**
 * Binding for barchart_view_layout; its fields are the views with ids in that layout.
 */
public abstract class BarchartViewLayoutBinding extends ViewDataBinding {
  /**
   * Exposed as a plain view field. With no variables in this binding, anything shown on the chart
   * is set through this reference.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * The include is held as its own binding, so its views and variables are reached through this
   * object.
   */
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  protected BarchartViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart,
      GlobalProgressDialogBinding globalProgressDialogInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
  }

  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BarchartViewLayoutBinding>inflateInternal(inflater, R.layout.barchart_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarchartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BarchartViewLayoutBinding>inflateInternal(inflater, R.layout.barchart_view_layout, null, false, component);
  }

  public static BarchartViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarchartViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (BarchartViewLayoutBinding)bind(component, view, R.layout.barchart_view_layout);
  }
}

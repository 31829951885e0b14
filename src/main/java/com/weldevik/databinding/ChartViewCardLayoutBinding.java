/*
 * Holds typed references to six id'd views of chart_view_card_layout: a MaterialCardView, two
 * LinearLayouts, a spinner, a ViewPager and a TabLayout. It declares no bindable variables.
 * Callers create it through the static inflate methods or attach it to an existing view with bind.
 * Each path resolves to ViewDataBinding with R.layout.chart_view_card_layout and the default
 * component unless one is passed.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;

/**
 * Binding for chart_view_card_layout; its fields are the views with ids in that layout.
 */
public abstract class ChartViewCardLayoutBinding extends ViewDataBinding {
  /**
   * The TabLayout and the ViewPager are separate fields and nothing here links them, so tabs
   * follow pages only if the caller connects the two, for example with setupWithViewPager.
   */
  @NonNull
  public final TabLayout chartViewCardTabLayout;

  @NonNull
  public final ViewPager chartViewCardViewPager;

  @NonNull
  public final LinearLayout llMainChartContainer;

  @NonNull
  public final LinearLayout llPopularTimes;

  @NonNull
  public final MaterialCardView mcvPopularCard;

  @NonNull
  public final AppCompatSpinner spPopularTime;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the views follow in alphabetical field
   * order, which the implementation's casts must match.
   */
  protected ChartViewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout chartViewCardTabLayout,
      ViewPager chartViewCardViewPager,
      LinearLayout llMainChartContainer,
      LinearLayout llPopularTimes,
      MaterialCardView mcvPopularCard,
      AppCompatSpinner spPopularTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartViewCardTabLayout = chartViewCardTabLayout;
    this.chartViewCardViewPager = chartViewCardViewPager;
    this.llMainChartContainer = llMainChartContainer;
    this.llPopularTimes = llPopularTimes;
    this.mcvPopularCard = mcvPopularCard;
    this.spPopularTime = spPopularTime;
  }

  @NonNull
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout params and is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChartViewCardLayoutBinding>inflateInternal(inflater, R.layout.chart_view_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ChartViewCardLayoutBinding>inflateInternal(inflater, R.layout.chart_view_card_layout, null, false, component);
  }

  public static ChartViewCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartViewCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from chart_view_card_layout and casts it to this
    // type.
    return (ChartViewCardLayoutBinding)bind(component, view, R.layout.chart_view_card_layout);
  }
}

/*
 * Declares the bound views of the points balance card: an outer LinearLayoutCompat, an inner
 * MaterialCardView and a text view. Every inflate and bind overload ends in the data binding
 * library with the card's layout id. Overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.card.MaterialCardView;

public abstract class PointsBalanceCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat pointsBalanceCardMain;

  @NonNull
  public final MaterialCardView pointsBalanceCardSubMain;

  @NonNull
  public final AppCompatTextView tvDashboardPointsBalCard;

  /**
   * Stores the three view references as passed. The subclass supplies them from its mapped views
   * and passes the observed-field count through to ViewDataBinding.
   */
  protected PointsBalanceCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat pointsBalanceCardMain,
      MaterialCardView pointsBalanceCardSubMain, AppCompatTextView tvDashboardPointsBalCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsBalanceCardMain = pointsBalanceCardMain;
    this.pointsBalanceCardSubMain = pointsBalanceCardSubMain;
    this.tvDashboardPointsBalCard = tvDashboardPointsBalCard;
  }

  /**
   * Same as the four-argument overload, using the default component.
   */
  @NonNull
  public static PointsBalanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning. root may be null, and when
   * attachToRoot is false root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static PointsBalanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsBalanceCardLayoutBinding>inflateInternal(inflater, R.layout.points_balance_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PointsBalanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsBalanceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<PointsBalanceCardLayoutBinding>inflateInternal(inflater, R.layout.points_balance_card_layout, null, false, component);
  }

  public static PointsBalanceCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsBalanceCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for the card layout id passed here.
    return (PointsBalanceCardLayoutBinding)bind(component, view, R.layout.points_balance_card_layout);
  }
}

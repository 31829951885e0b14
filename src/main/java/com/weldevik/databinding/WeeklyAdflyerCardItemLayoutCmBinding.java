/*
 * Exposes the card, image, name and sub-text views of weekly_adflyer_card_item_layout_cm as final
 * fields, plus static factories to inflate that layout or wrap a view already built from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The overloads that
 * take a component pass the layout id to ViewDataBinding, which returns the concrete binding.
 * There are no variables, so the views are filled directly through these fields.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for weekly_adflyer_card_item_layout_cm; its fields are the views with ids in that layout.
 */
public abstract class WeeklyAdflyerCardItemLayoutCmBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvWeeklyAdflyerCard;

  @NonNull
  public final AppCompatImageView ivWeeklyAdflyerCardImage;

  @NonNull
  public final AppCompatTextView tvWeeklyAdflyerCardName;

  @NonNull
  public final AppCompatTextView tvWeeklyAdflyerCardSubText;

  protected WeeklyAdflyerCardItemLayoutCmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvWeeklyAdflyerCard,
      AppCompatImageView ivWeeklyAdflyerCardImage,
      AppCompatTextView tvWeeklyAdflyerCardName,
      AppCompatTextView tvWeeklyAdflyerCardSubText) {
    // The superclass is initialised first, then each view field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvWeeklyAdflyerCard = cvWeeklyAdflyerCard;
    this.ivWeeklyAdflyerCardImage = ivWeeklyAdflyerCardImage;
    this.tvWeeklyAdflyerCardName = tvWeeklyAdflyerCardName;
    this.tvWeeklyAdflyerCardSubText = tvWeeklyAdflyerCardSubText;
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdflyerCardItemLayoutCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the view.
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutCmBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout_cm, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyAdflyerCardItemLayoutCmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyAdflyerCardItemLayoutCmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a root that belongs to no view group yet.
    return ViewDataBinding.<WeeklyAdflyerCardItemLayoutCmBinding>inflateInternal(inflater, R.layout.weekly_adflyer_card_item_layout_cm, null, false, component);
  }

  public static WeeklyAdflyerCardItemLayoutCmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyAdflyerCardItemLayoutCmBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated as the root of weekly_adflyer_card_item_layout_cm.
    return (WeeklyAdflyerCardItemLayoutCmBinding)bind(component, view, R.layout.weekly_adflyer_card_item_layout_cm);
  }
}

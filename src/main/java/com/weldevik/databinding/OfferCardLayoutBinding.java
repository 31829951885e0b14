/*
 * Exposes four views of the offer_card_layout layout (a LinearLayout, an image, a MaterialCardView
 * and a text view) and provides the ways to get a binding for it. Inflate and bind overloads
 * without a component delegate to their deprecated versions with DataBindingUtil's default
 * component. Those load R.layout.offer_card_layout through ViewDataBinding and cast the result to
 * this type. The generated Impl fills the fields through the protected constructor, reading each
 * from its slot in the mapped view array.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.weldevik.R;

/**
 * Binding for offer_card_layout; its fields are the views with ids in that layout.
 */
public abstract class OfferCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMasterChefTile;

  @NonNull
  public final AppCompatImageView offerCardImage;

  @NonNull
  public final MaterialCardView offerCardSubMain;

  @NonNull
  public final AppCompatTextView tvMasterchefPoints;

  /**
   * The parameter order differs from the slot order: the Impl passes slots 3, 2, 1 and 4 here. A
   * new view must be placed consistently in both this signature and that call.
   */
  protected OfferCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMasterChefTile,
      AppCompatImageView offerCardImage,
      MaterialCardView offerCardSubMain,
      AppCompatTextView tvMasterchefPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMasterChefTile = llMasterChefTile;
    this.offerCardImage = offerCardImage;
    this.offerCardSubMain = offerCardSubMain;
    this.tvMasterchefPoints = tvMasterchefPoints;
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the inflated root. When attachToRoot is
    // true, the root is also added to the given parent.
    return ViewDataBinding.<OfferCardLayoutBinding>inflateInternal(inflater, R.layout.offer_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OfferCardLayoutBinding>inflateInternal(inflater, R.layout.offer_card_layout, null, false, component);
  }

  public static OfferCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfferCardLayoutBinding)bind(component, view, R.layout.offer_card_layout);
  }
}

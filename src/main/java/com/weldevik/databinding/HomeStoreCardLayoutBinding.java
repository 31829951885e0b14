/*
 * Declares the typed holder for home_store_card_layout. It exposes the nine views with ids as
 * final fields: three AppCompatTextViews, two AppCompatImageViews and four LinearLayouts. A
 * subclass fills them through the protected constructor. The static inflate and bind overloads
 * either inflate the layout or attach to a view already inflated from it. There is no bindable
 * variable, so beyond ViewDataBinding these fields are the whole public surface.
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
import com.weldevik.R;

/**
 * Binding for home_store_card_layout; its fields are the views with ids in that layout.
 */
public abstract class HomeStoreCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView homeStoreCardStoreMap;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final LinearLayout llReturnToHome;

  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final LinearLayout llStoreMap;

  @NonNull
  public final LinearLayout llViewAdflyer;

  @NonNull
  public final AppCompatImageView storeDetailsCardImage;

  @NonNull
  public final AppCompatTextView storeDetailsCardInformation;

  @NonNull
  public final AppCompatTextView storeDetailsCardName;

  /**
   * Parameters are in alphabetical field order, which differs from the order of the views in the
   * layout. The subclass must match each slot to the right parameter. Same-typed neighbours, such
   * as the four LinearLayouts, would accept a wrong slot silently.
   */
  protected HomeStoreCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView homeStoreCardStoreMap,
      AppCompatImageView ivStoreImage,
      LinearLayout llReturnToHome,
      LinearLayout llStoreInfo,
      LinearLayout llStoreMap,
      LinearLayout llViewAdflyer,
      AppCompatImageView storeDetailsCardImage,
      AppCompatTextView storeDetailsCardInformation,
      AppCompatTextView storeDetailsCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeStoreCardStoreMap = homeStoreCardStoreMap;
    this.ivStoreImage = ivStoreImage;
    this.llReturnToHome = llReturnToHome;
    this.llStoreInfo = llStoreInfo;
    this.llStoreMap = llStoreMap;
    this.llViewAdflyer = llViewAdflyer;
    this.storeDetailsCardImage = storeDetailsCardImage;
    this.storeDetailsCardInformation = storeDetailsCardInformation;
    this.storeDetailsCardName = storeDetailsCardName;
  }

  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_store_card_layout under the optional parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<HomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.home_store_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStoreCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<HomeStoreCardLayoutBinding>inflateInternal(inflater, R.layout.home_store_card_layout, null, false, component);
  }

  public static HomeStoreCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStoreCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to this type.
    return (HomeStoreCardLayoutBinding)bind(component, view, R.layout.home_store_card_layout);
  }
}

/*
 * Declares the typed holder for home_store_details_layout. It mixes plain views with three
 * included layouts, which it exposes as their own binding classes. It also carries one bindable
 * variable, loaderOn. A subclass supplies the field values through the protected constructor and
 * implements setLoaderOn, while getLoaderOn only returns the last stored value. The static inflate
 * and bind overloads create or attach an instance through ViewDataBinding helpers keyed on
 * R.layout.home_store_details_layout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the home_store_details_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class HomeStoreDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.weldevik.databinding.DialogFragmentHeaderLayoutBinding dialogHeaderContainer;

  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView homeStoreDetailsDialogChangeStore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView homeStoreDetailsDialogImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView homeStoreDetailsDialogName;

  @NonNull
  public final android.widget.FrameLayout homeStoreDetailsMain;

  @NonNull
  public final android.widget.LinearLayout llStoreHoursMainLayout;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvStoreMapContainer;

  @NonNull
  public final com.weldevik.databinding.WebViewLayoutBinding webViewContainer;

  /**
   * Written by the subclass's setLoaderOn and read during the rebind pass. It is null until first
   * set, and a null is passed on unchanged to the progress-dialog include.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The subclass passes 3 for _localFieldCount, one observed slot per included binding.
   */
  protected HomeStoreDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.DialogFragmentHeaderLayoutBinding dialogHeaderContainer,
      com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude,
      androidx.appcompat.widget.AppCompatTextView homeStoreDetailsDialogChangeStore,
      androidx.appcompat.widget.AppCompatImageView homeStoreDetailsDialogImage,
      androidx.appcompat.widget.AppCompatTextView homeStoreDetailsDialogName,
      android.widget.FrameLayout homeStoreDetailsMain,
      android.widget.LinearLayout llStoreHoursMainLayout,
      com.google.android.material.card.MaterialCardView mcvStoreMapContainer,
      com.weldevik.databinding.WebViewLayoutBinding webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogHeaderContainer = dialogHeaderContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.homeStoreDetailsDialogChangeStore = homeStoreDetailsDialogChangeStore;
    this.homeStoreDetailsDialogImage = homeStoreDetailsDialogImage;
    this.homeStoreDetailsDialogName = homeStoreDetailsDialogName;
    this.homeStoreDetailsMain = homeStoreDetailsMain;
    this.llStoreHoursMainLayout = llStoreHoursMainLayout;
    this.mcvStoreMapContainer = mcvStoreMapContainer;
    this.webViewContainer = webViewContainer;
  }

  /**
   * The subclass stores the value in mLoaderOn, marks it dirty and requests a rebind. That rebind
   * hands the value to the progress-dialog include.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the stored value, not anything read back from views, so it is null before the first
    // set.
    return mLoaderOn;
  }

  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_store_details_layout under the optional parent and attaches it only
    // when attachToRoot is true.
    return ViewDataBinding.<HomeStoreDetailsLayoutBinding>inflateInternal(inflater, R.layout.home_store_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStoreDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached from any container.
    return ViewDataBinding.<HomeStoreDetailsLayoutBinding>inflateInternal(inflater, R.layout.home_store_details_layout, null, false, component);
  }

  @NonNull
  public static HomeStoreDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStoreDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts it to this type.
    return (HomeStoreDetailsLayoutBinding)bind(component, view, R.layout.home_store_details_layout);
  }
}

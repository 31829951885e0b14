/*
 * Base type for the coupon details layout's data binding: it holds final references to five views
 * and one included progress-dialog binding, all supplied by a subclass constructor. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout's resource, and the ones
 * without a component use DataBindingUtil's default component. The bind overloads cast whatever
 * binding the library returns for the given view.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class CouponDetailsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView couponDetailsDialogClose;

  @NonNull
  public final LinearLayout couponDetailsFragmentMain;

  @NonNull
  public final FrameLayout frameMainContainer;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayoutCompat llValidProducts;

  @NonNull
  public final RecyclerView rvProductList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and is the number of observed fields
   * the subclass tracks.
   */
  protected CouponDetailsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView couponDetailsDialogClose,
      LinearLayout couponDetailsFragmentMain, FrameLayout frameMainContainer,
      GlobalProgressDialogBinding globalProgressDialogInclude, LinearLayoutCompat llValidProducts,
      RecyclerView rvProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDetailsDialogClose = couponDetailsDialogClose;
    this.couponDetailsFragmentMain = couponDetailsFragmentMain;
    this.frameMainContainer = frameMainContainer;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llValidProducts = llValidProducts;
    this.rvProductList = rvProductList;
  }

  @NonNull
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the library with this layout's resource; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CouponDetailsFragmentLayoutBinding>inflateInternal(inflater, R.layout.coupon_details_fragment_layout, null, false, component);
  }

  public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the library returns a binding of a different type
    // for this view.
    return (CouponDetailsFragmentLayoutBinding)bind(component, view, R.layout.coupon_details_fragment_layout);
  }
}

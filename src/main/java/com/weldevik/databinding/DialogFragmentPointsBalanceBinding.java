/*
 * Declares the public face of the points balance dialog binding: final references to its header
 * include, containers, list and balance text, three bindable variables with getters, and static
 * factories. Each inflate or bind overload resolves to the dialog_fragment_points_balance layout,
 * the ones without a component argument passing DataBindingUtil's default component; setters are
 * left to the concrete subclass.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class DialogFragmentPointsBalanceBinding extends ViewDataBinding {
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final LinearLayoutCompat frContainer;

  @NonNull
  public final LinearLayoutCompat llOverviewInfo;

  @NonNull
  public final RecyclerView rvPointsBalanceList;

  @NonNull
  public final AppCompatTextView tvPointsBalance;

  @Bindable
  protected Boolean mLoaderOn;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mProgressText;

  /**
   * _localFieldCount goes straight to the superclass, which sizes its table of observed fields;
   * the view arguments are stored as given.
   */
  protected DialogFragmentPointsBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      LinearLayoutCompat frContainer, LinearLayoutCompat llOverviewInfo,
      RecyclerView rvPointsBalanceList, AppCompatTextView tvPointsBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.frContainer = frContainer;
    this.llOverviewInfo = llOverviewInfo;
    this.rvPointsBalanceList = rvPointsBalanceList;
    this.tvPointsBalance = tvPointsBalance;
  }

  public abstract void setLoaderOn(@Nullable Boolean LoaderOn);

  /**
   * Returns the last value stored by the subclass setter, null until one is made; the other two
   * getters work the same way.
   */
  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setProgressText(@Nullable String ProgressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static DialogFragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding attached to its root, cast
    // to this type.
    return ViewDataBinding.<DialogFragmentPointsBalanceBinding>inflateInternal(inflater, R.layout.dialog_fragment_points_balance, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<DialogFragmentPointsBalanceBinding>inflateInternal(inflater, R.layout.dialog_fragment_points_balance, null, false, component);
  }

  /**
   * For a view already inflated from dialog_fragment_points_balance; the cast in the two-argument
   * overload throws ClassCastException if the binding found for the view is of another type.
   */
  public static DialogFragmentPointsBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPointsBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentPointsBalanceBinding)bind(component, view, R.layout.dialog_fragment_points_balance);
  }
}

/*
 * Types the views of fragment_profile_preference, namely two RecyclerViews, two LinearLayout
 * containers and two text-view buttons, plus the binding of an included progress dialog. It also
 * carries one bindable value, mLoaderOn. The getter reads the field directly, while the setter is
 * abstract; FragmentProfilePreferenceBindingImpl implements it by flagging the change and
 * forwarding the value to the included binding. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.fragment_profile_preference.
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
 * Binding for the fragment_profile_preference layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentProfilePreferenceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnFragmentUserPrefCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnFragmentUserPrefUpdate;

  /**
   * This is a nested binding, not a view. The include's views and its own loaderOn setter are
   * reached through it, and the impl passes loaderOn down to it.
   */
  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final android.widget.LinearLayout llChipContainer;

  @NonNull
  public final android.widget.LinearLayout llProfilePrefBtnLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProfileHouseHoldGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProfileUserPref;

  @Bindable
  protected Boolean mLoaderOn;

  protected FragmentProfilePreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnFragmentUserPrefCancel,
      androidx.appcompat.widget.AppCompatTextView btnFragmentUserPrefUpdate,
      com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude,
      android.widget.LinearLayout llChipContainer,
      android.widget.LinearLayout llProfilePrefBtnLayout,
      androidx.recyclerview.widget.RecyclerView rvProfileHouseHoldGroup,
      androidx.recyclerview.widget.RecyclerView rvProfileUserPref) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentUserPrefCancel = btnFragmentUserPrefCancel;
    this.btnFragmentUserPrefUpdate = btnFragmentUserPrefUpdate;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.llChipContainer = llChipContainer;
    this.llProfilePrefBtnLayout = llProfilePrefBtnLayout;
    this.rvProfileHouseHoldGroup = rvProfileHouseHoldGroup;
    this.rvProfileUserPref = rvProfileUserPref;
  }

  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  @NonNull
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePreferenceBinding>inflateInternal(inflater, R.layout.fragment_profile_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePreferenceBinding>inflateInternal(inflater, R.layout.fragment_profile_preference, null, false, component);
  }

  @NonNull
  public static FragmentProfilePreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_profile_preference.
    return (FragmentProfilePreferenceBinding)bind(component, view, R.layout.fragment_profile_preference);
  }
}

/*
 * Exposes the views and included-layout bindings of the fragment_store_operation_layout layout as
 * public final fields, and provides static factories that either inflate that layout or attach to
 * a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentStoreOperationLayoutBindingImpl resolves each field from its mapped bindings array and
 * passes it to the protected constructor, so every field is assigned exactly once.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentStoreOperationLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnStoreOperationDone;

  /**
   * Holds a child binding for an included layout rather than a View; the views inside that layout
   * are reached through the child binding's own fields.
   */
  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LinearLayout llStoreOperationList;

  @NonNull
  public final LinearLayout llStoreOperationsMainContainer;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  /**
   * Nothing in this binding calls MapView's lifecycle methods such as onCreate or onResume, which
   * the Maps SDK expects the hosting screen to forward.
   */
  @NonNull
  public final MapView mapStoreOperation;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final StoreListItemLayoutBinding storeListItemLayoutInclude;

  /**
   * _localFieldCount is the number of observable child slots the base class tracks; the subclass
   * passes 4, one per included binding, and supplies the views already resolved from its bindings
   * array.
   */
  protected FragmentStoreOperationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnStoreOperationDone,
      GlobalTabLayoutBinding globalTabLayoutInclude, LinearLayout llStoreOperationList,
      LinearLayout llStoreOperationsMainContainer, LocalSearchViewBinding localSearchViewInclude,
      MapView mapStoreOperation, RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      StoreListItemLayoutBinding storeListItemLayoutInclude) {
    // The base class records the component, the root view and the local field count before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStoreOperationDone = btnStoreOperationDone;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.llStoreOperationList = llStoreOperationList;
    this.llStoreOperationsMainContainer = llStoreOperationsMainContainer;
    this.localSearchViewInclude = localSearchViewInclude;
    this.mapStoreOperation = mapStoreOperation;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.storeListItemLayoutInclude = storeListItemLayoutInclude;
  }

  @NonNull
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called, so
    // most callers get no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding built for it; when
    // attachToRoot is false, root only supplies layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentStoreOperationLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot give a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentStoreOperationLayoutBinding>inflateInternal(inflater, R.layout.fragment_store_operation_layout, null, false, component);
  }

  public static FragmentStoreOperationLayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example by a fragment, rather
    // than one inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreOperationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by the layout id, so the cast to this type is
    // needed.
    return (FragmentStoreOperationLayoutBinding)bind(component, view, R.layout.fragment_store_operation_layout);
  }
}

/*
 * Declares the typed view and include fields of the store selector dialog layout and the static
 * entry points that inflate or bind it. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_store_selector and casts the result
 * to this type. The constructor only stores the views a subclass hands it.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DialogStoreSelectorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnStoreSelectionDone;
    @NonNull
    public final AppCompatImageView coreMenuIcon;
    @NonNull
    public final AVLoadingIndicatorView coreProgressBar;
    @NonNull
    public final LocalSearchViewBinding localSearchViewInclude;
    @NonNull
    public final RecycleViewVerticalLayoutBinding recycleViewVerticalInclude;
    @NonNull
    public final RelativeLayout rlStoreOperationsMainContainer;

    /**
     * Each field is final and set once here from the subclass's slot array; _localFieldCount is
     * the number of observed fields the subclass handles.
     */
    protected DialogStoreSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView btnStoreSelectionDone, AppCompatImageView coreMenuIcon
            , AVLoadingIndicatorView coreProgressBar, LocalSearchViewBinding localSearchViewInclude
            , RecycleViewVerticalLayoutBinding recycleViewVerticalInclude, RelativeLayout rlStoreOperationsMainContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStoreSelectionDone = btnStoreSelectionDone;
        this.coreMenuIcon = coreMenuIcon;
        this.coreProgressBar = coreProgressBar;
        this.localSearchViewInclude = localSearchViewInclude;
        this.recycleViewVerticalInclude = recycleViewVerticalInclude;
        this.rlStoreOperationsMainContainer = rlStoreOperationsMainContainer;
    }

    @NonNull
    public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogStoreSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_store_selector, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached: null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogStoreSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_store_selector, null, false, component);
    }

    /**
     * Binds a view already inflated from dialog_store_selector instead of inflating a new one.
     */
    public static DialogStoreSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStoreSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogStoreSelectorBinding) bind(component, view, R.layout.dialog_store_selector);
    }
}

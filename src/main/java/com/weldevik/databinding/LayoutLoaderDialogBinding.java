/*
 * Gives typed access to the loading indicator in the loader dialog layout, either by inflating
 * that layout or by wrapping a view already inflated from it. All inflate overloads end in
 * inflateInternal with R.layout.layout_loader_dialog, and the bind overloads end in
 * ViewDataBinding.bind with that id; overloads without a component use DataBindingUtil's default
 * component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LayoutLoaderDialogBinding extends ViewDataBinding {
    /**
     * Indicator view from the com.wang.avi library, set once by the constructor.
     */
    @NonNull
    public final AVLoadingIndicatorView coreProgressBar;

    /**
     * The subclass finds the indicator and passes it in; this class only stores it.
     */
    protected LayoutLoaderDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AVLoadingIndicatorView coreProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coreProgressBar = coreProgressBar;
    }

    @NonNull
    public static LayoutLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoaderDialogBinding>inflateInternal(inflater, R.layout.layout_loader_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, which uses a null parent, so the dialog view is returned
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutLoaderDialogBinding>inflateInternal(inflater, R.layout.layout_loader_dialog, null, false, component);
    }

    public static LayoutLoaderDialogBinding bind(@NonNull View view) {
        // Wraps a view that already exists with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoaderDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutLoaderDialogBinding)bind(component, view, R.layout.layout_loader_dialog);
    }
}

/*
 * Gives typed access to the root LinearLayout of the dot-separator layout, either by inflating
 * that layout or by wrapping a view already inflated from it. Every inflate overload ends in
 * inflateInternal with R.layout.layout_dot_separator, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id; overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class LayoutDotSeparatorBinding extends ViewDataBinding {
    /**
     * Container view of the layout, handed in by the subclass constructor and never reassigned
     * afterwards.
     */
    @NonNull
    public final LinearLayout llDotSeparatorMain;

    protected LayoutDotSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llDotSeparatorMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDotSeparatorMain = llDotSeparatorMain;
    }

    @NonNull
    public static LayoutDotSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller adds
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDotSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDotSeparatorBinding>inflateInternal(inflater, R.layout.layout_dot_separator, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDotSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, which passes a null parent and attachToRoot false, so the
        // inflated view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDotSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses the layout's own default parameters because no parent is given.
        return ViewDataBinding.<LayoutDotSeparatorBinding>inflateInternal(inflater, R.layout.layout_dot_separator, null, false, component);
    }

    public static LayoutDotSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDotSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDotSeparatorBinding)bind(component, view, R.layout.layout_dot_separator);
    }
}

/*
 * Gives typed access to the container and value text of the OTP box layout, either by inflating
 * that layout or by wrapping a view already inflated from it. Every inflate overload ends in
 * inflateInternal with R.layout.layout_otp_box, and the bind overloads end in ViewDataBinding.bind
 * with the same id; overloads without a component use DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutOtpBoxBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llOtpMain;

    /**
     * Text view inside llOtpMain; like the container, it is final and set once.
     */
    @NonNull
    public final AppCompatTextView tvOtpValue;

    /**
     * Views are matched by position, so the container comes first and the text view second.
     */
    protected LayoutOtpBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llOtpMain, AppCompatTextView tvOtpValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOtpMain = llOtpMain;
        this.tvOtpValue = tvOtpValue;
    }

    @NonNull
    public static LayoutOtpBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters, and the caller adds
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOtpBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutOtpBoxBinding>inflateInternal(inflater, R.layout.layout_otp_box, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOtpBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, which passes a null parent, so the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOtpBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutOtpBoxBinding>inflateInternal(inflater, R.layout.layout_otp_box, null, false, component);
    }

    public static LayoutOtpBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOtpBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout_otp_box, so the view must come from that layout.
        return (LayoutOtpBoxBinding)bind(component, view, R.layout.layout_otp_box);
    }
}

/*
 * Declares typed handles to the views and included bindings of the shopping club detail dialog,
 * plus the bindable loaderOn value, and leaves setLoaderOn to a subclass. The static inflate and
 * bind overloads all hand the dialog_shopping_club_detail layout id to the data binding library
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShoppingClubDetailBinding extends ViewDataBinding {

    /**
     * Included layouts are exposed as their own binding objects, so callers reach their views
     * through those bindings.
     */
    @NonNull
    public final com.weldevik.databinding.GlobalBasicErrorLayoutBinding errorContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShoppingClubDetailDialogClose;
    @NonNull
    public final com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer;
    @NonNull
    public final com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;
    @NonNull
    public final android.widget.LinearLayout rewardHeader;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    /**
     * Read by getLoaderOn and written by the subclass setter; it stays null until set.
     */
    @Bindable
    protected java.lang.Boolean mLoaderOn;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The
     * other arguments are stored as given, with no null checks.
     */
    protected DialogShoppingClubDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.weldevik.databinding.GlobalBasicErrorLayoutBinding errorContainer, androidx.appcompat.widget.AppCompatImageView ivShoppingClubDetailDialogClose, com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer, com.weldevik.databinding.RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude, android.widget.LinearLayout rewardHeader, com.google.android.material.textview.MaterialTextView tvSubTitle, com.google.android.material.textview.MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.ivShoppingClubDetailDialogClose = ivShoppingClubDetailDialogClose;
        this.progressBarContainer = progressBarContainer;
        this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
        this.rewardHeader = rewardHeader;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
    /**
     * An implementation must store the value in mLoaderOn and mark it dirty, so the next
     * executeBindings forwards it.
     */
    public abstract void setLoaderOn(@Nullable java.lang.Boolean loaderOn);
    @Nullable
    public java.lang.Boolean getLoaderOn() {
        return mLoaderOn;
    }

    /**
     * With attachToRoot true, the new view is added to root.
     */
    @NonNull
    public static DialogShoppingClubDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id producing a binding of this type.
     */
    @Nullable
    @Deprecated
    public static DialogShoppingClubDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShoppingClubDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.weldevik.R.layout.dialog_shopping_club_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout root's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static DialogShoppingClubDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static DialogShoppingClubDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogShoppingClubDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.weldevik.R.layout.dialog_shopping_club_detail, null, false, component);
    }

    /**
     * Binds an existing view tree that was inflated from dialog_shopping_club_detail.
     */
    @NonNull
    public static DialogShoppingClubDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id.
     */
    @Deprecated
    public static DialogShoppingClubDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogShoppingClubDetailBinding)bind(component, view, com.weldevik.R.layout.dialog_shopping_club_detail);
    }
}

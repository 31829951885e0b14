/*
 * Holds typed handles to the nine views of the shopping list info popup and has no bindable
 * variables, so it serves only as view lookup. The static inflate and bind overloads load or wrap
 * dialog_shopping_list_info_layout through the data binding library and cast the result to this
 * type. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShoppingListInfoLayoutBinding extends ViewDataBinding {

    /**
     * All handles are public, final and marked non-null, so callers reach the views directly
     * without searching by id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkDontShow;
    @NonNull
    public final androidx.cardview.widget.CardView cvShoppingListCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFlyerPageHintIcon;
    @NonNull
    public final android.widget.LinearLayout llCheckBoxLayout;
    @NonNull
    public final android.widget.LinearLayout llOkDismiss;
    @NonNull
    public final android.widget.RelativeLayout rlShoppingListPopupMain;
    @NonNull
    public final android.widget.RelativeLayout rlShoppingListPopupOther;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCheckboxText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvInfoText;

    /**
     * Each field is assigned once here, so it refers to the same view for the binding's whole
     * life. _localFieldCount is passed through to the base class.
     */
    protected DialogShoppingListInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox chkDontShow, androidx.cardview.widget.CardView cvShoppingListCard, androidx.appcompat.widget.AppCompatImageView ivFlyerPageHintIcon, android.widget.LinearLayout llCheckBoxLayout, android.widget.LinearLayout llOkDismiss, android.widget.RelativeLayout rlShoppingListPopupMain, android.widget.RelativeLayout rlShoppingListPopupOther, com.google.android.material.textview.MaterialTextView tvCheckboxText, com.google.android.material.textview.MaterialTextView tvInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkDontShow = chkDontShow;
        this.cvShoppingListCard = cvShoppingListCard;
        this.ivFlyerPageHintIcon = ivFlyerPageHintIcon;
        this.llCheckBoxLayout = llCheckBoxLayout;
        this.llOkDismiss = llOkDismiss;
        this.rlShoppingListPopupMain = rlShoppingListPopupMain;
        this.rlShoppingListPopupOther = rlShoppingListPopupOther;
        this.tvCheckboxText = tvCheckboxText;
        this.tvInfoText = tvInfoText;
    }

    /**
     * With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static DialogShoppingListInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id producing a binding of this type.
     */
    @Nullable
    @Deprecated
    public static DialogShoppingListInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShoppingListInfoLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.weldevik.R.layout.dialog_shopping_list_info_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container.
     */
    @NonNull
    public static DialogShoppingListInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument form, with root null and attachToRoot false.
     */
    @Nullable
    @Deprecated
    public static DialogShoppingListInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (DialogShoppingListInfoLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.weldevik.R.layout.dialog_shopping_list_info_layout, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from dialog_shopping_list_info_layout.
     */
    @NonNull
    public static DialogShoppingListInfoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever the base bind returns for this layout id.
     */
    @Deprecated
    public static DialogShoppingListInfoLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogShoppingListInfoLayoutBinding)bind(component, view, com.weldevik.R.layout.dialog_shopping_list_info_layout);
    }
}

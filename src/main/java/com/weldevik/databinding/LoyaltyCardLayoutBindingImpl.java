/*
 * Builds a LoyaltyCardLayoutBinding from an inflated loyalty_card_layout tree. mapBindings fills
 * ten slots: slot 0 is a FrameLayout kept in a private field, and slots 1 to 9 are the views
 * located through sViewsWithIds. No variables or observed fields are tracked, so setVariable
 * rejects every id and onFieldChange reports no change. The dirty flags only record that a rebind
 * was requested.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of LoyaltyCardLayoutBinding from the inflated loyalty_card_layout layout and keeps its includes and variables bound.
 */
public class LoyaltyCardLayoutBindingImpl extends LoyaltyCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each id its index in the bindings array. Index 0 is absent here; it holds the
        // FrameLayout stored in mboundView0.
        sViewsWithIds.put(R.id.loyalty_card_main, 1);
        sViewsWithIds.put(R.id.tv_loyalty_title, 2);
        sViewsWithIds.put(R.id.loyalty_card_banner, 3);
        sViewsWithIds.put(R.id.loyalty_card_barcode_layout, 4);
        sViewsWithIds.put(R.id.loyalty_card_barcode_image, 5);
        sViewsWithIds.put(R.id.loyalty_card_barcode_number, 6);
        sViewsWithIds.put(R.id.tv_v4_loyalty_card_no, 7);
        sViewsWithIds.put(R.id.loyalty_card_club_settings, 8);
        sViewsWithIds.put(R.id.loyalty_card_wallet_link, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoyaltyCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Arguments follow the base constructor's
        // order, so slot 3 (the banner) is passed first and slot 7 (the card number text) last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The FrameLayout in slot 0 has no public field and is kept here so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full rebind covers any earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is rejected, so callers get false for any id they try to set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local fields are observed; every change returns false
        // and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; with no variables there is nothing to write to the
            // views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Fills HomeStoreCardLayoutBinding from an inflated home_store_card_layout tree. mapBindings walks
 * the tree into a ten-slot array: the root LinearLayout goes in slot 0 and the nine views with ids
 * in slots 1 to 9. The private constructor casts each slot into the matching superclass parameter.
 * No variable is accepted and no field is observed, so the dirty-flag methods only set, test and
 * clear the one bit that invalidateAll writes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of HomeStoreCardLayoutBinding from the inflated home_store_card_layout layout and keeps its includes and variables bound.
 */
public class HomeStoreCardLayoutBindingImpl extends HomeStoreCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are what the constructor below reads. Adding or removing a view means
        // updating these entries, the casts and the array size together.
        sViewsWithIds.put(R.id.ll_store_info, 1);
        sViewsWithIds.put(R.id.store_details_card_image, 2);
        sViewsWithIds.put(R.id.store_details_card_name, 3);
        sViewsWithIds.put(R.id.store_details_card_information, 4);
        sViewsWithIds.put(R.id.ll_store_map, 5);
        sViewsWithIds.put(R.id.iv_store_image, 6);
        sViewsWithIds.put(R.id.home_store_card_store_map, 7);
        sViewsWithIds.put(R.id.ll_view_adflyer, 8);
        sViewsWithIds.put(R.id.ll_return_to_home, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeStoreCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one more than the largest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeStoreCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the superclass parameter order. For example, slot 7
        // (home_store_card_store_map) goes first and slot 1 (ll_store_info) goes fourth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, since this binding accepts no variables.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, onFieldChange always returns false, so nothing here ever triggers a
        // rebind through a field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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

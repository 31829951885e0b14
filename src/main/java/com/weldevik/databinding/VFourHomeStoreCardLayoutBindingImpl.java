/*
 * Builds the concrete store-card binding. mapBindings collects the root and the eleven views named
 * in sViewsWithIds into a twelve-slot array, and the private constructor hands those slots to the
 * superclass. There are no includes, variables or observed fields. As a result, setVariable
 * refuses every id, onFieldChange never reports a change, and executeBindings only clears the flag
 * that invalidateAll set.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of VFourHomeStoreCardLayoutBinding from the inflated v_four_home_store_card_layout layout and keeps its includes and variables bound.
 */
public class VFourHomeStoreCardLayoutBindingImpl extends VFourHomeStoreCardLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, which is why the count passed to mapBindings is 12 for ids numbered 1 to 11.
        sViewsWithIds.put(R.id.iv_store_card_image, 1);
        sViewsWithIds.put(R.id.ll_store_map_view, 2);
        sViewsWithIds.put(R.id.iv_store_map_location, 3);
        sViewsWithIds.put(R.id.tv_store_map_text_view, 4);
        sViewsWithIds.put(R.id.rl_store_name_container, 5);
        sViewsWithIds.put(R.id.tv_store_name, 6);
        sViewsWithIds.put(R.id.iv_right_side_arrow, 7);
        sViewsWithIds.put(R.id.ll_store_hours_container, 8);
        sViewsWithIds.put(R.id.tv_store_hours, 9);
        sViewsWithIds.put(R.id.ll_store_map_secondary_view, 10);
        sViewsWithIds.put(R.id.tv_store_map_text_secondary_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VFourHomeStoreCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VFourHomeStoreCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. For example, ivRightSideArrow is
        // the first parameter, so it takes bindings[7], the slot registered for
        // R.id.iv_right_side_arrow, while bindings[1] feeds ivStoreCardImage in second place.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find the root. setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings has run once.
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
        boolean variableSet = true;
        // Returns false for every id because the layout declares no variables, which tells the
        // caller that the value was not applied.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there are no cases and every change is reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock is the entire pass; no view here is
            // tied to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

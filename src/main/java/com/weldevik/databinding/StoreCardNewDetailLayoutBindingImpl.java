/*
 * Connects an inflated store_card_new_detail_layout to the base class's view fields. The id table
 * assigns slots 1 to 20, mapBindings fills a 21-entry array with the NestedScrollView root at slot
 * 0, and the private constructor casts each slot into place. After that the binding cycle has no
 * work: setVariable accepts no id, onFieldChange handles no field, and executeBindings clears the
 * dirty flags without touching any view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of StoreCardNewDetailLayoutBinding from the inflated store_card_new_detail_layout layout and keeps its includes and variables bound.
 */
public class StoreCardNewDetailLayoutBindingImpl extends StoreCardNewDetailLayoutBinding {

    /**
     * Null, so no included layouts are mapped and mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must stay in step with the casts in the private constructor. The map is slot 1 and
        // the last LinearLayout is slot 20.
        sViewsWithIds.put(R.id.store_details_dialog_store_map, 1);
        sViewsWithIds.put(R.id.store_details_card_name, 2);
        sViewsWithIds.put(R.id.ll_direction, 3);
        sViewsWithIds.put(R.id.iv_clock, 4);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 5);
        sViewsWithIds.put(R.id.tv_store_hours, 6);
        sViewsWithIds.put(R.id.hr_line_phone, 7);
        sViewsWithIds.put(R.id.ll_phone_layout, 8);
        sViewsWithIds.put(R.id.iv_phone, 9);
        sViewsWithIds.put(R.id.tv_store_phone, 10);
        sViewsWithIds.put(R.id.ll_main_chart_container, 11);
        sViewsWithIds.put(R.id.ll_popular_times, 12);
        sViewsWithIds.put(R.id.sp_popular_time, 13);
        sViewsWithIds.put(R.id.core_progress_bar, 14);
        sViewsWithIds.put(R.id.chart_view_card_view_pager, 15);
        sViewsWithIds.put(R.id.chart_view_card_tab_layout, 16);
        sViewsWithIds.put(R.id.ll_store_detail_change_store, 17);
        sViewsWithIds.put(R.id.tv_change_store_label, 18);
        sViewsWithIds.put(R.id.ll_return_home_store, 19);
        sViewsWithIds.put(R.id.ll_store_detail_done, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public StoreCardNewDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slot 0 for the scroll-view root plus the 20 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StoreCardNewDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's alphabetical parameters, so slot 16 comes first and
        // slot 10 last. An index whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The root is held only here, as the base class has no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag once mapping has used it. setRootTag then stores this binding on
        // the root for later lookup.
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
        // True from construction until the first executeBindings, and again after any later
        // invalidateAll.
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
        // Returns false for every id without reading the value, since this layout declares no
        // variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the binding was built with zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock ends the pending state. No expression
        // follows.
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

/*
 * Concrete binding for the search result product item layout. A static table maps the twenty-nine
 * views that have ids to slots 1 through 29. mapBindings fills a thirty-slot array from the root,
 * and the private constructor casts the slots into the base class fields while keeping slot 0, the
 * root LinearLayout, for itself. No variables or observable fields are declared, so a rebind only
 * clears the dirty flag.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class SearchResultProductItemLayoutBindingImpl extends SearchResultProductItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are assigned in order, starting at 1, and index into the array returned
        // by mapBindings; changing one means changing the matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_item_header, 1);
        sViewsWithIds.put(R.id.search_result_item_card, 2);
        sViewsWithIds.put(R.id.search_result_item_data_layout, 3);
        sViewsWithIds.put(R.id.search_result_item_image, 4);
        sViewsWithIds.put(R.id.search_result_item_green_text, 5);
        sViewsWithIds.put(R.id.search_result_item_title_text, 6);
        sViewsWithIds.put(R.id.search_result_item_sub_text, 7);
        sViewsWithIds.put(R.id.search_result_item_expiry, 8);
        sViewsWithIds.put(R.id.iv_penny_pincher, 9);
        sViewsWithIds.put(R.id.search_result_item_fuel_layout, 10);
        sViewsWithIds.put(R.id.search_result_item_fuel_icon, 11);
        sViewsWithIds.put(R.id.search_result_item_fuel_text, 12);
        sViewsWithIds.put(R.id.search_result_item_price_layout, 13);
        sViewsWithIds.put(R.id.search_result_item_old_price_text, 14);
        sViewsWithIds.put(R.id.search_result_item_price_text, 15);
        sViewsWithIds.put(R.id.search_result_item_ternary_text, 16);
        sViewsWithIds.put(R.id.view_bottom_btn_separator, 17);
        sViewsWithIds.put(R.id.search_result_item_check_layout, 18);
        sViewsWithIds.put(R.id.search_result_item_check, 19);
        sViewsWithIds.put(R.id.search_result_item_check_text, 20);
        sViewsWithIds.put(R.id.search_result_item_timer_layout, 21);
        sViewsWithIds.put(R.id.search_result_item_timer_icon, 22);
        sViewsWithIds.put(R.id.search_result_item_time, 23);
        sViewsWithIds.put(R.id.search_result_item_fav_icon, 24);
        sViewsWithIds.put(R.id.search_result_item_store_layout, 25);
        sViewsWithIds.put(R.id.search_result_item_store_check, 26);
        sViewsWithIds.put(R.id.search_result_item_store_text, 27);
        sViewsWithIds.put(R.id.search_result_store_timer_layout, 28);
        sViewsWithIds.put(R.id.search_result_store_item_time, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchResultProductItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: slot 0 for the root plus 1 through 29 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private SearchResultProductItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // the first argument ivPennyPincher is taken from slot 9 and the second,
        // searchResultItemCard, from slot 2; a wrong slot throws ClassCastException only when the
        // types differ.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind pass.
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
            // Pending while any bit is set; only executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock matches the writers in invalidateAll so a concurrent
            // invalidation is not lost mid-update.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the views of the recipe filter dialog layout into the binding's fields and tracks whether a
 * rebind is pending. The static table pairs each view id with a slot. mapBindings fills a 21-slot
 * array from the root view, and the private constructor hands each slot to the superclass in that
 * constructor's parameter order. The layout has no variables or observed fields, so a binding pass
 * only clears mDirtyFlags, and the flag mainly drives hasPendingBindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of RecipeFilterByDialogBinding from the inflated recipe_filter_by_dialog layout and keeps its includes and variables bound.
 */
public class RecipeFilterByDialogBindingImpl extends RecipeFilterByDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the array mapBindings returns. Slot 0 is the root, so ids
        // start at 1, and the highest slot, 20, sets the array size of 21 used below.
        sViewsWithIds.put(R.id.ll_dismiss_btn, 1);
        sViewsWithIds.put(R.id.et_prep_time_hh_min, 2);
        sViewsWithIds.put(R.id.et_prep_time_mm_min, 3);
        sViewsWithIds.put(R.id.et_prep_time_hh_max, 4);
        sViewsWithIds.put(R.id.et_prep_time_mm_max, 5);
        sViewsWithIds.put(R.id.view_line_prep_time, 6);
        sViewsWithIds.put(R.id.et_cook_time_hh_min, 7);
        sViewsWithIds.put(R.id.et_cook_time_mm_min, 8);
        sViewsWithIds.put(R.id.et_cook_time_hh_max, 9);
        sViewsWithIds.put(R.id.et_cook_time_mm_max, 10);
        sViewsWithIds.put(R.id.view_line_cook_time, 11);
        sViewsWithIds.put(R.id.tv_calories_min, 12);
        sViewsWithIds.put(R.id.tv_calories_max, 13);
        sViewsWithIds.put(R.id.ms_calories_range_slider, 14);
        sViewsWithIds.put(R.id.tv_ingredients_min, 15);
        sViewsWithIds.put(R.id.tv_ingredients_max, 16);
        sViewsWithIds.put(R.id.ms_ingredients_range_slider, 17);
        sViewsWithIds.put(R.id.ll_clear_all_filters, 18);
        sViewsWithIds.put(R.id.ll_apply_filters, 19);
        sViewsWithIds.put(R.id.tv_apply_filter, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecipeFilterByDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus the 20 id slots in sViewsWithIds. A smaller count would
        // leave the later views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RecipeFilterByDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Arguments follow the superclass parameter
        // order, not slot order: slot 9, passed first, is R.id.et_cook_time_hh_max, and slot 2 is
        // R.id.et_prep_time_hh_min. Renumbering the table without changing these casts would put
        // the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (io.apptik.widget.MultiSlider) bindings[14]
            , (io.apptik.widget.MultiSlider) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the root has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup by view, such as
        // DataBindingUtil.getBinding, returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single flag and requests
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the one the mapping at the end lists as null. It marks the
                // layout itself as needing a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout has no variable ids, so every id is reported as not set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no id matches a case and the change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock that invalidateAll uses means a request
            // made during the pass sets a fresh flag instead of being lost.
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

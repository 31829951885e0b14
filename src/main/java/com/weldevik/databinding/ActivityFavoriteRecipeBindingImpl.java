/*
 * Builds the favourite-recipe binding from an inflated view tree and keeps two included list
 * layouts in step with it. The static tables tell mapBindings where the includes sit and which
 * view id goes to which array slot. The constructor casts those slots into the base fields,
 * registers each include as a child and schedules a first rebind. Invalidation, pending checks,
 * lifecycle owners and rebinds are forwarded to both includes, and each include's change notice
 * sets its own dirty bit.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of ActivityFavoriteRecipeBinding from the inflated activity_favorite_recipe layout and keeps its includes and variables bound.
 */
public class ActivityFavoriteRecipeBindingImpl extends ActivityFavoriteRecipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 and 2 are the two includes placed directly
        // under it (first argument 0), and 3 to 5 are the id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"recycle_view_horizontal_layout", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {R.layout.recycle_view_horizontal_layout,
                R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipe_list_view_search_view, 3);
        sViewsWithIds.put(R.id.tv_sort_by, 4);
        sViewsWithIds.put(R.id.global_basic_error_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFavoriteRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-entry array, one entry per slot described in the static tables,
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two includes that onFieldChange routes by ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.weldevik.ui.WeldevikSearchView) bindings[3]
            , (com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each include as a contained binding makes it report changes back here and
        // lets executeBindingsOn run it.
        setContainedBinding(this.recycleViewHorizontalLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit; the include bits 0x1 and 0x2 stay clear because the
                // includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        recycleViewHorizontalLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include in turn, and the first hit returns true.
        if (recycleViewHorizontalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so any id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewHorizontalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the horizontal include and 1 is the vertical one; any other id returns
        // false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewHorizontalLayoutInclude((com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewHorizontalLayoutInclude(com.weldevik.databinding.RecycleViewHorizontalLayoutBinding RecycleViewHorizontalLayoutInclude, int fieldId) {
        // Only field id 0 marks the include dirty; any other id leaves the flags alone and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change that lands during this pass sets
            // a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        // The children are rebound in a fixed order, horizontal before vertical, whichever bits
        // were set.
        executeBindingsOn(recycleViewHorizontalLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewHorizontalLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Maps the inflated dashboard_menu_grid_layout tree into a slot array, hands the slots to the base
 * constructor, and then drives rebinding of its single included layout. The only state is the
 * mDirtyFlags word, guarded by synchronizing on this. invalidateAll and change callbacks from the
 * include set bits, hasPendingBindings reads them, and executeBindings clears them and runs the
 * include. The layout declares no variables, so each pass only executes the included binding.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of DashboardMenuGridLayoutBinding from the inflated dashboard_menu_grid_layout layout and keeps its includes and variables bound.
 */
public class DashboardMenuGridLayoutBindingImpl extends DashboardMenuGridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the mapBindings call below: slot 0 is the root, 1 the frame, 2 the
        // include binding and 3 the progress bar. The include sits inside the view in slot 1, and
        // its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_horizontal_layout"},
            new int[] {2},
            new int[] {R.layout.recycle_view_horizontal_layout});
        sViewsWithIds = new SparseIntArray();
        // The progress bar has only an id and no binding tag, so it is found through this table
        // and stored in slot 3.
        sViewsWithIds.put(R.id.dashboard_menu_grid_progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardMenuGridLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardMenuGridLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views by their binding tags; clearing the tags afterwards
        // leaves the tag slot free for app code.
        this.mboundView0.setTag(null);
        this.frameMainFeeds.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is routed
        // here and run from this binding's executeBindings.
        setContainedBinding(this.recycleViewVerticalInclude);
        // Stores this binding on the root view, so a later bind on that view finds it instead of
        // mapping the tree again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; on its own it still makes
                // hasPendingBindings true, so the next pass runs.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, because executeBindings below only executes it and
        // never marks it dirty.
        recycleViewVerticalInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in its include, and that work is reported
        // through this binding.
        if (recycleViewVerticalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables, so every id is refused and false is returned.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that observers inside the include use the same lifecycle owner.
        recycleViewVerticalInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; any other id falls through and returns false.
                return onChangeRecycleViewVerticalInclude((com.weldevik.databinding.RecycleViewHorizontalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalInclude(com.weldevik.databinding.RecycleViewHorizontalLayoutBinding RecycleViewVerticalInclude, int fieldId) {
        // fieldId 0 signals a change to the include as a whole; it sets flag 0x1, which no view of
        // this layout reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so a bit set while this pass runs triggers a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the include's pending bindings now, within this pass.
        executeBindingsOn(recycleViewVerticalInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

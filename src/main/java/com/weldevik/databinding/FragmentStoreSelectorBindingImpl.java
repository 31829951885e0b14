/*
 * Fills the store selector binding from its inflated layout, where both includes sit directly
 * under the root LinearLayout, and keeps them bound. mapBindings uses only the include table and
 * returns three slots: the root and the two include bindings. A change in either include sets a
 * dirty bit under the lock. Each bind pass clears the bits and runs both includes' own passes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentStoreSelectorBindingImpl extends FragmentStoreSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the count given to mapBindings. Slot 0 is the root, and slots 1 and 2 are
        // the search view and list includes, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"local_search_view", "recycle_view_vertical_layout"},
            new int[] {1, 2},
            new int[] {R.layout.local_search_view, R.layout.recycle_view_vertical_layout});
        // Null because no view in this layout is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStoreSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. These are the two includes, which are ids
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[2]
            );
        // Registers each include as contained by this binding, so the includes' rebind requests go
        // through it.
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.recycleViewVerticalInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any include bits with 0x4, a bit with no variable that only marks a
                // full refresh. hasPendingBindings reports true until the next pass clears it.
                mDirtyFlags = 0x4L;
        }
        localSearchViewInclude.invalidateAll();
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
        // Checked after this binding's own bits. A pending bind in either include counts as
        // pending here too.
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1. Any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalInclude, int fieldId) {
        if (fieldId == BR._all) {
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
            // The snapshot and reset happen under the lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has a binding expression of its own, so the pass just runs both includes.
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(recycleViewVerticalInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): recycleViewVerticalInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

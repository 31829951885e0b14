/*
 * Builds the inbox core binding from two included layouts and makes it the parent of both, so
 * their work runs within its own binding cycle. Invalidation, the pending-bindings check, the
 * lifecycle owner and execution all fan out from this binding to the two includes. Dirty bit 0x1
 * tracks the RecyclerView include, 0x2 the error include, and 0x4 a full invalidation. Changes
 * reported by an include only set its bit when the whole include changed.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class InboxCoreLayoutBindingImpl extends InboxCoreLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3-slot include table records that the root (slot 0) holds two include tags: the
        // RecyclerView layout bound into slot 1 and the error layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {1, 2},
            new int[] {R.layout.recycle_view_vertical_layout, R.layout.global_basic_error_layout});
        // No view in this layout needs an id mapping; only the root and the includes are resolved.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InboxCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root RelativeLayout at 0 and the two included
        // bindings at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InboxCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observed-field slot per include; field id 0
        // belongs to the RecyclerView include and 1 to the error include, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[1]
            );
        // Registering each include as contained here makes this binding their parent, so their
        // bindings are executed from this binding's executeBindings rather than on their own.
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, replacing any include bits, then pushes
                // the invalidation down to both includes before scheduling one rebind.
                mDirtyFlags = 0x4L;
        }
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while its own flags or either include's flags are
        // nonzero; the checks stop at the first hit.
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set without storing anything, since this binding declares no
            // variables.
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes as well, so LiveData inside them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Only a change reported for all properties of the include (BR._all) sets bit 0x1; any
        // other field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Same rule for the error include: a BR._all change sets bit 0x2 and returns true so a
        // rebind follows, anything else is ignored.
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
            // The flags are read and zeroed under the lock; none of the bits changes what runs, as
            // both includes are always executed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each include in this pass, RecyclerView layout first, then
        // the error layout.
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalLayoutInclude
        flag 1 (0x2L): globalBasicErrorLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

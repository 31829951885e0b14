/*
 * Maps the error layout's views into the binding and runs the data binding refresh cycle for a
 * layout with no variables. The static id table assigns array slots to views, mapBindings fills
 * the array, and the private constructor passes the slots up in field order. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock. setVariable rejects every
 * variable.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class GlobalBasicErrorLayoutBindingImpl extends GlobalBasicErrorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon goes to slot 1 and the text to slot 2; slot 0 is reserved for the root
        // container.
        sViewsWithIds.put(R.id.global_basic_error_icon, 1);
        sViewsWithIds.put(R.id.global_basic_error_text, 2);
    }

    public GlobalBasicErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GlobalBasicErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast from bindings[0] expects the layout root to be a LinearLayout; another root
        // type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Removes the root's plain tag, and setRootTag stores this binding on the root for later
        // lookups.
        this.globalBasicErrorContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, and it stands for a full refresh.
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
        // Every id falls through to false, so a generic setVariable caller learns that this
        // binding accepts no variables.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset in one locked step, so an invalidateAll that arrives later is
        // kept as a new pending rebind.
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

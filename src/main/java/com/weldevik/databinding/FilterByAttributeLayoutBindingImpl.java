/*
 * Supplies the view references for the filter-by-attribute row, for a layout with no variables and
 * no included layouts. The constructor maps the view tree into three slots, passes them to
 * FilterByAttributeLayoutBinding, tags the root and calls invalidateAll. invalidateAll sets the
 * single dirty bit and asks for a rebind, and executeBindings only clears that bit.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of FilterByAttributeLayoutBinding from the inflated filter_by_attribute_layout layout and keeps its includes and variables bound.
 */
public class FilterByAttributeLayoutBindingImpl extends FilterByAttributeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is always the root view; these ids claim slots 1 and 2, which
        // the private constructor passes on as the range text and the delete-filter layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filter_range, 1);
        sViewsWithIds.put(R.id.ll_delete_filter, 2);
    }
    // views

    public FilterByAttributeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is one above the highest slot in sViewsWithIds, so mapBindings has room for
        // every id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterByAttributeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root loses its layout marker tag before setRootTag records this binding on it, so a
        // later bind or getBinding on the root returns this object.
        this.llFilterTile.setTag(null);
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
        boolean variableSet = true;
        // No variable id is accepted: every call returns false, telling the caller the id is not
        // bound here, and the value is dropped.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

/*
 * Concrete binding for the filter row. It keeps two properties in the text view: filterText
 * becomes its text and onClick its click listener. Each setter stores the value, ORs its own dirty
 * bit (0x1 for text, 0x2 for the listener), notifies the property id and requests a rebind;
 * invalidateAll instead sets the full-refresh bit 0x4. executeBindings takes and clears the flags
 * under the lock and updates only the parts whose bit, or the refresh bit, is set. Changing the
 * listener therefore does not reset the text.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutShoppingListFiltersBindingImpl extends LayoutShoppingListFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views, the root row in slot 0 and the text in slot 1, are located by
        // tags rather than by id.
        sViewsWithIds = null;
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public LayoutShoppingListFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row itself is slot 0, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.llShoppingListFilter.setTag(null);
        this.tvShoppingListFilter.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so it refreshes the text and
                // the listener together.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 5 route to setFilterText and setOnClick; any other id returns false, and a
        // value of the wrong type fails the cast.
        if (2 == variableId) {
            setFilterText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterText(@Nullable java.lang.String FilterText) {
        // Written before the flag, so the executeBindings that clears this bit reads this value.
        this.mFilterText = FilterText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared. A setter that runs concurrently either
        // lands in this pass or re-flags the next one.
        java.lang.String filterText = mFilterText;
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after setOnClick alone the flags are 0x2. 0x2 & 0x5 is 0, so the text is left
        // alone, while 0x2 & 0x6 is 0x2, so the listener is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // filterText ?? @string/by_category: the list starts sorted by category
            this.tvShoppingListFilter.setText(filterText != null ? filterText : tvShoppingListFilter.getResources().getString(R.string.by_category));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the text view; llShoppingListFilter gets none.
            this.tvShoppingListFilter.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterText
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

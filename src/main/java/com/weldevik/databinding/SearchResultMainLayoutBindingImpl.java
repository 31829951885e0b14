/*
 * Connects search_result_main_layout to its parent binding class. Slot 0 is the root LinearLayout,
 * slot 1 an inner LinearLayout, slots 2 and 3 the autocomplete header and global tab bindings, and
 * slots 4 and 5 views found by id. Both included bindings are watched as local fields 0 and 1, and
 * their changes are recorded in bits 0 and 1 of a dirty mask, while bit 2 stands for a full
 * invalidation. Each rebind clears the mask and then executes both includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the two children.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class SearchResultMainLayoutBindingImpl extends SearchResultMainLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit under different parents: global_tab_layout is a direct child of the
        // root at slot 0 and is bound into slot 3, while autocomplete_view_header_layout sits
        // under slot 1 and is bound into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"global_tab_layout"},
            new int[] {3},
            new int[] {R.layout.global_tab_layout});
        sIncludes.setIncludes(1, 
            new String[] {"autocomplete_view_header_layout"},
            new int[] {2},
            new int[] {R.layout.autocomplete_view_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_result_done, 4);
        sViewsWithIds.put(R.id.search_result_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    // Inverse Binding Event Handlers

    public SearchResultMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchResultMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so llSearchResultMainContainer is the root view. The 2
        // observed local fields match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding) bindings[2]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.llSearchResultMainContainer.setTag(null);
        // The inner LinearLayout has neither an id nor a public field, and it is kept only so its
        // binding tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.autocompleteViewHeaderLayoutInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 2 alone, so 0x3 becomes 0x4. Each include is then
                // invalidated too, because their masks are separate from this one.
                mDirtyFlags = 0x4L;
        }
        autocompleteViewHeaderLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this mask first, then the autocomplete header, then the tab bar, and returns true
        // at the first with pending work. The includes must be asked because their pending work
        // sits in their own masks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (autocompleteViewHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        autocompleteViewHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the autocomplete header and 1 the tab bar. The result tells the base
        // class whether to request a rebind, so unknown ids give false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAutocompleteViewHeaderLayoutInclude((com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutocompleteViewHeaderLayoutInclude(com.weldevik.databinding.AutocompleteViewHeaderLayoutBinding AutocompleteViewHeaderLayoutInclude, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0, turning for example 0x2 into 0x3. Any
        // other fieldId returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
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
        // Zeroing under the lock lets a change that arrives while the includes execute set bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(autocompleteViewHeaderLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autocompleteViewHeaderLayoutInclude
        flag 1 (0x2L): globalTabLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

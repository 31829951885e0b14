/*
 * Binds the store-operation layout by mapping its view tree into an eight-slot array, keeping four
 * included layouts as child bindings, and tracking pending work in the mDirtyFlags bitmask. A
 * child reports a change through onFieldChange, which sets that child's bit. invalidateAll sets
 * bit 0x10 and invalidates every child, and executeBindings clears the mask and then runs each
 * child's pending bindings. The layout has no variables of its own, so a binding pass does nothing
 * beyond the children's work. Every read and write of mDirtyFlags is done while synchronized on
 * this binding.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentStoreOperationLayoutBindingImpl extends FragmentStoreOperationLayoutBinding {

    /**
     * Records which included layouts sit under which parent slot, so that mapBindings can create
     * their child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0 (the root container) includes local_search_view in slot 2 and global_tab_layout
        // in slot 3; the three arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"local_search_view", "global_tab_layout"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.local_search_view,
                com.weldevik.R.layout.global_tab_layout});
        // Slot 1 (llStoreOperationList) includes store_list_item_layout in slot 4 and
        // recycle_view_vertical_layout in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"store_list_item_layout", "recycle_view_vertical_layout"},
            new int[] {4, 5},
            new int[] {com.weldevik.R.layout.store_list_item_layout,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        // Slots 6 and 7 are found by view id; slots 0 and 1 are found by their binding tags, which
        // is why those two views get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_store_operation, 6);
        sViewsWithIds.put(R.id.btn_store_operation_done, 7);
    }

    public FragmentStoreOperationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // then casts, slot by slot, into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot to field mapping: 0 is the main container, 1 the list container, 2 to 5 are the include
     * bindings, 6 is the map and 7 the done button. The 4 passed up is the number of child
     * listener slots handled in onFieldChange.
     */
    private FragmentStoreOperationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (com.weldevik.databinding.StoreListItemLayoutBinding) bindings[4]
            );
        // Removes the tags that mapBindings used to find these two views, leaving their tags
        // empty.
        this.llStoreOperationList.setTag(null);
        this.llStoreOperationsMainContainer.setTag(null);
        // Registers each child with this binding as its container, so that child rebinds are
        // coordinated through this binding.
        setContainedBinding(this.globalTabLayoutInclude);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.storeListItemLayoutInclude);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass covers all children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no child. Setting it alone makes hasPendingBindings report
                // true and forces a pass. The plain assignment drops any child bits, because each
                // child is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        storeListItemLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        // Schedules the pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own mask is checked first, then each child in turn; the method returns at
        // the first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (storeListItemLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, because this layout declares no
        // variables to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child so that observable data in the included layouts
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        storeListItemLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Listener slots 0 to 3 belong to the includes in a fixed order: 0 search view, 1 recycler
        // layout, 2 tab layout, 3 store item. This order differs from the order of the field
        // declarations.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeStoreListItemLayoutInclude((com.weldevik.databinding.StoreListItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Only BR._all, which means the whole child changed, sets a bit; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Same rule as above; this child's bit is 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        // Same rule as above; this child's bit is 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreListItemLayoutInclude(com.weldevik.databinding.StoreListItemLayoutBinding StoreListItemLayoutInclude, int fieldId) {
        // Same rule as above; this child's bit is 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during this
            // pass sets a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings synchronously inside this pass.
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(storeListItemLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): storeListItemLayoutInclude
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Connects the search_result_expandable_layout view tree to its parent binding class. Construction
 * runs mapBindings and hands the typed slots to the superclass. It then clears the views' binding
 * tags, links two included layout bindings as children and marks everything dirty. A 64-bit mask
 * records what needs rebinding: bit 0 and bit 1 stand for the two includes, and bit 2 for this
 * binding as a whole. executeBindings clears that mask and then lets each include apply whatever
 * it has pending, so one rebind here also drives both children.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class SearchResultExpandableLayoutBindingImpl extends SearchResultExpandableLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: index 0 is the root, 1 the FrameLayout that hosts the includes, 2 and
        // 3 the included bindings, and 4 to 8 the views found by id. This count must match the 9
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 owns both include tags: expandable_list_view_layout is bound into slot 2 and
        // recycle_view_vertical_layout into slot 3, each inflated from the layout id at the same
        // array position.
        sIncludes.setIncludes(1, 
            new String[] {"expandable_list_view_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3},
            new int[] {R.layout.expandable_list_view_layout, R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_results_list_action_layout, 4);
        sViewsWithIds.put(R.id.search_result_core_warning, 5);
        sViewsWithIds.put(R.id.search_results_list_view_sort_layout, 6);
        sViewsWithIds.put(R.id.search_result_main_sort_text, 7);
        sViewsWithIds.put(R.id.search_result_main_filter_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers

    public SearchResultExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchResultExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // The casts follow the parent constructor's parameter order, not slot order, and a view of
        // another type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.ExpandableListViewLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchResultCore.setTag(null);
        // Marking the children as contained routes their rebind requests through this binding, so
        // they run inside this binding's executeBindings pass.
        setContainedBinding(this.expandableListViewLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR leaves only bit 2 set, so an earlier 0x1 becomes 0x4.
                // Each child is then invalidated on its own, because this mask does not cover the
                // children's own fields.
                mDirtyFlags = 0x4L;
        }
        expandableListViewLayoutInclude.invalidateAll();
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
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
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
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        // Only a change of the whole child (BR._all) sets bit 0, turning for example 0x2 into 0x3.
        // Any other fieldId returns false, which leaves the mask as it is and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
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
        // The mask is read and zeroed under the same lock the setters use. A change that arrives
        // while the children execute therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandableListViewLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

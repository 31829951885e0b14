/*
 * Keeps six included layouts in step with this binding, which has no variables or expressions of
 * its own. mapBindings fills thirteen slots: the root and two containers from tags, the includes
 * from sIncludes, and four id-only views from sViewsWithIds. The constructor hands these to the
 * base class and registers each include as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all six includes in the same order.
 * onFieldChange maps local field ids 0 to 5 onto dirty bits 0x1 to 0x20, and 0x40 is the
 * full-refresh bit.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class DialogMyFavFragmentLayoutBindingImpl extends DialogMyFavFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the LinearLayout, contains the header, search and tab includes at slots 3, 4 and
        // 5.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "local_search_view", "global_tab_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.local_search_view, R.layout.global_tab_layout});
        // Slot 2, the FrameLayout, contains the expandable list and both error includes at slots
        // 6, 7 and 8.
        sIncludes.setIncludes(2, 
            new String[] {"expandable_list_view_layout", "favorite_error_layout", "global_basic_error_layout"},
            new int[] {6, 7, 8},
            new int[] {R.layout.expandable_list_view_layout, R.layout.favorite_error_layout, R.layout.global_basic_error_layout});
        // Views found by id alone take slots 9 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_fav_view, 9);
        sViewsWithIds.put(R.id.my_fav_space, 10);
        sViewsWithIds.put(R.id.my_fav_fragment_title, 11);
        sViewsWithIds.put(R.id.core_progress_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container of the list and error includes, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    // Inverse Binding Event Handlers

    public DialogMyFavFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogMyFavFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per include, numbered 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.wang.avi.AVLoadingIndicatorView) bindings[12]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.ExpandableListViewLayoutBinding) bindings[6]
            , (com.weldevik.databinding.FavoriteErrorLayoutBinding) bindings[7]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[8]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[5]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.Space) bindings[10]
            , (android.view.View) bindings[9]
            );
        // mboundView0 to mboundView2 are the tagged root and two containers; clearing their tags
        // removes the markers mapBindings used to find them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each include to this binding so its rebind requests come here and it runs from
        // executeBindings.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.expandableListViewLayoutInc);
        setContainedBinding(this.favoriteErrorLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutInc);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests a bit, so the flags only decide what
                // hasPendingBindings reports.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, in the order every fan-out method here uses.
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        expandableListViewLayoutInc.invalidateAll();
        favoriteErrorLayoutInclude.invalidateAll();
        globalBasicErrorLayoutInc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order; the first include with pending work ends the scan with true.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (expandableListViewLayoutInc.hasPendingBindings()) {
            return true;
        }
        if (favoriteErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so this returns false for every id.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so its lifecycle-aware bindings follow this dialog.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInc.setLifecycleOwner(lifecycleOwner);
        favoriteErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include that changed; an id outside 0 to 5 returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeExpandableListViewLayoutInc((com.weldevik.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFavoriteErrorLayoutInclude((com.weldevik.databinding.FavoriteErrorLayoutBinding) object, fieldId);
            case 5 :
                return onChangeGlobalBasicErrorLayoutInc((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a whole change reported for the header include (localFieldId 0 with BR._all)
     * ORs in 0x1, so hasPendingBindings returns true until the next executeBindings clears it.
     */
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only a whole-binding change sets the bit, and any other field id is ignored; returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInc(com.weldevik.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteErrorLayoutInclude(com.weldevik.databinding.FavoriteErrorLayoutBinding FavoriteErrorLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInc(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock; the snapshot is not read further because no
        // expression here depends on a bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings, in the same order as the other fan-out methods.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(expandableListViewLayoutInc);
        executeBindingsOn(favoriteErrorLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutInc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): localSearchViewInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): expandableListViewLayoutInc
        flag 4 (0x10L): favoriteErrorLayoutInclude
        flag 5 (0x20L): globalBasicErrorLayoutInc
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}

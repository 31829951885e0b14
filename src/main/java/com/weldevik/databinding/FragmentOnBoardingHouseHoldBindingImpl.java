/*
 * Fills the household onboarding binding from an inflated view tree and keeps the included
 * progress dialog binding in step with it. The static tables tell mapBindings which array slot
 * each view and the included layout go into, and the private constructor casts those slots into
 * the parent's fields. Dirty bits record what must be rebound. Because the layout has no
 * variables, rebinding only clears the bits and passes work on to the nested dialog binding, and
 * invalidation and pending-work checks also pass through to that nested binding.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentOnBoardingHouseHoldBindingImpl extends FragmentOnBoardingHouseHoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; slot 1, the inner RelativeLayout, holds the global_progress_dialog
        // include, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {R.layout.global_progress_dialog});
        // Maps view ids to the array slots 3 to 11 that the constructor reads; a view missing here
        // would leave its slot null and its non-null field empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_toolbar, 3);
        sViewsWithIds.put(R.id.onboarding_toolbar_start_icon, 4);
        sViewsWithIds.put(R.id.onboarding_toolbar_title, 5);
        sViewsWithIds.put(R.id.onboarding_toolbar_end_text, 6);
        sViewsWithIds.put(R.id.ll_top_container, 7);
        sViewsWithIds.put(R.id.pb_on_boarding, 8);
        sViewsWithIds.put(R.id.tv_user_pref_title, 9);
        sViewsWithIds.put(R.id.rv_onboarding_house_hold_group, 10);
        sViewsWithIds.put(R.id.onboarding_done, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set so that any check made before the constructor finishes reports
     * pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentOnBoardingHouseHoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingHouseHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included dialog binding, which is why onFieldChange
        // only knows field id 0.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Registers the nested binding as a child so that a change in it reaches onFieldChange
        // under local field 0.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass; without it the nested dialog would never get its first
        // execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every earlier bit with flag 1, the full-rebind marker, which is later
                // cleared in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so both rebind in the same pass.
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits come first; if they are all zero, the answer depends on whether the nested
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so no id is accepted and a caller setting a variable
        // gets false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that any LiveData in the included dialog follows the same
        // lifecycle.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change and leads to no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only a whole-object change of the nested binding sets flag 0; a change to a single
        // property returns false and is left to that binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, because no view here depends on them; the
            // only work is the nested pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalProgressDialogInclude);
    }
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

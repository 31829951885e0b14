/*
 * Binds a fuel-rewards details layout with two nested bindings, a dialog header and a vertical
 * list, each placed inside its own container view. mapBindings walks the view tree once into a
 * nine-slot array, steered by the static include and id tables, and the constructor casts those
 * slots for the superclass and registers both nested bindings. mDirtyFlags is the shared state and
 * is guarded by this object's lock. invalidateAll and the change callbacks set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it and pushes the pass down to both
 * nested bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FuelRewardsDetailsLayoutBindingImpl extends FuelRewardsDetailsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 the containers, 3 and 4 the included bindings, 5 to 8
        // the views with ids; this size must equal the 9 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Container slot 1 hosts the header include, whose binding lands in slot 3; the name, slot
        // and layout arrays are parallel and must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {4},
            new int[] {R.layout.recycle_view_vertical_layout});
        // Views with an id but no binding expression are found by id and stored in the given slot,
        // e.g. the done button in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fuel_rewards_item_counter, 5);
        sViewsWithIds.put(R.id.fuel_rewards_item_unit, 6);
        sViewsWithIds.put(R.id.fuel_rewards_details_warning_text, 7);
        sViewsWithIds.put(R.id.fuel_rewards_details_done_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FuelRewardsDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array that the private constructor indexes; if the size or tables
        // disagree with the layout, a slot is null or its cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FuelRewardsDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two includes handled as local
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            );
        // Registers the header as a child binding so its changes come back through onFieldChange.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        // mapBindings found this view by its tag; once the view is stored, the tag is cleared.
        this.fuelRewardsDetailsMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Marks the root with this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Must run after every field is assigned, since the first pass reads both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no field, so setting only it means a full rebind; the includes
                // are invalidated directly just below.
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        // Asks for a later executeBindings pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here even when this binding's own flags
        // are zero.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested bindings follow the same lifecycle as this one.
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only field id 0, a change to the whole include, marks it dirty; any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the nested passes, so a change arriving during them
            // sets a fresh bit and asks for another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, the header before the list.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

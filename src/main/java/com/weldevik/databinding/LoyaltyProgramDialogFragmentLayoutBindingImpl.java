/*
 * Binds the loyalty card dialog, whose LinearLayout in slot 0 holds two includes: the dialog
 * header and the barcode block. mapBindings fills three slots, with the two include bindings in
 * slots 1 and 2, and both includes are observed as local fields 0 and 1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call to the header
 * include first and then the barcode include. executeBindings has no values of its own to set and
 * only runs the includes' bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the loyalty card dialog: header and the barcode block.
 */
public class LoyaltyProgramDialogFragmentLayoutBindingImpl extends LoyaltyProgramDialogFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside the view in slot 0. The header binding goes to slot 1 and the
        // barcode binding to slot 2, in the order of the arrays.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_fragment_header_layout", "loyalty_barcode_data_layout"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.loyalty_barcode_data_layout});
        // Null because no view here is found by id; all three slots come from the includes and
        // their container.
        sViewsWithIds = null;
    }

    public LoyaltyProgramDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyProgramDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each include. Their order, header then barcode, sets the local
        // field ids 0 and 1 used in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[1]
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Marks both includes as contained in this binding; executeBindings runs them through
        // executeBindingsOn.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        // Clears the tag of the LinearLayout in slot 0.
        this.loyaltyProgramDialogMain.setTag(null);
        // Stores this binding on root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 stays set; a full rebind covers the include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated as well, so the whole dialog rebinds in one pass.
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any flag here is set; otherwise asks each include in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this dialog's binding.
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header include and 1 the barcode include, matching the
            // constructor's argument order.
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Field id 0 on the header include sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        // Field id 0 on the barcode include sets 0x2. Other field ids return false and mark
        // nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; no flag decides anything below, since the
            // includes are always run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings and then the barcode block's.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): loyaltyBarcodeDataLayoutInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

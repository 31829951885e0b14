/*
 * Binds the receipt detail layout: a web view, a main container, and two included layouts, a
 * progress dialog and a basic error layout. The constructor unpacks views from the array built by
 * mapBindings using the static tables. The class keeps no variables of its own; its dirty flags
 * record only changes reported by the two includes. Each binding pass clears the flags and runs
 * both includes' bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReceiptDetailBindingImpl extends ActivityReceiptDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, 0 to 4, matching the count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under slot 1, the RelativeLayout kept as mboundView1; their bindings
        // land in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {2, 3},
            new int[] {com.weldevik.R.layout.global_progress_dialog,
                com.weldevik.R.layout.global_basic_error_layout});
        // The web view carries an id and is found by it into slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.wv_receipt_detail, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityReceiptDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observed include. Slot 0 is the root itself, handed up as
        // llReceiptDetailMainContainer.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        // The marker tags left on the root and on mboundView1 for mapBindings are cleared once the
        // views are held.
        this.llReceiptDetailMainContainer.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies beyond the two mapped flags; it only makes hasPendingBindings report
                // true until the next pass clears it.
                mDirtyFlags = 0x4L;
        }
        globalProgressDialogInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The layout declares no variables; every id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the error include and sets 0x1; case 1 is the progress include and sets 0x2.
        // Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Only a change with fieldId 0 marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
        // The flags are cleared without being read, because no expression here depends on them;
        // both includes are executed on every pass regardless.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
    flag mapping end*/
}

/*
 * Wires three included layouts (header, list and a global progress dialog) under this binding's
 * root and keeps them in step. mapBindings fills ten slots, using sIncludes for the included
 * layouts and sViewsWithIds for the id-only views, and the constructor registers each include as
 * contained. The single variable, loaderOn, gets dirty bit 0x8 from setLoaderOn. executeBindings
 * pushes it into the progress dialog's binding when that bit or the full-refresh bit 0x10 is set,
 * then runs each include's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class DialogFragmentSaveListBindingImpl extends DialogFragmentSaveListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root FrameLayout, holds the progress dialog include, which is stored at slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        // Slot 1, the main LinearLayout, holds the header and list includes at slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "list_view_layout"},
            new int[] {2, 3},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.list_view_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id alone take slots 5 to 9.
        sViewsWithIds.put(R.id.save_list_to_create_layout, 5);
        sViewsWithIds.put(R.id.save_list_to_create_box, 6);
        sViewsWithIds.put(R.id.save_list_to_create_button, 7);
        sViewsWithIds.put(R.id.save_list_to_separator, 8);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView4;
    // listeners
    // Inverse Binding Event Handlers

    public DialogFragmentSaveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSaveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields (header, list and progress bindings), numbered 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (com.weldevik.databinding.ListViewLayoutBinding) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveListToDialogMain.setTag(null);
        // Links each include to this binding so its rebind requests are handled here and it runs
        // from executeBindings.
        setContainedBinding(this.headerSaveListDialog);
        setContainedBinding(this.listSaveListDialog);
        this.mboundView4 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes executeBindings push loaderOn. After construction the progress
                // binding therefore receives null on the first pass, even if setLoaderOn was never
                // called.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so one call refreshes the whole dialog.
        headerSaveListDialog.invalidateAll();
        listSaveListDialog.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the dialog.
        if (headerSaveListDialog.hasPendingBindings()) {
            return true;
        }
        if (listSaveListDialog.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the property id that setLoaderOn notifies, and any other id returns false; a
        // non-Boolean value for id 3 fails the cast.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Setting bit 0x8 under the lock shared with executeBindings means the snapshot there
            // cannot lose it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        // Only requests a binding pass; the value reaches the progress dialog when that pass runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSaveListDialog.setLifecycleOwner(lifecycleOwner);
        listSaveListDialog.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderSaveListDialog((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeListSaveListDialog((com.weldevik.databinding.ListViewLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMboundView4((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderSaveListDialog(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderSaveListDialog, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListSaveListDialog(com.weldevik.databinding.ListViewLayoutBinding ListSaveListDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView4(com.weldevik.databinding.GlobalProgressDialogBinding MboundView4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together; changes arriving during the pass set new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 is loaderOn (0x8) or full refresh (0x10). For example, after setLoaderOn(true) the
        // flags hold 0x8, 0x8 & 0x18 is nonzero, and the progress binding gets true. A header-only
        // change leaves 0x1, which masks to 0 and skips the push.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setLoaderOn(loaderOn);
        }
        // The includes run after the push, so the progress binding shows the new loaderOn in this
        // same pass.
        executeBindingsOn(headerSaveListDialog);
        executeBindingsOn(listSaveListDialog);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerSaveListDialog
        flag 1 (0x2L): listSaveListDialog
        flag 2 (0x4L): mboundView4
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}

/*
 * Assembles the school picker binding from its own views and two included layouts, then keeps the
 * includes in step with it. The static tables give slots 2 and 3 to the header and list includes
 * under the root, and slots 4 to 7 to the id'd views; mapBindings creates the nested bindings in
 * their slots. The constructor links the includes to this binding, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both includes.
 * mDirtyFlags uses three bits: one per include, plus 0x4 for the layout itself.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the school picker: info text, current school, search, school list and done button.
 */
public class SchoolListDialogLayoutBindingImpl extends SchoolListDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 is the parent slot, so both includes sit directly under the root. The parallel
        // arrays give each include's layout name, its slot and its layout resource, so slot 2
        // holds the header binding and slot 3 holds the list binding.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_fragment_header_layout", "recycle_view_vertical_layout"},
            new int[] {2, 3},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.recycle_view_vertical_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.school_list_dialog_info_text, 4);
        sViewsWithIds.put(R.id.school_list_dialog_school_name, 5);
        sViewsWithIds.put(R.id.school_list_dialog_search, 6);
        sViewsWithIds.put(R.id.school_list_dialog_done, 7);
    }

    public SchoolListDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the tagged layout at 1, the includes at 2 and 3, and the ids at
        // 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SchoolListDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per include, matching cases 0 and 1 in onFieldChange. Slot 0 goes to
        // schoolListDialogMain and slot 1 to schoolListDialogSchoolLayout.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.weldevik.ui.WeldevikSearchView) bindings[6]
            );
        // Marks this as the containing binding, so a rebind requested by an include is routed
        // through this binding.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Clears the lookup tags on the two tagged views now that mapBindings has found them.
        this.schoolListDialogMain.setTag(null);
        this.schoolListDialogSchoolLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own flag; the next two calls reset the includes' flags.
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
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
        // The includes are checked after this binding's own flags, so a pending include makes the
        // whole dialog report pending.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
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
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each include observe with the same lifecycle as the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the field index: 0 is the header include and 1 is the list include.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // fieldId 0 is the library's catch-all id, so a whole-binding change in the header marks
        // flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // The same catch-all check, for the list include, marks flag 0x2.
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
            // Flags are taken and cleared before the includes run, so a change they trigger during
            // their pass sets a new flag for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings after this binding's own, header first.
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

/*
 * Concrete binding for the create-or-save shopping list dialog. It wires the views found in the
 * layout into the parent fields, keeps the header and progress-dialog includes as child bindings,
 * and pushes the loader flag into the progress include. State lives in one dirty-flag word: bits
 * 0x1 and 0x2 mark child changes, 0x4 and 0x8 mark the two variables, and 0x10 marks a full
 * rebind. Setters and child callbacks set bits and request a rebind. executeBindings then takes
 * and clears the bits under the lock, applies them and runs the children's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class DialogFragmentCreateSaveShoppingListBindingImpl extends DialogFragmentCreateSaveShoppingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots. Slot 0 is the root FrameLayout, 1 the main LinearLayout, 2
        // the header include, 3 the progress include, and 4 to 9 the views found by id. The view
        // in slot 0 holds the progress include at index 3, and slot 1 holds the header at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {3},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_fragment_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save_list_to_create_layout, 4);
        sViewsWithIds.put(R.id.save_list_to_create_box, 5);
        sViewsWithIds.put(R.id.save_list_to_create_button, 6);
        sViewsWithIds.put(R.id.save_list_to_separator, 7);
        sViewsWithIds.put(R.id.save_list_to_separator_text, 8);
        sViewsWithIds.put(R.id.rv_create_save_shopping_list, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView3;
    // listeners
    // Inverse Binding Event Handlers

    public DialogFragmentCreateSaveShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCreateSaveShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two onFieldChange cases, 0 for the header include
        // and 1 for the progress include.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveListToDialogMain.setTag(null);
        // Registers the header as a child of this binding, and the progress include is registered
        // the same way below.
        setContainedBinding(this.headerCreateSaveShoppingList);
        this.mboundView3 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; both children are invalidated too, so they rebind
                // along with this one.
                mDirtyFlags = 0x10L;
        }
        headerCreateSaveShoppingList.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerCreateSaveShoppingList.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the loader flag and id 5 the click listener; any other id returns false and
        // stores nothing. A non-Boolean value for id 3 throws ClassCastException from the cast.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // The value is stored before bit 0x4 is set, so a rebind that sees the bit also reads the
        // new value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(3) informs property callbacks, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        headerCreateSaveShoppingList.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderCreateSaveShoppingList((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMboundView3((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderCreateSaveShoppingList(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderCreateSaveShoppingList, int fieldId) {
        // Only a whole-object change (BR._all) of the header sets bit 0x1 and returns true; any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView3(com.weldevik.databinding.GlobalProgressDialogBinding MboundView3, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x14 is 0x10 | 0x4, so the loader value is pushed on a full rebind or after setLoaderOn.
        // Flags of 0x8 alone, from setOnClick, skip it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView3.setLoaderOn(loaderOn);
        }
        // Children run their own pending bindings after the parent, so the progress include sees
        // the loader value just set.
        executeBindingsOn(headerCreateSaveShoppingList);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCreateSaveShoppingList
        flag 1 (0x2L): mboundView3
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}

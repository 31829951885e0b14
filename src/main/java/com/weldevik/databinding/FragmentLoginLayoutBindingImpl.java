/*
 * Concrete binding for the login layout. The static id table gives each of the ten views with ids
 * a slot from 1 to 10, and mapBindings fills an eleven-entry array, with slot 0 holding the root
 * RelativeLayout. The private constructor then casts the slots into the parent's fields. A single
 * dirty bit, read and written under this object's lock, tracks whether a rebind is pending;
 * executeBindings only clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentLoginLayoutBindingImpl extends FragmentLoginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table, so changing a number here requires changing the
        // matching index in the constructor's casts.
        sViewsWithIds.put(R.id.email_fragment_app_name, 1);
        sViewsWithIds.put(R.id.email_fragment_app_name_tag, 2);
        sViewsWithIds.put(R.id.email_fragment_warning_message, 3);
        sViewsWithIds.put(R.id.email_fragment_input_email_layout, 4);
        sViewsWithIds.put(R.id.email_fragment_email_box, 5);
        sViewsWithIds.put(R.id.email_fragment_input_password_layout, 6);
        sViewsWithIds.put(R.id.email_fragment_password_box, 7);
        sViewsWithIds.put(R.id.email_fragment_link_text, 8);
        sViewsWithIds.put(R.id.email_fragment_back, 9);
        sViewsWithIds.put(R.id.email_fragment_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 plus the highest mapped slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, so slot and position differ: back
        // is slot 9 but the third argument, and the warning message is slot 3 but the last
        // argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the root, kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so it is assigned outright instead of being OR-ed in.
                mDirtyFlags = 0x1L;
        }
        // This is called outside the synchronized block, so the lock is held only for the flag
        // write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the extended registration layout. A static table assigns each view that has
 * an id a slot, mapBindings fills a nine-entry array from the root, and the private constructor
 * casts those slots into the parent's fields. Slot 0, the root ScrollView, is kept for this class
 * itself. Rebinding is tracked by one dirty bit guarded by this object's lock: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentExtendedRegistrationBindingImpl extends FragmentExtendedRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is reserved for the root; the highest slot, 8, fixes the
        // array length of 9 that is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extended_profile_header_message, 1);
        sViewsWithIds.put(R.id.extended_profile_header_email, 2);
        sViewsWithIds.put(R.id.extended_profile_address, 3);
        sViewsWithIds.put(R.id.extended_profile_city, 4);
        sViewsWithIds.put(R.id.extended_profile_state, 5);
        sViewsWithIds.put(R.id.extended_profile_date, 6);
        sViewsWithIds.put(R.id.extended_profile_cancel_button, 7);
        sViewsWithIds.put(R.id.extended_profile_done_button, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentExtendedRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExtendedRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange has nothing to react to. The
        // arguments follow the parent's parameter order, not slot order: address is slot 3 but
        // goes first, and cancel is slot 7 and goes second.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, because bit 0x1 is the only flag and nothing
                // else needs keeping.
                mDirtyFlags = 0x1L;
        }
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
            // The flags are reset under the same lock, so afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

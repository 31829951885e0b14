/*
 * Concrete binding for the loyalty registration layout. Its static table assigns slots 1 to 11 to
 * the views with ids, and mapBindings fills a twelve-entry array with the root RelativeLayout in
 * slot 0. The private constructor then casts each slot into the matching parent field. One dirty
 * bit held under this object's lock records a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentLoyaltyRegistrationLayoutBindingImpl extends FragmentLoyaltyRegistrationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed as the includes argument.
        sIncludes = null;
        // The put calls set the slot numbers: iv_card_image is put with 3, so it lands in slot 3
        // even though it is the parent's first parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loyalty_login_app_name, 1);
        sViewsWithIds.put(R.id.loyalty_login_app_tag, 2);
        sViewsWithIds.put(R.id.iv_card_image, 3);
        sViewsWithIds.put(R.id.loyalty_login_warning_message, 4);
        sViewsWithIds.put(R.id.loyalty_login_input_layout, 5);
        sViewsWithIds.put(R.id.loyalty_login_input_box, 6);
        sViewsWithIds.put(R.id.loyalty_login_barcode, 7);
        sViewsWithIds.put(R.id.loyalty_login_confirm_layout, 8);
        sViewsWithIds.put(R.id.loyalty_login_confirm_box, 9);
        sViewsWithIds.put(R.id.loyalty_login_back, 10);
        sViewsWithIds.put(R.id.loyalty_login_next, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLoyaltyRegistrationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyRegistrationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches
        // onFieldChange returning false. The casts follow parameter order: for example, slot 10
        // (back) is the fourth argument and slot 11 (next) is the tenth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root view is in slot 0 and is stored here because the parent class has no field for
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the initial all-ones value would also report a pending
            // rebind.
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
            // The flags are cleared under the lock, so a concurrent invalidateAll either lands
            // before and is absorbed, or lands after and leaves the bit set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

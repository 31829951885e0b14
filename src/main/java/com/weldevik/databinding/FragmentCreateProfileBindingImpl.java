/*
 * Wires the create profile form into FragmentCreateProfileBinding. mapBindings gathers twenty
 * views into an array: the ScrollView root at slot 0, found by its tag, and the nineteen form
 * views at slots 1 to 19, found by id. The private constructor reorders those slots into the base
 * constructor's parameter order. There are no variables or observed fields, so the only state is
 * one dirty bit, which invalidateAll sets and executeBindings clears without changing any view.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * The id table numbers the views in one order, while the base constructor wants its own order; the
 * casts in the private constructor translate between the two.
 */
public class FragmentCreateProfileBindingImpl extends FragmentCreateProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 list, in order, the name pairs, the email pair, the password pairs, the
        // info text, the phone pair, the zip code pair, gender, the condition link, and the cancel
        // and done buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_profile_first_name_layout, 1);
        sViewsWithIds.put(R.id.create_profile_first_name, 2);
        sViewsWithIds.put(R.id.create_profile_last_name_layout, 3);
        sViewsWithIds.put(R.id.create_profile_last_name, 4);
        sViewsWithIds.put(R.id.create_profile_email_layout, 5);
        sViewsWithIds.put(R.id.create_profile_email, 6);
        sViewsWithIds.put(R.id.create_profile_password_layout, 7);
        sViewsWithIds.put(R.id.create_profile_password, 8);
        sViewsWithIds.put(R.id.create_profile_password_confirm_layout, 9);
        sViewsWithIds.put(R.id.create_profile_password_confirm, 10);
        sViewsWithIds.put(R.id.tv_pwd_validation_info, 11);
        sViewsWithIds.put(R.id.create_profile_phone_layout, 12);
        sViewsWithIds.put(R.id.create_profile_phone, 13);
        sViewsWithIds.put(R.id.create_profile_zip_code_layout, 14);
        sViewsWithIds.put(R.id.create_profile_zip_code, 15);
        sViewsWithIds.put(R.id.create_profile_gender, 16);
        sViewsWithIds.put(R.id.create_profile_condition_link, 17);
        sViewsWithIds.put(R.id.create_profile_cancel_button, 18);
        sViewsWithIds.put(R.id.create_profile_done_button, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[18] is the cancel button and goes first because
        // createProfileCancelButton is the base constructor's first view parameter, while
        // bindings[1], the first name layout, goes seventh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that a first pass is scheduled.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while keeping nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, and no view is updated afterwards.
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

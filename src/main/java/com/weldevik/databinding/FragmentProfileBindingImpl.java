/*
 * Builds the fragment_profile binding by resolving every view that has an id in one mapBindings
 * pass and casting each slot into the base constructor. sViewsWithIds decides which slot each view
 * lands in, and the private constructor must read the same slots. The dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings runs as in any binding, but there are no
 * variables or expressions, so a pass only clears the flag.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // fragment_profile has no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 left for
        // the root. For example, R.id.profile_email is put at 6, and the constructor casts
        // bindings[6] to TextInputEditText for profileEmail, so changing a slot here means
        // changing it there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_first_name_layout, 1);
        sViewsWithIds.put(R.id.profile_first_name, 2);
        sViewsWithIds.put(R.id.profile_last_name_layout, 3);
        sViewsWithIds.put(R.id.profile_last_name, 4);
        sViewsWithIds.put(R.id.profile_email_layout, 5);
        sViewsWithIds.put(R.id.profile_email, 6);
        sViewsWithIds.put(R.id.profile_phone_layout, 7);
        sViewsWithIds.put(R.id.profile_phone, 8);
        sViewsWithIds.put(R.id.profile_password_layout, 9);
        sViewsWithIds.put(R.id.profile_password, 10);
        sViewsWithIds.put(R.id.tv_pwd_validation_info, 11);
        sViewsWithIds.put(R.id.profile_zip_code_layout, 12);
        sViewsWithIds.put(R.id.profile_zip_code, 13);
        sViewsWithIds.put(R.id.profile_gender_layout, 14);
        sViewsWithIds.put(R.id.profile_gender, 15);
        sViewsWithIds.put(R.id.profile_date_layout, 16);
        sViewsWithIds.put(R.id.profile_date_text, 17);
        sViewsWithIds.put(R.id.profile_address_layout, 18);
        sViewsWithIds.put(R.id.profile_address, 19);
        sViewsWithIds.put(R.id.profile_city_layout, 20);
        sViewsWithIds.put(R.id.profile_city, 21);
        sViewsWithIds.put(R.id.profile_state_layout, 22);
        sViewsWithIds.put(R.id.profile_state, 23);
        sViewsWithIds.put(R.id.profile_store_layout, 24);
        sViewsWithIds.put(R.id.profile_store_name, 25);
        sViewsWithIds.put(R.id.profile_loyalty_layout, 26);
        sViewsWithIds.put(R.id.profile_loyalty_number, 27);
        sViewsWithIds.put(R.id.profile_language_layout, 28);
        sViewsWithIds.put(R.id.profile_language_name, 29);
        sViewsWithIds.put(R.id.btn_delete_account, 30);
        sViewsWithIds.put(R.id.profile_compose_view, 31);
        sViewsWithIds.put(R.id.profile_button_footer, 32);
        sViewsWithIds.put(R.id.ll_update_cancel_container, 33);
        sViewsWithIds.put(R.id.profile_button_cancel, 34);
        sViewsWithIds.put(R.id.profile_button_update, 35);
    }

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots are slot 0 for the root plus slots 1 to 35 from sViewsWithIds. The count must
        // be large enough to include the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is registered for observation,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (androidx.compose.ui.platform.ComposeView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Slot 0 is the root RelativeLayout. Clearing its tag removes the layout marker that
        // mapBindings read during the lookup.
        this.rlMainContainer.setTag(null);
        // Stores this binding on the root view, so that a later bind or getBinding call on that
        // view returns this object.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so assigning it marks the whole
                // layout as due for a pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later instead of running executeBindings right
        // away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // the check sees their latest write.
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
        // The flags are taken and reset together under the lock, so anything flagged while a pass
        // runs stays pending for the next pass.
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

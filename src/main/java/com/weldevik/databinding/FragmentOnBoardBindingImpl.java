/*
 * Maps the onboarding layout's root RelativeLayout and eleven id-tagged views, namely two
 * LinearLayouts and nine AppCompatTextViews, into typed references held by the superclass. It
 * includes no other layouts and observes no fields. As a result, invalidateAll only sets a single
 * flag, onFieldChange always reports no change, and executeBindings just clears the flags. The
 * useful work happens once, at construction, when the view references are resolved.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class FragmentOnBoardBindingImpl extends FragmentOnBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; every view other than the root comes from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are assigned by view id, and slot 0 is the root, giving twelve slots in
        // total.
        sViewsWithIds.put(R.id.on_board_app_name, 1);
        sViewsWithIds.put(R.id.on_board_app_tag, 2);
        sViewsWithIds.put(R.id.on_board_app_message, 3);
        sViewsWithIds.put(R.id.ll_onboarding_info_box, 4);
        sViewsWithIds.put(R.id.tv_onboarding_info_label, 5);
        sViewsWithIds.put(R.id.on_board_app_option_layout, 6);
        sViewsWithIds.put(R.id.on_board_app_sign_in, 7);
        sViewsWithIds.put(R.id.on_board_app_register, 8);
        sViewsWithIds.put(R.id.on_board_not_member, 9);
        sViewsWithIds.put(R.id.on_board_app_link_text, 10);
        sViewsWithIds.put(R.id.on_board_app_cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOnBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven id slots listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, consistent with onFieldChange returning false for every id.
        // Arguments follow superclass parameter order, so slots are not passed in sequence: slot
        // 4, a LinearLayout, comes first and slot 11 comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it keeps hasPendingBindings true until the next
                // binding pass clears it.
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
        // Nothing is observed, so no reported change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole binding pass; there are no values to push into
            // views.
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

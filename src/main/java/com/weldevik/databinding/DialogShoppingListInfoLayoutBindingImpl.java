/*
 * Fills the info popup binding from a 9-slot array, where slot 0 is the root RelativeLayout and
 * slots 1 to 8 are views looked up by id. With no variables and no observed fields, the binding
 * state is a single dirty bit, which executeBindings clears without touching any view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogShoppingListInfoLayoutBindingImpl extends DialogShoppingListInfoLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.rl_shopping_list_popup_other, 1);
        sViewsWithIds.put(com.weldevik.R.id.cv_shopping_list_card, 2);
        sViewsWithIds.put(com.weldevik.R.id.iv_flyer_page_hint_icon, 3);
        sViewsWithIds.put(com.weldevik.R.id.tv_info_text, 4);
        sViewsWithIds.put(com.weldevik.R.id.ll_check_box_layout, 5);
        sViewsWithIds.put(com.weldevik.R.id.chk_dont_show, 6);
        sViewsWithIds.put(com.weldevik.R.id.tv_checkbox_text, 7);
        sViewsWithIds.put(com.weldevik.R.id.ll_ok_dismiss, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogShoppingListInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogShoppingListInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is routed to onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The root is the only view not looked up by id, and the only one whose tag is cleared.
        this.rlShoppingListPopupMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. hasPendingBindings stays true until executeBindings clears
                // it.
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
        // Returns true for any id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

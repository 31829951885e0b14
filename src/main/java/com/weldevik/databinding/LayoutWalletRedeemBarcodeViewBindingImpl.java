/*
 * Implements the redeem barcode binding. It maps the root and five children by id into a six-slot
 * array, then casts each slot into the base constructor's parameters in their declared order. The
 * root's tag is cleared and the binding is stored on it. The dirty flag is then set so a pass is
 * scheduled, and executeBindings only resets that flag. The dirty state is shared by
 * invalidateAll, hasPendingBindings and executeBindings, and each of them works on it under the
 * object's lock.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the wallet redeem barcode: amount, barcode image, done and support buttons.
 */
public class LayoutWalletRedeemBarcodeViewBindingImpl extends LayoutWalletRedeemBarcodeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 in this order. Slot 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_barcode_redeem_amount, 1);
        sViewsWithIds.put(R.id.tv_barcode_timer, 2);
        sViewsWithIds.put(R.id.iv_barcode_box, 3);
        sViewsWithIds.put(R.id.ll_barcode_done, 4);
        sViewsWithIds.put(R.id.ll_btn_support, 5);
    }

    public LayoutWalletRedeemBarcodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWalletRedeemBarcodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table. iv_barcode_box (3) becomes ivBarcodeBox, ll_barcode_done
        // (4) becomes llBarcodeDone, ll_btn_support (5) becomes llBtnSupport, root (0) becomes
        // llWalletRedeemContainer, and amount (1) and timer (2) become the two text views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root is exposed as llWalletRedeemContainer, so its mapping tag is cleared through
        // that field.
        this.llWalletRedeemContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is set, to schedule the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one flag defined, so this marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock so an invalidateAll arriving during the pass still leaves a
            // flag set for the next one.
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

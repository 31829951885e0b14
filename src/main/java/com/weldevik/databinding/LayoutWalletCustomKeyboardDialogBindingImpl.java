/*
 * Implements the keypad dialog binding for a layout with no variables or expressions, so after
 * construction it only tracks whether a rebind is pending. The constructor maps the tree once into
 * a seventeen-slot array, with the LinearLayout root in slot 0 and the sixteen id-bearing views in
 * slots 1 to 16, then hands them to the base class by slot. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: the flags are set together with a
 * rebind request, read, and cleared without touching any view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the redeem keypad dialog: amount field, number keys, backspace, redeem button and loader.
 */
public class LayoutWalletCustomKeyboardDialogBindingImpl extends LayoutWalletCustomKeyboardDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Digit n from one to nine sits at slot n + 2, so nine is at 11. Zero breaks the pattern
        // at 13, after the dot at 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_keyboard_dialog_close, 1);
        sViewsWithIds.put(R.id.tv_editing_field, 2);
        sViewsWithIds.put(R.id.tv_btn_one, 3);
        sViewsWithIds.put(R.id.tv_btn_two, 4);
        sViewsWithIds.put(R.id.tv_btn_three, 5);
        sViewsWithIds.put(R.id.tv_btn_four, 6);
        sViewsWithIds.put(R.id.tv_btn_five, 7);
        sViewsWithIds.put(R.id.tv_btn_six, 8);
        sViewsWithIds.put(R.id.tv_btn_seven, 9);
        sViewsWithIds.put(R.id.tv_btn_eight, 10);
        sViewsWithIds.put(R.id.tv_btn_nine, 11);
        sViewsWithIds.put(R.id.tv_btn_dot, 12);
        sViewsWithIds.put(R.id.tv_btn_zero, 13);
        sViewsWithIds.put(R.id.iv_btn_backspace, 14);
        sViewsWithIds.put(R.id.btn_keyboard_redeem, 15);
        sViewsWithIds.put(R.id.core_progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWalletCustomKeyboardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots hold the root plus sixteen ids, so the largest index used, 16, must stay
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutWalletCustomKeyboardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameters while slots follow the id
        // table, which is why the order looks jumbled: tvBtnEight takes slot 10 (8 + 2) and
        // tvBtnFive takes slot 7. Every key is an AppCompatTextView, so a wrong index would
        // compile and run, only wiring the wrong key.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no public field, so it is kept privately in mboundView0, and its mapping
        // tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
        // Reports any id as set and keeps nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the zero local fields passed to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock lets an invalidateAll during this pass mark the binding again and
        // schedule another pass.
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

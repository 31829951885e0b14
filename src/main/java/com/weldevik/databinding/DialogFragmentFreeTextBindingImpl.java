/*
 * Binds the free-text item dialog layout to two variables, a loader flag and a shared click
 * listener. The constructor maps the inflated view tree into a 20-slot array, hands the views to
 * the superclass, registers three included layouts and creates four click callbacks. Setters and
 * invalidateAll record bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the instance lock and applies only the parts they mark. Invalidation,
 * pending checks, lifecycle owner and binding execution each reach all three included bindings
 * too.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentFreeTextBindingImpl extends DialogFragmentFreeTextBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Per parent slot, the included layout and where its binding lands: slot 0's notify header
        // at 9, slot 1's progress dialog at 8, slot 6's vertical list at 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {9},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {8},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(6, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {7},
            new int[] {com.weldevik.R.layout.recycle_view_vertical_layout});
        // Views reached by id rather than by binding tag fill slots 10 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_main, 10);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_title, 11);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_quantity_button, 12);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_fav_button, 13);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_aisle_layout, 14);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_category_layout, 15);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_price, 16);
        sViewsWithIds.put(com.weldevik.R.id.free_text_suggestion_card, 17);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_fragment_suggestions_layout, 18);
        sViewsWithIds.put(com.weldevik.R.id.free_text_dialog_related_items_error, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Notify header include from slot 9, held here only to pass invalidation, lifecycle and
     * execution on to it.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFragmentFreeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 gives field id 0 to rvFreeTextDialog, the one case onFieldChange
     * handles.
     */
    private DialogFragmentFreeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (com.weldevik.ui.QuantityButton) bindings[12]
            , (android.widget.CheckedTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[7]
            );
        this.freeTextDialogAisle.setTag(null);
        this.freeTextDialogCategory.setTag(null);
        this.freeTextDialogCloseButton.setTag(null);
        this.freeTextDialogRelatedItems.setTag(null);
        this.llFreeTextRelatedItems.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.rvFreeTextDialog);
        // Marks root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback54 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; the other bits are 0x1 (list include changed), 0x2
                // (loaderOn) and 0x4 (onClick). Assigning drops any partial bits, since the 0x8
                // branches cover them.
                mDirtyFlags = 0x8L;
        }
        rvFreeTextDialog.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one executeBindings never tests; only when none
            // is set are the list, progress and header includes asked, in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rvFreeTextDialog.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 3 and 5 are the ids for loaderOn and onClick that the setters notify with; other ids
        // return false, and a wrongly typed value fails the cast with ClassCastException.
        boolean variableSet = true;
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

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Stored before bit 0x2 is set, so the pass that sees the bit reads this value;
        // requestRebind then schedules that pass.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // executeBindings never tests bit 0x4: the callbacks read mOnClick at click time, so a new
        // listener works without rewiring any view.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rvFreeTextDialog.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvFreeTextDialog((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRvFreeTextDialog(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RvFreeTextDialog, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to ask for a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing inside the lock means a setter racing with this pass sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0xa is 0x2 | 0x8. Example: after only setLoaderOn, flags 0x2 & 0xa = 0x2 push the value
        // to the progress include, while 0x2 & 0x8 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setLoaderOn(loaderOn);
        }
        // Listeners are set only on a full rebind, which the constructor's invalidateAll requests.
        if ((dirtyFlags & 0x8L) != 0) {
            this.freeTextDialogAisle.setOnClickListener(mCallback53);
            this.freeTextDialogCategory.setOnClickListener(mCallback54);
            this.freeTextDialogCloseButton.setOnClickListener(mCallback52);
            this.freeTextDialogRelatedItems.setOnClickListener(mCallback55);
        }
        // The includes then apply their own pending work.
        executeBindingsOn(rvFreeTextDialog);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sources 1-4: close button, aisle, category, related items
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;

                // All four sources share one listener and receive the clicked view, so the
                // listener must tell them apart by view; with none set the click is dropped.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

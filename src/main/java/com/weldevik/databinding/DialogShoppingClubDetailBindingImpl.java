/*
 * Unpacks a 9-slot array filled by mapBindings into the shopping club detail dialog's views and
 * its three included bindings. loaderOn is the only bindable value: its setter marks a dirty bit,
 * and executeBindings pushes the value into the progress include and then runs each include's own
 * bindings. Changes reported by the three includes mark per-include bits through onFieldChange,
 * and the base class decides when to rebind.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogShoppingClubDetailBindingImpl extends DialogShoppingClubDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the RelativeLayout) contains the progress include in slot 5. Slot 2
        // (rewardHeader) contains the list include and the error include in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {5},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {3, 4},
            new int[] {com.weldevik.R.layout.recycle_view_vertical_layout,
                com.weldevik.R.layout.global_basic_error_layout});
        // Views looked up by id take the last three slots, 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.iv_shopping_club_detail_dialog_close, 6);
        sViewsWithIds.put(com.weldevik.R.id.tv_title, 7);
        sViewsWithIds.put(com.weldevik.R.id.tv_sub_title, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 9 must match the slot count given to IncludedLayouts.
     */
    public DialogShoppingClubDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogShoppingClubDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one per include, matching the three onFieldChange cases.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Each include is linked to this binding as its container, and the plain bound views have
        // their tags cleared.
        setContainedBinding(this.errorContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.rewardHeader.setTag(null);
        setRootTag(root);
        // Starts a full rebind, so the first pass forwards loaderOn even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. 0x1, 0x2 and 0x4 mark the progress, list and error
                // includes, and 0x8 marks loaderOn. That layout differs from the saved-list
                // binding, where loaderOn is 0x4, so masks can't be copied between the two.
                mDirtyFlags = 0x10L;
        }
        // Includes are invalidated as well, so a full rebind reaches their views.
        recycleViewVerticalLayoutInclude.invalidateAll();
        errorContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or any include still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id setLoaderOn passes to notifyPropertyChanged. Other ids return false.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and forwarded unchanged to the progress include on the next pass.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to every include.
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order here is progress 0, list 1, error 2. This differs from the order
        // in which the constructor passes the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only fieldId 0 marks a bit and reports a change; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setter call made during this pass
        // from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 is the loaderOn bit 0x8 plus 0x10. A change reported only by the error include sets
        // 0x4, and 0x4 & 0x18 is 0, so loaderOn is not re-sent.
        if ((dirtyFlags & 0x18L) != 0) {

            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Includes run afterwards, so the progress include applies the new loaderOn in this same
        // pass.
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(errorContainer);
        executeBindingsOn(progressBarContainer);
    }
}

/*
 * Binds the store promotions dialog layout. mapBindings fills an eleven-slot array with the root
 * FrameLayout, an inner LinearLayout, three include bindings and six views found by id, and the
 * constructor unpacks that array. Dirty bits in a long record what changed: one bit per include,
 * one for loaderOn and one for full invalidation. The setters and onFieldChange set bits and ask
 * for a rebind. executeBindings then takes and clears the bits, passes loaderOn to the progress
 * include when needed, and runs each include's pending bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of DialogStorePromotionsLayoutBinding from the inflated dialog_store_promotions_layout layout and keeps its includes and variables bound.
 */
public class DialogStorePromotionsLayoutBindingImpl extends DialogStorePromotionsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The search include sits inside the LinearLayout in slot 1 and is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"local_search_view"},
            new int[] {2},
            new int[] {R.layout.local_search_view});
        // The error and progress includes sit directly in the root, which is slot 0, and land in
        // slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_dialog"},
            new int[] {3, 4},
            new int[] {R.layout.global_basic_error_layout,
                R.layout.global_progress_dialog});
        // The super call reads slots 5 to 10 by number, so an id and its slot must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mtv_title_text, 5);
        sViewsWithIds.put(R.id.store_promotions_dialog_close, 6);
        sViewsWithIds.put(R.id.tl_tab_card_sort, 7);
        sViewsWithIds.put(R.id.tl_tab_card_list, 8);
        sViewsWithIds.put(R.id.sp_specials_category, 9);
        sViewsWithIds.put(R.id.vp_tab_card_list, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogStorePromotionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogStorePromotionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per include, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[3]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. On its own it takes the loaderOn branch in
                // executeBindings, because 0x10 & 0x18 is nonzero.
                mDirtyFlags = 0x10L;
        }
        localSearchViewInclude.invalidateAll();
        errorContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or any include has dirty bits, stopping at the first one that
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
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
        // Id 3 is the only variable taken, and it is the id setLoaderOn also notifies. Other ids
        // return false, and a non-Boolean value for id 3 throws ClassCastException.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // Stores the value before setting bit 0x8, so the pass that sees the bit reads the new
        // value; null is passed on as is.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each include the same lifecycle owner, so their observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change to the include as a whole, sets a bit and returns true. The two
     * methods below do the same with bits 0x2 and 0x4.
     */
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change made while bindings run sets
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after setLoaderOn(true) the bits are 0x8, 0x8 & 0x18 is nonzero, and the value
        // is passed on. If only the error include changed, the bits are 0x2, the mask gives zero
        // and the progress include is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(errorContainer);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): errorContainer
        flag 2 (0x4L): progressBarContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}

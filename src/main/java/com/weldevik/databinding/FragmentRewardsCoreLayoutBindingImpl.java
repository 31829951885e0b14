/*
 * Implements the rewards layout binding: it locates every view and included binding in one pass,
 * registers the three includes as children, and keeps a bit set of pending work in mDirtyFlags.
 * The layout declares no variables, so a rebind only clears that bit set and cascades into the
 * includes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out
 * to the same three includes. onFieldChange sets the matching bit when an include reports a change
 * to all its fields, and every access to mDirtyFlags holds this object's lock.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentRewardsCoreLayoutBindingImpl extends FragmentRewardsCoreLayoutBinding {

    /**
     * Maps include tags to slots: parent slot 1 holds the recycler-view and error layouts at slots
     * 4 and 5, and parent slot 2 holds the barcode layout at slot 3. The 15 matches the slot count
     * given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {4, 5},
            new int[] {R.layout.recycle_view_vertical_layout, R.layout.global_basic_error_layout});
        sIncludes.setIncludes(2, 
            new String[] {"loyalty_barcode_data_layout"},
            new int[] {3},
            new int[] {R.layout.loyalty_barcode_data_layout});
        // Views found by resource id go to slots 6 to 14; slots 0, 1 and 2 have no entry here and
        // are located by their tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewards_fragment_banner, 6);
        sViewsWithIds.put(R.id.ll_rewards_fragment_expand_text, 7);
        sViewsWithIds.put(R.id.rewards_fragment_expand_text, 8);
        sViewsWithIds.put(R.id.rewards_fragment_guest_layout, 9);
        sViewsWithIds.put(R.id.rewards_fragment_vendor, 10);
        sViewsWithIds.put(R.id.rewards_fragment_guest_banner, 11);
        sViewsWithIds.put(R.id.rewards_fragment_guest_message, 12);
        sViewsWithIds.put(R.id.tv_fragment_rewards_sign_up_link, 13);
        sViewsWithIds.put(R.id.core_progress_bar, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRewardsCoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 15 slots from sIncludes and
        // sViewsWithIds; the private constructor then reads each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsCoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, matching the three cases
        // in onFieldChange. Each cast depends on the slot numbers set in the static block, so a
        // change to the layout means changing both together.
        super(bindingComponent, root, 3
            , (com.wang.avi.AVLoadingIndicatorView) bindings[14]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[3]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Registering an include as a contained binding makes it a child of this one, so its
        // changes and pending work are tracked from here.
        setContainedBinding(this.errorContainer);
        // Tags on the views found by tag are cleared once mapping is done, since they were needed
        // only to find them.
        this.llBarcodeContainner.setTag(null);
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        this.rewardsFragmentUserLayout.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Runs only after every field is assigned, because it calls into each include. It also
        // replaces the all-ones initial flag value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The three include bits are cleared here because each
                // include is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock, and the includes are then asked outside it;
        // the first one with pending work ends the check.
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so no id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so whatever they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the registered include: 0 for the recycler view, 1 for the barcode
        // and 2 for the error layout. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Only a change to all fields of the include sets its bit and returns true; a
        // single-property change returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported during their
            // execution sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // With no variables there is nothing to write to views here; the work is to run any
        // pending bindings in each include, in the same order as invalidateAll.
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(errorContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycleViewVerticalLayoutInclude
        flag 1 (0x2L): loyaltyBarcodeDataLayoutInclude
        flag 2 (0x4L): errorContainer
        flag 3 (0x8L): null
    flag mapping end*/
}

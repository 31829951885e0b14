/*
 * Connects the rewards dialog layout to its loaderOn value and keeps its three included bindings
 * in step with it. Construction maps the inflated hierarchy into a 14-slot array, hands those
 * slots to the base constructor and links the includes as contained bindings. A change sets bits
 * in mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears those
 * bits, forwards loaderOn to the progress include when needed and flushes all three includes. The
 * lifecycle owner and full invalidation are passed down to every include.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the rewards dialog: member view with barcode and clubs, guest view with sign up link, and the loader.
 */
public class DialogRewardsLayoutBindingImpl extends DialogRewardsLayoutBinding  {

    /**
     * Include table: root slot 0 holds global_progress_dialog at slot 5, and slot 1 holds the
     * barcode layout at slot 3 and the vertical list at slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {5},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"loyalty_barcode_data_layout", "recycle_view_vertical_layout"},
            new int[] {3, 4},
            new int[] {R.layout.loyalty_barcode_data_layout, R.layout.recycle_view_vertical_layout});
        // Maps view ids to slots 6 to 13 for views that are found by id rather than by binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_dialog_close, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rewards_fragment_banner, 8);
        sViewsWithIds.put(R.id.rewards_fragment_expand_text, 9);
        sViewsWithIds.put(R.id.rewards_fragment_guest_banner, 10);
        sViewsWithIds.put(R.id.rewards_fragment_guest_message, 11);
        sViewsWithIds.put(R.id.rewards_fragment_vendor, 12);
        sViewsWithIds.put(R.id.tv_fragment_rewards_sign_up_link, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRewardsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills all 14 slots, which the private constructor then
        // casts to their field types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRewardsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three include ids that onFieldChange handles; slot 1 is
        // the member container and slot 2 the guest container, in the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Linking each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.loyaltyBarcodeDataLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.progressBarContainer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find these three views.
        this.mboundView0.setTag(null);
        this.rewardsFragmentGuestLayout.setTag(null);
        this.rewardsFragmentUserLayout.setTag(null);
        // Stores this binding on root, so a binding lookup on that view returns this instance.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pushes loaderOn (still null)
        // to the progress include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, leaving only bit 4; because
                // executeBindings tests 0x18, this bit alone is enough to forward loaderOn.
                mDirtyFlags = 0x10L;
        }
        // Each include tracks its own dirty state, so each one has to be invalidated on its own.
        loyaltyBarcodeDataLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are checked under the lock first; pending work in any include
            // also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loyaltyBarcodeDataLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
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
        // Id 3 is the loaderOn variable, the same id passed to notifyPropertyChanged; a value that
        // is neither a Boolean nor null fails the cast.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        // The field is written before the bit is set, so a rebind that sees bit 3 reads the new
        // value.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of property 3 are notified before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include lets observable data inside it follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyBarcodeDataLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the barcode, list and progress includes; any other id records
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyBarcodeDataLayoutInclude((com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyBarcodeDataLayoutInclude(com.weldevik.databinding.LoyaltyBarcodeDataLayoutBinding LoyaltyBarcodeDataLayoutInclude, int fieldId) {
        // Only field id 0, which means a change to the whole object, sets bit 0; any other field
        // id returns false and causes no rebind.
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
        synchronized(this) {
            // Reading and clearing the flags under one lock means a change that arrives during
            // this pass sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x18 is loaderOn (0x8) or full invalidation (0x10). After setLoaderOn(true) the flags
        // are 0x8, and 0x8 & 0x18 = 0x8, so the value is forwarded. If only the list include
        // changed (0x2), then 0x2 & 0x18 = 0 and nothing is forwarded.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Flushes each include's pending bindings in this same pass, after loaderOn has already
        // reached the progress include.
        executeBindingsOn(loyaltyBarcodeDataLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loyaltyBarcodeDataLayoutInclude
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): progressBarContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}

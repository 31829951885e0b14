/*
 * Builds the wallet dialog binding from seven slots: the root, four included layouts that become
 * nested bindings, the tabs and the loader. Each nested binding is registered as a watched local
 * field with its own dirty bit, plus bit 0x10 for a full rebind. Every lifecycle call
 * (invalidateAll, hasPendingBindings, setLifecycleOwner, executeBindings) is passed on to all four
 * nested bindings in the same order. This keeps them updating together with this binding.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the coupon wallet dialog: header, search, tabs, list, error view and loader.
 */
public class CouponListWalletDialogLayoutBindingImpl extends CouponListWalletDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven slots. The includes all sit inside slot 0 and go into slots 1 to 4 in
        // the order header, search, list, error, each with its matching layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_fragment_header_layout", "local_search_view", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.local_search_view, R.layout.recycle_view_vertical_layout, R.layout.global_basic_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tabs and the loader are found by id, in slots 5 and 6.
        sViewsWithIds.put(R.id.global_tabs, 5);
        sViewsWithIds.put(R.id.core_progress_bar, 6);
    }

    public CouponListWalletDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponListWalletDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 registers the four nested bindings as local fields 0 to 3.
        // The constructor parameter order differs from the slot order, so each cast is paired with
        // its slot by index.
        super(bindingComponent, root, 4
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[3]
            );
        // Makes this binding the container of each nested binding, so their rebind requests come
        // to this binding.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.recycleViewVerticalLayoutWallet);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        // The root is the mapped slot-0 view. Its mapping tag is cleared before this binding is
        // stored on it as the root tag.
        this.couponsListDialogMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the full-rebind bit. Bits 0 to 3 belong to the nested bindings
                // and are set only by their change handlers.
                mDirtyFlags = 0x10L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        recycleViewVerticalLayoutWallet.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested bindings in order and stops at the first with pending work, since any
        // one of them is enough to answer true.
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutWallet.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that all four nested bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutWallet.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow slot order: 0 header, 1 search, 2 list, 3 error. An id outside 0
        // to 3 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeRecycleViewVerticalLayoutWallet((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only field id 0 counts. Each handler sets its own bit: header 0x1, search 0x2, list 0x4,
        // error 0x8. A search change followed by an error change leaves 0x2 | 0x8 = 0xA before the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutWallet(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutWallet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so bits set while the nested bindings run start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested bindings' pending work in this pass, in the order header, search, list,
        // error.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(recycleViewVerticalLayoutWallet);
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): localSearchViewInclude
        flag 2 (0x4L): recycleViewVerticalLayoutWallet
        flag 3 (0x8L): globalBasicErrorLayoutInclude
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Concrete binding for the flyer products dialog that maps the inflated layout into the parent's
 * fields and manages five included child bindings; it binds no variables of its own. One
 * dirty-flag word tracks the children with bits 0x1 to 0x10, in the order header, search, tab,
 * error and progress, and uses 0x20 for a full rebind. Child changes arrive in onFieldChange and
 * set bits. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on
 * to all five children, so the dialog refreshes as one tree.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of DialogFragmentFlyerProductsBinding from the inflated dialog_fragment_flyer_products layout and keeps its includes and variables bound.
 */
public class DialogFragmentFlyerProductsBindingImpl extends DialogFragmentFlyerProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root LinearLayout, 1 to 5 are the includes inside it in
        // the listed order, and 6 and 7 are the TabLayout and ViewPager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_fragment_header_layout", "local_search_view", "global_tab_layout", "global_basic_error_layout", "global_progress_dialog"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.dialog_fragment_header_layout,
                R.layout.local_search_view,
                R.layout.global_tab_layout,
                R.layout.global_basic_error_layout,
                R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_dialog_fragment_flyer_products, 6);
        sViewsWithIds.put(R.id.vp_dialog_fragment_flyer_products, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentFlyerProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFlyerProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per include, matching the onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[4]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[2]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each include as contained by this binding; their pending bindings are then run
        // from executeBindings here.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.tabFlyerProducts);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; all five children are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        localSearchViewInclude.invalidateAll();
        tabFlyerProducts.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit of its own is set or any of the five children reports pending
        // bindings, checked in that child order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (tabFlyerProducts.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are accepted; every call returns false and nothing is stored.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child so they all share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        tabFlyerProducts.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 4 follow the same child order as the dirty bits 0x1 to 0x10; any other local
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeTabFlyerProducts((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only field id 0 sets the header bit 0x1 and returns true; any other field id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Same rule as the header handler, using bit 0x2; the tab, error and progress handlers
        // below use 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabFlyerProducts(com.weldevik.databinding.GlobalTabLayoutBinding TabFlyerProducts, int fieldId) {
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
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes that arrive during the rebind
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this binding's own views depend on the flags, so the work here is only running
        // each child's pending bindings in turn.
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(tabFlyerProducts);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): localSearchViewInclude
        flag 2 (0x4L): tabFlyerProducts
        flag 3 (0x8L): globalBasicErrorLayoutInclude
        flag 4 (0x10L): globalProgressDialogInclude
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Connects the coupon details layout's views to its binding fields. A static table lists two
 * included layouts and four views found by id, and the constructor maps the inflated tree into
 * eight slots and hands them to the base class. The layout has no expressions of its own, so
 * invalidating, checking and executing bindings mostly forward to the progress-dialog and
 * notify-header includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class CouponDetailsFragmentLayoutBindingImpl extends CouponDetailsFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: 0 and 1 are the tagged root and inner container, 2 and 3 are the
        // includes, and 4 to 7 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The notify header is included inside the view at slot 0, and its binding object fills
        // slot 3, which later becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {R.layout.notify_header_layout});
        // The progress dialog is included inside the view at slot 1, and its binding lands in slot
        // 2, which is passed up as globalProgressDialogInclude.
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {R.layout.global_progress_dialog});
        // Maps view ids to slots so mapBindings can place views that carry only an id. These slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_fragment_main, 4);
        sViewsWithIds.put(R.id.coupon_details_dialog_close, 5);
        sViewsWithIds.put(R.id.ll_valid_products, 6);
        sViewsWithIds.put(R.id.rv_product_list, 7);
    }
    // views
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public CouponDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object[8] indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CouponDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the progress include, which is
        // local field 0 in onFieldChange. The arguments follow the base constructor's order, not
        // slot order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.frameMainContainer.setTag(null);
        // Registers each include as a child binding of this one.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // Includes keep their own dirty flags, so each must be invalidated separately.
        globalProgressDialogInclude.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings drives
        // both.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change with field id 0 marks flag 0 (0x1) and returns true so the base
                        // class schedules a rebind; other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so changes arriving during
            // execution set fresh flags.
            mDirtyFlags = 0;
        }
        // Nothing else is bound here; execution only runs pending bindings of the two includes.
        com.weldevik.databinding.GlobalProgressDialogBindingImpl.executeBindingsOn(globalProgressDialogInclude);
        com.weldevik.databinding.NotifyHeaderLayoutBindingImpl.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

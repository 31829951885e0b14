/*
 * Concrete binding for the coupon detail header: mapBindings fills a fourteen-slot array, and the
 * constructor casts each slot to the view the superclass expects and registers the included
 * points-balance binding. No variables are bound, so its work is keeping that nested binding in
 * step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through
 * to it. mDirtyFlags, guarded by this object's lock, uses 0x1 for a change on the include and 0x2
 * for a full invalidation.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class LayoutCouponDetailHeaderBindingImpl extends LayoutCouponDetailHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the frame hosting the include, 2 the include's binding,
        // 3 to 13 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Container slot 1 holds the coupon_points_balance_text_view include, whose binding goes
        // in slot 2; the three arrays stay parallel.
        sIncludes.setIncludes(1, 
            new String[] {"coupon_points_balance_text_view"},
            new int[] {2},
            new int[] {R.layout.coupon_points_balance_text_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to a slot, e.g. the clip button text goes in slot 11, which the
        // constructor casts to AppCompatTextView.
        sViewsWithIds.put(R.id.coupon_details_dialog_confirm_button_layout, 3);
        sViewsWithIds.put(R.id.coupon_details_dialog_title, 4);
        sViewsWithIds.put(R.id.iv_penny_pincher, 5);
        sViewsWithIds.put(R.id.coupon_details_dialog_date, 6);
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 7);
        sViewsWithIds.put(R.id.coupon_details_dialog_sub_title, 8);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_layout, 9);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_icon, 10);
        sViewsWithIds.put(R.id.coupon_details_dialog_clip_button_text, 11);
        sViewsWithIds.put(R.id.coupon_details_dialog_rule, 12);
        sViewsWithIds.put(R.id.tv_valid_products_label, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public LayoutCouponDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must match the static tables, or a slot the constructor casts is missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutCouponDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the include, handled as local id 0 in onFieldChange;
        // each slot below is cast in the superclass's parameter order, so slot 9 comes first as
        // the clip button layout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.weldevik.databinding.CouponPointsBalanceTextViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Registers the include as a child binding so its changes reach onFieldChange.
        setContainedBinding(this.incPointsBalanceContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, since the first pass reads the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no field, so it means a full rebind; the include is invalidated
                // directly next.
                mDirtyFlags = 0x2L;
        }
        incPointsBalanceContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include makes this binding pending even when its own flags are zero.
        if (incPointsBalanceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include follows the same lifecycle as this binding.
        incPointsBalanceContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncPointsBalanceContainer((com.weldevik.databinding.CouponPointsBalanceTextViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncPointsBalanceContainer(com.weldevik.databinding.CouponPointsBalanceTextViewBinding IncPointsBalanceContainer, int fieldId) {
        // Only field id 0, a change to the whole include, sets 0x1; any other id returns false and
        // requests no rebind.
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
        synchronized(this) {
            // Cleared under the lock before the include runs, so a change arriving meanwhile sets
            // a fresh bit.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings now, within this pass.
        executeBindingsOn(incPointsBalanceContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incPointsBalanceContainer
        flag 1 (0x2L): null
    flag mapping end*/
}

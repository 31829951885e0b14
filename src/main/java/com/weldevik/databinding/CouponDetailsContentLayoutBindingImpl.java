/*
 * Connects an inflated coupon-details page to its typed view fields. The constructor maps the view
 * tree once into an array of twelve slots, hands the slots to the superclass and then marks the
 * binding dirty. The binding holds no variables and observes no fields, so its single dirty bit
 * only records that a rebind is pending. executeBindings does nothing beyond clearing that bit.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for one coupon page: image, title, date, rule, clip and confirm buttons and the links.
 */
public class CouponDetailsContentLayoutBindingImpl extends CouponDetailsContentLayoutBinding  {

    /**
     * Null because the layout pulls in no other layouts, so mapBindings looks for no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // so mapBindings has to find them from the tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_details_dialog_image, 2);
        sViewsWithIds.put(R.id.coupon_details_content_title, 3);
        sViewsWithIds.put(R.id.coupon_details_content_sub_title, 4);
        sViewsWithIds.put(R.id.coupon_details_content_date, 5);
        sViewsWithIds.put(R.id.coupon_details_content_rule, 6);
        sViewsWithIds.put(R.id.coupon_details_content_clip_icon, 7);
        sViewsWithIds.put(R.id.coupon_details_content_clip_text, 8);
        sViewsWithIds.put(R.id.coupon_details_content_confirm_button, 9);
        sViewsWithIds.put(R.id.coupon_details_content_saving_link, 10);
        sViewsWithIds.put(R.id.coupon_details_content_help_link, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CouponDetailsContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the slot count, one more than the highest index, 11, used below. A smaller
        // count would leave the last slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CouponDetailsContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed. Each cast
        // must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. It is kept so that its mapping tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on this view and the clip button were needed only to locate them during
        // mapping, so they are cleared. setRootTag then stores this binding on the root, where
        // DataBindingUtil can find it again.
        this.mboundView0.setTag(null);
        this.couponDetailsContentClipButton.setTag(null);
        setRootTag(root);
        // Must stay last. The field initializer of mDirtyFlags has already set every bit; this
        // call narrows the flags to the one rebind bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // write.
        synchronized(this) {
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
        // Reports every id as set, yet stores nothing. The flag mapping below has no bit for any
        // variable.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a bit set after this point
            // starts another pass instead of being lost.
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

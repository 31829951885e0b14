/*
 * Concrete binding for one points balance row: a LinearLayout root with three id-mapped text views
 * handed to the superclass. The constructor maps four slots, passes slots 2, 3 and 1 to the
 * superclass in that order, keeps slot 0 as the root, records the binding on the root and
 * invalidates. Rebinding only clears the single dirty bit, since no expression or observed field
 * is bound.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binds one points balance row; it has no variables, so binding only clears the dirty flags.
 */
public class PointsBalanceItemAdapterBindingImpl extends PointsBalanceItemAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots by id: points value is 1, earned value 2, expiry date 3. The constructor below
        // reorders them to fit the superclass's parameter order.
        sViewsWithIds.put(R.id.tv_points_value, 1);
        sViewsWithIds.put(R.id.tv_earned_value, 2);
        sViewsWithIds.put(R.id.tv_expire_date, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PointsBalanceItemAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PointsBalanceItemAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameters, not the slot
        // numbers, which is why slot 2 comes first here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is just bit 0x1, the only flag this binding uses.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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

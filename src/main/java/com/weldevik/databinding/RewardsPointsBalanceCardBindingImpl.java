/*
 * Binds the rewards points balance card layout to typed view fields. A static table gives each of
 * the six views that carry an id a slot from 1 to 6. The public constructor has mapBindings fill a
 * seven-slot array from the inflated root, and the private constructor passes those slots to the
 * superclass. The card declares no variables, so executeBindings only clears the dirty bit that
 * invalidateAll sets and never touches a view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class RewardsPointsBalanceCardBindingImpl extends RewardsPointsBalanceCardBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this root alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root card, which is why the array size
        // passed to mapBindings is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rewards_expiry_date, 1);
        sViewsWithIds.put(R.id.tv_rewards_points, 2);
        sViewsWithIds.put(R.id.tv_current_rewards, 3);
        sViewsWithIds.put(R.id.tv_points_balance_info, 4);
        sViewsWithIds.put(R.id.ll_btn_points_balance_details, 5);
        sViewsWithIds.put(R.id.ll_btn_points_balance_redeem, 6);
    }

    public RewardsPointsBalanceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardsPointsBalanceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are declared, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mcvBalancePointsInfoCard.setTag(null);
        // Records this binding on the root view after its own tag is cleared, so the binding can
        // later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report work.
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
        // Every variable id is reported as accepted and nothing is stored, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the rewards item binding. The constructor maps the inflated tree into 18 slots,
 * passes them to the superclass fields and makes the included points balance card a child of this
 * binding. The layout has no variables, so mDirtyFlags only records that the card changed or that
 * a full refresh was requested. executeBindings just clears the flags and flushes the card.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.weldevik.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RewardsItemLayoutBindingImpl extends RewardsItemLayoutBinding  {

    /**
     * View slot 1 hosts the rewards_points_balance_card include, whose binding goes in slot 2. The
     * count 18 matches the slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 3 to 17, which is where the private constructor reads them. For
     * example, btn_redeem in slot 15 becomes btnRedeem.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"rewards_points_balance_card"},
            new int[] {2},
            new int[] {R.layout.rewards_points_balance_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewards_item_name, 3);
        sViewsWithIds.put(R.id.rewards_item_toggle, 4);
        sViewsWithIds.put(R.id.rewards_item_web_container, 5);
        sViewsWithIds.put(R.id.rewards_item_gauge_data, 6);
        sViewsWithIds.put(R.id.rewards_item_progress_top_text, 7);
        sViewsWithIds.put(R.id.rewards_item_progress, 8);
        sViewsWithIds.put(R.id.rewards_item_progress_bottom_text, 9);
        sViewsWithIds.put(R.id.rewards_item_school_data, 10);
        sViewsWithIds.put(R.id.rewards_item_school_name, 11);
        sViewsWithIds.put(R.id.rewards_item_counter, 12);
        sViewsWithIds.put(R.id.ll_item_counter_value, 13);
        sViewsWithIds.put(R.id.rewards_item_unit, 14);
        sViewsWithIds.put(R.id.btn_redeem, 15);
        sViewsWithIds.put(R.id.rewards_item_school_points, 16);
        sViewsWithIds.put(R.id.rewards_item_school_change, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 container that hosts the card include listed in sIncludes; its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public RewardsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RewardsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 registers a single observed local field, id 0, which is the points balance
        // card handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.weldevik.sackcentury.shinebuttonlib.ShineButton) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.webkit.WebView) bindings[5]
            , (com.weldevik.databinding.RewardsPointsBalanceCardBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Routes the card's rebind requests through this binding, so they run during this
        // binding's executeBindings.
        setContainedBinding(this.rewardsPointsBalanceContainer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit. executeBindings never reads it, but it keeps hasPendingBindings
     * true until the next pass, and the card is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rewardsPointsBalanceContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rewardsPointsBalanceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rewardsPointsBalanceContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsPointsBalanceContainer((com.weldevik.databinding.RewardsPointsBalanceCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a whole-object change on the card. It sets bit 0x1 and returns true, so a
     * rebind is scheduled; other field ids return false.
     */
    private boolean onChangeRewardsPointsBalanceContainer(com.weldevik.databinding.RewardsPointsBalanceCardBinding RewardsPointsBalanceContainer, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(rewardsPointsBalanceContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, since this layout declares no variables. A caller probing
        // with setVariable therefore learns that the value was not stored.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): rewardsPointsBalanceContainer
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the shopping-club item layout, which has no variables or expressions, so its binding pass
 * only clears state. The static sViewsWithIds table gives each view id a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields, with
 * slot 0 holding the root LinearLayoutCompat. One dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each time under the instance lock.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutItemShoppingClubsBindingImpl extends LayoutItemShoppingClubsBinding {

    /**
     * Nothing is included from another layout, so mapBindings receives null for the includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes that the private constructor reads; for example
        // R.id.iv_shopping_clubs_image goes to slot 2 and is read back as bindings[2] for
        // ivShoppingClubsImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shopping_clubs_title, 1);
        sViewsWithIds.put(R.id.iv_shopping_clubs_image, 2);
        sViewsWithIds.put(R.id.tv_shopping_clubs_description, 3);
        sViewsWithIds.put(R.id.rl_points, 4);
        sViewsWithIds.put(R.id.tv_shopping_clubs_points, 5);
        sViewsWithIds.put(R.id.ll_btn_shopping_club_details, 6);
        sViewsWithIds.put(R.id.ll_rewards, 7);
        sViewsWithIds.put(R.id.tv_shopping_clubs_message_1, 8);
        sViewsWithIds.put(R.id.rewards_item_progress, 9);
        sViewsWithIds.put(R.id.tv_shopping_clubs_message_2, 10);
        sViewsWithIds.put(R.id.ll_shopping_clubs_footer, 11);
        sViewsWithIds.put(R.id.tv_shopping_clubs_total_earned, 12);
        sViewsWithIds.put(R.id.tv_shopping_clubs_expiration, 13);
        sViewsWithIds.put(R.id.wv_expiration, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LayoutItemShoppingClubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at index 0 plus the fourteen ids at indexes 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutItemShoppingClubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has nothing to act on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.webkit.WebView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root view's tag is cleared once mapBindings has located the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than OR-ing it in; with only one flag the result is the
                // same.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run on a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

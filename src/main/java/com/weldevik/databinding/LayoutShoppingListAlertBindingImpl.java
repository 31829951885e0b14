/*
 * Binds the shopping-list alert layout: it finds the card, the text, the three option rows and the
 * divider once, and hands them to the base class as typed fields. No variables are bound.
 * Construction runs mapBindings over the view tree, clears the root's lookup tag, attaches the
 * binding to the root, then calls invalidateAll, which sets the single dirty bit and schedules a
 * rebind. executeBindings only takes and clears that bit, so after the first pass
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutShoppingListAlertBindingImpl extends LayoutShoppingListAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root, is absent because it
     * is located by its tag, which is why the array has 7 slots for 6 ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_shopping_list_alert, 1);
        sViewsWithIds.put(R.id.txt_shopping_list_alert, 2);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_shop_online, 3);
        sViewsWithIds.put(R.id.vertical_line_shop_online, 4);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_dont_show, 5);
        sViewsWithIds.put(R.id.ll_shopping_list_alert_ok, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers

    public LayoutShoppingListAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-slot array; the private constructor unpacks it
        // into the final fields before anything else runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, matching onFieldChange
        // returning false. Each cast must agree with the view class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root was found through its tag, so only its tag is cleared; setRootTag then
        // attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, the full-refresh bit, so assigning it instead of
                // OR-ing loses nothing.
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
        // This layout declares no variables, so every id falls through and the caller gets false.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // lost between the two steps. Clearing the flags is what makes hasPendingBindings
            // return false after a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

/*
 * Concrete binding for the footer. It locates the root, the three shortcut rows and the four text
 * views, and attaches the single onClick listener to the favourite, coupon and flyer rows.
 * setOnClick stores the listener, ORs bit 0x1, notifies property 5 and requests a rebind;
 * invalidateAll assigns the full-refresh bit 0x2. executeBindings swaps the flags for zero under
 * the lock and, when either bit is present, sets the same listener on all three rows. That
 * listener has to use the clicked View to tell which shortcut was chosen.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class LayoutShoppingListFooterBindingImpl extends LayoutShoppingListFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four text views are found by id, in slots 4 to 7. The root and the three rows
        // in slots 0 to 3 come from their tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_shopping_list_footer_all, 4);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_completed, 5);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_product_description, 6);
        sViewsWithIds.put(R.id.tv_shopping_list_footer_disclaimer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers

    public LayoutShoppingListFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments in the base constructor's order: coupon is slot 2, favourite slot
        // 1, flyer slot 3, and the disclaimer (slot 7) comes before the product description (slot
        // 6).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llShoppingListFooterFavorite.setTag(null);
        this.llShoppingListFooterCoupon.setTag(null);
        this.llShoppingListFooterFlyer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 too, which loses nothing because 0x2 alone
                // satisfies the 0x3 check.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the dirty bit, so a rebind that clears this bit always sees
        // the new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: the constructor leaves the flags at 0x2, which matches, so the first rebind
        // installs mOnClick, still null at that point. A later setOnClick(l) gives 0x1, which also
        // matches and puts l on all three rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llShoppingListFooterFavorite.setOnClickListener(onClick);
            this.llShoppingListFooterCoupon.setOnClickListener(onClick);
            this.llShoppingListFooterFlyer.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

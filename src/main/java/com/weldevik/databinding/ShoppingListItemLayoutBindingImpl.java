/*
 * Binds a shopping list row. The constructor maps 24 view slots from the inflated tree, passes
 * them to the base binding, and nests the included error layout binding at slot 10. The only
 * variable is the click listener: setOnClick stores it, and executeBindings hands it to eight
 * views. mDirtyFlags is the shared state. Setters and invalidateAll set its bits under the
 * object's lock, and executeBindings takes them and clears them. A change in the nested error
 * binding sets bit 0x1 through onFieldChange.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ShoppingListItemLayoutBindingImpl extends ShoppingListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots match the count passed to mapBindings. The error layout included inside the
        // view at index 9 is bound into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {R.layout.global_basic_error_layout});
        // Views found by plain id get slots 11 to 23, after the tagged views at 0 to 10. For
        // example, the swipe layout id resolves to slot 11, which the private constructor casts to
        // SwipeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(R.id.tv_shopping_list_item_name, 15);
        sViewsWithIds.put(R.id.tv_shopping_list_item_quantity, 16);
        sViewsWithIds.put(R.id.tv_shopping_list_item_old_price, 17);
        sViewsWithIds.put(R.id.tv_shopping_list_item_price, 18);
        sViewsWithIds.put(R.id.tv_shopping_list_item_category, 19);
        sViewsWithIds.put(R.id.ll_shopping_item_fuel, 20);
        sViewsWithIds.put(R.id.tv_shopping_list_item_fuel, 21);
        sViewsWithIds.put(R.id.fl_shopping_list_item_end_layout, 22);
        sViewsWithIds.put(R.id.rv_shopping_list_item, 23);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public ShoppingListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object array indexed by these slot
        // numbers. The private constructor casts each entry to its expected type, so a view of
        // another type at a slot fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the nested error binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.weldevik.ui.QuantityButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.weldevik.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.llShoppingListMain.setTag(null);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        this.cbShoppingListItem.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        // Links the error binding to this one, so rebinds it requests are scheduled through this
        // binding.
        setContainedBinding(this.errorShoppingListItem);
        // Stores this binding on the root view, so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which is tied to no variable but lies inside the 0x6 mask that
     * executeBindings tests. A full rebind therefore reapplies the current listener even if
     * setOnClick was never called. The nested error binding is invalidated before the rebind is
     * scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has unprocessed bits or the nested error binding still has
     * work. The nested check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorShoppingListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5, the same id that setOnClick notifies, is accepted. Any other id returns
     * false and changes nothing. A value for id 5 that is not an OnClickListener throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, then marks bit 0x2 under the lock before notifying id 5 and scheduling
     * a rebind. The views receive the new listener only when executeBindings runs.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Gives the nested error binding the same owner, so both observe lifecycle-aware data under
     * one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the nested error binding. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; specific field ids are
     * ignored. Bit 0x1 alone fails the 0x6 test in executeBindings, so the listeners are not
     * reassigned.
     */
    private boolean onChangeErrorShoppingListItem(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so bits set during the pass wait for the next
     * pass. Example: after setOnClick the snapshot is 0x2, 0x2 & 0x6 is nonzero, and all eight
     * views get the listener. After a change in the error binding alone the snapshot is 0x1, 0x1 &
     * 0x6 is 0, and only the nested binding is executed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x6L) != 0) {
            this.cbShoppingListItem.setOnClickListener(onClick);
            this.ivShoppingListItemAddToCart.setOnClickListener(onClick);
            this.ivShoppingListItemDetails.setOnClickListener(onClick);
            this.ivShoppingListItemFavorite.setOnClickListener(onClick);
            this.ivShoppingListItemMore.setOnClickListener(onClick);
            this.llShoppingItemText.setOnClickListener(onClick);
            this.tvShoppingListItemCouponLink.setOnClickListener(onClick);
            this.tvShoppingListItemDelete.setOnClickListener(onClick);
        }
        // Runs the nested error binding in the same pass, whichever bits were set.
        executeBindingsOn(errorShoppingListItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingListItem
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Binds the shopping-list-item bottom sheet layout by routing clicks from eight of its views to
 * one shared listener. Bits in mDirtyFlags record pending work: 0x1 marks a change in the included
 * error binding, 0x2 marks a new listener, and 0x4 marks a full invalidation. executeBindings
 * attaches the per-view callbacks only on a pass that sees 0x4, and always rebinds the included
 * layout. Each callback carries a source id, and _internalCallbackOnClick reads mOnClick at click
 * time. Because of that, changing the listener does not require the views to be rewired.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;

public class BottomSheetShoppingListItemLayoutBindingImpl extends BottomSheetShoppingListItemLayoutBinding implements OnClickListener.Listener {

    /**
     * Describes the included layouts. mapBindings uses it to create the child binding for
     * global_basic_error_layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots in total: indexes 0 to 9 are views that have bindings, 10 is the included
        // layout, and 11 to 27 are views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The view at index 9 (llShoppingListItemSuggestions) contains the include, and its
        // binding is stored at index 10, which the constructor casts to
        // GlobalBasicErrorLayoutBinding.
        sIncludes.setIncludes(9, 
            new String[] {"global_basic_error_layout"},
            new int[] {10},
            new int[] {R.layout.global_basic_error_layout});
        // Maps resource ids to slots 11 to 27, so mapBindings can find views that have an id but
        // no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_shopping_list_item, 11);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_start, 12);
        sViewsWithIds.put(R.id.qb_shopping_list_item, 13);
        sViewsWithIds.put(R.id.ll_shopping_list_item_action_end, 14);
        sViewsWithIds.put(R.id.rl_shopping_text_content_layout, 15);
        sViewsWithIds.put(R.id.tv_shopping_list_item_name, 16);
        sViewsWithIds.put(R.id.fl_shopping_list_item_end_layout, 17);
        sViewsWithIds.put(R.id.ll_shopping_item_price, 18);
        sViewsWithIds.put(R.id.tv_shopping_list_item_quantity, 19);
        sViewsWithIds.put(R.id.tv_shopping_list_item_old_price, 20);
        sViewsWithIds.put(R.id.tv_shopping_list_item_price, 21);
        sViewsWithIds.put(R.id.iv_penny_pincher, 22);
        sViewsWithIds.put(R.id.tv_shopping_list_item_category, 23);
        sViewsWithIds.put(R.id.tv_shopping_list_aisle, 24);
        sViewsWithIds.put(R.id.ll_shopping_item_fuel, 25);
        sViewsWithIds.put(R.id.tv_shopping_list_item_fuel, 26);
        sViewsWithIds.put(R.id.rv_shopping_list_item, 27);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Click callbacks created once in the constructor; the number after mCallback does not match
     * the source id each one carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Resolves all 28 slots of the inflated hierarchy in a single pass, then hands the resulting
     * array to the private constructor.
     */
    public BottomSheetShoppingListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included error binding is watched as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.weldevik.ui.QuantityButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.weldevik.ui.swipelayout.SwipeLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views are free
        // for other uses.
        this.cbShoppingListItem.setTag(null);
        // Registers the included binding as a child of this one, so the parent tracks its changes
        // and its binding is run from here.
        setContainedBinding(this.errorShoppingListItem);
        this.ivShoppingListItemAddToCart.setTag(null);
        this.ivShoppingListItemDetails.setTag(null);
        this.ivShoppingListItemFavorite.setTag(null);
        this.ivShoppingListItemMore.setTag(null);
        this.llShoppingItemText.setTag(null);
        this.llShoppingListItemSuggestions.setTag(null);
        this.llShoppingListMain.setTag(null);
        this.tvShoppingListItemCouponLink.setTag(null);
        this.tvShoppingListItemDelete.setTag(null);
        // Stores this binding on the root view, which lets bind(view) find it again later.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 8);
        // Source ids 1 to 8 pair each callback with one view: 1 add to cart, 2 favorite, 3 delete,
        // 4 checkbox, 5 text row, 6 details, 7 coupon link, 8 more.
        mCallback45 = new OnClickListener(this, 6);
        mCallback43 = new OnClickListener(this, 4);
        mCallback42 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 7);
        mCallback44 = new OnClickListener(this, 5);
        mCallback41 = new OnClickListener(this, 2);
        // Must run after the callbacks exist, because the resulting 0x4 pass hands them to the
        // views.
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4L before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value to 4L rather than OR-ing it drops pending 0x1 and 0x2 bits,
                // because the full pass covers them.
                mDirtyFlags = 4L;
        }
        // Invalidates the child binding as well, so the next pass rebinds the included layout too.
        errorShoppingListItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or the included binding still has work pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same property id that setOnClick passes to notifyPropertyChanged; any other
        // id is rejected by returning false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets bit 0x2 only. executeBindings does not rewire the views for this bit alone,
            // because each click reads mOnClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding, so that the child observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorShoppingListItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is watched; any other id reports that nothing
     * changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingListItem((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingListItem(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorShoppingListItem, int fieldId) {
        // Only fieldId 0 of the child marks this binding dirty, with bit 0x1. Example: if the
        // flags were 0 and the child reports fieldId 0, they become 1 and the method returns true.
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
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Only a full invalidation attaches the listeners. Example: flags of 6 (4|2) pass this
        // test, while a flags value of 2 alone skips it.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.cbShoppingListItem.setOnClickListener(mCallback43);
            this.ivShoppingListItemAddToCart.setOnClickListener(mCallback40);
            this.ivShoppingListItemDetails.setOnClickListener(mCallback45);
            this.ivShoppingListItemFavorite.setOnClickListener(mCallback41);
            this.ivShoppingListItemMore.setOnClickListener(mCallback47);
            this.llShoppingItemText.setOnClickListener(mCallback44);
            this.tvShoppingListItemCouponLink.setOnClickListener(mCallback46);
            this.tvShoppingListItemDelete.setOnClickListener(mCallback42);
        }
        // Runs for every pass, whatever bits are set, so that the included layout's own pending
        // bindings are carried out.
        executeBindingsOn(this.errorShoppingListItem);
    }
    /**
     * Receives the source id from whichever callback fired, plus the clicked view. The local copy
     * of mOnClick means a concurrent setOnClick(null) between the null check and the call cannot
     * trigger a NullPointerException.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        android.view.View.OnClickListener OnClick = mOnClick;
        // OnClick != null
        boolean OnClickJavaLangObjectNull = false;
        // OnClick != null
        OnClickJavaLangObjectNull = (OnClick) != (null);



        // Every id from 1 to 8 forwards to the same listener, so the listener has to tell the
        // views apart by the View argument. A null listener or an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

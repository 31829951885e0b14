/*
 * Implements the shopping-list binding. It maps the layout's views and six included bindings, and
 * holds three variables (a progress text, a loader switch and a click listener) that it pushes
 * into the includes on rebind. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings then snapshots those bits and updates only the
 * parts whose bits are set. The store header never gets the click listener directly: it gets
 * mCallback72, which forwards each click to whichever listener is current.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

/**
 * Implementing the callback listener lets mCallback72 route clicks back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentShoppingListBindingImpl extends FragmentShoppingListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places each include under a parent slot: the progress dialog under the root at slot 12,
        // filters under slot 1 at 7, the alert under slot 3 at 8, the footer under slot 4 at 11,
        // the error layout under slot 5 at 9, and the plus-ten layout under slot 6 at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {12},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"layout_shopping_list_filters"},
            new int[] {7},
            new int[] {R.layout.layout_shopping_list_filters});
        sIncludes.setIncludes(3, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {8},
            new int[] {R.layout.layout_shopping_list_alert});
        sIncludes.setIncludes(4, 
            new String[] {"layout_shopping_list_footer"},
            new int[] {11},
            new int[] {R.layout.layout_shopping_list_footer});
        sIncludes.setIncludes(5, 
            new String[] {"layout_shopping_list_error"},
            new int[] {9},
            new int[] {R.layout.layout_shopping_list_error});
        sIncludes.setIncludes(6, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {10},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        // Only the store text, the tab layout and the recycler view are found by id, at slots 13
        // to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 13);
        sViewsWithIds.put(R.id.tl_shopping_list, 14);
        sViewsWithIds.put(R.id.rv_shopping_list, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The progress-dialog include is not among the views passed to the parent constructor, so it
     * is held here. executeBindings hands it progressText and loaderOn.
     */
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    public FragmentShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 16 slots, one more than the highest slot index, 15, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching onFieldChange cases 0 to 4. The
        // progress-dialog include has no case there and is reached only through the cascading
        // calls.
        super(bindingComponent, root, 5
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[9]
            , (com.weldevik.databinding.LayoutShoppingListFiltersBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.weldevik.databinding.LayoutShoppingListFooterBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.weldevik.databinding.LayoutShoppingListAlertBinding) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        setContainedBinding(this.errorShoppingList);
        setContainedBinding(this.filterShoppingList);
        this.flShoppingList.setTag(null);
        setContainedBinding(this.footerShoppingList);
        this.frameShoppingListAlert.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Read from slot 12, as set in sIncludes, and registered as a child like the other
        // includes.
        this.mboundView01 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.plusTenContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);
        setRootTag(root);
        // listeners
        mCallback72 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Called last so the listener already exists for the first rebind; the resulting 0x100
        // flag also makes executeBindings attach it to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 (flag 8) selects every branch in executeBindings, because each mask there
                // includes it; for example 0x100 & 0x120 is nonzero.
                mDirtyFlags = 0x100L;
        }
        filterShoppingList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        plusTenContainer.invalidateAll();
        footerShoppingList.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the includes are then asked in turn, and the
        // first with pending work ends the check.
        if (filterShoppingList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (plusTenContainer.hasPendingBindings()) {
            return true;
        }
        if (footerShoppingList.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 7, 3 and 5 are the ones the matching setters below pass to
        // notifyPropertyChanged. An unknown id changes nothing and returns false, and a value of
        // the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // The value is in place before the bit is set and the rebind requested, so the pass that
        // follows reads the new value.
        this.mProgressText = ProgressText;
        synchronized(this) {
            // 0x20 marks only the progress text, so the next pass skips loaderOn and onClick
            // unless their bits are also set.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x80 sends the new listener to the error, filter and footer includes. The header
            // keeps mCallback72, which reads mOnClick at click time anyway.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterShoppingList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        plusTenContainer.setLifecycleOwner(lifecycleOwner);
        footerShoppingList.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 name the five observed includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorShoppingList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeShoppingListAlertContainer((com.weldevik.databinding.LayoutShoppingListAlertBinding) object, fieldId);
            case 2 :
                return onChangePlusTenContainer((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 3 :
                return onChangeFilterShoppingList((com.weldevik.databinding.LayoutShoppingListFiltersBinding) object, fieldId);
            case 4 :
                return onChangeFooterShoppingList((com.weldevik.databinding.LayoutShoppingListFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorShoppingList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        // Only a change to all fields of the include sets its bit and returns true; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListAlertContainer(com.weldevik.databinding.LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusTenContainer(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding PlusTenContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterShoppingList(com.weldevik.databinding.LayoutShoppingListFiltersBinding FilterShoppingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterShoppingList(com.weldevik.databinding.LayoutShoppingListFooterBinding FooterShoppingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so every include in this pass sees the same value
        // even if a setter runs meanwhile.
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x120 is the progressText bit 0x20 plus the full-rebind bit 0x100. After only
        // setLoaderOn the flags are 0x40: 0x40 & 0x120 is 0, so this branch is skipped, while 0x40
        // & 0x140 is 0x40, so the loader branch runs.
        if ((dirtyFlags & 0x120L) != 0) {
            mboundView01.setProgressText(progressText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            mboundView01.setLoaderOn(loaderOn);
        }
        // One listener reaches three includes; the alert and plus-ten includes do not receive it.
        if ((dirtyFlags & 0x180L) != 0) {
            errorShoppingList.setOnClick(onClick);
            filterShoppingList.setOnClick(onClick);
            footerShoppingList.setOnClick(onClick);
        }
        // Runs only on a full rebind because mCallback72 never changes, so replacing onClick later
        // needs no new listener on the header.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rlShoppingListStoreHeader.setOnClickListener(mCallback72);
        }
        // Pending bindings in every include run after the values above are pushed, so they bind
        // with the new values in this same pass.
        executeBindingsOn(filterShoppingList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(plusTenContainer);
        executeBindingsOn(footerShoppingList);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // sourceId is not examined because mCallback72, created with id 1, is the only callback. A
        // click that arrives before any listener is set does nothing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorShoppingList
        flag 1 (0x2L): shoppingListAlertContainer
        flag 2 (0x4L): plusTenContainer
        flag 3 (0x8L): filterShoppingList
        flag 4 (0x10L): footerShoppingList
        flag 5 (0x20L): progressText
        flag 6 (0x40L): loaderOn
        flag 7 (0x80L): onClick
        flag 8 (0x100L): null
    flag mapping end*/
}

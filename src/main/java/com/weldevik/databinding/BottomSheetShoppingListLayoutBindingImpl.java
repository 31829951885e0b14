/*
 * Binds the bottom-sheet shopping-list layout to three variables: a progress text, a loader flag
 * and a click listener. A 32-slot view array filled by mapBindings supplies every view and
 * included binding to the superclass constructor. Nine included bindings are registered as
 * children, so invalidation, pending-work checks, lifecycle owner and execution all pass down to
 * them. Each setter sets its own bit in a shared dirty mask under the object lock. executeBindings
 * takes and clears that mask, then pushes only the changed values into the children. Seven click
 * callbacks, told apart by id, all forward to the one supplied listener.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

/**
 * Implementing the generated Listener lets each callback object built in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class BottomSheetShoppingListLayoutBindingImpl extends BottomSheetShoppingListLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included where: each setIncludes call names the array slot of
     * the parent view, the layout names, the slots the resulting bindings fill, and their layout
     * resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the size of the bindings array (slots 0 to 31), and it must match the count passed
        // to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The root view in slot 0 hosts the header include, whose binding lands in slot 20 and
        // becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {20},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        // The RelativeLayout in slot 1 hosts two includes, in slots 18 and 19.
        sIncludes.setIncludes(1, 
            new String[] {"v_four_shopping_list_footer", "global_progress_dialog"},
            new int[] {18, 19},
            new int[] {com.weldevik.R.layout.v_four_shopping_list_footer,
                com.weldevik.R.layout.global_progress_dialog});
        // Slot 9 hosts four includes, filling slots 12 to 15; the same recycler layout is included
        // twice, giving two separate bindings of one type.
        sIncludes.setIncludes(9, 
            new String[] {"recycle_view_vertical_layout", "recycle_view_vertical_layout", "layout_shopping_list_error", "shopping_list_error_layout"},
            new int[] {12, 13, 14, 15},
            new int[] {com.weldevik.R.layout.recycle_view_vertical_layout, com.weldevik.R.layout.recycle_view_vertical_layout,
                com.weldevik.R.layout.layout_shopping_list_error, com.weldevik.R.layout.shopping_list_error_layout});
        // Slots 10 and 11 each host one include, at slots 16 and 17 respectively.
        sIncludes.setIncludes(10, 
            new String[] {"layout_shopping_list_alert"},
            new int[] {16},
            new int[] {com.weldevik.R.layout.layout_shopping_list_alert});
        sIncludes.setIncludes(11, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {17},
            new int[] {com.weldevik.R.layout.layout_plus_ten_per_checkout});
        // Maps view ids to array slots for views that have no binding expression, so mapBindings
        // can still place them; they use slots 21 to 31, after all views and includes that carry
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 21);
        sViewsWithIds.put(R.id.llc_main_container_list, 22);
        sViewsWithIds.put(R.id.ll_top_header, 23);
        sViewsWithIds.put(R.id.iv_title, 24);
        sViewsWithIds.put(R.id.iv_my_list_close, 25);
        sViewsWithIds.put(R.id.tv_total_items, 26);
        sViewsWithIds.put(R.id.iv_list_menu, 27);
        sViewsWithIds.put(R.id.rl_main_list_search, 28);
        sViewsWithIds.put(R.id.sv_main_search_view_list, 29);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 30);
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 31);
    }
    // views
    @Nullable
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    /**
     * The slot-1 RelativeLayout is kept only here, not in the superclass, because it is needed
     * solely to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Seven listener objects are built once in the constructor and never replaced, so the views
     * keep the same instances for the binding's whole life.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated tree and places each view or included binding into the slot
     * given by sIncludes, sViewsWithIds or its layout tag, before the private constructor reads
     * those slots.
     */
    public BottomSheetShoppingListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BottomSheetShoppingListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observed fields, matching ids 0 to 7 in onFieldChange; the
        // casts fail with ClassCastException if the inflated layout does not match these slot
        // types.
        super(bindingComponent, root, 8
            , (com.weldevik.databinding.ShoppingListErrorLayoutBinding) bindings[15]
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.ProgressBar) bindings[30]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[17]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[19]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[13]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.weldevik.databinding.LayoutShoppingListAlertBinding) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.weldevik.databinding.VFourShoppingListFooterBinding) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Registers the included binding as a child of this one, so a rebind it requests is driven
        // by this binding's pass.
        setContainedBinding(this.emptyList);
        setContainedBinding(this.errorShoppingList);
        // Clears the tag the layout put on the view to mark it for binding, once mapBindings has
        // used it to find the view.
        this.frameShoppingListAlert.setTag(null);
        this.frameTopContainerList.setTag(null);
        this.ivMainListScan.setTag(null);
        this.ivSaveListRightArrow.setTag(null);
        this.ivSortOption.setTag(null);
        this.llListMenu.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[20];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.plusTenPerContainer);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewSearchContainer);
        setContainedBinding(this.recycleViewVerticalContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        this.rlSubContainer.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);
        this.tvBtnClippedCoupon.setTag(null);
        this.tvBtnList.setTag(null);
        setContainedBinding(this.vFourFooterContainer);
        // Stores this binding on the root view, so the library can later look it up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.weldevik.generated.callback.OnClickListener(this, 7);
        mCallback37 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback36 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Runs last, after the callbacks are created, because the first executeBindings attaches
        // those callbacks and would otherwise attach nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x800 is bit 11, which appears in all four masks tested in executeBindings, so the next
        // pass runs every branch; plain assignment is used instead of OR because a full pass
        // already covers every other bit.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Each child is invalidated as well, so the next pass fully rebinds the included layouts
        // too.
        recycleViewVerticalContainer.invalidateAll();
        recycleViewSearchContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        emptyList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        plusTenPerContainer.invalidateAll();
        vFourFooterContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own mask is non-zero or any of the nine children
     * has any; it returns at the first true it finds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recycleViewVerticalContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewSearchContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (plusTenPerContainer.hasPendingBindings()) {
            return true;
        }
        if (vFourFooterContainer.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false, so the caller learns the variable does not belong to this layout.
     * A value of the wrong type throws ClassCastException in the cast. For example, setVariable(3,
     * Boolean.TRUE) routes to setLoaderOn.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setProgressText((String) variable);
        }
        else if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind. This one uses bit 0x100 and id
     * 7.
     */
    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x200 and property id 3; a null value is stored and passed on as is.
     */
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x400 and property id 5; the listener stored here is read at click time by the
     * callbacks, so swapping it takes effect on the next click.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all nine children, so observable data inside the included layouts
     * follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewSearchContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        emptyList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        plusTenPerContainer.setLifecycleOwner(lifecycleOwner);
        vFourFooterContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 7 stand for the eight observed includes; mboundView0 is not among them.
     * Any other id returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVFourFooterContainer((com.weldevik.databinding.VFourShoppingListFooterBinding) object, fieldId);
            case 1 :
                return onChangeEmptyList((com.weldevik.databinding.ShoppingListErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeShoppingListAlertContainer((com.weldevik.databinding.LayoutShoppingListAlertBinding) object, fieldId);
            case 3 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 4 :
                return onChangeRecycleViewSearchContainer((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 5 :
                return onChangeErrorShoppingList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 6 :
                return onChangeRecycleViewVerticalContainer((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 7 :
                return onChangePlusTenPerContainer((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the footer dirty (bit 0x1) and returns true to ask
     * for a rebind. executeBindings tests none of bits 0x1 to 0x80, so they only keep
     * hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeVFourFooterContainer(com.weldevik.databinding.VFourShoppingListFooterBinding VFourFooterContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x2.
     */
    private boolean onChangeEmptyList(com.weldevik.databinding.ShoppingListErrorLayoutBinding EmptyList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x4.
     */
    private boolean onChangeShoppingListAlertContainer(com.weldevik.databinding.LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x8.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x10.
     */
    private boolean onChangeRecycleViewSearchContainer(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewSearchContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x20.
     */
    private boolean onChangeErrorShoppingList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x40.
     */
    private boolean onChangeRecycleViewVerticalContainer(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, bit 0x80.
     */
    private boolean onChangePlusTenPerContainer(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding PlusTenPerContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter running at the same moment
        // sets its bit in the fresh mask and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // Only a full invalidation sets 0x800, so the fixed callbacks are attached on the first
        // pass and after each invalidateAll, and not on each variable change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivMainListScan.setOnClickListener(mCallback37);
            this.ivSaveListRightArrow.setOnClickListener(mCallback33);
            this.ivSortOption.setOnClickListener(mCallback38);
            this.llListMenu.setOnClickListener(mCallback36);
            this.rlShoppingListStoreHeader.setOnClickListener(mCallback39);
            this.tvBtnClippedCoupon.setOnClickListener(mCallback35);
            this.tvBtnList.setOnClickListener(mCallback34);
        }
        // 0xa00 is the full-pass bit 0x800 plus loaderOn's 0x200. For example, after only
        // setLoaderOn, the mask is 0x200: 0x200 & 0xa00 is non-zero, while & 0x900 and & 0xc00
        // give 0, so only this branch runs.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // 0x900 is the full-pass bit plus progressText's 0x100.
        if ((dirtyFlags & 0x900L) != 0) {

            this.progressBarContainer.setProgressText(progressText);
        }
        // 0xc00 is the full-pass bit plus onClick's 0x400; the same listener goes to all three
        // includes.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.emptyList.setOnClick(onClick);
            this.errorShoppingList.setOnClick(onClick);
            this.vFourFooterContainer.setOnClick(onClick);
        }
        // Runs each child's pending work inside this pass, after the values above were pushed in,
        // so the children reflect them in the same frame.
        executeBindingsOn(recycleViewVerticalContainer);
        executeBindingsOn(recycleViewSearchContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(emptyList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(plusTenPerContainer);
        executeBindingsOn(vFourFooterContainer);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback object that received the click. Each case reads
        // mOnClick once into a local before checking it, so a concurrent change cannot make the
        // null check and the call see different values. A click with no listener set is ignored,
        // and the listener can tell the views apart by the View argument.
        switch(sourceId) {
            // Id 1 is mCallback33, set on ivSaveListRightArrow.
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is mCallback34, set on tvBtnList.
            case 2: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 is mCallback35, set on tvBtnClippedCoupon.
            case 3: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 is mCallback36, set on llListMenu.
            case 4: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 is mCallback37, set on ivMainListScan.
            case 5: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 is mCallback38, set on ivSortOption.
            case 6: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 is mCallback39, set on rlShoppingListStoreHeader.
            case 7: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vFourFooterContainer
        flag 1 (0x2L): emptyList
        flag 2 (0x4L): shoppingListAlertContainer
        flag 3 (0x8L): progressBarContainer
        flag 4 (0x10L): recycleViewSearchContainer
        flag 5 (0x20L): errorShoppingList
        flag 6 (0x40L): recycleViewVerticalContainer
        flag 7 (0x80L): plusTenPerContainer
        flag 8 (0x100L): progressText
        flag 9 (0x200L): loaderOn
        flag 10 (0x400L): onClick
        flag 11 (0x800L): null
    flag mapping end*/
}

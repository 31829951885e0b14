/*
 * Binds the navigation header layout. A view-mapping pass fills an 11-slot array with the header's
 * views. Four of those views (rlMainNavInboxMenu, ivMainNavShoppingListMenu,
 * ivNewNavigationHeaderScan, tvNewNavigationLoyaltyLink) get click adapters, and every adapter
 * forwards to the one listener set through setOnClick. mDirtyFlags holds two bits: invalidateAll
 * sets 0x2, which makes executeBindings attach the adapters, and setOnClick sets 0x1. Each adapter
 * reads mOnClick only when a tap arrives, so replacing the listener needs no re-attachment, and a
 * null listener turns taps into no-ops.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class NewLayoutNavigationHeaderBindingImpl extends NewLayoutNavigationHeaderBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives fixed slots 5 to 10 of the bindings array to views found by id. Slots 0 to 4 are not
     * in this table; slot 0 is the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header_menu_action, 5);
        sViewsWithIds.put(R.id.iv_main_inbox_temp_menu, 6);
        sViewsWithIds.put(R.id.tv_main_inbox_temp_menu, 7);
        sViewsWithIds.put(R.id.tv_navigation_header_store, 8);
        sViewsWithIds.put(R.id.tv_new_navigation_search, 9);
        sViewsWithIds.put(R.id.ll_navigation_loyalty, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each of the four adapters is built with this binding as listener and an id from 1 to 4,
     * which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public NewLayoutNavigationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the parent constructor declares its
     * parameters. Changing an index here must agree with the id table and that parameter list. The
     * 0 means no observable fields are tracked.
     */
    private NewLayoutNavigationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags on the root and the four clickable views. setRootTag then records this
        // binding on the root view.
        this.ivMainNavShoppingListMenu.setTag(null);
        this.ivNewNavigationHeaderScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMainNavInboxMenu.setTag(null);
        this.tvNewNavigationLoyaltyLink.setTag(null);
        setRootTag(root);
        // The ids pair with views in executeBindings: 1 rlMainNavInboxMenu, 2
        // ivMainNavShoppingListMenu, 3 ivNewNavigationHeaderScan, 4 tvNewNavigationLoyaltyLink.
        mCallback65 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before marking bit 0x1, then notifies property 5 and schedules a rebind.
     * Passing null makes every tap a no-op.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setOnClick that races with this pass
        // therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnClick = this.mOnClick;

        // Adapters are attached only when bit 0x2 is set, that is on the first pass or after
        // invalidateAll. A pass caused by setOnClick alone (flags 0x1) attaches nothing, yet a tap
        // still reaches the new listener because the adapter reads mOnClick at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivMainNavShoppingListMenu.setOnClickListener(mCallback64);
            this.ivNewNavigationHeaderScan.setOnClickListener(mCallback65);
            this.rlMainNavInboxMenu.setOnClickListener(mCallback63);
            this.tvNewNavigationLoyaltyLink.setOnClickListener(mCallback66);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (mOnClick) != (null);
                if (OnClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (mOnClick) != (null);
                if (OnClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (mOnClick) != (null);
                if (OnClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener mOnClick = this.mOnClick;
                boolean OnClickJavaLangObjectNull = false;



                OnClickJavaLangObjectNull = (mOnClick) != (null);
                if (OnClickJavaLangObjectNull) {

                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. It is
     * read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

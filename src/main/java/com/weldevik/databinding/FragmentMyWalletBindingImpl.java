/*
 * Binds the wallet screen by mapping its inflated tree into ten slots: the root LinearLayout at 0,
 * two container LinearLayouts at 1 and 2, six included child bindings at 3 to 8, and the tab bar
 * at 9. It has no values of its own to bind, so invalidation, pending checks, the lifecycle owner
 * and the binding pass are forwarded to the six children in one fixed order. mDirtyFlags is read
 * and written only while synchronized on this. It gives one bit to each child, in onFieldChange
 * order, plus bit 6 for a full refresh.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the my wallet screen: balance header and sub header, the wallet and balance lists, and the redeem barcode view.
 */
public class FragmentMyWalletBindingImpl extends FragmentMyWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 and 2 the two containers, 3 to 8 the includes, 9 the tab bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The five includes at slots 3 to 7 sit inside the container at slot 1. Layout names,
        // slots and resource ids are paired by position, so the two recycle_view_vertical_layout
        // entries go to slots 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_wallet_balance_header", "layout_wallet_balance_sub_header", "recycle_view_vertical_layout", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.layout_wallet_balance_header, R.layout.layout_wallet_balance_sub_header, R.layout.recycle_view_vertical_layout, R.layout.recycle_view_vertical_layout, R.layout.global_basic_error_layout});
        // The redeem barcode include, slot 8, sits inside the other container at slot 2.
        sIncludes.setIncludes(2, 
            new String[] {"layout_wallet_redeem_barcode_view"},
            new int[] {8},
            new int[] {R.layout.layout_wallet_redeem_barcode_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab bar is found by its view id and placed in slot 9, since it is neither the root,
        // a container nor an include.
        sViewsWithIds.put(R.id.global_tabs, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 must match the slot total declared in the static block, or the indexed casts in the
        // next constructor would not line up with the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields, one per child binding, matching the six onFieldChange cases.
        // Arguments follow the superclass parameter order, not slot order. For example, the wallet
        // list is slot 5 and the balances list is slot 6, yet the constructor takes balances (6)
        // before wallet (5).
        super(bindingComponent, root, 6
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.weldevik.databinding.LayoutWalletBalanceHeaderBinding) bindings[3]
            , (com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding) bindings[4]
            , (com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[6]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            );
        // This order matches the localFieldId and flag-bit order used in onFieldChange: header 0,
        // sub header 1, wallet list 2, balances list 3, error 4, barcode 5.
        setContainedBinding(this.layoutWalletBalanceHeaderInclude);
        setContainedBinding(this.layoutWalletBalanceSubHeaderInclude);
        setContainedBinding(this.recycleViewVerticalLayoutWallet);
        setContainedBinding(this.recycleViewVerticalLayoutBalances);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.layoutWalletRedeemBarcodeViewInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both containers also carried mapBindings markers, so their tags are cleared too.
        this.llMainBarcodeLayout.setTag(null);
        this.llMainWalletLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone marks a full refresh. The six child bits are dropped here because
                // each child is invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        layoutWalletBalanceHeaderInclude.invalidateAll();
        layoutWalletBalanceSubHeaderInclude.invalidateAll();
        recycleViewVerticalLayoutWallet.invalidateAll();
        recycleViewVerticalLayoutBalances.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        layoutWalletRedeemBarcodeViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in registration order, and the first one with pending work
        // short-circuits to true.
        if (layoutWalletBalanceHeaderInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletBalanceSubHeaderInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutWallet.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutBalances.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletRedeemBarcodeViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutWalletBalanceHeaderInclude.setLifecycleOwner(lifecycleOwner);
        layoutWalletBalanceSubHeaderInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutWallet.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutBalances.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        layoutWalletRedeemBarcodeViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the child type registered at that id. Cases 2 and 3 both cast to
        // RecycleViewVerticalLayoutBinding but set different bits: 0x4 for the wallet list and 0x8
        // for the balances list.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWalletBalanceHeaderInclude((com.weldevik.databinding.LayoutWalletBalanceHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutWalletBalanceSubHeaderInclude((com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding) object, fieldId);
            case 2 :
                return onChangeRecycleViewVerticalLayoutWallet((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3 :
                return onChangeRecycleViewVerticalLayoutBalances((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 5 :
                return onChangeLayoutWalletRedeemBarcodeViewInclude((com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWalletBalanceHeaderInclude(com.weldevik.databinding.LayoutWalletBalanceHeaderBinding LayoutWalletBalanceHeaderInclude, int fieldId) {
        // Only fieldId 0 sets this child's bit, 0x1; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWalletBalanceSubHeaderInclude(com.weldevik.databinding.LayoutWalletBalanceSubHeaderBinding LayoutWalletBalanceSubHeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutWallet(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutWallet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutBalances(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutBalances, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWalletRedeemBarcodeViewInclude(com.weldevik.databinding.LayoutWalletRedeemBarcodeViewBinding LayoutWalletRedeemBarcodeViewInclude, int fieldId) {
        // 0x20 is the last child bit, for the barcode include. Together the six child bits make
        // 0x3F, just below the refresh bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset use the same lock as the onFieldChange handlers, so no bit
            // set between the read and the clear is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children bind in the same fixed order used everywhere else in this class.
        executeBindingsOn(layoutWalletBalanceHeaderInclude);
        executeBindingsOn(layoutWalletBalanceSubHeaderInclude);
        executeBindingsOn(recycleViewVerticalLayoutWallet);
        executeBindingsOn(recycleViewVerticalLayoutBalances);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(layoutWalletRedeemBarcodeViewInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWalletBalanceHeaderInclude
        flag 1 (0x2L): layoutWalletBalanceSubHeaderInclude
        flag 2 (0x4L): recycleViewVerticalLayoutWallet
        flag 3 (0x8L): recycleViewVerticalLayoutBalances
        flag 4 (0x10L): globalBasicErrorLayoutInclude
        flag 5 (0x20L): layoutWalletRedeemBarcodeViewInclude
        flag 6 (0x40L): null
    flag mapping end*/
}

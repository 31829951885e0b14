/*
 * Fills the redeem points binding from its inflated layout and applies its two variables. The
 * loader flag goes to an included progress dialog, and one click listener goes to three
 * containers. Setters store a value, set a dirty bit and request a rebind. executeBindings later
 * reads the bits under the lock, applies only the parts whose bits are set, and then runs the
 * include's own pass. Bits 0x1, 0x2, 0x4 and 0x8 mark, in that order, a change in the include,
 * loaderOn, onClick and a full invalidation.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the redeem points screen: balance, details link, description, reward tabs and the redeem button.
 */
public class FragmentRedeemPointsRewardsBindingImpl extends FragmentRedeemPointsRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in the root, slot 0, and its binding lands in slot 4. Slots 1 to 3 are
        // the tagged containers that receive the click listener.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_points_balance_value, 5);
        sViewsWithIds.put(R.id.tv_points_bal_expiry_date, 6);
        sViewsWithIds.put(R.id.tv_points_description, 7);
        sViewsWithIds.put(R.id.rewards_item_web_container, 8);
        sViewsWithIds.put(R.id.vp_tab_card_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView4;

    public FragmentRedeemPointsRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemPointsRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the included progress dialog binding, which is id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // These three containers carry binding expressions, so their layout tags are cleared once
        // they are in place.
        this.llBtnPointsBalanceRedeem.setTag(null);
        this.llPointsBalDetails.setTag(null);
        this.llSubMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x8 rather than ORing it in. Both masks in executeBindings
                // include 0x8, so one pass reapplies loaderOn and onClick.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 are the same ids the setters notify with. A value of the wrong type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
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

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 3 changed, before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView4((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView4(com.weldevik.databinding.GlobalProgressDialogBinding MboundView4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither mask. A change in the include therefore only triggers
                    // the include's own pass through executeBindingsOn, and does not reapply
                    // loaderOn or onClick.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xa is 0x2 for loaderOn plus 0x8 for a full refresh. For example, after setOnClick alone
        // the flags are 0x4, and 0x4 & 0xa is 0, so the dialog is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setLoaderOn(loaderOn);
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0xc is 0x4 for onClick plus 0x8. The same listener, possibly null, goes to all three
        // containers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llPointsBalDetails.setOnClickListener(onClick);
            this.llBtnPointsBalanceRedeem.setOnClickListener(onClick);
            this.llSubMainContainer.setOnClickListener(onClick);
        }
        // Runs after setLoaderOn, so the include applies the new value in this same pass.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView4
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the product details layout. The constructor walks the inflated view tree once through
 * mapBindings, using sIncludes and sViewsWithIds to place each view and included binding in a
 * 37-slot array, then hands those slots to the superclass fields. The only variable, loaderOn, is
 * forwarded to the progress dialog include during executeBindings. Setters and child-change
 * callbacks mark bits in mDirtyFlags under the object lock, and requestRebind schedules a pass.
 * executeBindings snapshots and clears those bits before acting, then flushes all four included
 * bindings in the same pass.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.weldevik.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProductDetailsFragmentLayoutBindingImpl extends ProductDetailsFragmentLayoutBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which container view.
     * setIncludes(viewIndex, names, slots, layoutIds) says that the view in slot viewIndex hosts
     * that include and that its binding goes in the given slot. For example, the view in slot 1
     * hosts global_progress_dialog, whose binding lands in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 8 to 36 for views that have an id, so mapBindings can place
     * them in the array. Slots 0 to 7 hold the four container views and the four includes set up
     * in sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {7},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {6},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"layout_product_score_live_well"},
            new int[] {4},
            new int[] {R.layout.layout_product_score_live_well});
        sIncludes.setIncludes(3, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {5},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_details_dialog_close, 8);
        sViewsWithIds.put(R.id.product_details_dialog_title, 9);
        sViewsWithIds.put(R.id.ll_fint_it_box, 10);
        sViewsWithIds.put(R.id.product_details_dialog_find_it, 11);
        sViewsWithIds.put(R.id.product_details_dialog_aisle, 12);
        sViewsWithIds.put(R.id.product_details_dialog_coupon_indicator, 13);
        sViewsWithIds.put(R.id.product_details_dialog_coupon_icon, 14);
        sViewsWithIds.put(R.id.product_details_dialog_coupon_link, 15);
        sViewsWithIds.put(R.id.product_details_dialog_fragment_buttons_layout, 16);
        sViewsWithIds.put(R.id.product_details_dialog_share_button, 17);
        sViewsWithIds.put(R.id.product_details_dialog_fav_button, 18);
        sViewsWithIds.put(R.id.ll_product_details_dialog_fuel, 19);
        sViewsWithIds.put(R.id.product_details_dialog_fuel_reward_icon, 20);
        sViewsWithIds.put(R.id.product_details_dialog_fuel_reward, 21);
        sViewsWithIds.put(R.id.product_details_dialog_image, 22);
        sViewsWithIds.put(R.id.product_details_dialog_title_one, 23);
        sViewsWithIds.put(R.id.ll_price_label, 24);
        sViewsWithIds.put(R.id.product_details_dialog_old_price_label, 25);
        sViewsWithIds.put(R.id.product_details_dialog_price_label, 26);
        sViewsWithIds.put(R.id.product_details_dialog_fragment_action_layout, 27);
        sViewsWithIds.put(R.id.product_details_dialog_quantity_button, 28);
        sViewsWithIds.put(R.id.product_details_dialog_add_button, 29);
        sViewsWithIds.put(R.id.product_details_rule_text, 30);
        sViewsWithIds.put(R.id.product_details_dialog_date, 31);
        sViewsWithIds.put(R.id.product_details_dialog_title_three, 32);
        sViewsWithIds.put(R.id.product_details_dialog_description, 33);
        sViewsWithIds.put(R.id.product_details_dialog_tab_layout, 34);
        sViewsWithIds.put(R.id.product_details_dialog_container, 35);
        sViewsWithIds.put(R.id.tv_product_details_fragment_list_text, 36);
    }
    // views
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    /**
     * Container in slot 1 that hosts the progress dialog include. mboundView0 above is not a view
     * but the header include binding taken from slot 7.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Container in slot 2 that hosts the live well score include.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10, so a
     * fresh binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ProductDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 37 slots from root using the two static tables, and the private
        // constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observed local fields: ids 0, 1 and 2 are the progress,
     * live well and plus-ten includes that onFieldChange dispatches on. The header include in slot
     * 7 gets no local field id.
     */
    private ProductDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[5]
            , (com.weldevik.databinding.LayoutProductScoreLiveWellBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.weldevik.ui.QuantityButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            );
        // setContainedBinding makes this binding the parent of each include, so an include's
        // rebind requests are forwarded here and run inside this binding's pass.
        setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
        setContainedBinding(this.liveWellScore);
        // Clears the tags that mapBindings used to find these views, so they carry no tag
        // afterwards.
        this.llPlusTenCheckout.setTag(null);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.productDetailsDialogMain.setTag(null);
        setContainedBinding(this.progressBarContainer);
        // Stores this binding on the root view, so looking up the binding from that view returns
        // this instance.
        setRootTag(root);
        // Sets the full-refresh bit, invalidates the includes and requests a rebind, so the first
        // pass pushes loaderOn into the progress include even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        liveWellScore.invalidateAll();
        layoutPlusTenPerCheckoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveWellScore.hasPendingBindings()) {
            return true;
        }
        if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveWellScore.setLifecycleOwner(lifecycleOwner);
        layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeLiveWellScore((com.weldevik.databinding.LayoutProductScoreLiveWellBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the include as a whole changed. Only then is bit 0x1 set and true returned,
     * so a rebind follows; other field ids are ignored.
     */
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the progress include, but it marks bit 0x2.
     */
    private boolean onChangeLiveWellScore(com.weldevik.databinding.LayoutProductScoreLiveWellBinding LiveWellScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking bit 0x4.
     */
    private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // 0x18 covers loaderOn (0x8) and full refresh (0x10). After setLoaderOn(true) the snapshot
        // is 0x8, and 0x8 & 0x18 = 0x8, so the value is pushed. After only a live well change the
        // snapshot is 0x2, and 0x2 & 0x18 = 0, so the progress include is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Each include then runs its own pending bindings, whether or not anything changed here,
        // so nested views update in this same pass.
        executeBindingsOn(liveWellScore);
        executeBindingsOn(layoutPlusTenPerCheckoutInclude);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): liveWellScore
        flag 2 (0x4L): layoutPlusTenPerCheckoutInclude
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}

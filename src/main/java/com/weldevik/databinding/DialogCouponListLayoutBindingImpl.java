/*
 * Maps the coupon list dialog into sixteen slots, attaches three included layouts and binds two
 * variables. A Boolean loader flag is forwarded to the progress include, and one click listener is
 * set on couponListDialogClose and ivTabCardListFab. Each setter stores its value, sets a dirty
 * bit under the lock, notifies observers and requests a rebind. executeBindings takes a snapshot
 * of the bits, updates only the views whose masks match, and then executes every include. The
 * includes are also invalidated, checked for pending work and given the lifecycle owner along with
 * this binding.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binds the coupon list dialog: the loader flag goes to the progress include and the click listener to the close and filter buttons.
 */
public class DialogCouponListLayoutBindingImpl extends DialogCouponListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three includes sit directly in the root, slot 0, and their bindings fill slots 6, 7
        // and 8 in the listed order.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"web_view_card_layout", "global_basic_error_layout", "global_progress_dialog"},
            new int[] {6, 7, 8},
            new int[] {R.layout.web_view_card_layout, R.layout.global_basic_error_layout, R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 15 are views found only by id; slots 1 to 5 are found through their binding
        // tags.
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.coupon_list_view_search_view, 10);
        sViewsWithIds.put(R.id.tl_tab_card_list, 11);
        sViewsWithIds.put(R.id.tl_tab_card_sort, 12);
        sViewsWithIds.put(R.id.sp_specials_category, 13);
        sViewsWithIds.put(R.id.ll_category_tile, 14);
        sViewsWithIds.put(R.id.vp_tab_card_list, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogCouponListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCouponListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, numbered 0, 1 and 2 to match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.ui.WeldevikSearchView) bindings[10]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[8]
            , (android.widget.Spinner) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Each include gets this binding as its container, so its rebind requests run from this
        // binding's executeBindings.
        setContainedBinding(this.bannerContainer);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.progressBarContainer);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The views found by tag have their tags cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.couponListDialogClose.setTag(null);
        this.couponListViewHeader.setTag(null);
        this.hsvCategoryContainer.setTag(null);
        this.ivTabCardListFab.setTag(null);
        this.llTabsContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no variable, but both masks in executeBindings include it, so a
                // full invalidate rebinds both the loader flag and the listener.
                mDirtyFlags = 0x20L;
        }
        // Includes are invalidated explicitly, because executeBindings only executes them.
        bannerContainer.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding report pending too, checked in slot
        // order.
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 are the only variables accepted; any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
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

    /**
     * Null is accepted, stored, and forwarded unchanged to the progress include on the next pass.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Flag 0x8 selects only the loader branch of executeBindings; the click listeners are
            // not touched.
            mDirtyFlags |= 0x8L;
        }
        // Uses the id that setVariable maps to this setter, so observers of this binding hear of
        // the change.
        notifyPropertyChanged(3);
        // This only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Flag 0x10 selects only the listener branch of executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include receives the same owner as this binding.
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0, 1 and 2 follow the include order in the constructor; any other id
                // returns false.
                return onChangeBannerContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerContainer(com.weldevik.databinding.WebViewCardLayoutBinding BannerContainer, int fieldId) {
        // fieldId 0 is a change to the whole include; its flag, 0x1, is in neither mask below, so
        // it triggers a pass but updates no view here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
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
            // A setter that runs during this pass sets fresh bits and schedules another pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // The mask is loaderOn (0x8) or invalidate-all (0x20). After setLoaderOn the flags are
        // 0x8, so this branch runs. After setOnClick alone they are 0x10, and 0x10 & 0x28 is 0, so
        // the include keeps its value.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // The mask is onClick (0x10) or invalidate-all (0x20). Both views receive the same
        // listener, which may be null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.couponListDialogClose.setOnClickListener(onClick);
            this.ivTabCardListFab.setOnClickListener(onClick);
        }
        // The includes run after the forwarding above, so they execute with the values just handed
        // to them.
        executeBindingsOn(bannerContainer);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerContainer
        flag 1 (0x2L): globalBasicErrorLayoutInclude
        flag 2 (0x4L): progressBarContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the flyer page fragment layout: it finds each view and included sub-layout once, passes
 * them to the superclass constructor, and keeps one optional Boolean, loaderOn, in step with the
 * included progress dialog binding. Change tracking lives in the bit mask mDirtyFlags. Bits 0x1 to
 * 0x20 stand for the six included bindings, 0x40 for a new loaderOn and 0x80 for a full
 * invalidation. Setters and child notifications set bits and request a rebind. executeBindings
 * later takes and clears the mask under the object lock, pushes loaderOn when needed and then runs
 * each child's pending bindings, while invalidation, lifecycle owner and pending checks are passed
 * on to all six children.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFlyerPageCmBindingImpl extends FragmentFlyerPageCmBinding  {

    /**
     * Describes which sub-layouts are included inside which parent slot of the 28-slot binding
     * array, so mapBindings can create the child binding for each include and store it at the
     * given slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and holds includes at slots 4 and 5. Slot 1 holds the progress dialog
        // at 9. Slot 2 holds a web view card and a vertical list at 6 and 7, and slot 3 holds
        // another web view card at 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"flyer_page_bottom_sheet_layout", "flyer_page_list_bottom_sheet_layout"},
            new int[] {4, 5},
            new int[] {com.weldevik.R.layout.flyer_page_bottom_sheet_layout,
                com.weldevik.R.layout.flyer_page_list_bottom_sheet_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {9},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"web_view_card_layout", "recycle_view_vertical_layout"},
            new int[] {6, 7},
            new int[] {com.weldevik.R.layout.web_view_card_layout,
                com.weldevik.R.layout.recycle_view_vertical_layout});
        sIncludes.setIncludes(3, 
            new String[] {"web_view_card_layout"},
            new int[] {8},
            new int[] {com.weldevik.R.layout.web_view_card_layout});
        // Maps view ids to slots 10 to 27 for views that are found by id; the array size of 28
        // must reach the highest slot, 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.sv_flyer_page, 10);
        sViewsWithIds.put(com.weldevik.R.id.rl_flyer_list, 11);
        sViewsWithIds.put(com.weldevik.R.id.rv_flyer_list, 12);
        sViewsWithIds.put(com.weldevik.R.id.fr_page_view, 13);
        sViewsWithIds.put(com.weldevik.R.id.vp_flyer_page, 14);
        sViewsWithIds.put(com.weldevik.R.id.rl_page_navigation_footer, 15);
        sViewsWithIds.put(com.weldevik.R.id.ll_previous_page, 16);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_count, 17);
        sViewsWithIds.put(com.weldevik.R.id.ll_next_page, 18);
        sViewsWithIds.put(com.weldevik.R.id.rl_nested_flyer_web_view, 19);
        sViewsWithIds.put(com.weldevik.R.id.nested_scroll_web_view, 20);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_total_count, 21);
        sViewsWithIds.put(com.weldevik.R.id.ll_web_view, 22);
        sViewsWithIds.put(com.weldevik.R.id.ll_flyer_page_category, 23);
        sViewsWithIds.put(com.weldevik.R.id.tl_flyer_page_category, 24);
        sViewsWithIds.put(com.weldevik.R.id.sp_specials_category, 25);
        sViewsWithIds.put(com.weldevik.R.id.vp_flyer_page_category, 26);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_error, 27);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x80.
     * Each read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Containers at slots 2 and 3 that hold included layouts; they are kept only so their tags can
     * be cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    /**
     * Runs mapBindings over the already inflated root to fill a 28-slot array of views and child
     * bindings, then hands that array to the private constructor.
     */
    public FragmentFlyerPageCmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentFlyerPageCmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, one per included binding, matching
        // onFieldChange cases 0 to 5. Each cast relies on its slot holding that type, otherwise a
        // ClassCastException is thrown.
        super(bindingComponent, root, 6
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[6]
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[8]
            , (com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) bindings[4]
            , (com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[9]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Spinner) bindings[25]
            , (com.weldevik.ui.WeldevikSearchView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            );
        // Registering each included binding as contained makes this binding its parent, so the
        // child's rebinds are driven through this binding's executeBindings.
        setContainedBinding(this.bannerCategoryContainer);
        setContainedBinding(this.bannerContainer);
        setContainedBinding(this.flyerPageBottomSheetLayoutInclude);
        setContainedBinding(this.flyerPageVerticalListSheet);
        // Clears the tag that mapBindings used to locate each bound container.
        this.frameMainContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains. Each included
                // binding is also invalidated, and then one rebind is scheduled.
                mDirtyFlags = 0x80L;
        }
        flyerPageBottomSheetLayoutInclude.invalidateAll();
        flyerPageVerticalListSheet.invalidateAll();
        bannerCategoryContainer.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        bannerContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this mask is nonzero or when any child still has work. The lock is
        // released before the children are asked, and the checks stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flyerPageBottomSheetLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageVerticalListSheet.hasPendingBindings()) {
            return true;
        }
        if (bannerCategoryContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (bannerContainer.hasPendingBindings()) {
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
        // Only variable id 3 is recognized and routed to setLoaderOn, and any other id changes
        // nothing and returns false. A non-Boolean value for id 3 fails the cast, while null is
        // stored as it is.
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
        // The field is written before bit 0x40 is set, so the executeBindings that the bit
        // triggers reads the new value. Observers of property 3 are then notified and a rebind is
        // requested.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all six included bindings, so observed data inside them follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        flyerPageBottomSheetLayoutInclude.setLifecycleOwner(lifecycleOwner);
        flyerPageVerticalListSheet.setLifecycleOwner(lifecycleOwner);
        bannerCategoryContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 each map to one included binding and its own dirty bit. A true result
        // means the change was recorded and a rebind follows, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFlyerPageBottomSheetLayoutInclude((com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBannerCategoryContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFlyerPageVerticalListSheet((com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBannerContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only field id 0 counts as a change and sets bit 0x1. The five handlers below follow the
        // same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlyerPageBottomSheetLayoutInclude(com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding FlyerPageBottomSheetLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerCategoryContainer(com.weldevik.databinding.WebViewCardLayoutBinding BannerCategoryContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlyerPageVerticalListSheet(com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding FlyerPageVerticalListSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerContainer(com.weldevik.databinding.WebViewCardLayoutBinding BannerContainer, int fieldId) {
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
        // Takes a snapshot of the mask and zeroes it in one locked step. A setter that runs
        // afterwards sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xc0 is 0x40 | 0x80, so loaderOn is pushed after setLoaderOn or after a full invalidate.
        // For example, a change reported only by the bottom sheet include sets 0x4, and 0x4 & 0xc0
        // is 0, so the progress dialog is left alone.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Each child runs its own pending bindings whichever bits were set here; what it updates
        // depends on its own state.
        executeBindingsOn(flyerPageBottomSheetLayoutInclude);
        executeBindingsOn(flyerPageVerticalListSheet);
        executeBindingsOn(bannerCategoryContainer);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(bannerContainer);
        executeBindingsOn(progressBarContainer);
    }
}

/*
 * Binds the flyer page activity layout and keeps it in step with its six included layouts and its
 * one variable, loaderOn. Static tables map binding slots to included layouts and to views that
 * have ids. The constructor pulls every view and include out of one flat array and passes them to
 * the base class. A 64-bit dirty-flag word, changed only under the object's lock, records what
 * must be rebound; included bindings set their own bit when they report a change. executeBindings
 * takes and clears that word, pushes loaderOn down to the progress dialog include, then runs each
 * include's bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFlyerPageLayoutBindingImpl extends ActivityFlyerPageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 29 binding slots, indexes 0 to 28; this must equal the count passed to
        // mapBindings in the public constructor, or the included slots would not fit the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Each call names a parent slot, the include tags under it, the slots their bindings land
        // in, and their layout resources; for example the web view card nested in slot 0 ends up
        // in bindings[4]. Parents 0 to 3 are the four containers later held as mboundView fields.
        sIncludes.setIncludes(0, 
            new String[] {"web_view_card_layout"},
            new int[] {4},
            new int[] {com.weldevik.R.layout.web_view_card_layout});
        sIncludes.setIncludes(1, 
            new String[] {"flyer_page_bottom_sheet_layout", "flyer_page_list_bottom_sheet_layout", "global_progress_dialog"},
            new int[] {7, 8, 9},
            new int[] {com.weldevik.R.layout.flyer_page_bottom_sheet_layout,
                com.weldevik.R.layout.flyer_page_list_bottom_sheet_layout,
                com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"recycle_view_vertical_layout"},
            new int[] {5},
            new int[] {com.weldevik.R.layout.recycle_view_vertical_layout});
        sIncludes.setIncludes(3, 
            new String[] {"global_tab_layout"},
            new int[] {6},
            new int[] {com.weldevik.R.layout.global_tab_layout});
        // Maps view resource ids to slots 10 to 28 so mapBindings can store each found view at
        // that index; these views carry ids but no binding expressions of their own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.sv_flyer_page, 10);
        sViewsWithIds.put(com.weldevik.R.id.fl_flyer_info_button, 11);
        sViewsWithIds.put(com.weldevik.R.id.fl_flyer_info_icon, 12);
        sViewsWithIds.put(com.weldevik.R.id.iv_info_flyer, 13);
        sViewsWithIds.put(com.weldevik.R.id.fr_page_view, 14);
        sViewsWithIds.put(com.weldevik.R.id.vp_flyer_page, 15);
        sViewsWithIds.put(com.weldevik.R.id.rl_page_navigation_footer, 16);
        sViewsWithIds.put(com.weldevik.R.id.ll_previous_page, 17);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_count, 18);
        sViewsWithIds.put(com.weldevik.R.id.ll_next_page, 19);
        sViewsWithIds.put(com.weldevik.R.id.rl_flyer_page_hint, 20);
        sViewsWithIds.put(com.weldevik.R.id.iv_flyer_page_hint_icon, 21);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_hint, 22);
        sViewsWithIds.put(com.weldevik.R.id.iv_flyer_page_hint, 23);
        sViewsWithIds.put(com.weldevik.R.id.ll_flyer_page_category, 24);
        sViewsWithIds.put(com.weldevik.R.id.tl_flyer_page_category, 25);
        sViewsWithIds.put(com.weldevik.R.id.sp_specials_category, 26);
        sViewsWithIds.put(com.weldevik.R.id.vp_flyer_page_category, 27);
        sViewsWithIds.put(com.weldevik.R.id.tv_flyer_page_error, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * mapBindings walks the inflated tree once and returns the 29-element array that the private
     * constructor unpacks.
     */
    public ActivityFlyerPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityFlyerPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields this binding listens to, one per included binding,
        // matching onFieldChange cases 0 to 5. Each cast relies on the slot numbers in the static
        // tables; a slot holding another type fails with ClassCastException here.
        super(bindingComponent, root, 6
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) bindings[7]
            , (com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[9]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[26]
            , (com.weldevik.ui.WeldevikSearchView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            );
        // Each included binding is registered as contained by this one, so it is bound as part of
        // this binding rather than on its own.
        setContainedBinding(this.bannerContainer);
        setContainedBinding(this.flyerPageBottomSheetLayoutInclude);
        setContainedBinding(this.flyerPageVerticalListSheet);
        setContainedBinding(this.globalTabLayoutInclude);
        // The four id-less containers are read from slots 0 to 3, and the tag that marked each one
        // for mapBindings is cleared once it has been found.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the first binding pass pushes the initial
        // loaderOn (null until set) to the progress include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any per-include bits, which is acceptable
                // because every include is invalidated directly below. 0x80 lies outside the
                // mapped flags 0 to 6, yet executeBindings tests 0xc0, and 0x80 & 0xc0 = 0x80 is
                // non-zero, so loaderOn is still pushed.
                mDirtyFlags = 0x80L;
        }
        bannerContainer.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        flyerPageBottomSheetLayoutInclude.invalidateAll();
        flyerPageVerticalListSheet.invalidateAll();
        progressBarContainer.invalidateAll();
        // Schedules a binding pass instead of binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include in turn; the first pending one
            // returns true without checking the rest.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageBottomSheetLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (flyerPageVerticalListSheet.hasPendingBindings()) {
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
        // Id 3 is the same id announced by notifyPropertyChanged for loaderOn. Any other id
        // returns false, so a caller can tell the variable was not taken. A non-Boolean value
        // throws ClassCastException here, while null is accepted.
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
        // The field is written before the flag is raised; executeBindings reads mLoaderOn only
        // after taking its snapshot of the flags.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // 0x40 is flag 6, one of the two bits executeBindings tests before forwarding
            // loaderOn.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every include so they all observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        flyerPageBottomSheetLayoutInclude.setLifecycleOwner(lifecycleOwner);
        flyerPageVerticalListSheet.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks one of the six listened-to includes, and each sets its own flag bit;
        // for example 4 goes to flyerPageVerticalListSheet and sets 0x10. Any id outside 0 to 5
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFlyerPageBottomSheetLayoutInclude((com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFlyerPageVerticalListSheet((com.weldevik.databinding.FlyerPageListBottomSheetLayoutBinding) object, fieldId);
            case 5 :
                return onChangeBannerContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other property id reported by the include
        // is ignored and returns false.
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
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlyerPageBottomSheetLayoutInclude(com.weldevik.databinding.FlyerPageBottomSheetLayoutBinding FlyerPageBottomSheetLayoutInclude, int fieldId) {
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
        // Reading and clearing under one lock means a flag set while this pass runs is kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the value checked and the value passed down are the same.
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xc0 is flag 6 (setLoaderOn) or 0x80 (invalidateAll); the include flags 0 to 5 alone
        // never reach this call.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Every include is executed on every pass whatever the flags say, so include changes are
        // bound even though their bits are not tested above.
        executeBindingsOn(bannerContainer);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(flyerPageBottomSheetLayoutInclude);
        executeBindingsOn(flyerPageVerticalListSheet);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): recycleViewVerticalLayoutInclude
        flag 2 (0x4L): globalTabLayoutInclude
        flag 3 (0x8L): flyerPageBottomSheetLayoutInclude
        flag 4 (0x10L): flyerPageVerticalListSheet
        flag 5 (0x20L): bannerContainer
        flag 6 (0x40L): loaderOn
    flag mapping end*/
}

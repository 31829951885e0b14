/*
 * Binds the tab card list layout by mapping its view tree into sixteen slots and keeping four
 * included layouts as child bindings. The loaderOn and onClick variables are tracked in a bitmask.
 * setLoaderOn and setOnClick store their value, set a bit, notify observers and request a rebind.
 * executeBindings takes a copy of the mask, clears it, and pushes loaderOn into the progress
 * include when the loaderOn bit or the full-invalidate bit is set. It attaches the click callback
 * to the floating image only on a full invalidation. Because the callback reads mOnClick when a
 * click happens, a later setOnClick takes effect without rebinding that view.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentTabCardListBindingImpl extends FragmentTabCardListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0 (the root FrameLayout) includes global_progress_dialog in slot 6 and
        // global_basic_error_layout in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {6, 7},
            new int[] {com.weldevik.R.layout.global_progress_dialog,
                com.weldevik.R.layout.global_basic_error_layout});
        // Slot 1 (llMainContainer) includes web_view_card_layout in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"web_view_card_layout"},
            new int[] {4},
            new int[] {com.weldevik.R.layout.web_view_card_layout});
        // Slot 2 (mboundView2) includes local_search_view in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"local_search_view"},
            new int[] {5},
            new int[] {com.weldevik.R.layout.local_search_view});
        // Slots 8 to 15 are found by view id; slots 0 to 3 are found by binding tag, and each of
        // those gets setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_tab_card_sort, 8);
        sViewsWithIds.put(R.id.ll_tabs_container, 9);
        sViewsWithIds.put(R.id.tl_tab_card_list, 10);
        sViewsWithIds.put(R.id.sp_specials_category, 11);
        sViewsWithIds.put(R.id.hsv_category_container, 12);
        sViewsWithIds.put(R.id.ll_category_tile, 13);
        sViewsWithIds.put(R.id.vp_tab_card_list, 14);
        sViewsWithIds.put(R.id.frame_btn_floating, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    /**
     * A single listener instance with source id 1; every click it receives is routed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentTabCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTabCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Examples of the slot mapping: bindings[3] is ivTabCardListFab, bindings[8] is
        // tlTabCardSort and bindings[10] is tlTabCardList.
        super(bindingComponent, root, 4
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[5]
            , (android.widget.Spinner) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Removes the tags that mapBindings used to find these views, leaving their tags empty.
        this.ivTabCardListFab.setTag(null);
        this.llMainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Registers each child with this binding as its container, so that child rebinds are
        // coordinated through this binding.
        setContainedBinding(this.bannerContainer);
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.progressBarContainer);
        setContainedBinding(this.searchTlTabCardList);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Assigned before invalidateAll so that the listener exists when the first binding pass
        // attaches it.
        mCallback28 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit, and both branches in executeBindings test for
                // it, so the first pass sets loaderOn and attaches the click callback.
                mDirtyFlags = 0x40L;
        }
        bannerContainer.invalidateAll();
        searchTlTabCardList.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (searchTlTabCardList.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 5 are the property ids that setLoaderOn and setOnClick notify. Any other id
        // returns false so the caller knows it is not a variable of this layout. A value of the
        // wrong type fails in the cast.
        if (3 == variableId) {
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
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x10 marks loaderOn as changed for the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // executeBindings never tests bit 0x20, because the click callback reads mOnClick at
            // click time. The bit still makes hasPendingBindings report true.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        searchTlTabCardList.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Listener slots 0 to 3 belong to the includes in a fixed order: 0 progress, 1 search, 2
        // error, 3 banner.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeSearchTlTabCardList((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 2 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBannerContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only BR._all sets a bit; any other field id returns false and causes no rebind. The
        // other three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTlTabCardList(com.weldevik.databinding.LocalSearchViewBinding SearchTlTabCardList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerContainer(com.weldevik.databinding.WebViewCardLayoutBinding BannerContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change made during this pass sets a
        // new bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x50 is 0x10 (loaderOn) plus 0x40 (full invalidation). After only setLoaderOn(true), the
        // copy is 0x10, so 0x10 & 0x50 is nonzero and the progress include receives true. After
        // only setOnClick, the copy is 0x20, so 0x20 & 0x50 is 0 and this step is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Runs only on full invalidation; once attached, the callback stays on the view and reads
        // the current listener each time it is clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivTabCardListFab.setOnClickListener(mCallback28);
        }
        // The children run after loaderOn has been pushed, so the progress include applies the new
        // value in this same pass.
        executeBindingsOn(bannerContainer);
        executeBindingsOn(searchTlTabCardList);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the listener when the click happens; if none is set, the click is dropped. Only
        // the callback with source id 1 routes here.
        android.view.View.OnClickListener onClick = mOnClick;
        boolean onClickAndroidViewViewOnClickListenerNull = false;

        // True when a listener is set.
        onClickAndroidViewViewOnClickListenerNull = (onClick) != (null);
        if (onClickAndroidViewViewOnClickListenerNull) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): searchTlTabCardList
        flag 2 (0x4L): errorContainer
        flag 3 (0x8L): bannerContainer
        flag 4 (0x10L): loaderOn
        flag 5 (0x20L): onClick
    flag mapping end*/
}

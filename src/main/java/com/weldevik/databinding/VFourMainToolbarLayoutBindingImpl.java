/*
 * Implements the toolbar binding by finding 28 views and then wiring six of them to click
 * callbacks that all forward to the listener set through setOnClick. During construction,
 * mapBindings fills the slot array and the slots go to the base class. One callback is then
 * created per clickable view, with a source id from 1 to 6, and invalidateAll is called.
 * invalidateAll sets flag 1 (0x2), and only that flag makes executeBindings attach the callbacks.
 * setOnClick sets flag 0 (0x1), which triggers a rebind but changes no view, since each callback
 * reads mOnClick when the click happens.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Implementing the generated Listener lets each callback call back into _internalCallbackOnClick
 * with its own source id.
 */
public class VFourMainToolbarLayoutBindingImpl extends VFourMainToolbarLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Views with ids take slots 7 to 27. Slots 0 to 6 hold the root toolbar and the six
        // clickable views; they are not listed here and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 7);
        sViewsWithIds.put(R.id.rl_home_header, 8);
        sViewsWithIds.put(R.id.ll_main_toolbar_start, 9);
        sViewsWithIds.put(R.id.iv_main_toolbar_main_menu, 10);
        sViewsWithIds.put(R.id.tv_main_toolbar_title, 11);
        sViewsWithIds.put(R.id.iv_main_toolbar_title, 12);
        sViewsWithIds.put(R.id.ll_v4_search_bar, 13);
        sViewsWithIds.put(R.id.rl_main_toolbar_search, 14);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 15);
        sViewsWithIds.put(R.id.ll_main_toolbar_end, 16);
        sViewsWithIds.put(R.id.rl_main_toolbar_recipe_filter_menu, 17);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_filter_menu, 18);
        sViewsWithIds.put(R.id.rl_main_toolbar_flyer_page_view, 19);
        sViewsWithIds.put(R.id.iv_main_toolbar_flyer_page_view, 20);
        sViewsWithIds.put(R.id.rl_main_toolbar_menu2, 21);
        sViewsWithIds.put(R.id.tv_main_toolbar_menu2, 22);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_fav_menu, 23);
        sViewsWithIds.put(R.id.iv_main_toolbar_flyer_category_view, 24);
        sViewsWithIds.put(R.id.ll_v4_home_toggle_container, 25);
        sViewsWithIds.put(R.id.sw_in_store_switch, 26);
        sViewsWithIds.put(R.id.view_anchor_v4, 27);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each callback's source id is the last digit of its field name, from mCallback21 as id 1 to
     * mCallback26 as id 6.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    public VFourMainToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the highest slot, 27, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private VFourMainToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no fields are observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.weldevik.ui.WeldevikSuggestionsView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[27]
            );
        // Clears the binding tags of the views without ids once mapBindings has used them.
        this.ivFavUnfavRecipe.setTag(null);
        this.ivMainToolbarMenu1.setTag(null);
        this.ivMainToolbarMenu2.setTag(null);
        this.ivMainToolbarScan.setTag(null);
        this.llBackScreen.setTag(null);
        this.svMainSearchViewToolbar.setTag(null);
        this.tbMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.weldevik.generated.callback.OnClickListener(this, 5);
        // The callbacks are created after the super call and before invalidateAll, so they exist
        // when the first executeBindings attaches them.
        mCallback23 = new com.weldevik.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.weldevik.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.weldevik.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with flag 1 alone, the only flag that makes executeBindings
                // set the six click listeners.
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
        // 5 is the same id that setOnClick passes to notifyPropertyChanged; any other id is
        // reported as not set.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stores the listener first and then flags and notifies, so an observer reacting to
        // property 5 reads the new listener through getOnClick.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setOnClick that arrives during binding
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Only a full invalidate rewires the views. A later setOnClick leaves the listeners in
        // place, which still works because the callbacks look up mOnClick on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids map to views as follows: 1 llBackScreen, 2 svMainSearchViewToolbar, 3
            // ivMainToolbarScan, 4 ivMainToolbarMenu2, 5 ivMainToolbarMenu1, 6 ivFavUnfavRecipe.
            this.ivFavUnfavRecipe.setOnClickListener(mCallback26);
            this.ivMainToolbarMenu1.setOnClickListener(mCallback25);
            this.ivMainToolbarMenu2.setOnClickListener(mCallback24);
            this.ivMainToolbarScan.setOnClickListener(mCallback23);
            this.llBackScreen.setOnClickListener(mCallback21);
            this.svMainSearchViewToolbar.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // every bound view forwards its click to the same listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // Reading the field once into a local makes the null check and the call use the
                // same listener even if setOnClick runs between them; with a null listener the
                // click is dropped.
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source ids outside 1 to 6 do nothing.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

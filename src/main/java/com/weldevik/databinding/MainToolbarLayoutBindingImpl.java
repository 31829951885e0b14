/*
 * Concrete toolbar binding that finds the layout's views once, hands them to the superclass and
 * keeps a single listener applied to five of them. mapBindings looks up the views with the
 * id-to-slot table built in the static block, and the private constructor then casts each slot to
 * its type. State is a two-bit dirty mask guarded by this object's monitor. setOnClick and
 * invalidateAll set bits and request a rebind, and executeBindings later clears the mask and
 * applies the listener when either bit is set.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class MainToolbarLayoutBindingImpl extends MainToolbarLayoutBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // toolbar, which has no entry, so the ids take slots 1 through 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back_screen, 1);
        sViewsWithIds.put(R.id.ll_main_toolbar_start, 2);
        sViewsWithIds.put(R.id.iv_main_toolbar_main_menu, 3);
        sViewsWithIds.put(R.id.tv_main_toolbar_title, 4);
        sViewsWithIds.put(R.id.iv_main_toolbar_title, 5);
        sViewsWithIds.put(R.id.rl_main_toolbar_search, 6);
        sViewsWithIds.put(R.id.sv_main_search_view_toolbar, 7);
        sViewsWithIds.put(R.id.pb_sv_main_toolbar, 8);
        sViewsWithIds.put(R.id.ll_main_toolbar_end, 9);
        sViewsWithIds.put(R.id.iv_main_toolbar_scan, 10);
        sViewsWithIds.put(R.id.rl_main_toolbar_recipe_filter_menu, 11);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_filter_menu, 12);
        sViewsWithIds.put(R.id.iv_main_toolbar_recipe_fav_menu, 13);
        sViewsWithIds.put(R.id.iv_main_toolbar_menu1, 14);
        sViewsWithIds.put(R.id.rl_main_toolbar_menu2, 15);
        sViewsWithIds.put(R.id.iv_main_toolbar_menu2, 16);
        sViewsWithIds.put(R.id.tv_main_toolbar_menu2, 17);
        sViewsWithIds.put(R.id.ll_v4_home_toggle_container, 18);
        sViewsWithIds.put(R.id.sw_in_store_switch, 19);
    }

    public MainToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 has to cover slots 0 through 19, one more than the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no objects. Each cast pairs a slot
        // with the superclass parameter in the same position; for example, slot 3 becomes
        // ivMainToolbarMainMenu and slot 0 becomes tbMain.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.weldevik.ui.WeldevikSuggestionsView) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // later be found from that view.
        this.tbMain.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags holds all ones at this point;
        // this call narrows it to the invalidate bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. Assigning instead of OR-ing drops a pending onClick
                // bit, but executeBindings tests 0x3, so 0x2 on its own still reapplies the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id that setOnClick passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not part of this layout. A value that
        // is not a listener throws ClassCastException.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is stored before the bit is set, so any rebind that sees the bit also reads
        // the new listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of id 5; requestRebind then schedules
        // executeBindings, which is where the views actually change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered there is nothing to react to, so no change here can mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setOnClick that arrives during the pass
        // sets a new bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 covers both the onClick bit and the invalidate bit. For example, after construction
        // the mask is 0x2, and 0x2 & 0x3 = 0x2, so the five views get the current listener; if
        // that listener is null, any listener set earlier is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMainToolbarMenu1.setOnClickListener(onClick);
            this.ivMainToolbarMenu2.setOnClickListener(onClick);
            this.ivMainToolbarScan.setOnClickListener(onClick);
            this.llBackScreen.setOnClickListener(onClick);
            this.svMainSearchViewToolbar.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

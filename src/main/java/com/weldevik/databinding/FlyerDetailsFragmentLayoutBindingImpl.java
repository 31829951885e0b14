/*
 * Builds the flyer details binding from the inflated view tree and keeps its four included layouts
 * in step with it. Static tables tell mapBindings which slots hold the includes and which hold
 * id-marked views, then the constructor hands those 24 slots to the parent in field order. Each
 * include is registered as a contained binding and watched as a local field, so a change in any of
 * them sets one bit in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to the four includes, so the whole screen rebinds as one unit.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of FlyerDetailsFragmentLayoutBinding from the inflated flyer_details_fragment_layout layout and keeps its includes and variables bound.
 */
public class FlyerDetailsFragmentLayoutBindingImpl extends FlyerDetailsFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count: root 0, two containers 1 and 2, includes 3 to 6, and
        // id-mapped views 7 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view in slot 2, llPlusTenCheckout, holds one include whose binding goes into slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {3},
            new int[] {R.layout.layout_plus_ten_per_checkout});
        // The unnamed LinearLayout in slot 1 holds two includes; the names, slot indices and
        // layout ids are matched by position, so slot 4 is the product score include and slot 5
        // the vertical list include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_product_score_live_well", "recycle_view_vertical_layout"},
            new int[] {4, 5},
            new int[] {R.layout.layout_product_score_live_well,
                R.layout.recycle_view_vertical_layout});
        // The root in slot 0 holds the progress dialog include, placed in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {6},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 23 in turn; the constructor's casts read the same numbers, so
        // changing one here means changing its cast too.
        sViewsWithIds.put(R.id.flyer_details_dialog_close, 7);
        sViewsWithIds.put(R.id.flyer_details_dialog_image, 8);
        sViewsWithIds.put(R.id.flyer_details_dialog_fav_button, 9);
        sViewsWithIds.put(R.id.flyer_details_dialog_share_button, 10);
        sViewsWithIds.put(R.id.flyer_details_dialog_title, 11);
        sViewsWithIds.put(R.id.flyer_details_dialog_title2, 12);
        sViewsWithIds.put(R.id.flyer_details_dialog_sub_title, 13);
        sViewsWithIds.put(R.id.flyer_details_dialog_price_label, 14);
        sViewsWithIds.put(R.id.flyer_details_dialog_old_price_label, 15);
        sViewsWithIds.put(R.id.product_details_rule_text, 16);
        sViewsWithIds.put(R.id.flyer_details_dialog_description, 17);
        sViewsWithIds.put(R.id.ll_flyer_details_dialog_fuel, 18);
        sViewsWithIds.put(R.id.tv_flyer_details_dialog_fuel_reward, 19);
        sViewsWithIds.put(R.id.flyer_details_dialog_quantity_button, 20);
        sViewsWithIds.put(R.id.flyer_details_dialog_add_button, 21);
        sViewsWithIds.put(R.id.addtolist_progress, 22);
        sViewsWithIds.put(R.id.tv_flyer_details_fragment_list_text, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FlyerDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings creates the include bindings as it walks the tree and stores them in their
        // slots, which is why slots 3 to 6 can be cast to binding types below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FlyerDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 reserves ids 0 to 3 for the four included bindings, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.wang.avi.AVLoadingIndicatorView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.weldevik.ui.QuantityButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[3]
            , (com.weldevik.databinding.LayoutProductScoreLiveWellBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        // The root and both include containers carry marker tags from the layout; clearing them
        // before setRootTag leaves only this binding recorded on the root.
        this.flyerDetailsMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        // Each contained binding is tied to this one, so its changes reach onFieldChange and it is
        // rebound through executeBindingsOn below instead of scheduling alone.
        setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
        setContainedBinding(this.layoutProductScoreLiveWellInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        // Runs only after the contained bindings are registered, so the invalidation below reaches
        // all four includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, the whole-layout bit, replacing the all-ones start value; the
                // four include bits stay clear because each include is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        layoutPlusTenPerCheckoutInclude.invalidateAll();
        layoutProductScoreLiveWellInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any include has work left; for example, after
        // executeBindings cleared the flags, a pending change inside the progress dialog include
        // still makes this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutProductScoreLiveWellInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is declared for this layout, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so anything it observes follows the same lifecycle as
        // this screen.
        layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
        layoutProductScoreLiveWellInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot reserved by the count 4 in the constructor: 0 plus-ten, 1
        // product score, 2 vertical list, 3 progress dialog, matching the flag mapping below; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProductScoreLiveWellInclude((com.weldevik.databinding.LayoutProductScoreLiveWellBinding) object, fieldId);
            case 2 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the library schedule a rebind;
        // any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProductScoreLiveWellInclude(com.weldevik.databinding.LayoutProductScoreLiveWellBinding LayoutProductScoreLiveWellInclude, int fieldId) {
        // Same rule as the plus-ten handler but with bit 0x2, so a product score change on fieldId
        // 0 turns mDirtyFlags 0x0 into 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        // Bit 0x4 belongs to the vertical list include; only fieldId 0 sets it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Bit 0x8 belongs to the progress dialog include; with all four set the flags read 0xF.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are reset before the includes run, so a change flagged while they rebind
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in this order whether or not its bit was set, since
        // the includes track their own dirty state.
        executeBindingsOn(layoutPlusTenPerCheckoutInclude);
        executeBindingsOn(layoutProductScoreLiveWellInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlusTenPerCheckoutInclude
        flag 1 (0x2L): layoutProductScoreLiveWellInclude
        flag 2 (0x4L): recycleViewVerticalLayoutInclude
        flag 3 (0x8L): globalProgressDialogInclude
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Builds the recipe detail binding from the inflated tree and keeps it and its five included
 * layouts in step. The static tables tell mapBindings where each include and each view with an id
 * lands in a 17-slot array, and the private constructor casts those slots into the parent's
 * fields. A dirty mask records what changed: include changes set bits 0x1 to 0x10, setOnClick sets
 * 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the mask and pushes the click
 * listener to the add-all include when 0x20 or 0x40 is set. It then runs each include's own
 * pending bindings.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of ActivityRecipeDetailBinding from the inflated activity_recipe_detail layout and keeps its includes and variables bound.
 */
public class ActivityRecipeDetailBindingImpl extends ActivityRecipeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root frame, 1 sub container, 2 to 5 its includes, 6 progress include, 7
        // to 16 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Parent index 1 is llRecipeSubContainer; its four includes fill slots 2 to 5 in the order
        // listed, matching the layout ids in the third array.
        sIncludes.setIncludes(1, 
            new String[] {"global_tab_layout", "ingredients_tab_add_all_layout", "recycle_view_vertical_layout", "global_basic_error_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.global_tab_layout,
                R.layout.ingredients_tab_add_all_layout,
                R.layout.recycle_view_vertical_layout,
                R.layout.global_basic_error_layout});
        // The progress dialog include sits directly under the root (index 0) and takes slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {6},
            new int[] {R.layout.global_progress_dialog});
        // Each id maps to the slot the private constructor reads, for example tv_cook_time to 13,
        // which becomes tvCookTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_recipe_detail_image, 7);
        sViewsWithIds.put(R.id.ll_category_tile, 8);
        sViewsWithIds.put(R.id.tv_detail_description, 9);
        sViewsWithIds.put(R.id.tv_prep_time_label, 10);
        sViewsWithIds.put(R.id.tv_prep_time, 11);
        sViewsWithIds.put(R.id.tv_cook_time_label, 12);
        sViewsWithIds.put(R.id.tv_cook_time, 13);
        sViewsWithIds.put(R.id.tv_ingredients_label, 14);
        sViewsWithIds.put(R.id.tv_ingredients, 15);
        sViewsWithIds.put(R.id.tv_servings, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the largest slot, 16, plus one; adding a view with an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per include, matching the ids 0 to 4
        // that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[5]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[6]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[2]
            , (com.weldevik.databinding.IngredientsTabAddAllLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.databinding.RecycleViewVerticalLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Marker tags on the root and the sub container are only needed by mapBindings, so they
        // are cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.llRecipeSubContainer.setTag(null);
        // Registering each include makes this binding its container, so the includes take part in
        // this binding's rebinds.
        setContainedBinding(this.globalTabLayoutInclude);
        setContainedBinding(this.ingredientsTabAddAllLayoutInclude);
        setContainedBinding(this.recycleViewVerticalLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x40 alone stands for a full refresh, and since it lies
                // inside the 0x60 test in executeBindings a full refresh always re-sends the
                // listener.
                mDirtyFlags = 0x40L;
        }
        // Each include is invalidated too, so its own views refresh in the same pass.
        globalTabLayoutInclude.invalidateAll();
        ingredientsTabAddAllLayoutInclude.invalidateAll();
        recycleViewVerticalLayoutInclude.invalidateAll();
        globalBasicErrorLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here; the checks stop at the first include
        // that reports true.
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (ingredientsTabAddAllLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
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
        // Id 5 is the onClick variable, the same id passed to notifyPropertyChanged; any other id
        // returns false to show the variable is not part of this layout.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stores the listener, sets bit 0x20, notifies observers of property 5 and asks for a
        // rebind; null is stored and pushed the same way as a listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every include so that observers inside them follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        ingredientsTabAddAllLayoutInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 follow the same order as flags 0x1 to 0x10; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIngredientsTabAddAllLayoutInclude((com.weldevik.databinding.IngredientsTabAddAllLayoutBinding) object, fieldId);
            case 2 :
                return onChangeRecycleViewVerticalLayoutInclude((com.weldevik.databinding.RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        // Only fieldId 0, the all-properties id, marks this include's bit and reports a change;
        // any other property id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIngredientsTabAddAllLayoutInclude(com.weldevik.databinding.IngredientsTabAddAllLayoutBinding IngredientsTabAddAllLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleViewVerticalLayoutInclude(com.weldevik.databinding.RecycleViewVerticalLayoutBinding RecycleViewVerticalLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a change arriving during the pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x60 is onClick (0x20) or full refresh (0x40). After setOnClick alone, 0x20 & 0x60 =
        // 0x20, so the listener is pushed; after only a tab include change, 0x1 & 0x60 = 0, so it
        // is skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            this.ingredientsTabAddAllLayoutInclude.setOnClick(onClick);
        }
        // Includes run on every pass whatever the local bits are, since each checks its own dirty
        // state.
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(ingredientsTabAddAllLayoutInclude);
        executeBindingsOn(recycleViewVerticalLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalTabLayoutInclude
        flag 1 (0x2L): ingredientsTabAddAllLayoutInclude
        flag 2 (0x4L): recycleViewVerticalLayoutInclude
        flag 3 (0x8L): globalBasicErrorLayoutInclude
        flag 4 (0x10L): globalProgressDialogInclude
        flag 5 (0x20L): onClick
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Locates the eight id'd views of the recipe row and passes them to RecipeItemAdapterBinding in
 * that class's field order. mapBindings fills a nine-slot array from the root using sViewsWithIds,
 * with slot 0 being the root LinearLayout. The layout has no variables or observed fields, so
 * mDirtyFlags only records whether the pass requested in the constructor has run.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of RecipeItemAdapterBinding from the inflated recipe_item_adapter layout and keeps its includes and variables bound.
 */
public class RecipeItemAdapterBindingImpl extends RecipeItemAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot, from 1 for the card up to 8 for the ingredients text, so the
        // array needs 9 slots.
        sViewsWithIds.put(R.id.card_main_recipe_row, 1);
        sViewsWithIds.put(R.id.iv_recipe_image, 2);
        sViewsWithIds.put(R.id.iv_fav_unfav_recipe, 3);
        sViewsWithIds.put(R.id.tv_recipe_title, 4);
        sViewsWithIds.put(R.id.tv_recipe_details, 5);
        sViewsWithIds.put(R.id.tv_prep_time, 6);
        sViewsWithIds.put(R.id.tv_cook_time, 7);
        sViewsWithIds.put(R.id.tv_ingredients, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecipeItemAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers the root in slot 0 and the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecipeItemAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 3
        // (iv_fav_unfav_recipe) is passed for ivFavUnfavRecipe before slot 2 (iv_recipe_image),
        // which goes to ivRecipeImage.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag left on the root once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the layout's own flag, so hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            // There are no variables, so every id is refused.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock pairs with invalidateAll, which also writes under this
            // lock. A rebind requested mid-pass therefore leaves a new flag set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the similar-product card layout. A static table gives each view id a slot, mapBindings
 * fills a 23-slot array from the inflated tree, and the private constructor casts those slots into
 * the inherited view fields. The one bound value is a click listener. setOnClick, directly or
 * through setVariable, sets a dirty bit and asks for a rebind. executeBindings later clears the
 * bits and puts the listener on the root card.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class SimilarProductCardLayoutBindingImpl extends SimilarProductCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 1 to 22. Slot 0 is the root card, which the constructor reads
     * as bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.similar_product_card_image, 1);
        sViewsWithIds.put(R.id.product_card_big_image, 2);
        sViewsWithIds.put(R.id.product_card_big_fav_icon, 3);
        sViewsWithIds.put(R.id.product_card_big_fuel_icon, 4);
        sViewsWithIds.put(R.id.similar_product_card_title, 5);
        sViewsWithIds.put(R.id.similar_product_card_title_two, 6);
        sViewsWithIds.put(R.id.product_card_big_name, 7);
        sViewsWithIds.put(R.id.product_card_big_description, 8);
        sViewsWithIds.put(R.id.product_card_big_price_layout, 9);
        sViewsWithIds.put(R.id.product_card_big_price, 10);
        sViewsWithIds.put(R.id.product_card_big_old_price, 11);
        sViewsWithIds.put(R.id.product_card_big_price_discount, 12);
        sViewsWithIds.put(R.id.product_card_fuel_reward, 13);
        sViewsWithIds.put(R.id.product_card_big_timer_layout, 14);
        sViewsWithIds.put(R.id.product_card_big_timer_icon, 15);
        sViewsWithIds.put(R.id.product_card_big_time, 16);
        sViewsWithIds.put(R.id.ll_plus_ten_checkout_product_card, 17);
        sViewsWithIds.put(R.id.tv_plus_ten_title_product_card, 18);
        sViewsWithIds.put(R.id.view_bottom_btn_separator, 19);
        sViewsWithIds.put(R.id.product_card_big_footer_layout, 20);
        sViewsWithIds.put(R.id.product_card_big_add_icon, 21);
        sViewsWithIds.put(R.id.product_card_big_clip_text, 22);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public SimilarProductCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 slots in sViewsWithIds plus slot 0 for the root, so a view given slot 23
        // needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SimilarProductCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order, so slot 17
        // comes first. The 0 is the number of observable fields tracked, which is why
        // onFieldChange has nothing to do. Each cast must match the view type at that id, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Clears the root card's tag once mapping has used it. setRootTag then stores this binding
        // on the root so DataBindingUtil can look it up from the view.
        this.similarProductCard.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing it in. Dropping a pending 0x1
                // loses nothing, since executeBindings treats both bits alike. It also ends the
                // all-ones value set by the field initializer.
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

    /**
     * Routes variable id 5 to setOnClick and returns true, while any other id returns false. A
     * non-listener value for id 5 throws ClassCastException. Null passes the cast and removes the
     * listener on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the listener before setting bit 0x1 under the lock, so a pass that sees the bit also
     * sees the new listener. notifyPropertyChanged(5) informs observers of this binding.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step, so a setter running during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 covers both bits. After construction the flags are 0x2 and 0x2 & 0x3 = 2, so the
        // listener is applied, and it is null until setOnClick runs. After setOnClick alone the
        // flags are 0x1 and it is applied again. At 0 the card is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.similarProductCard.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Concrete binding for the heads-up layout, which nests a SimilarProductCardLayoutBinding and
 * wires a single click listener to its two buttons. mDirtyFlags tracks three bits: 0x1 for a
 * change reported by the included card, 0x2 for a new listener and 0x4 for full invalidation.
 * setOnClick and invalidateAll set bits and request a rebind. executeBindings consumes them,
 * reapplying the listener when 0x2 or 0x4 is set, then lets the included binding run its own pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included binding.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ProductChangeHeadsUpLayoutBindingImpl extends ProductChangeHeadsUpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The include sits inside the view at slot 1, and its binding goes
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"similar_product_card_layout"},
            new int[] {4},
            new int[] {R.layout.similar_product_card_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_heads_up_title, 5);
        sViewsWithIds.put(R.id.tv_heads_up_current_product, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    // Inverse Binding Event Handlers

    public ProductChangeHeadsUpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The buttons in slots 2 and 3 are found by their binding tags rather than through
        // sViewsWithIds, which is why their tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductChangeHeadsUpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.SimilarProductCardLayoutBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so a rebind the card requests is
        // routed through this binding.
        setContainedBinding(this.alternativeProductCard);
        this.btnHeadsUpCancel.setTag(null);
        this.btnHeadsUpConfirm.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them. Because 0x4 & 0x6 is non-zero, a
                // full invalidation always reapplies the listener.
                mDirtyFlags = 0x4L;
        }
        alternativeProductCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending here even when this binding's own
        // flags are clear.
        if (alternativeProductCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id that setOnClick also announces through notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR-ing keeps the other pending bits: a listener set right after invalidateAll leaves
            // 0x4 | 0x2 = 0x6 for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alternativeProductCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlternativeProductCard((com.weldevik.databinding.SimilarProductCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlternativeProductCard(com.weldevik.databinding.SimilarProductCardLayoutBinding AlternativeProductCard, int fieldId) {
        // Only a whole-binding change of the card sets bit 0x1. Any narrower field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // After setOnClick the flags are 0x2, and 0x2 & 0x6 = 0x2, so both buttons get the
        // listener. A card change alone gives 0x1 & 0x6 = 0, so the buttons stay as they are and
        // only the card rebinds.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnHeadsUpCancel.setOnClickListener(onClick);
            this.btnHeadsUpConfirm.setOnClickListener(onClick);
        }
        // Runs the card's pending bindings after the buttons are handled, whatever bits were set
        // here.
        executeBindingsOn(alternativeProductCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alternativeProductCard
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Concrete binding for activity_tab_based_product_cards that wires three included bindings under a
 * root FrameLayout and pushes the loader flag and click listener down into them. Setters record a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, forwards only the values whose bits are set, and then runs each include's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the three
 * includes, so the outer and inner bindings stay in step.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of ActivityTabBasedProductCardsBinding from the inflated activity_tab_based_product_cards layout and keeps its includes and variables bound.
 */
public class ActivityTabBasedProductCardsBindingImpl extends ActivityTabBasedProductCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 and the three includes at 1 to 3. setIncludes places the
        // includes under slot 0 and gives each its layout, so mapBindings can create their
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_tab_card_list", "global_basic_error_layout", "global_progress_dialog"},
            new int[] {1, 2, 3},
            new int[] {R.layout.fragment_tab_card_list,
                R.layout.global_basic_error_layout,
                R.layout.global_progress_dialog});
        // No plain views with ids sit outside the includes, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTabBasedProductCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a four-element array indexed as in
        // sIncludes. The private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTabBasedProductCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three cases of onFieldChange. Slot order
        // differs from parameter order: slot 2 is the error layout, 3 the progress dialog and 1
        // the card list.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (com.weldevik.databinding.FragmentTabCardListBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find this view during mapping, once the reference is held.
        this.mboundView0.setTag(null);
        // A contained include hands its rebind requests to this binding, so one pass here covers
        // all three.
        setContainedBinding(this.viewTabCardList);
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.progressBarContainer);
        // Tags the root with this binding so later bind calls on the same view find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit only, so the first pass
        // pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Both masks in executeBindings include it, so every
                // variable is re-sent even if none changed.
                mDirtyFlags = 0x20L;
        }
        // The includes keep their own flags, so each must be invalidated as well.
        viewTabCardList.invalidateAll();
        errorContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the same lock the setters use. After that, pending work
            // in any include also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTabCardList.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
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
        // Id 3 goes to setLoaderOn and id 5 to setOnClick, and a value of the wrong type throws
        // ClassCastException at the cast. Any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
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
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        // The field is written before the flag is set under the lock, so a pass that sees the bit
        // also reads this value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // 0x8 is the loaderOn bit. Together with 0x20 it forms the 0x28 mask in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that property 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x10 is the onClick bit, matched by the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so their observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewTabCardList.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the card list, the error include and the progress include. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTabCardList((com.weldevik.databinding.FragmentTabCardListBinding) object, fieldId);
            case 1 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTabCardList(com.weldevik.databinding.FragmentTabCardListBinding ViewTabCardList, int fieldId) {
        // Only fieldId 0 sets this include's bit and returns true. Any other field returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after only setLoaderOn, the flags are 0x8. 0x8 & 0x28 is non-zero, so the
        // progress dialog gets the value. 0x8 & 0x30 is zero, so the card list is left alone.
        // After invalidateAll (0x20), both tests pass.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x30L) != 0) {
            this.viewTabCardList.setOnClick(onClick);
        }
        // Runs after the values above are pushed, so each include binds with them in this same
        // pass.
        executeBindingsOn(viewTabCardList);
        executeBindingsOn(errorContainer);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTabCardList
        flag 1 (0x2L): errorContainer
        flag 2 (0x4L): progressBarContainer
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}

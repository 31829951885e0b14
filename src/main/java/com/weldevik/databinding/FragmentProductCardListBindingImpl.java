/*
 * Binds the card list layout by mapping its root RelativeLayout, two included child bindings and
 * the RecyclerView into four slots. Its one variable, loaderOn, enters through setVariable or
 * setLoaderOn and is stored in mLoaderOn with a dirty bit. On the next binding pass it is copied
 * into the progress include's own loaderOn, while the error include is only refreshed.
 * mDirtyFlags, synchronized on this, uses bits 0 and 1 for changes in the two includes, bit 2 for
 * loaderOn and bit 3 for a full refresh.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for a product or coupon card list: the cards, the nothing found view and the loader.
 */
public class FragmentProductCardListBindingImpl extends FragmentProductCardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the error include, 2 the progress include, and 3 the RecyclerView
        // found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_dialog"},
            new int[] {1, 2},
            new int[] {R.layout.global_basic_error_layout, R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_product_card_list, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProductCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProductCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, one per include; the RecyclerView is a plain view and is not
        // observed.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.llNothingFoundLayout);
        setContainedBinding(this.progressBarContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 falls inside the 0xc mask in executeBindings. The first pass therefore
                // pushes loaderOn even before anyone sets it, so the progress include first
                // receives null.
                mDirtyFlags = 0x8L;
        }
        llNothingFoundLayout.invalidateAll();
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNothingFoundLayout.hasPendingBindings()) {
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
        // 3 is the id this class routes to setLoaderOn. Any other id returns false, and a
        // non-Boolean value fails the cast.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Only bit 2 is set, and the old and new values are not compared, so setting the same
            // value again still schedules a rebind.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners using the same id, 3, that setVariable accepts for this value.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNothingFoundLayout.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlNothingFoundLayout((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNothingFoundLayout(com.weldevik.databinding.GlobalBasicErrorLayoutBinding LlNothingFoundLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Boolean loaderOn = mLoaderOn;
        // Mask 0xc covers bit 2 (loaderOn set) and bit 3 (full refresh). For example, flags 0x4 or
        // 0x8 push the value, while 0x1 or 0x2 alone, reported by an include, do not.
        if ((dirtyFlags & 0xcL) != 0) {
            // The value is passed on unchanged, null included.
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Children bind after the new value has been pushed, so the progress include applies it in
        // this same pass.
        executeBindingsOn(llNothingFoundLayout);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNothingFoundLayout
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): null
    flag mapping end*/
}

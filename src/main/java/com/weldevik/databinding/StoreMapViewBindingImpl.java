/*
 * Wires the store map layout and keeps its included web view binding in step with it. mapBindings
 * fills a three-slot array using the include table, and the constructor registers the child
 * binding. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass their work on to that child. Changes the child reports arrive through onFieldChange as
 * local field 0 and set dirty bit 0x1.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of StoreMapViewBinding from the inflated store_map_view layout and keeps its includes and variables bound.
 */
public class StoreMapViewBindingImpl extends StoreMapViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array; setIncludes(1, ...) says the view in slot 1 holds
        // an include of web_view_layout whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"web_view_layout"},
            new int[] {2},
            new int[] {R.layout.web_view_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreMapViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreMapViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the included binding as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.weldevik.databinding.WebViewLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llStoreMapHeadContainer.setTag(null);
        // Registering the child makes its change notices reach onFieldChange with localFieldId 0.
        setContainedBinding(this.webViewContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; the child is invalidated too, so both rebind
                // together.
                mDirtyFlags = 0x2L;
        }
        webViewContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (webViewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the child's lifecycle-aware bindings tied to the same
        // owner.
        webViewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebViewContainer((com.weldevik.databinding.WebViewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebViewContainer(com.weldevik.databinding.WebViewLayoutBinding WebViewContainer, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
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
        // Runs the child's pending bindings inside this pass rather than leaving them to a
        // separate rebind.
        executeBindingsOn(webViewContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webViewContainer
        flag 1 (0x2L): null
    flag mapping end*/
}

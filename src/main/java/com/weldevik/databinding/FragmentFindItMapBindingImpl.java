/*
 * Binds the find-it map fragment layout to its views and keeps two included bindings, an error
 * layout and a progress dialog, in step with the loaderOn variable. The constructor looks up the
 * root FrameLayout, the aisle label, the WebView and both includes. Setters and include change
 * callbacks record work as bits in mDirtyFlags under the object lock, then request a rebind.
 * executeBindings takes and clears those bits, pushes loaderOn into the progress include when its
 * bit or the full-refresh bit is set, then runs each include's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

/**
 * @noinspection ALL
 */
public class FragmentFindItMapBindingImpl extends FragmentFindItMapBinding {

    /**
     * Five binding slots: the root at slot 0 holds the global_basic_error_layout include in slot 1
     * and the global_progress_dialog include in slot 2.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"global_basic_error_layout", "global_progress_dialog"},
            new int[] {1, 2},
            new int[] {R.layout.global_basic_error_layout, R.layout.global_progress_dialog});
        // Views found by id take slots 3 and 4, matching the AppCompatTextView and WebView casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_aisle_label, 3);
        sViewsWithIds.put(R.id.wv_web_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFindItMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFindItMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the error container is local field 0 and the progress include
        // is local field 1, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[1]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Both includes get this binding as their container, so their rebind requests are routed
        // through it.
        setContainedBinding(this.errorContainer);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it is outside the flag map below but inside the
                // 0x14 mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        errorContainer.invalidateAll();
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
        // Work is pending if this binding or either include has dirty state; the includes are
        // checked in the same order executeBindings runs them.
        if (errorContainer.hasPendingBindings()) {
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
        // Id 3 matches the property id passed to notifyPropertyChanged in setLoaderOn; any other
        // unhandled id returns false.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Flag 2; together with 0x10 it forms the 0x14 mask that executeBindings tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include receives the same owner, so any lifecycle-aware data it binds follows this
        // fragment's lifecycle.
        errorContainer.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which include changed; an id not listed returns false and no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        // Only field id 0 sets flag 0; returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the progress include, which sets flag 1 (0x2).
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
            // Copying and clearing under the lock keeps changes made during this pass as fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x14 is nonzero, so loaderOn
        // is pushed. After only an error-layout change the flags are 0x1, 0x1 & 0x14 is 0, and the
        // push is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Both includes run their pending bindings in this pass, the error container first.
        executeBindingsOn(errorContainer);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorContainer
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): loaderOn
    flag mapping end*/
}

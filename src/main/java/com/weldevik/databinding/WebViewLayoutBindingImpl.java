/*
 * Binds the inflated web_view_layout views to WebViewLayoutBinding and pushes loaderOn into the
 * included progress dialog. Construction maps three slots, links the include as a child and
 * triggers a full refresh. After that, setLoaderOn and changes in the include mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and forwards
 * loaderOn only if its bit or the refresh bit is set. It always lets the include run its own
 * pending bindings. The lifecycle owner, invalidation and pending checks are all passed through to
 * the include.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class WebViewLayoutBindingImpl extends WebViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include placed in slot 1, for three slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        // The WebView has no bound expressions and just gets slot 2.
        sViewsWithIds.put(R.id.web_view_layout_view, 2);
    }

    public WebViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the include; slots 1, 0 and 2 feed the include, root and WebView
        // parameters.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        // Drops the root's mapping tag; setRootTag then stores this binding on the root for later
        // bind lookups.
        this.webViewLayoutMain.setTag(null);
        // Linked before invalidateAll so the include's refresh runs as part of this binding's
        // passes.
        setContainedBinding(this.globalProgressDialogInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x4, which executeBindings treats like a loaderOn change.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so both refresh in the same pass.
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
        // True when only the include has pending work, even if this binding's flags are 0.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one setLoaderOn notifies; other ids return false with no effect, and a
        // non-Boolean value throws ClassCastException.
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
            // The 0x2 bit is what lets executeBindings forward the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // The rebind is scheduled, not immediate, so views change on the next executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the include counts; it sets 0x1, which lies outside the 0x6 mask,
            // so the include flushes itself but setLoaderOn is not called.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so even a null
        // loaderOn is pushed on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Unconditional, so the include's own dirty state is always flushed here.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}

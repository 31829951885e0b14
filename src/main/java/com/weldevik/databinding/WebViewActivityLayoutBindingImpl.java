/*
 * Builds the web-page screen binding and ties the included toolbar binding to it. mapBindings
 * fills four slots: 0 is the root LinearLayout, 1 is the toolbar binding built from the include
 * described in sIncludes, and 2 and 3 are the progress bar and web view found by id. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are all forwarded to the include, so
 * the parent and toolbar rebind together. The parent itself binds no expressions.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the web page screen: toolbar, page progress bar and the web view.
 */
public class WebViewActivityLayoutBindingImpl extends WebViewActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings. setIncludes(0, …) says the view
        // in slot 0 holds one include, global_toolbar_layout, whose binding goes into slot 1 and
        // is inflated from R.layout.global_toolbar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.global_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view_activity_pb, 2);
        sViewsWithIds.put(R.id.web_view_layout_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WebViewActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, numbered 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalToolbarLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Registers this binding as the include's container, so rebind requests from the toolbar
        // binding are routed through this parent.
        setContainedBinding(this.globalToolbarLayoutInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind of the screen also redoes the toolbar's
        // bindings.
        globalToolbarLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending for the whole screen, even when this binding's
        // own flags are zero.
        if (globalToolbarLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding follows the same lifecycle owner as this one.
        globalToolbarLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so the object is always the included toolbar
                // binding.
                return onChangeGlobalToolbarLayoutInclude((com.weldevik.databinding.GlobalToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalToolbarLayoutInclude(com.weldevik.databinding.GlobalToolbarLayoutBinding GlobalToolbarLayoutInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false and the change
        // is ignored.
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
        // Runs the toolbar's pending bindings on every pass, whatever the dirty flags held, so the
        // include is brought up to date along with the parent.
        executeBindingsOn(globalToolbarLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalToolbarLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

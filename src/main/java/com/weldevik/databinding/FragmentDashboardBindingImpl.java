/*
 * Binds the dashboard fragment layout to its views and keeps one included progress-dialog binding
 * in step with the loaderOn variable. It finds the root RelativeLayout, the scroll LinearLayout,
 * the ComposeView and the include. Setters and include change callbacks record work as bits in
 * mDirtyFlags under the object lock, then call requestRebind. executeBindings later takes and
 * clears those bits, pushes loaderOn into the include when its bit or the full-refresh bit is set,
 * and runs the include's own pending bindings. The constructor ends with invalidateAll so that the
 * first pass pushes every value.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

/**
 * @noinspection ALL
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    /**
     * Slot table for mapBindings: four binding slots in all, with the root at slot 0 holding the
     * global_progress_dialog include in slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        // Views found by id rather than by tag; each number is the view's slot in the bindings
        // array. Slot 2 is the scroll container and slot 3 the ComposeView, matching the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_fragment_scroll, 2);
        sViewsWithIds.put(R.id.dashboard_compose_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the include is local field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Makes this binding the include's container, so rebind requests raised by the include are
        // routed through this binding.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root view so a later lookup on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it is outside the flag map below but inside the 0xa
                // mask in executeBindings, so the next pass pushes loaderOn even if it was never
                // set.
                mDirtyFlags = 0x8L;
        }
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
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is also the property id passed to notifyPropertyChanged in setLoaderOn; any id not
        // handled here returns false and changes nothing.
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
            // Flag 1; together with 0x8 it forms the 0xa mask that executeBindings tests.
            mDirtyFlags |= 0x2L;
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
    /**
     * Only field id 0 marks the include dirty, and returning true lets the base class schedule a
     * rebind; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xa is nonzero, so loaderOn is
        // pushed. After only an include change the flags are 0x1, 0x1 & 0xa is 0, and the push is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
    flag mapping end*/
}

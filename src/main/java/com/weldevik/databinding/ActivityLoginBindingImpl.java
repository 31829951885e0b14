/*
 * Builds the login binding from the inflated tree and relays a single loader flag into the
 * progress include. The static tables locate two includes, each inside a different RelativeLayout,
 * and three id-bearing views. The constructor casts the mapped slots into the base fields and
 * registers both includes as children. setLoaderOn records the value, sets bit 0x4 and schedules a
 * rebind. executeBindings then pushes the value down when that bit or the invalidate-all bit is
 * set, and rebinds both includes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root; 1 is the viewGroup RelativeLayout, holding the blur
        // background include at 3; 2 is another RelativeLayout, holding the progress include at 4;
        // and 5 to 7 are the overlay, fragment container and menu icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"global_blur_background_layout"},
            new int[] {3},
            new int[] {R.layout.global_blur_background_layout});
        sIncludes.setIncludes(2, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_layout, 5);
        sViewsWithIds.put(R.id.global_fragment_container, 6);
        sViewsWithIds.put(R.id.core_menu_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each include that onFieldChange watches.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.blurview.BlurView) bindings[5]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        setContainedBinding(this.globalBackgroundInclude);
        setContainedBinding(this.progressBarContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the two include holders were found through layout tags, which are cleared
        // once the references are kept.
        this.viewGroup.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "everything" bit 0x8 is set; the two include bits stay clear because
                // each include is invalidated directly.
                mDirtyFlags = 0x8L;
        }
        globalBackgroundInclude.invalidateAll();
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
        if (globalBackgroundInclude.hasPendingBindings()) {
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
        // Id 3 is the loaderOn variable, the same id setLoaderOn passes to notifyPropertyChanged;
        // any other id returns false.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // Bit 0x4 marks loaderOn as changed; it is ORed in, so bits already pending survive.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear of the change before the views are rebound.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        globalBackgroundInclude.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBackgroundInclude((com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBackgroundInclude(com.weldevik.databinding.GlobalBlurBackgroundLayoutBinding GlobalBackgroundInclude, int fieldId) {
        // Only a whole-object notice (BR._all) from the include marks it dirty; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        if (fieldId == BR._all) {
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
        Boolean loaderOn = mLoaderOn;
        // Mask 0xc is 0x4 | 0x8. Example: after construction the flags are 0x8, and 0x8 & 0xc is
        // nonzero, so the initial null is pushed down. If only the blur include changed (0x1), 0x1
        // & 0xc is 0, and the progress include keeps its value.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // This runs after the value is handed down, so the progress include's own pass applies the
        // new value at once.
        executeBindingsOn(globalBackgroundInclude);
        executeBindingsOn(progressBarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBackgroundInclude
        flag 1 (0x2L): progressBarContainer
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Builds HomeStoreDetailsLayoutBinding from an inflated tree of eleven slots. Slot 0 holds the
 * root FrameLayout. Slot 1 holds an inner LinearLayout containing the header and web-view includes
 * (slots 3 and 4). Slot 2 holds a RelativeLayout containing the progress-dialog include (slot 5).
 * Five views with ids sit in slots 6 to 10. The three includes are contained bindings that receive
 * forwarded invalidation, pending checks, lifecycle owner and rebind passes. Setting loaderOn
 * marks a dirty bit, and executeBindings then copies the value into the progress-dialog include.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class HomeStoreDetailsLayoutBindingImpl extends HomeStoreDetailsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) attaches two includes to the view in slot 1, with bindings in slots
        // 3 and 4. setIncludes(2, ...) attaches one include to slot 2, with its binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout", "web_view_layout"},
            new int[] {3, 4},
            new int[] {R.layout.dialog_fragment_header_layout, R.layout.web_view_layout});
        sIncludes.setIncludes(2, 
            new String[] {"global_progress_dialog"},
            new int[] {5},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcv_store_map_container, 6);
        sViewsWithIds.put(R.id.home_store_details_dialog_image, 7);
        sViewsWithIds.put(R.id.home_store_details_dialog_name, 8);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 9);
        sViewsWithIds.put(R.id.home_store_details_dialog_change_store, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public HomeStoreDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeStoreDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included binding. onFieldChange numbers them 0 for the header, 1
        // for the web view and 2 for the progress dialog.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.weldevik.databinding.WebViewLayoutBinding) bindings[4]
            );
        // Makes each include route its rebind requests through this binding, so all of them update
        // in the pass run by executeBindings.
        setContainedBinding(this.dialogHeaderContainer);
        setContainedBinding(this.webViewContainer);
        setContainedBinding(this.globalProgressDialogInclude);
        this.homeStoreDetailsMain.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-everything bit. It also falls inside the 0x18 mask in
                // executeBindings, so a full invalidate pushes loaderOn again.
                mDirtyFlags = 0x10L;
        }
        dialogHeaderContainer.invalidateAll();
        webViewContainer.invalidateAll();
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
        // Includes are checked in the order header, web view, progress dialog. The first one with
        // pending work makes this return true.
        if (dialogHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (webViewContainer.hasPendingBindings()) {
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
        // 3 is the same id that setLoaderOn passes to notifyPropertyChanged. A non-Boolean value
        // throws ClassCastException at the cast. Any other id returns false.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // The field is written before the dirty bit is set, so the scheduled executeBindings reads
        // the new value.
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to each include, so they follow this binding's lifecycle.
        dialogHeaderContainer.setLifecycleOwner(lifecycleOwner);
        webViewContainer.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogHeaderContainer((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeWebViewContainer((com.weldevik.databinding.WebViewLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogHeaderContainer(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogHeaderContainer, int fieldId) {
        // Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true, so a
        // rebind is requested. Other field ids return false. The two handlers below do the same
        // with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebViewContainer(com.weldevik.databinding.WebViewLayoutBinding WebViewContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value can be null and is passed on unchanged.
        Boolean loaderOn = mLoaderOn;
        // 0x18 is the loaderOn bit 0x8 plus the full-rebind bit 0x10. After setLoaderOn the flags
        // are 0x8, and 0x8 & 0x18 = 0x8, so the value is pushed. If only the progress include
        // changed, the flags are 0x4, and 0x4 & 0x18 = 0, so the push is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Include passes run after the value is handed over, so any rebind the progress-dialog
        // include needs for it happens in this same pass.
        executeBindingsOn(dialogHeaderContainer);
        executeBindingsOn(webViewContainer);
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogHeaderContainer
        flag 1 (0x2L): webViewContainer
        flag 2 (0x4L): globalProgressDialogInclude
        flag 3 (0x8L): loaderOn
        flag 4 (0x10L): null
    flag mapping end*/
}

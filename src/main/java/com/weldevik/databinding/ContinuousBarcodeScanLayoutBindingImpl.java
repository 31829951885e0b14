/*
 * Concrete binding for the barcode scanner layout. The constructor maps the root RelativeLayout,
 * the toggle LinearLayout, an included global_progress_dialog binding and four id'd views into a
 * seven-slot array, and registers the included binding as contained. setLoaderOn sets a dirty flag
 * and requests a rebind. executeBindings then pushes loaderOn into the included binding and runs
 * that binding's pending work in the same pass.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the barcode scanner screen: scanner view, back and flash buttons, the add-to-list toggle and the loader.
 */
public class ContinuousBarcodeScanLayoutBindingImpl extends ContinuousBarcodeScanLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the view at index 0 and takes slot 2; the name, slot and
        // layout id arrays line up by position.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continuous_barcode_scanner, 3);
        sViewsWithIds.put(R.id.continuous_scan_back_button, 4);
        sViewsWithIds.put(R.id.barcode_scanner_flash_button, 5);
        sViewsWithIds.put(R.id.barcode_scanner_toggle_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView2;

    public ContinuousBarcodeScanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContinuousBarcodeScanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the included binding, which setContainedBinding registers
        // below and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2];
        // Registering the child routes its change notifications to onFieldChange here as local
        // field 0.
        setContainedBinding(this.mboundView2);
        this.barcodeScannerToggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 2 (0x4), the full-invalidation bit; executeBindings tests mask 0x6,
                // which covers it, so loaderOn is pushed again.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it rebinds fully alongside this one.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id that setLoaderOn passes to notifyPropertyChanged; a value that is not a
        // Boolean throws ClassCastException at the cast, and any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        // Property observers hear of the change at once; the views update only when
        // executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.weldevik.databinding.GlobalProgressDialogBinding MboundView2, int fieldId) {
        // Only field id 0 sets flag 0; any other id is ignored.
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
        // Read after the flags are cleared; a setLoaderOn that lands after the lock sets 0x2 again
        // and asks for another pass.
        java.lang.Boolean loaderOn = mLoaderOn;
        // After invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so the value is sent;
        // after only a child change they are 0x1, and 0x1 & 0x6 is 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setLoaderOn(loaderOn);
        }
        // Runs the child's pending bindings now rather than on its own schedule, so both update in
        // one pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a store-details layout that has no variables of its own, so its work is to find views and
 * keep three included layouts in step. The public constructor has mapBindings walk the inflated
 * tree into a 17-slot array. The private constructor casts those slots into the base class fields
 * and registers the includes. mDirtyFlags uses bit 0 and bit 1, raised by onFieldChange when the
 * header or progress-dialog include reports BR._all, and bit 2, set by invalidateAll.
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward their work to the three
 * includes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class StoreDetailsFragmentLayoutBindingImpl extends StoreDetailsFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the slot count passed to mapBindings; slots 0 to 16 cover the root,
        // two containers, three include bindings and the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The first argument is the slot of the parent view that holds the include. The arrays
        // give the include's layout tag, the slot its binding lands in, and its layout. For
        // example, the notify header sits inside slot 0 (the root), and its binding goes to slot
        // 5.
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {5},
            new int[] {R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_fragment_header_layout});
        // Maps each view id to its slot, so views with ids fill slots 6 to 16; slots 1 and 2 have
        // no entry and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_details_dialog_store_map, 6);
        sViewsWithIds.put(R.id.store_details_dialog_location, 7);
        sViewsWithIds.put(R.id.ll_store_details_hours, 8);
        sViewsWithIds.put(R.id.iv_clock, 9);
        sViewsWithIds.put(R.id.ll_store_hours_main_layout, 10);
        sViewsWithIds.put(R.id.ll_store_details_phone, 11);
        sViewsWithIds.put(R.id.iv_phone, 12);
        sViewsWithIds.put(R.id.store_details_dialog_store_telephone, 13);
        sViewsWithIds.put(R.id.store_details_dialog_footer, 14);
        sViewsWithIds.put(R.id.store_details_dialog_browse_button, 15);
        sViewsWithIds.put(R.id.store_details_fragment_home_button, 16);
    }
    // views
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public StoreDetailsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field is set and returns the slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StoreDetailsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include tracked by onFieldChange (ids 0 and 1).
        // Each slot index cast here has to agree with sIncludes and sViewsWithIds and with the
        // base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[3]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Marks each include as contained by this binding, so a rebind it requests is passed up to
        // this one rather than scheduled on its own.
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view, which has no id.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.storeDetailsMain.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind; without it the includes would stay unbound until something
        // else marked them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 2 has no variable behind it and only makes
                // hasPendingBindings true and executeBindings run. The include bits can be dropped
                // because each include is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        globalProgressDialogInclude.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding, so their lifecycle-aware
        // bindings follow one lifecycle.
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two includes counted in the constructor; any other id
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only a whole-binding change (BR._all) sets the flag; a change to a single property of
        // the include returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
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
        synchronized(this) {
            // No expression here reads the flags, so they are cleared without a snapshot.
            // executeBindingsOn then runs each include's pending bindings at once, in the order
            // header, progress dialog, notify header.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(globalProgressDialogInclude);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragmentHeaderLayoutInclude
        flag 1 (0x2L): globalProgressDialogInclude
        flag 2 (0x4L): null
    flag mapping end*/
}

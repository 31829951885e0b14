/*
 * Wires the loyalty number dialog binding to its inflated tree and keeps the included progress
 * binding in step with loaderOn. Three dirty bits track state: 0x1 for a change in the include,
 * 0x2 for a new loaderOn, and 0x4 for a full invalidation. setLoaderOn stores the value, sets 0x2
 * and requests a rebind. executeBindings then takes the flags, passes mLoaderOn to the include
 * when 0x2 or 0x4 is set, and runs the include's own bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach into the include.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the loyalty number dialog: title, message, number boxes, error text, scan and external links, done button and loader.
 */
public class LoyaltyNumberDialogLayoutBindingImpl extends LoyaltyNumberDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 0 contains one include, global_progress_dialog, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 2 to 9. Slot 1 is taken by the include and slot 0 by the LinearLayout
        // kept in mboundView0.
        sViewsWithIds.put(R.id.loyalty_number_dialog_close, 2);
        sViewsWithIds.put(R.id.mtv_loyalty_title, 3);
        sViewsWithIds.put(R.id.tv_loyalty_validation_message, 4);
        sViewsWithIds.put(R.id.loyalty_number_dialog_input_box, 5);
        sViewsWithIds.put(R.id.loyalty_number_dialog_error_text, 6);
        sViewsWithIds.put(R.id.loyalty_number_dialog_scan_text, 7);
        sViewsWithIds.put(R.id.loyalty_number_dialog_external_link, 8);
        sViewsWithIds.put(R.id.loyalty_number_dialog_done, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoyaltyNumberDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoyaltyNumberDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include, which onFieldChange sees as local field 0. Slot 1 is cast
        // to GlobalProgressDialogBinding and the other slots to views.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.weldevik.ui.CustomOtpView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Marks the include as contained in this binding; executeBindings below runs it through
        // executeBindingsOn.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to push loaderOn on the next pass, because executeBindings
                // tests 0x6: 0x4 & 0x6 = 0x4.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so its views rebind in the same pass.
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
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id used for loaderOn, the same id passed to notifyPropertyChanged. The value
        // must be a Boolean or null, or the cast throws ClassCastException.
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
            // ORs so that other pending bits survive; for example, 0x4 from invalidateAll becomes
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of binding at once, so several
        // setLoaderOn calls before that pass lead to one push of the latest value.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this binding.
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the include, counted by the 1 passed to the base constructor.
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Field id 0 sets 0x1. executeBindings does not test 0x1 against 0x6, so such a change
        // leads only to the include's own rebinding.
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
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0x6 covers loaderOn (0x2) and full invalidation (0x4). With flags of 0x1 alone, 0x1 &
        // 0x6 = 0, so loaderOn is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs after setLoaderOn on the include, so the include binds the new value in the same
        // pass.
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

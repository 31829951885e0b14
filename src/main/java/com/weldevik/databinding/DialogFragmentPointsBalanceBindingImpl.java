/*
 * Concrete binding for the points balance dialog. The constructor maps the view tree into a
 * seven-slot array, passes five views to the superclass and registers the dialog header include
 * and a notify header include. Its three setters only store values: they set no dirty bit and
 * request no rebind, and executeBindings reads none of them. Dirty bits come from invalidateAll
 * (0x10) and dialog header changes (0x1), and each binding pass clears them and runs both
 * includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentPointsBalanceBindingImpl extends DialogFragmentPointsBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the notify header at slot 3; slot 1, llOverviewInfo, includes
        // the dialog header at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {3},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {2},
            new int[] {com.weldevik.R.layout.dialog_fragment_header_layout});
        // Slots 4 to 6 are views found by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.fr_container, 4);
        sViewsWithIds.put(com.weldevik.R.id.tv_points_balance, 5);
        sViewsWithIds.put(com.weldevik.R.id.rv_points_balance_list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Notify header include with no public field, kept to pass invalidation, lifecycle and
     * execution on to it.
     */
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView01;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFragmentPointsBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentPointsBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives field id 0 to the dialog header include, matching
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        setContainedBinding(this.dialogFragmentHeaderLayoutInclude);
        this.llOverviewInfo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Starts with bit 0x10 set, replacing the all-ones initial value, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bit, so any non-zero value here only means a pass is
                // due.
                mDirtyFlags = 0x10L;
        }
        dialogFragmentHeaderLayoutInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits first, then dialog header, then notify header; true on the first that has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogFragmentHeaderLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3, 5 and 7 select loaderOn, onClick and progressText; other ids return false, and a
        // wrongly typed value fails the cast with ClassCastException.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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
        // Stored for getLoaderOn only; nothing in this binding reads it back, and the same holds
        // for the next two setters.
        mLoaderOn = LoaderOn;
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        mOnClick = OnClick;
    }
    @Override
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogFragmentHeaderLayoutInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFragmentHeaderLayoutInclude((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFragmentHeaderLayoutInclude(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding DialogFragmentHeaderLayoutInclude, int fieldId) {
        // Only field id 0 of the dialog header include sets bit 0x1 and returns true; other field
        // ids return false.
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
        synchronized(this) {
            // Flags are cleared without being read, as no view here depends on them; the includes
            // then each run their own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogFragmentHeaderLayoutInclude);
        executeBindingsOn(mboundView01);
    }
}

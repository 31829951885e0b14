/*
 * Concrete binding for the onboarding department layout. It maps the inflated view tree into a
 * 12-slot array, hands the views and the included progress dialog binding to the superclass, and
 * keeps that child in step. With no variables of its own, its dirty mask records only bit 0x1,
 * when the included binding reports a change, and bit 0x2 for a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass the call on to the single
 * child. executeBindings only clears the mask before running the child's pending bindings.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOnBoardingDepartmentBindingImpl extends FragmentOnBoardingDepartmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, a RelativeLayout, holds the global_progress_dialog include, whose binding is
        // stored at slot 2. Slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {com.weldevik.R.layout.global_progress_dialog});
        // Views found by id take slots 3 to 11, so 12 slots cover indices 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.onboarding_toolbar, 3);
        sViewsWithIds.put(com.weldevik.R.id.onboarding_toolbar_start_icon, 4);
        sViewsWithIds.put(com.weldevik.R.id.onboarding_toolbar_title, 5);
        sViewsWithIds.put(com.weldevik.R.id.onboarding_toolbar_end_text, 6);
        sViewsWithIds.put(com.weldevik.R.id.ll_top_container, 7);
        sViewsWithIds.put(com.weldevik.R.id.pb_on_boarding, 8);
        sViewsWithIds.put(com.weldevik.R.id.tv_user_pref_title, 9);
        sViewsWithIds.put(com.weldevik.R.id.rv_onboarding_user_pref, 10);
        sViewsWithIds.put(com.weldevik.R.id.onboarding_next, 11);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentOnBoardingDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Runs mapBindings over the inflated root to fill the 12 slots, then hands them to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the included progress dialog, which is observed as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Makes this binding the parent of the included one, so the child's rebinds run through
        // this binding.
        setContainedBinding(this.globalProgressDialogInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the include container.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view and then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it, then invalidates the child and schedules one
                // rebind.
                mDirtyFlags = 0x2L;
        }
        globalProgressDialogInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this mask is nonzero or when the included binding still has work.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same lifecycle owner so its observed data follows it.
        super.setLifecycleOwner(lifecycleOwner);
        globalProgressDialogInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included progress dialog, is the only case, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalProgressDialogInclude((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which causes a rebind.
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
        // The mask is cleared without being read because no view here depends on its bits. The
        // child's pending bindings run on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(globalProgressDialogInclude);
    }
}

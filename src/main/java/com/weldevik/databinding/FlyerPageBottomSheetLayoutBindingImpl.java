/*
 * Builds the binding for a bottom sheet whose root FrameLayout holds a LinearLayout, an included
 * error layout, a count text, a close image and a ScalableRecyclerView. The public constructor has
 * mapBindings collect these into a six-slot array, and the private constructor casts each slot
 * into the base class fields. The included binding is tied to this one, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it. A change
 * reported by the include sets a dirty bit, and the next executeBindings clears that bit before it
 * rebinds the include.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Fills the fields of FlyerPageBottomSheetLayoutBinding from the inflated flyer_page_bottom_sheet_layout layout and keeps its includes and variables bound.
 */
public class FlyerPageBottomSheetLayoutBindingImpl extends FlyerPageBottomSheetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the array size given to mapBindings. The include
        // global_basic_error_layout sits inside the view at slot 1, and its binding lands in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"global_basic_error_layout"},
            new int[] {2},
            new int[] {R.layout.global_basic_error_layout});
        // Views found by id rather than by tag get fixed slots 3 to 5, which is the order the
        // private constructor reads them back in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flyer_page_bottom_sheet_count, 3);
        sViewsWithIds.put(R.id.iv_flyer_list_bottom_sheet_close, 4);
        sViewsWithIds.put(R.id.dsv_flyer_page_bottom_sheet, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FlyerPageBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlyerPageBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldevik.ui.scalablerecyclerview.ScalableRecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read from the root and from the inner
        // LinearLayout.
        this.flFlyerPageBottom.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the parent of the include, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.globalBasicErrorLayoutInclude);
        setRootTag(root);
        // Starts with everything dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full invalidation, and bit 0 is left for changes coming
                // from the include.
                mDirtyFlags = 0x2L;
        }
        globalBasicErrorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the include counts as pending here too, even when this binding's own
        // flags are zero.
        if (globalBasicErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no layout variables, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        globalBasicErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single local field, id 0, is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalBasicErrorLayoutInclude((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutInclude(com.weldevik.databinding.GlobalBasicErrorLayoutBinding GlobalBasicErrorLayoutInclude, int fieldId) {
        // Field id 0 means the whole include changed. It sets bit 0 and returns true so that a
        // rebind is requested; any other field id is ignored.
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
            // The flags are read and reset under the same lock that invalidateAll uses, so a
            // change arriving during the rebind sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the include has bindings, so running its pending work is all this pass does.
        executeBindingsOn(globalBasicErrorLayoutInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalBasicErrorLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

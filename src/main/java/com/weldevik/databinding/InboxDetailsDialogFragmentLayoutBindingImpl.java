/*
 * Builds the inbox details dialog binding and forwards its single variable, loaderOn, into the
 * included progress-dialog binding. setLoaderOn stores the value, sets dirty bit 0x2 and schedules
 * a rebind. executeBindings later pushes the value down when bit 0x2 or the full-invalidation bit
 * 0x4 is set, then runs the include's own bindings. Bit 0x1 records changes reported by the
 * include, which trigger a pass but never a fresh push of loaderOn.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class InboxDetailsDialogFragmentLayoutBindingImpl extends InboxDetailsDialogFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // An 8-slot include table: the root (slot 0) has one include tag, the progress-dialog
        // layout, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {1},
            new int[] {R.layout.global_progress_dialog});
        // Slots 2 to 7 go to the id-bearing views; slot 0 stays the root and slot 1 the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_details_dialog_close, 2);
        sViewsWithIds.put(R.id.message_details_dialog_left_count, 3);
        sViewsWithIds.put(R.id.message_details_dialog_right_count, 4);
        sViewsWithIds.put(R.id.inbox_details_dialog_pager, 5);
        sViewsWithIds.put(R.id.inbox_details_dialog_dots, 6);
        sViewsWithIds.put(R.id.message_details_dialog_message_delete, 7);
    }

    public InboxDetailsDialogFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all eight slots: root, include, then the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InboxDetailsDialogFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout from slot 0 becomes inboxDetailsDialogMain, and the arguments
        // are cast from slots out of order to match the parent's parameter order; the local field
        // count of 1 covers the include.
        super(bindingComponent, root, 1
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registering the include as contained here makes its bindings run from this binding's
        // executeBindings.
        setContainedBinding(this.globalProgressDialogInclude);
        this.inboxDetailsDialogMain.setTag(null);
        // Clears the root's layout marker tag after mapping, and setRootTag then records this
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, replacing all other bits, then invalidates the include before
                // scheduling a rebind.
                mDirtyFlags = 0x4L;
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
        // Pending when this binding's own flags are nonzero or the include still has pending
        // bindings.
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the one this binding routes to setLoaderOn and also passes to
        // notifyPropertyChanged; any other id is rejected with false, and a value that is not a
        // Boolean fails the cast.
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
            // Bit 0x2 alone is enough for executeBindings to forward the value, since it falls in
            // the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that id 3 changed, then schedules the rebind
        // that pushes the value on.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included progress dialog follows the same lifecycle as this
        // binding.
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
    private boolean onChangeGlobalProgressDialogInclude(com.weldevik.databinding.GlobalProgressDialogBinding GlobalProgressDialogInclude, int fieldId) {
        // Only a change reported for all of the include's properties (BR._all) sets bit 0x1 and
        // returns true; other field ids leave the flags untouched.
        if (fieldId == BR._all) {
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
        Boolean loaderOn = mLoaderOn;
        // Mask 0x6 covers loaderOn (0x2) and full invalidation (0x4): after setLoaderOn(true) the
        // flags are 0x2, 0x2 & 0x6 = 0x2, so true is pushed; if only the include changed, 0x1 &
        // 0x6 = 0 and nothing is pushed; after the constructor, 0x4 pushes the initial null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        // Runs the include's pending bindings in this same pass, after it has received loaderOn.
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

/*
 * Pushes the loader flag and progress text into the dialog's views using three dirty bits: 0x1 for
 * loaderOn, 0x2 for progressText and 0x4 for a full refresh. Each setter stores its value, ORs its
 * bit under the lock, notifies observers of the property id and requests a rebind. executeBindings
 * then updates only the views whose bit, or the full-refresh bit, is set. setVariable maps the
 * numeric ids 3 and 7 onto these two setters.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class GlobalProgressDialogBindingImpl extends GlobalProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indicator to slot 1, label to slot 2; slot 0 is the RelativeLayout root, which becomes
        // coreProgressBarLayout.
        sViewsWithIds.put(R.id.core_progress_bar, 1);
        sViewsWithIds.put(R.id.core_progress_bar_text, 2);
    }

    public GlobalProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GlobalProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root.
        this.coreProgressBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if a non-Boolean is passed for id 3; likewise a
        // non-String for id 7.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else {
            // Ids other than 3 and 7 are rejected, and the method reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // OR keeps bits that are already pending, so setting both values before a pass updates
            // both views.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable routes to this setter, so observers of
        // that property are told.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setProgressText(@Nullable java.lang.String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: after the constructor the flags are 0x4. setLoaderOn(true) makes them 0x5.
            // Here 0x5 & 0x5 is non-zero, so the layout becomes VISIBLE, and 0x5 & 0x6 = 0x4, so
            // the label is also set.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so an unset loader hides the layout with GONE
            // rather than throwing.
            this.coreProgressBarLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(loaderOn) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        java.lang.String progressText = mProgressText;
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when progressText changed or a full refresh is pending; a null text is passed
            // through to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coreProgressBarText, progressText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOn
        flag 1 (0x2L): progressText
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the about layout. A static table tells mapBindings which child views to collect and that
 * index 1 hosts the included progress dialog, and the constructor casts the resulting array into
 * the base fields. A setter records a change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, pushes loaderOn into the
 * included binding, then runs that binding's own pass. Changes reported by the include set flag
 * 0x1, and invalidation and the lifecycle owner are forwarded to it so both bindings refresh
 * together.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class AboutLayoutBindingImpl extends AboutLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root container at 0, the include host at 1, the include's
        // binding at 2, and the two id-tagged views at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"global_progress_dialog"},
            new int[] {2},
            new int[] {R.layout.global_progress_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_app_version, 3);
        sViewsWithIds.put(R.id.web_view_layout_view, 4);
    }

    public AboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The included binding is local field 0,
        // which matches the case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.aboutMainContainer.setTag(null);
        setContainedBinding(this.globalProgressDialogInclude);
        this.webViewLayoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Flag 0x8 alone makes executeBindings apply
                // every binding, so any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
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
        if (globalProgressDialogInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: loaderOn, 7: progressText
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (7 == variableId) {
            setProgressText((String) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id so the caller can tell the variable is not part of
            // this layout. A value of the wrong type throws ClassCastException at the cast.
            return variableSet;
    }

    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value, which getProgressText returns.
     */
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a setter running
            // meanwhile marks a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        // 0xa covers loaderOn (0x2) and full invalidation (0x8). After construction the flags are
        // 0x8, so 0x8 & 0xa = 0x8 and loaderOn is pushed, even when it is null. If only the
        // include changed, 0x1 & 0xa = 0, so this step is skipped while the include still rebinds
        // below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.globalProgressDialogInclude.setLoaderOn(loaderOn);
        }
        executeBindingsOn(globalProgressDialogInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalProgressDialogInclude
        flag 1 (0x2L): loaderOn
        flag 2 (0x4L): progressText
        flag 3 (0x8L): null
    flag mapping end*/
}

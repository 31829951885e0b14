/*
 * Binds a single clickable row whose click goes through a callback that reads the current listener
 * only when the click happens. The constructor builds mCallback71 once, and executeBindings
 * attaches it to the row only when the 0x2 bit set by invalidateAll is present. setOnClick only
 * stores the listener and sets 0x1, so swapping listeners never re-attaches anything to the view.
 * mDirtyFlags, guarded by this object's lock, records the pending work that hasPendingBindings
 * reports.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class IngredientsTabAddAllLayoutBindingImpl extends IngredientsTabAddAllLayoutBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The add-all text view has an id but no expression, so it is stored in slot 1 and the
        // root goes in slot 0.
        sViewsWithIds.put(R.id.tv_add_all, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public IngredientsTabAddAllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientsTabAddAllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root's tag is set to the add_all_ingredients string rather than cleared, so code
        // that reads the tag gets that text.
        this.llIngredientsAddAll.setTag(llIngredientsAddAll.getResources().getString(R.string.add_all_ingredients));
        setRootTag(root);
        // listeners
        mCallback71 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback71 exists, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is tied to no variable; executeBindings tests only this bit, so only
                // invalidateAll leads to attaching the callback.
                mDirtyFlags = 0x2L;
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
        // Id 5 is onClick, the same id notifyPropertyChanged uses below; any other id returns
        // false to say it was not applied.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Marks only 0x1, so the next pass leaves the view's listener alone; the new listener
            // takes effect because the callback reads mOnClick on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during the pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Trace: after construction the flags are 0x2 and the callback is attached; after a
        // setOnClick alone they are 0x1 and this is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llIngredientsAddAll.setOnClickListener(mCallback71);
        }
    }

    // forwards clicks on the add-all row to the bound listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once, so the null check and the call use the same listener; with no listener set, a
        // click does nothing.
        android.view.View.OnClickListener onClick = mOnClick;
        if (onClick != null) {
            onClick.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}

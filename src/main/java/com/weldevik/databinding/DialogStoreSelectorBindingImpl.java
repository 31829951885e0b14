/*
 * Binds the store selector dialog: it maps the inflated tree into 9 slots, registers the three
 * included layouts and keeps them in step. It has no variables of its own, so mDirtyFlags only
 * tracks a full refresh (0x4) and whole-object changes from the two observed includes (0x1, 0x2).
 * executeBindings clears those bits and runs each include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the same three includes.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DialogStoreSelectorBindingImpl extends DialogStoreSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 hosts the header include (slot 4) and slot 1 hosts the search and list includes
        // (slots 2 and 3); the total of 9 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"notify_header_layout"},
                new int[]{4},
                new int[]{R.layout.notify_header_layout});
        sIncludes.setIncludes(1,
                new String[]{"local_search_view", "recycle_view_vertical_layout"},
                new int[]{2, 3},
                new int[]{R.layout.local_search_view, R.layout.recycle_view_vertical_layout});
        // Id-only views go to slots 5 to 8, which the constructor casts to the container, icon,
        // progress bar and button fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_store_operations_main_container, 5);
        sViewsWithIds.put(R.id.core_menu_icon, 6);
        sViewsWithIds.put(R.id.core_progress_bar, 7);
        sViewsWithIds.put(R.id.btn_store_selection_done, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private final NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogStoreSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogStoreSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching the two onFieldChange cases: 0 for the search include, 1 for
        // the list include.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[6], (AVLoadingIndicatorView) bindings[7]
                , (LocalSearchViewBinding) bindings[2], (RecycleViewVerticalLayoutBinding) bindings[3]
                , (RelativeLayout) bindings[5]);
        setContainedBinding(this.localSearchViewInclude);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header include is held privately and isn't observed through onFieldChange, so its
        // changes reach this binding only via hasPendingBindings and executeBindingsOn.
        this.mboundView01 = (NotifyHeaderLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recycleViewVerticalInclude);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh; executeBindings tests no bits, so its only effect is to
            // make a pass pending.
            mDirtyFlags = 0x4L;
        }
        localSearchViewInclude.invalidateAll();
        recycleViewVerticalInclude.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; pending work in any of the three includes
        // also returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalInclude.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLocalSearchViewInclude((LocalSearchViewBinding) object, fieldId);
            case 1:
                return onChangeRecycleViewVerticalInclude((RecycleViewVerticalLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLocalSearchViewInclude(LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // fieldId 0 means the whole include changed; the bit only marks this binding dirty, since
        // executeBindings reads no bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecycleViewVerticalInclude(RecycleViewVerticalLayoutBinding RecycleViewVerticalInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared without being read: with no variables there is nothing to copy, and
        // every include runs its pass regardless.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(recycleViewVerticalInclude);
        executeBindingsOn(mboundView01);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored; every id returns true.
        boolean variableSet = true;
        return variableSet;
    }
}

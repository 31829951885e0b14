/*
 * Concrete binding for app_bar_main. It maps a CoordinatorLayout root, an inner LinearLayout that
 * holds the two toolbar includes, a progress include and three views with ids, then keeps the
 * includes in step with this binding. setOnClick records a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, hands the listener to both toolbars
 * when needed, and then runs every include's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to the three includes in the same way.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, LinearLayout 1, toolbars 2 and 3, progress 4, and views with ids 5
        // to 7. The first setIncludes puts the progress dialog directly under the root, and the
        // second puts both toolbars under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {4},
            new int[] {R.layout.global_progress_dialog});
        sIncludes.setIncludes(1, 
            new String[] {"main_toolbar_layout", "v_four_main_toolbar_layout"},
            new int[] {2, 3},
            new int[] {R.layout.main_toolbar_layout, R.layout.v_four_main_toolbar_layout});
        // Maps the ids of plain views to slots 5 to 7 so mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_app_bar_main, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
        sViewsWithIds.put(R.id.bottom_sheet_parent, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are one per include, as in onFieldChange. Parameter order differs
        // from slot order: bottom navigation is slot 6, the sheet parent 7 and the frame 5.
        super(bindingComponent, root, 3
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[4]
            , (com.weldevik.databinding.MainToolbarLayoutBinding) bindings[2]
            , (com.weldevik.databinding.VFourMainToolbarLayoutBinding) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags used to find these views during mapping, once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Contained includes forward their rebind requests here, so one pass of this binding
        // updates them too.
        setContainedBinding(this.toolbarAppBarMain);
        setContainedBinding(this.vFourToolbarAppBarMain);
        setContainedBinding(this.progressAppBarMain);
        // Tags the root with this binding so later bind calls on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. With the onClick bit 0x8 it forms the 0x18 mask
                // used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own flags, so each is invalidated as well.
        toolbarAppBarMain.invalidateAll();
        vFourToolbarAppBarMain.invalidateAll();
        progressAppBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the own flags under the lock, then each include in turn. The first one with
            // work gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAppBarMain.hasPendingBindings()) {
            return true;
        }
        if (vFourToolbarAppBarMain.hasPendingBindings()) {
            return true;
        }
        if (progressAppBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and routed to setOnClick, and a wrong type throws
        // ClassCastException at the cast. Other ids return false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag is set under the lock, so a pass that sees the bit
        // also reads this listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told property 5 changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so every include observes under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarAppBarMain.setLifecycleOwner(lifecycleOwner);
        vFourToolbarAppBarMain.setLifecycleOwner(lifecycleOwner);
        progressAppBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the two toolbars and the progress include. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarAppBarMain((com.weldevik.databinding.MainToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVFourToolbarAppBarMain((com.weldevik.databinding.VFourMainToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeProgressAppBarMain((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarAppBarMain(com.weldevik.databinding.MainToolbarLayoutBinding ToolbarAppBarMain, int fieldId) {
        // Only a change reported for all properties (BR._all) sets the toolbar's bit and returns
        // true. Changes to single properties return false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVFourToolbarAppBarMain(com.weldevik.databinding.VFourMainToolbarLayoutBinding VFourToolbarAppBarMain, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressAppBarMain(com.weldevik.databinding.GlobalProgressDialogBinding ProgressAppBarMain, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Copy and clear in one locked step, so bits set while this pass runs wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: after only setOnClick, the flags are 0x8, and 0x8 & 0x18 is non-zero, so both
        // toolbars get the listener. After a change to one include alone (0x1), the test fails and
        // the listener is not re-sent. The progress dialog never receives it.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarAppBarMain.setOnClick(onClick);
            this.vFourToolbarAppBarMain.setOnClick(onClick);
        }
        // Runs after the listener is pushed, so the toolbars bind with it in this same pass.
        executeBindingsOn(toolbarAppBarMain);
        executeBindingsOn(vFourToolbarAppBarMain);
        executeBindingsOn(progressAppBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarAppBarMain
        flag 1 (0x2L): vFourToolbarAppBarMain
        flag 2 (0x4L): progressAppBarMain
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}

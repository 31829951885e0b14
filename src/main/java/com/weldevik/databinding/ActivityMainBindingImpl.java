/*
 * Builds the main screen binding from the inflated drawer layout and fans one click listener out
 * to three of its four included layouts. The static tables say which parent holds each include and
 * which view id goes to which slot. The constructor casts the ten mapped slots into the base
 * fields, clears the tags on the views it keeps and registers all four includes as children.
 * setOnClick records the listener, sets bit 0x10 and schedules a rebind. executeBindings hands the
 * listener to the app bar, new header and footer includes, then rebinds all four in a fixed order.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the drawer root, holding the app bar include at 3; 1 is a RelativeLayout
        // holding the footer include at 6; 2 is the header box holding the two header includes at
        // 4 and 5; and 7 to 9 are the navigation view, background image and list.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {3},
            new int[] {R.layout.app_bar_main});
        sIncludes.setIncludes(1, 
            new String[] {"layout_navigation_footer"},
            new int[] {6},
            new int[] {R.layout.layout_navigation_footer});
        sIncludes.setIncludes(2, 
            new String[] {"new_layout_navigation_header", "layout_navigation_header"},
            new int[] {4, 5},
            new int[] {R.layout.new_layout_navigation_header, R.layout.layout_navigation_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nv_main, 7);
        sViewsWithIds.put(R.id.iv_main_navigation_bg, 8);
        sViewsWithIds.put(R.id.rv_main_navigation, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching the four includes that onFieldChange routes.
        super(bindingComponent, root, 4
            , (com.weldevik.databinding.AppBarMainBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.weldevik.databinding.NewLayoutNavigationHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldevik.databinding.LayoutNavigationFooterBinding) bindings[6]
            , (com.weldevik.databinding.LayoutNavigationHeaderBinding) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The drawer root, the footer holder and the header box were found through layout tags,
        // which are cleared once the references are kept.
        this.dlMain.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.llNavHeaderBox.setTag(null);
        // Registering each include as a child lets it report changes here and be driven by
        // executeBindingsOn.
        setContainedBinding(this.appBarMainInclude);
        setContainedBinding(this.llNavHeader);
        setContainedBinding(this.llOldNavHeaderMenu);
        setContainedBinding(this.llNavigationFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "everything" bit 0x20 is set; the four include bits stay clear because
                // each include is invalidated directly below.
                mDirtyFlags = 0x20L;
        }
        appBarMainInclude.invalidateAll();
        llNavHeader.invalidateAll();
        llOldNavHeaderMenu.invalidateAll();
        llNavigationFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the app bar, new header, old header and footer
        // includes; the first one with pending work returns true.
        if (appBarMainInclude.hasPendingBindings()) {
            return true;
        }
        if (llNavHeader.hasPendingBindings()) {
            return true;
        }
        if (llOldNavHeaderMenu.hasPendingBindings()) {
            return true;
        }
        if (llNavigationFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is onClick, the same id setOnClick passes to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // 0x10 is ORed in, so any include bits already pending are kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarMainInclude.setLifecycleOwner(lifecycleOwner);
        llNavHeader.setLifecycleOwner(lifecycleOwner);
        llOldNavHeaderMenu.setLifecycleOwner(lifecycleOwner);
        llNavigationFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the app bar, new header, old header and footer, in the same order as
        // their dirty bits 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMainInclude((com.weldevik.databinding.AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeLlNavHeader((com.weldevik.databinding.NewLayoutNavigationHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLlOldNavHeaderMenu((com.weldevik.databinding.LayoutNavigationHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLlNavigationFooter((com.weldevik.databinding.LayoutNavigationFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarMainInclude(com.weldevik.databinding.AppBarMainBinding AppBarMainInclude, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the include dirty; a single-field notice returns false and
            // triggers no rebind here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlNavHeader(com.weldevik.databinding.NewLayoutNavigationHeaderBinding LlNavHeader, int fieldId) {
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
    private boolean onChangeLlOldNavHeaderMenu(com.weldevik.databinding.LayoutNavigationHeaderBinding LlOldNavHeaderMenu, int fieldId) {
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
    private boolean onChangeLlNavigationFooter(com.weldevik.databinding.LayoutNavigationFooterBinding LlNavigationFooter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x30 is 0x10 | 0x20. Example: setOnClick alone leaves 0x10, and 0x10 & 0x30 is
        // nonzero, so the listener is handed on. A change in the old header alone (0x4) gives 0,
        // so the listeners are left as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            this.appBarMainInclude.setOnClick(onClick);
            // The old header include is not given the listener; only these three includes receive
            // it.
            this.llNavHeader.setOnClick(onClick);
            this.llNavigationFooter.setOnClick(onClick);
        }
        // The children are rebound after they receive the listener, so their own passes apply it
        // at once.
        executeBindingsOn(appBarMainInclude);
        executeBindingsOn(llNavHeader);
        executeBindingsOn(llOldNavHeaderMenu);
        executeBindingsOn(llNavigationFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMainInclude
        flag 1 (0x2L): llNavHeader
        flag 2 (0x4L): llOldNavHeaderMenu
        flag 3 (0x8L): llNavigationFooter
        flag 4 (0x10L): onClick
        flag 5 (0x20L): null
    flag mapping end*/
}

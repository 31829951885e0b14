/*
 * Concrete favourites binding that ties five included layouts to one parent and keeps them in step
 * with it. The static tables tell mapBindings where each include and each id view sits in a
 * ten-slot array. The constructor casts those slots, registers every include as contained and then
 * invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the call on to the five includes in the same order. onFieldChange turns a whole-object change on
 * include n into bit n of the dirty mask, and because setVariable refuses every id, all updates
 * come from the includes.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class MyFavFragmentLayoutBindingImpl extends MyFavFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the header row, 2 the frame, 3 and 4 the header's includes,
        // 5 to 7 the frame's includes, and 8 and 9 the two id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // These includes sit inside the view in slot 1. The name, slot and layout arrays run in
        // parallel, so position i describes the same include in each; for example,
        // local_search_view goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"local_search_view", "global_tab_layout"},
            new int[] {3, 4},
            new int[] {R.layout.local_search_view, R.layout.global_tab_layout});
        // The three includes inside the frame in slot 2 go to slots 5, 6 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"expandable_list_view_layout", "favorite_error_layout", "global_basic_error_layout_my_fav"},
            new int[] {5, 6, 7},
            new int[] {R.layout.expandable_list_view_layout, R.layout.favorite_error_layout, R.layout.global_basic_error_layout_my_fav});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_fav_fragment_title, 8);
        sViewsWithIds.put(R.id.core_progress_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This frame holds the list and both error includes. The superclass does not expose it, so it
     * is kept privately.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    // Inverse Binding Event Handlers

    public MyFavFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must match the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyFavFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives each include a field id from 0 to 4, the same numbers
        // onFieldChange switches on. Slot 1 is passed in as myFavHeaderLayout.
        super(bindingComponent, root, 5
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (com.weldevik.databinding.ExpandableListViewLayoutBinding) bindings[5]
            , (com.weldevik.databinding.FavoriteErrorLayoutBinding) bindings[6]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding) bindings[7]
            , (com.weldevik.databinding.GlobalTabLayoutBinding) bindings[4]
            , (com.weldevik.databinding.LocalSearchViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root, header and frame are cleared before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.myFavHeaderLayout.setTag(null);
        // Registers the include as contained by this binding. All five includes are registered, so
        // each one is tied to this parent.
        setContainedBinding(this.localSearchViewInclude);
        setContainedBinding(this.globalTabLayoutInclude);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.expandableListViewLayoutInclude);
        setContainedBinding(this.favoriteErrorLayoutInclude);
        setContainedBinding(this.globalBasicErrorLayoutMyFavInc);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, the whole-layout bit, which sits above the five include bits.
                // Assigning it replaces any pending include bits.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, so a full refresh of this binding also refreshes
        // every nested layout.
        localSearchViewInclude.invalidateAll();
        globalTabLayoutInclude.invalidateAll();
        expandableListViewLayoutInclude.invalidateAll();
        favoriteErrorLayoutInclude.invalidateAll();
        globalBasicErrorLayoutMyFavInc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first source of pending work: this binding's own mask first, then the
            // includes in declaration order. It returns false only when all six are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (localSearchViewInclude.hasPendingBindings()) {
            return true;
        }
        if (globalTabLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (expandableListViewLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (favoriteErrorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        if (globalBasicErrorLayoutMyFavInc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so every id is refused.
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner, even if null, is forwarded to each include so their observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        localSearchViewInclude.setLifecycleOwner(lifecycleOwner);
        globalTabLayoutInclude.setLifecycleOwner(lifecycleOwner);
        expandableListViewLayoutInclude.setLifecycleOwner(lifecycleOwner);
        favoriteErrorLayoutInclude.setLifecycleOwner(lifecycleOwner);
        globalBasicErrorLayoutMyFavInc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the order of the includes in the superclass call: 0
        // localSearchViewInclude, 1 globalTabLayoutInclude, 2 expandableListViewLayoutInclude, 3
        // favoriteErrorLayoutInclude, 4 globalBasicErrorLayoutMyFavInc. Any other id falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalSearchViewInclude((com.weldevik.databinding.LocalSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeGlobalTabLayoutInclude((com.weldevik.databinding.GlobalTabLayoutBinding) object, fieldId);
            case 2 :
                return onChangeExpandableListViewLayoutInclude((com.weldevik.databinding.ExpandableListViewLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFavoriteErrorLayoutInclude((com.weldevik.databinding.FavoriteErrorLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGlobalBasicErrorLayoutMyFavInc((com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalSearchViewInclude(com.weldevik.databinding.LocalSearchViewBinding LocalSearchViewInclude, int fieldId) {
        // Only BR._all, a change to the whole include, sets bit 0 (0x1). Any other fieldId returns
        // false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalTabLayoutInclude(com.weldevik.databinding.GlobalTabLayoutBinding GlobalTabLayoutInclude, int fieldId) {
        // Same rule as above, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableListViewLayoutInclude(com.weldevik.databinding.ExpandableListViewLayoutBinding ExpandableListViewLayoutInclude, int fieldId) {
        // Same rule as above, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteErrorLayoutInclude(com.weldevik.databinding.FavoriteErrorLayoutBinding FavoriteErrorLayoutInclude, int fieldId) {
        // Same rule as above, using bit 3; for example, a mask of 0 becomes 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGlobalBasicErrorLayoutMyFavInc(com.weldevik.databinding.GlobalBasicErrorLayoutMyFavBinding GlobalBasicErrorLayoutMyFavInc, int fieldId) {
        // Same rule as above, using bit 4 (0x10).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is cleared under the lock before any work starts, so changes that arrive
            // during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order as the other methods that pass
        // calls on. This happens on every pass, whichever bits were set.
        executeBindingsOn(localSearchViewInclude);
        executeBindingsOn(globalTabLayoutInclude);
        executeBindingsOn(expandableListViewLayoutInclude);
        executeBindingsOn(favoriteErrorLayoutInclude);
        executeBindingsOn(globalBasicErrorLayoutMyFavInc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localSearchViewInclude
        flag 1 (0x2L): globalTabLayoutInclude
        flag 2 (0x4L): expandableListViewLayoutInclude
        flag 3 (0x8L): favoriteErrorLayoutInclude
        flag 4 (0x10L): globalBasicErrorLayoutMyFavInc
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}

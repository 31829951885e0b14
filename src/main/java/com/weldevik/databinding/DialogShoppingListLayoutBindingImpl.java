/*
 * Binds the shopping-list dialog layout: it maps the inflated view tree into 22 slots, ties the
 * seven included layout bindings to itself, and passes three variables (progress text, loader flag
 * and click listener) down to them. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * copies only the values whose bits are set. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to every include, so the children follow the parent's refresh and
 * lifecycle. A click on rlShoppingListStoreHeader is forwarded to whatever listener setOnClick
 * last stored.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;
import com.weldevik.ui.WeldevikSuggestionsView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing OnClickListener.Listener supplies _internalCallbackOnClick, the method behind the
 * wrapper this binding attaches to the header.
 */
public class DialogShoppingListLayoutBindingImpl extends DialogShoppingListLayoutBinding implements OnClickListener.Listener {

    /**
     * For each host slot, lists the included layout names, the slots their bindings occupy and
     * their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the total slot count; it must equal the count passed to mapBindings and cover
        // every index cast in the constructor (0 to 21).
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
                new String[]{"notify_header_layout"},
                new int[]{12},
                new int[]{R.layout.notify_header_layout});
        sIncludes.setIncludes(2,
                new String[]{"global_progress_dialog"},
                new int[]{10},
                new int[]{R.layout.global_progress_dialog});
        // Slot 3 hosts three includes whose bindings land in slots 6, 7 and 8, the filter, list
        // and error bindings handed to the superclass.
        sIncludes.setIncludes(3,
                new String[]{"layout_shopping_list_filters", "recycle_view_vertical_layout", "layout_shopping_list_error"},
                new int[]{6, 7, 8},
                new int[]{R.layout.layout_shopping_list_filters, R.layout.recycle_view_vertical_layout, R.layout.layout_shopping_list_error});
        sIncludes.setIncludes(4,
                new String[]{"layout_shopping_list_alert"},
                new int[]{9},
                new int[]{R.layout.layout_shopping_list_alert});
        sIncludes.setIncludes(5,
                new String[]{"layout_plus_ten_per_checkout"},
                new int[]{11},
                new int[]{R.layout.layout_plus_ten_per_checkout});
        // Views with an id but no binding expression, mapped to slots 13 to 21 so the constructor
        // can pick them up by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 13);
        sViewsWithIds.put(R.id.shopping_list_dialog_close, 14);
        sViewsWithIds.put(R.id.rl_search, 15);
        sViewsWithIds.put(R.id.sv_search_shopping_dialog, 16);
        sViewsWithIds.put(R.id.pb_acv_main_toolbar, 17);
        sViewsWithIds.put(R.id.iv_shopping_dialog_scan, 18);
        sViewsWithIds.put(R.id.view_anchor, 19);
        sViewsWithIds.put(R.id.tv_fragment_shopping_store, 20);
        sViewsWithIds.put(R.id.global_tabs, 21);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private final NotifyHeaderLayoutBinding mboundView01;
    @NonNull
    private final RelativeLayout mboundView2;
    private final GlobalProgressDialogBinding mboundView10;
    @NonNull
    private final RelativeLayout mboundView3;
    /**
     * Pending work for executeBindings: 0x1 to 0x10 mark a whole-object change from one of the
     * five observed includes, 0x20 progress text, 0x40 loader flag, 0x80 click listener and 0x100
     * a full refresh. Starts as -1 (every bit) until the constructor's invalidateAll replaces it
     * with 0x100.
     */
    private long mDirtyFlags = -1L;

    public DialogShoppingListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the inflated tree into the 22-slot array first; the private constructor only
        // casts and stores the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DialogShoppingListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed fields, matching the five cases in onFieldChange;
        // the other arguments are slots cast to the superclass's public view and include fields.
        super(bindingComponent, root, 5
                , (LayoutShoppingListErrorBinding) bindings[8], (LayoutShoppingListFiltersBinding) bindings[6], (FrameLayout) bindings[4], (TabLayout) bindings[21]
                , (AppCompatImageView) bindings[18], (LinearLayout) bindings[5], (ProgressBar) bindings[17], (LayoutPlusTenPerCheckoutBinding) bindings[11]
                , (RecycleViewVerticalLayoutBinding) bindings[7], (RelativeLayout) bindings[15], (RelativeLayout) bindings[1]
                , (LayoutShoppingListAlertBinding) bindings[9], (AppCompatImageView) bindings[14]
                , (WeldevikSuggestionsView) bindings[16], (AppCompatTextView) bindings[20]
                , (View) bindings[19], (View) bindings[13]);
        // Registering each include as a contained binding ties it to this parent; all seven
        // includes are registered in this constructor.
        setContainedBinding(this.errorShoppingList);
        setContainedBinding(this.filterShoppingList);

        // Tags on bound views are cleared once mapBindings has located them.
        this.frameShoppingListAlert.setTag(null);
        this.llPlusTenCheckout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NotifyHeaderLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (GlobalProgressDialogBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.plusTenPerContainer);
        setContainedBinding(this.recycleViewVerticalContainer);
        this.rlShoppingListStoreHeader.setTag(null);
        setContainedBinding(this.shoppingListAlertContainer);

        // setRootTag attaches this binding to the root view so a later lookup of the binding on
        // that view finds it.
        setRootTag(root);
        // listeners
        mOnClick1 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which attaches the header click
        // wrapper and passes the current variable values down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone satisfies every mask tested in executeBindings
            // (0x180, 0x140, 0x120, 0x100), so all variables are passed down again and the header
            // listener re-attached.
            mDirtyFlags = 0x100L;
        }
        filterShoppingList.invalidateAll();
        recycleViewVerticalContainer.invalidateAll();
        errorShoppingList.invalidateAll();
        shoppingListAlertContainer.invalidateAll();
        mboundView10.invalidateAll();
        plusTenPerContainer.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; pending work in any include also makes this
        // return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterShoppingList.hasPendingBindings()) {
            return true;
        }
        if (recycleViewVerticalContainer.hasPendingBindings()) {
            return true;
        }
        if (errorShoppingList.hasPendingBindings()) {
            return true;
        }
        if (shoppingListAlertContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (plusTenPerContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter; each id matches the one that setter
        // passes to notifyPropertyChanged. Unknown ids return false and change nothing; a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setProgressText((String) variable);
        } else if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        } else if (5 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mProgressText = ProgressText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        // Setting 0x40 alone sends only loaderOn to mboundView10: 0x40 & 0x140 is non-zero, while
        // 0x40 masked with 0x180, 0x120 or 0x100 gives zero.
        this.mLoaderOn = LoaderOn;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // The listener reaches the error and filter includes on the next pass, and header clicks
        // read mOnClick at click time, so they use it at once.
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner, so the whole tree observes under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        filterShoppingList.setLifecycleOwner(lifecycleOwner);
        recycleViewVerticalContainer.setLifecycleOwner(lifecycleOwner);
        errorShoppingList.setLifecycleOwner(lifecycleOwner);
        shoppingListAlertContainer.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        plusTenPerContainer.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the observed includes: 0 error, 1 alert, 2 list, 3
        // plus-ten, 4 filters; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorShoppingList((LayoutShoppingListErrorBinding) object, fieldId);
            case 1:
                return onChangeShoppingListAlertContainer((LayoutShoppingListAlertBinding) object, fieldId);
            case 2:
                return onChangeRecycleViewVerticalContainer((RecycleViewVerticalLayoutBinding) object, fieldId);
            case 3:
                return onChangePlusTenPerContainer((LayoutPlusTenPerCheckoutBinding) object, fieldId);
            case 4:
                return onChangeFilterShoppingList((LayoutShoppingListFiltersBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeErrorShoppingList(LayoutShoppingListErrorBinding ErrorShoppingList, int fieldId) {
        // Only fieldId 0, the whole object changing, counts; the 0x1 bit makes hasPendingBindings
        // true, though executeBindings tests none of the low five bits and only clears them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShoppingListAlertContainer(LayoutShoppingListAlertBinding ShoppingListAlertContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecycleViewVerticalContainer(RecycleViewVerticalLayoutBinding RecycleViewVerticalContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlusTenPerContainer(LayoutPlusTenPerCheckoutBinding PlusTenPerContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterShoppingList(LayoutShoppingListFiltersBinding FilterShoppingList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and reset under the lock, so a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        View.OnClickListener onClick = mOnClick;

        // 0x180 covers a new click listener (0x80) or a full refresh (0x100).
        if ((dirtyFlags & 0x180L) != 0) {
            this.errorShoppingList.setOnClick(onClick);
            this.filterShoppingList.setOnClick(onClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView10.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView10.setProgressText(progressText);
        }
        // Only a full refresh re-attaches mOnClick1; the wrapper never needs replacing because the
        // listener is read from mOnClick on each click.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rlShoppingListStoreHeader.setOnClickListener(mOnClick1);
        }
        // Includes run their own passes after the variables are handed down, so each one binds the
        // values just set.
        executeBindingsOn(filterShoppingList);
        executeBindingsOn(recycleViewVerticalContainer);
        executeBindingsOn(errorShoppingList);
        executeBindingsOn(shoppingListAlertContainer);
        executeBindingsOn(mboundView10);
        executeBindingsOn(plusTenPerContainer);
        executeBindingsOn(mboundView01);
    }

    // callback impls
    private final OnClickListener mOnClick1;

    /**
     * sourceId is ignored since mOnClick1 is the only wrapper here. mOnClick is read once into a
     * local so a concurrent setOnClick can't change it between the null check and the call; with
     * no listener set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;


        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.onClick(callbackArg_0);
        }
    }

}

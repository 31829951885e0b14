/*
 * Binds the saved-list dialog layout: a static table assigns each view and included layout a slot
 * in an 11-element array, and the constructor unpacks those slots into typed fields. Two bindable
 * values, loaderOn and onClick, are forwarded into included bindings. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, applies
 * only the values whose bits are set, and then runs each included binding. Clicks on the two save
 * buttons go through _internalCallbackOnClick to whatever onClick listener is current at click
 * time.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentSavedListBindingImpl extends DialogFragmentSavedListBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 matches the slot count passed to mapBindings. Each setIncludes call names the
        // parent slot whose children are the listed layouts, and the slots their bindings fill.
        // For example, the view in slot 0 includes notify_header_layout, whose binding goes in
        // slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"notify_header_layout"},
            new int[] {8},
            new int[] {com.weldevik.R.layout.notify_header_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_shopping_list_error", "global_progress_dialog"},
            new int[] {6, 7},
            new int[] {com.weldevik.R.layout.layout_shopping_list_error,
                com.weldevik.R.layout.global_progress_dialog});
        sIncludes.setIncludes(2, 
            new String[] {"dialog_fragment_header_layout"},
            new int[] {5},
            new int[] {com.weldevik.R.layout.dialog_fragment_header_layout});
        // Views looked up by id take fixed slots 9 and 10, so the constructor can cast them by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldevik.R.id.rv_saved_list, 9);
        sViewsWithIds.put(com.weldevik.R.id.copy_list_dialog_footer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.weldevik.databinding.NotifyHeaderLayoutBinding mboundView0;
    @Nullable
    private final com.weldevik.databinding.GlobalProgressDialogBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source ids 1 and 2 on these listeners are what _internalCallbackOnClick switches on to tell
     * the two save buttons apart.
     */
    private final android.view.View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills the 11-slot array, which the private constructor then
     * unpacks by index.
     */
    public DialogFragmentSavedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSavedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two onFieldChange cases:
        // errorSavedList is 0 and headerSavedList is 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.weldevik.databinding.LayoutShoppingListErrorBinding) bindings[6]
            , (com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clears the tag on each bound view once its slot has been resolved.
        this.copyListDialogMain.setTag(null);
        this.copyListDialogSaveAll.setTag(null);
        this.copyListDialogSaveSelected.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.errorSavedList);
        setContainedBinding(this.headerSavedList);
        this.mboundView0 = (com.weldevik.databinding.NotifyHeaderLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass applies every value, even while loaderOn and
        // onClick are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. 0x1, 0x2, 0x4 and 0x8 mark the error include, the
                // header include, loaderOn and onClick. Assigning rather than OR-ing loses
                // nothing, since every mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // Includes are invalidated too, so a full rebind reaches their own views.
        headerSavedList.invalidateAll();
        errorSavedList.invalidateAll();
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include still has dirty bits, stopping at
        // the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSavedList.hasPendingBindings()) {
            return true;
        }
        if (errorSavedList.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 5 are the ids that setLoaderOn and setOnClick pass to notifyPropertyChanged. Any
        // other id returns false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setLoaderOn((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, so the next pass re-sends only loaderOn (null included) to the progress
     * include, then notifies observers of id 3.
     */
    public void setLoaderOn(@Nullable java.lang.Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, so the next pass hands the new listener to the error include. The two buttons
     * pick it up without rebinding, because their callbacks read mOnClick at click time.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to every include, so all of them share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerSavedList.setLifecycleOwner(lifecycleOwner);
        errorSavedList.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the includes are observed. Ids other than 0 and
        // 1 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorSavedList((com.weldevik.databinding.LayoutShoppingListErrorBinding) object, fieldId);
            case 1 :
                return onChangeHeaderSavedList((com.weldevik.databinding.DialogFragmentHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorSavedList(com.weldevik.databinding.LayoutShoppingListErrorBinding ErrorSavedList, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the error include, but with bit 0x2.
     */
    private boolean onChangeHeaderSavedList(com.weldevik.databinding.DialogFragmentHeaderLayoutBinding HeaderSavedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every branch below uses the same value.
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;

        // Listeners are attached only on a full rebind. Later onClick changes don't need this,
        // because the callbacks look up mOnClick when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.copyListDialogSaveAll.setOnClickListener(mCallback18);
            this.copyListDialogSaveSelected.setOnClickListener(mCallback19);
        }
        // 0x18 is the onClick bit 0x8 plus 0x10. After setOnClick alone, dirtyFlags is 0x8 and 0x8
        // & 0x18 is nonzero, so the error include gets the listener. The loader branch is skipped,
        // since 0x8 & 0x14 is 0.
        if ((dirtyFlags & 0x18L) != 0) {

            this.errorSavedList.setOnClick(onClick);
        }
        // 0x14 is the loaderOn bit 0x4 plus 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView11.setLoaderOn(loaderOn);
        }
        // Includes run after their inputs are set, so they apply the new values in this same pass.
        executeBindingsOn(headerSavedList);
        executeBindingsOn(errorSavedList);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the save-all button and 2 the save-selected button. Both forward to the same
        // onClick, which can tell them apart by the View passed in. While no listener is set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

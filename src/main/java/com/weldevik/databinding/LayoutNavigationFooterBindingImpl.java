/*
 * Connects the navigation footer's six clickable views to one caller-supplied click listener and
 * manages the footer's included plus-ten-per-checkout layout. The static tables map each view into
 * a slot of the bindings array, and the private constructor casts those slots into the parent's
 * fields, registers the include and creates six callbacks with source ids 1 to 6. invalidateAll
 * sets flag 0x4 so that the first executeBindings attaches the callbacks; each click then goes
 * through _internalCallbackOnClick to whatever mOnClick holds at that moment. Invalidation,
 * pending checks, lifecycle owner and binding passes are each passed on to the include as well.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;
import com.weldevik.generated.callback.OnClickListener;

public class LayoutNavigationFooterBindingImpl extends LayoutNavigationFooterBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layout: its tag sits in the view at slot 7, and its binding is placed
     * at slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 8 here is the one the constructor casts to LayoutPlusTenPerCheckoutBinding.
        sIncludes.setIncludes(7, 
            new String[] {"layout_plus_ten_per_checkout"},
            new int[] {8},
            new int[] {R.layout.layout_plus_ten_per_checkout});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no tag, so it is found by id and stored at slot 9.
        sViewsWithIds.put(R.id.view_side_menu_item_divider, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Each callback pairs this binding with one source id that _internalCallbackOnClick uses to
     * tell the clicks apart.
     */
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback80;

    public LayoutNavigationFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 to 9, with the root llNavFooter at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, which becomes local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.ivLoginLogout.setTag(null);
        // Registers the include so that its changes arrive at onFieldChange and its binding work
        // runs with this one.
        setContainedBinding(this.layoutPlusTenPerCheckoutInclude);
        // Each tag is cleared once mapBindings has located the view.
        this.llNavFooter.setTag(null);
        this.llPlusTenCheckoutSideMenu.setTag(null);
        this.llSignInBtn.setTag(null);
        this.tvContactUs.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvHelp.setTag(null);
        this.tvLogout.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 4);
        mCallback79 = new OnClickListener(this, 5);
        mCallback76 = new OnClickListener(this, 2);
        mCallback77 = new OnClickListener(this, 3);
        mCallback75 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that makes executeBindings attach the click callbacks.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes both bindings refresh together.
        layoutPlusTenPerCheckoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this binding's own flags are clear.
        if (layoutPlusTenPerCheckoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id that setOnClick passes to notifyPropertyChanged; any other id is
        // reported as not set by returning false.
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
        // Each callback reads this field at click time, so a new listener takes effect on the next
        // click, and null makes clicks do nothing.
        this.mOnClick = OnClick;
        synchronized(this) {
            // Marks the listener as changed under the lock that executeBindings uses to read the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as the footer.
        layoutPlusTenPerCheckoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPlusTenPerCheckoutInclude((com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPlusTenPerCheckoutInclude(com.weldevik.databinding.LayoutPlusTenPerCheckoutBinding LayoutPlusTenPerCheckoutInclude, int fieldId) {
        // Only a whole-object change of the include sets flag 0x1; other field ids return false
        // and leave the flags unchanged.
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
            // Flags are copied and reset inside the lock, so changes made during the pass set new
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Callbacks are attached only after invalidateAll, not after setOnClick alone; the
        // callbacks look up mOnClick when a click happens, so they do not need to be attached
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivLoginLogout.setOnClickListener(mCallback78);
            this.llSignInBtn.setOnClickListener(mCallback80);
            this.tvContactUs.setOnClickListener(mCallback75);
            this.tvFeedback.setOnClickListener(mCallback77);
            this.tvHelp.setOnClickListener(mCallback76);
            this.tvLogout.setOnClickListener(mCallback79);
        }
        // Runs the include's pending bindings after this binding's own.
        executeBindingsOn(layoutPlusTenPerCheckoutInclude);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id forwards to the same listener, and the clicked view is passed along so
        // the listener can tell them apart; for example a tap on tvContactUs comes in as id 1 with
        // tvContactUs as the argument.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 6 do nothing.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPlusTenPerCheckoutInclude
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}

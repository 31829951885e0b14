/*
 * Implements the weekly ad flyer binding: it finds every view of the layout once, records changed
 * inputs as bits in a dirty mask, and applies only the affected updates when executeBindings runs.
 * Three included layouts are registered as contained bindings, so invalidation, the lifecycle
 * owner, pending checks and execution are forwarded to each of them. The two flyer cards get fixed
 * click callbacks that forward to whatever listener is stored at click time. The loader flag is
 * passed down to the included progress dialog. Setters only store a value and set a bit; view
 * updates wait for the rebind.
 */
package com.weldevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldevik.R;

public class FragmentWeeklyAdflyerBindingImpl extends FragmentWeeklyAdflyerBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover every bound view; slot 0, the root, hosts the progress dialog in
        // slot 5 and the error layout in slot 6, and slot 1 hosts the web view card in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog", "global_basic_error_layout"},
            new int[] {5, 6},
            new int[] {R.layout.global_progress_dialog,
                R.layout.global_basic_error_layout});
        sIncludes.setIncludes(1, 
            new String[] {"web_view_card_layout"},
            new int[] {4},
            new int[] {R.layout.web_view_card_layout});
        // Views found by id go into slots 7 to 13; slots 2 and 3, the two cards, have no entry
        // here and are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_weekly_ad, 7);
        sViewsWithIds.put(R.id.ll_flyer_special_header, 8);
        sViewsWithIds.put(R.id.ll_flyer_special_special_product, 9);
        sViewsWithIds.put(R.id.tv_flyer_header_special_rewards, 10);
        sViewsWithIds.put(R.id.ll_flyer_special_fuel_rewards, 11);
        sViewsWithIds.put(R.id.tv_flyer_header_fuel_rewards, 12);
        sViewsWithIds.put(R.id.rv_flyer_special, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public FragmentWeeklyAdflyerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyAdflyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the three includes handled in
        // onFieldChange; each cast index must match the slot layout set up in the static block.
        super(bindingComponent, root, 3
            , (com.weldevik.databinding.WebViewCardLayoutBinding) bindings[4]
            , (com.weldevik.databinding.GlobalBasicErrorLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // Registering each include ties its pending state and rebinds to this binding.
        setContainedBinding(this.bannerContainer);
        setContainedBinding(this.errorContainer);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags were only needed to find these views during mapBindings, so they are cleared once
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mcvFlyerSpecialFuelRewards.setTag(null);
        this.mcvFlyerSpecialSpecials.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // listeners
        mCallback61 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the first executeBindings sees the 0x20 bit and
        // attaches the card listeners.
        invalidateAll();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any partial bits, since
                // 0x20 alone forces every update in executeBindings.
                mDirtyFlags = 0x20L;
        }
        bannerContainer.invalidateAll();
        progressBarContainer.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because executeBindings runs the includes too.
        if (bannerContainer.hasPendingBindings()) {
            return true;
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 5 are the library's ids for loaderOn and onClick; any other id returns false so
        // the caller knows this layout has no such variable.
        if (3 == variableId) {
            setLoaderOn((Boolean) variable);
        }
        else if (5 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            // 0x8 makes the next executeBindings pass the flag down to the progress dialog.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No step in executeBindings tests 0x10; the card callbacks read mOnClick when
            // clicked, so a new listener takes effect without reattaching anything.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerContainer.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change in an observed include to its handler; ids 0, 1 and 2 are the
        // progress dialog, the error layout and the banner.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
            case 1 :
                return onChangeErrorContainer((com.weldevik.databinding.GlobalBasicErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBannerContainer((com.weldevik.databinding.WebViewCardLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
        // Only a whole-object change marks this include dirty; other field ids return false and
        // cause no rebind here.
        if (fieldId == com.weldevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.weldevik.databinding.GlobalBasicErrorLayoutBinding ErrorContainer, int fieldId) {
        if (fieldId == com.weldevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerContainer(com.weldevik.databinding.WebViewCardLayoutBinding BannerContainer, int fieldId) {
        if (fieldId == com.weldevik.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Listeners are attached only on a full invalidation, once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mcvFlyerSpecialFuelRewards.setOnClickListener(mCallback62);
            this.mcvFlyerSpecialSpecials.setOnClickListener(mCallback61);
        }
        // 0x28 covers a loaderOn change (0x8) or a full invalidation (0x20): after
        // setLoaderOn(true) the mask is 0x8, so 0x8 & 0x28 is nonzero while 0x8 & 0x20 is zero,
        // and only the loader is pushed down.
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        // Includes are executed on every pass so their own pending changes are flushed along with
        // this one.
        executeBindingsOn(bannerContainer);
        executeBindingsOn(progressBarContainer);
        executeBindingsOn(errorContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cards share one listener, so that listener has to tell them apart by the view it
        // receives.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

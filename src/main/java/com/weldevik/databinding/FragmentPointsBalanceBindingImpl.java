/*
 * Carries the points balance bindings: it maps views into slots, stores the three variables and
 * pushes them into the nested progress dialog binding during each bind pass. Each setter sets its
 * own dirty bit, notifies observers and requests a rebind. executeBindings then takes the bits,
 * clears them and updates only the views whose bits it finds. The two clickable containers get
 * small callback objects with ids 1 and 2, and both route through _internalCallbackOnClick to the
 * listener stored at click time. Invalidation, lifecycle and pending-work checks also reach the
 * nested binding.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.BR;
import com.weldevik.R;

public class FragmentPointsBalanceBindingImpl extends FragmentPointsBalanceBinding implements com.weldevik.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots; the root layout in slot 0 holds the global_progress_dialog include,
        // whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"global_progress_dialog"},
            new int[] {3},
            new int[] {R.layout.global_progress_dialog});
        // Slots 1 and 2, the back and redeem views, are absent from this map; mapBindings reaches
        // them because they carry bindings, while the ids listed here fill slots 4 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 4);
        sViewsWithIds.put(R.id.rl_point_balance_main_container, 5);
        sViewsWithIds.put(R.id.rl_balance_points_header, 6);
        sViewsWithIds.put(R.id.ll_overview_info, 7);
        sViewsWithIds.put(R.id.tv_points_balance, 8);
        sViewsWithIds.put(R.id.tv_current_rewards, 9);
        sViewsWithIds.put(R.id.tv_expiry_date, 10);
        sViewsWithIds.put(R.id.rv_points_balance_list, 11);
        sViewsWithIds.put(R.id.ll_footer, 12);
        sViewsWithIds.put(R.id.tv_sufficient_balance_info, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built once in the constructor and attached in the first bind pass; the numbers in the names
     * do not match the callback ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * All bits set at the start, so hasPendingBindings is true until the first pass has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentPointsBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPointsBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included progress binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.weldevik.databinding.GlobalProgressDialogBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags mapBindings used to locate these views before they are used.
        this.llBack.setTag(null);
        this.llBtnRedeemPoints.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.progressBarContainer);
        setRootTag(root);
        // listeners
        mCallback74 = new com.weldevik.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.weldevik.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone is enough for a full pass: 0x10 is part of both 0x14 and 0x12, so
                // both forwarded values and both listeners are applied.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the nested binding too, so its views are rebuilt in the same pass.
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same values the matching setters give to notifyPropertyChanged: 7 is
        // progress text, 3 the loader flag, 5 the click listener; any other id returns false.
        if (7 == variableId) {
            setProgressText((java.lang.String) variable);
        }
        else if (3 == variableId) {
            // A value that is not a Boolean fails this cast with ClassCastException, and null is
            // accepted.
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

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        this.mProgressText = ProgressText;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a set made during a pass
            // is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property changed, in addition to scheduling
        // a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLoaderOn(@Nullable Boolean LoaderOn) {
        this.mLoaderOn = LoaderOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // The stored listener is read at click time, so a new one works at once even before the
        // rebind runs.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarContainer((com.weldevik.databinding.GlobalProgressDialogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarContainer(com.weldevik.databinding.GlobalProgressDialogBinding ProgressBarContainer, int fieldId) {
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
            // Copies the bits and clears them in one locked step; a setter that runs after this
            // point marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        java.lang.Boolean loaderOn = mLoaderOn;
        android.view.View.OnClickListener onClick = mOnClick;
        // Listeners are attached only on a full invalidation, since they never change and only
        // read mOnClick when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.llBack.setOnClickListener(mCallback73);
            this.llBtnRedeemPoints.setOnClickListener(mCallback74);
        }
        // Example: after only setLoaderOn the bits are 0x4; 0x4 & 0x14 is non-zero so the loader
        // is forwarded, while 0x4 & 0x12 is zero so the text is left as it was.
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBarContainer.setLoaderOn(loaderOn);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressBarContainer.setProgressText(progressText);
        }
        // Runs the nested binding now, after its inputs are set, so the dialog shows the new
        // values in this same frame.
        executeBindingsOn(progressBarContainer);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                // With no listener set, the click is dropped without error.
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick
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
    /* flag mapping
        flag 0 (0x1L): progressBarContainer
        flag 1 (0x2L): progressText
        flag 2 (0x4L): loaderOn
        flag 3 (0x8L): onClick
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Concrete splash binding. mapBindings places the root in slot 0 and the eight views with ids in
 * slots 1 to 8, following the static table. The private constructor then casts those slots into
 * the parent's fields. With no variables or observed fields, the only state is one dirty bit:
 * invalidateAll in the constructor sets it and executeBindings clears it.
 */
package com.weldevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the put order: splash_background is 1 and goes to splashBackground, and
        // splash_progress_bar is 8 and goes to splashProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_background, 1);
        sViewsWithIds.put(R.id.splash_blur_layout, 2);
        sViewsWithIds.put(R.id.splash_app_logo, 3);
        sViewsWithIds.put(R.id.splash_footer, 4);
        sViewsWithIds.put(R.id.splash_app_name, 5);
        sViewsWithIds.put(R.id.splash_app_name_tag, 6);
        sViewsWithIds.put(R.id.splash_progress_layout, 7);
        sViewsWithIds.put(R.id.splash_progress_bar, 8);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight views with ids; it must be the largest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 0, the root, becomes splashActivityRootView, and the other
        // casts read slots 1 to 8.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.blurview.BlurView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The root's marker tag is only needed by mapBindings; it is cleared before setRootTag
        // stores this binding on the root.
        this.splashActivityRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so the mask is assigned outright to mark a full refresh.
                mDirtyFlags = 0x1L;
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
        // Always ends false: the layout has no variables, so every id is reported as not belonging
        // to this binding.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings report false; the layout has
        // no bound expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

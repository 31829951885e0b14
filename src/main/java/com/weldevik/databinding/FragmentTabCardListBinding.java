/*
 * Holds the views and included-layout bindings of the fragment_tab_card_list layout, plus two
 * bindable variables read by the layout: a nullable loader flag and a nullable click listener. The
 * getters return whatever value was last stored. The setters are abstract so that
 * FragmentTabCardListBindingImpl can set a dirty bit, notify observers and schedule a rebind
 * whenever a value changes. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given, and they pass the layout id to the base class, which
 * builds the concrete binding.
 */
package com.weldevik.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.weldevik.R;

public abstract class FragmentTabCardListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * bannerContainer, errorContainer, progressBarContainer and searchTlTabCardList are child
     * bindings of included layouts, not Views.
     */
    @NonNull
    public final com.weldevik.databinding.WebViewCardLayoutBinding bannerContainer;
    @NonNull
    public final com.weldevik.databinding.GlobalBasicErrorLayoutBinding errorContainer;
    @NonNull
    public final android.widget.FrameLayout frameBtnFloating;
    @NonNull
    public final android.widget.HorizontalScrollView hsvCategoryContainer;
    /**
     * The subclass attaches a click callback to this image view, and that callback forwards each
     * click to mOnClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTabCardListFab;
    @NonNull
    public final android.widget.LinearLayout llCategoryTile;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMainContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llTabsContainer;
    @NonNull
    public final com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer;
    @NonNull
    public final com.weldevik.databinding.LocalSearchViewBinding searchTlTabCardList;
    @NonNull
    public final android.widget.Spinner spSpecialsCategory;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTabCardList;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTabCardSort;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpTabCardList;
    /**
     * Null until setLoaderOn is called; the subclass passes it to the progress include on each
     * pass where the value changed or everything was invalidated.
     */
    @Bindable
    protected Boolean mLoaderOn;
    /**
     * May be null, in which case clicks on the floating image are ignored.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * The subclass passes 4 as _localFieldCount, one slot for each included binding, and supplies
     * every view already resolved from its bindings array.
     */
    protected FragmentTabCardListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.weldevik.databinding.WebViewCardLayoutBinding bannerContainer
        , com.weldevik.databinding.GlobalBasicErrorLayoutBinding errorContainer
        , android.widget.FrameLayout frameBtnFloating
        , android.widget.HorizontalScrollView hsvCategoryContainer
        , androidx.appcompat.widget.AppCompatImageView ivTabCardListFab
        , android.widget.LinearLayout llCategoryTile
        , androidx.appcompat.widget.LinearLayoutCompat llMainContainer
        , androidx.appcompat.widget.LinearLayoutCompat llTabsContainer
        , com.weldevik.databinding.GlobalProgressDialogBinding progressBarContainer
        , com.weldevik.databinding.LocalSearchViewBinding searchTlTabCardList
        , android.widget.Spinner spSpecialsCategory
        , com.google.android.material.tabs.TabLayout tlTabCardList
        , com.google.android.material.tabs.TabLayout tlTabCardSort
        , androidx.viewpager.widget.ViewPager vpTabCardList
    ) {
        // The base class records the component, the root view and the local field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.errorContainer = errorContainer;
        this.frameBtnFloating = frameBtnFloating;
        this.hsvCategoryContainer = hsvCategoryContainer;
        this.ivTabCardListFab = ivTabCardListFab;
        this.llCategoryTile = llCategoryTile;
        this.llMainContainer = llMainContainer;
        this.llTabsContainer = llTabsContainer;
        this.progressBarContainer = progressBarContainer;
        this.searchTlTabCardList = searchTlTabCardList;
        this.spSpecialsCategory = spSpecialsCategory;
        this.tlTabCardList = tlTabCardList;
        this.tlTabCardSort = tlTabCardSort;
        this.vpTabCardList = vpTabCardList;
    }
    /**
     * The implementation stores the value, sets bit 0x10 in its dirty mask, notifies property id 3
     * and requests a rebind.
     */
    public abstract void setLoaderOn(@Nullable Boolean LoaderOn);
    @Nullable
    public Boolean getLoaderOn() {
        // Returns the stored value as it is, which is null until setLoaderOn has been called.
        return mLoaderOn;
    }
    /**
     * The implementation stores the listener, sets bit 0x20, notifies property id 5 and requests a
     * rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static FragmentTabCardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabCardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id; when attachToRoot is false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabCardListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabCardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false for attachToRoot give a detached root view with no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentTabCardListBinding>inflateInternal(inflater, R.layout.fragment_tab_card_list, null, false, component);
    }
    public static FragmentTabCardListBinding bind(@NonNull android.view.View view) {
        // For a view that was already inflated from fragment_tab_card_list.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabCardListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding chosen by the layout id, so the cast to this
        // type is needed.
        return (FragmentTabCardListBinding)bind(component, view, R.layout.fragment_tab_card_list);
    }
}

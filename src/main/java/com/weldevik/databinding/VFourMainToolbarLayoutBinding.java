/*
 * Declares the typed view fields and the inflate and bind helpers for the toolbar layout, leaving
 * variable handling to a subclass through the abstract setOnClick. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.v_four_main_toolbar_layout. Every bind overload
 * checks an existing view against that same layout. The protected constructor only stores the
 * views it is handed, so the subclass decides which mapped slot each field receives. mOnClick is
 * written by the subclass and read back through getOnClick.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSuggestionsView;

/**
 * Abstract so that the click-listener wiring lives in the subclass; the view fields are final and
 * assigned once in the constructor, so callers can read them straight after inflation.
 */
public abstract class VFourMainToolbarLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected View.OnClickListener mOnClick;
    /**
     * Receives slot 6 from the subclass and is one of the six views whose clicks are forwarded to
     * mOnClick.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFavUnfavRecipe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarFlyerCategoryView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarFlyerPageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarMainMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarMenu1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarMenu2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarRecipeFavMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarRecipeFilterMenu;
    /**
     * Typed as ShapeableImageView rather than AppCompatImageView, so the cast in the subclass must
     * match the view class in the layout, or construction fails with a ClassCastException.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivMainToolbarScan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarTitle;
    @NonNull
    public final android.widget.LinearLayout llBackScreen;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llMainToolbarEnd;
    @NonNull
    public final android.widget.FrameLayout llMainToolbarStart;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llV4HomeToggleContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llV4SearchBar;
    @NonNull
    public final ProgressBar pbSvMainToolbar;
    @NonNull
    public final RelativeLayout rlHomeHeader;
    @NonNull
    public final RelativeLayout rlMainToolbarFlyerPageView;
    @NonNull
    public final RelativeLayout rlMainToolbarMenu2;
    @NonNull
    public final RelativeLayout rlMainToolbarRecipeFilterMenu;
    @NonNull
    public final RelativeLayout rlMainToolbarSearch;
    /**
     * The app's own suggestions view; the subclass also gives it a click callback.
     */
    @NonNull
    public final WeldevikSuggestionsView svMainSearchViewToolbar;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial swInStoreSwitch;
    /**
     * Filled from slot 0 in the subclass, which is the layout's root view.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbMain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMainToolbarMenu2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMainToolbarTitle;
    /**
     * A plain View held only as a reference; no listener is set on it in the bindings.
     */
    @NonNull
    public final View viewAnchorV4;

    /**
     * Parameters arrive in the order in which the subclass passes slots; swapping two parameters
     * of the same type would still compile but would store the wrong views in these fields.
     */
    protected VFourMainToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivFavUnfavRecipe, androidx.appcompat.widget.AppCompatImageView ivHeader, androidx.appcompat.widget.AppCompatImageView ivMainToolbarFlyerCategoryView, androidx.appcompat.widget.AppCompatImageView ivMainToolbarFlyerPageView, androidx.appcompat.widget.AppCompatImageView ivMainToolbarMainMenu, androidx.appcompat.widget.AppCompatImageView ivMainToolbarMenu1, androidx.appcompat.widget.AppCompatImageView ivMainToolbarMenu2, androidx.appcompat.widget.AppCompatImageView ivMainToolbarRecipeFavMenu, androidx.appcompat.widget.AppCompatImageView ivMainToolbarRecipeFilterMenu, com.google.android.material.imageview.ShapeableImageView ivMainToolbarScan, androidx.appcompat.widget.AppCompatImageView ivMainToolbarTitle, android.widget.LinearLayout llBackScreen, androidx.appcompat.widget.LinearLayoutCompat llMainToolbarEnd, android.widget.FrameLayout llMainToolbarStart, androidx.appcompat.widget.LinearLayoutCompat llV4HomeToggleContainer, androidx.appcompat.widget.LinearLayoutCompat llV4SearchBar, android.widget.ProgressBar pbSvMainToolbar, android.widget.RelativeLayout rlHomeHeader, android.widget.RelativeLayout rlMainToolbarFlyerPageView, android.widget.RelativeLayout rlMainToolbarMenu2, android.widget.RelativeLayout rlMainToolbarRecipeFilterMenu, android.widget.RelativeLayout rlMainToolbarSearch, WeldevikSuggestionsView svMainSearchViewToolbar, com.google.android.material.switchmaterial.SwitchMaterial swInStoreSwitch, androidx.appcompat.widget.Toolbar tbMain, androidx.appcompat.widget.AppCompatTextView tvMainToolbarMenu2, androidx.appcompat.widget.AppCompatTextView tvMainToolbarTitle, View viewAnchorV4) {
        // _localFieldCount sizes the base class's table of observed fields; the toolbar subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavUnfavRecipe = ivFavUnfavRecipe;
        this.ivHeader = ivHeader;
        this.ivMainToolbarFlyerCategoryView = ivMainToolbarFlyerCategoryView;
        this.ivMainToolbarFlyerPageView = ivMainToolbarFlyerPageView;
        this.ivMainToolbarMainMenu = ivMainToolbarMainMenu;
        this.ivMainToolbarMenu1 = ivMainToolbarMenu1;
        this.ivMainToolbarMenu2 = ivMainToolbarMenu2;
        this.ivMainToolbarRecipeFavMenu = ivMainToolbarRecipeFavMenu;
        this.ivMainToolbarRecipeFilterMenu = ivMainToolbarRecipeFilterMenu;
        this.ivMainToolbarScan = ivMainToolbarScan;
        this.ivMainToolbarTitle = ivMainToolbarTitle;
        this.llBackScreen = llBackScreen;
        this.llMainToolbarEnd = llMainToolbarEnd;
        this.llMainToolbarStart = llMainToolbarStart;
        this.llV4HomeToggleContainer = llV4HomeToggleContainer;
        this.llV4SearchBar = llV4SearchBar;
        this.pbSvMainToolbar = pbSvMainToolbar;
        this.rlHomeHeader = rlHomeHeader;
        this.rlMainToolbarFlyerPageView = rlMainToolbarFlyerPageView;
        this.rlMainToolbarMenu2 = rlMainToolbarMenu2;
        this.rlMainToolbarRecipeFilterMenu = rlMainToolbarRecipeFilterMenu;
        this.rlMainToolbarSearch = rlMainToolbarSearch;
        this.svMainSearchViewToolbar = svMainSearchViewToolbar;
        this.swInStoreSwitch = swInStoreSwitch;
        this.tbMain = tbMain;
        this.tvMainToolbarMenu2 = tvMainToolbarMenu2;
        this.tvMainToolbarTitle = tvMainToolbarTitle;
        this.viewAnchorV4 = viewAnchorV4;
    }
    /**
     * The subclass stores the listener, raises a dirty flag and requests a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
    @NonNull
    public static VFourMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VFourMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated views are added to root. root may be null, and
        // then there is no parent to attach to.
        return ViewDataBinding.<VFourMainToolbarLayoutBinding>inflateInternal(inflater, R.layout.v_four_main_toolbar_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VFourMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VFourMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root element's layout parameters
        // from the XML are not resolved against a container.
        return ViewDataBinding.<VFourMainToolbarLayoutBinding>inflateInternal(inflater, R.layout.v_four_main_toolbar_layout, null, false, component);
    }
    public static VFourMainToolbarLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, for example through setContentView or an
        // include.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VFourMainToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the view's tag can be matched to this layout before a binding
        // is built; the view must be the root of this layout.
        return (VFourMainToolbarLayoutBinding)bind(component, view, R.layout.v_four_main_toolbar_layout);
    }
}

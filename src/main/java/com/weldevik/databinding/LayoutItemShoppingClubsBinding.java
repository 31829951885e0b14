/*
 * Exposes the fourteen views of the shopping-club item layout as final typed fields and offers
 * static ways to obtain them. The inflate overloads create the layout through inflateInternal,
 * while the bind overloads wrap a view already inflated from it; overloads without a component
 * argument fill in DataBindingUtil's default component. LayoutItemShoppingClubsBindingImpl locates
 * the views in the inflated hierarchy and passes them to the constructor, which only stores them.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class LayoutItemShoppingClubsBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set exactly once by the constructor, and the NonNull marks
     * tell callers they can use the fields without null checks.
     */
    @NonNull
    public final AppCompatImageView ivShoppingClubsImage;

    @NonNull
    public final LinearLayoutCompat llBtnShoppingClubDetails;

    @NonNull
    public final LinearLayoutCompat llRewards;

    @NonNull
    public final LinearLayoutCompat llShoppingClubsFooter;

    @NonNull
    public final ProgressBar rewardsItemProgress;

    @NonNull
    public final RelativeLayout rlPoints;

    @NonNull
    public final AppCompatTextView tvShoppingClubsDescription;

    @NonNull
    public final AppCompatTextView tvShoppingClubsExpiration;

    @NonNull
    public final AppCompatTextView tvShoppingClubsMessage1;

    @NonNull
    public final AppCompatTextView tvShoppingClubsMessage2;

    @NonNull
    public final AppCompatTextView tvShoppingClubsPoints;

    @NonNull
    public final AppCompatTextView tvShoppingClubsTitle;

    @NonNull
    public final AppCompatTextView tvShoppingClubsTotalEarned;

    /**
     * The WebView sits in the same hierarchy as the other views, so it lives only as long as the
     * inflated layout does.
     */
    @NonNull
    public final WebView wvExpiration;

    /**
     * Arguments are matched by position, so swapping two of the same type (the seven
     * AppCompatTextViews or the three LinearLayoutCompats) would still compile but would bind the
     * wrong views; LayoutItemShoppingClubsBindingImpl supplies them in this exact order.
     */
    protected LayoutItemShoppingClubsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivShoppingClubsImage,
            LinearLayoutCompat llBtnShoppingClubDetails, LinearLayoutCompat llRewards,
            LinearLayoutCompat llShoppingClubsFooter, ProgressBar rewardsItemProgress,
            RelativeLayout rlPoints, AppCompatTextView tvShoppingClubsDescription,
            AppCompatTextView tvShoppingClubsExpiration,
            AppCompatTextView tvShoppingClubsMessage1, AppCompatTextView tvShoppingClubsMessage2,
            AppCompatTextView tvShoppingClubsPoints, AppCompatTextView tvShoppingClubsTitle,
            AppCompatTextView tvShoppingClubsTotalEarned, WebView wvExpiration) {
        // _localFieldCount is the number of observed fields; LayoutItemShoppingClubsBindingImpl
        // passes 0, so this binding watches nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShoppingClubsImage = ivShoppingClubsImage;
        this.llBtnShoppingClubDetails = llBtnShoppingClubDetails;
        this.llRewards = llRewards;
        this.llShoppingClubsFooter = llShoppingClubsFooter;
        this.rewardsItemProgress = rewardsItemProgress;
        this.rlPoints = rlPoints;
        this.tvShoppingClubsDescription = tvShoppingClubsDescription;
        this.tvShoppingClubsExpiration = tvShoppingClubsExpiration;
        this.tvShoppingClubsMessage1 = tvShoppingClubsMessage1;
        this.tvShoppingClubsMessage2 = tvShoppingClubsMessage2;
        this.tvShoppingClubsPoints = tvShoppingClubsPoints;
        this.tvShoppingClubsTitle = tvShoppingClubsTitle;
        this.tvShoppingClubsTotalEarned = tvShoppingClubsTotalEarned;
        this.wvExpiration = wvExpiration;
    }

    @NonNull
    public static LayoutItemShoppingClubsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only provides layout parameters, and the caller adds
        // the returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; it accepts an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static LayoutItemShoppingClubsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_item_shopping_clubs and returns the binding created for it, cast to this
        // type.
        return ViewDataBinding.<LayoutItemShoppingClubsBinding>inflateInternal(inflater, R.layout.layout_item_shopping_clubs, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemShoppingClubsBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the overload below, which inflates with no parent and leaves the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemShoppingClubsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemShoppingClubsBinding>inflateInternal(inflater, R.layout.layout_item_shopping_clubs, null, false, component);
    }

    public static LayoutItemShoppingClubsBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemShoppingClubsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks the binding up by the layout id, so the view passed in must come from
        // layout_item_shopping_clubs.
        return (LayoutItemShoppingClubsBinding)bind(component, view, R.layout.layout_item_shopping_clubs);
    }
}

/*
 * Holds final references to the favourites dialog's views and its six included layouts: header,
 * local search, tab bar, expandable list and two error layouts.
 * DialogMyFavFragmentLayoutBindingImpl resolves them and calls the protected constructor. The
 * static inflate and bind methods reach it through the data binding library by the
 * dialog_my_fav_fragment_layout resource. No bindable variables are declared, so callers drive the
 * dialog by working on these fields directly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for dialog_my_fav_fragment_layout, the favourites shown as a dialog over the shopping list.
 */
public abstract class DialogMyFavFragmentLayoutBinding extends ViewDataBinding {
  /**
   * An AVLoadingIndicatorView; nothing in this binding shows or hides it.
   */
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * This field and the next five are bindings of included layouts, not views; their views are
   * reached through each binding's own fields.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInc;

  @NonNull
  public final FavoriteErrorLayoutBinding favoriteErrorLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInc;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final AppCompatTextView myFavFragmentTitle;

  @NonNull
  public final Space myFavSpace;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View myFavView;

  /**
   * The subclass passes 6 as _localFieldCount, one per included binding it observes.
   */
  protected DialogMyFavFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      ExpandableListViewLayoutBinding expandableListViewLayoutInc,
      FavoriteErrorLayoutBinding favoriteErrorLayoutInclude,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInc,
      GlobalTabLayoutBinding globalTabLayoutInclude,
      LocalSearchViewBinding localSearchViewInclude,
      AppCompatTextView myFavFragmentTitle,
      Space myFavSpace,
      View myFavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.expandableListViewLayoutInc = expandableListViewLayoutInc;
    this.favoriteErrorLayoutInclude = favoriteErrorLayoutInclude;
    this.globalBasicErrorLayoutInc = globalBasicErrorLayoutInc;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.myFavFragmentTitle = myFavFragmentTitle;
    this.myFavSpace = myFavSpace;
    this.myFavView = myFavView;
  }

  /**
   * attachToRoot false leaves the dialog view unattached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_fav_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_fav_fragment_layout, null, false, component);
  }

  public static DialogMyFavFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyFavFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_my_fav_fragment_layout tree for the lookup by that
    // resource to return this type.
    return (DialogMyFavFragmentLayoutBinding)bind(component, view, R.layout.dialog_my_fav_fragment_layout);
  }
}

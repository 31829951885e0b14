package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for my_fav_fragment_layout, the favourites screen with its search, tabs and grouped list.
 */
public abstract class MyFavFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView coreProgressBar;

  /**
   * The nested binding for an included layout. The subclass invalidates it, rebinds it and gives
   * it a lifecycle owner together with this binding.
   */
  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  @NonNull
  public final FavoriteErrorLayoutBinding favoriteErrorLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  @NonNull
  public final AppCompatTextView myFavFragmentTitle;

  /**
   * The header row that holds the search and tab includes; the subclass maps it to slot 1.
   */
  @NonNull
  public final LinearLayout myFavHeaderLayout;

  /**
   * Stores every argument as given, with no checks. The subclass passes them by position, so this
   * order must match its casts exactly.
   */
  protected MyFavFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView coreProgressBar,
      ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      FavoriteErrorLayoutBinding favoriteErrorLayoutInclude,
      GlobalBasicErrorLayoutMyFavBinding globalBasicErrorLayoutMyFavInc,
      GlobalTabLayoutBinding globalTabLayoutInclude,
      LocalSearchViewBinding localSearchViewInclude,
      AppCompatTextView myFavFragmentTitle,
      LinearLayout myFavHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreProgressBar = coreProgressBar;
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.favoriteErrorLayoutInclude = favoriteErrorLayoutInclude;
    this.globalBasicErrorLayoutMyFavInc = globalBasicErrorLayoutMyFavInc;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.myFavFragmentTitle = myFavFragmentTitle;
    this.myFavHeaderLayout = myFavHeaderLayout;
  }

  /**
   * Uses DataBindingUtil's default component. If attachToRoot is true the result is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.my_fav_fragment_layout through ViewDataBinding.inflateInternal; component
    // may be null.
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFavFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout has no parent.
    return ViewDataBinding.<MyFavFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fav_fragment_layout, null, false, component);
  }

  public static MyFavFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFavFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for
    // R.layout.my_fav_fragment_layout.
    return (MyFavFragmentLayoutBinding)bind(component, view, R.layout.my_fav_fragment_layout);
  }
}

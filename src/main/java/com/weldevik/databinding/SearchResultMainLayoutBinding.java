/*
 * Abstract binding for search_result_main_layout. It exposes two included layout bindings, for the
 * autocomplete header and the global tab bar, together with the main LinearLayout, a FrameLayout
 * and a text view. The fields are final and are set once by the protected constructor. Callers get
 * an instance either from the inflate overloads, which inflate R.layout.search_result_main_layout,
 * or from bind on an already inflated root. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for search_result_main_layout, the search screen: query field, result tabs and the tab container.
 */
public abstract class SearchResultMainLayoutBinding extends ViewDataBinding {
  /**
   * Included layouts appear as their own bindings rather than as views, so the header's views are
   * reached through this object.
   */
  @NonNull
  public final AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude;

  @NonNull
  public final GlobalTabLayoutBinding globalTabLayoutInclude;

  @NonNull
  public final LinearLayout llSearchResultMainContainer;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final AppCompatTextView tvSearchResultDone;

  protected SearchResultMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutocompleteViewHeaderLayoutBinding autocompleteViewHeaderLayoutInclude,
      GlobalTabLayoutBinding globalTabLayoutInclude,
      LinearLayout llSearchResultMainContainer,
      FrameLayout searchResultContainer,
      AppCompatTextView tvSearchResultDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteViewHeaderLayoutInclude = autocompleteViewHeaderLayoutInclude;
    this.globalTabLayoutInclude = globalTabLayoutInclude;
    this.llSearchResultMainContainer = llSearchResultMainContainer;
    this.searchResultContainer = searchResultContainer;
    this.tvSearchResultDone = tvSearchResultDone;
  }

  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent's layout parameters, and the inflated tree is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<SearchResultMainLayoutBinding>inflateInternal(inflater, R.layout.search_result_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchResultMainLayoutBinding>inflateInternal(inflater, R.layout.search_result_main_layout, null, false, component);
  }

  public static SearchResultMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the cast holds only when view is the root
    // of search_result_main_layout.
    return (SearchResultMainLayoutBinding)bind(component, view, R.layout.search_result_main_layout);
  }
}

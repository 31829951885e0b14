/*
 * Abstract binding for the search_result_list_item_header layout that holds the header row's two
 * text views and offers inflate and bind entry points. Each inflate overload ends in
 * inflateInternal with R.layout.search_result_list_item_header, and each bind overload ends in the
 * base bind with the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for search_result_list_item_header, a group header of the search results with its count.
 */
public abstract class SearchResultListItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView searchResultListItemHeaderCount;

  @NonNull
  public final AppCompatTextView searchResultListItemHeaderTitle;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The two views are stored
   * once and never reassigned.
   */
  protected SearchResultListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView searchResultListItemHeaderCount,
      AppCompatTextView searchResultListItemHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultListItemHeaderCount = searchResultListItemHeaderCount;
    this.searchResultListItemHeaderTitle = searchResultListItemHeaderTitle;
  }

  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultListItemHeaderBinding>inflateInternal(inflater, R.layout.search_result_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<SearchResultListItemHeaderBinding>inflateInternal(inflater, R.layout.search_result_list_item_header, null, false, component);
  }

  public static SearchResultListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for view, so this cast holds only when view
    // is the root of search_result_list_item_header.
    return (SearchResultListItemHeaderBinding)bind(component, view, R.layout.search_result_list_item_header);
  }
}

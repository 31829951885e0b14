/*
 * Declares the views of a search results tab, including nested bindings for an included grouped
 * list and an included flat list. It also offers static inflate and bind entry points for
 * R.layout.search_result_expandable_layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind. Fields are assigned once in the constructor, and the nested bindings carry their own
 * views, such as recycleViewVerticalLayoutInclude.recycleViewVertical.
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
 * Binding for search_result_expandable_layout, one search results tab: the grouped list or a flat list, with sort and filter.
 */
public abstract class SearchResultExpandableLayoutBinding extends ViewDataBinding {
  /**
   * This is the binding of the included expandable list layout; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ExpandableListViewLayoutBinding expandableListViewLayoutInclude;

  /**
   * This is the binding of the included vertical list layout, the same binding type the school
   * picker uses.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final FrameLayout searchResultCore;

  @NonNull
  public final AppCompatTextView searchResultCoreWarning;

  @NonNull
  public final AppCompatTextView searchResultMainFilterText;

  @NonNull
  public final AppCompatTextView searchResultMainSortText;

  @NonNull
  public final LinearLayout searchResultsListActionLayout;

  @NonNull
  public final LinearLayout searchResultsListViewSortLayout;

  protected SearchResultExpandableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListViewLayoutBinding expandableListViewLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      FrameLayout searchResultCore,
      AppCompatTextView searchResultCoreWarning,
      AppCompatTextView searchResultMainFilterText,
      AppCompatTextView searchResultMainSortText,
      LinearLayout searchResultsListActionLayout,
      LinearLayout searchResultsListViewSortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewLayoutInclude = expandableListViewLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.searchResultCore = searchResultCore;
    this.searchResultCoreWarning = searchResultCoreWarning;
    this.searchResultMainFilterText = searchResultMainFilterText;
    this.searchResultMainSortText = searchResultMainSortText;
    this.searchResultsListActionLayout = searchResultsListActionLayout;
    this.searchResultsListViewSortLayout = searchResultsListViewSortLayout;
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default-component path to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tab is added to root. With false, root is used only for layout
    // params.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tab is returned detached.
    return ViewDataBinding.<SearchResultExpandableLayoutBinding>inflateInternal(inflater, R.layout.search_result_expandable_layout, null, false, component);
  }

  public static SearchResultExpandableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultExpandableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from search_result_expandable_layout.
    return (SearchResultExpandableLayoutBinding)bind(component, view, R.layout.search_result_expandable_layout);
  }
}

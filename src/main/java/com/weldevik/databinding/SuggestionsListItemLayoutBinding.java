/*
 * Provides the three views of a suggestions row, a check box and two text views, as final fields
 * that the subclass fills at construction. Inflate overloads build a new row from
 * R.layout.suggestions_list_item_layout, and bind overloads wrap a view already built from it. The
 * short forms supply DataBindingUtil's default component and call the deprecated long forms.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for suggestions_list_item_layout, a quick search suggestion row.
 */
public abstract class SuggestionsListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox suggestionsListItemCheckBox;

  @NonNull
  public final TextView suggestionsListItemSectionName;

  @NonNull
  public final TextView suggestionsListItemTitle;

  /**
   * The base constructor receives the observable field count; the three views are kept as passed.
   */
  protected SuggestionsListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox suggestionsListItemCheckBox,
      TextView suggestionsListItemSectionName,
      TextView suggestionsListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionsListItemCheckBox = suggestionsListItemCheckBox;
    this.suggestionsListItemSectionName = suggestionsListItemSectionName;
    this.suggestionsListItemTitle = suggestionsListItemTitle;
  }

  @NonNull
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the row to a container.
    return ViewDataBinding.<SuggestionsListItemLayoutBinding>inflateInternal(inflater, R.layout.suggestions_list_item_layout, null, false, component);
  }

  public static SuggestionsListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionsListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from suggestions_list_item_layout, since the result is cast
    // to this type.
    return (SuggestionsListItemLayoutBinding)bind(component, view, R.layout.suggestions_list_item_layout);
  }
}

/*
 * Exposes the four views of a suggestion row, two text views, a container and a check box, as
 * final fields set once by the subclass constructor. The static inflate overloads create a new row
 * from R.layout.suggestion_list_item, and the bind overloads attach to one already inflated. The
 * versions without a component fetch the default one from DataBindingUtil and delegate.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for suggestion_list_item, a search suggestion with its section header and add check box.
 */
public abstract class SuggestionListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSuggestionListItem;

  @NonNull
  public final LinearLayout llSuggestionListItem;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemSection;

  @NonNull
  public final AppCompatTextView tvSuggestionListItemTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * are stored as given.
   */
  protected SuggestionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSuggestionListItem,
      LinearLayout llSuggestionListItem,
      AppCompatTextView tvSuggestionListItemSection,
      AppCompatTextView tvSuggestionListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSuggestionListItem = cbSuggestionListItem;
    this.llSuggestionListItem = llSuggestionListItem;
    this.tvSuggestionListItemSection = tvSuggestionListItemSection;
    this.tvSuggestionListItemTitle = tvSuggestionListItemTitle;
  }

  @NonNull
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the row with no parent and leaves it detached, so it has no parent layout
    // parameters.
    return ViewDataBinding.<SuggestionListItemBinding>inflateInternal(inflater, R.layout.suggestion_list_item, null, false, component);
  }

  public static SuggestionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuggestionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from suggestion_list_item.
    return (SuggestionListItemBinding)bind(component, view, R.layout.suggestion_list_item);
  }
}

/*
 * Declares the typed handle for autocomplete_view_header_layout. It holds five views with ids as
 * final fields: a barcode image, a progress bar, an autocomplete text field, a clear-text image
 * and a done text view. There are no bindable variables and no includes. The static inflate and
 * bind methods pass the layout id to ViewDataBinding and cast the result, and callers then work
 * with the fields directly.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the autocomplete_view_header_layout layout; fields are the views with ids in that layout.
 */
public abstract class AutocompleteViewHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped layout and never replaced, so a held
   * reference stays valid for the binding's life.
   */
  @NonNull
  public final AppCompatImageView autocompleteViewHeaderBarcode;

  @NonNull
  public final ProgressBar autocompleteViewHeaderProgress;

  /**
   * Typed as AppCompatAutoCompleteTextView, so callers can use its autocomplete methods without
   * casting.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteViewHeaderTextView;

  @NonNull
  public final AppCompatImageView ivClearSearchText;

  @NonNull
  public final AppCompatTextView tvDoneSearch;

  /**
   * _localFieldCount counts observed fields. With no variables, the subclass passes 0.
   */
  protected AutocompleteViewHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView autocompleteViewHeaderBarcode, ProgressBar autocompleteViewHeaderProgress, AppCompatAutoCompleteTextView autocompleteViewHeaderTextView, AppCompatImageView ivClearSearchText, AppCompatTextView tvDoneSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteViewHeaderBarcode = autocompleteViewHeaderBarcode;
    this.autocompleteViewHeaderProgress = autocompleteViewHeaderProgress;
    this.autocompleteViewHeaderTextView = autocompleteViewHeaderTextView;
    this.ivClearSearchText = ivClearSearchText;
    this.tvDoneSearch = tvDoneSearch;
  }

  @NonNull
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutocompleteViewHeaderLayoutBinding>inflateInternal(inflater, R.layout.autocomplete_view_header_layout, null, false, component);
  }

  public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutocompleteViewHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type.
    return (AutocompleteViewHeaderLayoutBinding)bind(component, view, R.layout.autocomplete_view_header_layout);
  }
}

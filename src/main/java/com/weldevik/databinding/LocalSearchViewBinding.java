/*
 * Gives typed access to a search field layout: its RelativeLayout root, a WeldevikSearchView input
 * and an image view with the id local_search_barcode. The inflate overloads create the tree from
 * R.layout.local_search_view, and the bind overloads wrap an existing one. The convenience
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that
 * call ViewDataBinding. The subclass resolves the three views for the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.WeldevikSearchView;

/**
 * Binding for local_search_view, a search field with a barcode button.
 */
public abstract class LocalSearchViewBinding extends ViewDataBinding {
  /**
   * Image view with the id local_search_barcode.
   */
  @NonNull
  public final AppCompatImageView localSearchBarcode;

  /**
   * Input view with the id local_search_view_input, typed as WeldevikSearchView.
   */
  @NonNull
  public final WeldevikSearchView localSearchViewInput;

  /**
   * Root of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final RelativeLayout localSearchViewSearchLayout;

  /**
   * The subclass must pass the views in this order, and each is stored once in a final field.
   */
  protected LocalSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView localSearchBarcode,
      WeldevikSearchView localSearchViewInput,
      RelativeLayout localSearchViewSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localSearchBarcode = localSearchBarcode;
    this.localSearchViewInput = localSearchViewInput;
    this.localSearchViewSearchLayout = localSearchViewSearchLayout;
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and a non-null root decide whether the tree is added now. Otherwise it is
    // returned detached.
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root for the caller to attach.
    return ViewDataBinding.<LocalSearchViewBinding>inflateInternal(inflater, R.layout.local_search_view, null, false, component);
  }

  public static LocalSearchViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from local_search_view.
    return (LocalSearchViewBinding)bind(component, view, R.layout.local_search_view);
  }
}

/*
 * Declares the abstract binding for favorite_error_layout, whose one field is a LinearLayout,
 * along with static inflate and bind helpers. Overloads without a component use DataBindingUtil's
 * default and delegate to the deprecated forms, which give ViewDataBinding this layout's resource
 * id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for favorite_error_layout, shown when there are no favourites.
 */
public abstract class FavoriteErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout myFavErrorLayout;

  /**
   * The subclass passes the LinearLayout from slot 0 of its mapped array; the field is final and
   * set only here.
   */
  protected FavoriteErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout myFavErrorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavErrorLayout = myFavErrorLayout;
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component set as default on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view where it belongs.
    return ViewDataBinding.<FavoriteErrorLayoutBinding>inflateInternal(inflater, R.layout.favorite_error_layout, null, false, component);
  }

  public static FavoriteErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (FavoriteErrorLayoutBinding)bind(component, view, R.layout.favorite_error_layout);
  }
}

/*
 * Gives typed access to the single image view of global_blur_background_layout, and static
 * factories that inflate that layout or bind an existing root. The root view itself is not exposed
 * as a field; only the image with an id is. Overloads without a component supply DataBindingUtil's
 * default component and defer to those that take one. Those overloads pass the layout id to
 * ViewDataBinding. The class has no variables, so the image content is set through the field.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the global_blur_background_layout layout; fields are the views with ids in that layout.
 */
public abstract class GlobalBlurBackgroundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView globalBackgroundBlurImage;

  /**
   * The only view argument is the image; the root stays private to the Impl subclass.
   */
  protected GlobalBlurBackgroundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView globalBackgroundBlurImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBackgroundBlurImage = globalBackgroundBlurImage;
  }

  @NonNull
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot decides whether the result is added to root or only takes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The global_blur_background_layout id selects the layout that ViewDataBinding inflates.
    return ViewDataBinding.<GlobalBlurBackgroundLayoutBinding>inflateInternal(inflater, R.layout.global_blur_background_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<GlobalBlurBackgroundLayoutBinding>inflateInternal(inflater, R.layout.global_blur_background_layout, null, false, component);
  }

  public static GlobalBlurBackgroundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalBlurBackgroundLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a global_blur_background_layout, and the general result is cast
    // to this type.
    return (GlobalBlurBackgroundLayoutBinding)bind(component, view, R.layout.global_blur_background_layout);
  }
}

/*
 * Exposes the two nested bindings of the similar-products screen, a vertical list and an error
 * layout. It also provides the static factories that inflate or bind similar_item_fragment.
 * Factories without a component argument pass DataBindingUtil's default component to the matching
 * overload.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for similar_item_fragment, the product details tab listing similar products.
 */
public abstract class SimilarItemFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included error layout, which the subclass constructor takes from slot 2.
   */
  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  /**
   * Binding of the included list layout, which the subclass constructor takes from slot 1.
   */
  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  protected SimilarItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimilarItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SimilarItemFragmentBinding>inflateInternal(inflater, R.layout.similar_item_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from similar_item_fragment.
   */
  public static SimilarItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimilarItemFragmentBinding)bind(component, view, R.layout.similar_item_fragment);
  }
}

/*
 * Exposes the container and text view of the add-all layout, plus one bindable variable holding a
 * click listener. setOnClick is left abstract for the subclass, while getOnClick returns mOnClick
 * as last stored. Instances come from the static inflate and bind overloads, all of which pass the
 * ingredients_tab_add_all_layout id to ViewDataBinding; those without a component argument use
 * DataBindingUtil's default.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the add-all row of the ingredients tab; the row sends its clicks to the bound onClick.
 */
public abstract class IngredientsTabAddAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llIngredientsAddAll;

  @NonNull
  public final AppCompatTextView tvAddAll;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  protected IngredientsTabAddAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llIngredientsAddAll,
      AppCompatTextView tvAddAll) {
    // The superclass is set up first, so the view fields are still null inside its constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.llIngredientsAddAll = llIngredientsAddAll;
    this.tvAddAll = tvAddAll;
  }

  /**
   * Nullable, so the signature allows clearing the listener with null.
   */
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    // mOnClick starts as null, so this returns null until something assigns it.
    return mOnClick;
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IngredientsTabAddAllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<IngredientsTabAddAllLayoutBinding>inflateInternal(inflater, R.layout.ingredients_tab_add_all_layout, null, false, component);
  }

  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IngredientsTabAddAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of this layout.
    return (IngredientsTabAddAllLayoutBinding)bind(component, view, R.layout.ingredients_tab_add_all_layout);
  }
}

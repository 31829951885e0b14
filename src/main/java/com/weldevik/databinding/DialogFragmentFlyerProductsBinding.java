/*
 * Declares the typed face of the flyer products dialog binding: public final references to five
 * included layout bindings, plus a TabLayout and a ViewPager found in
 * dialog_fragment_flyer_products. It declares no bindable variables, so callers drive the includes
 * through these fields. Static inflate and bind overloads produce this type. The forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.weldevik.R;

/**
 * Binding for dialog_fragment_flyer_products; its fields are the views with ids in that layout.
 */
public abstract class DialogFragmentFlyerProductsBinding extends ViewDataBinding {
  /**
   * Each include field is a child binding, not a view, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LocalSearchViewBinding localSearchViewInclude;

  /**
   * A GlobalTabLayoutBinding include, distinct from the TabLayout view held in
   * tlDialogFragmentFlyerProducts.
   */
  @NonNull
  public final GlobalTabLayoutBinding tabFlyerProducts;

  @NonNull
  public final TabLayout tlDialogFragmentFlyerProducts;

  @NonNull
  public final ViewPager vpDialogFragmentFlyerProducts;

  /**
   * The concrete binding passes these in, cast from the mapBindings array: includes from slots 1
   * to 5, the TabLayout from slot 6 and the ViewPager from slot 7.
   */
  protected DialogFragmentFlyerProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      GlobalBasicErrorLayoutBinding globalBasicErrorLayoutInclude,
      GlobalProgressDialogBinding globalProgressDialogInclude,
      LocalSearchViewBinding localSearchViewInclude,
      GlobalTabLayoutBinding tabFlyerProducts,
      TabLayout tlDialogFragmentFlyerProducts,
      ViewPager vpDialogFragmentFlyerProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.globalBasicErrorLayoutInclude = globalBasicErrorLayoutInclude;
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.localSearchViewInclude = localSearchViewInclude;
    this.tabFlyerProducts = tabFlyerProducts;
    this.tlDialogFragmentFlyerProducts = tlDialogFragmentFlyerProducts;
    this.vpDialogFragmentFlyerProducts = vpDialogFragmentFlyerProducts;
  }

  /**
   * Preferred form; it delegates with the default binding component.
   */
  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFlyerProductsBinding>inflateInternal(inflater, R.layout.dialog_fragment_flyer_products, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentFlyerProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentFlyerProductsBinding>inflateInternal(inflater, R.layout.dialog_fragment_flyer_products, null, false, component);
  }

  public static DialogFragmentFlyerProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFlyerProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_fragment_flyer_products layout for the cast to hold.
    return (DialogFragmentFlyerProductsBinding)bind(component, view, R.layout.dialog_fragment_flyer_products);
  }
}

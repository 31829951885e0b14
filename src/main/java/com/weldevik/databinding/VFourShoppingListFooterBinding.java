/*
 * Exposes the three views of v_four_shopping_list_footer, a LinearLayout root holding two
 * AppCompatTextViews, along with one bindable variable, a click listener. The concrete subclass
 * implements setOnClick, which stores the listener in the protected mOnClick field that getOnClick
 * reads. It then schedules the pass that applies the listener to both text views. All inflate and
 * bind overloads delegate to ViewDataBinding with this layout's id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for v_four_shopping_list_footer: the all-items and completed-items switches under the bottom-sheet list.
 */
public abstract class VFourShoppingListFooterBinding extends ViewDataBinding {
  /**
   * This field is the layout root itself, the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llListFooterMain;

  @NonNull
  public final AppCompatTextView tvAllItems;

  @NonNull
  public final AppCompatTextView tvCompletedItems;

  /**
   * Written by the subclass's setOnClick and read by getOnClick and the binding pass; it stays
   * null until a listener is set.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected VFourShoppingListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llListFooterMain,
      AppCompatTextView tvAllItems,
      AppCompatTextView tvCompletedItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llListFooterMain = llListFooterMain;
    this.tvAllItems = tvAllItems;
    this.tvCompletedItems = tvCompletedItems;
  }

  /**
   * A new listener reaches the views only during the next binding pass, not at the moment it is
   * set.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    // Returns the value last passed to setOnClick, which may be null; it does not read the
    // listeners back from the views.
    return mOnClick;
  }

  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards. With attachToRoot false, root only provides
    // layout parameters for the footer.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VFourShoppingListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VFourShoppingListFooterBinding>inflateInternal(inflater, R.layout.v_four_shopping_list_footer, null, false, component);
  }

  public static VFourShoppingListFooterBinding bind(@NonNull View view) {
    // Binds an already inflated footer root with the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VFourShoppingListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (VFourShoppingListFooterBinding)bind(component, view, R.layout.v_four_shopping_list_footer);
  }
}

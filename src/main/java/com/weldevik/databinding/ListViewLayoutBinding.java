/*
 * Gives typed access to the single ListView in R.layout.list_view_layout. The inflate overloads
 * create a new tree, and the bind overloads wrap an existing one. Each convenience overload adds
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that calls
 * ViewDataBinding. The subclass resolves the list and passes it to the protected constructor.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weldevik.R;

/**
 * Binding for the list_view_layout layout; fields are the views with ids in that layout.
 */
public abstract class ListViewLayoutBinding extends ViewDataBinding {
  /**
   * List view found by the id list_view. It is not the root, which is kept by the subclass.
   */
  @NonNull
  public final ListView listView;

  /**
   * The list arrives already found and cast, so the field is final and set only here.
   */
  protected ListViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the tree detached whatever attachToRoot says. Otherwise attachToRoot
    // decides whether the tree is added to root.
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the root itself.
    return ViewDataBinding.<ListViewLayoutBinding>inflateInternal(inflater, R.layout.list_view_layout, null, false, component);
  }

  public static ListViewLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from list_view_layout.
    return (ListViewLayoutBinding)bind(component, view, R.layout.list_view_layout);
  }
}

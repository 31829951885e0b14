/*
 * Gives typed access to the user_settings_fragment layout, whose only view with an id is a
 * RecyclerView. Every inflate and bind overload passes R.layout.user_settings_fragment to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds the concrete
 * subclass, which hands the view to the protected constructor.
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
 * Binding for the user_settings_fragment layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class UserSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned afterwards; the root LinearLayout is not
   * exposed as a field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUserMenu;

  protected UserSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvUserMenu) {
    // _localFieldCount sets how many observed slots the base class keeps; the concrete subclass
    // passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUserMenu = rvUserMenu;
  }

  @NonNull
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards. With attachToRoot true the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching, so the caller adds the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserSettingsFragmentBinding>inflateInternal(inflater, R.layout.user_settings_fragment, null, false, component);
  }

  @NonNull
  public static UserSettingsFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserSettingsFragmentBinding)bind(component, view, R.layout.user_settings_fragment);
  }
}

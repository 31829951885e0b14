/*
 * Holds final references to the eight views of the extended registration form: four
 * TextInputEditText fields for address, city, state and date, and four AppCompatTextView items for
 * the two header lines and the cancel and done actions. No bindable variables are declared, so the
 * binding carries only views. The static inflate methods create the binding from the layout, and
 * bind attaches it to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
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
 * Binding for the fragment_extended_registration layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentExtendedRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText extendedProfileAddress;

  /**
   * Cancel and done are text views rather than buttons, so any click listener is set on these
   * fields directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extendedProfileCancelButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText extendedProfileCity;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText extendedProfileDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extendedProfileDoneButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extendedProfileHeaderEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extendedProfileHeaderMessage;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText extendedProfileState;

  /**
   * The parameters follow the alphabetical order of the field names, and a subclass must pass
   * views in that order. Address, city, date and state share one type, so swapping two of them
   * would still compile but would bind the wrong views.
   */
  protected FragmentExtendedRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText extendedProfileAddress,
      androidx.appcompat.widget.AppCompatTextView extendedProfileCancelButton,
      com.google.android.material.textfield.TextInputEditText extendedProfileCity,
      com.google.android.material.textfield.TextInputEditText extendedProfileDate,
      androidx.appcompat.widget.AppCompatTextView extendedProfileDoneButton,
      androidx.appcompat.widget.AppCompatTextView extendedProfileHeaderEmail,
      androidx.appcompat.widget.AppCompatTextView extendedProfileHeaderMessage,
      com.google.android.material.textfield.TextInputEditText extendedProfileState) {
    // _localFieldCount is the number of observable objects the base class must watch for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedProfileAddress = extendedProfileAddress;
    this.extendedProfileCancelButton = extendedProfileCancelButton;
    this.extendedProfileCity = extendedProfileCity;
    this.extendedProfileDate = extendedProfileDate;
    this.extendedProfileDoneButton = extendedProfileDoneButton;
    this.extendedProfileHeaderEmail = extendedProfileHeaderEmail;
    this.extendedProfileHeaderMessage = extendedProfileHeaderMessage;
    this.extendedProfileState = extendedProfileState;
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has nothing to attach to, and the view comes back detached.
    return ViewDataBinding.<FragmentExtendedRegistrationBinding>inflateInternal(inflater, R.layout.fragment_extended_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtendedRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent and false, so the returned root is never attached to a ViewGroup
    // here.
    return ViewDataBinding.<FragmentExtendedRegistrationBinding>inflateInternal(inflater, R.layout.fragment_extended_registration, null, false, component);
  }

  @NonNull
  public static FragmentExtendedRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtendedRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // This reuses the same layout id as inflate, so the view must come from that layout for the
    // cast to hold.
    return (FragmentExtendedRegistrationBinding)bind(component, view, R.layout.fragment_extended_registration);
  }
}

/*
 * Names every view of the create profile form. These are Material TextInputLayout fields paired
 * with TextInputEditText fields for first and last name, email, password, password confirmation,
 * phone and zip code. There are also a gender edit text with no layout field, a password info
 * text, a condition link, and cancel and done buttons. A subclass constructor passes all nineteen
 * views in, and each stays final for the binding's life. The static inflate and bind methods
 * create or attach that subclass through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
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
 * Binding for the fragment_create_profile layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentCreateProfileBinding extends ViewDataBinding {
  /**
   * A plain AppCompatTextView; this class only holds it and attaches no click behaviour.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView createProfileCancelButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView createProfileConditionLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView createProfileDoneButton;

  /**
   * The email edit text and createProfileEmailLayout are two separate fields, so the text and the
   * layout around it are reached independently.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfileEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfileEmailLayout;

  /**
   * The first name input, paired with createProfileFirstNameLayout in the same way as the email
   * pair.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfileFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfileFirstNameLayout;

  /**
   * Gender is an edit text with no TextInputLayout field of its own, unlike the other inputs here.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfileGender;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfileLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfileLastNameLayout;

  /**
   * The password and its confirmation are separate edit texts, each with its own layout field, so
   * each can be read or marked on its own.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfilePassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfilePasswordConfirm;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfilePasswordConfirmLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfilePasswordLayout;

  /**
   * The phone input, paired with createProfilePhoneLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfilePhone;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfilePhoneLayout;

  /**
   * The zip code input, paired with createProfileZipCodeLayout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText createProfileZipCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout createProfileZipCodeLayout;

  /**
   * A plain text view; nothing in this class sets its text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPwdValidationInfo;

  /**
   * The views arrive in the alphabetical order of the field names, not in layout order, so a
   * subclass must match this parameter list exactly.
   */
  protected FragmentCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView createProfileCancelButton,
      androidx.appcompat.widget.AppCompatTextView createProfileConditionLink,
      androidx.appcompat.widget.AppCompatTextView createProfileDoneButton,
      com.google.android.material.textfield.TextInputEditText createProfileEmail,
      com.google.android.material.textfield.TextInputLayout createProfileEmailLayout,
      com.google.android.material.textfield.TextInputEditText createProfileFirstName,
      com.google.android.material.textfield.TextInputLayout createProfileFirstNameLayout,
      com.google.android.material.textfield.TextInputEditText createProfileGender,
      com.google.android.material.textfield.TextInputEditText createProfileLastName,
      com.google.android.material.textfield.TextInputLayout createProfileLastNameLayout,
      com.google.android.material.textfield.TextInputEditText createProfilePassword,
      com.google.android.material.textfield.TextInputEditText createProfilePasswordConfirm,
      com.google.android.material.textfield.TextInputLayout createProfilePasswordConfirmLayout,
      com.google.android.material.textfield.TextInputLayout createProfilePasswordLayout,
      com.google.android.material.textfield.TextInputEditText createProfilePhone,
      com.google.android.material.textfield.TextInputLayout createProfilePhoneLayout,
      com.google.android.material.textfield.TextInputEditText createProfileZipCode,
      com.google.android.material.textfield.TextInputLayout createProfileZipCodeLayout,
      androidx.appcompat.widget.AppCompatTextView tvPwdValidationInfo) {
    // The base class keeps the root and the observed-field count; each view is stored below.
    super(_bindingComponent, _root, _localFieldCount);
    this.createProfileCancelButton = createProfileCancelButton;
    this.createProfileConditionLink = createProfileConditionLink;
    this.createProfileDoneButton = createProfileDoneButton;
    this.createProfileEmail = createProfileEmail;
    this.createProfileEmailLayout = createProfileEmailLayout;
    this.createProfileFirstName = createProfileFirstName;
    this.createProfileFirstNameLayout = createProfileFirstNameLayout;
    this.createProfileGender = createProfileGender;
    this.createProfileLastName = createProfileLastName;
    this.createProfileLastNameLayout = createProfileLastNameLayout;
    this.createProfilePassword = createProfilePassword;
    this.createProfilePasswordConfirm = createProfilePasswordConfirm;
    this.createProfilePasswordConfirmLayout = createProfilePasswordConfirmLayout;
    this.createProfilePasswordLayout = createProfilePasswordLayout;
    this.createProfilePhone = createProfilePhone;
    this.createProfilePhoneLayout = createProfilePhoneLayout;
    this.createProfileZipCode = createProfileZipCode;
    this.createProfileZipCodeLayout = createProfileZipCodeLayout;
    this.tvPwdValidationInfo = tvPwdValidationInfo;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A false attachToRoot uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Loads fragment_create_profile and lets ViewDataBinding build the binding with the given
    // component.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is not attached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, null, false, component);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type the binding built for fragment_create_profile.
    return (FragmentCreateProfileBinding)bind(component, view, R.layout.fragment_create_profile);
  }
}

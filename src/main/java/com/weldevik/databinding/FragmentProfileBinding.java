/*
 * Gives typed access to the views of the profile form: edit texts paired with their
 * TextInputLayout wrappers, two AppCompatTextView values for gender and state, text-view buttons,
 * a ComposeView and the containers around them. Callers get an instance from the static methods.
 * inflate builds a new fragment_profile view tree, and bind attaches to a tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated siblings, and only those siblings call ViewDataBinding. The constructor assigns
 * each final field once, so a binding stays tied to the view tree it was built from.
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
 * Binding for the fragment_profile layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnDeleteAccount;

  @NonNull
  public final android.widget.LinearLayout llUpdateCancelContainer;

  /**
   * Each edit text and its TextInputLayout are separate fields: error text and hints belong on the
   * layout field, and typed input is read from the edit text.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileAddress;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileAddressLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileButtonCancel;

  @NonNull
  public final android.widget.LinearLayout profileButtonFooter;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileButtonUpdate;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileCity;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileCityLayout;

  /**
   * Hosts Jetpack Compose content inside this view-based layout; the impl takes it from slot 31 of
   * its bindings array.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView profileComposeView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileDateLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileDateText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileEmailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileFirstNameLayout;

  /**
   * Unlike most inputs in this form, gender is a plain AppCompatTextView rather than a
   * TextInputEditText, so it shows text but is not an edit field; profileState has the same type.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileGender;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileGenderLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileLanguageLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileLanguageName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileLastNameLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileLoyaltyLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileLoyaltyNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profilePassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profilePasswordLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profilePhone;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profilePhoneLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView profileState;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileStateLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileStoreLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileStoreName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText profileZipCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout profileZipCodeLayout;

  /**
   * The impl fills this from slot 0 of its bindings array, which mapBindings reserves for the root
   * of the layout.
   */
  @NonNull
  public final android.widget.RelativeLayout rlMainContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPwdValidationInfo;

  /**
   * Parameters follow the field order, which is alphabetical rather than layout order, so the impl
   * reads its bindings array out of sequence; for example, slot 30 comes first for
   * btnDeleteAccount. Swapping two arguments of the same type, such as two TextInputLayouts, would
   * still compile but would bind the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnDeleteAccount,
      android.widget.LinearLayout llUpdateCancelContainer,
      com.google.android.material.textfield.TextInputEditText profileAddress,
      com.google.android.material.textfield.TextInputLayout profileAddressLayout,
      androidx.appcompat.widget.AppCompatTextView profileButtonCancel,
      android.widget.LinearLayout profileButtonFooter,
      androidx.appcompat.widget.AppCompatTextView profileButtonUpdate,
      com.google.android.material.textfield.TextInputEditText profileCity,
      com.google.android.material.textfield.TextInputLayout profileCityLayout,
      androidx.compose.ui.platform.ComposeView profileComposeView,
      com.google.android.material.textfield.TextInputLayout profileDateLayout,
      com.google.android.material.textfield.TextInputEditText profileDateText,
      com.google.android.material.textfield.TextInputEditText profileEmail,
      com.google.android.material.textfield.TextInputLayout profileEmailLayout,
      com.google.android.material.textfield.TextInputEditText profileFirstName,
      com.google.android.material.textfield.TextInputLayout profileFirstNameLayout,
      androidx.appcompat.widget.AppCompatTextView profileGender,
      com.google.android.material.textfield.TextInputLayout profileGenderLayout,
      com.google.android.material.textfield.TextInputLayout profileLanguageLayout,
      com.google.android.material.textfield.TextInputEditText profileLanguageName,
      com.google.android.material.textfield.TextInputEditText profileLastName,
      com.google.android.material.textfield.TextInputLayout profileLastNameLayout,
      com.google.android.material.textfield.TextInputLayout profileLoyaltyLayout,
      com.google.android.material.textfield.TextInputEditText profileLoyaltyNumber,
      com.google.android.material.textfield.TextInputEditText profilePassword,
      com.google.android.material.textfield.TextInputLayout profilePasswordLayout,
      com.google.android.material.textfield.TextInputEditText profilePhone,
      com.google.android.material.textfield.TextInputLayout profilePhoneLayout,
      androidx.appcompat.widget.AppCompatTextView profileState,
      com.google.android.material.textfield.TextInputLayout profileStateLayout,
      com.google.android.material.textfield.TextInputLayout profileStoreLayout,
      com.google.android.material.textfield.TextInputEditText profileStoreName,
      com.google.android.material.textfield.TextInputEditText profileZipCode,
      com.google.android.material.textfield.TextInputLayout profileZipCodeLayout,
      android.widget.RelativeLayout rlMainContainer,
      androidx.appcompat.widget.AppCompatTextView tvPwdValidationInfo) {
    // The base constructor has to run first. It stores the component, the root view and the number
    // of observable local fields, which the profile impl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.llUpdateCancelContainer = llUpdateCancelContainer;
    this.profileAddress = profileAddress;
    this.profileAddressLayout = profileAddressLayout;
    this.profileButtonCancel = profileButtonCancel;
    this.profileButtonFooter = profileButtonFooter;
    this.profileButtonUpdate = profileButtonUpdate;
    this.profileCity = profileCity;
    this.profileCityLayout = profileCityLayout;
    this.profileComposeView = profileComposeView;
    this.profileDateLayout = profileDateLayout;
    this.profileDateText = profileDateText;
    this.profileEmail = profileEmail;
    this.profileEmailLayout = profileEmailLayout;
    this.profileFirstName = profileFirstName;
    this.profileFirstNameLayout = profileFirstNameLayout;
    this.profileGender = profileGender;
    this.profileGenderLayout = profileGenderLayout;
    this.profileLanguageLayout = profileLanguageLayout;
    this.profileLanguageName = profileLanguageName;
    this.profileLastName = profileLastName;
    this.profileLastNameLayout = profileLastNameLayout;
    this.profileLoyaltyLayout = profileLoyaltyLayout;
    this.profileLoyaltyNumber = profileLoyaltyNumber;
    this.profilePassword = profilePassword;
    this.profilePasswordLayout = profilePasswordLayout;
    this.profilePhone = profilePhone;
    this.profilePhoneLayout = profilePhoneLayout;
    this.profileState = profileState;
    this.profileStateLayout = profileStateLayout;
    this.profileStoreLayout = profileStoreLayout;
    this.profileStoreName = profileStoreName;
    this.profileZipCode = profileZipCode;
    this.profileZipCodeLayout = profileZipCodeLayout;
    this.rlMainContainer = rlMainContainer;
    this.tvPwdValidationInfo = tvPwdValidationInfo;
  }

  /**
   * Inflation entry point for callers without a component. With attachToRoot false, a non-null
   * root only supplies layout params for the inflated root view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the fragment_profile layout id to ViewDataBinding.inflateInternal. The explicit type
    // argument types the returned binding as this class.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root view do not become layout
   * params until the view is added to a parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent and false for attaching keeps the new tree detached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_profile, such as a fragment's
   * root, to get its binding without inflating the layout again.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_profile, so that the returned
    // binding has this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}

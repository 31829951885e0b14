/*
 * Gives final, typed access to the ten views of the login layout that have ids. These are two
 * TextInputEditText boxes for email and password, two TextInputLayout views, and six
 * AppCompatTextView items for the app name and tag, the warning message, a link, back and submit.
 * Nothing bindable is declared, so the binding carries views only. The inflate overloads build the
 * binding from the layout, and bind wraps an existing view; each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin.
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
 * Binding for the fragment_login_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FragmentLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentAppName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentAppNameTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentBack;

  /**
   * Text is read from this box, while error and hint display belong to the separate
   * TextInputLayout field, so both references are kept.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailFragmentEmailBox;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailFragmentInputEmailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailFragmentInputPasswordLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentLinkText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailFragmentPasswordBox;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentSubmit;

  /**
   * A plain text view for warnings, separate from the error slots of the two input layouts.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailFragmentWarningMessage;

  /**
   * The parameters are in alphabetical field-name order, and the subclass must keep that order.
   * The six text views share one type, so swapping, say, back and submit would compile yet wire up
   * the wrong views.
   */
  protected FragmentLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView emailFragmentAppName,
      androidx.appcompat.widget.AppCompatTextView emailFragmentAppNameTag,
      androidx.appcompat.widget.AppCompatTextView emailFragmentBack,
      com.google.android.material.textfield.TextInputEditText emailFragmentEmailBox,
      com.google.android.material.textfield.TextInputLayout emailFragmentInputEmailLayout,
      com.google.android.material.textfield.TextInputLayout emailFragmentInputPasswordLayout,
      androidx.appcompat.widget.AppCompatTextView emailFragmentLinkText,
      com.google.android.material.textfield.TextInputEditText emailFragmentPasswordBox,
      androidx.appcompat.widget.AppCompatTextView emailFragmentSubmit,
      androidx.appcompat.widget.AppCompatTextView emailFragmentWarningMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailFragmentAppName = emailFragmentAppName;
    this.emailFragmentAppNameTag = emailFragmentAppNameTag;
    this.emailFragmentBack = emailFragmentBack;
    this.emailFragmentEmailBox = emailFragmentEmailBox;
    this.emailFragmentInputEmailLayout = emailFragmentInputEmailLayout;
    this.emailFragmentInputPasswordLayout = emailFragmentInputPasswordLayout;
    this.emailFragmentLinkText = emailFragmentLinkText;
    this.emailFragmentPasswordBox = emailFragmentPasswordBox;
    this.emailFragmentSubmit = emailFragmentSubmit;
    this.emailFragmentWarningMessage = emailFragmentWarningMessage;
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and casts the result to this type.
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the layout is inflated detached, and the caller must add the
    // root view itself.
    return ViewDataBinding.<FragmentLoginLayoutBinding>inflateInternal(inflater, R.layout.fragment_login_layout, null, false, component);
  }

  @NonNull
  public static FragmentLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds with the layout id used by inflate, so the view passed in must have been inflated
    // from that layout.
    return (FragmentLoginLayoutBinding)bind(component, view, R.layout.fragment_login_layout);
  }
}

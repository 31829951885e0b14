/*
 * Wraps a layout whose root view is itself a single AppCompatTextView, so binding only casts the
 * root and looks up no child views.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldevik.R;

public final class CategoryTextSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CategoryTextSpinnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.category_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTextSpinnerBinding bind(@NonNull View rootView) {
    // Throws explicitly on a null root rather than relying on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the given view is not an AppCompatTextView.
    return new CategoryTextSpinnerBinding((AppCompatTextView) rootView);
  }
}

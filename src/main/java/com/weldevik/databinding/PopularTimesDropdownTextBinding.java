/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so the binding holds just that
 * view and getRoot returns it with that type.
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

public final class PopularTimesDropdownTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PopularTimesDropdownTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularTimesDropdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularTimesDropdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters, never attaching there, and adds the
    // view afterwards only when asked. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popular_times_dropdown_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularTimesDropdownTextBinding bind(@NonNull View rootView) {
    // Rejects null explicitly. A root that is not an AppCompatTextView fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopularTimesDropdownTextBinding((AppCompatTextView) rootView);
  }
}

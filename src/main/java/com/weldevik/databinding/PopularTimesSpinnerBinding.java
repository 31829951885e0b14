/*
 * Binding for a layout made of one AppCompatTextView root with no children. getRoot hands back
 * that text view with its own type.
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

public final class PopularTimesSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PopularTimesSpinnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularTimesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularTimesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching, so parent only lends layout parameters. The
    // explicit addView then attaches only on request and throws NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.popular_times_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularTimesSpinnerBinding bind(@NonNull View rootView) {
    // Null fails with the message "rootView". Any view other than an AppCompatTextView fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopularTimesSpinnerBinding((AppCompatTextView) rootView);
  }
}

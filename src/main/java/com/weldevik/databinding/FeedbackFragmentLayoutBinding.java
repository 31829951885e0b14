/*
 * Declares the abstract binding for feedback_fragment_layout, with two TextInputEditText fields,
 * one AppCompatTextView, and static inflate and bind helpers. Overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated forms, which pass this layout's
 * resource id to ViewDataBinding. bind wraps a view that is already inflated instead of inflating
 * a new one.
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
 * Binding for the feedback_fragment_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class FeedbackFragmentLayoutBinding extends ViewDataBinding {
  /**
   * The note input box; the subclass passes the view mapped for feedback_fragment_note_box.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText feedbackFragmentNoteBox;

  /**
   * The subject input box, mapped from feedback_fragment_subject_box.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText feedbackFragmentSubjectBox;

  /**
   * The submit view, typed as an AppCompatTextView rather than a Button.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView feedbackFragmentSubmit;

  /**
   * Parameters follow field name order, not layout order, so a subclass must pass each view by its
   * matching name.
   */
  protected FeedbackFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText feedbackFragmentNoteBox,
      com.google.android.material.textfield.TextInputEditText feedbackFragmentSubjectBox,
      androidx.appcompat.widget.AppCompatTextView feedbackFragmentSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackFragmentNoteBox = feedbackFragmentNoteBox;
    this.feedbackFragmentSubjectBox = feedbackFragmentSubjectBox;
    this.feedbackFragmentSubmit = feedbackFragmentSubmit;
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as default on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FeedbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.feedback_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the root view.
    return ViewDataBinding.<FeedbackFragmentLayoutBinding>inflateInternal(inflater, R.layout.feedback_fragment_layout, null, false, component);
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackFragmentLayoutBinding)bind(component, view, R.layout.feedback_fragment_layout);
  }
}

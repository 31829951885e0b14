/*
 * Gives direct references to the seven views with ids in a swipeable inbox row, the root of which
 * the subclass maps to a SwipeLayout. Callers create a row with an inflate overload or wrap an
 * inflated one with bind. Each path resolves R.layout.swipe_inbox_list_item_layout through
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default.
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
 * Binding for the swipe_inbox_list_item_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class SwipeInboxListItemLayoutBinding extends ViewDataBinding {
  /**
   * The row's root view, a SwipeLayout from the com.weldevik.ui.swipelayout package.
   */
  @NonNull
  public final com.weldevik.ui.swipelayout.SwipeLayout swipeInboxListItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView swipeInboxListItemCheck;

  @NonNull
  public final android.widget.RelativeLayout swipeInboxListItemContentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView swipeInboxListItemDeleteButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView swipeInboxListItemDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView swipeInboxListItemSubject;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView swipeInboxListItemTime;

  /**
   * Each view argument is stored in the final field of the same name; _localFieldCount goes on to
   * the base class.
   */
  protected SwipeInboxListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.ui.swipelayout.SwipeLayout swipeInboxListItem,
      androidx.appcompat.widget.AppCompatImageView swipeInboxListItemCheck,
      android.widget.RelativeLayout swipeInboxListItemContentLayout,
      androidx.appcompat.widget.AppCompatTextView swipeInboxListItemDeleteButton,
      androidx.appcompat.widget.AppCompatTextView swipeInboxListItemDescription,
      androidx.appcompat.widget.AppCompatTextView swipeInboxListItemSubject,
      androidx.appcompat.widget.AppCompatTextView swipeInboxListItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeInboxListItem = swipeInboxListItem;
    this.swipeInboxListItemCheck = swipeInboxListItemCheck;
    this.swipeInboxListItemContentLayout = swipeInboxListItemContentLayout;
    this.swipeInboxListItemDeleteButton = swipeInboxListItemDeleteButton;
    this.swipeInboxListItemDescription = swipeInboxListItemDescription;
    this.swipeInboxListItemSubject = swipeInboxListItemSubject;
    this.swipeInboxListItemTime = swipeInboxListItemTime;
  }

  @NonNull
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeInboxListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned row is detached and has no parent layout parameters.
    return ViewDataBinding.<SwipeInboxListItemLayoutBinding>inflateInternal(inflater, R.layout.swipe_inbox_list_item_layout, null, false, component);
  }

  @NonNull
  public static SwipeInboxListItemLayoutBinding bind(@NonNull View view) {
    // Wraps a row that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeInboxListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a swipe_inbox_list_item_layout, since the result is cast
    // to this type.
    return (SwipeInboxListItemLayoutBinding)bind(component, view, R.layout.swipe_inbox_list_item_layout);
  }
}

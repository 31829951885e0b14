/*
 * Holds the badge text view of a layout that is inflated straight into a parent the caller
 * supplies. That parent becomes the binding's root.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bottomsheetNotificationBadge;

  private NotificationBadgeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView bottomsheetNotificationBadge) {
    this.rootView = rootView;
    this.bottomsheetNotificationBadge = bottomsheetNotificationBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws at once on a null parent, because the layout is both attached to the parent and then
    // searched from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, which is why bind searches
    // parent and not a separate root.
    inflater.inflate(R.layout.notification_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited early when the child is missing. The code after it turns the id
    // into its resource name and appends that name to "Missing required view with ID: " in the
    // exception.
    missingId: {
      id = R.id.bottomsheet_notification_badge;
      AppCompatTextView bottomsheetNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetNotificationBadge == null) {
        break missingId;
      }

      return new NotificationBadgeBinding(rootView, bottomsheetNotificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

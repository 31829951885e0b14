/*
 * Gives typed access to the inbox details dialog views: an included progress-dialog binding, the
 * root RelativeLayout, a ViewPager with its dots container, close and delete image views, and left
 * and right count text views. It also holds the one bindable variable, loaderOn, whose setter the
 * concrete subclass implements and whose getter returns the stored value. Static factories inflate
 * the layout or wrap a view already inflated from it. Each factory lacking a component argument
 * fetches DataBindingUtil's default component and forwards to the overload taking one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

/**
 * Binding for the inbox_details_dialog_fragment_layout layout. It holds one final reference to each view
 * that has an id, and the generated subclass supplies those references.
 */
public abstract class InboxDetailsDialogFragmentLayoutBinding extends ViewDataBinding {
  /**
   * A binding of the included progress-dialog layout, which receives loaderOn from this binding
   * when its bindings run.
   */
  @NonNull
  public final com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final android.widget.LinearLayout inboxDetailsDialogDots;

  /**
   * The dialog's root RelativeLayout, exposed like any other id-bearing view.
   */
  @NonNull
  public final android.widget.RelativeLayout inboxDetailsDialogMain;

  @NonNull
  public final androidx.viewpager.widget.ViewPager inboxDetailsDialogPager;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView messageDetailsDialogClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageDetailsDialogLeftCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView messageDetailsDialogMessageDelete;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageDetailsDialogRightCount;

  /**
   * Nullable Boolean holding the last value given to setLoaderOn; it stays null until that setter
   * is called.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * The local field count sizes ViewDataBinding's table of observed fields; the eight views are
   * stored exactly as passed in.
   */
  protected InboxDetailsDialogFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.weldevik.databinding.GlobalProgressDialogBinding globalProgressDialogInclude,
      android.widget.LinearLayout inboxDetailsDialogDots,
      android.widget.RelativeLayout inboxDetailsDialogMain,
      androidx.viewpager.widget.ViewPager inboxDetailsDialogPager,
      androidx.appcompat.widget.AppCompatImageView messageDetailsDialogClose,
      androidx.appcompat.widget.AppCompatTextView messageDetailsDialogLeftCount,
      androidx.appcompat.widget.AppCompatImageView messageDetailsDialogMessageDelete,
      androidx.appcompat.widget.AppCompatTextView messageDetailsDialogRightCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.inboxDetailsDialogDots = inboxDetailsDialogDots;
    this.inboxDetailsDialogMain = inboxDetailsDialogMain;
    this.inboxDetailsDialogPager = inboxDetailsDialogPager;
    this.messageDetailsDialogClose = messageDetailsDialogClose;
    this.messageDetailsDialogLeftCount = messageDetailsDialogLeftCount;
    this.messageDetailsDialogMessageDelete = messageDetailsDialogMessageDelete;
    this.messageDetailsDialogRightCount = messageDetailsDialogRightCount;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind so it reaches the layout.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    // Returns the stored value as is, which may be null if never set.
    return mLoaderOn;
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding the default component keeps any app-wide DataBindingComponent set through
    // DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the new view to root only when attachToRoot is true; a null root gives a detached view.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, null, false, component);
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (InboxDetailsDialogFragmentLayoutBinding)bind(component, view, R.layout.inbox_details_dialog_fragment_layout);
  }
}

/*
 * Holds the single player view from R.layout.activity_exo_player_video_view. It declares no
 * bindable variables, so the class is just that typed reference plus the static factories. The
 * inflate overloads without a component delegate to the ones taking DataBindingUtil's default
 * component, and those call ViewDataBinding.inflateInternal with this layout id.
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
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityExoPlayerVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  protected ActivityExoPlayerVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView exoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
  }

  @NonNull
  public static ActivityExoPlayerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoPlayerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExoPlayerVideoViewBinding>inflateInternal(inflater, R.layout.activity_exo_player_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExoPlayerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExoPlayerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so the caller must add binding.getRoot() to a
    // parent itself.
    return ViewDataBinding.<ActivityExoPlayerVideoViewBinding>inflateInternal(inflater, R.layout.activity_exo_player_video_view, null, false, component);
  }

  public static ActivityExoPlayerVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExoPlayerVideoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, then casts
    // the result to this type.
    return (ActivityExoPlayerVideoViewBinding)bind(component, view, R.layout.activity_exo_player_video_view);
  }
}

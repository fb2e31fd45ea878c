/*
 * Declares the data-binding form of the activity_full_screen_video_play layout, exposing its video
 * player view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * ID, and bind goes through ViewDataBinding.bind in the same way. When no component is passed,
 * both use DataBindingUtil's default component. The object returned is an instance of a concrete
 * subclass such as ActivityFullScreenVideoPlayBindingImpl, which passes the player to this
 * constructor.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;

public abstract class ActivityFullScreenVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final MomentVideoPlayView videoPlay;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because the
   * layout observes no fields.
   */
  public ActivityFullScreenVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentVideoPlayView videoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlay = videoPlay;
  }

  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The @Deprecated overloads take the component explicitly; the non-deprecated ones call them
    // with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ActivityFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_full_screen_video_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_full_screen_video_play, null, false, component);
  }

  public static ActivityFullScreenVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenVideoPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's ID to choose the binding class, and the cast
    // assumes the view was inflated from activity_full_screen_video_play.
    return (ActivityFullScreenVideoPlayBinding) bind(component, view, R.layout.activity_full_screen_video_play);
  }
}

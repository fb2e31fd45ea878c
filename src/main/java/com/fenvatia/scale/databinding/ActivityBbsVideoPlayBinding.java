/*
 * Binds the activity_bbs_video_play layout, a FrameLayout root holding a CustomTitleView and a
 * MomentVideoPlayView. bind looks up title_layout first and video_play second. If either is
 * missing, it raises a NullPointerException carrying that ID's resource name; otherwise it returns
 * a binding holding both views.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityBbsVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under title_layout, not under the title ID the other bindings use.
   */
  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final MomentVideoPlayView videoPlay;

  private ActivityBbsVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTitleView titleLayout, @NonNull MomentVideoPlayView videoPlay) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bbs_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.title_layout;
      CustomTitleView titleLayout = (CustomTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_play;
      MomentVideoPlayView videoPlay = (MomentVideoPlayView) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; any other type throws ClassCastException.
      return new ActivityBbsVideoPlayBinding((FrameLayout) rootView, titleLayout, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

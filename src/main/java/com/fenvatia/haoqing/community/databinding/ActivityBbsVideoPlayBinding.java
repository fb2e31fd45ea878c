/*
 * Gives typed access to the two views of the activity_bbs_video_play layout: a title bar and a
 * video player under a FrameLayout root. The inflate overloads build the tree without attaching
 * it, add it to a parent only on request, and pass the root to bind. bind looks up title_layout,
 * then video_play, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;

public final class ActivityBbsVideoPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
    // attachToRoot false makes inflate return the layout root; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bbs_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbsVideoPlayBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_play;
      MomentVideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      return new ActivityBbsVideoPlayBinding((FrameLayout) rootView, titleLayout, videoPlay);
    }
    // id holds whichever lookup failed before the break; when only the player is absent, that is
    // video_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

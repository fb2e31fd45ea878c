/*
 * Gives typed access to the view_bbs_video_play layout: a ConstraintLayout root with seven
 * children, including a VideoPlayerView from the video_player_manager library, a cover image, a
 * ProgressBar and an error LinearLayout. inflate builds the view tree and hands it to bind, which
 * resolves the children by ID in declaration order and fails fast on the first absent one. The
 * holder only stores references. Showing, hiding or playing any of these views happens nowhere in
 * this class.
 */
package com.fenvatia.haoqing.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public final class ViewBbsVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockReload;

  @NonNull
  public final ImageDraweeView ivCover;

  @NonNull
  public final ImageView ivStartPlay;

  @NonNull
  public final LinearLayout llPlayError;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final TextView tvNotWifi;

  /**
   * Bound from the vedio_play ID, and the field name follows that ID.
   */
  @NonNull
  public final VideoPlayerView vedioPlay;

  /**
   * Private, so every holder is built by bind with seven non-null children.
   */
  private ViewBbsVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockReload, @NonNull ImageDraweeView ivCover,
      @NonNull ImageView ivStartPlay, @NonNull LinearLayout llPlayError,
      @NonNull ProgressBar pdLoading, @NonNull TextView tvNotWifi,
      @NonNull VideoPlayerView vedioPlay) {
    this.rootView = rootView;
    this.blockReload = blockReload;
    this.ivCover = ivCover;
    this.ivStartPlay = ivStartPlay;
    this.llPlayError = llPlayError;
    this.pdLoading = pdLoading;
    this.tvNotWifi = tvNotWifi;
    this.vedioPlay = vedioPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBbsVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater never attaches the view itself. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_bbs_video_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the child that was not found.
      id = R.id.block_reload;
      CustomBlockLayout blockReload = ViewBindings.findChildViewById(rootView, id);
      if (blockReload == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_error;
      LinearLayout llPlayError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayError == null) {
        break missingId;
      }

      // pd_loading is also looked up by ViewBbsImageBrowseItemBinding, but each lookup is limited
      // to its own root, so the two layouts do not collide.
      id = R.id.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi;
      TextView tvNotWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWifi == null) {
        break missingId;
      }

      id = R.id.vedio_play;
      // Declared as VideoPlayerView. A view with this ID of another class throws
      // ClassCastException at this assignment, not the missing-view error.
      VideoPlayerView vedioPlay = ViewBindings.findChildViewById(rootView, id);
      if (vedioPlay == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed. The root cast then throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ViewBbsVideoPlayBinding((ConstraintLayout) rootView, blockReload, ivCover,
          ivStartPlay, llPlayError, pdLoading, tvNotWifi, vedioPlay);
    }
    // Builds the message from the resource name of the ID held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

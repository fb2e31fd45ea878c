/*
 * Holds typed references to the seven views of the video play layout under a ConstraintLayout
 * root: a VideoPlayerView, an ImageDraweeView, a CustomBlockLayout, an ImageView, a LinearLayout,
 * a ProgressBar and a TextView. A binding is created either through inflate, which builds the
 * layout and calls bind, or through bind on an existing root. bind finds all seven children by ID
 * before calling the private constructor; otherwise it throws, naming the first absent one. The
 * fields are final and public, so callers use the views directly.
 */
package com.fenvatia.scale.databinding;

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

import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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

  @NonNull
  public final VideoPlayerView vedioPlay;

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
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBbsVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bbs_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBbsVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    // The search order (block_reload, iv_cover, iv_start_play, ll_play_error, pd_loading,
    // tv_not_wifi, vedio_play) decides which ID is reported when several views are absent.
    missingId: {
      id = R.id.block_reload;
      CustomBlockLayout blockReload = rootView.findViewById(id);
      if (blockReload == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = rootView.findViewById(id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_error;
      LinearLayout llPlayError = rootView.findViewById(id);
      if (llPlayError == null) {
        break missingId;
      }

      // pd_loading is also looked up by the image browse item binding; each search covers only its
      // own root and descendants, so the two do not clash.
      id = R.id.pd_loading;
      ProgressBar pdLoading = rootView.findViewById(id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.tv_not_wifi;
      TextView tvNotWifi = rootView.findViewById(id);
      if (tvNotWifi == null) {
        break missingId;
      }

      id = R.id.vedio_play;
      VideoPlayerView vedioPlay = rootView.findViewById(id);
      if (vedioPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise it throws ClassCastException.
      return new ViewBbsVideoPlayBinding((ConstraintLayout) rootView, blockReload, ivCover,
          ivStartPlay, llPlayError, pdLoading, tvNotWifi, vedioPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

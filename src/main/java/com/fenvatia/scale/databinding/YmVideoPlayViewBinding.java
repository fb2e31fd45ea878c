/*
 * Binds the video play view layout: a ConstraintLayout root holding a player view, loading and
 * voice progress bars, a voice icon, an error container and two CustomBlockLayouts. Both inflate
 * overloads load ym_video_play_view and delegate to bind. bind resolves the seven children in a
 * fixed order and throws, naming the first child it cannot find. A returned binding always has all
 * seven fields non-null, and getRoot hands back the same ConstraintLayout they were found under.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.player.MyPlayerView;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public final class YmVideoPlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomBlockLayout blockReload;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llPlayError;

  @NonNull
  public final CustomBlockLayout llVoiceChange;

  @NonNull
  public final ProgressBar pdLoading;

  @NonNull
  public final MyPlayerView playerView;

  @NonNull
  public final ProgressBar progressVoice;

  private YmVideoPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomBlockLayout blockReload, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llPlayError, @NonNull CustomBlockLayout llVoiceChange,
      @NonNull ProgressBar pdLoading, @NonNull MyPlayerView playerView,
      @NonNull ProgressBar progressVoice) {
    this.rootView = rootView;
    this.blockReload = blockReload;
    this.ivVoice = ivVoice;
    this.llPlayError = llPlayError;
    this.llVoiceChange = llVoiceChange;
    this.pdLoading = pdLoading;
    this.playerView = playerView;
    this.progressVoice = progressVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmVideoPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmVideoPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, and passing true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ym_video_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmVideoPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes that child's ID, so on a break it names the first child
    // missing. For example, if block_reload, iv_voice and ll_play_error resolve but
    // ll_voice_change does not, pd_loading, playerView and progress_voice are never looked up, and
    // id is R.id.ll_voice_change.
    missingId: {
      id = R.id.block_reload;
      CustomBlockLayout blockReload = rootView.findViewById(R.id.block_reload);
      if (blockReload == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_play_error;
      LinearLayout llPlayError = rootView.findViewById(R.id.ll_play_error);
      if (llPlayError == null) {
        break missingId;
      }

      id = R.id.ll_voice_change;
      CustomBlockLayout llVoiceChange = rootView.findViewById(R.id.ll_voice_change);
      if (llVoiceChange == null) {
        break missingId;
      }

      id = R.id.pd_loading;
      ProgressBar pdLoading = rootView.findViewById(R.id.pd_loading);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      MyPlayerView playerView = rootView.findViewById(R.id.playerView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_voice;
      ProgressBar progressVoice = rootView.findViewById(R.id.progress_voice);
      if (progressVoice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root throws ClassCastException here,
      // after all seven lookups have succeeded.
      return new YmVideoPlayViewBinding((ConstraintLayout) rootView, blockReload, ivVoice,
          llPlayError, llVoiceChange, pdLoading, playerView, progressVoice);
    }
    // getResourceName turns the failing ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

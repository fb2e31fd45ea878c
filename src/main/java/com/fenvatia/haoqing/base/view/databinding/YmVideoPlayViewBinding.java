/*
 * Binds the video play view, a ConstraintLayout root holding a player view, a loading progress bar
 * and a play-error layout. The root also holds a reload block, a voice-change block, a voice icon
 * and a voice progress bar. inflate creates the layout without attaching it, adds it to parent on
 * request, and passes the root to bind. bind resolves the seven children by id in a fixed order
 * and fails at the first missing one with its resource name. It builds the binding only when all
 * seven are present.
 */
package com.fenvatia.haoqing.base.view.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.player.MyPlayerView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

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
    // This inflates with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmVideoPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent's layout parameters while returning the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.ym_video_play_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmVideoPlayViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so the code after this block reports the first view
    // not found. For example, it reports playerView when the first five views are present and the
    // player is not.
    missingId: {
      id = R.ViewIds.block_reload;
      CustomBlockLayout blockReload = ViewBindings.findChildViewById(rootView, id);
      if (blockReload == null) {
        break missingId;
      }

      id = R.ViewIds.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.ViewIds.ll_play_error;
      LinearLayout llPlayError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayError == null) {
        break missingId;
      }

      id = R.ViewIds.ll_voice_change;
      CustomBlockLayout llVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceChange == null) {
        break missingId;
      }

      id = R.ViewIds.pd_loading;
      ProgressBar pdLoading = ViewBindings.findChildViewById(rootView, id);
      if (pdLoading == null) {
        break missingId;
      }

      id = R.ViewIds.playerView;
      MyPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.ViewIds.progress_voice;
      ProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressVoice == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with another root type fails with
      // ClassCastException, after all seven lookups succeed.
      return new YmVideoPlayViewBinding((ConstraintLayout) rootView, blockReload, ivVoice,
          llPlayError, llVoiceChange, pdLoading, playerView, progressVoice);
    }
    // The id left by the last break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

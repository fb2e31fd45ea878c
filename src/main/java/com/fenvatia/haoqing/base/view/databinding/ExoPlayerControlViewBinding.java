/*
 * Holds typed references to the playback control views of one inflated layout, rooted in a
 * LinearLayout. The inflate overloads build that layout without attaching it during inflation,
 * optionally add it to a parent, then pass the root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find. Callers read the public final fields
 * only after bind has returned, and getRoot hands back the same LinearLayout that bind received.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFull;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoShrink;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private ExoPlayerControlViewBinding(@NonNull LinearLayout rootView, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFull, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoShrink) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFull = exoFull;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoShrink = exoShrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // The id is declared outside the labelled block so that, after a break, it still holds the id
    // that failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // exo_full and exo_shrink come from the base view module's ViewIds class rather than R.id.
      // Both are plain int ids to findChildViewById, so the lookup works the same way.
      id = com.fenvatia.haoqing.base.view.R.ViewIds.exo_full;
      ImageButton exoFull = ViewBindings.findChildViewById(rootView, id);
      if (exoFull == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.fenvatia.haoqing.base.view.R.ViewIds.exo_shrink;
      ImageButton exoShrink = ViewBindings.findChildViewById(rootView, id);
      if (exoShrink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ExoPlayerControlViewBinding((LinearLayout) rootView, exoDuration, exoFull,
          exoPause, exoPlay, exoPosition, exoProgress, exoShrink);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means root is always the
    // inflated view. With true, inflate would return the parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(com.fenvatia.haoqing.base.view.R.layout.exo_player_control_view,
        parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds typed references to the views of a media playback control bar under a LinearLayout root:
 * duration and position text, play, pause, full and shrink buttons, and a DefaultTimeBar. Either
 * inflate overload builds the layout and hands its root to bind, which is the one place the views
 * are looked up. bind can also wrap a root that was inflated elsewhere. Lookups run in a fixed
 * order and stop at the first absent id, so a returned instance has every field set and needs no
 * null checks afterwards.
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

public final class LayoutBbsExoPalyControlViewBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private LayoutBbsExoPalyControlViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFull, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoShrink) {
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
    // Returns the exact view that bind received as its root.
    return rootView;
  }

  @NonNull
  public static LayoutBbsExoPalyControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBbsExoPalyControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for it. The view is then attached by hand below, which keeps root pointing at the layout's
    // own root rather than at parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(
        com.fenvatia.haoqing.base.view.R.layout.layout_bbs_exo_paly_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBbsExoPalyControlViewBinding bind(@NonNull View rootView) {
    // Ids come partly from the player library and partly from this module.
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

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

      return new LayoutBbsExoPalyControlViewBinding((LinearLayout) rootView, exoDuration, exoFull,
          exoPause, exoPlay, exoPosition, exoProgress, exoShrink);
    }
    // id still holds the first id whose lookup failed, because each step assigns it before
    // searching. For example, if exo_pause is absent, the message ends with that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

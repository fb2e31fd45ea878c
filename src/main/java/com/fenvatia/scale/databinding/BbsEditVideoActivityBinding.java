/*
 * Binds the bbs_edit_video_activity layout, rooted in a LinearLayout, to seven final fields,
 * including an ExoPlayer PlayerView and a RecyclerView. inflate builds the tree and passes its
 * root to bind. bind looks up each view by id in turn and either returns a filled instance or
 * throws, naming the first absent id. Both inflate overloads end in bind, so they fail the same
 * way.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;

public final class BbsEditVideoActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView pictureNext;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView typeRecycle;

  private BbsEditVideoActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull ImageView ivBack, @NonNull FrameLayout llTitle, @NonNull TextView pictureNext,
      @NonNull TextView pictureTitle, @NonNull PlayerView playerView,
      @NonNull RecyclerView typeRecycle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.pictureNext = pictureNext;
    this.pictureTitle = pictureTitle;
    this.playerView = playerView;
    this.typeRecycle = typeRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. The explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bbs_edit_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditVideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Checks run in the order fl_back, iv_back, ll_title, picture_next, picture_title, playerView,
    // type_recycle. For example, a layout lacking playerView fails with that id even if
    // type_recycle is also absent.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.picture_next;
      TextView pictureNext = rootView.findViewById(id);
      if (pictureNext == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = rootView.findViewById(id);
      if (typeRecycle == null) {
        break missingId;
      }

      // Runs after all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BbsEditVideoActivityBinding((LinearLayout) rootView, flBack, ivBack, llTitle,
          pictureNext, pictureTitle, playerView, typeRecycle);
    }
    // The message carries the full package:type/entry name from getResourceName, such as one
    // ending in id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

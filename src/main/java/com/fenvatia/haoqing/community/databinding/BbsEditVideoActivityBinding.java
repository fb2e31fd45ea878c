/*
 * Exposes the seven required child views of the bbs_edit_video_activity layout, whose root is a
 * LinearLayout, including a PlayerView and a RecyclerView. inflate builds the tree and passes its
 * root to bind. bind resolves each id in turn and, if any lookup fails, throws instead of
 * returning a partly filled instance.
 */
package com.fenvatia.haoqing.community.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.haoqing.community.R;

public final class BbsEditVideoActivityBinding implements ViewBinding {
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

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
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

  /**
   * Returns the LinearLayout that bind received, already cast to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsEditVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsEditVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; when attachToParent is
    // true, the root is added to parent by hand on the next line.
    View root = inflater.inflate(R.layout.bbs_edit_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsEditVideoActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed check leaves id set to the id that was just searched, so the error reports the
    // first gap in this order: fl_back, iv_back, ll_title, picture_next, picture_title,
    // playerView, type_recycle.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title is looked up as a FrameLayout; the field type must match the view the layout
      // declares under that id.
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.picture_next;
      TextView pictureNext = ViewBindings.findChildViewById(rootView, id);
      if (pictureNext == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.type_recycle;
      RecyclerView typeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycle == null) {
        break missingId;
      }

      // Succeeds only when the inflated root really is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new BbsEditVideoActivityBinding((LinearLayout) rootView, flBack, ivBack, llTitle,
          pictureNext, pictureTitle, playerView, typeRecycle);
    }
    // Turns the numeric id into its resource name for the message, for example the name of
    // type_recycle when that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

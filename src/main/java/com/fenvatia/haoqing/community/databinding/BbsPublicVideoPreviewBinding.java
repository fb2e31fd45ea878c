/*
 * Wraps the video preview layout, a LinearLayout root with back controls, a title area, a
 * PlayerView and three text views, in typed final fields. Both inflate overloads end in bind,
 * which checks seven child IDs in order and throws on the first one not found, naming that ID. A
 * built instance has every field non-null, and getRoot returns the root that bind cast to
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.scale.R;

public final class BbsPublicVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvDelect;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvImageSize;

  /**
   * Private, so every instance comes from bind, after all seven lookups have succeeded.
   */
  private BbsPublicVideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull ImageView ivBack, @NonNull FrameLayout llTitle, @NonNull PlayerView playerView,
      @NonNull TextView tvDelect, @NonNull TextView tvEdit, @NonNull TextView tvImageSize) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.playerView = playerView;
    this.tvDelect = tvDelect;
    this.tvEdit = tvEdit;
    this.tvImageSize = tvImageSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsPublicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsPublicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step, so a caller passing true for attachToParent must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.bbs_public_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsPublicVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null the break skips the constructor call, and id still names that
    // view; for example, if fl_back, iv_back and ll_title are found but playerView is not, the
    // exception names playerView.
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
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_delect;
      TextView tvDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_imageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout, even after
      // every child lookup has passed.
      return new BbsPublicVideoPreviewBinding((LinearLayout) rootView, flBack, ivBack, llTitle,
          playerView, tvDelect, tvEdit, tvImageSize);
    }
    // The message is the fixed prefix followed by the package:type/entry name of the first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_fascia_course_play_pause layout to typed final fields. Either inflate method
 * builds the tree and hands its root to bind, which looks up 12 required children by id in a fixed
 * order. Only when all are present does the private constructor store them. The first absent id
 * stops the lookups and is reported by name in a NullPointerException. The references are final
 * and set once.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogFasciaCoursePlayPauseBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the top element of the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideLine;

  /**
   * Bound from R.id.iv_cur_fascia_gun_header, not from an id spelled like the field. Renaming that
   * id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ImageDraweeView ivCurGardaNiaHeader;

  @NonNull
  public final ImageView ivFasciaCourseContinueConfirm;

  @NonNull
  public final GeneralRoundConstraintLayout layoutPreviewAction;

  /**
   * TextureVideoPlayer comes from another package. The view at player_preview_action must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureVideoPlayer playerPreviewAction;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView tvCurActionName;

  @NonNull
  public final TextView tvCurActionNameTitle;

  @NonNull
  public final TextView tvFasciaCourseContinueConfirm;

  @NonNull
  public final TextView tvFasciaCoursePlayExit;

  /**
   * Bound from R.id.tv_fascia_gun_connect_status, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvGardaNiaConnectStatus;

  /**
   * Plain View, so any view class at view_cur_action_tag passes bind.
   */
  @NonNull
  public final View viewCurActionTag;

  /**
   * Only bind calls this, once every lookup has returned a view. The argument order must match the
   * new call in bind.
   */
  private DialogFasciaCoursePlayPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull ImageDraweeView ivCurGardaNiaHeader,
      @NonNull ImageView ivFasciaCourseContinueConfirm,
      @NonNull GeneralRoundConstraintLayout layoutPreviewAction,
      @NonNull TextureVideoPlayer playerPreviewAction, @NonNull Guideline startGuideLine,
      @NonNull TextView tvCurActionName, @NonNull TextView tvCurActionNameTitle,
      @NonNull TextView tvFasciaCourseContinueConfirm, @NonNull TextView tvFasciaCoursePlayExit,
      @NonNull TextView tvGardaNiaConnectStatus, @NonNull View viewCurActionTag) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.ivCurGardaNiaHeader = ivCurGardaNiaHeader;
    this.ivFasciaCourseContinueConfirm = ivFasciaCourseContinueConfirm;
    this.layoutPreviewAction = layoutPreviewAction;
    this.playerPreviewAction = playerPreviewAction;
    this.startGuideLine = startGuideLine;
    this.tvCurActionName = tvCurActionName;
    this.tvCurActionNameTitle = tvCurActionNameTitle;
    this.tvFasciaCourseContinueConfirm = tvFasciaCourseContinueConfirm;
    this.tvFasciaCoursePlayExit = tvFasciaCoursePlayExit;
    this.tvGardaNiaConnectStatus = tvGardaNiaConnectStatus;
    this.viewCurActionTag = viewCurActionTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root has no layout params from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_fascia_course_play_pause, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and then its descendants. A view passed in that already has one
   * of these ids at the top level would match itself.
   */
  @NonNull
  public static DialogFasciaCoursePlayPauseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This order decides which id is named when more than one is missing.
      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_cur_fascia_gun_header;
      ImageDraweeView ivCurGardaNiaHeader = rootView.findViewById(id);
      if (ivCurGardaNiaHeader == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_continue_confirm;
      ImageView ivFasciaCourseContinueConfirm = rootView.findViewById(id);
      if (ivFasciaCourseContinueConfirm == null) {
        break missingId;
      }

      id = R.id.layout_preview_action;
      GeneralRoundConstraintLayout layoutPreviewAction = rootView.findViewById(id);
      if (layoutPreviewAction == null) {
        break missingId;
      }

      id = R.id.player_preview_action;
      TextureVideoPlayer playerPreviewAction = rootView.findViewById(id);
      if (playerPreviewAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_cur_action_name;
      TextView tvCurActionName = rootView.findViewById(id);
      if (tvCurActionName == null) {
        break missingId;
      }

      id = R.id.tv_cur_action_name_title;
      TextView tvCurActionNameTitle = rootView.findViewById(id);
      if (tvCurActionNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_continue_confirm;
      TextView tvFasciaCourseContinueConfirm = rootView.findViewById(id);
      if (tvFasciaCourseContinueConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_play_exit;
      TextView tvFasciaCoursePlayExit = rootView.findViewById(id);
      if (tvFasciaCoursePlayExit == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_connect_status;
      TextView tvGardaNiaConnectStatus = rootView.findViewById(id);
      if (tvGardaNiaConnectStatus == null) {
        break missingId;
      }

      id = R.id.view_cur_action_tag;
      View viewCurActionTag = rootView.findViewById(id);
      if (viewCurActionTag == null) {
        break missingId;
      }

      // Runs only after all 12 lookups succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new DialogFasciaCoursePlayPauseBinding((ConstraintLayout) rootView, endGuideLine,
          ivCurGardaNiaHeader, ivFasciaCourseContinueConfirm, layoutPreviewAction,
          playerPreviewAction, startGuideLine, tvCurActionName, tvCurActionNameTitle,
          tvFasciaCourseContinueConfirm, tvFasciaCoursePlayExit, tvGardaNiaConnectStatus,
          viewCurActionTag);
    }
    // id is the last lookup tried, the failing one. Its resource name takes the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout mismatch as NullPointerException, not as a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

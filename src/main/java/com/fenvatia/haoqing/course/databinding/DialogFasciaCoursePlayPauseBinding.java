/*
 * Binds the dialog_fascia_course_play_pause layout, which holds guidelines, text labels, images
 * and a TextureVideoPlayer, to typed fields. inflate creates the view tree and delegates to bind.
 * bind resolves all fifteen required children by id, in field order, and only then constructs the
 * binding. A missing child ends binding with a NullPointerException naming its id, so no partially
 * bound object is returned.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogFasciaCoursePlayPauseBinding implements ViewBinding {
  /**
   * The top view handed to bind. It is cast to ConstraintLayout only in the final constructor
   * call, after every child was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final Guideline fold;

  @NonNull
  public final View holderView;

  /**
   * Filled from the id iv_cur_fascia_gun_header, not from an id matching the field name, so
   * searching the layout for the field's name will not find it.
   */
  @NonNull
  public final ImageDraweeView ivCurGardaNiaHeader;

  @NonNull
  public final ImageView ivFasciaCourseContinueConfirm;

  /**
   * A ConstraintLayout nested below the root, found by child lookup. It is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutFasciaCoursePlayPauseRoot;

  @NonNull
  public final GeneralRoundConstraintLayout layoutPreviewAction;

  /**
   * The binding only stores this reference and calls no methods on it, so any player setup or
   * playback control is up to the caller.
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
   * Filled from the id tv_fascia_gun_connect_status, which differs from the field name.
   */
  @NonNull
  public final TextView tvGardaNiaConnectStatus;

  @NonNull
  public final View viewCurActionTag;

  /**
   * Only bind calls this private constructor, after checking that every argument except rootView
   * is non-null.
   */
  private DialogFasciaCoursePlayPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull Guideline fold, @NonNull View holderView,
      @NonNull ImageDraweeView ivCurGardaNiaHeader,
      @NonNull ImageView ivFasciaCourseContinueConfirm,
      @NonNull ConstraintLayout layoutFasciaCoursePlayPauseRoot,
      @NonNull GeneralRoundConstraintLayout layoutPreviewAction,
      @NonNull TextureVideoPlayer playerPreviewAction, @NonNull Guideline startGuideLine,
      @NonNull TextView tvCurActionName, @NonNull TextView tvCurActionNameTitle,
      @NonNull TextView tvFasciaCourseContinueConfirm, @NonNull TextView tvFasciaCoursePlayExit,
      @NonNull TextView tvGardaNiaConnectStatus, @NonNull View viewCurActionTag) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.fold = fold;
    this.holderView = holderView;
    this.ivCurGardaNiaHeader = ivCurGardaNiaHeader;
    this.ivFasciaCourseContinueConfirm = ivFasciaCourseContinueConfirm;
    this.layoutFasciaCoursePlayPauseRoot = layoutFasciaCoursePlayPauseRoot;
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
    // With no parent, the root's XML layout_* attributes are not turned into layout params until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCoursePlayPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflating with attach set to
    // true would return parent rather than the new root. The root is added explicitly just below.
    View root = inflater.inflate(R.layout.dialog_fascia_course_play_pause, parent, false);
    // parent is dereferenced in this branch, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaCoursePlayPauseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // id is updated before each search so that a break leaves it naming the absent view. For
    // example, if player_preview_action were missing, seven lookups succeed and the eighth exits
    // with id holding that value.
    missingId: {
      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.fold;
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      // The lookup id and the field name differ here, and both are used as they stand.
      id = R.id.iv_cur_fascia_gun_header;
      ImageDraweeView ivCurGardaNiaHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCurGardaNiaHeader == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_continue_confirm;
      ImageView ivFasciaCourseContinueConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCourseContinueConfirm == null) {
        break missingId;
      }

      id = R.id.layout_fascia_course_play_pause_root;
      ConstraintLayout layoutFasciaCoursePlayPauseRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaCoursePlayPauseRoot == null) {
        break missingId;
      }

      id = R.id.layout_preview_action;
      GeneralRoundConstraintLayout layoutPreviewAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewAction == null) {
        break missingId;
      }

      id = R.id.player_preview_action;
      TextureVideoPlayer playerPreviewAction = ViewBindings.findChildViewById(rootView, id);
      if (playerPreviewAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_cur_action_name;
      TextView tvCurActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurActionName == null) {
        break missingId;
      }

      id = R.id.tv_cur_action_name_title;
      TextView tvCurActionNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurActionNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_continue_confirm;
      TextView tvFasciaCourseContinueConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseContinueConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_play_exit;
      TextView tvFasciaCoursePlayExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCoursePlayExit == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_connect_status;
      TextView tvGardaNiaConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaConnectStatus == null) {
        break missingId;
      }

      id = R.id.view_cur_action_tag;
      View viewCurActionTag = ViewBindings.findChildViewById(rootView, id);
      if (viewCurActionTag == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The cast on rootView is the last check
      // made.
      return new DialogFasciaCoursePlayPauseBinding((ConstraintLayout) rootView, endGuideLine, fold,
          holderView, ivCurGardaNiaHeader, ivFasciaCourseContinueConfirm,
          layoutFasciaCoursePlayPauseRoot, layoutPreviewAction, playerPreviewAction, startGuideLine,
          tvCurActionName, tvCurActionNameTitle, tvFasciaCourseContinueConfirm,
          tvFasciaCoursePlayExit, tvGardaNiaConnectStatus, viewCurActionTag);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The id
    // always belongs to this module's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

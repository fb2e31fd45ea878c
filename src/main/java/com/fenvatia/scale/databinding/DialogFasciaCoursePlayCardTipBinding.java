/*
 * Binds the dialog_fascia_course_play_card_tip layout to typed final fields, so callers reach its
 * views without their own lookups. Callers start from one of the static inflate methods or from
 * bind. Inflate builds the view tree and passes its root to bind, which finds each required child
 * by id. The private constructor stores the views only after every lookup has succeeded. An
 * instance holds nothing but these references and never reassigns them.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogFasciaCoursePlayCardTipBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to ConstraintLayout, so
   * the top element of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper, and setting its visibility applies to every view it
   * references. This lets the confirm, header and muscle pieces be shown or hidden as units, each
   * through one of the three Group fields.
   */
  @NonNull
  public final Group groupFasciaCourseCardConfirm;

  @NonNull
  public final Group groupFasciaCourseCardHeader;

  @NonNull
  public final Group groupFasciaCourseCardMuscle;

  /**
   * Guidelines draw nothing and only anchor constraints. Moving one, for example with
   * setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView ivFasciaCourseCardConfirm;

  /**
   * findViewById is generic and the result is assigned straight to this project type. The layout
   * must therefore declare ImageDraweeView or a subclass at this id, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivFasciaCourseCardHeader;

  @NonNull
  public final ImageDraweeView ivFasciaCourseCardMuscle;

  /**
   * Same exact-type rule as the image fields: the view at layout_fascia_course_card_info must be a
   * GeneralRoundConstraintLayout.
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutFasciaCourseCardInfo;

  @NonNull
  public final TextView tvFasciaCourseCardConfirm;

  @NonNull
  public final TextView tvFasciaCourseCardHeader;

  @NonNull
  public final TextView tvFasciaCourseCardJump;

  @NonNull
  public final TextView tvFasciaCourseCardMuscle;

  @NonNull
  public final TextView tvFasciaCourseCardTitle;

  @NonNull
  public final TextView tvFasciaCoursePlayExit;

  /**
   * Typed as plain View, so any view class at view_bg_confirm satisfies bind.
   */
  @NonNull
  public final View viewBgConfirm;

  /**
   * Called only from bind, after all 18 lookups have found a view, so no argument is null. The
   * parameter order must match the new call at the end of bind.
   */
  private DialogFasciaCoursePlayCardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFasciaCourseCardConfirm, @NonNull Group groupFasciaCourseCardHeader,
      @NonNull Group groupFasciaCourseCardMuscle, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull Guideline guideLineTop, @NonNull ImageView ivFasciaCourseCardConfirm,
      @NonNull ImageDraweeView ivFasciaCourseCardHeader,
      @NonNull ImageDraweeView ivFasciaCourseCardMuscle,
      @NonNull GeneralRoundConstraintLayout layoutFasciaCourseCardInfo,
      @NonNull TextView tvFasciaCourseCardConfirm, @NonNull TextView tvFasciaCourseCardHeader,
      @NonNull TextView tvFasciaCourseCardJump, @NonNull TextView tvFasciaCourseCardMuscle,
      @NonNull TextView tvFasciaCourseCardTitle, @NonNull TextView tvFasciaCoursePlayExit,
      @NonNull View viewBgConfirm) {
    this.rootView = rootView;
    this.groupFasciaCourseCardConfirm = groupFasciaCourseCardConfirm;
    this.groupFasciaCourseCardHeader = groupFasciaCourseCardHeader;
    this.groupFasciaCourseCardMuscle = groupFasciaCourseCardMuscle;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.ivFasciaCourseCardConfirm = ivFasciaCourseCardConfirm;
    this.ivFasciaCourseCardHeader = ivFasciaCourseCardHeader;
    this.ivFasciaCourseCardMuscle = ivFasciaCourseCardMuscle;
    this.layoutFasciaCourseCardInfo = layoutFasciaCourseCardInfo;
    this.tvFasciaCourseCardConfirm = tvFasciaCourseCardConfirm;
    this.tvFasciaCourseCardHeader = tvFasciaCourseCardHeader;
    this.tvFasciaCourseCardJump = tvFasciaCourseCardJump;
    this.tvFasciaCourseCardMuscle = tvFasciaCourseCardMuscle;
    this.tvFasciaCourseCardTitle = tvFasciaCourseCardTitle;
    this.tvFasciaCoursePlayExit = tvFasciaCoursePlayExit;
    this.viewBgConfirm = viewBgConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // XML layout_ attributes of the top element take effect only once something adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With false, inflate returns the new root instead of the parent,
    // while a non-null parent still supplies matching layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_fascia_course_play_card_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the same lookups and the
    // same failure apply in both cases.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only on one made by inflate. findViewById searches
   * rootView itself and its descendants and returns the first view with the id.
   */
  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow this fixed order. If several ids are absent, only the first one in this
      // order is named in the exception.
      id = R.id.group_fascia_course_card_confirm;
      Group groupFasciaCourseCardConfirm = rootView.findViewById(id);
      if (groupFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.group_fascia_course_card_header;
      Group groupFasciaCourseCardHeader = rootView.findViewById(id);
      if (groupFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.group_fascia_course_card_muscle;
      Group groupFasciaCourseCardMuscle = rootView.findViewById(id);
      if (groupFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = rootView.findViewById(id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      Guideline guideLineEnd = rootView.findViewById(id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = rootView.findViewById(id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = rootView.findViewById(id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_confirm;
      ImageView ivFasciaCourseCardConfirm = rootView.findViewById(id);
      if (ivFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_header;
      ImageDraweeView ivFasciaCourseCardHeader = rootView.findViewById(id);
      if (ivFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_muscle;
      ImageDraweeView ivFasciaCourseCardMuscle = rootView.findViewById(id);
      if (ivFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.layout_fascia_course_card_info;
      GeneralRoundConstraintLayout layoutFasciaCourseCardInfo = rootView.findViewById(id);
      if (layoutFasciaCourseCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_confirm;
      TextView tvFasciaCourseCardConfirm = rootView.findViewById(id);
      if (tvFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_header;
      TextView tvFasciaCourseCardHeader = rootView.findViewById(id);
      if (tvFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_jump;
      TextView tvFasciaCourseCardJump = rootView.findViewById(id);
      if (tvFasciaCourseCardJump == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_muscle;
      TextView tvFasciaCourseCardMuscle = rootView.findViewById(id);
      if (tvFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_title;
      TextView tvFasciaCourseCardTitle = rootView.findViewById(id);
      if (tvFasciaCourseCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_play_exit;
      TextView tvFasciaCoursePlayExit = rootView.findViewById(id);
      if (tvFasciaCoursePlayExit == null) {
        break missingId;
      }

      id = R.id.view_bg_confirm;
      View viewBgConfirm = rootView.findViewById(id);
      if (viewBgConfirm == null) {
        break missingId;
      }

      // Reached only when all 18 children were found. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException rather than the NullPointerException below.
      return new DialogFasciaCoursePlayCardTipBinding((ConstraintLayout) rootView,
          groupFasciaCourseCardConfirm, groupFasciaCourseCardHeader, groupFasciaCourseCardMuscle,
          guideLineBottom, guideLineEnd, guideLineStart, guideLineTop, ivFasciaCourseCardConfirm,
          ivFasciaCourseCardHeader, ivFasciaCourseCardMuscle, layoutFasciaCourseCardInfo,
          tvFasciaCourseCardConfirm, tvFasciaCourseCardHeader, tvFasciaCourseCardJump,
          tvFasciaCourseCardMuscle, tvFasciaCourseCardTitle, tvFasciaCoursePlayExit, viewBgConfirm);
    }
    // id still holds the lookup that failed. getResourceName renders it as package:type/entry, so
    // a missing top guideline gives a name ending in id/guide_line_top.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

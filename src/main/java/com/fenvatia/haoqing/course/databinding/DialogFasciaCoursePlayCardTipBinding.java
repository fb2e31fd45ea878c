/*
 * Holds typed references to the views of the dialog_fascia_course_play_card_tip layout, so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every required child by id and hands them all to the private constructor. The resulting
 * object only stores those references and exposes the root through getRoot, sharing no state
 * beyond the view tree it points into. If any required id is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class DialogFasciaCoursePlayCardTipBinding implements ViewBinding {
  /**
   * The outer view that bind received. bind casts it to ConstraintLayout only after all child
   * lookups succeed, so a layout whose top element has another type gets past the id checks and
   * then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fold;

  /**
   * A ConstraintLayout Group sets its visibility on every view it references. This field and the
   * next two let code show or hide each referenced set with a single call.
   */
  @NonNull
  public final Group groupFasciaCourseCardConfirm;

  @NonNull
  public final Group groupFasciaCourseCardHeader;

  @NonNull
  public final Group groupFasciaCourseCardMuscle;

  /**
   * Guidelines are invisible anchors that other views constrain to. Changing one at runtime, for
   * example through its ConstraintLayout.LayoutParams guidePercent, moves every view constrained
   * to it.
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
  public final View holderView;

  @NonNull
  public final ImageView ivFasciaCourseCardConfirm;

  @NonNull
  public final ImageDraweeView ivFasciaCourseCardHeader;

  @NonNull
  public final ImageDraweeView ivFasciaCourseCardMuscle;

  @NonNull
  public final GeneralRoundConstraintLayout layoutFasciaCourseCardInfo;

  /**
   * This is not the same object as rootView. bind finds it with a child lookup, so it is a
   * ConstraintLayout nested below the root.
   */
  @NonNull
  public final ConstraintLayout layoutFasciaCourseCardInfoRoot;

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

  @NonNull
  public final View viewBgConfirm;

  /**
   * The constructor is private and called only from bind, so every instance has passed the null
   * check for each of its 21 views.
   */
  private DialogFasciaCoursePlayCardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fold, @NonNull Group groupFasciaCourseCardConfirm,
      @NonNull Group groupFasciaCourseCardHeader, @NonNull Group groupFasciaCourseCardMuscle,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop, @NonNull View holderView,
      @NonNull ImageView ivFasciaCourseCardConfirm,
      @NonNull ImageDraweeView ivFasciaCourseCardHeader,
      @NonNull ImageDraweeView ivFasciaCourseCardMuscle,
      @NonNull GeneralRoundConstraintLayout layoutFasciaCourseCardInfo,
      @NonNull ConstraintLayout layoutFasciaCourseCardInfoRoot,
      @NonNull TextView tvFasciaCourseCardConfirm, @NonNull TextView tvFasciaCourseCardHeader,
      @NonNull TextView tvFasciaCourseCardJump, @NonNull TextView tvFasciaCourseCardMuscle,
      @NonNull TextView tvFasciaCourseCardTitle, @NonNull TextView tvFasciaCoursePlayExit,
      @NonNull View viewBgConfirm) {
    this.rootView = rootView;
    this.fold = fold;
    this.groupFasciaCourseCardConfirm = groupFasciaCourseCardConfirm;
    this.groupFasciaCourseCardHeader = groupFasciaCourseCardHeader;
    this.groupFasciaCourseCardMuscle = groupFasciaCourseCardMuscle;
    this.guideLineBottom = guideLineBottom;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.guideLineTop = guideLineTop;
    this.holderView = holderView;
    this.ivFasciaCourseCardConfirm = ivFasciaCourseCardConfirm;
    this.ivFasciaCourseCardHeader = ivFasciaCourseCardHeader;
    this.ivFasciaCourseCardMuscle = ivFasciaCourseCardMuscle;
    this.layoutFasciaCourseCardInfo = layoutFasciaCourseCardInfo;
    this.layoutFasciaCourseCardInfoRoot = layoutFasciaCourseCardInfoRoot;
    this.tvFasciaCourseCardConfirm = tvFasciaCourseCardConfirm;
    this.tvFasciaCourseCardHeader = tvFasciaCourseCardHeader;
    this.tvFasciaCourseCardJump = tvFasciaCourseCardJump;
    this.tvFasciaCourseCardMuscle = tvFasciaCourseCardMuscle;
    this.tvFasciaCourseCardTitle = tvFasciaCourseCardTitle;
    this.tvFasciaCoursePlayExit = tvFasciaCoursePlayExit;
    this.viewBgConfirm = viewBgConfirm;
  }

  /**
   * Returns the same view that was inflated or passed to bind. This is the view to attach to a
   * dialog or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_* attributes have no parent type to build
    // layout params from. They take effect only when a parent supplies params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build layout params
    // of the parent's type while still returning the inflated root. Passing true would return the
    // parent instead, which bind could not use as the root.
    View root = inflater.inflate(R.layout.dialog_fascia_course_play_card_tip, parent, false);
    // Attaching happens manually here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFasciaCoursePlayCardTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step stores its id in id before searching. When a null result breaks out of the block,
    // id still names the view that was missing. For example, if the layout lacked
    // tv_fascia_course_card_jump, the first sixteen lookups succeed, the seventeenth breaks out,
    // and the exception names that id.
    missingId: {
      id = R.id.fold;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when nothing matches. That is why every result is checked before the next
      // lookup.
      Guideline fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.group_fascia_course_card_confirm;
      Group groupFasciaCourseCardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (groupFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.group_fascia_course_card_header;
      Group groupFasciaCourseCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.group_fascia_course_card_muscle;
      Group groupFasciaCourseCardMuscle = ViewBindings.findChildViewById(rootView, id);
      if (groupFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_end;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_confirm;
      ImageView ivFasciaCourseCardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_header;
      ImageDraweeView ivFasciaCourseCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.iv_fascia_course_card_muscle;
      ImageDraweeView ivFasciaCourseCardMuscle = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.layout_fascia_course_card_info;
      GeneralRoundConstraintLayout layoutFasciaCourseCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaCourseCardInfo == null) {
        break missingId;
      }

      id = R.id.layout_fascia_course_card_info_root;
      ConstraintLayout layoutFasciaCourseCardInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasciaCourseCardInfoRoot == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_confirm;
      TextView tvFasciaCourseCardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseCardConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_header;
      TextView tvFasciaCourseCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_jump;
      TextView tvFasciaCourseCardJump = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseCardJump == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_muscle;
      TextView tvFasciaCourseCardMuscle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseCardMuscle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_card_title;
      TextView tvFasciaCourseCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCourseCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_fascia_course_play_exit;
      TextView tvFasciaCoursePlayExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFasciaCoursePlayExit == null) {
        break missingId;
      }

      id = R.id.view_bg_confirm;
      View viewBgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewBgConfirm == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view. The lookups run in the same order as the
      // fields, so the first absent view in that order is the one reported.
      return new DialogFasciaCoursePlayCardTipBinding((ConstraintLayout) rootView, fold,
          groupFasciaCourseCardConfirm, groupFasciaCourseCardHeader, groupFasciaCourseCardMuscle,
          guideLineBottom, guideLineEnd, guideLineStart, guideLineTop, holderView,
          ivFasciaCourseCardConfirm, ivFasciaCourseCardHeader, ivFasciaCourseCardMuscle,
          layoutFasciaCourseCardInfo, layoutFasciaCourseCardInfoRoot, tvFasciaCourseCardConfirm,
          tvFasciaCourseCardHeader, tvFasciaCourseCardJump, tvFasciaCourseCardMuscle,
          tvFasciaCourseCardTitle, tvFasciaCoursePlayExit, viewBgConfirm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

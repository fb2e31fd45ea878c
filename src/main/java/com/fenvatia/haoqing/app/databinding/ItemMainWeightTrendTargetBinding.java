/*
 * Gives typed access to a LinearLayout item layout holding several card containers, four view
 * stubs, images, text labels and a WeightTrendChartView. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves eighteen children in a fixed order and keeps each in a
 * final field, so callers never search the tree again. The root is not stored as a child field and
 * is cast only when the holder is built. The first absent id stops binding with a
 * NullPointerException carrying its resource name.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartView;

public final class ItemMainWeightTrendTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id cl_new_weight_target_card, so this field's name does not match its id; search by
   * the id when tracing it in layouts.
   */
  @NonNull
  public final ConstraintLayout clNewVelroNoCard;

  @NonNull
  public final ConstraintLayout clTargetUpgrade;

  @NonNull
  public final ConstraintLayout clWeekReport;

  @NonNull
  public final FrameLayout flTargetCard;

  /**
   * Once inflated, a ViewStub replaces itself in the hierarchy, yet this field keeps pointing at
   * the stub; the same holds for the three stubs below. A second inflate() call throws
   * IllegalStateException because the stub no longer has a parent, so keep the returned view.
   */
  @NonNull
  public final ViewStub idWeightGoalFinishViewSub;

  @NonNull
  public final ViewStub idWeightGoalUnderwayViewSub;

  @NonNull
  public final ViewStub idWeightKeep;

  @NonNull
  public final ViewStub idWeightSetGoal;

  /**
   * Bound to id iv_new_weight_target_card, so its field name and id differ, as with
   * clNewVelroNoCard.
   */
  @NonNull
  public final ImageDraweeView ivNewVelroNoCard;

  @NonNull
  public final ImageView ivTargetUpgradeTip;

  @NonNull
  public final ImageView ivWeekReport;

  /**
   * Found by id among the root's descendants, so this is a different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout trendCard;

  @NonNull
  public final TextView tvPlusMemberTag;

  @NonNull
  public final TextView tvTargetUpgradeTip;

  @NonNull
  public final TextView tvTrendTitle;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final View viewWeekReportTip;

  /**
   * Its custom type must match the view declared with this id, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final WeightTrendChartView weightTrendView;

  private ItemMainWeightTrendTargetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNewVelroNoCard,
      @NonNull ConstraintLayout clTargetUpgrade, @NonNull ConstraintLayout clWeekReport,
      @NonNull FrameLayout flTargetCard, @NonNull ViewStub idWeightGoalFinishViewSub,
      @NonNull ViewStub idWeightGoalUnderwayViewSub, @NonNull ViewStub idWeightKeep,
      @NonNull ViewStub idWeightSetGoal, @NonNull ImageDraweeView ivNewVelroNoCard,
      @NonNull ImageView ivTargetUpgradeTip, @NonNull ImageView ivWeekReport,
      @NonNull ConstraintLayout trendCard, @NonNull TextView tvPlusMemberTag,
      @NonNull TextView tvTargetUpgradeTip, @NonNull TextView tvTrendTitle,
      @NonNull TextView tvWeekReport, @NonNull View viewWeekReportTip,
      @NonNull WeightTrendChartView weightTrendView) {
    this.rootView = rootView;
    this.clNewVelroNoCard = clNewVelroNoCard;
    this.clTargetUpgrade = clTargetUpgrade;
    this.clWeekReport = clWeekReport;
    this.flTargetCard = flTargetCard;
    this.idWeightGoalFinishViewSub = idWeightGoalFinishViewSub;
    this.idWeightGoalUnderwayViewSub = idWeightGoalUnderwayViewSub;
    this.idWeightKeep = idWeightKeep;
    this.idWeightSetGoal = idWeightSetGoal;
    this.ivNewVelroNoCard = ivNewVelroNoCard;
    this.ivTargetUpgradeTip = ivTargetUpgradeTip;
    this.ivWeekReport = ivWeekReport;
    this.trendCard = trendCard;
    this.tvPlusMemberTag = tvPlusMemberTag;
    this.tvTargetUpgradeTip = tvTargetUpgradeTip;
    this.tvTrendTitle = tvTrendTitle;
    this.tvWeekReport = tvWeekReport;
    this.viewWeekReportTip = viewWeekReportTip;
    this.weightTrendView = weightTrendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWeightTrendTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainWeightTrendTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the root and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_weight_trend_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainWeightTrendTargetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so the earliest absent id is reported. For example, if
      // fl_target_card and weight_trend_view are both missing, id holds fl_target_card's id at the
      // break, after three successful lookups.
      id = com.fenvatia.scale.R.id.cl_new_weight_target_card;
      ConstraintLayout clNewVelroNoCard = ViewBindings.findChildViewById(rootView, id);
      if (clNewVelroNoCard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_target_upgrade;
      ConstraintLayout clTargetUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clTargetUpgrade == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.cl_week_report;
      ConstraintLayout clWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (clWeekReport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.fl_target_card;
      FrameLayout flTargetCard = ViewBindings.findChildViewById(rootView, id);
      if (flTargetCard == null) {
        break missingId;
      }

      // Only the stub itself is checked. Views inside the layout it points to exist only after it
      // is inflated and are not part of this binding.
      id = com.fenvatia.scale.R.id.id_weight_goal_finish_view_sub;
      ViewStub idWeightGoalFinishViewSub = ViewBindings.findChildViewById(rootView, id);
      if (idWeightGoalFinishViewSub == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_weight_goal_underway_view_sub;
      ViewStub idWeightGoalUnderwayViewSub = ViewBindings.findChildViewById(rootView, id);
      if (idWeightGoalUnderwayViewSub == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_weight_keep;
      ViewStub idWeightKeep = ViewBindings.findChildViewById(rootView, id);
      if (idWeightKeep == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.id_weight_set_goal;
      ViewStub idWeightSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (idWeightSetGoal == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_new_weight_target_card;
      ImageDraweeView ivNewVelroNoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVelroNoCard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_target_upgrade_tip;
      ImageView ivTargetUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetUpgradeTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_week_report;
      ImageView ivWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekReport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.trend_card;
      ConstraintLayout trendCard = ViewBindings.findChildViewById(rootView, id);
      if (trendCard == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plus_member_tag;
      TextView tvPlusMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMemberTag == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_target_upgrade_tip;
      TextView tvTargetUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUpgradeTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_week_report;
      TextView tvWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.view_week_report_tip;
      View viewWeekReportTip = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekReportTip == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.weight_trend_view;
      WeightTrendChartView weightTrendView = ViewBindings.findChildViewById(rootView, id);
      if (weightTrendView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eighteen lookups succeed. A missing child is
      // therefore reported before a wrong root type, which would throw ClassCastException here.
      return new ItemMainWeightTrendTargetBinding((LinearLayout) rootView,
          clNewVelroNoCard, clTargetUpgrade, clWeekReport, flTargetCard,
          idWeightGoalFinishViewSub, idWeightGoalUnderwayViewSub, idWeightKeep, idWeightSetGoal,
          ivNewVelroNoCard, ivTargetUpgradeTip, ivWeekReport, trendCard, tvPlusMemberTag,
          tvTargetUpgradeTip, tvTrendTitle, tvWeekReport, viewWeekReportTip, weightTrendView);
    }
    // getResourceName maps the numeric id back to its name for the message. id is always the one
    // set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

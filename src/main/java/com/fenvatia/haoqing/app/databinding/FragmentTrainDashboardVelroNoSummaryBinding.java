/*
 * Holds typed references to the views of the layout fragment_train_dashboard_weight_target_summary
 * so callers reach them without repeated lookups. Either inflate overload builds that layout and
 * hands its root to bind. bind finds sixteen child views by id in a fixed order and passes them,
 * with the root, to the private constructor. Every field is set once there and never reassigned,
 * so one binding object stands for one inflated view tree. If any of the sixteen ids is absent,
 * bind throws rather than return a partly filled binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class FragmentTrainDashboardVelroNoSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot as ViewBinding requires; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerBg;

  @NonNull
  public final ImageView ivShareTrainSummary;

  @NonNull
  public final ImageView ivSummaryReportCup;

  @NonNull
  public final GeneralRoundConstraintLayout summaryContentView;

  @NonNull
  public final Space topSummaryLine;

  @NonNull
  public final GeneralRoundConstraintLayout trainInfoSummary;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvTrainDetailReport;

  @NonNull
  public final TextView tvTrainNewPlan;

  @NonNull
  public final TextView tvTrainStatus;

  /**
   * Bound to the view with id tv_weight_target_actual_day, so field name and layout id differ; the
   * other five tvVelroNo fields map the same way onto tv_weight_target ids.
   */
  @NonNull
  public final TextView tvVelroNoActualDay;

  @NonNull
  public final TextView tvVelroNoActualTitle;

  @NonNull
  public final TextView tvVelroNoNewPlan;

  @NonNull
  public final TextView tvVelroNoSpeed;

  @NonNull
  public final TextView tvVelroNoSpeedTitle;

  @NonNull
  public final TextView tvVelroNoStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field receives a non-null
   * view.
   */
  private FragmentTrainDashboardVelroNoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerBg, @NonNull ImageView ivShareTrainSummary,
      @NonNull ImageView ivSummaryReportCup, @NonNull GeneralRoundConstraintLayout summaryContentView,
      @NonNull Space topSummaryLine, @NonNull GeneralRoundConstraintLayout trainInfoSummary,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvTrainDetailReport,
      @NonNull TextView tvTrainNewPlan, @NonNull TextView tvTrainStatus,
      @NonNull TextView tvVelroNoActualDay, @NonNull TextView tvVelroNoActualTitle,
      @NonNull TextView tvVelroNoNewPlan, @NonNull TextView tvVelroNoSpeed,
      @NonNull TextView tvVelroNoSpeedTitle, @NonNull TextView tvVelroNoStatus) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.ivShareTrainSummary = ivShareTrainSummary;
    this.ivSummaryReportCup = ivSummaryReportCup;
    this.summaryContentView = summaryContentView;
    this.topSummaryLine = topSummaryLine;
    this.trainInfoSummary = trainInfoSummary;
    this.tvPlanDuration = tvPlanDuration;
    this.tvTrainDetailReport = tvTrainDetailReport;
    this.tvTrainNewPlan = tvTrainNewPlan;
    this.tvTrainStatus = tvTrainStatus;
    this.tvVelroNoActualDay = tvVelroNoActualDay;
    this.tvVelroNoActualTitle = tvVelroNoActualTitle;
    this.tvVelroNoNewPlan = tvVelroNoNewPlan;
    this.tvVelroNoSpeed = tvVelroNoSpeed;
    this.tvVelroNoSpeedTitle = tvVelroNoSpeedTitle;
    this.tvVelroNoStatus = tvVelroNoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentTrainDashboardVelroNoSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because when it is true addView is
   * called on parent directly.
   */
  @NonNull
  public static FragmentTrainDashboardVelroNoSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root, which
    // bind needs, instead of the parent; parent only supplies layout parameters here, and the view
    // is added by hand below.
    View root = inflater.inflate(R.layout.fragment_train_dashboard_weight_target_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree that already holds these ids, not only one made by inflate; rootView must
   * itself be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentTrainDashboardVelroNoSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure: if center_bg is found but
      // iv_share_train_summary is not, the block is left after the second lookup and the remaining
      // fourteen are never tried.
      id = R.id.center_bg;
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.iv_share_train_summary;
      ImageView ivShareTrainSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTrainSummary == null) {
        break missingId;
      }

      id = R.id.iv_summary_report_cup;
      ImageView ivSummaryReportCup = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryReportCup == null) {
        break missingId;
      }

      id = R.id.summary_content_view;
      GeneralRoundConstraintLayout summaryContentView = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentView == null) {
        break missingId;
      }

      id = R.id.top_summary_line;
      Space topSummaryLine = ViewBindings.findChildViewById(rootView, id);
      if (topSummaryLine == null) {
        break missingId;
      }

      id = R.id.train_info_summary;
      GeneralRoundConstraintLayout trainInfoSummary = ViewBindings.findChildViewById(rootView, id);
      if (trainInfoSummary == null) {
        break missingId;
      }

      id = R.id.tv_plan_duration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_report;
      TextView tvTrainDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailReport == null) {
        break missingId;
      }

      id = R.id.tv_train_new_plan;
      TextView tvTrainNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNewPlan == null) {
        break missingId;
      }

      id = R.id.tv_train_status;
      TextView tvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_actual_day;
      TextView tvVelroNoActualDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoActualDay == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_actual_title;
      TextView tvVelroNoActualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoActualTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_new_plan;
      TextView tvVelroNoNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoNewPlan == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_speed;
      TextView tvVelroNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_speed_title;
      TextView tvVelroNoSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_status;
      TextView tvVelroNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new FragmentTrainDashboardVelroNoSummaryBinding((ConstraintLayout) rootView,
          centerBg, ivShareTrainSummary, ivSummaryReportCup, summaryContentView, topSummaryLine,
          trainInfoSummary, tvPlanDuration, tvTrainDetailReport, tvTrainNewPlan, tvTrainStatus,
          tvVelroNoActualDay, tvVelroNoActualTitle, tvVelroNoNewPlan,
          tvVelroNoSpeed, tvVelroNoSpeedTitle, tvVelroNoStatus);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, e.g. one
    // ending in id/iv_share_train_summary, so the message names the entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wraps binding must catch that
    // type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

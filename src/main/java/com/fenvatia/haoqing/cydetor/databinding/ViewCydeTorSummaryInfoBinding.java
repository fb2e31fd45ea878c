/*
 * Inflates the view_custom_train_summary_info layout straight into a container the caller
 * supplies, then binds typed references to its views. inflate adds the layout's views to that
 * parent and calls bind on the parent itself, so the binding's root is the caller's container
 * rather than a view created from the layout. bind looks up the 23 required children by ID in a
 * fixed order and passes them to the private constructor. The first ID not found ends bind with a
 * NullPointerException that names that resource, so every public field is non-null once an
 * instance exists.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Only a parent-taking inflate overload exists, so the layout's views always end up inside an
 * existing container.
 */
public final class ViewCydeTorSummaryInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View and set to whatever bind receives. Through inflate that is the parent
   * container, so getRoot returns the caller's container, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View centerBg;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivSummaryReportRank;

  @NonNull
  public final ProgressView planProgress;

  @NonNull
  public final GeneralRoundConstraintLayout summaryContentView;

  @NonNull
  public final Space topSummaryLine;

  @NonNull
  public final GeneralRoundConstraintLayout trainInfoSummary;

  @NonNull
  public final TextView tvCustomNewPlan;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvPlanProgressValue;

  @NonNull
  public final TextView tvProgressDayUnit;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvSummaryTrainPlanName;

  @NonNull
  public final TextView tvTrainBurn;

  @NonNull
  public final TextView tvTrainBurnTitle;

  @NonNull
  public final TextView tvTrainCourseCount;

  @NonNull
  public final TextView tvTrainCourseCountTitle;

  @NonNull
  public final TextView tvTrainDetailReport;

  @NonNull
  public final TextView tvTrainDuration;

  @NonNull
  public final TextView tvTrainDurationTitle;

  @NonNull
  public final TextView tvTrainHistory;

  @NonNull
  public final TextView tvTrainStatus;

  /**
   * Private; only bind calls it, after every lookup has succeeded. The argument order must match
   * that call.
   */
  private ViewCydeTorSummaryInfoBinding(@NonNull View rootView, @NonNull View centerBg,
      @NonNull View dividerLine, @NonNull ImageView ivSummaryReportRank,
      @NonNull ProgressView planProgress,
      @NonNull GeneralRoundConstraintLayout summaryContentView, @NonNull Space topSummaryLine,
      @NonNull GeneralRoundConstraintLayout trainInfoSummary, @NonNull TextView tvCustomNewPlan,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanProgress,
      @NonNull TextView tvPlanProgressValue, @NonNull TextView tvProgressDayUnit,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvSummaryTrainPlanName,
      @NonNull TextView tvTrainBurn, @NonNull TextView tvTrainBurnTitle,
      @NonNull TextView tvTrainCourseCount, @NonNull TextView tvTrainCourseCountTitle,
      @NonNull TextView tvTrainDetailReport, @NonNull TextView tvTrainDuration,
      @NonNull TextView tvTrainDurationTitle, @NonNull TextView tvTrainHistory,
      @NonNull TextView tvTrainStatus) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.dividerLine = dividerLine;
    this.ivSummaryReportRank = ivSummaryReportRank;
    this.planProgress = planProgress;
    this.summaryContentView = summaryContentView;
    this.topSummaryLine = topSummaryLine;
    this.trainInfoSummary = trainInfoSummary;
    this.tvCustomNewPlan = tvCustomNewPlan;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanProgress = tvPlanProgress;
    this.tvPlanProgressValue = tvPlanProgressValue;
    this.tvProgressDayUnit = tvProgressDayUnit;
    this.tvProgressTitle = tvProgressTitle;
    this.tvSummaryTrainPlanName = tvSummaryTrainPlanName;
    this.tvTrainBurn = tvTrainBurn;
    this.tvTrainBurnTitle = tvTrainBurnTitle;
    this.tvTrainCourseCount = tvTrainCourseCount;
    this.tvTrainCourseCountTitle = tvTrainCourseCountTitle;
    this.tvTrainDetailReport = tvTrainDetailReport;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainDurationTitle = tvTrainDurationTitle;
    this.tvTrainHistory = tvTrainHistory;
    this.tvTrainStatus = tvTrainStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the same parent that was passed in, so code that treats getRoot() as
    // a freshly created view would act on the caller's container.
    return rootView;
  }

  /**
   * Needs a real parent because the views are attached to it during inflation. The explicit check
   * turns a null into a NullPointerException with the message "parent" before inflation starts.
   */
  @NonNull
  public static ViewCydeTorSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root, so after this call the
    // layout's views are children of parent. Its return value is ignored because bind works from
    // parent.
    inflater.inflate(R.layout.view_custom_train_summary_info, parent);
    // Binding against parent means the lookups search all of parent's children, including any it
    // held before this inflation, and the first match in child order is taken.
    return bind(parent);
  }

  /**
   * Accepts any view whose children contain every required ID. rootView itself is never matched,
   * since the search only covers its children, and no cast is applied to it.
   */
  @NonNull
  public static ViewCydeTorSummaryInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break skips the return inside the block and falls through to the throw. A full set of
    // lookups returns from inside the block.
    missingId: {
      // IDs come from the com.fenvatia.scale.R class while the layout comes from this module's R,
      // so the layout's view IDs must equal these constants.
      id = com.fenvatia.scale.R.id.center_bg;
      // Null means no child of rootView carries this ID. A match of a different class fails with
      // ClassCastException at the assignment instead.
      View centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.iv_summary_report_rank;
      ImageView ivSummaryReportRank = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryReportRank == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.plan_progress;
      // The found view is cast to ProgressView. The two GeneralRoundConstraintLayout lookups below
      // likewise need views of that class under their IDs.
      ProgressView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.summary_content_view;
      GeneralRoundConstraintLayout summaryContentView = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentView == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.top_summary_line;
      Space topSummaryLine = ViewBindings.findChildViewById(rootView, id);
      if (topSummaryLine == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.train_info_summary;
      GeneralRoundConstraintLayout trainInfoSummary = ViewBindings.findChildViewById(rootView, id);
      if (trainInfoSummary == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_custom_new_plan;
      TextView tvCustomNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNewPlan == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_duration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_plan_progress_value;
      TextView tvPlanProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgressValue == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_progress_day_unit;
      TextView tvProgressDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDayUnit == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_summary_train_plan_name;
      TextView tvSummaryTrainPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTrainPlanName == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_burn;
      TextView tvTrainBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainBurn == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_burn_title;
      TextView tvTrainBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainBurnTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_count;
      TextView tvTrainCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseCount == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_course_count_title;
      TextView tvTrainCourseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseCountTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_detail_report;
      TextView tvTrainDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDetailReport == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_duration;
      TextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_duration_title;
      TextView tvTrainDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDurationTitle == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_history;
      TextView tvTrainHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainHistory == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.tv_train_status;
      TextView tvTrainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here.
      return new ViewCydeTorSummaryInfoBinding(rootView, centerBg, dividerLine, ivSummaryReportRank, planProgress, summaryContentView, topSummaryLine, trainInfoSummary, tvCustomNewPlan, tvPlanDuration, tvPlanProgress, tvPlanProgressValue, tvProgressDayUnit, tvProgressTitle, tvSummaryTrainPlanName, tvTrainBurn, tvTrainBurnTitle, tvTrainCourseCount, tvTrainCourseCountTitle, tvTrainDetailReport, tvTrainDuration, tvTrainDurationTitle, tvTrainHistory, tvTrainStatus);
    }
    // For example, if only tv_train_status is missing, the 22 earlier lookups pass, id keeps
    // tv_train_status, and the message ends with its qualified package:id/tv_train_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

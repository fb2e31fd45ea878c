/*
 * Holds typed references to every id-bearing view of the fragment_custom_train layout so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each required id under the root in a fixed order and stops at the
 * first one that is absent. It then either returns a new instance holding the root plus all
 * thirty-one child references, or throws naming the missing id. The constructor is private, so
 * code outside the class gets an instance only through inflate or bind, and every reference is
 * final once set.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.view.GuideManView;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.ProgressView;

public final class FragmentCydeTorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and only View methods are
   * reachable through this field without a further cast.
   */
  @NonNull
  public final View centerBg;

  @NonNull
  public final GuideManView customGuideSmallManView;

  @NonNull
  public final View dividerLine;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so toggling this field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupTrainList;

  @NonNull
  public final Group groupTrainSummary;

  @NonNull
  public final ImageView ivSummaryBg;

  @NonNull
  public final ImageView ivSummaryReportRank;

  @NonNull
  public final NestedScrollView layoutTrainSummary;

  @NonNull
  public final ProgressView planProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshRecyclerView rvMoreSpecialPlans;

  @NonNull
  public final RecyclerView rvTrainListDetail;

  /**
   * A Space draws nothing, so this and topSummaryLine are useful only for the size and position
   * they take in the layout.
   */
  @NonNull
  public final Space startSummaryLine;

  @NonNull
  public final Space topSummaryLine;

  @NonNull
  public final View trainInfoSummary;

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

  private FragmentCydeTorBinding(@NonNull ConstraintLayout rootView, @NonNull View centerBg,
      @NonNull GuideManView customGuideSmallManView, @NonNull View dividerLine,
      @NonNull Group groupTrainList, @NonNull Group groupTrainSummary,
      @NonNull ImageView ivSummaryBg, @NonNull ImageView ivSummaryReportRank,
      @NonNull NestedScrollView layoutTrainSummary, @NonNull ProgressView planProgress,
      @NonNull ProgressBar progressBar, @NonNull PullToRefreshRecyclerView rvMoreSpecialPlans,
      @NonNull RecyclerView rvTrainListDetail, @NonNull Space startSummaryLine,
      @NonNull Space topSummaryLine, @NonNull View trainInfoSummary,
      @NonNull TextView tvCustomNewPlan, @NonNull TextView tvPlanDuration,
      @NonNull TextView tvPlanProgress, @NonNull TextView tvPlanProgressValue,
      @NonNull TextView tvProgressDayUnit, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvSummaryTrainPlanName, @NonNull TextView tvTrainBurn,
      @NonNull TextView tvTrainBurnTitle, @NonNull TextView tvTrainCourseCount,
      @NonNull TextView tvTrainCourseCountTitle, @NonNull TextView tvTrainDetailReport,
      @NonNull TextView tvTrainDuration, @NonNull TextView tvTrainDurationTitle,
      @NonNull TextView tvTrainHistory, @NonNull TextView tvTrainStatus) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.customGuideSmallManView = customGuideSmallManView;
    this.dividerLine = dividerLine;
    this.groupTrainList = groupTrainList;
    this.groupTrainSummary = groupTrainSummary;
    this.ivSummaryBg = ivSummaryBg;
    this.ivSummaryReportRank = ivSummaryReportRank;
    this.layoutTrainSummary = layoutTrainSummary;
    this.planProgress = planProgress;
    this.progressBar = progressBar;
    this.rvMoreSpecialPlans = rvMoreSpecialPlans;
    this.rvTrainListDetail = rvTrainListDetail;
    this.startSummaryLine = startSummaryLine;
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

  /**
   * Returns the same root view that was passed to bind, so every other field is a descendant of
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout size
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentCydeTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent's
   * type while leaving attachment to this method. When attachToParent is true, parent must be
   * non-null or addView throws. bind runs after attaching, so a missing id still throws even
   * though the view already sits in parent.
   */
  @NonNull
  public static FragmentCydeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate. The root must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException, and that cast happens only after every lookup
   * succeeds.
   */
  @NonNull
  public static FragmentCydeTorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed, which the error path below reads.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below; the block itself can only end in that return.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the first in this order is reported. For example, if both center_bg and
      // tv_train_status are absent, the message names center_bg.
      id = R.id.center_bg;
      View centerBg = rootView.findViewById(id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.custom_guide_small_man_view;
      // findViewById is generic, so this assignment casts to the declared type. If the layout puts
      // a different class under this id, the result is a ClassCastException rather than the
      // missing-id error below.
      GuideManView customGuideSmallManView = rootView.findViewById(id);
      if (customGuideSmallManView == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.group_train_list;
      Group groupTrainList = rootView.findViewById(id);
      if (groupTrainList == null) {
        break missingId;
      }

      id = R.id.group_train_summary;
      Group groupTrainSummary = rootView.findViewById(id);
      if (groupTrainSummary == null) {
        break missingId;
      }

      id = R.id.iv_summary_bg;
      ImageView ivSummaryBg = rootView.findViewById(id);
      if (ivSummaryBg == null) {
        break missingId;
      }

      id = R.id.iv_summary_report_rank;
      ImageView ivSummaryReportRank = rootView.findViewById(id);
      if (ivSummaryReportRank == null) {
        break missingId;
      }

      id = R.id.layout_train_summary;
      NestedScrollView layoutTrainSummary = rootView.findViewById(id);
      if (layoutTrainSummary == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      ProgressView planProgress = rootView.findViewById(id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_more_special_plans;
      PullToRefreshRecyclerView rvMoreSpecialPlans = rootView.findViewById(id);
      if (rvMoreSpecialPlans == null) {
        break missingId;
      }

      id = R.id.rv_train_list_detail;
      RecyclerView rvTrainListDetail = rootView.findViewById(id);
      if (rvTrainListDetail == null) {
        break missingId;
      }

      id = R.id.start_summary_line;
      Space startSummaryLine = rootView.findViewById(id);
      if (startSummaryLine == null) {
        break missingId;
      }

      id = R.id.top_summary_line;
      Space topSummaryLine = rootView.findViewById(id);
      if (topSummaryLine == null) {
        break missingId;
      }

      id = R.id.train_info_summary;
      View trainInfoSummary = rootView.findViewById(id);
      if (trainInfoSummary == null) {
        break missingId;
      }

      id = R.id.tv_custom_new_plan;
      TextView tvCustomNewPlan = rootView.findViewById(id);
      if (tvCustomNewPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_duration;
      TextView tvPlanDuration = rootView.findViewById(id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = rootView.findViewById(id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress_value;
      TextView tvPlanProgressValue = rootView.findViewById(id);
      if (tvPlanProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_day_unit;
      TextView tvProgressDayUnit = rootView.findViewById(id);
      if (tvProgressDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary_train_plan_name;
      TextView tvSummaryTrainPlanName = rootView.findViewById(id);
      if (tvSummaryTrainPlanName == null) {
        break missingId;
      }

      id = R.id.tv_train_burn;
      TextView tvTrainBurn = rootView.findViewById(id);
      if (tvTrainBurn == null) {
        break missingId;
      }

      id = R.id.tv_train_burn_title;
      TextView tvTrainBurnTitle = rootView.findViewById(id);
      if (tvTrainBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_course_count;
      TextView tvTrainCourseCount = rootView.findViewById(id);
      if (tvTrainCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_train_course_count_title;
      TextView tvTrainCourseCountTitle = rootView.findViewById(id);
      if (tvTrainCourseCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_detail_report;
      TextView tvTrainDetailReport = rootView.findViewById(id);
      if (tvTrainDetailReport == null) {
        break missingId;
      }

      id = R.id.tv_train_duration;
      TextView tvTrainDuration = rootView.findViewById(id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_duration_title;
      TextView tvTrainDurationTitle = rootView.findViewById(id);
      if (tvTrainDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_history;
      TextView tvTrainHistory = rootView.findViewById(id);
      if (tvTrainHistory == null) {
        break missingId;
      }

      id = R.id.tv_train_status;
      TextView tvTrainStatus = rootView.findViewById(id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. Argument order must match the
      // constructor's parameter order exactly, since many share the TextView type and a swap would
      // compile but bind fields to the wrong views.
      return new FragmentCydeTorBinding((ConstraintLayout) rootView, centerBg,
          customGuideSmallManView, dividerLine, groupTrainList, groupTrainSummary, ivSummaryBg,
          ivSummaryReportRank, layoutTrainSummary, planProgress, progressBar, rvMoreSpecialPlans,
          rvTrainListDetail, startSummaryLine, topSummaryLine, trainInfoSummary, tvCustomNewPlan,
          tvPlanDuration, tvPlanProgress, tvPlanProgressValue, tvProgressDayUnit, tvProgressTitle,
          tvSummaryTrainPlanName, tvTrainBurn, tvTrainBurnTitle, tvTrainCourseCount,
          tvTrainCourseCountTitle, tvTrainDetailReport, tvTrainDuration, tvTrainDurationTitle,
          tvTrainHistory, tvTrainStatus);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a failure at
    // tv_train_status yields a name ending in id/tv_train_status, so the message identifies the
    // view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Apart from a class mismatch on a lookup or on the root cast, this is the only failure bind
    // raises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

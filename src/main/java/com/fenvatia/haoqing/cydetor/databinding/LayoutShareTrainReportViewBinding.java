/*
 * Binds a share-screen training-report layout into one object that holds a typed, non-null
 * reference to each named view in it. The inflate method attaches the layout's views to a
 * caller-supplied parent and then runs bind on that parent, so the parent becomes the binding's
 * root. The bind method looks up every expected child by resource id, in a fixed order, and stops
 * at the first view it cannot find. It then throws a NullPointerException naming that id, so
 * callers never receive a binding with an absent view. Once built, the binding only hands out
 * references; it keeps no other state.
 */
package com.fenvatia.haoqing.cydetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.ui.activity.cydetor.report.NewTrainReportCurveView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Instances come only from bind, since the constructor is private, and each field is final and
 * assigned once. A binding therefore reflects the view tree as it was at bind time. Views added
 * later, or replaced under the same id, are not seen through these fields.
 */
public final class LayoutShareTrainReportViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which getRoot returns. After inflate, this is the caller's
   * parent ViewGroup, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View burnAxisLine;

  /**
   * All three curve fields share the custom NewTrainReportCurveView type and differ only by the id
   * they were found under: curveView_fat, curveView_muscle and curveView_weight.
   */
  @NonNull
  public final NewTrainReportCurveView curveViewFat;

  @NonNull
  public final NewTrainReportCurveView curveViewMuscle;

  @NonNull
  public final NewTrainReportCurveView curveViewWeight;

  /**
   * A ConstraintLayout Group is a helper that references other views by id. Changing its
   * visibility applies that visibility to the views it references, not to any visible drawing of
   * its own.
   */
  @NonNull
  public final Group groupBurn;

  @NonNull
  public final ImageView ivFatChange;

  @NonNull
  public final ImageView ivFoodLogo;

  @NonNull
  public final ImageView ivMuscleChange;

  @NonNull
  public final ImageView ivSummaryReportRank;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWeightChange;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainBurn;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainFat;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainInfo;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainMuscle;

  @NonNull
  public final GeneralRoundConstraintLayout layoutTrainWeight;

  @NonNull
  public final View lineBurnLimit;

  @NonNull
  public final ProgressView planProgress;

  /**
   * Looked up like any other view. Binding it gives no adapter or layout manager, so the code that
   * fills the list must supply them.
   */
  @NonNull
  public final RecyclerView rvBurnBar;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final AvatarView shareUserImg;

  @NonNull
  public final TextView shareUserNickname;

  @NonNull
  public final RelativeLayout shareUserinfoLayout;

  /**
   * A NestedScrollView accepts a single direct child, so the scrollable report content sits under
   * one container inside it.
   */
  @NonNull
  public final NestedScrollView trainReportContentView;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvBurnEmpty;

  @NonNull
  public final TextView tvBurnEndDate;

  @NonNull
  public final TextView tvBurnLimitValue;

  @NonNull
  public final TextView tvBurnStartDate;

  @NonNull
  public final TextView tvBurnTitle;

  @NonNull
  public final TextView tvBurnUnit;

  @NonNull
  public final TextView tvChangUnit;

  @NonNull
  public final TextView tvCourseBurn;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseDurationTitle;

  @NonNull
  public final TextView tvCourseTrainCountDay;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFatTitle;

  @NonNull
  public final TextView tvFatUnit;

  @NonNull
  public final TextView tvFoodNum;

  @NonNull
  public final TextView tvMuscle;

  @NonNull
  public final TextView tvMuscleTitle;

  @NonNull
  public final TextView tvMuscleUnit;

  @NonNull
  public final TextView tvPlanProgress;

  @NonNull
  public final TextView tvPlanProgressValue;

  @NonNull
  public final TextView tvProgressDayUnit;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final TextView tvTrainPlanDuration;

  @NonNull
  public final TextView tvTrainReportStatus;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View viewBgProgress;

  /**
   * Last in the lookup order, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final YMShareFooterView ymShareFooter;

  /**
   * Takes one argument per public field plus the root, in the same order bind passes them. Adding
   * or removing a view means changing the field list, this signature, the assignments and the call
   * in bind together, or the arguments shift onto the wrong fields.
   */
  private LayoutShareTrainReportViewBinding(@NonNull View rootView, @NonNull View burnAxisLine,
      @NonNull NewTrainReportCurveView curveViewFat,
      @NonNull NewTrainReportCurveView curveViewMuscle,
      @NonNull NewTrainReportCurveView curveViewWeight, @NonNull Group groupBurn,
      @NonNull ImageView ivFatChange, @NonNull ImageView ivFoodLogo,
      @NonNull ImageView ivMuscleChange, @NonNull ImageView ivSummaryReportRank,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivWeightChange,
      @NonNull LinearLayout layoutChange,
      @NonNull GeneralRoundConstraintLayout layoutTrainBurn,
      @NonNull GeneralRoundConstraintLayout layoutTrainFat,
      @NonNull GeneralRoundConstraintLayout layoutTrainInfo,
      @NonNull GeneralRoundConstraintLayout layoutTrainMuscle,
      @NonNull GeneralRoundConstraintLayout layoutTrainWeight, @NonNull View lineBurnLimit,
      @NonNull ProgressView planProgress, @NonNull RecyclerView rvBurnBar,
      @NonNull TextView shareTime, @NonNull AvatarView shareUserImg,
      @NonNull TextView shareUserNickname, @NonNull RelativeLayout shareUserinfoLayout,
      @NonNull NestedScrollView trainReportContentView, @NonNull TextView tvBurn,
      @NonNull TextView tvBurnEmpty, @NonNull TextView tvBurnEndDate,
      @NonNull TextView tvBurnLimitValue, @NonNull TextView tvBurnStartDate,
      @NonNull TextView tvBurnTitle, @NonNull TextView tvBurnUnit, @NonNull TextView tvChangUnit,
      @NonNull TextView tvCourseBurn, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseDurationTitle, @NonNull TextView tvCourseTrainCountDay,
      @NonNull TextView tvFat, @NonNull TextView tvFatTitle, @NonNull TextView tvFatUnit,
      @NonNull TextView tvFoodNum, @NonNull TextView tvMuscle, @NonNull TextView tvMuscleTitle,
      @NonNull TextView tvMuscleUnit, @NonNull TextView tvPlanProgress,
      @NonNull TextView tvPlanProgressValue, @NonNull TextView tvProgressDayUnit,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvTrainName,
      @NonNull TextView tvTrainPlanDuration, @NonNull TextView tvTrainReportStatus,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightUnit,
      @NonNull View viewBgProgress, @NonNull YMShareFooterView ymShareFooter) {
    // Plain stores with no checks. The non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.burnAxisLine = burnAxisLine;
    this.curveViewFat = curveViewFat;
    this.curveViewMuscle = curveViewMuscle;
    this.curveViewWeight = curveViewWeight;
    this.groupBurn = groupBurn;
    this.ivFatChange = ivFatChange;
    this.ivFoodLogo = ivFoodLogo;
    this.ivMuscleChange = ivMuscleChange;
    this.ivSummaryReportRank = ivSummaryReportRank;
    this.ivTopBg = ivTopBg;
    this.ivWeightChange = ivWeightChange;
    this.layoutChange = layoutChange;
    this.layoutTrainBurn = layoutTrainBurn;
    this.layoutTrainFat = layoutTrainFat;
    this.layoutTrainInfo = layoutTrainInfo;
    this.layoutTrainMuscle = layoutTrainMuscle;
    this.layoutTrainWeight = layoutTrainWeight;
    this.lineBurnLimit = lineBurnLimit;
    this.planProgress = planProgress;
    this.rvBurnBar = rvBurnBar;
    this.shareTime = shareTime;
    this.shareUserImg = shareUserImg;
    this.shareUserNickname = shareUserNickname;
    this.shareUserinfoLayout = shareUserinfoLayout;
    this.trainReportContentView = trainReportContentView;
    this.tvBurn = tvBurn;
    this.tvBurnEmpty = tvBurnEmpty;
    this.tvBurnEndDate = tvBurnEndDate;
    this.tvBurnLimitValue = tvBurnLimitValue;
    this.tvBurnStartDate = tvBurnStartDate;
    this.tvBurnTitle = tvBurnTitle;
    this.tvBurnUnit = tvBurnUnit;
    this.tvChangUnit = tvChangUnit;
    this.tvCourseBurn = tvCourseBurn;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseDurationTitle = tvCourseDurationTitle;
    this.tvCourseTrainCountDay = tvCourseTrainCountDay;
    this.tvFat = tvFat;
    this.tvFatTitle = tvFatTitle;
    this.tvFatUnit = tvFatUnit;
    this.tvFoodNum = tvFoodNum;
    this.tvMuscle = tvMuscle;
    this.tvMuscleTitle = tvMuscleTitle;
    this.tvMuscleUnit = tvMuscleUnit;
    this.tvPlanProgress = tvPlanProgress;
    this.tvPlanProgressValue = tvPlanProgressValue;
    this.tvProgressDayUnit = tvProgressDayUnit;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTrainName = tvTrainName;
    this.tvTrainPlanDuration = tvTrainPlanDuration;
    this.tvTrainReportStatus = tvTrainReportStatus;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.viewBgProgress = viewBgProgress;
    this.ymShareFooter = ymShareFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged, so for a binding made by inflate this is the parent that
    // was passed in.
    return rootView;
  }

  /**
   * There is no overload that decides whether to attach. Inflation always attaches to parent, so
   * the parent is required and must be ready to receive the layout's views.
   */
  @NonNull
  public static LayoutShareTrainReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but the annotation is not enforced at runtime. This
    // check turns a null parent into an immediate NullPointerException with the message "parent",
    // before any inflation work starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent and returns
    // the root of the resulting hierarchy. That return value is ignored here, because the lookups
    // are done against parent.
    inflater.inflate(R.layout.layout_share_train_report_view, parent);
    // Binding against parent means every id is searched for among the parent's children. If the
    // parent already held other views with one of these ids, a lookup could return that earlier
    // view instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds all the required ids. ViewBindings.findChildViewById
   * searches the children of rootView, not rootView itself. So a rootView that is not a ViewGroup
   * fails on the first lookup, and the exception names burn_axis_line.
   */
  @NonNull
  public static LayoutShareTrainReportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below without
    // nested ifs. Falling through the whole block is impossible, because its last statement is a
    // return.
    missingId: {
      // The id variable is assigned before each lookup rather than after it. That way, when a
      // break leaves the block, id still holds exactly the id whose lookup returned null.
      id = R.id.burn_axis_line;
      // The result is assigned to a typed local without a cast. A view that exists under this id
      // but has an incompatible class fails with a ClassCastException, not with the missing-view
      // error.
      View burnAxisLine = ViewBindings.findChildViewById(rootView, id);
      if (burnAxisLine == null) {
        break missingId;
      }

      id = R.id.curveView_fat;
      NewTrainReportCurveView curveViewFat = ViewBindings.findChildViewById(rootView, id);
      if (curveViewFat == null) {
        break missingId;
      }

      id = R.id.curveView_muscle;
      NewTrainReportCurveView curveViewMuscle = ViewBindings.findChildViewById(rootView, id);
      if (curveViewMuscle == null) {
        break missingId;
      }

      id = R.id.curveView_weight;
      NewTrainReportCurveView curveViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (curveViewWeight == null) {
        break missingId;
      }

      id = R.id.group_burn;
      // A Group is looked up and null-checked the same way as a visible view. If the layout does
      // not declare it, binding fails just as it would for a missing TextView.
      Group groupBurn = ViewBindings.findChildViewById(rootView, id);
      if (groupBurn == null) {
        break missingId;
      }

      id = R.id.iv_fat_change;
      ImageView ivFatChange = ViewBindings.findChildViewById(rootView, id);
      if (ivFatChange == null) {
        break missingId;
      }

      id = R.id.iv_food_logo;
      ImageView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.iv_muscle_change;
      ImageView ivMuscleChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMuscleChange == null) {
        break missingId;
      }

      id = R.id.iv_summary_report_rank;
      ImageView ivSummaryReportRank = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryReportRank == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_weight_change;
      ImageView ivWeightChange = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightChange == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_train_burn;
      // The five GeneralRoundConstraintLayout cards are checked one after another. If both
      // layout_train_burn and layout_train_fat were absent, the error would name only
      // layout_train_burn, because the first failure ends the search.
      GeneralRoundConstraintLayout layoutTrainBurn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainBurn == null) {
        break missingId;
      }

      id = R.id.layout_train_fat;
      GeneralRoundConstraintLayout layoutTrainFat = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainFat == null) {
        break missingId;
      }

      id = R.id.layout_train_info;
      GeneralRoundConstraintLayout layoutTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainInfo == null) {
        break missingId;
      }

      id = R.id.layout_train_muscle;
      GeneralRoundConstraintLayout layoutTrainMuscle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainMuscle == null) {
        break missingId;
      }

      id = R.id.layout_train_weight;
      GeneralRoundConstraintLayout layoutTrainWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainWeight == null) {
        break missingId;
      }

      id = R.id.line_burn_limit;
      View lineBurnLimit = ViewBindings.findChildViewById(rootView, id);
      if (lineBurnLimit == null) {
        break missingId;
      }

      id = R.id.plan_progress;
      ProgressView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.rv_burn_bar;
      // Every required lookup sits inside the same block, so one missing view stops the rest.
      // Views listed after it are never searched for, and no binding is partly filled.
      RecyclerView rvBurnBar = ViewBindings.findChildViewById(rootView, id);
      if (rvBurnBar == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.share_user_img;
      AvatarView shareUserImg = ViewBindings.findChildViewById(rootView, id);
      if (shareUserImg == null) {
        break missingId;
      }

      id = R.id.share_user_nickname;
      TextView shareUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (shareUserNickname == null) {
        break missingId;
      }

      id = R.id.share_userinfo_layout;
      RelativeLayout shareUserinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareUserinfoLayout == null) {
        break missingId;
      }

      id = R.id.train_report_content_view;
      // A missing view is reported by id only. The message does not say which field or type was
      // expected, so the resource name is the key to finding the cause.
      NestedScrollView trainReportContentView = ViewBindings.findChildViewById(rootView, id);
      if (trainReportContentView == null) {
        break missingId;
      }

      id = R.id.tv_burn;
      TextView tvBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvBurn == null) {
        break missingId;
      }

      id = R.id.tv_burn_empty;
      TextView tvBurnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnEmpty == null) {
        break missingId;
      }

      id = R.id.tv_burn_end_date;
      TextView tvBurnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnEndDate == null) {
        break missingId;
      }

      id = R.id.tv_burn_limit_value;
      TextView tvBurnLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_burn_start_date;
      TextView tvBurnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnStartDate == null) {
        break missingId;
      }

      id = R.id.tv_burn_title;
      TextView tvBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn_unit;
      TextView tvBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_chang_unit;
      TextView tvChangUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangUnit == null) {
        break missingId;
      }

      id = R.id.tv_course_burn;
      TextView tvCourseBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBurn == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_duration_title;
      TextView tvCourseDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_train_count_day;
      TextView tvCourseTrainCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainCountDay == null) {
        break missingId;
      }

      // The fat, muscle and weight text views are each looked up in sets of three: value, title
      // and unit. A layout that drops any one of them fails here, even if the others in its set
      // exist.
      id = R.id.tv_fat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tv_fat_title;
      TextView tvFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_fat_unit;
      TextView tvFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFatUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_muscle;
      TextView tvMuscle = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscle == null) {
        break missingId;
      }

      id = R.id.tv_muscle_title;
      TextView tvMuscleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleTitle == null) {
        break missingId;
      }

      id = R.id.tv_muscle_unit;
      TextView tvMuscleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMuscleUnit == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress;
      TextView tvPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_progress_value;
      TextView tvPlanProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_day_unit;
      TextView tvProgressDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = R.id.tv_train_plan_duration;
      TextView tvTrainPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainPlanDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_report_status;
      TextView tvTrainReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.view_bg_progress;
      View viewBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewBgProgress == null) {
        break missingId;
      }

      id = R.id.ym_share_footer;
      // Passing this final check means all fifty-six child views were found, and construction can
      // proceed with no null arguments.
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      // Reached only after every check above has passed. The arguments follow the constructor's
      // parameter order exactly, and rootView comes first because it fills the private root field.
      return new LayoutShareTrainReportViewBinding(rootView, burnAxisLine, curveViewFat,
          curveViewMuscle, curveViewWeight, groupBurn, ivFatChange, ivFoodLogo, ivMuscleChange,
          ivSummaryReportRank, ivTopBg, ivWeightChange, layoutChange, layoutTrainBurn, layoutTrainFat,
          layoutTrainInfo, layoutTrainMuscle, layoutTrainWeight, lineBurnLimit, planProgress,
          rvBurnBar, shareTime, shareUserImg, shareUserNickname, shareUserinfoLayout,
          trainReportContentView, tvBurn, tvBurnEmpty, tvBurnEndDate, tvBurnLimitValue,
          tvBurnStartDate, tvBurnTitle, tvBurnUnit, tvChangUnit, tvCourseBurn, tvCourseDuration,
          tvCourseDurationTitle, tvCourseTrainCountDay, tvFat, tvFatTitle, tvFatUnit, tvFoodNum,
          tvMuscle, tvMuscleTitle, tvMuscleUnit, tvPlanProgress, tvPlanProgressValue,
          tvProgressDayUnit, tvProgressTitle, tvTrainName, tvTrainPlanDuration, tvTrainReportStatus,
          tvWeight, tvWeightTitle, tvWeightUnit, viewBgProgress, ymShareFooter);
    }
    // Reached only through a break, with id set to the first view that could not be found.
    // getResourceName turns the integer id into its full name, in the form package:type/entry, for
    // the message. If the id itself is unknown to the resources, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure uses NullPointerException rather than returning null. Callers either get a
    // complete binding or an exception, so they never need to null-check the fields. For example,
    // a layout that lacks tv_burn produces a message ending in id/tv_burn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

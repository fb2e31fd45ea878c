/*
 * Binds the views of the layout_share_train_report_content layout to typed final fields so callers
 * can reach each one without calling findViewById themselves. The inflate overloads build the view
 * tree from that layout resource and pass its root to bind. bind looks up every required ID under
 * that root in a fixed order, then either calls the private constructor with all the views or
 * throws on the first ID it cannot find. The root must be a CourseExerciseScrollView: getRoot
 * returns it and it is also stored as trainReportView. After construction the object only holds
 * references and never changes the views.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.haoqing.ui.activity.cydetor.report.NewTrainReportCurveView;
import com.fenvatia.haoqing.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds one reference per bound view. Every field is final and set once by the private
 * constructor, so a built instance can never hold a null or swapped view. The only way to get one
 * is through bind, directly or through inflate.
 */
public final class LayoutShareTrainReportContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same object as the public
   * trainReportView field, because bind passes the cast root into both constructor parameters.
   */
  @NonNull
  private final CourseExerciseScrollView rootView;

  @NonNull
  public final View burnAxisLine;

  /**
   * Three fields of the same NewTrainReportCurveView type are found by three separate IDs. If the
   * two lines that look them up were swapped in bind, the code would still compile but the fields
   * would point at the wrong curves.
   */
  @NonNull
  public final NewTrainReportCurveView curveViewFat;

  @NonNull
  public final NewTrainReportCurveView curveViewMuscle;

  @NonNull
  public final NewTrainReportCurveView curveViewWeight;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it like any other view. Changing its
   * visibility also changes the views it references inside the same ConstraintLayout.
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

  /**
   * Typed as LinearLayout. If the view with R.id.layout_change in the XML were some other class,
   * assigning the lookup result in bind would throw ClassCastException rather than return null.
   */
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
   * bind only finds this RecyclerView. No adapter or layout manager is set here, so it shows no
   * items until the caller attaches both.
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

  @NonNull
  public final ConstraintLayout targetPlanShareLayout;

  /**
   * A NestedScrollView that sits inside the root scroll view. It is found by its own ID and is a
   * different object from trainReportView.
   */
  @NonNull
  public final NestedScrollView trainReportContentView;

  /**
   * Not looked up by ID. bind fills it by casting the root passed in, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final CourseExerciseScrollView trainReportView;

  /**
   * Start of a long run of TextView fields. Each one comes from the matching snake_case ID in
   * bind, for example tvBurn from R.id.tv_burn.
   */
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

  /**
   * Looked up by R.id.tv_chang_unit. The ID spelling in bind must match the resource exactly, or
   * the lookup returns null and bind throws.
   */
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
   * The last view bind checks. If it is missing, bind throws only after every earlier lookup has
   * succeeded.
   */
  @NonNull
  public final YMShareFooterView ymShareFooter;

  /**
   * Private, so bind is its only caller. Many neighbouring parameters share the TextView or
   * GeneralRoundConstraintLayout type. Swapping two arguments in bind's call would therefore
   * compile cleanly but connect fields to the wrong views.
   */
  private LayoutShareTrainReportContentBinding(@NonNull CourseExerciseScrollView rootView,
      @NonNull View burnAxisLine, @NonNull NewTrainReportCurveView curveViewFat,
      @NonNull NewTrainReportCurveView curveViewMuscle,
      @NonNull NewTrainReportCurveView curveViewWeight, @NonNull Group groupBurn,
      @NonNull ImageView ivFatChange, @NonNull ImageView ivFoodLogo, @NonNull ImageView ivMuscleChange,
      @NonNull ImageView ivSummaryReportRank, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivWeightChange, @NonNull LinearLayout layoutChange,
      @NonNull GeneralRoundConstraintLayout layoutTrainBurn,
      @NonNull GeneralRoundConstraintLayout layoutTrainFat,
      @NonNull GeneralRoundConstraintLayout layoutTrainInfo,
      @NonNull GeneralRoundConstraintLayout layoutTrainMuscle,
      @NonNull GeneralRoundConstraintLayout layoutTrainWeight, @NonNull View lineBurnLimit,
      @NonNull ProgressView planProgress, @NonNull RecyclerView rvBurnBar,
      @NonNull TextView shareTime, @NonNull AvatarView shareUserImg,
      @NonNull TextView shareUserNickname, @NonNull RelativeLayout shareUserinfoLayout,
      @NonNull ConstraintLayout targetPlanShareLayout,
      @NonNull NestedScrollView trainReportContentView,
      @NonNull CourseExerciseScrollView trainReportView, @NonNull TextView tvBurn,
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
    // Plain assignments with no checks. The non-null guarantee comes from bind, which breaks out
    // before this point whenever any lookup returns null.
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
    this.targetPlanShareLayout = targetPlanShareLayout;
    this.trainReportContentView = trainReportContentView;
    this.trainReportView = trainReportView;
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

  /**
   * Narrows the return type of ViewBinding.getRoot from View to CourseExerciseScrollView. This
   * lets callers use the scroll view's own methods without a cast.
   */
  @Override
  @NonNull
  public CourseExerciseScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With no parent, the inflater cannot turn the root's layout_width and
   * layout_height attributes into LayoutParams, so the caller has to supply layout parameters when
   * adding the root to a container.
   */
  @NonNull
  public static LayoutShareTrainReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true. Otherwise the addView call below
   * throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static LayoutShareTrainReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller wants the view attached. With
    // attachment on, LayoutInflater would return the parent instead of the layout root, and bind
    // needs the root. Still passing the parent lets it build LayoutParams from the XML attributes.
    View root = inflater.inflate(R.layout.layout_share_train_report_content, parent, false);
    // Adds the root to the parent manually, only when requested. This reproduces attachment while
    // keeping the root as the local value.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If a required view is missing, bind throws while the root
    // stays attached to the parent.
    return bind(root);
  }

  /**
   * Requires a root that is a CourseExerciseScrollView. If it is not, and every lookup before the
   * cast succeeds, the cast in the middle of the method throws ClassCastException.
   */
  @NonNull
  public static LayoutShareTrainReportContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. The code after the block uses it to name the missing view. For example, if
    // iv_food_logo is absent, the five views already found are dropped and id equals
    // R.id.iv_food_logo when control leaves the block.
    missingId: {
      // The shared id variable is assigned before every lookup so it always matches the lookup
      // that might fail next. An assignment left out before a new lookup would make the error
      // message name the wrong view.
      id = R.id.burn_axis_line;
      // ViewBindings.findChildViewById searches the views under rootView and never matches
      // rootView itself. That is why the root is obtained by a cast further down instead of a
      // lookup.
      View burnAxisLine = ViewBindings.findChildViewById(rootView, id);
      if (burnAxisLine == null) {
        break missingId;
      }

      id = R.id.curveView_fat;
      // The generic lookup takes its type from the variable it is assigned to. A view found with
      // the right ID but a different class fails here with ClassCastException, not as a null.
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

      // Looked up like the other views. Its non-null check keeps the same fail-fast rule even
      // though a Group draws nothing itself.
      id = R.id.group_burn;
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
      // Another custom type, ProgressView. Its check follows the same null-then-break pattern as
      // the platform widgets.
      ProgressView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.rv_burn_bar;
      // Found like any other view. A null result here breaks out of the block before the
      // RecyclerView is ever used.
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

      id = R.id.target_plan_share_layout;
      ConstraintLayout targetPlanShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetPlanShareLayout == null) {
        break missingId;
      }

      // Found under the root like the other views, unlike the root, which is handled on the next
      // statement.
      id = R.id.train_report_content_view;
      NestedScrollView trainReportContentView = ViewBindings.findChildViewById(rootView, id);
      if (trainReportContentView == null) {
        break missingId;
      }

      // Takes the root directly with an unchecked cast. It needs no null check because rootView is
      // declared non-null and is not searched for.
      CourseExerciseScrollView trainReportView = (CourseExerciseScrollView) rootView;

      // Lookups resume after the cast. Their order only decides which missing ID is reported when
      // several are absent, since bind stops at the first one.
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

      // Each of these TextView lookups carries the same risk: a view with this ID that is not a
      // TextView fails at the assignment instead of producing null.
      id = R.id.tv_course_train_count_day;
      TextView tvCourseTrainCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTrainCountDay == null) {
        break missingId;
      }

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

      // The final lookup. Reaching the return below means all the IDs checked above were found
      // with compatible types.
      id = R.id.ym_share_footer;
      YMShareFooterView ymShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (ymShareFooter == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter. Together with trainReportView,
      // two constructor arguments therefore carry the same object.
      return new LayoutShareTrainReportContentBinding((CourseExerciseScrollView) rootView,
          burnAxisLine, curveViewFat, curveViewMuscle, curveViewWeight, groupBurn, ivFatChange,
          ivFoodLogo, ivMuscleChange, ivSummaryReportRank, ivTopBg, ivWeightChange, layoutChange,
          layoutTrainBurn, layoutTrainFat, layoutTrainInfo, layoutTrainMuscle, layoutTrainWeight,
          lineBurnLimit, planProgress, rvBurnBar, shareTime, shareUserImg, shareUserNickname,
          shareUserinfoLayout, targetPlanShareLayout, trainReportContentView, trainReportView,
          tvBurn, tvBurnEmpty, tvBurnEndDate, tvBurnLimitValue, tvBurnStartDate, tvBurnTitle,
          tvBurnUnit, tvChangUnit, tvCourseBurn, tvCourseDuration, tvCourseDurationTitle,
          tvCourseTrainCountDay, tvFat, tvFatTitle, tvFatUnit, tvFoodNum, tvMuscle, tvMuscleTitle,
          tvMuscleUnit, tvPlanProgress, tvPlanProgressValue, tvProgressDayUnit, tvProgressTitle,
          tvTrainName, tvTrainPlanDuration, tvTrainReportStatus, tvWeight, tvWeightTitle,
          tvWeightUnit, viewBgProgress, ymShareFooter);
    }
    // Reached only through a break. getResourceName turns the integer ID left in id into its full
    // resource name, and it can throw Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an unchecked NullPointerException carrying the resource name, so
    // callers get no partly filled binding and no null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

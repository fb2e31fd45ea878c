/*
 * Holds typed references to the views of the layout_share_train_report_content layout, so callers
 * can reach each one without doing their own lookups. Instances come only from bind, and both
 * inflate overloads end there. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required view by id under
 * that root and casts it to its declared type. It then either builds the binding from all of them
 * or throws, naming the first id it could not find. Every reference ends up in a final field, so a
 * binding describes one fixed tree and never looks views up again.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.share.compose.base.YMShareFooterView;
import com.fenvatia.scale.ui.activity.cydetor.report.NewTrainReportCurveView;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseExerciseScrollView;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Implements ViewBinding, whose only required member is getRoot; every other public member is a
 * child view that was found once in bind and exposed as a final field.
 */
public final class LayoutShareTrainReportContentBinding implements ViewBinding {

    /**
     * The view passed to bind, held under its concrete scroll-view type. It is the same object as
     * trainReportView, because bind casts the root instead of searching for it.
     */
    @NonNull
    private final CourseExerciseScrollView rootView;

    /**
     * Typed as plain View because bind stores findViewById's result without a cast, so any view
     * class at this id satisfies it; lineBurnLimit and viewBgProgress work the same way.
     */
    @NonNull
    public final View burnAxisLine;

    /**
     * curveViewFat, curveViewMuscle and curveViewWeight share one type, so only their ids tell
     * them apart. Swapping those ids in the layout would still compile and bind, but each field
     * would hold the other chart.
     */
    @NonNull
    public final NewTrainReportCurveView curveViewFat;

    @NonNull
    public final NewTrainReportCurveView curveViewMuscle;

    @NonNull
    public final NewTrainReportCurveView curveViewWeight;

    /**
     * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views
     * it references by id in the layout, so one call shows or hides that whole set.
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

    /**
     * The five GeneralRoundConstraintLayout fields are cast in bind. If the layout uses another
     * container class for any of these ids, bind fails with ClassCastException rather than any
     * later use failing.
     */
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

    /**
     * A ProgressView from a separate library package, cast in bind like the other custom views.
     */
    @NonNull
    public final ProgressView planProgress;

    /**
     * The binding only hands over the RecyclerView and sets no adapter or layout manager on it, so
     * callers must supply both before any rows appear.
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
     * A NestedScrollView found by id beneath the root; it is a separate view from the root scroll
     * view held in rootView.
     */
    @NonNull
    public final NestedScrollView trainReportContentView;

    /**
     * Not found by id: bind assigns the root itself here, so this field and getRoot return the
     * same instance.
     */
    @NonNull
    public final CourseExerciseScrollView trainReportView;

    /**
     * From here to tvWeightUnit every field is a TextView, bound from the id that is its name in
     * snake case. For example, tvBurnEmpty comes from tv_burn_empty and tvChangUnit from
     * tv_chang_unit.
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
     * Last lookup in bind, so its id is reported as missing only when every earlier view was
     * found.
     */
    @NonNull
    public final YMShareFooterView ymShareFooter;

    /**
     * Private, so bind is the only way to build a binding. It stores each argument unchanged and
     * does no null checks of its own, relying on bind to have rejected missing views already. Many
     * parameters share a type, so a call in bind with arguments out of order would still compile;
     * the parameter order and the argument list in bind must be changed together.
     */
    private LayoutShareTrainReportContentBinding(@NonNull CourseExerciseScrollView rootView,
            @NonNull View burnAxisLine,
            @NonNull NewTrainReportCurveView curveViewFat,
            @NonNull NewTrainReportCurveView curveViewMuscle,
            @NonNull NewTrainReportCurveView curveViewWeight,
            @NonNull Group groupBurn,
            @NonNull ImageView ivFatChange,
            @NonNull ImageView ivFoodLogo,
            @NonNull ImageView ivMuscleChange,
            @NonNull ImageView ivSummaryReportRank,
            @NonNull ImageView ivTopBg,
            @NonNull ImageView ivWeightChange,
            @NonNull LinearLayout layoutChange,
            @NonNull GeneralRoundConstraintLayout layoutTrainBurn,
            @NonNull GeneralRoundConstraintLayout layoutTrainFat,
            @NonNull GeneralRoundConstraintLayout layoutTrainInfo,
            @NonNull GeneralRoundConstraintLayout layoutTrainMuscle,
            @NonNull GeneralRoundConstraintLayout layoutTrainWeight,
            @NonNull View lineBurnLimit,
            @NonNull ProgressView planProgress,
            @NonNull RecyclerView rvBurnBar,
            @NonNull TextView shareTime,
            @NonNull AvatarView shareUserImg,
            @NonNull TextView shareUserNickname,
            @NonNull RelativeLayout shareUserinfoLayout,
            @NonNull ConstraintLayout targetPlanShareLayout,
            @NonNull NestedScrollView trainReportContentView,
            @NonNull CourseExerciseScrollView trainReportView,
            @NonNull TextView tvBurn,
            @NonNull TextView tvBurnEmpty,
            @NonNull TextView tvBurnEndDate,
            @NonNull TextView tvBurnLimitValue,
            @NonNull TextView tvBurnStartDate,
            @NonNull TextView tvBurnTitle,
            @NonNull TextView tvBurnUnit,
            @NonNull TextView tvChangUnit,
            @NonNull TextView tvCourseBurn,
            @NonNull TextView tvCourseDuration,
            @NonNull TextView tvCourseDurationTitle,
            @NonNull TextView tvCourseTrainCountDay,
            @NonNull TextView tvFat,
            @NonNull TextView tvFatTitle,
            @NonNull TextView tvFatUnit,
            @NonNull TextView tvFoodNum,
            @NonNull TextView tvMuscle,
            @NonNull TextView tvMuscleTitle,
            @NonNull TextView tvMuscleUnit,
            @NonNull TextView tvPlanProgress,
            @NonNull TextView tvPlanProgressValue,
            @NonNull TextView tvProgressDayUnit,
            @NonNull TextView tvProgressTitle,
            @NonNull TextView tvTrainName,
            @NonNull TextView tvTrainPlanDuration,
            @NonNull TextView tvTrainReportStatus,
            @NonNull TextView tvWeight,
            @NonNull TextView tvWeightTitle,
            @NonNull TextView tvWeightUnit,
            @NonNull View viewBgProgress,
            @NonNull YMShareFooterView ymShareFooter) {
        // Each field is final, so it is set exactly once, here.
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
        // Receives the same object as rootView, because bind passes the cast root for both.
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
     * Returns the outermost view of the inflated layout. Narrowing the return type from View to
     * CourseExerciseScrollView is allowed as a covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public CourseExerciseScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static LayoutShareTrainReportContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    @NonNull
    public static LayoutShareTrainReportContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent's type without adding it yet. It also makes inflate return the
        // layout's own top view; when attaching, inflater.inflate returns the parent instead.
        View root = inflater.inflate(R.layout.layout_share_train_report_content, parent, false);
        // Attaches after inflation so the root keeps the layout params generated above; with a
        // null parent, the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attaching, so the lookups cover the same subtree whether or not a parent
        // was given.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout and inflates nothing itself. The lookups
     * run in a fixed order, and the first one that returns null stops the search. For example, if
     * iv_food_logo is absent but every earlier id is present, id ends as R.id.iv_food_logo and the
     * exception names that resource.
     */
    @NonNull
    public static LayoutShareTrainReportContentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is set before each findViewById, so after a break it
        // still names the id that failed.
        int id;
        // Labeled block that gives every missing view the same exit. The label missingId lives in
        // a separate namespace from the String local of the same name declared after the block.
        missingId: {
            id = R.id.burn_axis_line;
            // findViewById searches the root and all its descendants and returns null when no view
            // has the id; there is no cast because the field type is View.
            View burnAxisLine = rootView.findViewById(id);
            if (burnAxisLine == null) {
                break missingId;
            }

            id = R.id.curveView_fat;
            // The cast has no type check: a view of another class at this id throws
            // ClassCastException. bind does not catch it, so it never becomes the missing-id
            // message.
            NewTrainReportCurveView curveViewFat = (NewTrainReportCurveView) rootView.findViewById(id);
            if (curveViewFat == null) {
                break missingId;
            }

            id = R.id.curveView_muscle;
            NewTrainReportCurveView curveViewMuscle = (NewTrainReportCurveView) rootView.findViewById(id);
            if (curveViewMuscle == null) {
                break missingId;
            }

            id = R.id.curveView_weight;
            NewTrainReportCurveView curveViewWeight = (NewTrainReportCurveView) rootView.findViewById(id);
            if (curveViewWeight == null) {
                break missingId;
            }

            id = R.id.group_burn;
            // Found like any other view; a Group that is absent from the layout fails here even
            // though it draws nothing.
            Group groupBurn = (Group) rootView.findViewById(id);
            if (groupBurn == null) {
                break missingId;
            }

            id = R.id.iv_fat_change;
            ImageView ivFatChange = (ImageView) rootView.findViewById(id);
            if (ivFatChange == null) {
                break missingId;
            }

            id = R.id.iv_food_logo;
            ImageView ivFoodLogo = (ImageView) rootView.findViewById(id);
            if (ivFoodLogo == null) {
                break missingId;
            }

            id = R.id.iv_muscle_change;
            ImageView ivMuscleChange = (ImageView) rootView.findViewById(id);
            if (ivMuscleChange == null) {
                break missingId;
            }

            id = R.id.iv_summary_report_rank;
            ImageView ivSummaryReportRank = (ImageView) rootView.findViewById(id);
            if (ivSummaryReportRank == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = (ImageView) rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.iv_weight_change;
            ImageView ivWeightChange = (ImageView) rootView.findViewById(id);
            if (ivWeightChange == null) {
                break missingId;
            }

            id = R.id.layout_change;
            LinearLayout layoutChange = (LinearLayout) rootView.findViewById(id);
            if (layoutChange == null) {
                break missingId;
            }

            id = R.id.layout_train_burn;
            // The same cast rule applies to each rounded layout: the id must exist and hold a
            // GeneralRoundConstraintLayout, or bind stops.
            GeneralRoundConstraintLayout layoutTrainBurn = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (layoutTrainBurn == null) {
                break missingId;
            }

            id = R.id.layout_train_fat;
            GeneralRoundConstraintLayout layoutTrainFat = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (layoutTrainFat == null) {
                break missingId;
            }

            id = R.id.layout_train_info;
            GeneralRoundConstraintLayout layoutTrainInfo = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (layoutTrainInfo == null) {
                break missingId;
            }

            id = R.id.layout_train_muscle;
            GeneralRoundConstraintLayout layoutTrainMuscle = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (layoutTrainMuscle == null) {
                break missingId;
            }

            id = R.id.layout_train_weight;
            GeneralRoundConstraintLayout layoutTrainWeight = (GeneralRoundConstraintLayout) rootView.findViewById(id);
            if (layoutTrainWeight == null) {
                break missingId;
            }

            id = R.id.line_burn_limit;
            // As with burn_axis_line, there is no cast, so only the view's presence is checked.
            View lineBurnLimit = rootView.findViewById(id);
            if (lineBurnLimit == null) {
                break missingId;
            }

            id = R.id.plan_progress;
            // Cast to the library ProgressView; any other view class at plan_progress throws here.
            ProgressView planProgress = (ProgressView) rootView.findViewById(id);
            if (planProgress == null) {
                break missingId;
            }

            id = R.id.rv_burn_bar;
            RecyclerView rvBurnBar = (RecyclerView) rootView.findViewById(id);
            if (rvBurnBar == null) {
                break missingId;
            }

            id = R.id.share_time;
            TextView shareTime = (TextView) rootView.findViewById(id);
            if (shareTime == null) {
                break missingId;
            }

            id = R.id.share_user_img;
            // Cast to the app's AvatarView, so a plain ImageView at share_user_img would fail this
            // cast.
            AvatarView shareUserImg = (AvatarView) rootView.findViewById(id);
            if (shareUserImg == null) {
                break missingId;
            }

            id = R.id.share_user_nickname;
            TextView shareUserNickname = (TextView) rootView.findViewById(id);
            if (shareUserNickname == null) {
                break missingId;
            }

            id = R.id.share_userinfo_layout;
            RelativeLayout shareUserinfoLayout = (RelativeLayout) rootView.findViewById(id);
            if (shareUserinfoLayout == null) {
                break missingId;
            }

            id = R.id.target_plan_share_layout;
            ConstraintLayout targetPlanShareLayout = (ConstraintLayout) rootView.findViewById(id);
            if (targetPlanShareLayout == null) {
                break missingId;
            }

            id = R.id.train_report_content_view;
            // Found by id even though the root is also a scroll view, because this is a nested
            // child, not the root.
            NestedScrollView trainReportContentView = (NestedScrollView) rootView.findViewById(id);
            if (trainReportContentView == null) {
                break missingId;
            }

            // The root is cast, not searched, so there is no null check and no id update. At this
            // point all earlier lookups have passed, and the cast throws ClassCastException if the
            // root is not a CourseExerciseScrollView.
            CourseExerciseScrollView trainReportView = (CourseExerciseScrollView) rootView;

            // id is set again here because the root cast above left it at the previous id; the
            // TextView lookups begin.
            id = R.id.tv_burn;
            TextView tvBurn = (TextView) rootView.findViewById(id);
            if (tvBurn == null) {
                break missingId;
            }

            id = R.id.tv_burn_empty;
            TextView tvBurnEmpty = (TextView) rootView.findViewById(id);
            if (tvBurnEmpty == null) {
                break missingId;
            }

            id = R.id.tv_burn_end_date;
            TextView tvBurnEndDate = (TextView) rootView.findViewById(id);
            if (tvBurnEndDate == null) {
                break missingId;
            }

            id = R.id.tv_burn_limit_value;
            TextView tvBurnLimitValue = (TextView) rootView.findViewById(id);
            if (tvBurnLimitValue == null) {
                break missingId;
            }

            id = R.id.tv_burn_start_date;
            TextView tvBurnStartDate = (TextView) rootView.findViewById(id);
            if (tvBurnStartDate == null) {
                break missingId;
            }

            id = R.id.tv_burn_title;
            TextView tvBurnTitle = (TextView) rootView.findViewById(id);
            if (tvBurnTitle == null) {
                break missingId;
            }

            id = R.id.tv_burn_unit;
            TextView tvBurnUnit = (TextView) rootView.findViewById(id);
            if (tvBurnUnit == null) {
                break missingId;
            }

            id = R.id.tv_chang_unit;
            TextView tvChangUnit = (TextView) rootView.findViewById(id);
            if (tvChangUnit == null) {
                break missingId;
            }

            id = R.id.tv_course_burn;
            TextView tvCourseBurn = (TextView) rootView.findViewById(id);
            if (tvCourseBurn == null) {
                break missingId;
            }

            id = R.id.tv_course_duration;
            TextView tvCourseDuration = (TextView) rootView.findViewById(id);
            if (tvCourseDuration == null) {
                break missingId;
            }

            id = R.id.tv_course_duration_title;
            TextView tvCourseDurationTitle = (TextView) rootView.findViewById(id);
            if (tvCourseDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_course_train_count_day;
            TextView tvCourseTrainCountDay = (TextView) rootView.findViewById(id);
            if (tvCourseTrainCountDay == null) {
                break missingId;
            }

            id = R.id.tv_fat;
            // Every TextView lookup follows the same pattern: set id, find, cast, and break on
            // null, so the order of these blocks decides which id is reported when several are
            // missing.
            TextView tvFat = (TextView) rootView.findViewById(id);
            if (tvFat == null) {
                break missingId;
            }

            id = R.id.tv_fat_title;
            TextView tvFatTitle = (TextView) rootView.findViewById(id);
            if (tvFatTitle == null) {
                break missingId;
            }

            id = R.id.tv_fat_unit;
            TextView tvFatUnit = (TextView) rootView.findViewById(id);
            if (tvFatUnit == null) {
                break missingId;
            }

            id = R.id.tv_food_num;
            TextView tvFoodNum = (TextView) rootView.findViewById(id);
            if (tvFoodNum == null) {
                break missingId;
            }

            id = R.id.tv_muscle;
            TextView tvMuscle = (TextView) rootView.findViewById(id);
            if (tvMuscle == null) {
                break missingId;
            }

            id = R.id.tv_muscle_title;
            TextView tvMuscleTitle = (TextView) rootView.findViewById(id);
            if (tvMuscleTitle == null) {
                break missingId;
            }

            id = R.id.tv_muscle_unit;
            TextView tvMuscleUnit = (TextView) rootView.findViewById(id);
            if (tvMuscleUnit == null) {
                break missingId;
            }

            id = R.id.tv_plan_progress;
            TextView tvPlanProgress = (TextView) rootView.findViewById(id);
            if (tvPlanProgress == null) {
                break missingId;
            }

            id = R.id.tv_plan_progress_value;
            TextView tvPlanProgressValue = (TextView) rootView.findViewById(id);
            if (tvPlanProgressValue == null) {
                break missingId;
            }

            id = R.id.tv_progress_day_unit;
            TextView tvProgressDayUnit = (TextView) rootView.findViewById(id);
            if (tvProgressDayUnit == null) {
                break missingId;
            }

            id = R.id.tv_progress_title;
            TextView tvProgressTitle = (TextView) rootView.findViewById(id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_name;
            TextView tvTrainName = (TextView) rootView.findViewById(id);
            if (tvTrainName == null) {
                break missingId;
            }

            id = R.id.tv_train_plan_duration;
            TextView tvTrainPlanDuration = (TextView) rootView.findViewById(id);
            if (tvTrainPlanDuration == null) {
                break missingId;
            }

            id = R.id.tv_train_report_status;
            TextView tvTrainReportStatus = (TextView) rootView.findViewById(id);
            if (tvTrainReportStatus == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = (TextView) rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tv_weight_title;
            TextView tvWeightTitle = (TextView) rootView.findViewById(id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = (TextView) rootView.findViewById(id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            id = R.id.view_bg_progress;
            // Another uncast plain View, so only its presence is checked.
            View viewBgProgress = rootView.findViewById(id);
            if (viewBgProgress == null) {
                break missingId;
            }

            id = R.id.ym_share_footer;
            // If this lookup fails, id names ym_share_footer, because the assignment just above is
            // the last one made.
            YMShareFooterView ymShareFooter = (YMShareFooterView) rootView.findViewById(id);
            if (ymShareFooter == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for the
            // first parameter, so rootView and trainReportView end up pointing at the same view.
            return new LayoutShareTrainReportContentBinding((CourseExerciseScrollView) rootView,
                    burnAxisLine, curveViewFat, curveViewMuscle, curveViewWeight, groupBurn,
                    ivFatChange, ivFoodLogo, ivMuscleChange, ivSummaryReportRank, ivTopBg,
                    ivWeightChange, layoutChange, layoutTrainBurn, layoutTrainFat, layoutTrainInfo,
                    layoutTrainMuscle, layoutTrainWeight, lineBurnLimit, planProgress, rvBurnBar,
                    shareTime, shareUserImg, shareUserNickname, shareUserinfoLayout,
                    targetPlanShareLayout, trainReportContentView, trainReportView, tvBurn,
                    tvBurnEmpty, tvBurnEndDate, tvBurnLimitValue, tvBurnStartDate, tvBurnTitle,
                    tvBurnUnit, tvChangUnit, tvCourseBurn, tvCourseDuration, tvCourseDurationTitle,
                    tvCourseTrainCountDay, tvFat, tvFatTitle, tvFatUnit, tvFoodNum, tvMuscle,
                    tvMuscleTitle, tvMuscleUnit, tvPlanProgress, tvPlanProgressValue,
                    tvProgressDayUnit, tvProgressTitle, tvTrainName, tvTrainPlanDuration,
                    tvTrainReportStatus, tvWeight, tvWeightTitle, tvWeightUnit, viewBgProgress,
                    ymShareFooter);
        }
        // Runs only after a break. getResourceName turns the numeric id into its package:type/name
        // form for the message, and throws Resources.NotFoundException if the id is not in the
        // app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partial binding; concat appends the resource name after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

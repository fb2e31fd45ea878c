/*
 * Wraps an inflated activity_week_report layout in an object whose public final fields point at
 * forty-four of its descendant views, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required ID in a
 * fixed order and passes the results to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the missing resource, so a half-filled binding is never
 * returned. The binding keeps no state beyond these references; the views stay owned by the
 * inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportBmiChartView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportComponentNumberView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportIndicatorView;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportWeightChartView;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.WrapContentDraweeView;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private; each
 * instance describes exactly one inflated tree.
 */
public final class ActivityWeekReportBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, after the
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field holds the view that bind found under the matching R.id; since bind stops
     * on the first null, all of them are non-null in any constructed binding.
     */
    @NonNull
    public final TextView bmiChangeDescTv;
    @NonNull
    public final WeekReportBmiChartView bmiReportChart;
    @NonNull
    public final ImageDraweeView bmrChangeIv;
    @NonNull
    public final WeekReportComponentNumberView bmrLeftView;
    @NonNull
    public final WeekReportComponentNumberView bmrRightView;
    @NonNull
    public final TextView componentChangeDescTv;
    @NonNull
    public final TextView componentLeftDayTv;
    @NonNull
    public final TextView componentRightDayTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final ImageDraweeView detailBgIv;
    @NonNull
    public final WrapContentDraweeView fatChangeArrow;
    @NonNull
    public final ImageDraweeView fatChangeIv;
    @NonNull
    public final TextView fatChangeTv;
    @NonNull
    public final WeekReportComponentNumberView fatLeftView;
    @NonNull
    public final WeekReportBmiChartView fatRateReportChart;
    @NonNull
    public final WeekReportWeightChartView fatReportChart;
    @NonNull
    public final WeekReportComponentNumberView fatRightView;
    @NonNull
    public final WeekReportIndicatorView indicatorView;
    @NonNull
    public final WrapContentDraweeView muscleChangeArrow;
    @NonNull
    public final TextView muscleChangeTv;
    @NonNull
    public final WeekReportWeightChartView muscleReportChart;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView periodDescTv;
    @NonNull
    public final ImageView periodDivideView;
    @NonNull
    public final ImageView periodIntroductionIv;
    @NonNull
    public final LinearLayout periodLl;
    @NonNull
    public final TextView periodTv;
    @NonNull
    public final ImageDraweeView proteinChangeIv;
    @NonNull
    public final WeekReportComponentNumberView proteinLeftView;
    @NonNull
    public final WeekReportComponentNumberView proteinRightView;
    @NonNull
    public final RelativeLayout suggestBgLl;
    @NonNull
    public final ImageView suggestDescIv;
    @NonNull
    public final TextView suggestDescTv;
    @NonNull
    public final CustomTitleView title;
    @NonNull
    public final AvatarView userImg;
    @NonNull
    public final ImageDraweeView waterChangeIv;
    @NonNull
    public final WeekReportComponentNumberView waterLeftView;
    @NonNull
    public final WeekReportComponentNumberView waterRightView;
    @NonNull
    public final RecyclerView weekReportAdsRv;
    @NonNull
    public final LinearLayout weekReportLl;
    @NonNull
    public final WrapContentDraweeView weightChangeArrow;
    @NonNull
    public final TextView weightChangeDescTv;
    @NonNull
    public final TextView weightChangeTv;
    @NonNull
    public final WeekReportWeightChartView weightReportChart;

    /**
     * Only bind calls this, passing views in the same order as the parameters. Many parameters
     * share a type, such as the TextViews or the WeekReportComponentNumberView pairs, so swapping
     * two arguments of one type still compiles but silently binds a field to the wrong view.
     */
    private ActivityWeekReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView bmiChangeDescTv,
                                      @NonNull WeekReportBmiChartView bmiReportChart, @NonNull ImageDraweeView bmrChangeIv,
                                      @NonNull WeekReportComponentNumberView bmrLeftView, @NonNull WeekReportComponentNumberView bmrRightView,
                                      @NonNull TextView componentChangeDescTv, @NonNull TextView componentLeftDayTv,
                                      @NonNull TextView componentRightDayTv, @NonNull TextView dateTv,
                                      @NonNull ImageDraweeView detailBgIv, @NonNull WrapContentDraweeView fatChangeArrow,
                                      @NonNull ImageDraweeView fatChangeIv, @NonNull TextView fatChangeTv,
                                      @NonNull WeekReportComponentNumberView fatLeftView,
                                      @NonNull WeekReportBmiChartView fatRateReportChart,
                                      @NonNull WeekReportWeightChartView fatReportChart,
                                      @NonNull WeekReportComponentNumberView fatRightView,
                                      @NonNull WeekReportIndicatorView indicatorView,
                                      @NonNull WrapContentDraweeView muscleChangeArrow,
                                      @NonNull TextView muscleChangeTv,
                                      @NonNull WeekReportWeightChartView muscleReportChart, @NonNull TextView nameTv,
                                      @NonNull TextView periodDescTv, @NonNull ImageView periodDivideView,
                                      @NonNull ImageView periodIntroductionIv, @NonNull LinearLayout periodLl,
                                      @NonNull TextView periodTv, @NonNull ImageDraweeView proteinChangeIv,
                                      @NonNull WeekReportComponentNumberView proteinLeftView,
                                      @NonNull WeekReportComponentNumberView proteinRightView,
                                      @NonNull RelativeLayout suggestBgLl, @NonNull ImageView suggestDescIv,
                                      @NonNull TextView suggestDescTv, @NonNull CustomTitleView title,
                                      @NonNull AvatarView userImg, @NonNull ImageDraweeView waterChangeIv,
                                      @NonNull WeekReportComponentNumberView waterLeftView,
                                      @NonNull WeekReportComponentNumberView waterRightView,
                                      @NonNull RecyclerView weekReportAdsRv, @NonNull LinearLayout weekReportLl,
                                      @NonNull WrapContentDraweeView weightChangeArrow,
                                      @NonNull TextView weightChangeDescTv, @NonNull TextView weightChangeTv,
                                      @NonNull WeekReportWeightChartView weightReportChart) {
        // Plain assignments with no checks; the non-null guarantee depends entirely on bind having
        // rejected nulls first.
        this.rootView = rootView;
        this.bmiChangeDescTv = bmiChangeDescTv;
        this.bmiReportChart = bmiReportChart;
        this.bmrChangeIv = bmrChangeIv;
        this.bmrLeftView = bmrLeftView;
        this.bmrRightView = bmrRightView;
        this.componentChangeDescTv = componentChangeDescTv;
        this.componentLeftDayTv = componentLeftDayTv;
        this.componentRightDayTv = componentRightDayTv;
        this.dateTv = dateTv;
        this.detailBgIv = detailBgIv;
        this.fatChangeArrow = fatChangeArrow;
        this.fatChangeIv = fatChangeIv;
        this.fatChangeTv = fatChangeTv;
        this.fatLeftView = fatLeftView;
        this.fatRateReportChart = fatRateReportChart;
        this.fatReportChart = fatReportChart;
        this.fatRightView = fatRightView;
        this.indicatorView = indicatorView;
        this.muscleChangeArrow = muscleChangeArrow;
        this.muscleChangeTv = muscleChangeTv;
        this.muscleReportChart = muscleReportChart;
        this.nameTv = nameTv;
        this.periodDescTv = periodDescTv;
        this.periodDivideView = periodDivideView;
        this.periodIntroductionIv = periodIntroductionIv;
        this.periodLl = periodLl;
        this.periodTv = periodTv;
        this.proteinChangeIv = proteinChangeIv;
        this.proteinLeftView = proteinLeftView;
        this.proteinRightView = proteinRightView;
        this.suggestBgLl = suggestBgLl;
        this.suggestDescIv = suggestDescIv;
        this.suggestDescTv = suggestDescTv;
        this.title = title;
        this.userImg = userImg;
        this.waterChangeIv = waterChangeIv;
        this.waterLeftView = waterLeftView;
        this.waterRightView = waterRightView;
        this.weekReportAdsRv = weekReportAdsRv;
        this.weekReportLl = weekReportLl;
        this.weightChangeArrow = weightChangeArrow;
        this.weightChangeDescTv = weightChangeDescTv;
        this.weightChangeTv = weightChangeTv;
        this.weightReportChart = weightReportChart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every required view under rootView and builds the binding, or throws if one is
     * absent. It can also bind a tree that was inflated elsewhere, as long as that tree has the
     * same IDs and a RelativeLayout root.
     */
    @NonNull
    public static ActivityWeekReportBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed, which the error message needs.
        int id;
        // A labeled block rather than a loop: any break skips the return at the end of the block
        // and falls through to the error path below it.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. For example, if date_tv
            // were absent, the four IDs checked before it would resolve, id would become
            // R.id.date_tv, the break would fire, and the exception would name date_tv even if
            // later IDs were also missing.
            id = R.id.bmi_change_desc_tv;
            // findViewById searches rootView and all of its descendants and returns the first
            // match, so a duplicate ID elsewhere in the tree could be picked up here.
            TextView bmiChangeDescTv = rootView.findViewById(id);
            if (bmiChangeDescTv == null) {
                break missingId;
            }

            id = R.id.bmi_report_chart;
            // The generic findViewById result is cast to the declared type on assignment. A view
            // that exists under this ID but has another class throws ClassCastException here
            // instead of taking the missing-ID path.
            WeekReportBmiChartView bmiReportChart = rootView.findViewById(id);
            if (bmiReportChart == null) {
                break missingId;
            }

            id = R.id.bmr_change_iv;
            ImageDraweeView bmrChangeIv = rootView.findViewById(id);
            if (bmrChangeIv == null) {
                break missingId;
            }

            id = R.id.bmr_left_view;
            WeekReportComponentNumberView bmrLeftView = rootView.findViewById(id);
            if (bmrLeftView == null) {
                break missingId;
            }

            id = R.id.bmr_right_view;
            WeekReportComponentNumberView bmrRightView = rootView.findViewById(id);
            if (bmrRightView == null) {
                break missingId;
            }

            id = R.id.component_change_desc_tv;
            TextView componentChangeDescTv = rootView.findViewById(id);
            if (componentChangeDescTv == null) {
                break missingId;
            }

            id = R.id.component_left_day_tv;
            TextView componentLeftDayTv = rootView.findViewById(id);
            if (componentLeftDayTv == null) {
                break missingId;
            }

            id = R.id.component_right_day_tv;
            TextView componentRightDayTv = rootView.findViewById(id);
            if (componentRightDayTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.detail_bg_iv;
            ImageDraweeView detailBgIv = rootView.findViewById(id);
            if (detailBgIv == null) {
                break missingId;
            }

            id = R.id.fat_change_arrow;
            WrapContentDraweeView fatChangeArrow = rootView.findViewById(id);
            if (fatChangeArrow == null) {
                break missingId;
            }

            id = R.id.fat_change_iv;
            ImageDraweeView fatChangeIv = rootView.findViewById(id);
            if (fatChangeIv == null) {
                break missingId;
            }

            id = R.id.fat_change_tv;
            TextView fatChangeTv = rootView.findViewById(id);
            if (fatChangeTv == null) {
                break missingId;
            }

            id = R.id.fat_left_view;
            WeekReportComponentNumberView fatLeftView = rootView.findViewById(id);
            if (fatLeftView == null) {
                break missingId;
            }

            id = R.id.fat_rate_report_chart;
            WeekReportBmiChartView fatRateReportChart = rootView.findViewById(id);
            if (fatRateReportChart == null) {
                break missingId;
            }

            id = R.id.fat_report_chart;
            WeekReportWeightChartView fatReportChart = rootView.findViewById(id);
            if (fatReportChart == null) {
                break missingId;
            }

            id = R.id.fat_right_view;
            WeekReportComponentNumberView fatRightView = rootView.findViewById(id);
            if (fatRightView == null) {
                break missingId;
            }

            // Same null check as the others; no lookup is optional, so removing any of these IDs
            // from the layout makes every bind call throw.
            id = R.id.indicator_view;
            WeekReportIndicatorView indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.muscle_change_arrow;
            WrapContentDraweeView muscleChangeArrow = rootView.findViewById(id);
            if (muscleChangeArrow == null) {
                break missingId;
            }

            id = R.id.muscle_change_tv;
            TextView muscleChangeTv = rootView.findViewById(id);
            if (muscleChangeTv == null) {
                break missingId;
            }

            id = R.id.muscle_report_chart;
            WeekReportWeightChartView muscleReportChart = rootView.findViewById(id);
            if (muscleReportChart == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.period_desc_tv;
            TextView periodDescTv = rootView.findViewById(id);
            if (periodDescTv == null) {
                break missingId;
            }

            id = R.id.period_divide_view;
            ImageView periodDivideView = rootView.findViewById(id);
            if (periodDivideView == null) {
                break missingId;
            }

            id = R.id.period_introduction_iv;
            ImageView periodIntroductionIv = rootView.findViewById(id);
            if (periodIntroductionIv == null) {
                break missingId;
            }

            id = R.id.period_ll;
            LinearLayout periodLl = rootView.findViewById(id);
            if (periodLl == null) {
                break missingId;
            }

            id = R.id.period_tv;
            TextView periodTv = rootView.findViewById(id);
            if (periodTv == null) {
                break missingId;
            }

            id = R.id.protein_change_iv;
            ImageDraweeView proteinChangeIv = rootView.findViewById(id);
            if (proteinChangeIv == null) {
                break missingId;
            }

            id = R.id.protein_left_view;
            WeekReportComponentNumberView proteinLeftView = rootView.findViewById(id);
            if (proteinLeftView == null) {
                break missingId;
            }

            id = R.id.protein_right_view;
            WeekReportComponentNumberView proteinRightView = rootView.findViewById(id);
            if (proteinRightView == null) {
                break missingId;
            }

            id = R.id.suggest_bg_ll;
            RelativeLayout suggestBgLl = rootView.findViewById(id);
            if (suggestBgLl == null) {
                break missingId;
            }

            id = R.id.suggest_desc_iv;
            ImageView suggestDescIv = rootView.findViewById(id);
            if (suggestDescIv == null) {
                break missingId;
            }

            id = R.id.suggest_desc_tv;
            TextView suggestDescTv = rootView.findViewById(id);
            if (suggestDescTv == null) {
                break missingId;
            }

            // The ID name title is looked up like any other; the field type CustomTitleView fixes
            // which class the layout must use for it.
            id = R.id.title;
            CustomTitleView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.user_img;
            AvatarView userImg = rootView.findViewById(id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.water_change_iv;
            ImageDraweeView waterChangeIv = rootView.findViewById(id);
            if (waterChangeIv == null) {
                break missingId;
            }

            id = R.id.water_left_view;
            WeekReportComponentNumberView waterLeftView = rootView.findViewById(id);
            if (waterLeftView == null) {
                break missingId;
            }

            id = R.id.water_right_view;
            WeekReportComponentNumberView waterRightView = rootView.findViewById(id);
            if (waterRightView == null) {
                break missingId;
            }

            // The RecyclerView is only located here. Its adapter and layout manager are left for
            // the caller to set on the field.
            id = R.id.week_report_ads_rv;
            RecyclerView weekReportAdsRv = rootView.findViewById(id);
            if (weekReportAdsRv == null) {
                break missingId;
            }

            id = R.id.week_report_ll;
            LinearLayout weekReportLl = rootView.findViewById(id);
            if (weekReportLl == null) {
                break missingId;
            }

            id = R.id.weight_change_arrow;
            WrapContentDraweeView weightChangeArrow = rootView.findViewById(id);
            if (weightChangeArrow == null) {
                break missingId;
            }

            id = R.id.weight_change_desc_tv;
            TextView weightChangeDescTv = rootView.findViewById(id);
            if (weightChangeDescTv == null) {
                break missingId;
            }

            id = R.id.weight_change_tv;
            TextView weightChangeTv = rootView.findViewById(id);
            if (weightChangeTv == null) {
                break missingId;
            }

            id = R.id.weight_report_chart;
            WeekReportWeightChartView weightReportChart = rootView.findViewById(id);
            if (weightReportChart == null) {
                break missingId;
            }

            // Reached only when all forty-four lookups succeeded. The cast requires the layout
            // root to be a RelativeLayout; any other root type throws ClassCastException. The
            // argument order must match the constructor's parameter list exactly.
            return new ActivityWeekReportBinding((RelativeLayout) rootView, bmiChangeDescTv,
                    bmiReportChart, bmrChangeIv, bmrLeftView, bmrRightView, componentChangeDescTv,
                    componentLeftDayTv, componentRightDayTv, dateTv, detailBgIv, fatChangeArrow,
                    fatChangeIv, fatChangeTv, fatLeftView, fatRateReportChart, fatReportChart,
                    fatRightView, indicatorView, muscleChangeArrow, muscleChangeTv,
                    muscleReportChart, nameTv, periodDescTv, periodDivideView, periodIntroductionIv,
                    periodLl, periodTv, proteinChangeIv, proteinLeftView, proteinRightView,
                    suggestBgLl, suggestDescIv, suggestDescTv, title, userImg, waterChangeIv,
                    waterLeftView, waterRightView, weekReportAdsRv, weekReportLl, weightChangeArrow,
                    weightChangeDescTv, weightChangeTv, weightReportChart);
        }
        // Runs only after a break, with id still set to the failed lookup. getResourceName returns
        // the full package:type/entry form, and it throws Resources.NotFoundException if id is not
        // a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with NullPointerException and the resource name, so the caller
        // learns which ID is absent rather than getting a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_*
     * attributes take effect only once the caller adds it to a container.
     */
    @NonNull
    public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies LayoutParams for the root. attachToParent decides whether
     * the root is also added to parent before binding.
     */
    @NonNull
    public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // parent; bind needs that root. Attaching, if requested, happens separately below.
        View root = inflater.inflate(R.layout.activity_week_report, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so if bind throws, the root has already been
        // added to parent.
        return bind(root);
    }
}

/*
 * Connects each view field of ShareWeekReportView to a layout id, and later clears those fields
 * again. The constructor keeps the target and assigns every field through Utils.f, passing the
 * view id, a string naming the field and the class the field is declared as. unbind later sets the
 * same fields back to null. unbind must come after construction and only once, since it nulls the
 * kept target first and throws on a repeat call.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.haoqing.ui.view.ShareWeekReportView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportBmiChartView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportComponentNumberView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportIndicatorView;
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportWeightChartView;

/**
 * Holds the one target whose fields it filled, so unbind knows which instance to clear;
 * implementing Unbinder lets the owner call unbind without knowing this class.
 */
public class ShareWeekReportView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here marks the bindings as already
     * cleared.
     */
    private ShareWeekReportView target;

    /**
     * Passes the target view as the source too, so the two-argument constructor receives the same
     * object for both roles.
     */
    @UiThread
    public ShareWeekReportView_ViewBinding(ShareWeekReportView target) {
        this(target, target);
    }

    /**
     * The target is stored before any field is assigned; each assignment below pairs one target
     * field with one R.id, the class that field is declared as, and a string naming the field.
     */
    @UiThread
    public ShareWeekReportView_ViewBinding(ShareWeekReportView target, View source) {
        this.target = target;

        target.mCustomTitleView = Utils.f(source, R.id.title, "field 'mCustomTitleView'", CustomTitleView.class);
        target.mShareIv = Utils.f(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
        target.imgFinish = Utils.f(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
        // mLlSave is paired with R.id.imgSave and the class LinearLayout, so this field name does
        // not follow its id; renaming either side means updating this line and its clearing line
        // in unbind.
        target.mLlSave = Utils.f(source, R.id.imgSave, "field 'mLlSave'", LinearLayout.class);
        target.detailBgIv = Utils.f(source, R.id.detail_bg_iv, "field 'detailBgIv'", ImageDraweeView.class);
        target.userImg = Utils.f(source, R.id.user_img, "field 'userImg'", AvatarView.class);
        target.nameTv = Utils.f(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.dateTv = Utils.f(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.periodTv = Utils.f(source, R.id.period_tv, "field 'periodTv'", TextView.class);
        target.periodDivideView = Utils.f(source, R.id.period_divide_view, "field 'periodDivideView'", ImageView.class);
        target.periodDescTv = Utils.f(source, R.id.period_desc_tv, "field 'periodDescTv'", TextView.class);
        target.weekReportLl = Utils.f(source, R.id.week_report_ll, "field 'weekReportLl'", LinearLayout.class);
        // The weight, muscle and fat charts share the WeekReportWeightChartView type and differ
        // only in their ids.
        target.weightReportChart = Utils.f(source, R.id.weight_report_chart, "field 'weightReportChart'", WeekReportWeightChartView.class);
        target.muscleReportChart = Utils.f(source, R.id.muscle_report_chart, "field 'muscleReportChart'", WeekReportWeightChartView.class);
        target.fatReportChart = Utils.f(source, R.id.fat_report_chart, "field 'fatReportChart'", WeekReportWeightChartView.class);
        target.weightChangeArrow = Utils.f(source, R.id.weight_change_arrow, "field 'weightChangeArrow'", WrapContentDraweeView.class);
        target.weightChangeTv = Utils.f(source, R.id.weight_change_tv, "field 'weightChangeTv'", TextView.class);
        target.muscleChangeArrow = Utils.f(source, R.id.muscle_change_arrow, "field 'muscleChangeArrow'", WrapContentDraweeView.class);
        target.muscleChangeTv = Utils.f(source, R.id.muscle_change_tv, "field 'muscleChangeTv'", TextView.class);
        target.fatChangeArrow = Utils.f(source, R.id.fat_change_arrow, "field 'fatChangeArrow'", WrapContentDraweeView.class);
        target.fatChangeTv = Utils.f(source, R.id.fat_change_tv, "field 'fatChangeTv'", TextView.class);
        target.weightChangeDescTv = Utils.f(source, R.id.weight_change_desc_tv, "field 'weightChangeDescTv'", TextView.class);
        target.periodIntroductionIv = Utils.f(source, R.id.period_introduction_iv, "field 'periodIntroductionIv'", ImageView.class);
        // The BMI and fat-rate charts likewise share WeekReportBmiChartView.
        target.bmiReportChart = Utils.f(source, R.id.bmi_report_chart, "field 'bmiReportChart'", WeekReportBmiChartView.class);
        target.fatRateReportChart = Utils.f(source, R.id.fat_rate_report_chart, "field 'fatRateReportChart'", WeekReportBmiChartView.class);
        target.bmiChangeDescTv = Utils.f(source, R.id.bmi_change_desc_tv, "field 'bmiChangeDescTv'", TextView.class);
        target.componentChangeDescTv = Utils.f(source, R.id.component_change_desc_tv, "field 'componentChangeDescTv'", TextView.class);
        target.componentLeftDayTv = Utils.f(source, R.id.component_left_day_tv, "field 'componentLeftDayTv'", TextView.class);
        target.componentRightDayTv = Utils.f(source, R.id.component_right_day_tv, "field 'componentRightDayTv'", TextView.class);
        // Water, protein, fat and bmr each follow the same three-field pattern of left view, right
        // view and change image, in that order.
        target.waterLeftView = Utils.f(source, R.id.water_left_view, "field 'waterLeftView'", WeekReportComponentNumberView.class);
        target.waterRightView = Utils.f(source, R.id.water_right_view, "field 'waterRightView'", WeekReportComponentNumberView.class);
        target.waterChangeIv = Utils.f(source, R.id.water_change_iv, "field 'waterChangeIv'", ImageDraweeView.class);
        target.proteinLeftView = Utils.f(source, R.id.protein_left_view, "field 'proteinLeftView'", WeekReportComponentNumberView.class);
        target.proteinRightView = Utils.f(source, R.id.protein_right_view, "field 'proteinRightView'", WeekReportComponentNumberView.class);
        target.proteinChangeIv = Utils.f(source, R.id.protein_change_iv, "field 'proteinChangeIv'", ImageDraweeView.class);
        target.fatLeftView = Utils.f(source, R.id.fat_left_view, "field 'fatLeftView'", WeekReportComponentNumberView.class);
        target.fatRightView = Utils.f(source, R.id.fat_right_view, "field 'fatRightView'", WeekReportComponentNumberView.class);
        target.fatChangeIv = Utils.f(source, R.id.fat_change_iv, "field 'fatChangeIv'", ImageDraweeView.class);
        target.bmrLeftView = Utils.f(source, R.id.bmr_left_view, "field 'bmrLeftView'", WeekReportComponentNumberView.class);
        target.bmrRightView = Utils.f(source, R.id.bmr_right_view, "field 'bmrRightView'", WeekReportComponentNumberView.class);
        target.bmrChangeIv = Utils.f(source, R.id.bmr_change_iv, "field 'bmrChangeIv'", ImageDraweeView.class);
        target.suggestDescTv = Utils.f(source, R.id.suggest_desc_tv, "field 'suggestDescTv'", TextView.class);
        target.suggestDescIv = Utils.f(source, R.id.suggest_desc_iv, "field 'suggestDescIv'", ImageView.class);
        target.suggestBgLl = Utils.f(source, R.id.suggest_bg_ll, "field 'suggestBgLl'", RelativeLayout.class);
        target.weekReportIndicatorView = Utils.f(source, R.id.indicator_view, "field 'weekReportIndicatorView'", WeekReportIndicatorView.class);
        // mRecyclerView is the last field bound; unbind clears the fields in this same order,
        // ending with it.
        target.mRecyclerView = Utils.f(source, R.id.week_report_ads_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareWeekReportView target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is nulled before the fields, so the check above refuses every later call;
        // the local copy is still used to clear the fields.
        this.target = null;

        // Each field assigned in the constructor is set back to null here so the target no longer
        // holds those views; a field added to the constructor needs a matching line here.
        target.mCustomTitleView = null;
        target.mShareIv = null;
        target.imgFinish = null;
        target.mLlSave = null;
        target.detailBgIv = null;
        target.userImg = null;
        target.nameTv = null;
        target.dateTv = null;
        target.periodTv = null;
        target.periodDivideView = null;
        target.periodDescTv = null;
        target.weekReportLl = null;
        target.weightReportChart = null;
        target.muscleReportChart = null;
        target.fatReportChart = null;
        target.weightChangeArrow = null;
        target.weightChangeTv = null;
        target.muscleChangeArrow = null;
        target.muscleChangeTv = null;
        target.fatChangeArrow = null;
        target.fatChangeTv = null;
        target.weightChangeDescTv = null;
        target.periodIntroductionIv = null;
        target.bmiReportChart = null;
        target.fatRateReportChart = null;
        target.bmiChangeDescTv = null;
        target.componentChangeDescTv = null;
        target.componentLeftDayTv = null;
        target.componentRightDayTv = null;
        target.waterLeftView = null;
        target.waterRightView = null;
        target.waterChangeIv = null;
        target.proteinLeftView = null;
        target.proteinRightView = null;
        target.proteinChangeIv = null;
        target.fatLeftView = null;
        target.fatRightView = null;
        target.fatChangeIv = null;
        target.bmrLeftView = null;
        target.bmrRightView = null;
        target.bmrChangeIv = null;
        target.suggestDescTv = null;
        target.suggestDescIv = null;
        target.suggestBgLl = null;
        target.weekReportIndicatorView = null;
        target.mRecyclerView = null;
    }
}

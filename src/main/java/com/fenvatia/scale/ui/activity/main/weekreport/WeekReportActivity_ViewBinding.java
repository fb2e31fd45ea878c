/*
 * Wires the week report screen's views into WeekReportActivity. The constructor looks up each view
 * by its layout id under a root view, checks its type and stores it into the matching activity
 * field. unbind reverses that by nulling every field. Only the period introduction icon also gets
 * a click handler, which forwards to the activity's onClickPeriodIntroduction. The binding must be
 * created after the activity's layout is in place, and unbind may run once; a second call throws.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.WrapContentDraweeView;

public class WeekReportActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it to mark the binding as spent, so a second unbind can be
     * detected.
     */
    private WeekReportActivity target;
    /**
     * Kept only so unbind can remove the click listener; by then the activity's own field for this
     * view is already nulled, so this is the remaining handle to it.
     */
    private View periodIntroductionView;

    @UiThread
    public WeekReportActivity_ViewBinding(WeekReportActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // layout is reachable; setContentView must have run first or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeekReportActivity_ViewBinding(final WeekReportActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted field name goes into that error message to point at the failing
        // field.
        target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mCustomTitleView'", CustomTitleView.class);
        target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
        target.imgFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
        // Cast to LinearLayout despite the imgSave id; the layout element with that id must remain
        // a LinearLayout or a subclass for the lookup to pass.
        target.mLlSave = Utils.findRequiredViewAsType(source, R.id.imgSave, "field 'mLlSave'", LinearLayout.class);
        target.detailBgIv = Utils.findRequiredViewAsType(source, R.id.detail_bg_iv, "field 'detailBgIv'", ImageDraweeView.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", AvatarView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
        target.periodDivideView = Utils.findRequiredViewAsType(source, R.id.period_divide_view, "field 'periodDivideView'", ImageView.class);
        target.periodDescTv = Utils.findRequiredViewAsType(source, R.id.period_desc_tv, "field 'periodDescTv'", TextView.class);
        target.weekReportLl = Utils.findRequiredViewAsType(source, R.id.week_report_ll, "field 'weekReportLl'", LinearLayout.class);
        // Weight, muscle and fat trends share the WeekReportWeightChartView class; each has its
        // own arrow image and text view bound just below.
        target.weightReportChart = Utils.findRequiredViewAsType(source, R.id.weight_report_chart, "field 'weightReportChart'", WeekReportWeightChartView.class);
        target.muscleReportChart = Utils.findRequiredViewAsType(source, R.id.muscle_report_chart, "field 'muscleReportChart'", WeekReportWeightChartView.class);
        target.fatReportChart = Utils.findRequiredViewAsType(source, R.id.fat_report_chart, "field 'fatReportChart'", WeekReportWeightChartView.class);
        target.weightChangeArrow = Utils.findRequiredViewAsType(source, R.id.weight_change_arrow, "field 'weightChangeArrow'", WrapContentDraweeView.class);
        target.weightChangeTv = Utils.findRequiredViewAsType(source, R.id.weight_change_tv, "field 'weightChangeTv'", TextView.class);
        target.muscleChangeArrow = Utils.findRequiredViewAsType(source, R.id.muscle_change_arrow, "field 'muscleChangeArrow'", WrapContentDraweeView.class);
        target.muscleChangeTv = Utils.findRequiredViewAsType(source, R.id.muscle_change_tv, "field 'muscleChangeTv'", TextView.class);
        target.fatChangeArrow = Utils.findRequiredViewAsType(source, R.id.fat_change_arrow, "field 'fatChangeArrow'", WrapContentDraweeView.class);
        target.fatChangeTv = Utils.findRequiredViewAsType(source, R.id.fat_change_tv, "field 'fatChangeTv'", TextView.class);
        target.weightChangeDescTv = Utils.findRequiredViewAsType(source, R.id.weight_change_desc_tv, "field 'weightChangeDescTv'", TextView.class);
        // Holds the raw view so it can be both cast into a field and given a listener.
        View view;
        // Looked up untyped first because the same view serves a field and a click method; the
        // description string names both, so a missing id reports each.
        view = Utils.findRequiredView(source, R.id.period_introduction_iv, "field 'periodIntroductionIv' and method 'onClickPeriodIntroduction'");
        target.periodIntroductionIv = Utils.castView(view, R.id.period_introduction_iv, "field 'periodIntroductionIv'", ImageView.class);
        // Stored before the listener is attached so that unbind can later clear it.
        periodIntroductionView = view;
        // The debouncing listener drops further taps until a posted reset runs on the main thread,
        // so a quick double tap runs onClickPeriodIntroduction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final target; unbind removes this listener, so after
                // that the view no longer reaches the activity through it.
                target.onClickPeriodIntroduction();
            }
        });
        // BMI and body-fat-rate charts both use WeekReportBmiChartView, which draws a normal-range
        // band; percent formatting is chosen on the view, not here.
        target.bmiReportChart = Utils.findRequiredViewAsType(source, R.id.bmi_report_chart, "field 'bmiReportChart'", WeekReportBmiChartView.class);
        target.fatRateReportChart = Utils.findRequiredViewAsType(source, R.id.fat_rate_report_chart, "field 'fatRateReportChart'", WeekReportBmiChartView.class);
        target.bmiChangeDescTv = Utils.findRequiredViewAsType(source, R.id.bmi_change_desc_tv, "field 'bmiChangeDescTv'", TextView.class);
        target.componentChangeDescTv = Utils.findRequiredViewAsType(source, R.id.component_change_desc_tv, "field 'componentChangeDescTv'", TextView.class);
        target.componentLeftDayTv = Utils.findRequiredViewAsType(source, R.id.component_left_day_tv, "field 'componentLeftDayTv'", TextView.class);
        target.componentRightDayTv = Utils.findRequiredViewAsType(source, R.id.component_right_day_tv, "field 'componentRightDayTv'", TextView.class);
        // Four component rows follow in the order water, protein, fat, BMR; each binds a left
        // number view, a right number view and a change image.
        target.waterLeftView = Utils.findRequiredViewAsType(source, R.id.water_left_view, "field 'waterLeftView'", WeekReportComponentNumberView.class);
        target.waterRightView = Utils.findRequiredViewAsType(source, R.id.water_right_view, "field 'waterRightView'", WeekReportComponentNumberView.class);
        target.waterChangeIv = Utils.findRequiredViewAsType(source, R.id.water_change_iv, "field 'waterChangeIv'", ImageDraweeView.class);
        target.proteinLeftView = Utils.findRequiredViewAsType(source, R.id.protein_left_view, "field 'proteinLeftView'", WeekReportComponentNumberView.class);
        target.proteinRightView = Utils.findRequiredViewAsType(source, R.id.protein_right_view, "field 'proteinRightView'", WeekReportComponentNumberView.class);
        target.proteinChangeIv = Utils.findRequiredViewAsType(source, R.id.protein_change_iv, "field 'proteinChangeIv'", ImageDraweeView.class);
        target.fatLeftView = Utils.findRequiredViewAsType(source, R.id.fat_left_view, "field 'fatLeftView'", WeekReportComponentNumberView.class);
        target.fatRightView = Utils.findRequiredViewAsType(source, R.id.fat_right_view, "field 'fatRightView'", WeekReportComponentNumberView.class);
        target.fatChangeIv = Utils.findRequiredViewAsType(source, R.id.fat_change_iv, "field 'fatChangeIv'", ImageDraweeView.class);
        target.bmrLeftView = Utils.findRequiredViewAsType(source, R.id.bmr_left_view, "field 'bmrLeftView'", WeekReportComponentNumberView.class);
        target.bmrRightView = Utils.findRequiredViewAsType(source, R.id.bmr_right_view, "field 'bmrRightView'", WeekReportComponentNumberView.class);
        target.bmrChangeIv = Utils.findRequiredViewAsType(source, R.id.bmr_change_iv, "field 'bmrChangeIv'", ImageDraweeView.class);
        target.suggestDescTv = Utils.findRequiredViewAsType(source, R.id.suggest_desc_tv, "field 'suggestDescTv'", TextView.class);
        target.suggestDescIv = Utils.findRequiredViewAsType(source, R.id.suggest_desc_iv, "field 'suggestDescIv'", ImageView.class);
        target.suggestBgLl = Utils.findRequiredViewAsType(source, R.id.suggest_bg_ll, "field 'suggestBgLl'", RelativeLayout.class);
        target.weekReportIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'weekReportIndicatorView'", WeekReportIndicatorView.class);
        // Last lookup; a missing id anywhere above stops binding at that point, with the fields
        // bound so far already set.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_report_ads_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        WeekReportActivity target = this.target;
        // A null target means unbind already ran; calling it twice is treated as a programming
        // error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, so views from a destroyed window are no
        // longer held by the activity.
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

        // Removing the listener breaks the view's reference to the anonymous listener and, through
        // it, to the activity.
        periodIntroductionView.setOnClickListener(null);
        periodIntroductionView = null;
    }
}

/*
 * Builds the preview step of a weight-target setup flow. It takes a target bean and two mode flags
 * through initParams, then shows the end weight and date, the remaining weight change and weeks,
 * the weekly change, the evaluation type, a tip and a chart, and finally hands the plan back
 * through a step listener. initParams must run before the view is created, because onCreateView
 * calls initData, which reads targetBean and the flags at once. initData chooses either the bean
 * itself or a trimmed copy made by buildPreviewBean as previewBean, and drawChart and updateTips
 * then read that same object.
 */
package com.fenvatia.scale.ui.activity.newtrage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickUtil;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.database.WeightChartDao;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;
import com.fenvatia.scale.lib.util.NumberFormatUtil;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.statistics.report.event.StatisticsTracker;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.main.body.BodyDetailDialog;
import com.fenvatia.scale.ui.activity.newtrage.charview.NewTargetPreviewCharView;
import com.fenvatia.scale.ui.activity.newtrage.help.EnumTargetEvaluateType;
import com.fenvatia.scale.ui.activity.newtrage.help.EvaluateTypeParser;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;
import com.fenvatia.scale.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewTargetPreviewFragment extends BaseFragment {

    /**
     * True when the given bean has a non-zero plan id; combined with isChangeMode it switches the
     * wording, the remaining-weight base and the remaining-week count.
     */
    private boolean hasExistingPlan;
    private boolean isChangeMode;
    private WeightChart latestChart;
    private String weightUnit;

    private NewTragetSetActivity.TargetStepListener callback;

    // 评估器类型

    private EnumTargetEvaluateType evaluateType;
    /**
     * When true the screen shows and submits the copy built by buildPreviewBean rather than
     * targetBean itself.
     */
    private boolean usePreviewBean;
    private NewTargetBean previewBean;

    @BindView(R.id.tv_target_weight)
    TextView mTargetWeightTv;
    @BindView(R.id.tv_target_time)
    TextView mTargetTimeTv;
    @BindView(R.id.tv_type)
    TextView mTargetTypeTv;
    @BindView(R.id.tv_total_week)
    TextView mTotalWeekTv;
    @BindView(R.id.tv_week_weight)
    TextView mWeekTargteWeightTv;
    @BindView(R.id.tv_week_weight_unit)
    TextView mWeekTargteWeightUnitTv;
    @BindView(R.id.tv_target_num)
    TextView mTargetNumberTv;
    @BindView(R.id.tv_sure)
    TextView mSureTv;
    @BindView(R.id.chart_view)
    NewTargetPreviewCharView charView;
    @BindView(R.id.ll_original_weight)
    LinearLayout mOriginalWeightLayout;
    @BindView(R.id.tv_original_weight)
    TextView mOriginalWeightTv;
    @BindView(R.id.tv_preview)
    TextView mPreviewTv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.tv_week_weight_status)
    TextView mWeekWeightStatusTv;
    private NewTargetBean targetBean;

    /**
     * Copies the current weight in as the start weight and the current BMI in as the BMI, and
     * keeps only the last adjust record, so the chart gets one start point plus the end point. The
     * plan id and plan start date are not copied. targetBean must hold at least one adjust record,
     * because get(size - 1) throws on an empty list.
     */
    private NewTargetBean buildPreviewBean() {
        NewTargetBean newTargetBean = new NewTargetBean();
        newTargetBean.setEvaluateType(targetBean.getEvaluateType());
        newTargetBean.setStartWeight(targetBean.getCurrWeight());
        newTargetBean.setBmi(targetBean.getCurrBmi());
        List<NewTargetBean.AjustRecordBean> ajustRecordBeans = new ArrayList<>();
        NewTargetBean.AjustRecordBean ajustRecordBean = targetBean.getAjustRecord().get(targetBean.getAjustRecord().size() - 1);
        ajustRecordBeans.add(ajustRecordBean);
        newTargetBean.setAjustRecord(ajustRecordBeans);
        newTargetBean.setTotalWeek(targetBean.getTotalWeek());
        newTargetBean.setWeeklySubWeight(targetBean.getWeeklySubWeight());
        newTargetBean.setTargetType(targetBean.getTargetType());
        newTargetBean.setPlanEndDate(targetBean.getPlanEndDate());
        newTargetBean.setPlanEndWeight(targetBean.getPlanEndWeight());
        return newTargetBean;
    }

    private void drawChart() {

        // Points are one per adjust record (its start date and weight), or a single plan-start
        // point when the list is null, plus a final plan-end point. Dates are stored in seconds
        // and multiplied by 1000 for Date; for example, two records give three points.
        List<ReportBarBean> list = new ArrayList<>();
        if (previewBean.getAjustRecord() == null) {
            ReportBarBean bean = new ReportBarBean();
            bean.setDate(new Date(previewBean.getPlanStartDate() * 1000L));
            bean.setValuesF(previewBean.getStartWeight());
            list.add(bean);
        } else {
            for (NewTargetBean.AjustRecordBean ajustRecordBean : previewBean.getAjustRecord()) {

                ReportBarBean bean = new ReportBarBean();
                bean.setDate(new Date(ajustRecordBean.getStartDate() * 1000L));
                bean.setValuesF(ajustRecordBean.getStartWeight());


                list.add(bean);
            }
        }
        ReportBarBean bean = new ReportBarBean();
        bean.setDate(new Date(previewBean.getPlanEndDate() * 1000L));
        bean.setValuesF(previewBean.getPlanEndWeight());


        list.add(bean);

        charView.setData(list, previewBean.getTotalWeek());
    }

    /**
     * Picks one of four tip strings: targetType 1 or any other value, crossed with whether the
     * evaluation type is the tonic type.
     */
    private void updateTips() {
        int targetType = previewBean.getTargetType();
        int evaluateType1 = previewBean.getEvaluateType();
        String tips = "";
        if (targetType == 1) {
            tips = evaluateType1 == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType() ? getString(R.string.new_target_set_tips_2) : getString(R.string.new_target_set_tips_1);
        } else {
            tips = evaluateType1 == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType() ? getString(R.string.new_target_set_tips_4) : getString(R.string.new_target_set_tips_3);
        }
        mTipsTv.setText(tips);
    }

    /**
     * Converts any stored weight into the current user's chosen unit through
     * NumberFormatUtil.convertWeight; every weight shown on this screen goes through it, not only
     * weekly amounts.
     */
    private float getWeeklySubWeight(float weight) {

        return NumberFormatUtil.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), weight, 1);
    }

    private void initData() {
        //单位
        weightUnit = UserManager.getInstance().getUnitName();
        // The font is loaded from assets each time the view is created and applied to the three
        // large number views.
        Typeface timeFont = Typeface.createFromAsset(getResources().getAssets(), "fonts/DINCond-Medium.otf");
        mTotalWeekTv.setTypeface(timeFont);
        mWeekTargteWeightTv.setTypeface(timeFont);
        mTargetNumberTv.setTypeface(timeFont);

        if (usePreviewBean) {
            previewBean = buildPreviewBean();
        } else {
            previewBean = targetBean;
        }

        // Only a null targetBean with usePreviewBean false leads here; the views then keep their
        // layout text and evaluateType stays unset.
        if (previewBean == null) {
            return;
        }
        // 减重类型
        int targetType = previewBean.getTargetType();

        StringBuilder strWeight = new StringBuilder();
        StringBuilder strdate = new StringBuilder();

        // 预览达到的体重
        strWeight.append("" + NumberFormatUtil.format(getWeeklySubWeight(previewBean.getPlanEndWeight())));
        strWeight.append(weightUnit);
        strWeight.append("，");

        // date
        Date endDate = new Date(previewBean.getPlanEndDate() * 1000L);
        strdate.append(DateUtil.formatDate(endDate, EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        strdate.append("，");

        int totalWeek;
        float subWeight;
        // Takes the user's latest recorded weight from the database and falls back to the plan's
        // start weight when there is no record.
        latestChart = new WeightChartDao(getContext()).queryLastChart(UserManager.getInstance().getUserId());
        float currWeight;
        if (latestChart == null) {
            currWeight = previewBean.getStartWeight();
        } else {
            currWeight = latestChart.getWeight();
        }
        totalWeek = previewBean.getTotalWeek();
        // In change mode the remaining change runs from the current weight, and the weeks left are
        // the total minus the weeks already passed. Example: if daysBetween gives 13, then (13 +
        // 1) / 7 = 2, so a 12-week plan shows 10.
        if (hasExistingPlan && isChangeMode) {
            mPreviewTv.setText(getResources().getString(R.string.new_target_preview_change));
            mSureTv.setText(getResources().getString(R.string.new_target_change_plan));
            strWeight.append("还");
            strdate.append("还");

            subWeight = Math.abs(currWeight - previewBean.getPlanEndWeight());

            int passWeek = NumberFormatUtil.toInt((DateUtil.daysBetween(new Date(targetBean.getPlanStartDate() * 1000L), new Date()) + 1) / 7f);
            totalWeek = previewBean.getTotalWeek() - passWeek;
            mOriginalWeightLayout.setVisibility(View.VISIBLE);
            // Shows the current weight next to the plan's original start weight, both converted to
            // the user's unit.
            mOriginalWeightTv.setText(String.format(getResources().getString(R.string.new_target_change_set_text), getWeeklySubWeight(currWeight) + weightUnit,
                    getWeeklySubWeight(previewBean.getStartWeight()) + weightUnit));
        } else {
            mPreviewTv.setText(getResources().getString(R.string.new_target_preview));
            mSureTv.setText(getResources().getString(R.string.sure));
            // 剩余减重
            subWeight = Math.abs(previewBean.getStartWeight() - previewBean.getPlanEndWeight());
        }

        // When an existing plan is shown as-is rather than as a copy, the remaining change is
        // again measured from the current weight, even outside change mode.
        if (hasExistingPlan && !usePreviewBean) {
            subWeight = Math.abs(currWeight - previewBean.getPlanEndWeight());
        }

        // targetType 1 selects the "down" wording and any other value selects "up", both for the
        // summary lines and for the weekly status label.
        if (targetType == 1) {
            strWeight.append(getString(R.string.targetchangeTwo));
            strdate.append(getString(R.string.targetchangeTwo));
            mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_down)));
        } else {
            strWeight.append(getString(R.string.targetchangeOne));
            strdate.append(getString(R.string.targetchangeOne));
            mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_up)));
        }
        strWeight.append(getWeeklySubWeight(subWeight) + weightUnit);

        // The summary line uses the remaining weeks, while the number views below show the plan's
        // full totalWeek.
        strdate.append(totalWeek + getResources().getString(R.string.week));

        mTargetWeightTv.setText(strWeight.toString());
        mWeekTargteWeightUnitTv.setText(weightUnit);
        mTargetTimeTv.setText(strdate.toString());

        mTotalWeekTv.setText("" + previewBean.getTotalWeek());
        mTargetNumberTv.setText("" + previewBean.getTotalWeek());
        mWeekTargteWeightTv.setText("" + getWeeklySubWeight(previewBean.getWeeklySubWeight()));
        // 减重类型
        evaluateType = EvaluateTypeParser.parse(previewBean.getEvaluateType());

        mTargetTypeTv.setText(getString(evaluateType.getTitle()));

        drawChart();

        updateTips();
    }

    /**
     * Call this before the view is created; it calls bean.getPlanId(), so a null bean throws here.
     */
    public void initParams(boolean isChangeMode, boolean usePreviewBean, NewTragetSetActivity.TargetStepListener callback, NewTargetBean bean) {
        this.callback = callback;
        targetBean = bean;
        hasExistingPlan = bean.getPlanId() != 0;
        this.isChangeMode = isChangeMode;
        this.usePreviewBean = usePreviewBean;
    }


    @OnClick({R.id.iv_type_detail, R.id.tv_sure, R.id.iv_target_deatil})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_type_detail:
                showDetailDialog(getString(evaluateType.getTitle()), getString(evaluateType.getDesc()));

                break;
            case R.id.tv_sure:
                // Confirm clicks pass only when ClickUtil.canClick allows this id, which stops one
                // tap from submitting twice.
                if (!ClickUtil.canClick(v.getId())) {
                    return;
                }
                StatisticsTracker.onEvent("c_weightprefer_newplan_click");

                if (callback != null) {

                    // Change mode sends the original targetBean on to the next step instead of
                    // submitting it; otherwise previewBean (the trimmed copy when usePreviewBean
                    // is set) is submitted.
                    if (hasExistingPlan && isChangeMode) {
                        callback.goToNextStep(targetBean);
                    } else {
                        callback.submitTarget(previewBean);

                    }
                }
                break;
            case R.id.iv_target_deatil:
                showDetailDialog(getString(R.string.new_target_target_number), getString(R.string.new_target_target_number_desc));


                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_new_target_preview, container, false);
        bindButterknife(mainView);
        initData();
        return mainView;
    }

    private void showDetailDialog(String title, String desc) {
        BodyDetailDialog dialog = new BodyDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", desc);
        dialog.setArguments(bundle);

        // The title and text travel as dialog arguments under "title" and "message"; nothing is
        // shown once the host activity is finishing.
        if (!getActivity().isFinishing()) {
            dialog.show(getChildFragmentManager(), "BodyDetailDialog");

        }
    }
}

/*
 * Shows a weight-target plan before it is confirmed: target weight and date, total weeks, weekly
 * change, evaluation type, a chart of the plan and a declaration text. The host calls
 * setPreviewData first; onCreateView then inflates the layout and runs initData. initData picks
 * the bean to display and fills the texts, then calls initChart and initTips. Pressing confirm
 * stores the declaration as the slogan on both beans and in user settings. It then either passes
 * targetBean to the listener's change-plan callback, or opens a share dialog whose dismissal
 * passes previewBean to the create-plan callback.
 */
package com.fenvatia.haoqing.ui.activity.newtarge;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickFilter;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.UserInfoManager;
import com.fenvatia.haoqing.WeightChartLoader;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.sensors.SensorsEventTracker;
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.haoqing.ui.activity.main.body.BodyDetailDialog;
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPreviewCharView;
import com.fenvatia.haoqing.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetHelper;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.activity.newtarge.share.TargetPlanShareDialog;
import com.fenvatia.haoqing.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.KeyboardUtils;
import com.fenvatia.utils.common.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class NewTargetPreviewFragment extends BaseFragment {
    /**
     * Receives the confirm result; when null, confirm still saves and tracks the declaration but
     * goes no further.
     */
    private NewTargetSetActivity.TargetPreviewListener previewListener;
    /**
     * Bean passed by setPreviewData; initData reads it whenever previewBean is non-null, so it
     * must be set before the view is created.
     */
    private NewTargetBean targetBean;
    /**
     * The bean actually displayed, charted and handed to onCreatePlan: a trimmed copy when opening
     * a new target, otherwise the same object as targetBean.
     */
    private NewTargetBean previewBean;
    private String unitName;
    // true when the user already has a plan (plan id is set)
    private boolean hasPlan;
    private boolean isPreview;
    private EnumTargetEvaluateType targetEvaluateType;
    private boolean isOpenNewTarget;
    /**
     * Latest weight record for the user; when null, the plan's start weight serves as the current
     * weight.
     */
    private WeightChart lastWeightChart;
    @BindView(R.id.ll_original_weight)
    LinearLayout mOriginalWeightLayout;
    @BindView(R.id.tv_week_weight)
    TextView mWeekTargteWeightTv;
    @BindView(R.id.tv_week_weight_status)
    TextView mWeekWeightStatusTv;
    @BindView(R.id.tv_original_weight)
    TextView mOriginalWeightTv;
    @BindView(R.id.tv_target_weight)
    TextView mTargetWeightTv;
    @BindView(R.id.tv_target_time)
    TextView mTargetTimeTv;
    @BindView(R.id.tv_total_week)
    TextView mTotalWeekTv;
    @BindView(R.id.tv_type)
    TextView mTargetTypeTv;
    @BindView(R.id.chartView)
    NewTargetPreviewCharView charView;
    @BindView(R.id.tv_preview)
    TextView mPreviewTv;
    @BindView(R.id.tv_sure)
    TextView mSureTv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;
    @BindView(R.id.et_new_target_declaration)
    TextView declarationEt;
    @BindView(R.id.new_target_declaration_layout)
    ConstraintLayout declarationLayout;
    @BindView(R.id.iv_new_target_declaration_edit)
    ImageView declarationIv;


    /**
     * Runs on any dismissal of the share dialog, so plan creation always follows the dialog
     * closing; it passes previewBean, not targetBean.
     */
    private void onShareDialogDismiss(DialogInterface dialogInterface) {
        this.previewListener.onCreatePlan(this.previewBean);
    }

    /**
     * Builds a fresh plan from targetBean, using the current weight and BMI as the new start
     * values. Of the adjustment records only the last is kept, e.g. [A, B, C] becomes [C]; a null
     * or empty list leaves the new bean's list unset. Plan id, slogan and plan start date are not
     * copied.
     */
    private NewTargetBean buildNewTargetBean() {
        NewTargetBean bean = new NewTargetBean();
        bean.setEvaluateType(this.targetBean.getEvaluateType());
        bean.setStartWeight(this.targetBean.getCurrWeight());
        bean.setBmi(this.targetBean.getCurrBmi());
        if (this.targetBean.getAjustRecord() != null && this.targetBean.getAjustRecord().size() > 0) {
            NewTargetBean.AjustRecordBean ajustRecordBean = this.targetBean.getAjustRecord().get(this.targetBean.getAjustRecord().size() - 1);
            ArrayList arrayList = new ArrayList();
            arrayList.add(ajustRecordBean);
            bean.setAjustRecord(arrayList);
        }
        bean.setTotalWeek(this.targetBean.getTotalWeek());
        bean.setWeeklySubWeight(this.targetBean.getWeeklySubWeight());
        bean.setDailySubWeight(this.targetBean.getDailySubWeight());
        bean.setTargetType(this.targetBean.getTargetType());
        bean.setPlanEndDate(this.targetBean.getPlanEndDate());
        bean.setPlanEndWeight(this.targetBean.getPlanEndWeight());
        return bean;
    }


    /**
     * Shown only while the host activity is not finishing; getActivity() must be non-null here.
     */
    private void showDetailDialog(String str, String str2) {
        BodyDetailDialog bodyDetailDialog = new BodyDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("message", str2);
        bodyDetailDialog.setArguments(bundle);
        if (!getActivity().isFinishing()) {
            bodyDetailDialog.show(getChildFragmentManager(), "BodyDetailDialog");
        }
    }

    /**
     * Builds chart points with dates converted from seconds to milliseconds. Each adjustment
     * record gives one point at its start date and weight; a null list gives a single point at the
     * plan start. A final point at the plan end is always added. For example, two records give
     * three points, while an empty non-null list gives only the end point.
     */
    private void initChart() {
        ReportBarBean reportBarBean;
        ArrayList arrayList = new ArrayList();
        List<NewTargetBean.AjustRecordBean> ajustRecord = this.previewBean.getAjustRecord();
        if (ajustRecord == null) {
            ReportBarBean reportBarBean2 = new ReportBarBean();
            reportBarBean2.setDate(new Date(this.previewBean.getPlanStartDate() * 1000L));
            reportBarBean2.setValuesF(this.previewBean.getStartWeight());
            arrayList.add(reportBarBean2);
        } else {
            Iterator<NewTargetBean.AjustRecordBean> it = ajustRecord.iterator();
            while (it.hasNext()) {
                NewTargetBean.AjustRecordBean next = it.next();
                ReportBarBean reportBarBean3 = new ReportBarBean();
                reportBarBean3.setDate(new Date(next.getStartDate() * 1000L));
                reportBarBean3.setValuesF(next.getStartWeight());
                arrayList.add(reportBarBean3);
            }
        }
        reportBarBean = new ReportBarBean();
        reportBarBean.setDate(new Date(this.previewBean.getPlanEndDate() * 1000L));
        reportBarBean.setValuesF(this.previewBean.getPlanEndWeight());
        arrayList.add(reportBarBean);
        this.charView.setData(arrayList, this.previewBean.getTotalWeek());
    }

    /**
     * Picks one of four tips: target type 1 with the tonic evaluation gives tips_2, and type 1
     * otherwise gives tips_1. Any other type gives tips_4 with tonic and tips_3 without; the text
     * is prefixed with an asterisk.
     */
    private void initTips() {
        int targetType = this.previewBean.getTargetType();
        int evaluateType = this.previewBean.getEvaluateType();
        this.mTipsTv.setText("*" + (targetType == 1 ? evaluateType == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType() ? getString(R.string.new_target_set_tips_2) : getString(R.string.new_target_set_tips_1) : evaluateType == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType() ? getString(R.string.new_target_set_tips_4) : getString(R.string.new_target_set_tips_3)));
    }

    /**
     * Must run after inflation and after setPreviewData. previewBean is chosen first because every
     * later step reads it; a null bean returns early and leaves the views as the layout set them.
     */
    private void initData() {
        this.unitName = UserInfoManager.getInstance().getUnitName();
        Typeface typeface = FontUtils.getTypeface(getContext());
        this.mTotalWeekTv.setTypeface(typeface);
        this.mWeekTargteWeightTv.setTypeface(typeface);
        if (this.isOpenNewTarget) {
            this.previewBean = buildNewTargetBean();
        } else {
            this.previewBean = this.targetBean;
        }
        NewTargetBean newTargetBean = this.previewBean;
        // Possible only when not opening a new target and targetBean itself is null.
        if (newTargetBean == null) {
            return;
        }
        int targetType = newTargetBean.getTargetType();
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        sb.append(NumberFormatUtils.formatDecimal(toDisplayWeight(this.previewBean.getPlanEndWeight())));
        sb.append(this.unitName);
        sb.append("，");
        sb2.append(DateUtils.formatDate(new Date(this.previewBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        sb2.append("，");
        // The user's latest stored weight takes priority over the plan's start weight as the
        // current weight.
        WeightChart weightChart = new WeightChartLoader(getContext()).getLatestWeightChart(UserInfoManager.getInstance().getUserId());
        this.lastWeightChart = weightChart;
        float startWeight = weightChart == null ? this.previewBean.getStartWeight() : weightChart.getWeight();
        DateUtils.getDaysBetween(this.previewBean.getPlanEndDate(), this.targetBean.getPlanStartDate());
        // weight still to change until the plan's end weight
        float diffWeight;
        // Changing an existing plan switches to change wording and hides the original-weight row.
        // The current-weight line then shows both the latest and the plan start weight, and the
        // remaining change is measured from the latest weight, e.g. latest 70 and end 65 give 5.
        if (this.hasPlan && this.isPreview) {
            this.mPreviewTv.setText(getResources().getString(R.string.new_target_preview_change));
            this.mSureTv.setText(getResources().getString(R.string.new_target_change_plan));
            sb.append("还");
            sb2.append("还");
            diffWeight = Math.abs(startWeight - this.previewBean.getPlanEndWeight());
            DateUtils.getDaysBetweenDates(new Date(this.previewBean.getPlanStartDate() * 1000L), new Date());
            this.mOriginalWeightLayout.setVisibility(View.GONE);
            this.currentWeightTv.setText(String.format(getResources().getString(R.string.new_target_change_set_text), toDisplayWeight(startWeight) + this.unitName, toDisplayWeight(this.previewBean.getStartWeight()) + this.unitName));
        } else {
            this.mPreviewTv.setText(getResources().getString(R.string.new_target_preview));
            // Otherwise the change spans the plan's own start and end weights, e.g. 80 to 72 gives
            // 8, always positive.
            diffWeight = Math.abs(this.previewBean.getStartWeight() - this.previewBean.getPlanEndWeight());
            this.currentWeightTv.setText("" + toDisplayWeight(startWeight) + this.unitName);
        }
        // An existing plan not opened as new measures from the latest weight even outside preview
        // mode, replacing the value set just above.
        if (this.hasPlan && !this.isOpenNewTarget) {
            diffWeight = Math.abs(startWeight - this.previewBean.getPlanEndWeight());
        }
        // Target type 1 selects the down wording for both lines and the weekly status; every other
        // value selects up.
        if (targetType == 1) {
            sb.append(getString(R.string.targetchangeTwo));
            sb2.append(getString(R.string.targetchangeTwo));
            this.mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_down)));
        } else {
            sb.append(getString(R.string.targetchangeOne));
            sb2.append(getString(R.string.targetchangeOne));
            this.mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_up)));
        }
        sb.append(toDisplayWeight(diffWeight) + this.unitName);
        // Both parts are joined on the date line, and also kept apart below so that only the
        // second part gets the smaller, dimmer style.
        String[] totalWeeks = NewTargetHelper.getTotalWeekTexts(this.previewBean.getPlanEndDate());
        sb2.append(totalWeeks[0]).append(totalWeeks[1]);
        this.mTargetWeightTv.setText(sb.toString());
        this.mTargetTimeTv.setText(sb2.toString());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalWeeks[0]).append(totalWeeks[1]);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(11.0f));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
        // The span runs from the end of the first part to the end of the text, so only the second
        // part is restyled.
        spannableStringBuilder.setSpan(absoluteSizeSpan, totalWeeks[0].length(), spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(foregroundColorSpan, totalWeeks[0].length(), spannableStringBuilder.length(), 17);
        this.mTotalWeekTv.setText(spannableStringBuilder);
        // Weekly change is the daily change rounded to 2 decimals, times 7, rounded to 1 decimal,
        // then converted to the display unit; e.g. daily 0.0714 gives 0.07, then 0.49, then 0.5.
        String weekWeight = "" + toDisplayWeight(NumberFormatUtils.roundToDecimal(DensityUtils.roundFloat(this.previewBean.getDailySubWeight(), 2) * 7.0f, 1));
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(weekWeight).append(this.unitName);
        spannableStringBuilder2.setSpan(absoluteSizeSpan, weekWeight.length(), spannableStringBuilder2.length(), 17);
        spannableStringBuilder2.setSpan(foregroundColorSpan, weekWeight.length(), spannableStringBuilder2.length(), 17);
        this.mWeekTargteWeightTv.setText(spannableStringBuilder2);
        // Stored for later clicks on the type label and detail icon, which therefore depend on
        // initData having run.
        EnumTargetEvaluateType type = NewTargetHelper.getEvaluateType(this.previewBean.getEvaluateType());
        this.targetEvaluateType = type;
        if (type == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC) {
            this.mTargetTypeTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_new_traget_type_2_bg));
        } else {
            this.mTargetTypeTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_new_traget_type_1_bg));
        }
        this.mTargetTypeTv.setText(getString(this.targetEvaluateType.getTitle()));
        initChart();
        initTips();
        declarationLayout.setVisibility(View.VISIBLE);
        this.declarationEt.setText(com.fenvatia.haoqing.persistence.settings.AppSettings.getInstance().getUserSettings().getTargetDeclaration());

        this.declarationIv.setOnClickListener(view -> onDeclarationIconClick(view));
        this.declarationEt.setOnClickListener(view -> onDeclarationEditClick(view));
        // setClickable(false) has to come after setOnClickListener, which makes a view clickable
        // again. In preview mode the declaration is read-only, and the whole block is hidden when
        // the bean has no slogan.
        if (this.isPreview) {
            this.declarationEt.setClickable(false);
            if (this.previewBean.getSlogan() == null) {
                this.declarationLayout.setVisibility(View.GONE);
            }
            this.declarationIv.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a stored weight to the current user's unit with one decimal, reading the user on
     * each call.
     */
    private float toDisplayWeight(float weight) {
        return NumberFormatUtils.convertWeight(EnumWeightUnit.get(UserInfoManager.getInstance().getCurrentUser().getUnit()), weight, 1);
    }

    @SensorsDataInstrumented
    private void onDeclarationIconClick(View view) {
        KeyboardUtils.hideSoftInput(declarationEt);
        declarationEt.callOnClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Changes only the shown text; beans and settings receive it when confirm is pressed.
     */
    private Unit setDeclarationText(String str) {
        declarationEt.setText(str);
        return null;
    }

    @SensorsDataInstrumented
    private void onDeclarationEditClick(View view) {
        CommonFilterInputDialog commonFilterInputDialog = new CommonFilterInputDialog(getContext());
        commonFilterInputDialog.setMaxLength(50);
        commonFilterInputDialog.setAllowEmpty(false);
        commonFilterInputDialog.setDefaultText("我坚持我变化，我要看到更好的自己！");
        commonFilterInputDialog.setOnInputListener(new DeclarationInputCallback(this));
        commonFilterInputDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Must be called before the view is created, with a non-null bean; a plan id other than 0
     * marks an existing plan.
     */
    public void setPreviewData(boolean isPreview, boolean isOpenNewTarget, NewTargetSetActivity.TargetPreviewListener listener, NewTargetBean newTargetBean) {
        this.previewListener = listener;
        this.targetBean = newTargetBean;
        this.hasPlan = newTargetBean.getPlanId() != 0;
        this.isPreview = isPreview;
        this.isOpenNewTarget = isOpenNewTarget;
    }

    @OnClick({R.id.tv_sure, R.id.iv_type_detail, R.id.tv_type, R.id.layout_sub_week})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_type_detail /* 2131298653 */:
            case R.id.tv_type /* 2131302637 */:
                showDetailDialog(getString(this.targetEvaluateType.getTitle()), getString(this.targetEvaluateType.getDesc()));
                return;
            case R.id.layout_sub_week /* 2131298939 */:
                showDetailDialog(getString(R.string.new_target_target_number), getString(R.string.new_target_target_number_desc));
                return;
            case R.id.tv_sure /* 2131302487 */:
                // Returns early when ClickFilter rejects the click for this id, before anything is
                // saved.
                if (!ClickFilter.isValidClick(view.getId())) {
                    return;
                }
                // A non-empty entered text becomes the slogan on both beans; otherwise both take
                // the declaration already saved in settings.
                if (!TextUtils.isEmpty(declarationEt.getText().toString())) {
                    targetBean.setSlogan(declarationEt.getText().toString());
                    this.previewBean.setSlogan(declarationEt.getText().toString());
                }else {
                    targetBean.setSlogan(com.fenvatia.haoqing.persistence.settings.AppSettings.getInstance().getUserSettings().getTargetDeclaration());
                    this.previewBean.setSlogan(com.fenvatia.haoqing.persistence.settings.AppSettings.getInstance().getUserSettings().getTargetDeclaration());
                }
                // Settings receive the slogan the branch above chose.
                com.fenvatia.haoqing.persistence.settings.AppSettings.getInstance().getUserSettings().setTargetDeclaration(this.previewBean.getSlogan());
                // Target type 0 selects the first tracking label and any other value the second.
                String s = this.previewBean.getTargetType() == 0 ? "增重" : "减重";
                SensorsEventTracker.getInstance().trackTargetDeclaration(s, this.previewBean.getSlogan());
                if (this.previewListener == null) {
                    return;
                }
                // Changing an existing plan in preview goes straight to the listener with
                // targetBean and shows no share dialog.
                if (this.hasPlan && this.isPreview) {
                    this.previewListener.onChangePlan(this.targetBean);
                    return;
                } else if (getContext() == null || this.charView == null) {
                    return;
                } else {
                    TargetPlanShareDialog targetPlanShareDialog = new TargetPlanShareDialog(getContext());
                    targetPlanShareDialog.setChartData(this.charView.getModels(), this.charView.getTotalSize());
                    targetPlanShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            com.fenvatia.haoqing.ui.activity.newtarge.NewTargetPreviewFragment.this.onShareDialogDismiss(dialogInterface);
                        }
                    });
                    targetPlanShareDialog.showDialog();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_new_target_preview, viewGroup, false);
        setRootView(this.rootView);
        initData();
        return this.rootView;
    }

    /**
     * Result entry for the declaration dialog; it only updates the shown text and returns null as
     * the Unit result.
     */
    public Unit onSloganConfirmed(String str) {
        setDeclarationText(str);
        return null;
    }
}

/*
 * Shows a preview of a weight target plan and lets the user confirm it, either submitting a new
 * plan or moving on when an existing plan is being changed. setPreviewParams must run before the
 * view is created, because initData reads the bean, the copy and change flags and hasPlan while it
 * fills the views. initData picks previewBean, which is either the caller's bean or a trimmed
 * copy. It then writes the weight, date, weekly and evaluation texts, draws the chart and sets up
 * the declaration editor. onClickEvent later reads previewBean, targetBean, evaluateType and the
 * declaration text to save the slogan and hand the plan back through the callback.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.InputMethodUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.logic.bean.WeightChart;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.ui.activity.main.body.BodyDetailDialog;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPreviewCharView;
import com.fenvatia.scale.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator;
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.scale.ui.activity.newtarge.share.TargetPlanShareDialog;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.CommonFilterInputDialog;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsTracker;
import app.registry.ServiceRegistry;
import unnamed.WeightChartDao2;

/**
 * <b>功能描述：</b>计划预览<br>
 */

public class NewTargetPreviewFragment extends BaseFragment {

    @BindView(R.id.tv_target_weight)
    TextView mTargetWeightTv; // 目标体重

    @BindView(R.id.tv_target_time)
    TextView mTargetTimeTv; // 目标时间

    @BindView(R.id.tv_type)
    TextView mTargetTypeTv; // 目标类型

    @BindView(R.id.tv_total_week)
    TextView mTotalWeekTv; // 总周数

    @BindView(R.id.tv_week_weight)
    TextView mWeekTargteWeightTv; // 每周变化体重

    @BindView(R.id.tv_sure)
    TextView mSureTv; // 确定按钮

    @BindView(R.id.chartView)
    NewTargetPreviewCharView charView;

    @BindView(R.id.ll_original_weight)
    LinearLayout mOriginalWeightLayout; // 原计划预览

    @BindView(R.id.tv_original_weight)
    TextView mOriginalWeightTv;

    @BindView(R.id.tv_preview)
    TextView mPreviewTv;

    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @BindView(R.id.tv_week_weight_status)
    TextView mWeekWeightStatusTv;

    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;

    @BindView(R.id.iv_new_target_declaration_edit)
    ImageView declarationIv;

    @BindView(R.id.et_new_target_declaration)
    TextView declarationEt;

    @BindView(R.id.new_target_declaration_layout)
    ConstraintLayout declarationLayout;

    /**
     * Set only in setPreviewParams; the confirm button checks it for null before using it.
     */
    private NewTargetSetActivity.NewTargetSetListener callback; // 回调

    private NewTargetBean targetBean; // 目标数据

    /**
     * The bean actually displayed and submitted; outside copy mode it is the same object as
     * targetBean.
     */
    private NewTargetBean previewBean;

    /**
     * Derived from the plan id in setPreviewParams: any non-zero id counts as an existing plan.
     */
    private boolean hasPlan; // 是否有目标

    private boolean isChanging; // 是否切换目标

    /**
     * Filled by initData and read again by onClickEvent to title and describe the detail dialog.
     */
    private EnumTargetEvaluateType evaluateType; // 评估状态

    private boolean copyMode; // 是否复制模式

    private String weightUnit;

    private WeightChart weightChart;


    @SuppressLint("StringFormatInvalid")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs only after bindView has filled the annotated fields, since it writes to
        // those views straight away.
        rootView = inflater.inflate(R.layout.fragment_new_target_preview, container, false);
        bindView(rootView);
        initData();
        return rootView;
    }

    private float toDisplayWeight(float value){
        // Converts a stored weight into the current user's unit; every weight shown on this screen
        // goes through here, and weightUnit supplies the matching label.
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), value, 1);
    }

    /**
     * 复制目标bean，只保留最后一条调整记录
     *
     * @return NewTargetBean
     */
    private NewTargetBean copyTargetBean() {
        // The copy starts from the source's current weight and BMI rather than its original start
        // values, so the preview begins where the user is now. Fields not set here keep the
        // NewTargetBean defaults.
        NewTargetBean newBean = new NewTargetBean();
        newBean.setEvaluateType(targetBean.getEvaluateType());
        newBean.setStartWeight(targetBean.getCurrWeight());
        newBean.setBmi(targetBean.getCurrBmi());
        // Only the newest adjustment record is kept, wrapped in a fresh one-element list; with no
        // records or an empty list, the copy's record list is left unset.
        if (targetBean.getAjustRecord() != null && targetBean.getAjustRecord().size() > 0) {
            NewTargetBean.AjustRecordBean ajustRecordBean = targetBean.getAjustRecord().get(targetBean.getAjustRecord().size() - 1);
            List<NewTargetBean.AjustRecordBean> ajustRecordBeanList = new ArrayList<>();
            ajustRecordBeanList.add(ajustRecordBean);
            newBean.setAjustRecord(ajustRecordBeanList);
        }
        newBean.setTotalWeek(targetBean.getTotalWeek());
        newBean.setWeeklySubWeight(targetBean.getWeeklySubWeight());
        newBean.setDailySubWeight(targetBean.getDailySubWeight());
        newBean.setTargetType(targetBean.getTargetType());
        newBean.setPlanEndDate(targetBean.getPlanEndDate());
        newBean.setPlanEndWeight(targetBean.getPlanEndWeight());
        return newBean;
    }

    private void showBodyDetailDialog(String title, String message) {
        // The title and message travel to the dialog through its arguments bundle under the keys
        // "title" and "message".
        BodyDetailDialog dialog = new BodyDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        // The dialog is not shown while the activity is finishing, so no fragment transaction is
        // started on an activity that is going away.
        if (!getActivity().isFinishing()) {
            dialog.show(getChildFragmentManager(), "BodyDetailDialog");
        }
    }

    /**
     * 显示图表
     */
    private void showChart() {
        // Each adjustment record gives one point, or the plan start gives one when there are no
        // records, and the plan end is always added last. For example, two records give three
        // points. Stored dates are in seconds and are multiplied by 1000 for Date.
        List<ReportBarBean> chartList = new ArrayList<>();
        List<NewTargetBean.AjustRecordBean> ajustRecord = previewBean.getAjustRecord();
        // Only a null list takes this branch; an empty non-null list adds no start point, and the
        // chart then gets the end point alone.
        if (ajustRecord == null) {
            ReportBarBean model1 = new ReportBarBean();
            model1.setDate(new Date(previewBean.getPlanStartDate() * 1000L));
            model1.setValuesF(previewBean.getStartWeight());
            chartList.add(model1);
        } else {
            for (NewTargetBean.AjustRecordBean ajustRecordBean : ajustRecord) {
                ReportBarBean model = new ReportBarBean();
                model.setDate(new Date(ajustRecordBean.getStartDate() * 1000L));
                model.setValuesF(ajustRecordBean.getStartWeight());
                chartList.add(model);
            }
        }

        ReportBarBean model5 = new ReportBarBean();
        model5.setDate(new Date(previewBean.getPlanEndDate() * 1000L));
        model5.setValuesF(previewBean.getPlanEndWeight());
        chartList.add(model5);
        // The total week count goes along with the points so the chart can lay out its span.
        charView.setData(chartList, previewBean.getTotalWeek());
    }

    @SuppressLint("StringFormatInvalid")
    private void initData() {
        weightUnit = UserManager.getInstance().getUnitName();//公制英制。
        Typeface typeface = FontUtils.getTypeface(getContext());
        mTotalWeekTv.setTypeface(typeface);
        mWeekTargteWeightTv.setTypeface(typeface);
        // In copy mode the preview works on a separate trimmed bean. Otherwise later edits such as
        // the slogan land on the caller's bean directly.
        if (copyMode) {
            previewBean = copyTargetBean();
        } else {
            previewBean = targetBean;
        }

        // Without a bean the method returns before any text, chart or declaration setup, leaving
        // the views as inflated.
        if (previewBean == null) {
            return;
        }


        int targetType = previewBean.getTargetType();
        StringBuilder mTargetWeightTvStr = new StringBuilder("");
        StringBuilder mtargetTimeTvStr = new StringBuilder("");

        // The target weight line starts with the converted end weight and unit, then a separator;
        // the remaining-change amount is appended below.
        mTargetWeightTvStr.append("" + NumberUtils.formatFloat(toDisplayWeight(previewBean.getPlanEndWeight())));
        mTargetWeightTvStr.append(weightUnit);
        mTargetWeightTvStr.append("，");
        mtargetTimeTvStr.append(DateUtils2.formatDate(new Date(previewBean.getPlanEndDate() * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_DAY));
        mtargetTimeTvStr.append("，");
        float targetWeight;

        // Current weight is the newest weighing stored for the current user; when none exists, the
        // plan's start weight stands in.
        weightChart = new WeightChartDao2(getContext()).getLastWeightChart(UserManager.getInstance().getUserId());
        float currentWeight = weightChart==null? previewBean.getStartWeight(): weightChart.getWeight();
        DateUtils2.getWeeksBetween(previewBean.getPlanEndDate(), targetBean.getPlanStartDate());
        // Changing an existing plan relabels the title and confirm button, measures the remaining
        // change from the current weight, hides the original-weight row and shows the current and
        // start weights side by side.
        if (hasPlan && isChanging) {//如果有计划且切换计划
            mPreviewTv.setText(getResources().getString(R.string.new_target_preview_change));
            mSureTv.setText(getResources().getString(R.string.new_target_change_plan));
            mTargetWeightTvStr.append("还");
            mtargetTimeTvStr.append("还");
            // Example: current 70, end 65 gives 5 still to go.
            targetWeight = Math.abs(currentWeight - previewBean.getPlanEndWeight());
            DateUtils2.getWeeksBetweenDates(new Date(previewBean.getPlanStartDate() * 1000L), new Date());
            mOriginalWeightLayout.setVisibility(View.GONE);
            currentWeightTv.setText(String.format(getResources().getString(R.string.new_target_change_set_text),
                    toDisplayWeight(currentWeight) + weightUnit,
                    toDisplayWeight(previewBean.getStartWeight()) + weightUnit));
        } else {
            mPreviewTv.setText(getResources().getString(R.string.new_target_preview));
            // For a new plan the change is the whole distance from start to end weight.
            targetWeight = Math.abs(previewBean.getStartWeight() - previewBean.getPlanEndWeight());
            StringBuilder currentStr = new StringBuilder("");
            currentStr.append("" + toDisplayWeight(currentWeight));
            currentStr.append(weightUnit);
            currentWeightTv.setText(currentStr);

        }
        // 已有计划且非复制模式时，按当前体重计算剩余变化量
        if(hasPlan&&!copyMode){
            // This overrides both branches whenever a plan exists outside copy mode, so the
            // start-to-end distance survives only for new plans or in copy mode. Example: start
            // 80, current 72, end 65 gives 15 for a new plan and 7 here.
            targetWeight = Math.abs(currentWeight - previewBean.getPlanEndWeight());
        }
        // targetType 1 is weight loss and anything else is weight gain; the choice sets the
        // direction wording on both lines and on the weekly status label.
        if (targetType == 1) {
            mTargetWeightTvStr.append(getString(R.string.targetchangeTwo));
            mtargetTimeTvStr.append(getString(R.string.targetchangeTwo));
            mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_down)));
        } else {
            mTargetWeightTvStr.append(getString(R.string.targetchangeOne));
            mtargetTimeTvStr.append(getString(R.string.targetchangeOne));
            mWeekWeightStatusTv.setText(String.format(getString(R.string.new_target_week_target), getString(R.string.new_target_detail_up)));
        }
        // 目标体重。
        mTargetWeightTvStr.append(toDisplayWeight(targetWeight) + weightUnit);
        // The end date is split into two parts; both are appended to the time line, and below the
        // second part is drawn smaller and dimmer.
        String timeStr[] = TargetCalculator.getTimeParts(previewBean.getPlanEndDate());
        mtargetTimeTvStr.append(timeStr[0]).append(timeStr[1]);

        mTargetWeightTv.setText(mTargetWeightTvStr.toString());
        mTargetTimeTv.setText(mtargetTimeTvStr.toString());

        SpannableStringBuilder total = new SpannableStringBuilder(timeStr[0]);
        total.append(timeStr[1]);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil2.dpToPx(11));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.menstrual_desc_color_70));
        // Both spans cover from the end of the first part to the end of the text, so only the
        // trailing part is restyled.
        total.setSpan(sizeSpan, timeStr[0].length(), total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        total.setSpan(colorSpan, timeStr[0].length(), total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTotalWeekTv.setText(total);

        // The weekly change is derived from the daily amount: roundTo with precision 2, times 7,
        // then NumberUtils.round with precision 1, then unit conversion. Reading those precisions
        // as decimal places, 0.143 becomes 0.14, then 0.98, then 1.0.
        String tempstr = "" + toDisplayWeight((float) NumberUtils.round(DensityUtil2.roundTo(previewBean.getDailySubWeight(), 2) * 7.0F, 1));
        SpannableStringBuilder afterW = new SpannableStringBuilder(tempstr);
        afterW.append(weightUnit);
        // The same size and color spans style the unit suffix after the number.
        afterW.setSpan(sizeSpan, tempstr.length(), afterW.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        afterW.setSpan(colorSpan, tempstr.length(), afterW.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mWeekTargteWeightTv.setText(afterW);
        evaluateType = TargetCalculator.getEvaluateType(previewBean.getEvaluateType());
        // The tonic evaluation gets the second badge background, and every other evaluation the
        // first.
        if (evaluateType == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC) {
            mTargetTypeTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_new_traget_type_2_bg));
        } else {
            mTargetTypeTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_new_traget_type_1_bg));
        }
        mTargetTypeTv.setText(getString(evaluateType.getTitle()));
        showChart();
        updateTipsText();
        declarationLayout.setVisibility(View.VISIBLE);
        // The declaration starts with the slogan held in the shared target config.
        declarationEt.setText(ServiceRegistry.getInstance().getTargetConfig().getSlogan());
        // The edit icon raises the keyboard and then triggers declarationEt's click listener, so
        // both open the same input dialog.
        declarationIv.setOnClickListener(v -> {
            InputMethodUtils.showSoftInput(declarationEt);
            declarationEt.callOnClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        declarationEt.setOnClickListener(v -> {
            CommonFilterInputDialog filterInputDialog = new CommonFilterInputDialog(getContext());
            // Input is capped at 50 characters on a single line and is prefilled with a fixed
            // default text.
            filterInputDialog.setMaxLength(50);
            filterInputDialog.setAllowNewline(false);
            filterInputDialog.setDefaultText("我坚持我变化，我要看到更好的自己！");
            // Confirming only replaces the displayed text; the slogan is saved later, when the
            // confirm button is pressed.
            filterInputDialog.setOnConfirmListener(str -> {
                declarationEt.setText(str);
                return null;
            });
            filterInputDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // When changing a plan the declaration is read-only. setClickable(false) has to follow
        // setOnClickListener, because setting a listener makes the view clickable again.
        if(isChanging) {
            declarationEt.setClickable(false);
            // A layout with no slogan to show is hidden entirely rather than left empty.
            if(previewBean.getSlogan() == null){
                declarationLayout.setVisibility(View.GONE);
            }
            declarationIv.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of four tips from the target direction and whether the evaluation is tonic, then
     * prefixes it with an asterisk.
     */
    private void updateTipsText() {
        int targetType = previewBean.getTargetType(); // 0：增重，1：减重
        int evaluateType = previewBean.getEvaluateType();
        String tipsName = "";
        if (targetType == 1) { // 减重
            if (evaluateType == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                tipsName = getString(R.string.new_target_set_tips_2);
            } else {
                tipsName = getString(R.string.new_target_set_tips_1);
            }
        } else {
            if (evaluateType == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                tipsName = getString(R.string.new_target_set_tips_4);
            } else {
                tipsName = getString(R.string.new_target_set_tips_3);
            }
        }
        mTipsTv.setText(new StringBuilder().append("*").append(tipsName));
    }


    /**
     * Must be called before the view is created, since initData reads every value stored here.
     * targetBean must not be null, because its plan id is read right away.
     */
    public void setPreviewParams(boolean isChanging, boolean copyMode, NewTargetSetActivity.NewTargetSetListener listener, NewTargetBean targetBean) {
        callback = listener;
        this.targetBean = targetBean;
        hasPlan = targetBean.getPlanId() == 0 ? false : true;
        this.isChanging = isChanging;
        this.copyMode = copyMode;
    }

    @OnClick({R.id.tv_type, R.id.iv_type_detail, R.id.tv_sure, R.id.layout_sub_week})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Further steps run only when ClickUtils.isValidClick accepts this view id.
                if (ClickUtils.isValidClick(view.getId())) {
                    AnalyticsTracker.onEvent("c_weightprefer_newplan_click");
                    // A non-empty declaration becomes the slogan; otherwise the config's slogan is
                    // reused. Both beans get it, since in copy mode they are different objects.
                    if (!TextUtils.isEmpty(declarationEt.getText().toString())) {
                        targetBean.setSlogan(declarationEt.getText().toString());
                        previewBean.setSlogan(declarationEt.getText().toString());
                    }else{
                        targetBean.setSlogan(ServiceRegistry.getInstance().getTargetConfig().getSlogan());
                        previewBean.setSlogan(ServiceRegistry.getInstance().getTargetConfig().getSlogan());
                    }
                    // Writing the slogan back to the shared config makes the next preview start
                    // from it.
                    ServiceRegistry.getInstance().getTargetConfig().setSlogan(previewBean.getSlogan());
                    String targetTypeSensors = "";
                    // The analytics label follows targetType: 0 is gain and anything else is loss.
                    if(previewBean.getTargetType()==0){
                        targetTypeSensors = "增重";
                    }else{
                        targetTypeSensors = "减重";
                    }
                    SensorsTracker.getInstance().trackNewTargetPlan(targetTypeSensors, previewBean.getSlogan());
                    // Without a callback the slogan is still saved and tracked, but nothing is
                    // submitted.
                    if (callback != null) {
                        if (hasPlan && isChanging) {
                            // A plan change passes targetBean, not previewBean, to the next step.
                            callback.goToNextStep(targetBean);
                        } else {
                            // The share dialog needs a context and the chart's models, so the flow
                            // stops here if either is gone.
                            if (getContext() == null || charView == null) {
                                return;
                            }

                            TargetPlanShareDialog targetPlanShareDialog = new TargetPlanShareDialog(getContext());
                            targetPlanShareDialog.setReportBars(charView.getModels(), charView.getTotalSize());
                            // Submission happens when the share dialog is dismissed, however it is
                            // dismissed, and it uses previewBean.
                            targetPlanShareDialog.setOnDismissListener(dialog -> callback.submitTarget(previewBean));
                            targetPlanShareDialog.showWithAnimation();
                        }
                    }
                }
                break;

            case R.id.iv_type_detail:
            // The type badge and its detail icon both open the current evaluation's title and
            // description.
            case R.id.tv_type:
                showBodyDetailDialog(getString(evaluateType.getTitle()), getString(evaluateType.getDesc()));
                break;
            case R.id.layout_sub_week:
                showBodyDetailDialog(getString(R.string.new_target_target_number), getString(R.string.new_target_target_number_desc));
                break;
            default:
                break;
        }
    }

}

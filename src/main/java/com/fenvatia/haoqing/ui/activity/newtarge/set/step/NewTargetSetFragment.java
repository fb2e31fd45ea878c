/*
 * Lets the user pick a target weight on a ruler and then starts or changes a weight plan. initData
 * reads the unit settings, the user and their latest weight record, derives the current, ideal and
 * recommended weights in the display unit, and builds the ruler. Each ruler change stores
 * targetWeight and reruns updateViews, which refreshes the next button, the direction text, the
 * difference and the tips. bindTarget must be called before the next button is used, because
 * saveTarget fills the bound target and hands it, or a fresh bean, to the step callback. A weight
 * record arriving on the EventBus marks the starting weight as changed and reloads everything
 * after a short delay.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.registry.ServiceRegistry;
import calculator.IdealWeightCalculator;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.EnumStandardDateType;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.export.AppNavigator;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.BodyIndicatorBean;
import app.scale.config.ScaleModels;
import com.fenvatia.haoqing.scale.export.WeightStandard;
import com.fenvatia.haoqing.scale.export.WeightStandardExtKt;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.lib.application.ScreenUtils;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.R;
import com.fenvatia.scale.databinding.FragmentNewTargetSetBinding;
import com.fenvatia.scale.lib.util.BodyMetricsCalculator;
import com.fenvatia.scale.lib.util.EventTypes;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设定目标体重
 */
public class NewTargetSetFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetSetBinding> {

    /**
     * 开始时的体重
     */
    private float baseWeight;

    /**
     * Unit label, unit and decimal flag are read from UserManager in initData; every weight shown
     * or compared here is in this unit.
     */
    private String unitText = null;
    private boolean keepDecimal = false;
    private EnumWeightUnit weightUnit;

    /**
     * 用户对象
     */
    private UserBase user;

    private Typeface typeface = null;
    /**
     * Latest weight record of the user; stays null until initData loads one, and saveTarget does
     * nothing while it is null.
     */
    private WeightChart latestChart;

    /**
     * Step callback and the target being edited, both set by bindTarget; saveTarget and the dialog
     * dereference them without null checks.
     */
    private NewTargetSetActivity.SetStepListener callback;
    private NewTargetBean target;

    /**
     * 减重或增重
     * 减重1，增重0
     */
    private int targetType;


    /**
     * Ruler labels and index map are recreated on each initData and then filled by
     * buildRulerLabels.
     */
    private List<String> rulerLabels = null;
    private SparseIntArray rulerIndexMap = null;

    /**
     * Chosen target in the display unit; it starts at idealWeight and then takes the integer value
     * reported by the ruler.
     */
    private float targetWeight;

    /**
     * 理想体重
     */
    private float idealWeight = 0.0f;

    //推荐体重阈值
    private float minRecommendWeight;
    /**
     * Bounds from BodyMetricsCalculator for the user's height, converted to the display unit;
     * updateTips compares against them with a margin.
     */
    private float maxRecommendWeight;

    //减重 down 增重 up
    private String direction;

    /**
     * True when the bound target already has a plan id or is of type 2; it picks the first-setting
     * or the edit path in saveTarget and shows the current-weight editor.
     */
    private boolean hasPlan = false;

    /**
     * 是否修改过初始体重
     */
    private boolean weightChanged = false;

    /**
     * Passed on to AppNavigator when leaving; isOnboarding also skips the check for a running type
     * 2 target in saveTarget.
     */
    private boolean fromWelcome = false;
    private boolean isOnboarding = false;

    public void bindTarget(NewTargetBean target, NewTargetSetActivity.SetStepListener listener) {
        this.callback = listener;
        this.target = target;
        // A plan id of 0 on a target that is not type 2 is treated as having no plan yet.
        hasPlan = target.getPlanId() != 0 || target.getTargetType() == 2;
    }

    /**
     * 设定来源
     */
    public void setSource(boolean fromWelcome, boolean isOnboarding) {
        this.fromWelcome = fromWelcome;
        this.isOnboarding = isOnboarding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initData registers lazily and may run more than once, so the registration is checked
        // before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishInputWeight(ScaleModels.WeightRecord event) {
        // Ignores records without weight info, records that arrive before any chart is loaded, and
        // records whose weight equals the loaded one exactly.
        if (event.getWeightInfo() == null || latestChart == null || latestChart.getWeight() == event.getWeightInfo().getWeight()) {
            return;
        }
        // Setting this flag makes saveTarget and the dialog treat the plan as having a changed
        // starting weight.
        weightChanged = true;
        ServiceRegistry.getInstance().getConfig().setLastWeightTime(DateUtils.formatTimestamp(event.getWeightInfo().getCreateTime()));
        // Reloads after 200 ms through ActivityStack rather than at once; reloadAfterWeightInput
        // then skips the reload if the activity is gone.
        ActivityStack.getInstance().postDelayed(this::reloadAfterWeightInput,
                200L);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        // Both buttons share a 1000 ms click interval and route to onClick.
        ViewClickUtils.clickAllWithInterval(new View[]{getBinding().tvToKeep, getBinding().tvNext}, 1000L,
                NewTargetSetFragment.this::onViewClicked);
    }

    /**
     * Fills one label per whole number from 0 up to 150 converted to the display unit and rounded
     * up, each number followed by unitText; if the conversion gives 150, that is 151 labels, "0"
     * to "150" plus the unit, and index i maps to the number i.
     */
    private List<String> buildRulerLabels() {
        rulerLabels.clear();
        rulerIndexMap.clear();
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (int showDate = 0; showDate <= (int) Math.ceil(NumberUtils.convertWeight(weightUnit, 150f, keepDecimal)); showDate++) {
            stringBuilder = stringBuilder.append(showDate);
            stringBuilder = stringBuilder.append(unitText);
            rulerLabels.add(stringBuilder.toString());
            rulerIndexMap.put(index, showDate);
            index++;
            // The builder is reused, so it is emptied after each label.
            stringBuilder.setLength(0);
        }
        return rulerLabels;
    }

    private void updateRecommendVisibility() {
        if (checkStateInvalid()) {
            return;
        }

        // The tag shows only on exact equality; since idealWeight is a whole number and the ruler
        // gives whole numbers, this holds when the ruler rests on the ideal value.
        if (targetWeight == idealWeight) {
            getBinding().idRecommendTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().idRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Converts the latest weight to the display unit and passes it with the BMI to
     * IdealWeightCalculator; the int result fixes idealWeight and the default target to a whole
     * number.
     */
    private int computeIdealWeight() {
        final float currentWeight = NumberUtils.convertWeight(weightUnit, latestChart.getWeight(), keepDecimal);
        return IdealWeightCalculator.calculate(latestChart.getBmi(), currentWeight);
    }

    private void setupBubbleTip() {
        if (checkStateInvalid()) {
            return;
        }

        final int dp10 = DensityUtils.dpToPx(BaseApplication.mContext, 10);
        final int dp8 = DensityUtils.dpToPx(BaseApplication.mContext, 8);

        getBinding().bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_E3F2FF));
        getBinding().bubbleTargetSetTip.setBubbleRadius(dp10);
        getBinding().bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        getBinding().bubbleTargetSetTip.setLookPositionCenter(true);
        getBinding().bubbleTargetSetTip.setLookLength(dp8);
        getBinding().bubbleTargetSetTip.setLookWidth(dp10);

    }

    /**
     * 计算并刷新下一步按钮是否可用
     */
    private void updateNextButton() {
        if (checkStateInvalid()) {
            return;
        }
        // True when the target lies outside 70% to 130% of the current weight; for a current 60
        // that means below 42 or above 78.
        boolean targetValid = targetWeight > NumberUtils.convertWeight(weightUnit, latestChart.getWeight(), keepDecimal) * 1.3f ||
                targetWeight < NumberUtils.convertWeight(weightUnit, latestChart.getWeight(), keepDecimal) * 0.7f;
        // The button is enabled only inside that range and when the difference from baseWeight
        // does not round to index 0; 60 to 50 gives a difference of 10 and enables it.
        boolean enable = !targetValid && NumberUtils.toIndex(Math.abs(targetWeight - baseWeight)) != 0;
        getBinding().tvNext.setEnabled(enable);
        getBinding().tvNext.setAlpha(enable ? 1f : 0.5f);
    }

    private void reloadAfterWeightInput() {
        // Runs after a delay, so the activity may have finished meanwhile.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        initData();
    }

    private Unit onViewClicked(View v) {
        onClick(v);
        // Adapts onClick to the Kotlin function type that ViewClickUtils expects.
        return null;
    }

    @SensorsDataInstrumented
    private void onKeepPlanClicked(DialogInterface dialog, int index) {
        // Left dialog button: keeps the plan and hands a freshly built bean to the callback
        // instead of the bound target.
        dialog.dismiss();
        callback.setKeepPlan(true);
        callback.onNext(buildNewTarget());
        SensorsDataAutoTrackHelper.trackDialog(dialog, index);
    }

    @SensorsDataInstrumented
    private void onDialogReturnClicked(DialogInterface dialog, int index) {
        // Right dialog button closes the whole activity without saving.
        dialog.dismiss();
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, index);
    }

    /**
     * Builds a new target from the latest record with start and current weight both equal to that
     * weight, start date today and the end weight converted back to the standard unit.
     */
    private NewTargetBean buildNewTarget() {
        NewTargetBean bean = new NewTargetBean();
        bean.setBmi(latestChart.getBmi());
        BodyIndicatorBean bmiIndicator = WeightStandardExtKt.getStandard(WeightStandard.Companion).evaluate(EnumStandardDateType.TYPE_BMI, user, latestChart.getBmi(), latestChart.getWeight());
        // When the standard gives no indicator, level 2 is used; the fat level below does the
        // same.
        bean.setBmiLevel(bmiIndicator == null ? 2 : bmiIndicator.getLevel());
        bean.setBmr(latestChart.getBmr());
        bean.setFat(latestChart.getFat());
        BodyIndicatorBean fatIndicator = WeightStandardExtKt.getStandard(WeightStandard.Companion).evaluate(EnumStandardDateType.TYPE_FAT, user, latestChart.getFat(), latestChart.getWeight());
        bean.setFatLevel(fatIndicator != null ? fatIndicator.getLevel() : 2);

        bean.setTargetType(targetType);
        bean.setStartWeight(latestChart.getWeight());
        bean.setCurrWeight(latestChart.getWeight());
        bean.setCurrBmi(latestChart.getBmi());
        bean.setPlanStartDate(DateUtils.formatDate(new Date()));
        bean.setPlanEndWeight(NumberUtils.toStandardWeight(weightUnit, targetWeight));

        return bean;
    }

    private void updateViews() {
        if (checkStateInvalid()) {
            return;
        }
        updateNextButton();
        // 0.设置体重
        showWeightNum(targetWeight);

        // 1.显示推荐体重
        updateRecommendVisibility();

        // 2.升降趋势
        if (targetWeight <= baseWeight) {
            // A target equal to the current weight counts as losing, which matches the targetType
            // rule in saveTarget.
            getBinding().tvIsUp.setText(getString(R.string.targetchangeTwo));
            direction = getString(R.string.new_target_detail_down);
        } else {
            getBinding().tvIsUp.setText(getString(R.string.targetchangeOne));
            direction = getString(R.string.new_target_detail_up);
        }

        // 3.升降体重
        getBinding().tvUpWeight.setText(NumberUtils.formatWeight(weightUnit, Math.abs(targetWeight - baseWeight), keepDecimal));

        // 4.体重计划提示区域相关处理
        updateTips();
    }

    /**
     * 显示上方体重数值
     *
     * @param num 体重数值
     */
    private void showWeightNum(float num) {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().weightNum.setText(NumberUtils.formatNumber(num));
    }

    /**
     * @param v 按钮view
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Besides the 1000 ms interval, ClickUtils must accept this click id before
                // saving.
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }
                saveTarget();
                break;
            case R.id.tv_to_keep:
                // Leaves this step for the target home and finishes the activity.
                AppNavigator.openTargetHome(getContext(), fromWelcome, isOnboarding);
                getLifecycleActivity().finish();
                break;
            default:
                break;
        }
    }

    private void showChangeDialog() {
        // The message depends on whether the starting weight was changed by a new weight record.
        Dialog dialog = new ConfirmDialog(getContext(), ResourceUtils.getString(R.string.tips), weightChanged ? ResourceUtils.getString(R.string.new_target_change_initialWeight_type_dialog_message) : ResourceUtils.getString(R.string.new_target_change_weight_type_dialog_message))
                .setLeftButton(getResources().getString(R.string.new_target_change_plan_dialog_no),
                        (dialog1, which) -> onKeepPlanClicked(dialog1, which))
                .setRightButton(getResources().getString(R.string.new_target_change_weight_type_dialog_reture),
                        (dialog12, which) -> onDialogReturnClicked(dialog12, which))
                .build();
        // The dialog is only shown while the activity is alive and not finishing.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Fills the bound target with the latest record and the chosen end weight, then either hands
     * it on or asks through the dialog.
     */
    private void saveTarget() {
        if (latestChart == null) {
            return;
        }
        // 1.计算是减重还是增重
        targetType = targetWeight - baseWeight <= 0 ? 1 : 0;
        target.setCurrWeight(latestChart.getWeight());
        target.setCurrBmi(latestChart.getBmi());
        target.setPlanEndWeight(NumberUtils.toStandardWeight(weightUnit, targetWeight));
        BodyIndicatorBean bmiIndicator = WeightStandardExtKt.getStandard(WeightStandard.Companion).evaluate(EnumStandardDateType.TYPE_BMI, user, latestChart.getBmi(), latestChart.getWeight());
        int bmiLevel = bmiIndicator == null ? 2 : bmiIndicator.getLevel();
        target.setBmiLevel(bmiLevel);
        target.setBmr(latestChart.getBmr());
        target.setFat(latestChart.getFat());
        BodyIndicatorBean fatIndicator = WeightStandardExtKt.getStandard(WeightStandard.Companion).evaluate(EnumStandardDateType.TYPE_FAT, user, latestChart.getFat(), latestChart.getWeight());
        int fatLevel = fatIndicator == null ? 2 : fatIndicator.getLevel();
        target.setFatLevel(fatLevel);
        // Loads the user's last stored target; outside onboarding, a type 2 target with status 0
        // always leads to the dialog.
        NewTargetBean currentTarget = new NewTargetDBManager(getContext(), 0, new Object[]{UserManager.getInstance().getUserId()})
                .queryLast(NewTargetBean.class);
        if (!isOnboarding && currentTarget != null && currentTarget.getTargetType() == 2
                && currentTarget.getStatus() == 0) {
            showChangeDialog();
            return;
        }
        // With no plan yet, the target gets its type, start weight, BMI and start date and goes
        // straight to the next step.
        if (!hasPlan) { //首次设定
            target.setTargetType(targetType);
            target.setStartWeight(latestChart.getWeight());
            target.setBmi(latestChart.getBmi());
            target.setPlanStartDate(DateUtils.formatDate(new Date()));
            target.setPlanEndWeight(NumberUtils.toStandardWeight(weightUnit, targetWeight));
            callback.onNext(target);
        } else {
            //修改时验证是否存在变化
            boolean changed = false;
            // For a losing plan, a target at or above the plan's start weight, converted to the
            // display unit, needs confirmation; otherwise it counts as changed only when above the
            // current weight.
            if (target.getTargetType() == 1) {
                if (targetWeight >= NumberUtils.convertWeight(weightUnit, target.getStartWeight(), keepDecimal)) {

                    showChangeDialog();
                    return;
                }
                changed = targetWeight > baseWeight;

            } else if (target.getTargetType() == 0) {
                // Mirror rule for a gaining plan: a target at or below the start weight needs
                // confirmation, and it counts as changed when below the current weight.
                if (targetWeight <= NumberUtils.convertWeight(weightUnit, target.getStartWeight(), keepDecimal)) {
                    showChangeDialog();
                    return;
                }

                changed = targetWeight < baseWeight;
            }
            // Type 2 always asks; for other types a change, or a new starting weight, asks as
            // well, and only an unchanged plan moves on directly.
            if (target.getTargetType() == 2 ? true : changed) {
                showChangeDialog();
            } else {
                if (weightChanged) {
                    showChangeDialog();
                    return;
                }
                callback.onNext(target);
            }
        }
    }

    /**
     * 体重设置项相关
     */
    private void updateTips() {
        if (checkStateInvalid()) {
            return;
        }
        // Picks at most one tip, the first rule that matches: a change above 30% of baseWeight (60
        // to 40 is 20, above 18), then a loss below the recommended minimum less 2.5, then a gain
        // above the maximum plus 2.5.
        float change = targetWeight - baseWeight;
        String tips = null;
        String[] tipArrays = getResources().getStringArray(R.array.new_target_set_weight_tips);
        // The 30% tip text takes the direction twice.
        if (Math.abs(change) > baseWeight * 0.3f) {
            //升降超过原体重30%
            tips = String.format(tipArrays[2], direction, direction);
        } else if (targetWeight < minRecommendWeight - NumberUtils.convertWeight(weightUnit, 2.5f, keepDecimal) && idealWeight != targetWeight && baseWeight > targetWeight) {
            //低于推荐体重下限超过 2.5
            tips = tipArrays[0];
        } else if (targetWeight > maxRecommendWeight + NumberUtils.convertWeight(weightUnit, 2.5f, keepDecimal) && baseWeight < targetWeight && idealWeight != targetWeight) {
            //高于推荐体重上限超过 2.5
            tips = tipArrays[1];
        }

        // 提示区域是否显示
        if (StringUtils.isNotEmpty(tips)) {
            getBinding().tipsLayout.setVisibility(View.VISIBLE);
            getBinding().tvTips.setText(tips);
        } else {
            getBinding().tipsLayout.setVisibility(View.GONE);
        }
        // The keep button text always includes the current direction, whether or not a tip is
        // shown.
        getBinding().tvToKeep.setText(getString(R.string.new_target_set_to_keep_weight, direction));
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Also reruns after a weight record, so every step below must be safe to repeat and resets
        // the target to the ideal weight.
        if (checkStateInvalid()) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unitText = UserManager.getInstance().getWeightUnitText();
        weightUnit = UserManager.getInstance().getWeightUnit();
        keepDecimal = UserManager.getInstance().isKeepDecimal();

        rulerLabels = new ArrayList<>();
        rulerIndexMap = new android.util.SparseIntArray();
        typeface = FontUtils.getTypeface(getContext());
        getBinding().weightNum.setTypeface(typeface);

        user = UserManager.getInstance().getUser();
        // 角标
        setupBubbleTip();
        // Without a user or a weight record, the rest of the screen is left unset; latestChart
        // stays null and saveTarget then does nothing.
        if (user == null) {
            return;
        }
        WeightBaseService weightService = new WeightBaseService(getContext());
        latestChart = weightService.getLatestChart(user.getUserId());
        if (latestChart == null) {
            return;
        }
        idealWeight = computeIdealWeight();
        // baseWeight and the limits below are converted to the display unit, so later comparisons
        // never mix units.
        baseWeight = NumberUtils.convertWeight(weightUnit, latestChart.getWeight(), keepDecimal);
        getBinding().targetCurrentWeightTv.setText(NumberUtils.formatWeight(weightUnit, baseWeight, keepDecimal) + unitText);
        minRecommendWeight = NumberUtils.convertWeight(weightUnit, BodyMetricsCalculator.getRecommendMin(user.getHeight()), keepDecimal);
        maxRecommendWeight = NumberUtils.convertWeight(weightUnit, BodyMetricsCalculator.getRecommendMax(user.getHeight()), keepDecimal);

        getBinding().recommendWeight.setText(getString(
                R.string.bestdesc,
                "" +
                        BodyMetricsCalculator.getRecommendRange(
                                user.getHeight(), user.getUnit(),
                                " ~ ", keepDecimal)
        ) + unitText);


        targetWeight = idealWeight; //默认为理想体重
        getBinding().targetWeightUnit.setText(unitText);
        getBinding().tvLeftUnit.setText(unitText);

        getBinding().targetRuler.setmAddHeight(ScreenUtils.dpToPx(6.0f));
        // Starts the ruler at the index of the ideal weight, with the labels from buildRulerLabels
        // and 5 converted to the display unit and rounded up as the last argument.
        getBinding().targetRuler.initRuler(NumberUtils.toIndex(targetWeight),
                buildRulerLabels(),
                (int) Math.ceil(NumberUtils.convertWeight(weightUnit, 5f, keepDecimal)));
        getBinding().targetRuler.setScrollingListener(new RulerWheel.ScrollingListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel rulerWheel) {
            }

            @Override
            public void onChanged(RulerWheel rulerWheel, Integer oldValue, Integer newValue) {
                // The ruler value is used directly as the weight, which relies on label index i
                // meaning the number i.
                targetWeight = newValue;

                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                    updateViews();
                }
            }

            @Override
            public void onScrollingFinished(RulerWheel rulerWheel) {
            }
        });

        // First refresh with the default target, before any scrolling.
        updateViews();

        // The current weight can be edited only when a plan exists; the click posts an event
        // message with code 998 on the EventBus.
        if (hasPlan) {
            getBinding().layoutCurWeight.setVisibility(View.VISIBLE);
            getBinding().targetCurrentWeightEdit.setVisibility(View.VISIBLE);
            ViewClickUtils.clickWithInterval(getBinding().targetCurrentWeightEdit, 1000, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View t) {
                    EventBus.getDefault().post(new EventTypes.EventMessage(998));
                    return null;
                }
            });
        }
    }
}

/*
 * Lets the user pick a target weight on a ruler wheel and shows how far it is from the latest
 * recorded weight. setData must run before onCreateView, which inflates the layout, binds the
 * views, and then runs initData. initData reads the latest weight record, derives a recommended
 * weight and a healthy range from height, seeds the wheel and installs the listeners. Each wheel
 * change updates targetWeight, and refreshTargetState recomputes the difference, the gain/loss
 * type, the hint and whether the button can be clicked. A click copies the weight, the unsigned
 * difference, the type and the start weight into the shared ScalesSetTarget and passes it to the
 * listener.
 */
package com.fenvatia.scale.ui.activity.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.db.HabitTaskManager;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.UnitUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.haoqing.logic.bean.ScoreReportVo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.config.FormulaJNI;
import com.fenvatia.scale.logic.report.ScoreReportManager;
import com.fenvatia.scale.ui.activity.target.UserTargetActivity;
import com.fenvatia.scale.ui.view.CustomMultiTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetSetFragment extends AbstractBaseFragment {

    private CustomMultiTextView weightNumView = null;  // 目标体重
    private TextView weightUnitView = null; // 目标体重单位
    private UserBase user;
    private Typeface typeface = null;
    private View rootView5 = null;
    private List<String> rulerItems = null;    // 显示体重数据列表
    /**
     * Filled by buildRulerItems, where each wheel position maps to the same number, e.g. position
     * 60 holds 60.
     */
    private SparseIntArray rulerIndexMap = null;// 轮子位置视图对应的显示数字
    /**
     * Kept in the display unit; after the first wheel change it always holds a whole number.
     */
    private float targetWeight; // 目标体重
    private RulerWheel rulerWheel;
    private TextView targetButton;
    private float targetDiff;   // 与当前体重差值
    private String targetTypeText;
    /**
     * 1 when the target is below the current weight, 3 otherwise; copied into the target on click.
     */
    private short targetType;
    /**
     * Weight from the latest record as stored, not converted; refreshTargetState converts it each
     * time it compares.
     */
    private float startWeight;
    private String unitSuffix = null;   // 单位后缀
    private String weightUnit;
    private CustomMultiTextView hintView = null;
    private StringBuilder tipBuilder = null;
    private TextView selectedTip;  // 当前选中目标体重与当前体重的差值
    private TextView recommendTipView;   // 目标建议描述（建议目标体重）
    private TextView recommendWeight; // 建议体重
    private float recommendedWeight = 0;
    /**
     * Both bounds stay 0 until getBmiRange runs, so getBmiRange must run before refreshTargetState
     * compares against them.
     */
    private int bmiLowWeight = 0;    // 建议体重下限
    private int bmiHighWeight = 0;   // 建议体重上限
    /**
     * May be replaced by a fresh instance in initData, so the listener receives this field rather
     * than the object passed to setData.
     */
    public ScalesSetTarget target;
    private UserTargetActivity.OnTargetListener targetCallback;
    private TextView targetWeekText;  // 目标变化描述
    private TextView targetWeekUnit;  // 目标体重单位


    /**
     * 要在onCreateView之前执行
     */
    public void setData(UserBase user, ScalesSetTarget target, UserTargetActivity.OnTargetListener targetCallback) {
        this.user = user;
        this.target = target;
        this.targetCallback = targetCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView5 = inflater.inflate(R.layout.fragment_user_target_set, container, false);
        initViews();
        initData();
        return rootView5;
    }

    private void initViews() {
        rulerWheel = (RulerWheel) rootView5.findViewById(R.id.target_ruler);
        weightNumView = (CustomMultiTextView) rootView5.findViewById(R.id.weight_num);
        weightUnitView = (TextView) rootView5.findViewById(R.id.target_weight_unit);
        selectedTip = (TextView) rootView5.findViewById(R.id.selected_tip);
        recommendWeight = (TextView) rootView5.findViewById(R.id.recommend_weight);
        targetButton = (TextView) rootView5.findViewById(R.id.target_set_btn);
        hintView = (CustomMultiTextView) rootView5.findViewById(R.id.id_target_hint_tv);
        recommendTipView = (TextView) rootView5.findViewById(R.id.id_recommend_tv);
        targetWeekText = (TextView) rootView5.findViewById(R.id.target_week);
        targetWeekUnit = (TextView) rootView5.findViewById(R.id.target_week_unit);
    }


    /**
     * Returns early without a user or without any weight record, leaving the wheel empty and the
     * button without a click listener.
     */
    private void initData() {
        tipBuilder = new StringBuilder();
        unitSuffix = UserManager.getInstance().getUnitSuffix();
        rulerItems = new ArrayList<String>();
        rulerIndexMap = new SparseIntArray();

        typeface = Typeface.createFromAsset(this.getResources().getAssets(), "fonts/DINCond-Medium.otf");

        if (user == null) {
            return;
        }

        HabitTaskManager mHabitTaskManager = new HabitTaskManager(getContext());

        WeightChart currentChart = mHabitTaskManager.getLatestWeightChart(user.getUserId());
        if (currentChart == null) {
            return;
        }

        // The record's weight becomes the start weight unchanged.
        float currentBmi = currentChart.getWeight();
        startWeight = currentBmi;	 // 取当前体重
        weightUnit = UnitUtils.getUnitText(getContext());

        // 根据性别按标准BMI求出建议体重
        float idBmi = 0;
        // Ideal weight is height in metres squared times BMI 21 for sex 1 or 19.5 for sex 2, e.g.
        // 170 cm gives 2.89 × 21 = 60.69. Any other sex value leaves it 0.
        switch (user.getSex()) {
            case 1: // 男
                idBmi = (user.getHeight() / 100.0f) * (user.getHeight() / 100.0f) * 21.0f;
                break;
            case 2: // 女
                idBmi = (user.getHeight() / 100.0f) * (user.getHeight() / 100.0f) * 19.5f;
                break;
        }
        //单位换算
        recommendedWeight = NumberUtils.round(toDisplayWeight(idBmi));

        // A stored target weight is reused only when its target time is already past. Otherwise,
        // or without a target or time, a new target replaces the field and the wheel starts at the
        // recommended weight.
        if (target != null && target.getTargetTime() != null){
            Date date = target.getTargetTime();
            if (date.getTime()< System.currentTimeMillis()){
                this.targetWeight = NumberUtils.roundTo(toDisplayWeight(target.getTargetWeight()),2);
            }else {
                target = new ScalesSetTarget();
                // The cast drops the fraction so the wheel starts on a whole value, e.g. 60.7
                // becomes 60.
                this.targetWeight = (int) recommendedWeight;
            }
        }else {
            target = new ScalesSetTarget();
            this.targetWeight = (int) recommendedWeight;
        }


        updateRecommendTip();
        // Besides building the range text, getBmiRange fills bmiLowWeight and bmiHighWeight, so it
        // must run before refreshTargetState below.
        recommendWeight.setText(getString(R.string.bestdesc, "" + getBmiRange()) + weightUnit); // 设置建议体重范围

        // 根据数据初始化目标体重显示
        refreshTargetState();

        weightNumView.textSize(70).textColor(Color.parseColor("#4a4a5b")).typeface(typeface).bold(true)
                .text(targetWeight + "").align(0).lineSpacing(0).apply();
        weightUnitView.setText(weightUnit);
        weightUnitView.setTextColor(Color.parseColor("#4a4a5b"));
        weightUnitView.setTextSize(14f);

        // The wheel starts at the whole part of targetWeight, over the items from buildRulerItems.
        rulerWheel.setData((int) targetWeight, buildRulerItems(), (int)Math.ceil(toDisplayWeight(3)));
        rulerWheel.setScrollingListener(new RulerWheel.OnScrollingListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {
            }

            @Override
            public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {

                // 同步目标体重
                targetWeight = newValue;
                updateRecommendTip();
                weightNumView.textSize(70).textColor(Color.parseColor("#4a4a5b")).typeface(typeface).bold(true)
                        .text(targetWeight + "").align(0).lineSpacing(0).apply();
                refreshTargetState();
            }
        });

        targetButton.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Only the sign-free difference is stored; the direction travels in targetType.
                target.setTargetWeight(toDisplayWeightScaled(targetWeight, 2));
                target.setTargetDiff(Math.abs(targetDiff));
                target.setTargetType(targetType);
                target.setStartWeight(startWeight);
                Log.d("action11","11 "+targetButton.getText());
                // The listener method chosen depends on the label that refreshTargetState puts on
                // the button.
                if (targetButton.getText().equals(getResources().getString(R.string.guideSetNameBtn))){
                    Log.d("action11","111 "+target);
                    targetCallback.onTargetSet(target);

                } else {
                    targetCallback.onTargetSaved(target);
                }
            }
        });

        // A target equal to the current weight leaves the button unclickable with the plain
        // background; refreshTargetState applies the same rule on every change.
        if (targetDiff == 0) {
            targetButton.setClickable(false);
            targetButton.setBackgroundResource(R.drawable.fenvatia_target_button_bg_normal2);
        } else {
            targetButton.setClickable(true);
            targetButton.setBackgroundResource(R.drawable.fenvatia_target_button_bg_selector);
        }
    }

    /**
     * 更新目标建议提示
     */
    private void updateRecommendTip() {
        // Exact float comparison, so the tip shows only when the wheel value equals
        // recommendedWeight exactly, e.g. 61 against 61.0 but not 60 against 60.7.
        if (targetWeight == recommendedWeight) {
            recommendTipView.setVisibility(View.VISIBLE);
        } else {
            recommendTipView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置轮盘显示内容
     */
    private List<String> buildRulerItems() {
        // Clearing first keeps repeated calls from adding the same items again.
        rulerItems.clear();
        rulerIndexMap.clear();

        int index = 0;
        StringBuilder sb = new StringBuilder();
        // Items run from 0 to 150 kg converted to the display unit and rounded up, each number
        // followed by the unit suffix, so the wheel position equals the shown value.
        for (int i = 0; i <= (int)Math.ceil(toDisplayWeight(150)); i++) {
            sb.append(i);
            sb.append(unitSuffix);
            rulerItems.add(sb.toString());
            rulerIndexMap.put(index++, i);
            sb.setLength(0);
        }
        return rulerItems;
    }

    /**
     * 根据当前选择的目标体重更新界面
     */
    private void refreshTargetState() {
        // targetDiff compares against the start weight converted to the display unit and drives
        // the type and the button. tempDiff, unsigned and rounded to 1 decimal, is only displayed.
        // A difference of zero counts as type 3.
        targetDiff = NumberUtils.roundTo(targetWeight - toDisplayWeightScaled(startWeight, 2),2);
        // Example: target 60 with a start weight of 62.34 shown as 62.3 gives -2.3, displayed as
        // 2.3.
        float tempDiff = Math.abs(NumberUtils.roundTo(targetWeight-toDisplayWeight(startWeight),1));

        if (targetDiff < 0) { // 目标体重比当前体重小
            targetTypeText = getString(R.string.targettype_decrease);
            targetType = 1;
        } else { // 目标体重不小于当前体重
            targetTypeText = getString(R.string.targettype_increase);
            targetType = 3;
        }
        targetButton.setText(getString(R.string.guideSetNameBtn));
        if (targetType == 1) { // 减肥
            // tipBuilder is emptied after each use, so every call starts from an empty builder.
            tipBuilder.append(getString(R.string.targetchangeTwo));
        } else if (targetType == 3) { // 增加
            tipBuilder.append(getString(R.string.targetchangeOne));
        }
        targetWeekText.setText(tipBuilder.toString());
        targetWeekUnit.setText(weightUnit);
        selectedTip.setText(String.valueOf(tempDiff));
        tipBuilder.setLength(0); // 清空字符串，为下次添加内容做准备

        // 从JNI得到身体各项指标
        float bodyIndex = FormulaJNI.formValue(user.getHeight(), user.getAge(), user.getSex(), toDisplayWeightScaled(targetWeight, 2), 0, 0, 0, "")[1];

        String hint = "";
        // Example: at 170 cm the range is 53~69, so a target of 50 gives the too-low hint and 72
        // the too-high hint.
        if (targetWeight < bmiLowWeight) { // 目标体重比最低体重还低
            hint = getString(R.string.target_low);
        } else if (targetWeight > bmiHighWeight) { // 目标体重比最高体重还高
            hint = getString(R.string.target_heigh);
        } else { // 根据身材等级给出不同提示
            ScoreReportVo score = ScoreReportManager.getInstance().getScoreReport();
            int level = 2;
            if (score == null) { // 如果身材等级为空，设为标准形体
                level = 2;
            } else {
                level = score.getIndexBmi();
            }

            if (level == 1) { // 偏瘦
                hint = "";
            } else if (level == 2) { // 标准
                hint = "";
            } else { // 偏胖
                hint = "";
            }
        }

        // INVISIBLE rather than GONE keeps the hint's space in the layout, so the rest of the
        // screen does not shift.
        if (hint.equals("")) {
            hintView.setVisibility(View.INVISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.textSize(13).textColor(Color.parseColor("#323232")).bold(false)
                    .align(0).lineSpacing(10).paddingLeft(15).paddingTop(15).paddingRight(15).paddingBottom(15)
                    .text(hint).apply();
        }

        if (targetDiff == 0) { // 设置按钮是否可以点击，如果目标体重和当前体重相等，则目标设置按钮不可点击
            targetButton.setClickable(false);
            targetButton.setBackgroundResource(R.drawable.fenvatia_target_button_bg_normal2);
        } else {
            targetButton.setClickable(true);
            targetButton.setBackgroundResource(R.drawable.fenvatia_target_button_bg_selector);
        }
    }
    /**
     * 按BMI 18.5~24 求出建议体重范围
     */
    private String getBmiRange() {
        // Height in centimetres becomes metres before squaring.
        double heightname = (user.getHeight() * 0.01f);
        float minWeight = (float) (Math.pow(heightname, 2.0) * 18.5);
        float maxWeight = (float) (Math.pow(heightname, 2.0) * 24.0);

        //单位换算
        float tempLow = NumberUtils.convertWeight(EnumWeightUnit.get(user.getUnit()), minWeight,0) + 0.5f;
        float tempHeigt = NumberUtils.convertWeight(EnumWeightUnit.get(user.getUnit()), maxWeight,0) + 0.5f;

        this.bmiLowWeight = (int) tempLow;
        this.bmiHighWeight = (int) tempHeigt;

        return this.bmiLowWeight + "~" + this.bmiHighWeight;
    }

    /**
     * Unit comes from UserManager's current user, not the user passed to setData; the result has
     * one decimal.
     */
    private float toDisplayWeight(float weight) {
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        return NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), weight, 1);
    }

    /**
     * Same conversion as toDisplayWeight, but the caller picks the number of decimals.
     */
    private float toDisplayWeightScaled(float weight, int scale) {
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        return  NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), weight, scale);
    }
}

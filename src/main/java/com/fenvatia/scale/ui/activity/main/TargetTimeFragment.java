/*
 * Lets the user choose the length in weeks of the plan that reaches the target from the previous
 * step. setData supplies the target and listener before onCreateView, and initData suggests a week
 * count from the target's stored difference and the body level in the score report. It then seeds
 * the wheel and installs the listeners. Each wheel change updates weeks and targetDays and
 * refreshes the total days, the recommendation tip, the weekly change and any warning. The button
 * writes targetDays into the shared target and calls both listener methods.
 */
package com.fenvatia.scale.ui.activity.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumWeightUnit;
import com.fenvatia.scale.common.UnitUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.lib.util.NumberUtils;
import com.fenvatia.scale.logic.bean.ScalesSetTarget;
import com.fenvatia.scale.logic.bean.ScoreReportVo;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.report.ScoreReportManager;
import com.fenvatia.scale.ui.activity.target.UserTargetActivity;
import com.fenvatia.scale.ui.view.CustomMultiTextView;

import java.util.ArrayList;
import java.util.List;

public class TargetTimeFragment extends AbstractBaseFragment {

    private View rootView6 = null;
    private CustomMultiTextView targetTimeView = null;
    private RulerWheel timeRulerWheel;
    private TextView timeButton;
    private float targetDiff;  // 与当前体重差值
    private TextView weekNumText;
    private TextView weekText;
    private List<String> weekItems = null;     // 显示周数数据列表
    private SparseIntArray weekIndexMap = null;    // 轮子位置视图对应的显示数字
    /**
     * The suggested week count from initData; the recommendation tip stays visible while the wheel
     * is on this value.
     */
    private int lastWeeks = 0;
    private int weeks = 0;
    private Typeface typeface = null;
    private TextView totalDayText = null;
    private TextView weekUnitText;
    private TextView weekTipText;
    private String weightUnit;
    private StringBuilder totalDayBuilder = null;
    /**
     * Always a whole number of weeks times 7 once initData or the wheel has set it.
     */
    private int targetDays;   // 计划天数
    public ScalesSetTarget target;
    private UserTargetActivity.OnTargetListener timeCallback;
    private TextView recommendTipView;
    private CustomMultiTextView hintView = null;

    public void setData(float targetDiff, ScalesSetTarget target, UserTargetActivity.OnTargetListener timeCallback) {
        this.targetDiff = targetDiff;
        this.target = target;
        this.timeCallback = timeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView6 = inflater.inflate(R.layout.fragment_user_target_time, container, false);
        initViews();
        initData();
        return rootView6;
    }

    private void initViews() {
        timeRulerWheel = (RulerWheel) rootView6.findViewById(R.id.target_diff_ruler);
        targetTimeView = (CustomMultiTextView) rootView6.findViewById(R.id.target_time);
        weekNumText = (TextView) rootView6.findViewById(R.id.target_week_num);
        weekUnitText = (TextView) rootView6.findViewById(R.id.target_week_unit);
        weekText = (TextView) rootView6.findViewById(R.id.target_week);
        weekTipText = (TextView) rootView6.findViewById(R.id.target_week_tip);
        timeButton = (TextView) rootView6.findViewById(R.id.target_time_btn);
        totalDayText = (TextView) rootView6.findViewById(R.id.id_total_day);
        recommendTipView = (TextView) rootView6.findViewById(R.id.id_recommend_tv);
        hintView = (CustomMultiTextView) rootView6.findViewById(R.id.id_target_hint_tv);
    }


    /**
     * Returns early without a score report or target, leaving the wheel empty and the button
     * without a click listener.
     */
    private void initData() {
        weekItems = new ArrayList<String>();
        weekIndexMap = new SparseIntArray();
        typeface = Typeface.createFromAsset(this.getResources().getAssets(), "fonts/DINCond-Medium.otf");
        weightUnit = UnitUtils.getUnitText(getContext());

        ScoreReportVo score = ScoreReportManager.getInstance().getScoreReport();

        if (score == null) {
            return;
        }

        if (target == null){
            return;
        }

        int level = score.getIndexBmi();
        int targetTypeResId = R.string.targettype_decrease;
        if (target.getTargetType() == 1) { // 减肥
            targetTypeResId = R.string.targettype_decrease;
        } else {
            targetTypeResId = R.string.targettype_increase;
        }
        // Days planned per unit of difference, by body level: 28 for level 1, 14 for levels 2 and
        // 3, 10 for level 4, and 7 for any other value.
        float week = 7;

        if (level == 1) { // 偏瘦
            week = 28;
        } else if (level == 2|| level ==3) { // 标准
            week = 14;
        } else if (level == 4) { // 偏胖
            week = 10;
        } else {
            week = 7;
        }

        weekText.setText(getString(R.string.target_week, getString(targetTypeResId)));
        weekUnitText.setText(weightUnit);

        // Example: a difference of 4 at level 2 gives 56 days, which is 8 weeks. Days are clamped
        // to 7..365, so 365 becomes 53 weeks and shows as 371 days, and targetDays is rounded up
        // to whole weeks as well.
        this.targetDays = (int)Math.ceil(target.getTargetDiff() * week); // 根据需要减少或增加的体重数计算计划周期天数
        this.targetDays = this.targetDays < 7 ? 7 : (this.targetDays > 365 ? 365: this.targetDays);
        // 根据天数求出周数
        this.weeks = (int) Math.ceil(this.targetDays / 7f);
        this.targetDays = this.weeks * 7;

        // Shows weeks times 7, the same value as targetDays after rounding up to whole weeks.
        totalDayBuilder = new StringBuilder(String.valueOf(this.weeks * 7));
        totalDayBuilder.append(getResources().getString(R.string.day));
        totalDayText.setText(totalDayBuilder.toString());
        totalDayBuilder.setLength(0); // 清空字符串，为下次添加内容做准备

        // Recording the suggestion before updateRecommendTip makes the tip start out visible.
        this.lastWeeks = this.weeks;
        updateTimeDisplay(this.weeks);
        updateRecommendTip();

        // The wheel starts on the suggested week count, over the items from buildWeekItems.
        timeRulerWheel.setData(weeks, buildWeekItems(), 1);
        timeRulerWheel.setScrollingListener(new RulerWheel.OnScrollingListener<Integer>() {
            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {
            }

            @Override
            public void onChanged(RulerWheel wheel, Integer oldValue, Integer newValue) {
                // getResources and getString need an attached activity, so a change arriving after
                // detach is ignored.
                if (getActivity() == null) {
                    return;
                }
                targetDays = newValue * 7;
                weeks = newValue;

                totalDayBuilder = new StringBuilder(String.valueOf(weeks * 7));
                totalDayBuilder.append(getResources().getString(R.string.day));
                totalDayText.setText(totalDayBuilder.toString());
                totalDayBuilder.setLength(0); // 清空字符串，为下次添加内容做准备

                updateRecommendTip();

                updateTimeDisplay(weeks);
            }
        });

        timeButton.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the plan length is written here; onTargetSet then onTargetSaved receive the
                // same target in that order.
                target.setTargetDays(targetDays);

                timeCallback.onTargetSet(target);
                timeCallback.onTargetSaved(target);
            }
        });
    }

    /**
     * 更新周期设置建议提示
     */
    private void updateRecommendTip() {
        // The tip shows only while the wheel is on the suggested week count.
        if (weeks == lastWeeks) {
            recommendTipView.setVisibility(View.VISIBLE);
        } else {
            recommendTipView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置轮盘显示内容
     */
    private List<String> buildWeekItems() {

        // 按每周变化量求出最大周期长度
        float weightPerWeek = 0.2f;
        if (target.getTargetType()== 1) { // 减肥
            weightPerWeek = 0.3f;
        }
        float maxWeeks = toDisplayWeight(target.getTargetDiff()) / toDisplayWeight(weightPerWeek);
        weekItems.clear();
        weekIndexMap.clear();

        int index = 0;
        StringBuilder sb = new StringBuilder();
        // Zero weeks is included, and each wheel position maps to the same week number.
        for (int i = 0; i <= Math.ceil(maxWeeks); i++) {
            sb.append(i);
            sb.append(getResources().getString(R.string.week));
            weekItems.add(sb.toString());
            weekIndexMap.put(index++, i);
            sb.setLength(0);
        }
        return weekItems;
    }

    /**
     * 根据周数更新显示
     */
    private void updateTimeDisplay(int weeks) {
        targetTimeView.textSize(70).textColor(Color.parseColor("#4a4a5b")).typeface(typeface).bold(true)
                .text(String.valueOf(weeks)).align(0).lineSpacing(0).autoFit(true)
                .apply();

        // Zero weeks skips the division and shows a change of 0. Example: a difference of 4 over 8
        // weeks gives 0.5 per week.
        float weeklyChange = 0.0f;
        if(weeks !=0){
            weeklyChange = NumberUtils.roundTo(target.getTargetDiff() / weeks,2);
        }
        weekNumText.setText(toDisplayWeight(weeklyChange) + "");

        String tip = "";

        if (target.getTargetType() == 1) { // 减肥
            // The advised rate is 0.5 to 1.0 per week for loss and 0.5 for gain, each converted to
            // the display unit.
            tip = getString(R.string.targetReduceFit, (toDisplayWeight(0.5f) + "-" + toDisplayWeight(1.0f) + weightUnit));
        } else {
            tip = getString(R.string.targetAddFit, (toDisplayWeight(0.5f) + weightUnit));
        }

        String tipOver = "";
        // Loss warns above 1.0 per week, compared at two decimals. Gain type 3 warns above 0.5 at
        // one decimal, e.g. 3 over 5 weeks gives 0.6 and warns. Any other type gets no warning.
        if (target.getTargetType() == 1 && NumberUtils.roundTo(weeklyChange, 2) > 1.0f) {
            tipOver = getString(R.string.targetReduceOverTwo);
        }  else if (target.getTargetType() == 3 && NumberUtils.roundTo(weeklyChange, 1) > 0.5f) {
            tipOver = getString(R.string.targetAddOver2);
        } else {
            tipOver = "";
        }
        weekTipText.setText(tip);
        if (tipOver.equals("")) {
            hintView.setVisibility(View.INVISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.textSize(13).textColor(Color.parseColor("#323232")).bold(false)
                    .align(0).lineSpacing(10).paddingLeft(15).paddingTop(15).paddingRight(15).paddingBottom(15)
                    .text(tipOver).apply();
        }
    }

    /**
     * Unit comes from UserManager's current user; the result has one decimal.
     */
    private float toDisplayWeight(float weight) {
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        return NumberUtils.convertWeight(EnumWeightUnit.get(userBase.getUnit()), weight, 1);
    }
}

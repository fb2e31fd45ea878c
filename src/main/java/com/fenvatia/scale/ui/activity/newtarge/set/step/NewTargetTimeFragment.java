/*
 * Lets the user pick the end date of a weight plan on three linked year, month and day wheels. The
 * range runs from an earliest to a latest date, both derived from the weight gap and BMI, and the
 * weekly change that follows is shown. setTargetData must supply the plan bean and callback before
 * the view is created. initData then reads the latest recorded weight, computes the date bounds
 * and the recommended date, and fills the wheels. A wheel change flows from year to month to day
 * and ends in updateSelectedDate, which stores the chosen date, the daily and weekly change and
 * the evaluation type in shared fields that the next button writes into the bean.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util7.ResourceUtils;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.TargetCalculator;
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetSetKeepActivity;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.BubbleLayout;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import logging.Logger;
import unnamed.WeightChartDao2;

public class NewTargetTimeFragment extends BaseFragment {
    @BindView(R.id.id_year_wheel)
    WheelPicker mYearWheel;
    @BindView(R.id.id_month_wheel)
    WheelPicker mMonthWheel;
    @BindView(R.id.id_date_wheel)
    WheelPicker mDateWheel;
    @BindView(R.id.tv_is_up)
    TextView mIsUpTv;
    @BindView(R.id.tv_week_num)
    TextView mWeekNumTv;
    @BindView(R.id.tv_week_weight)
    TextView mWeekWeightTv;
    @BindView(R.id.tv_next)
    TextView mNextTv;
    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;

    @BindView(R.id.bubble_target_set_tip)
    BubbleLayout bubbleTargetSetTip;

    @BindView(R.id.tv_target_date_set_tip)
    TextView tvTargetDateSetTip;

    @BindView(R.id.tv_to_keep)
    TextView mTvToKeep;

    private Typeface typeface = null;
    /**
     * Each list holds a contiguous run of values for its wheel, so a value equals the list's first
     * value plus its index.
     */
    private List<Integer> yearList;
    private List<Integer> monthList;
    private List<Integer> dayList;

    // year/month/date在list中的位置
    private int yearPosition;
    private int monthPosition;
    private int dayPosition;

    // 每日/周目标减重
    private float dailySubWeight;
    /**
     * Both are derived in updateSelectedDate from the weight gap and the number of days up to the
     * selected date.
     */
    private float weeklySubWeight;

    /**
     * First value of monthList and dayList; updateSelectedDate adds the wheel indexes to these to
     * rebuild the chosen date.
     */
    private int startMonth;
    private int startDay;

    private String weightUnit;
    // 当前体重
    private float currentWeight;
    // 目标体重
    private float targetWeight;
    // 体重差距
    private float weightDiff;
    // bmi
    private float bmi;
    private int totalDays;
    /**
     * Weeks from today to the selected date. It is written to the bean for a new plan and again
     * when a changed plan is confirmed as a new plan.
     */
    private int totalWeek;

    /**
     * Fixed when the fragment is constructed, so all "from today" figures use that day.
     */
    private final CustomDate today = new CustomDate(new Date());
    /**
     * Null until the first updateSelectedDate call at the end of initWheels; the next-button
     * handler reads it.
     */
    private CustomDate selectedDate;

    // 推荐目标日
    private CustomDate recommendDate;
    // 目标日上限
    private CustomDate endDate;
    // 目标日下限
    private CustomDate startDate;

    /**
     * Days from today to the recommended date, from calculateRecommendDates.
     */
    private int recommendDays;
    private int planDays;

    private NewTargetSetActivity.NewTargetSetListener callback;
    private NewTargetBean targetBean;
    /**
     * True when the bean already carries a plan id, so this step edits an existing plan rather
     * than creating one.
     */
    private boolean isModifyPlan;

    // 评估类型
    private int evaluateType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs only after inflation because it fills the wheels and text views with data.
        rootView = inflater.inflate(R.layout.fragment_new_target_time, container, false);
        setRootView(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        weightUnit = UserManager.getInstance().getUnitName();
        typeface = FontUtils.getTypeface(getContext());
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        mYearWheel.setTypeface(typeface);
        mMonthWheel.setTypeface(typeface);
        mDateWheel.setTypeface(typeface);
        // With no bean from setTargetData, only fonts and empty lists are set up; the wheels stay
        // empty and no click listeners are attached.
        if (targetBean == null) {
            return;
        }

        setupBubbleTip();

        targetWeight = targetBean.getPlanEndWeight();
        WeightChartDao2 weightChartDao = new WeightChartDao2(getContext());
        // The latest recorded weight for the current user is preferred; the plan's start weight is
        // the fallback when none exists.
        WeightChart chart = weightChartDao.getLastWeightChart(UserManager.getInstance().getUserId());//查询当前体重

        if (chart != null) {
            currentWeight = chart.getWeight();
        } else {
            currentWeight = targetBean.getStartWeight();
        }

        if (!isModifyPlan) {
            // 新目标bmi  取开始bmi
            bmi = targetBean.getBmi();
        } else {
            // 修改目标bmi 取当前bmi
            bmi = targetBean.getCurrBmi();
        }
        // Type 1 is treated as losing weight throughout this class; any other value is treated as
        // gaining.
        int targetType = targetBean.getTargetType();
        StringBuilder sb = new StringBuilder();
        sb.append("" + NumberUtils.formatDecimal(toDisplayWeight(targetWeight)));
        sb.append(weightUnit);
        sb.append("，");
        if (targetType == 1) {
            sb.append(getString(R.string.targetchangeTwo));// 减重
            mIsUpTv.setText(getString(R.string.about_targetchangeTwo));
            tvTargetDateSetTip.setText(ResourceUtils.getString(R.string.new_target_set_recommend_target_date_down_tip));
        } else {
            sb.append(getString(R.string.targetchangeOne));// 增重
            mIsUpTv.setText(getString(R.string.about_targetchangeOne));
            tvTargetDateSetTip.setText(ResourceUtils.getString(R.string.new_target_set_recommend_target_date_up_tip));
        }
        // The gap is taken in display units, unlike calculateRecommendDates, which uses the raw
        // weights. This value drives the daily and weekly figures in updateSelectedDate.
        weightDiff = Math.abs(DensityUtil2.toUnitWeight(currentWeight) - DensityUtil2.toUnitWeight(targetWeight));
        sb.append(NumberUtils.roundFloat(weightDiff, 1) + weightUnit);

        mNextTv.setText(isModifyPlan ? R.string.new_target_change_confirm_text : R.string.next);
        // 推荐日期计算
        calculateRecommendDates();
        // The start, end and recommended dates must exist before the wheels are built from them.
        initWheels();
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that ClickUtils rejects for this view id are ignored.
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }
                if (targetBean == null) {
                    return;
                }
                // selectedDate holds whatever the most recent wheel change produced.
                targetBean.setPlanEndDate(selectedDate.toZeoDateUnix());
                targetBean.setEvaluateType(evaluateType);
                if (isModifyPlan) {
                    // 修改计划
                    int newTotalWeek = TargetCalculator.getWeekCount(selectedDate.toZeoDateUnix(), targetBean.getPlanStartDate());
                    // The new adjustment record is kept only when the bean already has a record
                    // list; otherwise it is dropped.
                    List<NewTargetBean.AjustRecordBean> list = targetBean.getAjustRecord();
                    NewTargetBean.AjustRecordBean ajustRecordBean = new NewTargetBean.AjustRecordBean();
                    ajustRecordBean.setEndDate(selectedDate.toZeoDateUnix());
                    // The adjustment starts today with the latest weight, not at the plan's
                    // original start.
                    ajustRecordBean.setStartDate(today.toZeoDateUnix());
                    ajustRecordBean.setWeeklySubWeight(DensityUtil2.roundFloat(weeklySubWeight, 2));
                    ajustRecordBean.setStartWeight(currentWeight);
                    ajustRecordBean.setEndWeight(targetBean.getPlanEndWeight());
                    if (list != null) {
                        list.add(ajustRecordBean);
                        targetBean.setAjustRecord(list);
                    }
                    // When editing, the week count runs from the plan's original start date, not
                    // from today.
                    targetBean.setTotalWeek(newTotalWeek);
                } else {
                    // 新目标
                    List<NewTargetBean.AjustRecordBean> list = new ArrayList<>();
                    NewTargetBean.AjustRecordBean ajustRecordBean = new NewTargetBean.AjustRecordBean();
                    ajustRecordBean.setStartDate(today.toZeoDateUnix());
                    ajustRecordBean.setStartWeight(currentWeight);
                    ajustRecordBean.setEndDate(selectedDate.toZeoDateUnix());
                    ajustRecordBean.setWeeklySubWeight(DensityUtil2.roundFloat(weeklySubWeight, 2));
                    list.add(ajustRecordBean);
                    targetBean.setAjustRecord(list);
                    // A new plan starts today, so its week count is the one measured from today in
                    // updateSelectedDate.
                    targetBean.setTotalWeek(totalWeek);
                }
                targetBean.setEvaluateType(evaluateType);
                targetBean.setWeeklySubWeight(DensityUtil2.roundFloat(weeklySubWeight, 2));
                targetBean.setDailySubWeight(dailySubWeight);

                // The tonic evaluation type first shows a keep-weight prompt. All other types
                // continue directly: a changed plan asks whether to start a new plan, and a new
                // plan moves to the next step.
                if (targetBean.getEvaluateType() == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                    // 弹出保持dialog
                    showQuitDialog();
                } else {
                    if (isModifyPlan) {
                        showChangeDialog();
                    } else {
                        callback.goToNextStep(targetBean);
                    }
                }
            }
        });

        // Opens the keep-weight setup and closes the host activity, so this page is left.
        mTvToKeep.setOnClickListener(v -> {
            NewTargetSetKeepActivity.startActivity(getContext());
            getActivity().finish();
        });
    }

    /**
     * 将千克转为当前单位的浮点数值
     */
    private float toDisplayWeight(float value) {
        int unit = UserManager.getInstance().getCurrentUser().getUnit();
        return NumberUtils.convertWeight(EnumWeightUnit.get(unit), value, 1);
    }

    /**
     * Sets recommendDate, startDate and endDate from the raw weight gap and BMI, with today as day
     * 0. Each is a whole number of weeks minus one day.
     */
    private void calculateRecommendDates() {
        // 距离目标体重的差值
        float dWeight = Math.abs(currentWeight - targetWeight);
        // 获取推荐日期
        if (bmi < 24.0F) {
            // With a gap of 2.0 and BMI 22, ceil(2.0 / 0.3) = 7 weeks, giving 7 * 7 - 1 = 48 days.
            recommendDays = NumberUtils.ceilToInt(dWeight / 0.3F) * 7 - 1;
        } else if (bmi >= 24.0F && bmi < 28.0F) {
            recommendDays = NumberUtils.ceilToInt(dWeight / 0.3F) * 7 - 1;
        } else {
            // With a gap of 2.0 and BMI 30, ceil(2.0 / 0.75) = 3 weeks, giving 20 days.
            recommendDays = NumberUtils.ceilToInt(dWeight / 0.75F) * 7 - 1;
        }
        recommendDate = new CustomDate(new Date(DateUtils2.addDays(recommendDays, DateUtils2.toUnixTime(new Date())) * 1000L));
        // 从当前体重与目标体重得到区间date范围
        float rate = TargetCalculator.getMinWeeklyRate(bmi);
        // The minimum weekly rate gives the most weeks and so the latest allowed date.
        int endWeek = NumberUtils.ceilToInt(dWeight / rate);
        boolean isTargetDown = (currentWeight - targetWeight) > 0;
        // The maximum weekly rate, which also depends on direction, gives the fewest weeks and so
        // the earliest allowed date.
        int startWeek = NumberUtils.ceilToInt(dWeight / TargetCalculator.getMaxWeeklyRate(isTargetDown, bmi));
        // Subtracting one day makes the range end on the last day of the final week counted from
        // today; for example, 10 weeks gives 69 days.
        endDate = new CustomDate(new Date(DateUtils2.addDays(endWeek * 7 - 1, DateUtils2.toUnixTime(new Date())) * 1000L));
        startDate = new CustomDate(new Date(DateUtils2.addDays(startWeek * 7 - 1, DateUtils2.toUnixTime(new Date())) * 1000L));
        Logger.debug("robin", " getRecommendDay mRecommendDay = " + recommendDate.toDateNum() + " mStartDate = " + startDate.toDateNum() + " mEndDate = " + endDate.toDateNum() + " minWeek " + startWeek);
    }

    private void updateRecommendVisibility() {
        // The two dates are compared as day numbers, so the label shows only when the exact
        // recommended day is selected. INVISIBLE keeps its layout space.
        if (selectedDate.toDateNum() == recommendDate.toDateNum()) {
            mRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setupBubbleTip() {
        // Styles are built with the top activity's context. If no activity is found, the bubble
        // keeps its layout defaults.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        int bubbleRadius = DensityUtil.dip2px(activity, 10.0F);
        int lookLength = DensityUtil.dip2px(activity, 8.0F);

        bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(activity, R.color.color_E3F2FF));
        bubbleTargetSetTip.setBubbleRadius(bubbleRadius);
        bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        bubbleTargetSetTip.setLookPositionCenter(true);
        bubbleTargetSetTip.setLookLength(lookLength);
        bubbleTargetSetTip.setLookWidth(bubbleRadius);
    }


    @SuppressLint("SetTextI18n")
    private void updateSelectedDate() {
        // Wheel callbacks can arrive while the fragment is detached or its activity is finishing;
        // nothing is updated then.
        if (getActivity() == null || mRecommendTv == null || getActivity().isFinishing()) {
            return;
        }
        // For example, if the first year's months start at 11, then year index 0, month index 1
        // and day index 4 give month 12 with startDay 1, so day 5.
        selectedDate = new CustomDate(startDate.getYear() + yearPosition,
                startMonth + monthPosition,
                startDay + dayPosition);
        updateRecommendVisibility();
        // Adding 1 counts today as well, so a date 29 days out spreads the gap over 30 days. A gap
        // of 3.0 gives 0.1 per day and 0.7 per week.
        int newPlanDays = DateUtils2.daysBetween(selectedDate.toZeoDateUnix(), today.toZeoDateUnix());
        totalWeek = TargetCalculator.getWeekCount(selectedDate.toZeoDateUnix(), today.toZeoDateUnix());
        dailySubWeight = DensityUtil2.roundFloat(Math.abs(weightDiff / (newPlanDays + 1)), 3);
        // 周目标减重 = 每日目标减重 * 7
        weeklySubWeight = NumberUtils.roundFloat(DensityUtil2.cutFloat(dailySubWeight, 3) * 7.0F, 1);
        // The two week-period strings are joined and shown as one label.
        String[] priod = TargetCalculator.getWeekPeriod(selectedDate.toZeoDateUnix());
        mWeekNumTv.setText(priod[0] + priod[1]);

        if (targetBean.getTargetType() == 1) {
            mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight), weeklySubWeight + weightUnit));
        } else {
            mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight_up), weeklySubWeight + weightUnit));
        }

        // The type is based on direction, the BMI level from the bean's current BMI, and the
        // weekly change rounded to two decimals. The next button stores it.
        evaluateType = TargetCalculator.getEvaluateType(targetBean.getTargetType() == 1,
                TargetCalculator.getBmiLevel(targetBean.getCurrBmi()),
                DensityUtil2.roundFloat(weeklySubWeight, 2));
        // A weekly change of 0.1 or less offers the link to a keep-weight plan instead.
        if (DensityUtil2.roundFloat(weeklySubWeight, 2) <= 0.1f) {
            mTvToKeep.setVisibility(View.VISIBLE);
        } else {
            mTvToKeep.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the month wheel index. Rebuilds the day list for that month, keeps the previous
     * day index where possible, and refreshes the selection.
     */
    private void setDayData(int shownDate) {
        Logger.debug("robin ", " setDayData position = " + shownDate);
        if (getActivity() == null || getActivity().isFinishing() || mDateWheel == null) {
            return;
        }
        this.monthPosition = shownDate;
        // The day of month read from this calendar serves as the month's last selectable day.
        Calendar calendar = DateUtils2.getCalendar(startDate.getYear() + mYearWheel.getCurrentItemPosition(), startMonth + shownDate);
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        Logger.debug("robin ", " setDayData xxx maxDay = " + days);
        // In the last year's last month, days stop at the latest allowed day.
        if (yearPosition == yearList.size() - 1) {
            if (shownDate == monthList.size() - 1) {
                days = endDate.getDay();
            }
        }
        // In the first year's first month, days start at the earliest allowed day; all other
        // months start at 1.
        if (yearPosition == 0 && shownDate == 0) {
            startDay = startDate.getDay();
        } else {
            startDay = 1;
        }
        Logger.debug("robin ", " startDays = " + startDay + " setDayData maxDay = " + days);
        dayList = new ArrayList<>();
        for (int i = startDay; i <= days; i++) {
            dayList.add(i);
        }
        // The old day index is clamped to the new list. For example, index 30 with only 28 days
        // becomes 27.
        dayPosition = mDateWheel.getCurrentItemPosition();
        if (dayPosition >= dayList.size()) {
            dayPosition = dayList.size() - 1;
        }
        // The data is replaced before the position is set, so the position indexes the new list.
        mDateWheel.setData(dayList);
        mDateWheel.setSelectedItemPosition(dayPosition);
        updateSelectedDate();
    }

    /**
     * Called with the year wheel index. Bounds the months by the start date in the first year and
     * by the end date in the last year, then rebuilds the days.
     */
    private void setMonthData(int year) {
        Logger.debug("robin ", " setMonthData position = " + year);
        if (getActivity() == null || getActivity().isFinishing() || mMonthWheel == null) {
            return;
        }
        this.yearPosition = year;
        startMonth = 1;
        int endMonth = 12;
        if (year == 0) {
            startMonth = startDate.getMonth();
        }
        if (year == yearList.size() - 1) {
            endMonth = endDate.getMonth();
        }
        Logger.debug("robin ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
        monthList = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            monthList.add(i);
        }
        // The previous month index is kept, or clamped to the last month when the new year has
        // fewer; for example, index 5 with 3 months becomes 2.
        monthPosition = mMonthWheel.getCurrentItemPosition();
        if (monthPosition >= monthList.size()) {
            monthPosition = monthList.size() - 1;
        }
        mMonthWheel.setData(monthList);
        mMonthWheel.setSelectedItemPosition(monthPosition);
        // This cascades into setDayData, which rebuilds the day wheel and also refreshes the
        // selection.
        setDayData(monthPosition);
        updateSelectedDate();
    }


    /**
     * Fills the three wheels once from the date bounds, preselecting the recommended date where
     * its values fall inside the lists, and wires the change listeners.
     */
    private void initWheels() {
        for (int i = startDate.getYear(); i <= endDate.getYear(); i++) {
            if (i == recommendDate.getYear()) {
                // This records the index the recommended year will take before it is appended.
                yearPosition = yearList.size();
            }
            yearList.add(i);
        }
        mYearWheel.setData(yearList);
        mYearWheel.setSelectedItemPosition(yearPosition);

        if (yearPosition == 0) {
            startMonth = startDate.getMonth();
        } else {
            startMonth = 1;
        }
        // Only the last year is capped at the end date's month; other years run to month 12.
        int endMonth = (yearPosition == yearList.size() - 1) ? endDate.getMonth() : 12;
        for (int i = startMonth; i <= endMonth; i++) {
            // If the recommended month is not in the list, monthPosition stays at 0.
            if (i == recommendDate.getMonth()) {
                monthPosition = monthList.size();
            }
            monthList.add(i);
        }
        mMonthWheel.setData(monthList);
        mMonthWheel.setSelectedItemPosition(monthPosition);

        startDay = 1;
        if (yearPosition == 0 && monthPosition == 0) {
            startDay = startDate.getDay();
        } else {
            startDay = 1;
        }
        int endDay = (yearPosition == yearList.size() - 1 && monthPosition == monthList.size() - 1) ? endDate.getDay() : recommendDate.getDays();
        for (int i = startDay; i <= endDay; i++) {
            if (i == recommendDate.getDay()) {
                dayPosition = dayList.size();
            }
            dayList.add(i);
        }
        mDateWheel.setData(dayList);
        mDateWheel.setSelectedItemPosition(dayPosition);

        // Year changes rebuild the months and month changes rebuild the days. A day change only
        // moves the index, because the lists stay the same.
        mYearWheel.setOnItemSelectedListener((wheelPicker, data, position) -> setMonthData(position));
        mMonthWheel.setOnItemSelectedListener((wheelPicker, data, position) -> setDayData(position));
        mDateWheel.setOnItemSelectedListener((wheelPicker, data, position) -> {
            dayPosition = position;
            updateSelectedDate();
        });

        // This sets selectedDate and the weekly figures for the initial wheel positions.
        updateSelectedDate();
    }

    /**
     * Offers to save the edited plan as a new plan. Confirming continues to the next step flagged
     * as new; cancelling submits the edited bean directly.
     */
    private void showChangeDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitleText(getResources().getString(R.string.new_target_change_title))
                .setMessageText(getResources().getString(R.string.new_target_change_new_plan_dialog_message))
                .setLeftText(getResources().getString(R.string.new_target_change_plan_dialog_no))
                .setRightText(getResources().getString(R.string.new_target_change_plan_dialog_yes))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        callback.setNewPlanFlag(true);
                        // Here the week count measured from today replaces the one the next button
                        // computed from the plan start.
                        targetBean.setTotalWeek(totalWeek);
                        callback.goToNextStep(targetBean);
                    }

                    @Override
                    public void onCancel() {
                        callback.submitTarget(targetBean);
                    }
                });
        // The dialog is built but not shown once the fragment has no live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        confirmDialog.show();
    }

    /**
     * Must be called before the view is created, because initData reads the bean and callback;
     * targetBean must not be null here.
     */
    public void setTargetData(NewTargetBean targetBean, NewTargetSetActivity.NewTargetSetListener callback) {
        this.callback = callback;
        this.targetBean = targetBean;
        isModifyPlan = targetBean.getPlanId() != 0;
        // 存在计划id  则从修改计划过来
    }

    /**
     * Warns the user about the tonic evaluation type. Confirming continues the same way as other
     * types; cancelling leaves the user on this page to choose again.
     */
    public void showQuitDialog() {
        if (targetBean == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitleText(getResources().getString(R.string.new_target_set_out_dialog_title))
                .setMessageText(targetBean.getTargetType() == 1 ? getResources().getString(R.string.new_target_lose_set_out_dialog_message) : getResources().getString(R.string.new_target_add_set_out_dialog_message))
                .setLeftText(getResources().getString(R.string.new_target_set_out_dialog_left))
                .setRightText(getResources().getString(R.string.new_target_set_out_dialog_right))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // For a changed plan, confirming still goes through the new-plan question.
                        if (isModifyPlan) {
                            // 修改计划
                            showChangeDialog();
                        } else {
                            if (targetBean == null || callback == null) {
                                return;
                            }
                            callback.goToNextStep(targetBean);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        confirmDialog.show();
    }
}

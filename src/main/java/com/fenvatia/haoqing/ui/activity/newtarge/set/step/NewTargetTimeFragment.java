/*
 * Lets the user pick a target date for a weight-change plan on three linked wheels (year, month,
 * day), bounded by a date range derived from the weight gap and BMI, and preselects a recommended
 * date. initData reads unit preferences and weights, calculateRecommendDate fills in the range and
 * recommended dates, and initWheels builds the first lists. A year change rebuilds the month list,
 * which rebuilds the day list, and each path ends in updateWeekInfo, which recomputes the target
 * date, the daily and weekly change, the week count and the evaluation type. The Next button
 * writes these into the shared NewTargetBean and hands it to the SetStepListener, possibly after a
 * warning dialog and, when editing an existing plan, a confirm dialog. setTargetInfo must run
 * before the view is created.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.export.AppNavigator;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.home.VelroNoChangeConfirmTipDialog;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;
import com.fenvatia.scale.databinding.FragmentNewTargetTimeBinding;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import logging.Logger;
import target.WeekCalculator;

public class NewTargetTimeFragment extends BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetTimeBinding> {
    private boolean keepDecimal = false;
    private Typeface typeface = null;
    /**
     * Fixed when the fragment is constructed. It is the start of every adjustment record and the
     * base for day and week counts, while calculateRecommendDate reads the clock again.
     */
    private final CustomDate today = new CustomDate(new Date()); // 今天
    private final TextView tvTip = null;
    private final StringBuilder textBuilder = null;
    /**
     * Positions chosen on the year, month and day wheels. updateWeekInfo turns them into a date by
     * adding them to the first year, startMonth and startDay, which works because each list is a
     * run of consecutive numbers.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private List<Integer> yearList;
    private List<Integer> monthList;
    private List<Integer> dayList;
    private NewTargetSetActivity.SetStepListener changeListener;
    private NewTargetBean targetBean;
    private boolean isEditing;

    /**
     * First value in monthList: the range start month when the first year is selected, otherwise
     * 1.
     */
    private int startMonth; // 起始日期月份，通常为1（一月）
    /**
     * First value in dayList: the range start day in the first month of the first year, otherwise
     * 1.
     */
    private int startDay;
    /**
     * Both range dates are set only by calculateRecommendDate and bound which years, months and
     * days the wheels offer.
     */
    private CustomDate rangeEndDate; // 结束日期
    private CustomDate rangeStartDate; // 开始日期

    private int recommendDays; // 推荐减(加)重日期
    private CustomDate recommendDate;
    private EnumWeightUnit weightUnit;

    private float startWeight;
    private float endWeight;

    private float bmi;

    private float dailySubWeight; // 每日减重
    /**
     * Weekly change in the user's display unit, rounded by kgToUnitDecimal. This is the figure
     * shown on screen.
     */
    private float weeklyDisplayWeight;
    /**
     * Set from weeklyDisplayWeight converted back to kg, so the evaluation and the stored bean use
     * the rounded value the user sees.
     */
    private float weeklySubWeight; // 每周减重
    private int totalWeek;
    private int evaluateType;

    private CustomDate targetDate;
    private String weightUnitSuffix;
    /**
     * Absolute gap between start and end weight after conversion to the display unit. It is set in
     * initData and divided by the day count in updateWeekInfo.
     */
    private float weightDiff;
    private boolean fromHome;
    private boolean fromSetting;

    private int pendingIndex;
    private int selectedIndex;

    /**
     * Derives the recommended date and the selectable range from the weight gap and BMI. Each date
     * is today plus a whole number of weeks minus one day.
     */
    private void calculateRecommendDate() {
        //推荐正确值的目标期计算方法：
        //减脂：体重指数< 24:每周减(加)体重值<=0.30公斤
        //减脂：体重指数>=24&&<28:每周减(加)体重值<=0.30公斤
        //减脂：体重指数>28:每周减(加)体重值<=0.75公斤
        float beginWeight = Math.abs(startWeight - endWeight);
        if (bmi < 24) {
            // Example: a 3 kg gap at BMI 22 gives ceil(3 / 0.3) = 10 weeks, so 10 * 7 - 1 = 69
            // days. The -1 makes the last day of the tenth week the target when today counts as
            // day one.
            recommendDays = NumberUtils.ceil(beginWeight / 0.3f) * 7 - 1;
        } else if (bmi >= 24 && bmi < 28) {
            recommendDays = NumberUtils.ceil(beginWeight / 0.3f) * 7 - 1;
        } else {
            recommendDays = (NumberUtils.ceil(beginWeight / 0.75f)) * 7 - 1;
        }


        // DateUtils.addDays takes and returns Unix seconds, hence the * 1000L for Date's
        // milliseconds.
        Date date = new Date(DateUtils.addDays(recommendDays, DateUtils.toUnixTime(new Date())) * 1000L);
        recommendDate = new CustomDate(date);

        float bmi = this.bmi;
        // diffWeek uses WeekCalculator's recommended weekly rate and sets rangeEndDate. simpleDiff
        // uses its maximum rate and sets rangeStartDate. diff > 0 tells getMaxWeeklyWeight whether
        // weight is being lost.
        int diffWeek = NumberUtils.ceil(beginWeight / WeekCalculator.getRecommendWeeklyWeight(bmi));
        float diff = startWeight - endWeight;
        int simpleDiff = NumberUtils.ceil(beginWeight / WeekCalculator.getMaxWeeklyWeight(diff > 0, bmi));
        Date endDate = new Date(DateUtils.addDays(diffWeek * 7 - 1, DateUtils.toUnixTime(new Date())) * 1000L);
        Date startDate = new Date(DateUtils.addDays(simpleDiff * 7 - 1, DateUtils.toUnixTime(new Date())) * 1000L);
        rangeEndDate = new CustomDate(endDate);// 结束日期
        rangeStartDate = new CustomDate(startDate); // 开始日期
        Logger.log("mira", " getRecommendDay mRecommendDay = " + recommendDate.toDateNum() + " mStartDate = " + rangeStartDate.toDateNum() + " mEndDate = " + rangeEndDate.toDateNum() + " minWeek " + simpleDiff);
    }

    private void updateRecommendVisibility() {
        // Matches on the exact day via toDateNum. INVISIBLE rather than GONE keeps the label's
        // space, so the layout does not shift while scrolling.
        if (targetDate.toDateNum() == recommendDate.toDateNum()) {
            getBinding().idRecommendTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().idRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Styles the tip bubble with a top-centred pointer. It does nothing once checkStateInvalid
     * reports the fragment unusable.
     */
    private void initBubbleTip() {
        if (checkStateInvalid()) {
            return;
        }
        int radius = DensityUtils.dip2px(BaseApplication.mContext, 10);
        int lookWidth = DensityUtils.dip2px(BaseApplication.mContext, 8);
        getBinding().bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_E3F2FF));
        getBinding().bubbleTargetSetTip.setBubbleRadius(radius);
        getBinding().bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        getBinding().bubbleTargetSetTip.setLookPositionCenter(true);
        getBinding().bubbleTargetSetTip.setLookLength(lookWidth);
        getBinding().bubbleTargetSetTip.setLookWidth(radius);
    }

    /**
     * 取消本次改签
     */
    private void keepCurrentTarget() {
        // Runs from the confirm dialog after the Next handler has already written the end date,
        // records and rates into targetBean, so the listener receives the modified bean.
        changeListener.setTargetChanged(false);
        changeListener.onTargetUnchanged(targetBean);
    }

    /**
     * 应用改签目标
     */
    private void applyTargetChange() {
        changeListener.setTargetChanged(true);
        // Replaces the week count the Next handler set from the plan start date with totalWeek,
        // which is counted from today.
        targetBean.setTotalWeek(totalWeek);
        changeListener.onNextStep(targetBean);
    }

    private void onMonthSelected(WheelPicker picker, Object data, int position) {
        // Month lengths and range bounds differ per month, so every month change rebuilds the day
        // list.
        updateDayWheel(position);
    }


    private void onDaySelected(WheelPicker picker, Object data, int position) {
        // position indexes dayList, so the selected day is startDay + position.
        dayIndex = position;
        updateWeekInfo();
    }


    private void onTipClick(View view) {
        // The click is ignored when ClickUtils.isValidClick rejects this view id. Otherwise the
        // keep-weight screen opens with the origin flags, and the host activity is finished to
        // close this set-target flow.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        AppNavigator.startKeepWeight(getContext(), fromHome, fromSetting);
        getLifecycleActivity().finish();
    }

    @SuppressLint("SetTextI18n")
    private void updateWeekInfo() {
        if (getLifecycleActivity() == null || checkStateInvalid() || getLifecycleActivity().isFinishing()) {
            return;
        }
        // Rebuilds the date from the base values plus wheel positions. Example: range start year
        // 2000 (for illustration), yearIndex 1, startMonth 1, monthIndex 2, startDay 1, dayIndex 9
        // gives 2001-03-10.
        targetDate = new CustomDate(rangeStartDate.getYear() + yearIndex, startMonth + monthIndex, startDay + dayIndex);
        updateRecommendVisibility();

        // Both dates are taken as zeroed-day Unix times, so the count is in whole days.
        int dayDiff = DateUtils.daysBetween(targetDate.toZeoDateUnix(), today.toZeoDateUnix());


        totalWeek = WeekCalculator.weeksBetween(targetDate.toZeoDateUnix(), today.toZeoDateUnix());
        // Divides the display-unit gap by the day count plus one, which counts today too and keeps
        // the divisor at 1 when daysBetween returns 0. The result is converted to kg at 3
        // decimals. Example in kg: 3 / (69 + 1) = 0.043 per day, so week = 0.301.
        dailySubWeight = NumberUtils.unitToKgScaled(weightUnit, Math.abs(weightDiff / (dayDiff + 1)), 3);
        float week = NumberUtils.round(dailySubWeight * 7f, 3);
        BigDecimal weekDecimal = NumberUtils.kgToUnitDecimal(weightUnit, week, keepDecimal);
        weeklyDisplayWeight = weekDecimal.floatValue();

        weeklySubWeight = NumberUtils.unitToKg(weightUnit, weeklyDisplayWeight);
        // The two text parts are shown joined with no separator.
        String[] weeks = WeekCalculator.getWeekText(targetDate.toZeoDateUnix());

        getBinding().tvWeekNum.setText(weeks[0] + weeks[1]);

        // Target type 1 uses the weight-loss wording; every other type uses the gain wording.
        if (targetBean.getTargetType() == 1) {
            getBinding().tvWeekWeight.setText(String.format(getString(R.string.new_target_week_weight), weekDecimal + weightUnitSuffix));
        } else {
            getBinding().tvWeekWeight.setText(String.format(getString(R.string.new_target_week_weight_up), weekDecimal + weightUnitSuffix));
        }

        // Rates the weekly change for the current BMI level. The Next handler stores the result
        // and compares it with TARGET_EVALUATE_TONIC.
        evaluateType = WeekCalculator.getEvaluateType(targetBean.getTargetType() == 1, WeekCalculator.getBmiLevel(targetBean.getCurrBmi()), weeklySubWeight);

        // A weekly change of at most 0.1 kg reveals the link to the keep-weight screen.
        if (weeklySubWeight <= 0.1f) {
            getBinding().tvToKeep.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvToKeep.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the day list for month position position and keeps the previous day position where
     * it still fits.
     */
    private void updateDayWheel(int position) {
        Logger.log("mira ", " setDayData position = " + position);
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || checkStateInvalid()) {

            return;
        }
        monthIndex = position;
        // The month's length uses the year wheel's current position, while the range checks below
        // use yearIndex. The two agree once updateMonthWheel has run for that position.
        Calendar cal = DateUtils.getLastDayOfMonth(rangeStartDate.getYear() + getBinding().idYearWheel.getCurrentItemPosition(), startMonth + position);
        int maxDaysOfMonth = cal.get(Calendar.DAY_OF_MONTH); // 该月的天数
        Logger.log("mira ", " setDayData xxx maxDay = " + maxDaysOfMonth);

        // In the last month of the last year, the list ends at the range end day instead of the
        // month end.
        if (yearIndex == yearList.size() - 1 && position == monthList.size() - 1) {
            maxDaysOfMonth = rangeEndDate.getDay();
        }
        if (yearIndex == 0 && position == 0) {
            startDay = rangeStartDate.getDay();
        } else {
            startDay = 1;
        }
        Logger.log("mira ", " startDays = " + startDay + " setDayData maxDay = " + maxDaysOfMonth);
        dayList = new ArrayList<>();

        for (int i = startDay; i <= maxDaysOfMonth; i++) {
            dayList.add(i);
        }
        // Keeps the day wheel's old position, clamped to the new list. Example: the first month
        // starts on the 20th of a 31-day month, giving 12 entries, so a previous position of 15
        // becomes 11, the 31st.
        dayIndex = getBinding().idDateWheel.getCurrentItemPosition();
        if (dayIndex >= dayList.size()) { // 不一样的月
            dayIndex = dayList.size() - 1;
        }
        getBinding().idDateWheel.setData(dayList);
        getBinding().idDateWheel.setSelectedItemPosition(dayIndex);

        updateWeekInfo();
    }


    /**
     * Rebuilds the month list for year position position. It then cascades to the day list, which
     * in turn refreshes the week info.
     */
    private void updateMonthWheel(int position) {
        Logger.log("mira ", " setMonthData position = " + position);
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || checkStateInvalid()) {

            return;
        }
        yearIndex = position;
        startMonth = 1;
        // The first year starts at the range start month and the last year ends at the range end
        // month. A range within one year applies both limits.
        if (position == 0) {
            startMonth = rangeStartDate.getMonth();
        }
        int endMonth = 12;
        if (position == yearList.size() - 1) {
            endMonth = rangeEndDate.getMonth();
        }
        Logger.log("mira ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);

        monthList = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            monthList.add(i);
        }

        // The old month position is clamped to the new list length before being reapplied.
        monthIndex = getBinding().idMonthWheel.getCurrentItemPosition(); // 上一次的月份索引
        if (monthIndex >= monthList.size()) { // 不一样的月
            monthIndex = monthList.size() - 1;
        }
        getBinding().idMonthWheel.setData(monthList);
        getBinding().idMonthWheel.setSelectedItemPosition(monthIndex);
        updateDayWheel(monthIndex); // 更新日期滚轮
        // updateDayWheel has already called updateWeekInfo, so the week info is computed twice on
        // this path.
        updateWeekInfo();
    }

    /**
     * One-time setup after the view exists. It loads unit preferences and fonts, computes weights
     * and the range, builds the wheels and attaches the button handlers.
     */
    private void initData() {
        if (checkStateInvalid()) {
            return;
        }
        weightUnitSuffix = UserManager.getInstance().getUnitName();
        weightUnit = UserManager.getInstance().getUnit();
        keepDecimal = UserManager.getInstance().isKeepDecimal();
        typeface = FontUtils.getTypeface(getContext());
        yearList = new ArrayList<>();
        monthList = new ArrayList();
        dayList = new ArrayList();
        getBinding().idYearWheel.setTypeface(typeface);
        getBinding().idMonthWheel.setTypeface(typeface);
        getBinding().idDateWheel.setTypeface(typeface);
        // Without a bean set through setTargetInfo, the wheels stay empty and no click handlers
        // are attached.
        if(targetBean == null){
            return;
        }

        initBubbleTip();

        endWeight = targetBean.getPlanEndWeight();
        WeightBaseService weightBaseService = new WeightBaseService(getContext());
        // The user's latest weight record is preferred over the bean's stored start weight,
        // because the plan runs from the current weight.
        WeightChart mWeightChart = weightBaseService.getLastWeightChart(UserManager.getInstance().getUserId());
        if (mWeightChart != null) {
            startWeight = mWeightChart.getWeight();
        } else {
            startWeight = targetBean.getStartWeight();
        }
        // A new plan uses the bean's BMI. Editing uses the BMI at the current weight.
        if (!isEditing) { // 非改签状态
            bmi = targetBean.getBmi();
        } else { // 改签状态，用当前的体重bmi来计算
            bmi = targetBean.getCurrBmi();
        }


        String tip = null;
        if (targetBean.getTargetType() == 1) {
            getBinding().tvIsUp.setText(getString(R.string.about_targetchangeTwo));
            tip = ResourceUtils.getString(R.string.new_target_set_recommend_target_date_down_tip);
        } else {
            getBinding().tvIsUp.setText(getString(R.string.about_targetchangeOne));
            tip = ResourceUtils.getString(R.string.new_target_set_recommend_target_date_up_tip);

        }
        float startWeightFormat = NumberUtils.kgToUnit(weightUnit, startWeight, keepDecimal);
        float endWeightFormat = NumberUtils.kgToUnit(weightUnit, endWeight, keepDecimal);
        // The gap is taken after unit conversion and rounding, so the daily rate matches displayed
        // weights.
        weightDiff = Math.abs(startWeightFormat - endWeightFormat);
        getBinding().tvTargetDateSetTip.setText(tip);
        getBinding().tvNext.setText(isEditing ? R.string.new_target_change_confirm_text : R.string.next);
        // Must run before initWheels, which reads rangeStartDate, rangeEndDate and recommendDate.
        calculateRecommendDate();
        initWheels();

        // Writes the selected date, rates, week count and an adjustment record into targetBean,
        // then routes through the dialogs or moves straight to the next step.
        getBinding().tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }
                if (targetBean == null) {
                    return;
                }
                targetBean.setPlanEndDate(targetDate.toZeoDateUnix());
                targetBean.setEvaluateType(evaluateType);
                if (isEditing) { // 改签：在原有调整记录后追加一条
                    // When editing, weeks are counted from the plan's original start date rather
                    // than from today.
                    int realWeek = WeekCalculator.weeksBetween(targetDate.toZeoDateUnix(), targetBean.getPlanStartDate());
                    List<NewTargetBean.AjustRecordBean> list = targetBean.getAjustRecord();
                    NewTargetBean.AjustRecordBean tBean = new NewTargetBean.AjustRecordBean();
                    tBean.setEndDate(targetDate.toZeoDateUnix());
                    tBean.setStartDate(today.toZeoDateUnix());
                    tBean.setWeeklySubWeight(weeklySubWeight);
                    tBean.setStartWeight(startWeight);
                    // The appended record ends at the plan's end weight. A new plan's first record
                    // sets no end weight.
                    tBean.setEndWeight(targetBean.getPlanEndWeight());
                    // If the bean holds no record list, the new record is not stored.
                    if (list != null) {
                        list.add(tBean);
                        targetBean.setAjustRecord(list);
                    }
                    targetBean.setTotalWeek(realWeek);
                } else {
                    // A new plan starts with a one-entry record list beginning today at
                    // startWeight.
                    List<NewTargetBean.AjustRecordBean> list = new ArrayList<>();
                    NewTargetBean.AjustRecordBean tBean = new NewTargetBean.AjustRecordBean();
                    tBean.setStartDate(today.toZeoDateUnix());
                    tBean.setStartWeight(startWeight);
                    tBean.setEndDate(targetDate.toZeoDateUnix());
                    tBean.setWeeklySubWeight(weeklySubWeight);
                    list.add(tBean);
                    targetBean.setAjustRecord(list);
                    targetBean.setTotalWeek(totalWeek);
                }
                targetBean.setEvaluateType(evaluateType);
                targetBean.setWeeklySubWeight(weeklySubWeight);
                targetBean.setDailySubWeight(dailySubWeight);

                // A tonic evaluation always shows the warning dialog first. Its right button then
                // continues into the confirm dialog or the next step.
                if (targetBean.getEvaluateType() == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) { // 评估为增重类型时先弹出提示框
                    showLeaveDialog();
                } else {
                    if (isEditing) { // 改签页面，弹出确认dialog
                        showChangeConfirmDialog();
                    } else {
                        changeListener.onNextStep(targetBean);
                    }
                }
            }
        });

        getBinding().tvToKeep.setOnClickListener(this::onTipClick);

    }

    /**
     * Builds the initial lists and selects recommendDate in them. Listeners are attached only
     * afterwards, so setting the initial positions triggers no rebuilds.
     */
    private void initWheels() {

        // 年
        for (int y = rangeStartDate.getYear(); y <= rangeEndDate.getYear(); y++) {
            // yearIndex becomes the recommended year's position. If that year lies outside the
            // range, the field keeps its previous value, 0 on first use.
            if (y == recommendDate.getYear()) {
                yearIndex = yearList.size();
            }
            yearList.add(y);
        }


        getBinding().idYearWheel.setData(yearList);
        getBinding().idYearWheel.setSelectedItemPosition(yearIndex);

        // 月
        if (yearIndex == 0) {
            // Same month bounds as updateMonthWheel, applied to the initially selected year.
            startMonth = rangeStartDate.getMonth();
        } else {
            startMonth = 1;
        }

        int endMonth = 12;
        if (yearIndex == yearList.size() - 1) {
            endMonth = rangeEndDate.getMonth();
        }

        for (int i = startMonth; i <= endMonth; i++) {
            // If the recommended month is not in the list, monthIndex keeps its previous value.
            if (i == recommendDate.getMonth()) {
                monthIndex = monthList.size();
            }
            monthList.add(i);
        }

        getBinding().idMonthWheel.setData(monthList);
        getBinding().idMonthWheel.setSelectedItemPosition(monthIndex);
        startDay = 1;

        if (yearIndex == 0 && monthIndex == 0) {
            startDay = rangeStartDate.getDay();
        } else {
            startDay = 1;
        }
        // The first month's list ends at recommendDate.getDays(). The last month of the range uses
        // rangeEndDate.getDay(), the last day of the range, instead.
        int endDay = recommendDate.getDays();

        if (yearIndex == yearList.size() - 1 && monthIndex == monthList.size() - 1) {
            endDay = rangeEndDate.getDay();
        }

        // dayIndex is the recommended day's position. Like the month, it is unchanged when that
        // day is not listed.
        for (int i = startDay; i <= endDay; i++) {
            if (i == recommendDate.getDay()) {
                dayIndex = dayList.size();
            }
            dayList.add(i);
        }

        // 日
        getBinding().idDateWheel.setData(dayList);
        getBinding().idDateWheel.setSelectedItemPosition(dayIndex);
        getBinding().idYearWheel.setOnItemSelectedListener((picker, data, position) -> onYearSelected(picker, data, position));

        getBinding().idMonthWheel.setOnItemSelectedListener((picker, data, position) -> onMonthSelected(picker, data, position));

        getBinding().idDateWheel.setOnItemSelectedListener((picker, data, position) -> onDaySelected(picker, data, position));

        // Computes the week info for the initial selection.
        updateWeekInfo();
    }

    private void onYearSelected(WheelPicker picker, Object data, int position) {
        // A year change rebuilds the month list and, through it, the day list.
        updateMonthWheel(position);
    }

    /**
     * 展示改签确认tip
     */
    private void showChangeConfirmDialog() {
        // Wires the dialog's two listeners to keepCurrentTarget and applyTargetChange.
        BaseDialogFragment tipDialog = VelroNoChangeConfirmTipDialog.newInstanceWithBothListeners(
                this::keepCurrentTarget,
                this::applyTargetChange
        );
        // The dialog is not shown once the host activity is gone or finishing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        tipDialog.show(getChildFragmentManager(), "VelroNoChangeConfirmTipDialog");
    }

    /**
     * Must be called before the view is created, because initData reads the bean. A nonzero plan
     * id marks an edit of an existing plan.
     */
    public void setTargetInfo(NewTargetBean targetBean, NewTargetSetActivity.SetStepListener changeListener) {
        this.changeListener = changeListener;
        this.targetBean = targetBean;
        isEditing = targetBean.getPlanId() != 0;

    }

    /**
     * Stored only to be passed to AppNavigator.startKeepWeight when the keep-weight link is used.
     */
    public void setFromFlags(boolean fromHome, boolean fromSetting) {
        this.fromHome = fromHome;
        this.fromSetting = fromSetting;
    }

    /**
     * Warning shown for a tonic evaluation, with wording for loss (type 1) or gain.
     */
    public void showLeaveDialog() {
        if (targetBean == null) {
            return;
        }
        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        dialog
                .withTitle(getResources().getString(R.string.new_target_set_out_dialog_title))
                .withMessage(targetBean.getTargetType() == 1 ?
                        getResources().getString(R.string.new_target_lose_set_out_dialog_message)
                        : getResources().getString(R.string.new_target_add_set_out_dialog_message))
                .withLeftText(getResources().getString(R.string.new_target_set_out_dialog_left))
                .withRightText(getResources().getString(R.string.new_target_set_out_dialog_right))
                .withCallback(new YmThemeColorDialog.ConfirmCallback() {
                    // The left button has no action here.
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // When editing, the change still needs the confirm dialog. A new plan goes
                        // straight to the next step if the bean and listener are still set.
                        if (isEditing) { // 改签状态下弹出改签确认dialog
                            showChangeConfirmDialog();
                        } else {
                            if (targetBean == null || changeListener == null) {
                                return;
                            }
                            changeListener.onNextStep(targetBean);
                        }
                    }
                });
        // The dialog is built but not shown once the host activity is gone or finishing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }


    /**
     * Setup runs here because initData uses the view binding, which is ready at this point.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


}

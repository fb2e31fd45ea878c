/*
 * Lets the user pick a target end date for a weight plan on linked year, month and day wheels. The
 * wheels are bounded by a date window derived from the weight gap and BMI, and the screen shows
 * the daily and weekly change each date implies. setPlanData must supply the plan bean and step
 * listener before onCreateView, which binds views and runs initData to read the start weight,
 * compute the window and fill the wheels. Wheel listeners chain year to month to day rebuilds,
 * each ending in refreshSelectedDate, which recomputes the shared rate fields. Next writes those
 * fields into the bean, then advances or asks for confirmation first.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.db.WeightDataHelper;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import logging.AppLogger;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.ui.activity.newtarge.help.PlanCalcUtils;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.CommonDialog;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewTargetTimeFragment extends BaseFragment {

    @BindView(R.id.tv_target_weight)
    TextView mTragetWeightTv;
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
    @BindView(R.id.target_current_weight_tv)
    TextView currentWeightTv;

    @BindView(R.id.id_time_next)
    TextView mNextTv;
    @BindView(R.id.id_recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.ll_to_keep)
    LinearLayout mToKeepLayout;

    /**
     * Each list is a contiguous ascending run, so a wheel index plus the run's first value
     * (startDate year, startMonth, startDay) gives the calendar value.
     */
    private List<Integer> years;
    private List<Integer> months;
    private List<Integer> days;


    private String weightUnit;
    /**
     * Captured once when the fragment is constructed; every adjustment record starts here, while
     * the window math reads the clock afresh.
     */
    private final CustomDate todayDate = new CustomDate(new Date());
    /**
     * startDate is the earliest selectable date and endDate the latest; the wheels run from one to
     * the other.
     */
    private CustomDate startDate;
    private CustomDate endDate;
    private CustomDate selectedDate;
    private CustomDate recommendDate;
    /**
     * Both are rewritten on every wheel change and copied into the bean on Next.
     */
    private float dailySubWeight;
    private float weeklySubWeight;
    private int evaluateType;
    private NewTargetBean planBean;
    private NewTragetSetActivity.TargetStepListener planSetListener;
    /**
     * Week count from today to the selected date, used for a new plan and on confirming a plan
     * change.
     */
    private int totalWeek;
    /**
     * Absolute gap between the rounded start and target weights; refreshSelectedDate spreads it
     * over the chosen period.
     */
    private float weightDiff;

    private float bmi;
    private float startWeight;
    private float planEndWeight;
    private int recommendDays;

    /**
     * First month shown on the month wheel, needed to turn monthIndex back into a month number.
     */
    private int startMonth;

    /**
     * First day shown on the day wheel: the start date's day in the window's first month,
     * otherwise 1.
     */
    private int startDay;

    /**
     * Current positions on the three wheels; refreshSelectedDate builds selectedDate from them.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    /**
     * True when the bean carries a non-zero plan id; switches the BMI source, the record handling
     * and the dialog flow.
     */
    private boolean isEditingPlan;

    private void initData() {
        weightUnit = UserManager.getInstance().getUnitText();
        typeface = FontUtils.getTypeface(getContext());
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();

        mYearWheel.setTypeface(typeface);
        mMonthWheel.setTypeface(typeface);
        mDateWheel.setTypeface(typeface);


        // Without a bean the lists exist but stay empty and no listeners are attached, so the page
        // stays inert.
        if (planBean == null) {
            return;
        }

        planEndWeight = planBean.getPlanEndWeight();
        // The latest stored weight for the user overrides the bean's start weight when one exists.
        WeightChart yesterDayWeightChart = new WeightDataHelper(getContext()).getLatestWeightChart(UserManager.getInstance().getUserId());
        if (null != yesterDayWeightChart) {
            startWeight = yesterDayWeightChart.getWeight();
        } else {
            startWeight = planBean.getStartWeight();
        }
        // 新建计划使用初始bmi，编辑计划使用当前bmi
        if (!isEditingPlan) {
            bmi = planBean.getBmi();    //初始化bmi
        } else {
            bmi = planBean.getCurrBmi();    //当前bmi
        }
        int targetType = planBean.getTargetType();
        StringBuilder targetContent = new StringBuilder("" + NumberUtils.format(toDisplayWeight(planEndWeight)));
        targetContent.append(weightUnit);
        targetContent.append("，");
        if (targetType == 1) {
            targetContent.append(getString(R.string.targetchangeTwo));
            mIsUpTv.setText(getString(R.string.about_targetchangeTwo));
        } else {
            targetContent.append(getString(R.string.targetchangeOne));
            mIsUpTv.setText(getString(R.string.about_targetchangeOne));
        }

        // Rounding each side before subtracting keeps the shown gap equal to the difference of the
        // shown weights.
        weightDiff = Math.abs(DensityUtils.roundWeight(startWeight) - DensityUtils.roundWeight(planEndWeight));
        targetContent.append(NumberUtils.round(toDisplayWeight(weightDiff), 1) + weightUnit);
        mTragetWeightTv.setText(targetContent.toString());
        StringBuilder builder = new StringBuilder("" + toDisplayWeight(startWeight));
        builder.append(weightUnit);
        currentWeightTv.setText(builder);
        // The window must exist before initWheels reads startDate, endDate and recommendDate.
        calculateRecommendDates();//计算初始 时间区间、推荐日期
        initWheels();
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks rejected by ClickUtils are dropped before the bean is touched.
                if (!ClickUtils.isValidClick(v.getId())) {
                    return;
                }
                if (planBean == null) {
                    return;
                }

                planBean.setPlanEndDate(selectedDate.toZeoDateUnix());
                planBean.setEvaluateType(evaluateType);

                if (isEditingPlan) {  // 编辑模式，追加目标
                    // Counts weeks from the plan's original start, not from today, so the total
                    // spans the whole edited plan.
                    int week = PlanCalcUtils.weeksBetween(selectedDate.toZeoDateUnix(), planBean.getPlanStartDate());
                    List<NewTargetBean.AjustRecordBean> lists = planBean.getAjustRecord();
                    // 初始化剩余目标调整计划计划
                    NewTargetBean.AjustRecordBean ajustRecordBean = new NewTargetBean.AjustRecordBean();
                    ajustRecordBean.setEndDate(selectedDate.toZeoDateUnix());
                    ajustRecordBean.setStartDate(todayDate.toZeoDateUnix());
                    ajustRecordBean.setWeeklySubWeight(DensityUtils.round(weeklySubWeight, 2));  // 周变化的kg保留2位小数
                    ajustRecordBean.setStartWeight(startWeight);
                    ajustRecordBean.setEndWeight(planBean.getPlanEndWeight());
                    // The new record is appended only when the bean already holds a record list.
                    if (lists != null) {
                        lists.add(ajustRecordBean);
                        planBean.setAjustRecord(lists);
                    }
                    planBean.setTotalWeek(week);
                } else {
                    // 初始化ajustRecordBean第一个变化
                    List<NewTargetBean.AjustRecordBean> curRecord = new ArrayList<>();
                    NewTargetBean.AjustRecordBean curAjustRecordBean;
                    curAjustRecordBean = new NewTargetBean.AjustRecordBean();
                    curAjustRecordBean.setStartDate(todayDate.toZeoDateUnix());
                    curAjustRecordBean.setStartWeight(startWeight);
                    curAjustRecordBean.setEndDate(selectedDate.toZeoDateUnix());
                    curAjustRecordBean.setWeeklySubWeight(DensityUtils.round(weeklySubWeight, 2));  // 周变化的kg保留2位小数
                    curRecord.add(curAjustRecordBean);
                    planBean.setAjustRecord(curRecord);
                    planBean.setTotalWeek(totalWeek);
                }

                planBean.setEvaluateType(evaluateType); // 评估状态
                planBean.setWeeklySubWeight(DensityUtils.round(weeklySubWeight, 2));  // 周变化的kg保留2位小数
                planBean.setDailySubWeight(dailySubWeight); // 日变化kg值

                // The set-out warning takes priority; in edit mode its confirm path still leads to
                // the plan-change dialog.
                if (planBean.getEvaluateType() == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                    showSetOutDialog();
                } else if (isEditingPlan) {
                    showChangePlanDialog();
                } else {
                    planSetListener.onStepAdvance(planBean);
                }
            }
        });
        // Switching to a keep-weight target opens that screen and closes this activity.
        mToKeepLayout.setOnClickListener(v -> {
            NewTargetSetKeepActivity.startActivity(getContext());
            getActivity().finish();
        });
    }

    /**
     * 计算推荐日期
     */
    private void calculateRecommendDates() {

        // Uses the unrounded weights, unlike weightDiff.
        float startToEnd = Math.abs(startWeight - planEndWeight);
        float bmi = this.bmi;

        // Rate is 0.3 per week below BMI 28 and 0.75 from 28 up. E.g. a 2.0 gap at BMI 22 gives
        // ceil(6.67) = 7 weeks, so 7*7-1 = 48 days.
        if (bmi < 24.0f) {
            recommendDays = NumberUtils.ceilToInt(startToEnd / 0.3f) * 7 - 1;
        } else if (bmi >= 24.0f && bmi < 28.0f) {
            recommendDays = NumberUtils.ceilToInt(startToEnd / 0.3f) * 7 - 1;
        } else {
            recommendDays = NumberUtils.ceilToInt(startToEnd / 0.75f) * 7 - 1;
        }
        // DateUtil works in Unix seconds, hence the *1000 to get the milliseconds Date expects.
        recommendDate = new CustomDate(new Date(DateUtil.addDays(recommendDays, DateUtil.toUnixSeconds(new Date())) * 1000L));
        int roughEvaMinDays, roughEvaMaxDays; // 粗略评估的周数
        // The min-rate week count sets endDate and the max-rate count sets startDate, each as
        // weeks*7-1 days from now.
        roughEvaMinDays = NumberUtils.ceilToInt(startToEnd / PlanCalcUtils.minWeeklyChange(bmi));
        // The flag passed to maxWeeklyChange is true when the start weight exceeds the target.
        roughEvaMaxDays = NumberUtils.ceilToInt(startToEnd / PlanCalcUtils.maxWeeklyChange(startWeight - planEndWeight > 0, bmi));
        endDate = new CustomDate(new Date(DateUtil.addDays(roughEvaMinDays * 7 - 1, DateUtil.toUnixSeconds(new Date())) * 1000L));
        startDate = new CustomDate(new Date(DateUtil.addDays(roughEvaMaxDays * 7 - 1, DateUtil.toUnixSeconds(new Date())) * 1000L));
        AppLogger.debug("robin", " getRecommendDay mRecommendDay = " + recommendDate.toDateNum() + " mStartDate = " + startDate.toDateNum() + " mEndDate = " + endDate.toDateNum() + " minWeek " + roughEvaMaxDays);

    }

    /**
     * 设置日期滑轮数据
     */
    private void setDayData(int position) {
        AppLogger.debug("robin ", " setDayData position = " + position);
        if (getActivity() == null || getActivity().isFinishing() || mDateWheel == null) {
            return;
        }
        // Recorded before the guards below read months, so refreshSelectedDate sees the new month.
        monthIndex = position;
        // The year is read from the wheel, while the first/last checks below use yearIndex, which
        // setMonthData sets first.
        int year = startDate.getYear() + mYearWheel.getCurrentItemPosition();
        int month = startMonth + position;
        Calendar cal = DateUtil.getLastDayOfMonth(year, month);
        int maxDays = cal.get(Calendar.DATE);
        AppLogger.debug("robin ", " setDayData xxx maxDay = " + maxDays);
        // 最后一天是结束日期
        if (yearIndex == years.size() - 1 && position == months.size() - 1) { // 最后一年最后一个月
            maxDays = endDate.getDay();
        }
        if (yearIndex == 0 && position == 0) {  // 第一年第一个月
            startDay = startDate.getDay(); // 第一天是开始日期
        } else {
            startDay = 1;   // 其他日期从1号开始
        }
        AppLogger.debug("robin ", " startDays = " + startDay + " setDayData maxDay = " + maxDays);
        days = new ArrayList<>();
        for (int day = startDay; day <= maxDays; day++) {
            days.add(day);
        }

        // Keeps the previous day position and clamps it when the new month is shorter.
        dayIndex = mDateWheel.getCurrentItemPosition();
        if (dayIndex >= days.size()) {
            dayIndex = days.size() - 1;
        }
        mDateWheel.setData(days);
        mDateWheel.setSelectedItemPosition(dayIndex);

        refreshSelectedDate();
    }

    private void updateRecommendVisibility() {
        // Compared by date number, so any time of day on the recommended date still shows the tag.
        if (selectedDate.toDateNum() == recommendDate.toDateNum()) {
            mRecommendTv.setVisibility(View.VISIBLE);
        } else {
            mRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置月份滑轮数据
     */
    private void setMonthData(int position) {
        AppLogger.debug("robin ", " setMonthData position = " + position);
        if (getActivity() == null || getActivity().isFinishing() || mMonthWheel == null) {
            return;
        }
        // Stored before building months so the first/last-year checks and refreshSelectedDate use
        // the new year.
        yearIndex = position;
        // 查询到月份
        startMonth = 1;
        int endMonth = 12;
        // 第一个是开始日期
        if (position == 0) {
            startMonth = startDate.getMonth();
        }
        // 最后一个是结束日期
        if (position == years.size() - 1) {
            endMonth = endDate.getMonth();
        }
        AppLogger.debug("robin ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
        months = new ArrayList<Integer>();
        for (int month = startMonth; month <= endMonth; month++) {
            months.add(month);
        }
        // Keeps the previous month position, clamped to the new list length.
        monthIndex = mMonthWheel.getCurrentItemPosition();
        if (monthIndex >= months.size()) {
            monthIndex = months.size() - 1;
        }
        mMonthWheel.setData(months);
        mMonthWheel.setSelectedItemPosition(monthIndex);

        // The day list depends on the new month range, so it must be rebuilt before the date is
        // read.
        setDayData(monthIndex);
        refreshSelectedDate();
    }

    @SuppressLint("SetTextI18n")
    private void refreshSelectedDate() {
        if (getActivity() == null || mRecommendTv == null || getActivity().isFinishing()) {
            return;
        }
        // Valid only because each wheel list is contiguous from its stored first value.
        int year = startDate.getYear() + yearIndex;
        int month = startMonth + monthIndex;
        int day = startDay + dayIndex;
        selectedDate = new CustomDate(year, month, day);
        updateRecommendVisibility();
        // The inclusive count from daysBetween plus one is what weightDiff is divided by below to
        // get a per-day change.
        int week = DateUtil.daysBetween(selectedDate.toZeoDateUnix(), todayDate.toZeoDateUnix()) + 1;
        totalWeek = PlanCalcUtils.weeksBetween(selectedDate.toZeoDateUnix(), todayDate.toZeoDateUnix());
        // E.g. weightDiff 2.0 over a count of 48 gives 0.0417 -> 0.042, and weekly becomes
        // round(0.042*7, 1) = round(0.294, 1) = 0.3.
        dailySubWeight = DensityUtils.round(Math.abs(weightDiff / week), 3);    //  日变化kg值（保留小数点后3位，0.001kg = 克）
        weeklySubWeight = NumberUtils.round(DensityUtils.truncate(dailySubWeight, 3) * 7, 1);  // 周变化kg值（保留小数点后一位，0.0kg）
        String weekAndTime[] = PlanCalcUtils.weekDateTexts(selectedDate.toZeoDateUnix());
        mWeekNumTv.setText(weekAndTime[0] + weekAndTime[1]);

        if (planBean.getTargetType() == 1) {
            mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight), toDisplayWeight(weeklySubWeight) + weightUnit));
        } else {
            mWeekWeightTv.setText(String.format(getString(R.string.new_target_week_weight_up), toDisplayWeight(weeklySubWeight) + weightUnit));
        }
        // The BMI level comes from the bean's current BMI in both new and edit modes.
        evaluateType = PlanCalcUtils.evaluate(planBean.getTargetType() == 1, PlanCalcUtils.bmiLevel(planBean.getCurrBmi()), DensityUtils.round(weeklySubWeight, 2));

        // E.g. a 0.5 gap over 48 gives 0.010 daily and 0.07 -> 0.1 weekly, so the keep-weight
        // option appears.
        if (DensityUtils.round(weeklySubWeight, 2) <= 0.1f) {   // 周变化kg位保留2位
            mToKeepLayout.setVisibility(View.VISIBLE);
        } else {
            mToKeepLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initWheels() {
        // Positions start at the recommended date; if the recommended year, month or day is not in
        // its list, that index keeps its previous value, initially 0.
        for (int year = startDate.getYear(); year <= endDate.getYear(); year++) {
            if (year == recommendDate.getYear()) {
                yearIndex = years.size();
            }
            years.add(year);
        }
        mYearWheel.setData(years);
        mYearWheel.setSelectedItemPosition(yearIndex);

        // Same first/last bounds as setMonthData, applied to the recommended year.
        if (yearIndex == 0) { // 第一年，
            startMonth = startDate.getMonth();
        } else {
            startMonth = 1;
        }
        int endMonth = 12;
        if (yearIndex == years.size() - 1) { // 最后一年，月份为最大月
            endMonth = endDate.getMonth();
        }

        for (int month = startMonth; month <= endMonth; month++) {
            if (month == recommendDate.getMonth()) {
                monthIndex = months.size();
            }
            months.add(month);
        }
        mMonthWheel.setData(months);
        mMonthWheel.setSelectedItemPosition(monthIndex);


        startDay = 1;
        // 只有最开始时才是startDate的天 从第一天开始
        if (yearIndex == 0 && monthIndex == 0) {
            startDay = startDate.getDay();
        } else {
            startDay = 1;
        }

        // The last day starts from recommendDate.getDays() and is capped at endDate's day in the
        // window's final month.
        int lastDay = recommendDate.getDays();
        if (yearIndex == years.size() - 1 && monthIndex == months.size() - 1) {
            lastDay = endDate.getDay();
        }
        for (int day = startDay; day <= lastDay; day++) {
            if (day == recommendDate.getDay()) {
                dayIndex = days.size();
            }
            days.add(day);
        }
        mDateWheel.setData(days);
        mDateWheel.setSelectedItemPosition(dayIndex);


        // Each wheel's listener rebuilds only the wheels below it; every path ends in
        // refreshSelectedDate.
        mYearWheel.setOnItemSelectedListener((wheel, data, position) -> {
            setMonthData(position);
        });

        mMonthWheel.setOnItemSelectedListener((wheel, data, position) -> {
            setDayData(position);
        });

        mDateWheel.setOnItemSelectedListener((wheel, data, position) -> {
            dayIndex = position;
            refreshSelectedDate();
        });
        // Computes the rates and labels for the initial recommended selection before any user
        // input.
        refreshSelectedDate();


    }

    private void showChangePlanDialog() {
        CommonDialog mBfTestDialog = new CommonDialog(getContext());
        mBfTestDialog.setTitleText("计划调整").setMessageText(getResources()
                .getString(R.string.new_target_change_new_plan_dialog_message))
                .setLeftText(getResources().getString(R.string.new_target_change_plan_dialog_no))
                .setRightText(getResources().getString(R.string.new_target_change_plan_dialog_yes))
                .setOnDialogClickListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Both buttons keep the old plan and advance; only confirm resets the week
                        // count to the count from today.
                        planSetListener.setKeepOldPlan(true);
                        planBean.setTotalWeek(totalWeek);
                        planSetListener.onStepAdvance(planBean);
                    }

                    @Override
                    public void onCancel() {
                        planSetListener.setKeepOldPlan(true);
                        planSetListener.onStepAdvance(planBean);
                    }
                });
        // Skipped while the activity is gone or finishing, so the flow just stops there.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mBfTestDialog.show();
        }
    }


    public void showSetOutDialog() {
        if (planBean == null) {
            return;
        }
        CommonDialog mBfTestDialog = new CommonDialog(getContext());
        // The message text follows the target type; confirm continues the flow and cancel stays on
        // this page.
        mBfTestDialog.setTitleText(getResources().getString(R.string.new_target_set_out_dialog_title))
                .setMessageText(planBean.getTargetType() == 1 ? getResources().getString(R.string.new_target_lose_set_out_dialog_message) :
                        getResources().getString(R.string.new_target_add_set_out_dialog_message))
                .setLeftText(getResources().getString(R.string.new_target_set_out_dialog_left))
                .setRightText(getResources().getString(R.string.new_target_set_out_dialog_right))
                .setOnDialogClickListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (isEditingPlan) {
                            showChangePlanDialog();
                        } else {
                            if (planBean == null || planSetListener == null) {
                                return;
                            }
                            planSetListener.onStepAdvance(planBean);
                        }
                    }

                    // Cancelling leaves the user on the date wheels to choose again.
                    @Override
                    public void onCancel() {

                    }
                });
        if (getActivity() != null && !getActivity().isFinishing()) {
            mBfTestDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initData touches the wheels and text views.
        mainView = inflater.inflate(R.layout.fragment_new_target_time, container, false);
        bindButterknife(mainView);
        initData();
        return mainView;
    }

    private Typeface typeface = null;

    /**
     * Converts a stored weight into the current user's unit through NumberUtils.convertWeight
     * before it is shown.
     */
    private float toDisplayWeight(float weight) {
        return NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()), weight, 1);
    }

    /**
     * 初始化数据  planBean
     */
    public void setPlanData(NewTargetBean planBean, NewTragetSetActivity.TargetStepListener targetStepListener) {
        planSetListener = targetStepListener;
        this.planBean = planBean;
        // Must run before onCreateView; otherwise initData finds no bean and leaves the wheels
        // empty.
        isEditingPlan = planBean.getPlanId() != 0;
    }

}

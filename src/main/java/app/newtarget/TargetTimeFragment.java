/*
 * Lets the user pick a target end date for a weight plan on three linked year, month and day
 * wheels, and shows the weekly weight change that date implies. bindTarget must supply the plan
 * bean and callback before the view is created. onViewCreated then runs initData, which reads the
 * units and start weight, then calculateRecommendDates, which derives the recommended date and the
 * allowed range, then setupWheels, which fills the wheels from that range. Each wheel change
 * rebuilds the lists below it and calls updateWeekData, which rebuilds targetDate and recomputes
 * the rates and evaluateType kept in fields. The next button writes these into the bean and passes
 * it to the callback, directly or through a dialog.
 */
package app.newtarget;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetTimeBinding;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.help.EnumTargetEvaluateType;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetSetActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.dialog.BaseDialogFragment;
import app.dialog2.VelroNoChangeDialog;
import app.logging.FileLogger;
import app.locator.AppRouter;
import app.date.DensityUtils;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import targetplan.WeightPlanHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TargetTimeFragment extends BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetTimeBinding> {


    /**
     * Fixed when the fragment is created, so every record start date and day count in this screen
     * is measured from this one day.
     */
    public final CustomDate today = new CustomDate(new Date());

    public float dailySubWeight;
    public float weekWeight;

    public float weeklySubWeight;
    public int totalWeek;
    public boolean useMetric = false;
    public NewTargetSetActivity.NewTargetSetCallback callback;

    /**
     * Set by updateWeekData from the target direction, the BMI category and weeklySubWeight; the
     * next button then copies it into the bean and branches on it.
     */
    public int evaluateType;

    public NewTargetBean targetBean;
    /**
     * startDay and startMonth are the values at wheel position 0, so a picked value is startDay +
     * dayIndex and startMonth + monthIndex.
     */
    public int startDay;
    public int startMonth;
    public String weightUnitLabel;
    public EnumWeightUnit weightUnit;
    public Typeface typeface = null;

    /**
     * Absolute start-to-end difference after both weights go through NumberUtils.weightToFloat for
     * the user's unit; updateWeekData spreads it over the chosen days.
     */
    public float totalWeightChange;

    public float startWeight;
    public List<Integer> yearList;
    public int yearIndex;
    public List<Integer> monthList;
    public int monthIndex;
    public List<Integer> dayList;
    public int dayIndex;

    public float endWeight;
    /**
     * recommendDate is the preselected date. recommendStartDate and recommendEndDate bound the
     * first and last selectable year, month and day.
     */
    public CustomDate recommendDate;
    public int recommendDays;
    public CustomDate recommendStartDate;
    public CustomDate recommendEndDate;
    public CustomDate targetDate;
    public int selectedYearOffset;
    public int pickerOffset;
    public float bmi;
    public final TextView weekTextView = null;
    public final StringBuilder weekBuilder = null;


    public boolean editMode;

    public boolean fromHome = false;
    public boolean fromGuide = false;

    private void updateRecommendTipVisibility() {
        // Compares whole-day numbers, so the tip shows only when the wheels sit exactly on the
        // recommended day. INVISIBLE keeps its layout space, so the rows below do not shift.
        if (targetDate.toDateNum() == recommendDate.toDateNum()) {
            getBinding().idRecommendTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().idRecommendTv.setVisibility(View.INVISIBLE);
        }
    }

    private void setupBubbleTip() {
        if (checkStateInvalid()) {
            return;
        }
        // The pointer width reuses the 10dp radius value, so the arrow is as wide as the corner
        // radius. The arrow is centred on the bubble's top edge.
        int bubbleRadius = DensityUtils.dpToPx(BaseApplication.mContext, 10.0F);
        int lookLength = DensityUtils.dpToPx(BaseApplication.mContext, 8.0F);
        getBinding().bubbleTargetSetTip.setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, R.color.color_E3F2FF));
        getBinding().bubbleTargetSetTip.setBubbleRadius(bubbleRadius);
        getBinding().bubbleTargetSetTip.setLook(BubbleLayout.Look.TOP);
        getBinding().bubbleTargetSetTip.setLookPositionCenter(true);
        getBinding().bubbleTargetSetTip.setLookLength(lookLength);
        getBinding().bubbleTargetSetTip.setLookWidth(bubbleRadius);
    }


    private void initData() {
        if (checkStateInvalid()) {
            return;
        }
        weightUnitLabel = UserInfoUtil.getInstance().getWeightUnitName();
        weightUnit = UserInfoUtil.getInstance().getWeightUnit();
        useMetric = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        typeface = FontCache.getRegularTypeface(getContext());
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        getBinding().idYearWheel.setTypeface(typeface);
        getBinding().idMonthWheel.setTypeface(typeface);
        getBinding().idDateWheel.setTypeface(typeface);

        // With no bean the wheels get only a typeface and no data or click handlers, so bindTarget
        // has to run before onViewCreated.
        if (targetBean == null) {
            return;
        }
        setupBubbleTip();

        endWeight = targetBean.getPlanEndWeight();
        WeightBaseService mWeightService = new WeightBaseService(getContext());
        WeightChart chart = mWeightService.getLatestChart(UserInfoUtil.getInstance().getUserId());
        if (chart != null) {
            startWeight = chart.getWeight();
        } else {
            // 如果没有, 那么就从bean里面取
            startWeight = targetBean.getStartWeight();
        }
        // A new plan uses the bean's stored BMI and an edited plan uses its current BMI. This
        // value only picks the rates in calculateRecommendDates.
        if (!editMode) {
            bmi = targetBean.getBmi();
        } else {
            bmi = targetBean.getCurrBmi();
        }
        String recommendDesc;
        // Target type 1 takes the losing wording here; updateWeekData treats the same value as
        // lose mode.
        if (targetBean.getTargetType() == 1) {
            getBinding().tvIsUp.setText(getString(R.string.about_targetchangeTwo));
            recommendDesc = ResourceUtils.getString(R.string.new_target_set_recommend_target_date_down_tip);
        } else {
            getBinding().tvIsUp.setText(getString(R.string.about_targetchangeOne));
            recommendDesc = ResourceUtils.getString(R.string.new_target_set_recommend_target_date_up_tip);
        }
        float start = NumberUtils.weightToFloat(weightUnit, startWeight, useMetric);
        float end = NumberUtils.weightToFloat(weightUnit, endWeight, useMetric);
        totalWeightChange = Math.abs(start - end);
        getBinding().tvTargetDateSetTip.setText(recommendDesc);
        getBinding().tvNext.setText(editMode ? R.string.new_target_change_confirm_text : R.string.next);
        // calculateRecommendDates must run before setupWheels, because the wheel ranges and
        // preselected positions come from the three dates it sets.
        calculateRecommendDates();
        setupWheels();
        getBinding().tvNext.setOnClickListener(v -> {
            // When tryAcquireDefault refuses this view id, the tap is only reported to the click
            // tracker and nothing else happens. Every exit path of this handler makes that
            // tracking call.
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (targetBean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            targetBean.setPlanEndDate(targetDate.toZeoDateUnix());
            targetBean.setEvaluateType(evaluateType);
            // When editing, a new adjustment record starting today is appended to the existing
            // list. The total week count is measured from the plan's original start date rather
            // than from today.
            if (editMode) {
                int ajustWeeks = WeightPlanHelper.weeksBetween(targetDate.toZeoDateUnix(), targetBean.getPlanStartDate());

                List<NewTargetBean.AjustRecordBean> ajustRecord = targetBean.getAjustRecord();
                NewTargetBean.AjustRecordBean bean = new NewTargetBean.AjustRecordBean();
                bean.setEndDate(targetDate.toZeoDateUnix());
                bean.setStartDate(today.toZeoDateUnix());
                bean.setWeeklySubWeight(weeklySubWeight);
                bean.setStartWeight(startWeight);
                bean.setEndWeight(targetBean.getPlanEndWeight());
                if (ajustRecord != null) {
                    ajustRecord.add(bean);
                    targetBean.setAjustRecord(ajustRecord);
                }
                targetBean.setTotalWeek(ajustWeeks);
            } else {
                // A new plan gets a fresh list holding one record from today to the target date.
                // Its week count comes from updateWeekData, which counts from today.
                List<NewTargetBean.AjustRecordBean> newAjustList = new ArrayList<>();
                NewTargetBean.AjustRecordBean bean = new NewTargetBean.AjustRecordBean();
                bean.setStartDate(today.toZeoDateUnix());
                bean.setStartWeight(startWeight);
                bean.setEndDate(targetDate.toZeoDateUnix());
                bean.setWeeklySubWeight(weeklySubWeight);
                newAjustList.add(bean);

                targetBean.setAjustRecord(newAjustList);
                targetBean.setTotalWeek(totalWeek);
            }
            targetBean.setEvaluateType(evaluateType);
            targetBean.setWeeklySubWeight(weeklySubWeight);
            targetBean.setDailySubWeight(dailySubWeight);
            // A tonic evaluation first shows the leave dialog. Otherwise an edit goes through the
            // change-confirm dialog and a new plan moves straight to the next step.
            if (targetBean.getEvaluateType() == EnumTargetEvaluateType.TARGET_EVALUATE_TONIC.getType()) {
                showLeaveDialog();
            }else if (editMode) {
                showChangeConfirmDialog();
            } else {
               callback.onNextStep(targetBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getBinding().tvToKeep.setOnClickListener(v -> {
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Passes the source flags set by setSourceFlags to the keep-weight screen and closes
            // the current activity, so back navigation does not return here.
            AppRouter.openTargetKeepWithFlags(getContext(), fromHome, fromGuide);
            getLifecycleActivity().finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @SuppressLint("SetTextI18n")
    private void updateWeekData() {
        if (getLifecycleActivity() == null || checkStateInvalid() || getLifecycleActivity().isFinishing()) {
            return;
        }
        // Rebuilds the date from wheel offsets. For example, with recommendStartDate in 2024,
        // yearIndex 1, startMonth 1, monthIndex 2, startDay 1 and dayIndex 9, the result is
        // 2025-03-10.
        int year = recommendStartDate.getYear() + yearIndex;
        int month = startMonth + monthIndex;
        int days = startDay + dayIndex;
        targetDate = new CustomDate(year, month, days);
        updateRecommendTipVisibility();

        int totalDays = DateUtils2.daysBetween(targetDate.toZeoDateUnix(), today.toZeoDateUnix());
        totalWeek = WeightPlanHelper.weeksBetween(targetDate.toZeoDateUnix(), today.toZeoDateUnix());
        // The +1 counts today as a day of the plan, so a target of today still divides by one. For
        // example, 3.0 over totalDays 29 gives 0.1 a day, which becomes 0.7 a week on the next
        // lines.
        float avg = totalWeightChange / (totalDays + 1);
        dailySubWeight = NumberUtils.roundWeightScale(weightUnit, Math.abs(avg), 3);
        float weekWeightRaw = NumberUtils.roundHalfUp(dailySubWeight * 7, 3);
        // The label shows weekWeightDecimal as returned for the unit, while weeklySubWeight is the
        // further-rounded float that gets stored and evaluated.
        BigDecimal weekWeightDecimal = NumberUtils.weightToBigDecimal(weightUnit, weekWeightRaw, useMetric);
        weekWeight = weekWeightDecimal.floatValue();
        weeklySubWeight = NumberUtils.roundWeight(weightUnit, weekWeight);

        String[] weekInfo = WeightPlanHelper.formatWeekRange(targetDate.toZeoDateUnix());
        getBinding().tvWeekNum.setText(weekInfo[0] + weekInfo[1]);
        if (targetBean.getTargetType() == 1) {
            getBinding().tvWeekWeight.setText(String.format(getString(R.string.new_target_week_weight), weekWeightDecimal + weightUnitLabel));
        } else {
            getBinding().tvWeekWeight.setText(String.format(getString(R.string.new_target_week_weight_up), weekWeightDecimal + weightUnitLabel));
        }

        boolean isLoseWeightMode = targetBean.getTargetType() == 1;
        // The BMI category here always comes from getCurrBmi, whatever value the bmi field was set
        // from in initData.
        evaluateType = WeightPlanHelper.evaluateTypeOf(isLoseWeightMode,
                WeightPlanHelper.bmiCategory(targetBean.getCurrBmi()), weeklySubWeight);
        // At a weekly change of 0.1 or less, the option to switch to a keep-weight plan is
        // offered.
        if (weeklySubWeight <= 0.1f) {
            getBinding().tvToKeep.setVisibility(View.VISIBLE);
        }else {
            getBinding().tvToKeep.setVisibility(View.GONE);
        }
    }

    public final void calculateRecommendDates() {
        int days = 0;
        // Uses the raw startWeight and endWeight, not the unit-converted values behind
        // totalWeightChange.
        float startWeightKg = startWeight;
        float targetWeightKg = endWeight;
        float weightChange = Math.abs(startWeightKg - targetWeightKg);
        // Recommended duration: whole weeks at the weekly rate for the BMI range, as a day count
        float baseWeekRate = 0.3f;
        if (bmi < 24) {
            // Rounds up to whole weeks and subtracts one day so the span ends on the last day of
            // the final week. For example, a change of 1.5 at 0.3 a week gives 5 weeks, which is
            // 34 days.
            int count = NumberUtils.ceilToInt(weightChange / baseWeekRate);
            days = count * 7 - 1;
        } else if (bmi >= 24 && bmi < 28) {
            int count = NumberUtils.ceilToInt(weightChange / baseWeekRate);
            days = count * 7 - 1;
        } else {
            // From BMI 28 upward the rate is 0.75. For example, a change of 3.0 gives 4 weeks,
            // which is 27 days.
            baseWeekRate = 0.75f;
            int count = NumberUtils.ceilToInt(weightChange / baseWeekRate);
            days = count * 7 - 1;
        }

        recommendDays = days;
        // Day offsets are added to the start of today in seconds. The sum is then multiplied by
        // 1000 because Date takes milliseconds.
        recommendDate = new CustomDate(new Date(
                DateUtils2.plusDaysSeconds(days, DateUtils2.startOfDaySeconds(new Date())) * 1000L));
        // maxWeeks uses getRateForBmi and sets the range end, while minWeeks uses the
        // direction-aware getRateForBmiUp and sets the range start. Both use the same weeks * 7 -
        // 1 day rule as the recommended date.
        int maxWeeks = NumberUtils.ceilToInt(weightChange / WeightPlanHelper.getRateForBmi(bmi));
        boolean isLoseWeight = startWeightKg - targetWeightKg > 0;
        int minWeeks = NumberUtils.ceilToInt(weightChange / WeightPlanHelper.getRateForBmiUp(isLoseWeight, bmi));
        recommendEndDate = new CustomDate(new Date(
                DateUtils2.plusDaysSeconds(maxWeeks * 7 - 1, DateUtils2.startOfDaySeconds(new Date())) * 1000L));
        recommendStartDate = new CustomDate(new Date(
                DateUtils2.plusDaysSeconds(minWeeks * 7 - 1, DateUtils2.startOfDaySeconds(new Date())) * 1000L));

        FileLogger.debug("mira", " getRecommendDay mRecommendDay = " + recommendDate.toDateNum()
                + " mStartDate = " + recommendStartDate.toDateNum()
                + " mEndDate = " + recommendEndDate.toDateNum()
                + " minWeek " + minWeeks
        );
    }

    public void bindTarget(NewTargetBean bean, NewTargetSetActivity.NewTargetSetCallback callback) {
        this.callback = callback;
        this.targetBean = bean;
        // A non-zero plan id marks an existing plan. That switches the button text, the BMI
        // source, how adjustment records are written and the confirm dialog.
        this.editMode = bean.getPlanId() != 0;
    }

    public final void setupWheels() {
        // yearIndex only moves when the recommended year is inside the range. Otherwise it keeps
        // its previous value, which is 0 on first use.
        for (int year = recommendStartDate.getYear(); year <= recommendEndDate.getYear(); year++) {
            if (year == recommendDate.getYear()) {
                yearIndex = yearList.size();
            }
            yearList.add(year);
        }
        getBinding().idYearWheel.setData(yearList);
        getBinding().idYearWheel.setSelectedItemPosition(yearIndex);

        // Only the first year is clipped to the range start month. Only the last year is clipped
        // to the range end month, and a one-year range gets both limits.
        if (yearIndex == 0) {
            startMonth = recommendStartDate.getMonth();
        } else {
            startMonth = 1;
        }
        int endMonth = yearIndex == yearList.size() - 1 ? recommendEndDate.getMonth() : 12;
        for (int month = startMonth; month <= endMonth; month++) {
            if (month == recommendDate.getMonth()) {
                monthIndex = monthList.size();
            }
            monthList.add(month);
        }
        getBinding().idMonthWheel.setData(monthList);
        getBinding().idMonthWheel.setSelectedItemPosition(monthIndex);

        startDay = 1;
        // Days start at the range start day only in the first month of the first year. They end at
        // the range end day only in the last month of the last year. Any other month is bounded by
        // recommendDate.getDays() here, while onMonthChanged uses the chosen month's calendar.
        if (yearIndex == 0 && monthIndex == 0) {
            startDay = recommendStartDate.getDay();
        } else {
            startDay = 1;
        }
        int endDays = yearIndex == yearList.size() - 1 && monthIndex == monthList.size() - 1
                ? recommendEndDate.getDay() : recommendDate.getDays();
        for (int day = startDay; day <= endDays; day++) {
            if (day == recommendDate.getDay()) {
                dayIndex = dayList.size();
            }
            dayList.add(day);
        }
        getBinding().idDateWheel.setData(dayList);
        getBinding().idDateWheel.setSelectedItemPosition(dayIndex);


        // A year change rebuilds the month list through onYearChanged, and a month change
        // rebuilds the day list through onMonthChanged. A day change only sets dayIndex and
        // recalculates.
        getBinding().idYearWheel.setOnItemSelectedListener((picker, data, position) -> onYearChanged(position));
        getBinding().idMonthWheel.setOnItemSelectedListener((picker, data, position) -> onMonthChanged(position));
        // A day change needs no list rebuild because the day list already matches the selected
        // year and month.
        getBinding().idDateWheel.setOnItemSelectedListener((picker, data, position) -> {
            dayIndex = position;
            updateWeekData();
        });

        // Runs once so targetDate and the rate labels match the preselected recommended date
        // before any wheel moves.
        updateWeekData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public final void showChangeConfirmDialog() {

        // The first action keeps the original plan unchanged and opens a preview. The second
        // ignores the original, resets totalWeek to the count from today set by updateWeekData,
        // replacing the count from the plan start set in the click handler, and continues.
        BaseDialogFragment confirmDialog = VelroNoChangeDialog.createWithNew(
                () -> {
                    callback.onIgnoreOriginalChanged(false);
                    callback. showTargetPreview(targetBean);
                },
                () -> {
                    callback.onIgnoreOriginalChanged(true);
                    targetBean.setTotalWeek(totalWeek);
                    callback.onNextStep(targetBean);
                }
        );
        // The dialog is only shown while the host activity exists and is not finishing.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            confirmDialog.show(getChildFragmentManager(), "VelroNoChangeConfirmTipDialog");
        }
    }


    public final void onYearChanged(int position) {
        FileLogger.debug("mira ", " setMonthData position = " + position);
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || checkStateInvalid()) {
            return;
        }

        yearIndex = position;
        startMonth = 1;
        // Same clipping as in setupWheels: the first year starts at the range start month and the
        // last year ends at the range end month.
        if (position == 0) {
            startMonth = recommendStartDate.getMonth();
        }
        int endMonth = 12;
        if (position == yearList.size() - 1) {
            endMonth = recommendEndDate.getMonth();
        }

        FileLogger.debug("mira ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
        monthList = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            monthList.add(i);
        }

        // Keeps the month wheel's current position if it still fits, or clamps it to the last
        // entry. For example, position 8 against a new list of 1 to 3 becomes index 2.
        monthIndex = getBinding().idMonthWheel.getCurrentItemPosition();
        if (monthIndex >= monthList.size()) {
            monthIndex = monthList.size() - 1;
        }
        getBinding().idMonthWheel.setData(monthList);
        getBinding().idMonthWheel.setSelectedItemPosition(monthIndex);

        // onMonthChanged already calls updateWeekData, so the week data is recalculated twice on a
        // year change.
        onMonthChanged(monthIndex);
        updateWeekData();

    }

    public final void onMonthChanged(int position) {
        FileLogger.debug("mira ", " setDayData position = " + position);
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing() || checkStateInvalid()) {
            return;
        }

        monthIndex = position;
        // The year comes from the year wheel's current position and the month from startMonth +
        // position. The DATE field of the returned calendar is taken as the month's last day.
        Calendar calendar = DateUtils2.getMonthCalendar(
                recommendStartDate.getYear() + getBinding().idYearWheel.getCurrentItemPosition(),
                startMonth + position);
        int maxDays = calendar.get(Calendar.DATE);
        FileLogger.debug("mira ", " setDayData xxx maxDay = " + maxDays);
        int endDays = maxDays;
        if (yearIndex == yearList.size() - 1 && position == monthList.size() - 1) {
            endDays = recommendEndDate.getDay();
        }

        // Repeats the first-month and last-month day clipping from setupWheels, so both edge days
        // of the range are enforced after every change.
        if (yearIndex == 0 && position == 0) {
            startDay = recommendStartDate.getDay();
        } else {
            startDay = 1;
        }

        FileLogger.debug("mira ", " startDays = " + startDay + " setDayData maxDay = " + endDays);
        dayList = new ArrayList<>();
        for (int i = startDay; i <= endDays; i++) {
            dayList.add(i);
        }

        // Keeps the day wheel's position across the rebuild and clamps it to the last day if the
        // new month is shorter.
        dayIndex = getBinding().idDateWheel.getCurrentItemPosition();
        if (dayIndex >= dayList.size()) {
            dayIndex = dayList.size() - 1;
        }
        getBinding().idDateWheel.setData(dayList);
        getBinding().idDateWheel.setSelectedItemPosition(dayIndex);
        updateWeekData();
    }

    /**
     * Stored for the keep-weight route opened by tvToKeep, so it should be set before that button
     * can be tapped.
     */
    public void setSourceFlags(boolean fromHome, boolean fromGuide) {
        this.fromHome = fromHome;
        this.fromGuide = fromGuide;
    }

    public void showLeaveDialog() {
        if (targetBean == null) {
            return;
        }

        YmThemeColorDialog dialog = new YmThemeColorDialog(getContext());
        // The message text follows the target direction, with type 1 taking the losing message.
        dialog.setTitle(getResources().getString(R.string.new_target_set_out_dialog_title))
                .setContent(targetBean.getTargetType() == 1 ? getResources().getString(R.string.new_target_lose_set_out_dialog_message) :
                        getResources().getString(R.string.new_target_add_set_out_dialog_message))
                .setNoBtnText(getResources().getString(R.string.new_target_set_out_dialog_left))
                .setYesBtnText(getResources().getString(R.string.new_target_set_out_dialog_right))
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    // The yes button only closes the dialog and leaves the bean and the screen as
                    // they are.
                    @Override
                    public void onYesClick() {
                    }

                    @Override
                    public void onNoClick() {
                        // The no button continues the same way as the next button's non-tonic
                        // branches: an edit goes through the change-confirm dialog and a new plan
                        // goes straight to the next step.
                        if (editMode) {
                            showChangeConfirmDialog();
                            return;
                        }
                        if (targetBean != null && callback != null) {
                            callback.onNextStep(targetBean);
                        }
                    }
                });
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            dialog.show();
        }
    }


}

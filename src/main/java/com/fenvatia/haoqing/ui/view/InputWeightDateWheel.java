/*
 * Shows a bottom dialog with three wheel pickers for year, month and day, limited to the range
 * from minDate to maxDate. initData fills the wheels, preselects the day in initialCalendar or
 * else the latest entries, and only then attaches the selection listeners. Picking a year rebuilds
 * the months through updateMonths, which then calls updateDays. Picking a month calls updateDays,
 * and picking a day only stores its index. The save button turns the three wheel indexes back into
 * a year, month and day for DateSelectListener, then dismisses the dialog.
 */
package com.fenvatia.haoqing.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.databinding.DialogInputWeightSelectDateBinding;
import com.fenvatia.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import logging.Logger;

public class InputWeightDateWheel extends BaseDialogFragment {

    private DialogInputWeightSelectDateBinding binding;
    private InputWeightDateWheel.DateSelectListener listener;

    private CustomDate maxDate; // 最大可选日期
    private CustomDate minDate; // 最小可选日期

    /**
     * -1 means "not chosen yet". initData depends on these starting at -1 to detect that
     * initialCalendar matched nothing.
     */
    private int yearIndex = -1; // 当前选中的年份
    private int monthIndex = -1; // 当前选中的月份
    private int dayIndex = -1; // 当前选中的日期

    /**
     * The month number shown at index 0 of the month wheel. A month is computed as startMonth +
     * monthIndex, so with startMonth 3 the index 2 stands for month 5.
     */
    private int startMonth = 1 ;
    private int endMonth = 12; // 12

    private List<String> yearLabels; // 年
    private List<String> monthLabels; // 月
    private List<String> dayLabels; // 日
    private Calendar initialCalendar; // 初始化选中的日期
    private void onYearSelected(WheelPicker picker, Object data, int position) {
        updateMonths(position);
    }

    private void onMonthSelected(WheelPicker picker, Object data, int position) {
        updateDays(position);
    }

    private void onDaySelected(WheelPicker picker, Object data, int position) {
        dayIndex = position;
        refreshSelection();
    }

    /**
     * Does nothing unless the dialog is showing. The year comes from the year wheel's current
     * position added to minDate's year.
     */
    private void updateDays(int position) {
        Logger.log("robin ", " setDayData position = "+position);
        if (!isShowing() || binding.idDateWheel == null)
            return ;
        monthIndex = position;
        Calendar cal = DateUtils.getCalendar(minDate.getYear() + binding.idYearWheel.getCurrentItemPosition(), position + startMonth);
        // The day count is the DAY_OF_MONTH of the calendar that DateUtils.getCalendar returns for
        // that year and month.
        int dayers = cal.get(Calendar.DAY_OF_MONTH);
        Logger.log("robin ", " setDayData xxx maxDay = "+dayers);
        // In the last year and last month, days stop at maxDate's day instead of running to the
        // end of the month.
        if (yearIndex == (yearLabels.size() - 1) && position == (monthLabels.size() - 1)) {
            dayers = maxDate.getDay();
        }
        Logger.log("robin ", " setDayData maxDay = "+dayers);
        dayLabels = new ArrayList<>();
        for (int i = 1; i <= dayers; i++) {
            dayLabels.add(String.valueOf(i));
        }
        // Keeps the current day position but clamps it. For example, day 31 (index 30) moved to a
        // 28-day month becomes index 27, which is day 28.
        dayIndex = binding.idDateWheel.getCurrentItemPosition();
        if (dayIndex >= dayLabels.size()) {
            dayIndex = dayLabels.size() - 1;
        }
        binding.idDateWheel.setData(dayLabels);
        binding.idDateWheel.setSelectedItemPosition(dayIndex);
        refreshSelection();
    }

    /**
     * Does nothing unless the dialog is showing. It resets the month bounds to 1..12 and then
     * narrows them for the first or last year.
     */
    private void updateMonths(int position) {
        Logger.log("robin ", " setMonthData position = "+position);
        if (!isShowing() || binding.idMonthWheel == null)
            return ;
        yearIndex = position;
        startMonth = 1;
        endMonth = 12;
        // The first year starts at minDate's month and the last year ends at maxDate's month. For
        // example, with maxDate in June, the last year lists 1 to 6.
        if(position == 0) {
            startMonth = minDate.getMonth();
        }else if(position == yearLabels.size() - 1) {
            endMonth = maxDate.getMonth();
        }
        Logger.log("robin ", " setMonthData startMonth = "+startMonth+"  endMonth = "+endMonth);
        monthLabels = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            monthLabels.add(String.valueOf(i));
        }

        // Keeps the month position, clamped to the new list, for example index 9 becomes 5 when
        // only six months are listed.
        monthIndex = binding.idMonthWheel.getCurrentItemPosition();
        if (monthIndex >= monthLabels.size()) {
            monthIndex = monthLabels.size() - 1;
        }
        binding.idMonthWheel.setData(monthLabels);
        binding.idMonthWheel.setSelectedItemPosition(monthIndex);
        refreshSelection();
        // Days depend on both year and month, so they are rebuilt after every month list change.
        updateDays(monthIndex);
    }

    private void refreshSelection() {
    }

    private void init() {
        // Reports minDate year + yearIndex, startMonth + monthIndex and dayIndex + 1. With no
        // listener set, nothing is reported and the dialog stays open.
        binding.btnSaveLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDateSelected(minDate.getYear() + yearIndex, startMonth + monthIndex, (dayIndex + 1));
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initData();
    }

    private void initData() {
        maxDate = new CustomDate();
        // The lower bound is fixed at the start of 2018. The upper bound comes from CustomDate's
        // no-argument constructor.
        minDate = new CustomDate(2018, 1, 1);

        // 年数据
        yearLabels = new ArrayList<>();
        for (int i = minDate.getYear(); i <= maxDate.getYear(); i++) {
            yearLabels.add(i + "");
            if (initialCalendar != null && initialCalendar.get(Calendar.YEAR) == i) {
                // The index is the year's offset from minDate's year, for example 2020 gives index
                // 2.
                yearIndex = i-minDate.getYear();
            }
        }

        if (yearIndex == -1) {
            // When initialCalendar is unset or its year falls outside the list, the last year is
            // chosen.
            yearIndex = yearLabels.size() - 1;
        }

        binding.idYearWheel.setData(yearLabels);
        binding.idYearWheel.setSelectedItemPosition(yearIndex);

        // 月数据  1 - 12
        monthLabels = new ArrayList<>();
        // The initial months run from 1 to 12, or to maxDate's month in the last year.
        for (int i = 1; i <= (yearIndex == yearLabels.size() - 1 ? maxDate.getMonth() : 12); i++) {
            monthLabels.add(i + "");
            if (initialCalendar != null && (initialCalendar.get(Calendar.MONTH) + 1 == i)) {
                // i - 1 is a valid index here because the initial month list always starts at 1
                // while startMonth is still 1.
                monthIndex = i-1;
            }
        }

        if (monthIndex == -1) {
            // When nothing matched, for example an initial month after maxDate's month in the last
            // year, the last listed month is chosen.
            monthIndex = monthLabels.size() - 1;
        }

        binding.idMonthWheel.setData(monthLabels);
        binding.idMonthWheel.setSelectedItemPosition(monthIndex);

        // 日数据 1- 31
        dayLabels = new ArrayList<>();
        // Uses the year wheel's position, which was set just above, together with startMonth,
        // which is still 1 here.
        Calendar cal = DateUtils.getCalendar(minDate.getYear() + binding.idYearWheel.getCurrentItemPosition(), monthIndex+startMonth);
        int dayers = cal.get(Calendar.DAY_OF_MONTH);
        if(yearIndex == yearLabels.size() - 1 && monthIndex == monthLabels.size() - 1) {
            dayers = maxDate.getDay();
        }
        for (int i = 1; i <= dayers; i++) {
            dayLabels.add(i + "");
            if (initialCalendar != null && (initialCalendar.get(Calendar.DAY_OF_MONTH)  == i)) {
                dayIndex = i-1;
            }
        }

        if (dayIndex == -1) {
            // An initial day beyond the listed count, or no initial date at all, falls back to the
            // last listed day.
            dayIndex = dayLabels.size() - 1;
        }

        binding.idDateWheel.setData(dayLabels);
        binding.idDateWheel.setSelectedItemPosition(dayIndex);

        // The listeners are attached only after all three wheels hold their initial data and
        // positions.
        binding.idYearWheel.setOnItemSelectedListener((picker, data, position) -> onYearSelected(picker,  data, position));
        binding.idMonthWheel.setOnItemSelectedListener((picker, data, position) -> onMonthSelected(picker,  data, position));
        binding.idDateWheel.setOnItemSelectedListener((picker, data, position) -> onDaySelected(picker,  data, position));
    }

    public void setListener(InputWeightDateWheel.DateSelectListener listener) {
        this.listener = listener;
    }

    public void setInitialDate(Calendar calendar) {
        this.initialCalendar = calendar;
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Places the window at the bottom, full width and as tall as its content, with a
        // transparent background.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // 添加动画
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init, which reads every wheel and the save button from it.
        binding = DialogInputWeightSelectDateBinding.inflate(inflater, container, false);

        init();

        // 去掉标题显示
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }
}

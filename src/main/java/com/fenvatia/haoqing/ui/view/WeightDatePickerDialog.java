/*
 * A dialog with three wheels for picking a day from 1 January 2018 to the date held by a
 * no-argument CustomDate; the save button passes the picked day to a listener. initData builds the
 * year list, then the month and day lists for the chosen year, and preselects initialDate where it
 * falls in range. It then wires the wheels so that a year change rebuilds the months, and a month
 * change rebuilds the days. The selection is kept as list indexes: years count from minDate's
 * year, months from startMonth, and days from 1.
 */
package com.fenvatia.haoqing.ui.view;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.databinding.DialogInputWeightSelectDateBinding;
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.logging.FileLogger;
import app.date.DateUtils2;

public class WeightDatePickerDialog extends BaseDialogFragment {
    /**
     * Set only by initData, which runs from onCreateView, so the update methods and the save click
     * depend on the view having been created first.
     */
    public CustomDate minDate, maxDate;
    public OnDateSelectedListener dateListener;
    public Calendar initialDate; // 用于设置初始日期的Calendar对象

    public List<String> years;
    public List<String> months;
    public List<String> days;
    /**
     * -1 means nothing has been picked yet. initData replaces each -1 with the matching entry of
     * initialDate, or with the last item of the list.
     */
    public int selectedYearIndex = -1;
    /**
     * startMonth is the month number at month index 0, so the month is startMonth plus the index.
     */
    public int startMonth = 1;
    public int endMonth = 12;
    public int selectedMonthIndex = -1;
    public int selectedDayIndex = -1;

    public DialogInputWeightSelectDateBinding binding;

    private void refreshSelection(){
    }

    private void updateMonthWheel(int yearPosition) {
        FileLogger.debug("wenny ", " setMonthData position = " + yearPosition);
        if (!isShowing() || binding.idMonthWheel == null) {
            return;
        }
        selectedYearIndex = yearPosition;
        startMonth = 1;
        endMonth = 12;
        // Only the first year starts at minDate's month, and only the last year ends at maxDate's
        // month.
        if (yearPosition == 0) {
            startMonth = minDate.getMonth();
        } else if (yearPosition == years.size() - 1) {
            endMonth = maxDate.getMonth();
        }
        FileLogger.debug("wenny ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
        months = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            months.add(String.valueOf(i));
        }
        // 刷新月份列表
        selectedMonthIndex = binding.idMonthWheel.getCurrentItemPosition();
        if (selectedMonthIndex >= months.size()) {
            selectedMonthIndex = months.size() - 1;
        }
        binding.idMonthWheel.setData(months);
        binding.idMonthWheel.setSelectedItemPosition(selectedMonthIndex);
        refreshSelection();

        // A new month list always rebuilds the day list too, because the number of days depends on
        // both the year and the month.
        updateDayWheel(selectedMonthIndex);
    }

    private void updateDayWheel(int monthPosition) {
        FileLogger.debug("wenny ", " setDayData position = " + monthPosition);
        if (!isShowing() || binding.idDateWheel == null) {
            return;
        }
        // 根据选择的年月更新日期数据
        selectedMonthIndex = monthPosition;
        // The year is read from the wheel itself, and the day count is the DAY_OF_MONTH of the
        // calendar DateUtils2 returns for that year and month.
        int year = minDate.getYear() + binding.idYearWheel.getCurrentItemPosition();
        int month = startMonth + monthPosition;
        int maxDay = DateUtils2.getMonthCalendar(year, month).get(Calendar.DAY_OF_MONTH);
        FileLogger.debug("wenny ", " setDayData xxx maxDay = " + maxDay);
        // In maxDate's own year and month the list stops at maxDate's day, so if maxDate is on the
        // 14th the list has 14 days.
        if (selectedYearIndex == years.size() - 1 && selectedMonthIndex == months.size() - 1) {
            maxDay = maxDate.getDay();
        }
        FileLogger.debug("wenny ", " setDayData maxDay = " + maxDay);
        days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(String.valueOf(i));
        }

        // The same clamp as for months: day 31, picked before switching to a 30-day month, falls
        // back to the 30th.
        selectedDayIndex = binding.idDateWheel.getCurrentItemPosition();
        if (selectedDayIndex >= days.size()) {
            selectedDayIndex = days.size() - 1;
        }
        binding.idDateWheel.setData(days);
        binding.idDateWheel.setSelectedItemPosition(selectedDayIndex);
        refreshSelection();
    }

    private void init() {
        // The date is rebuilt from the three indexes. For example, year index 3, month index 4 and
        // day index 9 with startMonth 1 give 2021-5-10. Without a listener the dialog stays open.
        binding.btnSaveLayout.setOnClickListener(v -> {
            if (dateListener != null) {
                int selectedYear = minDate.getYear() + selectedYearIndex;
                int selectedMonth = startMonth + selectedMonthIndex;
                int selectedDay = selectedDayIndex + 1;

                dateListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initData();
    }

    private void initData() {
        maxDate = new CustomDate();
        // The lower bound is fixed at 1 January 2018, and the year list runs from there to
        // maxDate's year inclusive.
        minDate = new CustomDate(2018, 1, 1);
        // 初始化年、月、日数据
        years = new ArrayList<>();
        for (int i = minDate.getYear(); i <= maxDate.getYear(); i++) {
            years.add("" + i);
            // An initialDate outside the range matches no entry, so the last (latest) entry is
            // selected.
            if (initialDate != null && initialDate.get(Calendar.YEAR) == i) {
                selectedYearIndex = i - minDate.getYear();
            }
        }
        if (selectedYearIndex == -1) {
            selectedYearIndex = years.size() - 1; // 默认选择最后一项
        }

        
        binding.idYearWheel.setData(years);
        binding.idYearWheel.setSelectedItemPosition(selectedYearIndex);

        // The first month list follows the same year bounds as updateMonthWheel.
        startMonth = selectedYearIndex == 0 ? minDate.getMonth() : 1;
        endMonth = selectedYearIndex == years.size() - 1 ? maxDate.getMonth() : 12;
        months = new ArrayList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            months.add("" + i);
            if (initialDate != null && initialDate.get(Calendar.MONTH) + 1 == i) {
                selectedMonthIndex = i - startMonth;
            }
        }
        if (selectedMonthIndex == -1) {
            selectedMonthIndex = months.size() - 1; // 默认选择最后一项
        }
        binding.idMonthWheel.setData(months);
        binding.idMonthWheel.setSelectedItemPosition(selectedMonthIndex);

        days = new ArrayList<>();
        // The day count for the preselected year and month, capped at maxDate's day in the latest
        // month, as in updateDayWheel.
        int year = minDate.getYear() + binding.idYearWheel.getCurrentItemPosition();
        int month = startMonth + selectedMonthIndex;
        int maxDay = DateUtils2.getMonthCalendar(year, month).get(Calendar.DAY_OF_MONTH);
        if (selectedYearIndex == years.size() - 1 && selectedMonthIndex == months.size() - 1) {
            maxDay = maxDate.getDay();
        }
        for (int i = 1; i <= maxDay; i++) {
            days.add("" + i);
            // Calendar.DATE is the day of the month. A day past the end of the list, such as the
            // 31st in a 30-day month, is not matched and falls back to the last day.
            if (initialDate != null && initialDate.get(Calendar.DATE) == i) {
                selectedDayIndex = i - 1;
            }
        }
        if (selectedDayIndex == -1) {
            selectedDayIndex = days.size() - 1; // 默认选择最后一项
        }

        binding.idDateWheel.setData(days);
        binding.idDateWheel.setSelectedItemPosition(selectedDayIndex);

        // Attached after the first fill. From here a year pick rebuilds the months and days, a
        // month pick rebuilds the days, and a day pick only stores its index.
        binding.idYearWheel.setOnItemSelectedListener((picker, data, position) -> {
            updateMonthWheel(position);
        });
        binding.idMonthWheel.setOnItemSelectedListener((picker, data, position) -> {
            updateDayWheel(position);
        });
        binding.idDateWheel.setOnItemSelectedListener((picker, data, position) -> {
            selectedDayIndex = position;
            refreshSelection();
        });
    }

    public void setDateListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public void setInitialDate(Calendar calendar) {
        this.initialDate = calendar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and content height, pinned to the bottom of the screen.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // init fills the wheels through binding, so it must run after inflation.
        binding = DialogInputWeightSelectDateBinding.inflate(inflater, container, false);
        init();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }
}

/*
 * Bottom dialog with three linked WheelPicker columns for choosing a year, month and day between a
 * fixed start date and today. onCreateView binds the views, then init wires the save button and
 * fills the wheels. Each wheel preselects initialDate when it matches, otherwise its latest entry.
 * Picking a year rebuilds the month list, which in turn rebuilds the day list. The latest year
 * stops at the current month, and the latest month stops at today's day. Save converts the stored
 * indices back to year, month and day and dismisses.
 */
package com.fenvatia.scale.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import logging.Logger;

public class InputWeightDateWheel extends BaseDialogFragment{

    @BindView(R.id.id_year_wheel)
    WheelPicker mYearWheel;

    @BindView(R.id.id_month_wheel)
    WheelPicker mMonthWheel;

    @BindView(R.id.id_date_wheel)
    WheelPicker mDateWheel;

    @BindView(R.id.btn_save_Layout)
    TextView mSaveLayout;

    private View rootView;
    private List<String> years;
    private List<String> months;
    private List<String> days;

    /**
     * -1 means unset; initData replaces any index still at -1 with the last position of its list.
     */
    private int yearIndex = -1;
    private int monthIndex = -1;
    private int dayIndex = -1;

    private CustomDate today;//当前日期
    private CustomDate startDate;//开始日期

    /**
     * Offset added to monthIndex to get the month number. It is reset to 1 on each year change and
     * set to startDate's month when the first year is picked.
     */
    private int startMonth = 1;//判断当前对应月选中时，当前年的开始月,startDate
    private int endMonth = 12;//判断当前对应月选中时，当前年的结束月,默认是12月


    /**
     * Read only once, in initData during onCreateView, so it must be set before the dialog creates
     * its view.
     */
    private Calendar initialDate;
    private DateSelectListener dateSelectListener;

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    private void init() {
        mSaveLayout.setOnClickListener(view -> {
            if(dateSelectListener != null) {
                // Month is monthIndex + startMonth and day is dayIndex + 1, so the indices must
                // match the wheels. Without a listener the tap neither reports nor dismisses.
                dateSelectListener.onDateSelected(yearIndex + startDate.getYear(),monthIndex + startMonth ,dayIndex + 1);
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        initData();
    }

    public void setInitialDate(Calendar calendar){
        this.initialDate = calendar;
    }

    private void initData() {

        today = new CustomDate();
        startDate = new CustomDate(2018, 1 ,1);
        years = new ArrayList<>();

        // One entry per year from startDate's year through the current year, so index = year -
        // start year.
        for (int year = startDate.getYear(); year <= today.getYear(); year++) {
            years.add(year + "");

            if(initialDate != null && initialDate.get(Calendar.YEAR) == year){
                yearIndex = year - startDate.getYear();
            }
        }

        if(yearIndex == -1) {
            yearIndex = years.size() - 1;
        }

        mYearWheel.setData(years);
        mYearWheel.setSelectedItemPosition(yearIndex);

        months = new ArrayList<>();
        // 只有当前年份的月份截止到当前月
        int lastMonth = yearIndex == years.size() - 1 ? today.getMonth() : 12;
        for (int i = 1; i <= lastMonth; i++) {
            months.add(i + "");

            // Calendar.MONTH is zero-based, hence the + 1.
            if(initialDate != null && (initialDate.get(Calendar.MONTH) + 1) == i){
                monthIndex = i - 1;
            }
        }

        if(monthIndex == -1) {
            monthIndex = months.size() - 1;
        }

        mMonthWheel.setData(months);
        mMonthWheel.setSelectedItemPosition(monthIndex);

        days = new ArrayList<>();
        // The day count comes from the Calendar returned for the selected year and month, and is
        // cut to today's day for the latest month. Example: February in a leap year gives 29.
        int day = DateUtils2.getLastDayOfMonth(startDate.getYear() + mYearWheel.getCurrentItemPosition(), startMonth + monthIndex).get(Calendar.DAY_OF_MONTH);
        if (yearIndex == years.size() - 1 && monthIndex == months.size() - 1) {
            day = today.getDay();
        }

        for (int i = 1; i <= day; i++) {
            days.add(i + "");

            // An initial day beyond the list's length never matches and falls back to the last
            // day.
            if(initialDate != null && initialDate.get(Calendar.DAY_OF_MONTH) == i){
                dayIndex = i - 1;
            }
        }

        if(dayIndex == -1) {
            dayIndex = days.size() - 1;
        }
        mDateWheel.setData(days);
        mDateWheel.setSelectedItemPosition(dayIndex);

        mYearWheel.setOnItemSelectedListener((picker, data, position) -> {
            updateMonthWheel(position);
        });
        mMonthWheel.setOnItemSelectedListener((picker, data, position) -> {
            updateDayWheel(position);
        });
        mDateWheel.setOnItemSelectedListener((picker, data, position) -> {
            dayIndex = position;
            onDateChanged();
        });
    }

    /**
     * 更新天列表
     */
    private void updateDayWheel(int position) {
        Logger.log("jorin ", " setDayData position = " + position);
        // Does nothing unless isShowing() is true and the day wheel is still bound.
        if (!isShowing() || mDateWheel == null) return;
        monthIndex = position;

        //天数要根据选择的年月确定
        int day = DateUtils2.getLastDayOfMonth(startDate.getYear() + mYearWheel.getCurrentItemPosition(), startMonth + position).get(Calendar.DAY_OF_MONTH);
        Logger.log("jorin ", " setDayData xxx maxDay = " + day);
        if (yearIndex == years.size() - 1 && position == months.size() - 1) {
            day = today.getDay();
        }
        Logger.log("jorin ", " setDayData maxDay = " + day);
        days = new ArrayList<>();

        for (int i = 1; i <= day; i++) {
            days.add(i + "");
        }
        // Keeps the previous day when it still exists, otherwise clamps it to the last day.
        // Example: 31 selected, then switching to a 30-day month gives 30.
        dayIndex = mDateWheel.getCurrentItemPosition();
        if (dayIndex >= days.size()) {
            dayIndex = days.size() - 1;
        }
        mDateWheel.setData(days);
        mDateWheel.setSelectedItemPosition(dayIndex);

        onDateChanged();
    }

    /**
     * 更新月列表
     */
    private void updateMonthWheel(int position) {
        Logger.log("jorin ", " setMonthData position = " + position);
        if (!isShowing() || mMonthWheel == null) return;
        yearIndex = position;

        // Bounds are reset on each call, then narrowed only for the first or the latest year.
        startMonth = 1;
        endMonth = 12;

        if (position == 0) {
            startMonth = startDate.getMonth();
        } else if (position == years.size() - 1) {
            endMonth = today.getMonth();
        }

        Logger.log("jorin ", " setMonthData startMonth = " + startMonth + "  endMonth = " + endMonth);
        months = new ArrayList<>();

        for (int i = startMonth; i <= endMonth; i++) {
            months.add(i + "");
        }
        // Keeps the same list position when still valid, otherwise clamps it to the last month.
        monthIndex = mMonthWheel.getCurrentItemPosition();
        if (monthIndex >= months.size()) {
            monthIndex = months.size() - 1;
        }
        mMonthWheel.setData(months);
        mMonthWheel.setSelectedItemPosition(monthIndex);

        onDateChanged();
        // Called last because the day list depends on the month list just rebuilt.
        updateDayWheel(monthIndex);
    }

    private void onDateChanged() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before the super
        // call.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the dialog at the bottom at full width, with height following the content.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. Views must be bound before init, since init uses the wheels
        // and button.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_weight_select_date, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

}

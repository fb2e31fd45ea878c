/*
 * Shows a month calendar of habit records in a top-anchored dialog and reports day choices through
 * a caller-supplied listener. init starts from the month of selectedDate, draws blank cells, then
 * requests that month; the previous and next arrows shift calendar by one month and call
 * refreshCalendar. refreshCalendar redraws the blank month, sets the arrow and return-today
 * visibility, and requests data unless the month is before the earliest day in minDayNum. Each
 * response updates minDayNum and, if calendar still shows the requested month, renderHabitMonth
 * paints the day states. setSelectedDate and setCellClickListener must be called before the view
 * is created, because init reads both once.
 */
package com.fenvatia.haoqing.health.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.bean.HabitData;
import com.fenvatia.haoqing.health.bean.HabitMonthBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthHabitPunchCalendarBinding;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class HealthHabitCalendarDialog extends BaseDialogFragment {
    DialogHealthHabitPunchCalendarBinding binding;
    TextView titleText;

    HealthHabitCalendarView calendarView;

    /**
     * Replaced through setSelectedDate; its day is highlighted only while its month is on screen.
     */
    private CustomDate selectedDate = new CustomDate();
    private HealthHabitCalendarView.OnCellClickListener cellClickListener;
    /**
     * Created in init from selectedDate and null before that; only the arrow buttons move it
     * afterwards.
     */
    private Calendar calendar;

    HealthModel service;

    /**
     * Treated as seconds, since it is multiplied by 1000 into milliseconds; 0 until the first
     * response.
     */
    private int minDayNum; // 最早日期


    FrameLayout nextLayout;
    FrameLayout lastLayout;

    TextView returnTodayText;

    public HealthHabitCalendarDialog() {
    }


    /**
     * 根据月份获取CellState列表
     */
    private HealthCalendarMonthBean buildMonthBean() {
        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, the 1–12 month CustomDate is
        // built with here.
        int month = calendar.get(Calendar.MONTH) + 1;
        monthBean.setMonth(new CustomDate(year, month, 1));

        // The DAY_OF_MONTH of the Calendar from DateUtils.c0 sets the last day number, and so the
        // loop's bound.
        int maxDay = DateUtils.c0(year, month).get(Calendar.DAY_OF_MONTH);
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = new SerializableSparseArray<>();
        for (int i = 1; i <= maxDay; i++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            CustomDate customDate = new CustomDate(year, month, i);

            cellState.setCustomDate(customDate);
            // Days whose toZeoDateUnix is above the DateUtils.C0 value of now are made
            // unclickable; the rest keep CellState's default.
            if (customDate.toZeoDateUnix() > DateUtils.C0(new Date())) { //未来日期不可点击
                cellState.setClicked(false);
            }

            // Keys are day numbers starting at 1, the same numbers used as the highlight index for
            // setMonthData.
            cellStates.put(i, cellState);
            monthBean.setCellStates(cellStates);
        }

        return monthBean;
    }

    /**
     * 刷新当前月视图
     */
    private void refreshCalendar(boolean showData) {

        // A fresh blank month is drawn first, so the previous month's states are not shown while a
        // request is pending.
        HealthCalendarMonthBean monthBean = buildMonthBean();
        // The index stays 0 unless DateUtils.M0 accepts the shown month together with
        // selectedDate; then it is the selected day, e.g. 15.
        int index = 0;
        if (DateUtils.M0(DateUtils.C0(calendar.getTime()), selectedDate.toZeoDateUnix())) {
            index = selectedDate.getDay();
        }

        calendarView.setMonthData(toCustomDate(calendar), monthBean, index, true);
        titleText.setText(DateUtils.U0(calendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));

        // INVISIBLE rather than GONE, so the arrow's space in the header stays reserved.
        if( DateUtils.M0( DateUtils.C0(calendar.getTime()), DateUtils.C0(new Date()))){
            nextLayout.setVisibility(View.INVISIBLE);
        }else{
            nextLayout.setVisibility(View.VISIBLE);
        }

        // The link is removed only when both the month check against today and the K0 check on the
        // selected date hold.
        if (DateUtils.M0(DateUtils.C0(calendar.getTime()), DateUtils.C0(new Date()))
                && DateUtils.K0(selectedDate.toZeoDateUnix(), DateUtils.C0(new Date()))) {
            returnTodayText.setVisibility(View.GONE);
        } else {
            returnTodayText.setVisibility(View.VISIBLE);
        }
        Calendar minDay =  Calendar.getInstance();
        // The long cast comes before the multiply: 1,700,000,000 × 1000 would overflow int.
        minDay.setTimeInMillis((long)minDayNum * 1000);
        // init passes false and loads on its own, so the first open sends one request even while
        // minDayNum is still 0.
        if( toCustomDate(minDay).toZeoDateUnix()  <= DateUtils.C0(calendar.getTime()) && showData) {
            loadHabitMonth(DateUtils.C0(calendar.getTime()));
        }

    }

    /**
     * 获取月数据
     */
    private void loadHabitMonth( int day) {
        // The response is rendered only if calendar still holds the requested month. Entries
        // whose timestamps match no cell of that month leave those cells at their default state.
        service.L( day).subscribe(new SimpleDisposableObserver<HttpResponse<HabitMonthBean>>(getContext()) {
            @Override
            public void onNext(HttpResponse<HabitMonthBean> response) {
                // With no data the blank month from refreshCalendar stays on screen.
                if (response == null || response.getData() == null) {
                    return;
                }
                // Stored before the month check, so even a stale response updates the limit used
                // by later refreshes.
                minDayNum = response.getData().getMinDayNum();
                if (day != DateUtils.C0(calendar.getTime())) {
                    return;
                }
                List<HabitData.HabitRecentWeekBean> list = response.getData().getMonthList();

                renderHabitMonth( list);

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Starts again from a blank month, so only days named in monthList get a state. When a
     * timestamp repeats, the later entry wins, because HashMap.put replaces the value.
     */
    private void renderHabitMonth(List<HabitData.HabitRecentWeekBean> monthList) {

        HealthCalendarMonthBean monthBean = buildMonthBean();

        Logger.b("tomas", "monthList" + monthList.toString());
        Map<Long, Integer> habitMap = new HashMap<>();
        for (int i = 0; i < monthList.size(); i++) {
            HabitData.HabitRecentWeekBean bean = monthList.get(i);
            habitMap.put(bean.getTimestamp(), bean.getStatus());
        }

        //设置monthBean状态
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = monthBean.getCellStates();

        for (int index = 0; index < cellStates.size(); index++) {
            int key = cellStates.keyAt(index);
            HealthCalendarMonthBean.CellState cellState = cellStates.get(key);
            long dateNum = cellState.getCustomDate().toZeoDateUnix();
            // The long dateNum is boxed to Long for the lookup, so a cell matches only when its
            // toZeoDateUnix equals an entry's timestamp exactly.
            if (habitMap.containsKey(dateNum)) {
                // Status 1 maps to diet state 11, 2 to 10, and any other listed status to 13.
                if (habitMap.get(dateNum) == 1) {
                    cellState.setDietState(11);
                } else if (habitMap.get(dateNum) == 2) {
                    cellState.setDietState(10);
                } else {
                    cellState.setDietState(13);
                }
            }
            cellStates.put(key, cellState);
            Logger.b("tomas", " dateNum =  " + dateNum + " showCalendar cellState = " + cellState);
        }
        monthBean.setCellStates(cellStates);
        // Uses the same highlight rule as refreshCalendar, so the selected day stays marked after
        // the data arrives.
        int index = 0;
        if (DateUtils.M0(DateUtils.C0(calendar.getTime()), selectedDate.toZeoDateUnix())) {
            index = selectedDate.getDay();
        }

        calendarView.setMonthData(toCustomDate(calendar), monthBean, index, true);
    }

    /**
     * The order matters: calendar must exist before refreshCalendar reads it, and service before
     * the load. The listener is handed to calendarView only here.
     */
    private void init() {
        calendar = selectedDate.toMonthFirstCalendar();
        service = new HealthModel();

        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(false);
        loadHabitMonth( DateUtils.C0(calendar.getTime()));
    }


    @SensorsDataInstrumented
    public void onButtonClick(View v){
        // Both arrows go through refreshCalendar(true), so their loads depend on minDayNum.
        if (v.getId() == R.id.ll_last) {
            calendar.add(Calendar.MONTH, -1);
            refreshCalendar(true);
        } else if (v.getId() == R.id.ll_next) {
            calendar.add(Calendar.MONTH, 1);
            refreshCalendar(true);
        }  else if (v.getId() == R.id.tv_return_today) {
            // Return-today only reports today's CustomDate to the listener; the dialog itself does
            // not change calendar here.
            if(cellClickListener != null){
                cellClickListener.onClick(new CustomDate());
            }
        }
        // Runs after every branch, including clicks that match no id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }




    /**
     * Later calls change only the highlight and return-today checks, not the month already placed
     * in calendar.
     */
    public void setSelectedDate(CustomDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Setting this after init still affects return-today, but calendarView keeps the listener it
     * was given in init.
     */
    public void setCellClickListener(HealthHabitCalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }


    /**
     * Always returns day 1 of the month; December (MONTH 11) gives month 12.
     */
    public CustomDate toCustomDate(Calendar calendar){
        return new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Makes the window hardware accelerated and transparent, pinned to the top at full width
        // and wrap-content height, with its own animation style.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthHabitPunchCalendarBinding.inflate(inflater, container, false);
        // requestFeature has to run before content is added to the window, which is why it runs
        // here, before the root view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = binding.calendarview;
        nextLayout = binding.llNext;
        lastLayout = binding.llLast;

        returnTodayText = binding.tvReturnToday;
        titleText = binding.tvTitle;

        // All three views share onButtonClick, which branches on the clicked view's id.
        nextLayout.setOnClickListener(this::onButtonClick);
        lastLayout.setOnClickListener(this::onButtonClick);
        returnTodayText.setOnClickListener(this::onButtonClick);

        // Called last, because init uses the views assigned above.
        init();
    }
}

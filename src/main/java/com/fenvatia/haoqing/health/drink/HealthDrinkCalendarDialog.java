/*
 * Shows a top-anchored dialog with a one-month calendar of drink records, letting the user step
 * between months and jump back to today. startCalendar and endCalendar span from the first day of
 * the shown month to the first day of the next, and every month change moves both. Each refresh
 * first draws the month without records, then requests records for that span and redraws the cells
 * with matching records attached. init reads the selected date and the cell listener when the view
 * is created, so setting them afterwards does not change the starting month or the calendar's own
 * listener.
 */
package com.fenvatia.haoqing.health.drink;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import logging.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthDrinkCalendarDialog extends BaseDialogFragment {

    private View contentView;
    HealthDrinkCalendarView calendarView;

    /**
     * Half-open month window: start is the first of the shown month and end is the first of the
     * next; both move together.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    FrameLayout nextButton;
    FrameLayout lastButton;
    TextView todayButton;
    TextView titleView;

    HealthModel healthRepository;

    /**
     * Day to highlight; it starts as a no-argument CustomDate until setSelectedDate replaces it.
     */
    private CustomDate selectedDate = new CustomDate();

    /**
     * Handed to the calendar view in init and also invoked directly by the return-to-today button.
     */
    private HealthDrinkCalendarView.CellClickListener cellClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog window supplies the layout set in
        // onActivityCreated.
        contentView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_health_drink_punch_calendar, null);
        calendarView = contentView.findViewById(R.id.calendarview);
        nextButton = contentView.findViewById(R.id.fl_next);
        lastButton = contentView.findViewById(R.id.fl_last);
        todayButton = contentView.findViewById(R.id.tv_return_today);
        titleView = contentView.findViewById(R.id.tv_title);
        nextButton.setOnClickListener(this::onNavClick);
        lastButton.setOnClickListener(this::onNavClick);
        todayButton.setOnClickListener(this::onNavClick);
        init();
        // The title feature must be dropped before the dialog installs this content view, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Pins the dialog to the top of the screen at full width, with its height following the
        // content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);//设置窗口弹出动画

    }

    private void init() {
        // The first displayed month comes from the selected date, so setSelectedDate must run
        // before this.
        startCalendar = selectedDate.toMonthFirstCalendar();
        endCalendar = selectedDate.toNextMonthFirstCalendar();
        healthRepository = new HealthModel();
        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(true);
    }

    private void refreshCalendar(boolean isGetRecord) {
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();
        // 0 means no day is highlighted; it stays 0 when the selected date lies outside the shown
        // month.
        int selectedDateInt = 0;
        if (DateUtils.isSameMonth(DateUtils.toZeroDateUnix(startCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            selectedDateInt = selectedDate.getDay();
        }
        // Draws the month at once without records, so the grid appears before the network reply
        // arrives.
        calendarView.setMonthData(toCustomDate(startCalendar), healthCalendarMonthBean, selectedDateInt, true);
        titleView.setText(DateUtils.formatDate(startCalendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));
        //是否是当前月
        if (DateUtils.isSameMonth(DateUtils.toZeroDateUnix(startCalendar.getTime()), DateUtils.toZeroDateUnix(new Date()))) {
            // Hiding next while the current month is shown keeps navigation out of future months;
            // INVISIBLE still reserves the button's space.
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        // The return-to-today button hides only when the current month is shown and today is
        // selected; with today selected but the previous month shown, it stays visible.
        if (DateUtils.isSameMonth(DateUtils.toZeroDateUnix(startCalendar.getTime()), DateUtils.toZeroDateUnix(new Date())) &&
                DateUtils.isSameDay(selectedDate.toZeoDateUnix(), DateUtils.toZeroDateUnix(new Date()))) {
            todayButton.setVisibility(View.GONE);
        } else {
            todayButton.setVisibility(View.VISIBLE);
        }

        if (isGetRecord) {
            // Both bounds are zero-date Unix values of the window's ends, the first of the shown
            // month and the first of the next.
            loadDrinkRecords(DateUtils.toZeroDateUnix(startCalendar.getTime()),DateUtils.toZeroDateUnix(endCalendar.getTime()));
        }

    }

    private HealthCalendarMonthBean buildMonthBean() {
        HealthCalendarMonthBean healthCalendarMonthBean = new HealthCalendarMonthBean();
        int year = startCalendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so January (0) becomes 1 for CustomDate.
        int month = startCalendar.get(Calendar.MONTH) + 1;
        healthCalendarMonthBean.setMonth(new CustomDate(year, month, 1));
        Calendar calendar = DateUtils.getMonthLastCalendar(year, month);
        // One cell is built per day, keyed by day number from 1 to the month's last day, so a
        // 30-day month gets keys 1 through 30.
        int lastDate = calendar.get(Calendar.DAY_OF_MONTH);
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = new SerializableSparseArray<>();
        for (int i = 1; i <= lastDate; i++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            CustomDate customDate = new CustomDate(year, month, i);
            cellState.setCustomDate(customDate);
            //未来
            if (customDate.toZeoDateUnix() > DateUtils.toZeroDateUnix(new Date())) {
                cellState.setClicked(false);
            }
            cellStates.put(i, cellState);
            healthCalendarMonthBean.setCellStates(cellStates);
        }
        return healthCalendarMonthBean;
    }

    //获取喝水记录
    private void loadDrinkRecords(int startDay, int endDay) {
        healthRepository.getDrinkRecords(startDay, endDay).subscribe(new SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByPeriodBean>>(getContext()) {
            @Override
            public void onNext(HttpResponse<DrinkData.ListRecordByPeriodBean> listHttpResponse) {
                // With no data, the calendar keeps the record-free grid drawn by refreshCalendar.
                if (listHttpResponse != null && listHttpResponse.getData() != null) {
                    DrinkData.ListRecordByPeriodBean recordByPeriodBean = listHttpResponse.getData();
                    passRecords(recordByPeriodBean.getRecordList());
                }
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

    private void passRecords(List<DrinkData.RecordByPeriodBean> recordList) {
        // Starts from a fresh month bean for the current window, then attaches records by matching
        // each day's zero-date Unix value to a record's dateNum.
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();
        Logger.log("jordan", " recordList =  " + recordList.toString());
        Map<Long, DrinkData.RecordByPeriodBean> dataMap = new HashMap<>();
        int selectedDateInt = 0;
        for (int i = 0; i < recordList.size(); i++) {
            DrinkData.RecordByPeriodBean recordByPeriodBean = recordList.get(i);
            // Records sharing a dateNum overwrite each other, so the last one in the list wins.
            dataMap.put(recordByPeriodBean.getDateNum(), recordByPeriodBean);
        }

        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = healthCalendarMonthBean.getCellStates();
        for (int i = 0; i < cellStates.size(); i++) {
            int date = cellStates.keyAt(i);
            //state对应的是日历cell数据源
            HealthCalendarMonthBean.CellState cellState = cellStates.get(date);

            long dateNum = cellState.getCustomDate().toZeoDateUnix();
            // Days without a matching record get no extend data.
            if (dataMap.containsKey(dateNum)) {
                cellState.setExtendData(dataMap.get(dateNum));
            }
            cellStates.put(date, cellState);
            Logger.log("jordan", " dateNum =  " + dateNum + " showCalendar cellState = " + cellState.toString());
        }
        healthCalendarMonthBean.setCellStates(cellStates);

        //用于显示数据在UI当中的位置
        if (DateUtils.isSameMonth(DateUtils.toZeroDateUnix(startCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            selectedDateInt = selectedDate.getDay();
        }
        // Redraws the month, now with records, replacing the grid drawn in refreshCalendar.
        calendarView.setMonthData(toCustomDate(startCalendar), healthCalendarMonthBean, selectedDateInt, true);
    }


    //跳转上一个月，下一个月，回今天按钮
    @SensorsDataInstrumented
    public void onNavClick(View view) {

        int id = view.getId();
        if (id == R.id.fl_last) {
            // Moving both bounds by one month keeps the window exactly one month wide before the
            // reload.
            startCalendar.add(Calendar.MONTH, -1);
            endCalendar.add(Calendar.MONTH, -1);
            refreshCalendar(true);

        } else if (id == R.id.fl_next) {
            startCalendar.add(Calendar.MONTH, 1);
            endCalendar.add(Calendar.MONTH, 1);
            refreshCalendar(true);

        } else if (id == R.id.tv_return_today) {
            // The calendar itself does not move here; a no-argument CustomDate goes to the
            // listener, which decides how to react.
            if (cellClickListener != null) {
                cellClickListener.onClick(new CustomDate());
            }
        }
        // Every click on any of the three buttons is reported to the click-tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Read by init for the starting month and by each later redraw to decide which day to
     * highlight.
     */
    public void setSelectedDate(CustomDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setCellClickListener(HealthDrinkCalendarView.CellClickListener dicClickListener) {
        this.cellClickListener = dicClickListener;
    }


    /**
     * Drops the day and returns the first of the calendar's month, converting the zero-based month
     * to 1-based.
     */
    public CustomDate toCustomDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        return new CustomDate(year, month, 1);
    }
}

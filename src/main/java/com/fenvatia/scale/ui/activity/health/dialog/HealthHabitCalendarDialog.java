/*
 * Shows a month calendar of habit statuses in a dialog pinned to the top of the screen, with
 * buttons to step one month back or forward. init draws an empty grid for the selected date's
 * month and requests that month through HealthModel.getHabitMonth. loadHabitMonth records
 * minDayNum from each response and passes the month list to showHabitStates only while that month
 * is still displayed. Nothing is cached, so each month change redraws the empty grid and, within
 * the minDayNum bound, requests the month again.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.HabitData;
import com.fenvatia.scale.ui.activity.health.bean.HabitMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthHabitCalendarView;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class HealthHabitCalendarDialog extends BaseDialogFragment {
    HealthModel  habitRepository;
    private View     rootView;
    @BindView(R.id.calendarview)
    HealthHabitCalendarView calendarView;
    @BindView(R.id.ll_next)
    FrameLayout             mNextLayout;
    @BindView(R.id.ll_last)
    FrameLayout             mLastLayout;
    @BindView(R.id.tv_return_today)
    TextView                mReturnTodayTv;
    @BindView(R.id.tv_title)
    TextView                mTitleyTv;
    /**
     * The month on screen; its DateUtils2.toDateNum value is the key for requests and for checking
     * that a response is current.
     */
    private Calendar                                          displayCalendar;
    private HealthHabitCalendarView.OnCellClickListener cellClickListener;
    private CustomDate selectedDate = new CustomDate();
    /**
     * Seconds value from the latest response. It is 0 until a response arrives, so the first bound
     * is the month holding the Unix epoch.
     */
    private int minDayNum;

    /**
     * Call before the view is created; init reads it once to pick the first month, and redraws
     * read it for the highlight.
     */
    public void setSelectedDate(CustomDate date) {
        selectedDate = date;
    }

    public void setCellClickListener(HealthHabitCalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public CustomDate calendarToCustomDate(Calendar calendar) {
        CustomDate customDate = new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
        return customDate;
    }

    /**
     * The no-title feature is requested before super because Window.requestFeature must come
     * before the content is set. The window is then full width at the top, transparent and sized
     * to its content.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before init, which uses calendarView and the title.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_habit_punch_calendar, null);
        ButterKnife.bind(this, rootView);

        init();

        return rootView;
    }

    /**
     * Draws the empty grid, title and buttons at once. When isLoop is true and the month passes
     * the minDayNum check, it also requests the month's statuses. init passes false because it
     * requests the month itself.
     */
    private void refreshCalendar(boolean isLoop) {
        HealthCalendarMonthBean monthBean = createMonthBean();
        int dayNum = 0;
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            dayNum = selectedDate.getDay();
        }

        calendarView.setMonthData(calendarToCustomDate(displayCalendar), monthBean, dayNum, true);
        mTitleyTv.setText(DateUtils2.formatDate(displayCalendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));
        // Next is INVISIBLE on the current month, keeping its space, so browsing stops there.
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), DateUtils2.toDateNum(new Date()))) {
            mNextLayout.setVisibility(View.INVISIBLE);
        } else {
            mNextLayout.setVisibility(View.VISIBLE);
        }


        // Return-today hides only on the current month with a selected date not before today.
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), DateUtils2.toDateNum(new Date()))
                && DateUtils2.isNotBefore(selectedDate.toZeoDateUnix(), DateUtils2.toDateNum(new Date()))) {
            mReturnTodayTv.setVisibility(View.GONE);
        } else {
            mReturnTodayTv.setVisibility(View.VISIBLE);
        }

        // minDayNum is in seconds, so it is converted to milliseconds as a long before use.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minDayNum * 1000L);
        if (calendarToCustomDate(minCalendar).toZeoDateUnix() <= DateUtils2.toDateNum(displayCalendar.getTime())) {
            if (isLoop) {
                loadHabitMonth(DateUtils2.toDateNum(displayCalendar.getTime()));
            }
        }
    }

    /**
     * One CellState per day, keyed 1 to the month's day count, with days after today not
     * clickable; each call starts a new grid, so no state carries over.
     */
    private HealthCalendarMonthBean createMonthBean() {
        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();
        int currentYear = displayCalendar.get(Calendar.YEAR);
        int currentMonth = displayCalendar.get(Calendar.MONTH) + 1;

        monthBean.setMonth(new CustomDate(currentYear, currentMonth, 1));
        int monthMaxNum = DateUtils2.getMonthCalendar(currentYear, currentMonth).get(Calendar.DAY_OF_MONTH);
        SerializableSparseArray<HealthCalendarMonthBean.CellState> serializableSparseArray = new SerializableSparseArray<>();
        for (Integer day = 1; day <= monthMaxNum; day++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            CustomDate customDate = new CustomDate(currentYear, currentMonth, day);
            cellState.setCustomDate(customDate);
            if (customDate.toZeoDateUnix() > DateUtils2.toDateNum(new Date())) {
                cellState.setClicked(false);
            }
            serializableSparseArray.put(day, cellState);
            monthBean.setCellStates(serializableSparseArray);
        }
        return monthBean;
    }

    /**
     * A response redraws the displayed month only when it was requested for that month. A null
     * response or null data changes nothing.
     */
    private void loadHabitMonth(int dateNum) {
        habitRepository.getHabitMonth(dateNum).subscribe(new ContextSubscriber<HttpResponse<HabitMonthBean>>(getContext()) {
            @Override
            public void onNext(HttpResponse<HabitMonthBean> habitRecentWeekBeanHttpResponse) {
                if (habitRecentWeekBeanHttpResponse != null && habitRecentWeekBeanHttpResponse.getData() != null) {
                    minDayNum = habitRecentWeekBeanHttpResponse.getData().getMinDayNum();
                    // The user may have changed month while the request was in flight, so an old
                    // month's list is dropped; minDayNum is still updated first.
                    if (dateNum != DateUtils2.toDateNum(displayCalendar.getTime())) {
                        return;
                    }
                    showHabitStates(habitRecentWeekBeanHttpResponse.getData().getMonthList());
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

    /**
     * Days with a list entry get a cell state from its status: 1 gives 11, 2 gives 10 and any
     * other value gives 13. Days without an entry keep the default state of a new grid.
     */
    private void showHabitStates(List<HabitData.HabitRecentWeekBean> monthList) {
        HealthCalendarMonthBean monthBean = createMonthBean();
        Logger.d("wenny", "monthList" + monthList.toString());
        Map<Long, Integer> showDatemap = new HashMap<>();
        for (int i = 0; i < monthList.size(); i++) {
            HabitData.HabitRecentWeekBean recentWeekBean = monthList.get(i);
            // Entries are keyed by timestamp, so a later entry for the same timestamp replaces an
            // earlier one.
            showDatemap.put(recentWeekBean.getTimestamp(), recentWeekBean.getStatus());
        }
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = monthBean.getCellStates();
        for (int i = 0; i < cellStates.size(); i++) {
            int key = cellStates.keyAt(i);
            HealthCalendarMonthBean.CellState cellState = cellStates.get(key);
            // dateNum is a long so that containsKey boxes it to Long, matching the map's keys; an
            // int would box to Integer and find nothing.
            long dateNum = cellState.getCustomDate().toZeoDateUnix();
            if (showDatemap.containsKey(dateNum)) {
                if (showDatemap.get(dateNum) == 1) {
                    cellState.setDietState(11);
                } else if (showDatemap.get(dateNum) == 2) {
                    cellState.setDietState(10);
                } else {
                    cellState.setDietState(13);
                }
            }
            cellStates.put(key, cellState);
            Logger.d("wenny", " dateNum =  " + dateNum + " showCalendar cellState = " + cellState);
        }
        monthBean.setCellStates(cellStates);
        int dayNum = 0;
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            dayNum = selectedDate.getDay();
        }
        calendarView.setMonthData(calendarToCustomDate(displayCalendar), monthBean, dayNum, true);
    }

    /**
     * displayCalendar must be set before refreshCalendar reads it. The first request bypasses the
     * minDayNum check.
     */
    private void init() {
        displayCalendar = selectedDate.toMonthFirstCalendar();
        habitRepository = new HealthModel();
        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(false);
        loadHabitMonth(DateUtils2.toDateNum(displayCalendar.getTime()));
    }

    @OnClick({R.id.ll_last, R.id.ll_next, R.id.tv_return_today})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                displayCalendar.add(Calendar.MONTH, 1);
                refreshCalendar(true);
                break;
            case R.id.ll_last:
                displayCalendar.add(Calendar.MONTH, -1);
                refreshCalendar(true);
                break;
            // Return-today leaves displayCalendar alone and passes a new CustomDate to the
            // listener, if one is set.
            case R.id.tv_return_today:
                if (cellClickListener != null) {
                    cellClickListener.onClick(new CustomDate());
                }
                break;
        }
    }
}

/*
 * Shows a month calendar of diet intake in a dialog pinned to the top of the screen, with buttons
 * to step one month back or forward. init draws an empty grid for the selected date's month and
 * requests that month from HealthModel. loadDietMonth caches each month's rows in monthDietCache
 * and, if that month is still on screen, showDietStates redraws the grid with intake values and
 * run shapes. The month buttons move displayCalendar and call refreshCalendar(true), which redraws
 * the empty grid and then reuses cached rows or fetches them, within a lower bound set by
 * minDayNum.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.DietMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthDietCalendarView;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class HealthDietCalendarDialog extends BaseDialogFragment {

    private View rootView;

    @BindView(R.id.calendarview)
    HealthDietCalendarView calendarView;
    @BindView(R.id.ll_next)
    FrameLayout mNextLayout;
    @BindView(R.id.ll_last)
    FrameLayout mLastLayout;
    @BindView(R.id.tv_return_today)
    TextView mReturnTodayTv;
    @BindView(R.id.tv_title)
    TextView mTitleyTv;

    /**
     * Day to highlight. init also takes the first displayed month from it, and every redraw reads
     * it again, so later changes move the highlight but not the displayed month.
     */
    private CustomDate selectedDate = new CustomDate();
    /**
     * The month on screen. Its DateUtils2.toDateNum value is the key for the cache and for
     * requests, and it decides whether a response still matches the screen.
     */
    private Calendar         displayCalendar;
    private HealthDietCalendarView.OnCellClickListener cellClickListener;

    /**
     * Lower bound, read as seconds, for the months refreshCalendar will fill in. It is 0 until the
     * first response arrives, which puts the bound at the month holding the Unix epoch.
     */
    private int minDayNum;


    HealthModel dietRepository;

    /**
     * Keyed by the dateNum of the month that was requested. Cleared on every
     * show().
     */
    Map<Integer, List<DietMonthBean.RowsBean>> monthDietCache = new HashMap<>();

    /**
     * Call before the dialog's view is created, because init reads this once to pick the first
     * month.
     */
    public void setSelectDate(CustomDate selectDate) {
        this.selectedDate = selectDate;
    }

    /**
     * Set before the view is created: init hands the listener to calendarView once, while
     * return-today reads this field at click time.
     */
    public void setCellClickListener(HealthDietCalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * Window.requestFeature must run before the window's content is set, so the no-title feature
     * and the flags come before super. The window then gets a transparent background and full
     * width at the top, sized to its content.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        this.getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and ButterKnife must bind the views before init
        // uses calendarView and the title.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_punch_calendar, null);
        ButterKnife.bind(this, rootView);

        init();

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A re-shown dialog therefore fetches its months again rather than drawing rows cached
        // during an earlier showing.
        super.show(manager, tag);
        monthDietCache.clear();
    }

    /**
     * Draws the empty grid and sets the title and both buttons at once. When isLoop is true it
     * then fills in diet data from the cache or from a request; init passes false because it sends
     * its own request.
     */
    private void refreshCalendar(boolean isLoop) {
        HealthCalendarMonthBean monthBean = createMonthBean();
        int dayNum = 0;
        // Example: selected day 15 viewed in its own month gives dayNum 15; one month later it
        // gives 0, meaning no highlight.
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            dayNum = selectedDate.getDay();
        }
        calendarView.setMonthData(calendarToCustomDate(displayCalendar), monthBean, dayNum);

        mTitleyTv.setText(DateUtils2.formatDate(displayCalendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));

        // On the current month the next arrow is INVISIBLE, which keeps its layout space, so
        // browsing stops at the current month.
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), DateUtils2.toDateNum(new Date()))) {
            mNextLayout.setVisibility(View.INVISIBLE);
        } else {
            mNextLayout.setVisibility(View.VISIBLE);
        }


        // Return-today is hidden only when the current month is shown and the selected date is not
        // before today.
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), DateUtils2.toDateNum(new Date()))
                && DateUtils2.isNotBefore(selectedDate.toZeoDateUnix(), DateUtils2.toDateNum(new Date()))) {
            mReturnTodayTv.setVisibility(View.GONE);
        } else {
            mReturnTodayTv.setVisibility(View.VISIBLE);
        }

        // minDayNum is scaled from seconds to milliseconds as a long, and both sides are reduced
        // to the first of their month before they are compared.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minDayNum * 1000L);
        if (calendarToCustomDate(minCalendar).toZeoDateUnix() <=  calendarToCustomDate(displayCalendar).toZeoDateUnix()) {
            if (isLoop) {
                if (monthDietCache.containsKey(DateUtils2.toDateNum(displayCalendar.getTime()))) {
                    showDietStates(monthDietCache.get(DateUtils2.toDateNum(displayCalendar.getTime())));
                } else {
                    loadDietMonth(DateUtils2.toDateNum(displayCalendar.getTime()));
                }

            }
        }

    }

    /**
     * Builds a new grid for the displayed month, with one CellState per day keyed 1 to the month's
     * day count; days after today can't be clicked. Nothing carries over between months.
     */
    private HealthCalendarMonthBean createMonthBean() {
        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();
        int currentYear = displayCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 11 becomes 12 for CustomDate.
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
     * A non-null response always updates minDayNum and caches the rows under the requested
     * dateNum, even if the user has moved on. A null response, null data or an error caches
     * nothing, so that month is requested again.
     */
    private void loadDietMonth(int dateNum) {
        dietRepository.getDietMonth(dateNum).subscribe(new ContextSubscriber<HttpResponse<DietMonthBean>>(rootView.getContext()) {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HttpResponse<DietMonthBean> httpResponse) {
                if (httpResponse != null && httpResponse.getData() != null) {
                    minDayNum = httpResponse.getData().getMinDayNum();

                    monthDietCache.put(dateNum, httpResponse.getData().getRows());

                    // dateNum is the month that was requested; drawing its rows after the user has
                    // changed month would show the wrong month.
                    if (dateNum == DateUtils2.toDateNum(displayCalendar.getTime())) {
                        showDietStates(httpResponse.getData().getRows());
                    }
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
     * Copies each day's calory values onto a new grid, then gives each day a run shape by
     * comparing its colour with the previous and next day's. Example: days 3 to 5 share one
     * nonzero colour, and days 2 and 6 have colour 0 and no row. Day 2 is NULL, 3 START, 4 ING, 5
     * END and 6 NULL. A day that matches neither neighbour is DOT.
     */
    private void showDietStates(List<DietMonthBean.RowsBean> monthRows) {
        HealthCalendarMonthBean monthBean = createMonthBean();
        // Sorts in place, so a list taken from monthDietCache is reordered in the cache too.
        Collections.sort(monthRows);
        Map<Integer, DietMonthBean.RowsBean> showDatemap = new HashMap<>();

        for (int i = 0; i < monthRows.size(); i++) {
            showDatemap.put(monthRows.get(i).getDateNum(), monthRows.get(i));
        }

        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = monthBean.getCellStates();
        HealthCalendarMonthBean.CellState lastState = null;
        for (int i = 0; i < cellStates.size(); i++) {
            HealthCalendarMonthBean.CellState nextState;
            int nextDateNum;
            int nextDateState;
            // The last day has no next day, so nextState is null and that day can only be END or
            // DOT.
            if (i >= cellStates.size() - 1) {
                nextDateNum = 0;
                nextState = null;
            } else {
                int nextKey = cellStates.keyAt(i + 1);
                nextState = cellStates.get(nextKey);
                nextDateNum = DateUtils2.toDateNum(nextState.getCustomDate().toCalendar().getTime());
            }
            int key = cellStates.keyAt(i);
            HealthCalendarMonthBean.CellState cellState = cellStates.get(key);
            int dateNum = DateUtils2.toDateNum(cellState.getCustomDate().toCalendar().getTime());

            if (showDatemap.containsKey(dateNum)) {
                DietMonthBean.RowsBean rowsBean = showDatemap.get(dateNum);
                if (rowsBean != null) {
                    cellState.setTakeIn(rowsBean.getCalory());
                    cellState.setRecommendTakeIn(rowsBean.getRecommendCalory());
                }
            }

            // The next day's colour comes from its row through getOtherDayStateColor and is 0 when
            // it has no row.
            int todayState = cellState.getTodayStateColor();
            if (todayState == 0) {
                cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_NULL);
            } else if (lastState == null) {
                if (showDatemap.containsKey(nextDateNum)) {
                    DietMonthBean.RowsBean nextBean = showDatemap.get(nextDateNum);
                    if (nextBean != null) {
                        nextDateState = HealthCalendarMonthBean.CellState.getOtherDayStateColor(nextBean.getCalory(), nextBean.getRecommendCalory());
                    } else {
                        nextDateState = 0;
                    }

                } else {
                    nextDateState = 0;
                }

                if (nextState != null && nextDateState == todayState){
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                }else {
                    cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                }

            } else {
                if (lastState.getTodayStateColor() == todayState) {
                    if (showDatemap.containsKey(nextDateNum)) {
                        DietMonthBean.RowsBean nextBean = showDatemap.get(nextDateNum);
                        if (nextBean != null) {
                            nextDateState = HealthCalendarMonthBean.CellState.getOtherDayStateColor(nextBean.getCalory(), nextBean.getRecommendCalory());
                        } else {
                            nextDateState = 0;
                        }
                    } else {
                        nextDateState = 0;
                    }
                    if (nextState != null && nextDateState == todayState){
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_ING);
                    }else {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_END);
                    }

                } else {
                    if (showDatemap.containsKey(nextDateNum)) {
                        DietMonthBean.RowsBean nextBean = showDatemap.get(nextDateNum);
                        if (nextBean != null) {
                            nextDateState = HealthCalendarMonthBean.CellState.getOtherDayStateColor(nextBean.getCalory(), nextBean.getRecommendCalory());
                        } else {
                            nextDateState = 0;
                        }
                    } else {
                        nextDateState = 0;
                    }
                    if (nextState != null&& nextDateState == todayState){
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                    }else {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                    }
                }

            }
            cellStates.put(key, cellState);
            Logger.d("wenny", " dateNum =  " + dateNum + " showCalendar cellState = " + cellState);
            // Colour-0 days also become lastState, so the day after one can't be ING or END.
            lastState = cellState;
        }

        monthBean.setCellStates(cellStates);

        int dayNum = 0;
        if (DateUtils2.isSameMonth(DateUtils2.toDateNum(displayCalendar.getTime()), selectedDate.toZeoDateUnix())) {
            dayNum = selectedDate.getDay();
        }
        calendarView.setMonthData(new CustomDate(displayCalendar.get(Calendar.YEAR), displayCalendar.get(Calendar.MONTH) + 1, 1), monthBean, dayNum);
    }

    /**
     * displayCalendar must be set before refreshCalendar reads it. The first request bypasses both
     * the cache and the minDayNum check.
     */
    private void init() {
        displayCalendar = selectedDate.toMonthFirstCalendar();
        dietRepository = new HealthModel();

        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(false);

        loadDietMonth(DateUtils2.toDateNum(displayCalendar.getTime()));
    }

    public CustomDate calendarToCustomDate(Calendar calendar) {
        CustomDate customDate = new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
        return customDate;
    }

    @OnClick({R.id.ll_last, R.id.ll_next, R.id.tv_return_today})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.ll_next:
                displayCalendar.add(Calendar.MONTH, 1);
                refreshCalendar(true);
                break;
            case R.id.ll_last:
                displayCalendar.add(Calendar.MONTH, -1);
                refreshCalendar(true);
                break;
            case R.id.tv_return_today:
                // This does not move displayCalendar; it only passes a new CustomDate to the
                // listener, if one is set.
                if (cellClickListener != null){
                    cellClickListener.onClick(new CustomDate());
                }
                break;
        }
    }
}

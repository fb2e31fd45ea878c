/*
 * Shows a month calendar dropped from the top of the screen, where each day is marked by how its
 * diet intake compared with the recommendation, plus arrows to page between months. The caller
 * sets the selected date and a date click listener before the view is created. initData then
 * anchors currentMonth on that date's month, draws a blank month and requests that month's diet
 * rows. Responses are stored in monthRowsCache; paging reuses cached rows or fetches missing ones,
 * and renderDietStates groups consecutive same-colored days into runs. The cache is cleared on
 * each show.
 */
package com.fenvatia.haoqing.health.dialog;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.DietMonthBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthPunchCalendarBinding;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthDietCalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import logging.Logger;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class HealthDietCalendarDialog extends BaseDialogFragment implements DefaultLifecycleObserver {

    /**
     * Starts as a no-argument CustomDate. initData reads it once to choose the starting month, and
     * each refresh reads it to pick the highlighted day.
     */
    private CustomDate selectedDate = new CustomDate();
    /**
     * Handed to the calendar view once in initData, so it must be set before the view is created
     * for cell taps to reach it; handleClick reads the field directly.
     */
    private HealthDietCalendarView.OnDateClickListener dateClickListener;
    /**
     * The displayed month. It starts on day 1 and is moved in place by the arrows, so every cache
     * key derived from it is a first-of-month value.
     */
    private Calendar currentMonth;
    /**
     * One month after now; the next arrow hides when currentMonth reaches this month, so paging
     * forward stops there.
     */
    private Calendar maxMonth;

    /**
     * Unix seconds from the latest response. It stays 0 until a response arrives, which lets every
     * month pass the check in refreshCalendar.
     */
    private int minDayNum;//饮食开始打卡的日期

    private DialogHealthPunchCalendarBinding binding;
    HealthDietCalendarView calendarView;
    FrameLayout nextLayout;
    FrameLayout lastLayout;
    TextView returnTodayText;
    TextView titleText;

    HealthModel healthRepository;
    /**
     * Rows per month, keyed by the date number of the month's first day.
     */
    Map<Integer, List<DietMonthBean.RowsBean>> monthRowsCache = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthPunchCalendarBinding.inflate(inflater, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    /**
     * These observer callbacks only defer to the interface defaults, except onDestroy, which also
     * dismisses the dialog once a lifecycle it is registered on is destroyed.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        bindClickListeners();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        dismiss();
    }

    private void initView() {
        calendarView = binding.calendarview;
        nextLayout = binding.llNext;
        lastLayout = binding.llLast;
        returnTodayText = binding.tvReturnToday;
        titleText = binding.tvTitle;
    }

    private void initData() {
        currentMonth = selectedDate.toMonthFirstCalendar();
        maxMonth = Calendar.getInstance();
        maxMonth.add(Calendar.MONTH, 1);
        healthRepository = new HealthModel();
        calendarView.setOnCellClickListener(dateClickListener);
        // Passing false draws the blank month without touching the cache; the explicit fetch below
        // supplies the first month's data.
        refreshCalendar(false);
        loadMonthDiet(DateUtils.toDateNum(currentMonth.getTime()));
    }

    @SuppressLint("NonConstantResourceId")
    public void bindClickListeners() {
        // All three controls share one handler throttled at 1000 ms; the lambda returns null for
        // the Unit-returning function type.
        ViewClickUtils.setOnClickListeners(new View[]{nextLayout, lastLayout, returnTodayText}, 1000L, view -> {
            handleClick(view);
            return null;
        });
    }

    private Unit handleClick(View v) {
        int id = v.getId();
        if (id == com.fenvatia.haoqing.health.R.id.ll_last) {
            // Paging back has no lower bound here; months before minDayNum's month simply render
            // without diet marks.
            currentMonth.add(Calendar.MONTH, -1);
            refreshCalendar(true);
        } else if (id == com.fenvatia.haoqing.health.R.id.ll_next) {
            currentMonth.add(Calendar.MONTH, 1);
            refreshCalendar(true);
        } else if (id == com.fenvatia.haoqing.health.R.id.tv_return_today) {
            // Only passes a new no-argument CustomDate to the listener; the dialog changes neither
            // currentMonth nor selectedDate itself.
            if (dateClickListener != null) {
                dateClickListener.onClick(new CustomDate());
            }
        }
        return null;
    }

    private void refreshCalendar(boolean isShowDiet) {
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();
        // Stays 0 unless the selected date falls in the displayed month. For example, a selected
        // date of 15 March gives 0 while April is shown.
        int selectedDay = 0;
        if (DateUtils.isSameMonth(DateUtils.toDateNum(currentMonth.getTime()), selectedDate.toZeoDateUnix())) {
            selectedDay = selectedDate.getDay();
        }
        calendarView.setMonthData(toMonthDate(currentMonth), healthCalendarMonthBean, selectedDay);

        titleText.setText(DateUtils.formatDate(currentMonth.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));
        if (DateUtils.isSameMonth(DateUtils.toDateNum(currentMonth.getTime()), DateUtils.toDateNum(maxMonth.getTime()))) {
            nextLayout.setVisibility(View.INVISIBLE);
        } else {
            nextLayout.setVisibility(View.VISIBLE);
        }
        // Return-today is hidden only when the current month is displayed and the selected date is
        // today; any other combination shows it.
        if (DateUtils.isSameMonth(DateUtils.toDateNum(currentMonth.getTime()), DateUtils.toDateNum(new Date())) && DateUtils.isSameDay(selectedDate.toZeoDateUnix(), DateUtils.toDateNum(new Date()))) {
            returnTodayText.setVisibility(View.GONE);
        } else {
            returnTodayText.setVisibility(View.VISIBLE);
        }
        Calendar minDayCalendar = Calendar.getInstance();
        // The long literal makes the multiplication happen in long, so converting the int seconds
        // to milliseconds cannot overflow.
        minDayCalendar.setTimeInMillis(minDayNum * 1000L);
        // Diet marks are shown only for months not earlier than minDayNum's month, compared
        // through their first-of-month values.
        if (toMonthDate(minDayCalendar).toZeoDateUnix() <= toMonthDate(currentMonth).toZeoDateUnix()) {
            if (isShowDiet) {
                // Cached rows render at once; otherwise a request is made, and its rows render on
                // arrival if the month is still shown.
                if (monthRowsCache.containsKey(DateUtils.toDateNum(currentMonth.getTime()))) {
                    renderDietStates(monthRowsCache.get(DateUtils.toDateNum(currentMonth.getTime())));
                } else {
                    loadMonthDiet(DateUtils.toDateNum(currentMonth.getTime()));
                }
            }
        }
    }

    /**
     * Fetches one month's rows by date number, then records minDayNum and the cache entry from any
     * non-null response.
     */
    private void loadMonthDiet(int monthNum) {
        healthRepository.getDietMonth(monthNum)
                .subscribe(
                        new SimpleDisposableObserver<HttpResponse<DietMonthBean>>(BaseApplication.mContext) {

                            @Override
                            public void onNext(HttpResponse<DietMonthBean> data) {
                                // A null response or payload is ignored and nothing is cached, so
                                // a later visit to this month requests it again.
                                if (data == null || data.getData() == null) {
                                    return;
                                }
                                minDayNum = data.getData().getMinDayNum();
                                monthRowsCache.put(monthNum, data.getData().getRows());
                                // Draws only if the user is still on the requested month;
                                // otherwise paging during the request would paint one month's data
                                // onto another.
                                if (monthNum == DateUtils.toDateNum(currentMonth.getTime())) {
                                    renderDietStates(data.getData().getRows());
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

                            @Override
                            protected void onStart() {
                                super.onStart();
                            }
                        });
    }

    public void setSelectedDate(CustomDate date) {
        this.selectedDate = date;
    }

    public void setOnDateClickListener(HealthDietCalendarView.OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * Builds a blank month with one cell per day from 1 to the last day, each keyed by its day
     * number: for example, 30 cells for April and 29 for a leap-year February.
     */
    private HealthCalendarMonthBean buildMonthBean() {
        HealthCalendarMonthBean healthCalendarMonthBean = new HealthCalendarMonthBean();
        int year = currentMonth.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month that CustomDate
        // takes.
        int month = currentMonth.get(Calendar.MONTH) + 1;
        healthCalendarMonthBean.setMonth(new CustomDate(year, month, 1));
        int dayNum = DateUtils.getMonthLastDayCalendar(year, month).get(Calendar.DAY_OF_MONTH);

        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStateSerializableSparseArray = new SerializableSparseArray<>();

        for (int i = 1; i <= dayNum; i++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            cellState.setCustomDate(new CustomDate(year, month, i));
            cellStateSerializableSparseArray.put(i, cellState);
            healthCalendarMonthBean.setCellStates(cellStateSerializableSparseArray);
        }
        return healthCalendarMonthBean;
    }

    /**
     * Colored days form runs with equally colored neighbours. A day continuing its predecessor's
     * color is ING if the next day matches too, else END. Otherwise it is START if the next day
     * matches, else DOT. For example, days 3 to 5 with one color followed by a different day 6
     * give START, ING, END.
     */
    private void renderDietStates(List<DietMonthBean.RowsBean> rows) {
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();
        // Sorts in place, which also reorders the cached list. For duplicate date numbers, the row
        // that comes later after sorting wins in the map.
        Collections.sort(rows);
        Map<Integer, DietMonthBean.RowsBean> rowsMap = new HashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            rowsMap.put(rows.get(i).getDateNum(), rows.get(i));
        }
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStateSerializableSparseArray = healthCalendarMonthBean
                .getCellStates();
        HealthCalendarMonthBean.CellState preCellState = null;
        // Sparse array keys are day numbers in ascending order, so index i walks the month day by
        // day.
        for (int i = 0; i < cellStateSerializableSparseArray.size(); i++) {
            int nextDateNum = 0;
            HealthCalendarMonthBean.CellState nextCellState = null;
            // The last day has no next cell, leaving nextCellState null and nextDateNum 0, so runs
            // never cross into the next month. Day 1 has no predecessor, so it can only start a
            // run or be a dot.
            if (i < cellStateSerializableSparseArray.size() - 1) {
                nextCellState = cellStateSerializableSparseArray.get(cellStateSerializableSparseArray.keyAt(i + 1));
                nextDateNum = DateUtils.toDateNum(nextCellState.getCustomDate().toCalendar().getTime());
            }
            int index = cellStateSerializableSparseArray.keyAt(i);
            HealthCalendarMonthBean.CellState cellState = cellStateSerializableSparseArray.get(index);
            int dataNum = DateUtils.toDateNum(cellState.getCustomDate().toCalendar().getTime());
            if (rowsMap.containsKey(dataNum)) {
                DietMonthBean.RowsBean rowsBean = rowsMap.get(dataNum);
                if (rowsBean != null) {
                    cellState.setTakeIn(rowsBean.getCalory());
                    cellState.setRecommendTakeIn(rowsBean.getRecommendCalory());
                }
            }
            // Derived from the intake figures just set; a day without a row keeps the new cell's
            // defaults, and color 0 marks it as CELL_STATUS_NULL.
            int color = cellState.getTodayStateColor();
            //    判断当天摄入颜色
            if (color == 0) {
                cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_NULL);
            } else {
                //第一次进入判断下一天的颜色
                if (preCellState == null) {
                    // A next day without a row keeps nextColor 0, which can never equal the
                    // nonzero color here, so it ends the run.
                    int nextColor = 0;
                    if (rowsMap.containsKey(nextDateNum)) {
                        DietMonthBean.RowsBean rowsBean = rowsMap.get(nextDateNum);
                        if (rowsBean != null) {
                            nextColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                        }
                    }

                    if (nextCellState != null && nextColor == color) {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                    } else {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                    }
                } else {
                    // The predecessor's color is recomputed from its own cell, so a predecessor
                    // colored 0 never continues a run.
                    if (preCellState.getTodayStateColor() == color) {
                        int nextColor = 0;
                        if (rowsMap.containsKey(nextDateNum)) {
                            DietMonthBean.RowsBean rowsBean = rowsMap.get(nextDateNum);
                            if (rowsBean != null) {
                                nextColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                            }
                        }
                        if (nextCellState != null && nextColor == color) {
                            cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_ING);
                        } else {
                            cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_END);
                        }
                    } else {
                        // The color changed from the previous day, so this day is treated like a
                        // first day: START or DOT, decided by the next day alone.
                        int nextColor = 0;
                        if (rowsMap.containsKey(nextDateNum)) {
                            DietMonthBean.RowsBean rowsBean = rowsMap.get(nextDateNum);
                            if (rowsBean != null) {
                                nextColor = HealthCalendarMonthBean.CellState.getOtherDayStateColor(rowsBean.getCalory(), rowsBean.getRecommendCalory());
                            }
                        }
                        if (nextCellState != null && nextColor == color) {
                            cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START);
                        } else {
                            cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT);
                        }
                    }
                }
            }
            cellStateSerializableSparseArray.put(index, cellState);
            Logger.debug("jdoe", " dateNum =  " + dataNum + " showCalendar cellState = " + cellState);
            preCellState = cellState;
        }
        healthCalendarMonthBean.setCellStates(cellStateSerializableSparseArray);
        int selectedDay = 0;
        if (DateUtils.isSameMonth(DateUtils.toDateNum(currentMonth.getTime()), selectedDate.toZeoDateUnix())) {
            selectedDay = selectedDate.getDay();
        }
        // Redraws with the filled cells, replacing the blank month that refreshCalendar drew.
        calendarView.setMonthData(new CustomDate(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH) + 1, 1), healthCalendarMonthBean, selectedDay);
    }

    //月信息
    public CustomDate toMonthDate(Calendar calendar) {
        // Normalizes any calendar to day 1 of its month and converts Calendar's 0-based month.
        return new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Cleared after showing, so months fetched during an earlier showing are requested again.
        monthRowsCache.clear();
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(arg0);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlParams = window.getAttributes();
        //显示在顶部
        wlParams.gravity = Gravity.TOP;
        // Full width and content height, anchored at the top over a transparent background.
        wlParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlParams);
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);//设置弹窗的动画效果
    }
}

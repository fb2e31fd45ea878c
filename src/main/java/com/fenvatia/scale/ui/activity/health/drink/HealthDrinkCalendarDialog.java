/*
 * A dialog fragment that shows a month calendar of drink records, pinned to the top of the screen
 * at full width. It keeps two Calendars, one for the displayed month and one for the month after
 * it. Month navigation always shifts both together, and they bound the range of the network fetch.
 * setSelectedDate and setCellClickListener must be called before the view is created, because
 * init() reads them from onCreateView. Each refresh first draws a month with no records from
 * buildMonthBean, then redraws once records arrive, attaching each record to the day whose start
 * timestamp equals its dateNum.
 */
package com.fenvatia.scale.ui.activity.health.drink;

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
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.DrinkData;
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthDrinkCalendarView;
import com.fenvatia.scale.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class HealthDrinkCalendarDialog extends BaseDialogFragment {

    @BindView(R.id.calendarview)
    HealthDrinkCalendarView calendarView;

    @BindView(R.id.fl_next)
    FrameLayout mNextLayout;

    @BindView(R.id.fl_last)
    FrameLayout mLastLayout;

    @BindView(R.id.tv_return_today)
    TextView mReturnTodayTv;

    @BindView(R.id.tv_title)
    TextView mTitleyTv;

    /**
     * currentMonth drives drawing, the title and button visibility; nextMonth supplies only the
     * upper bound of the record fetch.
     */
    private Calendar currentMonth;
    private Calendar nextMonth;

    /**
     * Decides which day is highlighted and whether the return-today button shows; replace it via
     * setSelectedDate before the view is created.
     */
    private CustomDate selectedDate = new CustomDate();

    private HealthDrinkCalendarView.OnCellClickListener cellClickListener;

    private View rootView;

    /**
     * Created in init(), so it exists only once the view has been built.
     */
    HealthModel drinkApi;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before the dialog's content is set, and DialogFragment sets
        // that content in super.onActivityCreated, so this order is required.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A transparent background, top gravity, full width and wrapped height make the calendar
        // drop down from the top edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);
    }



    public void setSelectedDate(CustomDate customDate) {
        this.selectedDate = customDate;
    }

    public void setCellClickListener(HealthDrinkCalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    @OnClick({R.id.fl_next, R.id.fl_last, R.id.tv_return_today})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_next:
                // Both calendars move by one month, so the fetch range stays one month wide; from
                // March, next shows April and fetches April up to May.
                currentMonth.add(Calendar.MONTH, 1);
                nextMonth.add(Calendar.MONTH, 1);
                refreshCalendar(true);
                break;
            case R.id.fl_last:
                currentMonth.add(Calendar.MONTH, -1);
                nextMonth.add(Calendar.MONTH, -1);
                refreshCalendar(true);
                break;
            case R.id.tv_return_today:
                // Passes a new CustomDate to the listener and leaves handling to the caller; the
                // dialog does not change its own month here.
                if (cellClickListener != null) {
                    cellClickListener.onClick(new CustomDate());
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound before init() runs, because init() uses calendarView.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_drink_punch_calendar, null);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {

        // Both calendars come from selectedDate, so the dialog opens on the selected date's month.
        currentMonth = selectedDate.toMonthFirstCalendar();
        nextMonth = selectedDate.toNextMonthFirstCalendar();
        drinkApi = new HealthModel();

        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(true);
    }


    private void refreshCalendar(boolean loadData) {
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();
        // 0 means no day is highlighted; a day is highlighted only when the selected date falls in
        // the displayed month.
        int showSelectedCellDay = 0;
        if (DateUtils2.isSameMonth(DateUtils2.toDayStartUnix(currentMonth.getTime()), selectedDate.toZeoDateUnix())) {
            showSelectedCellDay = selectedDate.getDay();
        }
        calendarView.setCalendarData(toCustomDate(currentMonth), healthCalendarMonthBean, showSelectedCellDay, true);
        mTitleyTv.setText(DateUtils2.format(currentMonth.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));

        // Next is hidden while the current month is shown, so the user cannot go past it.
        // INVISIBLE keeps its space, so the title does not shift.
        if (DateUtils2.isSameMonth(DateUtils2.toDayStartUnix(currentMonth.getTime()) , DateUtils2.toDayStartUnix(new Date()))) {
            mNextLayout.setVisibility(View.INVISIBLE);
        } else {
            mNextLayout.setVisibility(View.VISIBLE);
        }

        // Return-today hides only when the current month is shown and the selected date is today;
        // in every other case it shows.
        if (DateUtils2.isSameMonth(DateUtils2.toDayStartUnix(currentMonth.getTime()) , DateUtils2.toDayStartUnix(new Date()))
            && DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.toDayStartUnix(new Date()))) {
            mReturnTodayTv.setVisibility(View.GONE);
        } else {
            mReturnTodayTv.setVisibility(View.VISIBLE);
        }

        // 联网获取当月的喝水记录
        if (loadData) {
            // Fetches records from the start of the displayed month up to the start of the
            // following month.
            loadDrinkRecords(DateUtils2.toDayStartUnix(currentMonth.getTime()),
                    DateUtils2.toDayStartUnix(nextMonth.getTime()));
        }
    }



    private HealthCalendarMonthBean buildMonthBean() {
        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();
        int year = currentMonth.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added for CustomDate; February gives 1 + 1 = 2.
        int month = currentMonth.get(Calendar.MONTH) + 1;
        monthBean.setMonth(new CustomDate(year, month, 1));
        // The last day of the month sets the cell count, for example 29 for February in a leap
        // year.
        int days = DateUtils2.getLastDayOfMonth(year, month).get(Calendar.DATE);
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = new SerializableSparseArray<>();
        for (int day = 1; day <= days; day++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            CustomDate customDate = new CustomDate(year, month, day);
            cellState.setCustomDate(customDate);
            // Days after today are marked not clickable; today and earlier keep the CellState
            // default.
            if (customDate.toZeoDateUnix() > DateUtils2.toDayStartUnix(new Date())) {
                cellState.setClicked(false);
            }
            cellStates.put(day,cellState);
            monthBean.setCellStates(cellStates);
        }
        return monthBean;
    }

    public CustomDate toCustomDate(Calendar calendar) {
        // Returns day 1 of the calendar's month, with the month converted from zero-based to
        // one-based.
        return new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1);
    }

    private void loadDrinkRecords(int minDateNum, int maxDateNum) {

        // Only non-null data is drawn. Errors and completion fall through to ContextSubscriber's
        // default handling, leaving the calendar without records.
        drinkApi.getDrinkRecordsByPeriod(minDateNum, maxDateNum)
                .subscribe(new ContextSubscriber<HttpResponse<DrinkData.ListRecordByPeriodBean>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<DrinkData.ListRecordByPeriodBean> listRecordByPeriodBeanHttpResponse) {
                        if (listRecordByPeriodBeanHttpResponse != null && listRecordByPeriodBeanHttpResponse.getData() != null) {
                            showDrinkRecords(listRecordByPeriodBeanHttpResponse.getData().getRecordList());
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

    private void showDrinkRecords(List<DrinkData.RecordByPeriodBean> recordList) {
        // Starts from a new month so records from an earlier fetch never linger on the cells.
        HealthCalendarMonthBean healthCalendarMonthBean = buildMonthBean();

        Logger.log("jdoe"," recordList =  " + recordList.toString());

        // Keyed by dateNum; if two records share a dateNum, the later one wins.
        Map<Long, DrinkData.RecordByPeriodBean> recordMap = new HashMap<>();
        for (int i = 0; i < recordList.size(); i++) {
            DrinkData.RecordByPeriodBean recordByPeriodBean = recordList.get(i);
            recordMap.put(recordByPeriodBean.getDateNum(), recordByPeriodBean);
        }


        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = healthCalendarMonthBean.getCellStates();
        for (int i = 0; i < cellStates.size(); i++) {
            int key = cellStates.keyAt(i);
            HealthCalendarMonthBean.CellState value = cellStates.get(key);
            // A record attaches only when its dateNum equals the day's start timestamp exactly; a
            // different time of day would not match.
            long dataNum = value.getCustomDate().toZeoDateUnix();
            if (recordMap.containsKey(dataNum)) {
                value.setExtendData(recordMap.get(dataNum));
            }

            cellStates.put(key, value);
            Logger.log("jdoe", " dateNum =  " + dataNum +" showCalendar cellState = " + value.toString());
        }
        healthCalendarMonthBean.setCellStates(cellStates);

        // The highlight is worked out the same way as in refreshCalendar, so redrawing with
        // records keeps the selected day.
        int showSelectedCellDay = 0;
        if (DateUtils2.isSameMonth(DateUtils2.toDayStartUnix(currentMonth.getTime()), selectedDate.toZeoDateUnix())) {
            showSelectedCellDay = selectedDate.getDay();
        }

        calendarView.setCalendarData(toCustomDate(currentMonth), healthCalendarMonthBean, showSelectedCellDay, true);
    }
}

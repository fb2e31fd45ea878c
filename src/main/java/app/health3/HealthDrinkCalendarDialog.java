package app.health3;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.date.DateUtils2;
import app.logging.FileLogger;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one month of drink records. startMonth and endMonth mark the first day of the shown month
 * and of the next month, and they always move together.
 */
public class HealthDrinkCalendarDialog extends BaseDialogFragment{
    public HealthDrinkCalendarView calendarView;
    public FrameLayout nextButton;
    public FrameLayout lastButton;
    public TextView returnTodayButton;
    public TextView titleView;
    public Calendar startMonth;
    public Calendar endMonth;
    public HealthRepository healthApi;

    public HealthDrinkCalendarView.OnCellClickListener cellClickListener;

    public CustomDate selectedDate = new CustomDate();

    /**
     * Builds an empty cell for every day of the month in startMonth. Calendar months are 0-based,
     * hence the +1 for CustomDate, e.g. MONTH 0 becomes month 1.
     */
    private HealthCalendarMonthBean buildMonthBean() {
        HealthCalendarMonthBean monthBean = new HealthCalendarMonthBean();
        int year = startMonth.get(Calendar.YEAR);
        int month = startMonth.get(Calendar.MONTH) + 1;
        CustomDate date = new CustomDate(year, month, 1);
        monthBean.setMonth(date);
        Calendar mCalendar = DateUtils2.getMonthCalendar(year, month);
        int monthDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = new SerializableSparseArray<>();
        //先构造空数据
        for (int day = 1; day <= monthDay; day++) {
            HealthCalendarMonthBean.CellState cellState = new HealthCalendarMonthBean.CellState();
            CustomDate customDate = new CustomDate(year, month, day);
            cellState.setCustomDate(customDate);
            // Only days strictly after today's start are made unclickable, so today stays
            // clickable.
            if (customDate.toZeoDateUnix() > DateUtils2.startOfDaySeconds(new Date())) {
                cellState.setClicked(false);
            }
            cellStates.put(day, cellState);
            monthBean.setCellStates(cellStates);
        }
        return monthBean;
    }

    /**
     * The empty month is drawn first so the grid appears at once. Records fill in later through
     * loadRecords. Passing false skips the fetch.
     */
    private void refreshCalendar(boolean needShowLoading) {
        HealthCalendarMonthBean monthBean = buildMonthBean();
        int disPlayIndex = 0;
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(startMonth.getTime()), selectedDate.toZeoDateUnix())) {
            disPlayIndex = selectedDate.getDay();
        } else {
            disPlayIndex = 0;
        }
        calendarView.updateData(toCustomDate(startMonth), monthBean, disPlayIndex, true);
        titleView.setText(DateUtils2.format2(startMonth.getTime(), EnumDateFormatter.DATE_YEAR_MONTH));
        // Next is hidden on the current month, so the user cannot page into future months.
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(startMonth.getTime()), DateUtils2.startOfDaySeconds(new Date()))) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // Return-today is hidden only while the current month is shown and today is the selected
        // date.
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(startMonth.getTime()), DateUtils2.startOfDaySeconds(new Date())) && DateUtils2.isSameDay(selectedDate.toZeoDateUnix(), DateUtils2.startOfDaySeconds(new Date()))) {
            returnTodayButton.setVisibility(View.GONE);
        } else {
            returnTodayButton.setVisibility(View.VISIBLE);
        }
        if (needShowLoading) {
            // The range runs from the first of the shown month to the first of the next month,
            // both as start-of-day seconds.
            loadRecords(DateUtils2.startOfDaySeconds(startMonth.getTime()), DateUtils2.startOfDaySeconds(endMonth.getTime()));

        }
    }

    private void loadRecords(int startDate, int endDate) {
        healthApi.listRecordByPeriod2(startDate, endDate).subscribe(new SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByPeriodBean>>(getContext()) {
            @Override
            public void onNext(HttpResponse<DrinkData.ListRecordByPeriodBean> response) {
                // A null response or null data leaves the empty grid as it is.
                if (response != null && response.getData() != null) {
                    bindRecords(response.getData().getRecordList());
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
     * The month is rebuilt and records are attached by day. recordList must not be null. If two
     * records share a dateNum, the later one wins. Records outside the shown month are ignored.
     */
    private void bindRecords(List<DrinkData.RecordByPeriodBean> recordList) {
        HealthCalendarMonthBean monthBean = buildMonthBean();
        FileLogger.debug("kora", " recordList =  " + recordList.toString());
        Map<Long,DrinkData.RecordByPeriodBean> serializableSparseArray = new HashMap<>();
        for (int i = 0; i < recordList.size(); i++) {
            DrinkData.RecordByPeriodBean recordByPeriodBean = recordList.get(i);
            serializableSparseArray.put(recordByPeriodBean.getDateNum(), recordByPeriodBean);
        }

        SerializableSparseArray<HealthCalendarMonthBean.CellState> cellStates = monthBean.getCellStates();
        for (int i = 0; i < cellStates.size(); i++) {
            int key = cellStates.keyAt(i);
            HealthCalendarMonthBean.CellState recordByPeriodBean = cellStates.get(key);
            long dateNum = recordByPeriodBean.getCustomDate().toZeoDateUnix();
            // Matching needs getDateNum and toZeoDateUnix in the same unit, start-of-day seconds.
            if (serializableSparseArray.containsKey(dateNum)) {
                recordByPeriodBean.setExtendData(serializableSparseArray.get(dateNum));
            }
            cellStates.put(key, recordByPeriodBean);
            FileLogger.debug("kora", " dateNum =  " + dateNum + " showCalendar cellState = " + recordByPeriodBean.toString());

        }
        monthBean.setCellStates(cellStates);
        int disPlayIndex = 0;
        // Here the selected day is highlighted whenever it falls in the shown month.
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(startMonth.getTime()), selectedDate.toZeoDateUnix())) {
            disPlayIndex = selectedDate.getDay();
        } else {
            disPlayIndex = 0;
        }
        calendarView.updateData(toCustomDate(startMonth), monthBean, disPlayIndex, true);
    }

    /**
     * Runs from onCreateView, so setSelectedDate and setCellClickListener must be called before
     * the view is created. Later calls do not change the shown month or the listener.
     */
    private void init() {
        startMonth = selectedDate.toMonthFirstCalendar();
        endMonth = selectedDate.toNextMonthFirstCalendar();
        healthApi = new HealthRepository();
        calendarView.setOnCellClickListener(cellClickListener);
        refreshCalendar(true);
    }

    @SensorsDataInstrumented
    public void onViewClick(View v) {
        if (v.getId() == R.id.fl_last) {
            // Calendar.add carries across years, e.g. January minus one month is December of the
            // year before.
            startMonth.add(Calendar.MONTH, -1);
            endMonth.add(Calendar.MONTH, -1);
            refreshCalendar(true);
        } else if (v.getId() == R.id.fl_next) {
            startMonth.add(Calendar.MONTH, +1);
            endMonth.add(Calendar.MONTH, +1);
            refreshCalendar(true);
        } else if (v.getId() == R.id.tv_return_today) {
            // Return-to-today does not page the calendar itself. It only passes a new CustomDate
            // to the listener, and does nothing if no listener is set.
            if (cellClickListener != null) {
                cellClickListener.onClick(new CustomDate());
            }
        }
        // Tracking runs after every click, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSelectedDate(CustomDate selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setCellClickListener(HealthDrinkCalendarView.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * Reduces the calendar to the first of its month, with a 1-based month.
     */
    public CustomDate toCustomDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        return new CustomDate(year, month, 1);
    }

    public View dialogView;

    @Override
    public void onActivityCreated(Bundle arg0) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(arg0);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show. The window sits
        // at the top, full width, with wrap-content height.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP;
        wl.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        wl.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        getDialog().getWindow().setWindowAnimations(R.style.health_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so its root layout params are ignored and the
        // window attributes set in onActivityCreated size it.
        this.dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_drink_punch_calendar, null);
        calendarView = dialogView.findViewById(R.id.calendarview);
        nextButton = dialogView.findViewById(R.id.fl_next);
        lastButton = dialogView.findViewById(R.id.fl_last);
        returnTodayButton = dialogView.findViewById(R.id.tv_return_today);
        titleView = dialogView.findViewById(R.id.tv_title);
        nextButton.setOnClickListener(this::onViewClick);
        lastButton.setOnClickListener(this::onViewClick);
        returnTodayButton.setOnClickListener(this::onViewClick);
        init();
        // requestFeature must come before the dialog's content view is set, which happens only
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //hide title
        return this.dialogView;
    }
}

// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Year, month and day wheels linked to a date range. */
public class DateWheelLayout extends LinearLayout {

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhenLinkage = true;
    private DateFormatter dateFormatter;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnWheelChangedListener((view, position) -> {
            selectedYear = view.getCurrentItem();
            if (resetWhenLinkage) {
                selectedMonth = 1;
                selectedDay = 1;
            }
            fillMonths();
            notifySelected();
        });
        monthWheel.setOnWheelChangedListener((view, position) -> {
            selectedMonth = view.getCurrentItem();
            if (resetWhenLinkage) {
                selectedDay = 1;
            }
            fillDays();
            notifySelected();
        });
        dayWheel.setOnWheelChangedListener((view, position) -> {
            selectedDay = view.getCurrentItem();
            notifySelected();
        });
        setRange(DateEntity.today(), DateEntity.yearOnFuture(30), DateEntity.today());
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        // DateMode.NONE leaves the year wheel visible in this stub and hides only the month and
        // day wheels, unlike the library, which hides all three.
        yearWheel.setVisibility(dateMode == DateMode.MONTH_DAY ? View.GONE : View.VISIBLE);
        monthWheel.setVisibility(dateMode == DateMode.NONE ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == DateMode.YEAR_MONTH || dateMode == DateMode.NONE ? View.GONE : View.VISIBLE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** A null start means today, a null end thirty years after the start, a null default the start. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue != null ? startValue : DateEntity.today();
        this.endValue = endValue != null ? endValue
                : DateEntity.target(this.startValue.getYear() + 30, this.startValue.getMonth(), this.startValue.getDay());
        DateEntity initial = defaultValue != null ? defaultValue : this.startValue;
        long millis = Math.max(this.startValue.toTimeInMillis(), Math.min(this.endValue.toTimeInMillis(), initial.toTimeInMillis()));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DAY_OF_MONTH);
        fillYears();
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        if (dateFormatter != null) {
            yearWheel.setFormatter(item -> dateFormatter.formatYear((Integer) item));
            monthWheel.setFormatter(item -> dateFormatter.formatMonth((Integer) item));
            dayWheel.setFormatter(item -> dateFormatter.formatDay((Integer) item));
        }
    }

    /** Whether changing the year or month moves the lower wheels back to their first value. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    private void fillYears() {
        yearWheel.setData(range(startValue.getYear(), endValue.getYear()));
        yearWheel.setDefaultValue(selectedYear);
        fillMonths();
    }

    private void fillMonths() {
        int min = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int max = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        selectedMonth = Math.max(min, Math.min(max, selectedMonth));
        monthWheel.setData(range(min, max));
        monthWheel.setDefaultValue(selectedMonth);
        fillDays();
    }

    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        boolean startMonth = selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth();
        boolean endMonth = selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth();
        int min = startMonth ? startValue.getDay() : 1;
        int max = endMonth ? endValue.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = Math.max(min, Math.min(max, selectedDay));
        dayWheel.setData(range(min, max));
        dayWheel.setDefaultValue(selectedDay);
    }

    private static List<Integer> range(int min, int max) {
        List<Integer> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    private void notifySelected() {
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
        }
    }
}

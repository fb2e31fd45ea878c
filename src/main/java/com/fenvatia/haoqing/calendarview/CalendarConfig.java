package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings and state one CalendarView shares with its pagers and item views: the range, the
 * selected day, the scheme map, the listeners and the classes that draw months, weeks, the week
 * bar and the year items. The classes are read from the layout attributes month_view, week_view,
 * week_bar_view, year_view and quarter_view (fully qualified names); calendar_show_mode
 * (only_week_view / only_month_view) and week_start_with (sun / mon / sat) are read too.
 */
public final class CalendarConfig {
    static final int MODE_BOTH = 0;
    static final int MODE_ONLY_WEEK = 1;
    static final int MODE_ONLY_MONTH = 2;

    int showMode = MODE_BOTH;
    int weekStart = java.util.Calendar.SUNDAY;
    int calendarItemHeight;
    String monthViewClassPath;
    String weekViewClassPath;
    String weekBarClassPath;
    String yearViewClassPath;
    String quarterViewClassPath;

    int minYear = 1971, minMonth = 1, minDay = 1;
    int maxYear = 2055, maxMonth = 12, maxDay = 31;

    Calendar currentDate = CalendarUtil.today();
    Calendar selectedCalendar;
    final Map<String, Calendar> schemeMap = new HashMap<>();

    CalendarView.OnCalendarSelectListener calendarSelectListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnWeekChangeListener weekChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;
    CalendarView.OnQuarterChangeListener quarterChangeListener;
    CalendarView.OnViewChangeListener viewChangeListener;
    CalendarView.OnYearViewChangeListener yearViewChangeListener;
    CalendarView.OnYearViewClickListener yearViewClickListener;

    /** Told by the item views when the user taps a day. */
    interface OnInnerDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    OnInnerDateSelectedListener innerListener;

    CalendarConfig(Context context, AttributeSet attrs) {
        calendarItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if ("month_view".equals(name)) {
                monthViewClassPath = value;
            } else if ("week_view".equals(name)) {
                weekViewClassPath = value;
            } else if ("week_bar_view".equals(name)) {
                weekBarClassPath = value;
            } else if ("year_view".equals(name)) {
                yearViewClassPath = value;
            } else if ("quarter_view".equals(name)) {
                quarterViewClassPath = value;
            } else if ("calendar_show_mode".equals(name)) {
                showMode = "only_week_view".equals(value) || "1".equals(value) ? MODE_ONLY_WEEK
                        : "only_month_view".equals(value) || "2".equals(value) ? MODE_ONLY_MONTH : MODE_BOTH;
            } else if ("week_start_with".equals(name)) {
                weekStart = "mon".equals(value) || "2".equals(value) ? java.util.Calendar.MONDAY
                        : "sat".equals(value) || "7".equals(value) ? java.util.Calendar.SATURDAY
                        : java.util.Calendar.SUNDAY;
            }
        }
    }

    public String getYearViewClassPath() {
        return yearViewClassPath;
    }

    public Class<?> getYearViewClass() throws ClassNotFoundException {
        return Class.forName(yearViewClassPath);
    }

    int getWeekStart() {
        return weekStart;
    }

    Calendar getCurrentDay() {
        return currentDate;
    }

    Calendar getMinRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(minYear);
        c.setMonth(minMonth);
        c.setDay(minDay);
        return c;
    }

    Calendar getMaxRangeCalendar() {
        Calendar c = new Calendar();
        c.setYear(maxYear);
        c.setMonth(maxMonth);
        c.setDay(maxDay);
        return c;
    }

    boolean isInRange(Calendar calendar) {
        return calendar != null && CalendarUtil.isCalendarInRange(calendar, minYear, minMonth, minDay,
                maxYear, maxMonth, maxDay);
    }

    /** The day's entry of the scheme map, or null. */
    Calendar getScheme(Calendar calendar) {
        return calendar == null ? null : schemeMap.get(calendar.toString());
    }

    /** Creates the configured view; without a class, or when it fails, the fallback class. */
    Object newView(Context context, String classPath, Class<?> fallback) {
        if (!TextUtils.isEmpty(classPath)) {
            try {
                return Class.forName(classPath).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            return fallback.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

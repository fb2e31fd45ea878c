package com.fenvatia.utils.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar cloneCalendar(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    public static Calendar toCalendar(Date date) {
        return Dates.calendar(date);
    }

    public static String getDateText(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }
}

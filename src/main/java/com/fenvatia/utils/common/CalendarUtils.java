package com.fenvatia.utils.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar helpers. A date num is yyyyMMdd.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static Calendar today() {
        return Calendar.getInstance();
    }

    public static Calendar getToday() {
        return Calendar.getInstance();
    }

    public static Calendar todayCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getTodayCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar calendarOf(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar fromMillis(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar millisToCalendar(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar dateToCalendar(Date date) {
        return Dates.calendar(date);
    }

    public static Calendar getCalendar(Date date) {
        return Dates.calendar(date);
    }

    public static Calendar toCalendar(Date date) {
        return Dates.calendar(date);
    }

    public static Calendar copyCalendar(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    /** month0 is 0-based. */
    public static Calendar newCalendar(int year, int month0, int day) {
        return Dates.of(year, month0, day);
    }

    public static Calendar dateNumToCalendar(int dateNum) {
        return Dates.calendarOfDateNum(dateNum);
    }

    public static Calendar fromDateNum(int dateNum) {
        return Dates.calendarOfDateNum(dateNum);
    }

    public static int calendarToDateNum(Calendar calendar) {
        return Dates.dateNum(calendar.getTime());
    }

    public static int toDateNum(Calendar calendar) {
        return Dates.dateNum(calendar.getTime());
    }

    public static int dateToDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static Calendar getDayOffsetDaysStartTime(Calendar calendar, int days) {
        return Dates.dayOffsetStart(calendar, days);
    }

    /** Monday 00:00 of the calendar's week in unix seconds. */
    public static int getWeekStart(Calendar calendar) {
        return (int) (Dates.weekStart(calendar.getTime()).getTimeInMillis() / 1000L);
    }

    /** Sunday 23:59:59 of the calendar's week in unix seconds. */
    public static int getWeekEnd(Calendar calendar) {
        return getWeekStart(calendar) + 7 * Dates.DAY_SECONDS - 1;
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a != null && b != null && Dates.sameDay(a.getTime(), b.getTime());
    }

    public static String formatDate(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }

    public static String formatYearMonth(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }

    public static String getTitle(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }

    public static String getWeekdayName(Context context, int calendarDayOfWeek) {
        return Dates.weekdayName(context, calendarDayOfWeek);
    }
}

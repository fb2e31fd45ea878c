/*
 * Static date helpers. Most forward to Dates, and a few work in place through java.util.Calendar:
 * the end of a year, a day offset on a copy of a calendar, and day arithmetic on unix seconds.
 * Many methods are aliases with identical bodies, such as the several millis-to-Calendar and
 * date-to-yyyyMMdd variants, so changing one leaves its twins as they were. Today's yyyyMMdd comes
 * from this package's DateUtils2, and the week number comes from a DateUtils2 in the app.date
 * package. No fields are kept, so every call reads only the clock or its arguments.
 */
package com.fenvatia.utils.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar and date helpers. Seconds are unix seconds; a date num is yyyyMMdd.
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static Date getToday() {
        return new Date();
    }

    public static Calendar today() {
        return Calendar.getInstance();
    }

    public static Calendar getTodayCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /** Today as yyyy.MM.dd. */
    public static String getCurrentDate() {
        return Dates.format(new Date(), EnumDateFormatter.DATE_DOT_YEAR.getFormatter());
    }

    /** Now as HH:mm. */
    public static String getCurrentTime() {
        return Dates.format(new Date(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
    }

    public static int toUnixSeconds(Date date) {
        return Dates.seconds(date);
    }

    public static int getDayStart(Date date) {
        return Dates.dayStartSeconds(date);
    }

    /**
     * Plain int arithmetic with no calendar: addDays(2, t) is t + 2 * DAY_SECONDS. A
     * daylight-saving change between the two days is not accounted for, and a large days count
     * overflows int and wraps.
     */
    public static int addDays(int days, int unixSeconds) {
        return unixSeconds + days * Dates.DAY_SECONDS;
    }

    public static int daysBetween(int start, int end) {
        // Each int goes through Dates.fromDayValue, the same conversion DateUtils uses for int
        // days, before the two Dates are counted apart.
        return Dates.daysBetween(Dates.fromDayValue(start), Dates.fromDayValue(end));
    }

    public static int daysBetween(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    public static Calendar calendarFromMillis(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar fromMillis(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar getCalendarByMillis(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar millisToCalendar(long millis) {
        return Dates.calendarMillis(millis);
    }

    public static Calendar getCalendar(Date date) {
        return Dates.calendar(date);
    }

    public static Calendar toCalendar(Date date) {
        return Dates.calendar(date);
    }

    /**
     * clone hands back a separate Calendar, so later set or add calls on the result leave the
     * caller's calendar untouched.
     */
    public static Calendar getCalendarFrom(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    /** month0 is 0-based. */
    public static Calendar createCalendar(int year, int month0, int day) {
        return Dates.of(year, month0, day);
    }

    /** month is 1-based. */
    public static Date createDate(int year, int month, int day) {
        // Subtracting one turns the 1-based month into Calendar's 0-based field: createDate(2020,
        // 3, 5) passes month 2, which is Calendar.MARCH.
        return Dates.of(year, month - 1, day).getTime();
    }

    public static Calendar dateNumToCalendar(int dateNum) {
        return Dates.calendarOfDateNum(dateNum);
    }

    public static Calendar getCalendarByDateNum(int dateNum) {
        return Dates.calendarOfDateNum(dateNum);
    }

    public static int calendarToDateNum(Calendar calendar) {
        return Dates.dateNum(calendar.getTime());
    }

    public static int getDateNum(Calendar calendar) {
        return Dates.dateNum(calendar.getTime());
    }

    public static int dateToDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDateNum(Date date) {
        return dateToDateNum(date);
    }

    public static int getCurrentDateNum() {
        // Both today methods go to DateUtils2, which returns Dates.dateNum(new Date()), a yyyyMMdd
        // value. DateUtils.getTodayDateNum, by contrast, returns day-start seconds.
        return DateUtils2.getCurrentDateNum();
    }

    public static int getTodayDateNum() {
        return DateUtils2.getTodayDateNum();
    }

    /** As app.date.DateUtils2.getWeekOfYear: one less than Calendar's WEEK_OF_YEAR. */
    public static int getWeekOfYear(Date date) {
        // The fully qualified name selects the DateUtils2 in the app.date package, not the one in
        // this package, whose getWeekOfYear returns Calendar's WEEK_OF_YEAR unchanged.
        return app.date.DateUtils2.getWeekOfYear(date);
    }

    /** The last day of the date's year, at the same time of day. */
    public static Date getEndOfYear(Date date) {
        // Only MONTH and DAY_OF_MONTH are set, so hour, minute, second and millisecond keep the
        // input's values. December always has 31 days, so the day never rolls over into another
        // month.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 31);
        return c.getTime();
    }

    public static int toDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static Calendar getDayOffsetDaysStartTime(Calendar calendar, int days) {
        return Dates.dayOffsetStart(calendar, days);
    }

    /** A copy of the calendar moved by days. */
    public static Calendar offsetDays(Calendar calendar, int days) {
        // Works on a clone so the caller's calendar keeps its value. add(DATE, days) carries
        // across month and year ends, so offsetting January 30 by 3 gives February 2 (or 1 in a
        // leap year).
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DATE, days);
        return c;
    }

    public static Calendar getLastDayOfMonth(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static String format(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String toDateString(Date date) {
        return Dates.format(date, EnumDateFormatter.DATE_TIME_STR.getFormatter());
    }

    public static String formatMillis(long millis) {
        return Dates.format(new Date(millis), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
    }

    public static String formatDate(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }

    public static String getDateTitle(Context context, Calendar calendar, boolean year, boolean month, boolean day) {
        return Dates.title(context, calendar, year, month, day);
    }

    public static String getWeekDayName(Context context, int calendarDayOfWeek) {
        return Dates.weekdayName(context, calendarDayOfWeek);
    }

    public static String formatDuration(int seconds) {
        return Dates.duration(seconds);
    }

    /** Pace in seconds per km as m'ss". */
    public static String formatPace(int secondsPerKm) {
        return Dates.pace(secondsPerKm);
    }
}

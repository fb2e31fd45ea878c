/*
 * Static date helpers grouped by kind of result: now, int unix seconds, day-start seconds,
 * yyyyMMdd ints, formatted text, parsed Dates, calendar parts, day spans and day comparisons.
 * Nearly every method forwards to Dates, often as one of several aliases with the same body, so a
 * change to one alias does not reach its twins. Int day arguments in spans and comparisons go
 * through Dates.fromDayValue, while addDays and its kin are plain int arithmetic with a fixed
 * DAY_SECONDS. A null Date passed to getTimeMillis stands for the current time, and
 * getDayStartMillis relies on that for null.
 */
package com.fenvatia.utils.common;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting, parsing and arithmetic. "Unix", "seconds" and "timestamp" values are unix
 * seconds; "day start" values the seconds of that day's 00:00; a "date num" is yyyyMMdd.
 * Comparisons of int days accept either form. Weekdays run 1 Monday to 7 Sunday.
 */
public final class DateUtils {

    private DateUtils() {
    }

    // ---- now ----

    public static Date now() {
        return new Date();
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int nowSeconds() {
        return Dates.nowSeconds();
    }

    public static int getCurrentSeconds() {
        return Dates.nowSeconds();
    }

    public static int getCurrentTimeStamp() {
        return Dates.nowSeconds();
    }

    public static int getCurrentTimestamp() {
        return Dates.nowSeconds();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Today as yyyyMMdd. */
    public static int getToday() {
        return Dates.dateNum(new Date());
    }

    public static int getTodayDateInt() {
        return Dates.dateNum(new Date());
    }

    public static int getTodayIndex() {
        return Dates.dateNum(new Date());
    }

    /** Today's 00:00 in unix seconds. */
    public static int getTodayDateNum() {
        // Unlike getToday and getTodayDateInt, which return yyyyMMdd, this returns seconds.
        // DateUtils2.getTodayDateNum, with the same name, returns yyyyMMdd.
        return Dates.dayStartSeconds(System.currentTimeMillis());
    }

    // ---- seconds ----

    public static int toSeconds(Date date) {
        return Dates.seconds(date);
    }

    public static int toSeconds(long millis) {
        // Integer division truncates toward zero, so 1999 ms gives 1 and -1999 ms gives -1. The
        // int cast wraps once the seconds exceed Integer.MAX_VALUE.
        return (int) (millis / 1000L);
    }

    public static int getSeconds(Date date) {
        return Dates.seconds(date);
    }

    public static int dateToUnix(Date date) {
        return Dates.seconds(date);
    }

    public static int toUnixTime(Date date) {
        return Dates.seconds(date);
    }

    public static int formatTimestamp(Date date) {
        return Dates.seconds(date);
    }

    public static long getTimeMillis(Date date) {
        // A null date falls back to the current time, so getDayStartMillis(null) yields the start
        // of today instead of throwing.
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    public static int C0(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int startOfDay(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getStartOfDay(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getDayUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toDayNum(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toZeroDateUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static long getDayStartMillis(Date date) {
        return Dates.dayStartMillis(getTimeMillis(date));
    }

    /** Monday 00:00 of the date's week in unix seconds. */
    public static long getWeekStartSeconds(Date date) {
        // Reads the millis of the Calendar returned by weekStart and divides them as a long, so
        // the result is not squeezed into int range.
        return Dates.weekStart(date).getTimeInMillis() / 1000L;
    }

    /** Days since 1970-01-01 in the local time zone. */
    public static int getEpochDay(long millis) {
        Calendar c = Dates.calendarMillis(millis);
        // The zone and DST offsets in force at millis are added so that local midnight lands on a
        // multiple of DAY_SECONDS * 1000L. With a +8 h zone, 20:00 UTC on the first epoch day
        // becomes 04:00 local and divides to day 1. floorDiv rounds toward negative infinity, so a
        // local time just before the epoch gives -1 rather than 0.
        long local = millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return (int) Math.floorDiv(local, Dates.DAY_SECONDS * 1000L);
    }

    // ---- date nums ----

    public static int toDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int dateToNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDateNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDayNum(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDayKey(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDayKeyFromMillis(long millis) {
        return Dates.dateNum(new Date(millis));
    }

    public static int millisToDateNum(long millis) {
        return Dates.dateNum(new Date(millis));
    }

    public static int formatDateToInt(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int formatToInt(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    // ---- text ----

    public static String format(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String format(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String U0(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String formatDate(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String formatDate(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatDateByFormatter(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String formatDateOf(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String formatDateByPattern(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatMonthDay(long millis) {
        return Dates.format(new Date(millis), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
    }

    /** A unix seconds day as MM月dd日. */
    public static String formatDay(int unixSeconds) {
        return Dates.format(Dates.fromSeconds(unixSeconds), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
    }

    /** The week of a unix seconds time as MM.dd-MM.dd, Monday to Sunday. */
    public static String formatWeek(int unixSeconds) {
        // weekStart gives the Monday; the clone is needed because Calendar.add changes the object
        // in place, and without it the start would also print as the Sunday six days later. Both
        // ends use the DATE_DOT_MONTH pattern and are joined by a hyphen.
        Calendar start = Dates.weekStart(Dates.fromSeconds(unixSeconds));
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 6);
        String p = EnumDateFormatter.DATE_DOT_MONTH.getFormatter();
        return Dates.format(start.getTime(), p) + "-" + Dates.format(end.getTime(), p);
    }

    public static String formatMonth(int unixSeconds) {
        return Dates.format(Dates.fromSeconds(unixSeconds), EnumDateFormatter.DATE_YEAR_MONTH.getFormatter());
    }

    public static String formatMessageTime(long millis) {
        return Dates.ago(millis);
    }

    public static String formatTime(long millis) {
        return Dates.ago(millis);
    }

    public static String formatTime(int unixSeconds) {
        // Multiplying by 1000L makes this long arithmetic, so the millis do not overflow as
        // unixSeconds * 1000 would in int.
        return Dates.ago(unixSeconds * 1000L);
    }

    public static String formatCreateTime(long unixSeconds) {
        return Dates.ago(unixSeconds * 1000L);
    }

    public static String formatTimeUnit(int value) {
        return Dates.pad(value);
    }

    /** Seconds of the day as HH:mm. */
    public static String secondToTimeString(int secondsOfDay) {
        // Hours wrap at 24 and leftover seconds are dropped. 45296 gives hour 12 and minute 34.
        // 90000 gives hour 25 % 24 = 1 and minute 0. A negative input gives negative parts.
        return Dates.pad(secondsOfDay / 3600 % 24) + ":" + Dates.pad(secondsOfDay % 3600 / 60);
    }

    /** Countdown from now to start, both in millis. */
    public static String formatRemaining(long nowMillis, long startMillis) {
        return Dates.countdown(nowMillis, startMillis);
    }

    /** A session's start: HH:mm on the day of now, else MM月dd日 HH:mm. Both in millis. */
    public static String formatSessionTime(long nowMillis, long startMillis) {
        Date start = new Date(startMillis);
        // When Dates.sameDay holds for now and the start, only the hour and minute are shown. A
        // start on any other day, before or after now, takes the month-day-and-time pattern.
        if (Dates.sameDay(new Date(nowMillis), start)) {
            return Dates.format(start, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
        }
        return Dates.format(start, EnumDateFormatter.DATE_MONTH_AND_TIME.getFormatter());
    }

    /** Short weekday name for a Calendar.DAY_OF_WEEK value. */
    public static String getWeekdayText(Context context, int calendarDayOfWeek) {
        return Dates.weekdayName(context, calendarDayOfWeek);
    }

    // ---- parse ----

    public static Date parse(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date parseDate(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date parseDate(String text, String pattern) {
        return Dates.parse(text, pattern);
    }

    public static long parseToMillis(String text, String pattern) {
        Date date = Dates.parse(text, pattern);
        // A failed parse (null from Dates.parse) yields 0L, which a caller cannot tell apart from
        // the epoch itself.
        return date == null ? 0L : date.getTime();
    }

    public static Date toDate(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    /** Unix seconds or a yyyyMMdd value as a date. */
    public static Date toDate(int value) {
        return Dates.fromDayValue(value);
    }

    public static Calendar fromMillis(long millis) {
        return Dates.calendarMillis(millis);
    }

    /** A copy of the calendar moved by days. */
    public static Calendar offsetCalendar(Calendar calendar, int days) {
        // Cloning keeps the caller's Calendar unchanged, because add mutates the object it is
        // called on.
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DATE, days);
        return c;
    }

    // ---- parts ----

    public static int getYear(Date date) {
        return Dates.calendar(date).get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so one is added: a March date gives 3.
        return Dates.calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfWeek(Date date) {
        return Dates.isoWeekday(date);
    }

    public static Calendar c0(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getLastDayOfMonth(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getMonthLastCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getMonthLastDayCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static int getMonthsBetween(Date start, Date end) {
        return Dates.monthsBetween(start, end);
    }

    // ---- spans ----

    public static int addDays(int days, int unixSeconds) {
        return unixSeconds + days * Dates.DAY_SECONDS;
    }

    public static int minusDays(int days, int unixSeconds) {
        // Subtracts whole days of DAY_SECONDS without a calendar, so a daylight-saving change in
        // between is not accounted for; getDaysBefore has the same body.
        return unixSeconds - days * Dates.DAY_SECONDS;
    }

    public static int getDaysBefore(int days, int unixSeconds) {
        return unixSeconds - days * Dates.DAY_SECONDS;
    }

    public static int daysBetween(int start, int end) {
        // Each int goes through fromDayValue before counting. This differs from
        // DateUtils2.daysBetween(int, int), which passes both ints straight to daysBetweenSeconds.
        return Dates.daysBetween(Dates.fromDayValue(start), Dates.fromDayValue(end));
    }

    public static int daysBetween(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    public static int getDaysBetween(int start, int end) {
        return daysBetween(start, end);
    }

    public static int getDaysBetween(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    public static int getDaysBetweenDates(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    public static int getDiffDays(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    // ---- comparisons ----

    public static boolean isSameDay(Date a, Date b) {
        return Dates.sameDay(a, b);
    }

    public static boolean isSameDay(int a, int b) {
        // Both ints pass through fromDayValue, the conversion toDate(int) uses, before the day
        // check, so the caller need not convert them first.
        return Dates.sameDay(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean K0(int a, int b) {
        return isSameDay(a, b);
    }

    public static boolean isSameMonth(int a, int b) {
        return Dates.sameMonth(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean M0(int a, int b) {
        return isSameMonth(a, b);
    }

    public static boolean isSameYear(int a, int b) {
        return Dates.sameYear(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean isToday(int unixSeconds) {
        // The argument is read only as unix seconds, through fromSeconds, and compared with the
        // current moment.
        return Dates.sameDay(Dates.fromSeconds(unixSeconds), new Date());
    }

    public static boolean isThisWeek(int unixSeconds) {
        // Two dates share a week when their week-start Calendars are equal under Calendar.equals,
        // which compares the instant and also settings such as time zone and first day of week.
        return Dates.weekStart(Dates.fromSeconds(unixSeconds)).equals(Dates.weekStart(new Date()));
    }

    public static boolean isThisMonth(int unixSeconds) {
        return Dates.sameMonth(Dates.fromSeconds(unixSeconds), new Date());
    }

    public static boolean isNotAfter(int a, int b) {
        // Both sides are cut to their day start before comparing, so time of day is ignored. Two
        // moments on the same day count as not-after in either order.
        return Dates.dayStartSeconds(Dates.fromDayValue(a)) <= Dates.dayStartSeconds(Dates.fromDayValue(b));
    }
}

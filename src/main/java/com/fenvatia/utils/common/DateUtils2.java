/*
 * Static date helpers in the same groups as DateUtils (now, seconds, day start, yyyyMMdd, text,
 * parsing, calendar parts, months, spans, comparisons and durations), nearly all forwarding to
 * Dates. Some names match DateUtils methods but return a different kind of value. Here
 * toDateNum(Date) gives day-start seconds rather than yyyyMMdd, and daysBetween(int, int) takes
 * both ints as unix seconds. Many methods are aliases with identical bodies, so a change to one
 * does not reach the others. logSeconds writes a debug log, and the day-count text reads a string
 * resource through the Context it is given.
 */
package com.fenvatia.utils.common;

import android.content.Context;
import android.util.Log;

import com.fenvatia.maiutils.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting, parsing and arithmetic. "Unix", "seconds" and "timestamp" values are unix
 * seconds; "zero"/"day start" values are the seconds of that day's 00:00; a "date num" or
 * "date int" is yyyyMMdd. Comparisons of int days accept either form. Weekdays run 1 Monday to
 * 7 Sunday.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    // ---- now ----

    public static Date now() {
        return new Date();
    }

    public static Date currentDate() {
        return new Date();
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static Date getToday() {
        return new Date();
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentSeconds() {
        // Returns a long from millis / 1000, while getCurrentTime and the timestamp methods below
        // return an int from Dates.nowSeconds.
        return System.currentTimeMillis() / 1000L;
    }

    public static int getCurrentTime() {
        return Dates.nowSeconds();
    }

    public static int currentTimestamp() {
        return Dates.nowSeconds();
    }

    public static int getCurrentTimestamp() {
        return Dates.nowSeconds();
    }

    public static int getTodayTimestamp() {
        // getTodayTimestamp and getTodayInt give today's 00:00 in unix seconds. getTodayDateNum
        // below gives yyyyMMdd instead.
        return Dates.dayStartSeconds(System.currentTimeMillis());
    }

    public static int getTodayInt() {
        return Dates.dayStartSeconds(System.currentTimeMillis());
    }

    public static String getCurrentTimeString() {
        return Dates.format(new Date(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
    }

    public static int getCurrentDateNum() {
        // Both of these return yyyyMMdd, and DateUtil's getCurrentDateNum and getTodayDateNum
        // delegate to them.
        return Dates.dateNum(new Date());
    }

    public static int getTodayDateNum() {
        return Dates.dateNum(new Date());
    }

    public static String getCurrentDateString() {
        return Dates.format(new Date(), EnumDateFormatter.DATE_NUM.getFormatter());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    // ---- to seconds ----

    public static int dateToSeconds(Date date) {
        return Dates.seconds(date);
    }

    public static int dateToTimestamp(Date date) {
        return Dates.seconds(date);
    }

    public static int dateToUnix(Date date) {
        return Dates.seconds(date);
    }

    public static int toSeconds(Date date) {
        return Dates.seconds(date);
    }

    public static int toTimestamp(Date date) {
        return Dates.seconds(date);
    }

    public static int toUnixTime(Date date) {
        return Dates.seconds(date);
    }

    public static int toUnixTimestamp(Date date) {
        return Dates.seconds(date);
    }

    public static int getUnixTime(Date date) {
        return Dates.seconds(date);
    }

    public static int getTimeInt(Date date) {
        return Dates.seconds(date);
    }

    public static long getTimeSeconds(Date date) {
        // The int from Dates.seconds is only widened to long, so the value still stays within int
        // range.
        return Dates.seconds(date);
    }

    public static long getTimeMillis(Date date) {
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    // ---- day start ----

    public static int toDateNum(Date date) {
        // Returns the day's 00:00 in unix seconds, not yyyyMMdd as DateUtils.toDateNum(Date) does.
        // Code moving between the two classes must not swap them.
        return Dates.dayStartSeconds(date);
    }

    public static int dayOf(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int startOfDay(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getDayStartUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getZeoDateUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getZeoDateUnix(long millis) {
        return Dates.dayStartSeconds(millis);
    }

    public static int getZeroDateUnix(long millis) {
        return Dates.dayStartSeconds(millis);
    }

    public static int getZeroUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toZeroDateUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toDayStartUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toDateUnix(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int toDayStartSeconds(Date date) {
        return Dates.dayStartSeconds(date);
    }

    public static int getDayStartSeconds(long millis) {
        return Dates.dayStartSeconds(millis);
    }

    public static int millisToDaySeconds(long millis) {
        return Dates.dayStartSeconds(millis);
    }

    public static long toDayStartMillis(Date date) {
        // getTimeMillis maps a null date to now, so these millis-based day starts give the start
        // of today for null.
        return Dates.dayStartMillis(getTimeMillis(date));
    }

    public static long dayStartMillis(Date date) {
        return Dates.dayStartMillis(getTimeMillis(date));
    }

    public static long getDateMillis(Date date) {
        return Dates.dayStartMillis(getTimeMillis(date));
    }

    public static long getDayStartMillis(long millis) {
        return Dates.dayStartMillis(millis);
    }

    public static long getDayStamp(long millis) {
        return Dates.dayStartMillis(millis);
    }

    // ---- date nums ----

    public static int dateToInt(Date date) {
        return Dates.dateNum(date);
    }

    public static int toDateInt(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDateInt(Date date) {
        return Dates.dateNum(date);
    }

    public static int toDayNumber(Date date) {
        return Dates.dateNum(date);
    }

    public static int getDateNum(Date date) {
        return Dates.dateNum(date);
    }

    /** yyyyMMdd of the day i days after the day of unixSeconds. */
    public static int getDateOfIndex(int i, int unixSeconds) {
        // The cast makes i * DAY_SECONDS long arithmetic, so a large i cannot overflow int before
        // the sum. getDateOfIndex(1, t) gives the yyyyMMdd one DAY_SECONDS later, and a negative i
        // steps back.
        return Dates.dateNum(Dates.fromSeconds(unixSeconds + (long) i * Dates.DAY_SECONDS));
    }

    public static int getDayIndex(long millis) {
        return Dates.dateNum(new Date(millis));
    }

    public static String formatDateNum(int dateNum) {
        // The int is read through fromDateNum as a yyyyMMdd value, not as seconds, and printed
        // with the DATE_STR pattern.
        return Dates.format(Dates.fromDateNum(dateNum), EnumDateFormatter.DATE_STR.getFormatter());
    }

    // ---- format as int ----

    public static int toDateNum(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int dateToNum(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int formatToInt(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int formatDateToInt(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int getDateNumber(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    public static int getDateValue(Date date, EnumDateFormatter formatter) {
        return Dates.formatInt(date, formatter.getFormatter());
    }

    // ---- format as text ----

    public static String format(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String format(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatDate(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String formatDate(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatDate(int unixSeconds, EnumDateFormatter formatter) {
        return Dates.format(Dates.fromSeconds(unixSeconds), formatter.getFormatter());
    }

    public static String formatByEnum(int unixSeconds, EnumDateFormatter formatter) {
        return formatDate(unixSeconds, formatter);
    }

    public static String formatDateByType(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String parseDateByFormatter(Date date, EnumDateFormatter formatter) {
        return Dates.format(date, formatter.getFormatter());
    }

    public static String dataToString(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatDateByPattern(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatDatePattern(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String formatWithPattern(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String h(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    public static String z(Date date, String pattern) {
        return Dates.format(date, pattern);
    }

    /** A null pattern means yyyy-MM-dd HH:mm:ss. */
    public static String formatDateTime(Date date, String pattern) {
        return Dates.format(date, pattern == null ? EnumDateFormatter.DATE_TIME_STR.getFormatter() : pattern);
    }

    public static String formatSeconds(int unixSeconds) {
        return Dates.format(Dates.fromSeconds(unixSeconds), EnumDateFormatter.DATE_TIME_STR.getFormatter());
    }

    public static void logSeconds(int seconds) {
        // Writes a debug line tagged DateUtils2 that pairs the raw seconds with their
        // Dates.duration text. Nothing is returned.
        Log.d("DateUtils2", seconds + "s = " + Dates.duration(seconds));
    }

    // ---- parse ----

    public static Date parse(String text, String pattern) {
        return Dates.parse(text, pattern);
    }

    public static Date parse(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date parseDate(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date parseDate(String text, String pattern) {
        return Dates.parse(text, pattern);
    }

    public static Date stringToDate(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date toDate(String text, EnumDateFormatter formatter) {
        return Dates.parse(text, formatter.getFormatter());
    }

    public static Date parseDateTime(String text) {
        // Expects text in DATE_TIME_STR, the same pattern formatDateTime uses when its pattern is
        // null.
        return Dates.parse(text, EnumDateFormatter.DATE_TIME_STR.getFormatter());
    }

    /** Unix seconds or a yyyyMMdd value as a date. */
    public static Date toDate(int value) {
        return Dates.fromDayValue(value);
    }

    public static Date fromTimestamp(int unixSeconds) {
        return Dates.fromSeconds(unixSeconds);
    }

    public static Date secondsToDate(int unixSeconds) {
        return Dates.fromSeconds(unixSeconds);
    }

    public static Date intToDate(int unixSeconds) {
        return Dates.fromSeconds(unixSeconds);
    }

    // ---- parts ----

    public static int getYear(Date date) {
        return Dates.calendar(date).get(Calendar.YEAR);
    }

    /** 1-based month. */
    public static int getMonth(Date date) {
        return Dates.calendar(date).get(Calendar.MONTH) + 1;
    }

    public static short getDayOfMonth(Date date) {
        // The cast to short cannot lose data, since a day of month is at most 31.
        return (short) Dates.calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfYear(Date date) {
        return Dates.calendar(date).get(Calendar.DAY_OF_YEAR);
    }

    /** 1 for January to March ... 4 for October to December. */
    public static short getQuarter(Date date) {
        // MONTH is 0-based, and integer division by 3 groups the months in threes: May is MONTH 4,
        // 4 / 3 = 1, plus 1 gives quarter 2.
        return (short) (Dates.calendar(date).get(Calendar.MONTH) / 3 + 1);
    }

    public static short getWeek(Date date) {
        return (short) Dates.calendar(date).get(Calendar.WEEK_OF_YEAR);
    }

    public static short getWeekOfYear(Date date) {
        // Same body as getWeek: Calendar's raw WEEK_OF_YEAR, whose numbering depends on the
        // calendar's first-day-of-week and minimal-days settings.
        return (short) Dates.calendar(date).get(Calendar.WEEK_OF_YEAR);
    }

    public static int getWeekday(Date date) {
        return Dates.isoWeekday(date);
    }

    public static int getWeekDay(Date date) {
        return Dates.isoWeekday(date);
    }

    public static int getWeekDay(int unixSeconds) {
        // The int is read only as unix seconds, never as yyyyMMdd.
        return Dates.isoWeekday(Dates.fromSeconds(unixSeconds));
    }

    /** 0 Monday ... 6 Sunday. */
    public static int getWeekIndex(Date date) {
        return Dates.isoWeekday(date) - 1;
    }

    // ---- months ----

    public static Calendar getCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getMonthCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getMonthEndCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getMonthLastDayCalendar(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    public static Calendar getLastDayOfMonth(int year, int month) {
        return Dates.monthLastDay(year, month);
    }

    /** Number of days in the month. */
    public static int getMonthLastDay(int year, int month) {
        // The last day's DAY_OF_MONTH is the month's length, so it is read straight off the
        // Calendar from monthLastDay. The month argument follows monthLastDay's numbering.
        return Dates.monthLastDay(year, month).get(Calendar.DATE);
    }

    public static Date getMonthFirstDay(Date date) {
        // clearTime drops the time fields before the day is set to 1, so the result is 00:00 on
        // the first of the month.
        Calendar c = Dates.clearTime(Dates.calendar(date));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static int getMonthsBetween(Date start, Date end) {
        return Dates.monthsBetween(start, end);
    }

    // ---- spans ----

    public static int addDays(int days, int unixSeconds) {
        // Plain int arithmetic with a fixed DAY_SECONDS. Large day counts overflow and wrap, and
        // daylight-saving shifts are not accounted for.
        return unixSeconds + days * Dates.DAY_SECONDS;
    }

    public static int minusDays(int days, int unixSeconds) {
        return unixSeconds - days * Dates.DAY_SECONDS;
    }

    public static int daysBetween(int startSeconds, int endSeconds) {
        // Both ints must be unix seconds. yyyyMMdd values are not converted here, unlike in
        // DateUtils.daysBetween(int, int).
        return Dates.daysBetweenSeconds(startSeconds, endSeconds);
    }

    public static int daysBetween(Date start, Date end) {
        return Dates.daysBetween(start, end);
    }

    public static int daysBetweenTimestamps(int startSeconds, int endSeconds) {
        return Dates.daysBetweenSeconds(startSeconds, endSeconds);
    }

    /** Whole weeks between two unix seconds values, rounded up. */
    public static int getWeeksBetween(int endSeconds, int startSeconds) {
        // The parameters come end first, but abs makes the order irrelevant. (days + 6) / 7 rounds
        // up: 0 days gives 0, 7 gives 1 and 8 gives 2.
        int days = Math.abs(Dates.daysBetweenSeconds(startSeconds, endSeconds));
        return (days + 6) / 7;
    }

    public static int getWeeksBetweenDates(Date start, Date end) {
        int days = Math.abs(Dates.daysBetween(start, end));
        // Same rounding as getWeeksBetween, but on Dates: any part-week counts as a whole week.
        return (days + 6) / 7;
    }

    /** Days between two dates as "n" followed by the day unit. */
    public static String getDateInterval(Context context, Date start, Date end) {
        // The absolute day count is concatenated directly before the day string resource, with no
        // space and no plural form.
        return Math.abs(Dates.daysBetween(start, end)) + context.getString(R.string.day);
    }

    public static String getDaysBetweenText(Context context, Date start, Date end) {
        return getDateInterval(context, start, end);
    }

    // ---- comparisons ----

    public static boolean isSameDay(int a, int b) {
        // Both ints go through fromDayValue before the day check, as in the other int comparisons
        // below.
        return Dates.sameDay(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean isSameDay(Date a, Date b) {
        return Dates.sameDay(a, b);
    }

    public static boolean isSameMonth(int a, int b) {
        return Dates.sameMonth(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean isSameMonth(Date a, Date b) {
        return Dates.sameMonth(a, b);
    }

    public static boolean isSameYearMonth(int a, int b) {
        return isSameMonth(a, b);
    }

    public static boolean isSameYearMonth(Date a, Date b) {
        return Dates.sameMonth(a, b);
    }

    public static boolean isSameYear(int a, int b) {
        return Dates.sameYear(Dates.fromDayValue(a), Dates.fromDayValue(b));
    }

    public static boolean isSameYear(Date a, Date b) {
        return Dates.sameYear(a, b);
    }

    public static boolean isToday(int unixSeconds) {
        // Routes through isSameDay(int, int), so both the argument and Dates.nowSeconds pass
        // through fromDayValue before the day check.
        return isSameDay(unixSeconds, Dates.nowSeconds());
    }

    public static boolean isToday(Date date) {
        // The Date overload compares directly with the current Date, with no fromDayValue step.
        return Dates.sameDay(date, new Date());
    }

    public static boolean isRecordToday(int unixSeconds) {
        // Same result as isToday(int); isMenstruationToday below is another alias.
        return isToday(unixSeconds);
    }

    public static boolean isMenstruationToday(int unixSeconds) {
        return isToday(unixSeconds);
    }

    public static boolean isNotBefore(int a, int b) {
        // Raw int comparison with no conversion, so both values must be the same kind, both
        // seconds or both yyyyMMdd. Unlike DateUtils.isNotAfter, time of day is not stripped from
        // seconds values.
        return a >= b;
    }

    // ---- durations ----

    public static String padZero(int value) {
        return Dates.pad(value);
    }

    public static String formatTimeUnit(int value) {
        return Dates.pad(value);
    }

    public static String formatDuration(int seconds) {
        return Dates.duration(seconds);
    }

    public static String durationToMinuteSecond(int seconds) {
        // Uses the same Dates.pace formatter as formatPace, so the seconds are shown as minutes
        // and seconds.
        return Dates.pace(seconds);
    }

    /** Pace in seconds per km. */
    public static String formatPace(float secondsPerKm) {
        // Math.round on a float returns an int and rounds half up: 299.5 becomes 300 before
        // formatting.
        return Dates.pace(Math.round(secondsPerKm));
    }

    /** Seconds of the day as HH:mm. */
    public static String secondsToTimeString(int secondsOfDay) {
        return Dates.pad(secondsOfDay / 3600 % 24) + ":" + Dates.pad(secondsOfDay % 3600 / 60);
    }

    public static String formatMomentTime(long millis) {
        return Dates.ago(millis);
    }

    public static String formatTime(long millis) {
        return Dates.ago(millis);
    }

    public static String getCountdown(long nowSeconds, long startSeconds) {
        // Both values are seconds and are scaled to millis in long arithmetic before
        // Dates.countdown.
        return Dates.countdown(nowSeconds * 1000L, startSeconds * 1000L);
    }

    public static String formatTimeLeft(long nowSeconds, Date target) {
        // A null target is passed as millis 0, and now is scaled from seconds to millis in long
        // arithmetic.
        return Dates.countdown(nowSeconds * 1000L, target == null ? 0 : target.getTime());
    }
}

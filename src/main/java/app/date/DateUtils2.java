/*
 * Static date and time helpers: they format Date, millisecond and second values as strings, parse
 * strings back into Date, compare calendar fields, and find the starts and ends of days, weeks and
 * months. Nearly every method builds a fresh Calendar or SimpleDateFormat on each call, so results
 * follow the device's default time zone and locale at that moment, and the only shared state is
 * the two constants. Second-based helpers take int epoch seconds and widen them with 1000L before
 * building a Date. The relative-label methods read the current time inside the call and compare
 * the input against it.
 */
package app.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.fenvatia.maiutils.R;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The annotation silences the Android lint warning about SimpleDateFormat built without an
 * explicit Locale, so every formatter in this class uses the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public final class DateUtils2 {

    /**
     * Day arithmetic on seconds treats every day as exactly 86400 seconds, so days that a
     * daylight-saving change makes 23 or 25 hours long are not accounted for.
     */
    public static final int SECONDS_PER_DAY = 60 * 60 * 24;
    public static final int SECONDS_PER_HOUR = 60 * 60;

    /**
     * Delegates to formatDate with the enum's pattern. A null formatter throws here, before
     * formatDate's try block is reached.
     */
    public static String parseDateByFormatter(Date date, com.fenvatia.utils.common.EnumDateFormatter formatter) {
        return formatDate(date, formatter.getFormatter());
    }

    /**
     * A null pattern falls back to day-only yyyy-MM-dd. An invalid pattern or a null date throws
     * inside the try; the exception is printed and null is returned, so callers must handle a null
     * string.
     */
    public static String formatDate(Date date, String format) {
        try {
            if (null == format) {
                format = "yyyy-MM-dd";
            }
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按 DATE_TIME_STR 格式格式化时间
     *
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
        // There is no try block here, unlike formatDate, so a null date sends its exception to the
        // caller.
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_STR.getFormatter());
        return sdf.format(date);
    }

    /**
     * 按指定格式格式化时间，格式为空时使用 yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * @param formatStr
     * @return
     */
    public static String formatWithPattern(Date date, String formatStr) {
        // Any failure is printed and becomes a null result, as in formatDate.
        try {
            if (null == formatStr) {
                formatStr = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按 DATE_TIME_STR 格式解析时间
     *
     * @param dateStr
     * @return
     */
    public static Date parseDateTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_STR.getFormatter());
        try {
            // Text that cannot be parsed raises ParseException, which is printed, and the method
            // returns null. A null dateStr raises NullPointerException instead, which this catch
            // does not handle.
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Month is 1-based and is shifted to Calendar's 0-based MONTH. clear() first drops the current
     * time and all fields, so the result is midnight. getActualMaximum is read after YEAR and
     * MONTH are set, so in a leap year month 2 gets day 29.
     */
    public static Calendar getMonthCalendar(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return cal;
    }

    /**
     * Reads the day field of the last-day calendar, which is the length of the month: month 2
     * gives 28, or 29 in a leap year, and month 6 gives 30.
     */
    public static int getDaysInMonth(int year, int month) {
        return getMonthCalendar(year, month).get(Calendar.DATE);
    }

    public static Date now() {
        return new Date();
    }

    public static Long nowMillis() {
        return now().getTime();
    }

    public static int nowSeconds() {
        // Milliseconds are truncated by integer division before the value is narrowed to int.
        return (int) (now().getTime() / 1000);
    }

    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or divisible
        // by 400. 1900 gives false, 2000 true and 1996 true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Compares year, month and day of month in the default time zone, so 23:59 and 00:01 on the
     * same local day match, while two instants a minute apart across local midnight do not.
     */
    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DATE) == c2.get(Calendar.DATE);
    }

    /**
     * Only YEAR and MONTH are compared; the YEAR check keeps March of one year apart from March of
     * another.
     */
    public static boolean isSameMonth(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    public static boolean isSameYear(int sec1, int sec2) {
        // Multiplying by 1000L widens each epoch-second value to long before the multiplication,
        // so large second counts do not overflow int.
        return isSameYear(new Date(sec1 * 1000L), new Date(sec2 * 1000L));
    }

    public static boolean isSameMonth(int sec1, int sec2) {
        return isSameMonth(new Date(sec1 * 1000L), new Date(sec2 * 1000L));
    }

    public static boolean isSameDay(int sec1, int sec2) {
        return isSameDay(new Date(sec1 * 1000L), new Date(sec2 * 1000L));
    }

    /**
     * Returns the now_day string when both dates fall on the same local day. Otherwise it returns
     * the day count from daysBetween followed by the day string. That count runs midnight to
     * midnight and is absolute, so dates on the 3rd and the 5th give "2" plus the day string in
     * either order.
     */
    public static String getDayDiffText(Context context, Date s, Date now) {
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.setTime(s);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        if (sCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && sCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
                && sCalendar.get(Calendar.DATE) == nowCalendar.get(Calendar.DATE)) {
            return context.getResources().getString(R.string.now_day);
        }
        return daysBetween(s, now) + context.getResources().getString(R.string.day);
    }

    /**
     * 两个日期（按当天零点计）相隔的天数
     *
     * @param smdate
     * @param bdate
     * @return
     */
    public static int daysBetweenLocal(Date smdate, Date bdate) {
        // Both dates are floored to local midnight in epoch seconds. The absolute difference is
        // then divided by 86400 and truncated, so argument order does not matter.
        return Math.abs(startOfDaySeconds(smdate.getTime()) - startOfDaySeconds(bdate.getTime()))
                / SECONDS_PER_DAY;

    }

    public static int toLocalSeconds(int seconds) {
        // Adds the zone's raw offset in seconds, without daylight saving: with a UTC+8 default, 0
        // becomes 28800.
        return seconds + getTimeZoneOffset();
    }

    /**
     * 两个日期相隔的月数
     *
     * @param start
     * @param end
     * @return
     */
    public static int monthsBetween(Date start, Date end) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        endCalendar.setTime(end);

        // In the same-year case the result is the absolute difference of the month indexes, so the
        // day of month is ignored and January 31 to February 1 counts as 1.
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);
        if (startYear == endYear) {
            return Math.abs(startCalendar.get(Calendar.MONTH) - endCalendar.get(Calendar.MONTH));
        } else {
            // This counts the months left in the earlier year after its month, plus the months
            // reached in the later year. November to February of the next year gives 1 + 2 + 0 * 12
            // = 3. Day of month is ignored throughout.
            int startQuantumMonths = 12 - ((startYear < endYear ? startCalendar : endCalendar).get(Calendar.MONTH) + 1);
            int endQuantumMonths = (startYear < endYear ? endCalendar : startCalendar).get(Calendar.MONTH) + 1;
            // Each full year strictly between the two adds 12. November of year 1 to February of
            // year 4 gives 2 * 12 + 1 + 2 = 27, whichever argument is earlier.
            return (Math.abs(endYear - startYear) - 1) * 12 + startQuantumMonths + endQuantumMonths;
        }
    }

    /**
     * 两个日期（按当天零点计）相隔的天数
     *
     * @param smdate
     * @param bdate
     * @return
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Floors each date to local midnight in epoch seconds, then the int overload returns the
        // absolute whole-day count.
        return daysBetween(startOfDaySeconds(smdate), startOfDaySeconds(bdate));

    }

    /**
     * 格式化为周一至周日的日期范围，如 1月1日-1月7日；若为本周则返回“本周”
     *
     * @param mCalendar
     * @return
     */
    public static String formatWeekLabel(Calendar mCalendar) {
        // Captured before mCalendar is touched, as the reference point for the this-week test.
        Calendar initCalendar = Calendar.getInstance();
        // mCalendar is changed in place, so the caller's Calendar moves too. Stepping back one day
        // before setting MONDAY means that, with a Sunday-first week, a Sunday resolves to the
        // Monday six days earlier and not the next day: Sunday the 14th steps to Saturday the 13th
        // and then to Monday the 8th.
        mCalendar.add(Calendar.DATE, -1);
        mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        // The threshold of 604800000 ms fits in int. A Monday less than seven days before now
        // counts as this week, and a future Monday gives a negative difference, which also returns
        // the this-week label.
        if (initCalendar.getTimeInMillis() - mCalendar.getTimeInMillis() < (7 * 24 * 60 * 60 * 1000)) {
            return "本周";
        }
        int mondayDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mondayMonth = mCalendar.get(Calendar.MONTH) + 1;

        // Moves forward one week, then picks Sunday. In a Sunday-first week that is the Sunday six
        // days after the Monday, so Monday the 8th of January gives 1月8日-1月14日.
        mCalendar.add(Calendar.WEEK_OF_YEAR, 1);
        mCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        int sundayDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        int sundayMonth = mCalendar.get(Calendar.MONTH) + 1;

        if (mondayMonth == sundayMonth && mondayDay == sundayDay) {
            return mondayMonth + "月" + mondayDay + "日";
        } else {
            return mondayMonth + "月" + mondayDay + "日-" + sundayMonth + "月" + sundayDay + "日";
        }
    }

    /**
     * Labels a date relative to now. Within the last 86400 seconds it returns the today string.
     * Within the remaining window back to yesterday's midnight it returns the yesterday string. An
     * older date in the current year gives month and day text, and anything else gives year, month
     * and day joined with localized suffix resources. Errors are logged, and the result is then an
     * empty string.
     */
    public static String formatSinceDate(Date date, Context context) {
        String str = "";
        try {
            String today = context.getResources().getString(R.string.today);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            // Seconds elapsed since local midnight today; this widens the 24-hour window into the
            // yesterday window.
            long timeDistance = (Calendar.getInstance().getTimeInMillis() / 1000)
                    - (mCalendar.getTimeInMillis() / 1000);

            Calendar inputC = Calendar.getInstance();
            inputC.setTimeInMillis(date.getTime());

            long distance = (Calendar.getInstance().getTimeInMillis() - inputC.getTimeInMillis())
                    / 1000;

            // At 10:00, timeDistance is 36000. A date 30 hours earlier (108000 s) is above 86400
            // and below 122400, so it is labelled yesterday. A date 20 hours earlier is labelled
            // today, even though it falls on the previous calendar day.
            if (distance <= SECONDS_PER_DAY) {
                str = context.getResources().getString(R.string.today);
            } else if (distance > SECONDS_PER_DAY && distance < (SECONDS_PER_DAY + timeDistance)) {
                str = context.getResources().getString(R.string.yesterday);
            } else if (distance > (SECONDS_PER_DAY + timeDistance)
                    && inputC.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                // Calendar months are 0-based, hence + 1.
                str = (inputC.get(Calendar.MONTH) + 1) + "月" + inputC.get(Calendar.DAY_OF_MONTH) + "日";
            } else {
                // Also reached when distance equals SECONDS_PER_DAY + timeDistance exactly, since
                // both strict comparisons above fail for that value.
                str = inputC.get(Calendar.YEAR) + context.getString(R.string.year)
                        + (inputC.get(Calendar.MONTH) + 1) + context.getString(R.string.month)
                        + inputC.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day_of_month);
            }
        } catch (Exception e) {
            Log.e("DateHelper", "getSinceDateStr  > " + e.toString());
        }

        return str;
    }

    /**
     * Uses the same tiers as formatSinceDate, but on epoch milliseconds and with finer steps. Up
     * to 60 s gives 刚刚, up to an hour gives rounded minutes, up to a day gives whole hours, then
     * yesterday. After that come month-day plus short time for the current year, or full date plus
     * short time. Any exception returns an empty string, and future times fall into the first
     * tier.
     */
    public static String formatTimeAgo(long time) {
        String str = "";
        try {

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            long aSecond = 1000;
            long secondDistance = (Calendar.getInstance().getTimeInMillis() / aSecond)
                    - (mCalendar.getTimeInMillis() / aSecond);

            Calendar inputC = Calendar.getInstance();
            inputC.setTimeInMillis(time);

            long distance = (Calendar.getInstance().getTimeInMillis() - inputC.getTimeInMillis())
                    / aSecond;
            if (distance <= 60) {
                return "刚刚";
            } else if (distance > 60 && distance <= 60 * 60) {
                int min = (int) (distance / 60);
                // Rounds to the nearest minute: 150 s is 2 min with remainder 30, so it becomes
                // 3分钟前, and 3599 s becomes 60分钟前.
                if (distance % 60 >= 30) {
                    min += 1;
                }
                return min + "分钟前";
            } else if (distance <= SECONDS_PER_DAY) {
                // Hours are truncated: 7199 s gives 1小时前 and 86400 s gives 24小时前.
                int hour = (int) (distance / (60 * 60));
                return hour + "小时前";
            } else if (distance > SECONDS_PER_DAY && distance < (SECONDS_PER_DAY + secondDistance)) {
                return "昨天";
            } else if (distance > (SECONDS_PER_DAY + secondDistance)
                    && inputC.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {

                str = format2(inputC.getTime(), EnumDateFormatter.DATE_MONTH_NUM_1) + " "
                        + format2(inputC.getTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR);
            } else {
                str = format2(inputC.getTime(), EnumDateFormatter.DATE_TIME_STR_1) + " "
                        + format2(inputC.getTime(), EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR);
            }

        } catch (Exception e) {
            return "";
        }
        return str;
    }

    // sec 为自 2000-01-01 00:00 (UTC+8) 起的秒数
    public static String formatTimeOfDay(int sec) {
        // sec * 1000L widens before multiplying. The base is added in milliseconds, and the result
        // is formatted in the device's default time zone.
        Long timeMillis = 946656000000L + (sec * 1000L);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat(
                EnumDateFormatter.DATE_TIME_HOUR_STR.getFormatter());
        return formatter.format(t.getTime());
    }

    /**
     * Integer division truncates toward zero before abs, so 1.9 days in either direction gives 1:
     * -164160 / 86400 is -1, and abs makes it 1.
     */
    public static int daysBetween(int sec1, int sec2) {
        return Math.abs((sec2 - sec1) / SECONDS_PER_DAY);
    }

    public static int addDaysToSeconds(int days, int seconds) {
        // This is int arithmetic, so days * SECONDS_PER_DAY overflows once days reaches about
        // 24855.
        return seconds + days * SECONDS_PER_DAY;
    }

    public static int plusDaysSeconds(int days, int seconds) {
        // Same arithmetic as addDaysToSeconds.
        return seconds + days * SECONDS_PER_DAY;
    }

    public static int subtractDaysFromSeconds(int days, int seconds) {
        // A negative days value moves forward. Subtracting 1 day from 100000 gives 13600.
        return seconds - days * SECONDS_PER_DAY;
    }

    // sec 为自 2000-01-01 00:00 (UTC+8) 起的秒数
    public static String formatTimeSince2000(int sec) {
        // Same computation as formatTimeOfDay.
        Long timeMillis = 946656000000L + (sec * 1000L);
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(timeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat(
                EnumDateFormatter.DATE_TIME_HOUR_STR.getFormatter());
        return formatter.format(t.getTime());
    }

    /**
     * 格式化为 X月X日, 如格式化为 "1月15日" 参数是毫秒
     *
     * @param time 毫秒
     * @return
     */
    public static String formatMonthDay(long time) {
        String str = "";
        try {
            Calendar startCalendar = Calendar.getInstance();
            // Fields are read in the default time zone, so the same millisecond value can print a
            // different day on devices set to other zones.
            startCalendar.setTimeInMillis(time);
            str = (startCalendar.get(Calendar.MONTH) + 1) + "月"
                    + (startCalendar.get(Calendar.DAY_OF_MONTH)) + "日";
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 格式化为 M/dd-M/dd：所在周的周一至 startTimeSec 后第 6 天
     *
     * @param startTimeSec 秒数
     * @return
     */
    public static String formatWeekStartEnd(Integer startTimeSec) {
        // M/dd leaves the month unpadded and pads the day, so March 5 prints as 3/05.
        SimpleDateFormat format = new SimpleDateFormat("M/dd");
        // The left side is the Monday of the week that holds startTimeSec; the right side is
        // startTimeSec plus six fixed days. To cover one week, pass a Monday: a Wednesday input
        // gives Monday through the following Tuesday.
        String finalDateStr = format.format(DateUtils2.startOfWeek(DateUtils2.toDate(startTimeSec))) + "-"
                + format.format(new Date(plusDaysSeconds(6, startTimeSec) * 1000L));
        return finalDateStr;
    }

    /**
     * 格式化为所在月的第一天和最后一天, 如 6月01日-6月30日
     *
     * @param startTimeSec 秒数
     * @return
     */
    public static String formatWeekRangeMd(Integer startTimeSec) {
        SimpleDateFormat format = new SimpleDateFormat("M月dd日");
        // startOfMonth and endOfMonth keep the input's time of day, but only date fields are
        // printed, so that time has no effect on the text.
        String finalDateStr = format.format(DateUtils2.startOfMonth(DateUtils2.toDate(startTimeSec)))
                + "-"
                + format.format(DateUtils2.endOfMonth(DateUtils2.toDate(startTimeSec)));
        return finalDateStr;
    }

    /**
     * 将毫秒数转为分钟数
     *
     * @param time
     * @return
     */
    public static String formatMinutes(long time) {
        try {
            // Truncates: 119999 ms gives "1".
            return ((int) ((time / 1000) / 60)) + "";
        } catch (Exception e) {
            Log.e("DateHelper", e.toString());
        }
        return "";

    }

    /**
     * 格式化为 Xh M'SS″
     *
     * @param sec
     * @return
     */
    public static String formatHoursMinutes(int sec) {
        // Hours appear only when non-zero. Minutes are never padded, since both branches below
        // build the same string; seconds are padded to two digits. 3725 s gives 1h 2'05″ and 65 s
        // gives 1'05″.
        int hour = sec / SECONDS_PER_HOUR;
        int minte = (sec % SECONDS_PER_HOUR) / 60;
        int second = (sec % SECONDS_PER_HOUR) % 60 % 60;
        String hourStr = "";
        if (hour != 0) {
            hourStr = hour + "h ";
        }
        String minteStr = "";
        if (minte < 10) {
            minteStr = hourStr + minte + "'";
        } else {
            minteStr = hourStr + minte + "'";
        }
        if (second < 10) {
            return minteStr + "0" + second + "″";
        } else {
            return minteStr + second + "″";
        }
    }

    /**
     * 00:00
     *
     * @param sec
     * @return
     */
    public static String formatClock(int sec) {
        // abs makes a negative value print as its magnitude. Seconds are dropped, not rounded:
        // 3599 gives 00:59 and 36000 gives 10:00. Hours do not wrap at 24, so 90000 gives 25:00.
        sec = Math.abs(sec);
        int hour = sec / SECONDS_PER_HOUR;
        int minte = (sec % SECONDS_PER_HOUR) / 60;
        String hourStr = "";
        if (hour < 10) {
            hourStr = "0" + hour + ":";
        } else {
            hourStr = hour + ":";
        }
        String minteStr = "";
        if (minte < 10) {
            minteStr = hourStr + "0" + minte;
        } else {
            minteStr = hourStr + minte;
        }
        return minteStr;
    }

    /**
     * 00:00
     *
     * @return
     */
    public static String formatClock_1(int sec) {
        // Same output as formatClock, written with ternaries.
        sec = Math.abs(sec);
        int hour = sec / SECONDS_PER_HOUR;
        int minte = (sec % SECONDS_PER_HOUR) / 60;
        String hourStr = ((hour < 10) ? "0" + hour : hour + "") + ":";
        String minteStr = "";
        minteStr = (minte < 10) ? "0" + minte : minte + "";
        return hourStr + minteStr;
    }

    public static int getYearNum() {
        // The formatted text is parsed with Integer.valueOf, so the pattern must produce only
        // digits, or NumberFormatException is thrown.
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
        Date date = new Date();
        String timeStr = format.format(date);
        return Integer.valueOf(timeStr);
    }

    public static int getTodayNum() {
        // Same rule: DATE_NUM must format to digits that fit in an int.
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_NUM.getFormatter());
        String timeStr = format.format(new Date());
        return Integer.valueOf(timeStr);
    }

    public static int getDateNum(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_NUM.getFormatter());
        // The formatter is in the default zone, so the number reflects the local calendar day of
        // date.
        return Integer.valueOf(format.format(date));
    }

    public static String getTodayNumStr() {
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_NUM.getFormatter());
        return format.format(new Date());
    }

    public static String getTodayStr() {
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_STR.getFormatter());
        return format.format(new Date());
    }

    public static String getTodayDotDate() {
        SimpleDateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_DOT_YEAR.getFormatter());
        return format.format(new Date());
    }

    public static String getMonthDayHourStr() {
        // Two-digit month, day and 24-hour hour with no separators: March 3 at 07:xx gives 030307.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHH");
        return sdf.format(new Date());
    }

    public static String getCurrentHourNum() {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_HOUR_NUM.getFormatter());
        return sdf.format(new Date());
    }

    public static String getCurrentHourStr() {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_HOUR_STR.getFormatter());
        return sdf.format(new Date());
    }

    public static String getCurrentDateTimeNum() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                EnumDateFormatter.DATE_TIME_LONG_NUM.getFormatter());
        return sdf.format(new Date());
    }

    public static String getDateTimeLongStr() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                EnumDateFormatter.DATE_TIME_LONG_STR.getFormatter());
        return sdf.format(new Date());
    }

    public static String getDateTimeNum() {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_NUM.getFormatter());
        return sdf.format(new Date());
    }

    public static String getDateTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_TIME_STR.getFormatter());
        return sdf.format(new Date());
    }

    /**
     * 按 DATE_STR 格式格式化日期
     *
     * @return
     */
    public static String formatDateStr(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_STR.getFormatter());
        return sdf.format(date);
    }

    /**
     * 按 DATE_MONTH_NUM 格式格式化日期，date 为空时取当前时间
     *
     * @param date
     * @return
     */
    public static String formatMonthNum(Date date) {
        // A null date formats the current time rather than throwing.
        Date inputDate = new Date();
        if (null != date) {
            inputDate = date;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
        return sdf.format(inputDate);
    }

    /**
     * 格式化为 M'SS″
     *
     * @param sec
     * @return
     */
    public static String formatMinutesSeconds(int sec) {
        // Minutes are not capped at 59, so 3725 s gives 62'05″. For non-negative input the seconds
        // expression reduces to sec % 60.
        int minte = sec / 60;
        int second = (sec % SECONDS_PER_HOUR) % 60 % 60;
        String minteStr = "";
        if (minte < 10) {
            minteStr = minte + "'";
        } else {
            minteStr = minte + "'";
        }
        if (second < 10) {
            return minteStr + "0" + second + "″";
        } else {
            return minteStr + second + "″";
        }
    }

    public static String padTwoDigits(int value) {
        // Only values below 10 get a leading zero: 7 gives 07, and 100 stays 100.
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    public static Date defaultDate() {
        // DateFormat.parse(String) stops where the pattern ends, so if DATE_STR covers only the
        // date, the trailing time text is left unread.
        return parseDay("2001-01-01 00:00:01");
    }

    public static Date parseDateDefault(String dateStr) {
        return parseDateTimeWithPattern(dateStr, EnumDateFormatter.DATE_STR.getFormatter());
    }

    public static Date parseDateTimeDefault(String dateStr) {
        return parseDateTimeWithPattern(dateStr, EnumDateFormatter.DATE_TIME_STR.getFormatter());
    }

    /**
     * A null pattern falls back to DATE_TIME_STR. Any failure, including a null dateStr, is caught
     * here (Exception, not only ParseException), printed, and turned into null.
     */
    public static Date parseDateTimeWithPattern(String dateStr, String pattern) {
        SimpleDateFormat sdf = null;
        if (null == pattern) {
            pattern = EnumDateFormatter.DATE_TIME_STR.getFormatter();
        }
        sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int startOfDaySeconds(Date date) {
        return startOfDaySeconds(date.getTime());
    }

    public static long startOfDayMillis(Date date) {
        return startOfDayMillis(date.getTime());
    }

    /**
     * The floor is computed by Calendar in the default zone, so the result is local midnight, not
     * a multiple of 86400. With a UTC+8 zone, an input of 1000 ms floors to -28800.
     */
    public static int startOfDaySeconds(long mills) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mills));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * Same flooring, kept in milliseconds without the int narrowing.
     */
    public static long startOfDayMillis(long mills) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mills));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    public static int startOfDaySeconds(int sec) {
        Calendar cal = Calendar.getInstance();
        // sec * 1000L widens to long before the Date is built.
        cal.setTime(new Date(sec * 1000L));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return (int) (cal.getTimeInMillis() / 1000);
    }

    /**
     * A null date gives 0. The YEAR, MONTH and DATE sets write back the values just read, and only
     * hours, minutes and seconds are zeroed. Milliseconds stay, but the division by 1000 drops
     * them for times after the epoch.
     */
    public static int getDateSeconds(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, cal.get(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return (int) (cal.getTime().getTime() / 1000);
    }

    public static long getDayStartSeconds(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // This six-argument set leaves MILLISECOND untouched; the division by 1000 discards it for
        // times after the epoch.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        return cal.getTime().getTime() / 1000;
    }

    public static int toSeconds(Date date) {
        // Truncating division, then narrowing to int.
        return (int) (date.getTime() / 1000);
    }

    /**
     * 上个月1日零点的毫秒数
     *
     * @param milliseconds
     * @return
     */
    public static long startOfPreviousMonth(long milliseconds) {
        Calendar chooseDate = Calendar.getInstance();
        chooseDate.setTimeInMillis(milliseconds);
        // add(MONTH, -1) runs before the day is set. A day past the end of the earlier month is
        // first clamped (31 March becomes 28 or 29 February) and then replaced by 1, so the result
        // stays in the earlier month.
        chooseDate.add(Calendar.MONTH, -1);
        chooseDate.set(Calendar.DAY_OF_MONTH, 1);
        chooseDate.set(Calendar.HOUR_OF_DAY, 0); // 1天的开始
        chooseDate.set(Calendar.MINUTE, 0);
        chooseDate.set(Calendar.SECOND, 0);
        chooseDate.set(Calendar.MILLISECOND, 0);
        return chooseDate.getTimeInMillis();
    }

    /**
     * 上一年12月1日零点的毫秒数
     *
     * @param milliseconds
     * @return
     */
    public static long startOfPreviousYear(long milliseconds) {
        Calendar chooseDate = Calendar.getInstance();
        chooseDate.setTimeInMillis(milliseconds);
        // Month 11 is December in Calendar's 0-based months. An input on 29 February is clamped to
        // 28 February by the year step before the month is overwritten.
        chooseDate.add(Calendar.YEAR, -1);
        chooseDate.set(Calendar.MONTH, 11);
        chooseDate.set(Calendar.DAY_OF_MONTH, 1);
        chooseDate.set(Calendar.HOUR_OF_DAY, 0); // 1天的开始
        chooseDate.set(Calendar.MINUTE, 0);
        chooseDate.set(Calendar.SECOND, 0);
        chooseDate.set(Calendar.MILLISECOND, 0);
        return chooseDate.getTimeInMillis();
    }

    public static Date daysFromNow(int days) {
        Date result = new Date();
        // days * 86400000L is long arithmetic, so large day counts do not overflow. This steps by
        // fixed 24-hour blocks, whereas addDays keeps the local wall-clock time across
        // daylight-saving changes.
        result.setTime(System.currentTimeMillis() + days * 86400000L);
        return result;
    }

    public static Date addDays(Date date, int days) {
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        // Calendar.add rolls over month and year boundaries: 31 January plus 1 gives 1 February.
        result.add(Calendar.DAY_OF_MONTH, days);
        return result.getTime();
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_STR.getFormatter());
        return sdf.format(date);
    }

    public static String formatDotDate(Integer date) {
        Long timeMillis = date * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // DateFormat.format(Object) takes a Number as epoch milliseconds, so the boxed Long can be
        // passed directly. A null Integer throws when it is unboxed.
        return sdf.format(timeMillis);
    }

    public static String formatDefault(Date date) {
        // The null pattern makes formatDate use yyyy-MM-dd.
        return formatDate(date, null);
    }

    public static Date startOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Converts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7, then steps back (value -
        // 1) days. Wednesday goes back 2, Sunday back 6 and Monday stays, so the result is that
        // week's Monday at midnight whatever the locale's first day of week.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0)
            dayOfWeek = 7;

        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date startOfWeekSunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // With Sunday set as the first day, setting DAY_OF_WEEK to SUNDAY resolves to the Sunday
        // on or before the date. The time of day is kept.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar.getTime();
    }

    public static int getDayOfWeekCalendar(Date date) {
        // Calendar constants run from Sunday 1 to Saturday 7; null gives 0, which no weekday uses.
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfWeekMonday(Date date) {
        if (date == null) {
            return 0;
        }
        int dayOfWeek = getDayOfWeekCalendar(date);
        // Shifts to Monday=1..Sunday=7, so Saturday's 7 becomes 6.
        if (dayOfWeek == Calendar.SUNDAY) {
            return 7;
        }
        return dayOfWeek - 1;
    }

    public static Date endOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfWeek(date));
        // Adding seven days to Monday midnight gives the next Monday at 00:00, an exclusive bound;
        // isInCurrentWeek compares against it with > 0.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTime();
    }

    public static Date endOfWeekSunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Adds 7 days to the Sunday found above, giving the following Sunday at the input's time
        // of day.
        calendar.add(Calendar.DAY_OF_WEEK, +7);
        return calendar.getTime();
    }

    public static Date getSaturday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // Resolves within the Sunday-first week, so a Sunday input gives the Saturday six days
        // later.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return calendar.getTime();
    }

    public static Date startOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes; hour, minute, second and millisecond keep the input's values,
        // unlike the long overload below.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static long startOfMonth(long milliseconds) {
        Calendar chooseDate = Calendar.getInstance();
        chooseDate.setTimeInMillis(milliseconds);
        // Day 1 with all time fields zeroed, giving local midnight.
        chooseDate.set(Calendar.DAY_OF_MONTH, 1);
        chooseDate.set(Calendar.HOUR_OF_DAY, 0); // 1天的开始
        chooseDate.set(Calendar.MINUTE, 0);
        chooseDate.set(Calendar.SECOND, 0);
        chooseDate.set(Calendar.MILLISECOND, 0);
        return chooseDate.getTimeInMillis();
    }

    public static Date endOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows the input's month, giving 30 for June and 28 or 29 for
        // February. The time of day is kept, so this is not the last instant of the month.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static String formatHourStr(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_HOUR_STR.getFormatter());
        return sdf.format(date);
    }

    public static String formatHourShort(Date date) {
        // A null date falls back to the current time.
        Date inputDate = new Date();
        if (null != date) {
            inputDate = date;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(
                EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR.getFormatter());
        return sdf.format(inputDate);
    }

    public static String formatMonthAndTime(Integer time) {
        return format2(toDate(time), EnumDateFormatter.DATE_MONTH_AND_TIME);
    }

    public static Date toDate(Integer time) {
        // A null Integer throws when unboxed; otherwise the seconds are widened by 1000L.
        Long timeMillis = time * 1000L;
        return new Date(timeMillis);
    }

    public static String formatMonthDaySlash(Integer time) {
        Long timeMillis = time * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("M/dd");
        return sdf.format(timeMillis);
    }

    public static String formatMonthLabel(Integer time) {
        Long timeMillis = time * 1000L;
        // M月 prints the unpadded month number with the 月 suffix, for example 3月.
        SimpleDateFormat sdf = new SimpleDateFormat("M月");
        return sdf.format(timeMillis);
    }

    public static int formatAsInt(Date date, EnumDateFormatter formatter) {

        String pattern = formatter.getFormatter();
        // Removing -, : and spaces leaves a pattern whose output can be all digits, so that
        // Integer.valueOf can read it: a yyyy-MM-dd pattern becomes an eight-digit yyyyMMdd
        // number. Any other letters or separators left in the output, or more than ten digits,
        // make Integer.valueOf throw NumberFormatException.
        pattern = pattern.replace("-", "");
        pattern = pattern.replace(":", "");
        pattern = pattern.replace(" ", "");

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String timeStr = dateFormat.format(date);
        return Integer.valueOf(timeStr);

    }

    public static int getYear(Date d) {
        return formatAsInt(d, EnumDateFormatter.DATE_YEAR_NUM);
    }

    public static String format2(Date date, EnumDateFormatter formatter) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(formatter.getFormatter());
        return dateFormat.format(date);

    }

    public static short getDayOfMonth(Date d) {
        // formatAsInt already returns an int; the round trip through String into Short.valueOf
        // narrows it and throws NumberFormatException outside the short range.
        return Short.valueOf(String.valueOf(formatAsInt(d, EnumDateFormatter.DATE_DAY_NUM)));
    }

    public static short getMonthNum(Date d) {
        return Short.valueOf(String.valueOf(formatAsInt(d, EnumDateFormatter.DATE_MOTH_NUM)));
    }

    public static short getSeason(Date d) {
        // Quarters of the calendar year, from January–March as 1 to October–December as 4. The
        // cases only match if DATE_MOTH_NUM gives the 1-based month number; any other value
        // returns 0.
        int mouth = formatAsInt(d, EnumDateFormatter.DATE_MOTH_NUM);
        switch (mouth) {
            case 1:
            case 2:
            case 3:
                return (short) 1;
            case 4:
            case 5:
            case 6:
                return (short) 2;
            case 7:
            case 8:
            case 9:
                return (short) 3;
            case 10:
            case 11:
            case 12:
                return (short) 4;
            default:
                return 0;
        }

    }

    public static short getWeekdaySunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar's 1..7 minus one gives Sunday 0 through Saturday 6.
        return Short.valueOf(String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) - 1)));
    }

    public static short getWeekdayIso(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Same shift, then Sunday's 0 becomes 7, giving Monday 1 through Sunday 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        return Short.valueOf(String.valueOf(dayOfWeek));
    }

    /**
     * Maps Calendar weekday constants to Monday=1..Sunday=7; values outside 1..7 give 0.
     */
    public static int toIsoWeekday(int sunFirstWeekday) {
        switch (sunFirstWeekday) {
            case Calendar.SUNDAY:
                return 7;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return 0;
        }
    }

    public static int getWeekOfYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // WEEK_OF_YEAR depends on the default locale's first day of week and its minimum days in
        // the first week. Subtracting 1 numbers the first week as 0.
        return c.get(Calendar.WEEK_OF_YEAR) - 1;
    }

    public static boolean isInCurrentMonth(int time) {
        Date f = DateUtils2.toDate(time);
        // Today's midnight goes through seconds before startOfMonth and endOfMonth, so the bounds
        // are local midnight on the 1st and on the last day. The start is compared with time
        // itself, but the end with time floored to midnight, so any moment on the last day counts
        // as inside.
        if (DateUtils2.startOfMonth(
                DateUtils2.toDate(DateUtils2.startOfDaySeconds(DateUtils2.now()))).compareTo(f) <= 0
                && DateUtils2.endOfMonth(
                DateUtils2.toDate(DateUtils2.startOfDaySeconds(DateUtils2.now())))
                .compareTo(DateUtils2.toDate(DateUtils2.startOfDaySeconds(f))) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isInCurrentWeek(int time) {
        Date f = DateUtils2.toDate(time);
        // A half-open range, from this Monday 00:00 up to but not including next Monday 00:00.
        if (startOfWeek(DateUtils2.toDate(DateUtils2.startOfDaySeconds(DateUtils2.now()))).compareTo(
                f) <= 0
                && endOfWeek(DateUtils2.toDate(DateUtils2.startOfDaySeconds(DateUtils2.now())))
                .compareTo(f) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断时间是否为今天
     *
     * @param time 秒数
     * @return
     */
    public static boolean isSameDayAsToday(int time) {
        Date f = DateUtils2.toDate(time);
        // Compares the DATE_NUM integer forms of time and now in the default zone, so the result
        // depends on which fields that pattern prints.
        if (formatAsInt(f, EnumDateFormatter.DATE_NUM) == formatAsInt(now(),
                EnumDateFormatter.DATE_NUM)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 相对本月偏移 monthOfThisMonth 个月，返回该月的第一天和最后一天
     *
     * @param monthOfThisMonth
     * @return
     */
    public static Date[] getMonthRange(int monthOfThisMonth) {
        Date[] dates = new Date[2];
        try {
            Calendar calendar = Calendar.getInstance();
            // The offset counts from the current month: 0 is this month and -1 the previous one.
            // Day 1 is set after the offset, and the time of day stays at the current time.
            calendar.add(Calendar.MONTH, (monthOfThisMonth));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            dates[0] = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            // Calendar resolves day 0 leniently as the last day of the previous month. After
            // moving one month forward this lands on the last day of the target month, for example
            // 30 for June.
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            dates[1] = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dates;
    }

    /**
     * startTime（秒）与 date 之差格式化为 HH:mm:ss
     *
     * @param startTime
     * @param date
     * @return
     */
    public static String formatElapsed(long startTime, Date date) {
        // startTime is in seconds, and date's milliseconds are divided down to match. formatHms
        // takes the absolute value, so which one is later does not change the text.
        return formatHms((int) (startTime - (date.getTime() / 1000)));
    }

    /**
     * 12:15:16
     *
     * @return
     */
    public static String formatHms(int sec) {
        // Hours are padded to two digits but not wrapped: 45296 s gives 12:34:56 and 360000 s
        // gives 100:00:00.
        sec = Math.abs(sec);
        int hour = sec / SECONDS_PER_HOUR;
        int minte = (sec % SECONDS_PER_HOUR) / 60;
        int second = (sec % SECONDS_PER_HOUR) % 60 % 60;
        String hourStr = "";
        String minteStr = "";
        if (hour < 10) {
            hourStr = "0" + hour + ":";
        } else {
            hourStr = hour + ":";
        }
        if (minte < 10) {
            minteStr = hourStr + "0" + minte + ":";
        } else {
            minteStr = hourStr + minte + ":";
        }
        if (second < 10) {
            return minteStr + "0" + second;
        } else {
            return minteStr + second;
        }
    }

    public static String formatDateNum(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_NUM.getFormatter());
        // Formatted in the default time zone with the DATE_NUM pattern.
        return sdf.format(date);
    }

    public static int getSecondsOfDay(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Calendar is built here, so the changes calendarToSeconds makes stay local to this
        // call.
        return calendarToSeconds(calendar);
    }

    public static String getCompactDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_NUM_2.getFormatter());
        return sdf.format(new Date());
    }

    /**
     * Changes the Calendar passed in. It steps back one day, moves to Monday at midnight of the
     * resulting week as formatWeekLabel does, and returns those epoch seconds.
     */
    public static int calendarToSeconds(Calendar calendar) {

        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Dropping the last three characters divides a millisecond count of ten or more digits by
        // 1000; shorter strings are parsed unchanged.
        String time = "" + calendar.getTimeInMillis();
        if (time.length() >= 10) {
            time = time.substring(0, time.length() - 3);
        }

        return Integer.valueOf(time);
    }

    /**
     * ParseException is printed and null returned. parseSeconds below calls getTime() on that
     * result, so text it cannot parse makes parseSeconds throw NullPointerException.
     */
    public static Date parse2(String dateStr, EnumDateFormatter enumDateFormatter) {

        SimpleDateFormat sdf = new SimpleDateFormat(enumDateFormatter.getFormatter());
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int parseSeconds(String date) {
        return (int) (DateUtils2.parse2(date, EnumDateFormatter.DATE_TIME_STR).getTime() / 1000);
    }

    public static int getTimeZoneOffset() {
        // getRawOffset is the standard offset in milliseconds without daylight saving; dividing by
        // 1000 gives 28800 for UTC+8 and -18000 for UTC-5.
        return (TimeZone.getDefault().getRawOffset() / 1000);
    }

    public static Date parseDay(String str) {
        DateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_STR.getFormatter());
        Date date = null;
        // A null string returns null without parsing; parse failures are printed and also return
        // null.
        if (str != null && str != "") {
            try {
                date = format.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static int todayStartLocalSeconds() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Local midnight is k * 86400 minus the offset in epoch seconds, so adding the raw offset
        // gives a multiple of 86400 when daylight saving is not in effect.
        return toLocalSeconds((int) (cal.getTimeInMillis() / 1000));
    }

    public static int todaySeconds() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // Same midnight without the offset, so this is a real epoch instant.
        return (int) (cal.getTimeInMillis() / 1000);
    }

    /** Pace seconds as m'ss", e.g. 330 gives 5'30". */
    public static String durationToMinuteSecond(int seconds) {
        // Forwards the seconds unchanged to the same-named static method of another DateUtils2
        // class.
        return com.fenvatia.utils.common.DateUtils2.durationToMinuteSecond(seconds);
    }

    public static String formatDurationHms(int sec) {
        sec = Math.abs(sec);
        int hour = sec / SECONDS_PER_HOUR;
        int minte = (sec % SECONDS_PER_HOUR) / 60;
        int second = (sec % SECONDS_PER_HOUR) % 60 % 60;
        String hourStr = "";
        // Unlike formatHms, the hour part is left out when it is zero: 65 s gives 01:05 and 3661 s
        // gives 01:01:01.
        if (hour > 0) {
            if (hour < 10) {
                hourStr = "0" + hour + ":";
            } else {
                hourStr = hour + ":";
            }
        }
        String minteStr = "";
        if (minte < 10) {
            minteStr = hourStr + "0" + minte + ":";
        } else {
            minteStr = hourStr + minte + ":";
        }
        if (second < 10) {
            return minteStr + "0" + second;
        } else {
            return minteStr + second;
        }
    }

    public static String FormatWeekRange(int mondayTime) {

        Date startDate = new Date(mondayTime * 1000L);
        // The end is the start plus six fixed 86400-second days, whatever weekday mondayTime falls
        // on.
        Date endDate = new Date(plusDaysSeconds(6, mondayTime) * 1000L);

        return DateUtils2.format2(startDate, EnumDateFormatter.DATE_MONTH_NUM) + "-"
                + DateUtils2.format2(endDate, EnumDateFormatter.DATE_MONTH_NUM);
    }
}

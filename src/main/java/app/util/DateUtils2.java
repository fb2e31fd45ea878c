/*
 * Static date helpers: day, hour and minute differences from now counted on local boundaries, the
 * current calendar fields, SimpleDateFormat formatting, and month lengths with the leap-year rule.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateUtils2 {
    /**
     * Unit lengths in milliseconds, used as divisors by getTimeDiff.
     */
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;

    /**
     * 是否为今天
     */
    public static boolean isToday(long day) {
        return getDayDiff(day) == 0;
    }

    /**
     * 判断给定的时间是否明天
     */
    public static boolean isTomorrow(long day) {
        // getTimeDiff counts past times as positive, so -1 means the timestamp falls on the next
        // local day.
        return getDayDiff(day) == -1;
    }

    /**
     * 是否为昨天
     */
    public static boolean isYesterday(long day) {
        return getDayDiff(day) == 1;
    }

    /**
     * 获取天的差值
     */
    public static long getDayDiff(long day) {
        return getTimeDiff(day, MILLIS_PER_DAY);
    }

    /**
     * 获取小时的差值
     */
    public static long getHourDiff(long day) {
        return getTimeDiff(day, MILLIS_PER_HOUR);
    }

    /**
     * 获取分钟的差值
     */
    public static long getMinuteDiff(long day) {
        return getTimeDiff(day, MILLIS_PER_MINUTE);
    }

    /**
     * Counts the whole unit boundaries between day and now, positive when day is in the past. Both
     * times are shifted by the zone offset first so that day boundaries fall at local midnight. At
     * local 00:30, a timestamp from 23:50 the night before gives 1, though only 40 minutes apart.
     */
    public static long getTimeDiff(long day, long millsPer) {
        // getRawOffset is the zone's standard offset, without daylight saving.
        long timeZoneOffset = TimeZone.getDefault().getRawOffset();
        long diff = (System.currentTimeMillis() + timeZoneOffset) / millsPer - (day + timeZoneOffset) / millsPer;
        return diff;
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);

    }

    public static int getMonth() {
        // Java月份从0开始算 所以+1才是实际月份
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);

    }

    public static int getHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);

    }

    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);

    }

    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.SECOND);

    }

    public static int getMillisecond() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MILLISECOND);

    }

    public static String getFormattedNow() {
        return formatNow("yyyy-MM-dd HH-mm-ss");
    }

    public static String formatNow(String pattern) {
        return formatTime(new Date().getTime(), pattern);
    }

    public static String formatTime(long millis, String pattern) {
        // A new formatter on each call, using the default locale and time zone, so no instance is
        // shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // DateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds.
        return sdf.format(millis);
    }

    /**
     * 判断是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is not a leap year, while 2000 is.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            return true;
        } else

            return false;
    }

    /**
     * 获取某年某月有多少天
     */
    public static int getDaysInMonth(int year, int month) {
        // Wraps by one step only: any month above 12 becomes January of year + 1 and any month
        // below 1 becomes December of year - 1, so 13 and 20 give the same result.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }

        // A fresh array on each call, so setting February to 29 below never carries over into
        // other calls.
        int[] daysDefault = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30,
                31};
        boolean flag = isLeapYear(year);
        if (flag == true) // 判断是否为闰年
        {
            daysDefault[1] = 29;
        }
        // The month is in 1..12 here, so the index is 0..11.
        int month2 = month - 1;
        int days = 0;

        try {
            days = daysDefault[month2]; // 获取当前月份的天数 javaA月份从0开始算 所以-1

        } catch (Exception e) {
            e.getStackTrace();
        }
        return days;
    }

    /**
     * 返回 date 里包含哪些天
     */
    public static List<String> getDaysInMonthList(int year, int month) {
        List<String> dayList = new ArrayList<>();
        int maxDayCount = getDaysInMonth(year, month);
        // Entries run from "1" up to the month length, giving 29 entries for a leap February.
        for (int i = 1; i <= maxDayCount; i++) {
            dayList.add(i + "");
        }

        return dayList;
    }
}

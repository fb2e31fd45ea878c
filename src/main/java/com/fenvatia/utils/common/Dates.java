/*
 * Date arithmetic and formatting in the default time zone and locale, moving between Date objects,
 * int unix seconds and yyyyMMdd ints, with Calendar as the working form. Day-level helpers zero
 * the time fields through clearTime before comparing or offsetting, and several methods read a
 * null Date as now. The text helpers at the end turn plain second counts into durations, paces,
 * relative times and countdowns.
 */
package com.fenvatia.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared date arithmetic for the date helpers. "Seconds" are unix seconds, a "date num" is
 * yyyyMMdd as an int, all in the default time zone.
 */
final class Dates {

    /**
     * 86400; daysBetween also uses it times 1000 as a day in milliseconds.
     */
    static final int DAY_SECONDS = 24 * 60 * 60;

    private Dates() {
    }

    /**
     * A new SimpleDateFormat per call, since that class is not thread-safe; a null date or pattern
     * gives an empty string instead of an exception.
     */
    static String format(Date date, String pattern) {
        if (date == null || pattern == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Null input or text the pattern cannot parse gives null instead of an exception.
     */
    static Date parse(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Formats, then reads the text back as an int, e.g. 5 March 2024 with yyyyMMdd gives 20240305;
     * text that is not an int, as for a null date, gives 0.
     */
    static int formatInt(Date date, String pattern) {
        try {
            return Integer.parseInt(format(date, pattern));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        return c;
    }

    static Calendar calendarMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Changes the Calendar in place and returns it, so callers pass a fresh or cloned instance.
     */
    static Calendar clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static long dayStartMillis(long millis) {
        return clearTime(calendarMillis(millis)).getTimeInMillis();
    }

    static int dayStartSeconds(long millis) {
        return (int) (dayStartMillis(millis) / 1000L);
    }

    static int dayStartSeconds(Date date) {
        return dayStartSeconds(date == null ? System.currentTimeMillis() : date.getTime());
    }

    static int seconds(Date date) {
        return (int) ((date == null ? System.currentTimeMillis() : date.getTime()) / 1000L);
    }

    static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    static Date fromSeconds(long seconds) {
        return new Date(seconds * 1000L);
    }

    /**
     * An int day value as a date: yyyyMMdd when it reads as one (19000101 to 29991231, which as
     * unix seconds would fall in 1970), else unix seconds.
     */
    static Date fromDayValue(int value) {
        // E.g. 20240305 is in range and gives 5 March 2024 00:00, while 1700000000 is above it and
        // is read as unix seconds.
        if (value >= 19000101 && value <= 29991231) {
            return calendarOfDateNum(value).getTime();
        }
        return fromSeconds(value);
    }

    static int dateNum(Date date) {
        return formatInt(date == null ? new Date() : date, "yyyyMMdd");
    }

    static Date fromDateNum(int dateNum) {
        return parse(String.valueOf(dateNum), "yyyyMMdd");
    }

    static Calendar calendarOfDateNum(int dateNum) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Arithmetic instead of parsing: 20240305 gives year 2024, month index 3 - 1 = 2 (March,
        // as Calendar months start at 0) and day 5; clear() leaves the time at midnight.
        c.set(dateNum / 10000, dateNum / 100 % 100 - 1, dateNum % 100);
        return c;
    }

    /** Calendar days from a to b (b later gives a positive count). */
    static int daysBetween(Date a, Date b) {
        long da = clearTime(calendar(a)).getTimeInMillis();
        long db = clearTime(calendar(b)).getTimeInMillis();
        // Both ends are midnights, so the gap is whole days except across daylight-saving shifts;
        // rounding absorbs a 23- or 25-hour day, e.g. 23 h / 24 h = 0.96 gives 1.
        return (int) Math.round((db - da) / (double) (DAY_SECONDS * 1000L));
    }

    static int daysBetweenSeconds(long a, long b) {
        return daysBetween(fromSeconds(a), fromSeconds(b));
    }

    /**
     * Counts month boundaries and ignores days: 31 January to 1 February gives 1.
     */
    static int monthsBetween(Date a, Date b) {
        Calendar ca = calendar(a);
        Calendar cb = calendar(b);
        return (cb.get(Calendar.YEAR) - ca.get(Calendar.YEAR)) * 12 + cb.get(Calendar.MONTH) - ca.get(Calendar.MONTH);
    }

    /**
     * True when every listed field matches; null on either side gives false, and no fields gives
     * true.
     */
    static boolean same(Date a, Date b, int... fields) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = calendar(a);
        Calendar cb = calendar(b);
        for (int f : fields) {
            if (ca.get(f) != cb.get(f)) {
                return false;
            }
        }
        return true;
    }

    static boolean sameDay(Date a, Date b) {
        // DAY_OF_YEAR repeats every year, so YEAR is compared too.
        return same(a, b, Calendar.YEAR, Calendar.DAY_OF_YEAR);
    }

    static boolean sameMonth(Date a, Date b) {
        return same(a, b, Calendar.YEAR, Calendar.MONTH);
    }

    static boolean sameYear(Date a, Date b) {
        return same(a, b, Calendar.YEAR);
    }

    /** Calendar on the last day of a month; month is 1-based. */
    static Calendar monthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // getActualMaximum gives the chosen month's length, e.g. year 2024, month 2 gives 29, so
        // the result is 29 February 2024 00:00.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return c;
    }

    /** 1 Monday ... 7 Sunday. */
    static int isoWeekday(Date date) {
        int d = calendar(date).get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs 1 Sunday to 7 Saturday; minus 1 puts Monday at 1 and Sunday at 0, which
        // maps to 7.
        return d == 0 ? 7 : d;
    }

    /** Monday 00:00 of the date's week. */
    static Calendar weekStart(Date date) {
        Calendar c = clearTime(calendar(date));
        // Steps back isoWeekday - 1 days: a Wednesday (3) moves back 2, a Monday stays.
        c.add(Calendar.DATE, 1 - isoWeekday(date));
        return c;
    }

    /** Date text with the parts chosen: 2024年3月5日 style, units from resources. */
    static String title(android.content.Context context, Calendar c, boolean year, boolean month, boolean day) {
        StringBuilder sb = new StringBuilder();
        if (year) {
            // Each part is a number plus its unit string, in year, month, day order; MONTH is
            // 0-based, hence the +1 below.
            sb.append(c.get(Calendar.YEAR)).append(context.getString(com.fenvatia.maiutils.R.string.year));
        }
        if (month) {
            sb.append(c.get(Calendar.MONTH) + 1).append(context.getString(com.fenvatia.maiutils.R.string.month));
        }
        if (day) {
            sb.append(c.get(Calendar.DAY_OF_MONTH)).append(context.getString(com.fenvatia.maiutils.R.string.day_of_month));
        }
        return sb.toString();
    }

    /** Short weekday name for a Calendar.DAY_OF_WEEK value. */
    static String weekdayName(android.content.Context context, int calendarDayOfWeek) {
        // Indexed by DAY_OF_WEEK - 1, so Sunday (1) comes first; values outside 1 to 7 give an
        // empty string.
        int[] names = {com.fenvatia.maiutils.R.string.sun1, com.fenvatia.maiutils.R.string.mon1,
                com.fenvatia.maiutils.R.string.tue1, com.fenvatia.maiutils.R.string.wed1,
                com.fenvatia.maiutils.R.string.thu1, com.fenvatia.maiutils.R.string.fri1,
                com.fenvatia.maiutils.R.string.sat1};
        if (calendarDayOfWeek < 1 || calendarDayOfWeek > 7) {
            return "";
        }
        return context.getString(names[calendarDayOfWeek - 1]);
    }

    /** Day start of the calendar's day moved by days. */
    static Calendar dayOffsetStart(Calendar calendar, int days) {
        // Cloned so the caller's Calendar is left unchanged.
        Calendar c = clearTime((Calendar) calendar.clone());
        c.add(Calendar.DATE, days);
        return c;
    }

    static Calendar of(int year, int month0, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // month0 is 0-based, unlike monthLastDay's month.
        c.set(year, month0, day);
        return c;
    }

    static String pad(int value) {
        // Pads only 0 to 9; negatives and larger values stay as they are.
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** Seconds as m:ss, or h:mm:ss from one hour on. */
    static String duration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 s gives h 1, m 2, s 5, so 1:02:05; 125 s gives 02:05, minutes padded even below an
        // hour; negatives count as 0.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return h + ":" + pad(m) + ":" + pad(s);
        }
        return pad(m) + ":" + pad(s);
    }

    /** Pace in seconds per km as m'ss". */
    static String pace(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes unpadded, seconds padded: 330 s gives 5'30".
        return seconds / 60 + "'" + pad(seconds % 60) + "\"";
    }

    /** A past time as 刚刚, n分钟前, n小时前, 昨天, MM/dd HH:mm this year, else yyyy/MM/dd HH:mm. */
    static String ago(long millis) {
        long now = System.currentTimeMillis();
        long distance = (now - millis) / 1000L;
        // distance is whole seconds back from now; a future time is negative and also lands here.
        // 90 s gives 1分钟前, 7200 s gives 2小时前.
        if (distance <= 60) {
            return "刚刚";
        }
        if (distance <= 3600) {
            return (distance / 60) + "分钟前";
        }
        if (distance <= DAY_SECONDS) {
            return (distance / 3600) + "小时前";
        }
        Date date = new Date(millis);
        // Reached only past 24 hours, so a time just over a day ago on the previous calendar day
        // reads as yesterday.
        if (daysBetween(date, new Date(now)) == 1) {
            return "昨天";
        }
        if (sameYear(date, new Date(now))) {
            return format(date, "MM/dd HH:mm");
        }
        return format(date, "yyyy/MM/dd HH:mm");
    }

    /** Time from now to target as d天HH:mm:ss, or HH:mm:ss under a day; 00:00:00 when past. */
    static String countdown(long nowMillis, long targetMillis) {
        // A past target clamps to 0. 90061 s left gives 1 day and 3661 s rest, shown as
        // 1天01:01:01.
        long left = Math.max(0, (targetMillis - nowMillis) / 1000L);
        long days = left / DAY_SECONDS;
        long rest = left % DAY_SECONDS;
        String hms = pad((int) (rest / 3600)) + ":" + pad((int) (rest % 3600 / 60)) + ":" + pad((int) (rest % 60));
        return days > 0 ? days + "天" + hms : hms;
    }
}

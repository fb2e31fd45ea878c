/*
 * Computes calendar boundaries and formats dates for display. Each ...Timestamp method moves the
 * passed Calendar in place to the start or end of a day, week, month or year. It returns epoch
 * seconds cast to int, so callers that still need the original date should pass a copyCalendar
 * result. The factory helpers start from now() in the default time zone and locale. The compact
 * yyyyMMdd integer form is shared by parseCompactDate, compactDateToCalendar and dateToIntDate.
 */
package app.date;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.fenvatia.maiutils.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtil {

    /** 本月最后一天的时间戳(23:59:59) */
    public static int monthEndTimestamp(Calendar calendar) {
        // The day is moved to the month's actual last day before the time is set. Any February day
        // in a leap year, for example, ends on day 29 at 23:59:59.999.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long timeInMillis = calendar.getTimeInMillis();
        // Division drops the milliseconds, so the .999 is lost. The int cast keeps only the low 32
        // bits, so second counts above 2147483647 come out negative.
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /** 本月最后一天的时间戳(00:00:00) */
    public static int lastDayStartTimestamp(Calendar calendar) {
        // Uses the same last day as monthEndTimestamp but at midnight; for a 30-day month that is
        // day 30 at 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /** 月第一天的起始时间戳 */
    public static int firstDayStartTimestamp(Calendar calendar) {
        // Moves to day 1 of the calendar's current month at midnight, which is the lower bound
        // paired with monthEndTimestamp.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /**
     * With detiled false this returns an empty string. With true it gives 24-hour "H:mm" with the
     * hour not padded, so 9:05 gives "9:05" and 14:30 gives "14:30".
     */
    public static String formatHourMinute(Calendar time, boolean detiled) {
        StringBuilder sb = new StringBuilder();
        int hour = time.get(Calendar.HOUR_OF_DAY);
        if (detiled) {
            sb.append(hour).append(":");
            int timeMinute = time.get(Calendar.MINUTE);
            if (timeMinute < 10) {
                sb.append(0);
            }
            sb.append(timeMinute);
        }
        return sb.toString();
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /** 本周的末尾（注意：周一为周初）的时间戳(23:59:59) */
    public static int weekEndTimestamp(Calendar calendar) {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. Subtracting one and mapping 0 to 7
        // renumbers the days as Monday = 1 through Sunday = 7. Adding 7 - week then moves forward
        // to Sunday: Wednesday (3) moves 4 days, and Sunday stays put.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0)
            week = 7;
        calendar.add(Calendar.DATE, -week + 7);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /**
     * The result depends on the calendar's first-day-of-week and minimal-days settings, so the
     * same date can fall in different weeks for different calendars.
     */
    public static int weekOfYear(Calendar calendar) {
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public static int weekOfMonth(Calendar calendar) {
        return calendar.get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Returns the Monday and Sunday of the date's week as two new calendars that keep the date's
     * time of day. A null date falls back to now, which gives the current week.
     */
    public static Calendar[] getWeekRange(Date date) {
        int weekday;
        Calendar startDate = calendarWithFirstDay(date, Calendar.MONDAY);
        Calendar endDate = calendarWithFirstDay(date, Calendar.MONDAY);

        weekday = startDate.get(Calendar.DAY_OF_WEEK);
        // Treating Sunday as 8 attaches it to the week that ends on it, so Sunday moves back 8 - 2
        // = 6 days, to the previous Monday, while a Monday moves 0 days.
        if (weekday == Calendar.SUNDAY)
            weekday = 8;

        //set start date
        startDate.add(Calendar.DAY_OF_YEAR, -(weekday - Calendar.MONDAY));

        //set end date
        endDate.add(Calendar.DAY_OF_YEAR, -(weekday - Calendar.MONDAY));
        // Six days after the Monday is the Sunday. add rolls across month and year ends.
        endDate.add(Calendar.DAY_OF_YEAR, 6);

        return new Calendar[]{startDate, endDate};
    }

    /** 本周的起始（注意：周一为周初）的时间戳 */
    public static int weekStartTimestamp(Calendar calendar) {
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0)
            week = 7;
        // Uses the same Monday = 1 numbering as weekEndTimestamp and adds 1 - week to step back to
        // Monday; a Sunday (7) goes back 6 days.
        calendar.add(Calendar.DATE, -week + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /** 年最后一天的时间戳(23:59:59) */
    public static int yearEndTimestamp(Calendar calendar) {
        // December is set before the actual maximum is read, so the day becomes 31 whatever month
        // the calendar started in.
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long timeInMillis = calendar.getTimeInMillis();
        return (int) (timeInMillis / 1000L);
    }

    public static int yearStartTimestamp(Calendar calendar) {
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    /**
     * Compares year, month and day as each calendar sees them in its own time zone, ignoring time
     * of day.
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
                && date1.get(Calendar.DATE) == date2.get(Calendar.DATE);
    }

    public static boolean isYesterday(Date date) {
        Calendar dest = fromDate(date);
        Calendar now = now();
        // Steps today back one day; add handles month and year boundaries, so on the 1st this
        // gives the last day of the previous month.
        now.add(Calendar.DAY_OF_MONTH, -1);
        return dest.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && dest.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && dest.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Counts calendar-day boundaries, not 24-hour periods, so 23:00 to 01:00 the next day gives 1.
     * It throws if the start is later than the end.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar start = fromDate(startDate);
        Calendar end = fromDate(endDate);
        if (start.getTimeInMillis() > end.getTimeInMillis())
            throw new IllegalArgumentException(String
                    .format(Locale.getDefault(),
                            "newerDate must newer than olderDate : olderDate(%d), newerDate(%d)",
                            start.getTimeInMillis(), end.getTimeInMillis()));
        // For dates in different years, the days of each whole year from the start year up to the
        // end year are added, and then the day-of-year difference is applied. Day 364 of a 365-day
        // year to day 2 of the next gives 365 + (2 - 364) = 3.
        int startIDay = start.get(Calendar.DAY_OF_YEAR);
        int endIDay = end.get(Calendar.DAY_OF_YEAR);
        int startIY = start.get(Calendar.YEAR);
        int endIY = end.get(Calendar.YEAR);
        if (startIY == endIY) {
            return endIDay - startIDay;
        } else {
            int accumulateDays = 0;
            while (startIY < endIY) {
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // has 366 days.
                if (startIY % 4 == 0 && startIY % 100 != 0 || startIY % 400 == 0) {
                    accumulateDays += 366;
                } else {
                    accumulateDays += 365;
                }
                startIY++;
            }
            return accumulateDays + (endIDay - startIDay);
        }
    }

    /**
     * Moves to midnight of the same day; the date fields are left unchanged.
     */
    public static void clearTime(Calendar date) {
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.HOUR_OF_DAY, 0);
    }

    public static void truncateToMonthStart(Calendar calendar) {
        clearTime(calendar);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Orders two dates by year, then month, then day, returning -1, 0 or 1; time of day plays no
     * part.
     */
    public static int compareDays(Date first, Date second) {
        Calendar firstCal = fromDate(first);
        Calendar secondCal = fromDate(second);
        if (firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR)) {
            if (firstCal.get(Calendar.MONTH) == secondCal.get(Calendar.MONTH)) {
                if (firstCal.get(Calendar.DAY_OF_MONTH) == secondCal.get(Calendar.DAY_OF_MONTH)) {
                    return 0;
                } else {
                    return firstCal.get(Calendar.DAY_OF_MONTH) < secondCal
                            .get(Calendar.DAY_OF_MONTH) ? -1 : 1;
                }
            } else {
                return firstCal.get(Calendar.MONTH) < secondCal.get(Calendar.MONTH) ? -1 : 1;
            }
        } else {
            return firstCal.get(Calendar.YEAR) < secondCal.get(Calendar.YEAR) ? -1 : 1;
        }
    }

    /**
     * Expects eight digits: digits 0 to 3 are the year, 4 and 5 the month, and 6 and 7 the day.
     * The month is reduced by one to suit Calendar's zero-based months, so 03 becomes index 2.
     * Fewer digits make substring throw, and the result is at midnight.
     */
    public static Calendar parseCompactDate(int date) {
        String dateStr = String.valueOf(date);
        return makeDate(Integer.valueOf(dateStr.substring(0, 4)),
                Integer.valueOf(dateStr.substring(4, 6)) - 1, Integer.valueOf(dateStr.substring(6, 8)));
    }

    /**
     * 创建一个当前时区的日历（月初）
     *
     * @param month
     *            index start from 0
     */
    public static Calendar monthStart(int year, int month) {
        // Calendar.set only records fields and recomputes later. Day 1, set inside
        // truncateToMonthStart, therefore applies before today's day of month could overflow a
        // shorter target month.
        Calendar cal = now();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        truncateToMonthStart(cal);
        return cal;
    }

    /**
     * 创建一个当前时区的日历
     *
     * @param month
     *            index start from 0
     */
    public static Calendar makeDate(int year, int month, int day) {
        // The day is one-based. Because the calendar is lenient, a day past the month's end rolls
        // forward, so day 31 of a 30-day month becomes day 1 of the next month.
        Calendar cal = monthStart(year, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal;
    }

    public static Calendar fromMillis(long timeInMillis) {
        Calendar date = now();
        date.setTimeInMillis(timeInMillis);
        return date;
    }

    public static Calendar fromDate(Date date) {
        Calendar cal = now();
        cal.setTime(date);
        return cal;
    }

    /**
     * A null date returns the current time without applying firstDay. firstDay only affects
     * week-based fields such as WEEK_OF_YEAR and WEEK_OF_MONTH.
     */
    public static Calendar calendarWithFirstDay(Date date, int firstDay) {
        Calendar calendar = Calendar.getInstance();
        if (date == null)
            return calendar;
        calendar.setFirstDayOfWeek(firstDay);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Unlike parseCompactDate, a value shorter than eight digits does not throw; it returns the
     * current date and time. A parsed date keeps the current time of day.
     */
    public static Calendar compactDateToCalendar(int calendarDay) {
        Calendar calendar = Calendar.getInstance();
        String calendarStr = calendarDay + "";
        if (calendarStr.length() >= 8) {
            calendar.set(Calendar.YEAR, Integer.valueOf(calendarStr.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.valueOf(calendarStr.substring(4, 6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(calendarStr.substring(6, 8)));
        }
        return calendar;
    }

    /**
     * Copies only the instant. The time zone, locale and first day of week come from a fresh
     * default instance.
     */
    public static Calendar copyCalendar(Calendar calendar) {
        Calendar ret = Calendar.getInstance();
        ret.setTimeInMillis(calendar.getTimeInMillis());
        return ret;
    }

    /** 兼容处理中英文 */
    public static String formatLocalizedDate(Context context, Calendar calendar, boolean withYear) {
        StringBuilder sb = new StringBuilder();
        int year;
        int month;
        int day;
        if (withYear) {
            year = calendar.get(Calendar.YEAR);
            sb.append(year).append(context.getString(R.string.year));
        }
        month = calendar.get(Calendar.MONTH);
        sb.append(month + 1).append(context.getString(R.string.month));
        day = calendar.get(Calendar.DAY_OF_MONTH);
        sb.append(day).append(context.getString(R.string.day_of_month));
        return sb.toString();
    }

    public static String formatPeriodTime(Context context, Calendar time, boolean detiled) {
        StringBuilder sb = new StringBuilder();
        int hour = time.get(Calendar.HOUR_OF_DAY);
        // The hour buckets are 0 to 4, 5 to 7, 8 to 11, 12 and 13, 14 to 18, and 19 to 23, so
        // 18:xx still falls in the afternoon bucket.
        if (hour < 5) {
            sb.append(context.getString(R.string.one_day_time_dawn));
        } else if (hour >= 5 && hour < 8) {
            sb.append(context.getString(R.string.one_day_time_morning));
        } else if (hour >= 8 && hour < 12) {
            sb.append(context.getString(R.string.one_day_time_am));
        } else if (hour >= 12 && hour < 14) {
            sb.append(context.getString(R.string.one_day_time_noon));
        } else if (hour >= 14 && hour <= 18) {
            sb.append(context.getString(R.string.one_day_time_pm));
        } else if (hour > 18) {
            sb.append(context.getString(R.string.one_day_time_evening));
        }
        if (detiled) {
            // Converts to a 12-hour style only for hours past 12: 18:07 gives "6:07", 12 stays 12
            // and 0 stays 0.
            hour = hour > 12 ? hour - 12 : hour;
            sb.append(hour).append(":");
            int timeMinute = time.get(Calendar.MINUTE);
            if (timeMinute < 10) {
                sb.append(0);
            }
            sb.append(timeMinute);
        }
        return sb.toString();
    }

    /**
     * Takes Calendar.DAY_OF_WEEK values (SUNDAY = 1 to SATURDAY = 7); any other value gives an
     * empty string.
     */
    public static String weekdayShortName(Context context, int weekday) {
        Resources res = context.getResources();
        String weekdayName;
        switch (weekday) {
            case Calendar.MONDAY:
                weekdayName = res.getString(R.string.mon1);
                break;
            case Calendar.TUESDAY:
                weekdayName = res.getString(R.string.tue1);
                break;
            case Calendar.WEDNESDAY:
                weekdayName = res.getString(R.string.wed1);
                break;
            case Calendar.THURSDAY:
                weekdayName = res.getString(R.string.thu1);
                break;
            case Calendar.FRIDAY:
                weekdayName = res.getString(R.string.fri1);
                break;
            case Calendar.SATURDAY:
                weekdayName = res.getString(R.string.sat1);
                break;
            case Calendar.SUNDAY:
                weekdayName = res.getString(R.string.sun1);
                break;
            default:
                weekdayName = "";
                break;
        }
        return weekdayName;
    }

    public static String weekOfMonthLabel(Context context, int monthOfWeek) {
        Resources res = context.getResources();
        String weekdayName;
        // Values 1 to 7 each map to one resource string, and any other value returns an empty
        // string.
        switch (monthOfWeek) {
            case 1:
                weekdayName = res.getString(R.string.day_of_month);
                break;
            case 2:
                weekdayName = res.getString(R.string.one);
                break;
            case 3:
                weekdayName = res.getString(R.string.two);
                break;
            case 4:
                weekdayName = res.getString(R.string.three);
                break;
            case 5:
                weekdayName = res.getString(R.string.four);
                break;
            case 6:
                weekdayName = res.getString(R.string.five);
                break;
            case 7:
                weekdayName = res.getString(R.string.six);
                break;
            default:
                weekdayName = "";
                break;
        }
        return weekdayName;
    }

    public static Calendar firstDayOfThisMonth() {
        Calendar calendar = now();
        truncateToMonthStart(calendar);
        return calendar;
    }

    public static Calendar lastDayOfThisMonth() {
        Calendar calendar = now();
        clearTime(calendar);
        // clearTime runs first; getActualMaximum then reads the length of the current month, so
        // the result is midnight on its last day.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, maxDay);
        return calendar;
    }

    public static int calendarToIntDate(Calendar calendar) {
        return dateToIntDate(calendar.getTime());
    }

    /**
     * Builds yyyyMMdd by zero-padding the month and day, so month 3 and day 5 become "0305" after
     * the year. A null date gives today's value. The first-day setting does not affect year, month
     * or day.
     */
    public static int dateToIntDate(Date date) {
        Calendar todayCal = CalendarUtil.calendarWithFirstDay(date, Calendar.MONDAY);
        int year = todayCal.get(Calendar.YEAR);
        int month = todayCal.get(Calendar.MONTH) + 1;
        int day = todayCal.get(Calendar.DAY_OF_MONTH);
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append(0);
        }
        sb.append(month);
        if (day < 10) {
            sb.append(0);
        }
        sb.append(day);
        return Integer.valueOf(sb.toString());
    }

    /** 当天的末尾的时间戳(23:59:59) */
    public static int endOfDayTimestamp(Calendar calendar) {
        // Only the time changes; the day stays the same and becomes its last millisecond.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    public static int weekdayOf(Date date, int firstDay) {
        Calendar calendar = calendarWithFirstDay(date, firstDay);
        calendar.setTime(date);
        // DAY_OF_WEEK always numbers SUNDAY as 1, whatever firstDay is set to.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static Calendar addDaysEndOfDay(Calendar calendar, int days) {
        Calendar ret = Calendar.getInstance();
        ret.setTime(calendar.getTime());
        // Works on a new calendar, so the argument is unchanged. The lenient calendar rolls a
        // DAY_OF_YEAR outside the year's range into the next or previous year: day 365 + 3 in a
        // 365-day year becomes day 3 of the next year.
        ret.set(Calendar.DAY_OF_YEAR, ret.get(Calendar.DAY_OF_YEAR) + days);
        ret.set(Calendar.HOUR_OF_DAY, 23);
        ret.set(Calendar.MINUTE, 59);
        ret.set(Calendar.SECOND, 59);
        ret.set(Calendar.MILLISECOND, 999);
        return ret;
    }

    public static Calendar addDaysStartOfDay(Calendar calendar, int days) {
        Calendar ret = Calendar.getInstance();
        ret.setTime(calendar.getTime());
        // The same rollover as addDaysEndOfDay applies, but the time is set to midnight instead of
        // the last millisecond.
        ret.set(Calendar.DAY_OF_YEAR, ret.get(Calendar.DAY_OF_YEAR) + days);
        ret.set(Calendar.HOUR_OF_DAY, 0);
        ret.set(Calendar.MINUTE, 0);
        ret.set(Calendar.SECOND, 0);
        ret.set(Calendar.MILLISECOND, 0);
        return ret;
    }

    /** 当天的起始时间戳(00:00:00) */
    public static int startOfDayTimestamp(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        int timestamp = (int) (timeInMillis / 1000L);
        return timestamp;
    }

    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 stops today's day of month from overflowing a shorter target month: day 31 in a
        // 30-day month would otherwise roll forward and report the following month's length. The
        // month is zero-based.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int daysInMonthOf(Calendar calendar) {
        // A null calendar counts as a month of zero days.
        if (calendar == null)
            return 0;
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int daysInCurrentMonth() {
        return now().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String formatRelativeDate(Context context, Calendar date, boolean prependDate,
                                            boolean useShorter, boolean useShortDay) {
        String result = "";
        // Picks DateUtils flags from the three booleans. The combinations not listed here, such as
        // prependDate and useShorter both false, return an empty string.
        if (prependDate && !useShorter && !useShortDay) {
            result = DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR);
        } else if (prependDate && useShorter && !useShortDay) {
            result = DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
        } else if (prependDate && useShorter && useShortDay) {
            result = DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_YEAR);
        } else if (!prependDate && useShorter && !useShortDay) {
            // This is the only branch that uses a pattern: "MMM" gives the abbreviated month name
            // in the default locale and default time zone.
            result = new SimpleDateFormat("MMM", Locale.getDefault()).format(date.getTime());
        } else if (!prependDate && useShorter && useShortDay) {
            result = DateUtils.formatDateTime(context, date.getTimeInMillis(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE);
        }
        return result;
    }
}

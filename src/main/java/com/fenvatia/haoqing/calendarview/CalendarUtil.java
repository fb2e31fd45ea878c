package com.fenvatia.haoqing.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Date arithmetic for the calendar views. Months are 1-12; weekStart is 1 (Sunday), 2 (Monday) or
 * 7 (Saturday), as java.util.Calendar numbers the days.
 */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** True when the day lies between the two given days, both included. */
    public static boolean isCalendarInRange(Calendar calendar, int minYear, int minMonth, int minDay,
                                            int maxYear, int maxMonth, int maxDay) {
        int value = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return value >= minYear * 10000 + minMonth * 100 + minDay
                && value <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    /** Today, marked as the current day. */
    public static Calendar today() {
        Calendar c = of(java.util.Calendar.getInstance());
        c.setCurrentDay(true);
        c.setCurrentMonth(true);
        return c;
    }

    static Calendar of(java.util.Calendar source) {
        Calendar c = new Calendar();
        c.setYear(source.get(java.util.Calendar.YEAR));
        c.setMonth(source.get(java.util.Calendar.MONTH) + 1);
        c.setDay(source.get(java.util.Calendar.DAY_OF_MONTH));
        c.setWeek(source.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return c;
    }

    static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Position (0-6) of the day in a week row that starts on weekStart. */
    public static int getWeekViewIndexFromCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() + 7 - (weekStart - 1)) % 7;
    }

    /** The 42 days (six weeks) a month grid shows, starting on weekStart. */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar today, int weekStart) {
        java.util.Calendar c = toJava(year, month, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(mark(of(c), year, month, today));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    /** The seven days of the week that holds the given day. */
    static List<Calendar> getWeekCalendars(Calendar calendar, Calendar today, int weekStart) {
        java.util.Calendar c = toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = of(c);
            items.add(mark(day, day.getYear(), day.getMonth(), today));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    private static Calendar mark(Calendar day, int year, int month, Calendar today) {
        day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
        day.setCurrentDay(day.equals(today));
        return day;
    }

    /** Number of whole weeks from the week of the first day to the week of the second. */
    static int weeksBetween(Calendar from, Calendar to, int weekStart) {
        Calendar a = getWeekCalendars(from, null, weekStart).get(0);
        Calendar b = getWeekCalendars(to, null, weekStart).get(0);
        long days = Math.round((b.getZeroTimeInMillis() - a.getZeroTimeInMillis()) / 86400000d);
        return (int) (days / 7);
    }

    /** The first day of the week that lies {@code weeks} weeks after the week of {@code from}. */
    static Calendar addWeeks(Calendar from, int weeks, int weekStart) {
        Calendar first = getWeekCalendars(from, null, weekStart).get(0);
        java.util.Calendar c = toJava(first.getYear(), first.getMonth(), first.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, weeks * 7);
        return of(c);
    }
}

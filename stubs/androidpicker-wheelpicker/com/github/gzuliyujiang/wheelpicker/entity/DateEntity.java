// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker).
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A year, month (1-12) and day. */
public class DateEntity {
    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public static DateEntity today() {
        Calendar c = Calendar.getInstance();
        return target(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Today moved by the given number of years (negative: into the past). */
    public static DateEntity yearOnFuture(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return target(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }
}

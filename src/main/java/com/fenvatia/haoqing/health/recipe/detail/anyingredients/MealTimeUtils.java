/*
 * Maps a clock time to meal type code 6, 7 or 8, and checks a timestamp against the start of
 * today.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients;

import java.util.Calendar;
import java.util.Date;

import app.date.DateUtils2;

public final class MealTimeUtils {

    // Minutes since midnight: before 10:00 -> 6, before 15:30 -> 7, otherwise 8
    public static final int getMealTypeByTime(int hour, int minute) {
        int totalMin = hour * 60 + minute;
        // For example, 9:59 gives 599 and type 6, and 15:30 gives 930 and type 8. Inputs are not
        // range-checked, so any total of 930 or more gives 8.
        return totalMin < 600 ? 6 : (totalMin < 930 ? 7 : 8);
    }

    public static final int getCurrentMealType() {
        Calendar calendar = Calendar.getInstance();
        return getMealTypeByTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static final boolean isSameDay(long timestamp) {
        // The long is narrowed to int before DateUtils2.isSameDay compares it with today's start
        // from startOfDaySeconds.
        return DateUtils2.isSameDay((int) timestamp, DateUtils2.startOfDaySeconds(new Date()));
    }
}

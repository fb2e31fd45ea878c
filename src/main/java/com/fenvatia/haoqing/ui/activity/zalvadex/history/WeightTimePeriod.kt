/*
 * Names the parts of the day a weighing can fall in, and maps a timestamp to one of them.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import java.util.Calendar
import java.util.Date

/**
 * 时间段枚举
 */
enum class WeightTimePeriod {
    ALL_DAY,
    MORNING,
    AFTERNOON,
    EVENING;

    companion object {
        /**
         * Uses the default time zone. Hours 0–5 count as EVENING, and this method never returns
         * ALL_DAY.
         */
        fun fromDate(date: Date): WeightTimePeriod {
            val cal = Calendar.getInstance()
            cal.timeInMillis = date.time
            val hour = cal.get(Calendar.HOUR_OF_DAY)

            return when {
                hour in 6..11 -> MORNING
                hour in 12..17 -> AFTERNOON
                else -> EVENING
            }
        }
    }
}

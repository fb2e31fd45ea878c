package week

import app.util7.DateUtils2

/** Weekday helpers for the week charts. */
object WeekUtils {

    /** The short weekday labels, Monday first (ISO order), one per day of a week. */
    @JvmStatic
    fun weekdayLabels(): List<String> = DateUtils2.getWeekdayNamesMondayFirst().toList()
}

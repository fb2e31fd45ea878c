package app.calendar

import app.date.DateUtils2
import java.util.Date

/** Day checks on millisecond times. */
object DateCheckHelper {
    /** Whether both times fall on the same calendar day (device time zone). */
    @JvmStatic
    fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean =
        DateUtils2.isSameDay(Date(timeMillis1), Date(timeMillis2))
}

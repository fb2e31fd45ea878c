/*
 * Turns a timestamp in seconds into a pair of labels for a day cell. Index 0 holds a name from
 * recent_week_name and index 1 holds the day of the month.
 */
package app.health.punch

import android.content.Context
import com.fenvatia.haoqing.health.R
import app.date.CalendarUtil
import java.util.Calendar

object WeekLabels {

    fun getWeekLabels(context: Context, dateNum: Int):Array<String> {
        val result = arrayOf("", "")
        val weeks: Array<String> = context.applicationContext.resources.getStringArray(R.array.recent_week_name)
        // dateNum is in seconds, and multiplying by the Long 1000L keeps the millisecond value
        // from overflowing an Int.
        val calendar = CalendarUtil.fromMillis(dateNum*1000L)
        val dayNum = calendar.get(Calendar.DAY_OF_MONTH).toString()
        val todayCalendar = CalendarUtil.now()
        result[1] =dayNum
        // Today takes weeks[0] whatever its weekday, so the array needs eight entries: the today
        // label first, then Sunday to Saturday at indexes 1 to 7.
        if (CalendarUtil.isSameDay(calendar,todayCalendar)){
            result[0] = weeks[0]
            return result
        }
        val weekly = calendar.get(Calendar.DAY_OF_WEEK)
        when (weekly) {
            Calendar.SUNDAY -> {
                result[0] = weeks[1]

            }
            Calendar.MONDAY -> {
                result[0] = weeks[2]
            }
            Calendar.TUESDAY -> {
                result[0] = weeks[3]
            }
            Calendar.WEDNESDAY -> {
                result[0] = weeks[4]
            }
            Calendar.THURSDAY -> {
                result[0] = weeks[5]
            }
            Calendar.FRIDAY -> {
                result[0] = weeks[6]
            }
            Calendar.SATURDAY -> {
                result[0] = weeks[7]
            }
            else -> {

            }
        }
        // If the weekday matched no case, index 0 stays empty while index 1 still holds the day
        // number.
        return result
    }

}

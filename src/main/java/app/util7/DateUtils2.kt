/*
 * Converts between yyyyMMdd day strings, Date objects and display labels such as Chinese weekday
 * names or 今天/昨天, and splits millisecond durations into parts. All functions sit in a companion
 * object and share one yyyyMMdd formatter, so callers pass and receive day strings in that form.
 * Weekday labels come from Calendar.DAY_OF_WEEK minus one, which indexes the Sunday-first arrays.
 * When parsing fails, the function prints a stack trace and falls back to null, a skipped entry,
 * index 0 or false.
 */
package app.util7

import app.date.DateUtils2 as DayChecker
import com.fenvatia.haoqing.common.WeekNumStyle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DateUtils2 {

    companion object {
        private val dateFormat = SimpleDateFormat("yyyyMMdd")
        private val calendar = Calendar.getInstance()

        /**
         * The three Sunday-first arrays line up with DAY_OF_WEEK - 1, so index 0 is Sunday and 6
         * is Saturday.
         */
        private val shortWeekdays = arrayOf("日", "一", "二", "三", "四", "五", "六")
        private val weekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        private val fullWeekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        private val shortWeekdaysMondayFirst = arrayOf("一", "二", "三", "四", "五", "六", "日")

        // yyyyMMdd 转为 yyyy-MM-dd
        fun toDashedDate(date: String): String? {
            val pattern = "yyyy-MM-dd"
            // Parses with the shared yyyyMMdd format and re-formats as yyyy-MM-dd; an unparsable
            // input returns null instead of throwing.
            val formattedDate: String? = try {
                val dateObject = SimpleDateFormat(pattern).format(dateFormat.parse(date))
                dateObject
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            return formattedDate
        }

        //返回每个日期的号数
        fun getDaysOfMonth(dateList: List<String>): List<Int> {
            var calendar = Calendar.getInstance()
            val list = ArrayList<Int>()
            // Entries that fail to parse are skipped, so the result can be shorter than the input
            // and positions may not line up.
            for (date in dateList) {
                try {
                    calendar.time = dateFormat.parse(date)
                    list.add(calendar[Calendar.DAY_OF_MONTH])
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return list
        }

        // 将时长拆分为天、小时、分、秒
        fun splitDuration(durationMs: Long): ArrayList<Long> {
            // Each unit is taken from what remains after the larger ones, e.g. 90061000 ms gives 1
            // day, 1 hour, 1 minute and 1 second; leftover milliseconds are dropped.
            val days = durationMs / (1000 * 60 * 60 * 24)
            val hours = (durationMs - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)
            val minutes = (durationMs - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours) / (1000 * 60)
            val seconds = (durationMs - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours - 1000 * 60 * minutes) / 1000

            return arrayListOf(days, hours, minutes, seconds)
        }

        fun getRecentDates(): List<String> {
            val dates = mutableListOf<String>()
            // Offsets -6 through 0 give seven days ending today, oldest first.
            for (i in -6..0) {
                val date = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, i)
                }
                val formattedDate = dateFormat.format(date.time)
                dates.add(formattedDate)
            }
            return dates
        }

        fun getTodayTimeLabel(): String {
            return "今天 ${SimpleDateFormat("HH:mm").format(System.currentTimeMillis())}"
        }

        fun getShortWeekdayName(curDate: String): String {
            var index = 0
            try {
                val date = dateFormat.parse(curDate)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one yields an
                // array index; if parsing fails the index stays 0 and Sunday's label is returned.
                index = calendar[Calendar.DAY_OF_WEEK] - 1
                if (index <0) index = 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return shortWeekdays[index]
        }

        fun getWeekdayLabel(date: Date, style: WeekNumStyle): String {
            var index = 0
            try {
                val calendar = Calendar.getInstance()
                calendar.time = date
                index = calendar[Calendar.DAY_OF_WEEK] - 1
                if(index < 0) index = 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return when (style) {
                WeekNumStyle.SIMPLE -> shortWeekdays[index]
                WeekNumStyle.NORMAL -> weekdays[index]
                WeekNumStyle.LENGTH -> fullWeekdays[index]

                WeekNumStyle.SIMPLE_TODAY -> {
                    // Passes the date as whole seconds; when it falls on today, the single
                    // character 今 replaces the weekday.
                    if (DayChecker.isSameDayAsToday((date.time / 1000).toInt())) "今" else
                        shortWeekdays[index]
                }
            }
        }

        fun getTodayDate(): String = dateFormat.format(Date().time)

        fun getTodayDayOfMonth(): Int = calendar.get(Calendar.DAY_OF_MONTH)

        fun getRelativeDayLabel(dateStr: String): String {
            val todayStr = getTodayDate()
            // For today the current clock time is shown, not a time taken from dateStr, since only
            // the day string is compared.
            if (todayStr == dateStr) return getTodayTimeLabel()

            val yesterdayCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
            val yesterdayStr = dateFormat.format(yesterdayCalendar.time)
            if (yesterdayStr == dateStr) return "昨天"

            val parsedCalendar = Calendar.getInstance()
            var dayIndex = 0
            try {
                parsedCalendar.time = dateFormat.parse(dateStr)
                dayIndex = parsedCalendar.get(Calendar.DAY_OF_WEEK) - 1
                // Any date other than today or yesterday, past or future, gets its weekday name
                // such as 周三.
                if (dayIndex < 0) dayIndex = 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return weekdays[dayIndex]
        }

        // 周一开始的星期简称
        fun getWeekdayNamesMondayFirst(): Array<String> = shortWeekdaysMondayFirst

        fun isOlderThanWeek(date: String): Boolean {
            try {
                val todayTime = Date().time
                val targetTime = dateFormat.parse(date).time
                // The parsed date is midnight of that day, so the gap is measured from its start;
                // more than 604,800,000 ms (seven days) counts as older, and a parse failure
                // returns false.
                if (todayTime - targetTime > 1000 * 60 * 60 * 24 * 7) {
                    //大于7天
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                return false
            }
            return false

        }
    }
}

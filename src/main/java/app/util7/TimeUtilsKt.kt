/*
 * Converts between calendar days and second-based timestamps, all in the device's default time
 * zone.
 */
package app.util7

import java.util.Calendar

/** 将年月日转为秒级时间戳（当天 0 点） */
fun dateToSeconds(year: Int, month: Int, day: Int): Long {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based, so month is 1 to 12 here; e.g. 3 is stored as 2, which is
    // March.
    calendar.set(year, month - 1, day, 0, 0, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis / 1000
}

/** 获取今天 0 点的秒级时间戳 */
fun startOfTodaySeconds(): Long {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis / 1000
}

/** 秒级时间戳转 Calendar */
fun secondsToCalendar(seconds: Long): Calendar {
    val calendar = Calendar.getInstance()
    // Multiplies by 1000L so the millisecond value stays Long.
    calendar.timeInMillis = seconds * 1000L
    return calendar
}

/** 转毫秒 */
fun secondsToMillis(seconds: Long): Long = seconds * 1000L

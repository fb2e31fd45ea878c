/*
 * Serializable record of one day's heat figures: calories burned by exercise, food intake and
 * recommended intake. It also holds a creation time in epoch seconds.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.bean

import app.date.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date

data class StatisticsHeatMonthBean(
    var createTime: Int = 0,
    var exerciseBurn: Int = 0,
    var foodTakeIn: Int = 0,
    var recommendTakeIn: Int = 0,
) : Serializable {

    fun getDisplayTime(): String {
        // Times in the current year are formatted as month and day; other years get the full
        // year-month-day. Multiplying by 1000L makes the milliseconds a Long, so the Int seconds
        // do not overflow.
        return DateUtils2.parseDateByFormatter(Date(createTime * 1000L), if(DateUtils2.isSameYear(createTime, DateUtils2.startOfDaySeconds(Date()))) EnumDateFormatter.DATE_MONTH_NUM else EnumDateFormatter.DATE_YEAR_MONTH_DAY)
    }

}

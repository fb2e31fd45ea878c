/*
 * Monthly habit record count with a creation time in seconds, turned into display text in a format
 * chosen by whether that time falls in the current year.
 */
package com.fenvatia.haoqing.statistics.bean

import app.date.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date

data class StatisticsHabitMonthBean(
    var count: Int = 0, // 当月记录数量
    var createTime: Int = 0,// 时间戳
    ) : Serializable {
    fun getDisplayTime(): String {
        // createTime is in seconds, so it is multiplied by 1000L as a Long to avoid Int overflow.
        return DateUtils2.parseDateByFormatter(
            Date(createTime * 1000L),
            if (DateUtils2.isSameYear(createTime, DateUtils2.startOfDaySeconds(Date()))) {
                EnumDateFormatter.DATE_MONTH_NUM
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_DAY
            },
        )
    }
}

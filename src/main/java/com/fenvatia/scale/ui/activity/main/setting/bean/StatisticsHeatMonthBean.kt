/*
 * Serializable heat record whose createTime, in seconds, becomes a display string that is
 * shortened when it falls in the current year.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date

data class StatisticsHeatMonthBean(
    var createTime: Int = 0,
    var exerciseBurn: Int = 0,
    var foodTakeIn: Int = 0,
    var recommendTakeIn: Int = 0
) : Serializable {

    // Month and day within the current year, the full date otherwise
    val displayTime: String
        get() {
            // createTime holds seconds, and multiplying by 1000L widens it to Long before scaling
            // to milliseconds, so the product cannot overflow Int.
            val date = Date(createTime * 1000L)
            return DateUtils2.parseDateByFormatter(
                date, if (DateUtils2.isSameYear(createTime, DateUtils2.dateToSeconds(Date())))
                    EnumDateFormatter.DATE_MONTH_NUM
                else
                    EnumDateFormatter.DATE_YEAR_MONTH_DAY
            )
        }

}

/*
 * Serializable count paired with a seconds-based creation time.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date

data class StatisticsHabitMonthBean(
        var count: Int = 0,
        var createTime: Int = 0
) : Serializable {

    fun getDisplayTime(): String {
        // Widens to Long before scaling seconds to milliseconds, since 1,700,000,000 × 1000
        // overflows Int; same-year times use DATE_MONTH_NUM, others DATE_YEAR_MONTH_DAY.
        return DateUtils2.parseDateByFormatter(Date(createTime.toLong() * 1000), if (DateUtils2.isSameYear(createTime, DateUtils2.toUnixTimestamp(Date()))) EnumDateFormatter.DATE_MONTH_NUM else EnumDateFormatter.DATE_YEAR_MONTH_DAY)
    }
}

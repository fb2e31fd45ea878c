/*
 * Holds one period's sport statistics and turns them into display text for a chart page.
 * Timestamps are stored as Int seconds and are multiplied by 1000L into millisecond Dates before
 * formatting. getDisplayTime picks one of three private label builders by date type. Each builder
 * compares against the current time at call time, so the same bean can give a different label
 * later. getTag gives the year-based tag that TagProvider needs.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import time.format.TimeFormatter as SportFormatter
import com.fenvatia.scale.ui.activity.main.setting.statistics.step.TagProvider
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import unnamed.DimensionUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class StatisticsSportChartPageBean(
    var avgPace: Int = 0,
    var burn: Double = 0.0,
    var distance: Int = 0,
    var duration: Int = 0,
    var endTimestamp: Int = 0,
    var recordCount: Int = 0,
    var ropeAim: Int = 0,
    var ropeCount: Int = 0,
    var sportType: String = "",
    var startTimestamp: Int = 0,
    var select:Boolean = false,
    var count:Int = 0,
    var hardwareType:String = ""
) : Serializable,TagProvider {

    /**
     * The tag is the start date in year-only format plus the "年" suffix. Multiplying by the Long
     * 1000L widens before multiplying, so large second values do not overflow Int.
     */
    override fun getTag(): String = DateUtils2.parseDateByFormatter(
        Date(startTimestamp * 1000L), EnumDateFormatter.DATE_YEAR_NUM
    ) + "年"

    fun getHourMinuteSecond(): String {
        return SportFormatter.formatHourMinuteSecond(duration)
    }

    fun getMinute(): String {
        return SportFormatter.formatMinute(duration)
    }

    /**
     * Math.ceil rounds the calorie value up before conversion, so 12.1 becomes 13.0 and 12.0 stays
     * 12.0.
     */
    fun getBurn_2(): Int {
        return DimensionUtils.roundToInt(Math.ceil(burn))
    }

    fun getDisplaySpace(): String {
        // Zero or negative pace shows the "--" placeholder instead of a formatted duration.
        return if (avgPace <= 0) "--" else DateUtils2.durationToMinuteSecond(avgPace)
    }

    /**
     * DAY and any date type not listed here both get the day label.
     */
    fun getDisplayTime(dateType: RopeV2Enums.DateType): String {
        return when (dateType) {
            RopeV2Enums.DateType.DAY -> formatDayLabel()
            RopeV2Enums.DateType.WEEK -> formatWeekRange()
            RopeV2Enums.DateType.MONTH -> formatMonthLabel()
            else -> formatDayLabel()
        }
    }

    /**
     * Uses DATE_MONTH_NUM when the start is in the current year and DATE_YEAR_MONTH_DAY otherwise.
     */
    private fun formatDayLabel(): String {
        return DateUtils2.parseDateByFormatter(
            Date(startTimestamp * 1000L),
            if (DateUtils2.isSameYear(startTimestamp, DateUtils2.dateToTimestamp(Date()))) {
                EnumDateFormatter.DATE_MONTH_NUM
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_DAY
            }
        )
    }

    // The end date carries the year when it is not in the current year or the week spans two years.
    private fun formatWeekRange(): String {
        // These years detect a week that crosses a year boundary. For example, a week from Dec 30
        // of last year to Jan 5 of this year takes the full-date format on both sides.
        val startYear = DateUtil.getCalendar((startTimestamp * 1000L)).get(Calendar.YEAR)
        val endYear = DateUtil.getCalendar((endTimestamp * 1000L)).get(Calendar.YEAR)
        val startText = DateUtils2.parseDateByFormatter(
            Date(startTimestamp * 1000L),
            if (DateUtils2.isSameYear(startTimestamp, DateUtils2.dateToTimestamp(Date()))) {
                EnumDateFormatter.DATE_MONTH_NUM
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_DAY
            }
        )
        val endText = DateUtils2.parseDateByFormatter(
            Date(endTimestamp * 1000L),
            if (DateUtils2.isSameYear(endTimestamp, DateUtils2.dateToTimestamp(Date()))) {
                if (startYear != endYear) {
                    EnumDateFormatter.DATE_YEAR_MONTH_DAY
                } else {
                    EnumDateFormatter.DATE_MONTH_NUM
                }
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_DAY
            }
        )
        return "$startText - $endText"
    }

    /**
     * Same current-year test as the day label, but with month-level formats.
     */
    private fun formatMonthLabel(): String {
        return DateUtils2.parseDateByFormatter(
            Date(startTimestamp * 1000L),
            if (DateUtils2.isSameYear(startTimestamp, DateUtils2.dateToTimestamp(Date()))) {
                EnumDateFormatter.DATE_MONTH
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH
            }
        )
    }
}

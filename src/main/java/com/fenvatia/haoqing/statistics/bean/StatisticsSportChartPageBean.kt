package com.fenvatia.haoqing.statistics.bean

import app.date.DateUtils2
import app.decoration.TaggedItem
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import time.format.TimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * One bar of a sport, step or relax chart, or one row of the step history. Timestamps are in
 * seconds.
 */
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
    var select: Boolean = false,
    var count: Int = 0,
    var hardwareType: String = "",
    var recordDays: Int = 0
) : Serializable, TaggedItem {

    /** The start date's year with the 年 suffix, so rows of one year share a sticky header. */
    override fun getTag(): String = DateUtils2.parseDateByFormatter(
        Date(startTimestamp * 1000L), EnumDateFormatter.DATE_YEAR_NUM
    ) + "年"

    val hourMinuteSecond: String
        get() = TimeFormatter.IMPL.formatHhMmSs(duration)

    val minute: String
        get() = TimeFormatter.IMPL.formatMinutes(duration)

    /** The burn rounded up, so 12.1 gives 13. */
    val burn_2: Int
        get() = Math.ceil(burn).toInt()

    val displaySpace: String
        get() = if (avgPace <= 0) "--" else DateUtils2.durationToMinuteSecond(avgPace)

    /** The rope count grouped by thousands, e.g. 1234567 -> "1,234,567". */
    val displayRopeCount: String
        get() = "%,d".format(java.util.Locale.US, ropeCount)

    /**
     * The period label: a day, a week range "start - end" or a month; the year is shown when the
     * date is not in the current year (for a week, also when it spans two years).
     */
    fun getDisplayTime(dateType: RopeV2Enums.DateType): String = when (dateType) {
        RopeV2Enums.DateType.WEEK -> {
            val startYear = yearOf(startTimestamp)
            val endYear = yearOf(endTimestamp)
            val end = if (isThisYear(endTimestamp) && startYear == endYear) label(endTimestamp, EnumDateFormatter.DATE_MONTH_NUM)
            else label(endTimestamp, EnumDateFormatter.DATE_YEAR_MONTH_DAY)
            "${dayLabel(startTimestamp)} - $end"
        }
        RopeV2Enums.DateType.MONTH -> label(startTimestamp,
            if (isThisYear(startTimestamp)) EnumDateFormatter.DATE_MONTH else EnumDateFormatter.DATE_YEAR_MONTH)
        else -> dayLabel(startTimestamp)
    }

    /** The same period label, for the share card. */
    fun getShareDisplayTime(dateType: RopeV2Enums.DateType): String = getDisplayTime(dateType)

    private fun dayLabel(sec: Int): String = label(sec,
        if (isThisYear(sec)) EnumDateFormatter.DATE_MONTH_NUM else EnumDateFormatter.DATE_YEAR_MONTH_DAY)

    private fun label(sec: Int, formatter: EnumDateFormatter): String =
        DateUtils2.parseDateByFormatter(Date(sec * 1000L), formatter)

    private fun isThisYear(sec: Int): Boolean = DateUtils2.isSameYear(Date(sec * 1000L), Date())

    private fun yearOf(sec: Int): Int = Calendar.getInstance().apply { timeInMillis = sec * 1000L }.get(Calendar.YEAR)
}

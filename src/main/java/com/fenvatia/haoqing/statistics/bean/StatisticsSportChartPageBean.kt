package com.fenvatia.haoqing.statistics.bean

import app.date.DateUtils2
import app.decoration.TaggedItem
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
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
    var hardwareType: String = ""
) : Serializable, TaggedItem {

    /** The start date's year with the 年 suffix, so rows of one year share a sticky header. */
    override fun getTag(): String = DateUtils2.parseDateByFormatter(
        Date(startTimestamp * 1000L), EnumDateFormatter.DATE_YEAR_NUM
    ) + "年"
}

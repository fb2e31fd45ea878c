/*
 * Holds totals and best records for one sport type, and turns them into display strings. Each
 * getter handles zero or negative values first, showing "--" or a placeholder. Other values are
 * passed to the time, date or math helpers.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import time.format.TimeFormatter as SportFormatter
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import unnamed.MathUtils
import java.io.Serializable
import java.util.Date

data class StatisticsSportTotalBean(
    var avgPace: Int = 0,
    var burn: Double = 0.0,
    var distance: Int = 0,
    var duration: Int = 0,
    var maxDistance: Int = 0,
    var maxDuration: Int = 0,
    var maxPace: Int = 0,
    var recordCount: Int = 0,
    var ropeCount: Int = 0,
    var sportType: String = "",
    var date4maxDistance: Int = 0,
    var date4maxPace: Int = 0,
    var date4maxDuration: Int = 0,
    var count:Int = 0,
    //硬件类型
    var hardwareType: String = ""
) : Serializable {

    /**
     * Burn is rounded up before it becomes an Int, so 12.1 shows as 13.
     */
    fun getBurnValue() = MathUtils.roundToInt(kotlin.math.ceil(burn))

    //总时长
    fun getHourMinuteSecond() = SportFormatter.formatHhMmSs(duration)

    //最长时长
    fun getMaxHourMinuteSecond() = when (maxDuration <= 0) {
        // A maxDuration of zero or less means there is no record, so no time is formatted.
        true -> "--"
        false -> SportFormatter.formatHhMmSs(maxDuration)
    }

    fun getMinute() = SportFormatter.formatMinutes(duration)

    fun getMaxMinute() = SportFormatter.formatMinutes(maxDuration)

    /**
     * Pace gets the same zero-or-less check, and DateUtils2 formats it as minutes and seconds.
     */
    fun getDisplaySpace(): String = if (avgPace <= 0) "--" else DateUtils2.durationToMinuteSecond(avgPace)

    fun getDisplayMaxSpace(): String = if (maxPace <= 0) "--" else DateUtils2.durationToMinuteSecond(maxPace)

    /**
     * The date fields hold epoch seconds, and 1000L widens them to Long milliseconds, so
     * 1700000000 becomes 1700000000000 without Int overflow.
     */
    fun getPaceTargetTime() = if (date4maxPace <= 0) "暂无数据" else DateUtils2.formatDate(
        Date(date4maxPace * 1000L),
        EnumDateFormatter.DATE_TIME_STR_1
    ) + " 达到"

    fun getDistanceTargetTime() = if (date4maxDistance <= 0) "暂无数据" else DateUtils2.formatDate(
        Date(date4maxDistance * 1000L),
        EnumDateFormatter.DATE_TIME_STR_1
    ) + " 达到"

    fun getDurationTargetTime() = if (date4maxDuration <= 0) "暂无数据" else DateUtils2.formatDate(
        Date(date4maxDuration * 1000L),
        EnumDateFormatter.DATE_TIME_STR_1
    ) + " 达到"
}

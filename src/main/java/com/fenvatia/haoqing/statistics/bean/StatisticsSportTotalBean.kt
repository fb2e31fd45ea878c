/*
 * Holds one sport's totals and best records, and builds display text from them in getters that
 * read the fields each time they are called. Paces and durations are formatted through DateUtils2
 * and TimeFormatter. Record dates are stored as seconds and turned into a Date in milliseconds. A
 * value of zero or below shows as "--" or "暂无数据" instead of being formatted.
 */
package com.fenvatia.haoqing.statistics.bean

import app.date.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date
import kotlin.math.roundToInt
import time.format.TimeFormatter

/**
 * The date4max fields hold seconds since the epoch, because each target-time getter multiplies
 * them by 1000 before building a Date; a value of 0 or below means no record.
 */
data class StatisticsSportTotalBean(
    //平均配速
    var avgPace: Int = 0,
    //消耗
    var burn: Double = 0.0,
    //距离
    var distance: Int = 0,
    //总时长
    var duration: Int = 0,
    //最大距离
    var maxDistance: Int = 0,
    //最大时长
    var maxDuration: Int = 0,
    //最快配速
    var maxPace: Int = 0,
    //记录时次数
    var recordCount: Int = 0,
    //跳绳次数
    var ropeCount: Int = 0,
    //运动类型
    var sportType: String = "",
    //达成最远距离的时间
    var date4maxDistance:Int =0,
    //达成最快配速的时间
    var date4maxPace:Int =0,
    //达成最长时长的时间
    var date4maxDuration:Int =0,
    //记录次数
    var count :Int = 0,
    //硬件类型
    var hardwareType :String = "",
    //运动天数
    var recordDays : Int = 0,
    //平均频率
    var avgRopeSpeed : Int = 0,
    //总趟数
    var totalTripRopeCount : Int = 0
) : Serializable {
    //消耗的值
    val burnValue: Int
        get() = Math.ceil(burn).roundToInt()

    //平均配速
    val displaySpace: String
        get() = if (avgPace <= 0) "--" else DateUtils2.durationToMinuteSecond(avgPace)

    //跳绳次数，每三位加逗号
    val displayRopeCount: String
        get() {
            val buffer = StringBuffer(ropeCount.toString())
            // Reversing the digits lets the loop group them from the last digit, so commas fall
            // after every third digit counted from the right.
            buffer.reverse()

            val len = buffer.length
            val result = StringBuffer()
            for (i in 0 until buffer.length) {
                result.append(buffer[i])

                // A comma goes after reversed index 2, 5 or 8 only when more digits follow, which
                // covers up to ten digits, e.g. 2147483647 gives 2,147,483,647.
                if (i == 2 && len > 3) {
                    result.append(",")
                } else if (i == 5 && len > 6) {
                    result.append(",")
                } else if (i == 8 && len > 9) {
                    result.append(",")
                }
            }

            // Reversing again restores the digit order, e.g. 1234567 is built as "765,432,1" and
            // returned as "1,234,567".
            return result.reverse().toString()
        }

    //最快配速
    val displayMaxSpace: String
        get() = if (maxPace <= 0) "--" else DateUtils2.durationToMinuteSecond(maxPace)

    //时分秒显示
    val hourMinuteSecond: String
        get() = TimeFormatter.IMPL.formatHhMmSs(duration)

    //分钟显示
    val minute: String
        get() = TimeFormatter.IMPL.formatMinutes(duration)

    //最大时长的时分秒显示
    val maxHourMinuteSecond: String
        get() = if (maxDuration <= 0) "--" else TimeFormatter.IMPL.formatHhMmSs(maxDuration)

    //分钟格式化显示
    val maxMinute: String
        get() = TimeFormatter.IMPL.formatMinutes(maxDuration)

    //显示达成最快配速的时间
    val paceTargetTime: String
        get() = if (date4maxPace <= 0) "暂无数据" else DateUtils2.format2(
            Date(date4maxPace.toLong() * 1000),
            EnumDateFormatter.DATE_TIME_STR_1
        ) + " 达到"

    //显示达成最远距离的时间
    val distanceTargetTime: String
        get() = if (date4maxDistance <= 0) "暂无数据" else DateUtils2.format2(
            Date(date4maxDistance.toLong() * 1000),
            EnumDateFormatter.DATE_TIME_STR_1
        ) + " 达到"

    //显示达成最长时长的时间
    val durationTargetTime: String
        get() = if (date4maxDuration <= 0) "暂无数据" else DateUtils2.format2(
            Date(date4maxDuration.toLong() * 1000),
            EnumDateFormatter.DATE_TIME_STR_1
        ) + " 达到"

}

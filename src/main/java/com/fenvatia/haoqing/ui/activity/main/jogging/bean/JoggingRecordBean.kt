/*
 * Holds one run's distance, duration, energy and step totals with start and end times in epoch
 * seconds, and derives its grouping tag from the start time.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import app.decoration.TaggedItem
import java.io.Serializable
import java.util.Date

/**
 *
 * @desc 顺跑记录
 *
 */
data class JoggingRecordBean(
    var distance: Long = 0,//距离，单位:米
    var duration: Int = 0,//时长，单位：秒
    var energy: Int = 0,//能量，单位：千卡
    var id: Long = 0,//id
    var totalStep: Long = 0,//总步数，单位:步数
    var timestamp: Int = 0,//单位：秒
    var endTimestamp: Int = 0//结束时间，单位：秒

 ) : Serializable, TaggedItem {

    // 按记录开始时间的年月分组
    override fun getTag(): String {
        // Seconds become milliseconds through 1000L, a Long, so 1700000000 gives 1700000000000
        // without the Int overflow that multiplying by 1000 would cause.
        return DateUtils2.format2(Date(timestamp * 1000L), EnumDateFormatter.DATE_YEAR_MONTH).toString()
    }
}

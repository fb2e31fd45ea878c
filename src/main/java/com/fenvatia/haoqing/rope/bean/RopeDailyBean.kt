package com.fenvatia.haoqing.rope.bean

import app.date.DateUtils2
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean
import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.util.Date

class RopeDailyBean : Serializable, Comparable<RopeDailyBean> {
    var id: String? = null
    var date: String? = null
    var ropeNum: Int = 0
    var count: Int = 0
    var duration: Int = 0
    var energy: Int = 0
    var dayTimestamp: Int = 0
    var rowDetailModels: List<RopeRowDetailBean>? = null

    val showDate: String
        get() {
            val date = Date(dayTimestamp * 1000L)
            return DateUtils2.format2(
                date, if (DateUtils2.isSameYear(
                        Date(),
                        date
                    )
                ) EnumDateFormatter.DATE_MONTH_NUM else EnumDateFormatter.DATE_YEAR_MONTH_DAY
            )
        }

    val showDateToReport: String
        get() {
            val date = Date(dayTimestamp * 1000L)
            return DateUtils2.format2(date, EnumDateFormatter.DATE_MONTH_NUM_1)
        }

    val showDuration: String
        get() = DateUtils2.formatDurationHms(duration)

    override fun toString(): String {
        return "RopeDailyBean{" +
                "id='" + id + '\''.toString() +
                ", date='" + date + '\''.toString() +
                ", ropeNum=" + ropeNum +
                ", count=" + count +
                ", duration=" + duration +
                ", energy=" + energy +
                ", dayTimestamp=" + dayTimestamp +
                ", rowDetailModels=" + rowDetailModels +
                '}'.toString()
    }

    override operator fun compareTo(o: RopeDailyBean): Int {
        return o.dayTimestamp - this.dayTimestamp
    }
}

/*
 * Carries one sport record's raw fields and turns them into display strings. The JSON text in attr
 * and setList is parsed with fastjson only when asked for, and blank text gives an empty result
 * instead. The date methods read createTime as epoch seconds and choose a pattern without the year
 * when it falls in the current year. Nothing is cached, so each call parses or formats again.
 */
package com.fenvatia.haoqing.statistics.bean

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.health.bean.HealthSignInExerciseAttr
import com.fenvatia.haoqing.health.bean.SportAddBean
import com.fenvatia.haoqing.statistics.sport.StatisticsSportDetailType
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.haoqing.health.HealthCalculationHelper
import time.format.TimeFormatter
import app.date.DateUtils2
import java.io.Serializable
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToInt

data class StatisticsSportDetailPageBean(
    var attr: String = "",
    var avgPace: Int = 0,
    var burn: Double = 0.0,
    var count: Int = 0,
    var createTime: Int = 0,
    var distance: Int = 0,
    var duration: Int = 0,
    var id: String = "",
    var imgUrl: String = "",
    var name: String = "",
    var punchType: Int = 0,
    var setList: String = "",  //json  transform to SportAddBean.SetListBean
    var ropeVersion: Int = 0,
    var sportType: String = "",
    var courseNo: String = "",
    var trainingType: Int = 0,
    var hardwareType: String = "",
    var courseType: Int = 0,
    var productName: String = ""
) : Serializable {
    fun toAttrBean(): HealthSignInExerciseAttr {
        // A blank attr gives a default-constructed object and skips the parser.
        if (attr.isBlank()) {
            return HealthSignInExerciseAttr()
        } else {
            return JSON.parseObject(attr, HealthSignInExerciseAttr::class.java)
        }
    }

    fun getMinute(): String {
        return TimeFormatter.formatMinutes(this.duration)
    }

    fun getDisPlayTime(): String {
        // createTime is in seconds, so it is multiplied by 1000L as a Long before it becomes a
        // Date.
        val time = DateUtils2.parseDateByFormatter(
            Date(createTime * 1000L),
            if (DateUtils2.isSameYear(createTime, DateUtils2.startOfDaySeconds(Date()))) {
                EnumDateFormatter.DATE_MONTH_AND_TIME
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME
            }
        )
        // Only train and record types get a date without the time of day; every other type keeps
        // the date-and-time string built above.
        if (this.sportType == StatisticsSportDetailType.SPORT_DETAIL_TYPE_TRAIN.sportTypeString
            || this.sportType == StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD.sportTypeString
        ) {
            return DateUtils2.parseDateByFormatter(
                Date(createTime * 1000L),
                if (DateUtils2.isSameYear(createTime, DateUtils2.startOfDaySeconds(Date()))) {
                    EnumDateFormatter.DATE_MONTH_NUM
                } else {
                    EnumDateFormatter.DATE_YEAR_MONTH_DAY
                }
            );
        }
        return time
    }

    fun getRelaxDisPlayTime(): String {
        // Uses the same patterns as the default branch of getDisPlayTime, whatever the sport type.
        return DateUtils2.parseDateByFormatter(
            Date(createTime * 1000L),
            if (DateUtils2.isSameYear(createTime, DateUtils2.startOfDaySeconds(Date()))) {
                EnumDateFormatter.DATE_MONTH_AND_TIME
            } else {
                EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME
            }
        )
    }

    fun getHourMinuteSecond(): String {
        return TimeFormatter.formatHhMmSs(this.duration)
    }

    fun getDisplaySpace(): String {
        // A zero or negative pace is shown as dashes instead of being formatted.
        if (this.avgPace <= 0) {
            return "--"
        }
        return DateUtils2.durationToMinuteSecond(this.avgPace)
    }

    fun getBurnText(): String {
        // Calories are rounded up, so a burn of 12.1 gives 13 followed by a fixed suffix.
        return "${ceil(burn).roundToInt()}千卡"
    }

    fun getBurnValue(): Int {
        return ceil(burn).roundToInt()
    }

    fun getRelaxDisplayName(): String {
        // A trainingType of 2 shows the stored name; any other value shows a fixed label.
        if (trainingType == 2) {
            return name
        } else {
            return "自由放松"
        }
    }

    fun getSportSetListByJson(): MutableList<SportAddBean.SetListBean> {
        // A blank setList returns a new empty list without parsing.
        if (setList.isNullOrBlank()) {
            return mutableListOf()
        }
        // A null parse result also becomes an empty list, so callers never get null.
        return JSON.parseArray(setList, SportAddBean.SetListBean::class.java) ?: mutableListOf()
    }

    fun getSportSetDisplay(): String {
        val list = getSportSetListByJson()
        if (list.isNullOrEmpty()) {
            return "--"
        } else {
            // Only the first set is shown, formatted with the application context, index 0 and
            // false.
            return HealthCalculationHelper.getSportValueForSet(BaseApplication.mContext, list[0], 0, false)
        }
    }
}

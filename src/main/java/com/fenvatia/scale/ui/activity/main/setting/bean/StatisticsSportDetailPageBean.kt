/*
 * Holds one sport or relaxation record shown in the statistics screens, and derives display text
 * from its raw fields. createTime is in seconds and goes through DateUtils2. The date format
 * depends on the sport type and on whether the record falls on today. setList and attr hold JSON
 * that fastjson parses again on each access to the matching getters. Nothing derived is cached, so
 * every property follows the current field values.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.ui.activity.health.bean.HealthSignInExerciseAttr
import com.fenvatia.haoqing.health.bean.SportAddBean
import time.format.TimeFormatter as SportFormatter
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDetailType
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import unnamed.DimensionUtils
import java.io.Serializable
import java.util.Date

/**
 * 运动统计 单个运动 单个分组 具体某条运动
 */
data class StatisticsSportDetailPageBean constructor(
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
        var setList: String = "",
        var ropeVersion: Int = 0,
        var sportType: String = "",
        var courseNo: String = "",
        var trainingType: Int = 0, // 放松 训练类型 1=自由放松 2=课程训练
        var hardwareType: String = "",
        var courseType: Int = 0
) : Serializable {

    /**
     * Math.ceil runs before the DimensionUtils call, so a burn of 12.1 arrives as 13.0; burn_2
     * repeats this derivation.
     */
    val burnValue: Int
        get() = DimensionUtils.dpToIntCeil(Math.ceil(burn))

    val hourMinuteSecond: String
        get() {
            return SportFormatter.formatHhMmSs(duration)
        }

    val minute: String
        get() {
            return SportFormatter.formatMinutes(duration)
        }

    /**
     * 展示的时间文本
     */
    val disPlayTime: String
        get() {
            // Train and record types pick from the two formats used here; every other sportType
            // falls to the else branch. In both branches the same-day test against today's start
            // decides between the two formats.
            if (sportType == StatisticsSportDetailType.SPORT_DETAIL_TYPE_TRAIN.sportTypeString || sportType == StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD.sportTypeString) {
                // createTime * 1000L widens to Long before multiplying, so epoch seconds don't
                // overflow Int when converted to milliseconds.
                return DateUtils2.parseDateByFormatter(
                        Date(createTime * 1000L),
                        if (DateUtils2.isSameDay(createTime, DateUtils2.startOfDay(Date()))) EnumDateFormatter.DATE_MONTH_NUM else EnumDateFormatter.DATE_YEAR_MONTH_DAY)
            } else {
                return DateUtils2.parseDateByFormatter(
                        Date(createTime * 1000L),
                        if (DateUtils2.isSameDay(createTime, DateUtils2.startOfDay(Date()))) EnumDateFormatter.DATE_MONTH_AND_TIME else EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME)
            }
        }

    /**
     * 放松 展示的时间文本
     */
    val relaxDisPlayTime: String
        get() {
            // Uses the same format pair as the non-train branch of disPlayTime, whatever sportType
            // is.
            return DateUtils2.parseDateByFormatter(
                    Date(createTime * 1000L),
                    if (DateUtils2.isSameDay(createTime, DateUtils2.startOfDay(Date()))) EnumDateFormatter.DATE_MONTH_AND_TIME else EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME)
        }

    /**
     * 放松 上期标题 课程名/自由放松
     */
    val relaxDisplayName : String
        get() {
            // Only trainingType 2 (course training) shows the course name; the default 0 and any
            // other value show the fixed free-relax label.
            return if (trainingType == 2)  name else "自由放松"
        }

    /**
     * 展示的第一组运动数值文本
     */
    val sportSetDisplay: String
        get() {
            // Parses setList on every read; only the first set is displayed.
            val setList = getSportSetListByJson()
            // Covers both a blank setList and a JSON array with no elements.
            return if (setList.isEmpty()) {
                "--"
            } else {
                HealthCalculationHelper.getSportValueForSet(MainApplication.mContext, setList[0], 0, false)
            }
        }
    /**
     * 展示的配速文本
     */
    val displaySpace: String
        get() {
            // The default 0, or any negative pace, shows "--" instead of a formatted time.
            return if (avgPace <= 0) "--" else DateUtils2.durationToMinuteSecond(avgPace)
        }

    fun toAttrBean(): HealthSignInExerciseAttr {
        // A blank attr yields a default-constructed bean rather than calling the parser.
        return if (attr.isBlank()) {
            HealthSignInExerciseAttr()
        } else {
            JSON.parseObject(attr, HealthSignInExerciseAttr::class.java)
        }
    }

    fun getSportSetListByJson(): List<SportAddBean.SetListBean> {
        return if (setList.isBlank()) {
            mutableListOf()
        } else {
            // A null parse result falls back to an empty list, so callers can index-check with
            // isEmpty alone.
            JSON.parseArray(setList, SportAddBean.SetListBean::class.java) ?: mutableListOf()
        }
    }

    /**
     * 展示的消耗千卡文本
     */
    val burn_2: String
        get() {
            return "" + DimensionUtils.dpToIntCeil(Math.ceil(burn)) + "千卡"
        }


}

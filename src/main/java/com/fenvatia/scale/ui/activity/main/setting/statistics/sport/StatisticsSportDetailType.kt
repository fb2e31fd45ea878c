/*
 * Maps the sport-type string of a statistics record to a display type and its logo. getSportType
 * compares the string with each constant's sportTypeString in declaration order, ignoring case,
 * and returns the first match. Unknown strings fall back to course. Course and train4me use the
 * same logo.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import androidx.annotation.DrawableRes
import com.fenvatia.scale.R

/**
 * 标题：运动统计详情页面-显示运动类型
 */
enum class StatisticsSportDetailType(val sportTypeString: String, @DrawableRes val sportTypeLogo: Int) {
    //      课程
    SPORT_DETAIL_TYPE_COURSE("course", R.drawable.ic_statistics_course_logo),

    //      四分钟训练营
    SPORT_DETAIL_TYPE_TRAIN("train4me", R.drawable.ic_statistics_course_logo),

    //      跳绳
    SPORT_DETAIL_TYPE_ROPE("rope", R.drawable.ic_statistics_rope_logo),

    //      ems
    SPORT_DETAIL_TYPE_EMS("ems", R.drawable.ic_statistics_ems_logo),

    //      跑步
    SPORT_DETAIL_TYPE_RUN("running", R.drawable.ic_statistics_run_logo),


    // 打卡 - 自定义
    SPORT_DETAIL_TYPE_RECORD("punchcard", R.drawable.ic_statistics_custom_logo);

    companion object {
        @JvmStatic
        fun getSportType(typeString: String): StatisticsSportDetailType {
            values().forEach {
                if (it.sportTypeString.equals(typeString, true)) {
                    return it
                }
            }
            // For example, "Rope" returns SPORT_DETAIL_TYPE_ROPE, while "yoga" falls through to
            // course.
            return SPORT_DETAIL_TYPE_COURSE
        }
    }
}

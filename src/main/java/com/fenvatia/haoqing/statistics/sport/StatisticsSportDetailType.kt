/*
 * Ties each sport detail type to the type string that record beans carry and to the logo drawable
 * shown for it; COURSE and TRAIN share one logo. getSportType scans the entries in declaration
 * order and returns the first match.
 */
package com.fenvatia.haoqing.statistics.sport

import androidx.annotation.DrawableRes
import com.fenvatia.haoqing.statistics.R

enum class StatisticsSportDetailType(val sportTypeString: String, @DrawableRes val sportTypeLogo: Int) {
    SPORT_DETAIL_TYPE_COURSE("course", R.drawable.ic_statistics_course_logo), //课程
    SPORT_DETAIL_TYPE_TRAIN("train4me", R.drawable.ic_statistics_course_logo), //趣味跟练
    SPORT_DETAIL_TYPE_ROPE("rope", R.drawable.ic_statistics_rope_logo), //自由跳绳
    SPORT_DETAIL_TYPE_EMS("ems", R.drawable.ic_statistics_ems_logo), //ems
    SPORT_DETAIL_TYPE_RUN("running", R.drawable.ic_statistics_run_logo),//走跑
    SPORT_DETAIL_TYPE_RECORD("punchcard", R.drawable.ic_statistics_custom_logo)//运动记录
    ;

    companion object {
        /**
         * 根据运动类型字符串查找对应的 StatisticsSportDetailType
         */
        @JvmStatic
        fun getSportType(typeString: String): StatisticsSportDetailType {
            for (type in values()) {
                // Matching ignores case, so "RUNNING" and "running" both resolve to RUN.
                if (type.sportTypeString.equals(typeString, ignoreCase = true)) {
                    return type
                }
            }
            return SPORT_DETAIL_TYPE_COURSE // 默认返回课程类型
        }
    }

}

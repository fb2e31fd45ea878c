/*
 * Maps the numeric train type of a relax record to one of two kinds, free relaxation or course
 * training.
 */
package com.fenvatia.haoqing.statistics.relax

import kotlin.jvm.JvmStatic

enum class StatisticsRelaxDetailType(val trainType: Int, val trainTypeString: String) {
    RELAX_DETAIL_TYPE_FREEDOM(1, "自由放松"), // 自由放松
    RELAX_DETAIL_TYPE_COURSE(2, "课程训练");  // 课程训练

    companion object {
        @JvmStatic
        fun getRelaxDetailType(trainType: Int): StatisticsRelaxDetailType {
            // Unknown codes, for example 0 or 3, fall back to RELAX_DETAIL_TYPE_FREEDOM.
            return entries.firstOrNull { it.trainType == trainType } ?: RELAX_DETAIL_TYPE_FREEDOM
        }
    }
}

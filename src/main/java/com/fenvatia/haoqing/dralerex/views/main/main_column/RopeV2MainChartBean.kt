/*
 * Serializable holder for the rope chart's four parallel integer lists: counts, durations,
 * calories and dates.
 */
package com.fenvatia.haoqing.dralerex.views.main.main_column

import java.io.Serializable

data class RopeV2MainChartBean (
    var countList: MutableList<Int> = mutableListOf(), // 次数
    var durationList: MutableList<Int> = mutableListOf(), // 时长
    var burnList: MutableList<Int> = mutableListOf(), // 卡路里
    var dateList: MutableList<Int> = mutableListOf(), // 日期
): Serializable

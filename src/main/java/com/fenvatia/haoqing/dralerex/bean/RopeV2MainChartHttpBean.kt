/*
 * Holds summed jump-rope duration, calories, record count and rope count plus an integer start
 * date, all defaulting to zero.
 */
package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

data class RopeV2MainChartHttpBean(
    var totalDuration: Int = 0, // 跳绳时长
    var totalBurn: Int = 0, // 跳绳卡路里
    var recordCount: Int = 0, // 总记录
    var ropeCount: Int = 0, // 跳绳总数
    var startDate: Int = 0
) : Serializable

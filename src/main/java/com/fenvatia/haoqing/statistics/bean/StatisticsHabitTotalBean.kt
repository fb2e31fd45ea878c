/*
 * Serializable totals of check-in days and check-in records.
 */
package com.fenvatia.haoqing.statistics.bean

import java.io.Serializable

data class StatisticsHabitTotalBean(
    var dayCount: Int = 0,// 打卡总天数
    var recordCount: Int = 0, // 打卡总记录数
) : Serializable

/*
 * Serializable page of monthly habit rows, with timestamp fields and a hasNext flag.
 */
package com.fenvatia.haoqing.statistics.bean

import java.io.Serializable

data class StatisticsHabitDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsHabitMonthBean> = mutableListOf(),
) : Serializable

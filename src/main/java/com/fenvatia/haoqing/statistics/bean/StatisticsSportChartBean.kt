package com.fenvatia.haoqing.statistics.bean

import java.io.Serializable

/**
 * One page of chart or history rows. Timestamps are in seconds; hasNext is 1 while older rows
 * remain.
 */
data class StatisticsSportChartBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsSportChartPageBean> = arrayListOf(),
    var sportType: String = "",
    var hardwareType: String = ""
) : Serializable

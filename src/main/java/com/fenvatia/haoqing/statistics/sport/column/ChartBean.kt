package com.fenvatia.haoqing.statistics.sport.column

import java.io.Serializable

/**
 * 图表数据
 */
data class ChartBean(
        var countList: MutableList<Int> = mutableListOf(),
        var durationList: MutableList<Int> = mutableListOf(),
        var burnList: MutableList<Int> = mutableListOf(),
        var dateList: MutableList<Int> = mutableListOf(),
) : Serializable

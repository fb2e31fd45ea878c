/*
 * Serializable holder whose three Int fields default to zero and whose rows list of
 * StatisticsHeatMonthBean starts empty and mutable.
 */
package com.fenvatia.haoqing.statistics.bean

import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import java.io.Serializable

data class StatisticsHeatDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsHeatMonthBean> = arrayListOf(),
) : Serializable

/*
 * Serializable wrapper pairing a final timestamp with a nullable list of daily heat records.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsHeatMonthSumBean(
    var finalTimestamp: Int = 0,
    var list: List<StatisticsHeatMonthBean>? = null,
) : Serializable {

}

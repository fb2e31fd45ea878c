/*
 * Serializable page of heat statistics rows with three integer fields, where every property has a
 * default.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsHeatDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsHeatMonthBean> = arrayListOf()
) : Serializable

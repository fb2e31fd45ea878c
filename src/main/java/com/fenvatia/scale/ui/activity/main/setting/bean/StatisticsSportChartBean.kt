/*
 * Serializable page of sport chart rows, tagged with sport and hardware type strings that default
 * to empty.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsSportChartBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsSportChartPageBean> = arrayListOf(),
    var sportType: String = "",
    var hardwareType: String = ""
) : Serializable

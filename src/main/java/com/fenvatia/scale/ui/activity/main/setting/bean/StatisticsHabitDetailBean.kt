/*
 * Serializable page of habit month rows plus timestamp fields and an integer hasNext flag.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsHabitDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsHabitMonthBean> = mutableListOf()
) : Serializable

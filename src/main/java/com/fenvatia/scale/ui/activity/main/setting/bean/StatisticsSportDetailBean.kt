/*
 * Holds a mutable list of detail rows together with hasNext and timestamp fields, all
 * serializable.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsSportDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsSportDetailPageBean> = mutableListOf()
) : Serializable

/*
 * Bundles a list of sport detail rows with paging and timestamp fields and two Int-to-String maps,
 * all Serializable.
 */
package com.fenvatia.haoqing.statistics.bean

import java.io.Serializable
import java.util.HashMap

data class StatisticsSportDetailBean(
    var firstTimestamp: Int = 0,
    var hasNext: Int = 0,
    var minTimestamp: Int = 0,
    var rows: MutableList<StatisticsSportDetailPageBean> = mutableListOf(),
    var dayMap: HashMap<Int, String> = hashMapOf(),
    var timeMap: HashMap<Int, String> = hashMapOf()

) : Serializable

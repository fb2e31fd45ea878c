/*
 * Orders heat month records by createTime from earliest to latest, with null records or null times
 * placed first.
 */
package com.fenvatia.haoqing.statistics.heat

import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean

class HeatMonthAscComparator : Comparator<StatisticsHeatMonthBean?> {
    override fun compare(a: StatisticsHeatMonthBean?, b: StatisticsHeatMonthBean?): Int = compareValues(a?.createTime, b?.createTime)
}

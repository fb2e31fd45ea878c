/*
 * Orders heat month records by createTime from latest to earliest, with null records or null times
 * placed last.
 */
package com.fenvatia.haoqing.statistics.heat

import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean

class HeatMonthDescComparator : Comparator<StatisticsHeatMonthBean> {
    override fun compare(a: StatisticsHeatMonthBean?, b: StatisticsHeatMonthBean?): Int = compareValues(b?.createTime, a?.createTime)
}

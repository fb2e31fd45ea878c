/*
 * Orders StatisticsHeatMonthBean items by createTime from earliest to latest; compareValues places
 * a null createTime before any value.
 */
package com.fenvatia.haoqing.statistics.heat

import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean

class CreateTimeAscComparator : Comparator<StatisticsHeatMonthBean> {
    override fun compare(first: StatisticsHeatMonthBean, second: StatisticsHeatMonthBean): Int {
        return compareValues(first.createTime, second.createTime)
    }
}

/*
 * Orders StatisticsHeatMonthBean items by createTime from latest to earliest by swapping
 * compareValues' arguments, so a null createTime sorts last.
 */
package com.fenvatia.haoqing.statistics.heat

import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean

class CreateTimeDescComparator : Comparator<StatisticsHeatMonthBean> {
    override fun compare(first: StatisticsHeatMonthBean, second: StatisticsHeatMonthBean): Int {
        return compareValues(second.createTime, first.createTime)
    }
}

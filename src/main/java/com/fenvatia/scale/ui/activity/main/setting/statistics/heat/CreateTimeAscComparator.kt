/*
 * Orders heat month entries by createTime from oldest to newest, so an entry with 100 precedes one
 * with 200.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import java.util.Comparator

class CreateTimeAscComparator : Comparator<StatisticsHeatMonthBean> {
    override fun compare(o1: StatisticsHeatMonthBean, o2: StatisticsHeatMonthBean): Int {
        return compareValues(o1.createTime, o2.createTime)
    }

}

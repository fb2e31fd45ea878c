/*
 * Orders heat month entries by createTime newest first, swapping the arguments to compareValues so
 * 200 precedes 100.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import java.util.Comparator

class CreateTimeDescComparator : Comparator<StatisticsHeatMonthBean> {
    override fun compare(o1: StatisticsHeatMonthBean, o2: StatisticsHeatMonthBean): Int {
        return compareValues(o2.createTime, o1.createTime)
    }

}

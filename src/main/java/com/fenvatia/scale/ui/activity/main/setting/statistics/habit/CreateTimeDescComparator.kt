/*
 * Orders habit month entries by createTime from newest to oldest by swapping the arguments to
 * compareValues, so 200 precedes 100.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.habit

import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitMonthBean
import java.util.Comparator

class CreateTimeDescComparator : Comparator<StatisticsHabitMonthBean> {
    override fun compare(o1: StatisticsHabitMonthBean, o2: StatisticsHabitMonthBean): Int {
        return compareValues(o2.createTime, o1.createTime)
    }

}

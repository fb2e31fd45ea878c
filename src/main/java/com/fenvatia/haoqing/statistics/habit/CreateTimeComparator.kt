/*
 * Orders habit month beans newest first by their createTime, for use in sorting.
 */
package com.fenvatia.haoqing.statistics.habit

import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean

class CreateTimeComparator : Comparator<StatisticsHabitMonthBean> {

    override fun compare(o1: StatisticsHabitMonthBean, o2: StatisticsHabitMonthBean): Int {

        // Swapping the arguments makes the order descending, and because compareValues ranks null
        // lowest, any null createTime sorts last.
        return compareValues(o2.createTime, o1.createTime)
    }
}

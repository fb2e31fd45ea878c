package com.fenvatia.haoqing.statistics.habit

import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean

// Orders month entries by creation time, newest first
class HabitMonthDescComparator : Comparator<StatisticsHabitMonthBean> {
    /**
     * Passing o2 first reverses the natural order, giving newest first; null times sort last.
     */
    override fun compare(o1: StatisticsHabitMonthBean, o2: StatisticsHabitMonthBean): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}

/*
 * Groups serializable habit records: per-day status entries, a list wrapper for them, and monthly
 * totals.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable
import java.util.ArrayList

class HabitData {

    /**
     * One day's entry; isSelect is a selection flag that defaults to false.
     */
    class HabitRecentWeekBean(
        var timestamp: Long = 0L,
        var status: Int = 0,
        var isSelect: Boolean = false,
    ) : Serializable

    class HabitRecentWeekListBean(var dataList: ArrayList<HabitRecentWeekBean> = ArrayList()) :
        Serializable

    class TotalMonthSumBean(
        var totalCount: Int = 0,
        var rate: String = "",
        var continueDays: String = "",
    ) : Serializable
}

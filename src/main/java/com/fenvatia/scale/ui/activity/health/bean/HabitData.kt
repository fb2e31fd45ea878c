/*
 * Groups serializable habit check-in holders: a monthly summary with total days plus rate and
 * streak kept as text, and a recent-week list of per-day entries.
 */
package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable
import java.util.ArrayList

class HabitData {

    class TotalMonthSumBean(
        var totalCount: Int = 0,           //	累计打卡天数
        var rate: String = "",               //	打卡率
        var continueDays: String = ""      //	天/连续打卡天数
    ) :Serializable

    class HabitRecentWeekListBean(
        var dataList: ArrayList<HabitRecentWeekBean> = arrayListOf()
    ):Serializable

    /**
     * The status codes are 1 checked in, 2 made up later, and 3 not checked in.
     */
    class HabitRecentWeekBean(

        var timestamp: Long = 0,
        var status: Int = 0,          // /1已打卡 ，2已补卡 ，3未打卡
        var isSelect: Boolean = false
    ) :Serializable
}

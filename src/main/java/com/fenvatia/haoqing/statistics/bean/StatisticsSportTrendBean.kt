/*
 * Carries sport trend averages and ring ratios, and expands the sparse rows in summaryRows into a
 * full daily series. Both expanders take the period from the first row's date, read as epoch
 * seconds. They then step one 86400-second day at a time from the period start. Each day gets the
 * count of any row whose date equals it exactly, and 0 otherwise.
 */
package com.fenvatia.haoqing.statistics.bean

import android.util.Log
import app.date.CalendarUtil
import app.date.DateUtils2
import java.io.Serializable
import java.util.Date

data class StatisticsSportTrendBean(
    var avgSpeed: Int = 0, //平均速度
    var avgSpeedRingRatio: Int = 0, //跑步环比速度
    var perDayAvgCount: Int = 0, //平均每天运动次数
    var perDayRingRatio: Float = 0F, //平均每天环比
    var perRecordAvgCount: Int = 0, //平均每次运动成绩
    var perRecordRingRatio: Int = 0, //平均每次环比
    var ratioStatus: Int = 0, //环比状态
    var summaryRows: MutableList<StatisticsTrendSummary> = mutableListOf(),
) : Serializable {

    /**
     * Returns one entry per day of the month that contains the first row, or an empty list when
     * summaryRows is empty.
     */
    fun getMonthTrendSummary(): MutableList<StatisticsTrendSummary> {
        val tempRows = mutableListOf<StatisticsTrendSummary>()
        if (summaryRows.size > 0) {
            val summaryRow = summaryRows[0]
            val calendar = CalendarUtil.fromDate(Date(summaryRow.date * 1000L))

            val monthBeginTime = CalendarUtil.firstDayStartTimestamp(calendar) // 月 开始时间
            val monthEndTime = CalendarUtil.monthEndTimestamp(calendar) // 月 结束时间
            val beginTime = monthBeginTime
            val endTime = DateUtils2.startOfDaySeconds(monthEndTime * 1000L)
            // Whole days between the first and last day starts: a 30-day month gives 29, and the
            // inclusive loop below then emits 30 entries.
            val count = (endTime - beginTime) / 86400
            if (count >= 0) {
                for (i in 0..count) {
                    val summary = StatisticsTrendSummary()
                    summary.date = (beginTime + i * 86400)
                    for (row in summaryRows) {
                        // Only an exact timestamp match counts, and when dates repeat the last
                        // row's count wins.
                        if (row.date == summary.date) {
                            summary.count = row.count
                        }
                    }
                    tempRows.add(summary)
                }
            }
        }
        return tempRows
    }

    /**
     * Returns exactly seven entries starting at the week start, or an empty list when summaryRows
     * is empty.
     */
    fun getWeekTrendSummary(): MutableList<StatisticsTrendSummary> {
        val tempRows = mutableListOf<StatisticsTrendSummary>()
        if (summaryRows.size > 0) {
            val summaryRow = summaryRows[0]
            val calendar = CalendarUtil.fromDate(Date(summaryRow.date * 1000L))
            CalendarUtil.weekEndTimestamp(calendar) // 周 结束时间
            val weekBeginTime = CalendarUtil.weekStartTimestamp(calendar)
            val count = 7

            for (i in 0 until count) {
                val summary = StatisticsTrendSummary()
                summary.date = (weekBeginTime + i * 86400)
                for (row in summaryRows) {
                    if (row.date == summary.date) {
                        summary.count = row.count
                    }
                }
                tempRows.add(summary)
            }
        }
        Log.d("tubage", "返回时间：tempRows ：${tempRows.size}")
        return tempRows
    }
}

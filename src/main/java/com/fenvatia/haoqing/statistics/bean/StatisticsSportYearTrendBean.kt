/*
 * Carries yearly sport trend averages and ring ratios, and expands summaryRows into twelve monthly
 * entries for the year of the first row. Each entry's date is that month's start in epoch seconds,
 * filled with the count of a row whose date matches it exactly, or 0.
 */
package com.fenvatia.haoqing.statistics.bean

import com.fenvatia.utils.common.EnumDateFormatter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class StatisticsSportYearTrendBean(
    var avgSpeed: Int = 0, //平均速度
    var avgSpeedRingRatio: Float = 0f,
    var perDayAvgCount: Int = 0,
    var perDayRingRatio: Int = 0,
    var perMonthAvgCount: Int = 0,
    var perMonthRingRatio: Int = 0,
    var perRecordAvgCount: Int = 0,
    var perRecordRingRatio: Float = 0F,
    var requestId: Int = 0, //请求id
    var status: Int = 0, //状态
    var ratioStatus: Int = 0,
    var summaryRows: MutableList<StatisticsTrendSummary> = mutableListOf(),
) : Serializable {

    /**
     * Steps back one day from the first of Calendar month mon and resets the day to 1, giving
     * local midnight on the first of month mon - 1. A lenient mon = 12 first rolls to next
     * January, so it still yields December 1.
     */
    fun getBeginDayOfMonth(of: Int, mon: Int): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = of
        cal[Calendar.MONTH] = mon
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal.add(Calendar.DAY_OF_MONTH, -1)
        cal[Calendar.DAY_OF_MONTH] = 1
        return cal.time
    }

    fun getTrendSummary(): MutableList<StatisticsTrendSummary> {
        val tempRows = mutableListOf<StatisticsTrendSummary>()
        if (summaryRows.size > 0){
            val summaryRow = summaryRows[0]
            val formatter = SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter())
            // The formatted text must parse as an integer, or toInt below throws
            // NumberFormatException.
            val year = formatter.format(Date(summaryRow.date * 1000L))
            val count = 12
            for (i in 0 until count) {
                val summary = StatisticsTrendSummary()
                // Dividing by 1000 drops the milliseconds that getInstance leaves in the Calendar.
                summary.date = ((getBeginDayOfMonth(year.toInt(), i + 1).time / 1000L).toInt())
                for (row in summaryRows) {
                    if (row.date == summary.date) {
                        summary.count = row.count
                    }
                }
                tempRows.add(summary)
            }
        }
        return tempRows
    }

}

package com.fenvatia.haoqing.statistics.sport

import com.fenvatia.haoqing.statistics.adapter.ChartData
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.statistics.relax.StatisticsRelaxType
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType

/** The shared chart builder of the statistics pages (`calculator.buildSportChartData`). */
val calculator: SportChartCalculator
    get() = SportChartCalculator

/** Turns the server's chart pages into chart bars. */
object SportChartCalculator {

    /**
     * One bar per period. The bar height is the type's main value (steps are the record count);
     * ChartAdapter caps it by a per-type daily maximum that nobody here knows, so no cap is set
     * (the bars scale to the largest loaded value).
     */
    fun buildSportChartData(
        sportType: StatisticsSportType,
        bean: StatisticsSportChartBean
    ): List<ChartData<StatisticsSportChartPageBean>> =
        bean.rows.map { row ->
            val value = when (sportType) {
                StatisticsSportType.SPORT_TYPE_ROPE -> row.ropeCount
                StatisticsSportType.SPORT_TYPE_RUN -> row.distance
                StatisticsSportType.SPORT_TYPE_RECORD -> row.burn_2
                StatisticsSportType.SPORT_TYPE_STEP -> row.recordCount
                else -> row.duration
            }
            ChartData(value, row.startTimestamp, Int.MAX_VALUE / 30, row)
        }

    /**
     * Relax bars: the header's main value for the fascia gun is the duration (minutes), so each
     * bar is its period's duration; uncapped like the sport bars.
     */
    fun buildRelaxChartData(
        relaxType: StatisticsRelaxType,
        bean: StatisticsSportChartBean
    ): List<ChartData<StatisticsSportChartPageBean>> =
        bean.rows.map { row -> ChartData(row.duration, row.startTimestamp, Int.MAX_VALUE / 30, row) }

    /** What a deleted relax record takes off its bar: its duration (the bar's value). */
    fun getRelaxDeleteValue(relaxType: StatisticsRelaxType, item: StatisticsSportDetailPageBean): Int = item.duration
}

/*
 * Serializable record of best values such as counts, speed and days, each paired with an Int date
 * field, plus four getters that format selected dates with DateUtils2 and DATE_TIME_STR_1,
 * recomputed on every read.
 */
package com.fenvatia.haoqing.statistics.bean

import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import java.io.Serializable
import java.util.Date

/**
 * Every field defaults to 0, so an unset date formats as Date(0), the epoch instant.
 */
data class StatisticsSportBestBean(
    var maxContinueCount: Int = 0,
    var maxContinueCountDate: Int = 0,
    var maxSingleSkipCount: Int = 0,
    var maxSingleSkipCountDate: Int = 0,
    var maxSpeed: Int = 0,
    var maxSpeedDate: Int = 0,
    var mostPerDayRopeCount: Int = 0,
    var mostPerDayRopeDate: Int = 0,
    var mostPerMonthDays: Int = 0,
    var mostPerMonthDaysDate: Int = 0,
    var mostPerMonthRopeCount: Int = 0,
    var mostPerMonthRopeCountDate: Int = 0,
    var totalYearDays: Int = 0,
    var totalYearDaysDate: Int = 0,
    var totalYearRopeCount: Int = 0,
    var totalYearRopeCountDate: Int = 0,
) : Serializable {

    // Dates are stored as seconds since the epoch
    val dayMax: String
        get() = DateUtils2.parseDateByFormatter(
            Date(mostPerDayRopeDate * 1000L),
            EnumDateFormatter.DATE_TIME_STR_1
        )

    /**
     * Multiplying by 1000L makes the product a Long, so 2,000,000,000 seconds becomes
     * 2,000,000,000,000 ms without Int overflow.
     */
    val monthMax: String
        get() = DateUtils2.parseDateByFormatter(Date(mostPerMonthRopeCountDate * 1000L), EnumDateFormatter.DATE_TIME_STR_1)

    /**
     * Reads mostPerMonthDaysDate, the date paired with mostPerMonthDays, not
     * mostPerMonthRopeCountDate.
     */
    val monthMaxLong: String
        get() = DateUtils2.parseDateByFormatter(Date(mostPerMonthDaysDate * 1000L), EnumDateFormatter.DATE_TIME_STR_1)

    /**
     * Only four of the eight date fields get a formatted getter; the other four have none here.
     */
    val singleMax: String
        get() = DateUtils2.parseDateByFormatter(
            Date(maxSingleSkipCountDate * 1000L),
            EnumDateFormatter.DATE_TIME_STR_1
        )
}

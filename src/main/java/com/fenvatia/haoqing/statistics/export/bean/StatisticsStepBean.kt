/*
 * Serializable mutable record of one sport type's burn, distance, record count and timestamp
 * range.
 */
package com.fenvatia.haoqing.statistics.export.bean

import java.io.Serializable

data class StatisticsStepBean(
    var burn: Int = 0,
    var distance: Int = 0,
    var endTimestamp: Int = 0,
    var recordCount: Int = 0,
    var startTimestamp: Int = 0,
    var sportType: String = "",
) : Serializable

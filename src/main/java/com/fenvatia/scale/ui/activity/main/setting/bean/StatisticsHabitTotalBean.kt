/*
 * Serializable pair of day and record totals, both defaulting to zero.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean

import java.io.Serializable

data class StatisticsHabitTotalBean(
    var dayCount: Int = 0,
    var recordCount: Int = 0
) : Serializable

/*
 * Serializable mutable holder for a stage's start and end clock fields, second counts, an otherDay
 * flag and a total, all defaulting to zero or false.
 */
package com.fenvatia.haoqing.fasting.bean

import java.io.Serializable

data class FastingStageTimeBean(
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var startSecond: Int = 0,
    var startDurationSeconds: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
    var endSecond: Int = 0,
    var endDurationSeconds: Int = 0,
    var endRealDurationSeconds: Int = 0,
    var otherDay: Boolean = false,
    var totalDurationSeconds: Int = 0,
): Serializable

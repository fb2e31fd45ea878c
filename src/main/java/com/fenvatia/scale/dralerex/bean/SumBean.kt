/*
 * Serializable holder of eleven mutable fields that all default to zero, so a no-argument instance
 * starts fully zeroed.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class SumBean(
    var count: Int = 0,
    var duration: Int = 0,
    var energy: Float = 0f,
    var startTime: Int = 0,
    var targetCount: Int = 0,
    var targetDuration: Int = 0,
    var targetFinished: Int = 0,
    var targetType: Int = 0,
    var trainsCount: Int = 0,
    var continueDays: Int = 0,
    var sumDays: Int = 0
) : Serializable

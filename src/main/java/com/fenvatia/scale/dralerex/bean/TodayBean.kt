/*
 * Serializable holder whose nine fields match SumBean's first nine in name and type, each
 * defaulting to zero.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class TodayBean(
    var count: Int = 0,
    var duration: Int = 0,
    var energy: Float = 0f,
    var startTime: Int = 0,
    var targetCount: Int = 0,
    var targetDuration: Int = 0,
    var targetFinished: Int = 0,
    var targetType: Int = 0,
    var trainsCount: Int = 0
) : Serializable

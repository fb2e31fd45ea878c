package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * Description : 可用次数
 *
 */
data class AvailableTimesBean(
    var availableTimes: Int = 0,
) : Serializable

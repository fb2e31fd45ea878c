/*
 * Serializable chart totals for a period starting at startDate, with record count and every total
 * defaulting to zero.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2MainChartHttpBean(

    // 燃脂总时长
    var totalDuration: Int = 0,

    // 燃脂总消耗
    var totalBurn: Int = 0,

    var recordCount: Int = 0,

    // 跳绳次数
    var ropeCount: Int = 0,

    var startDate: Int = 0

) : Serializable

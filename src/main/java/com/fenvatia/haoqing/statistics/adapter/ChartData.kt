/*
 * Serializable chart payload holding a count, start time, daily maximum and optional data.
 */
package com.fenvatia.haoqing.statistics.adapter

import java.io.Serializable

class ChartData<T>(
    var count: Int = 0,
    var startTime: Int = 0,
    var dayMaxValue: Int = 0,
    var data: T? = null
) : Serializable

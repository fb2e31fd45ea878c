/*
 * One trend bucket: an epoch-seconds date with its count.
 */
package com.fenvatia.haoqing.statistics.bean

import java.io.Serializable

class StatisticsTrendSummary(
    var count: Int = 0,
    var date: Int = 0,
) : Serializable

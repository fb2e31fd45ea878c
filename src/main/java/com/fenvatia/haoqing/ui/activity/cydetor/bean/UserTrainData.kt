/*
 * Serializable training statistics counters, all defaulting to 0; finishDayCount and trainCount
 * are nullable and may hold null.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean

import java.io.Serializable

class UserTrainData(
    var courseCount: Int = 0,
    var trainTimeCount: Int = 0,
    var fatBurningCount: Int = 0,
    var courseFinPer: Int = 0,
    var rank: Int = 0,
    var finishDayCount: Int? = 0,
    var trainCount: Int? = 0,
) : Serializable

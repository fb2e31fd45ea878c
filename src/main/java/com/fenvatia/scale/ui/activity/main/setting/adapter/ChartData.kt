/*
 * Serializable, mutable holder pairing counts and times with an optional generic payload.
 */
package com.fenvatia.scale.ui.activity.main.setting.adapter

import java.io.Serializable

class ChartData<T>(
    var count: Int = 0,
    var startTime: Int = 0,
    var dayMaxValue: Int = 0,
    var data: T? = null
) : Serializable

/*
 * Serializable weekly report entry; all fields have defaults, so a no-arg constructor exists.
 */
package com.fenvatia.scale.logic.bean

import java.io.Serializable

data class WeekReportItemBean(
    var year: Int = 0,
    var week: Int = 0,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var title: String = "",
    var type: Int = 0) : Serializable

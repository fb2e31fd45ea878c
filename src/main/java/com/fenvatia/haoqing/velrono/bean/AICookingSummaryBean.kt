/*
 * Serializable holder of a count, a date number and two nullable child entries, all defaulted.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

data class AICookingSummaryBean(
    var availableTimes : Int = 0,
    var dateNum : Int = 0,
    var lunch: AICookingSummaryChildBean? = null,
    var dinner: AICookingSummaryChildBean? = null,
) : Serializable

/*
 * One weekday entry; @JvmOverloads lets Java callers omit fastDietDay, which defaults to false.
 */
package com.fenvatia.scale.ui.activity.cydetor.set

import java.io.Serializable

data class WeekDayBean @JvmOverloads constructor(
    val weekday: Int,
    val weekdayName: String,
    var select: Boolean,
    var fastDietDay: Boolean = false
) : Serializable

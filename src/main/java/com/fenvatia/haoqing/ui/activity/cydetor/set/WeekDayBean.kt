/*
 * Serializable week-day entry with mutable selection and fast-diet flags; JvmOverloads adds a Java
 * constructor that omits fastDietDay.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class WeekDayBean @JvmOverloads constructor(
    val weekday: Int,
    val weekdayName: String,
    var select: Boolean,
    var fastDietDay: Boolean = false
) : Serializable

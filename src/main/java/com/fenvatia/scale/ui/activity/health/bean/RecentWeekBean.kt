/*
 * Holds one day's calorie and recommended calorie counts, its day number and a selection flag, as
 * a serializable value.
 */
package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

data class RecentWeekBean(
        var calory: Int = 0,
        var dateNum: Int = 0,
        var recommendCalory: Int = 0,
        var isSelect: Boolean = false
) : Serializable

package com.fenvatia.haoqing.health.recipe.detail.fastdiet

/**
 * One weekday row of the light-fasting day picker: its label, day number 1..7 and whether it is
 * picked as a fasting day.
 */
data class DayItem(val dayText: String, val day: Int, var isSelected: Boolean)

package com.fenvatia.haoqing.widgets.recipe

import com.fenvatia.haoqing.health.recipe.RecipeMealType

/** A window of the day, in seconds since midnight (both ends inclusive), in which the widget shows mealType. */
data class WidgetRecipeMealTimeRangeBean(
    val startSecond: Int,
    val endSecond: Int,
    val mealType: RecipeMealType,
)

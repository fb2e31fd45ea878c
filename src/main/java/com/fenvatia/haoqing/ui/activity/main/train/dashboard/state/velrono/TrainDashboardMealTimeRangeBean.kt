/*
 * Pairs a start and end second with a recipe meal type in a Serializable value object.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import com.fenvatia.haoqing.health.recipe.RecipeMealType

import java.io.Serializable

data class TrainDashboardMealTimeRangeBean(val startSecond:Int, val endSecond:Int, val mealType: RecipeMealType): Serializable {
}

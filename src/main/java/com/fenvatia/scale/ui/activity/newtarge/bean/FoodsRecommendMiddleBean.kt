/*
 * Carries a calory count, a mealType and a list of Food entries, serializable.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean

import java.io.Serializable

data class FoodsRecommendMiddleBean (
        var calory: Int = 0,
        var mealType: Int=0,
        var food: List<Food> = mutableListOf()
): Serializable

/*
 * Groups a meal type, its calorie value and the foods recommended for it.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean

import java.io.Serializable
import java.util.ArrayList

data class FoodsRecommendMiddleBean(
    var calory: Int = 0,
    var mealType: Int = 0,
    var food: List<Food> = ArrayList()
) : Serializable

/*
 * Serializable holder of a main meal and an extra meal, each with its own icon, name, calorie,
 * type and Food list.
 */
package com.fenvatia.haoqing.velrono.bean

import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import java.io.Serializable

/**
 * Plain class, so no equals, hashCode or copy are generated.
 */
class RecipeDetailFoodBean (
    var mealIcon: Int = 0,
    var mealName: String = "",
    var mealCalorie: Int = 0,
    var mealType: Int = 0,
    var foodList: MutableList<Food> = arrayListOf(),

    var extraMealIcon: Int = 0,
    var extraMealName: String = "",
    var extraMealCalorie: Int = 0,
    var extraMealType: Int = 0,
    var extraFoodList: MutableList<Food> = arrayListOf(),

): Serializable {}

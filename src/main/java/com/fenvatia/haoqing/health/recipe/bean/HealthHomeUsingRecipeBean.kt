/*
 * Serializable holder pairing a recipe with nullable total-day and current-day counts, both
 * defaulting to zero.
 */
package com.fenvatia.haoqing.health.recipe.bean

import java.io.Serializable

data class HealthHomeUsingRecipeBean(
    var recipe: RecipeBean? = null,
    var totalDays: Int? = 0,// 用户使用的食谱总天数
    var currDayNum: Int? = 0// 当前使用第几天
) : Serializable

/*
 * Joins the names of a recipe's foods into one string separated by "、".
 */
package app.diet

import com.fenvatia.haoqing.health.bean.RecipeDataBean

fun RecipeDataBean.joinFoodNames(): String = foods.joinToString(separator = "、") { it.name }

/*
 * Serializable name, editable value and optional unit for one nutrition row.
 */
package com.fenvatia.haoqing.health.diet.detail

import java.io.Serializable

data class FoodNutritionChildBean(
    val nutritionName: String,
    var nutritionValue: String,
    val nutritionUnit: String = ""
) : Serializable

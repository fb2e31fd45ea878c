/*
 * Holds a nutrient's name, value and unit as a serializable row, without the flags or group title.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import java.io.Serializable

data class FoodNutritionChildBean(val nutritionName: String,
                             var nutritionValue: String,
                             val nutritionUnit: String = ""
) : Serializable

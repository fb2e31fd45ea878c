/*
 * Holds one nutrient row's name, editable amount text, unit and display flags.
 */
package com.fenvatia.haoqing.health.diet.detail

import app.decoration.TaggedItem
import java.io.Serializable

data class FoodNutritionBean(
    val nutritionName: String,
    var nutritionValue: String,
    var isCalorie: Boolean = false,
    var isChild: Boolean = false,
    val nutritionUnit: String = "",
    var groupTitle: String = ""
) : Serializable, TaggedItem {
    /**
     * The tag is the group title, which stays empty unless one is set.
     */
    override fun getTag(): String {
        return groupTitle
    }

}

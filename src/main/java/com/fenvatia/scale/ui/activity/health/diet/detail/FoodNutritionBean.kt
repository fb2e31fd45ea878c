package com.fenvatia.scale.ui.activity.health.diet.detail

import app.decoration.TaggedItem
import java.io.Serializable

data class FoodNutritionBean(val nutritionName: String,
                             var nutritionValue: String,
                             var isCalorie: Boolean = false,
                             var isChild: Boolean = false,
                             val nutritionUnit: String = "",
                             var groupTitle: String = ""
) : Serializable, TaggedItem {
    /**
     * Items with the same `groupTitle` report the same tag.
     */
    override fun getTag(): String {
        return groupTitle
    }
}

/*
 * Maps numeric recipe types to entries with title strings. getRecipeType scans all entries and
 * returns RECIPE_RECOMMEND for any unmatched code.
 */
package com.fenvatia.haoqing.health.recipe

import androidx.annotation.StringRes
import com.fenvatia.haoqing.health.export.R

enum class RecipeType(val type: Int, @StringRes val typeName: Int) {
    RECIPE_CUSTOM(1, R.string.recipe_custom_title),
    RECIPE_RECOMMEND(2, R.string.recipe_recommend_title),
    RECIPE_SUBSTITUTE(3, R.string.recipe_substitute_title),
    /**
     * Uses the same title string as RECIPE_CUSTOM, so both show the same name.
     */
    RECIPE_AI_CUSTOM(4, R.string.recipe_custom_title);


    companion object {
        @JvmStatic
        fun getRecipeType(recipeType: Int): RecipeType {
            for (value in values()) {
                if (value.type == recipeType) {
                    return value
                }
            }
            return RECIPE_RECOMMEND
        }
    }
}

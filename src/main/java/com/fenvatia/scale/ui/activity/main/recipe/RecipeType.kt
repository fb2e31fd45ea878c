/*
 * Maps the integer recipe-kind codes 1 to 3 to a title string. getRecipeType scans the entries and
 * never returns null.
 */
package com.fenvatia.scale.ui.activity.main.recipe

import androidx.annotation.StringRes
import com.fenvatia.scale.R

/**
 * des:食谱的类型
 * 推荐、替代、自己的
 */
enum class RecipeType(val type: Int, @StringRes val typeName: Int) {
    RECIPE_CUSTOM(1, R.string.recipe_custom_title),
    RECIPE_RECOMMEND(2, R.string.recipe_recommend_title),
    RECIPE_SUBSTITUTE(3, R.string.recipe_substitute_title),;

    companion object {
        /**
         * 按类型值查找，找不到时返回推荐
         */
        @JvmStatic
        fun getRecipeType(type: Int): RecipeType {
            for (typeValue in values()) {
                if (typeValue.type == type) {
                    return typeValue
                }
            }

            // Unknown codes, such as 0 or 4, yield RECIPE_RECOMMEND, so they read as code 2.
            return RECIPE_RECOMMEND
        }
    }
}

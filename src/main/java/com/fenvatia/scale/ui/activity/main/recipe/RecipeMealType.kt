/*
 * Ties each meal's integer code to its drawable, name string, card background color, indicator
 * shape and duration string, so one enum value supplies all the resources a meal needs.
 * getRecipeMealType turns a stored code back into an entry and never returns null.
 */
package com.fenvatia.scale.ui.activity.main.recipe

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvatia.scale.R

/**
 * des:食谱的餐类型
 * 早餐、午餐、晚餐、加餐
 */
enum class RecipeMealType(val mealType: Int,
                          @DrawableRes val mealLogo: Int,
                          @StringRes val mealTypeName: Int,
                          @ColorRes val mealHomeCardBg: Int,
                          @DrawableRes val mealHomeIndicator: Int,
                          @StringRes val mealDuration: Int) {
    /**
     * The four main meals use codes 6 to 9.
     */
    BREAKFAST(6, R.drawable.ic_target_food_breakfast, R.string.health_punch_breakfast, R.color.color_E9F9F2, R.drawable.shape_home_meal_breakfast, R.string.recipe_breakfast_duration),
    LUNCH(7, R.drawable.ic_target_food_lunch, R.string.health_punch_lunch, R.color.color_FFF4E4, R.drawable.shape_home_meal_lunch, R.string.recipe_lunch_duration),
    DINNER(8, R.drawable.ic_target_food_dinner, R.string.health_punch_dinner, R.color.color_F0F3FE, R.drawable.shape_home_meal_dinner, R.string.recipe_dinner_duration),
    SNACK(9, R.drawable.ic_target_food_snack, R.string.health_punch_snack, R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_snack_duration),
    /**
     * Each snack between meals takes its meal's code plus 1000, so 6 becomes 1006. It reuses that
     * meal's duration string together with the shared snack logo, color and shape.
     */
    BREAKFAST_SNACK(1006, R.drawable.ic_target_food_snack, R.string.health_punch_breakfast_snack, R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_breakfast_duration),
    LUNCH_SNACK(1007, R.drawable.ic_target_food_snack, R.string.health_punch_lunch_snack, R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_lunch_duration),
    DINNER_SNACK(1008, R.drawable.ic_target_food_snack, R.string.health_punch_dinner_snack, R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_dinner_duration),

    /**
     * TOMORROW uses code 998 and borrows the snack duration string.
     */
    TOMORROW(998, R.drawable.ic_recipe_tomorrow_logo, R.string.recipe_tomorrow_title, R.color.color_EFFAFF, R.drawable.shape_home_meal_tomorrow, R.string.recipe_snack_duration),;

    companion object {
        /**
         * 按餐类型值查找，找不到时返回早餐
         */
        @JvmStatic
        fun getRecipeMealType(mealType: Int): RecipeMealType {
            for (type in values()) {
                if (type.mealType == mealType) {
                    return type
                }
            }
            // Any unmatched code, such as 5, falls through the linear scan to BREAKFAST, so a
            // caller cannot tell an unknown code from the real breakfast code 6.
            return BREAKFAST
        }
    }
}

/*
 * Maps integer meal codes to the resources that draw each meal: logo, name, home card background,
 * indicator shape, duration text and card logo. The three snack variants share every SNACK
 * resource except their name strings. TOMORROW uses its own logo and colors, reuses the snack
 * duration string and has -1 as its card logo value. getRecipeMealType turns a stored code back
 * into an entry.
 */
package com.fenvatia.haoqing.health.recipe

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvatia.scale.R

enum class RecipeMealType(
        val mealType: Int,
        @DrawableRes val mealLogo: Int,
        @StringRes val mealTypeName: Int,
        @ColorRes val mealHomeCardBg: Int,
        @DrawableRes val mealHomeIndicator: Int,
        @StringRes val mealDuration: Int,
        @DrawableRes val mealHomeCardLogo: Int
) {
    /**
     * Codes 6 to 9 are the main meals. Each meal-snack code adds 1000 to its meal, so 1006 pairs
     * with breakfast 6.
     */
    BREAKFAST(6, R.drawable.ic_target_food_breakfast, R.string.health_punch_breakfast,
            R.color.color_E9F9F2, R.drawable.shape_home_meal_breakfast, R.string.recipe_breakfast_duration, R.drawable.ic_recipe_meal_breakfast_logo),
    LUNCH(7, R.drawable.ic_target_food_lunch, R.string.health_punch_lunch,
            R.color.color_FFF4E4, R.drawable.shape_home_meal_lunch, R.string.recipe_lunch_duration, R.drawable.ic_recipe_meal_lunch_logo),
    DINNER(8, R.drawable.ic_target_food_dinner, R.string.health_punch_dinner,
            R.color.color_F0F3FE, R.drawable.shape_home_meal_dinner, R.string.recipe_dinner_duration,R.drawable.ic_recipe_meal_dinner_logo),
    SNACK(9, R.drawable.ic_target_food_snack, R.string.health_punch_snack,
            R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_snack_duration, R.drawable.ic_recipe_meal_snack_logo),
    BREAKFAST_SNACK(1006, R.drawable.ic_target_food_snack, R.string.health_punch_breakfast_snack,
            R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_snack_duration, R.drawable.ic_recipe_meal_snack_logo),
    LUNCH_SNACK(1007, R.drawable.ic_target_food_snack, R.string.health_punch_lunch_snack,
            R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_snack_duration, R.drawable.ic_recipe_meal_snack_logo),
    DINNER_SNACK(1008, R.drawable.ic_target_food_snack, R.string.health_punch_dinner_snack,
            R.color.color_FFECEF, R.drawable.shape_home_meal_snack, R.string.recipe_snack_duration, R.drawable.ic_recipe_meal_snack_logo),
    /**
     * Code 998 is outside both the 6–9 range and the 1006–1008 range.
     */
    TOMORROW(998, R.drawable.ic_recipe_tomorrow_logo, R.string.recipe_tomorrow_title,
            R.color.color_EFFAFF, R.drawable.shape_home_meal_tomorrow, R.string.recipe_snack_duration, -1);


    companion object {
        /**
         * Lets Java callers write RecipeMealType.getRecipeMealType without going through
         * Companion.
         */
        @JvmStatic
        fun getRecipeMealType(mealType: Int): RecipeMealType {
            // This is a linear scan in declaration order, and codes are unique, so the first match
            // is the only one. Any unmatched code falls back to BREAKFAST. For example, 5 or 0
            // returns BREAKFAST, so callers cannot tell an unknown code from a real breakfast.
            for (value in values()) {
                if (value.mealType == mealType) {
                    return value
                }
            }
            return BREAKFAST
        }
    }
}

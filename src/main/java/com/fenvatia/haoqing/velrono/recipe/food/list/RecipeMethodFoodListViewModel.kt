/*
 * Groups food recommendations into at most one display bean each for breakfast, lunch and dinner,
 * and publishes them through the mealList LiveData. Codes 6, 7 and 8 feed a bean's main list, and
 * 1006, 1007 and 1008 feed the same bean's extra list. loadRecommendations rebuilds and publishes
 * the grouped list. replaceFoodInMeals edits a food inside a caller-supplied list and republishes
 * that same list instance, so it expects the list that mealList last emitted.
 */
package com.fenvatia.haoqing.velrono.recipe.food.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.RecipeDetailFoodBean

class RecipeMethodFoodListViewModel : BaseViewModel() {
    private val _mealList = MutableLiveData<List<RecipeDetailFoodBean>>()

    val mealList: LiveData<List<RecipeDetailFoodBean>>
        get() = _mealList

    /**
     * A main code and its extra code build the same bean, with both the main and extra icon, name
     * and type set. Whichever of the pair arrives first creates a bean that can also take the
     * other. Any other code gets a bare bean.
     */
    private fun createMealBean(foodMealType: Int): RecipeDetailFoodBean {
        return when (foodMealType) {
            6, 1006 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_breakfast
                    mealName = ResourceUtils.getString(R.string.health_punch_breakfast)
                    mealType = 6
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_breakfast_snack)
                    extraMealType = 1006
                }
            }

            7, 1007 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_lunch
                    mealName = ResourceUtils.getString(R.string.health_punch_lunch)
                    mealType = 7
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_lunch_snack)
                    extraMealType = 1007
                }
            }

            8, 1008 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_dinner
                    mealName = ResourceUtils.getString(R.string.health_punch_dinner)
                    mealType = 8
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_dinner_snack)
                    extraMealType = 1008
                }
            }

            else -> RecipeDetailFoodBean()
        }
    }

    /**
     * Returns null for codes outside the six known ones, so the caller skips that bean.
     */
    private fun selectFoodList(bean: RecipeDetailFoodBean, foodMealType: Int): MutableList<Food>? {
        return when (foodMealType) {
            6, 7, 8 -> bean.foodList
            1006, 1007, 1008 -> bean.extraFoodList
            else -> null
        }
    }

    /**
     * Reuses the existing bean, or creates one on the first hit, then adds the calories and
     * appends the foods to the main or extra side. For example, a bean holding mealCalorie 200
     * that receives calory 150 ends at 350.
     */
    private fun mergeRecommend(
        foodMealType: Int,
        result: RecipeDetailFoodBean?,
        foodsRecommend: FoodsRecommend,
        isExtra: Boolean,
    ): RecipeDetailFoodBean {
        val target = result ?: createMealBean(foodMealType)
        if (isExtra) {
            target.extraMealCalorie += foodsRecommend.calory
            target.extraFoodList.addAll(foodsRecommend.food)
        } else {
            target.mealCalorie += foodsRecommend.calory
            target.foodList.addAll(foodsRecommend.food)
        }
        return target
    }

    /**
     * Matches on id, but overwrites the fields of oldFood itself rather than the matched element,
     * then stores oldFood at that index. Its id is left unchanged, so it can still be matched
     * later. Only the first match is replaced.
     */
    private fun replaceFood(foods: MutableList<Food>, oldFood: Food, newFood: FoodBean): Boolean {
        for ((index, food) in foods.withIndex()) {
            if (food.id == oldFood.id) {
                oldFood.name = newFood.name
                oldFood.imgUrl = newFood.imgUrl
                oldFood.quantity = newFood.weight
                oldFood.calory = newFood.calory
                oldFood.util = newFood.unit
                oldFood.foodId = newFood.id
                foods[index] = oldFood
                return true
            }
        }
        return false
    }

    /**
     * A null input publishes an empty list. Entries whose food is null or empty are skipped, and
     * codes outside the six are ignored.
     */
    fun loadRecommendations(recommendations: List<FoodsRecommend>?) {
        var breakfast: RecipeDetailFoodBean? = null
        var lunch: RecipeDetailFoodBean? = null
        var dinner: RecipeDetailFoodBean? = null

        recommendations?.forEach { recommendations ->
            if (recommendations.food.isNullOrEmpty()) return@forEach
            when (recommendations.mealType) {
                6 -> breakfast = mergeRecommend(recommendations.mealType, breakfast, recommendations, false)
                7 -> lunch = mergeRecommend(recommendations.mealType, lunch, recommendations, false)
                8 -> dinner = mergeRecommend(recommendations.mealType, dinner, recommendations, false)
                1006 -> breakfast = mergeRecommend(recommendations.mealType, breakfast, recommendations, true)
                1007 -> lunch = mergeRecommend(recommendations.mealType, lunch, recommendations, true)
                1008 -> dinner = mergeRecommend(recommendations.mealType, dinner, recommendations, true)
            }
        }

        // Output order is always breakfast, lunch, dinner, whatever the input order. Meals with no
        // accepted entry are left out.
        val result = mutableListOf<RecipeDetailFoodBean>()
        breakfast?.let { result.add(it) }
        lunch?.let { result.add(it) }
        dinner?.let { result.add(it) }
        _mealList.value = result
    }

    fun replaceFoodInMeals(
        foodMealType: Int,
        preFood: Food?,
        postFood: FoodBean?,
        mealList: List<RecipeDetailFoodBean>,
    ) {
        // Does nothing unless both foods are given.
        if (preFood == null || postFood == null) return
        for (bean in mealList) {
            val foods = selectFoodList(bean, foodMealType) ?: continue
            if (foods.isEmpty()) continue
            // Stops at the first bean where a replacement happened. Setting the value dispatches
            // to observers even though the list instance is unchanged.
            if (replaceFood(foods, preFood, postFood)) {
                _mealList.value = mealList
                break
            }
        }
    }
}

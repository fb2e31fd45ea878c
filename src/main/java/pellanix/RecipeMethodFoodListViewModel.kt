/*
 * Groups recommended foods into at most three meal cards (breakfast, lunch, dinner) and publishes
 * them through LiveData. Each card pairs a main type 6/7/8 with its extra type 1006/1007/1008.
 * applyRecommendations routes each FoodsRecommend by mealType to a per-meal accumulator via
 * mergeRecommend, which creates the card on first use through createMealByType and adds calories
 * and foods to the main or the extra side. After a swap, updateFoodInMeals finds the right list
 * with getFoodsForMeal, replaceFood rewrites the matching entry, and the edited list is posted
 * again.
 */
package pellanix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.velrono.bean.RecipeDetailFoodBean

/**
 * Description : 食谱做法 - 食谱 - 餐次列表（辅餐、正餐）
 */
class RecipeMethodFoodListViewModel : BaseViewModel() {
    /**
     * The only mutable holder; mealsFlow and getMeals both expose it read-only.
     */
    private val meals = MutableLiveData<List<RecipeDetailFoodBean>>()
    val mealsFlow: LiveData<List<RecipeDetailFoodBean>> get() = meals

    // 6/7/8 为正餐类型，1006/1007/1008 为对应的辅餐类型
    fun createMealByType(mealType: Int): RecipeDetailFoodBean {
        // A main code and its extra code build the same card. For example, 1007 still yields
        // mealType 7 and extraMealType 1007. Any other code gives a bare bean with no icon or name
        // set.
        return when (mealType) {
            6, 1006 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_breakfast
                    mealName = ResourceUtils.getString(R.string.health_punch_breakfast)
                    this.mealType = 6
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_breakfast_snack)
                    extraMealType = 1006
                }
            }

            7, 1007 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_lunch
                    mealName = ResourceUtils.getString(R.string.health_punch_lunch)
                    this.mealType = 7
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_lunch_snack)
                    extraMealType = 1007
                }
            }

            8, 1008 -> {
                RecipeDetailFoodBean().apply {
                    mealIcon = R.drawable.ic_target_food_dinner
                    mealName = ResourceUtils.getString(R.string.health_punch_dinner)
                    this.mealType = 8
                    extraMealIcon = R.drawable.ic_target_food_snack
                    extraMealName = ResourceUtils.getString(R.string.health_punch_dinner_snack)
                    extraMealType = 1008
                }
            }

            else -> RecipeDetailFoodBean()
        }
    }

    fun getMeals(): LiveData<List<RecipeDetailFoodBean>> = meals

    /**
     * 根据餐类型获取对应的食材列表（主餐或辅餐）
     */
    fun getFoodsForMeal(meal: RecipeDetailFoodBean, mealType: Int): MutableList<Food>? {
        // Returns the list held inside the bean, so callers that change it edit the card's data
        // directly. Codes outside the six give null.
        return when (mealType) {
            6, 7, 8 -> meal.foodList
            1006, 1007, 1008 -> meal.extraFoodList
            else -> null
        }
    }

    /**
     * 合并 Recommend 到对应餐观察对象
     */
    fun mergeRecommend(
        mealType: Int,
        mealLeader: RecipeDetailFoodBean?,
        foodsRecommend: FoodsRecommend,
        isExtraType: Boolean
    ): RecipeDetailFoodBean {
        // mealLeader is null for the first recommend of a meal, and later ones add to that same
        // object. For example, 6 with calory 300 followed by 1006 with calory 80 gives one card
        // with mealCalorie 300 and extraMealCalorie 80.
        val leader = mealLeader ?: createMealByType(mealType)

        if (isExtraType) {
            // Uses += so that several recommends with the same type add up.
            leader.extraMealCalorie += foodsRecommend.calory
            leader.extraFoodList.addAll(foodsRecommend.food)
        } else {
            leader.mealCalorie += foodsRecommend.calory
            leader.foodList.addAll(foodsRecommend.food)
        }
        return leader
    }

    fun applyRecommendations(meals: List<FoodsRecommend>?) {
        var breakfast: RecipeDetailFoodBean? = null
        var lunch: RecipeDetailFoodBean? = null
        var dinner: RecipeDetailFoodBean? = null

        // A null input posts an empty list. Entries with null or empty food are skipped, so a meal
        // whose entries are all empty gets no card.
        meals?.forEach { foodsRecommend ->
            if (foodsRecommend.food.isNullOrEmpty()) return@forEach

            // Types outside these six are ignored.
            when (foodsRecommend.mealType) {
                // 主餐 (Breakfast)
                6 -> breakfast = mergeRecommend(foodsRecommend.mealType, breakfast, foodsRecommend, false)
                // 主餐 (Lunch)
                7 -> lunch = mergeRecommend(foodsRecommend.mealType, lunch, foodsRecommend, false)
                // 主餐 (Dinner)
                8 -> dinner = mergeRecommend(foodsRecommend.mealType, dinner, foodsRecommend, false)
                // 辅餐 (Breakfast Snack)
                1006 -> breakfast = mergeRecommend(foodsRecommend.mealType, breakfast, foodsRecommend, true)
                // 辅餐 (Lunch Snack)
                1007 -> lunch = mergeRecommend(foodsRecommend.mealType, lunch, foodsRecommend, true)
                // 辅餐 (Dinner Snack)
                1008 -> dinner = mergeRecommend(foodsRecommend.mealType, dinner, foodsRecommend, true)
            }
        }

        // Output order is always breakfast, lunch, dinner, whatever the input order, and meals
        // with no card are dropped.
        this.meals.value = listOfNotNull(breakfast, lunch, dinner)
    }

    // 替换函数（传入要更新的 food 列表）
    fun replaceFood(foodList: MutableList<Food>, oldFood: Food, newFoodBean: FoodBean): Boolean {
        // Only the first food whose id equals oldFood.id is handled.
        for ((index, currentFood) in foodList.withIndex()) {
            // oldFood's own fields are overwritten from newFoodBean (weight becomes quantity, unit
            // becomes util, id becomes foodId), and oldFood is then stored at the matched index.
            if (currentFood.id == oldFood.id) {
                // 更新属性
                oldFood.name = newFoodBean.name
                oldFood.imgUrl = newFoodBean.imgUrl
                oldFood.quantity = newFoodBean.weight
                oldFood.calory = newFoodBean.calory
                oldFood.util = newFoodBean.unit
                oldFood.foodId = newFoodBean.id

                // 替换列表中的旧对象
                foodList[index] = oldFood
                return true
            }
        }
        // Returned when no id matches, including for an empty list.
        return false
    }

    // 更新主列表中对应的 food（传入 mealList 作为数据源）
    fun updateFoodInMeals(mealType: Int, oldFood: Food?, newFood: FoodBean?, mealList: List<RecipeDetailFoodBean>) {
        // If either food is null, nothing changes and nothing is posted.
        if (oldFood == null || newFood == null) return

        // Stops at the first meal where the replacement succeeds, then posts that same mealList
        // reference with its contents edited in place.
        for (meal in mealList) {
            val foodList = getFoodsForMeal(meal, mealType)
            // A null list from an unknown meal type is skipped.
            if (foodList != null && foodList.isNotEmpty()) {
                if (replaceFood(foodList, oldFood, newFood)) {
                    meals.value = mealList
                    return
                }
            }
        }
    }
}

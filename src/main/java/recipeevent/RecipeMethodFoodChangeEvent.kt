package recipeevent

import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food

/**
 * EventBus event of the recipe method food pages: in meal [mealType], [food] was exchanged for [newFood].
 */
class RecipeMethodFoodChangeEvent(val mealType: Int, val food: Food?, val newFood: FoodBean?)

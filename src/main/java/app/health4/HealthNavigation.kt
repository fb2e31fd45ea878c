/*
 * Builds route requests for the health module's screens through ArouterHolder, with one path
 * constant per destination. The short overloads fill in defaults and hand off to a fuller function
 * that puts every extra and navigates, so each screen's extras are set in one place. Extras go
 * under string keys that the target screen must read under the same names. Some functions swap a
 * null date for a new CustomDate(); others pass null through unchanged.
 */
package app.health4

import android.app.Activity
import android.content.Context
import android.content.Intent
import router.ArouterHolder
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.bean.FoodsTypeBean
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.ui.calendarview.CustomDate

/**
 * Route paths for the health screens. PATH_ADD_DIET is shared by openAddDiet and
 * openFoodCollectList, which send different sets of extras to the same page.
 */
const val PATH_REPORT = "/healthmodule/activity/report"
const val PATH_DRINK_CLOCK = "/healthmodule/activity/drinkclock"
const val PATH_PUNCH_HOME: String = "/healthmodule/activity/punchhome"
const val PATH_HABIT_HOME: String = "/healthmodule/activity/habithome"
const val PATH_RECOMMEND_RECIPE = "/healthmodule/activity/recommendrecipe"
const val PATH_GENERATE_DISH_DETAIL = "/healthmodule/activity/generatedishdetail"
const val PATH_DRINK_HOME: String = "/healthmodule/activity/drinkhome"
const val PATH_FOOD_DETAIL: String = "/healthmodule/activity/fooddetail"
const val PATH_FOOD_CUSTOM: String = "/healthmodule/activity/foodcustom"
const val PATH_SPORT_CUSTOM = "/healthmodule/activity/sportcustom"
const val PATH_RECIPE_LIST = "/healthmodule/activity/recipelist"
const val PATH_ADD_DIET = "/healthmodule/activity/addDiet"
const val PATH_QUERY_DIET_CALORIE = "/healthmodule/activity/queryDietCalorie"
const val PATH_USING_RECIPE_DETAIL = "/healthmodule/activity/usingRecipeDetail"

/**
 * Same as openRecipeListWithJump with needJumpInUse set to false.
 */
fun openRecipeList(context: Context, recipeEnterMode: String?) {
    openRecipeListWithJump(context, recipeEnterMode, false)
}

/**
 * A null recipeEnterMode is still put under "recipe_enter_mode". openRecommendRecipe uses the same
 * key, so both pages read the mode the same way.
 */
fun openRecipeListWithJump(context: Context, recipeEnterMode: String?, needJumpInUse: Boolean) {
    ArouterHolder.getInstance().build(PATH_RECIPE_LIST)
            .withString("recipe_enter_mode", recipeEnterMode)
            .withBoolean("key_recipe_need_jump_inuse", needJumpInUse)
            .navigation(context)
}

fun openSportCustom(context: Context) {
    ArouterHolder.getInstance().build(PATH_SPORT_CUSTOM).navigation(context)
}

fun openReport(context: Context) {
    ArouterHolder.getInstance().build(PATH_REPORT).navigation(context)
}

/**
 * recipeEnterMode defaults to null, so callers that omit it send the key with a null value.
 */
fun openRecommendRecipe(
        context: Context,
        recipeName: String,
        recipeId: Int,
        recipeType: Int,
        recipeEnterMode: String? = null
) {
    ArouterHolder.getInstance().build(PATH_RECOMMEND_RECIPE)
            .withString("recipe_name", recipeName)
            .withInt("recipe_id", recipeId)
            .withInt("recipe_type", recipeType)
            .withString("recipe_enter_mode", recipeEnterMode)
            .navigation(context)
}

/**
 * Sends no recipe name and dayTomorrow false. Only openRecipeDetailWithName lets the caller give a
 * name.
 */
fun openRecipeDetail(context: Context, recipeId: Int, recipeType: Int) {
    openRecipeDetailWithName(context, false, null, recipeId, recipeType)
}

/**
 * Same as openRecipeDetail, but the caller chooses dayTomorrow; the name is still null.
 */
fun openRecipeDetailByDay(context: Context, dayTomorrow: Boolean, recipeId: Int, recipeType: Int) {
    openRecipeDetailWithName(context, dayTomorrow, null, recipeId, recipeType)
}

/**
 * Holds all four extras for the using-recipe detail page; the other two recipe-detail functions
 * route through here.
 */
fun openRecipeDetailWithName(context: Context, dayTomorrow: Boolean, recipeName: String?, recipeId: Int, recipeType: Int) {
    ArouterHolder.getInstance().build(PATH_USING_RECIPE_DETAIL)
            .withBoolean("day_tomorrow", dayTomorrow)
            .withString("recipe_name", recipeName)
            .withInt("recipe_id", recipeId)
            .withInt("recipe_type", recipeType)
            .navigation(context)
}

fun openDrinkClock(context: Context) {
    ArouterHolder.getInstance().build(PATH_DRINK_CLOCK).navigation(context)
}

/**
 * CLEAR_TOP together with SINGLE_TOP makes Android reuse a dish-detail screen already in the task.
 * The screens above it are closed and the new recipe data reaches that same screen, instead of a
 * second copy being stacked.
 */
fun openGeneratedDishDetail(context: Context, recipeDataBean: RecipeDataBean) {
    ArouterHolder.getInstance().build(PATH_GENERATE_DISH_DETAIL)
            .withSerializable("key_recipe_data", recipeDataBean)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
}

/**
 * Each openAddDiet* wrapper passes true for showFastCardMenu and fills what it lacks with 0 or
 * null. For example, openAddDietByType(ctx, 2) sends calorie 0, no food bean, the current date and
 * tab 0.
 */
fun openAddDietByType(context: Context, punchType: Int) {
    openAddDiet(context, punchType, 0, null, null, 0, true)
}

fun openAddDietByTypeAndCalorie(context: Context, punchType: Int, recommendCalorie: Int) {
    openAddDiet(context, punchType, recommendCalorie, null, null, 0, true)
}

fun openAddDietWithFood(context: Context, punchType: Int, recommendCalorie: Int, bean: FoodsTypeBean?) {
    openAddDiet(context, punchType, recommendCalorie, bean, null, 0, true)
}

fun openAddDietWithDate(context: Context, punchType: Int, recommendCalorie: Int, bean: FoodsTypeBean?, time: CustomDate?) {
    openAddDiet(context, punchType, recommendCalorie, bean, time, 0, true)
}

fun openAddDietWithTab(context: Context, punchType: Int, recommendCalorie: Int, bean: FoodsTypeBean?, time: CustomDate?, tabIndex: Int) {
    openAddDiet(context, punchType, recommendCalorie, bean, time, tabIndex, true)
}

fun openAddDiet(
        context: Context,
        punchType: Int,
        recommendCalorie: Int,
        bean: FoodsTypeBean?,
        time: CustomDate?,
        tabIndex: Int,
        showFastCardMenu: Boolean
) {
    // A null time becomes a fresh CustomDate(), so this page always gets a date under
    // "key_punch_time". The food bean may still be null.
    ArouterHolder.getInstance().build(PATH_ADD_DIET)
            .withInt("key_recommend_calorie", recommendCalorie)
            .withSerializable("key_punch_bean", bean)
            .withSerializable("key_punch_time", time ?: CustomDate())
            .withInt("key_punch_type", punchType)
            .withSerializable("key_tab_index", tabIndex)
            .withBoolean("key_show_fast_card_menu", showFastCardMenu)
            .navigation(context)
}

/**
 * Creates the CustomDate at call time. openDrinkHomeOnDate, by contrast, passes a null date
 * through as it is.
 */
fun openDrinkHome(context: Context) {
    openDrinkHomeOnDate(context, CustomDate())
}

fun openDrinkHomeOnDate(context: Context, time: CustomDate?) {
    ArouterHolder.getInstance().build(PATH_DRINK_HOME)
            .withSerializable("KEY_CUSTOM_DATE", time)
            .navigation(context)
}

fun openFoodCustom(context: Context) {
    ArouterHolder.getInstance().build(PATH_FOOD_CUSTOM).navigation(context)
}

/**
 * Defaults to no food bean and punch false, which leaves "key_food_detail_punch_enable" off.
 */
fun openFoodDetail(context: Context, foodId: Int) {
    openFoodDetailWithPunch(context, foodId, null, false)
}

fun openFoodDetailWithBean(context: Context, foodId: Int, bean: FoodBean?) {
    openFoodDetailWithPunch(context, foodId, bean, false)
}

fun openFoodDetailWithPunch(context: Context, foodId: Int, bean: FoodBean?, punch: Boolean) {
    ArouterHolder.getInstance().build(PATH_FOOD_DETAIL)
            .withInt("foodId", foodId)
            .withBoolean("key_food_detail_punch_enable", punch)
            .withSerializable("key_food_bean", bean)
            .navigation(context)
}

/**
 * customDate is passed unchanged, null included.
 */
fun openHabitHome(context: Context, customDate: CustomDate?) {
    ArouterHolder.getInstance().build(PATH_HABIT_HOME)
            .withSerializable("customDate", customDate)
            .navigation(context)
}

/**
 * Each punch-home wrapper fills in type 0, a CustomDate() made now, jumpType 0 and dietAddTabIndex
 * 0 for whatever it does not take. openPunchHomeOnDate and openPunchHomeWithJump pass the caller's
 * date even when it is null.
 */
fun openPunchHome(context: Context) {
    openPunchHomeFull(context, 0, CustomDate(), 0, 0)
}

fun openPunchHomeByType(context: Context, type: Int) {
    openPunchHomeFull(context, type, CustomDate(), 0, 0)
}

fun openPunchHomeOnDate(context: Context, type: Int, customDate: CustomDate?) {
    openPunchHomeFull(context, type, customDate, 0, 0)
}

fun openPunchHomeWithJump(context: Context, type: Int, customDate: CustomDate?, jumpType: Int) {
    openPunchHomeFull(context, type, customDate, jumpType, 0)
}

/**
 * dietAddTabIndex is sent along with the other punch extras under its own key.
 */
fun openPunchHomeFull(context: Context, type: Int, customDate: CustomDate?, jumpType: Int, dietAddTabIndex: Int) {
    ArouterHolder.getInstance().build(PATH_PUNCH_HOME)
            .withInt("type", type)
            .withInt("jumpType", jumpType)
            .withSerializable("customDate", customDate)
            .withInt("dietAddTabIndex", dietAddTabIndex)
            .navigation(context)
}

/**
 * The null date is replaced with CustomDate() inside openQueryDietCalorieOnDate.
 */
fun openQueryDietCalorie(context: Context) {
    openQueryDietCalorieOnDate(context, null)
}

fun openQueryDietCalorieOnDate(context: Context, punchTime: CustomDate?) {
    ArouterHolder.getInstance().build(PATH_QUERY_DIET_CALORIE)
            .withSerializable("key_punch_time", punchTime ?: CustomDate())
            .navigation(context)
}

/**
 * Opens the add-diet page on one of its food lists (tab 1 collected foods, tab 2 food packages),
 * for a result under [requestCode].
 */
fun openFoodCollectList(activity: Activity, requestCode: Int, tabType: Int) {
    // navigation(activity, requestCode) opens the page for a result, which comes back to this
    // activity with requestCode. Only "key_tab_index" is set here; the other keys that openAddDiet
    // sends are absent.
    ArouterHolder.getInstance().build(PATH_ADD_DIET)
            .withInt("key_tab_index", tabType)
            .navigation(activity, requestCode)
}

package di.cache

import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean

/** Keeps the home-screen widgets up to date (recipe, calories, drink, fasting); AppNavigatorImpl implements it. */
interface AppNavigator {
    fun init()

    fun releaseTasks()

    fun scheduleRecipeUpdate(millis: Long, flag: Boolean)

    fun sendHealthCalorieBroadcasts(date: Int, todayCalories: Int, starNum: Int, burnSwitch: Int, userStep: Float, isMan: Boolean)

    fun sendDrinkBroadcast(currentWater: Int, targetWater: Int)

    fun sendRecipeBroadcast(todayRecipe: HomeUsingRecipeBean?, breakfastCalories: Long, lunchCalories: Long)

    fun sendFastingBroadcasts(stageIndex: Int, totalDayIndex: Int, currentState: Int, duration: Long, nearlyAllOrNone: Boolean)

    /** Receiver of the shared appNavigator (CacheAccess). */
    object ZendeRaCategoryPresenterApi
}

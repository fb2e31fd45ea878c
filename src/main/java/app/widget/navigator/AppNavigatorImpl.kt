/*
 * Implements AppNavigator by forwarding each call to WidgetRefresher, passing
 * BaseApplication.mContext wherever the refresher needs a context. It keeps no state of its own,
 * and being a @Singleton, one instance is shared through injection. Callers drive the widget side
 * only through these methods.
 */
package app.widget.navigator

import androidx.compose.runtime.internal.StabilityInferred
import app.widget.refresh.WidgetRefresher
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.lib.application.BaseApplication
import di.cache.AppNavigator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 1)
class AppNavigatorImpl @Inject constructor() : AppNavigator {

    /**
     * Clears the refresher's registrations via unregisterAll; it keeps no guard, so calling it
     * again repeats the clear.
     */
    override fun init() {
        WidgetRefresher.unregisterAll()

    }

    override fun releaseTasks() {
        WidgetRefresher.releaseTasks()
    }


    /**
     * Both millis and flag go to notifyRecipeChanged unchanged; this class gives them no meaning.
     */
    override fun scheduleRecipeUpdate(millis: Long, flag: Boolean) {

        WidgetRefresher.notifyRecipeChanged(BaseApplication.mContext, millis, flag)
    }

    override fun sendHealthCalorieBroadcasts(date: Int, todayCalories: Int, starNum: Int, burnSwitch: Int, userStep: Float, isMan: Boolean) {

        WidgetRefresher.sendHealthCalorieBroadcasts(
            BaseApplication.mContext,
            date,
            todayCalories,
            starNum,
            burnSwitch,
            userStep,
            isMan
        )
    }

    override fun sendDrinkBroadcast(currentWater: Int, targetWater: Int) {

        WidgetRefresher.sendDrinkBroadcast(BaseApplication.mContext, currentWater, targetWater)
    }

    override fun sendRecipeBroadcast(todayRecipe: HomeUsingRecipeBean?, breakfastCalories: Long, lunchCalories: Long) {

        WidgetRefresher.sendRecipeBroadcast(BaseApplication.mContext, todayRecipe, breakfastCalories, lunchCalories)
    }

    /**
     * The fasting values go through in the same order they arrive, with the application context
     * first.
     */
    override fun sendFastingBroadcasts(stageIndex: Int, totalDayIndex: Int, currentState: Int, duration: Long, nearlyAllOrNone: Boolean) {

        WidgetRefresher.sendFastingBroadcasts(
            BaseApplication.mContext,
            stageIndex,
            totalDayIndex,
            currentState,
            duration,
            nearlyAllOrNone
        )
    }
}

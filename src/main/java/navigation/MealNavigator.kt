package navigation

import android.content.Context
import app.locator.AppRouter

/** Opens the diet plan of the weight target from the weight-loss method pages. */
object MealNavigator {

    /**
     * Opens the target home as the plan's entry (fromType as the home cards pass it); in caloric
     * suggestion mode it scrolls to the diet calendar, as the home's recipe card does. Guessed: the
     * sources name the page nowhere.
     */
    @JvmStatic
    fun openDietPlan(context: Context, fromType: Int, isCaloricSuggestionMode: Boolean = false) {
        AppRouter.openTargetMainFull(context, fromType, false, isCaloricSuggestionMode)
    }
}

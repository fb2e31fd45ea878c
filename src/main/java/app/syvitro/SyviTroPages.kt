/*
 * Maps the current activity, or the selected tab for the main activity, to a SyviTroPage, and
 * defines the page sets candidates may appear on. mainPages leaves out MALL and UNKNOWN, and
 * drinkOnlyPages holds only DRINK.
 */
package app.syvitro

import android.app.Activity
import flags.AppFlags
import com.fenvatia.haoqing.pet.reminder.SyviTroPage

object SyviTroPages {

    private const val NEW_MAIN_ACTIVITY = "NewMainActivity"
    private const val HEALTH_PUNCH_ACTIVITY = "HealthPunchHomeActivity"
    private const val HEALTH_DRINK_ACTIVITY = "HealthDrinkHomeActivity"
    private const val MENSTRUATION_ACTIVITY = "MenstruationCalenderActivityNew"

    /**
     * These must equal the values AppFlags.currentTabIndex takes, and any other index resolves to
     * UNKNOWN.
     */
    private const val TAB_HOME = 0
    private const val TAB_TODAY = 1
    private const val TAB_DISCOVER = 2
    private const val TAB_MALL = 3
    private const val TAB_MINE = 4

    val mainPages: Set<SyviTroPage> =
        setOf(
            SyviTroPage.HOME,
            SyviTroPage.TODAY,
            SyviTroPage.DISCOVER,
            SyviTroPage.MINE,
            SyviTroPage.DIET,
            SyviTroPage.DRINK,
            SyviTroPage.MENSTRUATION,
        )

    val drinkOnlyPages: Set<SyviTroPage> =
        setOf(SyviTroPage.DRINK)

    fun resolvePage(activity: Activity?): SyviTroPage {
        if (activity == null) {
            return SyviTroPage.UNKNOWN
        }
        val simpleName = activity.javaClass.simpleName
        // The main activity is recognised by its simple name or by a component class name
        // containing it. Its page then comes from the tab index, not the activity.
        if (simpleName == NEW_MAIN_ACTIVITY || activity.componentName?.className.orEmpty().contains(NEW_MAIN_ACTIVITY)) {
            return getCurrentTabPage()
        }
        // Other activities must match the simple name exactly, and anything else is UNKNOWN.
        return when (simpleName) {
            HEALTH_PUNCH_ACTIVITY -> SyviTroPage.DIET
            HEALTH_DRINK_ACTIVITY -> SyviTroPage.DRINK
            MENSTRUATION_ACTIVITY -> SyviTroPage.MENSTRUATION
            else -> SyviTroPage.UNKNOWN
        }
    }

    fun getCurrentTabPage(): SyviTroPage =
        when (AppFlags.currentTabIndex) {
            TAB_HOME -> SyviTroPage.HOME
            TAB_TODAY -> SyviTroPage.TODAY
            TAB_DISCOVER -> SyviTroPage.DISCOVER
            TAB_MALL -> SyviTroPage.MALL
            TAB_MINE -> SyviTroPage.MINE
            else -> SyviTroPage.UNKNOWN
        }
}

package rating

import app.registry.ServiceRegistry
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreDialog
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreDialogType

/**
 * Asks the user to rate the app (AppScoreDialog) after a habit action such as a drink record.
 * The prompt is shown once: the time it was shown is kept in the user preferences
 * (app score dialog time), and a stored time means the user was asked already.
 */
object RatingService {
    @JvmStatic
    fun getService(): RatingService = this

    fun showRatingPrompt() = showRatingPrompt(AppScoreDialogType.TYPE_HABIT_CARD)

    /** As showRatingPrompt, with the title and text of [type] (the week report's adds feedback). */
    fun showRatingPrompt(type: AppScoreDialogType) {
        val prefs = ServiceRegistry.getInstance().getOldHelp()
        if ((prefs.getAppScoreDialogTime() ?: 0L) != 0L) {
            return
        }
        val activity = ActivityStack.getInstance().currentActivity ?: return
        if (activity.isFinishing) {
            return
        }
        val dialog = AppScoreDialog(activity)
        dialog.setScoreDialogType(type)
        dialog.show()
        prefs.setAppScoreDialogTime(System.currentTimeMillis())
    }
}

package app.export

import android.content.ComponentName
import android.content.Intent
import appcontext.AppContextHolder

/**
 * Takes the current fasting plan (start time of day, fasting length, validity) to the home-screen
 * fasting widgets.
 */
interface FastingExport {

    fun update(startHour: Int, startMinute: Int, startSecond: Int, totalMinute: Long, isValid: Boolean)

    companion object
}

/**
 * Sends the refresh broadcast FenvatiaWidgetManager sends to the square and rectangle fasting
 * widgets (same action and extras), addressed to each provider by class name.
 */
private val widgetPlanUpdater = object : FastingExport {
    override fun update(startHour: Int, startMinute: Int, startSecond: Int, totalMinute: Long, isValid: Boolean) {
        val context = AppContextHolder.getApplication()
        for (provider in arrayOf("WidgetFastingSquareProvider", "WidgetFastingRectangleProvider")) {
            val intent = Intent("com.fenvatia.haoqing.appwidget.action.REFRESH_FASTING")
            intent.component = ComponentName(context.packageName, "com.fenvatia.haoqing.widgets.fasting.$provider")
            intent.putExtra("FASTING_START_HOUR_VALUE", startHour)
            intent.putExtra("FASTING_START_MINUTE_VALUE", startMinute)
            intent.putExtra("FASTING_START_SECOND_VALUE", startSecond)
            intent.putExtra("FASTING_TOTAL_MINUTE_VALUE", totalMinute)
            intent.putExtra("FASTING_IS_VALID", isValid)
            context.sendBroadcast(intent)
        }
    }
}

fun FastingExport.Companion.planUpdater(): FastingExport = widgetPlanUpdater

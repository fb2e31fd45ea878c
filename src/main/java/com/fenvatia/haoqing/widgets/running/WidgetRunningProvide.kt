/*
 * Home-screen widget provider that shows a running distance and opens the app's run screen when
 * tapped. onUpdate binds the click intent, pushes the shared RemoteViews to each widget id and
 * asks WidgetRefresher for a refresh after 1000 ms. A REFRESH_RUNNING broadcast writes its
 * KEY_RUNNING text into tv_km and pushes the views to every instance. Taps come back as broadcasts
 * with CATEGORY_ALTERNATIVE whose data URI carries the tapped view id.
 */
package com.fenvatia.haoqing.widgets.running

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R
import app.widget.refresh.WidgetRefresher
import app.registry.ServiceRegistry

class WidgetRunningProvide : AbstractWidgetProvider() {

    companion object {
        private val className = WidgetRunningProvide::class.java.name
        fun getClassName(): String = className

        fun isWidgetPlaced(): Boolean {
            // A stored count above zero under this class name means at least one widget is placed.
            return ServiceRegistry.getInstance().getWidgetPreferences().getInt(getClassName()) > 0
        }
    }

    override fun getLayoutId(): Int = R.layout.app_widget_running_layout_2_2
    override fun getReceiverClassName(): String = getClassName()

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        for (id in appWidgetIds) {
            bindClickIntent(context, R.id.layout_widget_running)
            appWidgetManager.updateAppWidget(id, getRemoteViews())
            // The refresh is requested once per id, so three ids schedule it three times.
            WidgetRefresher.scheduleRunning(1000L)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.fenvatia.haoqing.appwidget.action.REFRESH_RUNNING" == intent.action) {
            // A missing extra shows "0" instead of clearing the text.
            val runningKm = intent.getStringExtra("KEY_RUNNING") ?: "0"
            getRemoteViews().setTextViewText(R.id.tv_km, runningKm)
            bindClickIntent(context, R.id.layout_widget_running)
            // Updating by component name reaches every placed instance, not just one id.
            AppWidgetManager.getInstance(context).updateAppWidget(getComponentName(context), getRemoteViews())
        }

        // Click on a widget view: the view id arrives as the scheme-specific part of the data URI
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // The data URI must be present with a numeric scheme-specific part, or this line or
            // toInt throws.
            val uri = intent.data!!
            val s = uri.schemeSpecificPart
            val viewId = s.toInt()
            val startAppIntent = Intent(Intent.ACTION_VIEW)
            startAppIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            when (viewId) {
                R.id.layout_widget_running -> {
                    val urlString = "haoqing://run"
                    startAppIntent.putExtra("key_uri", urlString)
                    startAppIntent.data = Uri.parse(urlString)
                }


                else -> {}
            }
            context.startActivity(startAppIntent)
            bindClickIntent(context, viewId)
        }

        // Called for every intent so the base class still dispatches its standard widget
        // broadcasts.
        super.onReceive(context, intent)
    }
}

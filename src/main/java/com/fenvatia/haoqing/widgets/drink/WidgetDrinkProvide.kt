/*
 * Keeps the drink-record widget in step with broadcasts and opens the drink-water page when it is
 * tapped. onUpdate pushes only the base layout and asks WidgetRefresher for a drink refresh. The
 * counts are written only in onReceive, when the REFRESH_DRINK_RECORD action arrives with current
 * and target values in its extras. Taps arrive as CATEGORY_ALTERNATIVE intents carrying a view id,
 * which become an ACTION_VIEW launch.
 */
package com.fenvatia.haoqing.widgets.drink

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import app.logging.FileLogger
import app.date.NumberUtils
import app.widget.refresh.WidgetRefresher
import app.util7.ResourceUtils

import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R

class WidgetDrinkProvide : AbstractWidgetProvider() {
    override fun getReceiverClassName(): String = WidgetDrinkProvide::class.java.name

    override fun getLayoutId(): Int = R.layout.app_widget_drink_layout_2_2

    /**
     * The lifecycle overrides below only delegate to AbstractWidgetProvider and add no behaviour
     * of their own.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val rv: RemoteViews = createRemoteViews(context, R.id.layout_widget_drink)
            appWidgetManager.updateAppWidget(appWidgetId, rv)
            // This call sits inside the loop, so it runs once per widget id, each time with the
            // same one-second delay.
            WidgetRefresher.scheduleDrink(1000L)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.fenvatia.haoqing.appwidget.action.REFRESH_DRINK_RECORD") {
            FileLogger.w("小组件", "WidgetDrinkProvide onReceive !!!")
            // Missing extras fall back to 0 drunk and a target of 2000, so a bare refresh
            // broadcast still renders.
            val currentDrink = intent.getIntExtra("DRINK_CURRENT", 0)
            val targetDrink = intent.getIntExtra("DRINK_TARGET", 2000)

            val currentStr = currentDrink.toString()
            val targetStr = "${ResourceUtils.getFormattedString(
                R.string.drink_target_value,
                targetDrink.toString()
            )}"
            // Ratio to percent: 1500 of 2000 gives 0.75, which is passed through roundHalfUp with
            // 3, multiplied by 100 and rounded to 75.
            val progress = NumberUtils.roundToInt(NumberUtils.roundHalfUp(currentDrink.toFloat() / targetDrink, 3) * 100)
            val progressStr = "${ResourceUtils.getFormattedString(
                R.string.drink_progress_value,
                progress
            )}"


            val rv: RemoteViews = createRemoteViews(context, R.id.layout_widget_drink)
            rv.setTextViewText(R.id.tv_widget_drink_current_count, currentStr)
            rv.setTextViewText(R.id.tv_widget_drink_target_count, targetStr)
            rv.setTextViewText(R.id.tv_widget_drink_progress_value, progressStr)
            // The bar uses the raw target as its maximum and the raw current count as its
            // position, not the rounded percent.
            rv.setProgressBar(R.id.progress_drink_record, targetDrink, currentDrink, false)

            // One RemoteViews is applied to every id that getAppWidgetIds2 returns, so all placed
            // drink widgets show the same values.
            AppWidgetManager.getInstance(context)
                .updateAppWidget(getAppWidgetIds2(context), rv)
        }
        //点击小组件，打开对应页面
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // The tapped view id travels as the scheme-specific part of the intent data. A missing
            // or non-numeric value skips the launch.
            val viewId = intent.data?.schemeSpecificPart?.toIntOrNull()
            if (viewId != null) {
                val jumpIntent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // clears that task first.
                jumpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (viewId == R.id.layout_widget_drink) {
                    jumpIntent.putExtra("key_uri", "haoqing://drinkwater")
                    jumpIntent.data = Uri.parse("haoqing://drinkwater")
                }
                context.startActivity(jumpIntent)
            }
        }
        super.onReceive(context, intent)
    }
}

/*
 * Renders the fasting countdown into every placed 2x2 and 4x2 fasting widget, with one method per
 * widget size. Both methods take the same inputs: a start time of day, the fasting length in
 * minutes, a validity flag and a click intent. When the flag is false they show the idle layout.
 * Otherwise FastingTimeCalculator.getFastingStage decides whether the day is in the fasting or the
 * meal period and how many seconds of it have passed, and FastingTimeHelper.formatRemainingTime
 * turns the remaining milliseconds into a long and a short text. Each instance gets freshly built
 * RemoteViews, so nothing is kept between calls.
 */
package com.fenvatia.haoqing.widgets.fasting

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews

import app.fasting4.FastingTimeCalculator
import app.logging.FileLogger
import app.util7.ResourceUtils

import com.fenvatia.scale.R

/**
 * Holds no state; callers pass in everything each refresh needs.
 */
class FastingWidgetUpdater2 {

    /**
     * 更新所有小组件
     */
    fun updateSquareWidgets(context: Context, startHour: Int, startMinute: Int, startSecond: Int, totalMinute: Long, isValid: Boolean, pendingIntent: PendingIntent) {
        // Returns before any work when no 2x2 instance is placed; the manager and the id list are
        // then fetched again below for the loop.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetFastingSquareProvider::class.java)).isEmpty()) {
            return
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetFastingSquareProvider::class.java))
        for (appWidgetId in appWidgetIds) {
            // A new RemoteViews is built per instance from the 2x2 layout, so every view whose
            // visibility or text is not set below keeps the layout's default.
            val views = RemoteViews(context.packageName, R.layout.app_widget_fasting_layout_2_2)

            FileLogger.debug("小组件", "WidgetFastingSquareProvider onReceive !!! startHour = $startHour  startMinute = $startMinute startSecond = $startSecond totalMinute = $totalMinute isValid = $isValid")

            // When invalid, the init block is shown, the title falls back to the generic fasting
            // title, and the tick and remaining texts are hidden. When valid, the title is set
            // later according to the stage.
            views.setViewVisibility(R.id.layout_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            if (!isValid) {
                views.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_title))
            }
            views.setViewVisibility(R.id.tv_fasting_tick_time, if (isValid) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.tv_fasting_remain_time, if (isValid) View.VISIBLE else View.GONE)

            if (isValid) {
                // run only scopes the stage locals to this branch.
                kotlin.run {
                    val (isFasting, fastingSecond) = FastingTimeCalculator.getFastingStage(startHour, startMinute, startSecond, totalMinute)
                    val calcTime = fastingSecond * 1000 // 已经激活的时间 ms
                    // Both totals are in milliseconds and are Long because totalMinute is Long.
                    // With totalMinute = 960, the fasting total is 57,600,000 ms and mealTime, the
                    // rest of an 86,400,000 ms day, is 28,800,000 ms.
                    var calcTotalTime = (totalMinute * 60 * 1000) // 当前总的时间 ms
                    val mealTime = (86400000L - (totalMinute * 60 * 1000)) // 合餐时间 ms

                    // Outside the fasting period, calcTime is measured against the meal window
                    // instead of the fasting length.
                    if (!isFasting) { // 合餐
                        calcTotalTime = mealTime
                    }
                    // The extra second keeps the value above zero at the exact end of a period.
                    // For example, fasting with totalMinute = 960 and fastingSecond = 3600 gives
                    // 57,600,000 - 3,600,000 + 1,000 = 54,001,000 ms.
                    val remainTime = calcTotalTime - calcTime + 1000L
                    val (remainHMSTime, remainShortHMSTime) = FastingTimeHelper.formatRemainingTime(calcTotalTime, remainTime)

                    // The two fasting icons and the two meal icons are mutually exclusive, chosen
                    // by the stage.
                    views.setViewVisibility(R.id.iv_fasting_left, if (isFasting) View.VISIBLE else View.GONE)
                    views.setViewVisibility(R.id.iv_fasting_right, if (isFasting) View.VISIBLE else View.GONE)
                    views.setViewVisibility(R.id.iv_fasting_meal_left, if (!isFasting) View.VISIBLE else View.GONE)
                    views.setViewVisibility(R.id.iv_fasting_meal_right_bottom, if (!isFasting) View.VISIBLE else View.GONE)

                    // Both stages fill the same three text views. Only the title and the format
                    // resource for the long remaining text differ, and the 2x2 fasting case uses
                    // the _short format resource.
                    if (isFasting) {
                        views.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_fasting_time_remain)) // 断食剩余
                        views.setTextViewText(R.id.tv_fasting_tick_time, remainShortHMSTime.toString())
                        views.setTextViewText(R.id.tv_fasting_remain_time, ResourceUtils.getFormattedString(R.string.widget_fasting_fasting_time_keep_short, remainHMSTime)) // 断食xxhmm
                    } else {
                        views.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_meal_time_remain)) // 合餐剩余
                        views.setTextViewText(R.id.tv_fasting_tick_time, remainShortHMSTime.toString())
                        views.setTextViewText(R.id.tv_fasting_remain_time, ResourceUtils.getFormattedString(R.string.widget_fasting_meal_time_keep, remainHMSTime)) // 合餐xxhmm
                    }
                }
            } else {
                // With no valid plan every stage icon is hidden, leaving only the init block shown
                // above.
                views.setViewVisibility(R.id.iv_fasting_left, View.GONE)
                views.setViewVisibility(R.id.iv_fasting_right, View.GONE)
                views.setViewVisibility(R.id.iv_fasting_meal_left, View.GONE)
                views.setViewVisibility(R.id.iv_fasting_meal_right_bottom, View.GONE)
            }

            // The click intent is reattached on every update, because the RemoteViews pushed next
            // replace the previous ones for this id.
            views.setOnClickPendingIntent(R.id.layout_widget_fasting, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * 更新所有小组件
     */
    fun updateRectangleWidgets(context: Context, startHour: Int, startMinute: Int, startSecond: Int, totalMinute: Long, isValid: Boolean, pendingIntent: PendingIntent) {
        // Same early exit as the 2x2 method, for 4x2 instances.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, WidgetFastingRectangleProvider::class.java)).isEmpty()) {
            return
        }

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetFastingRectangleProvider::class.java))
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.app_widget_fasting_layout_4_2)

            FileLogger.debug("小组件", "WidgetFastingRectangleProvider onReceive !!! startHour = $startHour  startMinute = $startMinute startSecond = $startSecond totalMinute = $totalMinute isValid = $isValid")

            // The 4x2 layout swaps an init icon and text for the stage icons and three stage
            // texts. Unlike the 2x2 path, no fallback title text is set when invalid.
            views.setViewVisibility(R.id.iv_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            views.setViewVisibility(R.id.tv_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            views.setViewVisibility(R.id.iv_fasting_stage_left, if (isValid) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.iv_fasting_stage_right, if (isValid) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.tv_fasting_stage_title, if (isValid) View.VISIBLE else View.GONE) // 阶段剩余时间 。合餐剩余时间
            views.setViewVisibility(R.id.tv_fasting_stage_tick_time, if (isValid) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.tv_fasting_stage_remain_time, if (isValid) View.VISIBLE else View.GONE)
            if (isValid) {
                // Stage and remaining time are computed as in the 2x2 method; only the target view
                // ids and the fasting format resource differ.
                kotlin.run {
                    var (isFasting, fastingSecond) = FastingTimeCalculator.getFastingStage(startHour, startMinute, startSecond, totalMinute)
                    val calcTime = fastingSecond * 1000 // 已经激活的时间 ms
                    var calcTotalTime = (totalMinute * 60 * 1000) // 当前总的时间 ms
                    val mealTime = (86400000L - (totalMinute * 60 * 1000)) // 合餐时间 ms

                    if (!isFasting) {
                        calcTotalTime = mealTime
                    }
                    val remainTime = (calcTotalTime - calcTime) + 1000L // 总根据计算剩余时间 + 1秒防止为0
                    val (remainHMSTime, remainShortHMSTime) = FastingTimeHelper.formatRemainingTime(calcTotalTime, remainTime)

                    if (isFasting) {
                        views.setTextViewText(R.id.tv_fasting_stage_title, ResourceUtils.getString(R.string.widget_fasting_fasting_time_remain))
                        views.setTextViewText(R.id.tv_fasting_stage_tick_time, remainShortHMSTime.toString())
                        // The 4x2 fasting line uses widget_fasting_fasting_time_keep, where the
                        // 2x2 path uses the _short variant.
                        views.setTextViewText(R.id.tv_fasting_stage_remain_time, ResourceUtils.getFormattedString(R.string.widget_fasting_fasting_time_keep, remainHMSTime))
                    } else {
                        views.setTextViewText(R.id.tv_fasting_stage_title, ResourceUtils.getString(R.string.widget_fasting_meal_time_remain))
                        views.setTextViewText(R.id.tv_fasting_stage_tick_time, remainShortHMSTime)
                        views.setTextViewText(R.id.tv_fasting_stage_remain_time, ResourceUtils.getFormattedString(R.string.widget_fasting_meal_time_keep, remainHMSTime))
                    }
                }
            }

            views.setOnClickPendingIntent(R.id.layout_widget_fasting, pendingIntent)
            // Each instance is updated with its own RemoteViews built in this loop.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}

/*
 * Renders this provider's fasting layout from REFRESH_FASTING broadcasts and opens the fasting
 * page when tapped. When the validity flag is set, onReceive asks FastingTimeCalculator for the
 * current stage and derives that stage's length and time left. It formats both through
 * FastingTimeHelper.formatRemainingTime and switches between fasting and meal texts and icons.
 * When the flag is not set, only the init views show. onUpdate draws nothing itself and hands the
 * current user's fasting values to FastingWidgetUpdater2.
 */
package com.fenvatia.haoqing.widgets.fasting

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import app.logging.FileLogger
import app.fasting4.FastingTimeCalculator
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R

class WidgetFastingRectangleProvider : AbstractWidgetProvider() {
    override fun getReceiverClassName(): String = WidgetFastingRectangleProvider::class.java.name

    override fun getLayoutId(): Int = R.layout.app_widget_fasting_layout_4_2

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

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.fenvatia.haoqing.appwidget.action.REFRESH_FASTING") {
            FileLogger.w("小组件", "WidgetFastingRectangleProvider onReceive !!!")
            val startHour = intent.getIntExtra("FASTING_START_HOUR_VALUE", 0)
            val startMin = intent.getIntExtra("FASTING_START_MINUTE_VALUE", 0)
            val startSec = intent.getIntExtra("FASTING_START_SECOND_VALUE", 0)
            // This is the fasting stage length in minutes. With the default 0, the fasting stage
            // lasts zero and the meal stage spans the full 24 hours.
            val fastingTotalTime = intent.getLongExtra("FASTING_TOTAL_MINUTE_VALUE", 0) //分钟
            val isValid = intent.getBooleanExtra("FASTING_IS_VALID", false)
            val rv: RemoteViews = createRemoteViews(context, R.id.layout_widget_fasting)

            // The init icon and text show only when the validity flag is false, and the three
            // stage text views show only when it is true.
            rv.setViewVisibility(R.id.iv_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            rv.setViewVisibility(R.id.tv_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            rv.setViewVisibility(R.id.tv_fasting_stage_title, if (isValid) View.VISIBLE else View.GONE)
            rv.setViewVisibility(R.id.tv_fasting_stage_tick_time, if (isValid) View.VISIBLE else View.GONE)
            rv.setViewVisibility(R.id.tv_fasting_stage_remain_time, if (isValid) View.VISIBLE else View.GONE)

            if (isValid) {
                // first is true during the fasting stage. second counts seconds into the current
                // stage and is scaled to milliseconds below.
                val fastingStage = FastingTimeCalculator.getFastingStage(startHour, startMin, startSec, fastingTotalTime)
                val elapsedMillis = fastingStage.second * 1000L //毫秒
                // With 960 fasting minutes, the fasting stage lasts 57,600,000 ms and the meal
                // stage lasts the rest of the day: 86,400,000 − 57,600,000 = 28,800,000 ms.
                val fastingDuration = if (fastingStage.first) {//是否在轻断食阶段
                    fastingTotalTime * 60 * 1000L //毫秒
                } else {
                    ((24 * 60 * 60 * 1000) - (fastingTotalTime * 60 * 1000L)) //毫秒
                }
                // The extra second stops the floored minute from dropping early. At 3601 s into a
                // 960-minute fast this gives 54,000,000 ms, still 900 minutes; without it, 899
                // would show.
                val remainTime =
                    fastingDuration - elapsedMillis + 1000L //毫秒

                val time = FastingTimeHelper.formatRemainingTime(fastingDuration, remainTime)

                if (fastingStage.first) {
                    rv.setTextViewText(R.id.tv_fasting_stage_title, ResourceUtils.getString(
                        R.string.widget_fasting_fasting_time_remain))
                    // The large tick text is time[1], the elapsed part, and time[0], the remaining
                    // part, fills the keep string. At 3600 s into a 960-minute fast these are
                    // "01:00" and "15:00".
                    rv.setTextViewText(R.id.tv_fasting_stage_tick_time, time[1].toString())
                    rv.setTextViewText(R.id.tv_fasting_stage_remain_time,
                        ResourceUtils.getFormattedString(R.string.widget_fasting_fasting_time_keep,
                        time[0]))
                } else {
                    rv.setTextViewText(R.id.tv_fasting_stage_title, ResourceUtils.getString(
                        R.string.widget_fasting_meal_time_remain))
                    rv.setTextViewText(R.id.tv_fasting_stage_tick_time, time[1])
                    rv.setTextViewText(R.id.tv_fasting_stage_remain_time,
                        ResourceUtils.getFormattedString(R.string.widget_fasting_meal_time_keep,
                        time[0]))
                }
                // The fasting icons and meal icons exclude each other, keyed on the same stage
                // flag as the texts.
                rv.setViewVisibility(R.id.iv_fasting_stage_left, if (fastingStage.first) View.VISIBLE else View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_stage_right, if (fastingStage.first) View.VISIBLE else View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_stage_meal_left, if (fastingStage.first) View.GONE else View.VISIBLE)
                rv.setViewVisibility(R.id.iv_fasting_stage_meal_right, if (fastingStage.first) View.GONE else View.VISIBLE)
            } else {
                rv.setViewVisibility(R.id.iv_fasting_stage_left, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_stage_right, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_stage_meal_left, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_stage_meal_right, View.GONE)
            }
            AppWidgetManager.getInstance(context).updateAppWidget(getAppWidgetIds2(context), rv)
        }
        //点击小组件，打开对应页面
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // The view id comes from the scheme-specific part of the intent data. If it is absent
            // or not numeric, nothing is launched.
            val viewId = intent.data?.schemeSpecificPart?.toIntOrNull()
            if (viewId != null) {
                val jumpIntent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed because the activity starts from a receiver context, and
                // CLEAR_TASK clears that task first.
                jumpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (viewId == R.id.layout_widget_fasting) {
                    jumpIntent.putExtra("key_uri", "haoqing://jejunitas")
                    jumpIntent.data = Uri.parse("haoqing://jejunitas")
                }
                context.startActivity(jumpIntent)
            }
        }
        // Base handling runs after the custom branches for every intent, including the refresh
        // action.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The fasting value is split into hours, minutes and seconds with the same arithmetic as
        // FastingWidgetUpdater.dispatchUpdate, so 5025 gives 1, 23 and 45. A new
        // FastingWidgetUpdater2 is created on each call.
        val user = UserInfoUtil.getInstance().getCurrentUser()
        val helper = FastingTimeHelper
        val fastingDuration = helper.getFastingDuration(user.userId)
        val stageDuration = helper.getStageDuration(user.userId)
        val isActive = helper.isFastingActive(user.userId)
        
        FastingWidgetUpdater2().updateRectangleWidgets(
            context,
            (fastingDuration / 3600).toInt(),
            ((fastingDuration % 3600) / 60).toInt(),
            (fastingDuration % 60).toInt(),
            stageDuration,
            isActive,
            createClickIntent(context, R.id.layout_widget_fasting)
        )
    }
}

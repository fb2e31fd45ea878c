/*
 * Renders this provider's fasting layout from REFRESH_FASTING broadcasts, using the same stage
 * arithmetic as WidgetFastingRectangleProvider, and opens the fasting page when tapped. Its views
 * differ: one init group, a title that is reset to widget_fasting_title when the validity flag is
 * false, a short fasting keep string, and a bottom-right meal icon. onUpdate collects the current
 * user's fasting values and passes them, with a click intent for layout_widget_fasting, to
 * FastingWidgetUpdater2.updateSquareWidgets.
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

class WidgetFastingSquareProvider : AbstractWidgetProvider() {
    override fun getReceiverClassName(): String = WidgetFastingSquareProvider::class.java.name

    override fun getLayoutId(): Int = R.layout.app_widget_fasting_layout_2_2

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
            FileLogger.w("小组件", "WidgetFastingSquareProvider onReceive !!!")
            val startHour = intent.getIntExtra("FASTING_START_HOUR_VALUE", 0)
            val startMin = intent.getIntExtra("FASTING_START_MINUTE_VALUE", 0)
            val startSec = intent.getIntExtra("FASTING_START_SECOND_VALUE", 0)
            val fastingTotalTime = intent.getLongExtra("FASTING_TOTAL_MINUTE_VALUE", 0) //分钟
            val isValid = intent.getBooleanExtra("FASTING_IS_VALID", false)
            val rv: RemoteViews = createRemoteViews(context, R.id.layout_widget_fasting)

            // The title view is never hidden here, so it shows the general title in the init state
            // and a stage title otherwise.
            rv.setViewVisibility(R.id.layout_fasting_init, if (isValid) View.GONE else View.VISIBLE)
            if (!isValid) {
                rv.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_title))
            }
            // The tick and remain texts show only when the validity flag is true.
            rv.setViewVisibility(R.id.tv_fasting_tick_time, if (isValid) View.VISIBLE else View.GONE)
            rv.setViewVisibility(R.id.tv_fasting_remain_time, if (isValid) View.VISIBLE else View.GONE)
            if (isValid) {
                // first marks the fasting stage. second is the number of seconds spent in the
                // current stage.
                val fastingStage = FastingTimeCalculator.getFastingStage(startHour, startMin, startSec, fastingTotalTime)
                val elapsedMillis = fastingStage.second * 1000L //毫秒
                // With 840 fasting minutes, the fasting stage is 50,400,000 ms and the meal stage
                // is 86,400,000 − 50,400,000 = 36,000,000 ms, or 600 minutes.
                val fastingDuration = if (fastingStage.first) {//是否在轻断食阶段
                    fastingTotalTime * 60 * 1000L //毫秒
                } else {
                    ((24 * 60 * 60 * 1000) - (fastingTotalTime * 60 * 1000L)) //毫秒
                }
                // At 7200 s into that 600-minute meal stage: 36,000,000 − 7,200,000 + 1000 =
                // 28,801,000 ms, floored to 480 minutes. This shows "08:00" remaining and "02:00"
                // elapsed.
                val remainTime =
                    fastingDuration - elapsedMillis + 1000L //毫秒

                val time = FastingTimeHelper.formatRemainingTime(fastingDuration, remainTime)

                if (fastingStage.first) {
                    rv.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_fasting_time_remain))
                    // The tick text gets the elapsed time[1], and the remaining time[0] fills the
                    // short fasting keep string used by this layout.
                    rv.setTextViewText(R.id.tv_fasting_tick_time, time[1].toString())
                    rv.setTextViewText(
                        R.id.tv_fasting_remain_time,
                        ResourceUtils.getFormattedString(R.string.widget_fasting_fasting_time_keep_short, time[0]))
                } else {
                    rv.setTextViewText(R.id.tv_fasting_stage_time_title, ResourceUtils.getString(R.string.widget_fasting_meal_time_remain))
                    rv.setTextViewText(R.id.tv_fasting_tick_time, time[1].toString())
                    rv.setTextViewText(
                        R.id.tv_fasting_remain_time,
                        ResourceUtils.getFormattedString(R.string.widget_fasting_meal_time_keep, time[0]))
                }

                // The four icons follow the stage flag two at a time; here the meal right icon is
                // iv_fasting_meal_right_bottom.
                rv.setViewVisibility(R.id.iv_fasting_left, if (fastingStage.first) View.VISIBLE else View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_right, if (fastingStage.first) View.VISIBLE else View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_meal_left, if (fastingStage.first) View.GONE else View.VISIBLE)
                rv.setViewVisibility(R.id.iv_fasting_meal_right_bottom, if (fastingStage.first) View.GONE else View.VISIBLE)
            } else {
                // When the validity flag is false, all four stage icons are hidden, so only the
                // init group and title remain.
                rv.setViewVisibility(R.id.iv_fasting_left, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_right, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_meal_left, View.GONE)
                rv.setViewVisibility(R.id.iv_fasting_meal_right_bottom, View.GONE)
            }
            AppWidgetManager.getInstance(context).updateAppWidget(getAppWidgetIds2(context), rv)
        }
        //点击小组件，打开对应页面
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // The tapped view id is read from the scheme-specific part of the intent data. A
            // missing or non-numeric value skips the launch.
            val viewId = intent.data?.schemeSpecificPart?.toIntOrNull()
            if (viewId != null) {
                val jumpIntent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // clears that task first.
                jumpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (viewId == R.id.layout_widget_fasting) {
                    jumpIntent.putExtra("key_uri", "haoqing://jejunitas")
                    jumpIntent.data = Uri.parse("haoqing://jejunitas")
                }
                context.startActivity(jumpIntent)
            }
        }
        // Base handling runs after both custom branches for every intent.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The fasting value is split into hours, minutes and seconds as in
        // FastingWidgetUpdater.dispatchUpdate, so 3725 gives 1, 2 and 5. The values go in the same
        // order as that updater's callback parameters.
        val user = UserInfoUtil.getInstance().getCurrentUser()
        val helper = FastingTimeHelper
        val fastingDuration = helper.getFastingDuration(user.userId)
        val stageDuration = helper.getStageDuration(user.userId)
        val isActive = helper.isFastingActive(user.userId)
        
        FastingWidgetUpdater2().updateSquareWidgets(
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

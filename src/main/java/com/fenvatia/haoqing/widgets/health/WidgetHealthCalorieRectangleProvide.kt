/*
 * Drives the 4x2 health calorie widget from broadcasts. A refresh broadcast carries the diet,
 * sport, recommended and remaining calories in its extras, plus a progress fraction and an over
 * flag. These are written into one RemoteViews, which is pushed to every instance returned by
 * getAppWidgetIds2. A broadcast in the alternative category carries a view id in its data URI and
 * opens the diet screen through a VIEW intent. onUpdate only pushes the base views and asks
 * WidgetRefresher for a calorie refresh.
 */
package com.fenvatia.haoqing.widgets.health

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import app.logging.FileLogger
import app.util7.ResourceUtils
import app.widget.refresh.WidgetRefresher

import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 健康热量 四方形小组件
 */
class WidgetHealthCalorieRectangleProvide : AbstractWidgetProvider() {

    /**
     * DEFAULT_VALUE is both the fallback for missing extras and the zero point that picks the
     * title.
     */
    companion object {
        const val VISIBILITY_GONE = View.GONE
        private const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.app_widget_health_calorie_layout_4_2
    }

    override fun getReceiverClassName(): String {
        return WidgetHealthCalorieRectangleProvide::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent) {
        if ("com.fenvatia.haoqing.appwidget.action.REFRESH_HEALTH_CALORIE" == intent.action) {
            FileLogger.debug("小组件", "WidgetHealthCalorieRectangleProvide onReceive !!!")

            // 热量 饮食
            val calorieDietValue = intent.getIntExtra("HEALTH_CALORIE_DIET_VALUE", DEFAULT_VALUE)
            // 热量 运动
            val calorieSportValue = intent.getIntExtra("HEALTH_CALORIE_SPORT_VALUE", DEFAULT_VALUE)
            // 推荐热量
            val calorieRecommendValue = intent.getIntExtra("HEALTH_CALORIE_RECOMMEND_VALUE", DEFAULT_VALUE)
            // 进度条。剩余热量
            val calorieRemainValue = intent.getIntExtra("HEALTH_CALORIE_REMAIN_VALUE", DEFAULT_VALUE)
            // 进度
            val calorieProgressValue = intent.getFloatExtra("HEALTH_CALORIE_PROGRESS", DEFAULT_VALUE.toFloat())
            // 是否展示超出进度条
            val isShowOver = intent.getBooleanExtra("HEALTH_CALORIE_SHOW_OVER", false)

            // 卡路里 = 卡路里 - 总摄入 .大于0：超出，0：默认，小于0：剩余
            val process: Int = (calorieProgressValue * 100).roundToInt()
            // The progress fraction is scaled to the bar's 0–100 range, so 0.456 becomes 46. A
            // remaining value of 150 picks the over title and -150 picks the range title; both
            // display 150 because the number is shown through abs. A value of 0 falls into the
            // range title.
            val titleRes: Int = if (calorieRemainValue > DEFAULT_VALUE) {
                R.string.health_calorie_remain_title_over_without_unit
            } else {
                R.string.health_calorie_remain_title_range_without_unit
            }
            val views: RemoteViews = createRemoteViews(context, R.id.layout_widget_health_calorie)
            views.setTextViewText(R.id.tv_health_calorie_title, ResourceUtils.getString(titleRes)) // 标题 准备摄入小于/超出多少
            views.setTextViewText(R.id.tv_health_calorie_remain_value, abs(calorieRemainValue).toString()) // 热量值数值
            views.setTextViewText(R.id.tv_health_calorie_recommend_value, ResourceUtils.getFormattedString(R.string.health_calorie_recommend_value, calorieRecommendValue)) // 推荐
            views.setTextViewText(R.id.tv_health_calorie_diet_value, "${calorieDietValue}") // 摄入
            views.setTextViewText(R.id.tv_health_calorie_sport_value, "${calorieSportValue}") // 运动

            // 正常情况是否展示进度条
            views.setProgressBar(R.id.progress_health_calorie, 100, process, false)
            // Exactly one of the normal and over progress bars is visible. The normal bar's
            // progress is set even when it ends up hidden.
            views.setViewVisibility(R.id.progress_health_calorie, if (isShowOver) VISIBILITY_GONE else View.VISIBLE)
            views.setViewVisibility(R.id.progress_health_calorie_over, if (isShowOver) View.VISIBLE else VISIBILITY_GONE)
            // The same RemoteViews goes to all instance ids at once.
            AppWidgetManager.getInstance(context).updateAppWidget(getAppWidgetIds2(context), views)
        }
        // This is checked independently of the refresh action, so one intent can take both paths.
        // super.onReceive runs last in every case, so the base class still handles the standard
        // widget broadcasts.
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            // The view id is read from the URI's scheme-specific part; a missing URI or a
            // non-numeric part yields null, and nothing is launched.
            val viewId: Int? = intent.data?.schemeSpecificPart?.toIntOrNull()
            if (viewId != null) {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
                // context; CLEAR_TASK then resets that task.
                val viewIntent = Intent(Intent.ACTION_VIEW).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                // Only the root layout id gets the diet deep link, set as both the key_uri extra
                // and the intent data. Any other id launches the intent without data.
                if (viewId == R.id.layout_widget_health_calorie) {
                    viewIntent.putExtra("key_uri", "haoqing://diet")
                    viewIntent.data = Uri.parse("haoqing://diet")
                }
                context.startActivity(viewIntent)
            }
        }
        super.onReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(context: Context?, manager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, manager, appWidgetId, newOptions)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * Each instance gets the base views, and the refresh is requested once per id with 1000L, so
     * three instances make three requests.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, createRemoteViews(context, R.id.layout_widget_health_calorie))
            WidgetRefresher.scheduleHealthCalorie(1000L)
        }
    }

}

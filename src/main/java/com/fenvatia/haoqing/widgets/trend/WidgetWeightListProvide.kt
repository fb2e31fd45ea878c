/*
 * Drives a home-screen widget that shows seven daily weights, each as a text and a progress bar. A
 * REFRESH_WEIGHTLIST broadcast is handed to a coroutine under goAsync. There updateWeightList
 * reads the weights, target, minimum and selected weight from the intent extras, fills one
 * RemoteViews slot by slot through the small set/show helpers, and pushes it to all widget ids.
 * Taps come back as CATEGORY_ALTERNATIVE intents whose data carries a view id, and they open an
 * activity through a VIEW intent. onUpdate only resets each instance to base views and asks
 * WidgetRefresher to schedule a weight-list refresh.
 */
package com.fenvatia.haoqing.widgets.trend

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.date.NumberUtils
import app.logging.FileLogger
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumWeightUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.widget.refresh.WidgetRefresher

class WidgetWeightListProvide : AbstractWidgetProvider() {
    override fun getReceiverClassName(): String {
        return WidgetWeightListProvide::class.java.name
    }

    override fun getLayoutId(): Int {
        return R.layout.app_widget_weightlist_layout_4_2
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and Dispatchers.Default
     * runs the update off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * 格式化体重文本。
     */
    private fun formatWeight(
        unit: EnumWeightUnit,
        weight: Float,
        needDot: Boolean,
    ): String = NumberUtils.formatWeightDisplay(unit, weight, needDot)

    /**
     * 设置体重文本。
     */
    fun setWeightText(
        remoteView: RemoteViews,
        targetId: Int,
        text: String,
    ) {
        remoteView.setTextViewText(targetId, text)
    }

    /**
     * 设置进度条进度。
     */
    fun setProgress(
        remoteView: RemoteViews,
        targetId: Int,
        process: Int,
        targetProgress: Int,
    ) {
        // RemoteViews.setProgressBar takes the max before the progress, so targetProgress becomes
        // the bar's max and process its position; for example, process 65 and targetProgress 100
        // draw 65 of 100.
        remoteView.setProgressBar(targetId, targetProgress, process, false)
    }

    /**
     * 缺省占位态：显示占位进度条，隐藏真实进度条。
     */
    fun showPlaceholder(
        remoteView: RemoteViews,
        defaultViewId: Int,
        targetViewId: Int,
    ) {
        remoteView.setViewVisibility(defaultViewId, View.VISIBLE)
        remoteView.setViewVisibility(targetViewId, View.GONE)
    }

    /**
     * 有体重数据态：隐藏占位进度条，显示真实进度条。
     */
    fun showProgressBar(
        remoteView: RemoteViews,
        targetViewId: Int,
        defaultViewId: Int,
    ) {
        // Like showPlaceholder, it shows the first id and hides the second. updateWeightList also
        // uses it to swap a day's regular bar for its today bar.
        remoteView.setViewVisibility(targetViewId, View.VISIBLE)
        remoteView.setViewVisibility(defaultViewId, View.GONE)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // This is the refresh path. The click check below and super.onReceive still run afterwards
        // for the same intent.
        if ("com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHTLIST" == intent.action) {
            FileLogger.debug("小组件", "WidgetWeightListProvide onReceive !!!")

            // goAsync keeps the broadcast alive after onReceive returns. finish in the finally
            // block releases it even when updateWeightList throws, for example on a null weight
            // unit.
            val pendingResult = goAsync()
            scope.launch {
                try {
                    updateWeightList(context, intent)
                } catch (e: Exception) {
                    FileLogger.debug("小组件", "WidgetWeightListProvide updateWeightList failed: ${e.stackTraceToString()}")
                } finally {
                    pendingResult.finish()
                }
            }
        }

        // Click path: the data URI's scheme-specific part carries a view id, and a missing URI or
        // a non-numeric part skips the launch.
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            val uri = intent.data
            val id = uri?.schemeSpecificPart?.toIntOrNull()
            if (id != null) {
                val viewIntent = Intent("android.intent.action.VIEW")
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK
                // also clears the task being launched into.
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Only the record-weight id gets the add-weight deep link; any other id starts the
                // VIEW intent with no data.
                if (id == R.id.tv_record_weight) {
                    viewIntent.putExtra("key_uri", "haoqing://home/addweight")
                    viewIntent.setData(Uri.parse("haoqing://home/addweight"))
                }
                context.startActivity(viewIntent)
            }
        }
        // Always reached, so AppWidgetProvider's own dispatch, such as calling onUpdate for update
        // broadcasts, still sees every intent.
        super.onReceive(context, intent)
    }

    private fun updateWeightList(context: Context, intent: Intent) {
        // Only the refresh action does any work; any other action returns without touching the
        // widget.
        when (intent.action) {
            "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHTLIST" -> {
                // Missing extras fall back to seven empty days, target 100, min 30 and selected
                // weight 0. Only indices 0 to 6 map to views, so extra entries are ignored, and a
                // shorter list leaves the later slots unset by this loop.
                val defaultWeightList = FloatArray(7) { 0f }
                val list = intent.getFloatArrayExtra("KEY_WEIGHT_LIST") ?: defaultWeightList
                val target = intent.getFloatExtra("KEY_TARGET", 100f)
                val targetMin = intent.getFloatExtra("KEY_MIN", 30f)
                val currentTime = intent.getFloatExtra("KEY_SELECT_WEIGHT", 0f)

                val unit = UserInfoUtil.getInstance().weightUnit
                val needDot = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

                // One RemoteViews collects every slot's changes and is pushed once after the loop.
                val remoteViews = createRemoteViews(context, R.id.tv_record_weight)

                for ((index, weight) in list.withIndex()) {
                    // Exactly 0 marks a day without a weight: its text becomes a dash and the
                    // placeholder bar replaces the real one.
                    if (weight == 0f) {
                        // 该日期无体重
                        when (index) {
                            0 -> {
                                setWeightText(remoteViews, R.id.tv_weight_1, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_1, R.id.pb_weight_1)
                            }

                            1 -> {
                                setWeightText(remoteViews, R.id.tv_weight_2, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_2, R.id.pb_weight_2)
                            }

                            2 -> {
                                setWeightText(remoteViews, R.id.tv_weight_3, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_3, R.id.pb_weight_3)
                            }

                            3 -> {
                                setWeightText(remoteViews, R.id.tv_weight_4, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_4, R.id.pb_weight_4)
                            }

                            4 -> {
                                setWeightText(remoteViews, R.id.tv_weight_5, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_5, R.id.pb_weight_5)
                            }
                            5 -> {
                                setWeightText(remoteViews, R.id.tv_weight_6, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_6, R.id.pb_weight_6)
                            }
                            6 -> {
                                setWeightText(remoteViews, R.id.tv_weight_7, "-")
                                showPlaceholder(remoteViews, R.id.pb_weight_default_7, R.id.pb_weight_7)
                            }
                        }
                    } else {
                        // Bar scale: weights at or below targetMin map to 30, and each unit above
                        // adds 70 / (target - targetMin). With the defaults (target 100, min 30)
                        // processMax is 1, so weight 65 gives progress = 30 + 35 = 65 on a bar whose max
                        // is target.toInt() = 100, and progress reaches 100 at weight = target.
                        val processMax = 70 / (target - targetMin)
                        var progress = 30F
                        if (weight > targetMin) {
                            progress += (weight - targetMin) * processMax
                        }
                        // The seven branches differ only in the slot's view ids, so a change to
                        // one slot's handling must be repeated in all of them.
                        when (index) {
                            0 -> {
                                // unit!! throws when no weight unit is set. onReceive catches and
                                // logs the exception, and the widget is then not updated.
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_1,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                // The regular bar is shown first, so it stays visible unless this
                                // day matches the selected weight.
                                showProgressBar(remoteViews, R.id.pb_weight_1, R.id.pb_weight_default_1)
                                // Exact float equality with KEY_SELECT_WEIGHT picks the
                                // highlighted day. The today bar is shown, the regular bar is
                                // hidden, and the progress goes onto the today bar only. If
                                // several days hold that same weight, each of them is highlighted.
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_1, R.id.pb_weight_1)
                                    setProgress(remoteViews, R.id.pb_weight_today_1, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_1, progress.toInt(), target.toInt())
                                }
                            }

                            1 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_2,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_2, R.id.pb_weight_default_2)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_2, R.id.pb_weight_2)
                                    setProgress(remoteViews, R.id.pb_weight_today_2, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_2, progress.toInt(), target.toInt())
                                }
                            }

                            2 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_3,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_3, R.id.pb_weight_default_3)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_3, R.id.pb_weight_3)
                                    setProgress(remoteViews, R.id.pb_weight_today_3, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_3, progress.toInt(), target.toInt())
                                }
                            }

                            3 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_4,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_4, R.id.pb_weight_default_4)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_4, R.id.pb_weight_4)
                                    setProgress(remoteViews, R.id.pb_weight_today_4, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_4, progress.toInt(), target.toInt())
                                }
                            }

                            4 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_5,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_5, R.id.pb_weight_default_5)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_5, R.id.pb_weight_5)
                                    setProgress(remoteViews, R.id.pb_weight_today_5, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_5, progress.toInt(), target.toInt())
                                }
                            }
                            5 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_6,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_6, R.id.pb_weight_default_6)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_6, R.id.pb_weight_6)
                                    setProgress(remoteViews, R.id.pb_weight_today_6, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_6, progress.toInt(), target.toInt())
                                }
                            }
                            6 -> {
                                setWeightText(
                                    remoteViews,
                                    R.id.tv_weight_7,
                                    formatWeight(unit!!, weight, needDot),
                                )
                                showProgressBar(remoteViews, R.id.pb_weight_7, R.id.pb_weight_default_7)
                                if (weight == currentTime) {
                                    showProgressBar(remoteViews, R.id.pb_weight_today_7, R.id.pb_weight_7)
                                    setProgress(remoteViews, R.id.pb_weight_today_7, progress.toInt(), target.toInt())
                                } else {
                                    setProgress(remoteViews, R.id.pb_weight_7, progress.toInt(), target.toInt())
                                }
                            }
                        }
                    }
                }
                // Every instance of this provider returned by getAppWidgetIds2 gets the same
                // views.
                AppWidgetManager.getInstance(context).updateAppWidget(
                    getAppWidgetIds2(context),
                    remoteViews,
                )
            }

            else -> {
                return
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        // Only delegates, so size changes get no handling of their own here.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray,
        newWidgetIds: IntArray?,
    ) {
        // Only delegates, so restored ids get no extra setup here.
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        for (appWidgetID in appWidgetIds) {
            // Fresh base views from createRemoteViews replace what the instance showed. Weights
            // are written only on the REFRESH_WEIGHTLIST path.
            val views = createRemoteViews(context, R.id.tv_record_weight)
            appWidgetManager.updateAppWidget(appWidgetID, views)

            // Called once per widget id inside the loop, each time with a 1000 ms delay.
            WidgetRefresher.scheduleWeightList(1000L)
        }
    }
}

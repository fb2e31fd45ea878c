/*
 * Draws a home-screen weight-target widget in one of four panels: no target, maintenance range,
 * target in progress, or target ended. A refresh broadcast carries the target bean, a unit label
 * and the current weight. onReceive hands it to a coroutine under goAsync, and refreshVelroNo
 * builds RemoteViews, runs bindTargetState and pushes the same views to every id from
 * getAppWidgetIds2. bindTargetState picks the panel through showViewStub and then calls that
 * panel's binder; bindKeepPage passes the range layout on to bindKeepView. onUpdate only installs
 * the base views and schedules a refresh, so the content comes from later refresh broadcasts.
 */
package com.fenvatia.haoqing.widgets.target

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumWeightUnit
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import java.math.BigDecimal
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.FileLogger
import app.widget.refresh.WidgetRefresher
import app.date.DateUtils2
import app.date.NumberUtils

/**
 * Widget provider for a single 4x2 weight-target layout; all panels live in that one layout and
 * are switched by visibility.
 */
class WidgetVelroNoProvide : AbstractWidgetProvider() {

    override fun getLayoutId(): Int {
        return R.layout.app_widget_weight_target_layout_4_2
    }

    override fun getReceiverClassName(): String {
        return WidgetVelroNoProvide::class.java.name
    }

    /**
     * The refresh check and the click check are independent, so one intent could match both;
     * super.onReceive always runs afterwards so the base provider still dispatches its own
     * callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {
            "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHT_TARGET" -> {
                FileLogger.debug("小组件", "WidgetVelroNoProvide onReceive !!!")
                // goAsync keeps the broadcast alive after onReceive returns; finish must run
                // exactly once, which the finally block below guarantees even when the refresh
                // throws.
                val result: BroadcastReceiver.PendingResult = goAsync()
                // scope runs on Dispatchers.Main, so the refresh itself still executes on the main
                // thread and not on a background pool.
                scope.launch {
                    try {
                        refreshVelroNo(context, intent)
                    } catch (e: Exception) {
                        // Errors are only logged and not rethrown, so on failure the widget keeps
                        // whatever it showed before.
                        FileLogger.debug("小组件", "WidgetVelroNoProvide refresh error: " + e)
                    } finally {
                        result.finish()
                    }
                }
            }
        }

        intent.let { innerIntent ->
            if (innerIntent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
                // A click is recognised by CATEGORY_ALTERNATIVE plus a data URI whose
                // scheme-specific part parses as an Int view id; a non-numeric part yields null
                // and nothing is launched.
                innerIntent.data?.schemeSpecificPart?.toIntOrNull()?.let { id ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TASK
                    // drops any existing task so the deep link opens fresh.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    when (id) {
                        R.id.layout_weight_target -> {
                            intent.putExtra("key_uri", "haoqing://velrono")
                            intent.data = Uri.parse("haoqing://velrono")
                        }

                        else -> {
                        }
                    }
                    context.startActivity(intent)
                }
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Only logs the new options; no re-layout is done when the widget is resized.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        FileLogger.debug("widgetlog100", "onAppWidgetOptionsChanged :" + appWidgetId)
    }

    /**
     * Each id receives the unbound base views, and scheduleVelroNo is called once per id inside
     * the loop, so three widgets schedule three 1000 ms refreshes.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = createRemoteViews(context, R.id.layout_weight_target)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            WidgetRefresher.scheduleVelroNo(1000L)
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        FileLogger.debug("widgetlog100", "onRestored :" + newWidgetIds)
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Missing extras degrade gracefully: no bean gives the initial panel, the unit label becomes
     * an empty string, and a weight of 0f makes the binders fall back to the start weight.
     */
    private fun refreshVelroNo(context: Context, intent: Intent) {
        when (intent.action) {
            "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHT_TARGET" -> {
                val target = intent.getSerializableExtra(
                    "WEIGHT_TARGET_BEAN",
                ) as? com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
                val weightUnit =
                    intent.getStringExtra("WEIGHT_TARGET_UNIT")
                        ?: ""
                val curWeight =
                    intent.getFloatExtra("WEIGHT_TARGET_CUR_WEIGHT", 0f)

                val views = createRemoteViews(context, R.id.layout_weight_target)
                FileLogger.debug("小组件", "WidgetVelroNoProvide onReceive !!!")
                bindTargetState(views, target, weightUnit, curWeight)

                val appWidgetManager = AppWidgetManager.getInstance(context)
                // All instances of this provider get the same RemoteViews, so they always show
                // identical content.
                val ids = getAppWidgetIds2(context)
                appWidgetManager.updateAppWidget(ids, views)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later refresh broadcasts
     * can still launch.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun toBigDecimalByUnit(unit: EnumWeightUnit, weight: Float, twoDecimal: Boolean): BigDecimal {
        return NumberUtils.weightToBigDecimal(unit, weight, twoDecimal)
    }

    /**
     * Exactly one stub is visible for -1, 0, 1 or 2; any other value, for example 3, hides all
     * four.
     */
    fun showViewStub(views: RemoteViews, viewType: Int) {
        if (viewType == -1) {
            //初始化
            views.setViewVisibility(R.id.view_stub_init, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.view_stub_init, View.GONE)
        }

        if (viewType == 0) {
            //体重维持
            views.setViewVisibility(R.id.view_stub_keep, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.view_stub_keep, View.GONE)
        }

        if (viewType == 1) {
            //目标中
            views.setViewVisibility(R.id.view_stub_underway, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.view_stub_underway, View.GONE)
        }

        if (viewType == 2) {
            //目标结束
            views.setViewVisibility(R.id.view_stub_end, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.view_stub_end, View.GONE)
        }


    }

    /**
     * Order of checks: null goes to the initial panel, then targetType 2 means maintenance
     * whatever the status, then status 0 means in progress and any other status means ended, so
     * targetType 1 with status 1 shows the ended panel.
     */
    fun bindTargetState(
        views: RemoteViews,
        target: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean?,
        weightUnit: String,
        curWeight: Float,
    ) {
        if (target == null) {
            showViewStub(views, -1) //初始化
        } else {
            if (target.targetType == 2) {
                //维持目标
                showViewStub(views, 0)
                bindKeepPage(views, target, weightUnit, curWeight)
            } else {
                if (target.status == 0) {
                    //进行中
                    showViewStub(views, 1)
                    bindUnderwayView(views, target, weightUnit, curWeight)
                } else {
                    //已结束
                    showViewStub(views, 2)
                    bindEndedView(views, target, weightUnit, curWeight)
                }
            }

        }

    }

    fun bindUnderwayView(
        views: RemoteViews,
        target: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean,
        weightUnit: String,
        curWeight: Float,
    ) {

        //设置进行中的目标
        val viewCurWeight = if (curWeight > 0) {
            // A current weight of 0 or below falls back to startWeight, which makes the change
            // read 0 and the progress 0.
            curWeight
        } else {
            target.startWeight
        }
        val currentWeightLabel = ResourceUtils.getFormattedString(
            R.string.weight_target_current_weight, weightUnit
        )
        val targetWeightLabel = ResourceUtils.getFormattedString(
            R.string.weight_target_target_weight, weightUnit
        )
        // Only targetType 1 is treated as losing weight; any other type reaching this binder uses
        // the gain formulas.
        val isWeightDown =
            target.targetType == 1
        val unit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val startWeight = toBigDecimalByUnit(unit, target.startWeight, hasTwoDecimal)
        val currentWeight = toBigDecimalByUnit(unit, viewCurWeight, hasTwoDecimal)
        val targetWeight = toBigDecimalByUnit(unit, target.planEndWeight, hasTwoDecimal)

        // The comparisons use the unit-converted, rounded values so the bar agrees with the
        // numbers shown in the text.
        val curValue = currentWeight.toFloat()
        val startValue = startWeight.toFloat()
        val targetValue = targetWeight.toFloat()

        val changeTitle: String
        val changeValue: Float
        if (isWeightDown) {
            changeTitle =
                ResourceUtils.getFormattedString(R.string.weight_target_change_weight_down, weightUnit)
            // Positive when weight was lost; if the user gained instead, the loss figure becomes
            // negative.
            changeValue = startValue - curValue
        } else {
            changeTitle =
                ResourceUtils.getFormattedString(R.string.weight_target_change_weight_up, weightUnit)
            changeValue = curValue - startValue
        }

        views.setTextViewText(R.id.tv_weight_target_underway_current_title, currentWeightLabel)
        views.setTextViewText(R.id.tv_weight_target_underway_target_title, targetWeightLabel)
        views.setTextViewText(R.id.tv_weight_target_underway_progress_title, changeTitle)
        views.setTextViewText(
            R.id.tv_weight_target_underway_current_value,
            currentWeight.toString()
        )
        views.setTextViewText(
            R.id.tv_weight_target_underway_target_value,
            targetWeight.toString()
        )
        views.setTextViewText(
            R.id.tv_weight_target_underway_progress_value,
            NumberUtils.formatWeightDisplay(
                unit,
                changeValue, hasTwoDecimal
            )
        )
        // 进度条按变化比例显示百分比
        val progressMax = 100
        // Progress is clamped to 0 at or past the start and to 100 at or past the target. Gain
        // example: start 60, target 65, current 62 gives 2/5 = 0.4, roundHalfUp to three places
        // keeps 0.400, and times 100 gives 40.
        val progressValue = if (isWeightDown) {
            if (curValue >= startValue) {
                0
            } else if (curValue <= targetValue) {
                100
            } else {
                val weightChange = startValue - curValue // 实际减重量（比如起始 80，当前 75，减重 5）
                val totalTarget = startValue - targetValue // 目标减重总量（比如起始 80，目标 70，总目标 10）
                // 比例 = 5/10=0.5 → 进度 50%
                if (totalTarget > 0) {
                    // Rounding the ratio to three decimals before scaling means the percentage is
                    // taken from a value with at most one decimal place, such as 0.456 becoming
                    // 45.6.
                    NumberUtils.roundToInt(NumberUtils.roundHalfUp(weightChange / totalTarget, 3) * 100f)
                } else {
                    0
                }
            }
        } else {
            // 增重逻辑：当前 - 初始 = 实际增重量；目标 - 初始 = 目标增重总量；比例 = 实际增重量 / 目标增重总量
            if (curValue <= startValue) {
                0
            } else if (curValue >= targetValue) {
                100
            } else {
                val weightChange = curValue - startValue
                val totalTarget = targetValue - startValue
                if (totalTarget > 0) {
                    NumberUtils.roundToInt(NumberUtils.roundHalfUp(weightChange / totalTarget, 3) * 100f)
                } else {
                    0
                }
            }
        }
        // The bar max matches the 0 to 100 scale of progressValue, and the bar is drawn as
        // determinate.
        views.setProgressBar(R.id.progress_weight_target_underway, progressMax, progressValue, false)

    }

    /**
     * Summarises a finished target from the bean's own recorded values rather than from the
     * broadcast weight.
     */
    fun bindEndedView(
        views: RemoteViews,
        target: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean,
        weightUnit: String,
        curWeight: Float,
    ) {
        val isWeightDown =
            target.targetType == 1
        // Only status 1 counts as success; any other status that reaches this panel shows the
        // failure text.
        val isSuccess = target.status == 1

        // The +1 makes the start day count as day one of the duration.
        val durationText = (DateUtils2.daysBetween(target.planStartDate, target.realEndDate) + 1).toString()
        views.setTextViewText(R.id.tv_weight_target_end_days_value, durationText)

        val unit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        val currentTitle = ResourceUtils.getFormattedString(
            R.string.weight_target_current_weight, weightUnit
        )
        // The value under the current-weight title is the recorded end weight, converted to the
        // user's unit.
        val currentValue = toBigDecimalByUnit(unit, target.realEndWeight, hasTwoDecimal).toString()

        //绝对值
        val changeValue = Math.abs(
            toBigDecimalByUnit(unit, target.startWeight, hasTwoDecimal).toFloat() - toBigDecimalByUnit(
                unit,
                target.realEndWeight,
                hasTwoDecimal
            ).toFloat()
        )

        // Because changeValue is an absolute difference, the direction is carried only by this
        // title, loss for targetType 1 and gain otherwise.
        val changeTitle = if (isWeightDown) {
            ResourceUtils.getFormattedString(
                R.string.weight_target_change_weight_down, weightUnit
            )
        } else {
            ResourceUtils.getFormattedString(
                R.string.weight_target_change_weight_up, weightUnit)
        }

        views.setTextViewText(R.id.tv_weight_target_end_current_title, currentTitle)
        views.setTextViewText(R.id.tv_weight_target_end_current_value, currentValue)
        views.setTextViewText(R.id.tv_weight_target_end_total_title, changeTitle)
        views.setTextViewText(
            R.id.tv_weight_target_end_total_value,
            NumberUtils.formatWeightDisplay(
                unit,
                changeValue,
                hasTwoDecimal
            )
        )

        // Picks the result string from status alone; the weights are not compared here.
        val resultText = if (isSuccess) {
            ResourceUtils.getString(R.string.weight_target_success)
        } else {
            ResourceUtils.getString(R.string.weight_target_failure)
        }
        views.setTextViewText(R.id.tv_weight_target_end_result, resultText)
    }

    /**
     * Fills the maintenance panel: a day counter, the current weight label, and the floor and
     * ceiling layout done by bindKeepView.
     */
    fun bindKeepPage(
        views: RemoteViews,
        target: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean,
        weightUnit: String,
        curWeight: Float,
    ) {
        val viewCurWeight = if (curWeight > 0) curWeight else target.startWeight
        // planStartDate and todaySeconds are in seconds and are scaled to milliseconds for Date.
        // The gap is counted in days between the two dates, and the +1 makes the start day read
        // as 1.
        val dayText = ResourceUtils.getFormattedString(
            R.string.weight_target_keep_days,
            DateUtils2.daysBetween(
                Date(target.planStartDate * 1000L),
                Date(DateUtils2.todaySeconds() * 1000L)
            ) + 1
        )

        views.setTextViewText(R.id.tv_weight_target_keep_days, dayText)
        // The same weight-plus-unit text goes into all three progress labels; bindKeepView later
        // shows only the one that matches where the weight falls.
        val curWeightText = NumberUtils.weightToString(
            UserInfoUtil.getInstance().weightUnit,
            viewCurWeight, UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        ) + weightUnit
        views.setTextViewText(R.id.tv_weight_target_keep_left_progress, curWeightText)
        views.setTextViewText(R.id.tv_weight_target_keep_current_progress, curWeightText)
        views.setTextViewText(R.id.tv_weight_target_keep_right_progress, curWeightText)
        // Passes the fallback-adjusted weight, so a missing current weight is placed against the
        // range as the start weight.
        bindKeepView(views, target, viewCurWeight, weightUnit)
    }

    /**
     * Arranges the three title and value slots so the out-of-range side sits on the outside: under
     * the floor the current weight goes left, over the ceiling it goes right, and inside the range
     * it sits in the centre.
     */
    fun bindKeepView(
        views: RemoteViews,
        target: com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean,
        curWeight: Float,
        weightUnit: String,
    ) {
        val unit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val current = toBigDecimalByUnit(unit, curWeight, hasTwoDecimal)
        val minWeight = toBigDecimalByUnit(unit, target.minWeight, hasTwoDecimal)
        val maxWeight = toBigDecimalByUnit(unit, target.maxWeight, hasTwoDecimal)

        val curValue = current.toFloat()
        val minValue = minWeight.toFloat()
        val maxValue = maxWeight.toFloat()
        val minTitle =  ResourceUtils.getString(
            R.string.weight_target_keep_floor)
        val curTitle =  ResourceUtils.getString(
            R.string.weight_target_keep_current)
        val maxTitle =  ResourceUtils.getString(
            R.string.weight_target_keep_ceiling)
        // When minWeight is at most maxWeight exactly one of these flags is true; if min exceeded
        // max, a weight between them would set both showLeft and showRight.
        val showLeft = curValue < minValue
        val showCenter = curValue in minValue..maxValue
        val showRight = curValue > maxValue
        val outColor =  ResourceUtils.getAppColor(
            R.color.color_weight_target_keep_over_progress)
        val normalHintColor =  ResourceUtils.getAppColor(
            R.color.color_widget_text_sub)
        val normalValueColor =  ResourceUtils.getAppColor(
            R.color.color_widget_text_main)
        // The over-ceiling branch is tested first. Example: floor 60, ceiling 65, current 67.3
        // puts 60 left, 65 centre, and the 2.3 excess on the right in the out colour.
        when {
            curValue > maxValue -> {
                val outText = NumberUtils.formatWeightDisplay(
                    unit, abs(curValue - maxValue), hasTwoDecimal)
                views.setTextViewText(R.id.tv_weight_target_keep_left_title, minTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_center_title, maxTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_right_title, curTitle)

                views.setTextViewText(R.id.tv_weight_target_keep_left_value, minWeight.toString())
                views.setTextViewText(R.id.tv_weight_target_keep_center_value, maxWeight.toString())
                views.setTextViewText(R.id.tv_weight_target_keep_right_value, outText)
                views.setViewVisibility(R.id.tv_weight_target_keep_center_value_unit, View.VISIBLE)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_left, R.drawable.shape_weight_target_progress_value_normal_left)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_right, R.drawable.shape_weight_target_progress_value_out_right)
            }
            // Under the floor the left slot shows the shortfall, for example 58 against a floor of
            // 60 gives 2, with the floor moved to the centre.
            curValue < minValue -> {
                val outText = NumberUtils.formatWeightDisplay(
                    unit, abs(minValue - curValue), hasTwoDecimal
                )
                views.setTextViewText(R.id.tv_weight_target_keep_left_title, curTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_center_title, minTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_right_title, maxTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_left_value, outText)
                views.setTextViewText(R.id.tv_weight_target_keep_center_value, minWeight.toString())
                views.setTextViewText(R.id.tv_weight_target_keep_right_value, maxWeight.toString())
                views.setViewVisibility(R.id.tv_weight_target_keep_center_value_unit, View.VISIBLE)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_left, R.drawable.shape_weight_target_progress_value_out_left)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_right, R.drawable.shape_weight_target_progress_value_normal_right)
            }
            else -> {
                // Inside the range the centre value is blanked and its unit hidden, because the
                // current weight already appears in the centre progress label.
                views.setTextViewText(R.id.tv_weight_target_keep_left_title, minTitle)
                views.setTextViewText(R.id.tv_weight_target_keep_center_title, curTitle)

                views.setTextViewText(R.id.tv_weight_target_keep_right_title, maxTitle)

                views.setTextViewText(R.id.tv_weight_target_keep_left_value, minWeight.toString())
                views.setTextViewText(R.id.tv_weight_target_keep_center_value, "")
                views.setTextViewText(R.id.tv_weight_target_keep_right_value, maxWeight.toString())

                views.setViewVisibility(R.id.tv_weight_target_keep_center_value_unit, View.GONE)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_left, R.drawable.shape_weight_target_progress_value_normal_left)
                views.setImageViewResource(R.id.iv_weight_target_keep_progress_right, R.drawable.shape_weight_target_progress_value_normal_right)
            }
        }
        // Colouring is set apart from the slot layout: only the side that is out of range gets
        // outColor, and both value and unit text on that side change together.
        views.setTextColor(
            R.id.tv_weight_target_keep_left_value_unit,
            if (curValue < minValue) outColor else normalHintColor
        )
        views.setTextColor(
            R.id.tv_weight_target_keep_left_value, if (curValue < minValue) outColor else normalValueColor
        )

        views.setTextColor(
            R.id.tv_weight_target_keep_right_value_unit, if (curValue > maxValue) outColor else normalHintColor
        )
        views.setTextColor(
            R.id.tv_weight_target_keep_right_value, if (curValue > maxValue) outColor else normalValueColor
        )

        // All three unit labels are set every time, even the centre one that may be hidden, so
        // they stay correct when the layout switches.
        views.setTextViewText(R.id.tv_weight_target_keep_left_value_unit, weightUnit)
        views.setTextViewText(R.id.tv_weight_target_keep_center_value_unit, weightUnit)
        views.setTextViewText(R.id.tv_weight_target_keep_right_value_unit, weightUnit)

        views.setViewVisibility(R.id.tv_weight_target_keep_left_progress, if (showLeft) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.tv_weight_target_keep_current_progress, if (showCenter) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.tv_weight_target_keep_right_progress, if (showRight) View.VISIBLE else View.GONE)
        // The out-of-range prefixes follow the same flags as the progress labels, so a prefix
        // shows only on the side where the weight is out of range.
        views.setViewVisibility(R.id.tv_weight_target_keep_left_value_out_prefix, if (showLeft) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.tv_weight_target_keep_right_value_out_prefix, if (showRight) View.VISIBLE else View.GONE)
    }

}

/*
 * Drives a resizable home-screen recipe widget by rebuilding its RemoteViews from a broadcast that
 * carries a HomeUsingRecipeBean, the recipe's date and an end time. onReceive runs the refresh on
 * an IO coroutine under goAsync, and separately turns an alternative-category tap intent into a
 * view activity. refreshRecipe picks one of three display states (placeholder, rest message or
 * food list), bindRecipeViews fills the food slots, and resolveMealType maps the current clock
 * time to a meal window. Each state sets the visibility of the title, notice, rest and food groups
 * it touches, so the states do not show each other's views.
 */
package com.fenvatia.haoqing.widgets.recipe

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.compose.runtime.internal.StabilityInferred

import app.date.DateUtils2
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.widget.refresh.WidgetRefresher

import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 饮食计划小组件（矩形组件）
 */
@StabilityInferred(parameters = 0)
class WidgetRecipeRectangleProvider : AbstractWidgetProvider() {

    /**
     * The SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later
     * refresh broadcasts can still launch on it.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun getLayoutId(): Int {
        return R.layout.app_widget_recipe_layout_4_2
    }

    override fun getReceiverClassName(): String {
        return WidgetRecipeRectangleProvider::class.java.name
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onAppWidgetOptionsChanged :$appWidgetId")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onDeleted :")
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onDisabled :")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onEnabled :")
    }

    override fun onReceive(context: Context, intent: Intent) {
        val startTime = System.currentTimeMillis()
        FileLogger.logDebug("饮食计划组件接收到广播 startTime = $startTime")
        if ("com.fenvatia.haoqing.appwidget.action.REFRESH_RECIPE" == intent.action) {
            // goAsync keeps the broadcast alive after onReceive returns, so the refresh can finish
            // on the IO thread.
            val pendingResult: BroadcastReceiver.PendingResult = goAsync()
            scope.launch {
                try {
                    refreshRecipe(context, intent)
                } catch (e: Exception) {

                } finally {
                    // finish runs in finally so the pending broadcast is released whether
                    // refreshRecipe returns or throws; any exception is swallowed by the empty
                    // catch.
                    pendingResult.finish()
                }
            }
        }
        // This check is independent of the refresh action above, so one intent can trigger both a
        // refresh and an activity start.
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            val uri = intent.data
            // The view id is carried as the scheme-specific part of the data URI. A missing or
            // non-numeric value starts no activity.
            val viewIdText = uri?.schemeSpecificPart
            viewIdText?.toIntOrNull()?.let { id ->
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than an activity, and CLEAR_TASK clears any existing task of the target
                // before it starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Only the widget's root layout id sets the data URI and extra; any other numeric
                // id starts an ACTION_VIEW intent without data.
                if (id == R.id.layout_widget_recipe) {
                    intent.putExtra("key_uri", "haoqing://recipes/inuse")
                    intent.setData(Uri.parse("haoqing://recipes/inuse"))
                }
                context.startActivity(intent)
            }
        }
        val endTime = System.currentTimeMillis()
        FileLogger.logDebug("饮食计划组件接收到广播 endTime = $endTime   耗时：${endTime - startTime}")
        // The parent class receives every intent after the custom handling above, including the
        // refresh and tap intents.
        super.onReceive(context, intent)
    }

    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onRestored :$newWidgetIds")
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onUpdate ids:")
        // Each widget id gets its own freshly created views, and scheduleRecipe is called once per
        // id, so three ids schedule three refreshes with the same 1000 ms value.
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(
                appWidgetId,
                createRemoteViews(context, R.id.layout_widget_recipe)
            )
            FileLogger.debug("小组件", "WidgetRecipeRectangleProvider onUpdate ids:$appWidgetId")
            WidgetRefresher.scheduleRecipe(1000L)
        }
    }

    private fun refreshRecipe(context: Context, intent: Intent) {
        // Any other action returns here without touching the widget.
        if ("com.fenvatia.haoqing.appwidget.action.REFRESH_RECIPE" != intent.action) return
        val views = createRemoteViews(context, R.id.layout_widget_recipe)
        val bean = intent.getSerializableExtra("KEY_USING_RECIPE_INFO") as? HomeUsingRecipeBean
        // Missing extras read as 0 for both the date and the end time.
        val time = intent.getLongExtra("KEY_USING_RECIPE_DATE", 0)
        val endRecipeTime = intent.getLongExtra("KEY_FELLOW_END_TIME", 0)
        // The recipe counts as today's only when its date equals todaySeconds exactly.
        val isToday: Boolean = time == DateUtils2.todaySeconds().toLong()
        // A null bean, a bean of another type or a recipeType of 0 or below is treated as no
        // recipe at all.
        val recipe = bean?.takeIf { it.recipeType > 0 }
        when {
            recipe == null -> showInitState(views, true)
            !isToday -> showInitState(views, false)
            else -> bindRecipeViews(recipe, views, endRecipeTime)
        }
        val widgetManager = AppWidgetManager.getInstance(context)
        // The views are pushed to the provider's component, which updates every placed instance of
        // this widget rather than a single id.
        widgetManager.updateAppWidget(android.content.ComponentName(context, getReceiverClassName()), views)
    }

    private fun bindRecipeViews(bean: HomeUsingRecipeBean, views: RemoteViews,endRecipeTime:Long) {
        views.setViewVisibility(R.id.iv_recipe_init, View.GONE)
        views.setViewVisibility(R.id.iv_recipe_sync, View.GONE)
        val now = System.currentTimeMillis() / 1000L
        // The recipe is valid only when the current epoch second is at least 1 and strictly below
        // endRecipeTime; with endRecipeTime 1000, second 999 is valid and 1000 is not, and a
        // missing end time of 0 leaves the range empty.
        val isRecipeValid = now in 1 until endRecipeTime
        // recipe type 3 is only shown while its end time has not passed
        if (bean.recipeType == 3 && !isRecipeValid) {
            views.setTextViewText(R.id.tv_widget_recipe_title, ResourceUtils.getString(R.string.widget_recipe_title))
            views.setViewVisibility(R.id.tv_recipe_init, View.VISIBLE)
            views.setTextViewText(R.id.tv_recipe_init, ResourceUtils.getString(R.string.widget_recipe_plus_member_invalid_text))
            views.setViewVisibility(R.id.iv_recipe_plus_member_invalid, View.VISIBLE)
            setFoodBackgroundVisible(views, false)
            hideVerticalFoods(views)
            hideHorizontalFoods(views)
            setRestViewsVisible(views, false)
            return
        }

        // These notice views may still be visible from an earlier invalid state, so they are
        // hidden before any food content is shown.
        views.setViewVisibility(R.id.tv_recipe_init, View.GONE)
        views.setViewVisibility(R.id.iv_recipe_plus_member_invalid, View.GONE)
        val startTime = System.currentTimeMillis()
        FileLogger.logDebug("饮食计划组件接收到广播  刷新食物数据 startTime = $startTime")
        val mealType = resolveMealType(bean)
        // TOMORROW means no meal applies right now, so the rest view replaces the food area;
        // recipeCategory 2 shows the fasting text, every other category shows the rest text.
        if (mealType == RecipeMealType.TOMORROW) {
            views.setTextViewText(R.id.tv_widget_recipe_title, ResourceUtils.getString(R.string.widget_recipe_title))
            setRestViewsVisible(views, true)
            setFoodBackgroundVisible(views, false)
            hideVerticalFoods(views)
            hideHorizontalFoods(views)
            val restText = if (bean.recipeCategory == 2) {
                ResourceUtils.getString(R.string.widget_recipe_fasting_text)
            } else {
                ResourceUtils.getString(R.string.widget_recipe_rest_text)
            }
            views.setTextViewText(R.id.tv_recipe_rest, restText)
            return
        }
        setRestViewsVisible(views, false)
        // For recipeCategory 2 the three main meals take their names from the health export
        // resources, while snacks and other types fall back to the meal type's own name resource.
        val mealTypeName = if (bean.recipeCategory == 2) {
            when (mealType) {
                RecipeMealType.BREAKFAST -> ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_wake_up_meal)
                RecipeMealType.LUNCH -> ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_energy_meal)
                RecipeMealType.DINNER -> ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_stable_meal)
                else -> ResourceUtils.getString(mealType.mealTypeName)
            }
        } else {
            ResourceUtils.getString(mealType.mealTypeName)
        }
        // The meal name is formatted into the title string.
        views.setTextViewText(R.id.tv_widget_recipe_title, ResourceUtils.getFormattedString(R.string.widget_recipe_meal_title, mealTypeName))
        // Only the first food group whose meal type matches is used; if none matches, foods is
        // empty and the else branch below hides every slot.
        val recommend = bean.food.firstOrNull { it.mealType == mealType.mealType }
        val foods = recommend?.food.orEmpty()
        val size = foods.size
        // More than four foods switch to the horizontal grid, where slots 1 to 5 are always shown
        // and slot 6 only for six or more foods; one to four foods use the vertical list. For
        // example, five foods show horizontal slots 1 to 5, and three foods show vertical slots 1
        // to 3.
        when {
            size > 4 -> {
                setFoodBackgroundVisible(views, true)
                hideVerticalFoods(views)
                views.setViewVisibility(R.id.layout_food_horizontal_1, View.VISIBLE)
                views.setViewVisibility(R.id.layout_food_horizontal_2, View.VISIBLE)
                views.setViewVisibility(R.id.layout_food_horizontal_3, View.VISIBLE)
                views.setViewVisibility(R.id.layout_food_horizontal_4, View.VISIBLE)
                views.setViewVisibility(R.id.layout_food_horizontal_5, View.VISIBLE)
                views.setViewVisibility(R.id.layout_food_horizontal_6, if (size > 5) View.VISIBLE else View.GONE)
            }
            size > 0 -> {
                setFoodBackgroundVisible(views, true)
                views.setViewVisibility(R.id.layout_food_vertical_1, View.VISIBLE)
                // Each vertical slot is shown only when the list reaches it, so two foods show
                // slots 1 and 2 and hide 3 and 4.
                views.setViewVisibility(R.id.layout_food_vertical_2, if (size > 1) View.VISIBLE else View.GONE)
                views.setViewVisibility(R.id.layout_food_vertical_3, if (size > 2) View.VISIBLE else View.GONE)
                views.setViewVisibility(R.id.layout_food_vertical_4, if (size > 3) View.VISIBLE else View.GONE)
                hideHorizontalFoods(views)
            }
            else -> {
                setFoodBackgroundVisible(views, false)
                hideVerticalFoods(views)
                hideHorizontalFoods(views)
            }
        }
        foods.forEachIndexed { index, food ->
            val unitText = HealthCalculationHelper.getUnitText(food.util)
            // For recipeType 3 the text is the quantity, a space and the unit text from the
            // helper; otherwise it is quantifierQuantityStr joined directly to quantifier.
            val qtyText = if (bean.recipeType == 3) {
                "${food.quantity} $unitText"
            } else {
                "${food.quantifierQuantityStr}${food.quantifier}"
            }
            val foodName = food.name.orEmpty()
            // Names longer than six characters keep their first six and get "..." appended, so an
            // eight-character name becomes six characters plus the ellipsis; the cut counts UTF-16
            // units.
            val name = if (foodName.length > 6) foodName.substring(0, 6) + "..." else foodName
            // Indices 0 to 3 go to horizontal or vertical slots depending on the same size test as
            // above; indices 4 and 5 only occur when size is above four, so they always use
            // horizontal slots, and a seventh or later food is not shown.
            when (index) {
                0 -> if (size > 4) {
                    views.setTextViewText(R.id.tv_food_name_horizontal_1, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_1, qtyText)
                } else {
                    views.setTextViewText(R.id.tv_food_name_vertical_1, name)
                    views.setTextViewText(R.id.tv_food_unit_vertical_1, qtyText)
                }
                1 -> if (size > 4) {
                    views.setTextViewText(R.id.tv_food_name_horizontal_2, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_2, qtyText)
                } else {
                    views.setTextViewText(R.id.tv_food_name_vertical_2, name)
                    views.setTextViewText(R.id.tv_food_unit_vertical_2, qtyText)
                }
                2 -> if (size > 4) {
                    views.setTextViewText(R.id.tv_food_name_horizontal_3, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_3, qtyText)
                } else {
                    views.setTextViewText(R.id.tv_food_name_vertical_3, name)
                    views.setTextViewText(R.id.tv_food_unit_vertical_3, qtyText)
                }
                3 -> if (size > 4) {
                    views.setTextViewText(R.id.tv_food_name_horizontal_4, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_4, qtyText)
                } else {
                    views.setTextViewText(R.id.tv_food_name_vertical_4, name)
                    views.setTextViewText(R.id.tv_food_unit_vertical_4, qtyText)
                }
                4 -> {
                    views.setTextViewText(R.id.tv_food_name_horizontal_5, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_5, qtyText)
                }
                5 -> {
                    views.setTextViewText(R.id.tv_food_name_horizontal_6, name)
                    views.setTextViewText(R.id.tv_food_unit_horizontal_6, qtyText)
                }
            }
        }
        val endTime = System.currentTimeMillis()
        FileLogger.logDebug( "饮食计划组件接收到广播 刷新食物数据 endTime = $endTime" + "  刷新食物数据耗时：${endTime - startTime}")
    }

    /**
     * isInit chooses between the init icon and init text for a missing recipe and the sync icon
     * and sync text for a recipe dated another day; every food and rest view is hidden in both
     * cases.
     */
    private fun showInitState(views: RemoteViews, isInit: Boolean) {
        views.setTextViewText(R.id.tv_widget_recipe_title, ResourceUtils.getString(R.string.widget_recipe_title))
        views.setViewVisibility(R.id.iv_recipe_init, if (isInit) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.iv_recipe_sync, if (isInit) View.GONE else View.VISIBLE)
        views.setViewVisibility(R.id.iv_recipe_plus_member_invalid, View.GONE)
        views.setViewVisibility(R.id.tv_recipe_init, View.VISIBLE)
        views.setTextViewText(R.id.tv_recipe_init, if (isInit) ResourceUtils.getString(R.string.widget_recipe_init_text) else ResourceUtils.getString(R.string.widget_recipe_sync_text))
        setRestViewsVisible(views, false)
        setFoodBackgroundVisible(views, false)
        hideVerticalFoods(views)
        hideHorizontalFoods(views)
    }

    /**
     * Windows are inclusive on both ends; for example 11:00 is second 39600, which falls in the
     * default list's 36001..39600 window and yields BREAKFAST_SNACK.
     */
    private fun resolveMealType(bean: HomeUsingRecipeBean?): RecipeMealType {
        // meal time windows in seconds of the day
        val mealTimeRanges = mutableListOf(
            WidgetRecipeMealTimeRangeBean(
                18000,
                36000,
                RecipeMealType.BREAKFAST
            ),
            WidgetRecipeMealTimeRangeBean(
                36001,
                39600,
                RecipeMealType.BREAKFAST_SNACK
            ),
            WidgetRecipeMealTimeRangeBean(
                39601,
                52200,
                RecipeMealType.LUNCH
            ),
            WidgetRecipeMealTimeRangeBean(
                52201,
                57600,
                RecipeMealType.LUNCH_SNACK
            ),
            WidgetRecipeMealTimeRangeBean(
                57601,
                72000,
                RecipeMealType.DINNER
            ),
            WidgetRecipeMealTimeRangeBean(
                72001,
                79200,
                RecipeMealType.DINNER_SNACK
            ),
        )
        // Three-window list used for recipeCategory 2 when timePeriod is 1, so the snack windows
        // disappear and lunch starts at 36001.
        val mealTimePlusRanges = mutableListOf(
            WidgetRecipeMealTimeRangeBean(
                18000,
                36000,
                RecipeMealType.BREAKFAST
            ),
            WidgetRecipeMealTimeRangeBean(
                36001,
                52200,
                RecipeMealType.LUNCH
            ),
            WidgetRecipeMealTimeRangeBean(
                52201,
                72000,
                RecipeMealType.DINNER
            ),
        )
        // Three-window list used for recipeCategory 2 with any other timePeriod, running from
        // 10:00 (36000) to 21:00 (75600).
        val fellowTimeRangesAfternoon = mutableListOf(
            WidgetRecipeMealTimeRangeBean(
                36000,
                50400,
                RecipeMealType.BREAKFAST
            ),
            WidgetRecipeMealTimeRangeBean(
                50401,
                64800,
                RecipeMealType.LUNCH
            ),
            WidgetRecipeMealTimeRangeBean(
                64801,
                75600,
                RecipeMealType.DINNER
            ),
        )


        // Calendar.getInstance reads the device's default time zone, so the meal window follows
        // local wall-clock time.
        val calendar = Calendar.getInstance()
        val timeSecond = calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                calendar.get(Calendar.MINUTE) * 60 +
                calendar.get(Calendar.SECOND)
        // A null bean uses the default six-window list.
        val selectedList = if (bean != null && bean.recipeCategory == 2) {
            if (bean.timePeriod == 1) {
                mealTimePlusRanges
            } else {
                fellowTimeRangesAfternoon
            }
        } else {
            mealTimeRanges
        }
        // A time outside every window matches nothing; for example 04:59:59 is second 17999, below
        // every list's first window, so TOMORROW is returned.
        val selected = selectedList.firstOrNull { timeSecond in it.startSecond..it.endSecond }
        val baseMealType = selected?.mealType ?: return RecipeMealType.TOMORROW
        // The window's meal is used directly only when the bean has food for it; a main meal
        // without food falls through to TOMORROW.
        if (hasFoodForMeal(bean, baseMealType)) return baseMealType
        // a snack without food falls back to its main meal
        return when (baseMealType) {
            RecipeMealType.BREAKFAST_SNACK -> if (hasFoodForMeal(bean, RecipeMealType.BREAKFAST)) RecipeMealType.BREAKFAST else RecipeMealType.TOMORROW
            RecipeMealType.LUNCH_SNACK -> if (hasFoodForMeal(bean, RecipeMealType.LUNCH)) RecipeMealType.LUNCH else RecipeMealType.TOMORROW
            RecipeMealType.DINNER_SNACK -> if (hasFoodForMeal(bean, RecipeMealType.DINNER)) RecipeMealType.DINNER else RecipeMealType.TOMORROW
            else -> RecipeMealType.TOMORROW
        }
    }

    /**
     * A null bean or a null food list yields false.
     */
    private fun hasFoodForMeal(bean: HomeUsingRecipeBean?, mealType: RecipeMealType): Boolean {
        return bean?.food?.any { it.mealType == mealType.mealType } == true
    }

    /**
     * Shows or hides the background behind the food slots.
     */
    private fun setFoodBackgroundVisible(views: RemoteViews, visible: Boolean) {
        views.setViewVisibility(R.id.layout_recipe_food_bg, if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * The rest icon and rest text are always toggled together.
     */
    private fun setRestViewsVisible(views: RemoteViews, visible: Boolean) {
        views.setViewVisibility(R.id.iv_recipe_rest, if (visible) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.tv_recipe_rest, if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Hides all four vertical food slots; callers show the ones they need afterwards.
     */
    private fun hideVerticalFoods(views: RemoteViews) {
        views.setViewVisibility(R.id.layout_food_vertical_1, View.GONE)
        views.setViewVisibility(R.id.layout_food_vertical_2, View.GONE)
        views.setViewVisibility(R.id.layout_food_vertical_3, View.GONE)
        views.setViewVisibility(R.id.layout_food_vertical_4, View.GONE)
    }

    /**
     * Hides all six horizontal food slots, used whenever the vertical list, a notice or the rest
     * view is shown instead.
     */
    private fun hideHorizontalFoods(views: RemoteViews) {
        views.setViewVisibility(R.id.layout_food_horizontal_1, View.GONE)
        views.setViewVisibility(R.id.layout_food_horizontal_2, View.GONE)
        views.setViewVisibility(R.id.layout_food_horizontal_3, View.GONE)
        views.setViewVisibility(R.id.layout_food_horizontal_4, View.GONE)
        views.setViewVisibility(R.id.layout_food_horizontal_5, View.GONE)
        views.setViewVisibility(R.id.layout_food_horizontal_6, View.GONE)
    }
}

/*
 * Keeps the app's home-screen widgets in step with its data by running a set of widget update
 * tasks and broadcasting their results to the matching AppWidget providers. init registers
 * database listeners for weight charts, targets and user records, plus an account listener, then
 * schedules every task to run after 5000 ms. Later database changes reschedule only the affected
 * task, 2000 ms out. Each post method creates its task on first use and connects a broadcaster
 * lambda that turns the task's values into an Intent for one provider; nothing is sent when that
 * provider is not enabled. destroy unregisters the listeners and drops all tasks, so database and
 * account events stop refreshing widgets until init runs again.
 */
package com.fenvatia.haoqing.widgets

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fenvatia.haoqing.account.export.AccountChangeListener
import com.fenvatia.haoqing.account.export.AccountMonitorSource
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.account.export.getAccountMonitor
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.db.DatabaseManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.DbChangeListener
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.widgets.drink.WidgetDrinkProvide
import com.fenvatia.haoqing.widgets.fasting.WidgetFastingRectangleProvider
import com.fenvatia.haoqing.widgets.fasting.WidgetFastingSquareProvider
import com.fenvatia.haoqing.widgets.health.WidgetHealthCalorieRectangleProvide
import com.fenvatia.haoqing.widgets.health.WidgetHealthCalorieSquareProvide
import com.fenvatia.haoqing.widgets.record.WidgetRecordProvide
import com.fenvatia.haoqing.widgets.running.WidgetRunningProvide
import com.fenvatia.haoqing.widgets.target.WidgetVelroNoProvide
import com.fenvatia.haoqing.widgets.trend.WeightListWidgetTask
import com.fenvatia.haoqing.widgets.trend.WidgetWeightListProvide
import com.fenvatia.lib.application.BaseApplication
import drinktask.DrinkWidgetTask
import fastingtask.FastingWidgetTask
import healthtask.HealthCalorieWidgetTask
import runningtask.RunningWidgetTask
import targettask.WeightTargetWidgetTask
import usertask.UserBaseWidgetTask

/**
 * All state lives in this single process-wide object. The post methods fill the nullable task
 * fields and widgetTasks, and destroy empties them.
 */
object FenvatiaWidgetManager {

    /**
     * Each task field stays null until its post method first runs, and destroy sets it back to
     * null. A non-null field means the same instance is also in widgetTasks.
     */
    private var weightListTask: WeightListWidgetTask? = null
    private var velroNoTask: WeightTargetWidgetTask? = null
    private var userBaseTask: UserBaseWidgetTask? = null
    private var drinkTask: DrinkWidgetTask? = null
    private var runningTask: RunningWidgetTask? = null
    private var healthCalorieTask: HealthCalorieWidgetTask? = null
    private var fastingTask: FastingWidgetTask? = null
    /**
     * Holds the last user accepted by userActionObserver. notifyTasksWithUserBase does nothing
     * while this is null.
     */
    private var currentUser: UserBase? = null

    /**
     * Holds every task the post methods have created, in creation order, so a user change can
     * reach all of them at once. A task is added only when its field is first set, so each task
     * appears here at most once between destroy calls.
     */
    private val widgetTasks = ArrayList<WidgetUpdateTask>()
    /**
     * Every kind of weight chart change gets the same response, whether it is a load, an empty
     * table or a single edit: the weight list task is rescheduled 2000 ms out, and the changed
     * item is never inspected.
     */
    private val weightChartObserver = object : DbChangeListener<WeightChart> {
        override fun onListLoaded(list: MutableList<WeightChart>?) {
            postWeightListTask(2000)
        }

        override fun onItemAdded(weightChart: WeightChart?) {
            postWeightListTask(2000)
        }

        override fun onItemDeleted(weightChart: WeightChart?) {
            postWeightListTask(2000)
        }

        override fun onItemUpdated(weightChart: WeightChart?) {
            postWeightListTask(2000)
        }

        override fun onDataEmpty() {
            postWeightListTask(2000)
        }
    }

    /**
     * Works like the weight chart observer, but target changes reschedule the weight target task.
     */
    private val newTargetObserver = object : DbChangeListener<NewTargetBean> {
        override fun onListLoaded(list: MutableList<NewTargetBean>?) {
            postVelroNoTask(2000)
        }

        override fun onItemAdded(newTarget: NewTargetBean?) {
            postVelroNoTask(2000)
        }

        override fun onItemDeleted(newTarget: NewTargetBean?) {
            postVelroNoTask(2000)
        }

        override fun onItemUpdated(newTarget: NewTargetBean?) {
            postVelroNoTask(2000)
        }

        override fun onDataEmpty() {
            postVelroNoTask(2000)
        }
    }

    /**
     * Changes to stored user rows reschedule the user base task. This runs separately from
     * userActionObserver, which reacts to account events.
     */
    private val userBaseObserver = object : DbChangeListener<UserBase> {
        override fun onListLoaded(list: MutableList<UserBase>?) {
            postUserBaseTask(2000)
        }

        override fun onItemAdded(userBase: UserBase?) {
            postUserBaseTask(2000)
        }

        override fun onItemDeleted(userBase: UserBase?) {
            postUserBaseTask(2000)
        }

        override fun onItemUpdated(userBase: UserBase?) {
            postUserBaseTask(2000)
        }

        override fun onDataEmpty() {
            postUserBaseTask(2000)
        }
    }

    /**
     * Stored as one instance so that removeCallbacks can find and drop an earlier pending post of
     * this same Runnable.
     */
    private val refreshRunnable = Runnable {
        notifyTasksWithUserBase()
    }

    private val userActionObserver = object : AccountChangeListener {
        override fun onUserActionChanged(userBase: UserBase, type: USER_ACTION_TYPE) {
            // Events for any user other than the current one are ignored, so they never change
            // currentUser or trigger a refresh.
            if (userBase.userId != UserManager.getInstance().currentUserId) return
            // Only adding, resetting or resetting precision triggers a refresh. Any other action
            // type leaves currentUser unchanged.
            if (type == USER_ACTION_TYPE.ADD
                || type == USER_ACTION_TYPE.RESET || type == USER_ACTION_TYPE.RESET_PRECISION
            ) {
                //用户设置变更时，延迟刷新各小组件
                currentUser = userBase
                // Removing the pending run before posting again collapses a burst of events into
                // one refresh, 2000 ms after the last event. For example, events at 0 ms and 1500
                // ms produce a single run near 3500 ms, and that run uses the user from the second
                // event.
                ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
                ActivityStack.getInstance().handler.postDelayed(refreshRunnable, 2000)
            }
        }
    }

    /**
     * Pushes the stored user to every task created so far. A task created later does not receive
     * this user until another qualifying action event arrives.
     */
    private fun notifyTasksWithUserBase() {
        val user = currentUser ?: return
        widgetTasks.forEach { task ->
            task.updateUserBase(user)
        }
    }

    /**
     * Each listener added here is removed by destroy using the same instance, so the two calls
     * form a pair.
     */
    fun init() {
        DatabaseManager.getInstance(BaseApplication.mContext)
            .addListener(weightChartObserver)

        DatabaseManager.getInstance(BaseApplication.mContext)
            .addListener(newTargetObserver)

        DatabaseManager.getInstance(BaseApplication.mContext)
            .addListener(userBaseObserver)

        // The first pass uses 5000 ms, which is longer than the 2000 ms used for change events.
        postAllDelayed()
        getAccountMonitor(AccountMonitorSource).addListener(userActionObserver)
    }

    /**
     * Creates any missing task and schedules all seven 5000 ms out, so every widget kind gets a
     * first refresh even if no data change ever arrives.
     */
    private fun postAllDelayed() {
        postWeightListTask(5_000)
        postVelroNoTask(5_000)
        postUserBaseTask(5_000)
        postDrinkTask(5_000)
        postRunningTask(5_000)
        postHealthCalorieTask(5_000)
        postFastingTask(5_000)
    }

    /**
     * Unregistering the listeners first means a database or account event arriving during teardown
     * cannot call a post method and recreate a task that is being dropped.
     */
    fun destroy() {
        DatabaseManager.getInstance(BaseApplication.mContext)
            .removeListener(weightChartObserver)
        DatabaseManager.getInstance(BaseApplication.mContext)
            .removeListener(newTargetObserver)
        DatabaseManager.getInstance(BaseApplication.mContext)
            .removeListener(userBaseObserver)
        getAccountMonitor(AccountMonitorSource).removeListener(userActionObserver)

        // Each task is cancelled before its field is cleared. Because the field is then null, the
        // next post call builds a fresh task and adds it to widgetTasks again.
        weightListTask?.cancel()
        weightListTask = null
        velroNoTask?.cancel()
        velroNoTask = null
        userBaseTask?.cancel()
        userBaseTask = null
        drinkTask?.cancel()
        drinkTask = null
        runningTask?.cancel()
        runningTask = null
        healthCalorieTask?.cancel()
        healthCalorieTask = null
        fastingTask?.cancel()
        fastingTask = null
        // Clearing the list stops notifyTasksWithUserBase from reaching tasks that have already
        // been cancelled.
        widgetTasks.clear()
    }

    /**
     * Builds the weight list task on first use and connects its broadcaster to
     * sendWeightListBroadcast, then schedules it. Later calls reuse that instance and only
     * schedule it again with the given delay in milliseconds.
     */
    fun postWeightListTask(delay: Long) {
        if (weightListTask == null) {
            weightListTask = WeightListWidgetTask().apply {
                setBroadcaster { context, weightList, target, min, hasData, selectWeight ->
                    sendWeightListBroadcast(
                        context,
                        weightList,
                        target,
                        min,
                        hasData,
                        selectWeight
                    )
                }
            }
            // The not-null assertion holds because the field was assigned just above, within this
            // same call.
            widgetTasks.add(weightListTask!!)
        }
        weightListTask?.postDelayed(delay)
    }

    /**
     * Uses the same create-then-schedule pattern. This task's target bean, unit and current weight
     * are forwarded to sendVelroNoBroadcast.
     */
    fun postVelroNoTask(delay: Long) {
        if (velroNoTask == null) {
            velroNoTask = WeightTargetWidgetTask().apply {
                setBroadcaster { context: Context, bean: NewTargetBean?, unit: String, curWeight: Float ->
                    sendVelroNoBroadcast(
                        context,
                        bean,
                        unit,
                        curWeight
                    )
                }
            }
            widgetTasks.add(velroNoTask!!)
        }
        velroNoTask?.postDelayed(delay)
    }

    /**
     * Uses the same pattern. Each time the user base task reports a user, that user is forwarded
     * to sendChangeSexBroadcast.
     */
    fun postUserBaseTask(delay: Long) {
        if (userBaseTask == null) {
            userBaseTask = UserBaseWidgetTask().apply {
                setBroadcaster { context: Context, userBase: UserBase ->
                    sendChangeSexBroadcast(
                        context,
                        userBase
                    )
                }
            }
            widgetTasks.add(userBaseTask!!)
        }
        userBaseTask?.postDelayed(delay)
    }

    /**
     * Uses the same pattern. The drink task's current and target amounts are forwarded to
     * sendDrinkBroadcast.
     */
    fun postDrinkTask(delay: Long) {
        if (drinkTask == null) {
            drinkTask = DrinkWidgetTask().apply {
                setBroadcaster { context: Context, current: Int, target: Int ->
                    sendDrinkBroadcast(
                        context,
                        current,
                        target
                    )
                }
            }
            widgetTasks.add(drinkTask!!)
        }
        drinkTask?.postDelayed(delay)
    }

    /**
     * Uses the same pattern. The running task's distance string is forwarded to
     * sendRunningBroadcast.
     */
    fun postRunningTask(delay: Long) {
        if (runningTask == null) {
            runningTask = RunningWidgetTask().apply {
                setBroadcaster { context: Context, distance: String ->
                    sendRunningBroadcast(
                        context,
                        distance
                    )
                }
            }
            widgetTasks.add(runningTask!!)
        }
        runningTask?.postDelayed(delay)
    }

    /**
     * Uses the same pattern, but the callback goes to sendHealthCalorieBroadcasts, so one task
     * result updates both calorie widget shapes.
     */
    fun postHealthCalorieTask(delay: Long) {
        if (healthCalorieTask == null) {
            healthCalorieTask = HealthCalorieWidgetTask().apply {
                setBroadcaster { context: Context, diet: Int, sport: Int, recommend: Int, remain: Int, progress: Float, showOver: Boolean ->
                    sendHealthCalorieBroadcasts(
                        context,
                        diet,
                        sport,
                        recommend,
                        remain,
                        progress,
                        showOver
                    )
                }
            }
            widgetTasks.add(healthCalorieTask!!)
        }
        healthCalorieTask?.postDelayed(delay)
    }

    /**
     * Uses the same pattern, but the callback goes to sendFastingBroadcasts, so one task result
     * updates both fasting widget shapes.
     */
    fun postFastingTask(delay: Long) {
        if (fastingTask == null) {
            fastingTask = FastingWidgetTask().apply {
                setBroadcaster { context: Context, startHour: Int, startMinute: Int, startSecond: Int, totalMinute: Long, isValid: Boolean ->
                    sendFastingBroadcasts(
                        context,
                        startHour,
                        startMinute,
                        startSecond,
                        totalMinute,
                        isValid
                    )
                }
            }
            widgetTasks.add(fastingTask!!)
        }
        fastingTask?.postDelayed(delay)
    }

    /**
     * These are the action strings the providers match on. The two health calorie providers share
     * one action, as do the two fasting providers, so from API 26 only the explicit component
     * tells each pair apart.
     */
    const val ACTION_CHANGE_SEX = "com.fenvatia.haoqing.appwidget.action.CHANGESEX"

    const val ACTION_REFRESH_WEIGHT_LIST =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHTLIST"
    const val ACTION_REFRESH_RUNNING =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_RUNNING"
    const val ACTION_REFRESH_WEIGHT_TARGET =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHT_TARGET"

    const val ACTION_REFRESH_DRINK_RECORD =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_DRINK_RECORD"

    const val ACTION_REFRESH_HEALTH_CALORIE =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_HEALTH_CALORIE"

    const val ACTION_REFRESH_FASTING =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_FASTING"

    /**
     * Each extra key must match the key the provider reads. Each value must also be read back with
     * the type it is put with here, because a Bundle lookup with the wrong type returns the
     * default value.
     */
    const val EXTRA_RECORD_USER_SEX = "RECORD_USER_SEX"
    const val EXTRA_RUNNING = "KEY_RUNNING"
    const val EXTRA_WEIGHT_LIST = "KEY_WEIGHT_LIST"
    const val EXTRA_TARGET = "KEY_TARGET"
    const val EXTRA_MAX = "KEY_MAX"
    const val EXTRA_MIN = "KEY_MIN"
    const val EXTRA_HAS_DATA = "KEY_HASTDATA"
    const val EXTRA_SELECT_WEIGHT = "KEY_SELECT_WEIGHT"
    const val EXTRA_WEIGHT_TARGET_BEAN = "WEIGHT_TARGET_BEAN"
    const val EXTRA_WEIGHT_TARGET_UNIT = "WEIGHT_TARGET_UNIT"
    const val EXTRA_WEIGHT_TARGET_CUR_WEIGHT = "WEIGHT_TARGET_CUR_WEIGHT"
    const val EXTRA_DRINK_CURRENT = "DRINK_CURRENT"
    const val EXTRA_DRINK_TARGET = "DRINK_TARGET"

    const val EXTRA_HEALTH_CALORIE_REMAIN = "HEALTH_CALORIE_REMAIN_VALUE"
    const val EXTRA_HEALTH_CALORIE_DIET = "HEALTH_CALORIE_DIET_VALUE"
    const val EXTRA_HEALTH_CALORIE_SPORT = "HEALTH_CALORIE_SPORT_VALUE"
    const val EXTRA_HEALTH_CALORIE_RECOMMEND = "HEALTH_CALORIE_RECOMMEND_VALUE"
    const val EXTRA_HEALTH_CALORIE_PROGRESS = "HEALTH_CALORIE_PROGRESS"
    const val EXTRA_HEALTH_CALORIE_SHOW_OVER = "HEALTH_CALORIE_SHOW_OVER"

    const val EXTRA_FASTING_START_HOUR = "FASTING_START_HOUR_VALUE"
    const val EXTRA_FASTING_START_MINUTE = "FASTING_START_MINUTE_VALUE"
    const val EXTRA_FASTING_START_SECOND = "FASTING_START_SECOND_VALUE"
    const val EXTRA_FASTING_TOTAL_MINUTE = "FASTING_TOTAL_MINUTE_VALUE"
    const val EXTRA_FASTING_IS_VALID = "FASTING_IS_VALID"

    /**
     * Sends the user's sex to the record widget. Nothing is sent when that provider is not
     * enabled.
     */
    private fun sendChangeSexBroadcast(context: Context, userBase: UserBase) {
        if (!WidgetRecordProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_CHANGE_SEX)
        // From API 26, implicit broadcasts no longer reach receivers declared only in the
        // manifest. The intent is therefore made explicit by naming the provider class inside this
        // package. Older versions deliver it by action alone.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetRecordProvide::class.java.name
            )
        }
        intent.putExtra(EXTRA_RECORD_USER_SEX, userBase.sex)
        context.sendBroadcast(intent)
    }

    /**
     * Forwards the chart values prepared by the weight list task, gated on the weight list
     * provider being enabled.
     */
    private fun sendWeightListBroadcast(
        context: Context,
        weightList: FloatArray,
        target: Float,
        min: Float,
        hasData: Boolean,
        selectWeight: Float
    ) {
        if (!WidgetWeightListProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_WEIGHT_LIST)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetWeightListProvide::class.java.name
            )
        }
        // The FloatArray is stored as a float array extra, so the provider must read it with the
        // float array getter.
        intent.putExtra(EXTRA_WEIGHT_LIST, weightList)
        intent.putExtra(EXTRA_TARGET, target)
        intent.putExtra(EXTRA_MIN, min)
        intent.putExtra(EXTRA_HAS_DATA, hasData)
        intent.putExtra(EXTRA_SELECT_WEIGHT, selectWeight)
        context.sendBroadcast(intent)
    }

    /**
     * This method is public, so callers outside the running task can push a preformatted distance
     * string straight to the running widget. It is gated on the provider like the other send
     * methods.
     */
    fun sendRunningBroadcast(context: Context, distance: String) {
        if (!WidgetRunningProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_RUNNING)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetRunningProvide::class.java.name
            )
        }
        intent.putExtra(EXTRA_RUNNING, distance)
        context.sendBroadcast(intent)
    }

    /**
     * Sends the current target state to the weight target widget after the usual enabled check.
     */
    private fun sendVelroNoBroadcast(
        context: Context,
        bean: NewTargetBean?,
        unitName: String,
        curWeight: Float,
    ) {
        if (!WidgetVelroNoProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_WEIGHT_TARGET)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetVelroNoProvide::class.java.name
            )
        }
        // The bean may be null and is put as is, so the provider has to handle a missing target.
        // Because putExtra accepts it, NewTargetBean must be Parcelable or Serializable.
        intent.putExtra(EXTRA_WEIGHT_TARGET_BEAN, bean)
        intent.putExtra(EXTRA_WEIGHT_TARGET_UNIT, unitName)
        intent.putExtra(EXTRA_WEIGHT_TARGET_CUR_WEIGHT, curWeight)
        context.sendBroadcast(intent)
    }

    /**
     * This method is public, so it can be called without the drink task. current and target go in
     * as Int extras and are not checked against each other, so a current value above target passes
     * through unchanged.
     */
    fun sendDrinkBroadcast(context: Context, current: Int, target: Int) {
        if (!WidgetDrinkProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_DRINK_RECORD)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetDrinkProvide::class.java.name
            )
        }
        intent.putExtra(EXTRA_DRINK_CURRENT, current)
        intent.putExtra(EXTRA_DRINK_TARGET, target)
        context.sendBroadcast(intent)
    }

    /**
     * Builds the calorie intent for the rectangle widget only, using the shared calorie action.
     * Without a component, the action alone decides which receivers get it.
     */
    private fun sendHealthCalorieRectangleBroadcast(
        context: Context,
        diet: Int,
        sport: Int,
        recommend: Int,
        remainValue: Int,
        progress: Float,
        showOver: Boolean
    ) {
        if (!WidgetHealthCalorieRectangleProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_HEALTH_CALORIE)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetHealthCalorieRectangleProvide::class.java.name
            )
        }
        intent.putExtra(EXTRA_HEALTH_CALORIE_DIET, diet)
        intent.putExtra(EXTRA_HEALTH_CALORIE_SPORT, sport)
        intent.putExtra(EXTRA_HEALTH_CALORIE_RECOMMEND, recommend)
        intent.putExtra(EXTRA_HEALTH_CALORIE_REMAIN, remainValue)
        intent.putExtra(EXTRA_HEALTH_CALORIE_PROGRESS, progress)
        intent.putExtra(EXTRA_HEALTH_CALORIE_SHOW_OVER, showOver)
        context.sendBroadcast(intent)
    }

    /**
     * The square variant carries the same action and payload as the rectangle one. Only the
     * enabled check and the component class differ.
     */
    private fun sendHealthCalorieSquareBroadcast(
        context: Context,
        diet: Int,
        sport: Int,
        recommend: Int,
        remainValue: Int,
        progress: Float,
        showOver: Boolean
    ) {
        if (!WidgetHealthCalorieSquareProvide.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_HEALTH_CALORIE)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetHealthCalorieSquareProvide::class.java.name
            )
        }
        intent.putExtra(EXTRA_HEALTH_CALORIE_DIET, diet)
        intent.putExtra(EXTRA_HEALTH_CALORIE_SPORT, sport)
        intent.putExtra(EXTRA_HEALTH_CALORIE_RECOMMEND, recommend)
        intent.putExtra(EXTRA_HEALTH_CALORIE_REMAIN, remainValue)
        intent.putExtra(EXTRA_HEALTH_CALORIE_PROGRESS, progress)
        intent.putExtra(EXTRA_HEALTH_CALORIE_SHOW_OVER, showOver)
        context.sendBroadcast(intent)
    }

    /**
     * Sends one calorie result to both widget shapes, square first and then rectangle. Each send
     * checks its own provider, so either shape works when placed alone.
     */
    fun sendHealthCalorieBroadcasts(
        context: Context,
        diet: Int,
        sport: Int,
        recommend: Int,
        remainValue: Int,
        progress: Float,
        showOver: Boolean
    ) {
        sendHealthCalorieSquareBroadcast(
            context,
            diet,
            sport,
            recommend,
            remainValue,
            progress,
            showOver
        )
        sendHealthCalorieRectangleBroadcast(
            context,
            diet,
            sport,
            recommend,
            remainValue,
            progress,
            showOver
        )
    }

    /**
     * Builds the fasting intent for the square widget, using the shared fasting action and
     * payload.
     */
    private fun sendFastingSquareBroadcast(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinute: Long,
        isValid: Boolean
    ) {
        if (!WidgetFastingSquareProvider.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_FASTING)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetFastingSquareProvider::class.java.name
            )
        }
        intent.putExtra(EXTRA_FASTING_START_HOUR, startHour)
        intent.putExtra(EXTRA_FASTING_START_MINUTE, startMinute)
        intent.putExtra(EXTRA_FASTING_START_SECOND, startSecond)
        // totalMinute is a Long, so it is stored as a long extra and must be read back with the
        // long getter. Reading it with the int getter would return the default value.
        intent.putExtra(EXTRA_FASTING_TOTAL_MINUTE, totalMinute)
        intent.putExtra(EXTRA_FASTING_IS_VALID, isValid)
        context.sendBroadcast(intent)
    }

    /**
     * The rectangle variant matches the square one except for its enabled check and component
     * class.
     */
    private fun sendFastingRectangleBroadcast(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinute: Long,
        isValid: Boolean
    ) {
        if (!WidgetFastingRectangleProvider.isEnabled()) {
            return
        }
        val intent = Intent(ACTION_REFRESH_FASTING)
        if (Build.VERSION.SDK_INT >= 26) {
            intent.component = ComponentName(
                context.packageName,
                WidgetFastingRectangleProvider::class.java.name
            )
        }
        intent.putExtra(EXTRA_FASTING_START_HOUR, startHour)
        intent.putExtra(EXTRA_FASTING_START_MINUTE, startMinute)
        intent.putExtra(EXTRA_FASTING_START_SECOND, startSecond)
        intent.putExtra(EXTRA_FASTING_TOTAL_MINUTE, totalMinute)
        intent.putExtra(EXTRA_FASTING_IS_VALID, isValid)
        context.sendBroadcast(intent)
    }

    /**
     * Sends one fasting state to the square widget and then the rectangle widget. Each send
     * returns early on its own if its provider is not enabled.
     */
    fun sendFastingBroadcasts(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinute: Long,
        isValid: Boolean
    ) {
        sendFastingSquareBroadcast(
            context,
            startHour,
            startMinute,
            startSecond,
            totalMinute,
            isValid
        )
        sendFastingRectangleBroadcast(
            context,
            startHour,
            startMinute,
            startSecond,
            totalMinute,
            isValid
        )
    }

}

/*
 * Keeps the app's home-screen widgets in step with local data by turning database and account
 * changes into delayed refreshes of per-widget tasks, and turning those tasks' results into
 * broadcasts. unregisterAll registers three DAO listeners and one account listener and schedules
 * every task. Each scheduleX method creates its task on first use, wires the task's callback to a
 * matching sendX method and adds the task to pendingTasks. Entity changes reschedule only their
 * own task after 2 s, while a change to the stored user is cached and, after a 2 s debounce on the
 * shared handler, passed to every task in pendingTasks. releaseTasks removes the listeners, stops
 * each task and empties pendingTasks, so a later schedule call builds fresh tasks.
 */
package app.widget.refresh

import account.AccountChangeNotifier
import account.AccountModule
import account.userChangeNotifier
import account.UserChangeListener
import com.fenvatia.haoqing.ui.ActivityStack
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import calorie.HealthCalorieWidgetTask
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.widgets.drink.WidgetDrinkProvide
import com.fenvatia.haoqing.widgets.fasting.FastingWidgetUpdater
import com.fenvatia.haoqing.widgets.fasting.WidgetFastingRectangleProvider
import com.fenvatia.haoqing.widgets.fasting.WidgetFastingSquareProvider
import com.fenvatia.haoqing.widgets.health.WidgetHealthCalorieRectangleProvide
import com.fenvatia.haoqing.widgets.health.WidgetHealthCalorieSquareProvide
import com.fenvatia.haoqing.widgets.recipe.RecipeWidgetTask
import com.fenvatia.haoqing.widgets.recipe.WidgetRecipeRectangleProvider
import com.fenvatia.haoqing.widgets.running.WidgetRunningProvide
import com.fenvatia.haoqing.widgets.weight.WidgetRecordWeightProvide
import com.fenvatia.haoqing.widgets.target.VelroNoWidgetTask
import com.fenvatia.haoqing.widgets.target.WidgetVelroNoProvide
import com.fenvatia.haoqing.widgets.trend.WidgetWeightListProvide
import com.fenvatia.haoqing.widgets.trend.WidgetWeightListRepository
import com.fenvatia.lib.application.BaseApplication
import app.widget.cycle.CycleWidgetUpdater
import app.logging.FileLogger
import app.storage.DatabaseConfig
import app.util7.UserInfoUtil
import runningtask.RunningWidgetTask
import userrefresh.UserRefresher

/**
 * 桌面小组件刷新器：负责把各个桌面小组件的刷新能力统一收口
 *
 * 设计目标：
 * - 把“数据监听/任务调度/广播下发”集中在一个类里管理
 * - App 内监听数据库/用户变更 → 延迟调度对应 Task（不同 Task 可有不同延迟）
 * - Task 完成后 → 通过本类广播方法把数据更新到 Widget
 * - App 销毁时 → 统一移除监听 + 取消任务 + 清空 pendingTasks
 *
 * 各 Task 在首次调度时才创建并加入 pendingTasks。
 */
object WidgetRefresher {
    /**
     * 当前用户（用户变更时缓存，用于激活用户相关任务）
     */
    private var currentUser: UserBase? = null

    /**
     * 待激活任务列表（用户变更时统一激活）
     */
    private val pendingTasks = arrayListOf<UserRefreshListener>()

    // ---------- Broadcast Actions（与各 Widget Provider 约定一致） ----------
    const val ACTION_REFRESH_WEIGHT_LIST: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHTLIST"
    /**
     * Sent only by sendVelroNoBroadcast, addressed to WidgetVelroNoProvide.
     */
    const val ACTION_REFRESH_WEIGHT_TARGET: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_WEIGHT_TARGET"
    /**
     * Sent only by sendRecordSexBroadcast, addressed to WidgetRecordWeightProvide.
     */
    const val ACTION_CHANGE_SEX: String =
        "com.fenvatia.haoqing.appwidget.action.CHANGESEX"
    const val ACTION_REFRESH_DRINK_RECORD: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_DRINK_RECORD"
    /**
     * Shared by the square and rectangle calorie providers; on API 26 and later the explicit
     * component decides which of them receives each intent.
     */
    const val ACTION_REFRESH_HEALTH_CALORIE: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_HEALTH_CALORIE"
    /**
     * Shared by the square and rectangle fasting providers in the same way as the calorie action.
     */
    const val ACTION_REFRESH_FASTING: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_FASTING"
    const val ACTION_REFRESH_RECIPE: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_RECIPE"
    const val ACTION_REFRESH_RUNNING: String =
        "com.fenvatia.haoqing.appwidget.action.REFRESH_RUNNING"

    // ---------- Extra Keys（与各 Widget Provider 约定一致） ----------
    const val EXTRA_HAS_DATA: String = "KEY_HASTDATA"
    const val EXTRA_MAX: String = "KEY_MAX"
    /**
     * Receives the min Float from the weight-list callback.
     */
    const val EXTRA_MIN: String = "KEY_MIN"
    const val EXTRA_SELECT_WEIGHT: String = "KEY_SELECT_WEIGHT"
    const val EXTRA_TARGET: String = "KEY_TARGET"
    const val EXTRA_WEIGHT_LIST: String = "KEY_WEIGHT_LIST"
    /**
     * The target bean put under this key may be null when the task has no target to report.
     */
    const val EXTRA_WEIGHT_TARGET_BEAN: String = "WEIGHT_TARGET_BEAN"
    const val EXTRA_WEIGHT_TARGET_CUR_WEIGHT: String = "WEIGHT_TARGET_CUR_WEIGHT"
    const val EXTRA_WEIGHT_TARGET_UNIT: String = "WEIGHT_TARGET_UNIT"
    /**
     * The current and target drink values are put as Int extras, so the provider must read them as
     * ints.
     */
    const val EXTRA_DRINK_CURRENT: String = "DRINK_CURRENT"
    const val EXTRA_DRINK_TARGET: String = "DRINK_TARGET"
    const val EXTRA_RECORD_USER_SEX: String = "RECORD_USER_SEX"
    /**
     * The calorie keys do not match the callback names one to one: baseCalorie is stored under the
     * recommend key, maxProgress under the progress key and showProgress under the show-over key.
     */
    const val EXTRA_HEALTH_CALORIE_REMAIN: String = "HEALTH_CALORIE_REMAIN_VALUE"
    const val EXTRA_HEALTH_CALORIE_DIET: String = "HEALTH_CALORIE_DIET_VALUE"
    const val EXTRA_HEALTH_CALORIE_SPORT: String = "HEALTH_CALORIE_SPORT_VALUE"
    const val EXTRA_HEALTH_CALORIE_RECOMMEND: String = "HEALTH_CALORIE_RECOMMEND_VALUE"
    const val EXTRA_HEALTH_CALORIE_PROGRESS: String = "HEALTH_CALORIE_PROGRESS"
    const val EXTRA_HEALTH_CALORIE_SHOW_OVER: String = "HEALTH_CALORIE_SHOW_OVER"
    /**
     * Hour, minute and second are Int extras; the total under EXTRA_FASTING_TOTAL_MINUTE is a
     * Long, so reading it as an int on the receiving side would fall back to the default.
     */
    const val EXTRA_FASTING_START_HOUR: String = "FASTING_START_HOUR_VALUE"
    const val EXTRA_FASTING_START_MINUTE: String = "FASTING_START_MINUTE_VALUE"
    const val EXTRA_FASTING_START_SECOND: String = "FASTING_START_SECOND_VALUE"
    const val EXTRA_FASTING_TOTAL_MINUTE: String = "FASTING_TOTAL_MINUTE_VALUE"
    const val EXTRA_FASTING_IS_VALID: String = "FASTING_IS_VALID"
    /**
     * The running distance travels as a String, already formatted by the task.
     */
    const val EXTRA_RUNNING: String = "KEY_RUNNING"

    // ---------- Recipe 相关 ----------
    const val EXTRA_USING_RECIPE_INFO: String = "KEY_USING_RECIPE_INFO"
    /**
     * The recipe date and the end time under EXTRA_FELLOW_END_TIME are both Long extras.
     */
    const val EXTRA_USING_RECIPE_DATE: String = "KEY_USING_RECIPE_DATE"
    const val EXTRA_FELLOW_END_TIME: String = "KEY_FELLOW_END_TIME"

    // ---------- 各 Task（首次调度时创建） ----------
    /** 食谱 Task（正在使用的食谱） */
    private var recipeTask: RecipeWidgetTask? = null

    /** 体重列表 Task（历史体重列表） */
    private var weightListTask: WidgetWeightListRepository? = null

    /** 目标体重 Task */
    private var velroNoTask: VelroNoWidgetTask? = null

    /** 用户信息刷新 Task（例如性别等） */
    private var recordSexTask: UserRefresher? = null

    /** 喝水记录 Task（饮水量与目标） */
    private var drinkTask: CycleWidgetUpdater? = null

    /** 健康卡路里 Task（饮食/运动/剩余等） */
    private var healthCalorieTask: HealthCalorieWidgetTask? = null

    /** 轻断食 Task（开始时间/总时长等） */
    private var fastingTask: FastingWidgetUpdater? = null

    /** 跑步 Task（今日跑步距离） */
    private var runningTask: RunningWidgetTask? = null

    /**
     * 以 5s 延迟调度全部 Task
     */
    fun scheduleAll() {
        // All eight tasks get the same 5 s delay, longer than the 2 s used for change-driven
        // refreshes; each call also creates and registers its task if it does not exist yet.
        scheduleWeightList(5000L)
        scheduleVelroNo(5000L)
        scheduleRecordSex(5000L)
        scheduleDrink(5000L)
        scheduleHealthCalorie(5000L)
        scheduleFasting(5000L)
        scheduleRecipe(5000L)
        scheduleRunning(5000L)
    }

    // ---------- WeightChart 监听：历史体重列表刷新 ----------
    private val weightChartListener = object : EntityClassHolder<WeightChart>() {

        // Reset, batch delete, insert, update and delete all lead to the same 2 s weight-list
        // reschedule; the changed items themselves are never inspected.
        override fun onReset() {
            scheduleWeightList(2000L)
            FileLogger.d("", "")
        }

        override fun onBatchDeleted(items: MutableList<WeightChart>) {
            scheduleWeightList(2000L)
            FileLogger.d("", "")
        }

        override fun onBeforeInsert(item: WeightChart) {
            scheduleWeightList(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterUpdate(item: WeightChart) {
            scheduleWeightList(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterDelete(item: WeightChart) {
            scheduleWeightList(2000L)
            FileLogger.d("", "")
        }
    }

    // ---------- NewTargetBean 监听：目标体重刷新 ----------
    private val velroNoListener = object : EntityClassHolder<NewTargetBean>() {

        // As with the weight-chart holder, every event type reschedules the target-weight task
        // after 2 s without looking at the items.
        override fun onReset() {
            scheduleVelroNo(2000L)
            FileLogger.d("", "")
        }

        override fun onBatchDeleted(items: MutableList<NewTargetBean>) {
            scheduleVelroNo(2000L)
            FileLogger.d("", "")
        }

        override fun onBeforeInsert(item: NewTargetBean) {
            scheduleVelroNo(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterUpdate(item: NewTargetBean) {
            scheduleVelroNo(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterDelete(item: NewTargetBean) {
            scheduleVelroNo(2000L)
            FileLogger.d("", "")
        }
    }

    // ---------- UserBase 监听：性别/用户信息刷新 ----------
    private val userListener = object : EntityClassHolder<UserBase>() {

        // Any UserBase change, for any user, reschedules the user-info task after 2 s; filtering
        // by the stored user happens only in userChangeListener.
        override fun onReset() {
            scheduleRecordSex(2000L)
            FileLogger.d("", "")
        }

        override fun onBatchDeleted(items: MutableList<UserBase>) {
            scheduleRecordSex(2000L)
            FileLogger.d("", "")
        }

        override fun onBeforeInsert(item: UserBase) {
            scheduleRecordSex(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterUpdate(item: UserBase) {
            scheduleRecordSex(2000L)
            FileLogger.d("", "")
        }

        override fun onAfterDelete(item: UserBase) {
            scheduleRecordSex(2000L)
            FileLogger.d("", "")
        }
    }

    /**
     * 用户变更监听器：
     * - 仅处理当前登录用户的新增/重置/更新/重置精度
     * - 同步 currentUser，并延迟 2s 调度一次“用户相关任务激活”（先移除未执行的调度）
     */
    private val userChangeListener = object : UserChangeListener {
        // Only events for the user whose id equals the stored id from UserInfoUtil, and only the
        // ADD, RESET, UPDATE and RESET_PRECISION types, are acted on; every other event is logged
        // and dropped.
        override fun resetUser(userBase: UserBase, type: USER_ACTION_TYPE) {
            FileLogger.d("", "${userBase.userId}$type")
            if (userBase.userId == UserInfoUtil.getInstance()
                    .getStoredUId() && (type == USER_ACTION_TYPE.ADD || type == USER_ACTION_TYPE.RESET || type == USER_ACTION_TYPE.UPDATE || type == USER_ACTION_TYPE.RESET_PRECISION)
            ) {
                // Overwriting currentUser before the post means the eventual dispatch uses
                // whichever qualifying user arrived last.
                currentUser = userBase
                // Removing the pending dispatchUser before posting it again debounces bursts:
                // qualifying changes at 0 s and 1.5 s yield one dispatch at 3.5 s. dispatchUser is
                // read when resetUser runs, after the object has finished initializing.
                ActivityStack.getInstance().getHandler()
                    .removeCallbacks(dispatchUser)
                ActivityStack.getInstance().getHandler().postDelayed(
                    dispatchUser, 2000L
                )
            }
        }

    }

    /**
     * 用户变更后的“统一激活任务”入口：
     * - 遍历 pendingTasks，用当前用户激活
     */
    private val dispatchUser: Runnable = Runnable {
        // Nothing is dispatched while currentUser is null, that is, before the first qualifying
        // resetUser.
        currentUser?.let {
            FileLogger.d("", "${pendingTasks.size}")
            // Every task gets the same cached user. Tasks that no schedule call has created yet
            // are not in pendingTasks and miss this dispatch.
            pendingTasks.forEach { task -> task.notifyUser(it) }
        }
    }

    /**
     * 注销所有数据库监听 + 取消所有任务 + 清空 pendingTasks
     *
     * 作用：App 销毁时统一收口
     */
    fun releaseTasks() {

        // Removal works on the same listener instances that unregisterAll added, so these fields
        // must stay the single long-lived objects for the pairing to match.
        DatabaseConfig.getInstance(BaseApplication.mContext)
            .removeDaoListener(weightChartListener)
        DatabaseConfig.getInstance(BaseApplication.mContext)
            .removeDaoListener(velroNoListener)
        DatabaseConfig.getInstance(BaseApplication.mContext)
            .removeDaoListener(userListener)
        // The account listener is removed as well; a dispatchUser already posted to the handler is
        // not touched here.
        AccountModule.userChangeNotifier()
            .removeAccountListener(userChangeListener)

        // Each task type is stopped through its own method (release, cancel, cancelRefresh,
        // cancelUpdates). Setting the field to null makes the next scheduleX call build a new
        // task.
        weightListTask?.release()
        weightListTask = null
        velroNoTask?.cancel()
        velroNoTask = null
        recordSexTask?.cancelRefresh()
        recordSexTask = null
        drinkTask?.cancel()
        drinkTask = null
        healthCalorieTask?.cancel()
        healthCalorieTask = null
        fastingTask?.cancelUpdates()
        fastingTask = null
        recipeTask?.cancel()
        recipeTask = null
        runningTask?.cancel()
        runningTask = null

        // Clearing after the tasks are stopped means a later dispatchUser finds an empty list, and
        // re-created tasks enter the list only once.
        pendingTasks.clear()
    }


    /**
     * 通用能力：判断是否存在类型为 [T] 的 AppWidget。
     */
    inline fun <reified T : AppWidgetProvider> hasAnyWidget(context: Context): Boolean {
        // getAppWidgetIds returns the ids of placed instances of provider T; an empty array means
        // no such widget is on any host, so callers skip building the intent. The reified
        // parameter lets T::class.java resolve at each call site.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, T::class.java)).isNotEmpty()
    }

    /**
     * 注册所有 “数据库/用户变更” 监听器，并调度全部 Task
     *
     * App 内监听数据库和用户变更 → 延迟 2s 调度对应 Task：
     * - WeightChart 数据变更 → weightListTask（历史体重列表）
     * - NewTargetBean 数据变更 → velroNoTask（目标体重相关）
     * - UserBase 数据变更 → recordSexTask（性别/用户信息）
     */
    fun unregisterAll() {
        // Adds the same listener instances that releaseTasks later removes.
        DatabaseConfig.getInstance(BaseApplication.mContext)
            .addDaoListener(weightChartListener)
        DatabaseConfig.getInstance(BaseApplication.mContext)
            .addDaoListener(velroNoListener)
        DatabaseConfig.getInstance(BaseApplication.mContext).addDaoListener(userListener)

        // Scheduling before the account listener is added means all eight tasks already sit in
        // pendingTasks when the first user change can be dispatched.
        scheduleAll()

        AccountModule.userChangeNotifier()
            .addAccountListener(userChangeListener)
    }

    fun scheduleWeightList(delay: Long) {
        // The null check keeps one task per type and one entry in pendingTasks; repeated calls
        // only pass a new delay to the existing task.
        if (weightListTask == null) {
            val repository = WidgetWeightListRepository()
            // The repository hands over a nullable context; a null context returns from the lambda
            // and sends nothing.
            repository.setUpdateCallback { context, weightList, target, min, hasData, selectWeight ->
                sendWeightListBroadcast(context ?: return@setUpdateCallback, weightList, target, min, hasData, selectWeight)
            }
            weightListTask = repository
            pendingTasks.add(repository)
        }
        // Runs on every call, including the first, so creating the task and requesting a refresh
        // happen together.
        weightListTask?.postRefresh(delay)
    }

    fun scheduleVelroNo(delay: Long) {
        if (velroNoTask == null) {
            val task = VelroNoWidgetTask()
            // Forwards the possibly null target bean, the unit name and the current weight
            // unchanged to sendVelroNoBroadcast.
            task.setAction { context, targetBean, unitName, currentWeight ->
                sendVelroNoBroadcast(context, targetBean, unitName, currentWeight)
            }
            velroNoTask = task
            pendingTasks.add(task)
        }
        velroNoTask?.scheduleVelroNo(delay)
    }

    fun scheduleRecordSex(delay: Long) {
        if (recordSexTask == null) {
            val task = UserRefresher()
            // The task supplies the whole UserBase, but sendRecordSexBroadcast puts only its sex
            // field into the intent.
            task.setOnUserLoaded { context, user ->
                sendRecordSexBroadcast(context, user)
            }
            recordSexTask = task
            pendingTasks.add(task)
        }
        recordSexTask?.scheduleRefresh(delay)
    }

    fun scheduleDrink(delay: Long) {
        if (drinkTask == null) {
            val task = CycleWidgetUpdater()
            // The current and target drink amounts go through as the two Int extras of the drink
            // broadcast.
            task.setOnStatusUpdate { context, currentValue, targetValue ->
                sendDrinkBroadcast(context, currentValue, targetValue)
            }
            drinkTask = task
            pendingTasks.add(task)
        }
        drinkTask?.scheduleRefresh(delay)
    }

    fun scheduleHealthCalorie(delay: Long) {
        if (healthCalorieTask == null) {
            val task = HealthCalorieWidgetTask()
            // Seven values arrive in one callback and are fanned out to both calorie shapes by
            // sendHealthCalorieBroadcasts.
            task.setCallback { context, dietCalorie, sportCalorie, baseCalorie, remainCalorie, maxProgress, showProgress ->
                sendHealthCalorieBroadcasts(
                    context,
                    dietCalorie,
                    sportCalorie,
                    baseCalorie,
                    remainCalorie,
                    maxProgress,
                    showProgress
                )
            }
            healthCalorieTask = task
            pendingTasks.add(task)
        }
        healthCalorieTask?.scheduleRefresh(delay)
    }

    fun scheduleFasting(delay: Long) {
        if (fastingTask == null) {
            val task = FastingWidgetUpdater()
            // One fasting result drives both the square and the rectangle widget through
            // sendFastingBroadcasts.
            task.setCallback { context, startHour, startMinute, startSecond, totalMinutes, isValid ->
                sendFastingBroadcasts(
                    context,
                    startHour,
                    startMinute,
                    startSecond,
                    totalMinutes,
                    isValid
                )
            }
            fastingTask = task
            pendingTasks.add(task)
        }
        fastingTask?.scheduleUpdate(delay)
    }

    fun scheduleRecipe(delay: Long) {
        if (recipeTask == null) {
            val task = RecipeWidgetTask()
            // The recipe bean may be null and is passed through as it is, together with the date
            // and end time.
            task.setCallback { context, recipeBean, recipeDate, fellowEndTime ->
                sendRecipeBroadcast(context, recipeBean, recipeDate, fellowEndTime)
            }
            recipeTask = task
            pendingTasks.add(task)
        }
        recipeTask?.scheduleRefresh(delay)
    }

    fun scheduleRunning(delay: Long) {
        if (runningTask == null) {
            val task = RunningWidgetTask()
            // The distance String from the task is forwarded as it is to sendRunningBroadcast.
            task.setBroadcaster { context, distance -> sendRunningBroadcast(context, distance) }
            runningTask = task
            pendingTasks.add(task)
        }
        runningTask?.postDelayed(delay)
    }

    /** 食谱变更时调度食谱组件刷新：需延迟时 2s 后，否则 0.5s 后。 */
    fun notifyRecipeChanged(context: Context, time: Long, delayed: Boolean) {
        // Goes through scheduleRecipe, so the first call also creates the recipe task and adds it
        // to pendingTasks.
        scheduleRecipe(if (delayed) 2000L else 500L)
    }

    /** 发送今日跑步距离广播，由 [WidgetRunningProvide] 刷新界面。 */
    fun sendRunningBroadcast(context: Context, distance: String) {
        // Returns before building the intent when no running widget is placed, so results computed
        // with no widget on screen are dropped.
        if (!hasAnyWidget<WidgetRunningProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_RUNNING).apply {
            // From API 26, implicit broadcasts are not delivered to manifest-declared receivers,
            // so the intent names the provider's class inside this package; below that, the action
            // alone routes it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetRunningProvide::class.java.name)
            }
            // The key must match what WidgetRunningProvide reads back.
            putExtra(EXTRA_RUNNING, distance)
        }
        context.sendBroadcast(intent)
    }

    /** 发送喝水记录广播，由 [WidgetDrinkProvide] 刷新界面。 */
    fun sendDrinkBroadcast(context: Context, currentValue: Int, targetValue: Int) {
        // Skips the broadcast when no drink widget is placed.
        if (!hasAnyWidget<WidgetDrinkProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_DRINK_RECORD).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetDrinkProvide::class.java.name)
            }
            putExtra(EXTRA_DRINK_CURRENT, currentValue)
            putExtra(EXTRA_DRINK_TARGET, targetValue)
        }
        context.sendBroadcast(intent)
    }

    /** 发送轻断食广播，同时刷新方形与矩形组件。 */
    fun sendFastingBroadcasts(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinutes: Long,
        isValid: Boolean
    ) {
        // Square first, then rectangle; each checks its own provider, so a user with only one
        // shape gets one broadcast and a user with neither gets none.
        sendFastingSquareBroadcast(context, startHour, startMinute, startSecond, totalMinutes, isValid)
        sendFastingRectangleBroadcast(context, startHour, startMinute, startSecond, totalMinutes, isValid)

    }

    /** 发送方形轻断食组件广播。 */
    private fun sendFastingSquareBroadcast(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinutes: Long,
        isValid: Boolean
    ) {
        // Same early return as the other senders, keyed on the square fasting provider.
        if (!hasAnyWidget<WidgetFastingSquareProvider>(context)) return
        val intent = Intent(ACTION_REFRESH_FASTING).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetFastingSquareProvider::class.java.name)
            }
            putExtra(EXTRA_FASTING_START_HOUR, startHour)
            putExtra(EXTRA_FASTING_START_MINUTE, startMinute)
            putExtra(EXTRA_FASTING_START_SECOND, startSecond)
            // totalMinutes is a Long, so this stores a long extra.
            putExtra(EXTRA_FASTING_TOTAL_MINUTE, totalMinutes)
            putExtra(EXTRA_FASTING_IS_VALID, isValid)
        }
        context.sendBroadcast(intent)
    }

    /** 发送矩形轻断食组件广播。 */
    private fun sendFastingRectangleBroadcast(
        context: Context,
        startHour: Int,
        startMinute: Int,
        startSecond: Int,
        totalMinutes: Long,
        isValid: Boolean
    ) {
        // Checks only the rectangle provider, independent of the square check.
        if (!hasAnyWidget<WidgetFastingRectangleProvider>(context)) return
        val intent = Intent(ACTION_REFRESH_FASTING).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetFastingRectangleProvider::class.java.name)
            }
            putExtra(EXTRA_FASTING_START_HOUR, startHour)
            putExtra(EXTRA_FASTING_START_MINUTE, startMinute)
            putExtra(EXTRA_FASTING_START_SECOND, startSecond)
            putExtra(EXTRA_FASTING_TOTAL_MINUTE, totalMinutes)
            putExtra(EXTRA_FASTING_IS_VALID, isValid)
        }
        context.sendBroadcast(intent)
    }

    /** 发送方形与矩形健康卡路里组件广播。 */
    fun sendHealthCalorieBroadcasts(
        context: Context,
        dietCalorie: Int,
        sportCalorie: Int,
        baseCalorie: Int,
        remainCalorie: Int,
        maxProgress: Float,
        showProgress: Boolean
    ) {
        // Same order and per-shape check as the fasting pair: square, then rectangle, each skipped
        // on its own when absent.
        sendHealthCalorieSquareBroadcast(
            context,
            dietCalorie,
            sportCalorie,
            baseCalorie,
            remainCalorie,
            maxProgress,
            showProgress
        )

        sendHealthCalorieRectangleBroadcast(
            context,
            dietCalorie,
            sportCalorie,
            baseCalorie,
            remainCalorie,
            maxProgress,
            showProgress
        )
    }

    /** 发送方形健康卡路里广播。 */
    private fun sendHealthCalorieSquareBroadcast(
        context: Context,
        dietCalorie: Int,
        sportCalorie: Int,
        baseCalorie: Int,
        remainCalorie: Int,
        maxProgress: Float,
        showProgress: Boolean
    ) {
        // Skips when no square calorie widget is placed.
        if (!hasAnyWidget<WidgetHealthCalorieSquareProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_HEALTH_CALORIE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetHealthCalorieSquareProvide::class.java.name)
            }
            putExtra(EXTRA_HEALTH_CALORIE_DIET, dietCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_SPORT, sportCalorie)
            // baseCalorie goes under the recommend key; the provider reads the recommended value
            // from here.
            putExtra(EXTRA_HEALTH_CALORIE_RECOMMEND, baseCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_REMAIN, remainCalorie)
            // A Float extra; the value is passed through without range checks here.
            putExtra(EXTRA_HEALTH_CALORIE_PROGRESS, maxProgress)
            putExtra(EXTRA_HEALTH_CALORIE_SHOW_OVER, showProgress)
        }
        context.sendBroadcast(intent)
    }

    /** 发送矩形健康卡路里广播。 */
    private fun sendHealthCalorieRectangleBroadcast(
        context: Context,
        dietCalorie: Int,
        sportCalorie: Int,
        baseCalorie: Int,
        remainCalorie: Int,
        maxProgress: Float,
        showProgress: Boolean
    ) {
        // Skips when no rectangle calorie widget is placed.
        if (!hasAnyWidget<WidgetHealthCalorieRectangleProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_HEALTH_CALORIE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetHealthCalorieRectangleProvide::class.java.name)
            }
            putExtra(EXTRA_HEALTH_CALORIE_DIET, dietCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_SPORT, sportCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_RECOMMEND, baseCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_REMAIN, remainCalorie)
            putExtra(EXTRA_HEALTH_CALORIE_PROGRESS, maxProgress)
            putExtra(EXTRA_HEALTH_CALORIE_SHOW_OVER, showProgress)
        }
        context.sendBroadcast(intent)
    }

    /** 发送体重列表广播，刷新体重曲线组件。 */
    private fun sendWeightListBroadcast(
        context: Context,
        weightList: FloatArray,
        target: Float,
        min: Float,
        hasData: Boolean,
        selectWeight: Float
    ) {
        // Reached only through the repository callback, after the null-context check in
        // scheduleWeightList.
        if (!hasAnyWidget<WidgetWeightListProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_WEIGHT_LIST).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetWeightListProvide::class.java.name)
            }
            // The whole list is stored as a float array extra; its length is whatever the
            // repository produced, and an empty array is still sent, with hasData telling the
            // provider whether to draw it.
            putExtra(EXTRA_WEIGHT_LIST, weightList)
            putExtra(EXTRA_TARGET, target)
            putExtra(EXTRA_MIN, min)
            putExtra(EXTRA_HAS_DATA, hasData)
            putExtra(EXTRA_SELECT_WEIGHT, selectWeight)
        }
        context.sendBroadcast(intent)
    }

    /** 发送目标体重广播，刷新目标体重组件。 */
    private fun sendVelroNoBroadcast(
        context: Context,
        targetBean: NewTargetBean?,
        unitName: String,
        currentWeight: Float
    ) {
        // Reached only through the callback wired in scheduleVelroNo.
        if (!hasAnyWidget<WidgetVelroNoProvide>(context)) return
        val intent = Intent(ACTION_REFRESH_WEIGHT_TARGET).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetVelroNoProvide::class.java.name)
            }
            // A null targetBean is still put into the intent, so the provider must handle a
            // missing bean.
            putExtra(EXTRA_WEIGHT_TARGET_BEAN, targetBean)
            putExtra(EXTRA_WEIGHT_TARGET_UNIT, unitName)
            putExtra(EXTRA_WEIGHT_TARGET_CUR_WEIGHT, currentWeight)
        }
        context.sendBroadcast(intent)
    }

    /** 发送正在使用的食谱广播，刷新食谱组件 */
    fun sendRecipeBroadcast(
        context: Context,
        recipeBean: HomeUsingRecipeBean?,
        recipeDate: Long,
        fellowEndTime: Long
    ) {
        // Only the rectangle recipe provider is checked and addressed; no square recipe variant is
        // sent to here.
        if (!hasAnyWidget<WidgetRecipeRectangleProvider>(context)) return
        val intent = Intent(ACTION_REFRESH_RECIPE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetRecipeRectangleProvider::class.java.name)
            }
            // The bean may be null, which the provider must treat as no recipe in use.
            putExtra(EXTRA_USING_RECIPE_INFO, recipeBean)
            putExtra(EXTRA_USING_RECIPE_DATE, recipeDate)
            putExtra(EXTRA_FELLOW_END_TIME, fellowEndTime)
        }
        context.sendBroadcast(intent)
    }

    /** 发送记录页性别等用户信息广播。 */
    private fun sendRecordSexBroadcast(context: Context, user: UserBase) {
        // Reached only through the callback wired in scheduleRecordSex.
        if (!hasAnyWidget<WidgetRecordWeightProvide>(context)) return
        val intent = Intent(ACTION_CHANGE_SEX).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(context.packageName, WidgetRecordWeightProvide::class.java.name)
            }
            // Only the sex field of the user is carried; the other UserBase fields are not sent.
            putExtra(EXTRA_RECORD_USER_SEX, user.sex)
        }
        context.sendBroadcast(intent)
    }

}

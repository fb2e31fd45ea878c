/*
 * Runs the main screen for a MainContract.MainView. onCreate calls the lifecycle helper, the
 * family-member account refresh, initData and refreshAll in that order; later intents, pull
 * refreshes and weight events come in through handleNewIntent, onRefresh and onWeightEvent.
 * Several steps are posted to ActivityStack with delays of 500, 1000, 2000 and 5000 ms. They run
 * in companion functions that return early once the view reports isFinish. Network results land in
 * nested observers, which store diet and drink snapshots in AppFlags and post events on EventBus,
 * and many paths skip their work when the stored user id is 199999999.
 */
package main

import account.AccountModule
import account.userChangeNotifier
import app.login.AccountSync2
import analytics2.PushLandingHandler
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import api.AccountApi
import appcontext.AppContextHolder
import applock.LockedAppsRepository
import com.fenvatia.haoqing.ui.ActivityStack
import di.cache.AppNavigator
import di.cache.appNavigator
import com.alibaba.fastjson.JSON
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.bean.WearOSDietBean
import com.fenvatia.haoqing.bean.WearOSDrinkBean
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.LoginUserDBManager
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager
import com.fenvatia.haoqing.mall.model.AdModel
import com.fenvatia.haoqing.running.client.SportClient
import com.fenvatia.haoqing.oblanor.xiaomi.XiaomiWatchApp
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterRepository
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity
import com.fenvatia.haoqing.ui.dialog.MinorsRisk
import com.fenvatia.haoqing.ui.view.CustomTabLayout
import com.fenvatia.haoqing.ui.view.guideview.GuideHightLightView
import com.fenvatia.haoqing.ui.view.guideview.GuideViewBuilder
import com.fenvatia.haoqing.ui.view.guideview.LayoutStyle
import com.fenvatia.haoqing.ui.view.guideview.LightType
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import app.devicecontrol.BleDeviceHelper
import display.DensityUtil
import events.AppEventTypes
import flags.AppFlags
import app.util7.AlertAlarmHelper
import app.util7.SchemeRouter
import app.util7.UrlJumpUtils
import app.util7.UserInfoUtil
import app.integral.IntegralTaskReporter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import app.logging.FileLogger
import app.scale.config.ScaleModels.ChartDisplayState
import app.di4.PlusMemberService
import app.di4.getRepository
import app.dialog.MinorsRiskDialog
import app.util2.NetworkUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import health.recipe.api.RecipeRepository
import app.registry.ServiceRegistry
import sport.reminder.SportReminderAlarmScheduler
import app.persistence.RunLocalSettingCache
import com.fenvatia.haoqing.running.net.UserManager as RunningUserStore
import app.account.session.LoginSession
import app.account.session.gateOf
import share.ShareWeightHelper
import startup.StartupTasks
import app.storage.UserDataFacade
import app.firstpage.TipsRepository
import app.date.DateUtils2
import app.date.StringUtil
import app.share.ShareHolders
import app.weight.sync.WeightSyncController
import app.weight.sync.controller

/**
 * The nested classes here are not inner classes, so they hold no reference to the presenter and
 * act only through global singletons and their constructor arguments.
 */
class NewMainPresenter(mView: MainContract.MainView) :
    MainContract.Presenter {

    private val view: MainContract.MainView = mView

    /**
     * Gets initMain on create, handleResume and handlePause from the view's lifecycle,
     * handleNewIntent on each refresh and release on destroy.
     */
    private val helper: MainActivityLifecycle = MainActivityLifecycle()

    /**
     * 小米手表
     */
    private var watchApp: XiaomiWatchApp? = null

    /**
     * checkLatestTimestamp is called on it from initData and again from each onRefresh.
     */
    private val weekReport: WeekReportModel = WeekReportModel()

    /**
     * Built on first read through the companion's createPresenter.
     */
    val presenter: TipsRepository by lazy { createPresenter() }

    /**
     * The watch setup and the points image request are only posted as delayed tasks here, so they
     * run after the rest of this method. The steps below read the current user, and the method
     * finishes the view and returns early when there is none.
     */
    private fun initData() {
        val context = view.context()
        initWatch()
        //请求我的积分页面图片
        requestPointsImage()

        FileLogger.debug(TAG, "init reportAllOfflineData!")
        // The gate is initialised before handleIntentUri, whose notification path reports opened
        // messages through the same LoginSession gate.
        LoginSession.gateOf().init()

        FileLogger.error(TAG, "onCreate !init data ......")

        // Sends the launch intent through handleNewIntent, so key_from_type, isCheckDialog and
        // key_tab_to also apply on first launch, not only to later intents.
        handleAlertIntent()

        //外链的， URI 等操作，检测执行操作。
        handleIntentUri(view.intent())

        weekReport.checkLatestTimestamp(context)
        //首页获取用户信息。
        AccountSync2.syncUserInfo(context, true)
        //清理预约提醒的数据。
        AlertAlarmHelper.cancelReceiverAlarms(context)

        //加载数据库用户
        val base = UserInfoUtil.getInstance().currentUser
        // With no current user the view is finished and the rest of setup is skipped: the login
        // user is not saved and the tabs are not set up. onCreate still calls refreshAll after
        // this returns.
        if (base == null) {
            view.finish()
            return
        }

        // Adds a LoginUser row only when none exists yet for this userId, so repeated launches do
        // not create duplicates.
        saveLoginUser(base!!)

        // 通知是否开启
        if (NetworkUtil.isNotificationEnabled(context)) {
            // Marks the notification-permission integral task with the false flag whenever the
            // system reports notifications as enabled.
            IntegralTaskReporter.reportTaskChecked(
                context,
                EnumIntegralTaskV2.TASK_UNLOCK_OPEN_NOTIFICATION,
                false
            )
        }
        // Tab data and the message sync run only when the stored id is not 199999999. The message
        // sync subscribes with empty success and error handlers, so its result and any failure are
        // dropped.
        if (UserInfoUtil.getInstance().storedUId != 199999999) {
            view.initTabData()
            MessageCenterRepository().syncMessages(context).subscribe({ }, { })
        }
        //释放 scan 单例
        BleDeviceHelper.releaseDevice(context)
        // Runs last, after the user read above has been saved.
        UserInfoUtil.getInstance().clearCurrentUser()
    }

    fun clear() {}

    /**
     * Reads three extras in sequence. key_from_type "fromAlarm" shows the measure view,
     * isCheckDialog true shows the guide, and key_tab_to then picks a target. For example, the
     * intent built in switchAccount has both of the first two and no key_tab_to, so it calls
     * checkMeasuerView(0), then showGuideLogic, then checkMeasuerView(0) again through the else
     * branch.
     */
    override fun handleNewIntent(intent: Intent) {
        val context = view.context()
        val isFrom = intent.getStringExtra("key_from_type")
        FileLogger.error("NewMainActivity", "onNewIntent isFrom:$isFrom")
        if (isFrom != null && isFrom == "fromAlarm") {
            // 从定时任务的页面返回首页显示测量引导界面
            view.checkMeasuerView(0)
        }
        val isCheckedDialog = intent.getBooleanExtra("isCheckDialog", false)
        FileLogger.error("NewMainActivity", "onNewIntent isCheckedDialog:$isCheckedDialog")
        if (isCheckedDialog) {
            // 显示引导蒙层
            view.showGuideLogic()
        }
        // 跳转首页各个模块.
        when (intent.getIntExtra("key_tab_to", 0)) {
            // Codes 7, 8 and 9 switch with tabChwckMeasuerView(0) before opening another screen,
            // while 5 only switches with argument 2. A missing extra reads as 0 and falls into
            // else.
            7 -> {
                view.tabChwckMeasuerView(0)
                NewZalvaDexLineActivity.launch(context)
            }

            //跳转打卡详情
            8 -> {
                view.tabChwckMeasuerView(0)
                HealthPunchHomeActivity.to(context, 0)
            }

            9 -> {
                view.tabChwckMeasuerView(0)
                val intent = Intent(context, WeightMessageAcivity::class.java)
                // REORDER_TO_FRONT brings an existing instance of the message screen to the front
                // of its task instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                context.startActivity(intent)
            }

            //切换账号的时候会进入
            13 -> {
                // The upload-and-reset, the toast, the RESET notification and the sport data
                // report happen only when a current user exists. The 199999999 check after them
                // runs either way.
                view.checkMeasuerView(0)
                val userBase = UserInfoUtil.getInstance().currentUser
                if (userBase != null) {
                    AccountWeightDataManager(view.context()).runUploadAndReset()
                    view.showSwitchAccountSuccessedToast()
                    AccountModule.userChangeNotifier().notifyUserChanged(
                        userBase,
                        USER_ACTION_TYPE.RESET
                    )
                    reportSportData()
                }
                if (UserInfoUtil.getInstance().storedUId == 199999999) {
                    view.setFindTipsViewInVisible()
                }

            }
            //跳转论坛
            11 -> {
                view.checkMeasuerView(0)
                // key_tab_to_value is null when the sender left it out, and that null is passed to
                // openBbsWeb as is.
                UrlJumpUtils.openBbsWeb(context, intent.getStringExtra("key_tab_to_value"))
            }
            // 三方链接跳页面
            15 -> {
                // Unlike the other codes, 15 changes no tab and only routes the given value
                // through SchemeRouter.
                SchemeRouter.handleSchemeUrl(intent.getStringExtra("key_tab_to_value"))
            }
            5 -> view.tabChwckMeasuerView(2)
            else -> view.checkMeasuerView(0)
        }
    }

    /**
     * Returns before showing anything when the tab has no add layout, and guideIndex then keeps
     * its old value. Otherwise it highlights the add layout as a rectangle on a backdrop with
     * alpha 150 and shows the two tip lines above it with the hand image.
     */
    override fun showAddTabGuide(main_tab_custom: CustomTabLayout) {
        val activity = ActivityStack.getInstance().getCurrentActivity()
        val guideBuilder = GuideViewBuilder(activity)
        if (main_tab_custom.tabAddLayout == null) {
            return
        }
        val tips = ArrayList<String>()
        tips.add("记录健康生活中的每一步")
        tips.add("打卡饮食、运动")
        guideBuilder.setTipsPaddingY(DensityUtil.dpToPx(20f).toFloat()).setLayoutStyle(LayoutStyle.Top)
            .setPadding(DensityUtil.dpToPx(2f)).setTipsStrings(tips).setTipsImage(R.drawable.hq_guide_hand_down)
            .addTarget(main_tab_custom.tabAddLayout).setLightType(LightType.Rectangle)
            .setAlpha(150).setOnDismissListener(AddTabGuideListener()).showWithTips()
        // Set right after the guide opens. AddTabGuideListener moves it to 5 when the highlighted
        // target is tapped, and closing the guide leaves it at -1.
        MainApplication.guideIndex = -1
    }

    class AddTabGuideListener : GuideHightLightView.DismissListener {
        override fun onTargetClick() {
            MainApplication.guideIndex = 5
        }

        override fun onClose() {}
    }

    /**
     * Creates nothing directly. initWatchAppDelayed builds the watch app 500 ms later, and only if
     * the view has not finished by then.
     */
    override fun initWatch() {
        ActivityStack.getInstance().postDelayed({ initWatchAppDelayed(this) }, 500)
    }

    /**
     * Called from onDestroy. The running flag is cleared either way, but listeners are
     * unregistered only if the delayed task above actually created watchApp.
     */
    override fun releaseWatch() {
        AppFlags.watchAppRunning = false
        watchApp?.let {
            it.unregisterServiceListener()
            EventBus.getDefault().unregister(it)
        }
    }

    /**
     * Despite its name, this posts delayedNotifyTask, which reschedules the sport reminder alarms
     * and the saved plan alerts after 5000 ms.
     */
    override fun scheduleAdCheck() {
        ActivityStack.getInstance().postDelayed({ delayedNotifyTask(this) }, 5000)
    }

    /**
     * After 1000 ms, refreshAfterDelay reports plan progress and then runs StartupTasks, unless
     * the view has finished.
     */
    override fun scheduleUserCheck() {
        ActivityStack.getInstance().postDelayed({ refreshAfterDelay(this) }, 1000)
    }

    /**
     * Does nothing when there is no current activity or it is finishing. Otherwise it calls
     * startSync and then stopSync on the shared controller, in that order.
     */
    fun resetNotifications() {
        val currentActivity = ActivityStack.getInstance().getCurrentActivity() ?: return
        currentActivity.takeIf { !it.isFinishing } ?: return
        WeightSyncController.COMPANION.controller.startSync()
        WeightSyncController.COMPANION.controller.stopSync()
    }

    /**
     * Skipped while a NewVisitorActivity is in the stack or the stored id is 199999999. Otherwise
     * the running user is written as fastjson text to RunLocalSettingCache and is also pushed to
     * SportClient and RunningUserStore.
     */
    override fun reportSportData() {
        if (ActivityStack.getInstance().isActivityExist(view.context(), NewVisitorActivity::class.java)) {
            return
        }
        if (UserInfoUtil.getInstance().storedUId == 199999999) {
            return
        }
        val user = UserInfoUtil.createRunningUser()
        val stepInfo = JSON.toJSONString(user)
        RunLocalSettingCache.saveStepRecord(MainApplication.mContext, stepInfo)
        SportClient.getInstance().refreshUser(user)
        RunningUserStore.setUserInfo(MainApplication.mContext, user)
    }

    override fun onHidden() {

    }

    override fun onResume() {
        helper.handleResume()
    }

    override fun onPause() {
        helper.handlePause()
    }

    /**
     * The watch is released before the helper, so watch listeners are unregistered before the
     * helper is torn down.
     */
    override fun onDestroy() {
        releaseWatch()
        helper.release()
    }

    /**
     * handlePUserSwitch runs before initData, so a family member chosen by switchAccount is
     * already the current user when initData reads and saves it.
     */
    override fun onCreate() {
        helper.initMain()
        handlePUserSwitch()
        initData()
        refreshAll()
    }

    /**
     * Clears weight data stored under id 199999999, then makes the given user current and persists
     * its ids, names and unit (converted with toInt). The sync and the RESET notification may
     * throw, but the error is only printed, so the usage count, the toast and the relaunch still
     * happen.
     */
    override fun switchAccount(user: UserBase) {
        val context = view.context()
        WeightInfoService(context).deleteUserWeightData(199999999)
        UserInfoUtil.getInstance().currentUser = user
        UserInfoUtil.getInstance().saveCurrentUser(
            user.userId,
            user.puId,
            user.userName,
            user.realName,
            user.unit.toInt()
        )
        // Both calls share one try block, so if syncUserData throws, listeners are not notified of
        // the change.
        try {
            WeightBaseService(context).syncUserData(user.userId)
            AccountModule.userChangeNotifier().notifyUserChanged(
                user,
                USER_ACTION_TYPE.RESET
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        user.addFamilyUseNum()
        // Forms the toast from the two string resources with the member's realName between them.
        val message =
            context.getString(R.string.tipinfo) + user.realName + context.getString(R.string.tipinfouseage)
        view.showToastStr(message)

        // The extras ask handleNewIntent to show the measure view and the guide layer.
        // REORDER_TO_FRONT reuses an existing NewMainActivity if one is already in the task.
        val intent = Intent(context, NewMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.run {
            putExtra("key_from_type", "fromAlarm")
            putExtra("isCheckDialog", true)
        }
        context.startActivity(intent)
    }

    /**
     * Re-checks the week report timestamp before refreshAll and forwards the refresh to the helper
     * afterwards.
     */
    override fun onRefresh() {
        weekReport.checkLatestTimestamp(view.context())
        refreshAll()
        helper.handleNewIntent()
    }

    /**
     * The two schedule calls only post delayed tasks, so resetNotifications and checkMinorsRisk
     * actually run before the user check (1000 ms) and the alarm reschedule (5000 ms).
     */
    override fun refreshAll() {
        reportSportData()
        scheduleUserCheck()
        scheduleAdCheck()
        resetNotifications()
        checkMinorsRisk()
    }

    /**
     * Runs only when the current user's puId is not 0. It then switches to activeUser, which also
     * relaunches NewMainActivity through switchAccount.
     */
    fun handlePUserSwitch() {
        // 家庭成员自动更新一次
        if (UserInfoUtil.getInstance().currentUser.puId != 0) {
            val activeUser = UserInfoUtil.getInstance().activeUser
            switchAccount(activeUser)
        }
    }


    /**
     * 体重图表数据
     */
    override fun onWeightEvent(event: ChartDisplayState) {
        // 游客模式不展示体重变更弹窗 屏蔽上传图重数据
        if (UserInfoUtil.getInstance().storedUId == 199999999) {
            // Returning here also skips the PlainEventT post, the points award and the target
            // dialog.
            return
        }
        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        awardWeightTask(event)
        //同步数据
        if (event.isNewRecord && event.weightChart != null) {
            // A record that is both new and changed takes only this branch. The changed-record
            // upload below runs only for records that are not new.
            uploadWeightChart(event.weightChart)

        } else if (event.isChangedRecord && event.weightChart != null) {
            uploadWeightChartOnline(event.weightChart)
        }

        //目标完成弹窗
        event.weightChart?.let {
            // Runs for any non-null chart, even when neither record flag is set.
            NewTargetRepository().showTargetCompletedDialog(
                view.context(),
                it,
                event.isNewRecord
            )
        }
    }

    // 刷新我的积分图片
    override fun requestPointsImage() {
        // requestAdDelayed sends the ad request 2000 ms later, using the stored uid as a string
        // and slot 4.
        ActivityStack.getInstance().postDelayed({ requestAdDelayed() }, 2000)
        FileLogger.debug("kito5", "请求我的积分图片")
    }

    /**
     * Skipped for id 199999999. The response goes to PlanRecordObserver, whose callbacks are all
     * empty, so results and errors are dropped.
     */
    override fun reportPlanProgress() {
        if (UserInfoUtil.getInstance().storedUId == 199999999) {
            return
        }
        AccountApi().reportUserInfo2(UserInfoUtil.getInstance().storedUId)
            .subscribe(PlanRecordObserver())
    }

    class PlanRecordObserver() : Observer<HttpResponse<Any>> {

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: HttpResponse<Any>) {

        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Returns for userId 199999999. It then starts three independent requests (drink plan, diet
     * summary and recipes), whose observers each store their own results.
     */
    fun loadTodaySummary() {
        val userBase = UserInfoUtil.getInstance().currentUser
        if (userBase.userId == 199999999) {
            return
        }
        // 获取当前用户体重
        val weightChart: WeightChart? = WeightChartDBManager(AppContextHolder.getApplication(), 4, userBase.userId).queryOne(WeightChart::class.java)
        val sex = userBase.sex
        var weight = weightChart?.weight ?: 0f
        if (weight == 0f) {
            // Used when the latest chart is missing or reads 0. For example, sex 1 with no stored
            // chart gives 75f, and any other sex value gives 58f.
            weight = if (sex.toInt() == 1) 75f else 58f
        }

        HealthModel().getTodayDrinkPlan(weight, sex.toInt()).subscribe(DrinkPlanObserver(BaseApplication.mContext))

        val presenter = TipsRepository();

        // 获取饮食摘要信息
        presenter.getTodaySummary()
            .subscribe(DietSummaryObserver(AppContextHolder.getApplication()))

        val recommendEngine = RecipeRepository()
        recommendEngine.getHomeRecipeData2().subscribe(RecipeObserver(userBase, AppContextHolder.getApplication()))
    }

    /**
     * Stores intake minus expenditure as today's calories left. For example, meals of 300, 500,
     * 400 and 0 give an intake of 1200; a recommended intake of 1500 plus a sport burn of 200
     * gives 1700; the stored value is -500.
     */
    class DietSummaryObserver(context: Application) : SimpleErrorToastDisposableObserver<HttpResponse<TodaySummaryBean>>(context) {
        override fun onNext(httpResponse: HttpResponse<TodaySummaryBean>) {
            super.onNext(httpResponse)
            if (httpResponse.checkIsAskSuccess(false)) {
                httpResponse.data?.let { bean ->
                    val intake = bean.breakfisrtIntake + bean.lunchIntake + bean.dinnerIntake + bean.extraMealIntake
                    val expend = bean.recommendIntake + bean.sportBurn
                    val surplus = intake - expend
                    LockedAppsRepository().setTodayCaloriesLeft(surplus)
                    // The snapshot carries the current time in milliseconds. Token2 is posted
                    // after it is set, so receivers see the new value.
                    AppFlags.dietData = WearOSDietBean(intake, bean.breakfisrtIntake, bean.lunchIntake, bean.dinnerIntake, bean.extraMealIntake, System.currentTimeMillis())
                    EventBus.getDefault().post(ShareHolders.Token2())
                }
            }
        }
    }

    /**
     * Stores the plan's goal and completed amount with a timestamp and posts the same Token2 as
     * the diet observer, so either result can trigger a refresh.
     */
    class DrinkPlanObserver(context: Context) : SimpleDisposableObserver<HttpResponse<DrinkData.TodayPlanBean>>(context) {
        override fun onNext(response: HttpResponse<DrinkData.TodayPlanBean>) {
            super.onNext(response)
            if (response.checkIsAskSuccess(false)) {
                val data = response.data
                AppFlags.drinkData = WearOSDrinkBean(data.goal, data.completed, System.currentTimeMillis())
                EventBus.getDefault().post(ShareHolders.Token2())
            }
        }
    }

    /**
     * Records today's seconds as the user's recipe timestamp. dataType 1 clears the stored recipe
     * string, 2 stores recipeItemList as JSON, and any other value leaves it unchanged; the
     * broadcast is sent in every successful case.
     */
    class RecipeObserver(private val base: UserBase, context: Application) : SimpleDisposableObserver<HttpResponse<HomeRecipeBean>>(context) {
        override fun onNext(t: HttpResponse<HomeRecipeBean>) {
            super.onNext(t)
            if (t.checkIsAskSuccess(false)) {
                val data = t.data
                val currentTime = DateUtils2.todaySeconds().toLong()
                ServiceRegistry.getInstance().getRecipe().setLongValueAt(base.userId, currentTime)
                if (data.dataType == 1) {
                    ServiceRegistry.getInstance().getRecipe().setStringValue(base.userId, null)
                } else if (data.dataType == 2) {
                    ServiceRegistry.getInstance().getRecipe().setStringValue(base.userId, FDJsonUtil.toJsonString(data.recipeItemList))
                }

                AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.sendRecipeBroadcast(data.recipeItemList, currentTime, PlusMemberService.getRepository().getMemberDaysLeft().toLong())
            }
        }
    }

    /**
     * Only new or changed records count. While the guide is at step 0 with no device guide, the
     * task is reported with reportTaskChecked and the false flag; otherwise it goes through
     * reportTask.
     */
    fun awardWeightTask(chartDisplayState: ChartDisplayState) {
        if (!(chartDisplayState.isChangedRecord || chartDisplayState.isNewRecord)) {
            return
        }
        if (MainApplication.isGuide && !MainApplication.isHaveDeviceGuide && MainApplication.guideIndex == 0) {
            IntegralTaskReporter.reportTaskChecked(view.context(), EnumIntegralTaskV2.TASK_RECORD_WEIGHT, false)
        } else {
            IntegralTaskReporter.reportTask(view.context(), EnumIntegralTaskV2.TASK_RECORD_WEIGHT)
        }
    }

    /**
     * The result is passed to NoopObserver, which ignores it.
     */
    fun uploadWeightChart(weightChart: WeightChart) {
        ShareWeightHelper.checkWeightDialog(view.context(), weightChart).subscribe(NoopObserver())
    }

    /**
     * WeightChangeObserver casts each emitted value to Boolean.
     */
    fun uploadWeightChartOnline(weightChart: WeightChart) {
        ShareWeightHelper.createWeightDialogObservable(view.context(), weightChart)
            .subscribe(WeightChangeObserver())
    }

    /**
     * A key_uri extra takes priority. Notification extras are examined only when it is absent.
     */
    override fun handleIntentUri(intent: Intent) {
        val uri = intent.extras?.getString("key_uri")
        if (uri != null) {
            FileLogger.debug(TAG, "uri = $uri")
            FileLogger.debug(TAG, "goto scheme! = $uri")
            SchemeRouter.handleSchemeUrl(uri.toString())
        } else {
            handleNotification(intent)
        }
    }

    /**
     * Takes intent.data first. When that is empty, JMessageExtra supplies the title and content
     * and reports the message as opened. A non-empty sf_key then diverts to handleSfMessage and
     * ends the method.
     */
    fun handleNotification(intent: Intent) {
        FileLogger.debug(TAG, "用户点击打开了通知")
        var jsonString: String? = null
        var title = ""
        var content = ""

        if (intent.data != null) {
            jsonString = intent.data.toString()
        }

        if (TextUtils.isEmpty(jsonString)) {
            if (intent.extras != null) {
                jsonString = intent.extras!!.getString("JMessageExtra")
                if (!TextUtils.isEmpty(jsonString)) {
                    val jsonObject = JSONObject(jsonString)
                    title = jsonObject.optString("n_title")
                    content = jsonObject.optString("n_content")
                    val msgId = jsonObject.optString("msg_id")
                    LoginSession.gateOf().reportNotificationOpened(view.context().applicationContext, msgId)
                }
                val sfKey = intent.extras!!.getString("sf_key")
                FileLogger.debug(TAG, "msg content is $sfKey   ${intent.extras}")
                if (!TextUtils.isEmpty(sfKey)) {
                    handleSfMessage(sfKey!!, title, content)
                    return
                }
            }
        }

        // Reached when intent.data is empty and no sf_key was found, so JMessageExtra is read
        // again for the block below.
        if (TextUtils.isEmpty(jsonString)) {
            if (intent.extras != null) {
                jsonString = intent.extras!!.getString("JMessageExtra")
            }
        }

        FileLogger.debug(TAG, "msg content is $jsonString")

        try {
            if (!TextUtils.isEmpty(jsonString)) {
                val jsonObject = JSONObject(jsonString)
                val msgId = jsonObject.optString("msg_id")
                jsonObject.optInt("rom_type")
                title = jsonObject.optString("n_title")
                content = jsonObject.optString("n_content")
                val extrasStr = jsonObject.optString("n_extras")
                LoginSession.gateOf().reportNotificationOpened(view.context().applicationContext, msgId)

                // n_extras holds a nested JSON string. Only its ymmsg entry is routed, and the
                // push click is tracked after routing.
                if (StringUtil.hasValue(extrasStr)) {
                    val extrasObj = JSONObject(extrasStr)
                    if (extrasObj.has("ymmsg")) {
                        SchemeRouter.handleSchemeUrl(extrasObj.getString("ymmsg"))
                        PushLandingHandler.trackPushClick(jsonString, title, content)
                    }
                }
            }
        } catch (e: JSONException) {
            // Any JSON error inside this try is only logged, and the method then returns.
            FileLogger.debug(TAG, "parse notification error")
        }
    }

    /**
     * Takes sf_data out of the sf_key JSON and tracks the click when it has a value. Landing runs
     * only when the raw JSON text contains "sf_landing_type" anywhere, because it checks the
     * string, not a parsed key.
     */
    fun handleSfMessage(json: String, title: String, content: String) {
        try {
            val jsonStr = JSONObject(json).optString("sf_data")
            if (StringUtil.hasValue(jsonStr)) {
                PushLandingHandler.trackPushClick(jsonStr, title, content)
                if (json.contains("sf_landing_type")) {
                    PushLandingHandler.handleLanding(jsonStr, PushUrlHandler())
                }
            }
        } catch (e: JSONException) {
            FileLogger.debug(TAG, "parse notification error")
        }
    }

    /**
     * Customised pushes are routed through their ymmsg value, open-app pushes do nothing, and
     * links are wrapped in the app's web scheme.
     */
    class PushUrlHandler : PushLandingHandler.PushLandingListener {
        override fun onCustomized(customProperties: JSONObject) {
            if (customProperties.has("ymmsg")) {
                SchemeRouter.handleSchemeUrl(customProperties.optString("ymmsg"))
            }
        }

        override fun onOpenApp() {}

        override fun onLink(url: String) {
            if (url.isBlank()) {
                return
            }
            // The link is URL-encoded as UTF-8 before being appended. For example, "a b&c" becomes
            // "a+b%26c".
            SchemeRouter.handleSchemeUrl(
                "haoqing://web?url=" + URLEncoder.encode(url, "UTF-8")
            )
        }
    }

    /**
     * The existence query uses type 5 with the userId as its only argument. A new LoginUser is
     * copied from userBase only when that query finds nothing.
     */
    fun saveLoginUser(userBase: UserBase) {
        if (!LoginUserDBManager(view.context(), 5, arrayOf<Any>(userBase.userId)).isExist(LoginUser::class.java)) {
            val loginUser = LoginUser()
            loginUser.toLogUser(userBase)
            LoginUserDBManager(view.context()).create(loginUser)
        }
    }

    /**
     * Uses the same guide condition as awardWeightTask. During that guide step it moves guideIndex
     * from 0 to 1 and posts GuideViewShowEvent(1); otherwise it only logs. Errors are ignored.
     */
    class WeightChangeObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Any) {
            onResult(t as Boolean)
        }

        fun onResult(aBoolean: Boolean) {
            //如果是新手教程  不展示弹窗
            if (MainApplication.isGuide && !MainApplication.isHaveDeviceGuide && MainApplication.guideIndex == 0) {

                MainApplication.guideIndex = 1
                EventBus.getDefault().post(AppEventTypes.GuideViewShowEvent(1))
            } else {
                FileLogger.debug("rumi", " enterWeightChangeDialog aBoolean $aBoolean show ${UserDataFacade.isPremiumActive()} newTarget = ${UserDataFacade.isNewTargetUpgrade()}")
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Casts each value to Boolean and discards it.
     */
    class NoopObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Any) {
            onResult(t as Boolean)
        }

        fun onResult(aBoolean: Boolean) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }

    /**
     * Sends the view's launch intent through the same routing as intents that arrive later.
     */
    fun handleAlertIntent() {
        val intent = view.intent()
        FileLogger.error(TAG, "getAlertIntent.........")
        handleNewIntent(intent)
    }

    /**
     * Returns when there is no active user or the user's id is already registered. The age check
     * applies only to profiles with sex and age above 0 and height above 80. For example, age 15,
     * sex 1 and height 160 give UNDER_EIGHTEEN, while the same user at height 80 gets no dialog.
     */
    fun checkMinorsRisk() {
        val user = UserInfoUtil.getInstance().activeUser ?: return

        val age = user.age
        //已同意未满14岁风险告知不再弹窗
        if (ServiceRegistry.getInstance().getRegister().contains(user.userId)) return
        val gate = user.sex > 0 && age > 0 && user.height > 80
        var risk = if (!gate) null
        else if (age < 14) MinorsRisk.OPEN_APP_UNDER_FOURTEEN
        else if (age < 18) MinorsRisk.OPEN_APP_UNDER_EIGHTEEN
        else null

        if (risk != null) {
            MinorsRiskDialog.showRiskDialog(risk, null)
        }
    }

    companion object {
        const val TAG = "NewMainPresenter"
        fun createPresenter(): TipsRepository = TipsRepository()

        private fun requestAdDelayed() {
            AdModel().requestAd(
                MainApplication.mContext,
                UserInfoUtil.getInstance().storedUId.toString(),
                4   //4代表积分图
            )
        }

        /**
         * Posted runnables can run after the screen has closed, so each delayed function checks
         * isFinish first.
         */
        private fun delayedNotifyTask(presenter: NewMainPresenter) {
            if (presenter.view.isFinish()) return
            SportReminderAlarmScheduler.scheduleAllAlarms()
            SportPlanAlertHelper.rescheduleFromSaved(presenter.view.context())
        }

        private fun refreshAfterDelay(presenter: NewMainPresenter) {
            if (presenter.view.isFinish()) return
            presenter.reportPlanProgress()
            StartupTasks.run()
        }

        /**
         * The watch is stored on the presenter before connecting, so releaseWatch can unregister
         * it. The summary is loaded only here, after the watch exists, 500 ms after initWatch
         * posted this task.
         */
        private fun initWatchAppDelayed(presenter: NewMainPresenter) {
            if (presenter.view.isFinish()) return
            val watch = XiaomiWatchApp(MainApplication.mContext)
            presenter.watchApp = watch
            watch.connectDevices()
            AppFlags.watchAppRunning = true
            presenter.loadTodaySummary()
        }
    }
}

/*
 * Drives the main screen: it reacts to the screen's lifecycle, launch and new intents,
 * push-notification taps and scale readings, and reports results back through the NewMainContract
 * view. onCreate runs checkPrimaryUser, then initData, then checkMeasureStatus. initData routes
 * the launch intent, starts push, BLE and account refreshes, and finishes the view when there is
 * no current user. checkMeasureStatus fans out to several checks, some posted through
 * ActivityStack after a delay, most of which re-check view.isFinish() when they fire. The user id
 * 199999999 is compared in many places to skip network and data work, and
 * MainApplication.guideIndex is shared state read and written by the guide and weight-sharing
 * paths.
 */
package com.fenvatia.haoqing.ui.activity.main.presenter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import logging.Logger
import app.registry.ServiceRegistry
import com.alibaba.fastjson.JSON
import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.account.export.AccountMonitorSource
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.account.export.getAccountMonitor
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.RouterUtil
import com.fenvatia.haoqing.common.AppInit
import com.fenvatia.haoqing.common.PageUtil
import com.fenvatia.haoqing.common.eventbus.CollectEvents
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import com.fenvatia.haoqing.integral.IntegralTaskHelperV2
import com.fenvatia.haoqing.integral.IntegralUtil
import com.fenvatia.haoqing.logic.account.AccountLogic
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.main.bean.APPModuleWhiteListBean
import com.fenvatia.haoqing.logic.db.LoginUserDBManager
import com.fenvatia.haoqing.logic.login.AccountWeightDataManager
import com.fenvatia.haoqing.logic.sensors.SensorsManager
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.logic.shareweight.BodyShapeImageUtil
import com.fenvatia.haoqing.logic.http.AccountHttpService
import com.fenvatia.haoqing.mall.model.AdModel
import com.fenvatia.haoqing.push.exprot.PushService
import com.fenvatia.haoqing.push.exprot.getPushService
import com.fenvatia.haoqing.running.client.RunningClient
import com.fenvatia.haoqing.running.db.RunningDbHelper
import com.fenvatia.haoqing.running.net.RunningUserApi
import com.fenvatia.haoqing.oblanor.export.OblaNorExportHolder
import com.fenvatia.haoqing.oblanor.export.getOblaNorService
import com.fenvatia.haoqing.oblanor.xiaomi.XiaomiWatchApp
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity
import com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity
import com.fenvatia.haoqing.ui.activity.main.weekreport.YouzanRecommendApi
import com.fenvatia.haoqing.ui.activity.main.wifimessage.WeightMessageAcivity
import com.fenvatia.haoqing.ui.activity.zalvadex.line.NewZalvaDexLineActivity
import com.fenvatia.haoqing.ui.dialog.MinorsRisk
import com.fenvatia.haoqing.ui.dialog.MinorsRiskDialog
import com.fenvatia.haoqing.ui.view.CustomTabLayout
import com.fenvatia.haoqing.ui.view.guideview.GuideHightLightView
import com.fenvatia.haoqing.ui.view.guideview.LayoutStyle
import com.fenvatia.haoqing.ui.view.guideview.LightType
import com.fenvatia.haoqing.ui.view.guideview.GuideBuilder
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterModel
import com.fenvatia.haoqing.db.AccountPrefs
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.ui.activity.cydetor.notify.NotifySettings
import com.fenvatia.haoqing.ui.activity.messagepush.notify.MessagePushNotify
import com.fenvatia.haoqing.ui.activity.menstruation.sensors.MenstruationSensors
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.utils.common.StringUtils
import mainmodel.MainRepository
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.URLEncoder

/**
 * 主页面presenter
 */
class NewMainPresenter(mView: NewMainContract.NewMainView) : NewMainContract.Presenter {

    /**
     * Assigned once in init from the constructor argument; every callback reads the context,
     * intent and finished state through it.
     */
    private val view: NewMainContract.NewMainView
    /**
     * Receives this presenter's onCreate, onResume, onPause and onDestroy in the same order, and
     * refresh on an account switch.
     */
    private var lifecycle = OssImageUploader()
    /**
     * Reused for the week-report load in initData and again on every checkAccountSwitch.
     */
    private val weekReport = YouzanRecommendApi()

    /**
     * Created lazily, so no repository exists until loadAiAssistantModule first gets past its
     * early returns.
     */
    private val mainModel: MainRepository by lazy { MainRepository() }

    /**
     * Holds at most one live watch app; it is null until the first delayed startWatchApp runs, and
     * it is released by loadTabData.
     */
    private var watchApp: XiaomiWatchApp? = null

    init {
        view = mView
    }


    /**
     * The order matters: checkPrimaryUser may switch the saved user and relaunch the main activity
     * before initData reads the current user. checkMeasureStatus runs even if initData has just
     * finished the view.
     */
    override fun onCreate() {
        lifecycle.onCreate()
        checkPrimaryUser() // 登录用户
        initData()   // 页面初始化
        checkMeasureStatus()
    }

    override fun onResume() {
        lifecycle.onResume()
    }

    override fun onPause() {
        lifecycle.onPause()
    }

    /**
     * loadTabData only releases the watch app, so it runs here before the lifecycle object is
     * destroyed.
     */
    override fun onDestroy() {
        loadTabData()
        lifecycle.onDestroy()
    }

    override fun onTabSelected() {
        // Defers the watch start by 500 ms. Repeated tab selections each post their own callback,
        // and each callback replaces the previous instance.
        ActivityStack.getInstance().postDelayed({ startWatchApp() }, 500)
    }

    private fun startWatchApp() {
        // The callback can fire after the screen closed, so it bails out instead of creating a new
        // watch app.
        if (view.isFinish()) return
        // Releasing the old instance before building a new one keeps a single app alive across
        // repeated tab selections.
        watchApp?.release()
        val app = XiaomiWatchApp(MainApplication.mContext)
        watchApp = app
        app.start()
    }

    override fun refreshAIAssistant() {
        // Runs one second later and does nothing if the view has finished by then. It then
        // requests the advert and reports the menstruation sensors data.
        ActivityStack.getInstance().postDelayed({
            if (view.isFinish()) return@postDelayed
            loadAdvertisement()
            MenstruationSensors.report()
        }, 1000)

    }

    override fun loadTabData() {
        watchApp?.release()
    }


    /**
     * Cancellation is posted five seconds out, after the other checkMeasureStatus steps. It is
     * guarded by cancelNotifications' own isFinish check.
     */
    override fun checkAIAssistant() {
        ActivityStack.getInstance().postDelayed({
            cancelNotifications()
        }, 5000L)
    }


    private fun cancelNotifications() {
        if (view.isFinish()) {
            return
        }
        // Clears both the message-push notifications and those managed by NotifySettings, which
        // needs the view's context.
        MessagePushNotify.cancelAll()
        NotifySettings.cancelNotifications(view.context())
    }


    override fun loadAdvertisement() {
        // No request is made for user id 199999999. For any other id the advert call is subscribed
        // with an observer that ignores every callback, so the response is not used here.
        if (UserManager.getInstance().currentUserId != 199999999) {
            AccountHttpService().getAdvert(UserManager.getInstance().currentUserId)
                .subscribe(object : Observer<HttpResponse<Any?>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(bean: HttpResponse<Any?>) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        }
    }

    override fun refreshMainData() {
        // Skips the refresh while NewVisitorActivity is on top or the current id is 199999999.
        if (ActivityStack.getInstance().isActivityOnTop(view.context(), NewVisitorActivity::class.java)) {
            return
        }
        if (UserManager.getInstance().currentUserId == 199999999) {
            //游客模式
            return
        }

        // 刷新运动数据
        val runningUserInfo = UserManager.runningInfo()
        // The same running-info object is serialized with fastjson for the local database save,
        // then passed unchanged to the running client and to the upload.
        val runningInfoJson = JSON.toJSONString(runningUserInfo)
        RunningDbHelper.save(MainApplication.mContext, runningInfoJson)
        RunningClient.instance().updateUserInfo(runningUserInfo)
        RunningUserApi.upload(MainApplication.mContext, runningUserInfo)
    }

    /**
     * After a switch the week report is reloaded for the new account, all measure-status checks
     * rerun, and the lifecycle object is refreshed.
     */
    override fun checkAccountSwitch() {
        weekReport.loadWeekReport(view.context())
        checkMeasureStatus()
        lifecycle.refresh()
    }

    /**
     * Each step reads the current user on its own. The AI-module fetch and the minors check act
     * right away, while the advert and notification steps are posted with 1 s and 5 s delays.
     */
    override fun checkMeasureStatus() {
        loadAiAssistantModule()
        refreshMainData()
        refreshAIAssistant()

        checkAIAssistant()

        startOblaNor()

        checkMinorsRisk()
    }

    /**
     * ai助手
     */
    private fun loadAiAssistantModule() {
        // Every branch that is not a successful response with the module flag ends in
        // refreshAIAssistantModule(false), so the module is shown only on an explicit positive
        // answer.
        if (view.isFinish()) return
        if (UserManager.getInstance().currentUserId == 199999999) {
            view.refreshAIAssistantModule(false)
            return
        }
        // The fetch is asynchronous; the view is updated from onNext or onError, whichever the
        // observable delivers.
        mainModel.fetchAiAssistantModule()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<APPModuleWhiteListBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<APPModuleWhiteListBean>) {
                    super.onNext(t)
                    // The response is checked for success before t.data is read. The false
                    // argument is passed straight to checkIsAskSuccess.
                    if (t.checkIsAskSuccess(false)) {
                        val hasAIAssistantModule = t.data.hasAIAssistantModule()
                        view.refreshAIAssistantModule(hasAIAssistantModule)
                    } else {
                        view.refreshAIAssistantModule(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.refreshAIAssistantModule(false)
                }
            })
    }

    /**
     * 运动健康服务
     */
    private fun startOblaNor() {
        // Both opens need a live activity; with none on the stack the step is skipped entirely.
        val activity = ActivityStack.getInstance().currentActivity ?: return
        OblaNorExportHolder.getOblaNorService().open(activity, 1, false)
        OblaNorExportHolder.getOblaNorService().open(activity, 2, false)
    }

    private fun checkMinorsRisk() {
        // Returns early when there is no primary user or the minors confirmation is already stored
        // for this user id. It also returns for a sex value of 0 or less, an age of 0 or less, or
        // a height of 80 or less.
        val user = UserManager.getInstance().currentPUser ?: return
        val age = user.age
        if (ServiceRegistry.getInstance().config.isMinorsConfirmed(user.userId)) return
        if (user.sex <= 0) return
        if (age <= 0) return
        if (user.height <= 80) return

        var minorsRisk : MinorsRisk?= null

        // Worked cases: age 13 gives OPEN_APP_UNDER_FOURTEEN, age 16 gives
        // OPEN_APP_UNDER_EIGHTEEN, and age 18 or more leaves minorsRisk null, so no dialog is
        // shown.
        when {
            age < 14 -> {
                minorsRisk = MinorsRisk.OPEN_APP_UNDER_FOURTEEN
            }
            age < 18 -> {
                minorsRisk = MinorsRisk.OPEN_APP_UNDER_EIGHTEEN
            }
        }
        minorsRisk?.let { risk ->
            MinorsRiskDialog.show(risk, null)
        }
    }

    /**
     * Called from checkPrimaryUser with the primary user. It clears data stored under id 199999999
     * and saves the given user as current, then relaunches the main activity.
     */
    override fun onUserInfoLoaded(user: UserBase) {
        val context = view.context()
        WeightInfoService(context).deleteUserWeightData(199999999) // 清除游客数据
        // 保存用户
        UserManager.getInstance().saveUser(user)
        UserManager.getInstance().updateUserInfo(user.userId, user.pUId, user.userName, user.realName, user.unit)

        // Failures while deleting the user's stored data or resetting the account monitor are only
        // printed. The use count, toast and relaunch below still run.
        try {
            WeightBaseService(context).deleteUserData(user.userId)
            AccountMonitorSource.getAccountMonitor().onUserAction(user, USER_ACTION_TYPE.RESET)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        user.addFamilyUseNum()
        // The toast text is the tipinfo string, then the user's real name, then the tipinfouseage
        // string, joined with no separator.
        val nameStr = (context.getString(R.string.tipinfo) + user.realName
                + context.getString(R.string.tipinfouseage))
        view.showToastStr(nameStr)

        //跳回主页
        val intent = Intent(context, NewMainActivity::class.java)
        // REORDER_TO_FRONT brings the existing main activity forward. The two extras are read back
        // by handleLaunchIntent: "fromAlarm" selects checkMeasuerView(0) and isCheckDialog
        // triggers showGuideLogic.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("key_from_type", "fromAlarm")
        intent.putExtra("isCheckDialog", true)
        context.startActivity(intent)
    }

    private fun checkPrimaryUser() {
        // 检测用户  查看是主账号还是副账号
        if ((UserManager.getInstance().currentUser?.pUId ?: 0) != 0) {
            val pUser = UserManager.getInstance().currentPUser
            onUserInfoLoaded(pUser)
        }
    }

    override fun handleNewIntent(intent: Intent) {
        // 进行scheme跳转逻辑的判断
        val uri = intent.extras?.getString("key_uri")
        // A key_uri extra takes priority. When it is present, notification extras on the same
        // intent are not examined.
        if (uri != null) {
            Logger.info(TAG, "uri = $uri")
            Logger.info(TAG, "goto scheme! = $uri")
            RouterUtil.route(uri)
        } else {
            // 处理通知消息
            handleNotificationIntent(intent)
        }
    }

    private fun handleNotificationIntent(intent: Intent) {
        Logger.info(TAG, "用户点击打开了通知")
        // The intent's data URI string is tried first. The JMessageExtra extra is only read when
        // that is empty and extras exist.
        var message: String? = if (intent.data != null) intent.data.toString() else null
        var clickReported = false
        if (TextUtils.isEmpty(message) && intent.extras != null) {
            message = intent.extras!!.getString("JMessageExtra")
            val title: String
            val content: String
            // When the extra is found, the click is reported here and clickReported stops the
            // later parse from reporting the same msg_id again.
            if (!TextUtils.isEmpty(message)) {
                val jsonObject = JSONObject(message)
                title = jsonObject.optString("n_title")
                content = jsonObject.optString("n_content")
                val msgId = jsonObject.optString("msg_id")
                PushService.getPushService().reportClick(view.context().applicationContext, msgId)
                clickReported = true
            } else {
                title = ""
                content = ""
            }
            val sfKey = intent.extras!!.getString("sf_key")
            Logger.info(TAG, "msg content is $sfKey   ${intent.extras}")
            // A non-empty sf_key is handled only by handleSensorsPush, using the title and content
            // parsed above. The method returns, so the ymmsg routing below is skipped.
            if (!TextUtils.isEmpty(sfKey)) {
                handleSensorsPush(sfKey!!, title, content)
                return
            }
        }
        if (TextUtils.isEmpty(message) && intent.extras != null) {
            message = intent.extras!!.getString("JMessageExtra")
        }
        Logger.info(TAG, "msg content is $message")
        if (TextUtils.isEmpty(message)) {
            return
        }
        // Only a JSONException in this block is caught and logged; title and content here come
        // from the same n_title and n_content keys.
        try {
            val jsonObject = JSONObject(message)
            val msgId = jsonObject.optString("msg_id")
            jsonObject.optInt("rom_type")
            val title = jsonObject.optString("n_title")
            val content = jsonObject.optString("n_content")
            val extras = jsonObject.optString("n_extras")
            if (!clickReported) PushService.getPushService().reportClick(view.context().applicationContext, msgId)
            // Routing happens only when n_extras holds a JSON object with a ymmsg key. The click
            // is then tracked with the raw message, title and content.
            if (StringUtils.isNotEmpty(extras)) {
                val extrasJson = JSONObject(extras)
                if (extrasJson.has("ymmsg")) {
                    RouterUtil.route(extrasJson.getString("ymmsg"))
                    SensorsManager.trackNotificationClick(message, title, content)
                }
            }
        } catch (e: JSONException) {
            Logger.info(TAG, "parse notification error")
        }
    }

    private fun handleSensorsPush(sfKey: String, title: String, content: String) {
        try {
            // sf_key must itself be JSON. Its sf_data string is tracked first, and the landing
            // callbacks are registered only when the raw sf_key text contains "sf_landing_type".
            val sfData = JSONObject(sfKey).optString("sf_data")
            if (StringUtils.isNotEmpty(sfData)) {
                SensorsManager.trackNotificationClick(sfData, title, content)
                if (sfKey.contains("sf_landing_type")) {
                    SensorsManager.handleLanding(sfData, object : SensorsManager.LandingCallback {
                        override fun onCustomAction(customProperties: JSONObject) {
                            // A custom action routes only when its properties carry ymmsg;
                            // otherwise nothing happens, like onDefault.
                            if (customProperties.has("ymmsg")) {
                                RouterUtil.route(customProperties.optString("ymmsg"))
                            }
                        }

                        override fun onDefault() {}

                        override fun onLinkUrl(url: String) {
                            if (url.isBlank()) {
                                return
                            }
                            // The link is percent-encoded before being put into the web route, so
                            // reserved characters survive as one query value; for example a?b=c
                            // becomes a%3Fb%3Dc.
                            RouterUtil.route("haoqing://web?url=" + URLEncoder.encode(url, "UTF-8"))
                        }
                    })
                }
            }
        } catch (e: JSONException) {
            Logger.info(TAG, "parse notification error")
        }
    }

    override fun checkGuideStatus() {

    }

    /**
     * Takes the current activity for the builder, but does nothing further when the tab's add
     * layout is missing.
     */
    override fun showAddTabGuide(mainTabCustom: CustomTabLayout) {
        val activity = ActivityStack.getInstance().currentActivity
        val guideBuilder = GuideBuilder(activity)
        if (mainTabCustom.tabAddLayout == null) {
            return
        }
        val tips: MutableList<String> = ArrayList()
        tips.add("记录健康生活中的每一步")
        tips.add("打卡饮食、运动")
        // Highlights the add tab with a rectangle 20 dp from the edge and 2 dp corner radius, tips
        // above it, and alpha 150; outside touches are enabled.
        guideBuilder.setMargin(DensityUtils.dp2px(20.0f)).setLayoutStyle(LayoutStyle.Top)
            .setRadius(DensityUtils.dp2px(2.0f)).setTips(tips).setHandRes(R.drawable.hq_guide_hand_down)
            .setTargetView(mainTabCustom.tabAddLayout).setLightType(LightType.Rectangle)
            .setOutsideTouchable().setAlpha(150)
            .setListener(object : GuideHightLightView.OnGuideListener {
                override fun onConfirm() {
                    MainApplication.guideIndex = 5
                }

                override fun onClose() {}
            }).show()
        // guideIndex is set to -1 as soon as the guide is shown, and a later confirm moves it to
        // 5.
        MainApplication.guideIndex = -1
    }

    override fun handleLaunchIntent(intent: Intent) {
        val mContext = view.context()
        val isFrom = intent.getStringExtra("key_from_type")
        Logger.debug("NewMainActivity", "onNewIntent isFrom:$isFrom")
        // Only the exact value "fromAlarm" switches to measure view 0; other values are just
        // logged.
        isFrom?.let {
            if (isFrom == "fromAlarm") {
                view.checkMeasuerView(0)
            }
        }
        val isCheckedDialog = intent.getBooleanExtra("isCheckDialog", false)
        Logger.debug("NewMainActivity", "onNewIntent isCheckedDialog:$isCheckedDialog")
        if (isCheckedDialog) {
            view.showGuideLogic()
        }
        // key_tab_to selects the action and defaults to 0. For example 5 selects tab view 2, 7, 8
        // and 9 select tab view 0 and then open a page, and any unknown value falls to
        // checkMeasuerView(0).
        val tabTo = intent.getIntExtra("key_tab_to", 0)
        when (tabTo) {
            5 -> {
                view.tabChwckMeasuerView(2)
            }


            11 -> {
                view.checkMeasuerView(0)
                PageUtil.openByKey(mContext, intent.getStringExtra("key_tab_to_value"))
            }

            // Code 13 clears cached weight data, shows the switch toast, resets the monitor and
            // refreshes running data, but only when a current user exists. The tips view is hidden
            // separately whenever the id is 199999999.
            13 -> {
                view.checkMeasuerView(0)
                val currentUser = UserManager.getInstance().currentUser
                if (currentUser != null) {
                    AccountWeightDataManager(view.context()).clearData()
                    view.showSwitchAccountSuccessedToast()
                    AccountMonitorSource.getAccountMonitor().onUserAction(currentUser, USER_ACTION_TYPE.RESET)
                    refreshMainData()
                }
                if (UserManager.getInstance().currentUserId == 199999999) {
                    view.setFindTipsViewInVisible()
                }
            }
            // The key_tab_to_value extra is passed to the router as is.
            15 -> {
                RouterUtil.route(intent.getStringExtra("key_tab_to_value"))
            }
            7 -> {
                view.tabChwckMeasuerView(0)
                NewZalvaDexLineActivity.start(mContext)
            }
            8 -> {
                view.tabChwckMeasuerView(0)
                HealthPunchHomeActivity.to(mContext, 0)
            }
            9 -> {
                view.tabChwckMeasuerView(0)
                val weightChangeIntent = Intent(mContext, WeightMessageAcivity::class.java)
                weightChangeIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                mContext.startActivity(weightChangeIntent)
            }
            else -> {
                view.checkMeasuerView(0)
            }
        }
    }

    private fun checkAlertIntent() {
        // Reads the activity's launch intent from the view and applies the same tab and dialog
        // handling as a new intent.
        val intent = view.intent()
        Logger.debug(TAG, "getAlertIntent.........")
        handleLaunchIntent(intent)
    }

    private fun initData() {
        val context: Context = view.context()

        // Schedules the 500 ms watch start and the 2 s advert request before anything else.
        onTabSelected()

        showFindTips()

        Logger.info(TAG, "init reportAllOfflineData!")


        PushService.getPushService().init()
        Logger.debug(TAG, "onCreate !init data ......")
        // The launch intent is processed twice: first for its tab and dialog extras, then by
        // handleNewIntent for key_uri or notification data.
        checkAlertIntent() // 检测初始化参数

        handleNewIntent(view.intent())

        weekReport.loadWeekReport(context)  // 周报


        AccountLogic.refresh(context, true)

        AppInit.reportOffline(context)


        // Everything from here needs a current user. Without one the view is finished and the
        // login save, integral tasks, tab data, BLE start and user refresh are all skipped.
        val mainUser = UserManager.getInstance().currentUser
        if (mainUser == null) {
            view.finish()
            return
        }

        saveLoginUser(mainUser)


        // With notifications enabled, the open-notification task is completed in both integral
        // systems, each with false as the last argument.
        if (IntegralUtil.isNotificationOpen(context)) {
            IntegralTaskHelper.completeTask(
                context,
                EnumIntegralTask.TASK_OPEN_NOTIFICATION,
                false
            )

            IntegralTaskHelperV2.completeTask(
                context,
                EnumIntegralTaskV2.TASK_UNLOCK_OPEN_NOTIFICATION,
                false
            )
        }

        // Tab data and the message list load only for ids other than 199999999; the message
        // observable is subscribed without an observer.
        if (UserManager.getInstance().currentUserId != 199999999) {
            view.initTabData() // 初始化Tab数据
            MessageCenterModel().loadMessages(context).subscribe()
        }

        // 启动ble链接
        BleApi.start(context)

        UserManager.getInstance().refresh()
    }


    private fun saveLoginUser(user: UserBase) {
        // Looks the user up by user id with the arguments passed to LoginUserDBManager. A new
        // LoginUser row is created only when none exists, so repeated launches do not duplicate
        // it.
        val loginUserDbHelper =
            LoginUserDBManager(view.context(), 5, arrayOf<Any>(user.userId))
        val isExist: Boolean = loginUserDbHelper.isExist(LoginUser::class.java)
        if (!isExist) {
            // 保存登录用户信息
            val loginUser = LoginUser()
            loginUser.toLogUser(user)
            LoginUserDBManager(view.context()).create(loginUser)
        }
    }

    override fun showFindTips() {
        // The advert request runs two seconds later without checking whether the view has
        // finished.
        ActivityStack.getInstance().postDelayed({
            requestAdvert()
        }, 2000)
        Logger.info("dev1", "请求我的积分图片")
    }

    private fun requestAdvert() {
        val model = AdModel()
        // Passes the current id as a string together with the fixed value 4 to AdModel.
        model.requestAd(MainApplication.mContext, UserManager.getInstance().currentUserId.toString(), 4)
    }

    override fun onScaleDataReceived(event: ScaleModels.ChartDisplayState) {
        // For id 199999999 nothing is refreshed, rewarded or shared.
        if (UserManager.getInstance().currentUserId == 199999999) return
        // 首页打卡卡片更新
        EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
        // 根据用户操作更新积分
        addWeightIntegral(event)
        // 根据用户操作分享新目标/秤上更新数据
        when {
            // when takes the first match, so a state flagged both new and changed only goes to
            // exportWeightChart. Either branch needs a non-null chart.
            event.isNewRecord && event.weightChart != null -> {
                exportWeightChart(event.weightChart)
            }
            event.isChangedRecord && event.weightChart != null -> {
                shareWeightChart(event.weightChart)
            }
        }

        // 根据用户操作弹出目标达成弹窗
        event.weightChart?.let {
            // Runs for every non-null chart, even when neither flag is set, and passes isNewRecord
            // so the dialog can tell a new record apart.
            NewTargetModel().showTargetDialog(
                view.context(),
                it,
                event.isNewRecord
            )
        }
    }
    private fun addWeightIntegral(event: ScaleModels.ChartDisplayState) {
        // Acts only on new or changed records. It runs before shareWeightChart, so it sees
        // guideIndex before that step can move it from 0 to 1.
        if (event.isChangedRecord || event.isNewRecord) {
            // During the guide, with no device guide and guideIndex 0, the weight task is
            // completed at once; otherwise it is added to both integral systems.
            if (MainApplication.isGuide && !MainApplication.isHaveDeviceGuide && MainApplication.guideIndex == 0) {
                IntegralTaskHelper.completeTask(
                    view.context(),
                    EnumIntegralTask.TASK_RECORD_WEIGHT,
                    false
                )
                IntegralTaskHelperV2.completeTask(
                    view.context(),
                    EnumIntegralTaskV2.TASK_RECORD_WEIGHT,
                    false
                )
            } else {
                IntegralTaskHelper.addTask(view.context(), EnumIntegralTask.TASK_RECORD_WEIGHT)
                IntegralTaskHelperV2.addTask(view.context(), EnumIntegralTaskV2.TASK_RECORD_WEIGHT)
            }
        }
    }

    /**
     * 分享体重数据
     */
    private fun shareWeightChart(weightChart: WeightChart) {
        BodyShapeImageUtil.handleRecordWeight(view.context(), weightChart).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Boolean) {
                // In the same guide state the first emission advances guideIndex from 0 to 1 and
                // posts WeightChangeEvent(1). Later emissions only log the share and target flags.
                if (MainApplication.isGuide && !MainApplication.isHaveDeviceGuide && MainApplication.guideIndex == 0) {
                    MainApplication.guideIndex = 1
                    EventBus.getDefault().post(CollectEvents.WeightChangeEvent(1))
                } else {
                    Logger.info(
                        "dev2", (" enterWeightChangeDialog aBoolean " + t + " show "
                                + AccountPrefs.getShowFlag() + " newTarget = " + AccountPrefs.getNewTargetFlag())
                    )
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }
    /**
     * 通用体型分享方法
     */
    private fun exportWeightChart(weightChart: WeightChart) {
        // Subscribes only to run handleNewTarget; emissions and errors are ignored.
        BodyShapeImageUtil.handleNewTarget(view.context(), weightChart).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Boolean) {}

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    companion object {
        /**
         * Log tag used by most Logger calls here; handleLaunchIntent logs under "NewMainActivity"
         * instead.
         */
        const val TAG = "NewMainPresenter"
    }
}

/*
 * Runs the app's main screen around the custom bottom tab bar in binding.mainTabCustom. onCreate
 * stores the user token, builds the tab controller, registers on EventBus and starts the
 * presenter, update manager and device-info service, and onDestroy releases them again. Most
 * behaviour arrives as EventBus events: tab-switch events check a tab and, 300 ms later, post a
 * follow-up event for that tab, while other events open detail, login, publish or web screens or
 * report integral tasks. NewMainPresenter handles intents, tab refresh and weight changes, and
 * calls back through the NewMainContract.MainView methods here. Pressing back twice within two
 * seconds closes every activity.
 */
package com.fenvatia.scale.ui.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.umeng.analytics.MobclickAgent
import com.fenvatia.runningmodule.RunningEventBusIds.RunBooleanPair
import com.fenvatia.runningmodule.RunningEventBusIds.RunStartEvent
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.app.youzan.YouzanHelper
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.LinkUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityNewmainBinding
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore
import com.fenvatia.scale.logic.bean.WeightInfo
import com.fenvatia.scale.logic.httpmanager.appupdate.AppUpdateManager
import com.fenvatia.scale.logic.login.AccountLogicManager
import com.fenvatia.scale.logic.login.GuideHelper
import com.fenvatia.scale.logic.sensors.SensorsManager
import com.fenvatia.scale.logic.share.PublishTypeEnum
import com.fenvatia.scale.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.UIClient
import com.fenvatia.scale.ui.activity.bindphone.BindPhoneChecker
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeEnterMode
import com.fenvatia.scale.ui.activity.community.knowledge.detail.KnowledgeDetailActivity
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity
import com.fenvatia.scale.ui.activity.main.presenter.NewMainContract
import com.fenvatia.scale.ui.activity.main.presenter.NewMainPresenter
import com.fenvatia.scale.ui.activity.main.weekreport.WeekReportLoader
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.dialog.AuthDialogFragment
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.scale.ui.integral.HealthSignWebActivitynew
import com.fenvatia.scale.ui.integral.IntegralTaskHelper
import com.fenvatia.scale.ui.view.toast.YMGlobalTopNotificationDialog
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlarmContentStore
import unnamed.AppEvents.DynamicSendEvent
import unnamed.AppEvents.YouzanGotoIntegralEvent
import unnamed.EventMessages.AppTargetEvent
import unnamed.EventMessages.BindDeviceCategoryCloseEvent
import unnamed.EventMessages.CheckDiscoverEvent
import unnamed.EventMessages.CheckSportEvent
import unnamed.EventMessages.DayFirstWeightRecordEvent
import unnamed.EventMessages.GuideViewShowEvent
import unnamed.EventMessages.OpenDiscoverPageEvent
import unnamed.EventMessages.OpenHomePageEvent
import unnamed.EventMessages.OpenSportDeviceEvent
import unnamed.EventMessages.OpenSportHomeEvent
import unnamed.EventMessages.OpenSportMeEvent
import unnamed.EventMessages.RefreshAskResultEvent
import unnamed.EventMessages.ScreenSizeChangedEvent
import unnamed.EventMessages.ShowProtocolNotifyEvent
import unnamed.EventMessages.WeightChangeEvent
import logging.Logger
import unnamed.ModuleEvents.CourseSelectedEvent
import unnamed.ModuleEvents.RunModelActivityEvent
import unnamed.ModuleEvents.RunModelCourseEvent
import unnamed.ModuleEvents.SensorPopupDialogClickEvent
import unnamed.ModuleEvents.VisitorInterceptLoginEvent
import unnamed.ModuleEvents.YouzanIntegralReportEvent
import unnamed.TokenHolder
import unnamed.UrlHelper

/**
 * The presenter comes from createPresenter and is reached through getMPresenter(). The view
 * binding provides mainTabCustom and findTipsView, which the tab and tip methods below share.
 */
class NewMainActivity : BaseMVPViewBindingActivity<NewMainPresenter, ActivityNewmainBinding>(), NewMainContract.MainView {
    companion object {
        /**
         * Tag for the Logger.info calls in onNewIntent, checkMeasuerView and onDestroy.
         */
        const val TAG = "NewMainActivity"

        /** RESULT codes  */
        const val RESULT_REFRESH_ASK: Int = 1024 // 刷新问答
    }

    /** 上次按退出按钮的时间  */
    private var lastExitClickTime: Long = 0
    /**
     * Kept so the second back press can cancel the hint toast before every activity is finished.
     */
    private var exitToast: Toast? = null

    /**
     * Stays null until initTabController runs in onCreate. Every later use is null-guarded, so
     * calls that arrive earlier do nothing.
     */
    private var tabController: MainTabController? = null
    /**
     * Assigned 500 ms after showGuideLogic is called, not at construction.
     */
    private var guideHelper: GuideHelper? = null
    /**
     * Created in onCreate, fed every activity result in onActivityResult and released in
     * onDestroy.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Built lazily by getWeightView and replaceable through setView.
     */
    private var scaleWeighingView: ScaleWeighingView? = null

    /**
     * Ties the tips view to the find tab's layout; tab index 2 later hides these tips and
     * setFindTipsViewInVisible removes the view.
     */
    override fun initTabData() {
        binding.findTipsView.attachTabLayout(binding.mainTabCustom.getTabFindLayout())
    }

    /**
     * Builds the weighing view only on the first call and returns the same instance after that. If
     * setView(null) has been called, the next call builds a new view.
     */
    override fun getWeightView(): View {
        if (scaleWeighingView == null) { //添加称重视图
            scaleWeighingView = ScaleWeighingView(this)
            scaleWeighingView?.setActivity(this)
        }
        // Cannot be null here, because the branch above assigns it whenever it was null.
        return scaleWeighingView!!
    }

    override fun context(): Context {
        return this
    }

    override fun isFinish(): Boolean {
        return this.isFinishing()
    }

    override fun intent(): Intent {
        return getIntent()
    }

    override fun showGuideLogic() {
        // The 500 ms post on the ActivityStack handler delays GuideHelper construction instead of
        // running it during the current call.
        ActivityStack.getInstance().getHandler().postDelayed({
            guideHelper = GuideHelper(this@NewMainActivity)
        }, 500)
    }

    /** 初始化选项卡帮助类  */
    private fun initTabController() {
        // Tab content goes into the R.id.tab_content container, and tabs are driven by the custom
        // tab layout.
        tabController = MainTabController(this, R.id.tab_content, binding.mainTabCustom)
        // Each selection is stored in MainApplication.mainTabIndex. Index 2 also hides the find
        // tips and index 4 clears the "me" red dot; any other index is only recorded.
        tabController?.setOnTabSelectedListener { layout, previousIndex, tabIndex ->
            MainApplication.mainTabIndex = tabIndex
            when (tabIndex) {
                2 -> {
                    binding.findTipsView.setTipsVisible(false)
                }

                4 -> {
                    // 隐藏我的界面小红点
                    layout.clearMeRedFlag()
                }
            }
        }
    }

    /**
     * Checks the service tab at once. After 300 ms, and only if the activity is not finishing,
     * type 2 also posts OpenDiscoverPageEvent. Any other type only switches the tab.
     */
    @Subscribe
    fun OnCheckDiscoverEvent(event: CheckDiscoverEvent) {
        binding.mainTabCustom.checkTab(R.id.tab_service_layout)
        ActivityStack.getInstance().postDelayed({
            if (isFinishing()) {
                return@postDelayed
            }
            if (event.type == 2) {
                EventBus.getDefault().post(OpenDiscoverPageEvent())
            }
        }, 300)
    }

    /**
     * Checks the exercise tab, then after 300 ms maps type 1 to sport home, 2 to device connection
     * and 3 to sport "me". Other types, or a finishing activity, post nothing.
     */
    @Subscribe
    fun OnCheckSprotEvent(event: CheckSportEvent) {
        binding.mainTabCustom.checkTab(R.id.tab_exercise_layout)
        ActivityStack.getInstance().postDelayed({
            if (isFinishing()) {
                return@postDelayed
            }
            if (event.type == 1) {
                EventBus.getDefault().post(OpenSportHomeEvent())
            } else if (event.type == 2) {//跳连接设备
                EventBus.getDefault().post(OpenSportDeviceEvent())
            } else if (event.type == 3) {
                EventBus.getDefault().post(OpenSportMeEvent())
            }
        }, 300)
    }

    @Subscribe
    fun OnOpenHomePageEvent(event: OpenHomePageEvent) {
        binding.mainTabCustom.checkTab(R.id.tab_measure_layout)
    }

    /**
     * Opens the knowledge detail screen for the event's course id, in KNOWLEDGE_OTHER mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRunModelArticleEvent(event: CourseSelectedEvent) {
        KnowledgeDetailActivity.startActivity(
            this,
            event.getCourseId(), KnowledgeEnterMode.KNOWLEDGE_OTHER
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnVisitorInterceptLoginEvent(event: VisitorInterceptLoginEvent) {
        // Starts login from whatever activity is on top of the stack, which need not be this one.
        // If the stack is empty, nothing happens.
        val topActivity: Activity? = ActivityStack.getInstance().getTopActivity()
        if (topActivity != null) {
            LoginMvvmActivity.start(topActivity, 6)
        }
    }

    override fun checkMeasuerView(index: Int) {
        // Switches to the given tab index. The null check only matters if the binding property can
        // hold null.
        Logger.info(TAG, "onNewIntent tab:" + binding.toString() + ".mainTabCustom")
        if (binding.mainTabCustom != null) {
            binding.mainTabCustom.checkTabAt(index)
        }
    }

    /**
     * Resets the configuration to defaults on every call so the system font size is ignored. For
     * example, a user font scale of 1.3 becomes 1.0. If anything throws, the unmodified resources
     * are returned instead.
     */
    override fun getResources(): Resources {
        try {
            val resouce: Resources = super.getResources()
            val cfg: Configuration = Configuration()
            cfg.setToDefaults() //让系统字体大小无效
            resouce.updateConfiguration(cfg, resouce.getDisplayMetrics())
            return resouce
        } catch (e: Exception) {
            return super.getResources()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Only the first ACTION_DOWN of a back press is judged here; key-up and auto-repeat
            // events fall through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // With lastExitClickTime at 0 and a press at 10,000 ms, the gap exceeds 2000, so
                // the toast shows and 10,000 is stored. A press at 11,500 (gap 1500) exits, while
                // a press at 12,500 (gap 2500) only shows the toast again.
                if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
                    val s: String = getString(R.string.guideJumpExit)
                    exitToast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG)
                    exitToast?.show()
                    lastExitClickTime = System.currentTimeMillis()
                    Logger.debug("wenwen", "tubage click!")
                    // super is not called, so the default back handling does not run for this
                    // first press.
                    return false
                } else {
                    if (exitToast != null) {
                        exitToast!!.cancel()
                    }
                    // Exit path: report the home app state, finish every activity in the stack,
                    // clear the cache, end the analytics session and reset ClickUtils. It returns
                    // true, so the key counts as handled.
                    UIClient.getInstance().dispatchAppState(UIClient.AppState.home)
                    ActivityStack.getInstance().finishAll()

                    // 清空会员站缓存
                    YouzanHelper.getInstance().clear()

                    // 结束统计
                    MobclickAgent.onKillProcess(getApplicationContext())

                    ClickUtils.reset()
                    return true
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result for RESULT_REFRESH_ASK is posted sticky, so a subscriber that
        // registers later still receives RefreshAskResultEvent.
        if ((requestCode == NewMainActivity.Companion.RESULT_REFRESH_ASK) && (resultCode == Activity.RESULT_CANCELED)) {
            Logger.debug("owentubage", "onActivityResult......")
            EventBus.getDefault().postSticky(RefreshAskResultEvent())
        }
        // Every result, matched or not, is also passed on to the update manager and the account
        // logic manager.
        if (appUpdateManager != null) {
            appUpdateManager!!.onActivityResult(requestCode, resultCode, data)
        }

        AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The token is stored before super.onCreate, so it is in place for any work the base class
        // starts.
        TokenHolder.setToken(UserManager.getInstance().getUserToken())
        super.onCreate(savedInstanceState)

        initViews()

        initTabController()

        // EventBus throws if the same subscriber registers twice, so the check keeps registration
        // to once per instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Runs after the tab controller exists and subscriptions are active.
        getMPresenter().init()

        appUpdateManager = AppUpdateManager(this)

        BindPhoneChecker.check(this, true)

        // DeviceInfoCore初始化
        DeviceInfoCore.start()

        BleScanner.startScan()
    }

    private fun initViews() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunModelActivityEvent(event: RunModelActivityEvent) {
        // Opens the event's link through LinkUtils.
        LinkUtils.openLink(event.link)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunModelCourseEvent(event: RunModelCourseEvent) {
        // Opens the course detail screen for the event's course id, passing 1019 unchanged.
        CourseDetailActivity.goActivity(
            this,
            event.courseId, 1019
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new screen size arrives in dp. It is converted to pixels with DensityUtil before
        // ScreenSizeChangedEvent is broadcast.
        var widthPx = DensityUtil.dpToPx(applicationContext, newConfig.screenWidthDp)
        var heightPx = DensityUtil.dpToPx(applicationContext, newConfig.screenHeightDp)

        EventBus.getDefault().post(
            ScreenSizeChangedEvent(
                widthPx, heightPx
            )
        )
    }

    override fun handleWeighing(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.info(TAG, "onNewIntent .............")
        // Replaces the stored intent so later calls to intent() return this one.
        setIntent(intent)
        if (intent.getBooleanExtra("isNeedReload", false)) {
            isNeedRefreshData()
        }
        getMPresenter().handleIntent(intent)

        // -1 marks a missing extra. Only indices 0 to 3 switch tabs, so checkTab=2 selects the
        // third tab while -1 or 4 are ignored.
        val checkTab: Int = intent.getIntExtra("checkTab", -1)
        if (checkTab >= 0 && checkTab < 4) {
            tabChwckMeasuerView(checkTab)
        }

        // Extras are handled after the tab switch, and tabs are refreshed last.
        getMPresenter().handleExtras(intent)
        getMPresenter().refreshTabs()
    }

    override fun onPause() {
        super.onPause()

        getMPresenter().onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tabs are refreshed on every resume, before the presenter's onResume.
        isNeedRefreshData()

        getMPresenter().onResume()
    }

    /**
     * Keeps the soft keyboard hidden and refreshes the tab controller. It is called from onResume
     * and, when isNeedReload is set, from onNewIntent.
     */
    fun isNeedRefreshData() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (tabController != null) {
            tabController!!.refresh()
        }
    }

    override fun onDestroy() {
        // Teardown runs in this order: tab controller, EventBus unregistration, update manager,
        // presenter, then the device info service.
        super.onDestroy()

        if (tabController != null) {
            tabController!!.release()
        }
        Logger.info(TAG, "NewMainActivity onDestroy .......")
        EventBus.getDefault().unregister(this)
        if (appUpdateManager != null) {
            appUpdateManager!!.release()
        }
        getMPresenter().onDestroy()

        // DeviceInfoCore释放
        DeviceInfoCore.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDayFirstWeightRecordEvent(event: DayFirstWeightRecordEvent) {
        // Three guards must pass: the record is the day's first, it belongs to the current user,
        // and it was created today.
        if (!event.isFirstRecord()) {
            return
        }
        val weightInfo: WeightInfo = event.getWeightInfo()
        if (weightInfo.getUserId() != UserManager.getInstance().getUser().getUserId()) {
            return
        }
        // Creation time is in milliseconds and is divided by 1000 to give seconds. For example,
        // 1,700,000,000,123 becomes 1,700,000,000.
        if (!DateUtils2.isRecordToday((weightInfo.getCreateTime().getTime() / 1000).toInt())) {
            return
        }
        WeekReportLoader()
            .load(this) { reportData ->
                val weightDay: Int = reportData.weightDay
                var noticeStr: String
                // weightDay 3 gives the under-five tip and 5 or 6 gives the under-seven tip. 7 or
                // more gives the seven-day tip, which takes no day count.
                if (weightDay < 5) {
                    noticeStr = getString(R.string.weight_record_less_five_day_tip, weightDay)
                } else if (weightDay < 7) {
                    noticeStr = getString(R.string.weight_record_less_seven_day_tip, weightDay)
                } else {
                    noticeStr = getString(R.string.weight_record_seven_day_tip)
                }
                val topNotifyDialog: YMGlobalTopNotificationDialog =
                    YMGlobalTopNotificationDialog(this, noticeStr)
                topNotifyDialog.showAutoDismiss()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowProtocalNotifyEvent(event: ShowProtocolNotifyEvent) {
        // After 400 ms, the pending type from AlarmContentStore is read. The auth dialog shows
        // only if that type is pending and the activity is not finishing.
        ActivityStack.getInstance().postDelayed({
            val dataType: Int = AlarmContentStore.getPendingType()
            if (AlarmContentStore.hasPendingType(dataType)) {
                if (isFinishing()) {
                    return@postDelayed
                }
                showAuthDialog(dataType)
                Logger.debug("owen2", "onShowProtocalNotifyEvent show")
            }
            Logger.debug("owen2", "onShowProtocalNotifyEvent.......")
        }, 400)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendDynamicEvent(event: DynamicSendEvent) {
        // Opens the publish screen with only the event's content filled in and NORMAL type.
        PublishMomentActivity.goActivity(
            this,
            null,
            null,
            null,
            event.content,
            PublishTypeEnum.NORMAL
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAppTargetEvent(event: AppTargetEvent) {
    }

    /**
     * No thread mode is given, so this runs on the posting thread before reaching the presenter.
     */
    @Subscribe
    fun onWeightChangeEvent(event: WeightChangeEvent) {
        Logger.debug("wenny ----> onWeightChangeEvent ")
        getMPresenter().onWeightChange(event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSensorPopupDialogClickEvent(event: SensorPopupDialogClickEvent) {
        LinkUtils.openLink(event.link)
    }

    fun getView(): ScaleWeighingView? {
        return scaleWeighingView
    }

    fun setView(view: ScaleWeighingView?) {
        scaleWeighingView = view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunFinishEvent(event: RunBooleanPair) {
        // Only a true secondFlag reports the unlock-run integral task.
        if (event.secondFlag) {
            IntegralTaskHelper.reportTask(this, EnumIntegralTask.TASK_UNLOCK_RUN)
        }
    }

    @Subscribe
    fun onYouzanIntegralReport(event: YouzanIntegralReportEvent) {
        // Type 1 reports store entry and type 5 reports TASK_DAILY_RUN_2. Other types report
        // nothing.
        if (event.type == 1) {
            IntegralTaskHelper.reportTask(this, EnumIntegralTask.TASK_STORE_ENTER)
        } else if (event.type == 5) {
            IntegralTaskHelper.reportTask(this, EnumIntegralTask.TASK_DAILY_RUN_2)
        }
    }

    @Subscribe
    fun onYouzanGotoIntegralEvent(event: YouzanGotoIntegralEvent) {
        // The user query from UrlHelper is appended directly to the event's url before the web
        // page opens.
        val userInfo = UrlHelper.buildUrl(null, true)

        HealthSignWebActivitynew.toActivity(
            this,
            event.url + userInfo,
            getString(R.string.setting_integral_detail1)
        )
    }

    @Subscribe
    fun onBindDeviceCategoryCloseEvent(event: BindDeviceCategoryCloseEvent) {
        if (binding.mainTabCustom != null) {
            // Switches to the tab at index 3.
            binding.mainTabCustom.checkTabAt(3)
        }
    }

    @Subscribe
    fun onGuideViewShowEvent(event: GuideViewShowEvent) {
        // Only type 4 asks the presenter to show the guide on the tab bar.
        if (event.type == 4) {
            getMPresenter().showGuide(binding.mainTabCustom)
        }
    }

    @Subscribe
    fun runCompleteEvent(event: RunStartEvent) {
        // Each RunStartEvent triggers a new medal check.
        MedalChecker().check()
    }

    override fun showToastStr(msg: String) {
        super.showToast(msg)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP reaches the tab controller. Every event, including that one, then
        // continues through normal dispatch.
        if (ev.action == MotionEvent.ACTION_UP) {
            tabController?.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setFindTipsViewInVisible() {
        binding.findTipsView.visibility = View.GONE
    }

    override fun createPresenter(): NewMainPresenter {
        return NewMainPresenter(this)
    }

    override fun tabChwckMeasuerView(index: Int) {
        // Switches only when the tab bar holds more than one tab id, so a single-tab bar never
        // changes.
        if (binding.mainTabCustom.tabIds.size > 1) {
            binding.mainTabCustom.checkTabAt(index)
        }
    }

    /**
     * Shows a short, centred toast built from the switch-account layout and returns it so the
     * caller can cancel it.
     */
    override fun showSwitchAccountSuccessedToast(): Toast {
        val toast: Toast = Toast(this)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = inflater.inflate(R.layout.ymdialog_switch_account_succ, null)
        toast.setView(v)
        toast.show()
        return toast
    }

    private fun showAuthDialog(type: Int) {
        // Sensors tracking is turned off before the dialog appears. Only onConfirm in
        // AuthDialogCallback turns it back on; dismissing leaves it off.
        SensorsManager.getInstance().setEnabled(false)

        val authDialog = AuthDialogFragment()
        authDialog.show(supportFragmentManager, "AuthDialogFragment")
        // The dialog cannot be cancelled, so it closes only through its own buttons.
        authDialog.setCancelable(false)
        authDialog.setupAuth(type, AuthDialogCallback())

    }

    /**
     * A nested class rather than an inner one, so the callback holds no reference to the activity.
     */
    class AuthDialogCallback : AuthDialogFragment.Callback {
        override fun onConfirm() {
            SensorsManager.getInstance().setEnabled(true)
        }

        override fun onDismiss() {
        }
    }

}

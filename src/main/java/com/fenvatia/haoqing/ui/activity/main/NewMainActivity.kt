/*
 * Hosts the app's main tabbed screen and reacts to app-wide EventBus events by switching tabs,
 * opening detail or publish screens, showing tips, or reporting tasks. On startup it loads skins,
 * starts services, builds the tab manager and registers on the EventBus. It then runs the
 * presenter, a bind-phone tip, a time zone prompt and the privacy dialog. The presenter drives
 * intents, lifecycle callbacks and weighing through the MainContract.MainView methods at the
 * bottom. The authDialogShowing flag and ToggleState are shared by the privacy dialog and
 * flip-fold layout code, so either path can keep the toggle off while the dialog is up.
 */
package com.fenvatia.haoqing.ui.activity.main

import account.di.LoginManager
import app.ActivationHelper
import app.storage.AlertFacade
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import events.AppEventTypes
import app.util7.ResourceUtils
import app.util7.SchemeRouter
import app.util7.TouchAreaHelper
import app.util7.UserInfoUtil
import app.dialog.PrivacyAuthDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.app.databinding.ActivityNewmainBinding
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailActivity
import com.fenvatia.haoqing.community.publish.PublishMomentActivity
import com.fenvatia.haoqing.course.detail.CourseDetailActivity
import com.fenvatia.haoqing.export.bean.RunExtraBean
import com.fenvatia.haoqing.logic.httpmanager.appupdate.MainUpdatePresenter
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import com.fenvatia.haoqing.online.OnlineEvents
import com.fenvatia.haoqing.pet.manager.PetManager
import com.fenvatia.haoqing.running.RunningEventBusIds
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.ui.UIClient
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneTipHelper
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel
import com.fenvatia.haoqing.ui.view.toast.YMGlobalTopNotificationDialog
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams
import com.fenvatia.scale.R
import com.fenvatia.skin.lib.preferences.SkinModule
import course2.CourseRepository
import dagger.hilt.android.AndroidEntryPoint
import app.date.DateUtils2
import app.device2.DeviceInfoCore
import flags.AppFlags
import app.rallevio.FlipFoldMainFragment
import fold.FoldUtil
import unnamed.ModuleEvents
import app.event.AppEvents as HealthEvents
import model.holders.DataModels as HomeEvents
import app.integral.IntegralTaskReporter
import invite.clipboard.ClipboardInviteHelper
import app.locator.resolve
import app.locator.Wrappers
import app.log2.CourseLogger
import app.logging.FileLogger
import login.LoginJumper
import main.MainContract
import main.NewMainPresenter
import app.mall.MallManager
import medal3.MedalService
import medal3.resolve
import di.cache.AppNavigator
import di.cache.appNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.annotation.Nullable
import app.registry.ServiceRegistry
import app.compose.stability.FlagHolder
import app.share.ShareHolders as RunModelEvents
import analytics2.ToggleState
import service.ServiceType
import service.getService
import app.common3.SkinFileManager
import com.fenvatia.haoqing.ui.ActivityStack
import events.HomeTabEvents
import app.dialog2.BottomTipDialog
import app.dialog2.CheckCallback
import jaldelio.JaldeLio
import ui.dialog.SwitchAccountSuccessDialog
import app.scale.config.ScaleModels as WeightEvents
import java.util.TimeZone
import javax.inject.Inject

/**
 * Main activity reached through the "/appmodule/activity/main" route; Hilt injects its fields
 * before onCreate runs, and createPresenter supplies the NewMainPresenter that mPresenter refers
 * to.
 */
@AndroidEntryPoint
@Route(path = "/appmodule/activity/main")
class NewMainActivity : Hilt_NewMainActivity<NewMainPresenter, ActivityNewmainBinding>(),
    MainContract.MainView {

    /**
     * Injected by Hilt but declared nullable, so onActivityResult forwards to it with a safe call
     * and does nothing when it is absent.
     */
    @Inject
    @Nullable
    @JvmField
    var loginManager: LoginManager? = null

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; 0 means none
     * yet, so the first press always counts as a first press.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Set while a PrivacyAuthDialog is shown and cleared by its dismiss listener; it blocks a
     * second dialog and keeps updateFlipFoldLayout from turning the toggle back on.
     */
    private var authDialogShowing = false
    /**
     * Null until initTabs runs in onCreate, so touch, resume and destroy handlers reach it through
     * safe calls.
     */
    private var tabLayoutHelper: MainTabManager? = null

    /**
     * Assigned 500 ms after showGuideLogic is called and not read anywhere else in this class.
     */
    private var activationHelper: ActivationHelper? = null

    /**
     * Created in onCreate after the presenter starts; receives activity results and has its events
     * unregistered in onDestroy.
     */
    private var appUpdateManager: MainUpdatePresenter? = null

    /**
     * Weighing view cache filled on first call to getWeightView and returned on every later call.
     */
    var view: ScaleWeighingView? = null

    /**
     * Shows a one-time-per-week bottom dialog when the device time zone is not UTC+8, letting the
     * user mute it for a week with a checkbox.
     */
    fun checkTimeZoneDetection(){
        val timezone = TimeZone.getDefault()
        val zoneId = timezone.id // 时区ID，如 "America/New_York"
        val zoneName = timezone.getDisplayName(false, TimeZone.SHORT) // 时区缩写，如 "EST"
        FileLogger.debug(TAG, "showTimeZoneDetectionTips id = $zoneId ; displayName = $zoneName")
        // Either the zone id or the short display name is enough to treat the device as UTC+8 and
        // skip the prompt.
        if(zoneId == "Asia/Shanghai" || zoneName == "GMT+08:00"){
            return
        }

        // 604800000 ms is 7 × 24 × 3600 × 1000, one week; e.g. a stored time from three days ago
        // gives 259200000, which is not above the limit, so nothing is shown.
        val noticeTime = ServiceRegistry.instance.scaleGuide.lastSyncTime
        // 一周内不再提示
        if(System.currentTimeMillis() - noticeTime <= 604800000L){
            return
        }

        // The dialog cannot be dismissed by cancel, only by its confirm button.
        BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(R.string.tips_time_zone_detection),
            tip = ResourceUtils.getString(R.string.tips_time_zone_ignore_week_tip),
            confirmText = ResourceUtils.getString(R.string.tips_know),
            dialogCancelEnable = false,
            confirmTipEnable = true,
            checkListener = object : CheckCallback {
                override fun onCheckChanged(checked: Boolean) {
                    // Only a checked box stores the current time, so leaving it unchecked lets the
                    // dialog appear again on the next onCreate.
                    if(checked){
                        ServiceRegistry.instance.scaleGuide.lastSyncTime = System.currentTimeMillis()
                    }
                }
            },
        ).show(supportFragmentManager, "showTimeZoneDetectionTips")
    }

    /**
     * Skins for the stored user id and the service start both run before super.onCreate, and
     * registration and presenter setup follow it in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SkinFileManager.loadModuleSkin2(UserInfoUtil.getInstance().getStoredUId(), SkinModule.GLOBAL)
        SkinFileManager.loadModuleSkin2(UserInfoUtil.getInstance().getStoredUId(), SkinModule.DRINK)

        ServiceType.getService().start()
        super.onCreate(savedInstanceState)
        prepareBeforeCreate()
        initTabs()
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mPresenter.onCreate()

        appUpdateManager = MainUpdatePresenter(this)

        BindPhoneTipHelper.showBindPhoneTipIfNeeded(this, true)

        DeviceInfoCore.init()

        MainStartup.init()

        // Runs on every creation of this activity, so the weekly limit above is what keeps it from
        // repeating.
        checkTimeZoneDetection()

        AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.init()

        ClipboardInviteHelper.scheduleClipboardCheck(this)

        // 显示权限弹窗
        showAuthIfNeeded()
    }

    fun prepareBeforeCreate() {
    }

    /**
     * The flip-fold fragment is added before the tab manager is built on R.id.tab_content with the
     * custom tab bar.
     */
    private fun initTabs() {
        addFlipMainFragment()

        tabLayoutHelper = MainTabManager(this, R.id.tab_content, binding.mainTabCustom)

        // On each tab change the global current index and the pet manager are updated before any
        // tab-specific work.
        tabLayoutHelper?.setTabListener { tabLayout, oldIndex, newIndex ->
            AppFlags.currentTabIndex = newIndex
            //宠物变化监听
            PetManager.instance.onMainTabChanged2(newIndex)

            // Index 2 hides the find tips view without animation (false passed to hide).
            when (newIndex) {
                2 -> {
                    //知识发现页
                    binding.findTipsView.hide(false)
                }
            }
            // Index 4 clears the red dot on the me tab; other indexes leave it alone.
            if (newIndex == 4 ){
                tabLayout.clearMeRedDot()
            }
        }
    }

    /**
     * Only flip devices get the extra fragment, and the tag lookup stops a second copy from being
     * added when the activity is recreated.
     */
    fun addFlipMainFragment() {
        if (FoldUtil.isFlipDevice()) {
            // commitAllowingStateLoss lets the add go through even if the state has already been
            // saved.
            if (supportFragmentManager.findFragmentByTag("xiaomiFlipMain") == null) {
                val flipFoldMainFragment = FlipFoldMainFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flip_fold_main_content,
                        flipFoldMainFragment,
                        "xiaomiFlipMain"
                    ).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Asks the find tips view to fetch its tip anchored to the find tab layout.
     */
    override fun initTabData() {
        binding.findTipsView.requestTip(binding.mainTabCustom.getTabFindLayout())
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread; it switches to the
     * measure tab.
     */
    @Subscribe
    fun OnOpenHomePageEvent(event: HomeEvents.EmptyBean) {
        binding.mainTabCustom.selectTab(R.id.tab_measure_layout)
    }

    /**
     * 我的页面
     */
    @Subscribe
    fun OnMePageEvent(event: AppEventTypes.RefreshHomeEvent) {
        binding.mainTabCustom.selectTab(R.id.tab_me)
    }

    /**
     * Switches to the service tab first, then posts OpenTabEvent carrying the requested sub-tab
     * 300 ms later.
     */
    @Subscribe
    fun OnCheckDiscoverEvent(event: AppEventTypes.ShowTabEvent) {
        binding.mainTabCustom.selectTab(R.id.tab_service_layout)
        ActivityStack.getInstance().runDelayed({
            // The delayed post is dropped if the activity started finishing during the wait.
            if (!isFinishing) {
                EventBus.getDefault().post(HomeTabEvents.OpenTabEvent(event.tab))
            }
        }, 300)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAppTargetEvent(eventHolder: AppEventTypes.AppTargetEvent) {
    }

    /**
     * Each call resets the resources' configuration to Configuration defaults (for example font
     * scale 1), so system font settings do not change this screen; if that throws, the plain
     * resources are returned.
     */
    override fun getResources(): Resources {
        var resources: Resources
        try {
            resources = super.getResources()
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } catch (e: Exception) {
            resources = super.getResources()
        }
        return resources
    }

    /**
     * Forces the soft keyboard hidden and refreshes every tab; called from onResume and from
     * onNewIntent when key_isNeedReload is true.
     */
    fun isNeedRefreshData() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        tabLayoutHelper?.refreshAll()
    }

    /**
     * After the base handling, broadcasts whether the activity now counts as tablet-sized and
     * re-applies the flip-fold layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        EventBus.getDefault()
            .post(AppEventTypes.ConfigChangedEvent(FoldUtil.isTabletActivity(this)))
        updateFlipFoldLayout()
    }

    /**
     * Only a selected state posts the refresh event; an unselected one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunFinishEvent(eventHolder: FlagHolder.CheckState) {
        //运动结束
        if (eventHolder.selected) {
            EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
        }

    }

    /**
     * Only guide step 4 shows the add-tab guide on the tab bar; every other step returns at once.
     */
    @Subscribe
    fun onGuideViewShowEvent(event: AppEventTypes.GuideViewShowEvent) {
        if (event.step != 4) {
            return
        }
        mPresenter.showAddTabGuide(binding.mainTabCustom)
    }

    /**
     * Course edit status changes are turned into the same plain refresh event posted for run
     * finish and target changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCydeTorStatusChangeEvent(eventHolder: Wrappers.Counter) {
        //自定义课程编辑状态变更
        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTargetStatusChangeEvent(eventHolder: RunModelEvents.ModeHolder) {
        //训练目标调整状态变更时
        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSensorPopupDialogClickEvent(eventId: ModuleEvents.SensorPopupDialogClickEvent) {
        //传感器弹窗 跳转
        SchemeRouter.handleSchemeUrl(eventId.link)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendDynamicEvent(eventId: WebViewEventBusIds.ProgressEvent) {
        //跳转发帖
        PublishMomentActivity.goActivity(
            this,
            null,
            null,
            null,
            eventId.progress,
            PublishTypeEnum.NORMAL
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunModelCourseEvent(eventId: RunModelEvents.ContentHolder) {
        //跑模文章，点击课程
        CourseDetailActivity.goActivity(this, eventId.content, 1019)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRunModelActivityEvent(eventId: RunModelEvents.LabelHolder) {
        //跑模文章，点击活动
        SchemeRouter.handleSchemeUrl(eventId.label)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnRunModelArticleEvent(eventId: RunModelEvents.TextHolder) {
        //跑模文章，点击知识文章
        KnowledgeDetailActivity.startActivity(this, eventId.text, KnowledgeEnterMode.KNOWLEDGE_OTHER)
    }

    /**
     * Login opens from the top activity of the stack rather than this one; with an empty stack
     * nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnVisitorInterceptLoginEvent(event: ModuleEvents.VisitorInterceptLoginEvent) {
        val topActivity = ActivityStack.getInstance().getTopActivity()
        topActivity?.let { activity ->
            LoginJumper.jumpToLogin(activity, 6)
        }
    }

    /**
     * Waits 400 ms before checking whether the privacy dialog should show again; authDialogShowing
     * stops a duplicate if one is already open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowProtocalNotifyEvent(event: OnlineEvents.ProtocolVersionChangedEvent) {
        //协议变更弹窗
        ActivityStack.getInstance().runDelayed({
            showAuthIfNeeded()
            FileLogger.debug("alex2", "onShowProtocalNotifyEvent.......")
        }, 400)
    }

    /**
     * 显示权限弹窗
     */
    fun showAuthIfNeeded() {
        // Skipped once the activity is finishing or destroyed; otherwise the repeat mode from
        // AlertFacade decides whether its slot is active and the dialog is shown.
        if (!isFinishing && !isDestroyed) {
            val type = AlertFacade.getAlertRepeatMode()
            if (AlertFacade.isAlertSlotActive(type)) {
                showAuthDialog(type)
            }
        }
    }

    /**
     * The flag is set before showing, so a second call during the dialog's lifetime returns early.
     */
    fun showAuthDialog(type: Int) {
        if (isFinishing || isDestroyed || authDialogShowing) return//Activity已经销毁或者有提示框在展示
        authDialogShowing = true
        // The toggle stays off while the dialog is up; only AuthDialogCallback.onAgree turns it
        // back on, and dismissing alone just clears the flag.
        ToggleState.getInstance().isEnabled = false
        val authDialogFragment = PrivacyAuthDialog().apply {
            isCancelable = false
            setDismissListener { authDialogShowing = false }
            setListener(type, AuthDialogCallback())
        }
        authDialogFragment.show(supportFragmentManager, "AuthDialogFragment")
    }

    /**
     * Static callback holding no activity reference; agreeing re-enables the toggle and onDismiss
     * does nothing.
     */
    class AuthDialogCallback : PrivacyAuthDialog.AgreeListener {
        override fun onAgree() {
            ToggleState.getInstance().isEnabled = true
        }

        override fun onDismiss() {
        }

    }

    @Subscribe
    fun onWeightChangeEvent(eventHolder: WeightEvents.ChartDisplayState) {
        FileLogger.logDebug("robin ----> onWeightChangeEvent ")
        mPresenter.onWeightEvent(eventHolder)
    }

    /**
     * Acts only when the flag is set, the record belongs to the current user and its creation
     * time, converted from milliseconds to seconds, falls in the current week.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDayFirstWeightRecordEvent(eventHolder: WeightEvents.WeightInfoResult) {
        if(eventHolder.flag&&eventHolder.weightInfo.userId==UserInfoUtil.getInstance().getCurrentUser().userId&&
            DateUtils2.isInCurrentWeek((eventHolder.weightInfo.createTime.time / 1000).toInt())){
            WeekReportModel().queryWeekWeightCount(this) { state ->
                showWeekReportTip(this,state)
            }
        }
    }

    /**
     * Picks the tip by day count: size 3 gives the under-five text with 3, size 6 the under-seven
     * text with 6, and 7 or more the full-week text.
     */
    private fun showWeekReportTip(activity: NewMainActivity, state: WeekReportModel.WeekListState) {
        val tip = if(state.size < 5){
            activity.getString(R.string.weight_record_less_five_day_tip,state.size)
        }else if(state.size < 7){
            activity.getString(R.string.weight_record_less_seven_day_tip,state.size)
        }else {
            activity.getString(R.string.weight_record_seven_day_tip)
        }
        val tipToast = YMGlobalTopNotificationDialog(activity,tip)
        // Added as a lifecycle observer so the notification follows this activity's lifecycle
        // while it auto-dismisses.
        activity.lifecycle.addObserver(tipToast)
        tipToast.showDialogAutoDismiss()
    }

    /**
     * A result for request 1024 with RESULT_OK posts two sticky refresh events, then every result
     * is passed on to the update presenter and the login manager.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            FileLogger.debug("alexmax", "onActivityResult......")
            // Sticky posts keep the last event, so subscribers that register later still receive
            // it.
            EventBus.getDefault().postSticky(HealthEvents.HealthAskRefreshEvent())
            EventBus.getDefault().postSticky(WebViewEventBusIds.PlainEventT())
        }
        appUpdateManager?.onActivityResult(requestCode, resultCode, data)
        loginManager?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles only the first back key-down (repeat count 0); on a closed flip device it goes home,
     * otherwise the press count decides exit.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.repeatCount == 0) {
                    // 回到桌面，不退出程序
                    if (FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                        // A missing home activity is ignored, and the back event is still consumed
                        // so this activity stays.
                        try {
                            val home = Intent(Intent.ACTION_MAIN)
                            home.addCategory(Intent.CATEGORY_HOME)
                            startActivity(home)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    }
                    // A double press within 2000 ms exits: a press at 10000 after last 0 shows the
                    // toast and stores 10000, a press at 11500 is 1500 apart and exits; this down
                    // event never reaches super.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        JaldeLio.makeToast(getString(R.string.guideJumpExit))
                        lastBackPressTime = System.currentTimeMillis()
                        FileLogger.debug("jamie","max click!")
                        return false
                    } else {
                        // Exit path: reports the home state, finishes every activity in the stack,
                        // resets the mall and analytics and clears touch throttles instead of
                        // calling super.
                        UIClient.getInstance().notifyState(UIClient.AppState.home)
                        ActivityStack.getInstance().finishAll()
                        MallManager.getInstance().reset()
                        MobclickAgent.onKillProcess(applicationContext)
                        TouchAreaHelper.clearThrottleFlags()
                        return true
                    }

                }
            }
            return super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * ACTION_UP events are also handed to the tab manager, but every event still goes through
     * normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            tabLayoutHelper?.onTouch2(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }

    /**
     * Every resume hides the keyboard and refreshes all tabs before the presenter's onResume.
     */
    override fun onResume() {
        super.onResume()
        isNeedRefreshData()
        mPresenter.onResume()
    }

    /**
     * Undoes onCreate: releases the tab manager, unregisters from the EventBus, unregisters update
     * events and releases the presenter, device info and navigator tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        tabLayoutHelper?.release()
        FileLogger.error("NewMainActivity", "NewMainActivity onDestroy .......")
        EventBus.getDefault().unregister(this)
        appUpdateManager?.unregisterEvents()
        mPresenter.onDestroy()
        DeviceInfoCore.release()

        AppNavigator.ZendeRaCategoryPresenterApi.appNavigator.releaseTasks()
    }

    /**
     * Re-applies the flip-fold layout each time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        updateFlipFoldLayout()
    }

    /**
     * Removes this activity's entry from ActivityStack by its simple class name; scheduled by
     * updateFlipFoldLayout.
     */
    private val resetTabCacheAction: () -> Unit = {
        ActivityStack.getInstance()
            .removeActivityByName(NewMainActivity::class.java.simpleName)
    }

    /**
     * Shows the flip-fold container only while the flip screen is closed and sets the toggle from
     * both the fold state and the privacy dialog flag.
     */
    fun updateFlipFoldLayout() {
        val isFlipClosed = FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)
        binding.flipFoldMainContent.visibility = if (isFlipClosed) View.VISIBLE else View.GONE
        // The toggle is off while the flip screen is closed and on while it is open, unless the
        // privacy dialog is still showing.
        ToggleState.getInstance().isEnabled = !isFlipClosed && !authDialogShowing
        if (isFlipClosed) {
            // Removing before posting keeps at most one pending run, so repeated closed-state
            // updates run the reset once, 200 ms after the last.
            ActivityStack.getInstance().handler.removeCallbacks(resetTabCacheAction)
            ActivityStack.getInstance().handler.postDelayed(resetTabCacheAction, 200)
        }
    }

    /**
     * Replaces the stored intent so the presenter's calls, and intent(), see the new one; the
     * optional refresh runs before the presenter handles it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FileLogger.error("NewMainActivity","onNewIntent .............")
        setIntent(intent)
        if (intent.getBooleanExtra("key_isNeedReload", false)) {
            isNeedRefreshData()
        }

        mPresenter.handleNewIntent(intent)
        mPresenter.handleIntentUri(intent)
        mPresenter.onRefresh()
    }


    /**
     * Progress 1 reports the mall-view task and 5 the daily run unlock task; any other value
     * reports nothing.
     */
    @Subscribe
    fun onYouzanIntegralReport(event: RunModelEvents.ProgressHolder) {
        if (event.progress == 1) {
            //积分上报( 跳转点击商城)
            IntegralTaskReporter.reportTask(this, EnumIntegralTaskV2.TASK_VIEW_MALL)
        } else if (event.progress == 5) { //解锁每日运动课程卡片
            IntegralTaskReporter.reportTask(this, EnumIntegralTaskV2.TASK_UNLOCK_DAILY_RUN)
        }
    }

    override fun setFindTipsViewInVisible() {
        binding.findTipsView.visibility = View.GONE
    }

    /**
     * The ActivationHelper is created 500 ms after the call, on the ActivityStack handler.
     */
    override fun showGuideLogic() {
        ActivityStack.getInstance().handler.postDelayed({
            activationHelper = ActivationHelper(this)
        }, 500)
    }

    /**
     * 显示切换用户成功
     */
    override fun showSwitchAccountSuccessedToast() {
        // Centered custom toast view with the switch success text, shown through JaldeLio.
        val toastCustomView = SwitchAccountSuccessDialog(Gravity.CENTER, 0, null)
        val toastParams = JaldeLioParams(
            ResourceUtils.getString(R.string.login_user_switch_success),
            0,
            toastCustomView
        )
        JaldeLio.show(toastParams)
    }

    /**
     * 跑步结束
     */
    @Subscribe
    fun runCompleteEvent(eventHolder: RunningEventBusIds.RunTextEvent) {
        // Medals refresh for every run-complete event, before the payload checks that may return
        // early.
        MedalService.DEFAULT.resolve().refresh()

        // Blank or null text, or JSON that does not parse to RunExtraBean, ends the handler here.
        val intentJson = eventHolder.text?.takeIf { it.isNotBlank() } ?: return
        val bean = FDJsonUtil.fromJson(intentJson, RunExtraBean::class.java) ?: return
        // Only a positive plan id queries the course; addToHistoryDate is multiplied by 1000 to
        // milliseconds before it is cut to the start of that day in seconds.
        if (bean.velroNoPlanId > 0) {
            CourseRepository.instance.resolve()
                .queryCourseByName(
                    bean.velroNoPlanId,
                    "-1",
                    DateUtils2.startOfDaySeconds(bean.addToHistoryDate * 1000L)
                )
                .subscribe(
                    VelroNoCourseObserver(BaseApplication.mContext)
                )
        }
    }

    /**
     * Observer built on the application context that only logs the query's boolean result or error
     * after the base class handling.
     */
    private class VelroNoCourseObserver(context: Context) : SimpleDisposableObserver<Boolean>(context) {
        override fun onNext(aBoolean: Boolean) {
            super.onNext(aBoolean)
            CourseLogger.info("跑步课程  上报体重目标课程完成 saveVelroNoCourseFeedback aBoolean = $aBoolean")
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            CourseLogger.info("跑步课程  上报体重目标课程完成 saveVelroNoCourseFeedback onError = ${e.message}")
        }
    }

    companion object {
        const val TAG = "NewMainActivity"
    }

    /**
     * Always true, so weighing is always reported as handled here.
     */
    override fun handleWeighing(): Boolean {
        return true
    }

    override fun context(): Context {
        return this
    }

    /**
     * Selecting by index happens only when the tab bar has more than one tab id.
     */
    override fun tabChwckMeasuerView(tab: Int) {
        if (binding.mainTabCustom.tabIds.size > 1) {
            binding.mainTabCustom.selectTabByIndex(tab)
        }
    }

    override fun showToastStr(message: String) {
        super.showToast(message)
    }

    /**
     * Created once with this activity attached and then reused; the !! holds because the branch
     * above fills the field.
     */
    override fun getWeightView(): View {
        if (view == null) {
            view = ScaleWeighingView(this)
            view?.setActivity(this)
        }
        return view!!
    }

    /**
     * Selects the tab by index with no tab-count check, unlike tabChwckMeasuerView.
     */
    override fun checkMeasuerView(tab: Int) {
        FileLogger.error(TAG, "onNewIntent tab:${binding.toString()}.mainTabCustom")
        if (binding.mainTabCustom != null) {
            binding.mainTabCustom.selectTabByIndex(tab)
        }
    }

    override fun intent(): Intent {
        return intent
    }

    override fun isFinish(): Boolean {
        if (isFinishing) {
            return true
        }
        return false
    }

    override fun supportNotchScreen(): Boolean {
        return false
    }

    override fun createPresenter(): NewMainPresenter = NewMainPresenter(this)
}

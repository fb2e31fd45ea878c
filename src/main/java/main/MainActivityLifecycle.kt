/*
 * Groups the main page's lifecycle work: the log lines tie initMain to onCreate and
 * handleNewIntent to onNewIntent, with handlePause, handleResume and release for the later stages.
 * initMain starts services, registers listeners and a screen receiver, and posts two tasks on
 * ActivityStack that run one second later. release undoes most of that and clears flags. State is
 * shared through MainApplication's static flags and the screenInfoReceiver field, so release must
 * come after initMain for the receiver to be unregistered.
 */
package main

import app.account.session.gateOf
import app.account.session.LoginSession
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.fasting2.FastingDataInstance
import app.logging.FileLogger
import app.mall.MallManager
import app.menstrual.MenstruationRepository
import app.scale.config.ScaleModels
import app.storage.AlertFacade
import app.storage.UserDataFacade
import app.util3.LockAppUtils
import app.util7.UserInfoUtil
import analytics2.SensorsAnalytics
import analytics2.ToggleState
import events.AppEventTypes
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.aiagent.manager.PollRepository
import com.fenvatia.haoqing.boardcast.ScreenInfoReceiver
import com.fenvatia.haoqing.oblanor.hihealth.HwHealthManager
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel
import member.MemberStatusManager
import valrotix.ValroTixResourceHandler
import shealth.SHealthManager
import com.fenvatia.haoqing.ui.ActivityStack
import velrono.adjust.AdjustInfoRepository
import flags.AppFlags
import logging.Logger

class MainActivityLifecycle {

    /**
     * Created and registered in initMain, then unregistered in release; if release runs without
     * initMain, the field stays null and the unregister call is skipped.
     */
    var screenInfoReceiver: ScreenInfoReceiver? = null

    companion object {

        const val TAG = "NewMainActivityLifecycle"

        /**
         * Runs one second after postDelayedCheck. It syncs collected data only when there is a
         * current activity that isn't finishing; otherwise it does nothing.
         */
        private fun runDelayedCheck() {
            ActivityStack.getInstance().currentActivity()?.let { activity ->
                if (!activity.isFinishing) {
                    TaldalixModel().syncCollectData()
                }
            }
        }

        /**
         * Reached only through the delayed task that initMain posts.
         */
        private fun runAfterLaunch() {
            SensorsAnalytics.enablePopupSurvey()
        }
    }

    fun postDelayedCheck() {
        ActivityStack.getInstance().postDelayed({
            runDelayedCheck()
        }, 1000L)
    }

    fun postMainEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(ScaleModels.NewIntentEvent())
    }

    fun initMain() {
        // 初始化mall
        MallManager.getInstance().init(MainApplication.mContext)
        // The new-target home dialog flag is cleared on both init and release.
        UserDataFacade.setNewTargetHomeDialogShow(false)
        MainApplication.isFirstLaunch = false
        HwHealthManager.registerWeightListener()
        SHealthManager.reportIfInstalled()

        MenstruationRepository().syncRecords()
        postDelayedCheck()

        ValroTixResourceHandler().checkWebResource(MainApplication.mContext)

        FastingDataInstance.register()
        MemberStatusManager.showMemberRightsDialog()

        screenInfoReceiver = ScreenInfoReceiver(MainApplication.mContext).apply {
            register()
        }

        Logger.log("=======主页 onCreate")
        // handleNewIntent sets these same two values, so both entry paths leave the toggle enabled
        // and mainFlag cleared.
        ToggleState.getInstance().isEnabled = true
        AppFlags.mainFlag = false

        ActivityStack.getInstance().postDelayed({
            runAfterLaunch()
        }, 1000L)

        // 初始化应用锁
        LockAppUtils.updateAppLockService(MainApplication.mContext)
    }

    /**
     * Undoes initMain: it unregisters fasting data, releases the health listener and the screen
     * receiver, and resets the repositories, polling, the member dialog and the BLE device
     * session.
     */
    fun release() {
        MainApplication.isGuide = false
        // Clears the device dot only for the user id that is currently stored.
        AlertFacade.setShowDeviceDot(UserInfoUtil.getInstance().getStoredUId(), false)
        HwHealthManager.release()
        UserDataFacade.setNewTargetHomeDialogShow(false)
        FastingDataInstance.unregister()
        AdjustInfoRepository.reset()
        PollRepository.stopAllPolling()
        MemberStatusManager.noLongerShowMemberRightsDialog()
        BleDeviceHelper.resetDeviceSession()
        screenInfoReceiver?.unregister()
    }

    /**
     * Repeats part of initMain (mall, menstruation sync, fasting registration, member dialog) but
     * doesn't re-register the screen receiver or post the delayed tasks. It then binds the login
     * alias and posts NewIntentEvent.
     */
    fun handleNewIntent() {
        MallManager.getInstance().init(MainApplication.mContext)
        MenstruationRepository().syncRecords()
        FastingDataInstance.register()
        MemberStatusManager.showMemberRightsDialog()
        LoginSession.gateOf().bindAlias()
        postMainEvent()
        ToggleState.getInstance().isEnabled = true
        AppFlags.mainFlag = false
        Logger.log("=======主页 onNewIntent")
    }

    fun handlePause() {
        // Skipped for that one stored id. Otherwise it only logs: at debug level when BLE connect
        // permission is present, and at error level when it isn't.
        if (UserInfoUtil.getInstance().storedUId != 199999999) {
            if (UserDataFacade.hasBleConnectPermission()) {
                FileLogger.debug("mainlog01", "onPause 首页 stopRemoteService ....... ")
            } else {
                FileLogger.error("mainlog01", "onPause 首页 getPremissionBleConn ....... ")
            }
        }
    }

    fun handleResume() {
        SHealthManager.getInstance().flushReports()
        showGuideIfNeeded()
        ScaleCheckLogger.logInfo("Main 主页onResume！")
        Logger.log("=======主页 onResume${ToggleState.getInstance().isEnabled}")
    }

    /**
     * Example: with isGuide true, no device guide and guideIndex 4, it posts
     * GuideViewShowEvent(4). Indexes other than 3, 4 and 6 post nothing.
     */
    fun showGuideIfNeeded() {
        if (!MainApplication.isGuide) return
        // With a device guide, nothing is posted; isGuide is cleared only at index 1, so later
        // resumes return early.
        if (MainApplication.isHaveDeviceGuide) {
            if (MainApplication.guideIndex == 1) {
                MainApplication.isGuide = false
            }
            return
        }
        when (MainApplication.guideIndex) {
            3 -> org.greenrobot.eventbus.EventBus.getDefault().post(AppEventTypes.GuideViewShowEvent(3))
            4 -> org.greenrobot.eventbus.EventBus.getDefault().post(AppEventTypes.GuideViewShowEvent(4))
            6 -> org.greenrobot.eventbus.EventBus.getDefault().post(AppEventTypes.GuideViewShowEvent(6))
        }
    }
}

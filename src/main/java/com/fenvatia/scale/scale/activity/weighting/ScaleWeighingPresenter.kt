/*
 * Drives the weighing screen. It registers a handler with the scale data interceptor and turns
 * each finished reading into a WeightInfo through the body formula. It then either saves the
 * reading, asks the user to confirm who is on the scale, or warns about missing fat data. In bind
 * mode, readings go through checkIsYou and finishBind, which may rewrite the user's baseline and
 * send the profile to the scale; in normal mode they go through checkBeforeSave and saveWeight.
 * init must run before readings are wanted, and onDestroy undoes it. The latest finished reading
 * fills currentWeightInfo, macAddress and deviceName, which the view's later callbacks read.
 */
package com.fenvatia.scale.scale.activity.weighting
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView

import com.fenvatia.haoqing.MainApplication
import app.util7.BodyFormulaUtil
import com.fenvatia.scale.common.EnumDataSource
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.logic.bean.BodyCompositionInfo
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import api.AccountApi
import analytics2.SensorsTracker
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum
import com.fenvatia.scale.scale.api.ScaleWeightRequest
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity
import com.fenvatia.utils.common.StringUtils

import java.sql.SQLException

import org.greenrobot.eventbus.EventBus

import app.registry.ServiceRegistry
import unnamed.AppPreferences
import unnamed.BaseObserver
import unnamed.DeviceManager
import unnamed.EventMessages
import unnamed.FoodEvents
import unnamed.LoginLogic
import unnamed.MaiLog
import unnamed.ScaleHandler
import unnamed.ScaleWeightHelper
import unnamed.UserDataCache
import unnamed.WeightChartDao2

/**
 * 秤称重 Presenter
 */
class ScaleWeighingPresenter(private val view: WeighingContract.View2) :
    WeighingContract.Presenter {

    /**
     * Public so the observer and callback classes write to the same log tag.
     */
    var mailLog: MaiLog = MaiLog("weight_online")

    private var scaleHelper: ScaleWeightHelper? = null
    /**
     * Set by each accepted finished reading; getWeightInfo and saveWeightAndUpdateUser read it
     * later.
     */
    private var currentWeightInfo: WeightInfo? = null
    private var macAddress: String? = null
    private var deviceName: String? = null
    private var weightChartDao: WeightChartDao2? = null
    private var userDataCache: UserDataCache? = null
    private var weightChart: WeightChart? = null
    /**
     * True when the last device is classed as having no fat sensor; it suppresses the no-fat
     * dialog.
     */
    private var isNoFatDevice = false
    /**
     * Set when a realtime reading closes an open detail page; sendPendingRefresh consumes it.
     */
    private var shouldRefreshDetail: Boolean = false

    private val weighingHandler = object : ScaleHandler {
        override fun onWeightFinished(macAddress: String, deviceName: String, info: BodyCompositionInfo) {
            // Readings with a nonzero status are dropped here, before any field is touched.
            if (info.status != 0) {
                return
            }

            // Computed from the incoming deviceName and passed to BodyFormulaUtil.calc as its last
            // argument.
            val hasFat = DeviceManager.hasFatDevice(deviceName)
            // When the screen cannot take data, the reading is ignored and the device fields keep
            // their previous values.
            if (!checkState()) return

            mailLog.log("完成称重，体重：$info")

            this@ScaleWeighingPresenter.isNoFatDevice = DeviceManager.isNoFatDevice(deviceName)
            this@ScaleWeighingPresenter.macAddress = macAddress
            this@ScaleWeighingPresenter.deviceName = deviceName

            // A zero weight still updates the device fields above. It produces no WeightInfo,
            // keeps the previous currentWeightInfo and skips the family hint below.
            if (info.weight == 0f) return

            currentWeightInfo = BodyFormulaUtil.calc(view.user, info, EnumFormulaFromType.FROM_MAIN, hasFat)
            currentWeightInfo?.let { weightInfo ->
                if (weightInfo.ismatchError()) {
                    // On a match error the scale is sent the current user again, before the
                    // reading is saved.
                    updateDeviceUser()
                }

                if (info.status == 0) {
                    view.saveWeightInfo(weightInfo)

                    // Only the main account (pUId 0) records the weight time on the helper.
                    if (view.user.pUId == 0) {
                        scaleHelper?.weightTime = weightInfo.createTime
                    }

                    // Bind mode checks the reading against the baseline and completes binding;
                    // otherwise the normal save checks run.
                    if (view.isBindMode() == true) {
                        mailLog.log("refreshBindData start!！！！")
                        checkIsYou(weightInfo, view.user)
                    } else {
                        checkBeforeSave(weightInfo, view.user)
                    }
                }
            }

            // The flag is set before posting, so the UserSwitch event goes out only the first time
            // a main-user reading reaches here.
            if (view.user.pUId == 0 && !ServiceRegistry.getInstance().getUserConfig().isFamilyHintShown()
            ) {
                ServiceRegistry.getInstance().getUserConfig().setFamilyHintShown(true)
                EventBus.getDefault().post(FoodEvents.UserSwitch(true))
            }
        }

        override fun onRealtime(macAddress: String, progress: Float) {
            // This runs before checkState. If the weight detail page is on top, it is closed and a
            // refresh is remembered for sendPendingRefresh.
            if (ActivityStack.getInstance().getTopActivity() is NewPhysicalDataActivity) {
                shouldRefreshDetail = true
                ActivityStack.getInstance().getTopActivity().finish()
                mailLog.log("topActivity 是体重详情页，关闭！")
            }

            if (!checkState()) return
            view.updateRealtimeWeight(macAddress, progress)
        }

        // Reports the id of the user the view currently shows.
        override fun getUserId(): Int {
            return view.user.userId
        }
    }

    override fun init() {
        // The handler is registered before scaleHelper and userDataCache are created, and it
        // reaches both only through safe calls.
        ScaleDataInterceptor.getInstanceHolder().registerHandler(weighingHandler)

        scaleHelper = ScaleWeightHelper(view.appContext)
        scaleHelper?.start()
        userDataCache = UserDataCache(view.appContext)
    }

    override fun onDestroy() {
        // Mirrors init, so a destroyed presenter stops receiving readings.
        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(weighingHandler)
        scaleHelper?.stop()
    }

    override fun getWeightInfo(): WeightInfo {
        // Valid only after a finished reading has set currentWeightInfo; an earlier call throws.
        return currentWeightInfo!!
    }

    override fun saveWeightAndUpdateUser(currentUserBase: UserBase) {
        // 访客用户
        if (currentUserBase.userId == 199999999) {
            mailLog.log("访客saveWeightAndUpdateUser....")
            view.onSaveFinished(true)
            return
        }

        currentWeightInfo?.let {
            // Example: a reading of 63.5 against a basisWeight of 61 gives 2.5. That is outside
            // the ±2 band, so the baseline becomes 63.5 and the first weight and first fat are
            // replaced.
            val weightChange = it.weight - currentUserBase.basisWeight
            var needSaveUser = false

            // A zero basisWeight means there is no baseline yet. A change of exactly ±2 keeps the
            // old baseline.
            if (currentUserBase.basisWeight == 0f || weightChange < -2 || weightChange > 2
            ) {
                currentUserBase.setSyncBle(false)
                currentUserBase.basisWeight = it.weight
                currentUserBase.firstWeight = it.weight
                currentUserBase.firstFat = it.fat
                needSaveUser = true
            }

            // 非手动添加的数据总是同步用户信息
            if (it.dataSource != EnumDataSource.TYPE_MANUALLY_ADD.getVal()
                && it.dataSource != EnumDataSource.TYPE_REPAIR_ADD.getVal()
            ) {
                // Any reading that was not manually or repair added sets exitDevice and forces a
                // profile save.
                currentUserBase.exitDevice = 1.toShort()
                needSaveUser = true
            }

            if (needSaveUser) {
                // The main account (pUId 0) saves through LoginLogic and family members through
                // the family update API. Each observer sends the profile to the scale only after
                // the server accepts it.
                if (currentUserBase.pUId == 0) {
                    saveUserToServer(currentUserBase)
                } else {
                    saveFamilyUser(currentUserBase)
                }
            }

            // The weight is saved right away and does not wait for the profile upload to finish.
            if (it.weight > 0) {
                saveWeight(currentUserBase, it)
            }
        }
    }

    private fun checkIsYou(weightInfo: WeightInfo, user: UserBase) {
        weightChart = getWeightChart(user.userId)

        // Uses the same ±2 band as saving. For example, 59 against a 61 baseline (−2) counts as
        // the same person, while 58.9 opens the dialog.
        val refBabyBean = weightInfo.weight - user.basisWeight
        if (refBabyBean < -2 || refBabyBean > 2) {
            // Yes keeps the reading and resets the baseline. No and close both finish binding
            // without saving the reading.
            view.showCheckDialog(object : ScaleWeighingView.WeighingDialogCallback {
                override fun onYes() {
                    mailLog.log("notifyCheckIsYouDialog onYes!！！！")
                    finishBind(user, weightInfo, true)
                }

                override fun onNo() {
                    mailLog.log("notifyCheckIsYouDialog onNo!！！！")
                    finishBind(user, null, false)
                }

                override fun onClose() {
                    mailLog.log("notifyCheckIsYouDialog onClose!！！！")
                    finishBind(user, null, false)
                }
            })
            return
        }

        mailLog.log("notifyCheckIsYouDialog 本人!！！！")
        // Within the band the reading is taken as this user's, and refresh=true forces the
        // baseline to be rewritten.
        finishBind(user, weightInfo, true)
    }

    private fun checkBeforeSave(weightInfo: WeightInfo, user: UserBase) {
        // When queryByUserId returns null, the first-weighing branch below is used.
        weightChart = getWeightChart(user.userId)

        val refBabyBean = weightInfo.weight - user.basisWeight
        val isRef = refBabyBean < -2 || refBabyBean > 2

        // With history, adults get the identity dialog for out-of-band weights and the no-fat
        // dialog when fat is 0 on a fat-capable device. Minors skip the fat check.
        if (weightChart != null) {
            if (user.age >= 18) {
                if (isRef) {
                    mailLog.log("收到实时数据！！！体重超过阀值，弹窗是否本人！！！")
                    view.showIsYouDialog(isNoFatDevice)
                } else {
                    if (weightInfo.fat == 0f && !isNoFatDevice) {
                        mailLog.log("收到实时数据,无脂肪....")
                        view.showNoFatDialog()
                    } else {
                        mailLog.log("正常保存....")
                        saveWeight(user, weightInfo)
                    }
                }
            } else {
                if (isRef) {
                    mailLog.log("未成年收到实时数据！！！体重超过阀值，弹窗是否本人！！！")
                    view.showIsYouDialog(isNoFatDevice)
                } else {
                    mailLog.log("未成年 正常保存....")
                    saveWeight(user, weightInfo)
                }
            }
        } else {
            // Without history there is no identity check. Only an adult's zero-fat reading on a
            // fat-capable device is held back for the no-fat dialog.
            if (weightInfo.fat == 0f && user.age >= 18 && !isNoFatDevice) {
                mailLog.log("无体重数据，称重无体脂，弹窗无脂肪弹窗....")
                view.showNoFatDialog()
            } else {
                mailLog.log("首次称重 正常保存....")
                saveWeight(user, weightInfo)
            }
        }
    }

    private fun saveFamilyUser(user: UserBase) {
        // Only these profile fields are sent. FamilyUserUpdateObserver saves the user locally and
        // updates the scale on success.
        AccountApi().updateFamilyUser(
            user.userId, user.realName, user.relevanceTxt, user.sex, user.height,
            user.birthday, user.avatarUrl, user.basisWeight, user.petMark
        )
            .subscribe(FamilyUserUpdateObserver(user, this, MainApplication.mContext))
    }

    private fun saveUserToServer(user: UserBase) {
        // SaveUserObserver sends the saved user to the scale once the server call succeeds.
        LoginLogic(view.appContext).saveUserInfo(user, SaveUserObserver(user))
    }

    private fun saveWeight(user: UserBase, weightInfo: WeightInfo) {
        // The guest id skips counting and storage.
        if (user.userId != 199999999) {
            // The save counter goes up for every non-guest save, even if storing then throws.
            AppPreferences.setSaveTimes(AppPreferences.getSaveTimes() + 1)

            try {
                // Height and age are stamped onto the record, so it keeps the values from the time
                // of weighing.
                weightInfo.userHeight = user.height
                weightInfo.userAge = user.age

                if (user.pUId == 0) {
                    // Main-account weights use the event-raising save and post SaveWeightDone from
                    // its callback. Family weights use the plain save.
                    userDataCache?.saveWeightWithEvent(
                        weightInfo, true, true, true
                    ) {
                        EventBus.getDefault().post(EventMessages.SaveWeightDone())
                    }
                } else {
                    userDataCache?.saveWeightData(weightInfo, true)
                }

                // The analytics upload is delayed by 1000 ms through ActivityStack, and
                // onSaveFinished does not wait for it.
                ActivityStack.getInstance().runDelayed({
                    SensorsTracker.getInstance().postWeightChart(
                        ScaleWeightRequest.create(
                            weightInfo.entityToWeightChart(), ScaleWeightModeEnum.NORMAL
                        )
                    )
                }, 1000)
            } catch (e: SQLException) {
                e.printStackTrace()
                // An SQLException reports failure and returns before the success report below.
                view.onSaveFinished(false)
                return
            }
        }
        // Reported as success, including for id 199999999.
        view.onSaveFinished(true)
    }

    private fun checkState(): Boolean {
        // Checks run in this order, and only the first failing one is logged. A failure here
        // blocks both finished and realtime readings.
        if (view.user == null) {
            mailLog.log("check:用户为null")
            return false
        }
        if (view.isNotTopActivity()) {
            mailLog.log("checkNotTopActivity")
            return false
        }
        if (view.isAdShowing()) {
            mailLog.log("check:广告弹窗中.")
            return false
        }
        if (view.isFatDialogShowing()) {
            mailLog.log("check:无脂肪弹窗中.")
            return false
        }
        if (view.isControlIntercepting() == true) {
            mailLog.log("check:页面控制，拦截中..")
            return false
        }

        return true
    }

    private fun updateDeviceUser() {
        val activity = view.activity
        // Nothing is sent once the screen is gone or finishing.
        if (activity == null || activity.isFinishing) return

        val deviceBean = DeviceManager.getCommonBean()
        try {
            // When the MAC is empty, nothing is sent.
            if (StringUtils.isNotEmpty(deviceBean.macNo)) {
                // The user is cloned so that setting the device unit leaves view.user unchanged.
                val user = view.user.clone() as UserBase
                user.unit = deviceBean.weightUnit.toShort()
                DeviceManager.sendUserToDevice(user, deviceBean.macNo, null)
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    private fun finishBind(user: UserBase, info: WeightInfo?, refresh: Boolean) {
        try {
            if (info != null) {
                // Every caller that passes a non-null info also passes refresh=true, so each
                // confirmed reading rewrites the baseline.
                if (user.basisWeight == 0f || refresh) {
                    user.setSyncBle(false)
                    user.basisWeight = info.weight
                    user.firstWeight = info.weight
                    user.firstFat = info.fat
                    user.exitDevice = 1.toShort()

                    // The local profile is updated first. The scale gets the profile only after
                    // the server save succeeds, and only if a MAC was recorded.
                    UserManager.getInstance().updateUserBase(user)
                    LoginLogic(view.appContext).saveUserInfo(user, object : BaseObserver<HttpResponse<*>>() {
                        override fun onSuccess(data: Any) {
                            super.onSuccess(data)
                            macAddress?.let {
                                DeviceManager.updateDeviceUser(user, it, FinishBindCallback(this@ScaleWeighingPresenter))
                            }
                        }

                        override fun onFail(jsonResult: String) {
                            super.onFail(jsonResult)
                            mailLog.log("finishBind:修改基准用户信息异常 fail!！！$jsonResult")
                        }
                    })
                }

                if (info.weight > 0) {
                    info.userHeight = user.height
                    info.userAge = user.age

                    // A fresh UserDataCache is used here rather than the field, and the posted
                    // WeightChartEvent asks listeners to refresh.
                    UserDataCache(view.appContext).saveWeightData(info, true)

                    val event = EventMessages.WeightChartEvent(info.entityToWeightChart())
                    event.needRefresh = true
                    EventBus.getDefault().post(event)
                }
            }
            // Reached on every path, including No and close. An exception thrown earlier jumps to
            // the catch and skips it.
            view.onSaveFinished(true)

            if (view.isBindMode() == true) {
                // Both device fields were set by the finished reading that started binding.
                view.onBindFinish(macAddress!!, deviceName!!)
            }
        } catch (e: Exception) {
            mailLog.log("finishBind:修改基准用户信息异常 fail!！！${e.message}")
        }
    }

    private fun getWeightChart(userId: Int): WeightChart? {
        // The DAO is created on the first lookup and reused afterwards.
        if (weightChartDao == null) {
            weightChartDao = WeightChartDao2(view.appContext)
        }
        return weightChartDao?.queryByUserId(userId)
    }

    /**
     * 发送延迟的详情页刷新事件
     */
    fun sendPendingRefresh() {
        // Posts once per closed detail page, because the flag is cleared right after posting.
        if (shouldRefreshDetail) {
            EventBus.getDefault().post(FoodEvents.RefreshDetail())
            shouldRefreshDetail = false
        }
    }
}

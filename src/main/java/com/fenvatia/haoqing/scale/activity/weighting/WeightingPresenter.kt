/*
 * Presents the online weighing screen. init registers weightListener with ScaleConnectDispatcher
 * and creates the record service, and onResume removes the listener again. Each live, nonzero
 * weighing that passes checkPreconditions becomes a WeightInfo, which is shown and then routed
 * either to checkIsYouAndSave, for binding with its is-this-you popup, or to saveWeightRecord,
 * which picks a prompt or a save by age, fat support, heart rate and the gap to the basis weight.
 * Saves go through saveWeightInfo or finishBind, and profile changes go to the server and then,
 * through the observer classes, to the scale. State for one weighing lives in currentWeightInfo,
 * macAddress and deviceName, which the observers read back.
 */
package com.fenvatia.haoqing.scale.activity.weighting

import analytics2.SensorsTracker
import api.AccountApi
import app.ble.ScaleConnectDispatcher
import scale.callback.WeightScaleCallback
import com.fenvatia.haoqing.WeightBaseService
import com.fenvatia.haoqing.common.EnumDataSource
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum
import com.fenvatia.haoqing.ui.activity.main.change.NewPhysicalDataActivity
import com.fenvatia.lib.application.BaseApplication
import app.devicecontrol.BleDeviceHelper
import app.scale.config.ScaleModels
import logging.DebugLogger
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry
import app.storage.UserDataFacade
import app.weight.sync.WeightSyncController
import app.weight.sync.controller
import app.date.StringUtil
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.BodyFormulaUtil
import app.util7.UserInfoUtil
import prilarix.PrilaRixBuilder
import java.sql.SQLException
import java.util.Date

/**
 * 称重业务presenter层 逻辑
 */
class WeightingPresenter(private val view: WeightingContract.WeighingView) :
    WeightingContract.WeightingPresenter {
    /**
     * Set on every accepted weighing from the device name. saveWeightRecord reads it to tell a
     * scale without fat measurement apart, and it is passed to setButtonsVisible.
     */
    private var isFatSupported = false
    /**
     * The record from the latest accepted weighing. updateUser works on this rather than on a
     * parameter, so it does nothing before a weighing arrives.
     */
    private var currentWeightInfo: WeightInfo? = null
    /**
     * Both are written only in onWeightBle, before the zero-weight return, so they can describe a
     * dropped weighing. FinishBindObserver reads them.
     */
    internal var macAddress: String? = null
    internal var deviceName: String? = null
    /**
     * Created in init; until then the safe calls in saveWeightInfo skip the save, yet the weigh
     * counter still rises.
     */
    private var weightInfoService: WeightInfoService? = null
    private  var weightBaseService: WeightBaseService?=null

    /**
     * Only its null check matters: null marks a first weighing for the user.
     */
    private var currentWeightChart: WeightChart? = null
    /**
     * Raised when a reading closed the detail page; postPendingCloseEvent turns it into a single
     * LeavePageEvent.
     */
    private var isPendingClose = false

    // 打印称重日志
    var logger: DebugLogger = DebugLogger("weight_online")


    private val weightListener = object : WeightScaleCallback() {

        override fun getCurrentUserId(): Int {
            return view.getUser().getUserId()
        }

        override fun onWeightBle(address: String, name: String, mWeightBle: WeightBle) {
            // Only live readings are handled; history entries from the scale have no effect.
            if (mWeightBle.historydata == 0) {
                val status = BleDeviceHelper.isScaleDevice(name)
                if (checkPreconditions()) {
                    logger.log("完成秤重，体重：$mWeightBle")
                    isFatSupported = BleDeviceHelper.isSupported(name)
                    macAddress = address
                    deviceName = name
                    // A zero reading still updates the device fields above, but gives no record,
                    // no save and no target prompt.
                    if (mWeightBle.weight == 0f) {
                        return
                    }
                    mWeightBle.setCreateTime(Date(System.currentTimeMillis()))
                    currentWeightInfo = BodyFormulaUtil.buildWeightInfo(
                        view.getUser(), mWeightBle, EnumFormulaFromType.FROM_MAIN, status
                    )
                    currentWeightInfo?.let {
                        // When the record reports ismatchError, the scale's user entry is
                        // refreshed with the device unit before anything is shown.
                        if (it.ismatchError()) sendUnitOrder()
                        if (mWeightBle.historydata == 0) {
                            view.showWeight(it)
                            // Only the main user (PUId 0) moves the sync controller's last sync
                            // time, to this record's createTime.
                            if (view.getUser().getPUId() == 0) {
                                WeightSyncController.COMPANION.controller.setLastSyncTime(it.createTime)
                            }
                            // true means the binding flow with the is-this-you check; false or
                            // null goes to the ordinary save rules.
                            if (view.isScaleEnabled() == true) {
                                logger.log("refreshBindData start!！！！")
                                checkIsYouAndSave(it, view.getUser())
                            } else {
                                saveWeightRecord(it, view.getUser())
                            }
                        }
                    }
                    // Runs for every nonzero main-user weighing that passed the checks, whether or
                    // not the record was saved.
                    if (view.getUser().getPUId() == 0 && !ServiceRegistry.getInstance().newTarget.isPromptShown ) {
                       // 是否显示过目标更新的弹窗，只显示一次
                            ServiceRegistry.getInstance().newTarget.isPromptShown = true
                            EventBus.getDefault().post(ScaleModels.BooleanResult(true))
                    }
                }
            }
        }

        override fun onWeightReceived(macAddress: String, weight: Float, isTempInfo: Boolean) {
            // The detail page is closed as soon as any reading arrives, even one the checks below
            // reject.
            if (ActivityStack.getInstance().getTopActivity() is NewPhysicalDataActivity) {
                isPendingClose = true
                ActivityStack.getInstance().getTopActivity().finish()
                logger.log("topActivity 是体重详情页，关闭！")
            }
            if (checkPreconditions()) {
                view.showProgress(macAddress, weight, isTempInfo)
            }

        }
    }
    override fun getWeightInfo(): WeightInfo? = currentWeightInfo

    // 体重详情页曾被关闭时，发送一次离开页面事件
    fun postPendingCloseEvent() {
        // Clearing the flag makes the event one-shot until another reading closes the page.
        if (isPendingClose) {
            EventBus.getDefault().post(ScaleModels.LeavePageEvent())
            isPendingClose = false
        }
    }

    private fun checkIsYouAndSave(mWeightInfo: WeightInfo, currentUserBase: UserBase) {
        currentWeightChart = getWeightChartByUserId(currentUserBase.userId)
        // The same band of 2 is used here, in saveWeightRecord and in updateUser. A basis of 60
        // with a reading of 62.5 gives 2.5 and exceeds it; 62 gives exactly 2 and does not, since
        // both bounds are strict.
        val differWeight = mWeightInfo.weight - currentUserBase.basisWeight
        val exceedLimit = differWeight < -2 || differWeight > 2
        if (exceedLimit) {
            // Out of band, nothing is saved yet and the popup decides. Save keeps the record and
            // resets the baseline. Retry and close pass no record, so finishBind only sets loading
            // and shows the weight text.
            view.setListener(object : ScaleWeighingView.PopupListener {
                override fun onSave() {
                    logger.log("notifyCheckIsYouDialog onYes!！！！")
                    finishBind(currentUserBase, mWeightInfo, true)
                }

                override fun onRetry() {
                    logger.log("notifyCheckIsYouDialog onNo!！！！")
                    finishBind(currentUserBase, null, false)
                }

                override fun onClose() {
                    logger.log("notifyCheckIsYouDialog onClose!！！！")
                    finishBind(currentUserBase, null, false)
                }
            })
        } else {
            logger.log("notifyCheckIsYouDialog 本人!！！！")
            finishBind(currentUserBase, mWeightInfo, true)
        }
    }

    private fun saveWeightRecord(
        mWeightInfo: WeightInfo,
        currentUserBase: UserBase,
    ) {
        // The chart is looked up again on each weighing; a null result takes the first-weighing
        // branch below.
        currentWeightChart = getWeightChartByUserId(currentUserBase.userId)

        val differWeight = mWeightInfo.weight - currentUserBase.basisWeight
        val exceedLimit = differWeight < -2 || differWeight > 2
        // True only when the weighing device is bonded, fat was measured, the current device has
        // its heart-rate switch at 1, and the heart rate fails isValidResistance.
        val heartRateDetectionFailed =
            BleDeviceHelper.isBonded(mWeightInfo.deviceName) && (mWeightInfo.fat > 0) &&
                    BleDeviceHelper.getCurrentDevice().heartRateSwitch == 1 && !BodyFormulaUtil.isValidResistance(
                mWeightInfo.heartRate
            )
        if (currentWeightChart != null) { // 非首次称重
            // Ages 18 to 80, both included, get the fat and heart-rate checks; other ages get only
            // the weight band.
            if (currentUserBase.age in 18..80) {
                // Nothing is saved here; the view shows its buttons and the choice is made there.
                if (exceedLimit) {
                    logger.log("收到实时数据！！！体重超过阀值，弹窗是否本人！！！")
                    view.setButtonsVisible(isFatSupported, heartRateDetectionFailed)
                } else {
                    // Zero fat from a scale that supports fat is not caught here. Since
                    // heartRateDetectionFailed needs fat above 0, such a reading is saved as
                    // usual.
                    if (mWeightInfo.fat == 0f && !isFatSupported) {
                        logger.log("收到实时数据,无脂肪....")
                        view.setScanning(false)
                    } else {
                        if (heartRateDetectionFailed) {
                            logger.log("收到实时数据,心率测量失败.... ")
                            view.setScanning(true)
                        } else {
                            logger.log("正常保存....")
                            saveWeightInfo(currentUserBase, mWeightInfo)
                        }
                    }
                }
            } else {
                if (exceedLimit) {
                    logger.log("未成年/80岁以上老人 收到实时数据！！！体重超过阀值，弹窗是否本人！！！")
                    view.setButtonsVisible(isFatSupported, heartRateDetectionFailed)
                } else {
                    logger.log("未成年/80岁以上老人 正常保存....")
                    saveWeightInfo(currentUserBase, mWeightInfo)
                }
            }
        } else { // 首次称重
            // A first weighing has no band check. A save goes through updateUser, which may reset
            // the basis weight and upload the profile before saving.
            if (currentUserBase.age in 18..80) {
                if (mWeightInfo.fat == 0f && !isFatSupported) {
                    logger.log("无体重数据，称重无体脂，弹窗无脂肪弹窗....")
                    view.setScanning(false)
                } else {
                    if (heartRateDetectionFailed) {
                        logger.log("无体重数据，称重心率测量失败.... ")
                        view.setScanning(true)
                    } else {
                        logger.log("首次称重 正常保存....")
                        updateUser(currentUserBase)
                    }
                }
            } else {
                logger.log("未成年/80岁以上老人 首次称重 正常保存....")
                updateUser(currentUserBase)
            }

        }
    }

    /**
     * Sends the edited profile of a family member (nonzero PUId), including the basis weight;
     * FamilyUpdateObserver then updates the scale.
     */
    private fun updateFamilyMember(user: UserBase) {
        // 家庭成员-用户信息修改
        AccountApi()
            .editScaleFamilyChild2(
                user.userId,
                user.realName,
                user.relevanceTxt,
                user.sex,
                user.height,
                user.birthday,
                user.avatarUrl,
                user.basisWeight,
                user.petMark
            )
            .subscribe(
                FamilyUpdateObserver(user,this,BaseApplication.mContext)
            )
    }

    /**
     * Uploads the main user's profile; UnitOrderObserver then passes the user to the scale with
     * the current device unit.
     */
    private fun uploadUserInfo(user: UserBase) {
        AccountApi().editUserInfo2(user)
            .subscribe(UnitOrderObserver(user,BaseApplication.mContext))
    }

    /**
     * Height and age are copied into the record before saving, so the record keeps the values from
     * weigh time. Loading is shown even when the save is skipped; a failed save only ends the weighing.
     */
    private fun saveWeightInfo(
        userBase: UserBase,
        weightInfo: WeightInfo,
    ) {
        // The weigh counter is increased before the save is tried, so a failed save still counts.
        if (userBase.userId != 199999999) { // 访客用户不保存
            val fatWeighNum = UserDataFacade.getFatWeighNum()
            UserDataFacade.setFatWeighNum(fatWeighNum + 1)

            try {
                weightInfo.setUserHeight(userBase.getHeight())
                weightInfo.setUserAge(userBase.getAge())
                // Only the main user's save takes the extra flags and posts WeightSavedEvent from
                // its callback.
                if (userBase.getPUId() == 0) {
                    weightInfoService?.save(weightInfo, true, true, true) {
                        EventBus.getDefault().post(ScaleModels.WeightSavedEvent())
                    }
                } else {
                    weightInfoService?.save(weightInfo, true)
                }
                // The tracking event is sent after one second, built from the record's chart form
                // in NORMAL mode.
                ActivityStack.getInstance().postDelayed({
                    // 埋点
                    SensorsTracker.getInstance().trackRecordBodyFat(
                        PrilaRixBuilder.buildJson(weightInfo.entityToWeightChart(), ScaleWeightModeEnum.NORMAL)
                    )
                }, 1000L)
            } catch (e: SQLException) {
                e.printStackTrace()
                view.setLoadingVisible(false)
                return
            }
        }
        view.setLoadingVisible(true)

    }

    /**
     * Undoes the registration in init, so scale callbacks are not handled again until init runs.
     */
    override fun onResume() {
        ScaleConnectDispatcher.getInstance().unregisterHandler(weightListener)
        WeightSyncController.COMPANION.controller.release()
    }


    override fun updateUser(currentUserBase: UserBase) {
        // A guest gets no profile change and no record, only the loading state, as in
        // saveWeightInfo.
        if (currentUserBase.userId == 199999999) { // 访客用户
            logger.log("访客saveWeightAndUpdateUser....")
            view.setLoadingVisible(true)
            return
        }
        // With no weighing yet, nothing happens, not even the loading state.
        currentWeightInfo?.let {
            val differWeight = it.weight - currentUserBase.basisWeight
            val exceedLimit = differWeight < -2 || differWeight > 2
            var update = false
            // Baseline reset. For example, basis 0 with a reading of 55 sets basis and first
            // weight to 55 and first fat from the record.
            if (currentUserBase.basisWeight == 0f || exceedLimit) {
                currentUserBase.isSyncBle = false
                currentUserBase.basisWeight = it.weight
                currentUserBase.firstWeight = it.weight
                currentUserBase.firstFat = it.fat
                update = true
            }

            // Records from manual, repair or health-sync sources leave exitDevice alone. All other
            // sources set it to 1 and force an upload even when the baseline was kept.
            if (it.dataSource == EnumDataSource.TYPE_MANUALLY_ADD.`val` || it.dataSource == EnumDataSource.TYPE_REPAIR_ADD.`val` || it.dataSource == EnumDataSource.TYPE_HEALTH_SYNC_ADD.`val`) {
                // 手动录入的不改为线上用户
            } else {
                update = true
                currentUserBase.exitDevice = 1
            }
            if (update) {
                // PUId 0 is the main user, whose profile goes through editUserInfo2; anyone else
                // is saved as a family member.
                if (currentUserBase.getPUId() == 0) {
                    uploadUserInfo(currentUserBase)
                } else {
                    updateFamilyMember(currentUserBase)
                }
            }

            // 保存体重信息
            if (it.weight > 0) saveWeightInfo(currentUserBase, it)
        }
    }


    override fun init() {
        // Must run before any weighing is saved, since saveWeightInfo skips saving while
        // weightInfoService is null.
        ScaleConnectDispatcher.getInstance().registerHandler(weightListener)
        WeightSyncController.COMPANION.controller.clearCache()
        weightInfoService = WeightInfoService(view.getAppContext())

    }


    // 检查当前是否可以处理称重数据
    private fun checkPreconditions(): Boolean {
        // Each check returns false at its first hit with one log line; any one of them blocks the
        // reading.
        if (view.getUser() == null) {
            logger.log("check:用户为null")
            return false
        }
        if (view.isLoading()) {
            logger.log("checkNotTopActivity")
            return false
        }
        if (view.isWeighing()) {
            logger.log("check:广告弹窗中.")
            return false
        }
        if (view.isConnected()) {
            logger.log("check:无脂肪弹窗中.")
            return false
        }
        // isFinished is compared with true, so a null answer lets the reading through.
        if (view.isFinished() == true) {
            logger.log("check:页面控制，拦截中..")
            return false
        }
        return true
    }

    private fun sendUnitOrder() {
        // Skipped when the view has no activity, the activity is finishing, or the current device
        // has no macNo.
        view.getActivity()?.let { activity ->
            if (!activity.isFinishing()) {
                val bean = BleDeviceHelper.getCurrentDevice()
                try {
                    if (StringUtil.hasValue(bean.macNo)) {
                        val user = view.getUser().clone() as UserBase
                        user.unit = bean.weightUnit.toShort()
                        // Unlike the observers, this goes through addOrUpdateUser, and the unit is
                        // set on a clone rather than on the view's user.
                        BleDeviceHelper.addOrUpdateUser(user, bean.macNo, null)
                    }
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun finishBind(
        currentUserBase: UserBase,
        mWeightInfo: WeightInfo?,
        needUpdate: Boolean,
    ) {
        try {
            // Callers pass a record only together with needUpdate true, so with a record the
            // baseline is always reset. A null record only leads to the loading and weight-text
            // steps.
            if (mWeightInfo != null) {
                if (currentUserBase.basisWeight == 0f || needUpdate) { // 重置基准体重信息
                    currentUserBase.isSyncBle = false
                    currentUserBase.basisWeight = mWeightInfo.weight
                    currentUserBase.firstWeight = mWeightInfo.weight
                    currentUserBase.firstFat = mWeightInfo.fat
                    currentUserBase.exitDevice = 1
                    // The new baseline is stored as the current user before the server call;
                    // FinishBindObserver then sends the user to the scale.
                    UserInfoUtil.getInstance().setCurrentUser(currentUserBase)
                    AccountApi().editUserInfo2(currentUserBase)
                        .subscribe(FinishBindObserver(currentUserBase, this, BaseApplication.mContext))
                }
                // This save uses a fresh WeightInfoService and bypasses saveWeightInfo, so there
                // is no weigh counter, tracking or guest check.
                if (mWeightInfo.weight > 0) {
                    mWeightInfo.userHeight = currentUserBase.height
                    mWeightInfo.userAge = currentUserBase.age
                    // 保存体重信息
                    WeightInfoService(view.getAppContext()).save(mWeightInfo, true)
                    // 更新图表
                    val event = ScaleModels.ChartDisplayState(mWeightInfo.entityToWeightChart())
                    // A new record: the main screen uploads it and awards the weight task.
                    event.isNewRecord = true
                    EventBus.getDefault().post(event)
                }
            }
            view.setLoadingVisible(true)
            if (view.isScaleEnabled() == true) {
                // onWeightBle sets macAddress and deviceName before the only path that reaches
                // here.
                view.showWeightText(macAddress!!, deviceName!!)
            }
        } catch (e: Exception) {
            // Any exception above is only logged, and the steps after the failing one are skipped.
            logger.log("finishBind:修改基准用户信息异常 fail!！！！" + e.message)
        }
    }

    /**
     * Returns the user's latest chart, or null when there is none, creating the service on first
     * use.
     */
    private fun getWeightChartByUserId(userId: Int): WeightChart? {
        if (weightBaseService == null) {
            weightBaseService = WeightBaseService(view.getAppContext())
        }
        return weightBaseService?.getLatestChart(userId)
    }

}

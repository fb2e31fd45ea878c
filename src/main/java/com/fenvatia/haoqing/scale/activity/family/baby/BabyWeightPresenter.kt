/*
 * Drives the hold-a-baby weighing screen. init switches the current scale into baby-hold mode and
 * registers a weight callback, a BLE state receiver and an EventBus subscription. Scale frames
 * flow through newBabyHoldCallback, which gates on isWeight, stores the adult reading, the
 * combined reading and the child reading in turn, and pushes each to the view in the user's unit.
 * After weighing, onWeightingFinished lets the user pick a matching child or pet. onUserSelected
 * then turns babyWeight into a WeightInfo that is saved, uploaded and tracked after short
 * main-thread delays. resetWeighing undoes the registrations and sends the exit-mode command.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import com.fenvatia.haoqing.ui.ActivityStack
import analytics2.SensorsTracker
import api.AccountApi
import com.fenvatia.haoqing.account.export.AccountEvents as FamilyEvents
import app.ble.ScaleConnectDispatcher
import app.ble.packet.BleUserCommands
import app.ble.packet.ScaleBleInstance
import scale.callback.DefaultScaleCallback
import scale.callback.NoopWeightCallback
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.AccountDBManager
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.ble.bean.BleDevice
import app.devicecontrol.ScaleCheckLogger
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.BodyFormulaUtil
import app.util7.UserInfoUtil
import prilarix.PrilaRixBuilder
import app.date.NumberUtils

class BabyWeightPresenter(private val view: ChildWeightContract.ChildWeightView) : ChildWeightContract.Presenter {

    /**
     * Read from the current user in init; every displayed value goes through convertWeightUnit and
     * getUnitName with this unit.
     */
    var weightUnit: EnumWeightUnit = EnumWeightUnit.UNIT_KG
    lateinit var userBase: UserBase
    // 秤的信息
    val localDevice: BleDevice = ScaleBleInstance.getInstance().currentDevice

    /**
     * Child reading kept from the type 3 frame; onUserSelected needs it non-null to build and save
     * a record.
     */
    var babyWeight: WeightBle? = null

    /**
     * Adult reading from the type 1 frame; the type 2 result is shown only when it is set, and
     * resetWeighing clears it.
     */
    var lastWeight: WeightBle? = null

    /**
     * Read once on first use and passed as the precision flag to both unit conversion and
     * formatting.
     */
    private val readLazyFlag: Boolean by lazy { UserInfoUtil.getInstance().hasTwoDecimalPrecision() }

    lateinit var allWeight: WeightBle

    /**
     * Gate for incoming frames. The mode-entry frame or timeoutRun sets it, and it is cleared
     * after the child reading, on disconnect and in resetWeighing.
     */
    var isWeight = false

    /**
     * Delay in milliseconds, 5 × 1000 = 5000, before timeoutRun fires after the last changed live
     * reading.
     */
    val timeoutTime = 5 * 1000L
    /**
     * Last live value seen, used to drop repeated identical readings so they neither refresh the
     * view nor restart the timer.
     */
    var lastWeightKg = 0f

    /**
     * Mode codes passed to writeBabyHoldMode; BabySyncCallback compares against BABY_MODEL to pick
     * its log wording.
     */
    val BABY_MODEL: Int = 1
    val EXIT_MODEL: Int = 2

    var receiver: BleStateChangeReceiver? = null

    /**
     * Posted on the activity stack handler. Each changed live reading removes and reposts it, and
     * any final frame that passes the gate removes it.
     */
    private val timeoutRun: Runnable = Runnable {
        isWeight = true
    }

    private val newBabyHoldCallback: NoopWeightCallback =
        object : NoopWeightCallback() {

            // 刷新体重
            override fun onDeviceValue(mac: String, name: String, weight: Float) {
                // Live readings are ignored until the gate is open. For example, 10.2 followed by
                // 10.2 is shown once, while 10.2 then 10.4 updates the view and pushes the timer
                // out another 5 seconds.
                if (!isWeight) {
                    return
                }
                if (lastWeightKg == weight) {
                    return
                }
                lastWeightKg = weight
                ScaleCheckLogger.logInfo("scalebaby:onWeighing $weight")
                ActivityStack.getInstance().handler.removeCallbacks(timeoutRun)
                ActivityStack.getInstance().handler.postDelayed(timeoutRun, timeoutTime)
                val weightUnint = convertWeightUnit(weight)
                val momExist = lastWeight != null
                // The second argument tells the view whether an adult reading is already stored.
                view.onWeightingV2(weightUnint, momExist, mac, getUnitName(weightUnit))
            }

            override fun onWeightBleFound(mac: String, name: String, weight: WeightBle) {
                ScaleCheckLogger.logInfo("scalebaby:onWithBabyFinishWeighing:$weight")

                // The mode-entry frame opens the gate and returns before the timer removal below;
                // every other frame is dropped while the gate is closed.
                if (weight.weightCmd == 1 && weight.weightType == 0) {
                    //抱婴模式成功进入
                    isWeight = true
                    view.showOpenBabyModelToast()
                    return
                }
                if (!isWeight) return

                if (weight.weightCmd == 3 && weight.weightType == 1) {
                    lastWeight = weight
                    // 第一次体重
                    Logger.info("scalebaby:onWithBabyFinishWeighing 刷新第一次体重" + weight.weight)

                    view.onShowManWeightResult(convertWeightUnit(weight.weight), getUnitName(weightUnit))
                } else if (weight.weightCmd == 3 && weight.weightType == 2) {
                    allWeight = weight
                    // 第二次体重
                    Logger.info("scalebaby:onWithBabyFinishWeighing 刷新第二次体重" + allWeight.weight)

                    // The combined result needs the adult reading; without it the frame is stored
                    // in allWeight but nothing is shown.
                    lastWeight?.let {
                        view.onShowManBabyWeightResult(convertWeightUnit(it.weight),
                                convertWeightUnit(weight.weight),
                                getUnitName(weightUnit), false)
                    }
                } else if (weight.weightCmd == 3 && weight.weightType == 3) {
                    Logger.info("scalebaby:onWithBabyFinishWeighing 刷新小孩体重" + weight.weight)
                    babyWeight = weight

                    view.onShowChildResult(convertWeightUnit(weight.weight), getUnitName(weightUnit))
                    // Closing the gate after the child reading makes later frames ignored, and
                    // removing timeoutRun below keeps it from reopening the gate.
                    isWeight = false
                } else if (weight.weightCmd == 4) {
                    // Only this branch posts to the main thread before touching the view; the
                    // other branches call the view directly from the callback.
                    ActivityStack.getInstance().runOnMain {
                        view.showChargingDialog()
                    }
                }
                // Runs for every frame that passed the gate, whatever its command, so any pending
                // timeoutRun is dropped.
                ActivityStack.getInstance().handler.removeCallbacks(timeoutRun)
            }
        }

    /**
     * On DISCONNECT it closes the gate and shows the disconnect dialog; all other codes are
     * ignored.
     */
    val bleResponseCallback: DefaultScaleCallback = object : DefaultScaleCallback() {
        override fun onResponseCode2(mac: String, name: String, code: BleResponse.BleResponseCode) {
            when (code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    isWeight = false
                    view.showDisConnectDialog()
                    ScaleCheckLogger.logInfo("报婴称重，连接断开！！！！")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Called by the receiver registered in init; only BLEOFF is handled, and the dialog is posted
     * to the main thread.
     */
    private fun onBleResponse(bleResponse: BleResponse) {
        if (bleResponse.code == BleResponse.BleResponseCode.BLEOFF) {
            ActivityStack.getInstance().runOnMain {
                showDisconnect()
            }
        }
    }

    private fun showDisconnect() {
        view.showDisConnectDialog()
    }

    /**
     * The user and unit must be loaded before the view gets its unit label. The hold-data buffer
     * is cleared and the weight handler registered before the enter-mode command is written, so
     * the entry frame reaches newBabyHoldCallback.
     */
    override fun init() {
        // Guarded so that calling init again does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        userBase = UserInfoUtil.getInstance().currentUser
        Logger.info("scalebaby:init userBase $userBase")
        weightUnit = EnumWeightUnit.get(userBase.unit)
        view.showUnit(getUnitName(weightUnit))
        ScaleConnectDispatcher.getInstance().lastHoldData = ""
        ScaleConnectDispatcher.getInstance().registerHandler(newBabyHoldCallback)
        Logger.info("scalebaby: localDeviceBean:$localDevice")
        localDevice.mac?.let {
            syncWithBabyModel(BABY_MODEL, it)
        }
        receiver = BleStateChangeReceiver(view.getContext()) {
            onBleResponse(it)
        }
        receiver?.register()
    }

    fun getUnitName(weightUnit: EnumWeightUnit): String {
        // The unit's getName() is used as a string resource id and resolved through the view's
        // context.
        return view.getContext().getString(weightUnit.getName())
    }

    fun syncWithBabyModel(type: Int, mac: String) {
        Logger.info("scalebaby:syncWithBabyModel mac:$mac")
        // Each write gets a fresh BabySyncCallback, which only logs the outcome, so a failed write
        // leaves the screen state unchanged.
        BleUserCommands.writeBabyHoldMode(type, mac, BabySyncCallback(type, this@BabyWeightPresenter))
    }

    override fun timeout() {
        // Unlike onCancelWeighing, the timeout path leaves the BLE state receiver registered.
        resetWeighing()
    }

    override fun onCancelWeighing() {
        resetWeighing()
        receiver?.unregister()
    }

    // 退出抱婴模式，注销称重回调与事件订阅
    fun resetWeighing() {
        // Clears the gate and the adult reading but keeps babyWeight, so a user can still be
        // picked afterwards; the handler is unregistered before the exit command is written.
        isWeight = false
        lastWeight = null
        ScaleConnectDispatcher.getInstance().unregisterHandler(newBabyHoldCallback)
        ScaleConnectDispatcher.getInstance().lastHoldData = ""
        localDevice.mac?.let {
            syncWithBabyModel(EXIT_MODEL, it)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun convertWeightUnit(weight: Float): Float {
        return NumberUtils.weightToFloat(weightUnit, weight, readLazyFlag)
    }

    override fun formatWeight(weight: Float): String {
        return com.fenvatia.utils.common.NumberUtils.formatWeightValue(weightUnit, weight, readLazyFlag)
    }

    override fun onWeightingFinished() {
        // Loads the family members stored under the current user's id; the full count, not the
        // filtered one, goes to the choice dialog.
        val childUserList: MutableList<UserBase> = AccountDBManager(view.getContext(), 4, arrayOf(userBase.userId)).query(UserBase::class.java)
        if (childUserList.isNullOrEmpty()) {
            view.showAddUserDialog()
        } else {
            val childList: MutableList<UserBase> = arrayListOf()
            childUserList.forEach {
                // Pet mode keeps only entries with petMark 1. Otherwise only non-pets younger than
                // 7 are kept, so a 6-year-old is listed and a 7-year-old is not.
                if (view.isPetMode()) {
                    // 页面上显示宠物
                    if (it.getPetMark() == 1) {
                        childList.add(it)
                    }
                } else {
                    // 显示小孩 去掉宠物
                    if (it.getAge() < 7 && it.getPetMark() != 1) {
                        childList.add(it)
                    }
                }
            }
            // Members exist but none fit the mode, so the add-user dialog is shown just as for an
            // empty list.
            if (childList.size == 0) {
                view.showAddUserDialog()
                return
            }
            // Oldest first; for example, ages 2, 5, 3 become 5, 3, 2.
            childList.sortWith { o1, o2 -> compareByAge(o1, o2) }
            view.showChoiceUserDialog(childList, childUserList.size)
        }
    }

    /**
     * 选择用户回调
     */
    override fun onUserSelected(user: UserBase) {
        // Loading is hidden at once when no child reading exists; otherwise it stays until
        // saveChildWeight runs, about 500 + 50 ms later.
        view.showLoading()
        if (babyWeight == null) view.hideLoading()
        babyWeight?.let {
            val weightInfo: WeightInfo? = BodyFormulaUtil.buildWeightInfo(user, it, EnumFormulaFromType.FROM_MAIN, false)
            // 保存用户选择
            ActivityStack.getInstance().runOnMainDelayed({ scheduleSaveWeight(user, weightInfo) }, 500)
        }
    }

    /**
     * Returns -1 when o1 is older, so sortWith orders by age descending; equal ages return 0 and
     * keep their order because sortWith is stable.
     */
    private fun compareByAge(o1: UserBase, o2: UserBase): Int {
        return if (o1.age - o2.age > 0) {
            -1 // 年长
        } else if (o1.age - o2.age == 0) {
            0 // 一样
        } else {
            1 // 年少
        }
    }

    private fun scheduleSaveWeight(user: UserBase, weightInfo: WeightInfo?) {
        // When the launch extra equals 777, the open family member screen is finished first. Any
        // other value, including the default 0, skips that step, and the save still runs 50 ms
        // later.
        val intFromType = view.getIntent().getIntExtra("intent_key_from_type", 0)
        if (777 == intFromType) {
            ActivityStack.getInstance().finishActivity(ScaleFamilyMemberMainActivity::class.java.simpleName)
        }
        ActivityStack.getInstance().runOnMainDelayed({
            saveChildWeight(user, weightInfo)
        }, 50)
    }

    /**
     * Makes the chosen user the current family user before saving, then opens the family member
     * screen and closes this one.
     */
    private fun saveChildWeight(user: UserBase, weightInfo: WeightInfo?) {
        view.hideLoading()
        UserInfoUtil.getInstance().setCurrentFamilyUId(user.userId)
        UserInfoUtil.getInstance().setFamilyUser(user)
        Logger.info("scalebaby:saveChildWeight ：${weightInfo} user:$user")
        saveWeightInfo(user, weightInfo!!)
        ScaleFamilyMemberMainActivity.gotoActivity(view.getContext())
        view.finishActivity()
    }

    fun saveWeightInfo(user: UserBase, weightInfo: WeightInfo) {
        try {
            // A basis weight of 0 marks the user's first reading. It becomes the basis and first
            // weight, its fat becomes the first fat, and the edited profile is uploaded.
            if (user.basisWeight == 0f) {
                user.isSyncBle = false
                user.basisWeight = weightInfo.weight
                user.firstWeight = weightInfo.weight
                user.firstFat = weightInfo.fat
                // 提交体重信息到接口
                AccountApi()
                    .editScaleFamilyChild2(
                        user.userId, user.realName,
                        user.relevanceTxt, user.sex, user.height, user.birthday,
                        user.avatarUrl, user.basisWeight, user.petMark
                    )
                    .subscribe(ChildInfoUploadObserver(BaseApplication.mContext))
            }
            // Readings of 0 or less are neither saved nor tracked; a saved record is stamped with
            // the user's current age and height.
            if (weightInfo.weight > 0) {
                weightInfo.userAge = user.age
                weightInfo.userHeight = user.height
                WeightInfoService(view.getContext()).save(weightInfo, true)

                // petMark 1 tracks the record as a pet weighing; any other value tracks it as a
                // baby weighing.
                val productType = when {
                    user.petMark == 1 -> ScaleWeightModeEnum.PET
                    else -> ScaleWeightModeEnum.BABY
                }
                ActivityStack.getInstance().runOnMainDelayed({ uploadWeightChart(weightInfo, productType) }, 1000)
            }
        } catch (e: Exception) {
            // Any exception in the save, upload call or scheduling is only logged, so
            // saveChildWeight still goes on to open the member screen.
            Logger.error("scalebaby:处理体重信息异常 : ${e.message}")
        }
    }

    private fun uploadWeightChart(weightInfo: WeightInfo, modeEnum: ScaleWeightModeEnum) {
        // Converts the record to chart form, builds JSON with the mode and sends it to the
        // analytics tracker.
        SensorsTracker.getInstance().trackRecordBodyFat(PrilaRixBuilder.buildJson(weightInfo.entityToWeightChart(), modeEnum))
    }

    /**
     * Delivered on the main thread only between init and resetWeighing. A changed child user
     * counts as a selection only when its pet flag matches the page's mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyUserChangeEvent(event: FamilyEvents.FamilyUserChangeEvent) {
        event.childUser?.let {
            Logger.info("scalebaby:familyUserChangeEvent $it")
            val isPetType = it.getPetMark() == 1
            if (view.isPetMode()) {
                if (isPetType) {
                    onUserSelected(it)
                }
            } else {
                if (!isPetType) {
                    onUserSelected(it)
                }
            }
        }
    }
}

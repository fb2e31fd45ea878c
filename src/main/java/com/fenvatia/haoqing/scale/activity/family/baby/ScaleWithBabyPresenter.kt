/*
 * Drives a weigh-with-a-baby flow on a Bluetooth scale. init registers on EventBus, loads the
 * current user and unit, attaches a weighing listener to ScaleDataInterceptor, asks the scale to
 * enter baby mode and watches Bluetooth state. Final records are told apart by type and subType:
 * adult weight first, then adult plus child, then the child weight, which is kept. Picking a user
 * (from the dialog or a family-change event) computes body composition from that child weight and,
 * after staged delays, saves it, switches the current user and opens the family main screen.
 * timeout and release undo the registrations and send the exit-mode command.
 */
package com.fenvatia.haoqing.scale.activity.family.baby

import android.content.Context
import chart.WeightChartMapper
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.account.export.AccountEvents
import com.fenvatia.haoqing.account.export.AccountProvider
import com.fenvatia.haoqing.account.export.getAccountSync
import com.fenvatia.haoqing.common.BodyCompositionCalculator
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBleData
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.db.AccountDBManager
import analytics2.SensorsTracker
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.api.ble.instance.BabyModeController
import com.fenvatia.haoqing.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.ble.bean.BleDevice
import listener.BleConnectionListener
import listener.WeighingListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ScaleWithBabyPresenter(private val view: ScaleWithBabyContract.ScaleWithBabyView) :
    ScaleWithBabyContract.Presenter {
    /**
     * Used to drop repeated live readings; because it starts at 0, a first live reading of 0 is
     * also dropped.
     */
    var lastWeight: Float = 0F
    var bleReceiver: BleStateChangeReceiver? = null
    /**
     * Set only by a type 3, subType 2 record; reading it earlier throws, as it is lateinit.
     */
    lateinit var allWeight: WeightBleData
    var manWeight: WeightBleData? = null
    var childWeight: WeightBleData? = null

    lateinit var userBase: UserBase
    /**
     * Gate for the weighing listener: opened by a type 1, subType 0 record or by
     * enableWeightRunnable, closed after the child result, on disconnect and in resetState.
     */
    var weightEnabled: Boolean = false
    var weightUnit: EnumWeightUnit = EnumWeightUnit.UNIT_KG
    /**
     * Read from UserManager once, on first format or convert.
     */
    private val isKgUnitSupportDouble: Boolean by lazy {
        UserManager.getInstance().isKgUnitSupportDouble
    }

    /**
     * Delay after the last changed live reading before enableWeightRunnable runs.
     */
    val timeoutMillis: Long = 5000L

    /**
     * enterMode and exitMode are passed to BabyModeController and also choose the wording of the
     * result log.
     */
    val enterMode = 1
    val exitMode = 2

    /**
     * Captured once at construction, so a device swapped later is not seen by this presenter.
     */
    val localDeviceBean: BleDevice =
        ScaleLocalBluetoothInstance.getInstance().device

    // Posted with a delay on every weight change while weighing
    private val enableWeightRunnable = Runnable { weightEnabled = true }

    private val weightListener = object : WeighingListener {
        override fun onFinishWeighing(mac: String, name: String, weight: WeightBleData) {
            BleLogger.LOG.info("scalebaby:onWithBabyFinishWeighing:${weight.toString()}")

            // A type 1, subType 0 record opens the gate and returns early, skipping the runnable
            // cancel at the end.
            if (weight.type == 1 && weight.subType == 0) {
                weightEnabled = true
                view.showOpenBabyModelToast()
                return
            }
            // All later record kinds, including charging, are dropped while the gate is closed.
            if (!weightEnabled) return
            if (weight.type == 3 && weight.subType == 1) {
                manWeight = weight
                Timber.d("scalebaby:onWithBabyFinishWeighing 刷新第一次体重${weight.weight}")
                view.onShowManWeightResult(convertWeight(weight.weight),
                    getUnitName(weightUnit)
                )
            } else if (weight.type == 3 && weight.subType == 2) {
                allWeight = weight
                Timber.d("scalebaby:onWithBabyFinishWeighing 刷新第二次体重${allWeight.weight}")
                manWeight?.let {
                    view.onShowManBabyWeightResult(convertWeight(it.weight),convertWeight(weight.weight),
                        getUnitName(weightUnit), false
                    )
                }
            } else if (weight.type == 3 && weight.subType == 3) {
                Timber.d("scalebaby:onWithBabyFinishWeighing 刷新小孩体重${weight.weight}")
                childWeight = weight
                view.onShowChildResult(convertWeight(weight.weight), getUnitName(weightUnit))
                weightEnabled=false
            } else if (weight.type == 4) {
                // Posted so the dialog is shown through ActivityStack rather than from the
                // listener's call.
                ActivityStack.getInstance().post {
                    view.showChargingDialog()
                }
            }
            // Cancels a pending re-enable, so the gate closed for a child result is not reopened
            // by the timer.
            ActivityStack.getInstance().handler.removeCallbacks(enableWeightRunnable)
        }

        // Example: readings 12.3, 12.3, 12.5 show only 12.3 and 12.5, and each shown reading
        // restarts the 5000 ms re-enable timer.
        override fun onWeighing(mac: String, name: String, weight: Float) {
            if (!weightEnabled) return
            if (lastWeight == weight) return
            lastWeight = weight
            BleLogger.LOG.info("scalebaby:onWeighing " + weight)

            ActivityStack.getInstance().handler.removeCallbacks(enableWeightRunnable)
            ActivityStack.getInstance().handler.postDelayed(enableWeightRunnable, timeoutMillis)
            view.onWeightingV2(convertWeight(weight), manWeight != null, mac, getUnitName(weightUnit))
        }
    }

    val bleStateListener = object : BleConnectionListener {
        override fun onResponseCode(mac: String, name: String, responseCode: BleResponse.BleResponseCode) {
            // Only DISCONNECT is handled; other response codes are ignored.
            if (responseCode == BleResponse.BleResponseCode.DISCONNECT) {
                weightEnabled = false
                view.showDisConnectDialog()
                BleLogger.LOG.info("报婴称重，连接断开！！！！")
            }
        }
    }

    /**
     * Sorts older users first. Example: ages 5 and 3 give -1, so 5 is placed before 3.
     */
    private fun compareByAge(p1: UserBase, p2: UserBase): Int {
        return when {
            p1.age - p2.age > 0 -> -1
            p1.age - p2.age == 0 -> 0
            else -> 1
        }
    }

    private fun onBleResponse(event: BleResponse) {
        // Only BLEOFF reacts, and the dialog is posted through ActivityStack.
        if (event.code === BleResponse.BleResponseCode.BLEOFF) {
            ActivityStack.getInstance().post { view.showDisConnectDialog() }
        }
    }
    /**
     * The outcome is only logged; a failed enter or exit is not retried or reported to the view.
     */
    private fun syncBabyMode(mode: Int, mac: String) {
        Timber.d("scalebaby:syncWithBabyModel mac:$mac")
        BabyModeController
            .setBabyMode(mode, mac, object : BabyModeController.Companion.BabyModeListener {
                override fun onSuccess() {
                    Timber.d("scalebaby:${
                        if (mode == enterMode) "进入" else "退出"
                    }抱婴模式成功 成功！")
                }

                override fun onError(p0: String?) {
                    Timber.e("scalebaby:${
                        if (mode == enterMode) "进入" else "退出"
                    }抱婴模式失败")

                }
            })
    }

    /**
     * Any exception in the upload setup, local save or chart scheduling is caught and only logged.
     */
    private fun saveChildWeight(userBase: UserBase, weightInfo: WeightInfo) {
        try {
            // A basisWeight of 0 marks a first weighing: this reading becomes the baseline and
            // first weight, and the child profile is uploaded with it.
            if (userBase.basisWeight == 0F) {
                userBase.syncBle = false
                userBase.basisWeight = weightInfo.weight
                userBase.firstWeight = weightInfo.weight
                userBase.firstFat = weightInfo.fat
                AccountProvider.getAccountSync().updateChildUser(
                    userBase.userId,
                    userBase.realName,
                    userBase.relevanceTxt,
                    userBase.sex,
                    userBase.height,
                    userBase.birthday,
                    userBase.avatarUrl,
                    userBase.basisWeight,
                    userBase.petMark
                ).subscribe(
                    UploadChildObserver(
                        BaseApplication.mContext
                    )
                )
            }

            // Zero or negative weights update the baseline branch above but are never saved or
            // charted.
            if (weightInfo.weight > 0) {
                weightInfo.userAge = userBase.age
                weightInfo.userHeight = userBase.height
                WeightInfoService(view.getContext()).save(weightInfo, true)
                val weightMode =
                    if (userBase.petMark == 1) ScaleWeightModeEnum.PET else ScaleWeightModeEnum.BABY
                ActivityStack.getInstance()
                    .postDelayed({ saveWeightChart(weightInfo, weightMode) }, 1000)
            }
        } catch (e: Exception) {
            Timber.d("scalebaby:处理体重信息异常 : ${e.message}")
        }
    }

    private fun saveWeightChart(weightInfo: WeightInfo, weightMode: ScaleWeightModeEnum) {
        val weightChart = weightInfo.entityToWeightChart()
        val result = WeightChartMapper.map(weightChart, weightMode)
        SensorsTracker.getInstance().trackWeightChart(result)
    }

    private fun onUserWeightReady(userBase: UserBase, weightInfo: WeightInfo) {
        val mainIntentFlag =
            view.getIntent().getIntExtra(
                "intent_key_from_type", 0
            )
        // A from-type extra of 777 pops the stack back to the family main screen before saving;
        // any other value, including a missing extra (0), does not.
        if (mainIntentFlag == 777) {
            ActivityStack.getInstance().popTo(ScaleFamilyMemberMainActivity::class.java.simpleName)
        }

        ActivityStack.getInstance().postDelayed({ finishSavingWeight(userBase, weightInfo) }, 50)
    }

    /**
     * The current user is switched before saving, so the save and the next screen see the selected
     * user.
     */
    private fun finishSavingWeight(userBase: UserBase, weightInfo: WeightInfo) {
        view.hideLoading()
        UserManager.getInstance().setCurrentUserId(userBase.userId)
        UserManager.getInstance().setCurrentUser(userBase)
        Timber.d("scalebaby:saveChildWeight ：$weightInfo user:$userBase")
        saveChildWeight(userBase, weightInfo)
        ScaleFamilyMemberMainActivity.gotoActivity(this.view.getContext())
        view.finishActivity()
    }

    /**
     * userBase must already be set by init, or reading its userId throws.
     */
    override fun showUserSelection() {
        val users: List<UserBase> = AccountDBManager(
            view.getContext(),
            1 shl 2,
            *arrayOf(userBase.userId)
        ).query(UserBase::class.java)
        if (users == null || users.size == 0) {
            view.showAddUserDialog()
        } else {
            val list: ArrayList<UserBase> = ArrayList<UserBase>()
            for (user in users) {
                // Pet mode keeps only petMark 1 users; otherwise users younger than MAX_AGE_NO_PET
                // who are not pets. Example: a 7-year-old is excluded.
                if (view.isPetMode()) {
                    if (user.petMark == 1) {
                        list.add(user)
                    }
                } else {
                    if (user.age < MAX_AGE_NO_PET && user.petMark != 1) {
                        list.add(user)
                    }
                }
            }
            // An empty query and a list emptied by the filter both lead to the add-user dialog.
            if (list.size == 0) {
                view.showAddUserDialog()
            } else {
                list
                    .sortWith { p1, p2 -> compareByAge(p1, p2) }
                view.showChoiceUserDialog(list, users.size)
            }
        }
    }

    override fun formatWeight(weight: Float): String {
        return NumberUtils.formatWeightValue(weightUnit, weight, isKgUnitSupportDouble)
    }

    fun getUnitName(weightUnit: EnumWeightUnit): String {
        // weightUnit.getName() is treated as a string resource id.
        return view.getContext().getString(weightUnit.getName())
    }

    override fun release() {
        // resetState runs first, so the exit-mode command is sent before the receiver is dropped.
        resetState()
        bleReceiver?.unregister()
    }

    override fun init() {
        // Guarded so a repeated init does not register twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        userBase = UserManager.getInstance().currentUser
        Timber.d("scalebaby:init userBase $userBase")
        // The user's stored unit decides the unit for every later format and convert.
        weightUnit = EnumWeightUnit.get(userBase.unit.toInt())
        view.showUnit(getUnitName(weightUnit))
        ScaleDataInterceptor.getInstance().registerHandler(weightListener)
        Timber.d("scalebaby: localDeviceBean:$localDeviceBean")
        // Baby mode is entered only when the device has a MAC.
        localDeviceBean.mac?.let { syncBabyMode(enterMode, it) }
        bleReceiver = BleStateChangeReceiver(
            view.getContext(),
        ) { response -> onBleResponse(response) }.also { it.register() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyUserChangeEvent(event: AccountEvents.FamilyUserChangeEvent) {
        // Only a child user whose pet flag matches the screen's mode is selected. Example: in pet
        // mode a user with petMark 0 is ignored.
        event.childUser?.apply {
            Timber.d("scalebaby:familyUserChangeEvent $this")
            val isPet = petMark==1
            if (view.isPetMode()){
                if (isPet){
                    onUserSelected(this)
                }
            }else{
                if (!isPet){
                    onUserSelected(this)
                }
            }

        }
    }

    override fun onUserSelected(userBase: UserBase) {
        view.showLoading()
        // With no child weight, loading is shown and hidden at once and nothing is saved.
        if (childWeight == null) view.hideLoading()
        childWeight?.let { weight ->
            val weightInfo = BodyCompositionCalculator.calculate(userBase, weight, EnumFormulaFromType.FROM_MAIN, false)
            // From here the steps are: 500 ms to onUserWeightReady, 50 ms more to
            // finishSavingWeight, then 1000 ms to the chart.
            ActivityStack.getInstance().postDelayed(
                { onUserWeightReady(userBase, weightInfo) }, 500
            )
        }
    }

    override fun timeout() {
        resetState()
    }

    /**
     * childWeight is kept, so a user can still be picked after a timeout; bleReceiver stays
     * registered until release.
     */
    private fun resetState() {
        weightEnabled = false
        manWeight = null
        ScaleDataInterceptor.getInstance().unregisterHandler(weightListener)
        localDeviceBean.mac?.let { syncBabyMode(exitMode,it) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reports upload failures through the base observer, then logs the message.
     */
    private class UploadChildObserver(context: Context?) :
        SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(context) {

        override fun onError(e: Throwable) {
            super.onError(e)
            Timber.d("scalebaby:上传子用户信息修改异常 : ${e.message}")
        }

    }

    companion object {
        /**
         * Upper limit, exclusive, on the age of non-pet users offered in the selection dialog.
         */
        private const val MAX_AGE_NO_PET: Int = 7
    }

    /**
     * Converts using the unit and decimal setting read at init, and is applied to both live and
     * final readings.
     */
    override fun convertWeight(weight: Float): Float =
        NumberUtils.convertWeightValue(weightUnit, weight, isKgUnitSupportDouble)
}

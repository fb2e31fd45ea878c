/*
 * Runs a weigh-with-baby session on the scale. init() registers with EventBus, hands
 * weighingListener to ScaleDataInterceptor, asks BabyModeManager to enter the mode for the local
 * scale's MAC, and watches for Bluetooth being switched off. Finished readings arrive as
 * state/step pairs and are stored as the adult weight, the combined weight and the child's weight,
 * each converted to the user's unit before display. When a child user is picked, the stored child
 * reading becomes a WeightInfo that is saved before the family member page opens. init() must run
 * before loadChildUsers(), which reads the lateinit userBase; release() undoes init().
 */
package com.fenvatia.scale.scale.activity.family.baby

import android.content.Context
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.MainApplication
import app.util7.BodyFormulaUtil
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.scale.logic.bean.BodyCompositionInfo
import api.AccountApi
import analytics2.SensorsTracker
import com.fenvatia.haoqing.scale.ScaleWeightModeEnum
import com.fenvatia.haoqing.scale.activity.family.main.ScaleFamilyMemberMainActivity
import com.fenvatia.scale.scale.api.WeightEventBuilder
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.scale.scale.api.ble.instance.BabyModeManager
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.DebugLogger
import unnamed.EventMessages
import com.fenvatia.haoqing.logic.db.AccountDBManager
import unnamed.WeighingListener
import unnamed.BleStateListener
import unnamed.UserDataCache
import timber.log.Timber

class ScaleWithBabyPresenter(private val view: ScaleWithBabyContract.View) : ScaleWithBabyContract.Presenter {

    /**
     * Gate for incoming data. The state 1/step 0 message sets it, and so does delayRunnable 5000
     * ms after live readings stop changing. A child result, a disconnect or release() clears it.
     * While it is false, live readings and every finished result except the mode-opened message
     * are dropped.
     */
    var ready = false
    /**
     * Read once at construction, so the enter and exit mode requests in init() and release() go to
     * the same MAC.
     */
    val localDeviceBean = ScaleLocalBluetoothInstance.getInstance().getLocalDevice()
    lateinit var userBase: UserBase
    var firstWeight: BodyCompositionInfo? = null
    lateinit var allWeight: BodyCompositionInfo
    var childWeight: BodyCompositionInfo? = null
    /**
     * Last live reading passed to the view, used to drop repeats. Because it starts at 0, a first
     * live reading of exactly 0 is dropped too.
     */
    var lastWeight = 0f
    var stateReceiver: BleStateChangeReceiver? = null
    var weightUnit = EnumWeightUnit.UNIT_KG
    val DELAY_MILLIS = 5000L
    val ENTER_TYPE = 1
    val EXIT_TYPE = 2

    // 称重数据停止变化一段时间后重新允许接收
    private val delayRunnable = Runnable { ready = true }

    private val weighingListener = object : WeighingListener {
        override fun onWeighing(bleId: String, scaleName: String, weight: Float) {
            // Each changed reading removes and reposts delayRunnable. With readings 1 s apart it
            // keeps moving back, so it only fires 5000 ms after the last change.
            if (!ready) return
            if (weight == lastWeight) return
            lastWeight = weight
            DebugLogger.log("scalebaby:onWeighing $weight")
            ActivityStack.getInstance().getHandler().removeCallbacks(delayRunnable)
            ActivityStack.getInstance().getHandler().postDelayed(delayRunnable, DELAY_MILLIS)
            // The boolean tells the view whether the adult's first weight has already been fixed.
            view.onWeightingV2(onConvertWeight(weight), firstWeight != null, bleId, getUnitText(weightUnit))
        }

        override fun onWithBabyFinishWeighing(bleId: String, scaleName: String, weightInfo: BodyCompositionInfo) {
            DebugLogger.log("scalebaby:onWithBabyFinishWeighing:$weightInfo")
            // This check comes before the ready check, so this message can open the gate from a
            // closed state.
            if (weightInfo.state == 1 && weightInfo.step == 0) {
                // 开启抱婴体重
                ready = true
                view.showOpenBabyModelToast()
                return
            }

            if (!ready) return

            // Example: results (3,1), (3,2), (3,3) fill firstWeight, allWeight and childWeight in
            // turn. After (3,3), ready is false and later results are ignored until the gate opens
            // again.
            if (weightInfo.state == 3 && weightInfo.step == 1) {
                // 抱婴上秤第一次确定体重
                firstWeight = weightInfo
                Timber.d("scalebaby:onWithBabyFinishWeighing \u5237\u65b0\u7b2c\u4e00\u6b21\u4f53\u91cd${weightInfo.weight}")
                view.onShowManWeightResult(onConvertWeight(weightInfo.weight), getUnitText(weightUnit))
            } else if (weightInfo.state == 3 && weightInfo.step == 2) {
                // 抱婴上秤第二次确定体重
                allWeight = weightInfo
                Timber.d("scalebaby:onWithBabyFinishWeighing \u5237\u65b0\u7b2c\u4e8c\u6b21\u4f53\u91cd${allWeight.weight}")
                // If no first weight was stored, the combined weight is kept but nothing is shown.
                firstWeight?.let {
                    view.onShowManBabyWeightResult(
                        onConvertWeight(it.weight),
                        onConvertWeight(weightInfo.weight),
                        getUnitText(weightUnit),
                        false
                    )
                }
            } else if (weightInfo.state == 3 && weightInfo.step == 3) {
                // 小孩体重
                Timber.d("scalebaby:onWithBabyFinishWeighing \u5237\u65b0\u5c0f\u5b69\u4f53\u91cd${weightInfo.weight}")
                childWeight = weightInfo
                view.onShowChildResult(onConvertWeight(weightInfo.weight), getUnitText(weightUnit))
                ready = false
            } else if (weightInfo.state == 4) {
                // State 4 is matched whatever the step is. The dialog is posted to the UI thread
                // instead of being called directly like the other view calls here.
                ActivityStack.getInstance().runOnUiThread { view.showChargingDialog() }
            }
            // Any result that got past the gate cancels a pending delayRunnable.
            ActivityStack.getInstance().getHandler().removeCallbacks(delayRunnable)
        }
    }
    /**
     * Only DISCONNECT is handled: it closes the gate and shows the disconnect dialog. Every other
     * code is ignored.
     */
    val bleStateListener = object : BleStateListener {
        override fun onStateChanged(bleId: String, scaleName: String, code: BleResponse.BleResponseCode) {
            when (code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    ready = false
                    view.showDisConnectDialog()
                    DebugLogger.log("\u62a5\u5a74\u79f0\u91cd\uff0c\u8fde\u63a5\u65ad\u5f00\uff01\uff01\uff01\uff01")
                }
                else -> {}
            }
        }
    }

    /**
     * mode is ENTER_TYPE or EXIT_TYPE. Both callbacks only log, so a failed request leaves the
     * presenter's state unchanged.
     */
    private fun syncWithBabyModel(mode: Int, mac: String) {
        Timber.d("scalebaby:syncWithBabyModel mac:$mac")
        BabyModeManager.Api.syncWithBabyMode(mode, mac, object : BabyModeManager.Api.Callback {
            override fun onError(error: String?) {
                Timber.d("scalebaby:${if (mode == ENTER_TYPE) "\u8fdb\u5165" else "\u9000\u51fa"}\u62b1\u5a74\u6a21\u5f0f\u5931\u8d25")
            }

            override fun onSuccess() {
                Timber.d("scalebaby:${if (mode == ENTER_TYPE) "\u8fdb\u5165" else "\u9000\u51fa"}\u62b1\u5a74\u6a21\u5f0f\u6210\u529f \u6210\u529f\uff01")
            }
        })
    }

    override fun init() {
        // The isRegistered check keeps a second init() call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        userBase = UserManager.getInstance().currentUser
        Timber.d("scalebaby:init userBase $userBase")
        // The unit comes from the current user's stored unit code. Every later display converts
        // with it.
        weightUnit = EnumWeightUnit.get(userBase.unit.toInt())
        view.showUnit(getUnitText(weightUnit))
        ScaleDataInterceptor.getInstance().registerListener(weighingListener)
        Timber.d("scalebaby: localDeviceBean:$localDeviceBean")
        localDeviceBean.mac?.let { syncWithBabyModel(ENTER_TYPE, it) }
        // Reacts only to BLEOFF, and shows the dialog on the UI thread.
        stateReceiver = BleStateChangeReceiver(view.getContext()) { bleResponse ->
            if (bleResponse.code == BleResponse.BleResponseCode.BLEOFF) {
                ActivityStack.getInstance().runOnUiThread { view.showDisConnectDialog() }
            }
        }
        stateReceiver?.register()
    }

    /**
     * Runs on the main thread. A child is accepted only if it matches the screen mode: pet mark 1
     * in pet mode, any other mark in person mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyUserChangeEvent(event: EventMessages.FamilyUserChangeEvent) {
        event.childUser?.let {
            Timber.d("scalebaby:familyUserChangeEvent $it")
            val isPetUser = it.getPetMark() == 1
            if (view.isPetMode()) {
                if (isPetUser) {
                    onChildUserSelected(it)
                }
            } else {
                if (!isPetUser) {
                    onChildUserSelected(it)
                }
            }
        }
    }

    /**
     * The userBase parameter, the selected child, hides the field of the same name, so everything
     * below uses the child and not the logged-in user.
     */
    override fun onChildUserSelected(userBase: UserBase) {

        class ChildUserUploadCallback(context: Context) :
            ContextSubscriber<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(context) {
            override fun onError(e: Throwable) {
                super.onError(e)
                Timber.d("scalebaby:\u4e0a\u4f20\u5b50\u7528\u6237\u4fe1\u606f\u4fee\u6539\u5f02\u5e38 : ${e.message}")
            }
        }

        // A basis weight of 0 counts as the child's first weighing. This reading becomes the basis
        // and first weight, and the child is uploaded through addChildUser. Exceptions are caught
        // and logged so that navigation still goes ahead.
        fun saveChildWeight(base: UserBase, weight: WeightInfo) {
            try {
                var user = base
                if (user.getBasisWeight() == 0f) {
                    user.setSyncBle(false)
                    user.setBasisWeight(weight.weight)
                    user.setFirstWeight(weight.weight)
                    user.setFirstFat(weight.fat)
                    // 添加子用户
                    val api = AccountApi().addChildUser(
                        user.userId,
                        user.realName,
                        user.relevanceTxt,
                        user.sex,
                        user.height,
                        user.birthday,
                        user.avatarUrl,
                        user.getBasisWeight(),
                        user.getPetMark()
                    )
                    api.subscribe(ChildUserUploadCallback(MainApplication.mContext))
                }

                // Readings of zero or below are neither saved nor tracked.
                if (weight.weight > 0) {
                    weight.userAge = user.age
                    weight.userHeight = user.height
                    // 保存体重
                    val userDataCache = UserDataCache(view.getContext())
                    userDataCache.saveWeightInfo(weight, true)

                    // The tracking mode follows the pet mark, and the tracking event is sent 1000
                    // ms after saving.
                    val weightMode = if (user.getPetMark() == 1) ScaleWeightModeEnum.PET else ScaleWeightModeEnum.BABY
                    ActivityStack.getInstance()
                        .postDelayed({
                            SensorsTracker.getInstance().trackScaleWeight(
                                WeightEventBuilder.build(weight.entityToWeightChart(), weightMode)
                            )
                        }, 1000L)

                }
            } catch (e: Exception) {
                Timber.d("scalebaby:\u5904\u7406\u4f53\u91cd\u4fe1\u606f\u5f02\u5e38 : ${e.message}")
            }
        }

        view.showLoading()
        childWeight?.let {
            val childWeightInfo =
                BodyFormulaUtil.buildWeightInfo(userBase, it, EnumFormulaFromType.FROM_MAIN, false)
            // After 500 ms, ScaleFamilyMemberMainActivity is finished if the intent extra equals
            // 777. Then, 50 ms later, the child is made the current user, its weight is saved, the
            // family page is reopened and this screen is closed.
            ActivityStack.getInstance().postDelayed({
                if (view.getIntent().getIntExtra("intent_key_from_type", 0) == 777) {
                    ActivityStack.getInstance().finishActivity(ScaleFamilyMemberMainActivity::class.java.simpleName)
                }
                ActivityStack.getInstance().postDelayed({
                    view.hideLoading()
                    UserManager.getInstance().setCurrentUserId(userBase.getUserId())
                    UserManager.getInstance().setCurrentUser(userBase)
                    Timber.d("scalebaby:saveChildWeight \uff1a$childWeightInfo user:$userBase")
                    saveChildWeight(userBase, childWeightInfo)
                    ScaleFamilyMemberMainActivity.gotoActivity(view.getContext())
                    view.finishActivity()
                }, 50L)
            }, 500L)
        }
    }

    override fun loadChildUsers() {
        // Loads users from the local database using the logged-in user's id. A null or empty
        // result leads to the add-user dialog.
        val list = AccountDBManager(
            view.getContext(), 4,
            arrayOf(userBase.userId)
        ).query(
            UserBase::class.java
        )
        if (list == null || list.size == 0) {
            view.showAddUserDialog()
            return
        }

        // In person mode a 6-year-old non-pet user passes and a 7-year-old does not. In pet mode
        // only pet mark 1 passes, at any age.
        val showUsers = list.filterTo(ArrayList<UserBase>()) {
            if (view.isPetMode()) {
                // 宠物模型，显示所有宠物
                it.getPetMark() == 1
            } else {
                // 人体模式，显示所有7岁以下儿童
                it.getAge() < 7 && it.getPetMark() != 1
            }
        }

        if (showUsers.isEmpty()) {
            view.showAddUserDialog()
            return
        }

        // 按年龄从大到小排序
        showUsers.sortWith(Comparator { o1, o2 ->
            val diff = o1.age - o2.age
            // Example: ages 3 and 5 give a diff of -2, which returns 1, so the 5-year-old is
            // placed first.
            if (diff > 0) -1 else if (diff == 0) 0 else 1
        })
        // The second argument is the size of the unfiltered list, not of showUsers.
        view.showChoiceUserDialog(showUsers, list.size)
    }

    override fun release() {
        // Only ready and firstWeight are reset here. allWeight and childWeight keep their values.
        ready = false
        firstWeight = null
        ScaleDataInterceptor.getInstance().unregisterListener(weighingListener)
        localDeviceBean.mac?.let { syncWithBabyModel(EXIT_TYPE, it) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        stateReceiver?.unregister()
    }

    fun getUnitText(weightUnit: EnumWeightUnit): String {
        // weightUnit.getName() is a string resource id, resolved through the view's context.
        return view.getContext().getString(weightUnit.getName())
    }

    override fun onConvertWeight(weight: Float): Float {
        // Every weight shown by this presenter passes through this method, using the unit chosen
        // in init().
        return NumberUtils.convertWeight(weightUnit, weight, 1)
    }

}

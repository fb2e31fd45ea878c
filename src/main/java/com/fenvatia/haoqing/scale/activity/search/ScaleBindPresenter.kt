/*
 * Runs the scale binding flow and the follow-up Wi-Fi setup, and reports each step to the search
 * view. startScan arms a 10 s tip timer and a 20 s bind timeout, then starts a scale connection
 * task. The callbacks registered in init react to connection, weight, full-user and Wi-Fi events
 * and set the one-shot bindFinished flag. The first live (non-history) weight is checked against
 * the user's basis weight, saved, and then bound on the server through bindDevice. Every timer
 * runs on the shared main handler, and release must undo what init and the constructor registered.
 */
package com.fenvatia.haoqing.scale.activity.search

import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import app.ble.broadcast.BindCheckCallback
import app.ble.broadcast.BleCall
import app.ble.broadcast.BleScanCallback
import app.ble.broadcast.ScaleConnectionFactory
import app.ble.broadcast.ScaleRequest
import app.ble.ScaleConnectDispatcher
import app.ble.packet.BleUserCommands
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import com.fenvatia.ble.bean.BleDevice
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import device.export.DeviceBindRepository
import device.export.DeviceProductRepository
import device.export.bindRepository
import device.export.productRepository
import app.logging.FileLogger
import app.alert3.BaseAlertListener
import core.di.IntegralTaskListener
import core.di.resolveInstance
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import scale.callback.DefaultScaleCallback
import scale.callback.ScanCallback2
import scale.callback.UserbaseCallback
import scale.callback.WeightScaleCallback
import scale.callback.WifiCallback
import app.scale.config.ScaleModels
import app.date.StringUtil
import com.fenvatia.haoqing.service.AccountService
import app.util7.BodyFormulaUtil
import app.util7.UserInfoUtil
import java.util.concurrent.TimeUnit

/**
 * 体脂秤绑定 Presenter
 */
class ScaleBindPresenter(val mView: ScaleSearchContract.ScaleSearchView) :
    ScaleSearchContract.ScaleSearchPresenterApi {

    /**
     * Set true when services are discovered and false when the link drops during binding; release
     * reads it to decide whether to disconnect.
     */
    private var connected = false
    private var bindTask: BleCall? = null
    /**
     * One-shot outcome guard: success, failure, timeout or full scale each set it, and later
     * callbacks then do nothing. It is volatile so a write made on one thread is seen by readers
     * on other threads.
     */
    @Volatile private var bindFinished = false
    /**
     * Cleared in connectDevice and set in onWifiMac; until then, Wi-Fi status reports are ignored.
     */
    @Volatile private var wifiConfigured = false
    /**
     * Captured in the poll observer's onSubscribe so that resetWifiPoll can stop the interval.
     */
    private var wifiPollDisposable: Disposable? = null
    /**
     * Both runnables are created in sendWifiConfig and stay null before it runs, hence the ?.let
     * guards wherever they are removed.
     */
    private var wifiPollTask: Runnable? = null
    private var wifiSuccessAction: Runnable? = null
    private var connectedMac = ""
    /**
     * Filled by onUserIdListReceived just before fullUserTask is posted, so the task shows the
     * latest list.
     */
    private var fullMac = ""
    private var fullUserIds = ArrayList<Int>()

    /**
     * Fires SEARCH_TIMEOUT_MS after startScan unless a weight reading removes it first.
     */
    private val searchTimeoutTask = Runnable { mView.showWeighTips() }

    /**
     * Ends the bind without a weight when the scale reports that it has no free user slots.
     */
    private val fullUserTask = Runnable {
        cancelBindTimeout()
        cancelBindTask()
        bindFinished = true
        mView.showFullUser(fullMac, fullUserIds)
    }

    /**
     * Shows an empty Wi-Fi list with the second flag true if no non-empty list event arrives in
     * time.
     */
    private val wifiListTimeoutTask = Runnable { mView.refreshWifiList(ArrayList(), true) }

    /**
     * Declared as an object rather than a lambda so that `this` refers to the runnable itself in
     * removeCallbacks. It clears every pending timer, stops scanning, disconnects, and reports the
     * timeout.
     */
    private val bindTimeoutTask = object : Runnable {
        override fun run() {
            logInfo("超时 超时超时超时超时超时超时 超时超时 超时！！")
            bindFinished = true
            ActivityStack.getInstance().mainHandler.removeCallbacks(this)
            ActivityStack.getInstance().mainHandler.removeCallbacks(wifiListTimeoutTask)
            wifiSuccessAction?.let { h -> ActivityStack.getInstance().mainHandler.removeCallbacks(h) }
            wifiPollTask?.let { t -> ActivityStack.getInstance().mainHandler.removeCallbacks(t) }
            ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
            BleDeviceHelper.stopScan()
            BleDeviceHelper.disconnect()
            mView.showBindFail("等待超时")
            cancelBindTask()
        }
    }

    /**
     * Stops polling and reports failure if no Wi-Fi MAC acknowledgement arrives within
     * SET_PASSWORD_TIMEOUT_MS.
     */
    private val setPasswordTimeoutTask = Runnable {
        resetWifiPoll()
        mView.showSetWifiPasswordFail("设置密码超时")
        mView.closeLoading()
    }

    companion object {
        val TAG = ScaleBindPresenter::class.java.simpleName
        /**
         * Shared by all instances and overwritten by each constructor with the repository's
         * product keys.
         */
        var boundDevices: List<String> = ArrayList()
        const val WIFI_POLL_DELAY_MS = 2000
        const val BIND_TIMEOUT_MS = 20000
        const val SET_PASSWORD_TIMEOUT_MS = 30000
        const val WIFI_TIMEOUT_MS = 30000
        const val SEARCH_TIMEOUT_MS = 10000
        /**
         * With POLL_INTERVAL_MS at 1000, a poll runs 60 ticks, roughly one minute.
         */
        const val MAX_POLL_COUNT = 60
        const val STATE_IDLE = 0
        const val POLL_INTERVAL_MS = 1000
    }

    /**
     * Uses List.toString, so the keys A and B become "[A, B]", and that text is passed as the
     * request's device name.
     */
    val boundDevicesString: String get() = boundDevices.toString()

    init {
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        boundDevices = DeviceProductRepository.Companion.productRepository().getProductKeys()
    }

    private val scanCallback: ScanCallback2 = object : ScanCallback2() {
        override fun onScanResult(scanCode: BleResponse.BleScannerCode) {
            // Reacts only to the scan-too-frequent code, and only while binding is still open.
            if (scanCode == BleResponse.BleScannerCode.SCANTOOFREQUENTLY && !bindFinished) {
                mView.showBindFail("扫描过于频繁，请稍后再试")
                bindFinished = true
                cancelBindTimeout()
                cancelBindTask()
                logInfo("扫描过于频繁，请稍后再试")
            }
        }
    }

    private val bleConnectCallback: DefaultScaleCallback = object : DefaultScaleCallback() {
        override fun onResponseCode2(mac: String, name: String, code: BleResponse.BleResponseCode) {
            when (code) {
                // A drop after bindFinished is set is ignored, so a disconnect made on purpose
                // after success or timeout raises no error.
                BleResponse.BleResponseCode.DISCONNECT -> {
                    if (!bindFinished) {
                        mView.showBindFail("连接异常，请稍后重试")
                        connected = false
                        bindFinished = true
                        cancelBindTimeout()
                        ActivityStack.getInstance().mainHandler.removeCallbacks(wifiListTimeoutTask)
                        wifiSuccessAction?.let { ActivityStack.getInstance().mainHandler.removeCallbacks(it) }
                        wifiPollTask?.let { ActivityStack.getInstance().mainHandler.removeCallbacks(it) }
                        ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
                        logInfo("连接断开！！！！")
                    }
                }
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    logInfo("连接成功，发现特征成功！！！")
                    connectedMac = mac
                    connected = true
                    mView.showToast("已连接设备 ：$mac")
                    // Restarts the 20 s bind window from the moment of connection rather than from
                    // the start of the scan.
                    startBindTimeout()
                }
                else -> {}
            }
        }
    }

    private val fullUserCallback: UserbaseCallback = object : UserbaseCallback() {
        override fun onUserIdListReceived(mac: String, ids: ArrayList<Int>) {
            mView.showBindFail("体脂秤连接数已满")
            fullUserIds = ids
            fullMac = mac
            // Removing before posting means a burst of lists leads to a single run, 500 ms after
            // the last one.
            ActivityStack.getInstance().mainHandler.removeCallbacks(fullUserTask)
            ActivityStack.getInstance().mainHandler.postDelayed(fullUserTask, 500)
        }

        override fun onUserBaseRequested(mac: String) {
            // Replaces the scale callback so that an error while fetching the scale's users
            // disconnects the device.
            BleDeviceHelper.setScaleCallback(FetchUserErrorCallback(this@ScaleBindPresenter))
        }
    }

    private val wifiCallback: WifiCallback = object : WifiCallback() {
        override fun onWifiMac(mac: String) {
            wifiConfigured = true
            // Removing first, then posting, starts the poll once, right away, even if the
            // acknowledgement repeats.
            wifiPollTask?.let { t ->
                ActivityStack.getInstance().mainHandler.removeCallbacks(t)
                ActivityStack.getInstance().mainHandler.post(t)
            }
            ActivityStack.getInstance().mainHandler.removeCallbacks(setPasswordTimeoutTask)
            logInfo("发送wifi密码成功！！！，检查连接状态！")
            mView.showLoading("检查WI-FI连接")
        }

        override fun onWifiStatus(state: Int) {
            when (state) {
                // 连接成功
                2 -> {
                    if (wifiConfigured) {
                        logInfo("wifi连接成功！！！")
                        resetWifiPoll()
                        wifiSuccessAction?.let { ActivityStack.getInstance().mainHandler.post(it) }
                    }
                }
                // 连接失败
                0 -> {
                    // Unlike states 2 and 3, a failure leaves the poll running, so later status
                    // ticks may still report success.
                    logInfo("wifi连接失败，请确保网络以及密码正确！！！")
                    if (wifiConfigured) {
                        mView.showSetWifiPasswordFail("连接失败，请确保网络以及密码正确")
                    }
                }
                // 连接异常
                3 -> {
                    if (wifiConfigured) {
                        logInfo("wifi连接异常！！！")
                        resetWifiPoll()
                        mView.showSetWifiPasswordFail("wifi连接异常")
                    }
                }
            }
        }
    }

    private val weightCallback: WeightScaleCallback = object : WeightScaleCallback() {
        override fun getCurrentUserId(): Int = UserInfoUtil.getInstance().getCurrentUser().userId

        override fun onWeightBle(mac: String, name: String, weight: WeightBle) {
            // History records are only logged. The first live weight closes the bind, and the
            // bindFinished check drops any further ones.
            if (weight.historydata == 1) {
                logInfo("绑定：收到历史体重数据！：${weight.weight}")
            } else {
                if (bindFinished) return
                bindFinished = true
                cancelBindTimeout()
                ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
                logInfo("绑定：完成称重，体重：$weight")
                handleWeighResult(mac, name, weight)
            }
        }

        override fun onWeightReceived(mac: String, weight: Float, isMeasuring: Boolean) {
            if (bindFinished) return
            // Each interim reading restarts the bind timeout, so a measurement still in progress
            // does not time out.
            startBindTimeout()
            ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
            logInfo("绑定：称重中，体重：$weight  是否心率测量中： $isMeasuring")
            mView.showWeighting(weight)
        }
    }

    fun startBindFlow() {
        // Cleared here so that callbacks from an earlier finished attempt do not block the new
        // one.
        bindFinished = false
        val names = boundDevicesString
        logInfo("开始绑定，已绑定设备：$names")
        val options = ScaleRequest.Builder("")
            .deviceName(names)
            .callback(NoopBindCallback())
            .settings(object : BindCheckCallback {
                // Lets the connection task stop once any outcome has set bindFinished.
                override fun shouldContinue(): Boolean = !bindFinished
            })
            .build()
        bindTask = ScaleConnectionFactory().create(options)
        bindTask?.attach(mView.getContext())
    }

    override fun startScan() {
        mView ?: return
        mView.showSearch()
        // Clears any earlier scan and connection before the timers are armed and a new task
        // starts.
        BleDeviceHelper.stopScan()
        BleDeviceHelper.disconnect()
        ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
        ActivityStack.getInstance().mainHandler.postDelayed(searchTimeoutTask, SEARCH_TIMEOUT_MS.toLong())
        startBindTimeout()
        startBindFlow()
    }

    override fun checkWeight(device: BleDevice?) {
    }

    /**
     * Example: with a basis of 60.0, a reading of 62.5 gives a deviation of 2.5, so the dialog
     * opens; 61.5 saves at once. A basis of 0 with a reading of 60 also opens the dialog.
     */
    private fun handleWeighResult(mac: String, name: String, weight: WeightBle) {
        val user = UserInfoUtil.getInstance().getCurrentUser()
        val isScale = BleDeviceHelper.isScaleDevice(name)
        val info = BleDevice().apply {
            this.mac = mac
            this.name = name
        }

        // 体重与基础体重相差超过 2 时先让用户确认
        val deviation = weight.weight - user.basisWeight
        if (deviation < -2 || deviation > 2) {
            mView.showCheckUserDialog(object : ScaleSearchActivity.CheckUserListener {
                // Cancel keeps the reading and resets the basis weight. Confirm and close pass a
                // null weight, so the device is still bound but no weight is saved.
                override fun onCancel() {
                    saveWeighResult(user, weight, info, isScale, true)
                }
                override fun onConfirm() {
                    saveWeighResult(user, null, info, isScale, false)
                }
                override fun onClose() {
                    saveWeighResult(user, null, info, isScale, false)
                }
            })
        } else {
            saveWeighResult(user, weight, info, isScale, true)
        }
    }

    /**
     * Weight data is handled only when both weight and user are non-null, but bindDevice runs
     * either way. Any exception before that call is logged and skips the bind.
     */
    private fun saveWeighResult(
        user: UserBase?, weight: WeightBle?, info: BleDevice?,
        isScale: Boolean, resetBasis: Boolean,
    ) {
        info ?: return
        try {
            mView.showWeighingFinish()

            if (weight != null && user != null) {
                val weightInfo = BodyFormulaUtil.buildWeightInfo(
                    user, weight, EnumFormulaFromType.FROM_MAIN, isScale
                )

                // 基础体重为空或需重置时，以本次称重更新用户信息
                if (user.basisWeight == 0.0f || resetBasis) {
                    user.isSyncBle = false
                    user.basisWeight = weightInfo.getWeight()
                    user.firstWeight = weightInfo.getWeight()
                    user.firstFat = weightInfo.getFat()
                    user.exitDevice = 1
                    UserInfoUtil.getInstance().setCurrentUser(user)
                    // Once the server accepts the user, UserBaseUploadObserver writes the updated
                    // user back to the scale.
                    AccountService(mView.getContext())
                        .editUser(user, UserBaseUploadObserver(info, user))
                }

                // Only positive weights are stored and charted.
                if (weightInfo.getWeight() > 0) {
                    weightInfo.setUserHeight(user.height)
                    weightInfo.setUserAge(user.age)
                    WeightInfoService(mView.getContext()).save(weightInfo, true)
                    EventBus.getDefault().post(
                        ScaleModels.ChartDisplayState(weightInfo.entityToWeightChart()).apply { isVisible = true }
                    )
                }
            }

            bindDevice(info)
        } catch (e: Exception) {
            FileLogger.error(TAG, "处理体重信息异常 : ${e.message}")
        }
    }

    /**
     * Holds the presenter only to reach its logger.
     */
    private class FetchUserErrorCallback(private val presenter: ScaleBindPresenter) :
        BleUserCommands.UserSyncCommands.ResultCallback2 {
        override fun onSuccess() {}
        override fun onError(error: String?) {
            presenter.logInfo("获取秤用户异常$error")
            BleDeviceHelper.disconnect()
        }
    }

    /**
     * deviceBean.name must be non-null because of the !! below. Success requires a result code of
     * 0, non-null data and a non-zero bindId; anything else goes to handlerError.
     */
    override fun bindDevice(deviceBean: BleDevice) {
        mView ?: return
        logInfo("startBind mac:${deviceBean.mac} name:${deviceBean.name}")
        DeviceBindRepository.Companion.bindRepository().bindDeviceByCode(deviceBean.mac, deviceBean.name!!, 0)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<DeviceBindBean>>(mView.getContext()) {
                override fun onStart() {
                    super.onStart()
                    mView.showLoading("请求网络")
                }

                override fun onNext(response: HttpResponse<DeviceBindBean>) {
                    super.onNext(response)
                    if (response.result != null && response.result.code == 0 && response.data != null && response.data!!.bindId != 0L) {
                        logInfo("startBind 成功！！")
                        Logger.info("devlog:scaleBind onNext ${response.data}")
                        val bindFlag = ScaleModels.StringFlagResult()
                        // The flag is set only when the helper reports no bound devices.
                        if (BleDeviceHelper.getBoundDevices().size == 0) bindFlag.isFlag = true
                        bindFlag.text = deviceBean.name
                        BleDeviceHelper.removeDeviceByName(deviceBean.mac)
                        // The success screen appears 200 ms later, after the event, tracking and
                        // task dialog calls below have been issued.
                        ActivityStack.getInstance().postDelayed({
                            mView.showBindSuccess(response.data!!.bindId, deviceBean)
                        }, 200)
                        EventBus.getDefault().post(bindFlag)
                        SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "普通绑定", deviceBean.name, true, "")
                        IntegralTaskListener.Companion.resolveInstance().showTaskDialog(
                            mView.getContext(),
                            EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_SCALE,
                            true,
                        )
                    } else {
                        if (response.result != null) {
                            SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "普通绑定", deviceBean.name, false, response.result.msgcn)
                            handlerError(response.result.msgcn, 0)
                            logInfo("startBind 失败 ！！${response.result.msgcn}")
                        } else {
                            handlerError(mView.getContext().getString(R.string.service_error_cn), 0)
                        }
                    }
                }

                // Every failure path ends here, so the device is disconnected after any failed
                // bind. An empty message disconnects without showing a failure.
                override fun handlerError(msg: String, code: Int) {
                    super.handlerError(msg, code)
                    if (!StringUtil.isNullOrEmpty(msg)) mView.showBindFail(msg)
                    BleDeviceHelper.disconnect()
                }

                // Does not call super.onError; it closes the loading view itself, because
                // onComplete will not follow an error.
                override fun onError(e: Throwable) {
                    logInfo("startBind onError 失败 ！！${e.message}")
                    handlerError(mView.getContext().getString(R.string.service_error_cn), 0)
                    mView.closeLoading()
                    SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "普通绑定", deviceBean.name, false, e.message)
                }

                override fun onComplete() {
                    super.onComplete()
                    mView.closeLoading()
                }
            })
    }

    override fun connectDevice(mac: String) {
        // Reset so that status reports from earlier attempts are ignored until this device
        // acknowledges the Wi-Fi MAC.
        wifiConfigured = false
        ActivityStack.getInstance().mainHandler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().mainHandler.postDelayed(wifiListTimeoutTask, WIFI_TIMEOUT_MS.toLong())
        logInfo("startGetWifiList！！！！")
        BleDeviceHelper.sendUserConfig(true, mac, 0, 0)
    }

    /**
     * The Long mac is only passed on to the success view; the commands use deviceBean.mac. Nothing
     * polls yet: the observable subscribes only when onWifiMac posts wifiPollTask.
     */
    override fun sendWifiConfig(mac: Long, deviceBean: BleDevice, password: String, userId: Int) {
        mView ?: return
        val deviceMac = deviceBean.mac
        val deviceName = deviceBean.getName()
        // Stops any poll left from an earlier attempt before a new one is defined.
        resetWifiPoll()
        mView.showLoading("设置密码")
        logInfo("startSetWifiPassword！！！！")
        BleDeviceHelper.sendCommand(deviceMac, password, userId)
        ActivityStack.getInstance().mainHandler.removeCallbacks(setPasswordTimeoutTask)
        ActivityStack.getInstance().mainHandler.postDelayed(setPasswordTimeoutTask, SET_PASSWORD_TIMEOUT_MS.toLong())
        // Example: the first tick comes after 1000/20 = 50 ms and then every 1000 ms; take(60)
        // emits counts 0 to 59.
        val delayObserver = Observable.interval(
            POLL_INTERVAL_MS.toLong() / 20,
            POLL_INTERVAL_MS.toLong(),
            TimeUnit.MILLISECONDS,
        ).take(MAX_POLL_COUNT.toLong()).observeOn(AndroidSchedulers.mainThread())
        wifiPollTask = Runnable {
            delayObserver.subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    wifiPollDisposable = disposable
                }

                override fun onNext(count: Long) {
                    // Counts 0 to 58 ask for the device status, and count 59 reports the polling
                    // timeout instead.
                    if (count == (MAX_POLL_COUNT - 1).toLong()) {
                        mView.showSetWifiPasswordFail("检查WI-FI连接状态超时")
                    } else {
                        BleDeviceHelper.updateDeviceStatus(deviceMac, userId)
                    }
                }

                override fun onError(e: Throwable) {
                    FileLogger.error(TAG, "wifi状态定时器出现异常  ${e.message}")
                }

                override fun onComplete() {}
            })
        }
        // Posted from onWifiStatus when state 2 arrives after configuration.
        wifiSuccessAction = Runnable {
            mView.showSetWifiPasswordSuccess(mac, deviceBean)
        }
    }

    /**
     * Must run before startScan, or the five callbacks receive no events.
     */
    override fun init() {
        ScaleConnectDispatcher.getInstance().registerHandler(wifiCallback)
        ScaleConnectDispatcher.getInstance().registerHandler(weightCallback)
        ScaleConnectDispatcher.getInstance().registerHandler(scanCallback)
        ScaleConnectDispatcher.getInstance().registerHandler(fullUserCallback)
        ScaleConnectDispatcher.getInstance().registerHandler(bleConnectCallback)
    }

    /**
     * Mirror of init and the constructor. It also cancels every timer, including runnables that
     * may still be null.
     */
    override fun release() {
        resetWifiPoll()
        cancelBindTimeout()
        ActivityStack.getInstance().mainHandler.removeCallbacks(searchTimeoutTask)
        ActivityStack.getInstance().mainHandler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().mainHandler.removeCallbacks(setPasswordTimeoutTask)
        ActivityStack.getInstance().mainHandler.removeCallbacks(fullUserTask)
        wifiSuccessAction?.let { ActivityStack.getInstance().mainHandler.removeCallbacks(it) }
        wifiPollTask?.let { ActivityStack.getInstance().mainHandler.removeCallbacks(it) }
        val curDevice = BleDeviceHelper.getCurrentDevice()
        // When the current device is a scale, only scanning stops and a reset event is sent.
        if (BleDeviceHelper.isScaleDevice(curDevice.deviceName)) {
            BleDeviceHelper.stopScan()
            EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
        } else {
            // The condition holds exactly when the bind connection is to a different MAC than the
            // current device and that MAC is still connected.
            if ((curDevice.macNo != connectedMac || !connected) && curDevice.macNo != connectedMac
                && BleDeviceHelper.isMacConnected(connectedMac)
            ) {
                BleDeviceHelper.disconnect()
            }
            // If the current device is no longer connected, scanning stops and the reset event is
            // posted.
            if (!BleDeviceHelper.isMacConnected(curDevice.macNo)) {
                BleDeviceHelper.stopScan()
                EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
            }
        }
        cancelBindTask()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        ScaleConnectDispatcher.getInstance().unregisterHandler(wifiCallback)
        ScaleConnectDispatcher.getInstance().unregisterHandler(weightCallback)
        ScaleConnectDispatcher.getInstance().unregisterHandler(scanCallback)
        ScaleConnectDispatcher.getInstance().unregisterHandler(fullUserCallback)
        ScaleConnectDispatcher.getInstance().unregisterHandler(bleConnectCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearchWifiNameListener(event: ScaleModels.WifiListResult) {
        // Null or empty lists are ignored, so the list timeout can still fire.
        event.wifiList?.let { list ->
            if (list.size > 0) {
                ActivityStack.getInstance().mainHandler.removeCallbacks(wifiListTimeoutTask)
                mView.refreshWifiList(list, event.hasMore)
            }
        }
    }

    fun logInfo(log: String) = ScaleCheckLogger.logInfo(log)
    /**
     * Writes at warn level.
     */
    fun logDebug(log: String) = ScaleCheckLogger.logWarn(log)
    /**
     * Cancelling first makes this a restart of the 20 s window.
     */
    fun startBindTimeout() {
        cancelBindTimeout()
        ActivityStack.getInstance().mainHandler.postDelayed(bindTimeoutTask, BIND_TIMEOUT_MS.toLong())
    }

    fun cancelBindTimeout() {
        ActivityStack.getInstance().mainHandler.removeCallbacks(bindTimeoutTask)
    }

    fun cancelBindTask() {
        // bindTask is kept after cancel, so repeated calls reach the same task.
        bindTask?.cancel()
    }

    /** 空实现的绑定回调 */
    private class NoopBindCallback : BleScanCallback {
        override fun onStart() {}
        override fun onStop() {}
        override fun onFinish() {}
    }

    /** 停止 WiFi 状态轮询 */
    private fun resetWifiPoll() {
        // Only disposes the subscription; a wifiPollTask still queued on the handler could start a
        // new poll.
        val disposable: Disposable? = wifiPollDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Bound to one device and user, so the write-back targets the scale that was weighed.
     */
    private class UserBaseUploadObserver(
        val deviceBean: BleDevice,
        val userBase: UserBase,
    ) : BaseAlertListener<HttpResponse<Any>>() {
        override fun onFailure(msg: Any?) {
            super.onFailure(msg)
            FileLogger.error(TAG, "上传userBase失败 ： $msg")
        }

        override fun onSuccess(data: Any?) {
            // The write-back is skipped when the device has no MAC.
            if (deviceBean.mac != null) {
                BleDeviceHelper.addOrQueryUser(userBase, deviceBean.mac, UserBaseRewriteCallback())
            }
        }

        /** 重写用户信息结果回调 */
        private class UserBaseRewriteCallback : BleUserCommands.UserSyncCommands.ResultCallback2 {
            override fun onSuccess() {
                FileLogger.debug(TAG, "重写用户信息成功")
            }

            override fun onError(errMsg: String?) {
                // Null error messages are not logged.
                if (errMsg != null) {
                    FileLogger.error(TAG, "重写用户信息异常 ：$errMsg")
                }
            }
        }
    }
}

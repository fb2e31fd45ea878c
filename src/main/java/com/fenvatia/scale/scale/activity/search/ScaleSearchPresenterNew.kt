/*
 * Runs one scale-binding attempt for a screen. It scans for a scale and waits for a finished
 * weighing. It saves that weight for the current user and registers the binding with the server.
 * It can later send Wi-Fi credentials and poll the scale's Wi-Fi state. Five listener objects are
 * registered with the shared ScaleDataInterceptor in init() and removed in release(), so init must
 * run before scanning and release must run when the screen goes away. The volatile stopped flag
 * ends an attempt once it succeeds, fails or times out. Timeouts and follow-up steps are Runnables
 * posted on the ActivityStack handler, and each path that ends an attempt removes the ones it no
 * longer needs.
 */
package com.fenvatia.scale.scale.activity.search
import app.devicecontrol.BleDeviceHelper
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.scale.R
import app.util7.BodyFormulaUtil
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import app.device2.DeviceInfoCore
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper
import com.fenvatia.scale.logic.bean.BodyCompositionInfo
import com.fenvatia.haoqing.logic.bean.UserBase
import analytics2.SensorsTracker
import com.fenvatia.scale.scale.api.ble.scale.ScaleFactory
import com.fenvatia.scale.scale.api.ble.scale.ScaleScanner
import com.fenvatia.scale.scale.api.ble.scale.ScanCondition
import com.fenvatia.scale.scale.api.ble.scale.ScanConfig
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.scale.ui.integral.EnumIntegralTask
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.AppEvents
import unnamed.ConnectListener
import logging.DebugLogger
import unnamed.DeviceEvents
import unnamed.DeviceManager
import logging.Logger
import unnamed.LoginLogic
import unnamed.ScanListener
import scheduler.SchedulerProvider
import unnamed.UserDataCache
import unnamed.UserFullListener
import app.scale.service.WeightListener
import unnamed.WifiPasswordListener
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ScaleSearchPresenterNew(mView: ScaleSearchContract.View2) : ScaleSearchContract.Presenter {

    /**
     * Every listener, timeout task and network callback below reports through this view for the
     * whole life of the presenter.
     */
    private val view: ScaleSearchContract.View2 = mView

    /**
     * Set when a connection reaches BLEDISCOVERED; release compares it with the current device's
     * MAC to decide whether to disconnect.
     */
    private var boundMac = ""
    /**
     * Filled together with userIdList by onUserFull and handed to the view by fullUserTask 500 ms
     * later.
     */
    private var currentMac = ""
    private var userIdList: ArrayList<Int> = ArrayList()
    /**
     * True only between a BLEDISCOVERED and a DISCONNECT callback; release reads it.
     */
    private var connected = false
    /**
     * Holds the scanner from the latest startScanner call; cancelScanner acts on this one.
     */
    private var scanner: ScaleScanner? = null

    /**
     * True means the current attempt is over: callbacks return early and the scan condition
     * reports disabled. Only startScanner sets it back to false.
     */
    @Volatile
    private var stopped = false

    /**
     * Cleared when a Wi-Fi list is requested and set once the scale acknowledges the password, so
     * Wi-Fi state reports are acted on only after the password of this round was accepted.
     */
    @Volatile
    private var wifiConnecting = false
    /**
     * Captured in the poll's onSubscribe so disposeTimer can stop the Wi-Fi status poll.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Null until setWifiPassword has run; onPasswordSent posts it, so polling starts only after
     * the scale acknowledges the password.
     */
    private var wifiStatusPoller: Runnable? = null
    private var setPasswordSuccessTask: Runnable? = null

    /**
     * Posted SCAN_TIMEOUT (10 s) after startScan. It only shows weighing tips; the attempt itself
     * goes on until bindTimeoutTask fires.
     */
    private val scanTimeoutTask = Runnable { view.showWeighTips() }
    /**
     * Ends the attempt after a user-full report, cancelling the bind timeout and the scanner
     * before passing the stored MAC and user ids to the view.
     */
    private val fullUserTask = Runnable {
        removeBindTimeout()
        cancelScanner()
        stopped = true
        view.showFullUser(currentMac, userIdList)
    }
    /**
     * Reports an empty, finished Wi-Fi list when no non-empty list arrived within
     * WIFI_LIST_TIMEOUT.
     */
    private val wifiListTimeoutTask = Runnable { view.refreshWifiList(ArrayList(), true) }
    /**
     * An object expression rather than a lambda, so that this inside run is the Runnable itself
     * and it can remove its own pending posts. It fires BIND_TIMEOUT (20 s) after the most recent
     * startBindTimeout call.
     */
    private val bindTimeoutTask: Runnable = object : Runnable {
        override fun run() {
            logStep("超时 超时超时超时超时超时超时 超时超时 超时！！")
            stopped = true // 超时 取消 该次绑定
            ActivityStack.getInstance().handler.removeCallbacks(this)
            ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
            ActivityStack.getInstance().handler.removeCallbacks(setPasswordSuccessTask)
            ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
            ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
            // Scan and connection are dropped before the failure is shown, so no further scale
            // callbacks drive the ended attempt.
            DeviceManager.stopScan()
            DeviceManager.disconnect()
            view?.showBindFail("等待超时")
            cancelScanner()
        }
    }

    /**
     * Fires 30 s after setWifiPassword unless onPasswordSent removes it first.
     */
    private val setPasswordTimeoutTask = Runnable {
        disposeTimer()
        view.showSetWifiPasswordFail("设置密码超时")
        view.closeLoading()
    }
    private val scanListener: ScanListener = object : ScanListener {
        override fun onScanResult(code: BleResponse.BleScannerCode) {
            // Only the scan-too-frequent code is handled; every other scanner code is ignored.
            if (code == BleResponse.BleScannerCode.SCANTOOFREQUENTLY) {
                // A report after the attempt ended would otherwise show a second failure.
                if (stopped) {
                    return
                }
                view!!.showBindFail("扫描过于频繁，请稍后再试")
                stopped = true
                removeBindTimeout()
                ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
                logStep("扫描过于频繁，请稍后再试")
            }
        }
    }

    // 连接监听
    private val connectListener: ConnectListener = object : ConnectListener {
        override fun onConnectStateChanged(mac: String, name: String, code: BleResponse.BleResponseCode) {
            when (code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    // A disconnect after success, timeout or another failure is expected and is
                    // not reported.
                    if (stopped) {
                        return
                    }
                    view!!.showBindFail("连接异常，请稍后重试")
                    connected = false
                    stopped = true
                    removeBindTimeout()
                    ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
                    ActivityStack.getInstance().handler.removeCallbacks(setPasswordSuccessTask)
                    ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
                    ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
                    logStep("连接断开！！！！")
                }

                // Connected with characteristics found: the MAC is remembered and the 20 s bind
                // timeout is restarted, giving the user the full window to step on the scale.
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    logStep("连接成功，发现特征成功！！！")
                    boundMac = mac
                    connected = true
                    view!!.showToast("已连接设备 ：$mac")

                    startBindTimeout()
                }

                else -> {}
            }
        }
    }

    // 用户被占满
    private val userFullListener: UserFullListener = object : UserFullListener {
        // The failure text appears at once, while the full-user screen waits 500 ms; removing
        // before posting keeps a single pending fullUserTask even if the report repeats.
        override fun onUserFull(mac: String, useridList: ArrayList<Int>) {
            view!!.showBindFail("体脂秤连接数已满")
            userIdList = useridList
            currentMac = mac
            ActivityStack.getInstance().handler.removeCallbacks(fullUserTask)
            ActivityStack.getInstance().handler.postDelayed(fullUserTask, 500)
        }

        override fun onUserFullHandle(mac: String) {
            // Hands DeviceManager a UserFullAction built on this presenter to carry out the
            // full-user handling.
            DeviceManager.handleUserFull(UserFullAction(this@ScaleSearchPresenterNew))

        }
    }

    // 密码设置
    private val wifiPasswordListener: WifiPasswordListener = object : WifiPasswordListener {
        // Remove-then-post guarantees a single pending poll start, and the 30 s password timeout
        // is cancelled because the scale has answered.
        override fun onPasswordSent(mac: String) {
            wifiConnecting = true
            if (wifiStatusPoller != null) {
                ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
                ActivityStack.getInstance().handler.post(wifiStatusPoller)
            }
            ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutTask) // 收到设置密码回调，取消超时
            logStep("发送wifi密码成功！！！，检查连接状态！")
            view!!.showLoading("检查WI-FI连接")
        }

        // Only states 2, 0 and 3 are handled; other values are ignored.
        override fun onWifiStateChanged(wifiState: Int) { // 该回调是在app 设置完密码后，app开始定时去查询连接状态
            when (wifiState) {
                2 -> { // wifi连接成功
                    if (wifiConnecting) { // 只有这一期间设置的密码才进行处理！
                        logStep("wifi连接成功！！！")
                        // Polling stops before the success task is posted, so no later tick can
                        // report a timeout.
                        disposeTimer()
                        if (setPasswordSuccessTask != null) {
                            ActivityStack.getInstance().handler.post(setPasswordSuccessTask)
                        }
                    }
                }

                0 -> {
                    logStep("wifi连接失败，请确保网络以及密码正确！！！")
                    if (wifiConnecting) { // 只有这一期间设置的密码才进行处理！
                        // State 0 shows a failure but leaves the poll running, so a later tick can
                        // still bring state 2 and report success.
                        view!!.showSetWifiPasswordFail("连接失败，请确保网络以及密码正确")
                    }
                }

                3 -> if (wifiConnecting) {  // 当前wifi 是异常状态
                    logStep("wifi连接异常！！！")
                    disposeTimer()
                    view!!.showSetWifiPasswordFail("wifi连接异常")
                }
            }
        }
    }

    // 重量
    private val weightListener: WeightListener = object : WeightListener {
        // Each live sample restarts the 20 s bind timeout and cancels the scan tips, so the
        // attempt does not time out while the user is standing on the scale.
        override fun onWeighing(mac: String, weight: Float) {
            if (stopped) {
                return
            }
            startBindTimeout()
            ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
            logStep("绑定：称重中，体重：$weight")
            view!!.showWeighting(weight)
        }

        override fun onWeightFinished(mac: String, name: String, weightBle: BodyCompositionInfo) {
            // Type 1 records are only logged and neither end the attempt nor bind.
            if (weightBle.type == 1) {
                logStep("绑定：收到历史体重数据！：" + weightBle.weight)
            } else {
                // The first final record wins: stopped is set before handling, so a duplicate
                // finished record returns here.
                if (stopped) {
                    return
                }
                stopped = true
                removeBindTimeout()
                ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
                logStep("绑定：完成称重，体重：$weightBle")
                handleWeightResult(mac, name, weightBle)
            }
        }

        override fun getUserId(): Int {
            return UserManager.getInstance().currentUser.userId
        }
    }

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice;
     * devices lives in the companion object, so each new presenter overwrites the list for all
     * instances.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        devices = GalteLinHelper.getDeviceList()
    }

    /**
     * 处理称重结果
     */
    private fun handleWeightResult(mac: String, name: String, weightBle: BodyCompositionInfo) {
        // Compares the measured weight with the user's stored baseline and either saves directly
        // or asks the user first; every branch ends in saveWeightInfo.
        val userbase = UserManager.getInstance().currentUser
        val isFromBle = DeviceManager.isBleScale(name)
        val device = BleDevice()
        device.mac = mac
        device.name = name
        // Example: a baseline of 60.0 kg and a reading of 62.5 kg give 2.5, outside ±2, so the
        // dialog appears; 61.5 kg gives 1.5 and is saved directly. A baseline of 0 with a 60 kg
        // reading gives 60 and also asks.
        val weightDetal = weightBle.weight - userbase.basisWeight
        if (weightDetal < -2.0f || weightDetal > 2.0f) {
            // All three choices continue to binding; only agreeing passes the weight on, while the
            // other two bind without saving it.
            view!!.showCheckUserDialog(object : ScaleSearchActivity.CheckUserCallback {
                override fun onAgreeCheck() {
                    saveWeightInfo(userbase, weightBle, device, isFromBle, true)
                }

                override fun onConfirmCheck() {
                    saveWeightInfo(userbase, null, device, isFromBle, false)
                }

                override fun onCancelCheck() {
                    saveWeightInfo(userbase, null, device, isFromBle, false)
                }
            })
        } else {
            saveWeightInfo(userbase, weightBle, device, isFromBle, true)
        }
    }

    private fun saveWeightInfo(
        userbase: UserBase?,
        weightBle: BodyCompositionInfo?,
        device: BleDevice?,
        isFromBle: Boolean,
        save: Boolean,
    ) {
        // Without a device nothing is saved and no bind is started.
        if (device == null) {
            return
        }
        // startBind sits inside the try, so an exception while saving is only logged and the bind
        // is skipped.
        try {
            view!!.showWeighingFinish()

            // A null weight means the user declined the reading, so only the view update and the
            // bind happen.
            if (weightBle != null && userbase != null) {
                val weightInfo =
                    BodyFormulaUtil.toWeightInfo(userbase, weightBle, EnumFormulaFromType.FROM_MAIN, isFromBle)
                // From handleWeightResult a non-null weight always comes with save true, so this
                // block runs for every accepted weight.
                if (userbase.basisWeight == 0f || save) { // 基准体重为0的话 ，接着更新该值
                    userbase.isSyncBle = false
                    // The new weight becomes the baseline that handleWeightResult compares against
                    // next time.
                    userbase.basisWeight = weightInfo.weight
                    userbase.firstWeight = weightInfo.weight
                    userbase.firstFat = weightInfo.fat
                    userbase.exitDevice = 1.toShort()
                    // The user is updated in UserManager first, then sent to the server by
                    // LoginLogic with SaveUserCallback as the reply handler.
                    UserManager.getInstance().updateUser(userbase)
                    LoginLogic(view!!.context).updateUser(
                        userbase,
                        SaveUserCallback(device, userbase)
                    )
                }

                // Only a positive weight is cached locally and pushed to the chart, with a refresh
                // requested.
                if (weightInfo.weight > 0) {
                    weightInfo.userHeight = userbase.height
                    weightInfo.userAge = userbase.age
                    UserDataCache(view!!.context).saveInfo(weightInfo, true)
                    val updateChartMessage =
                        AppEvents.WeightChartUpdate(weightInfo.entityToWeightChart())
                    updateChartMessage.setNeedRefresh(true)
                    EventBus.getDefault().post(updateChartMessage)
                }
            }
            // Binding follows whether or not the weight was kept.
            startBind(device)
        } catch (e: Exception) {
            Logger.e(TAG, "处理体重信息异常 : " + e.message)
        }
    }

    /**
     * Passed to ScanConfig as the device-name filter; it is the list's string form, so a standard
     * list of A and B becomes "[A, B]".
     */
    private val boundDevices: String
        get() = devices.toString()

    /**
     * Does nothing when no poll has started or it is already disposed.
     */
    private fun disposeTimer() {
        timerDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onDeviceChanged(device: BleDevice?) {
    }

    /**
     * Pairs with release, which unregisters the same five handlers.
     */
    override fun init() {
        ScaleDataInterceptor.getInstanceHolder().registerHandler(wifiPasswordListener)
        ScaleDataInterceptor.getInstanceHolder().registerHandler(weightListener)
        ScaleDataInterceptor.getInstanceHolder().registerHandler(scanListener)
        ScaleDataInterceptor.getInstanceHolder().registerHandler(userFullListener)
        ScaleDataInterceptor.getInstanceHolder().registerHandler(connectListener)
    }

    /**
     * Cancels every timer and posted task first, so none can touch the view after the screen is
     * gone.
     */
    override fun release() {
        disposeTimer()
        removeBindTimeout()
        ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
        ActivityStack.getInstance().handler.removeCallbacks(fullUserTask)
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutTask)
        ActivityStack.getInstance().handler.removeCallbacks(setPasswordSuccessTask)
        ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)

        val deviceBean: DeviceCommonBean = BleDeviceHelper.getCurrentDevice()
        // For GalteLin-supported devices release always stops the scan and posts DeviceUnbind;
        // otherwise the scale connected here is dropped when it differs from the current device
        // and is still connected.
        if (GalteLinHelper.isSupported(deviceBean.deviceName)) {
            DeviceManager.stopScan()
            EventBus.getDefault().post(AppEvents.DeviceUnbind())
        } else {
            if ((deviceBean.macNo != boundMac || !connected) && deviceBean.macNo != boundMac && DeviceManager.isConnected(
                    boundMac
                )
            ) {
                DeviceManager.disconnect()
            }
            // Scanning stops and DeviceUnbind is posted only when the current device is not
            // connected.
            if (!DeviceManager.isConnected(deviceBean.macNo)) {
                DeviceManager.stopScan()
                EventBus.getDefault().post(AppEvents.DeviceUnbind())
            }
        }

        // The scanner, EventBus subscription and interceptor handlers are released last, after the
        // connection decisions above.
        cancelScanner()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(wifiPasswordListener)
        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(weightListener)
        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(scanListener)
        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(userFullListener)
        ScaleDataInterceptor.getInstanceHolder().unregisterHandler(connectListener)
    }

    fun getView(): ScaleSearchContract.View2 {
        return view
    }

    /**
     * Order matters: any previous scan and connection are dropped, the 10 s tips and 20 s bind
     * timeouts are armed, and only then does a new scanner start.
     */
    override fun startScan() {
        if (view == null) return
        view!!.showSearch()

        DeviceManager.stopScan()
        DeviceManager.disconnect() // 停止扫描和连接
        ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutTask)
        ActivityStack.getInstance().handler.postDelayed(scanTimeoutTask, SCAN_TIMEOUT.toLong())
        startBindTimeout()

        startScanner()
    }


    private fun startScanner() {
        // Reset here so the new scan condition reports enabled and callbacks are handled again.
        stopped = false

        val childName = this.boundDevices
        logStep("开始绑定，已绑定设备：$childName")
        // The scan condition reads stopped on each check, so any path that ends the attempt also
        // disables the scanner.
        val configuration = ScanConfig.Builder("")
            .setDeviceNames(childName)
            .setCallback(WeightBleCallback())
            .setCondition(object : ScanCondition {
                override fun isEnabled(): Boolean {
                    return !stopped
                }
            })
            .build()
        val factory: ScaleFactory = ScaleFactory()
        // The safe call means nothing starts when create returns null.
        val scaleScanner = factory.create(configuration)
        this.scanner = scaleScanner
        scaleScanner?.start(view.context)
    }

    /**
     * 取消当前扫描
     */
    fun cancelScanner() {
        // The stored scanner is not cleared after cancelling.
        if (scanner != null) {
            scanner!!.cancel()
        }
    }

    /**
     * Remove-then-post makes repeated calls extend the window instead of stacking: a weighing
     * sample at 15 s moves the failure from 20 s to 35 s.
     */
    fun startBindTimeout() {
        removeBindTimeout()
        ActivityStack.getInstance().handler.postDelayed(bindTimeoutTask, BIND_TIMEOUT.toLong())
    }

    fun removeBindTimeout() {
        ActivityStack.getInstance().handler.removeCallbacks(bindTimeoutTask)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDelactivity(event: AppEvents.DeleteActivity) {
    }

    override fun setWifiPassword(
        deviceId: Long, deviceBean: BleDevice, password: String, wifiType: Int,
    ) {
        if (view == null) return
        val mac = deviceBean.mac
        val name = deviceBean.name


        // Stops any poll left from a previous password attempt before starting a new one.
        disposeTimer()
        view!!.showLoading("设置密码")
        logStep("startSetWifiPassword！！！！")
        DeviceManager.setWifiPassword(mac, password, wifiType)
        ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutTask)
        // Armed after the password is sent; onPasswordSent removes it when the scale acknowledges.
        ActivityStack.getInstance().handler.postDelayed(
            setPasswordTimeoutTask, SET_PASSWORD_TIMEOUT.toLong()
        )

        // Cold interval: first tick after 50 ms, then one every 1000 ms, 60 ticks numbered 0 to
        // 59, delivered on the main thread; each post of wifiStatusPoller subscribes afresh.
        val generator = Observable.interval(50, POLL_INTERVAL_MS.toLong(), TimeUnit.MILLISECONDS)
            .take(WIFI_STATUS_POLL_COUNT.toLong()).observeOn(SchedulerProvider.mainThread())
        // Built here but run only when onPasswordSent posts it.
        wifiStatusPoller = Runnable {
            generator.subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                }

                override fun onNext(o: Any) {
                    // Ticks 0 to 58 query the Wi-Fi state, 59 queries in about 58 s; tick 59, at
                    // about 59.05 s, reports the check as timed out.
                    val time = (o as Number).toLong()
                    if (time == (WIFI_STATUS_POLL_COUNT - 1).toLong()) {
                        view?.showSetWifiPasswordFail("检查WI-FI连接状态超时")
                    } else {
                        DeviceManager.queryWifiState(mac, wifiType)
                    }


                }

                // A poll error is only logged; the user gets no failure message from it.
                override fun onError(e: Throwable) {
                    Logger.e(
                        TAG, "wifi状态定时器出现异常  " + e.message
                    )
                }

                override fun onComplete() {
                }
            })
        }

        // 设置成功后的操作
        setPasswordSuccessTask = Runnable {
            // Captures deviceId and deviceBean of this call; the next setWifiPassword call
            // replaces it.
            view?.showSetWifiPasswordSuccess(
                deviceId, deviceBean
            )

        }
    }

    /**
     * Posts the bind request. Success needs a result code of 0, non-null data and a non-zero
     * bindId; anything else goes through onFailed.
     */
    override fun startBind(deviceBean: BleDevice) {
        if (view == null) return
        logStep("startBind mac:" + deviceBean.mac + " name:" + deviceBean.name)


        DeviceInfoCore.getSharedCommonHttpModel().bindDevice(deviceBean.mac, deviceBean.name!!, 0)
            .subscribe(object : ContextSubscriber<HttpResponse<DeviceBindBean>>(view.context) {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading("请求网络")
                }

                override fun onNext(response: HttpResponse<DeviceBindBean>) {
                    super.onNext(response)
                    // Example: a result code of 0 with a bindId of 0 still counts as a failure.
                    if ((response.result == null || response.result.code != 0) || response.data == null || response.data!!.bindId == 0L) {
                        if (response.result != null) {
                            SensorsTracker.getInstance()
                                .trackBind("体脂秤", "普通绑定", deviceBean.name, false, response.result.msgcn)
                            onFailed(response.result.msgcn, 0)
                            logStep("startBind 失败 ！！" + response.result.msgcn)
                        } else {
                            onFailed(
                                view.context.getString(R.string.service_error_cn),
                                0
                            )
                        }
                        return
                    }
                    logStep("startBind 成功！！")

                    Timber.d("devtag:scaleBind onNext " + response.data.toString())
                    val event = DeviceEvents.BindEvent()
                    // The event is marked first only when no device was bound before this one is
                    // added.
                    if (DeviceManager.getBoundDevices().size == 0) {
                        event.setFirst(true)
                    }
                    DeviceManager.addBoundDevice(deviceBean.mac)
                    // The success screen is shown 200 ms later, after the bind event and tracking
                    // below have run.
                    ActivityStack.getInstance().postDelayed({
                        view.showBindSuccess(response.data!!.bindId, deviceBean)

                    }, 200)

                    EventBus.getDefault().post(event) // 发送绑定成功事件
                    SensorsTracker.getInstance()
                        .trackBind("体脂秤", "普通绑定", deviceBean.name, true, "")
                    IntegralTaskHelper.grantTask(
                        this@ScaleSearchPresenterNew.view.context, EnumIntegralTask.TASK_SPECIAL_BIND_SCALE
                    )
                }

                // An empty message is not shown, but the connection is still dropped.
                override fun onFailed(msg: String, i: Int) {
                    super.onFailed(msg, i)
                    if (!StringUtils.isEmpty(msg)) {
                        view?.showBindFail(msg)
                    }
                    DeviceManager.disconnect()
                }

                // Reports the generic service error through onFailed, which disconnects, then
                // closes the loading indicator.
                override fun onError(e: Throwable) {
                    logStep("startBind onError 失败 ！！" + e.message)
                    onFailed(
                        view.context.getString(R.string.service_error_cn),
                        0
                    )
                    view?.closeLoading()
                    SensorsTracker.getInstance()
                        .trackBind("体脂秤", "普通绑定", deviceBean.name, false, e.message)
                }

                // Closes the loading indicator shown in onStart after a normal finish.
                override fun onComplete() {
                    super.onComplete()
                    view?.closeLoading()
                }
            })
    }

    /**
     * Info-level step log used throughout the bind and Wi-Fi flow.
     */
    fun logStep(log: String) {
        DebugLogger.info(log)
    }


    fun logInfo(log: String) {
        DebugLogger.debug(log)
    }

    /**
     * 搜索附近可用wi-fi
     */
    override fun startGetWifiList(mac: String) {
        // Clearing the flag here makes Wi-Fi state reports ignored until the next password is
        // acknowledged.
        wifiConnecting = false
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask)
        ActivityStack.getInstance().handler.postDelayed(
            wifiListTimeoutTask, WIFI_LIST_TIMEOUT.toLong()
        )
        logStep("startGetWifiList！！！！")
        DeviceManager.requestWifiList(true, mac, 0, 0)
    }

    /**
     * 搜索到了附近wi-fi
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearchWifiNameListener(event: AppEvents.WifiNameList) {
        // An empty or null list leaves the timeout pending, so without a later non-empty list
        // wifiListTimeoutTask still reports an empty finished list.
        if (event.getWifiList() != null && event.getWifiList().size > 0) { // 如果是空，直接忽略取消了
            ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutTask) // 找到了wifi 需要把处理wifi列表为空取消
            if (view != null) {
                view!!.refreshWifiList(event.getWifiList(), event.isFinish())
            }
        }
    }

    /**
     * Durations are in milliseconds.
     */
    companion object {
        private val TAG: String = ScaleSearchPresenterNew::class.java.simpleName

        private const val SCAN_TIMEOUT = 10000
        private const val WIFI_LIST_TIMEOUT = 30000 // 等待获取wifilist 最大超时时间
        private const val SET_PASSWORD_TIMEOUT = 30000 // 等待密码设置反馈超时时间
        /**
         * Restarted by each connection and weighing sample, so it bounds idle time rather than
         * total time.
         */
        private const val BIND_TIMEOUT = 20000
        /**
         * Number of poll ticks; the last tick is the timeout report, not a query.
         */
        private const val WIFI_STATUS_POLL_COUNT = 60
        private const val POLL_INTERVAL_MS = 1000
        private const val RETRY_DELAY_MS = 2000
        private const val NO_ERROR_CODE = 0

        /**
         * Shared by all presenter instances and reloaded in each constructor.
         */
        private var devices: List<String> = ArrayList()
    }
}

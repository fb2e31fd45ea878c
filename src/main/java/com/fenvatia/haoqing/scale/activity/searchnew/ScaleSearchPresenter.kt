/*
 * Drives the search-and-bind screen for a body-fat scale. It starts a BLE bind request, runs a
 * 30-second countdown, and listens for scan, connection and weight events through
 * ScaleConnectDispatcher. It then reports a success or failure screen to the view. init()
 * registers the state receiver and the three listeners; onStop() shows the search view, restarts
 * the countdown and starts a fresh search; release() undoes it all. The timedOut flag acts as the
 * shared end-of-attempt latch: failure and finish paths set it, late callbacks check it and
 * return, and only startBinding clears it.
 */
package com.fenvatia.haoqing.scale.activity.searchnew

import analytics2.SensorsTracker
import android.os.CountDownTimer
import app.ble.ScaleConnectDispatcher
import app.ble.broadcast.BindCheckCallback
import app.ble.broadcast.BleCall
import app.ble.broadcast.BleScanCallback
import app.ble.broadcast.ScaleConnectionFactory
import app.ble.broadcast.ScaleRequest
import scale.callback.DefaultScaleCallback
import scale.callback.ScanCallback2
import scale.callback.WeightScaleCallback
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.lib.application.BaseApplication
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.ui.ActivityStack
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import device.export.DeviceBindRepository
import device.export.DeviceProductRepository
import device.export.bindRepository
import device.export.productRepository
import org.greenrobot.eventbus.EventBus
import app.settings2.SettingsChecker
import app.date.StringUtil
import app.util7.UserInfoUtil

class ScaleSearchPresenter(val view: SearchContract.SearchView) : SearchContract.SearchPresenter {

    /**
     * Set once a success or failure screen has been shown; bindListener.isConnected returns it.
     */
    private var resultShown = false
    /**
     * Volatile so a write made in one callback is visible to reads on other threads; true from the
     * first weight reading until the final measurement or the weighing timeout.
     */
    @Volatile
    private var measuring    = false
    private var connected   = false
    private var lastMac = ""
    /**
     * Ends the current attempt when set by timer expiry, scan throttling, disconnect, final weight
     * or weighing timeout; shouldContinue returns its negation.
     */
    @Volatile
    private var timedOut = false
    /**
     * Only the newest bind task is kept here, so cancelBinding reaches just that one.
     */
    private var bindTask: BleCall? = null

    // ───────────────────────── 1. 初始化 ─────────────────────────
    init {
        // 从设备仓库拉取已绑定设备Key
        boundDevices = DeviceProductRepository.Companion.productRepository().getProductKeys()
    }

    // ───────────────────────── 3. 核心流程方法 ─────────────────────────
    /**
     * 启动绑定流程
     */
    private fun startBinding() {
        // Both flags are reset before each attempt so a result screen or timeout from the previous
        // attempt does not block this one.
        timedOut = false
        resultShown = false

        logInfo("开始绑定，已绑定设备：${getBoundDeviceInfo()}")

        // The request carries the bound product keys as its device name, formatted by
        // List.toString (for example "[a, b]"); the scan callbacks are empty, and events are
        // handled by the listeners registered in init.
        val connection = ScaleRequest.Builder("")
            .deviceName(getBoundDeviceInfo())
            .callback(object : BleScanCallback {
                override fun onStart() {
                }

                override fun onStop() {
                }

                override fun onFinish() {
                }
            })
            .settings(object : BindCheckCallback {
                // 超时后不再继续绑定
                override fun shouldContinue(): Boolean = !timedOut
            })
            .build()

        bindTask = ScaleConnectionFactory().create(connection)
        bindTask?.attach(view.context)
    }

    /**
     * 启动超时监测
     */
    private fun startMonitor() {
        logInfo("开始一个 startMonitor！！$timeoutMillis")
        view.refreshCounDownText("")

        // Ticks once per second for timeoutMillis (30 s).
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 29990 ms left, 29990 / 1000 = 29 and 29 % 60 = 29, outside 1..25,
                // so the label stays blank; "25s" first appears about five seconds in and the
                // label clears again under one second.
                val seconds = (millisUntilFinished / 1000) % 60
                ScaleCheckLogger.logInfo("onTick time:$seconds")
                refreshCountDown(if (seconds in 1..25) "${seconds}s" else "")
            }

            override fun onFinish() {
                // Another path may already have ended the attempt; returning here keeps a second
                // fail screen from appearing.
                if (timedOut) {
                    return
                }
                refreshCountDown("")
                logInfo("超时 超时超时超时超时超时超时 超时超时 超时！！")
                // Set before stopping the scan and disconnecting, so the DISCONNECT callback that
                // follows returns early instead of scheduling a retry.
                timedOut = true
                BleDeviceHelper.stopScan()
                BleDeviceHelper.disconnect()
                showFailFragment2("等待超时")
                cancelBinding()
            }
        }.apply { start() }
    }


    /**
     * 停止超时监测
     */
    private fun stopMonitor() {
        logInfo("关闭 Monitor！！")
        // Called on the first weight reading as well, so once measuring starts only the 5 s
        // weighing timeout can fail the attempt.
        countDownTimer?.cancel()
        view.refreshCounDownText("")
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * 蓝牙状态监听
     */
    val bleReceiver = BleStateChangeReceiver(view.context) { response ->
        when (response.code) {
            // Only the Bluetooth-on event is handled; the view restarts the search after 200 ms.
            BleResponse.BleResponseCode.BLEON -> {
                view.delayStartSearch(200)
            }

            else -> Unit
        }
    }

    // ───────────────────────── 4. 回调 Listener ─────────────────────────
    private val scanListener = object : ScanCallback2() {
        override fun onScanResult(scanCode: BleResponse.BleScannerCode) {
            // Scan throttling ends the attempt at most once, because the timedOut check blocks
            // repeats.
            if(scanCode == BleResponse.BleScannerCode.SCANTOOFREQUENTLY && !timedOut){
                timedOut = true
                stopMonitor()
                showFailFragment2("扫描过于频繁，请稍后再试")
                logInfo("扫描过于频繁，请稍后再试")
            }
        }
    }

    private val connectListener = object : DefaultScaleCallback() {
        override fun onResponseCode2(mac: String, content: String, scanCode: BleResponse.BleResponseCode) {
            when (scanCode) {
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    logInfo("连接成功，发现特征成功！！！")
                    // lastMac and connected are read again in release() to decide whether to
                    // disconnect.
                    lastMac = mac
                    connected = true
                    view.showToastStr("已连接设备 ：$mac")
                }
                BleResponse.BleResponseCode.DISCONNECT -> {

                    // A disconnect after the attempt has ended is ignored; otherwise it ends the
                    // attempt, drops the weighing timeout and schedules retryScan, which clears
                    // timedOut again through startBinding.
                    if(timedOut){
                        return
                    }
                    logInfo("cheng 连接断开！！！！")
                    timedOut = true
                    connected = false
                    measuring = false
                    ActivityStack.getInstance().getMainHandler().removeCallbacks(weightingTimeoutTask)
                    // Removing before posting keeps at most one retry pending.
                    ActivityStack.getInstance().getMainHandler().removeCallbacks(monitorRestartTask)
                    ActivityStack.getInstance().getMainHandler().postDelayed(monitorRestartTask, 500)
                }
                else -> {}
            }
        }
    }

           /**
            * Held as fields so the same Runnable instances can later be removed from the main
            * handler.
            */
           private val weightingTimeoutTask = Runnable { onWeightingTimeout() }
            private val monitorRestartTask = Runnable { retryScan() }

    private val weightListener = object : WeightScaleCallback() {

        override fun getCurrentUserId(): Int = UserInfoUtil.getInstance().currentUser.userId

        override fun onWeightReceived(mac: String, weight: Float, isMeasuringHeartRate: Boolean) {
            if(timedOut){
                return
            }
            // The first reading of an attempt stops the countdown; later readings skip this.
            if (!measuring) {
                measuring = true
                stopMonitor()
            }

            ActivityStack.getInstance().getMainHandler().removeCallbacks(weightingTimeoutTask)
            // Each reading pushes the deadline 5 s forward: readings at 0 s and 3 s leave the
            // timeout due at 8 s, and if none follows, onWeightingTimeout fails the attempt.
            ActivityStack.getInstance().getMainHandler().postDelayed(weightingTimeoutTask, 5000)
            logInfo("绑定：称重中，体重：$weight  是否心率测量中： $isMeasuringHeartRate")
        }

        override fun onWeightBle(mac: String, content: String, weightBle: WeightBle) {
            // Records with historydata 1 are only logged; any other value ends the attempt and
            // cancels the weighing timeout, without showing a result here.
            if (weightBle.historydata == 1) {
                logInfo("绑定：收到历史体重数据！：${weightBle.weight}")
            } else {
                if(timedOut){
                    return
                }
                timedOut = true
                measuring = false
                ActivityStack.getInstance().getMainHandler().removeCallbacks(weightingTimeoutTask)
                logInfo("绑定：完成称重，体重：$weightBle")
            }
        }
    }

    private val bindListener = object : SettingsChecker {
        override fun isEnabled(): Boolean {
            return true
        }

        override fun isConnected(): Boolean {
            return resultShown
        }

        // Sends the bind request for the mac and name to the server; the result decides the
        // success or fail screen.
        override fun saveSetting(mac: String, deviceName: String) {
            logInfo("startBind mac:$mac name:$deviceName")
            // 发起绑定请求
            DeviceBindRepository.Companion.bindRepository().bindDeviceByCode(mac, deviceName, 0)
                .subscribe(object : SimpleDisposableObserver<HttpResponse<DeviceBindBean>>(view.context) {
                    override fun onNext(response: HttpResponse<DeviceBindBean>) {
                        super.onNext(response)
                        // Success needs result code 0 and a non-zero bindId; a missing data object
                        // counts as bindId 0 and falls to the failure branches.
                        if (response.result?.code == 0 && (response.data?.bindId ?: 0L) != 0L) {
                            logInfo("startBind 成功！！${response.data}")
                            BleDeviceHelper.removeDeviceByName(mac)
                            val bindEvent = ScaleModels.StringFlagResult()
                            // flag is true only when the helper's bound-device list is empty after
                            // this mac was removed.
                            if (BleDeviceHelper.getBoundDevices().size == 0) {
                                bindEvent.flag = true
                            }
                            bindEvent.text = deviceName
                            EventBus.getDefault().post(bindEvent)

                            // The success screen is posted to the main thread through
                            // ActivityStack.
                            ActivityStack.getInstance().runOnMainThread(Runnable { showSuccessFragment2(response.data!!.bindId, mac, deviceName) })
                            recordBindResult(deviceName, true, "")
                        } else if (response.result != null) {
                            recordBindResult(deviceName, false, response.result!!.msgcn)
                            handlerError(response.result!!.msgcn, 0)
                            logInfo("startBind 失败 ！！" + response.result!!.msgcn)
                        } else {
                            // A response without a result object shows the generic service error
                            // string.
                            handlerError(view.context.getString(R.string.service_error_cn), 0)
                        }
                    }

                    override fun onError(e: Throwable) {
                        logInfo("startBind onError 失败 ！！" + e.message)
                        val ee = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                        // Prefers the HttpResultError message when it has text, else the message
                        // mapped by HttpExceptionHelper.
                        val msg = if (e is HttpResultError && StringUtil.hasValue(e.msg)) e.msg else ee.msg
                        handlerError(msg, 0)
                        view.closeLoading()
                        // Analytics is recorded only when the throwable carries a message.
                        e.message?.let { recordBindResult(deviceName, false, it) }
                    }

                    override fun onStart() {
                        view.showLoading("请求网络")
                    }

                    // A non-empty message shows the fail screen; the scale is disconnected in
                    // every case.
                    override fun handlerError(msg: String, errorCode: Int) {
                        if (!StringUtil.isNullOrEmpty(msg)) {
                            showFailFragment2(msg)
                        }
                        BleDeviceHelper.disconnect()
                    }

                    override fun onComplete() {
                        view.closeLoading()
                        logInfo("startBind onComplete ！！")
                    }
                })
        }
    }

    // ───────────────────────── 5. 工具方法 ─────────────────────────
    private fun retryScan() {
        startSearch()
    }

    /**
     * Same ending as the countdown's onFinish, reached when no weight reading arrives within 5 s.
     */
    private fun onWeightingTimeout() {
        measuring = false
        timedOut = true
        BleDeviceHelper.stopScan()
        BleDeviceHelper.disconnect()
        ScaleCheckLogger.logInfo("checkWeightingRunnable 超时 超时！")
        showFailFragment2("等待超时")
        cancelBinding()
    }

    private fun getBoundDeviceInfo(): String = boundDevices.toString()

    private fun refreshCountDown(text: String) {
        view.refreshCounDownText(text)
    }

    fun logInfo(log: String) = ScaleCheckLogger.logInfo(log)
    fun logError(log: String) = ScaleCheckLogger.logWarn(log)
    fun showFailFragment2(msg: String?) {
        // resultShown is set before the view call; a null message becomes an empty string.
        resultShown = true
        view.showFailFragment(msg ?: "")
    }
    fun showSuccessFragment2(bindId: Long, mac: String?, name: String?) {
        resultShown = true
        view.showSuccessFragment(bindId, mac ?: "", name ?: "")
    }


    // ───────────────────────── 6. Presenter 接口实现 ─────────────────────────
    override fun getViewModel(): SettingsChecker = bindListener

    /**
     * Restarts the attempt: stopMonitor cancels any running countdown before startMonitor creates
     * a new one, then startSearch begins a fresh bind.
     */
    override fun onStop() {
        logInfo("startScan!!")

        view.showSearch()
        stopMonitor()
        startMonitor()
        startSearch()
    }

    fun cancelBinding() {
        bindTask?.cancel()
    }



    /**
     * 记录
     */
    fun recordBindResult(resultType: String?, result: Boolean, errorMsg: String?) {
        // Category and mode strings are fixed; callers pass the device name as resultType.
        SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "普通绑定", resultType, result, errorMsg)
    }

    /**
     * 停止扫描并断开连接后重新开始绑定
     */
    fun startSearch() {
            // Any earlier scan and connection are dropped before the new bind request is built.
            BleDeviceHelper.stopScan()
            BleDeviceHelper.disconnect()
            startBinding()
    }

    override fun init() {
        // Each handler registered here is unregistered in release() using the same instance.
        bleReceiver.register()

        ScaleConnectDispatcher.getInstance().registerHandler(scanListener)
        ScaleConnectDispatcher.getInstance().registerHandler(connectListener)
        ScaleConnectDispatcher.getInstance().registerHandler(weightListener)
    }

    override fun release() {
        val device = BleDeviceHelper.getCurrentDevice()
        // For a scale device the scan is stopped and a reset event posted without disconnecting.
        if (BleDeviceHelper.isScaleDevice(device.deviceName)) {

            BleDeviceHelper.stopScan()
            EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
        } else {
            // The condition holds when the current device's mac differs from lastMac and lastMac
            // is still connected; then the connection opened during binding is dropped.
            if ((device.macNo != lastMac || !connected) && device.macNo != lastMac && BleDeviceHelper.isMacConnected(lastMac)) {
                BleDeviceHelper.disconnect()
            }
            if (!BleDeviceHelper.isMacConnected(device.macNo)) {

                BleDeviceHelper.stopScan()

                EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
            }
        }
        // Runs on every path: cancels the task, timer and pending runnables, then unregisters the
        // listeners and receiver.
        cancelBinding()
        countDownTimer?.cancel()
        ActivityStack.getInstance().getMainHandler().removeCallbacks(weightingTimeoutTask)
        ActivityStack.getInstance().getMainHandler().removeCallbacks(monitorRestartTask)
        ScaleConnectDispatcher.getInstance().unregisterHandler(scanListener)
        ScaleConnectDispatcher.getInstance().unregisterHandler(connectListener)
        ScaleConnectDispatcher.getInstance().unregisterHandler(weightListener)
        bleReceiver.unregister()
    }

    // ───────────────────────── 7. 伴生对象 ─────────────────────────
    companion object {
        const val stabilityVersion = 0
        /**
         * Countdown length; onTick shows only the 1..25 s range of it.
         */
        private const val timeoutMillis = 30_000L

        /**
         * Shared by all presenter instances; each new presenter overwrites it with the
         * repository's product keys.
         */
        var boundDevices: List<String> = mutableListOf()
    }
}

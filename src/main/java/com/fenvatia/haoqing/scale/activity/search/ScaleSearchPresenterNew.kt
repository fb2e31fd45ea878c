/*
 * Runs the scale binding flow: it scans for a scale, follows its live and final weight readings,
 * saves a body-composition record, binds the device on the server and can then push Wi-Fi
 * credentials and poll the Wi-Fi status. Five listener objects are registered with
 * ScaleDataInterceptor in init() and removed in release(). Wi-Fi list results arrive through an
 * EventBus subscription that the constructor registers. The volatile scanStopped flag is a latch
 * shared by every path: once set, further weight, scan and disconnect events are ignored. Timers
 * are Runnables posted on the ActivityStack handler, and release() removes them so none fire into
 * a closed view.
 */
package com.fenvatia.haoqing.scale.activity.search

import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.account.export.AccountProvider
import com.fenvatia.haoqing.account.export.getAccountSync
import com.fenvatia.haoqing.common.BodyCompositionCalculator
import com.fenvatia.haoqing.common.EnumFormulaFromType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.device.export.DeviceInfoProvider
import com.fenvatia.haoqing.device.export.DeviceRepository
import com.fenvatia.haoqing.device.export.deviceState
import com.fenvatia.haoqing.device.export.userInfo
import com.fenvatia.haoqing.integral.export.IntegralReporter
import com.fenvatia.haoqing.integral.export.getInstance
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBleData
import analytics2.SensorsTracker
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.scale.R
import app.scale.config.ScaleModels
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.api.ble.scale.BleScanner
import com.fenvatia.haoqing.scale.api.ble.scale.BleScannerFactory
import com.fenvatia.haoqing.scale.api.ble.scale.ScanCondition
import com.fenvatia.haoqing.scale.api.ble.scale.ScanConfig
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleDataInterceptor
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.ble.bean.BleDevice
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import listener.BleConnectionListener
import com.fenvatia.haoqing.scale.activity.search.ScanListener
import listener.ScaleEventListener
import com.fenvatia.haoqing.scale.activity.search.WeightListener
import com.fenvatia.haoqing.scale.activity.search.WifiListener
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 体脂秤搜索
 */
class ScaleSearchPresenterNew(mView: ScaleSearchContract.ScaleSearchView) : ScaleSearchContract.Presenter {

    companion object {
        private val TAG = ScaleSearchPresenterNew::class.java.simpleName
        /**
         * startBindTimeout uses this 20 000 ms window, so each realtime weight or discovered
         * connection pushes the "waiting timed out" failure back by 20 s.
         */
        private const val SCAN_TIMEOUT_MS = 20 * 1000
        private const val DELAY_2S_MS = 2 * 1000
        private const val SHORT_DELAY_MS = 1 * 1000
        /**
         * Caps the Wi-Fi status poll: ticks 0 to 58 each send a status check, and tick 59, about
         * 59 s after subscribing, reports a timeout.
         */
        private const val MAX_CHECK_COUNT = 60
        /**
         * Shared by the Wi-Fi list wait and the password-set wait, 30 000 ms each.
         */
        private const val WIFI_TIMEOUT_MS = 30 * 1000
        private const val BIND_TIMEOUT_MS = 30 * 1000
        /**
         * Delay after startSearch before weighing tips appear, unless weight data arrives first.
         */
        private const val SCAN_WAIT_MS = 10 * 1000
        private const val DEFAULT_VALUE = 0

        /**
         * Lives in the companion object, so it is shared by every presenter instance and
         * overwritten by each new instance's init block. startScan passes it to the scanner in its
         * toString form.
         */
        private var deviceList: List<String> = arrayListOf()
    }

    val view: ScaleSearchContract.ScaleSearchView = mView
    /**
     * Built by setWifiPassword with that call's userId and device, and posted only when status 2
     * arrives while wifiPending is true.
     */
    private var successRunnable: Runnable? = null
    /**
     * Built in setWifiPassword but started only when onWifiPasswordSent posts it, so polling
     * begins after the scale confirms it received the password.
     */
    private var wifiStatusPoller: Runnable? = null
    /**
     * Holds the subscription of the latest poll timer so disposeWifiCheck can stop polling from
     * the success, error and timeout paths.
     */
    private var wifiDisposable: Disposable? = null

    /**
     * Cleared only by startScan. Once true, realtime and final weights, scan-frequency codes and
     * disconnects are ignored, and the scan filter's isAllowed returns false.
     */
    @Volatile
    private var scanStopped = false
    /**
     * Recorded on BLEDISCOVERED; release compares it with the device BleApi currently reports.
     */
    private var macAddress = ""
    /**
     * fullMac and userIdList are written by onConnectionFull and read 500 ms later by
     * fullUserRunnable.
     */
    private var fullMac = ""
    private var userIdList: ArrayList<Int> = arrayListOf()

    /**
     * 秤上蓝牙连接标记
     */
    private var deviceDiscovered = false

    private fun deviceListString(): String {
        return deviceList.toString()
    }

    /**
     * Resets the latch before building the config, so a new search after a stopped one is accepted
     * again. isAllowed reads scanStopped each time it is called, so a later latch changes its
     * answer without rebuilding the config.
     */
    private fun startScan() {
        scanStopped = false
        val deviceListString = deviceListString()
        logDebug("开始绑定，已绑定设备：$deviceListString")

        val config = ScanConfig.Builder("")
            .setDeviceList(deviceListString)
            .setCallback(object : BleScanner.ScanCallback {
                override fun onStateChanged(state: BleScanner.ScanState, message: String) {

                }

                override fun onDeviceFound(mac: String, name: String) {

                }

                override fun onScanError(errorCode: Int, message: String) {

                }
            })
            .setFilter(object : ScanCondition {
                override fun isAllowed(): Boolean {
                    return !scanStopped
                }
            })
            .build()

        // Each call creates a new scanner and replaces the reference, so cancelScanner reaches
        // only the most recent one.
        scanner = BleScannerFactory().create(config)
        scanner?.start(view.getContext())
    }

    /**
     * Must be paired with release(), which unregisters these same five handlers.
     */
    override fun init() {
        ScaleDataInterceptor.getInstance().apply {
            registerHandler(wifiListener)
            registerHandler(weightListener)
            registerHandler(scanListener)
            registerHandler(userFullListener)
            registerHandler(bleListener)
        }
    }

    private var scanner: BleScanner? = null

    fun cancelScanner() {
        scanner?.cancel()
    }

    /**
     * Removes every pending handler timer first, so no Runnable can reach the view after teardown,
     * then decides whether to drop the BLE link.
     */
    override fun release() {
        disposeWifiCheck()
        cancelBindTimeout()
        ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutRunnable)
        ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutRunnable)
        ActivityStack.getInstance().handler.removeCallbacks(fullUserRunnable)
        if (successRunnable != null) ActivityStack.getInstance().handler.removeCallbacks(successRunnable)
        if (wifiStatusPoller != null) ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)

        // 新秤：停止扫描并通知重置；其他秤：按连接状态断开或停止扫描
        val currentConnectDevice = BleApi.getCurrentDevice()
        if (BleApi.isNewScale(currentConnectDevice.deviceName)) {
            BleApi.stopScan()
            EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
        } else {
            // The second clause already requires that the macs differ, so this reduces to: the
            // current device is not macAddress and macAddress is still connected. Example: current
            // "A", bound "B" connected gives a disconnect; current "B" gives none.
            val needDisconnectDevice =
                (currentConnectDevice.macNo != this.macAddress || !deviceDiscovered)
                        && currentConnectDevice.macNo != this.macAddress
                        && BleApi.isConnected(this.macAddress)
            if (needDisconnectDevice) {
                BleApi.disconnect()
            }
            // If the current device is not connected, scanning stops and a reset event is posted.
            if (!BleApi.isConnected(currentConnectDevice.getMacNo())) {
                BleApi.stopScan()
                EventBus.getDefault().post(ScaleModels.ScaleResetEvent())
            }
        }
        cancelScanner()

        // Balances the registration done in the init block.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        ScaleDataInterceptor.getInstance().apply {
            unregisterHandler(wifiListener)
            unregisterHandler(weightListener)
            unregisterHandler(scanListener)
            unregisterHandler(userFullListener)
            unregisterHandler(bleListener)
        }
    }

    /**
     * Fires 10 s after startSearch unless a realtime or final weight removes it first.
     */
    private val scanTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            view.showWeighTips()
        }
    }

    /**
     * Runs 500 ms after onConnectionFull: it stops the bind timer and scanner, sets the latch and
     * hands the stored mac and user ids to the view.
     */
    private val fullUserRunnable: Runnable = Runnable {
        cancelBindTimeout()
        cancelScanner()
        scanStopped = true
        view.showFullUser(fullMac, userIdList)
    }

    /**
     * Clears any earlier scan and link, then arms the 10 s tips timer and the 20 s bind timer
     * before scanning. Removing the tips timer before posting it keeps only one pending when this
     * is called again.
     */
    override fun startSearch() {
        if (view == null) {
            return
        }
        view.showSearch()
        BleApi.stopScan()
        BleApi.disconnect()
        ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
        ActivityStack.getInstance().handler.postDelayed(scanTimeoutRunnable, SCAN_WAIT_MS.toLong())

        startBindTimeout()
        startScan()
    }

    /**
     * Runs on the main thread. Only a non-empty list cancels the 30 s timer; a null or empty list
     * leaves it running, so the view later gets an empty list with hasMore true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnSearchWifiNameListener(event: ScaleModels.WifiListResult) {
        if (view == null) {
            return
        }

        if (event.wifiList != null && event.wifiList.size > 0) {
            ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutRunnable)
            view.refreshWifiList(event.wifiList, event.hasMore)
        }
    }

    private val wifiListTimeoutRunnable: Runnable = Runnable { view.refreshWifiList(arrayListOf(), true) }

    /**
     * Clears wifiPending so status events left over from an earlier password attempt are ignored,
     * then arms the 30 s list timer before requesting the list.
     */
    override fun connectWifi(mac: String) {
        wifiPending = false
        ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutRunnable)
        ActivityStack.getInstance().handler.postDelayed(wifiListTimeoutRunnable, WIFI_TIMEOUT_MS.toLong())
        logDebug("startGetWifiList！！！！")
        BleApi.requestWifiList(true, mac, 0, 0)
    }

    /**
     * True from onWifiPasswordSent until the next connectWifi. Status 2 and 3 act only while it is
     * set, and status 0 only logs when it is clear.
     */
    @Volatile
    private var wifiPending = false


    /**
     * Fires 30 s after setWifiPassword unless onWifiPasswordSent removes it; it also stops any
     * running poll.
     */
    private val setPasswordTimeoutRunnable: Runnable = Runnable {
        disposeWifiCheck()
        view.showSetWifiPasswordFail("设置密码超时")
        view.closeLoading()
    }

    /**
     * Does nothing when no subscription exists or it is already disposed, and keeps the reference,
     * so repeated calls are harmless.
     */
    private fun disposeWifiCheck() {
        val disposable = wifiDisposable ?: return
        if (!disposable.isDisposed) disposable.dispose()
    }

    /**
     * Stops any earlier poll and sends the password with a 30 s timeout. It only prepares the
     * poller and success Runnables, which the Wi-Fi listener runs later.
     */
    override fun setWifiPassword(userId: Long, deviceBean: BleDevice, password: String, type: Int) {
        if (view == null) {
            return
        }

        val mac = deviceBean.mac
        val bleName = deviceBean.name
        disposeWifiCheck()

        view.showLoading("设置密码")

        logDebug("startSetWifiPassword！！！！")
        BleApi.setWifiPassword(mac, password, type)
        ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutRunnable)
        ActivityStack.getInstance().handler.postDelayed(setPasswordTimeoutRunnable, WIFI_TIMEOUT_MS.toLong())

        // Emits 0..59, the first after 50 ms and then every 1000 ms, delivered on the main thread.
        // Each subscribe starts a fresh sequence from 0.
        val timer: Observable<Long> = Observable.interval(50, 1000, TimeUnit.MILLISECONDS)
            .take(MAX_CHECK_COUNT.toLong())
            .observeOn(AndroidSchedulers.mainThread())

        // Each run of this Runnable subscribes again; onWifiPasswordSent removes it before posting
        // so only one run is queued.
        wifiStatusPoller = Runnable {
            timer.subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    wifiDisposable = d
                }

                override fun onNext(t: Long) {
                    // 最后一次轮询仍未收到结果即判定超时
                    if (t == (MAX_CHECK_COUNT - 1).toLong()) {
                        view.showSetWifiPasswordFail("检查WI-FI连接状态超时")
                    } else {
                        BleApi.checkWifiStatus(mac, type)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, "wifi状态定时器出现异常  " + e.message)
                }

                override fun onComplete() {}
            })
        }

        // Captures this call's userId and deviceBean, so a success after a newer call shows the
        // newer device.
        successRunnable = Runnable { view.showSetWifiPasswordSuccess(userId, deviceBean) }
    }

    /**
     * Returns early on a null device. A null weightBle, after the user declines the mismatch
     * dialog, skips the calculation but still binds. An exception before bindUser is logged and
     * the bind is skipped.
     */
    private fun saveWeightInfo(base: UserBase?, weightBle: WeightBleData?, device: BleDevice?, isNewLockedScale: Boolean, needSync: Boolean) {
        if (device == null) return
        try {
            view.showWeighingFinish()

            if (weightBle != null && base != null) {
                val model = BodyCompositionCalculator.calculate(base, weightBle, EnumFormulaFromType.FROM_MAIN, isNewLockedScale)
                // Every caller that passes a non-null weightBle also passes needSync true, so this
                // block runs for each computed weight: the reading becomes the new basis and first
                // weight, and the user is synced.
                if (base.getBasisWeight() == 0F || needSync) {
                    base.setSyncBle(false)
                    base.setBasisWeight(model.getWeight())
                    base.setFirstWeight(model.getWeight())
                    base.setFirstFat(model.getFat())
                    base.setExitDevice(1)
                    UserManager.getInstance().updateUserBase(base)
                    // 同步用户信息
                    AccountProvider.getAccountSync().syncUser(base) { }
                }

                // A computed weight of 0 or less is not saved or charted, but binding still
                // proceeds.
                if (model.getWeight() > 0F) {
                    model.setUserHeight(base.getHeight())
                    model.setUserAge(base.getAge())
                    WeightInfoService(view.getContext()).save(model, true)
                    val weightChartEvent = ScaleModels.ChartDisplayState(model.entityToWeightChart())
                    weightChartEvent.setVisible(true)
                    EventBus.getDefault().post(weightChartEvent)
                }
            }

            bindUser(device)
        } catch (e: Exception) {
            Logger.e(TAG, "处理体重信息异常 : ${e.message}")
        }
    }

    override fun checkUser(device: BleDevice?) {

    }

    /**
     * device.name must be non-null, since the !! throws otherwise. The request's observer drives
     * the loading dialog, the result UI and the disconnect on failure.
     */
    override fun bindUser(device: BleDevice) {
        if (view == null) return
        logDebug("startBind mac:${device.mac} name:${device.name}")

        DeviceRepository.deviceState.bindDevice(device.mac, device.name!!, 0).subscribe(
            object : SimpleDisposableObserver<HttpResponse<DeviceBindBean>>(view.getContext()) {
                override fun onNext(response: HttpResponse<DeviceBindBean>) {
                    super.onNext(response)
                    // A bind counts as successful only with a result, code 0, data present and a
                    // nonzero bindId; anything else is a failure.
                    if (response.result == null || response.result.code != 0 || response.data == null || response.data.bindId == 0L) {
                        // 硬件绑定接口请求错误
                        if (response.result != null) {
                            SensorsTracker.getInstance().trackBindEvent("体脂秤", "普通绑定", device.name, false, response.result.msgcn)
                            handlerError(response.result.msgcn, 0)
                            logDebug("startBind 失败 ！！" + response.result.msgcn)
                        } else {
                            val serviceMsg: String = view.getContext().getString(R.string.service_error_cn)
                            handlerError(serviceMsg, 0)
                        }
                    } else {
                        // 硬件绑定成功
                        logDebug("startBind 成功！！")
                        Timber.d("xiaolin:scaleBind onNext " + response.data.toString())
                        val bindSuccessEvent = ScaleModels.StringFlagResult()
                        // The flag is true only when BleApi reports no connected devices at that
                        // moment.
                        if (BleApi.getConnectedDevices().size == 0) {
                            bindSuccessEvent.isFlag = true
                        }
                        bindSuccessEvent.text = device.name
                        BleApi.saveBindMac(device.mac)
                        // The view update is delayed 200 ms, while the event below is posted at
                        // once, so subscribers see it before the view changes.
                        ActivityStack.getInstance().postDelayed({ view.showBindSuccess(response.data.bindId, device) }, 200)
                        EventBus.getDefault().post(bindSuccessEvent)

                        SensorsTracker.getInstance().trackBindEvent("体脂秤", "普通绑定", device.name, true, "")
                        IntegralReporter.getInstance().reportTask(
                            view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_SCALE, true)
                        IntegralReporter.getInstance().reportTaskV2(
                            view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_SCALE, true)
                    }
                }

                // Shows the message only when it is non-blank, but always disconnects, so every
                // failure path drops the BLE link.
                override fun handlerError(msg: String, code: Int) {
                    super.handlerError(msg, code)
                    if (!StringUtils.isBlank(msg)) {
                        view.showBindFail(msg)
                    }

                    BleApi.disconnect()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.closeLoading()
                }

                // In RxJava onError and onComplete are exclusive, so the loading dialog is closed
                // here as well; routing through handlerError also disconnects.
                override fun onError(e: Throwable) {
                    logDebug("startBind onError 失败 ！！" + e.message)
                    val serviceMsg: String = view.getContext().getString(R.string.service_error_cn)
                    handlerError(serviceMsg, 0)
                    view.closeLoading()
                    SensorsTracker.getInstance().trackBindEvent("体脂秤", "普通绑定", device.name, false, e.message)
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading("请求网络")
                }
            })
    }

    /**
     * Readings more than 2 weight units from the stored basis weight ask the user to confirm.
     * Example: basis 60 and reading 62.5 gives 2.5, so the dialog appears; 61.5 saves directly.
     * With a basis of 0, any reading above 2 prompts.
     */
    private fun handleWeight(mac: String, bleName: String, weightBle: WeightBleData) {
        val base = UserManager.getInstance().userBase

        val isNewLockedScale = BleApi.isNewScale(bleName)
        val device = BleDevice()
        device.mac = mac
        device.name = bleName

        // 体重与基础体重相差超过2时需确认用户
        val weigthRange: Float = weightBle.weight - base.basisWeight
        if (weigthRange < -2 || weigthRange > 2) {
            view.showCheckUserDialog(object : ScaleSearchActivity.UserCheckInfo {
                override fun onConfirm() {
                    // Confirming saves the reading and resets the user's basis; cancelling or
                    // closing still binds but saves nothing.
                    saveWeightInfo(base, weightBle, device, isNewLockedScale, true)
                }

                override fun onCancel() {
                    saveWeightInfo(base, null, device, isNewLockedScale, false)
                }

                override fun onClose() {
                    saveWeightInfo(base, null, device, isNewLockedScale, false)
                }
            })
        } else {
            saveWeightInfo(base, weightBle, device, isNewLockedScale, true)
        }
    }


    private val weightListener: WeightListener = object : WeightListener {
        override fun getUserId(): Int {
            return UserManager.getInstance().userBase.userId
        }

        // Type 1 readings are only logged. The latch lets only the first other final reading
        // through, and it also stops both timers.
        override fun onWeightFinal(mac: String, bleName: String, weightBle: WeightBleData) {
            if (weightBle.getType() == 1) { // 历史称重
                logDebug("绑定：收到历史体重数据！：" + weightBle.getWeight())
                return
            }
            // 　处理计算结果
            if (scanStopped) return
            scanStopped = true
            cancelBindTimeout()
            ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
            logDebug("绑定：完成称重，体重：$weightBle")
            handleWeight(mac, bleName, weightBle)
        }

        // Each sample restarts the 20 s bind timer, so the wait runs from the last reading rather
        // than from the search start.
        override fun onWeightRealtime(mac: String, weight: Float, isHeartRate: Boolean) {
            if (scanStopped) return
            startBindTimeout()
            ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
            logDebug("绑定：称重中，体重：$weight  是否心率测量中： $isHeartRate")
            view.showWeighting(weight)
        }
    }

    private val scanListener: ScanListener = object : ScanListener {
        // Only the scan-too-frequent code is handled; the latch ensures its failure message
        // appears once.
        override fun onScanCode(code: BleResponse.BleScannerCode) {
            if (code == BleResponse.BleScannerCode.SCANTOOFREQUENTLY) {
                if (scanStopped) return
                view.showBindFail("扫描过于频繁，请稍后再试")
                scanStopped = true
                cancelBindTimeout()
                cancelScanner()
                logDebug("扫描过于频繁，请稍后再试")
            }
        }
    }

    /**
     * Sets the latch, removes the other pending timers, stops scanning and disconnects before
     * reporting the timeout.
     */
    private val bindTimeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            logDebug("超时 超时超时超时超时超时超时 超时超时 超时！！")
            scanStopped = true
            ActivityStack.getInstance().handler.removeCallbacks(this)
            ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutRunnable)
            if (successRunnable != null) ActivityStack.getInstance().handler.removeCallbacks(successRunnable)
            if (wifiStatusPoller != null) ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
            ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
            BleApi.stopScan()
            BleApi.disconnect()
            view.showBindFail("等待超时")
            cancelScanner()
        }
    }

    /**
     * Removing before posting keeps a single pending timeout, so each call restarts the full 20 s.
     */
    fun startBindTimeout() {
        cancelBindTimeout()
        ActivityStack.getInstance().handler.postDelayed(bindTimeoutRunnable, SCAN_TIMEOUT_MS.toLong())
    }

    fun cancelBindTimeout() {
        ActivityStack.getInstance().handler.removeCallbacks(bindTimeoutRunnable)
    }

    private val userFullListener: ScaleEventListener = object : ScaleEventListener {
        // Requests the user list with an empty callback.
        override fun onUserListRequest(mac: String) {
            BleApi.requestUserList { }
        }

        // Stores the mac and ids before rescheduling. Repeated calls within 500 ms restart the
        // delay, and the latest list wins.
        override fun onConnectionFull(mac: String, userIds: ArrayList<Int>) {
            view.showBindFail("体脂秤连接数已满")
            userIdList = userIds
            fullMac = mac
            ActivityStack.getInstance().handler.removeCallbacks(fullUserRunnable)
            ActivityStack.getInstance().handler.postDelayed(fullUserRunnable, 500L)
        }
    }

    private val wifiListener: WifiListener = object : WifiListener {
        override fun onWifiPasswordSent(mac: String) {
            wifiPending = true
            if (wifiStatusPoller != null) {
                ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
                ActivityStack.getInstance().handler.post(wifiStatusPoller)
            }
            ActivityStack.getInstance().handler.removeCallbacks(setPasswordTimeoutRunnable)
            logDebug("发送wifi密码成功！！！，检查连接状态！")
            view.showLoading("检查WI-FI连接")
        }

        // Status 2, 0 and 3 are handled and any other value is ignored. Status 0 does not stop
        // polling, so checks continue until status 2 or 3 arrives or tick 59 reports a timeout.
        override fun onWifiStatus(status: Int) {
            when (status) {
                2 -> if (wifiPending) {
                    logDebug("wifi连接成功！！！")
                    disposeWifiCheck()
                    if (successRunnable != null) ActivityStack.getInstance().handler.post(successRunnable)
                }

                0 -> {
                    logDebug("wifi连接失败，请确保网络以及密码正确！！！")
                    if (wifiPending) view.showSetWifiPasswordFail("连接失败，请确保网络以及密码正确")
                }

                3 -> if (wifiPending) {
                    logDebug("wifi连接异常！！！")
                    disposeWifiCheck()
                    view.showSetWifiPasswordFail("wifi连接异常")
                }
            }
        }
    }


    /**
     * BLEDISCOVERED is not gated by the latch: it records the mac and restarts the bind timer. A
     * DISCONNECT after the latch is set, such as after a final weight or timeout, is ignored so it
     * raises no second failure.
     */
    private val bleListener: BleConnectionListener = object : BleConnectionListener {
        override fun onBleState(mac: String, name: String, code: BleResponse.BleResponseCode) {
            when (code) {
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    logDebug("连接成功，发现特征成功！！！")
                    macAddress = mac
                    deviceDiscovered = true
                    view.showToast("已连接设备 ：$mac")
                    startBindTimeout()
                }

                BleResponse.BleResponseCode.DISCONNECT -> {
                    if (scanStopped) return
                    view.showBindFail("连接异常，请稍后重试")
                    deviceDiscovered = false
                    scanStopped = true
                    cancelBindTimeout()
                    ActivityStack.getInstance().handler.removeCallbacks(wifiListTimeoutRunnable)
                    if (successRunnable != null) ActivityStack.getInstance().handler.removeCallbacks(successRunnable)
                    if (wifiStatusPoller != null) ActivityStack.getInstance().handler.removeCallbacks(wifiStatusPoller)
                    ActivityStack.getInstance().handler.removeCallbacks(scanTimeoutRunnable)
                    logDebug("连接断开！！！！")
                }
            }
        }
    }


    /**
     * logDebug writes through BleLogger.i, and logFile below uses BleLogger.f.
     */
    fun logDebug(log: String) {
        BleLogger.i(log)
    }

    fun logFile(log: String) {
        BleLogger.f(log)
    }

    /**
     * Runs after the property initializers above it, so all listener fields exist. Registering
     * here lets OnSearchWifiNameListener receive events before init() is called, and it refreshes
     * the shared device list for this instance.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        deviceList = DeviceInfoProvider.userInfo.deviceList
    }
}

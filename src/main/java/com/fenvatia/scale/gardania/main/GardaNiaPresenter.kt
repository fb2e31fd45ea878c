/*
 * Drives the massage-gun home screen. It manages the BLE lifecycle of one device, turns the
 * device's notifications into view updates, sends gear and heat commands, and loads cloud course
 * and duration data for the same device. Construction registers the scan, connection,
 * offline-sync, EventBus, Bluetooth-switch and upgrade listeners, and onDestroy removes them
 * again, so the two are kept paired. The flags connected, scanning, synced and offlineSyncing are
 * shared state: scan callbacks, connection responses and the Bluetooth-off event rewrite them, and
 * startScan, onGearTick, onHotTick and onResume read them. onDeviceChanged supplies macAddress and
 * productId, which scanning and every cloud load depend on.
 */
package com.fenvatia.scale.gardania.main
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.gardania.main.GardaNiaUpgradeHandler

import android.annotation.SuppressLint
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.common.YmPermissionUtil
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.gardania.GardaNiaEvents
import com.fenvatia.scale.gardania.GardaNiaGearEnum
import com.fenvatia.scale.gardania.GardaNiaHotStatusEnum
import app.buildinfo2.GardaNiaModel
import com.fenvatia.scale.gardania.GardaNiaPowerOffEnum
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.scale.gardania.GardaNiaRunEnum
import com.fenvatia.scale.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleCommand
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.logic.fasciagunble.GardaNiaOfflineInstance
import com.fenvatia.scale.logic.fasciagunble.OfflineListener
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.rope.RopeEvents
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.registry.ServiceRegistry
import unnamed.BleEvent
import unnamed.EventMessages

/**
 * 筋膜枪主页的 Presenter。
 * 管理内容包括：蓝牙扫描、连接状态、设备数据解析（档位/热敷/状态包）、云端数据拉取。
 */
class GardaNiaPresenter constructor(private val view: ITrainView) : BaseDestroyPresenter(), ITrainPresenter {

    /**
     * Product id from the current device, used as the deviceId for the muscle and recommended
     * course requests; a value of zero or below makes those loaders show null without any request.
     */
    private var productId: Int = 0

    private var macAddress = ""              // 当前绑定设备的 MAC 地址
    private var connected = false            // 是否已建立蓝牙连接
    private var synced = false               // 是否已完成离线数据同步
    private var scanning = false             // 是否正在扫描
    private var deviceInfo: DeviceCommonBean? = null
    /**
     * Set when a connection is discovered and consumed once by the delayed offline start in the
     * command 3 branch, so only the first device-info packet after a connection begins offline
     * receiving.
     */
    private var offlineSyncing = false

    /** 设备实时状态快照，包含档位、热敷状态、运行状态等 */
    private var deviceStatus: GardaNiaDeviceDecodeBean? = null

    // 调速命令节流控制
    private var lastGearTime = 0L // 上次调速时间戳，用于 200ms 防抖
    /**
     * Like lastGearTime, this is stamped when the device acknowledges the command, not when the
     * command is sent, so the 200 ms window counts from the acknowledgement.
     */
    private var lastHotTime = 0L // 上次热敷操作时间戳，用于 200ms 防抖
    /**
     * Cleared as soon as a gear command is sent and reopened only by a gear acknowledgement (0x21
     * with a gear above 0) or by a DISCONNECT, so at most one gear command is in flight at a time.
     */
    private var gearChangeReady = true // 调速操作是否可提交
    private var hotChangeReady = true // 热敷操作是否可提交
    private var idleFlag = false
    /**
     * Upper bound for gear cycling in onGearTick; a target above it wraps back to
     * GardaNiaGearEnum.ONE.
     */
    private val max_Gear = GardaNiaGearEnum.THREE.gear

    private var bleStateReceiver: BleStateChangeReceiver? = null // 蓝牙硬件开关广播监听

    /**
     * Created lazily on first use, which is the first cloud load or course upload.
     */
    private val gardaNiaModel: GardaNiaModel by lazy { GardaNiaModel() }
    /**
     * Created and registered in init, and unregistered in onDestroy.
     */
    private var upgradeHandler: GardaNiaUpgradeHandler? = null

    // 蓝牙扫描回调：发现目标设备后自动发起连接
    private val scannerListener: BleScanner.ScannerCallback = object : BleScanner.ScannerCallback {
        // Scan results for any other MAC are ignored, so only the bound device gets a connection
        // attempt.
        override fun onScannerResult(device: BleDevice) {
            if (macAddress == device.mac) {
                GardaNiaLocalBluetoothInstance.getInstance().connectDevice(device)
            }
        }

        override fun onScannerState(state: BleResponse.BleScannerCode) {
            // When a scan times out, the connection and sync flags are cleared, which lets
            // startScan run again.
            if (state == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                scanning = false
                // View calls from the scanner callbacks are routed through runOnUiThread.
                ActivityStack.getInstance().runOnUiThread(Runnable { view.onBleStateNoConn() })
                connected = false
                synced = false
                postScanEvent(connected, false)
            } else if (state == BleResponse.BleScannerCode.STARTSCAN) {
                ActivityStack.getInstance().runOnUiThread(Runnable { view.onBleStateConning() })
                scanning = true
                postScanEvent(connected, true)
            }
        }
    }

    /** 检查设备是否已处于连接状态，已连接则直接跳过扫描 */
    private fun tryBindConnected(): Boolean {
        // Handles the case where a connection already exists for macAddress. It builds a
        // BLEDISCOVERED response and feeds it through bleResponseListener, so the flags and view
        // move to the syncing state just as they would for a new connection.
        val connection = BleManager.getInstance().getConnection(macAddress)
        if (connection != null && connection.isConnected()) {
            val bleResponse = BleResponse()
            val device = BleDevice()
            device.mac = macAddress
            bleResponse.code = BleResponse.BleResponseCode.BLEDISCOVERED
            bleResponse.device = device
            bleResponseListener.onResult(bleResponse)
            return true
        }
        return false
    }

    private fun resetOfflineData() {
        // Called on every device change, so offline data from the previous device is not carried
        // over.
        GardaNiaOfflineInstance.getInstance().reset()
    }

    /*
     * 离线同步观察者，驱动 UI 进度条变化
     */
    private val offlineListener: OfflineListener = object : OfflineListener {
        // Each of the four terminal outcomes (error, success, no data, cancel) marks the device as
        // synced and calls stopOfflineIfIdle; onStart and onProgress only update the progress
        // display.
        override fun onError(throwable: Throwable) {
            view.showOfflineProgressError(throwable)
            synced = true
            view.onBleStateSynced()
            stopOfflineIfIdle()
        }

        override fun onSuccess() {
            view.showOfflineProgressSuccess()
            synced = true
            view.onBleStateSynced()
            stopOfflineIfIdle()
        }

        override fun onNoData() {
            synced = true
            view.onBleStateSynced()
            stopOfflineIfIdle()
        }

        override fun onProgress(total: Int, receivedCount: Int) {
            // total and receivedCount are passed to the view unchanged.
            view.showOfflineProgress(total, receivedCount)
        }

        override fun onStart(total: Int) {
            view.showOfflineProgressStart(total)
        }

        override fun onCancel() {
            view.showOfflineProgressCancel()
            synced = true
            view.onBleStateSynced()
            stopOfflineIfIdle()
        }
    }

    /*
     * BLE 二进制数据解析入口，根据响应码分发到不同的协议解析器。
     */
    private val bleResponseListener: BleManager.BleResponseListener = object : BleManager.BleResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                // A disconnect clears the connection flags and the command gates before the
                // reconnect timer starts, so startScan is allowed to run again.
                BleResponse.BleResponseCode.DISCONNECT -> {
                    scanning = false
                    connected = false
                    synced = false
                    // Clearing offlineSyncing here also disarms a delayed offline start that may
                    // still be pending from a command 3 packet.
                    offlineSyncing = false
                    gearChangeReady = true
                    hotChangeReady = true
                    view.onBleStateNoConn()
                    postScanEvent(connected, false)
                    // Reconnection is handed to PlayTimer with a callback that only logs the
                    // outcome.
                    startReconnect()
                }
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    connected = true
                    scanning = false
                    synced = false
                    // Arms the offline start that the next device-info packet (command 3)
                    // schedules.
                    offlineSyncing = true
                    view.onBleStateSyncing()
                    postScanEvent(connected, false)
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    // SUCCESS responses with no characteristic carry no payload and are ignored.
                    if (bleResponse.device?.characteristic != null) {
                        // The characteristic bytes are converted to a hex string; parseCommand
                        // reads the command code from that string, and each branch below re-parses
                        // the same string with its own parser.
                        val cmdData = ByteUtils.bytesToHex(bleResponse.device?.characteristic?.value)
                        try {
                            when (GardaNiaBleParser.parseCommand(cmdData)) {
                                3 -> {
                                    // Device-info packet: its power value updates the stored power
                                    // and the battery display.
                                    val gardaNiaBleDeviceBean = GardaNiaBleParser.parseDeviceInfo(cmdData)
                                    if (null != gardaNiaBleDeviceBean) {
                                        GardaNiaBleLogger.log("筋膜枪主页 设备信息！！！ 原始数据：" + cmdData + " 电量 : " + gardaNiaBleDeviceBean.power + " version: " + gardaNiaBleDeviceBean.versionCode)
                                        gardaNiaBleDeviceBean.mac = bleResponse.device?.mac
                                        GardaNiaLocalBluetoothInstance.setPower(gardaNiaBleDeviceBean.power)
                                        view.refreshBattery(gardaNiaBleDeviceBean.power)
                                        // At 20 or below the low-battery alert is scheduled; for
                                        // example, power 20 triggers it and 21 does not. Removing
                                        // any pending runnable before reposting means several
                                        // reports within one second produce a single
                                        // LowPowerEvent.
                                        if (gardaNiaBleDeviceBean.power <= 20) {
                                            ActivityStack.getInstance().getHandler().removeCallbacks(lowBatteryRunnable)
                                            ActivityStack.getInstance().getHandler().postDelayed(lowBatteryRunnable, 1000)
                                        }
                                    }
                                    // After device info, the status is queried 100 ms later, and
                                    // the offline sync starts 3 s later only if offlineSyncing is
                                    // still set.
                                    ActivityStack.getInstance().postDelayed(Runnable { pollDevice() }, 100L)
                                    ActivityStack.getInstance().postDelayed(Runnable {
                                        if (offlineSyncing) {
                                            offlineSyncing = false
                                            GardaNiaOfflineInstance.getInstance().startReceiving()
                                        }
                                    }, 3 * 1000L)
                                }
                                4 -> {
                                    // Power-change packet; negative values are skipped and do not
                                    // change the stored power or the display.
                                    val gardaNiaBleDeviceBean = GardaNiaBleParser.parsePower(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 设备电量变更！！！ 原始数据： " + cmdData + " 电量 :" + gardaNiaBleDeviceBean)
                                    if (gardaNiaBleDeviceBean >= 0) {
                                        GardaNiaLocalBluetoothInstance.setPower(gardaNiaBleDeviceBean)
                                        view.refreshBattery(gardaNiaBleDeviceBean)
                                        if (gardaNiaBleDeviceBean <= 20) {
                                            ActivityStack.getInstance().getHandler().removeCallbacks(lowBatteryRunnable)
                                            ActivityStack.getInstance().getHandler().postDelayed(lowBatteryRunnable, 1000)
                                        }
                                    }
                                }
                                5 -> {
                                    // Each of the three known power-off types shows the
                                    // disconnected state; any other type is ignored. The
                                    // connection flags are not changed here.
                                    val powerOffType = GardaNiaBleParser.parsePowerOffType(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 设备关机状态变更！！！ 原始数据： $cmdData 关机类型 :$powerOffType")
                                    if (powerOffType == GardaNiaPowerOffEnum.USER.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOffType == GardaNiaPowerOffEnum.AUTO.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOffType == GardaNiaPowerOffEnum.POWER.type) {
                                        view.onBleStateNoConn()
                                    }
                                }
                                0x21 -> { // 档位控制
                                    // Gear acknowledgement: a gear above 0 reopens the gear gate
                                    // and starts the 200 ms wait from now.
                                    val gearLevel = GardaNiaBleParser.parseGear(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 设置档位!!!  原始数据： " + cmdData + " 解析数据： " + gearLevel)
                                    if (gearLevel > 0) {
                                        gearChangeReady = true
                                        lastGearTime = System.currentTimeMillis()
                                    }
                                }
                                0x22 -> { // 热敷
                                    // Heat acknowledgement: any parsed result reopens the heat
                                    // gate and restarts its 200 ms wait.
                                    val hotStatusDecodeBean = GardaNiaBleParser.parseHot(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 设置热敷!!!  原始数据： " + cmdData + " 解析数据： " + hotStatusDecodeBean)
                                    if (hotStatusDecodeBean != null) {
                                        hotChangeReady = true
                                        lastHotTime = System.currentTimeMillis()
                                    }
                                }
                                0x23 -> {
                                    // Status packet. In FREEDOM relax mode, a gear is tracked on
                                    // the first status or when the gear differs from the last
                                    // snapshot, and the install-heat video is shown when the heat
                                    // state goes from UNINSTALL to OPEN. The snapshot is replaced
                                    // after these comparisons, because they need the old value.
                                    val data = GardaNiaBleParser.parseDeviceStatus(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 设备状态信息!!!  原始数据： " + cmdData + " 解析数据： " + data)
                                    if (null != data) {
                                        if (data.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType) {
                                            if (deviceStatus == null || deviceStatus!!.gears != data.gears) {
                                                uploadGear(data.gears)
                                            }
                                            if (deviceStatus != null
                                                && deviceStatus!!.hotType == GardaNiaHotStatusEnum.UNINSTALL.hotStatus
                                                && data.hotType == GardaNiaHotStatusEnum.OPEN.hotStatus
                                            ) {
                                                view.showInstallHotVideo()
                                            }
                                        }

                                        deviceStatus = data
                                        view.refreshFasciaInfo(data)
                                    }
                                }
                                0x28 -> {
                                    // The course id reported by the device is passed on for
                                    // upload.
                                    val courseId = GardaNiaBleParser.parseCourseId(cmdData)
                                    GardaNiaBleLogger.log("筋膜枪主页 查询设备设置智能课程信息！！！ 原始数据：" + cmdData + " 课程id : " + courseId + " ")
                                    sendCourseToDevice(courseId)
                                }
                                else -> {
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // A parse failure on one packet is logged here and does not escape the
                            // listener, so later packets are still handled.
                            e.printStackTrace()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    init {
        // BleManager is initialized with the application context before any listener is attached.
        BleManager.getInstance().init(view.getContext().getApplicationContext())
        GardaNiaLocalBluetoothInstance.getInstance().addScanListener(scannerListener)
        GardaNiaLocalBluetoothInstance.getInstance().addConnectListener(bleResponseListener)
        // greenrobot EventBus throws if the same subscriber is registered twice, which this check
        // avoids.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        GardaNiaOfflineInstance.getInstance().register()
        GardaNiaOfflineInstance.getInstance().addListener(offlineListener)
        // Bluetooth hardware on/off broadcasts are turned into BleStateEvent posts by
        // onBluetoothStateChanged, and onBleStateEvent then receives them.
        bleStateReceiver = BleStateChangeReceiver(view.getContext(), object : BleStateChangeReceiver.BoundReceiverCallBack {
            override fun callBack(bluetoothStateResponse: BleResponse) {
                onBluetoothStateChanged(bluetoothStateResponse)
            }
        })
        bleStateReceiver?.register()
        upgradeHandler = GardaNiaUpgradeHandler(view.getContext())
        upgradeHandler?.register()
    }

    /** 处理设备上报的课程 ID */
    private fun sendCourseToDevice(courseId: String?) {
        // The course id is uploaded through gardaNiaModel only when the device is connected, the
        // device name is not a lite model, and courseId is neither null nor blank.
        if (GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected()
            && !BleGalteLin.isLiteModel(deviceInfo?.deviceName)
        ) {
            if (!courseId.isNullOrBlank()) {
                gardaNiaModel.uploadCourse(macAddress, courseId)
            }
        }
    }

    private fun pollDevice() {
        // Requests a status packet; the reply arrives as command 0x23 in bleResponseListener.
        GardaNiaBleCommand.queryDeviceStatus()
    }

    private fun resetBleConnection() {
        GardaNiaLocalBluetoothInstance.getInstance().onBindConnected()
    }

    private fun loadMuscleCourse(deviceId: Int) {
        // No request is made for a deviceId of zero or below; the view is given null instead.
        if (deviceId <= 0) {
            view.showFasciaHasMuscleCourse(null)
        } else {
            val observable = gardaNiaModel.getMuscleCourses(deviceId)
            val mContext = MainApplication.mContext
            subscribe(observable, object : ContextSubscriber<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>?>>(mContext) {
                override fun onNext(t: HttpResponse<List<GardaNiaMuscleCoursePreviewBean>?>) {
                    super.onNext(t)
                    // Only a result code of 0 updates the view; other codes leave the current list
                    // on screen.
                    if (t.result.code == 0) {
                        view.showFasciaHasMuscleCourse(t.data)
                    }
                }
            })
        }
    }

    private fun loadRecentCourse() {
        val observable = gardaNiaModel.getRecentCourses()
        val mContext = MainApplication.mContext
        subscribe(observable, object : ContextSubscriber<HttpResponse<List<CourseBean>?>>(mContext) {
            override fun onNext(t: HttpResponse<List<CourseBean>?>) {
                super.onNext(t)
                if (t.result.code == 0) {
                    view.showFasciaRecentCourse(t.data)
                }
            }
        })
    }

    private fun loadRecommendCourse(deviceId: Int) {
        if (deviceId <= 0) {
            view.showFasciaRecommendCourse(null)
        } else {
            val observable = gardaNiaModel.getRecommendCourses(deviceId)
            val mContext = MainApplication.mContext
            subscribe(observable, object : ContextSubscriber<HttpResponse<List<CourseBean>?>>(mContext) {
                override fun onNext(t: HttpResponse<List<CourseBean>?>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        view.showFasciaRecommendCourse(t.data)
                    }
                }
            })
        }
    }

    private fun loadTodayDuration(mac: String) {
        // A blank MAC shows 0 minutes without a request; a null duration in the response is also
        // shown as 0.
        if (mac.isNullOrBlank()) {
            view.showFasciaTodayDuration(0)
        } else {
            val observable = gardaNiaModel.getTodayDuration(mac)
            val mContext = MainApplication.mContext
            subscribe(observable, object : ContextSubscriber<HttpResponse<Int?>>(mContext) {
                override fun onNext(t: HttpResponse<Int?>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        view.showFasciaTodayDuration(t.getData() ?: 0)
                    }
                }
            })
        }
    }

    private fun startReconnect() {
        PlayTimer.start(ReconnectLogCallback())
    }

    override fun onGearTick() {
        // A tap while disconnected only shows a tip, and nothing happens before the first status
        // packet arrives.
        if (!connected) {
            return view.showGardaNiaDisconnectTip()
        }
        if (deviceStatus == null) {
            return
        }
        val runEnum = GardaNiaRunEnum.fromType(deviceStatus!!.runType)
        val currentGear = GardaNiaGearEnum.fromGear(deviceStatus!!.gears).gear
        if (runEnum == GardaNiaRunEnum.RUNNING) {
            // Two gates apply here: no unacknowledged command may be pending, and at least 200 ms
            // must have passed since the last acknowledgement. A tap 150 ms after an
            // acknowledgement is dropped; a tap at 200 ms goes through.
            if (gearChangeReady && (System.currentTimeMillis() - lastGearTime) >= 200) {
                gearChangeReady = false
                // When currentGear equals max_Gear, currentGear + 1 is above the bound and wraps
                // to GardaNiaGearEnum.ONE.gear.
                var targetGear = currentGear + 1
                if (targetGear > max_Gear) {
                    targetGear = GardaNiaGearEnum.ONE.gear
                }

                GardaNiaBleCommand.setGear(targetGear)
                GardaNiaBleLogger.log("筋膜枪主页 设置档位!!!  目标档位： $targetGear")
                // The view shows the target gear right away; the next status packet replaces it
                // with the gear the device actually reports.
                view.refreshGear(GardaNiaGearEnum.fromGear(targetGear))
            }
        } else {
            // Gear changes are accepted only while the run state is RUNNING; in any other state
            // the user sees a tip to continue.
            view.showGardaNiaContinueTip()
        }
    }

    override fun onHotTick() {
        if (!connected) {
            return view.showGardaNiaDisconnectTip()
        }

        if (deviceStatus == null) {
            return
        }
        val gardaNiaHotStatusEnum = GardaNiaHotStatusEnum.fromStatus(deviceStatus!!.hotType)
        // Heat toggles between READY and OPEN under the same acknowledgement gate and 200 ms wait
        // as gear changes; any other heat state ignores the tap.
        when (gardaNiaHotStatusEnum) {
            GardaNiaHotStatusEnum.READY -> {
                if (hotChangeReady && (System.currentTimeMillis() - lastHotTime) >= 200) {
                    hotChangeReady = false
                    GardaNiaBleCommand.setHot(GardaNiaHotStatusEnum.OPEN.hotStatus)
                    GardaNiaBleLogger.log("筋膜枪主页 设置热敷!!!  开启")
                    uploadHot("开")
                }
            }
            GardaNiaHotStatusEnum.OPEN -> {
                if (hotChangeReady && (System.currentTimeMillis() - lastHotTime) >= 200) {
                    hotChangeReady = false
                    GardaNiaBleCommand.setHot(GardaNiaHotStatusEnum.READY.hotStatus)
                    GardaNiaBleLogger.log("筋膜枪主页 设置热敷!!!  关闭")
                    uploadHot("关")
                }
            }
            else -> {
            }
        }
    }

    override fun refreshData() {
        // Today's duration is keyed by MAC, while the muscle and recommended lists are keyed by
        // productId.
        loadTodayDuration(macAddress)
        loadRecentCourse()
        loadMuscleCourse(productId)
        loadRecommendCourse(productId)
    }

    override fun onPageShown() {
        // On a connected device the page re-reads the status 200 ms after it is shown.
        if (connected) {
            ActivityStack.getInstance().postDelayed(Runnable { pollDevice() }, 200L)
        }
    }

    override fun onDeviceChanged(deviceInfo: DeviceCommonBean?) {
        // A null device is still stored, but macAddress and productId keep their previous values.
        this.deviceInfo = deviceInfo
        if (deviceInfo != null) {
            macAddress = deviceInfo.macNo ?: ""
            productId = deviceInfo.productId.toInt()
        }
        resetOfflineData()
    }

    @SuppressLint("CheckResult")
    override fun checkPermissionAndScan() {
        // Without Bluetooth and location permission, the view shows the disconnected state and no
        // scan starts.
        if (YmPermissionUtil.checkBleAndLocation(true)) {
            startScan()
        } else {
            view.onBleStateNoConn()
        }
    }

    private fun handleUpgradeCheck(gardaNiaUpgradeBean: HardwareUpgradeBean?, data: RopeEvents.UpgradeFileEvent) {
        // A stored upgrade record whose isUpdate() is false shows the red dot; no record, or
        // isUpdate() true, hides it. In both cases the sticky event is removed so it is not
        // delivered again.
        if (gardaNiaUpgradeBean != null && !gardaNiaUpgradeBean.isUpdate()) {
            GardaNiaBleLogger.log("筋膜枪主页 检查固件完成，显示红点提示  需要更新!")
            view.isHideRed(false)
            EventBus.getDefault().removeStickyEvent(data)
        } else if (gardaNiaUpgradeBean == null || gardaNiaUpgradeBean.isUpdate()) {
            view.isHideRed(true)
            GardaNiaBleLogger.log("筋膜枪主页 检查固件完成，隐藏红点提示  不需要更新!")
            EventBus.getDefault().removeStickyEvent(data)
        }
    }

    override fun onDestroy() {
        // Each listener registered in init is detached here, the reconnect timer is stopped, and
        // the Bluetooth resources are released.
        super.onDestroy()
        GardaNiaLocalBluetoothInstance.getInstance().removeScanListener(scannerListener)
        GardaNiaLocalBluetoothInstance.getInstance().removeConnectListener(bleResponseListener)
        bleStateReceiver?.unregister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        GardaNiaLocalBluetoothInstance.getInstance().releaseResources()
        GardaNiaOfflineInstance.getInstance().removeListener(offlineListener)
        GardaNiaOfflineInstance.getInstance().unregister()
        PlayTimer.stop()
        upgradeHandler?.unregister()
    }

    override fun onResume() {
        // The title changes only after the offline sync has finished on a connected device.
        if (GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected() && synced) {
            view.refreshConnectTitle(connectTitle)
        }
    }

    override val connectTitle: String
        get() {
            // The device's nickname is used when it is not empty, otherwise its product name,
            // followed by "已连接". The string resource is used when no device record is found.
            val galteLinBean = BleGalteLin.getDevice(GardaNiaMainActivity.getDeviceKey())
            if (galteLinBean != null) {
                return (if (StringUtils.isNotEmpty(galteLinBean.nickName)) galteLinBean.nickName else galteLinBean.productName) + "已连接"
            } else {
                return view.getContext().getString(R.string.fascia_main_connected)
            }
        }

    override fun startScan() {
        // Runs only when neither connected nor scanning, so repeated calls do not start
        // overlapping scans.
        if (!connected && !scanning) {
            if (tryBindConnected()) {
                GardaNiaBleLogger.log("筋膜枪主页 isBindConnected return return!!")
                view.onBleStateSyncing()
                // An existing connection skips scanning; resetBleConnection runs 100 ms later.
                ActivityStack.getInstance().postDelayed(Runnable { resetBleConnection() }, 100L)
                return
            }
            GardaNiaBleLogger.log("筋膜枪主页 startScanner")
            postScanEvent(connected, true)
            // The scan is limited to macAddress and times out after 30 * 1000 ms, that is 30 s,
            // which resets the flags in onScannerState.
            GardaNiaLocalBluetoothInstance.getInstance().startScanWithConfig("", macAddress, 30 * 1000L, 1)
        }
    }

    @Subscribe
    fun onBleStateEvent(event: BleEvent.BleStateEvent) {
        // Bluetooth off clears all connection flags; Bluetooth on is only logged, and connection
        // restarts through the other scan paths.
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            GardaNiaBleLogger.log("筋膜枪主页  acmefit:BleStateEvent BLEOFF")
            connected = false
            synced = false
            scanning = false
            view.onBleStateNoConn()
            postScanEvent(connected, false)
        } else if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
            GardaNiaBleLogger.log("筋膜枪主页  acmefit:BleStateEvent BLEON。。。。。。")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgeCheckBle(event: GardaNiaEvents.BleScanEvent) {
        // Only scan events that both ask for a Bluetooth check and come from the bridge trigger a
        // scan, so the presenter's own postScanEvent posts do not start one.
        if (event.isCheckBle() && event.isFromBridge()) {
            checkPermissionAndScan()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowPower(event: GardaNiaEvents.LowPowerEvent) {
        view.showPowerLow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRopeOfflineData(event: GardaNiaEvents.OfflineDataEvent?) {
        // A count of 0 is still passed to the view; only negative counts are skipped.
        if (event != null && event.getCount() >= 0) {
            view.showFasciaOfflineTips(event.getCount())
        }
    }

    /**
     * The runnable is a single shared instance, so removeCallbacks can cancel an alert that is
     * still pending before a new one is posted.
     */
    private val lowBatteryRunnable = Runnable {
        postPowerLowEvent()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpGradeFileEvent(data: RopeEvents.UpgradeFileEvent?) {
        if (data == null) {
            return
        }

        // The stored upgrade record is looked up by the event's MAC, and the result decides
        // whether the red dot is shown.
        val file = ServiceRegistry.getInstance().getHardwareUpgradeDao().queryByMac(data.mac)
        ActivityStack.getInstance().runOnUiThread(Runnable { handleUpgradeCheck(file, data) })
    }

    /*
     * 固件升级成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSuccessEvent(event: EventMessages.UpgradeSuccessEvent) {
        // Events with a blank MAC or version are ignored.
        if (event.getMac().isNullOrBlank() || event.getVersion().isNullOrBlank()) {
            return
        }
        // After a successful upgrade of the bound, connected device, its info is queried again;
        // the reply comes back as command 3 and refreshes power and version.
        if (event.getMac() == macAddress && GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected()) {
            GardaNiaBleCommand.queryDeviceInfo()
        }
    }

    private fun postScanEvent(connected: Boolean, scanning: Boolean) {
        val event = GardaNiaEvents.BleScanEvent()
        event.setConnected(connected)
        // scanning is set only when true; otherwise the event keeps its default value.
        if (scanning) {
            event.setScanning(true)
        }
        EventBus.getDefault().post(event)
    }

    private fun postPowerLowEvent() {
        EventBus.getDefault().post(GardaNiaEvents.LowPowerEvent().setLowPower(true))
    }

    private fun stopOfflineIfIdle() {
        // The sync-finished command is sent only to a connected device that is not a lite model,
        // which is the same condition sendCourseToDevice uses.
        if (GardaNiaLocalBluetoothInstance.getInstance().isDeviceConnected()
            && !BleGalteLin.isLiteModel(deviceInfo?.deviceName)
        ) {
            GardaNiaBleCommand.sendSyncFinished()
        }
    }

    private fun uploadGear(value: Int) {
        // Tracking runs only while the view reports itself active.
        if (view.isActive()) {
            SensorsTracker.getInstance().trackFasciaGear(value)
        }
    }

    private fun uploadHot(value: String) {
        if (view.isActive()) {
            SensorsTracker.getInstance().trackFasciaHot(value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: GardaNiaEvents.TodayDurationEvent) {
        loadTodayDuration(macAddress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: GardaNiaEvents.UploadStatusEvent) {
        if (event.isSuccess()) {
            loadRecentCourse()
            loadTodayDuration(macAddress)
        }
    }

    override fun refreshTips() {
        // The tips are shown while the user config says they have not been shown yet.
        val user = ServiceRegistry.getInstance().getUserConfig().isFasciaTipsShown()
        view.showFasciaTips(!user)
    }

    private fun onBluetoothStateChanged(bluetoothStateResponse: BleResponse) {
        // Only BLEON and BLEOFF are forwarded; every other code from the receiver is dropped.
        if (bluetoothStateResponse.code == BleResponse.BleResponseCode.BLEON) {
            GardaNiaBleLogger.log("筋膜枪主页  蓝牙打开")
            EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEON))
        } else if (bluetoothStateResponse.code == BleResponse.BleResponseCode.BLEOFF) {
            GardaNiaBleLogger.log("筋膜枪主页 蓝牙断开")
            EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEOFF))
        }
    }
}

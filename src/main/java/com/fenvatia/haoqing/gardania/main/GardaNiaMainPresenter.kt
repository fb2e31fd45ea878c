/*
 * Runs the main screen of a Bluetooth device: it connects to the device whose MAC arrives through
 * setDeviceBean, decodes its notification frames and pushes results to the view, sends gear and
 * heat commands, and loads course data over HTTP. Connection progress flows from scannerCallback
 * and bleResponseCallback into the shared flags connected, scanning, synced and syncing, and out
 * to the view and to EventBus ConnectStateEvents. A connection is followed by a device-info frame,
 * a delayed status query, a delayed offline-data fetch and finally a course-number query.
 * setDeviceBean has to run before startConnect and loadCourseData, since macAddress and productId
 * stay empty or 0 until then. The init block registers the listeners and receivers, and onDestroy
 * removes them again.
 */
package com.fenvatia.haoqing.gardania.main

import analytics2.SensorsTracker
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.bean.BleDevice
import unnamed.BleEvent as BleEvents
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaHotStatusEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaPowerOffEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRunEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.device.export.DeviceService
import com.fenvatia.haoqing.device.export.deviceService
import device.export.AppConstants
import device.export.toJService
import app.listener.DownloadListener
import app.listener.SmartCourseCommander
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.listener.OfflineDataSyncManager
import fasciacore.FasciaEvents
import app.buildinfo2.GardaNiaModel
import app.buildinfo2.FasciaLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.ui.ActivityStack
import upgrade.UpgradeEvents
import app.date.ByteUtil
import app.date.StringUtil

/**
 * Keeps state that the view cannot hold: the device's last decoded status, the two command gates
 * and the connection flags, all of them changed by BLE callbacks and EventBus events.
 */
class GardaNiaMainPresenter constructor(private val view: GardaNiaContract.GardaNiaView) : BasePresenter(), GardaNiaContract.GardaNiaPresenter {

    /**
     * Top gear that switchGear cycles up to; one step past it wraps round to GardaNiaGearEnum.ONE.
     */
    private val maxGear = GardaNiaGearEnum.THREE.gear
    /**
     * Cleared when a gear command is sent and set back by a gear reply frame (type 33) or a
     * disconnect, so at most one gear command is in flight.
     */
    private var gearAdjustReady: Boolean = true
    /**
     * Cleared when a heat command is sent and set back by a heat reply frame (type 34) or a
     * disconnect.
     */
    private var hotReady: Boolean = true

    //上次挡位调节指令响应时间
    private var lastGearTime: Long = 0

    //上次按摩热敷指令响应时间
    private var lastHotTime: Long = 0

    /**
     * Latest decoded status frame (type 35). It is null until the first frame arrives, and
     * switchGear and switchHot do nothing at all while it is null.
     */
    private var deviceStatus: GardaNiaDeviceDecodeBean? = null
    /**
     * Stays 0 until setDeviceBean runs; getMuscleCourse and getRecommendCourse treat a value of 0
     * or less as "no product" and make no request.
     */
    private var productId: Int = 0
    private var deviceBean: DeviceCommonBean? = null
    /**
     * Stays empty until setDeviceBean runs. It is used as the scan filter, the key for
     * isBindConnected and the target of postSmartCourse, and getTodayDuration shows 0 when it is
     * blank.
     */
    private var macAddress: String = ""

    private var upgradeHandler: GardaNiaUpgradeHandler? = null
    private var bleStateReceiver: BleStateChangeReceiver? = null

    private var pendingState = false

    /**
     * Set only by BLEDISCOVERED and cleared by a disconnect, a scan timeout or Bluetooth turning
     * off; startConnect does nothing while this or scanning is true.
     */
    private var connected = false
    /**
     * Set by every terminal callback of offlineSyncListener and read by onResume, so the connected
     * title only appears once the offline sync has ended.
     */
    private var synced = false
    /**
     * Raised on discovery and consumed once by the delayed offline fetch after a type-3 frame, so
     * each connection starts the fetch at most once; a disconnect clears it, so a pending fetch
     * then does nothing.
     */
    private var syncing: Boolean = false
    private var scanning: Boolean = false

    /**
     * The model is only built on the first api() call.
     */
    private val apiLazy = lazy { GardaNiaModel() }
    private fun api() = apiLazy.value

    /**
     * 低电量提示
     */
    private val lowPowerRunnable = Runnable {
        // Posted with a 1 s delay whenever the battery reads 20 or lower; each repost removes the
        // pending copy first, so a burst of low readings leaves one event, which onLowPower shows.
        EventBus.getDefault().post(FasciaEvents.DeviceLowPowerEvent().setLowPower(true))
    }

    /**
     * Connects only when a scan result's MAC equals macAddress exactly; all other devices are
     * ignored.
     */
    private val scannerCallback = object : BleScanner.ScanListener {
        override fun onScannerResult(info: BleDevice) {
            if (macAddress == info.mac) {
                GardaNiaBluetooth.getInstance().connectDevice(info)
            }
        }

        // A scan timeout resets the state to not connected. Only TIMEOUTSTOPSCAN and STARTSCAN are
        // handled, and the view calls go through ActivityStack.post while the flags are set at
        // once.
        override fun onScannerState(state: BleResponse.BleScannerCode) {
            if (state == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                scanning = false
                ActivityStack.getInstance().post { view.onBleStateNoConn() }
                connected = false
                synced = false
                postConnectionState(isConnected = connected, isScanning = false)
            } else if (state == BleResponse.BleScannerCode.STARTSCAN) {
                ActivityStack.getInstance().post { view.onBleStateConning() }
                scanning = true
                postConnectionState(isConnected = connected, isScanning = true)
            }
        }
    }

    /**
     * All four terminal callbacks (complete, finish, error, stop) mark the device synced and then
     * ask for the course number, so the course query follows the sync whatever its outcome.
     */
    private val offlineSyncListener = object : DownloadListener {
        override fun onComplete() {
            view.showOfflineProgressSuccess()
            synced = true
            view.onBleStateSynced()
            queryCourseInfo()
        }

        override fun onFinish() {
            view.showOfflineProgressCancel()
            synced = true
            view.onBleStateSynced()
            queryCourseInfo()
        }

        override fun onError(error: Throwable) {
            view.showOfflineProgressError(error)
            synced = true
            view.onBleStateSynced()
            queryCourseInfo()
        }

        override fun onStop() {
            synced = true
            view.onBleStateSynced()
            queryCourseInfo()
        }

        // Forwards the count of items done so far and the total to the progress display.
        override fun onStateChanged(current: Int, total: Int) {
            view.showOfflineProgress(current, total)
        }

        override fun onProgress(total: Int) {
            view.showOfflineProgressStart(total)
        }
    }

    /**
     * Central handler for connection events and incoming frames; its flag changes drive
     * startConnect, onResume and the delayed offline fetch.
     */
    private val bleResponseCallback = object : BleManager.ResponseListener {
        override fun onResult(response: BleResponse) {
            when (response.getCode()) {
                // Besides the connection flags, this branch reopens both command gates, so a reply
                // lost on the link cannot keep gear or heat commands blocked. It then hands
                // control to the reconnect manager.
                BleResponse.BleResponseCode.DISCONNECT -> {//蓝牙断开
                    scanning = false
                    connected = false
                    synced = false
                    syncing = false
                    gearAdjustReady = true
                    hotReady = true
                    view.onBleStateNoConn()
                    postConnectionState(isConnected = connected, isScanning = false)
                    registerReconnect()
                }

                // syncing is raised here and consumed later by the type-3 branch; isBindConnected
                // also sends its synthetic response through this branch.
                BleResponse.BleResponseCode.BLEDISCOVERED -> {//蓝牙连接成功
                    connected = true
                    scanning = false
                    synced = false
                    syncing = true
                    view.onBleStateSyncing()
                    postConnectionState(isConnected = connected, isScanning = false)
                }

                // The notified characteristic value is turned into a hex string, and
                // GardaNiaFrameParser picks the frame type from it. Any exception during parsing
                // is printed and that frame is dropped.
                BleResponse.BleResponseCode.SUCCESS -> {
                    response.getDeviceInfo()?.apply {
                        characteristic?.let {
                            val data = it.value
                            val result = ByteUtil.bytesToHexString(data)
                            try {
                                val type = GardaNiaFrameParser.mapCourseType(result)

                                when (type) {
                                    // Device-info reply. It leads to a status query 100 ms later
                                    // and to the offline fetch 3000 ms later, which runs only if
                                    // syncing is still set.
                                    3 -> {
                                        //设备信息
                                        val bean = GardaNiaFrameParser.parseDeviceInfo(result)
                                        if (bean != null) {
                                            FasciaLogger.logInfo("筋膜枪主页 设备信息！！！ 原始数据：" + result + " 电量 : " + bean.power + " version: ${bean.versionCode}")
                                            bean.mac = response.getDeviceInfo()?.mac

                                            GardaNiaBluetooth.deviceType = bean.power
                                            view.refreshBattery(bean.power)
                                            // The limit includes 20: a reading of 20 arms the
                                            // warning and 21 does not.
                                            if (bean.power <= 20) {
                                                ActivityStack.getInstance().handler.removeCallbacks(lowPowerRunnable)
                                                ActivityStack.getInstance().handler.postDelayed(lowPowerRunnable, 1000)
                                            }
                                        }

                                        ActivityStack.getInstance().postDelayed({
                                            SmartCourseCommander.queryDeviceStatus()
                                        }, 100)

                                        ActivityStack.getInstance().postDelayed({
                                            if (syncing) {
                                                syncing = false
                                                OfflineDataSyncManager.getInstance().startFetchOfflineData()
                                            }
                                        }, 3000)
                                    }

                                    // Battery-change frame; a negative parse result is ignored,
                                    // and the same limit of 20 or lower arms the low-power
                                    // warning.
                                    4 -> {
                                        //电量变更
                                        val battery = GardaNiaFrameParser.parseDevicePower(result)
                                        FasciaLogger.logInfo("筋膜枪主页 设备电量变更！！！ 原始数据： $result 电量 :$battery")
                                        if (battery >= 0) {
                                            GardaNiaBluetooth.deviceType = battery
                                            view.refreshBattery(battery)

                                            if (battery <= 20) {
                                                ActivityStack.getInstance().handler.removeCallbacks(lowPowerRunnable)
                                                ActivityStack.getInstance().handler.postDelayed(lowPowerRunnable, 1000)
                                            }
                                        }
                                    }

                                    // All three shutdown types only update the view. The
                                    // connection flags stay as they are until a DISCONNECT
                                    // response arrives, and any other value is ignored.
                                    5 -> {
                                        //关机状态变更
                                        val beanEvent = GardaNiaFrameParser.parseDeviceStateChange(result)
                                        FasciaLogger.logInfo("筋膜枪主页 设备关机状态变更！！！ 原始数据： $result 关机类型 :$beanEvent")
                                        when (beanEvent) {
                                            GardaNiaPowerOffEnum.USER.type -> {
                                                view.onBleStateNoConn()
                                            }

                                            GardaNiaPowerOffEnum.AUTO.type -> {
                                                view.onBleStateNoConn()
                                            }

                                            GardaNiaPowerOffEnum.POWER.type -> {
                                                view.onBleStateNoConn()
                                            }
                                        }
                                    }

                                    // Reply to queryCourseInfo; the id is only posted to the
                                    // server under the conditions in onCourseIdReceived.
                                    40 -> {
                                        //查询设备设置智能课程信息
                                        val courseId = GardaNiaFrameParser.parseCourseNo(result)
                                        FasciaLogger.logInfo("筋膜枪主页 查询设备设置智能课程信息！！！ 原始数据：$result 课程id : $courseId ")

                                        onCourseIdReceived(courseId)
                                    }

                                    // Reply to setGear: only a parsed value above 0 reopens the
                                    // gear gate and stamps lastGearTime, which starts switchGear's
                                    // 200 ms spacing. A value of 0 or less leaves the gate closed
                                    // until a disconnect.
                                    33 -> {
                                        //设置档位
                                        val gear = GardaNiaFrameParser.parseShutdownState(result)
                                        FasciaLogger.logInfo("筋膜枪主页 设置档位!!!  原始数据： $result 解析数据： $gear")
                                        if (gear > 0) {
                                            gearAdjustReady = true
                                            lastGearTime = System.currentTimeMillis()
                                        }
                                    }

                                    // Reply to setHeat: any non-null parse reopens the heat gate
                                    // and stamps lastHotTime for switchHot's 200 ms spacing.
                                    34 -> {
                                        //热敷
                                        val beanEvent = GardaNiaFrameParser.parseHotStatus(result)
                                        FasciaLogger.logInfo("筋膜枪主页 设置热敷!!!  原始数据： $result 解析数据： $beanEvent")
                                        if (beanEvent != null) {
                                            hotReady = true
                                            lastHotTime = System.currentTimeMillis()
                                        }
                                    }

                                    // Status frame. In FREEDOM relax mode a gear change is
                                    // reported to analytics, and so is the very first status. The
                                    // install video shows only on a move from UNINSTALL to OPEN,
                                    // so the first status never triggers it.
                                    35 -> {
                                        //设备状态信息
                                        val beanEvent = GardaNiaFrameParser.parseDeviceStatus(result)
                                        FasciaLogger.logInfo("筋膜枪主页 设备状态信息!!!  原始数据： $result 解析数据： $beanEvent")
                                        if (beanEvent != null) {
                                            if (beanEvent.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType) {
                                                val lastStatus = deviceStatus
                                                if (lastStatus == null || lastStatus.gears != beanEvent.gears) {
                                                    //自由运行，挡位发生变化
                                                    gearAdjustDebounce(beanEvent.gears)
                                                }

                                                //热敷由未安装变为开启
                                                val previousStatus = deviceStatus
                                                if (previousStatus != null &&
                                                    previousStatus.hotType == GardaNiaHotStatusEnum.UNINSTALL.hotStatus &&
                                                    beanEvent.hotType == GardaNiaHotStatusEnum.OPEN.hotStatus
                                                ) {
                                                    view.showInstallHotVideo()
                                                }
                                            }

                                            // Stored only after the comparisons above, which must
                                            // still see the previous frame; it is stored whatever
                                            // the relax type.
                                            deviceStatus = beanEvent
                                            view.refreshFasciaInfo(beanEvent)
                                        }
                                    }

                                    else -> {}
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each registration here has a matching removal in onDestroy. The receiver turns system
     * Bluetooth on/off into BleStateEvents, which this presenter's own onBleStateEvent then
     * receives.
     */
    init {
        BleManager.getInstance().init(view.getContext().applicationContext)
        GardaNiaBluetooth.getInstance().addScanListener(scannerCallback)
        GardaNiaBluetooth.getInstance().addConnectListener(bleResponseCallback)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        OfflineDataSyncManager.getInstance().init()
        OfflineDataSyncManager.getInstance().addListener(offlineSyncListener)
        bleStateReceiver = BleStateChangeReceiver(view.getContext()) { bleResponse ->
            if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEON) {
                FasciaLogger.logInfo("筋膜枪主页  蓝牙打开")
                EventBus.getDefault().post(BleEvents.BleStateEvent(BleResponse.BleResponseCode.BLEON))
            } else if (bleResponse.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                FasciaLogger.logInfo("筋膜枪主页 蓝牙断开")
                EventBus.getDefault().post(BleEvents.BleStateEvent(BleResponse.BleResponseCode.BLEOFF))
            }
        }.also { it.register() }
        upgradeHandler = GardaNiaUpgradeHandler(BaseApplication.mContext).also { it.register() }
    }

    /**
     * The scanning flag is only ever set to true; with isScanning false the event keeps whatever
     * default it has.
     */
    private fun postConnectionState(isConnected: Boolean, isScanning: Boolean) {
        val event = FasciaEvents.ConnectStateEvent()
        event.setConnected(isConnected)
        if (isScanning) {
            event.setScanning(true)
        }
        EventBus.getDefault().post(event)
    }

    /**
     * A new callback instance is passed on every disconnect.
     */
    private fun registerReconnect() {
        GardaNiaBleReconnectManager.start(GardaNiaReconnectCallback())
    }

    /**
     * 设备已被系统连接时，直接按发现服务处理
     */
    private fun isBindConnected(): Boolean {
        // If a client for macAddress is already connected, a BLEDISCOVERED response is built and
        // fed through bleResponseCallback, so the flags and view go through the same path as a
        // real discovery. It returns true so startConnect skips the scan.
        val client = BleManager.getInstance().getClient(macAddress)
        if (client != null && client.isConnected()) {
            val response = BleResponse()
            val info = BleDevice()
            info.mac = macAddress
            response.setCode(BleResponse.BleResponseCode.BLEDISCOVERED)
            response.setDeviceInfo(info)
            bleResponseCallback.onResult(response)
            return true
        }
        return false
    }

    private fun checkOfflineData() {
        OfflineDataSyncManager.getInstance().queryLocalOfflineCount()
    }

    /**
     * Skipped when not connected or when the device is a basic model; the device answers with a
     * type-40 frame.
     */
    private fun queryCourseInfo() {
        if (GardaNiaBluetooth.getInstance().isConnected()) {
            if (!DeviceService.deviceService.isBasicDevice(deviceBean?.deviceName)) {
                SmartCourseCommander.queryCourseNo()
            }
        }
    }

    /**
     * A null or blank id, a lost connection or a basic device means nothing is posted.
     */
    private fun onCourseIdReceived(courseId: String?) {
        if (GardaNiaBluetooth.getInstance().isConnected()) {
            if (!DeviceService.deviceService.isBasicDevice(deviceBean?.deviceName) && !courseId.isNullOrBlank()) {
                api().postSmartCourse(macAddress, courseId)
            }
        }
    }

    /**
     * Only reports the gear to analytics while the view is active; nothing is sent to the device.
     */
    private fun gearAdjustDebounce(gears: Int) {
        if (view.isActive()) {
            SensorsTracker.getInstance().trackFasciaGear(gears)
        }
    }

    private fun trackHotSwitch(state: String) {
        if (view.isActive()) {
            SensorsTracker.getInstance().trackFasciaHot(state)
        }
    }

    /**
     * Four independent requests that read macAddress and productId, so they give empty results if
     * setDeviceBean has not run.
     */
    override fun loadCourseData() {
        getTodayDuration(macAddress)
        getRecentCourse()
        getMuscleCourse(productId)
        getRecommendCourse(productId)
    }

    /**
     * On the bound path it asks for device info 100 ms later, and the type-3 reply then drives the
     * status query and the offline fetch. Otherwise it scans for macAddress for 30000 ms, and a
     * timeout ends in TIMEOUTSTOPSCAN.
     */
    override fun startConnect() {
        if (!connected && !scanning) {
            if (isBindConnected()) {
                FasciaLogger.logInfo("筋膜枪主页 isBindConnected return return!!")
                view.onBleStateSyncing()
                ActivityStack.getInstance().postDelayed({
                    SmartCourseCommander.queryDeviceInfo()
                }, 100)
                return
            }
            FasciaLogger.logInfo("筋膜枪主页 startScanner")
            postConnectionState(isConnected = connected, isScanning = true)
            GardaNiaBluetooth.getInstance().startScanFiltered("", macAddress, 30000L)
        }
    }

    /**
     * A null bean keeps the previous MAC and product id; the offline-count query runs either way.
     */
    override fun setDeviceBean(bean: DeviceCommonBean?) {
        deviceBean = bean
        if (bean != null) {
            macAddress = bean.macNo ?: ""
            productId = bean.productId.toInt()
        }
        checkOfflineData()
    }

    /**
     * Skipped while disconnected; the status arrives as a type-35 frame.
     */
    override fun refreshDeviceStatus() {
        if (connected) {
            ActivityStack.getInstance().postDelayed({
                SmartCourseCommander.queryDeviceStatus()
            }, 200)
        }
    }

    /**
     * Looks the device up by GardaNiaMainActivity.deviceMac rather than macAddress, and prefers
     * the nickname to the product name. If no record is found it falls back to the string
     * resource.
     */
    override fun getConnectedTitle(): String {
        val bean = toJService(AppConstants).findDeviceByMac(GardaNiaMainActivity.deviceMac)
        if (bean != null) {
            val nickName = if (StringUtil.hasValue(bean.nickName)) {
                bean.nickName!!
            } else {
                bean.productName!!
            }
            return nickName + "已连接"
        }
        return view.getContext().getString(R.string.fascia_main_connected)
    }

    @SuppressLint("CheckResult")
    override fun checkBlePermission() {
        val activity = ActivityStack.getInstance().topActivity
        BlePermissionUtils.requestPermissionForDevice(activity as FragmentActivity, EnumDevicePermission.PERMISSION_FGUN)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { granted ->
                if (granted) {
                    startConnect()
                } else {
                    view.onBleStateNoConn()
                }
            }
    }

    /**
     * Toggles heat between READY and OPEN and does nothing while UNINSTALL. A command needs the
     * gate open and at least 200 ms since the last reply: with a reply at t=1000, a press at 1150
     * is ignored and one at 1200 is sent. When disconnected only a tip is shown.
     */
    override fun switchHot() {
        if (connected) {
            val status = deviceStatus
            if (status != null) {
                when (GardaNiaHotStatusEnum.getGardaNiaHotStatusEnum(status.hotType)) {
                    GardaNiaHotStatusEnum.UNINSTALL -> {}

                    GardaNiaHotStatusEnum.READY -> {
                        if (hotReady && System.currentTimeMillis() - lastHotTime >= 200L) {
                            hotReady = false
                            SmartCourseCommander.setHeat(GardaNiaHotStatusEnum.OPEN.hotStatus)
                            FasciaLogger.logInfo("筋膜枪主页 设置热敷!!!  开启")
                            trackHotSwitch("开")
                        }
                    }

                    GardaNiaHotStatusEnum.OPEN -> {
                        if (hotReady && System.currentTimeMillis() - lastHotTime >= 200L) {
                            hotReady = false
                            SmartCourseCommander.setHeat(GardaNiaHotStatusEnum.READY.hotStatus)
                            FasciaLogger.logInfo("筋膜枪主页 设置热敷!!!  关闭")
                            trackHotSwitch("关")
                        }
                    }
                }
            }
            return
        }
        view.showGardaNiaDisconnectTip()
    }

    /**
     * A product id of 0 or less shows null without a request; a non-zero result code leaves the
     * view as it was.
     */
    private fun getMuscleCourse(productId: Int) {
        if (productId <= 0) {
            view.showFasciaHasMuscleCourse(null)
            return
        }
        subscribe(api().getMuscleHasCourse(productId), object : SimpleDisposableObserver<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>) {
                super.onNext(t)
                if (t.result.code == 0) {
                    view.showFasciaHasMuscleCourse(t.data)
                }
            }
        })
    }

    /**
     * Registered with the default thread mode, so it runs on the posting thread. Unlike
     * DISCONNECT, this branch leaves syncing and the two command gates as they are.
     */
    @Subscribe
    fun onBleStateEvent(event: BleEvents.BleStateEvent) {
        if (event.code == BleResponse.BleResponseCode.BLEOFF) {
            FasciaLogger.logInfo("筋膜枪主页  examplecorp:BleStateEvent BLEOFF")
            connected = false
            synced = false
            scanning = false
            view.onBleStateNoConn()
            postConnectionState(isConnected = connected, isScanning = false)
            return
        }
        if (event.code == BleResponse.BleResponseCode.BLEON) {
            FasciaLogger.logInfo("筋膜枪主页  examplecorp:BleStateEvent BLEON。。。。。。")
        }
    }

    /**
     * Only events with both isCheckBle and isStartScan set start the permission check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgeCheckBle(event: FasciaEvents.ConnectStateEvent) {
        if (event.isCheckBle && event.isStartScan) {
            checkBlePermission()
        }
    }

    /**
     * Undoes the init registrations, stops any running scan and stops the reconnect manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        GardaNiaBluetooth.getInstance().removeScanListener(scannerCallback)
        GardaNiaBluetooth.getInstance().removeConnectListener(bleResponseCallback)
        bleStateReceiver?.unregister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        GardaNiaBluetooth.getInstance().stopScan()
        OfflineDataSyncManager.getInstance().removeListener(offlineSyncListener)
        OfflineDataSyncManager.getInstance().release()
        GardaNiaBleReconnectManager.stop()
        upgradeHandler?.unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowPower(event: FasciaEvents.DeviceLowPowerEvent) {
        view.showPowerLow()
    }

    /**
     * Negative counts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRopeOfflineData(event: FasciaEvents.OfflineDataEvent?) {
        if (event != null && event.count >= 0) {
            view.showFasciaOfflineTips(event.count)
        }
    }

    /**
     * The title is only refreshed while connected and after the offline sync has ended.
     */
    override fun onResume() {
        if (GardaNiaBluetooth.getInstance().isConnected() && synced) {
            view.refreshConnectTitle(getConnectedTitle())
        }
    }

    /**
     * Sticky, so a check result posted before registration is still delivered. The DAO is queried
     * on the main thread, the view is updated through post, and the sticky event is removed in
     * both branches so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpGradeFileEvent(event: UpgradeEvents.UpgradeFileEvent?) {
        if (event == null) {
            return
        }
        val upgradeAvailable = ServiceRegistry.getInstance().getHardwareUpgradeDao().isUpgradeAvailable(event.mac)
        ActivityStack.getInstance().post {
            if (upgradeAvailable) {
                FasciaLogger.logInfo("筋膜枪主页 检查固件完成，显示红点提示  需要更新!")
                view.isHideRed(false)
                EventBus.getDefault().removeStickyEvent(event)
            } else {
                view.isHideRed(true)
                FasciaLogger.logInfo("筋膜枪主页 检查固件完成，隐藏红点提示  不需要更新!")
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    /**
     * Only a success for this device's MAC, with a non-blank version and while connected, asks for
     * device info again; the fresh values come back as a type-3 frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSuccessEvent(event: UpgradeEvents.UpgradeSuccessEvent) {
        val mac = event.mac
        if (!mac.isNullOrBlank()) {
            val version = event.version
            if (!version.isNullOrBlank() && event.mac == macAddress && GardaNiaBluetooth.getInstance().isConnected()) {
                SmartCourseCommander.queryDeviceInfo()
            }
        }
    }

    /**
     * Only a successful upload refreshes the recent courses and today's duration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: FasciaEvents.UploadStatusEvent) {
        if (event.isSuccess) {
            getRecentCourse()
            getTodayDuration(macAddress)
        }
    }

    private fun getRecentCourse() {
        subscribe(api().getRecentCourseList(), object : SimpleDisposableObserver<HttpResponse<List<CourseBean>>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<CourseBean>>) {
                super.onNext(t)
                if (t.result.code == 0) {
                    view.showFasciaRecentCourse(t.data)
                }
            }
        })
    }

    private fun getRecommendCourse(productId: Int) {
        if (productId <= 0) {
            view.showFasciaRecommendCourse(null)
            return
        }
        subscribe(api().getRecommendCourseList(productId), object : SimpleDisposableObserver<HttpResponse<List<CourseBean>>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<CourseBean>>) {
                super.onNext(t)
                if (t.result.code == 0) {
                    view.showFasciaRecommendCourse(t.data)
                }
            }
        })
    }

    /**
     * Cycles the gear by one step, but only while the device is RUNNING and the gear gate is open,
     * with at least 200 ms since the last reply. Example: gear THREE plus 1 gives 4, which is
     * above maxGear, so ONE is sent. The view shows the target gear at once, without waiting for
     * the reply.
     */
    override fun switchGear() {
        if (connected) {
            val status = deviceStatus
            if (status != null) {
                val runType = GardaNiaRunEnum.getGardaNiaRunEnum(status.runType)
                var gear = GardaNiaGearEnum.getGardaNiaGearEnum(status.gears).gear
                if (runType == GardaNiaRunEnum.RUNNING) {
                    if (gearAdjustReady && System.currentTimeMillis() - lastGearTime >= 200L) {
                        gearAdjustReady = false
                        gear++
                        if (gear > maxGear) {
                            gear = GardaNiaGearEnum.ONE.gear
                        }
                        SmartCourseCommander.setGear(gear)
                        FasciaLogger.logInfo("筋膜枪主页 设置档位!!!  目标档位： $gear")
                        view.refreshGear(GardaNiaGearEnum.getGardaNiaGearEnum(gear))
                    }
                } else {
                    view.showGardaNiaContinueTip()
                }
            }
            return
        }
        view.showGardaNiaDisconnectTip()
    }

    /**
     * Tips are shown only while the isEnabled value read from the registry is false.
     */
    override fun checkFasciaTips() {
        val shown = ServiceRegistry.getInstance().getFascia().isEnabled
        view.showFasciaTips(!shown)
    }

    /**
     * A blank MAC shows 0 without a request; null data from the server also shows 0.
     */
    private fun getTodayDuration(mac: String?) {
        if (!mac.isNullOrBlank()) {
            subscribe(api().getTotalDuration(mac), object : SimpleDisposableObserver<HttpResponse<Int>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<Int>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        view.showFasciaTodayDuration(t.data ?: 0)
                    }
                }
            })
            return
        }
        view.showFasciaTodayDuration(0)
    }

    /**
     * An overload for a different event type, which EventBus tells apart by the parameter type; it
     * only refreshes today's duration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: app.locator.Wrappers.EmptyHolderAlt) {
        getTodayDuration(macAddress)
    }
}

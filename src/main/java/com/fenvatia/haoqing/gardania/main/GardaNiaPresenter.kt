/*
 * Acts as the presenter between a device page view and one Bluetooth LE device picked by MAC
 * address. It scans for the device, connects, decodes its notification packets and tracks the link
 * in the connected, scanning, synced and offlineSyncing flags, which the scanner, BLE and
 * offline-sync listeners all read and write. It sends gear and heat commands, loads course and
 * duration data through the model and passes app-wide events over EventBus. onDeviceInfoChanged
 * must run before connectDevice and loadData, because scanning, bind checks and the requests all
 * use the mac and productId it sets. Everything registered in init is detached again in onDestroy.
 */
package com.fenvatia.haoqing.gardania.main

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.registry.ServiceRegistry
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.PermissionHelper
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.gardania.GardaNiaEvent
import com.fenvatia.haoqing.gardania.GardaNiaLog
import app.buildinfo2.GardaNiaModel
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.ble.GardaNiaBleCommand
import com.fenvatia.haoqing.gardania.ble.GardaNiaBleDecoder
import com.fenvatia.haoqing.gardania.ble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.gardania.ble.GardaNiaOfflineCallback
import com.fenvatia.haoqing.gardania.ble.GardaNiaOfflineInstance
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.gardania.export.GardaNiaEvents
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaHotStatusEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaPowerOffEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.GardaNiaRunEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean
import com.fenvatia.haoqing.fota.export.OssImageUploader
import com.fenvatia.haoqing.logic.LogicEvents
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Creating an instance registers it with several shared singletons and with EventBus, so each
 * instance must reach onDestroy to be detached again.
 */
class GardaNiaPresenter(private val view: GardaNiaContract.View2) : BaseDestroyPresenter(), GardaNiaContract.Presenter {

    /**
     * Built lazily on the first course, duration or smart-course call, not at construction.
     */
    private val gardaNiaModel by lazy { GardaNiaModel() }

    /**
     * Stays 0 until onDeviceInfoChanged supplies a product. The course loaders treat any value of
     * 0 or below as no product, show null and send no request.
     */
    private var productId = 0
    private var deviceInfo: DeviceCommonBean? = null
    /**
     * Set true only on BLEDISCOVERED, whether it is real or made by tryConnectBound. A disconnect,
     * a scan timeout or a BLEOFF event sets it false again. Gear, heat and resend actions are
     * refused while it is false.
     */
    private var connected = false
    /**
     * True from the STARTSCAN state until a timeout, a discovery or a disconnect. connectDevice
     * does nothing while this or connected is set, so repeated taps never start parallel scans.
     */
    private var scanning = false
    /**
     * Set by each of the four offline-sync end callbacks and cleared whenever the link drops.
     * onResume refreshes the title only when it is set.
     */
    private var synced = false

    /** 连接发现后待启动离线同步 */
    private var offlineSyncing = false

    /** 设备回应时间戳，200ms 内不再发送新的设置指令 */
    private var lastGearChangeTime = 0L
    /**
     * Stamped when a type 34 reply carries heat data. onHotChange compares the current time
     * against it in the same 200 ms way as the gear check.
     */
    private var lastHotChangeTime = 0L

    private var pending = false
    /**
     * Each flag is cleared when its command is sent and set again by the matching reply or by a
     * disconnect. This allows at most one unanswered gear command and one unanswered heat command
     * at a time.
     */
    private var gearAllowed = true
    private var hotAllowed = true

    /**
     * The top of the gear cycle. onGearChange wraps any higher target back to gear ONE.
     */
    private val maxGear = GardaNiaGearEnum.THREE.gear

    /**
     * The last status decoded from a type 35 reply. It stays null until the first one arrives, and
     * while it is null onGearChange and onHotChange do nothing even when connected.
     */
    private var deviceDecodeBean: GardaNiaDeviceDecodeBean? = null

    /** 设备 MAC，用于扫描目标设备过滤和 BLE 连接 */
    private var mac = ""

    /**
     * BLE 扫描监听
     * <p>
     * 收到扫描结果后仅处理当前设备。
     * 扫描状态变化时更新扫描标记、刷新页面状态并发送蓝牙设置事件。
     */
    private val scannerListener = object : BleScanner.OnScannerListener {
        override fun onScannerResult(device: BleDevice) {
            // Results for any other address are dropped, so only the bound device reaches
            // handleScanResult.
            if (mac == device.mac) {
                GardaNiaLocalBluetoothInstance.instance.handleScanResult(device)
            }
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            // On a scan timeout the flags are reset and the view update is posted through
            // ActivityStack. The setting event goes out with check false, so onBridgeCheckBle does
            // not request permission again.
            if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                scanning = false
                ActivityStack.instance.post { view.onBleStateNoConn() }
                connected = false
                synced = false
                postSettingEvent(connected, false)
            } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                ActivityStack.instance.post { view.onBleStateConning() }
                scanning = true
                postSettingEvent(connected, true)
            }
        }
    }

    /**
     * 离线数据同步回调
     * <p>
     * 同步过程中刷新进度界面，同步结束后更新同步标记和页面状态后检查绑定。
     */
    private val offlineListener = object : GardaNiaOfflineCallback {
        override fun onSyncStart(total: Int) {
            view.showOfflineProgressStart(total)
        }

        override fun onSyncProgress(current: Int, total: Int) {
            view.showOfflineProgress(current, total)
        }

        // All four end callbacks (finish, cancel, error, success) set synced, show the synced
        // state and then run the bind check. They differ only in which progress view call comes
        // before.
        override fun onSyncFinish() {
            synced = true
            view.onBleStateSynced()
            checkDeviceBound()
        }

        override fun onSyncCancel() {
            view.showOfflineProgressCancel()
            synced = true
            view.onBleStateSynced()
            checkDeviceBound()
        }

        override fun onSyncError(e: Throwable) {
            view.showOfflineProgressError(e)
            synced = true
            view.onBleStateSynced()
            checkDeviceBound()
        }

        override fun onSyncSuccess() {
            view.showOfflineProgressSuccess()
            synced = true
            view.onBleStateSynced()
            checkDeviceBound()
        }
    }

    /**
     * BLE 命令响应监听
     * <p>
     * 按指令类型解析返回数据，处理设备信息、电量、关机状态、课程 id、档位、热敷和设备状态信息，更新页面状态。
     */
    private val bleResponseListener = object : BleCallbacks.BleCallback {
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                // Besides the link flags, both command gates are reopened here, so a command that
                // was never answered cannot block the next connection. A reconnect attempt follows
                // at once.
                BleResponse.BleResponseCode.DISCONNECT -> {
                    scanning = false
                    connected = false
                    synced = false
                    offlineSyncing = false
                    gearAllowed = true
                    hotAllowed = true
                    view.onBleStateNoConn()
                    postSettingEvent(connected, false)
                    reconnectGardaNia()
                }

                // Only arms offlineSyncing here. The sync itself restarts 3 s after a type 3
                // device-info reply, in the delayed check below.
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    connected = true
                    scanning = false
                    synced = false
                    offlineSyncing = true
                    view.onBleStateSyncing()
                    postSettingEvent(connected, false)
                }

                BleResponse.BleResponseCode.SUCCESS -> {
                    // Only responses that carry a characteristic are decoded. Its bytes are
                    // hex-encoded with HexUtils.b, and the command type is read from that string.
                    if (bleResponse.device?.characteristic != null) {
                        val value = bleResponse.device?.characteristic?.value
                        val hex = HexUtils.b(value)
                        try {
                            val commandType = GardaNiaBleDecoder.getCommandType(hex)
                            // Command types with no branch are ignored. Any exception from
                            // decoding is caught and printed, so one malformed packet does not
                            // stop later callbacks.
                            when (commandType) {
                                // 设备信息
                                3 -> {
                                    // If parsing gives null, the battery update is skipped, but
                                    // the status request and the delayed sync check below are
                                    // still scheduled.
                                    val fasciaDeviceInfo = GardaNiaBleDecoder.parseDeviceInfo(hex)
                                    fasciaDeviceInfo?.let {
                                        GardaNiaLog.log("筋膜枪主页 设备信息！！！ 原始数据：$hex 电量 : ${it.power} version: ${it.versionCode}")
                                        fasciaDeviceInfo.mac = bleResponse.device?.mac
                                        GardaNiaLocalBluetoothInstance.setBattery(it.power)
                                        view.refreshBattery(it.power)
                                        // At 20 or below, any pending checker is removed before it
                                        // is posted again, so bursts of reports give one event.
                                        // Example: reports at 0 ms and 500 ms produce a single
                                        // low-power event at about 1500 ms.
                                        if (it.power <= 20) {
                                            ActivityStack.instance.handler.removeCallbacks(lowPowerChecker)
                                            ActivityStack.instance.handler.postDelayed(
                                                lowPowerChecker,
                                                1000
                                            )
                                        }
                                    }
                                    // The status reply (type 35) fills deviceDecodeBean, which the
                                    // gear and heat controls need before they will act.
                                    ActivityStack.instance.postDelayed({
                                        GardaNiaBleCommand.requestStatus()
                                    }, 100L)
                                    ActivityStack.instance.postDelayed({
                                        // offlineSyncing is set only on BLEDISCOVERED and is
                                        // cleared by a disconnect or the first time this delayed
                                        // check runs. Several
                                        // type 3 replies within the 3 s window therefore restart
                                        // the offline sync only once per discovery.
                                        if (offlineSyncing) {
                                            offlineSyncing = false
                                            GardaNiaOfflineInstance.instance.restartSync()
                                        }
                                    }, 3000L)
                                }

                                // 电量变更
                                4 -> {
                                    val power = GardaNiaBleDecoder.parseBattery(hex)
                                    GardaNiaLog.log("筋膜枪主页 设备电量变更！！！ 原始数据： $hex 电量 :${power}")
                                    // A negative result counts as unreadable, and the stored and
                                    // displayed battery stay as they were.
                                    if (power >= 0) {
                                        GardaNiaLocalBluetoothInstance.setBattery(power)
                                        view.refreshBattery(power)
                                        if (power <= 20) {
                                            ActivityStack.instance.handler.removeCallbacks(lowPowerChecker)
                                            ActivityStack.instance.handler.postDelayed(
                                                lowPowerChecker,
                                                1000
                                            )
                                        }
                                    }
                                }

                                // 关机状态变更
                                5 -> {
                                    val powerOffType =
                                        GardaNiaBleDecoder.parsePowerOff(hex)
                                    GardaNiaLog.log("筋膜枪主页 设备关机状态变更！！！ 原始数据： $hex 关机类型 :${powerOffType}")
                                    // Each of the three known shutdown types only switches the
                                    // view to the not-connected state, and any other value is
                                    // ignored. The connection flags are not touched in this
                                    // branch.
                                    if (powerOffType == GardaNiaPowerOffEnum.USER.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOffType == GardaNiaPowerOffEnum.AUTO.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOffType == GardaNiaPowerOffEnum.POWER.type) {
                                        view.onBleStateNoConn()
                                    }
                                }

                                // 智能课程信息
                                40 -> {
                                    // bindCourse posts the id only when the device is connected,
                                    // not yet bound and the id is not blank.
                                    val courseId = GardaNiaBleDecoder.parseCourseId(hex)
                                    GardaNiaLog.log("筋膜枪主页 查询设备设置智能课程信息！！！ 原始数据：$hex 课程id : $courseId ")
                                    bindCourse(courseId)
                                }

                                // 设置档位
                                33 -> {
                                    val gear = GardaNiaBleDecoder.parseGearLevel(hex)
                                    GardaNiaLog.log("筋膜枪主页 设置档位!!!  原始数据： $hex 解析数据： $gear")
                                    // Only a positive gear reopens the gate. A reply that parses
                                    // to 0 or less leaves gearAllowed false until another reply or
                                    // a disconnect.
                                    if (gear > 0) {
                                        gearAllowed = true
                                        lastGearChangeTime = System.currentTimeMillis()
                                    }
                                }

                                // 设置热敷
                                34 -> {
                                    val hot = GardaNiaBleDecoder.parseHotData(hex)
                                    GardaNiaLog.log("筋膜枪主页 设置热敷!!!  原始数据： $hex 解析数据： $hot")
                                    // A null parse leaves hotAllowed false, so further heat taps
                                    // are ignored until a valid reply or a disconnect.
                                    if (hot != null) {
                                        hotAllowed = true
                                        lastHotChangeTime = System.currentTimeMillis()
                                    }
                                }

                                // 设备状态信息
                                35 -> {
                                    val statusInfo =
                                        GardaNiaBleDecoder.parseDeviceStatus(hex)
                                    GardaNiaLog.log("筋膜枪主页 设备状态信息!!!  原始数据： $hex 解析数据： $statusInfo")
                                    if (statusInfo != null) {
                                        // Gear reporting and the install video check run only in
                                        // FREEDOM relax mode. In other modes the stored status and
                                        // the view are still updated.
                                        if (statusInfo.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType) {
                                            // Reports on the first status and whenever the gear
                                            // differs from the stored one. Example: stored 2 and
                                            // new 3 reports 3, while a later status that is also 3
                                            // reports nothing.
                                            if (deviceDecodeBean == null || deviceDecodeBean!!.gears != statusInfo.gears) {
                                                reportGear(statusInfo.gears)
                                            }
                                            // Fires only on a change from UNINSTALL in the
                                            // previous status to OPEN in the new one. The first
                                            // status after a null bean never fires it.
                                            if (deviceDecodeBean != null && deviceDecodeBean!!.hotType == GardaNiaHotStatusEnum.UNINSTALL.hotStatus
                                                && statusInfo.hotType == GardaNiaHotStatusEnum.OPEN.hotStatus
                                            ) {
                                                view.showInstallHotVideo()
                                            }
                                        }
                                        // Stored only after the comparisons above, so the next
                                        // status is compared against this one.
                                        deviceDecodeBean = statusInfo
                                        view.refreshFasciaInfo(statusInfo)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Created in init and unregistered in onDestroy.
     */
    private var stateReceiver: BleStateChangeReceiver? = null
    private var upgradeHandler: GardaNiaUpgradeHandler? = null

    /**
     * 低电量时延迟发送事件通知页面
     */
    private val lowPowerChecker = Runnable {
        postLowPowerEvent()
    }

    /**
     * 构造时注册所有监听器并启动固件升级处理
     * <p>
     * 初始化BLE回调代理，添加扫描和命令监听器，注册事件总线，离线同步监听和蓝牙状态接收器。
     */
    init {
        BleCallbacks.getInstance().init(view.context.applicationContext)
        GardaNiaLocalBluetoothInstance.instance.addScannerListener(scannerListener)
        GardaNiaLocalBluetoothInstance.instance.addBleCallback(bleResponseListener)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        GardaNiaOfflineInstance.instance.register()
        GardaNiaOfflineInstance.instance.addListener(offlineListener)
        // Platform Bluetooth on/off changes go to dispatchBleState, which posts them back on
        // EventBus, where onBleStateEvent in this class receives them.
        stateReceiver = BleStateChangeReceiver(
            view.context,
            BleCallbacks.ResponseCallback { dispatchBleState(it) })
        stateReceiver?.register()
        // Uses the application context and runs until onDestroy calls release.
        upgradeHandler = GardaNiaUpgradeHandler(BaseApplication.mContext)
        upgradeHandler?.start()
    }

    /**
     * 发送低电量事件
     */
    private fun postLowPowerEvent() {
        // Sent through EventBus so that onLowPower shows the warning on the main thread, whichever
        // thread ran the delayed checker.
        EventBus.getDefault().post(GardaNiaEvent.LowPowerEvent().setLowPower(true))
    }

    /**
     * 发送蓝牙设置事件
     *
     * @param enabled 当前连接状态
     * @param check   是否需要检查权限
     */
    private fun postSettingEvent(enabled: Boolean, check: Boolean) {
        // onBridgeCheckBle requests permission only when both enabled and check are true. Every
        // call passes connected as enabled, so the event triggers a permission request only when
        // connected is true.
        val event = GardaNiaEvent.CheckBleEvent()
        event.setEnabled(enabled)
        if (check) {
            event.setCheck(true)
        }
        EventBus.getDefault().post(event)
    }

    /**
     * 处理升级检查结果
     *
     * @param bean  升级信息
     * @param event 升级文件事件
     */
    private fun handleUpgradeCheck(bean: HardwareUpgradeBean?, event: OssImageUploader.UpgradeFileEvent?) {
        // The two conditions cover every case: a non-null bean with isUpdate false takes the first
        // branch, and everything else takes the second. Both remove the sticky event so it is not
        // delivered again to later subscribers.
        if (bean != null && !bean.isUpdate) {
            GardaNiaLog.log("筋膜枪主页 检查固件完成，显示红点提示  需要更新!")
            view.isHideRed(false)
            EventBus.getDefault().removeStickyEvent(event)
        } else if (bean == null || bean.isUpdate) {
            view.isHideRed(true)
            GardaNiaLog.log("筋膜枪主页 检查固件完成，隐藏红点提示  不需要更新!")
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * 加载肌肉分类课程列表
     *
     * @param productId 产品id
     */
    private fun loadMuscleCourse(productId: Int) {
        // Without a product the view gets null and no request is sent.
        if (productId <= 0) {
            view.showFasciaHasMuscleCourse(null)
            return
        }
        val observable = gardaNiaModel.getMuscleHasCourse(productId)
        subscribeWithDisposable(
            observable,
            object : SimpleDisposableObserver<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>) {
                    super.onNext(t)
                    // Only a result code of 0 updates the view. Any other code leaves the view as
                    // it was.
                    if (t.result.code == 0) {
                        view.showFasciaHasMuscleCourse(t.data)
                    }
                }
            })
    }

    /**
     * 加载最近学习课程
     */
    private fun loadRecentCourse() {
        // Needs no product or MAC, so it is always requested.
        val observable = gardaNiaModel.getRecentCourseList()
        subscribeWithDisposable(
            observable,
            object : SimpleDisposableObserver<HttpResponse<List<CourseBean>>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<List<CourseBean>>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        view.showFasciaRecentCourse(t.data)
                    }
                }
            })
    }

    /**
     * 加载推荐课程列表
     *
     * @param productId 产品id
     */
    private fun loadRecommendCourse(productId: Int) {
        if (productId <= 0) {
            view.showFasciaRecommendCourse(null)
            return
        }
        val observable = gardaNiaModel.getRecommendCourseList(productId)
        subscribeWithDisposable(
            observable,
            object : SimpleDisposableObserver<HttpResponse<List<CourseBean>>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<List<CourseBean>>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        view.showFasciaRecommendCourse(t.data)
                    }
                }
            })
    }

    /**
     * 加载今日学习时长
     *
     * @param mac 设备 mac 地址
     */
    private fun loadTodayDuration(mac: String?) {
        // A null or blank MAC shows 0 without a request.
        if (mac.isNullOrBlank()) {
            view.showFasciaTodayDuration(0)
            return
        }
        val observable = gardaNiaModel.getTotalDuration(mac)
        subscribeWithDisposable(
            observable,
            object : SimpleDisposableObserver<HttpResponse<Int>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<Int>) {
                    super.onNext(t)
                    if (t.result.code == 0) {
                        // A successful response with null data is also shown as 0.
                        view.showFasciaTodayDuration(t.data ?: 0)
                    }
                }
            })
    }

    /**
     * 上报档位变化
     *
     * @param gear 档位等级
     */
    private fun reportGear(gear: Int) {
        // Tracking happens only while the view reports itself active, so status replies received
        // in the background are not tracked.
        if (view.isActive) {
            SensorsTracker.instance.trackGear(gear)
        }
    }

    /**
     * 上报热敷开关状态
     *
     * @param status 热敷状态
     */
    private fun reportHotStatus(status: String) {
        if (view.isActive) {
            SensorsTracker.instance.trackHot(status)
        }
    }

    /**
     * 尝试 BLE 连接，已连接则触发同步流程
     *
     * @return true=已连接无需重连，false=需要扫描连接
     */
    private fun tryConnectBound(): Boolean {
        // If a live connection for mac already exists, a BLEDISCOVERED response is built and
        // passed to the listener. This sets the flags and arms the offline sync just as a real
        // discovery would. Returning true tells connectDevice to skip scanning.
        val connection = BleCallbacks.getInstance().getConnection(mac)
        if (connection != null && connection.isConnected) {
            val response = BleResponse()
            val device = BleDevice()
            device.mac = mac
            response.code = BleResponse.BleResponseCode.BLEDISCOVERED
            response.device = device
            bleResponseListener.onResult(response)
            return true
        }
        return false
    }

    /**
     * 开始 BLE 同步流程
     */
    private fun startBleSync() {
        GardaNiaLocalBluetoothInstance.instance.connect()
    }

    /**
     * 重传 BLE 命令
     */
    private fun resendCommand() {
        GardaNiaBleCommand.requestStatus()
    }

    /**
     * 重连筋膜枪
     */
    private fun reconnectGardaNia() {
        // A new callback is made for each attempt, and it only logs the outcome.
        GardaNiaReconnectHelper.reconnect(ReconnectCallback())
    }

    /**
     * 已连接且设备名不匹配时请求绑定信息
     */
    private fun checkDeviceBound() {
        // isBound gets a null name when no device info has been set. When isBound returns false,
        // bind info is requested from the device.
        if (GardaNiaLocalBluetoothInstance.instance.isConnected()) {
            val fasciaInfo = DeviceType.deviceInfo
            if (!fasciaInfo.isBound(deviceInfo?.deviceName)) {
                GardaNiaBleCommand.requestBindInfo()
            }
        }
    }

    /**
     * 绑定课程（仅已连接时，排除已匹配设备）
     */
    private fun bindCourse(courseId: String?) {
        // Uses the same connection and isBound checks as checkDeviceBound, and also requires a
        // non-blank course id.
        if (GardaNiaLocalBluetoothInstance.instance.isConnected()) {
            val fasciaInfo = DeviceType.deviceInfo
            if (!fasciaInfo.isBound(deviceInfo?.deviceName)) {
                if (!courseId.isNullOrBlank()) {
                    gardaNiaModel.postSmartCourse(mac, courseId)
                }
            }
        }
    }

    /**
     * Only BLEON and BLEOFF are passed on, and every other code is dropped.
     */
    private fun dispatchBleState(bleResponse: BleResponse) {
        when (bleResponse.code) {
            BleResponse.BleResponseCode.BLEON -> {
                GardaNiaLog.log("筋膜枪主页  蓝牙打开")
                EventBus.getDefault().post(LogicEvents.BleStateEvent(BleResponse.BleResponseCode.BLEON))
            }

            BleResponse.BleResponseCode.BLEOFF -> {
                GardaNiaLog.log("筋膜枪主页 蓝牙断开")
                EventBus.getDefault().post(LogicEvents.BleStateEvent(BleResponse.BleResponseCode.BLEOFF))
            }

            else -> {}
        }
    }

    /**
     * 权限检查回调
     */
    private fun onPermissionResult(granted: Boolean) {
        // A granted permission goes straight to connectDevice. A denial shows the not-connected
        // state.
        if (granted) {
            connectDevice()
        } else {
            view.onBleStateNoConn()
        }
    }

    /**
     * Nothing happens until a status has been stored. When disconnected, a tip is shown instead.
     */
    override fun onGearChange() {
        if (connected) {
            deviceDecodeBean?.let { bean ->
                val run = GardaNiaRunEnum.fromType(bean.runType)
                val currentGear = GardaNiaGearEnum.fromGear(bean.gears)
                var targetGear = currentGear.gear
                // When the device is not running, a tip is shown and no command is sent.
                if (run == GardaNiaRunEnum.RUNNING) {
                    // A gear change is sent only when the previous one has been answered and 200
                    // ms have passed since that answer. gearAllowed is cleared here and set again
                    // by a type 33 reply with gear > 0 or by a disconnect. Until then, every tap
                    // is ignored. Example: a reply at t=1000 ms blocks a tap at 1150 but allows
                    // one at 1200.
                    if (gearAllowed && System.currentTimeMillis() - lastGearChangeTime >= 200) {
                        gearAllowed = false
                        // Example: maxGear is THREE, so from gear 3 the target becomes 4, which
                        // wraps to ONE. The view shows the target right away, before the device
                        // replies.
                        targetGear++
                        if (targetGear > maxGear) {
                            targetGear = GardaNiaGearEnum.ONE.gear
                        }
                        GardaNiaBleCommand.setGear(targetGear)
                        GardaNiaLog.log("筋膜枪主页 设置档位!!!  目标档位： $targetGear")
                        view.refreshGear(GardaNiaGearEnum.fromGear(targetGear))
                    }
                } else {
                    view.showGardaNiaContinueTip()
                }
            }
        } else {
            view.showGardaNiaDisconnectTip()
        }
    }

    /**
     * connected is checked at call time, and 200 ms later a status request goes out whose type 35
     * reply refreshes the page.
     */
    override fun onResendRequested() {
        if (connected) {
            ActivityStack.instance.postDelayed({
                resendCommand()
            }, 200L)
        }
    }

    /**
     * Switches heat between OPEN and READY under the same 200 ms rule as gears, but with its own
     * gate and timestamp. Any other heat state, such as not installed, is ignored.
     */
    override fun onHotChange() {
        if (connected) {
            deviceDecodeBean?.let { bean ->
                val hotEnum = GardaNiaHotStatusEnum.fromStatus(bean.hotType)
                when (hotEnum) {
                    GardaNiaHotStatusEnum.OPEN -> {
                        if (hotAllowed && System.currentTimeMillis() - lastHotChangeTime >= 200) {
                            hotAllowed = false
                            GardaNiaBleCommand.setHot(GardaNiaHotStatusEnum.READY.hotStatus)
                            GardaNiaLog.log("筋膜枪主页 设置热敷!!!  关闭")
                            reportHotStatus("关")
                        }
                    }

                    GardaNiaHotStatusEnum.READY -> {
                        if (hotAllowed && System.currentTimeMillis() - lastHotChangeTime >= 200) {
                            hotAllowed = false
                            GardaNiaBleCommand.setHot(GardaNiaHotStatusEnum.OPEN.hotStatus)
                            GardaNiaLog.log("筋膜枪主页 设置热敷!!!  开启")
                            reportHotStatus("开")
                        }
                    }

                    else -> {}
                }
            }
        } else {
            view.showGardaNiaDisconnectTip()
        }
    }

    /**
     * A null bindInfo clears deviceInfo but keeps the previous mac and productId.
     */
    override fun onDeviceInfoChanged(bindInfo: DeviceCommonBean?) {
        deviceInfo = bindInfo
        if (bindInfo != null) {
            mac = bindInfo.macNo ?: ""
            productId = bindInfo.productId.toInt()
        }
        // Despite its name, cancelOfflineSync only calls queryLocalCount on the offline instance.
        cancelOfflineSync()
    }

    private fun cancelOfflineSync() {
        GardaNiaOfflineInstance.instance.queryLocalCount()
    }

    /**
     * The permission stream's subscription is not stored, and the result is delivered on the main
     * thread to onPermissionResult.
     */
    @SuppressLint("CheckResult")
    override fun checkPermission() {
        val currentActivity = ActivityStack.instance.currentActivity
        PermissionHelper.requestPermission(
            currentActivity as FragmentActivity,
            EnumDevicePermission.PERMISSION_FGUN
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { this.onPermissionResult(it) }
    }

    /**
     * Tips are shown exactly when the registry's fascia isEnabled flag is false.
     */
    override fun refreshTips() {
        val isTipsShown = ServiceRegistry.instance.fascia.isEnabled
        view.showFasciaTips(!isTipsShown)
    }

    /**
     * Sends four independent requests. Their results arrive in any order, and each one updates its
     * own part of the view.
     */
    override fun loadData() {
        loadTodayDuration(mac)
        loadRecentCourse()
        loadMuscleCourse(productId)
        loadRecommendCourse(productId)
    }

    /**
     * If the link already exists, the view shows syncing and connect runs 100 ms later. Otherwise
     * a scan for mac starts, preceded by a setting event whose enabled flag is false, so no
     * permission request loops back.
     */
    override fun connectDevice() {
        if (!connected && !scanning) {
            if (tryConnectBound()) {
                GardaNiaLog.log("筋膜枪主页 isBindConnected return return!!")
                view.onBleStateSyncing()
                ActivityStack.instance.postDelayed({
                    startBleSync()
                }, 100L)
            } else {
                GardaNiaLog.log("筋膜枪主页 startScanner")
                postSettingEvent(connected, true)
                GardaNiaLocalBluetoothInstance.instance.startScan("", mac, 30000, 1)
            }
        }
    }

    /**
     * The device is looked up by GardaNiaMainActivity.deviceMac, not by this presenter's mac. The
     * nickname is used when StringUtils.q accepts it, otherwise the product name. If no device is
     * found, the resource string is returned.
     */
    override fun getConnectedTitle(): String {
        val fg = DeviceType.deviceInfo
        val nick = fg.findDeviceByMac(GardaNiaMainActivity.deviceMac)
        return if (nick != null) {
            val temp = if (StringUtils.q(nick.nickName)) {
                nick.nickName
            } else {
                nick.productName
            }
            temp + "已连接"
        } else {
            view.context.getString(R.string.fascia_main_connected)
        }
    }

    /**
     * 接受蓝牙连接状态
     * @param event 事件
     */
    @Subscribe
    fun onBleStateEvent(event: LogicEvents.BleStateEvent) {
        // Uses EventBus's default POSTING mode, so it runs on the posting thread. BLEOFF resets
        // the flags like a scan timeout does but starts no reconnect, and BLEON is only logged.
        if (event.code === BleResponse.BleResponseCode.BLEOFF) {
            GardaNiaLog.log("筋膜枪主页  fenvatia:BleStateEvent BLEOFF")
            connected = false
            synced = false
            scanning = false
            view.onBleStateNoConn()
            postSettingEvent(connected, false)
        } else if (event.code === BleResponse.BleResponseCode.BLEON) {
            GardaNiaLog.log("筋膜枪主页  fenvatia:BleStateEvent BLEON。。。。。。")
        }
    }

    /**
     * 接受蓝牙设置事件，需要时检查权限
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBridgeCheckBle(event: GardaNiaEvent.CheckBleEvent) {
        // Reached from postSettingEvent, and only with both flags set, so most setting events end
        // here without a permission request.
        if (event.isEnabled() && event.isCheck()) {
            checkPermission()
        }
    }

    /**
     * Undoes init: removes both Bluetooth listeners, unregisters the receiver and EventBus,
     * disconnects the device, detaches offline sync, clears the reconnect helper and releases the
     * upgrade handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        GardaNiaLocalBluetoothInstance.instance.removeScannerListener(scannerListener)
        GardaNiaLocalBluetoothInstance.instance.removeBleCallback(bleResponseListener)
        stateReceiver?.unregister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        GardaNiaLocalBluetoothInstance.instance.disconnect()
        GardaNiaOfflineInstance.instance.removeListener(offlineListener)
        GardaNiaOfflineInstance.instance.unregister()
        GardaNiaReconnectHelper.clear()
        upgradeHandler?.release()
    }

    /**
     * 接受低电量事件，更新UI
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLowPower(event: GardaNiaEvent.LowPowerEvent) {
        view.showPowerLow()
    }

    /**
     * 刷新离线数据量
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRopeOfflineData(event: GardaNiaEvent.OfflineCountEvent?) {
        // A null event or a negative count is ignored.
        if (event != null && event.count >= 0) {
            view.showFasciaOfflineTips(event.count)
        }
    }

    /**
     * The title is refreshed only when the device is connected and a sync has finished since the
     * last drop.
     */
    override fun onResume() {
        if (GardaNiaLocalBluetoothInstance.instance.isConnected() && synced) {
            view.refreshConnectTitle(getConnectedTitle())
        }
    }

    /**
     * 接受检查固件，更新UI
     * @param event 事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpGradeFileEvent(event: OssImageUploader.UpgradeFileEvent?) {
        // Because the subscription is sticky, registering in init delivers the last posted upgrade
        // event at once. The upgrade record is looked up by the event's MAC, and
        // handleUpgradeCheck runs later on the main thread through ActivityStack.post.
        if (event == null) {
            return
        }
        val shadowMac = event.mac
        val bean = ServiceRegistry.instance.upgradePreferences
            .getHardwareUpgrade(shadowMac)
        ActivityStack.instance.post {
            handleUpgradeCheck(bean, event)
        }
    }

    /**
     * 固件升级成功事件
     * <p>
     * 当前设备已连接时发送升级后的指令。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeSuccessEvent(event: OssImageUploader.UpgradeSuccessEvent) {
        // Each guard returns early. The upgrade info request goes out only for a completed upgrade
        // whose MAC matches this device while it is connected.
        val eventMac = event.mac
        if (eventMac.isNullOrBlank()) return
        val fileName = event.fileName
        if (fileName.isNullOrBlank()) return
        if (eventMac != mac) return
        if (!GardaNiaLocalBluetoothInstance.instance.isConnected()) return
        GardaNiaBleCommand.requestUpgradeInfo()
    }

    /**
     * 上报统计状态
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: GardaNiaEvent.RecordChangedEvent) {
        // Only a successful record change refreshes the recent list and today's duration. EventBus
        // picks between the two onUploadStatus overloads by event type.
        if (event.isSuccess()) {
            loadRecentCourse()
            loadTodayDuration(mac)
        }
    }

    /**
     * 上报统计状态(删除)
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(event: GardaNiaEvents.RecordDeletedEvent) {
        // A deletion refreshes only today's duration.
        loadTodayDuration(mac)
    }

    /**
     * 重连回调，仅记录结果
     */
    private class ReconnectCallback : GardaNiaReconnectHelper.Companion.ReconnectListener {
        override fun fail() {
            GardaNiaLog.log("筋膜枪主页 筋膜枪重连========fail ！！！！")
        }

        override fun success() {
            GardaNiaLog.log("筋膜枪主页 筋膜枪重连========success ！！！！")
        }
    }
}

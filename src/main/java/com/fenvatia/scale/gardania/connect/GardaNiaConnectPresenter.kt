/*
 * Connects this screen to one stored BLE device, identified by macAddress, and reports connecting,
 * connected and not-connected states to the view. When the main activity is not already on the
 * stack, the constructor registers scan and connect listeners on the shared
 * GardaNiaLocalBluetoothInstance, plus a Bluetooth on/off receiver, and onDestroy removes them.
 * When the main activity is on the stack, the presenter only reacts to sticky StateEvents from
 * EventBus. checkPermissionAndConnect is the entry point, and setDeviceBean should run before it
 * because scanning and the existing-connection lookup both match on the MAC. Incoming
 * notifications are hex-encoded and dispatched by message type to update battery, report device
 * info or report power-off.
 */
package com.fenvatia.scale.gardania.connect

import android.annotation.SuppressLint
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.scale.common.YmPermissionUtil
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.gardania.GardaNiaEvents
import com.fenvatia.scale.gardania.GardaNiaPowerOffEnum
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.ByteUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.BleEvent
import logging.Logger

class GardaNiaConnectPresenter(private val view: MomentsDetailContractView)
    : BaseDestroyPresenter(), MomentsDetailContractPresenter {

    private val tag = GardaNiaConnectPresenter::class.java.simpleName
    /**
     * scanning and connected make startScanOrConnect do nothing while a scan or connection is
     * already in progress; both are cleared on disconnect, and Bluetooth off clears both as well,
     * while scan timeout clears only scanning.
     */
    private var scanning = false
    private var connected = false
    /**
     * Stays empty until setDeviceBean supplies a MAC; scan results and BleManager.getConnection
     * are both matched against it.
     */
    private var macAddress = ""
    private var deviceBean: DeviceCommonBean? = null
    private var stateReceiver: BleStateChangeReceiver? = null

    private val scannerCallback = object : BleScanner.ScannerCallback {
        override fun onScannerResult(device: BleDevice) {
            // Every other scanned device is ignored; only the exact MAC match is handed to
            // connectDevice.
            if (macAddress == device.mac)
                GardaNiaLocalBluetoothInstance.instance.connectDevice(device)
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            when (bleScannerCode) {
                BleResponse.BleScannerCode.STARTSCAN -> {
                    // The view update is posted through runOnMain, while the flag below is set
                    // directly on the calling thread.
                    ActivityStack.getInstance().runOnMain {
                        Timber.d("筋膜枪连接中.....开始扫描..")
                        view.onBleStateConning()
                    }
                    scanning = true
                }
                BleResponse.BleScannerCode.TIMEOUTSTOPSCAN -> {
                    // Clearing the flag lets a later checkPermissionAndConnect start a fresh scan
                    // after the 30 s timeout.
                    scanning = false
                    ActivityStack.getInstance().runOnMain {
                        Timber.d("筋膜枪连接.....扫描超时..")
                        view.onBleStateNoConn()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Read once at construction and never updated; it decides whether this presenter owns the BLE
     * listeners and is passed to the view with every onHandleDataFinish.
     */
    private var mainActivityRunning = ActivityStack.getInstance().isExist(GardaNiaMainActivity::class.java.simpleName)

    private val responseCallback = object : BleManager.BleResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            Logger.debug("==============connect" + bleResponse.code)
            when (bleResponse.code) {
                // Also reached through the synthetic response built in tryConnectBoundDevice, so
                // both paths end in the same connected state.
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    connected = true
                    scanning = false
                    Timber.d("筋膜枪连接.....连接成功..")
                    view.onBleStateConned()
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    if (bleResponse.device != null && bleResponse.device?.characteristic != null) {
                        val data = bleResponse.device?.characteristic?.value
                        // The characteristic bytes become a hex string, and GardaNiaBleParser
                        // reads the message type and payload from that string.
                        val rawValue = ByteUtils.toHexString(data)
                        try {
                            when (GardaNiaBleParser.getMessageType(rawValue)) {
                                // battery level changed
                                4 -> {
                                    val newPower = GardaNiaBleParser.getBatteryLevel(rawValue)
                                    Logger.log(tag, "jordan:设备电量变更！！！ 原始数据： $rawValue 电量 :$newPower")
                                    // A negative result from getBatteryLevel is dropped, so the
                                    // stored power keeps its last value.
                                    if (newPower >= 0)
                                        GardaNiaLocalBluetoothInstance.updatePower(newPower)
                                }
                                // device info
                                3 -> {
                                    val deviceInfo = GardaNiaBleParser.parseDeviceInfo(rawValue)
                                    if (deviceInfo != null) {
                                        Logger.log(tag, "jordan:设备信息！！！ 原始数据：$rawValue 电量 : ${deviceInfo.power} version: ${deviceInfo.versionCode}")
                                        deviceInfo.mac = bleResponse.device?.mac
                                       GardaNiaLocalBluetoothInstance.updatePower(deviceInfo.power)
                                        // The view learns whether the info message parsed; a null
                                        // result from parseDeviceInfo reports false.
                                        view.onHandleDataFinish(true,mainActivityRunning)

                                    }else{
                                        view.onHandleDataFinish(false,mainActivityRunning)
                                    }
                                }
                                // power-off state changed
                                5 -> {
                                    val powerOff = GardaNiaBleParser.getPowerOffType(rawValue)
                                    Logger.log(tag, "jordan:设备关机状态变更！！！ 原始数据： $rawValue 关机类型 :$powerOff")
                                    Timber.d("筋膜枪连接.....关机.." + powerOff)
                                    // The three known power-off types all lead to the same
                                    // not-connected view state; any other value leaves the view
                                    // unchanged.
                                    if (powerOff == GardaNiaPowerOffEnum.USER.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOff == GardaNiaPowerOffEnum.AUTO.type) {
                                        view.onBleStateNoConn()
                                    } else if (powerOff == GardaNiaPowerOffEnum.POWER.type) {
                                        view.onBleStateNoConn()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Parser exceptions are caught here, so a malformed notification is
                            // printed and does not propagate out of the listener.
                            e.printStackTrace()
                        }
                    }
                }
                BleResponse.BleResponseCode.DISCONNECT -> {
                    // Resetting both flags lets the next startScanOrConnect go past its guards and
                    // scan again.
                    scanning = false
                    connected = false
                    Timber.d("筋膜枪连接.....断开连接..")
                    view.onBleStateNoConn()
                }
            }
        }
    }

    init {
        // EventBus registration happens in every case, so the sticky StateEvent reaches
        // onStateChange even when the BLE setup below is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (!mainActivityRunning) {
            BleManager.getInstance().init(view.getContext().applicationContext)
            GardaNiaLocalBluetoothInstance.instance.addScanListener(scannerCallback)
            GardaNiaLocalBluetoothInstance.instance.addConnectListener(responseCallback)
            // Adapter on/off changes are forwarded through postBleStateEvent rather than handled
            // here.
            stateReceiver = BleStateChangeReceiver(view.getContext()) {
                postBleStateEvent(it)
            }
            stateReceiver?.register()
        }
    }

    /**
     * Only BLEON and BLEOFF are re-posted as BleStateEvent, and any other code is dropped;
     * onBleStateEvent on this presenter receives them back through EventBus.
     */
    private fun postBleStateEvent(bleResponse: BleResponse) {
        if (bleResponse.code == BleResponse.BleResponseCode.BLEON) {
            Logger.log("fenvatia","ble on on on on")
            EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEON))
        } else if (bleResponse.code == BleResponse.BleResponseCode.BLEOFF) {
            Logger.log("fenvatia","ble off off off off")
            EventBus.getDefault().post(BleEvent.BleStateEvent(BleResponse.BleResponseCode.BLEOFF))
        }
    }


    private fun startScanOrConnect() {
        // Branch order matters: main activity first, then the connected and scanning guards, then
        // reuse of an existing link, and only then a scan. For example, not running, not
        // connected, not scanning and no live connection leads to a 30 * 1000L = 30000 ms scan.
        when {
            mainActivityRunning -> {
                val stateEvent = GardaNiaEvents.StateEvent()
                // isFinished = true makes onStateChange skip this event, so only other subscribers
                // react to it.
                stateEvent.isFinished = true
                stateEvent.isConnected = true
                EventBus.getDefault().post(stateEvent)
            }
            connected -> {
            }
            scanning -> {
            }
            // The condition has side effects: tryConnectBoundDevice already marks the presenter
            // connected and notifies the view, and then syncDefaultData is posted 100 ms later.
            tryConnectBoundDevice() -> {
                GardaNiaBleLogger.log("筋膜枪主页 isBindConnected return return!!")
                ActivityStack.getInstance().postDelayed({GardaNiaLocalBluetoothInstance.instance.syncDefaultData()},100)
            }
            else -> {
                GardaNiaBleLogger.log("筋膜枪主页 startScanner")
                // When the scan ends without a match, TIMEOUTSTOPSCAN arrives in scannerCallback
                // and the view shows not connected.
                GardaNiaLocalBluetoothInstance.instance.startScanWithConfig("", macAddress, 30 * 1000L, 1)
            }
        }
    }

    private fun tryConnectBoundDevice(): Boolean {
        // This returns false when BleManager has no connection for macAddress or it is not
        // connected. Otherwise a BLEDISCOVERED response carrying only the MAC is fed to
        // responseCallback, so the usual connected path runs without scanning.
        val deviceConnection = BleManager.getInstance().getConnection(macAddress)
        if (deviceConnection?.isConnected == true) {
            var response = BleResponse()
            response.code = BleResponse.BleResponseCode.BLEDISCOVERED
            val device = BleDevice()
            device.mac = macAddress
            response.device = device
            responseCallback.onResult(response)
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun checkPermissionAndConnect() {
        // Without the Bluetooth and location permissions, no scan starts and the view goes
        // straight to not connected.
        if (YmPermissionUtil.checkBleAndLocation(true)) {
            startScanOrConnect()
        } else {
            Timber.d("筋膜枪连接.....权限未给予..")
            view.onBleStateNoConn()
        }
    }

    override fun setDeviceBean(deviceBean: DeviceCommonBean?) {
        this.deviceBean = deviceBean
        // A null bean keeps the previous macAddress, and a null macNo becomes an empty string.
        if (deviceBean != null) {
            macAddress = deviceBean.macNo ?: ""
        }
    }

    @Subscribe
    fun onBleStateEvent(event: BleEvent.BleStateEvent) {
        // The event is ignored when no activity is on top.
        val topActivity = ActivityStack.getInstance().topActivity ?: return
        Logger.log(tag, "fenvatia:onBleStateEvent simpleName 。。。。。。${topActivity.javaClass.simpleName}")
        // Only acts while GardaNiaConnectActivity is on top, compared by simple class name. BLEOFF
        // resets both flags, and BLEON only logs.
        if (topActivity.javaClass.simpleName == GardaNiaConnectActivity::class.java.simpleName) {
            if (event.code == BleResponse.BleResponseCode.BLEOFF) {
                Logger.log(tag, "fenvatia:BleStateEvent BLEOFF")
                connected = false
                scanning = false
                Timber.d("筋膜枪连接.....蓝牙断开..")
                view.onBleStateNoConn()

            } else if (event.code == BleResponse.BleResponseCode.BLEON) {
                Logger.log(tag, "fenvatia:BleStateEvent BLEON。。。。。。")
            }
        }
        }

    override fun onDestroy() {
        // Teardown mirrors init, and the listener and receiver removals run even when init skipped
        // adding them. Resources are released only if this presenter set them up and no device is
        // still connected, so a live connection survives leaving the screen.
        super.onDestroy()
        GardaNiaLocalBluetoothInstance.instance.removeScanListener(scannerCallback)
        GardaNiaLocalBluetoothInstance.instance.removeConnectListener(responseCallback)
        stateReceiver?.unregister()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (!mainActivityRunning && !GardaNiaLocalBluetoothInstance.instance.isDeviceConnected()) {
            GardaNiaLocalBluetoothInstance.instance.releaseResources()
        }
    }

    /**
     * Being sticky, the last posted StateEvent is delivered on the main thread as soon as init
     * registers. Events with isFinished are ignored. For example, isConnecting=false with
     * isConnected=false shows not connected, and isConnected=true shows connected and reports
     * onHandleDataFinish(true, …).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStateChange(event: GardaNiaEvents.StateEvent) {
        Timber.d("筋膜枪连接.....接收事件.." + event)
        if (!event.isFinished) {
            if (event.isConnecting) {
                Timber.d("筋膜枪连接.....接收事件..连接中")
                view.onBleStateConning()
            }
            if (event.isConnected) {
                Timber.d("筋膜枪连接.....接收事件..连接成功")
                view.onBleStateConned()
                view.onHandleDataFinish(true,mainActivityRunning)
            } else if (!event.isConnecting) {
                Timber.e("筋膜枪连接.....接收事件..连接失败")
                view.onBleStateNoConn()
            }
        }
    }
}

/*
 * Runs the connection screen for one device, picked by its MAC address, and tells the view whether
 * it is connecting, connected or not connected. If the main activity is already on the stack at
 * construction, the presenter sets up no Bluetooth of its own: it posts connection requests and
 * follows ConnectStateEvent replies over EventBus. Otherwise it registers a scan listener, a
 * connect listener and a Bluetooth on/off receiver itself. onDeviceSelected must supply the MAC
 * before onConnectRetry asks for permission and calls connectDevice. A matching scan result starts
 * a connect, BLEDISCOVERED marks the device connected, and SUCCESS notifications are parsed as
 * device frames.
 */
package com.fenvatia.haoqing.gardania.connect

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.buildinfo2.FasciaLogger
import fasciacore.FasciaEvents
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleStateChangeReceiver
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.gardania.export.GardaNiaPowerOffEnum
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.ble.bean.BleDevice
import unnamed.BleEvent as BleEvents
import logging.Logger
import app.logging.FileLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import bluetooth.scan.BleScanner
import app.date.ByteUtil

class GardaNiaConnectPresenter(view: ConnectContract.ConnectView) :
    BasePresenter(), ConnectContract.ConnectPresenter {

    private val logTag: String = GardaNiaConnectPresenter::class.java.simpleName
    private val view: ConnectContract.ConnectView
    /**
     * connected and scanning are shared by every callback: connectDevice checks both so that a
     * repeat retry does not start a second scan, and both are cleared on DISCONNECT and BLEOFF.
     */
    private var connected = false
    private var scanning = false

    private var deviceBean: DeviceCommonBean? = null
    /**
     * Filled by onDeviceSelected. It is used to filter the scan, to match scan results and to look
     * up an existing client.
     */
    private var macAddress: String = ""

    private var stateReceiver: BleStateChangeReceiver? = null

    /**
     * Set once in init and never updated, so the presenter keeps the mode it chose at construction
     * for its whole life.
     */
    private var mainActivityAlive: Boolean = false

    private fun connectDevice() {
        // In this mode no BLE listeners were registered here, so the presenter posts a request
        // with isStartScan and isCheckBle set instead of scanning.
        if (mainActivityAlive) {
            val event = FasciaEvents.ConnectStateEvent()
            event.isStartScan = true
            event.isCheckBle = true
            EventBus.getDefault().post(event)
        } else if (!connected && !scanning) {
            // isDeviceConnected also feeds a BLEDISCOVERED response into responseCallback, so the
            // view already shows connected when the default-data sync runs 100 ms later.
            if (isDeviceConnected) {
                FasciaLogger.logDebug("\u7b4b\u819c\u67aa\u4e3b\u9875 isBindConnected return return!!")
                ActivityStack.getInstance().postDelayed({
                    GardaNiaBluetooth.getInstance().syncDefaultData()
                }, 100L)
            } else {
                FasciaLogger.logDebug("")
                // The scan is filtered to macAddress and times out after 30 * 1000 = 30000 ms,
                // which then reaches onScannerState as TIMEOUTSTOPSCAN.
                GardaNiaBluetooth.getInstance()
                    .startScanFiltered("", macAddress, 30 * 1000L)
            }
        }
    }

    // When the device is already connected, the connect callback is fed a BLEDISCOVERED response.
    val isDeviceConnected: Boolean
        get() {
            val client2 = BleManager.getInstance().getClient2(macAddress)
            if (client2 != null && client2.isConnected) {
                // Builds a response that carries only the MAC, so the usual BLEDISCOVERED branch
                // does the state update.
                val bleResponse = BleResponse()
                val deviceInfo = BleDevice()
                deviceInfo.mac = macAddress
                bleResponse.code = BleResponseCode.BLEDISCOVERED
                bleResponse.device = deviceInfo
                responseCallback.onResult(bleResponse)
                return true
            }
            return false
        }

    private val scannerCallback: BleScanner.ScanListener = object : BleScanner.ScanListener {
        override fun onScannerResult(deviceInfo: BleDevice) {
            // MACs are compared as exact strings, and results from any other device are ignored.
            if (macAddress == deviceInfo.mac) {
                GardaNiaBluetooth.getInstance().connectDevice(deviceInfo)
            }
        }

        override fun onScannerState(bleScannerCode: BleScannerCode) {
            if (bleScannerCode == BleScannerCode.TIMEOUTSTOPSCAN) {
                scanning = false
                ActivityStack.getInstance().post {
                    Logger.d("")
                    view.onBleStateNoConn()
                }
            } else if (bleScannerCode == BleScannerCode.STARTSCAN) {
                ActivityStack.getInstance().post {
                    Logger.d("\u7b4b\u819c\u67aa\u8fde\u63a5\u4e2d.....\u5f00\u59cb\u626b\u63cf..")
                    view.onBleStateConning()
                }
                // scanning is set at once on the callback's thread, while the view update is
                // posted through ActivityStack.
                scanning = true
            }
        }
    }

    /**
     * This listener gets connect responses from GardaNiaBluetooth and is also called directly by
     * isDeviceConnected.
     */
    private val responseCallback: BleManager.ResponseListener = object : BleManager.ResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            FileLogger.logError("==============connect" + bleResponse.code)
            when (bleResponse.code) {
                BleResponseCode.DISCONNECT -> {
                    scanning = false
                    connected = false
                    Logger.d("")
                    view.onBleStateNoConn()
                }

                BleResponseCode.SUCCESS -> if (bleResponse.device != null) {
                    // A SUCCESS with no characteristic ends here. Otherwise its value is turned
                    // into a hex string, and mapCourseType picks the frame kind.
                    if (bleResponse.device?.characteristic == null) {
                        return
                    }
                    val dataHex =
                        ByteUtil.bytesToHexString(bleResponse.device?.characteristic?.value)
                    try {
                        val courseType = GardaNiaFrameParser.mapCourseType(dataHex)
                        // Kinds 3, 4 and 5 are handled, and any other value is ignored.
                        when (courseType) {
                            3 -> {
                                // Kind 3 is device info. Its power is stored as the device type,
                                // and a frame that fails to parse reports
                                // onHandleDataFinish(false, ...).
                                val localDevicesBean = GardaNiaFrameParser.parseDeviceInfo(dataHex)
                                if (null != localDevicesBean) {
                                    FileLogger.debug(logTag, "" + dataHex + "" + localDevicesBean.power + "" + localDevicesBean.versionCode)
                                    localDevicesBean.mac = bleResponse.device?.mac
                                    GardaNiaBluetooth.deviceType = localDevicesBean.power
                                    view.onHandleDataFinish(true, mainActivityAlive)
                                } else {
                                    view.onHandleDataFinish(false, mainActivityAlive)
                                }
                            }
                            4 -> {
                                val power = GardaNiaFrameParser.parseDevicePower(dataHex)
                                FileLogger.debug(logTag, "" + dataHex + "" + power)
                                // A negative parsed power is skipped, so deviceType keeps its
                                // earlier value.
                                if (power >= 0) {
                                    GardaNiaBluetooth.deviceType = power
                                }
                            }
                            5 -> {
                                val type = GardaNiaFrameParser.parseDeviceStateChange(dataHex)
                                FileLogger.debug(logTag, "" + dataHex + "" + type)
                                Logger.d("" + type)
                                // A user, auto or power shutdown all show not-connected. Any other
                                // state type changes nothing, and the connected and scanning flags
                                // are left as they are.
                                if (type == GardaNiaPowerOffEnum.USER.type) {
                                    view.onBleStateNoConn()
                                } else if (type == GardaNiaPowerOffEnum.AUTO.type) {
                                    view.onBleStateNoConn()
                                } else if (type == GardaNiaPowerOffEnum.POWER.type) {
                                    view.onBleStateNoConn()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                BleResponseCode.BLEDISCOVERED -> {
                    connected = true
                    scanning = false
                    Logger.d("")
                    view.onBleStateConned()
                }

                else -> {
                }
            }
        }
    }

    init {
        // The main activity is detected by comparing simple class names on the activity stack.
        mainActivityAlive =
            ActivityStack.getInstance().isActivityInStack(GardaNiaMainActivity::class.java.simpleName)
        // view has to be set before register below, because the sticky ConnectStateEvent can be
        // delivered during register and onStateChange calls the view.
        this.view = view

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (!mainActivityAlive) {
            BleManager.getInstance().init(this.view.context.applicationContext)
            GardaNiaBluetooth.getInstance().addScanListener(scannerCallback)
            GardaNiaBluetooth.getInstance().addConnectListener(responseCallback)
            // Bluetooth on/off changes go to onBluetoothStateChanged, which reposts them as
            // BleStateEvent for onBleStateEvent.
            stateReceiver = BleStateChangeReceiver(view.context) {
                onBluetoothStateChanged(it)
            }
            stateReceiver?.register()
        }

    }

    /**
     * It runs on the poster's thread, and it acts only while GardaNiaConnectActivity is the
     * current activity. BLEOFF resets both flags and shows not-connected, while BLEON is only
     * logged.
     */
    @Subscribe
    fun onBleStateEvent(event: BleEvents.BleStateEvent) {
        val currentActivity = ActivityStack.getInstance().currentActivity()
        if (currentActivity != null) {
            FileLogger.debug(logTag, "" + currentActivity.javaClass.simpleName)
            if (currentActivity.javaClass.simpleName == GardaNiaConnectActivity::class.java.simpleName) {
                if (event.code == BleResponseCode.BLEOFF) {
                    FileLogger.debug(logTag, "")
                    connected = false
                    scanning = false
                    Logger.d("")
                    view.onBleStateNoConn()
                } else if (event.code == BleResponseCode.BLEON) {
                    FileLogger.debug(logTag, "")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GardaNiaBluetooth.getInstance().removeScanListener(scannerCallback)
        GardaNiaBluetooth.getInstance().removeConnectListener(responseCallback)
        stateReceiver?.unregister()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // The Bluetooth helper is released only when this presenter set up BLE itself and the
        // helper reports no live connection, so an active connection survives leaving the screen.
        if (!mainActivityAlive && !GardaNiaBluetooth.getInstance().isConnected()) {
            GardaNiaBluetooth.getInstance().release()
        }
    }

    /**
     * Because the event is sticky, the last posted ConnectStateEvent is delivered as soon as the
     * presenter registers, so the view gets the current state right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStateChange(event: FasciaEvents.ConnectStateEvent) {
        Logger.d("" + event)
        // Events with isCheckBle set are requests, like the one connectDevice posts, and are
        // skipped. For example, isScanning true with isConnected false shows connecting only, both
        // false shows not-connected, and isConnected true shows connected and finishes data
        // handling with true.
        if (!event.isCheckBle) {
            if (event.isScanning) {
                Logger.d("\u7b4b\u819c\u67aa\u8fde\u63a5.....\u63a5\u6536\u4e8b\u4ef6..\u8fde\u63a5\u4e2d")
                view.onBleStateConning()
            }
            if (event.isConnected) {
                Logger.d("\u7b4b\u819c\u67aa\u8fde\u63a5.....\u63a5\u6536\u4e8b\u4ef6..\u8fde\u63a5\u6210\u529f")
                view.onBleStateConned()
                view.onHandleDataFinish(true, mainActivityAlive)
            } else if (!event.isScanning) {
                Logger.d("")
                view.onBleStateNoConn()
            }
        }
    }

    /**
     * A null bean is stored as null, but the previous macAddress stays in place.
     */
    override fun onDeviceSelected(deviceBean: DeviceCommonBean?) {
        this.deviceBean = deviceBean
        if (deviceBean != null) {
            // A null macNo becomes an empty string.
            this.macAddress = deviceBean.macNo ?: ""
        }
    }

    /**
     * The view's context must be a FragmentActivity, or the cast throws. The permission result is
     * handled on the Android main thread, and a denial shows not-connected.
     */
    @SuppressLint("CheckResult")
    override fun onConnectRetry() {
        BlePermissionUtils.requestPermissionForDevice(
            view.context as FragmentActivity,
            EnumDevicePermission.PERMISSION_FGUN
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { success: Boolean ->
            if (success) {
                connectDevice()
            } else {
                Logger.d("")
                view.onBleStateNoConn()
            }
        }
    }

    companion object {
        /**
         * This function is in the companion object, so it touches no presenter state: it only
         * reposts on/off codes through EventBus to every registered BleStateEvent subscriber and
         * ignores any other code.
         */
        private fun onBluetoothStateChanged(bleResponse: BleResponse) {
            if (bleResponse.code == BleResponseCode.BLEON) {
                FileLogger.debug("", "")
                EventBus.getDefault().post(BleEvents.BleStateEvent(BleResponseCode.BLEON))
            } else if (bleResponse.code == BleResponseCode.BLEOFF) {
                FileLogger.debug("", "")
                EventBus.getDefault().post(BleEvents.BleStateEvent(BleResponseCode.BLEOFF))
            }
        }
    }
}

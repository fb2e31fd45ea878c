/*
 * Manages one shared Bluetooth LE link to a scale: it scans for devices, connects to them, finds
 * the GATT characteristics and sends protocol orders. Scan results pass through the callback in
 * startScanWithFilter into scanResults and then out to scannerListeners. Connection events pass
 * through onConnectionResponse, which updates connectionState, the shared connected flag, the
 * characteristics and the per-MAC maps, and then calls every connectListener. Most send methods
 * build an order, hand it to a new ScaleBluetoothSender and subscribe an observer to the result. A
 * device can be reconnected or disconnected by MAC only after service discovery has stored it in
 * connectedDevices.
 */
package com.fenvatia.scale.scale.api.ble.instance

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.ConnectConfig
import com.fenvatia.emsmodule.ble.LocalCharacteristicBean
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.common.ResponseFactory
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.logic.bean.EnumBleUserOpt
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.BleDataHelper
import unnamed.BleHelper
import unnamed.CycleOrder
import logging.DebugLogger
import unnamed.DeviceManager
import logging.Logger
import unnamed.MainScheduler
import unnamed.OrderBuilder
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private, so the only instance is the lazily created companion instance, and
 * all callers share its state.
 */
class ScaleLocalBluetoothInstance private constructor() {

    // region: Fields
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Set from whichever discovered characteristic has a UUID containing readUuidPrefix;
     * onConnectionResponse enables notifications on it.
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null

    var wifiReadCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Starts at 23, is reset to 23 on disconnect and before each request, and takes the value that
     * requestMtu's observable emits.
     */
    var mtu: Int = 23
        private set

    /**
     * This prefix and the two below are matched with contains against the lowercased UUID string,
     * not only at its start.
     */
    val writeUuidPrefix = "0000ffe9"

    val readUuidPrefix = "0000ffe4"

    val wifiReadUuidPrefix = "0000ffe6"

    private val logTag = javaClass.simpleName

    /**
     * Updated by the scan callback; stopScanIfScanning treats both STOPSCAN and TIMEOUTSTOPSCAN as
     * idle.
     */
    var scannerState: BleScannerCode = BleScannerCode.STOPSCAN

    var connectionState: BleResponseCode = BleResponseCode.DISCONNECT

    /**
     * Passed to ConnectConfig as the reconnect count for every connect call.
     */
    private val connectTimes: Int = 2

    private val mContext: Context by lazy { MainApplication.mContext }

    /**
     * Keyed by MAC; it decides whether a result is new, and it is emptied whenever a scan stops or
     * times out, so the next scan reports every device as new again.
     */
    var scanResults: HashMap<String, BleDevice> = hashMapOf()

    /**
     * A copy-on-write list lets listeners be added or removed while a callback is walking over the
     * list.
     */
    var scannerListeners: CopyOnWriteArrayList<BleScanner.ScannerCallback> = CopyOnWriteArrayList()

    var connectListeners: CopyOnWriteArrayList<BleManager.BleResponseListener> = CopyOnWriteArrayList()

    /**
     * Replaced on CONNECTED and BLEDISCOVERED; reconnectLast, sendSyncRequest and requestMtu read
     * its MAC.
     */
    var connectedDevice: BleDevice = BleDevice()

    /**
     * Filled only on BLEDISCOVERED, so devices that connected but never reached discovery cannot
     * be looked up by MAC.
     */
    var connectedDevices: HashMap<String, BleDevice> = hashMapOf()

    /**
     * Holds one bean per MAC with the write, read and wifi-read characteristics found for that
     * device.
     */
    var characteristicBeans: HashMap<String, LocalCharacteristicBean> = hashMapOf()

    var bleHelper: BleDataHelper = BleHelper()

    var scanner: BleScanner? = null
    // endregion

    // region: Public API

    @Throws(Exception::class)
    fun disconnectDevice(mac: String): Observable<Boolean> {
        // An empty MAC or a device that never reached discovery yields false without calling the
        // manager.
        if (StringUtils.isEmpty(mac)) return Observable.just(false)
        val device = connectedDevices[mac] ?: return Observable.just(false)
        val result = BleManager.getInstance().disConnectDevice(mContext, device)
        return result
    }

    fun requestDeviceInfo(mac: String): Observable<String> {
        // Waits for a reply to the device-info order and delivers it on the main thread.
        val deviceInfoObservable = ScaleBluetoothSender().sendForResult(CycleOrder.buildDeviceInfoOrder(), 150, mac)
        return deviceInfoObservable.observeOn(MainScheduler.mainThread())
    }

    fun sendPassword(mac: String, mode: Int, password: String) {
        ScaleBleCommander.sendPassword(mac, mode, password)
    }

    fun stopScanIfScanning() {
        // Calls stopScan only if the last reported state is neither stop state; a scanner that has
        // never reported keeps the initial STOPSCAN and is left alone.
        if (scannerState != BleScannerCode.STOPSCAN && scannerState != BleScannerCode.TIMEOUTSTOPSCAN) {
            stopScan()
        }
    }

    fun startScan(matchName: String, matchAddress: String, scanTimeout: Long) {
        // Uses filter type 3 for every scan started this way.
        startScanWithFilter(matchName, matchAddress, scanTimeout, filterType = 3)
    }

    fun startScanWithFilter(
        matchName: String,
        matchAddress: String,
        scanTimeout: Long,
        filterType: Int
    ) {
        // ScanSettings only exist from Lollipop; older versions build the scanner without
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val settingsBuilder = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)

            // Reports every matching advertisement, and with sticky matching only devices with a
            // strong enough signal are reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            }
            // A report delay of 0 asks for each result at once instead of in batches.
            if (BleManager.getInstance().bluetoothAdapter.isOffloadedScanBatchingSupported) {
                settingsBuilder.setReportDelay(0L)
            }

            scanner = BleScanner.ScanBuilder()
                .setFilterType(filterType)
                .setScanTimeout(scanTimeout)
                .setScanSettings(settingsBuilder.build())
                .setMatchName(matchName)
                .setScanInterval(100)
                .setMatchAddress(matchAddress)
                .build()
        } else {
            scanner = BleScanner.ScanBuilder()
                .setFilterType(filterType)
                .setScanTimeout(scanTimeout)
                .setMatchName(matchName)
                .setScanInterval(100)
                .setMatchAddress(matchAddress)
                .build()
        }

        // Logs only whether an address filter is empty, not the address itself.
        DebugLogger.info("startScanner checkMatchAddress:${matchAddress.isEmpty()}")

        scanner?.startScan(
            mContext,
            object : BleScanner.ScannerCallback {
                override fun onScannerResult(result: BleDevice) {
                    // Results without a MAC cannot be keyed in scanResults and are dropped.
                    if (StringUtils.isEmpty(result.mac)) {
                        DebugLogger.info("mac 地址为空！")
                        return
                    }

                    val mac = result.mac.toString()
                    // On its first sighting in this scan, a device is cached and passed to every
                    // scanner listener without looking at its scan record.
                    if (!scanResults.containsKey(mac)) {
                        scanResults[mac] = result
                        DebugLogger.info("搜索到新设备：$mac ${result.name}")

                        scannerListeners.forEach { it.onScannerResult(result) }
                    } else {
                        // Already known devices are only reported again for matching scale broadcasts
                        val scanRecordHex = ByteUtils.toHexString(result.scanRecord)
                        // A device already seen is reported again only when its advertisement
                        // starts with one of the two scale prefixes and bleHelper does not judge
                        // that MAC and record to be a repeat.
                        if (scanRecordHex != null &&
                            (scanRecordHex.startsWith(scanFilterPrefixA) ||
                                scanRecordHex.startsWith(scanFilterPrefixB))
                        ) {
                            if (bleHelper.isRepeated(mac, scanRecordHex)) {
                                return
                            }
                            scannerListeners.forEach { it.onScannerResult(result) }
                        }
                    }
                }

                override fun onScannerState(state: BleScannerCode?) {
                    // The state must not be null; it is stored before the listeners run, so they
                    // see the new value through scannerState.
                    scannerState = state!!
                    Logger.debug(logTag, "扫描状态 ：$state ")

                    scannerListeners.forEach { it.onScannerState(state) }

                    when (state) {
                        // Clearing the cache on both normal stop and timeout means a device seen
                        // in one scan counts as new in the next.
                        BleScannerCode.STOPSCAN, BleScannerCode.TIMEOUTSTOPSCAN -> {
                            scanResults.clear()
                            DebugLogger.info("清理设备 searchlist clear")
                        }
                        else -> Unit
                    }
                }
            }
        )
    }

    /**
     * Does nothing if no scan has been started yet.
     */
    fun stopScan() {
        scanner?.stopScan()
    }

    fun unregisterHelper() {
        bleHelper.unRegister()
    }

    fun removeConnectListener(listener: BleManager.BleResponseListener?) {
        // The membership check makes removing an unknown or null listener a no-op.
        if (connectListeners.contains(listener)) {
            connectListeners.remove(listener)
        }
    }

    fun removeScannerListener(listener: BleScanner.ScannerCallback) {
        if (scannerListeners.contains(listener)) {
            scannerListeners.remove(listener)
        }
    }

    fun syncUserData(
        user: UserBase?,
        mac: String,
        protocolVersion: String?,
        callback: ScaleBleCommander.Companion.ResponseCallback?
    ) {
        // Packets are sent strictly in list order: start, the optional user order, sync, time,
        // then the two extended orders. With a user and an extended protocol that gives 6 packets;
        // with neither, 3.
        val packets = ArrayList<BleData>()

        val startOrder = OrderBuilder.buildStartOrder()
        val extendedOrder = OrderBuilder.buildExtendedOrder()
        val syncOrder = OrderBuilder.buildSyncOrder()
        // The time order carries the current Unix time in seconds, for example 1700000000123 ms
        // becomes 1700000000.
        val timeOrder = OrderBuilder.buildTimeOrder((Date().time / 1000).toInt())
        val extendedEndOrder = OrderBuilder.buildExtendedEndOrder()

        packets.add(BleData(startOrder, 100, 150))

        if (user != null) {
            // The user is flagged as synced before any packet is sent, whatever the result of the
            // send.
            user.setSyncBle(true)
            val userOrder = OrderBuilder.buildUserOrder(EnumBleUserOpt.USER_ADD_OR_QUERY.getVal(), user.getBleUserbase())
            packets.add(BleData(userOrder, 200, 300))
        }

        packets.add(BleData(syncOrder, 200, 150))
        packets.add(BleData(timeOrder, 200, 200))

        // The extended pair is added only when a protocol version is given and DeviceManager
        // reports it as extended.
        if (protocolVersion != null && DeviceManager.isExtendedProtocol(protocolVersion)) {
            packets.add(BleData(extendedOrder, 200, 300))
            packets.add(BleData(extendedEndOrder, 200, 200))
        }

        DebugLogger.info("syncUserData，准备数据：")
        sendPacketsInQueue(packets, mac)
            .subscribeOn(MainScheduler.mainThread())
            .subscribe(DefaultDataWriteObserver(callback))
    }

    fun sendUserOperation(
        user: UserBase?,
        mac: String,
        operation: EnumBleUserOpt,
        callback: ScaleBleCommander.Companion.ResponseCallback?
    ) {
        // A null user sends nothing, and the callback is not called.
        user?.let { ScaleBleCommander.sendUserOperation(it, mac, operation, callback) }
    }

    fun sendSyncRequest(callback: ScaleBleCommander.Companion.ResponseCallback?) {
        // Returns without sending when the last connected device has no MAC.
        val deviceId = connectedDevice.mac ?: return

        val syncRequestOrder = OrderBuilder.buildSyncRequestOrder()
        ScaleBluetoothSender().send(syncRequestOrder, 100, deviceId)
            .observeOn(MainScheduler.mainThread())
            .subscribe(StringResultObserver(callback))
    }

    fun registerHelper() {
        @Suppress("SENSELESS_COMPARISON")
        if (bleHelper == null) {
            bleHelper = BleHelper()
        }
        // Registering again reuses the existing helper.
        bleHelper.register()
    }

    /**
     * Is false when no scanner has been built yet.
     */
    fun isScanning(): Boolean = scanner?.isScanning() == true

    fun sendOrderWithCode(msgWhat: Int, mac: String) {
        val codeOrder = CycleOrder.buildCodeOrder(msgWhat)
        // The code value is sent as a CycleOrder code order, and ReplyRepeatObserver handles the
        // reply on the main thread.
        ScaleBluetoothSender().sendForResult(codeOrder, 150, mac)
            .observeOn(MainScheduler.mainThread())
            .subscribe(ReplyRepeatObserver())
    }

    fun cancelConnecting() {
        BleManager.getInstance().stop()
    }

    fun resetManager() {
        BleManager.getInstance().reset()
    }

    fun addConnectListener(listener: BleManager.BleResponseListener) {
        // The membership check keeps each listener from being called twice for the same event.
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener)
        }
    }

    fun addScannerListener(listener: BleScanner.ScannerCallback) {
        if (!scannerListeners.contains(listener)) {
            scannerListeners.add(listener)
        }
    }

    fun stopManagerScan() {
        BleManager.getInstance().stop()
    }

    fun isDeviceConnected(mac: String): Boolean {
        // Is false when the manager holds no connection for this MAC.
        val connection = BleManager.getInstance().getConnection(mac)
        return connection?.isConnected() == true
    }

    fun sendUnitQuery(mac: String) {
        val unitQueryOrder = OrderBuilder.buildUnitQueryOrder()
        ScaleBluetoothSender().sendForResult(unitQueryOrder, 150, mac)
            .observeOn(MainScheduler.mainThread())
            .subscribe(FactoryResetObserver())
    }

    fun requestHistoryData(mac: String, callback: ScaleBleCommander.Companion.ResponseCallback?) {
        val historyDataOrder = OrderBuilder.buildHistoryDataOrder()
        // There is no observeOn here, so WritePowerDataObserver runs on whatever thread the sender
        // emits on; it also gets this instance.
        ScaleBluetoothSender().send(historyDataOrder, 200, mac)
            .subscribe(WritePowerDataObserver(callback, this))
    }

    fun sendFinishNotify(mac: String) {
        // Sends the receive-finished response built by ResponseFactory; DisconnectResultObserver
        // handles the result.
        ScaleBluetoothSender().send(ResponseFactory.respBTBRecFinish(), 100, mac)
            .observeOn(MainScheduler.mainThread())
            .subscribe(DisconnectResultObserver())
    }

    fun sendConfigOrder(mac: String, sampleRate: Int, modeId: Int) {
        ScaleBleCommander.sendConfigOrder(mac, sampleRate, modeId)
    }

    fun sendSyncOrder(mac: String) {
        ScaleBleCommander.sendSyncOrder(mac)
    }

    fun sendOrderWithCodeOnly(mac: String, code: Int) {
        ScaleBleCommander.sendOrderWithCode(mac, code)
    }

    fun clearConnectListeners() {
        connectListeners.clear()
    }

    fun clearScannerListeners() {
        scannerListeners.clear()
    }

    fun requestCycleConfig(
        action: Int,
        cycleTypeStr: String,
        day: Int,
        cycleDuration: Int,
        cycleInterval: Int,
        mac: String
    ): Observable<String> {
        // The type string is read as binary with its first character as the lowest bit, for
        // example "110" reversed is "011", which gives 3. An empty string or any character other
        // than 0 or 1 makes Integer.valueOf throw, and the exception is not caught here.
        val reversedBinary = StringBuffer(cycleTypeStr).reverse()
        val cycleType = Integer.valueOf(reversedBinary.toString(), 2).toInt()

        // The order sees action 1 as true and every other value as false.
        val cycleOrder = CycleOrder.buildCycleOrder(action == 1, cycleType, day, cycleDuration, cycleInterval)
        val cycleObservable = ScaleBluetoothSender().sendForResult(cycleOrder, 150, mac)
        return cycleObservable.observeOn(MainScheduler.mainThread())
    }

    fun reconnectLast() {
        if (StringUtils.isNotEmpty(connectedDevice.mac)) {
            // Works only if that MAC is also in connectedDevices; otherwise connectDevice returns
            // silently.
            connectedDevice.mac?.let { connectDevice(it) }
        }
    }

    fun sendUnitOrder(unitType: Int, mac: String): Observable<String>? {
        return try {
            // The unit is set on a clone instead of on the current user object, and the user order
            // is rebuilt from that clone.
            val userClone = UserManager.getInstance().currentUser.clone() as UserBase
            userClone.setUnit(unitType.toShort())
            DebugLogger.info(
                "设置秤单位 sendUnitOrder" +
                    "${userClone.getUserId()} unit: ${userClone.getUnit()} height:${userClone.getHeight()}"
            )

            val userOrder = OrderBuilder.buildUserOrder(EnumBleUserOpt.USER_ADD_OR_UPDATE.getVal(), userClone.getBleUserbase())
            val unitObservable = ScaleBluetoothSender().send(userOrder, 100, mac).observeOn(MainScheduler.mainThread())
            unitObservable
        } catch (e: Exception) {
            // Any failure, such as the cast or a missing current user, comes back as an error
            // observable carrying only the message, so the result is never null.
            Observable.error(Throwable(e.message))
        }
    }

    @SuppressLint("CheckResult")
    fun connect(device: BleDevice, timeout: Long) {
        // Scanning is stopped before connecting.
        stopScan()
        // Auto-connect is off, so the link is made directly with the given timeout. Every response
        // from the manager goes to onConnectionResponse.
        val connectConfig = ConnectConfig.Builder()
            .isAutoConnect(false)
            .setConnectInterval(100)
            .setConnectTimeout(timeout)
            .setResponseListener { response -> onConnectionResponse(response) }
            .setReconnectTimes(connectTimes)
            .build()
        BleManager.getInstance().connectDevice(mContext, device, connectConfig)
            .subscribeOn(MainScheduler.mainThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe { result -> DebugLogger.info("连接结果 : $result") }
    }

    @Throws(Exception::class)
    fun release(context: Context) {
        // Clears the per-device maps, the read and write characteristics and both listener lists.
        // The current device is disconnected only while the shared connected flag is set, and the
        // flag is then cleared.
        characteristicBeans.clear()
        connectedDevices.clear()
        readCharacteristic = null
        writeCharacteristic = null
        clearConnectListeners()
        clearScannerListeners()
        if (connected) {
            BleManager.getInstance().disConnectDevice(context, connectedDevice)
        }
        connected = false
    }

    @Throws(Exception::class)
    fun disconnect(device: BleDevice) {
        // The result of the disconnect goes to DeviceDisconnectObserver; the maps and
        // characteristics are left as they are.
        BleManager.getInstance().disConnectDevice(mContext, device).subscribe(DeviceDisconnectObserver())
    }

    fun connectDevice(mac: String) {
        if (TextUtils.isEmpty(mac)) {
            return
        }
        val device = connectedDevices[mac] ?: return
        // Reconnects using the BleDevice stored at discovery, not a new device built from the MAC.
        BleManager.getInstance().reconnect(mContext, device).subscribe(ReconnectObserver())
    }

    fun reconnectAll() {
        // Tries every device that has reached discovery; devices without a MAC are skipped.
        for ((_, device) in connectedDevices) {
            device.mac?.let { connectDevice(it) }
        }
    }
    // endregion

    // region: Connection handling

    private fun onConnectionResponse(response: BleResponse?) {
        // The response and its code must not be null. The state is stored for every code,
        // including those that need no further handling.
        connectionState = response?.code!!
        when (response!!.code) {
            BleResponseCode.DISCONNECT -> {
                // A disconnect puts the MTU back to the default so that later writes do not rely
                // on the old size.
                mtu = 23
                connected = false
            }
            BleResponseCode.CONNECTED -> {
                connected = true
                connectedDevice = response.device!!
            }
            BleResponseCode.BLEDISCOVERED -> {
                connected = true
                val device = response.device!!
                connectedDevice = device
                // Only discovery puts the device into connectedDevices, so reconnect and
                // disconnect by MAC depend on this step.
                device.mac?.let { connectedDevices[it] = connectedDevice }
                val services = response.device?.services!!
                val bean = LocalCharacteristicBean()
                for (i in services.indices) {
                    val gattService = services[i]
                    val characteristics = gattService.characteristics
                    for (j in characteristics.indices) {
                        val characteristic = characteristics[j]
                        // If several characteristics match one prefix, the last one found wins,
                        // both in the bean and in the instance fields.
                        val uuid = characteristic.uuid.toString().lowercase(Locale.getDefault())
                        if (uuid.contains(writeUuidPrefix)) {
                            bean.localwriteCharacteristic = characteristic
                            writeCharacteristic = characteristic
                            DebugLogger.info("WRITE 特征值获取已完成")
                        }
                        if (uuid.contains(readUuidPrefix)) {
                            bean.localreadCharacteristic = characteristic
                            readCharacteristic = characteristic
                            DebugLogger.info("READ 特征值获取已完成")
                        }
                        if (uuid.contains(wifiReadUuidPrefix)) {
                            bean.localWifireadCharacteristic = characteristic
                            wifiReadCharacteristic = characteristic
                            DebugLogger.info("WIFI READ 特征值获取已完成")
                        }
                    }
                }
                connectedDevice.mac?.let { characteristicBeans[it] = bean }
                // Read notifications are turned on for this MAC's connection; wifi-read
                // notifications only when that characteristic was found.
                BleManager.getInstance().getConnection(connectedDevice.mac)
                    ?.enableNotification(bean.localreadCharacteristic, true)
                if (bean.localWifireadCharacteristic != null) {
                    BleManager.getInstance().getConnection(connectedDevice.mac)
                        ?.enableNotification(bean.localWifireadCharacteristic, true)
                }
                // The MTU request runs 2000 ms after discovery instead of right away.
                ActivityStack.getInstance().postDelayed({ requestMtu() }, 2000L)
            }
            else -> Unit
        }
        // Listeners run after the state and maps are updated. An exception from one listener is
        // logged and does not stop the others.
        for (listener in connectListeners) {
            try {
                listener.onResult(response)
            } catch (e: Exception) {
                DebugLogger.error("回调连接监听异常 ：${e.message}")
            }
        }
    }

    private fun requestMtu() {
        // Without a connection for the current MAC, the MTU stays as it is.
        val connection = BleManager.getInstance().getConnection(connectedDevice.mac)
        if (connection != null) {
            mtu = 23
            // Asks for an MTU of 75; errors are only logged, so mtu stays at 23.
            connection.requestMtu(connectedDevice, 75).subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onNext(t: Int) {
                    mtu = t
                    DebugLogger.info("mtu为：$mtu")
                }

                override fun onError(e: Throwable) {
                    DebugLogger.error("获取mtu异常 ${e.message}")
                }

                override fun onComplete() = Unit
            })
        }
    }

    // Sends the packets one after another, each followed by its own delay
    private fun sendPacketsInQueue(bytes: ArrayList<BleData>, mac: String): Observable<Boolean> {
        val size = bytes.size
        DebugLogger.info("tester:开发分发数据包 ，总数${size}个")
        // With concatMap, the next packet is sent only after the previous packet's observable
        // completes, so its delay is kept too.
        return Observable.fromIterable(bytes.asIterable()).concatMap {
            sendOnePackageInQueue(mac, it, bytes, bytes.indexOf(it), size)
        }
    }

    private fun sendOnePackageInQueue(
        mac: String,
        bledata: BleData,
        bytes: ArrayList<BleData>,
        index: Int,
        size: Int
    ): Observable<Boolean> {
        DebugLogger.info("scale:sendOnePackageInQueue " + ByteUtils.bytesToString(bledata.data))
        // A failed send, shown as an empty or null reply, becomes false and the queue goes on. An
        // error from the sender ends the whole chain.
        return ScaleBluetoothSender().send(bledata.data, bledata.timeout, mac)
            .flatMap { checkSendResult(it) }
            .delay(bledata.delayTime, TimeUnit.MILLISECONDS)
    }

    private fun checkSendResult(result: String?): Observable<Boolean> {
        // Any non-empty reply counts as success, whatever its content.
        if (result != null && result.isNotEmpty()) {
            DebugLogger.info("scale:sendOnePackageInQueue ok!!")
            return Observable.just(true)
        }
        return Observable.just(false)
    }
    // endregion

    // region: Companion helpers/statics
    companion object {
        /**
         * Synchronized lazy creation builds exactly one instance, on first access, even when
         * several threads ask at once.
         */
        val instance: ScaleLocalBluetoothInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScaleLocalBluetoothInstance()
        }

        var busy = false

        // True while a scale is connected
        var connected = false
    }
    // endregion

    // Scan record prefixes of scales that are reported again after the first result
    private val scanFilterPrefixA = "02010403"
    /**
     * Both prefixes are digits only, so the match does not depend on the letter case of ByteUtils'
     * hex output.
     */
    private val scanFilterPrefixB = "02010203"
}

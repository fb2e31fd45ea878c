/*
 * A single shared instance runs the Bluetooth LE side of the GardaNia device: it scans, keeps only
 * devices whose names pass DeviceType.deviceInfo.isGardaNia, and passes each new one to the scan
 * listeners. A connection then moves through CONNECTED, BLEDISCOVERED, MTU and SUCCESS events on
 * one callback. Discovery caches the characteristics and turns on notifications, and a delayed MTU
 * request follows. The MTU reply starts either the default data sync or a device info query.
 * Incoming notifications are decoded, and relax summaries go to the upload presenter. Every event
 * is then re-posted to the registered connect listeners, and release() resets the shared state
 * between sessions.
 */
package com.fenvatia.haoqing.gardania.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleConnectOptions
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.gardania.GardaNiaLog
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.main.GardaNiaMainUploadPresenter
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import te.g_2
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 筋膜枪 local package 服务
 *
 * 新增、删除 切换 蓝牙设备
 *
 */
public class GardaNiaLocalBluetoothInstance private constructor() {
    /**
     * These are process-wide values shared by every caller. serialNumber is filled from a device
     * info reply, and isBindMode picks what happens after MTU negotiation. Of the code shown, only
     * release() resets counter, serialNumber, isBindMode and pending.
     */
    companion object {
        public const val SCAN_TIMEOUT_MS: Long = 30000L
        public const val CONNECT_TIMEOUT_MS: Long = 30000L
        public const val DEFAULT_TIMEOUT_MS: Long = 30000L
        /**
         * This is passed as the scanner's limit for every scan that startScan builds.
         */
        public const val DEFAULT_LIMIT: Int = 100
        /**
         * Service UUIDs are compared through UUID.toString(), which gives lowercase hex, and
         * characteristic UUIDs are lowercased first. These constants must therefore stay
         * lowercase, or nothing will match.
         */
        public const val SERVICE_UUID: String = "0000ff00-0000-1000-8000-00805f9b34fb"
        public const val WRITE_CHARACTERISTIC_UUID: String = "0000ff02-0000-1000-8000-00805f9b34fb"
        public const val READ_CHARACTERISTIC_UUID: String = "0000ff01-0000-1000-8000-00805f9b34fb"
        public const val SECOND_SERVICE_UUID: String = "f000ffc0-0451-4000-b000-000000000000"
        public const val CHECK_FILE_UUID: String = "f000ffc1-0451-4000-b000-000000000000"
        public const val SEND_FILE_UUID: String = "f000ffc2-0451-4000-b000-000000000000"
        public val TAG: String = GardaNiaLocalBluetoothInstance::class.java.simpleName
        /**
         * The instance is created eagerly when the class loads, and the private constructor makes
         * it the only one.
         */
        public val instance: GardaNiaLocalBluetoothInstance = GardaNiaLocalBluetoothInstance()
        public var counter: Int = 0
        public var serialNumber: String = ""
        public var isBindMode: Boolean = false
        public var pending: Boolean = false
    }
    public var scanner: BleScanner? = null
    /**
     * This is the usable payload per write. It is the granted ATT MTU minus the 3-byte ATT header,
     * so the default of 20 matches the minimum MTU of 23, and a granted 203 gives 200.
     */
    public var mtuSize: Int = 20
    /**
     * These stay null until a BLEDISCOVERED event finds matching UUIDs. release() nulls the read
     * and write characteristics but leaves the two file characteristics as they are.
     */
    public var readCharacteristic: BluetoothGattCharacteristic? = null
    public var writeCharacteristic: BluetoothGattCharacteristic? = null
    public var checkFileCharacteristic: BluetoothGattCharacteristic? = null
    public var sendFileCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Scan results are keyed by address so each device is reported once per scan. The map is
     * emptied when the active scanner reports STOPSCAN.
     */
    public var devices = HashMap<String, BleDevice>()
    public var scanListeners = ArrayList<BleScanner.ScannerListener>()
    /**
     * A copy-on-write list lets a listener add or remove listeners while a dispatch loop is
     * iterating, without a ConcurrentModificationException.
     */
    public var connectListeners = CopyOnWriteArrayList<BleCallbacks.BleCallback>()
    /**
     * This starts as an empty BleDevice and is replaced by the bean of each CONNECTED and
     * BLEDISCOVERED event. Disconnecting does not reset it.
     */
    public var currentDevice = BleDevice()
    public val isCurrentDeviceConnected: Boolean
        get() {
            // The result is true only when the library holds a connection for the current address
            // and that connection reports connected. No connection at all gives false.
            return BleCallbacks.getInstance().getConnection(currentDevice.address ?: "")?.isConnected() == true
        }
    public val isScanning: Boolean
        get() {
            return scanner?.isScanning() == true
        }
    /**
     * The presenter is created the first time a qualifying relax summary arrives.
     */
    private val gardaNiaUploadPresenter: GardaNiaMainUploadPresenter by lazy { GardaNiaMainUploadPresenter() }

    public fun stopBleClient() {
        BleCallbacks.getInstance().stop()
    }

    /**
     * 添加回调
     *
     * @param connectListener
     */
    public fun addConnectListener(connectListener: BleCallbacks.BleCallback) {
        // Duplicates are found by equals, so registering the same listener twice still gives one
        // callback per event.
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }

    /**
     * 添加扫描回调
     *
     * @param listener
     */
    public fun addScanListener(listener: BleScanner.ScannerListener) {
        // This uses the same duplicate check as addConnectListener.
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }

    /**
     * 开始扫描  ，配置 筛选服务
     */
    public fun startScan() {
        // This uses the default 30000 ms timeout and scan type 1, with no specific name or address
        // to match.
        startScan("", "", SCAN_TIMEOUT_MS)
    }

    /**
     * This fixes the scan type to 1.
     */
    public fun startScan(matchName: String, matchAddress: String, timeoutMs: Long) {
        startScan(matchName, matchAddress, timeoutMs, 1)
    }

    public fun startScan(matchName: String, matchAddress: String, timeoutMs: Long, scanType: Int) {
        // A running scan is stopped before the scanner field is replaced, so only one scanner is
        // active from here on.
        if (isScanning) {
            stopScan()
        }
        scanner = BleScanner.Builder().setScanType(scanType).setTimeout(timeoutMs).setLimit(DEFAULT_LIMIT)
            .setMatchName(matchName).setMatchAddress(matchAddress).build()
        // The scanner is captured here so that a STOPSCAN arriving late from an older scanner
        // cannot clear devices once a newer scan has taken over the field.
        val activeScanner = scanner
        scanner?.startScan(BaseApplication.mContext, object : BleScanner.ScannerListener {
            override fun onScannerResult(device: BleDevice) {
                // Nameless advertisements are dropped before the type check, because isGardaNia
                // needs a name.
                if (StringUtils.isEmpty(device.name)) {
                    return
                }
                device.name?.let {
                    if (!DeviceType.deviceInfo.isGardaNia(it))
                        return@onScannerResult

                    // Only the first sighting of an address reaches scanListeners, and repeats are
                    // only logged. A device with a null address is never stored, so it passes this
                    // check on every sighting.
                    if (!devices.containsKey(device.address)) {
                        device.address?.let { address -> devices.put(address, device) }
                        GardaNiaLog.log("扫描到筋膜枪设备 addDevice: " + device)
                        for (listener in scanListeners) {
                            listener.onScannerResult(device)
                        }
                    } else {
                        GardaNiaLog.log("扫描到筋膜枪设备 重复数据 :" + device.address)
                    }
                }
            }

            // Listeners hear about the state change first. The map is cleared afterwards so the
            // next scan reports every device again.
            override fun onScannerState(code: BleResponse.BleScannerCode?) {
                for (listener in scanListeners) {
                    listener.onScannerState(code)
                }
                if (code === BleResponse.BleScannerCode.STOPSCAN && scanner === activeScanner) {
                    GardaNiaLog.log("STOPSCAN ,clear beanlist!")
                    devices.clear()
                    GardaNiaLog.log("STOPSCAN ,size: " + devices.size)
                }
            }
        })

    }

    /**
     * 停止扫描
     */
    public fun stopScan() {
        // This does nothing when no scan has been started.
        scanner?.stopScan()
    }

    /**
     * 连接设备
     *
     * @param bean
     */
    @SuppressLint("CheckResult")
    public fun connectDevice(bean: BleDevice) {

        // The options turn off auto-connect, set the interval to 100 and the timeout to 30 s, and
        // allow 2 retries (see setRetryCount below). All later events for this connection arrive
        // through the callback.
        val options = BleConnectOptions.Builder().setAutoConnect(false).setInterval(100).setTimeout(CONNECT_TIMEOUT_MS)
            .setCallback(object : BleCallbacks.BleCallback {
                override fun onResult(device: BleResponse) {
                    // 这里的结果: 可以区分为 读取的数据， 发送的数据
                    val code = device.code
                    // Events come in the order CONNECTED, BLEDISCOVERED, MTU, then SUCCESS for
                    // each notification. After this when, every event is re-posted to
                    // connectListeners, except a SUCCESS with no bean or characteristic, which
                    // returns early.
                    when (code) {
                        BleResponse.BleResponseCode.DISCONNECT -> {
                            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance disconnect！！！!")
                        }
                        BleResponse.BleResponseCode.CONNECTED -> {
                            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance connected！！！!")
                            // This requires the event to carry a bean. A null bean throws here,
                            // and the event is then not dispatched.
                            currentDevice = device.bean!!
                        }
                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            currentDevice = device.bean!!
                            val deviceName = currentDevice.name
                            val gattServices: List<BluetoothGattService>? = device.bean?.services
                            gattServices!!.size
                            // The primary service supplies the write and read characteristics and
                            // may also hold the file characteristics. The second service supplies
                            // only the file ones. If both contain them, whichever service comes
                            // later in the list wins.
                            for (service in gattServices) {
                                if (service.uuid.toString() == SERVICE_UUID) {
                                    val gattCharacteristics = service.characteristics
                                    for (c in gattCharacteristics) {
                                        // The UUID is lowercased so it matches the lowercase
                                        // constants.
                                        val uuidString = c.uuid.toString().lowercase(Locale.getDefault())
                                        if (uuidString == WRITE_CHARACTERISTIC_UUID) {
                                            writeCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localwriteCharacteristic isok!")
                                        }
                                        if (uuidString == READ_CHARACTERISTIC_UUID) {
                                            readCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localreadCharacteristic isok!")
                                        }
                                        if (uuidString == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (uuidString == SEND_FILE_UUID) {
                                            sendFileCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                } else if (service.uuid.toString() == SECOND_SERVICE_UUID) {
                                    val gattCharacteristics = service.characteristics
                                    for (c in gattCharacteristics) {
                                        val uuidString = c.uuid.toString().lowercase(Locale.getDefault())
                                        if (uuidString == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (uuidString == SEND_FILE_UUID) {
                                            sendFileCharacteristic = c
                                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                }
                            }
                            GardaNiaLog.log("筋膜枪 BLEDISCOVERED deviceName = $deviceName ")
                            // Notifications are enabled on the read characteristic only for
                            // recognized names. A connection to any other device gets no notify
                            // and no MTU request.
                            if (DeviceType.deviceInfo.isGardaNia(deviceName)) {
                                BleCallbacks.getInstance().getConnection(currentDevice.address)?.setNotify(readCharacteristic, true)
                                // 延迟 200ms 后请求 MTU
                                ActivityStack.getInstance().postDelayed({
                                    try {
                                        GardaNiaLog.log("筋膜枪 BLEDISCOVERED mtu start request！")
                                        // Requests an MTU of 203. The peer may grant less, and the
                                        // granted value is what onNext receives. Exceptions thrown
                                        // while subscribing are caught and logged below, and
                                        // onError is logged. It comes only when the device has no
                                        // connection (a refused MTU still gives an MTU reply), so
                                        // nothing is sent then.
                                        BleCallbacks.getInstance().requestMtu(device.bean, 203).subscribe(object : Observer<Any> {
                                            override fun onError(e: Throwable) {
                                                GardaNiaLog.log("筋膜枪 BLEDISCOVERED mtu onError!!!! " + e.message)
                                            }
                                            override fun onComplete() {}
                                            override fun onSubscribe(d: Disposable) {}
                                            override fun onNext(value: Any) {
                                                // The reply is cast to Int. Any other type throws
                                                // inside onNext.
                                                val mtu = value as Int
                                                GardaNiaLog.log("筋膜枪 BLEDISCOVERED mtu onNext =" +(mtu - 3))
                                                mtuSize = mtu - 3
                                            }
                                        })
                                    } catch (e: java.lang.Exception) {
                                        GardaNiaLog.log("筋膜枪 BLEDISCOVERED mtu error!!!! " + e.message)
                                    }
                                }, 200)
                            }
                        }
                        BleResponse.BleResponseCode.MTU -> {
                            // The MTU event is acted on after a delay: 100 ms in bind mode and 500
                            // ms otherwise. The name is checked again on currentDevice when the
                            // delayed task runs.
                            val delayMs = if (isBindMode) 100L else 500L
                            ActivityStack.getInstance().postDelayed({
                                if (DeviceType.deviceInfo.isGardaNia(currentDevice.name)) {
                                    if (!isBindMode) {
                                        // 非绑定模式下，直接同步默认数据
                                        GardaNiaLog.log("筋膜枪 MTU 筋膜枪 同步默认数据 !!!! ")
                                        // The default commands are written only outside bind mode.
                                        syncDefaultData()
                                    } else {
                                        GardaNiaLog.log("筋膜枪 MTU 筋膜枪 绑定模式下 查询设备信息获取serialNumber ")
                                        // 绑定模式下，先查询设备信息获取serialNumber
                                        GardaNiaBleCommand.queryDeviceInfo()
                                    }
                                }
                            }, delayMs)
                        }
                        BleResponse.BleResponseCode.SUCCESS -> {
                            if (device.bean != null && device.bean?.characteristic != null) {
                                // The characteristic bytes are turned into a hex string, and every
                                // GardaNiaBleDecoder call works on that string.
                                val data = HexUtils.bytesToHex(device.bean?.characteristic?.value)

                                try {
                                    val type: Int = GardaNiaBleDecoder.decodeCmd(data)
                                    // Type 42 is left out of this log line only. It still reaches
                                    // the when and the listener dispatch.
                                    if (type != 42) {
                                        GardaNiaLog.log("筋膜枪 SUCCESS LocalBluetoothInstance cmd: " + type + "  result:" + data)
                                    }
                                    when (type) {
                                        // 设备信息
                                        3 -> {
                                            GardaNiaLog.log("筋膜枪 SUCCESS LocalBluetoothInstance 设备信息 cmd: " + type + "  result:" + data)
                                            // The decoded bean's serial number overwrites the
                                            // shared serialNumber. A null decode leaves the
                                            // previous value in place.
                                            val bean = GardaNiaBleDecoder.decodeDevice(data)
                                            bean?.let {
                                                serialNumber = it.getSerialNumber()
                                            }
                                        }
                                        // 汇总数据
                                        43 -> {
                                            GardaNiaLog.log("筋膜枪 SUCCESS LocalBluetoothInstance 汇总数据 cmd: " + type + "  result:" + data)
                                            val headBean = GardaNiaBleDecoder.decodeRelax(data)
                                            headBean?.let { bean->
                                                if (bean.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType || bean.relaxType == GardaNiaRelaxEnum.SMART_COURSE.relaxType) {
                                                    gardaNiaUploadPresenter.onRawRelaxDataReceived(bean)
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A decoding failure is only printed, so the raw event is
                                    // still dispatched to listeners below.
                                    e.printStackTrace()
                                }
                            } else {
                                GardaNiaLog.log("筋膜枪 SUCCESS 接收数据时  device.bean =" + (device.bean == null) + "device.bean?.characteristic = " + ((device.bean?.characteristic) == null))
                                // Returning here skips the listener dispatch for this event.
                                return
                            }
                        }
                        else -> {
                            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance code: " + device.code)
                        }
                    }
                    // 分发所有消息
                    synchronized(this) {
                        ActivityStack.getInstance().post(Runnable {
                            for (listener in connectListeners) {
                                listener.onResult(device)
                            }
                        })
                    }
                }
            }).setRetryCount(2).build()
        GardaNiaLog.log("筋膜枪 LocalBluetoothInstance connectDevice 连接：" + bean.address)
        // The Boolean result of connect is discarded by BooleanNoOpConsumer, so connection
        // outcomes are seen only through the callback above.
        BleCallbacks.getInstance().connect(BaseApplication.mContext, bean, options)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BooleanNoOpConsumer())
    }

    /**
     * 断开连接
     *
     * @param bean
     */
    public fun disconnectDevice(bean: BleDevice) {
        // The disconnect result, an error or completion is only logged by DisconnectObserver.
        BleCallbacks.getInstance().disconnect(BaseApplication.mContext, bean)
            .subscribe(DisconnectObserver())
    }

    /**
     * 断开连接
     *
     */
    public fun disconnectCurrentDevice() {
        // The current device is disconnected only when it has an address. The initial empty
        // BleDevice is skipped by this check.
        currentDevice.let { bean ->
            if (StringUtils.isNotEmpty(bean.address)) {
                disconnectDevice(bean)
            }
        }
    }

    public fun clearConnectListeners() {
        connectListeners.clear()
    }

    private fun clearScanListeners() {
        scanListeners.clear()
    }

    /**
     * 移除回调
     *
     * @param connectListener
     */
    public fun removeConnectListener(connectListener: BleCallbacks.BleCallback) {
        // A listener that is not registered is ignored.
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }

    public fun removeScanListener(listener: BleScanner.ScannerListener) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }

    /**
     * 释放资源
     */
    public fun release() {
        // This resets the shared flags, serialNumber and the read and write characteristics, drops
        // all listeners, stops any scan and releases the library. currentDevice, mtuSize and
        // devices are not reset.
        GardaNiaLog.log("筋膜枪 LocalBluetoothInstance 关闭页面，释放资源。。。。")
        isBindMode = false
        pending = false
        counter = 0
        serialNumber = ""
        readCharacteristic = null
        writeCharacteristic = null
        clearConnectListeners()
        clearScanListeners()
        if (isScanning) {
            stopScan()
        }
        BleCallbacks.getInstance().release()
    }

    public fun syncDefaultData() {
        // Two commands from CommandBuilder are built on the io scheduler and sent in list order
        // through buildSyncObservable. Each write's outcome reaches SyncDefaultDataObserver.
        Observable.create<ArrayList<ByteArray>>(object : ObservableOnSubscribe<ArrayList<ByteArray>> {
            override fun subscribe(emitter: ObservableEmitter<ArrayList<ByteArray>>) {
                val defaultData = ArrayList<ByteArray>()
                try {
                    defaultData.add(CommandBuilder.defaultCommand())
                    defaultData.add(CommandBuilder.secondCommand())
                    GardaNiaLog.log("筋膜枪 LocalBluetoothInstance syncDefaultData，准备数据：")
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e.fillInStackTrace())
                } finally {
                    emitter.onNext(defaultData)
                    emitter.onComplete()
                }
            }
        }).flatMap { bytes -> buildSyncObservable(bytes) }
            .subscribeOn(Schedulers.io())
            .subscribe(SyncDefaultDataObserver())
    }

    private fun buildSyncObservable(bytes: ArrayList<ByteArray>): Observable<Boolean> {
        val count: Int = bytes.size
        GardaNiaLog.log("筋膜枪 LocalBluetoothInstance syncDefaultData 分发数据包 ，总数" + count + "个")
        // concatMap subscribes to one chunk at a time, so the next write starts only after the
        // previous chunk's Observable has completed, including its 200 ms delay.
        return Observable.fromIterable(bytes).concatMap { bytedata ->
            sendChunk(bytedata, bytes, bytes.indexOf(bytedata), count)
        }

    }

    private fun sendChunk(
        bytedata: ByteArray,
        bytes: ArrayList<ByteArray>,
        indexOf: Int,
        count: Int
    ): Observable<Boolean> {
        // Each write's reply string is mapped to a Boolean and then held for 200 ms. With the two
        // default commands, the second write therefore starts at least 200 ms after the first
        // reply.
        return BluetoothSender().send(bytedata, 100)
            .flatMap { s ->
                checkWriteResult(s)
            }.delay(200, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun checkWriteResult(value: String): Observable<Boolean> {
        // A non-empty reply maps to true and an empty one to false. A false does not stop the
        // remaining writes.
        return if (StringUtils.isNotEmpty(value)) {
            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance syncDefaultData checkString write data: $value")
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

    /**
     * Per-write results are cast to Boolean and handed to onSynced, which does nothing, so only
     * errors leave a trace in the log.
     */
    private class SyncDefaultDataObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: Any) {
            onSynced(t as Boolean)
        }

        override fun onError(e: Throwable) {
            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance syncDefaultData onError! " + e.message)
        }

        override fun onComplete() {}

        private fun onSynced(isFinish: Boolean) {}
    }


    /**
     * This logs each disconnect result, any error and completion. The value of each result must be
     * a Boolean for the cast to succeed.
     */
    private class DisconnectObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(value: Any) {
            onDisconnected(value as Boolean)
        }

        override fun onError(e: Throwable) {
            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance 设备断开连接异常 error:" + e.message)
        }

        override fun onComplete() {
            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance 设备断开连接完成")
        }

        private fun onDisconnected(result: Boolean) {
            GardaNiaLog.log("筋膜枪 LocalBluetoothInstance 设备断开连接结果:$result")
        }
    }

    /**
     * This accepts and ignores every value it receives.
     */
    private class BooleanNoOpConsumer : g_2<Boolean> {
        override fun accept(t: Boolean?) {
        }
    }
}

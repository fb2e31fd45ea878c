/*
 * Keeps one shared Bluetooth LE session for devices whose names pass
 * BleGalteLin.DeviceRegistry.isSupported. Scan results are filtered, deduplicated by address and
 * fanned out to the registered scan listeners. connectDevice sends every connection event through
 * one BleManager listener. On service discovery it picks the characteristics by UUID, enables
 * notifications and asks for a larger MTU. The MTU event then starts either the default-data sync
 * or, in binding mode, a device-info query. Notifications are parsed by command and every event is
 * re-posted to connectListeners, and releaseResources resets the companion flags, listeners and
 * characteristics.
 */
package com.fenvatia.scale.logic.fasciagunble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.ConnectConfig
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.scale.gardania.main.GardaNiaMainUploadPresenter
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.IoScheduler
import unnamed.MainScheduler
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The private constructor and InstanceHolder make getInstance() the only way in, so all callers
 * share the same scanner, characteristics, device map, listener lists and mtuSize.
 */
class GardaNiaLocalBluetoothInstance private constructor() {

    companion object {
        /**
         * Service UUIDs are compared with service.uuid.toString() unchanged, while characteristic
         * UUIDs are lowercased first; every constant here is written in lowercase.
         */
        const val SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
        const val WRITE_CHARACTERISTIC_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
        const val READ_CHARACTERISTIC_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
        /**
         * The connection code searches CHECK_FILE_UUID as a second service.
         * CHECK_FILE_SERVICE_UUID and SEND_FILE_CHARACTERISTIC_UUID are matched against
         * characteristic UUIDs inside both services.
         */
        const val CHECK_FILE_UUID = "f000ffc0-0451-4000-b000-000000000000"
        const val CHECK_FILE_SERVICE_UUID = "f000ffc1-0451-4000-b000-000000000000"
        const val SEND_FILE_CHARACTERISTIC_UUID = "f000ffc2-0451-4000-b000-000000000000"
        /**
         * 30000 ms is 30 seconds. startScan passes SCAN_TIMEOUT_MS to the scanner, and
         * connectDevice passes CONNECT_TIMEOUT_MS to ConnectConfig.
         */
        const val SCAN_TIMEOUT_MS = 30000L
        const val CONNECT_TIMEOUT_MS = 30000L
        const val DEFAULT_TIMEOUT_MS = 30000L
        /**
         * 100 goes to ConnectConfig.setMtu and also serves as the chunk size argument for
         * GardaNiaBluetoothSender.send. The later requestMtu call asks for 203 on its own.
         */
        const val DEFAULT_MTU = 100

        val TAG: String = GardaNiaLocalBluetoothInstance::class.java.simpleName

        /**
         * Read from InstanceHolder when the companion is initialised, so getInstance() returns the
         * same object every time.
         */
        private val INSTANCE = InstanceHolder.INSTANCE
        fun getInstance(): GardaNiaLocalBluetoothInstance {
            return INSTANCE
        }

        /**
         * Overwritten on every parsed 0x03 response in the SUCCESS branch and reset to an empty
         * string by releaseResources.
         */
        var serialNumber: String = ""

        /**
         * 是否进入绑定模式
         */
        var bindingMode = false

        /**
         * 是否开始同步默认数据
         */
        var defaultDataSynced = false

        /**
         * In this code syncCount is only reset to 0, in releaseResources.
         */
        var syncCount = 0
    }

    // 单例持有者
    private object InstanceHolder {
        /**
         * Built once, when the JVM initialises InstanceHolder.
         */
        val INSTANCE = GardaNiaLocalBluetoothInstance()
    }

    /**
     * 蓝牙扫描器
     */
    var scanner: BleScanner? = null

    /**
     * 发送数据的 特征
     */
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 接收数据的 特征
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 检测文件是否可写的 特征
     */
    var checkFileCharacteristic: BluetoothGattCharacteristic? = null


    /**
     * 发送文件的 特征
     */
    var sendFileCharacteristic: BluetoothGattCharacteristic? = null


    /**
     * 当前连接的设备
     */
    var connectedDevice: BleDevice = BleDevice()

    /**
     * 可见的 设备列表
     */
    var devices = HashMap<String?, BleDevice>()

    /**
     * 蓝牙扫描的回调
     */
    var scanListeners: ArrayList<BleScanner.ScannerCallback> = ArrayList()

    /**
     * 设备连接的 回调接口
     */
    var connectListeners: CopyOnWriteArrayList<BleManager.BleResponseListener> = CopyOnWriteArrayList<BleManager.BleResponseListener>()

    /**
     * 默认 mtu 的 值
     */
    var mtuSize: Int = 20

    /**
     * Created on first use, which is the first 0x2B record whose relax type passes the filter in
     * the SUCCESS branch.
     */
    private val gardaNiaUploadPresenter by lazy { GardaNiaMainUploadPresenter() }


    /**
     * Looks up the live GATT connection by the stored device address, using an empty string when
     * it is null. Until a CONNECTED or BLEDISCOVERED event replaces the default BleDevice, this
     * looks up that default object's address.
     */
    val isDeviceConnected: Boolean
        get() {
            val gatt = BleManager.getInstance().getConnection(connectedDevice.address ?: "")
            return gatt != null && gatt.isConnected()
        }

    /**
     * Copies the mutable property into a local so the null check smart-casts; another thread
     * swapping scanner cannot change the object checked.
     */
    val isScanning: Boolean
        get() {
            val scanner = scanner
            return scanner != null && scanner.isScanning()
        }

    /**
     * 终止蓝牙封装库
     */
    fun releaseBleManager() {
        // Calls release on the shared BleManager and touches none of this object's fields;
        // releaseResources calls close instead and also resets state.
        BleManager.getInstance().release()
    }

    /**
     * 添加设备连接的监听
     *
     * @param connectListener 设备连接的监听
     */
    fun addConnectListener(connectListener: BleManager.BleResponseListener) {
        // The contains check keeps each listener registered once, so it sees every connection
        // event once. The copy-on-write list lets the posted loop iterate while listeners are
        // added or removed.
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }

    /**
     * 添加蓝牙扫描的回调
     *
     * @param listener 蓝牙扫描的回调
     */
    fun addScanListener(listener: BleScanner.ScannerCallback) {
        // Same duplicate guard for scan callbacks; scanListeners is a plain ArrayList iterated
        // directly inside the scanner callback.
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }

    /**
     * 开始扫描
     */
     fun startScan() {
        // Passes empty name and address filters and the 30 s timeout. Supported-name filtering
        // happens later, in onScannerResult.
        startScanByName(
            "",
            "",
            SCAN_TIMEOUT_MS
        )
    }

    /**
     * 扫描蓝牙设备
     */
    fun startScanByName(matchName: String, matchAddress: String, timeOut: Long) {
        // Fixes the scan type at 1 for every name or address scan.
        startScanWithConfig(matchName, matchAddress, timeOut, 1)
    }

    /**
     * The scanner keeps at most 100 results, per setMaxCount. Results reach scanListeners only
     * through the wrapping callback built here, never directly.
     */
    fun startScanWithConfig(
        matchName: String,
        matchAddress: String,
        timeOut: Long,
        scanType: Int
    ) {
        // Each call replaces the scanner reference, so a running one is stopped first. stopScan and
        // isScanning only see the latest scanner.
        if (isScanning) {
            stopScan()
        }
        scanner = BleScanner.ScanBuilder()
            .setScanType(scanType)
            .setTimeout(timeOut)
            .setMaxCount(100)
            .setName(matchName)
            .setAddress(matchAddress)
            .build()


        // nonNullScanner is captured so onScannerState can tell whether a state belongs to the
        // scanner that is still current.
        scanner?.let { nonNullScanner ->
            nonNullScanner.startScan(
                MainApplication.mContext,
                object : BleScanner.ScannerCallback {
                    override fun onScannerResult(bean: BleDevice) {

                        val name = bean.name
                        // Nameless results are dropped first. The second null check only lets
                        // Kotlin smart-cast name to String for the registry lookup.
                        if (StringUtils.isEmpty(name)) {
                            return
                        }

                        if (null == name) return
                        if (!BleGalteLin.DeviceRegistry.isSupported(name)) return
                        // Deduplicates by address: the first sighting is stored and forwarded,
                        // later ones are only logged. A result with a null address is never
                        // stored, so each of its sightings is forwarded again.
                        if (!devices.containsKey(bean.address)) {
                            val address = bean.address
                            if (null != address) devices[address] = bean
                            GardaNiaBleLogger.log("扫描到筋膜枪设备 addDevice: $bean")
                            for (listener in scanListeners) {
                                listener.onScannerResult(bean)
                            }
                        } else GardaNiaBleLogger.log("扫描到筋膜枪设备 重复数据 :" + bean.address)
                    }

                    // State changes reach every scan listener before the device map is touched.
                    override fun onScannerState(state: BleResponse.BleScannerCode?) {
                        for (listener in scanListeners) {
                            listener.onScannerState(state)
                        }
                        // The map is cleared only if this callback's scanner is still the current
                        // one. A STOPSCAN from a scanner replaced by a newer call therefore cannot
                        // wipe the new scan's results.
                        if (state == BleResponse.BleScannerCode.STOPSCAN && scanner === nonNullScanner) {
                            GardaNiaBleLogger.log("STOPSCAN ,clear beanlist!")
                            devices.clear()
                            GardaNiaBleLogger.log("STOPSCAN ,size: " + devices.size)
                        }
                    }
                })
        }
    }

    /**
     * 终止扫描
     */
    fun stopScan() {
        // Does nothing when no scanner has been built; only the most recent scanner is stopped.
        scanner?.stopScan()
    }

    /**
     * 同步默认数据：准备设备信息和默认数据指令，依次发送给设备
     */
    fun syncDefaultData() {

        // Emits one list with the device-info command first and the default-data command second.
        // flatMap hands that list to buildSyncFlow, and the whole chain runs on the IO scheduler.
        Observable.create<ArrayList<ByteArray>> { emitter: ObservableEmitter<ArrayList<ByteArray>> ->
            val results: ArrayList<ByteArray> = ArrayList<ByteArray>()
            try {
                results.add(GunCommandFactory.deviceInfoCommand())
                results.add(GunCommandFactory.defaultDataCommand())
                GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance syncDefaultData，准备数据：")
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e.fillInStackTrace())
            } finally {
                emitter.onNext(results)
                emitter.onComplete()
            }
        }
            .flatMap { bytes -> buildSyncFlow(bytes) }
            .subscribeOn(IoScheduler.io())
            .subscribe(object : Observer<Boolean> {
                // The Disposable is not kept, so a running sync cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: Boolean) {
                }

                // A failure is only logged; no retry is made and no listener is told.
                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance syncDefaultData error: " + e.message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Removing a listener that was never added is a no-op.
     */
    fun removeConnectListener(connectListener: BleManager.BleResponseListener) {
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }

    fun removeScanListener(listener: BleScanner.ScannerCallback) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }


    /**
     * Skips the call while connectedDevice has no address, for example before any connection
     * event. releaseResources does not reset connectedDevice.
     */
    fun disconnectConnectedDevice() {
        if (StringUtils.isNotEmpty(connectedDevice.address)) {
            disconnectDevice(connectedDevice)
        }
    }


    /**
     * 清空 设备连接的监听
     */
    fun clearConnectListeners() {
        connectListeners.clear()
    }

    /**
     * Private; only releaseResources calls it.
     */
    private fun clearScanListeners() {
        scanListeners.clear()
    }

    /**
     * 连接设备
     */
    @SuppressLint("CheckResult")
    fun connectDevice(galteLin: BleDevice) {
        // Direct connection (autoConnect false), with initial MTU 100, a 30 s timeout and 2
        // retries set after the listener. The listener below handles every response code for this
        // connection.
        val ConnectConfig = ConnectConfig.Builder()
            .setAutoConnect(false)
            .setMtu(DEFAULT_MTU)
            .setTimeout(CONNECT_TIMEOUT_MS)
            .setListener(object : BleManager.BleResponseListener {
                override fun onResult(device: BleResponse) {
                    when (device.code) {

                        BleResponse.BleResponseCode.CONNECTED -> {
                            GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance connected！！！!")
                            // The !! makes the listener throw if a CONNECTED response carries no
                            // device.
                            connectedDevice = device.getBleDevice()!!

                        }

                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            // services!! assumes discovery always fills the service list; a null
                            // list throws here before any characteristic is picked.
                            connectedDevice = device.getBleDevice()!!
                            val deviceName = connectedDevice.name

                            // 按服务 UUID 选取读写及文件相关的特征
                            for (service in connectedDevice.services!!) {
                                if (service.uuid.toString() == SERVICE_UUID) {
                                    for (characteristic in service.characteristics) {
                                        val uuidStr = characteristic.uuid.toString()
                                            .lowercase(Locale.getDefault())
                                        if (uuidStr == WRITE_CHARACTERISTIC_UUID) {
                                            writeCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localwriteCharacteristic isok!")

                                        }
                                        if (uuidStr == READ_CHARACTERISTIC_UUID) {
                                            readCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localreadCharacteristic isok!")
                                        }


                                        if (uuidStr == CHECK_FILE_SERVICE_UUID) {
                                            checkFileCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }

                                        if (uuidStr == SEND_FILE_CHARACTERISTIC_UUID) {
                                            sendFileCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                } else if (service.uuid.toString() == CHECK_FILE_UUID) {
                                    for (characteristic in service.characteristics) {
                                        val uuidStr = characteristic.uuid.toString()
                                            .lowercase(Locale.getDefault())
                                        if (uuidStr == CHECK_FILE_SERVICE_UUID) {
                                            checkFileCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }

                                        if (uuidStr == SEND_FILE_CHARACTERISTIC_UUID) {
                                            sendFileCharacteristic = characteristic
                                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                }
                            }


                            GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED deviceName = $deviceName ")

                            // Notification setup and the MTU request happen only for supported
                            // names. Other devices stay connected, but their read characteristic
                            // is not enabled here.
                            if (BleGalteLin.DeviceRegistry.isSupported(deviceName)) {
                                var bleGatt =
                                    BleManager.getInstance().getConnection(this@GardaNiaLocalBluetoothInstance.connectedDevice.address)
                                // Notifications on readCharacteristic are what later arrive as
                                // SUCCESS responses parsed below.
                                bleGatt?.enableNotify(readCharacteristic, true)

                                // Waits 200 ms after enabling notifications before asking for an
                                // MTU of 203.
                                ActivityStack.get().postDelayed({
                                    try {

                                        GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED mtu start request！")

                                        val request =
                                            BleManager.getInstance()
                                                .requestMtu(
                                                    device.getBleDevice(),
                                                    203
                                                )

                                        request
                                            .subscribe(object : Observer<Int> {
                                                override fun onSubscribe(d: Disposable) {
                                                }

                                                // Keeps the usable payload size: a granted MTU of
                                                // 203 gives 203 - 3 = 200, since BLE ATT uses 3
                                                // bytes of each packet for its header.
                                                override fun onNext(mtu: Int) {
                                                    var mtu_int: Int = mtu
                                                    mtu_int = mtu_int - 3 // 减去 3个字节
                                                    GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED mtu onNext =${mtu_int}")
                                                    mtuSize = mtu_int
                                                }

                                                override fun onError(e: Throwable) {
                                                    GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED mtu onError!!!! " + e.message)
                                                }

                                                override fun onComplete() {

                                                }
                                            })
                                    } catch (e: Exception) {
                                        GardaNiaBleLogger.log("筋膜枪 BLEDISCOVERED mtu error!!!! " + e.message)
                                    }
                                }, 200)
                            }
                        }

                        // Waits 100 ms in binding mode or 500 ms otherwise before the next step.
                        // The flag is read when the event arrives, not when the delayed task runs.
                        BleResponse.BleResponseCode.MTU -> {
                            val delayTime: Long =
                                if (bindingMode) 100L else 500L
                            ActivityStack.get().postDelayed({
                                // Checks the name again when the delayed task runs, using whatever
                                // connectedDevice holds at that moment.
                                if (BleGalteLin.DeviceRegistry.isSupported(connectedDevice.name)) {
                                    if (!bindingMode) {
                                        GardaNiaBleLogger.log("筋膜枪 MTU 筋膜枪 同步默认数据 !!!! ")
                                        syncDefaultData()
                                    } else {

                                        GardaNiaBleLogger.log("筋膜枪 MTU 筋膜枪 绑定模式下 查询设备信息获取serialNumber ")
                                        RopeV2ResponseParser.queryDeviceInfo()

                                    }
                                }
                            }, delayTime)
                        }

                        // Each notified value arrives here and is read from the response's
                        // characteristic, then turned into a hex string for the parser.
                        BleResponse.BleResponseCode.SUCCESS -> {
                            var result: ByteArray? = null
                            if (device.getBleDevice() == null || device.getBleDevice()?.getCharacteristic() == null
                            ) {
                                GardaNiaBleLogger.log("筋膜枪 SUCCESS 接收数据时  device.bean =" + (device.getBleDevice() == null) + "device.bean?.characteristic = " + (device.getBleDevice()
                                    ?.getCharacteristic() == null))
                                // This return leaves onResult entirely, so a SUCCESS response
                                // without a device or characteristic is never forwarded to
                                // connectListeners.
                                return
                            } else {
                                result = device.getBleDevice()?.getCharacteristic()?.getValue()
                            }

                            // 处理指令
                            val finalResult = ByteUtils.toHexString(result)
                            try {
                                // The command is parsed from the hex string. Every command except
                                // 0x2A is logged; commands other than 0x03 and 0x2B are only
                                // forwarded.
                                val cmd: Int = GardaNiaBleParser.parseCmd(finalResult)
                                if (cmd != 0x2A) {
                                    GardaNiaBleLogger.log("筋膜枪 SUCCESS LocalBluetoothInstance cmd: $cmd  result:$finalResult")
                                }

                                when (cmd) {
                                    0x03 -> {
                                        GardaNiaBleLogger.log("筋膜枪 SUCCESS LocalBluetoothInstance 设备信息 cmd: $cmd  result:$finalResult")
                                        val devicesBean = GardaNiaBleParser.parseDevice(finalResult)
                                        if (devicesBean != null) {
                                            serialNumber = devicesBean.getSerialNumber()
                                        }
                                    }

                                    0x2B -> {
                                        GardaNiaBleLogger.log("筋膜枪 SUCCESS LocalBluetoothInstance 汇总数据 cmd: $cmd  result:$finalResult")
                                        val decodeData = GardaNiaBleParser.parseRecord(finalResult)
                                        // Only records whose relax type equals FREEDOM or
                                        // SMART_COURSE are saved; a null parse or any other type
                                        // is dropped.
                                        if (decodeData != null && (decodeData.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType || decodeData.relaxType == GardaNiaRelaxEnum.SMART_COURSE.relaxType)) {
                                            gardaNiaUploadPresenter.saveDecodedRecord(decodeData)
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                // Parse errors are swallowed, and the response is still forwarded
                                // to the listeners below.
                                e.printStackTrace()
                            }
                        }

                        BleResponse.BleResponseCode.DISCONNECT -> {
                            GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance disconnect！！！!")
                        }

                        else -> {
                            GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance code: " + device.code)
                        }
                    }

                    // The lock is held on the anonymous listener only while posting. The loop
                    // itself runs later, when ActivityStack runs the task, over a snapshot of the
                    // copy-on-write list.
                    synchronized(this) {
                        ActivityStack.get().post {
                            for (listener in connectListeners) {
                                listener.onResult(device)
                            }
                        }
                    }
                }
            })
            .setRetryCount(2)
            .build()


        GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance connectDevice 连接：" + galteLin.address)

        // Subscribed and observed on the main scheduler with empty callbacks; connection progress
        // and failures reach the code only through the ConnectConfig listener above.
        BleManager.getInstance()
            .connect(MainApplication.mContext, galteLin, ConnectConfig)
            .subscribeOn(MainScheduler.main())
            .observeOn(MainScheduler.main())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: Any) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * Resets the companion flags, serialNumber, the read and write characteristics and both
     * listener lists, stops any running scan, then closes BleManager. checkFileCharacteristic,
     * sendFileCharacteristic, connectedDevice and the devices map are left unchanged.
     */
    fun releaseResources() {
        GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance 关闭页面，释放资源。。。。")
        bindingMode = false
        defaultDataSynced = false
        syncCount = 0
        serialNumber = ""
        readCharacteristic = null
        writeCharacteristic = null
        clearConnectListeners()
        clearScanListeners()
        if (isScanning) {
            stopScan()
        }
        BleManager.getInstance().close()
    }


    /**
     * 断开 连接设备
     */
    fun disconnectDevice(galteLin: BleDevice) {
        // The result stream is ignored. A DISCONNECT response, if the manager sends one, arrives
        // through the connect listener, which only logs it and forwards it.
        BleManager.getInstance().disconnect(MainApplication.mContext, galteLin).subscribe(object : Observer<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(result: Any) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }


    /**
     * Hands one command to a new GardaNiaBluetoothSender with chunk size DEFAULT_MTU (100), maps
     * the returned string to true or false, then delays each emission by 200 ms.
     */
    private fun sendPacket(
        packetData: ByteArray,
        packetsList: ArrayList<ByteArray>,
        bytesIndex: Int,
        size: Int
    ): Observable<Boolean> {

        return GardaNiaBluetoothSender().send(packetData, DEFAULT_MTU)
            .flatMap { checkResult: String ->
                checkWritable(
                    checkResult
                )
            }
            .delay(200, TimeUnit.MILLISECONDS)
    }

    // 设备有返回数据即视为写入成功
    private fun checkWritable(checkResult: String): Observable<Boolean> {
        // Any non-empty reply counts as success and an empty one as false. Neither case errors, so
        // the remaining packets are still sent.
        if (StringUtils.isNotEmpty(checkResult)) {
            GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance syncDefaultData checkString write data: $checkResult")
            return Observable.just(true)
        }
        return Observable.just(false)
    }

    // 按顺序逐个发送数据包
    private fun buildSyncFlow(bytes: ArrayList<ByteArray>): Observable<Boolean> {
        val size = bytes.size
        GardaNiaBleLogger.log("筋膜枪 LocalBluetoothInstance syncDefaultData 分发数据包 ，总数" + size + "个")

        // concatMap subscribes to one packet's send only after the previous one has completed,
        // including its 200 ms delay. With the two commands from syncDefaultData, device info is
        // always written before default data.
        return Observable.fromIterable(bytes).concatMap { b: ByteArray ->
            sendPacket(b, bytes, bytes.indexOf(b), size)
        }
    }
}

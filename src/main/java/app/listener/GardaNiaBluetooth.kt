/*
 * Manages one Bluetooth LE device that the rest of the app reaches through the shared instance
 * from getInstance. A scan keeps only devices whose names pass isGardaNia, removes repeated
 * addresses and passes each new one to the registered scan listeners. connectDevice registers a
 * callback that, in order, records the connected device, finds the GATT characteristics and turns
 * on notifications, takes the MTU reply, and then either sends the default data packets or asks
 * for device info, depending on bindMode. Incoming notifications are parsed by command number into
 * a stored serial number or saved summary records, and each handled response is then passed on to
 * the connect listeners on the main thread.
 */
package app.listener

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.buildinfo2.FasciaLogger
import app.date.ByteUtil
import app.date.StringUtil
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleManager.ResponseListener
import com.fenvatia.ble.core.BleOptions
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.lib.application.BaseApplication
import device.export.AppConstants
import device.export.toJService
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import gardania.sync.GardaNiaRecordUploader
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * The companion fields bindMode, serialNumber and deviceType are shared state that the connect
 * callback reads and release resets.
 */
class GardaNiaBluetooth {
    //蓝牙连接回到监听
    var connectListeners = CopyOnWriteArrayList<ResponseListener>()

    //扫描回调监听
    var scanListeners = ArrayList<BleScanner.ScanListener>()

    /**
     * 当前正在连接的设备
     * 存储连接设备时临时设备
     * */
    var device: BleDevice = BleDevice()

    //存放扫描到的设备
    var devices = HashMap<String, BleDevice>()
    /**
     * Replaced on every scan start; isScanning and stopScan act only on the latest scanner.
     */
    var scanner: BleScanner? = null

    /**
     * These four stay null until a BLEDISCOVERED response supplies a service with matching UUIDs.
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var checkFileCharacteristic: BluetoothGattCharacteristic? = null
    var sendFileCharacteristic: BluetoothGattCharacteristic? = null



    /**
     * Created on the first summary record that passes the relax-type check in the SUCCESS branch.
     */
    private val provider by lazy { GardaNiaRecordUploader() }

    /**
     * Holds the single instance; the companion reads it once and getInstance always returns that
     * same object.
     */
    private object Holder {
        val INSTANCE = GardaNiaBluetooth()
    }

    /**
     * Before any connection the device is a fresh BleDevice, and a null address is looked up as an
     * empty string. A missing client also gives false.
     */
    fun isConnected() = BleManager.getInstance().getClient2(device.address ?: "")?.isConnected ?: false

    fun isScanning() = scanner?.isRunning() ?: false

    /**
     * Payload size in bytes. It starts at 20 and is replaced by MtuObserver with the reported MTU
     * minus 3.
     */
    var mtu = 20

    companion object {
        private val instance = Holder.INSTANCE

        /**
         * When true, the MTU step queries device info instead of syncing default data, and waits
         * 100 ms instead of 500 ms.
         */
        var bindMode = false
        var sessionActive = false
        val simpleName = GardaNiaBluetooth::class.java.simpleName

        var deviceType = 0
        const val scanTimeoutMs: Long = 30 * 1000L

        const val connectTimeoutMs: Long = 30 * 1000L  // 连接超时

        const val syncTimeoutMs: Long = 30 * 1000L

        const val chunkSize = 100 //分段发送指令长度

        const val SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
        const val WRITE_CHAR_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
        const val READ_CHAR_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"

        const val SERVICE_CHECK_UUID = "f000ffc0-0451-4000-b000-000000000000"
        const val CHECK_FILE_UUID = "f000ffc1-0451-4000-b000-000000000000"
        const val SEND_FILE_UUID = "f000ffc2-0451-4000-b000-000000000000"

        fun getInstance() = instance

        /**
         * Set from a parsed device-info frame (command 3) and cleared by release.
         */
        var serialNumber:  String = ""
    }

    public fun sendPackets(
        packets: ArrayList<ByteArray>,
    ) : Observable<Boolean> {
        val packetSize = packets.size
       FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance syncDefaultData 分发数据包 ，总数${packetSize}个")
        // concatMap subscribes to one packet's stream at a time, so packets go out strictly in
        // list order. Each one finishes its write, check and 200 ms delay before the next starts.
        return Observable.fromIterable(packets).concatMap { packet->
             sendChunk(packet,packets,packets.indexOf(packet),packetSize)
        }
    }

    private fun sendChunk(
        packet: ByteArray,
        packets: ArrayList<ByteArray>,
        index: Int,
        packetSize: Int
    ) : Observable<Boolean> {
        // Maps the string returned by writeData to true when it is non-empty and false otherwise.
        // delay then holds each result for 200 ms, which spaces the packets apart.
        return HabitHistoryPresenterImpl().writeData(packet, chunkSize)
            .flatMap { writeDataString ->
                checkString(writeDataString)
            }.delay(200, TimeUnit.MILLISECONDS)
    }

    /**
     * 添加连接监听
     * @param connectListener：连接监听
     */
    fun addConnectListener(connectListener: ResponseListener) {
        // The contains check stops the same listener from being registered twice, so it never gets
        // one response twice.
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }

    /**
     * 添加 扫描监听
     * @param listener ：扫描监听
     */
    fun addScanListener(listener: BleScanner.ScanListener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }

    /**
     * 开始扫描
     */
    fun startScan() = startScanFiltered("", "", scanTimeoutMs)

    /**
     * Empty name and address filters are what startScan passes in for an unfiltered scan. The
     * retry count is fixed at 1.
     */
    fun startScanFiltered(nameFilter: String, addressFilter: String, timeout: Long) {
        startScanInternal(nameFilter, addressFilter, timeout, 1)
    }

    private fun startScanInternal(
        nameFilter: String,
        addressFilter: String,
        timeout: Long,
        retry: Int
    ) {
        // Each call builds a new scanner and replaces the reference. stopScan and isScanning act
        // only on the latest one, so a running one is stopped first.
        if (isScanning()) {
            stopScan()
        }
        scanner = BleScanner.ScanOptionsBuilder()
            .setRetryCount(retry)
            .setScanDuration(timeout)
            .setScanApi(100)
            .setNameFilter(nameFilter)
            .setAddressFilter(addressFilter)
            .build()
        scanner?.let {
            val activeScanner = it
            val listener: BleScanner.ScanListener = object : BleScanner.ScanListener {
                override fun onScannerResult(bean: BleDevice) {
                    val deviceName = bean.name
                    // The explicit null check gives Kotlin the smart cast that isGardaNia needs.
                    if (!StringUtil.isNullOrEmpty(deviceName) && deviceName != null && DeviceType.deviceInfo.isGardaNia(deviceName)
                    ) {
                        // Filters out duplicates by address. A device with a null address is never
                        // stored, so it is passed to the listeners again each time it is seen.
                        if (!devices.containsKey(bean.address)) {
                            bean.address?.let { devices.put(it, bean) }
                            FasciaLogger.logDebug("扫描到筋膜枪设备 addDevice: $bean")
                            for (listener in scanListeners) {
                                listener.onScannerResult(bean)
                            }
                        } else FasciaLogger.logDebug("扫描到筋膜枪设备 重复数据 :" + bean.address)
                    }
                }

                // Each state code goes to every scan listener before the device map is cleared.
                override fun onScannerState(code: BleResponse.BleScannerCode?) {
                    for (listener in scanListeners) {
                        listener.onScannerState(code)
                    }
                    // The identity check makes a STOPSCAN from an older, replaced scanner leave
                    // the current scan's device map alone. Only the active scanner stopping clears
                    // the map.
                    if (code == BleResponse.BleScannerCode.STOPSCAN && scanner === activeScanner) {
                        FasciaLogger.logDebug("STOPSCAN ,clear beanlist!")
                        devices.clear()
                        FasciaLogger.logDebug("STOPSCAN ,size: ${devices.size}")
                    }
                }
            }
            // The wrapper listener is given to this scanner only. Outside listeners receive
            // results through scanListeners, so they stay registered across scans.
            it.startScan(BaseApplication.mContext, listener)
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        scanner?.stopScan()
    }

    fun syncDefaultData() {
        // Builds the two default packets and emits them as one list, which flatMap then hands to
        // sendPackets.
        Observable.create<ArrayList<ByteArray>> {
            val returnBytes = ArrayList<ByteArray>()
            try{
                returnBytes.add(DalreDorUiEvent.buildDefaultDataPacket())
                returnBytes.add(DalreDorUiEvent.buildDefaultConfigPacket())
                FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance syncDefaultData ，准备数据：")
            }catch (e:Exception){
                e.printStackTrace()
                // After onError the emitter is terminated, so the onNext and onComplete in finally
                // are dropped. A failure therefore reaches SyncObserver.onError, and no packets
                // are sent.
                it.onError(e.fillInStackTrace())
            }finally {
                it.onNext(returnBytes)
                it.onComplete()
            }
        }
            .flatMap { packets -> sendPackets(packets)}
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(SyncObserver())
    }

    /**
     * 移除连接监听
     * @param connectListener ：连接监听
     */
    fun removeConnectListener(connectListener: ResponseListener) {
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }

    /**
     * 移除常规扫描监听
     * @param listener ：扫描监听
     */
    fun removeScanListener(listener: BleScanner.ScanListener) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }

    /**
     * An empty or missing write result gives false. This is passed on as a value and does not end
     * the packet stream.
     */
    public fun checkString(input: String): Observable<Boolean> {
        if (StringUtil.hasValue(input)) {
            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance syncDefaultData checkString write data: $input")
            return Observable.just(true)
        }
        return Observable.just(false)
    }

    public fun disconnectCurrentDevice(){
        // Does nothing when no device address has been recorded yet, for example before the first
        // CONNECTED response.
        if(StringUtil.hasValue(device.address)){
            disconnectDevice(device)
        }
    }

    /**
     * 清除连接监听列表
     */
    private fun clearConnectListeners() {
        connectListeners.clear()
    }

    /**
     * 清除扫描监听列表
     */
    private fun clearScanListeners() {
        scanListeners.clear()
    }

    /**
     * 连接设备
     * @param bean：设备
     */
    @SuppressLint("CheckResult")
    fun connectDevice(bean: BleDevice) {
        // Automatic reconnect is off, so after a disconnect only a new connectDevice call
        // reconnects. connectTimeoutMs is 30 s.
        val options: BleOptions = BleOptions.Builder()
            .autoReconnect(false)
            .retryCount(100)
            .timeout(connectTimeoutMs)
            .callback(object : ResponseListener {
                // Runs once for each BleManager event of this connection. The branches rely on the
                // order CONNECTED, BLEDISCOVERED, MTU, and then SUCCESS for each notification.
                override fun onResult(bleResponse: BleResponse) {
                    when (bleResponse.code) {
                        BleResponse.BleResponseCode.DISCONNECT -> {
                            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance disconnect！！！!")
                        }
                        BleResponse.BleResponseCode.CONNECTED -> {
                            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance connected！！！!")
                            // Replaces the scanned bean with the connected one, so isConnected and
                            // disconnectCurrentDevice now use its address.
                            device = bleResponse.bean!!
                        }
                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            device = bleResponse.bean!!
                            val serviceList: List<BluetoothGattService>? = bleResponse.bean?.services
                            val size = serviceList!!.size
                            // Both services carry the check-file and send-file UUIDs. Whichever
                            // matching service is visited last sets those two fields.
                            for (service in serviceList) {
                                if (service.uuid.toString() == SERVICE_UUID) {
                                    val characteristicList = service.characteristics
                                    for (characteristic in characteristicList) {
                                        // Characteristic UUIDs are lowercased before the
                                        // comparison, because the UUID constants are written in
                                        // lowercase.
                                        val uuidStr = characteristic.uuid.toString().lowercase(
                                            Locale.getDefault()
                                        )
                                        if (uuidStr == WRITE_CHAR_UUID) {
                                            writeCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localwriteCharacteristic isok!")
                                        }
                                        if (uuidStr == READ_CHAR_UUID) {
                                            readCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localreadCharacteristic isok!")
                                        }
                                        if (uuidStr == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (uuidStr == SEND_FILE_UUID) {
                                            sendFileCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                } else if (service.uuid.toString() == SERVICE_CHECK_UUID) {
                                    val characteristicList = service.characteristics
                                    for (characteristic in characteristicList) {
                                        val uuidStr =
                                            characteristic.uuid.toString().lowercase(Locale.getDefault())
                                        if (uuidStr == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (uuidStr == SEND_FILE_UUID) {
                                            sendFileCharacteristic = characteristic
                                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                }
                            }
                            val deviceName = bleResponse.bean?.name
                            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED deviceName = $deviceName ")
                            // Notifications are turned on only for matching device names. That is
                            // also the only path that requests the MTU, so other devices never
                            // reach the MTU branch or the sync.
                            if (DeviceType.deviceInfo.isGardaNia(deviceName
                                )
                            ) {
                                val client = BleManager.getInstance()
                                    .getClient2(device.address)
                                // If READ_CHAR_UUID was not found, readCharacteristic is still
                                // null at this point.
                                client?.enableCharacteristicNotification(readCharacteristic,true)
                                // 开启通知后延迟 200ms 再请求 MTU
                                ActivityStack.getInstance().postDelayed({
                                    try {
                                        FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED mtu start request！")
                                        BleManager.getInstance()
                                            .queryDevice(
                                                bleResponse.bean,
                                                203
                                            )
                                            .subscribe(MtuObserver(this@GardaNiaBluetooth))
                                    } catch (e: Exception) {
                                        FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED mtu error!!!! ${e.message}")
                                    }
                                }, 200)
                            }
                        }

                        BleResponse.BleResponseCode.MTU -> {
                            // The delay is 500 ms normally and 100 ms in bind mode. The device
                            // name is checked again when the delayed task runs.
                            var syncDelay:Long = 500
                            if(bindMode) syncDelay = 100
                            ActivityStack.getInstance()
                                .postDelayed({
                                    if (DeviceType.deviceInfo.isGardaNia(
                                            device.name
                                        ) ) {
                                        if(!bindMode){
                                            FasciaLogger.logDebug("筋膜枪 MTU 筋膜枪 同步默认数据 !!!! ")
                                            syncDefaultData()
                                        }else{
                                            FasciaLogger.logDebug("筋膜枪 MTU 筋膜枪 绑定模式下 查询设备信息获取serialNumber ")
                                            // The device-info reply comes back later as a SUCCESS
                                            // notification with command 3, which fills
                                            // serialNumber.
                                            SmartCourseCommander.queryDeviceInfo()
                                        }
                                    }
                                }, syncDelay)
                        }
                        BleResponse.BleResponseCode.SUCCESS -> {
                            if (bleResponse.bean == null || bleResponse.bean?.characteristic == null) {
                                FasciaLogger.logDebug("筋膜枪 SUCCESS 接收数据时  device.bean =" + (bleResponse.bean == null) + "device.bean?.characteristic = " + (bleResponse.bean?.characteristic == null))
                                // This return leaves onResult, so a SUCCESS response without a
                                // characteristic is never passed to the connect listeners.
                                return
                            }
                            val currentByteArray = bleResponse.bean?.characteristic?.value
                            val currentHex = ByteUtil.bytesToHexString(currentByteArray)

                            try {
                                // The whole received value is hex-encoded and mapped to a command
                                // number. Command 42 is handled like the others but is left out of
                                // the log.
                                val cmd = GardaNiaFrameParser.mapCourseType(currentHex)
                                if(cmd != 42)FasciaLogger.logDebug("筋膜枪 SUCCESS LocalBluetoothInstance cmd: $cmd  result:${currentHex}")
                                when (cmd) {
                                    3->{
                                        FasciaLogger.logDebug("筋膜枪 SUCCESS LocalBluetoothInstance 设备信息 cmd: $cmd  result:${currentHex}")
                                        val deviceInfo = GardaNiaFrameParser.parseDeviceInfo(currentHex)
                                        if(deviceInfo != null){
                                            // The serial number is stored on the companion and
                                            // also registered against the device's MAC address.
                                            serialNumber = deviceInfo.serialNumber
                                            app.registry.ServiceRegistry.getInstance().deviceHelper.setDeviceNo(device.mac, serialNumber)
                                        }
                                    }
                                    43->{
                                            FasciaLogger.logDebug("筋膜枪 SUCCESS LocalBluetoothInstance 汇总数据 cmd: $cmd  result:${currentHex}")
                                            val data = GardaNiaFrameParser.parseSummaryData(currentHex)
                                             // Only the FREEDOM and SMART_COURSE relax types are
                                             // saved. Null results and other types are dropped.
                                             if(data != null && (data.relaxType == GardaNiaRelaxEnum.FREEDOM.relaxType  || data.relaxType == GardaNiaRelaxEnum.SMART_COURSE.relaxType))  provider.saveRawRecord(
                                                 data
                                            )
                                    }
                                    else->{}
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance code: " + bleResponse.code)
                        }
                    }
                    // Locks the anonymous listener, not GardaNiaBluetooth. It only guards posting
                    // the dispatch.
                    synchronized(this) {
                        // Posting moves the listener calls onto the main thread, whatever thread
                        // this callback runs on.
                        ActivityStack.getInstance()
                            .post {
                                for (listener in connectListeners) {
                                    listener.onResult(bleResponse)
                                }
                            }
                    }
                }
            })
            .scanMode(2)
            .build()
       FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance connectDevice 连接：${bean.address}")
        // The Boolean result is ignored. All connection progress arrives through the callback in
        // the options.
        BleManager.getInstance().connectDevice(BaseApplication.mContext, bean, options)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ConnectResultConsumer())
    }

    /**
     * Empty on purpose, because connection outcomes arrive through the ResponseListener callback
     * instead.
     */
    class ConnectResultConsumer : Consumer<Boolean> {
        @Throws(Exception::class)
        override fun accept(success: Boolean) {
        }
    }

    /**
     * Receives one Boolean per packet from sendPackets. onSyncResult is called for each one and
     * does nothing with it.
     */
    class SyncObserver : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Boolean) {
            onSyncResult(t)
        }

        override fun onError(e: Throwable) {
            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance syncDefaultData onError! ${e.message}")
        }

        override fun onComplete() {

        }

        fun onSyncResult(isSuccess: Boolean){
        }
    }
    /**
     * Holds the owning instance, so the reported MTU can be written back to its mtu field.
     */
    class MtuObserver(private val bluetooth: GardaNiaBluetooth) : Observer<Int> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Int) {
            onMtuChanged(t)
        }

        override fun onError(e: Throwable) {
            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED mtu onError!!!! ${e.message}")
        }

        override fun onComplete() {
        }

        fun onMtuChanged(mtu: Int){
            FasciaLogger.logDebug("筋膜枪 BLEDISCOVERED mtu onNext =" + (mtu - 3))
            // Subtracts 3 for the ATT protocol header, so mtu holds the usable payload per write.
            bluetooth.mtu = mtu - 3
        }
    }

    /**
     * Only logs the outcome. The device field and the characteristics keep their values after a
     * disconnect.
     */
    class DisconnectObserver : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance 设备断开连接异常 error:" + e.message)
        }

        override fun onComplete() {
            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance 设备断开连接完成")
        }

        override fun onNext(o: Boolean) {
            onDisconnectResult(o)
        }

        fun onDisconnectResult(result: Boolean) {
            FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance 设备断开连接结果:$result")
        }
    }

    /**
     * Releases every BleManager connection but keeps the listeners, flags and scanner.
     */
    fun stopManager() {
        BleManager.getInstance().releaseAll()
    }

    /**
     * 释放资源。
     */
    fun release() {
        FasciaLogger.logDebug("筋膜枪 LocalBluetoothInstance 关闭页面，释放资源。。。。")
        // Resets the shared companion state, so the next connection starts out of bind mode with
        // no serial number.
        bindMode = false
        sessionActive = false
        deviceType = 0
        serialNumber = ""
        readCharacteristic = null
        writeCharacteristic = null
        // The listener lists are cleared before the scan is stopped. The scanner's final STOPSCAN
        // state therefore reaches no outside listener.
        clearConnectListeners()
        clearScanListeners()
        if (isScanning()) {
            stopScan()
        }
        // The device field and the check-file and send-file characteristics are left as they are.
        BleManager.getInstance().releaseAll()
    }

    /**
     * 断开连接一个设备
     * @param bean:断开连接的设备
     */
    fun disconnectDevice(bean: BleDevice) {
        // Only the outcome is logged by DisconnectObserver. The DISCONNECT response reaches
        // connect listeners through the connection callback.
        BleManager.getInstance()
            .disconnect(BaseApplication.mContext, bean)
            .subscribe(DisconnectObserver())
    }
}

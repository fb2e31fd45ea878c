/*
 * Keeps one shared Bluetooth LE session with a jump rope: it scans for rope devices, connects to
 * one, finds its GATT characteristics and then runs the start-up steps each rope family needs.
 * Scan results are filtered and de-duplicated into scannedDevices before they reach scanListeners.
 * Connection events arrive in the callback built in connect, which updates the characteristic
 * fields, currentDevice and the shared connected flag, then posts the same response to every
 * connectListener. After service discovery, ropes that fail both the rope-series and the V2 name
 * checks get notifications and a delayed sync of version and scan commands; the other ropes get
 * notifications and an MTU request whose reply sets mtuSize.
 */
package com.fenvatia.haoqing.rope

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import bluetooth.scan.BleScanner.ScanListener
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.ConnectOptions
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils
import galtelin.RopeDeviceInfoProvider
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.haoqing.dralerex.utils.RopeV2Logger
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.ble.bean.BleDevice
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import protocol.PacketSplitter
import protocol.RopeCommandBuilder
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Single shared instance, reached through the companion's instance; the private constructor keeps
 * other code from creating a second one.
 */
class RopeLocalBluetoothInstance private constructor() {
    lateinit var scanner: BleScanner
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    var readCharacteristicV2: BluetoothGattCharacteristic? = null
    var writeCharacteristicV2: BluetoothGattCharacteristic? = null
    var checkFileCharacteristic: BluetoothGattCharacteristic? = null
    var sendFileCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Bytes of payload per write; stays 20 until an MTU reply on the V2 path replaces it.
     */
    var mtuSize = 20

    /**
     * Guards every use of the lateinit scanner, so stopScan and isScanning are harmless before the
     * first scan has built one.
     */
    private val isScannerReady: Boolean
        get() = ::scanner.isInitialized

    val isScanning: Boolean
        get() = isScannerReady && scanner.isScanning

    /**
     * Keyed by MAC so each rope is reported to listeners once per scan; emptied when the scanner
     * reports STOPSCAN.
     */
    var scannedDevices = hashMapOf<String, BleDevice>()
    var scanListeners = arrayListOf<ScanListener>()
    /**
     * A copy-on-write list, so a listener can add or remove listeners while ConnectResultNotifier
     * is iterating without breaking the loop.
     */
    var connectListeners = CopyOnWriteArrayList<BleManager.ResponseListener>()
    /**
     * Replaced on CONNECTED and BLEDISCOVERED but never cleared on disconnect, which is what lets
     * reconnectLastDevice and disconnectCurrentDevice reach the last rope.
     */
    var currentDevice: BleDevice = BleDevice()


    /**
     * 清除回调列表
     */
    fun clearConnectListeners() {
        connectListeners.clear()
    }

    /**
     * Does nothing while currentDevice has no MAC, for example before any rope has connected.
     */
    fun disconnectCurrentDevice() {
        if (StringUtils.isNotEmpty(currentDevice.mac)) {
            disconnectDevice(currentDevice)
        }
    }


    fun clearScanListeners() {
        scanListeners.clear()
    }



    /**
     * Starts an asynchronous connection; the Boolean from the library is discarded, and every
     * outcome is handled in the callback below instead.
     */
    fun connect(bean: BleDevice) {

        // 创建连接选项
        val options = ConnectOptions.Builder()
            .autoConnect(false)
            .connectDelay(100)
            .connectTimeout(30000L)
            .callback(object : BleCallbacks.BleCallback{
                // Each response first updates this object's state by its code, then is forwarded
                // unchanged to connectListeners, whatever the code.
                override fun onResult(device: BleResponse) {
                    when (device.code) {
                        BleResponse.BleResponseCode.DISCONNECT -> {
                            Log.d("fitapp", "RopeLocalBluetoothInstance disconnect！！！!")
                            // The flag lives in the companion, so it is shared by every caller and
                            // is also cleared by destroy.
                            connected = false
                        }
                        BleResponse.BleResponseCode.CONNECTED -> {
                            Log.d("fitapp", "RopeLocalBluetoothInstance connected！！！!")
                            connected = true
                            // The !! throws if a CONNECTED response arrives without a device.
                            currentDevice = device.device!!
                        }
                        BleResponse.BleResponseCode.BLEOFF ->{
                            connected = false
                        }
                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            connected = true
                            currentDevice = device.device!!
                            // The V1/V2 checks below and in SyncV1UserDataTask are keyed on the device name.
                            val deviceName = currentDevice.name
                            //update characteristic
                            val gattServices = device.device?.services
                            // Throws if the discovered device has no service list; a missing
                            // characteristic simply leaves its field unchanged.
                            for (gattService in gattServices!!) {
                                if(gattService.uuid.toString() == SERVICE_UUID){
                                    for (gattCharacteristic in gattService.characteristics) {
                                        // WRITE_CHAR_UUID, READ_CHAR_UUID and WRITE_CHAR_UUID_V2
                                        // hold the same string, so one characteristic is stored in
                                        // writeCharacteristic, readCharacteristic and
                                        // writeCharacteristicV2.
                                        if (gattCharacteristic.uuid.toString().lowercase() == WRITE_CHAR_UUID) {
                                            writeCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localwriteCharacteristic isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == READ_CHAR_UUID) {
                                            readCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localreadCharacteristic isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == READ_CHAR_UUID_V2) {
                                            readCharacteristicV2 = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localreadCharacteristicV2 isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == WRITE_CHAR_UUID_V2) {
                                            writeCharacteristicV2 = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localwriteCharacteristicV2 isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == SEND_FILE_UUID) {
                                            sendFileCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }

                                }else if(gattService.uuid.toString()==SERVICE_UUID_V2){
                                    // Under the second service only the two file characteristics
                                    // are looked up.
                                    for (gattCharacteristic in gattService.characteristics) {
                                        if (gattCharacteristic.uuid.toString().lowercase() == CHECK_FILE_UUID) {
                                            checkFileCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localCheckfileCharacteristic isok!")
                                        }
                                        if (gattCharacteristic.uuid.toString().lowercase() == SEND_FILE_UUID) {
                                            sendFileCharacteristic = gattCharacteristic
                                            Log.d("fitapp","BLEDISCOVERED localSendfileCharacteristic isok!")
                                        }
                                    }
                                }

                            }

                            // A name that fails the rope-series check and both V2 checks takes the
                            // first branch; any name passing one of them takes the V2 branch.
                            if(!RopeDeviceInfoProvider.isRopeSeriesDevice(deviceName) && !(RopeV2Utils.isDraleRex(deviceName) || RopeV2Utils.isRopeV2Variant(deviceName))){

                                BleCallbacks.getInstance().getConnection(currentDevice.mac)?.enableNotify(readCharacteristic, true)
                                // The file characteristic's notification is enabled 100 later, as
                                // a separate step after the read characteristic's.
                                ActivityStack.getInstance().postDelayed(EnableNotifyTask(this@RopeLocalBluetoothInstance), 100L)

                            }else{

                                // The V2 branch enables notify on readCharacteristicV2 and leaves
                                // the file characteristic's notification alone.
                                BleCallbacks.getInstance().getConnection(currentDevice.mac)?.enableNotify(readCharacteristicV2, true)

                                ActivityStack.getInstance().postDelayed(Runnable {
                                    try {
                                        Timber.d("rover: mtu start request！")
                                        // Asks for an MTU of 203; errors from the request are only
                                        // logged.
                                        BleCallbacks.getInstance().requestMtu(
                                            device.device,
                                            203
                                        )
                                            .subscribe(object : Observer<Int> {
                                                override fun onSubscribe(d: Disposable) {}
                                                override fun onError(e: Throwable) {}
                                                override fun onComplete() {}
                                                override fun onNext(integer: Int) {
                                                    // Subtracts the 3-byte ATT header, so a granted MTU
                                                    // of 203 gives mtuSize 200.
                                                    val mtuResult = integer - 3
                                                    Timber.d("rover:dralerex mtu onNext =$mtuResult")
                                                    mtuSize = mtuResult
                                                }
                                            })
                                    } catch (e: Exception) {
                                        Timber.d("rover: dralerex mtu error!!!! " + e.message)
                                    }
                                }, 200L)
                            }


                            //sync rope v1 user data
                            ActivityStack.getInstance().postDelayed(SyncV1UserDataTask(deviceName, this@RopeLocalBluetoothInstance), 500L)
                        }
                        BleResponse.BleResponseCode.MTU->{
                            // In bind mode the follow-up runs after 100, otherwise after 500.
                            val delayTime = if (bindMode) 100L else 500L
                            //申请 MFU 成功则同步个人数据发送
                            ActivityStack.getInstance().postDelayed(Runnable {
                                // For V2-family ropes outside bind mode the default user info is
                                // synced; in bind mode this step only logs.
                                if (RopeV2Utils.isDraleRex(currentDevice.name) || RopeV2Utils.isRopeV2Variant(currentDevice.name)) {
                                    if (!bindMode) {
                                        RopeV2Logger.log("跳绳3 MTU 跳绳3 同步默认数据 !!!! ")
                                        RopeV2OrderApi.syncUserInfo {
                                        }
                                    }else{
                                        RopeV2Logger.log("跳绳3 MTU 跳绳3 绑定模式下 查询设备信息获取serialNumber ")
                                    }
                                }
                            }, delayTime)
                        }else -> {
                    }
                    }
                    // Locks on the callback object, so responses coming from several threads post
                    // their notifiers one at a time.
                    synchronized(this) {
                        val notifier =
                            ConnectResultNotifier(
                                this@RopeLocalBluetoothInstance,
                                device
                            )
                        ActivityStack.getInstance().post(notifier)
                    }
                }
            }).retryCount(2).build()

        // 执行连接操作
        Log.d("fitapp", "connectDevice 连接：${bean.mac}")
        // Runs on the main-thread scheduler for both subscription and delivery.
        BleCallbacks.getInstance().connect(
            BaseApplication.mContext,
            bean,
            options
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpBooleanConsumer())
    }


    /**
     * Only the first-generation read and write characteristics are cleared here. Listeners are
     * emptied, so callers must add them again before the next scan or connect.
     */
    fun destroy() {
        Timber.d("fitapp:关闭页面，destory destory")
        connected = false
        readCharacteristic = null
        writeCharacteristic = null
        this.clearConnectListeners()
        this.clearScanListeners()
        if (isScanning) {
            this.stopScan()
        }
        BleCallbacks.getInstance().release()
    }

    /**
     * Results are only logged by DisconnectObserver; the DISCONNECT response in connect's callback
     * is what clears connected.
     */
    fun disconnectDevice(bean: BleDevice) {
        BleCallbacks.getInstance().disconnect(
            BaseApplication.mContext,
            bean
        ).subscribe(DisconnectObserver())
    }

    /**
     * Connects again to the last rope that connected, unless it is still connected. Does nothing
     * before any rope has connected.
     */
    fun reconnectLastDevice() {
        if (StringUtils.isNotEmpty(currentDevice.mac) && !isDeviceConnected(currentDevice.mac)) {
            connect(currentDevice)
        }
    }

    fun resetBleClient() {
        BleCallbacks.getInstance().reset()
    }

    /**
     * False for a null MAC and for a MAC with no connection in the library.
     */
    fun isDeviceConnected(mac: String?): Boolean {
        if (mac == null) {
            return false
        }
        val connection = BleCallbacks.getInstance()?.getConnection(mac)
        return  connection?.isConnected == true
    }

    fun addConnectListener(connectListener: BleManager.ResponseListener) {
        // Duplicates are judged by equals, so adding the same listener twice keeps one entry.
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }
    fun addScanListener(listener: ScanListener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }
    fun startDefaultScan() {
        if (!isScanning) {
                // Empty name and address filters with the shared scanTimeout, and one retry via
                // startScan.
                startScan("", "", scanTimeout)//扫描所有设备
        }
    }
    fun startScan(matchName: String,matchAddress :String, timeout: Long) {
        startScanWithRetry(matchName,matchAddress, timeout, 1)
    }
    /**
     * 开始扫描蓝牙设备
     * @param timeout 扫描超时时间
     * @param retryNumber 重试次数
     */
    fun startScanWithRetry(
        matchName: String,
        matchAddress :String,
        timeout: Long,
        retryNumber: Int
    ) {
        // A running scan is stopped before the scanner field is replaced, so its results do not
        // keep arriving from an object nothing can stop any more.
        if (isScanning) {
            scanner.stopScan()
        }
        // 创建扫描器
       scanner = BleScanner.Builder()
            .retryTimes(retryNumber)
           .timeout(timeout)
           .interval(100)
           .matchName(matchName)
           .matchAddress(matchAddress)
            .build()
        // 开始扫描，传入结果回调
        scanner.startScan(BaseApplication.mContext, object : ScanListener{
            override fun onScannerResult(device: BleDevice) {
                val deviceName = device.name

                // Nameless devices are dropped first, then any name that RopeDeviceInfoProvider
                // does not accept as a rope.
                if (StringUtils.isEmpty(deviceName)) {
                    return
                }
                if (deviceName != null) {
                    RopeV2Logger.log("扫描到蓝牙名：$deviceName")
                    // 检查使用自定义匹配方法检查设备名称
                    if (!RopeDeviceInfoProvider.isRopeDevice(deviceName)) {
                        return
                    }
                    // A device with a null MAC is never stored, so it is forwarded to listeners
                    // each time it is seen.
                    if (!scannedDevices.containsKey(device.mac)) {
                        val blemac = device.mac
                        if (blemac != null) {
                            scannedDevices[blemac] = device
                        }
                        Log.d("jordan", "adddatevie:$device")
                        for (listener in scanListeners) {
                            listener.onScannerResult(device)
                        }
                    } else {
                        Log.d("jordan", "adddatevie 重复数据 :"+device.mac)
                    }
                }
            }

            // Listeners see the state first, including STOPSCAN, before the found-device map is
            // cleared, so the next scan reports every rope again.
            override fun onScannerState(code: BleResponse.BleScannerCode?) {
                for (listener in scanListeners) {
                    listener.onScannerState(code)
                }
                if (code == BleResponse.BleScannerCode.STOPSCAN) {
                    Log.d("jordan", "STOPSCAN ,clear beanlist!")
                    scannedDevices.clear()
                    Log.d("jordan", "STOPSCAN ,size: "+ scannedDevices.size)
                }
            }
        })
    }

    fun stopScan() {
        // Safe to call before any scan, since it checks that the scanner was built.
        if (isScannerReady) {
            scanner.stopScan()
        }
    }

    /**
     * Builds the version and scan commands on an IO thread and sends them in order; each result is
     * ignored apart from logged errors.
     */
    private fun syncUserData() {
        Observable.create(SyncDataSource())
            .flatMap { list -> dispatchPackets(list)                    }
            .subscribeOn(Schedulers.io())
            .subscribe(SyncDataObserver())
    }

    fun syncHistoryData() {
        // Sends the history command with argument 0; replies are only logged by
        // HistoryDataObserver.
        PacketSplitter().send(RopeCommandBuilder.historyCommand(0.toByte()), 100)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(HistoryDataObserver())
    }

    /**
     * A non-empty reply maps to true and an empty one to false; neither case stops the stream.
     */
    private fun checkValidResponse(response: String): Observable<Boolean> {
        return if (response != null && response.isNotEmpty()) {
            Observable.just(true) // Valid response
        } else {
            Observable.just(false)
        }
    }

    private fun dispatchPackets(bytes: ArrayList<ByteArray>):Observable<Boolean> {
        val packetCount = bytes.size
        Timber.d("jordan:开发分发数据包 ，总数${packetCount}个")

        // concatMap waits for each packet's send, check and delay to finish before starting the
        // next, so packets leave in list order.
        return Observable.fromIterable(bytes)
            .concatMap { byte ->
                return@concatMap sendBytes(byte, bytes, bytes.indexOf(byte), packetCount)

            }

    }

    private fun sendBytes(bytedata: ByteArray, bytes: java.util.ArrayList<ByteArray>, indexOf: Int, size: Int): Observable<Boolean> {
        val  deviceName = currentDevice?.name
        if(deviceName != null && RopeDeviceInfoProvider.isRopeDevice(deviceName)){
            // Ropes that pass isRopeDevice use PacketSplitter(1) and a 120 ms gap after each
            // reply; two packets therefore take at least 240 ms.
            return  PacketSplitter(1).send(bytedata, 100)
                .flatMap { checkValidResponse(it) }
                .delay(120, TimeUnit.MILLISECONDS) // 控制约 120ms 发送间隔
        }else{
            // Other devices use the default splitter and a 60 ms gap.
            return  PacketSplitter().send(bytedata, 100)
                .flatMap { checkValidResponse(it) }
                .delay(60, TimeUnit.MILLISECONDS) // 控制约 60ms 发送间隔
        }

    }

    /**
     * 清除自定义回调监听
     */
    fun removeConnectListener(connectListener: BleManager.ResponseListener) {
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }
    fun removeScanListener(listener: ScanListener) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }

    private object SingletonHolder {
        val instance = RopeLocalBluetoothInstance()
    }


    companion object {

        var bindMode = false
        var syncEnabled = false
        /**
         * Shared by every caller; set by the connect callback and cleared by destroy.
         */
        var connected = false
        var retryLimit = 0
        /** The rope's battery level (0-4) from its last device-info reply. */
        @JvmStatic
        var batteryLevel = 0
        /** Set while the offline heart-rate packets are being requested from the rope. */
        @JvmStatic
        var isSendingPackets = false
        var scanTimeout = 30000L
        /**
         * Service UUIDs are compared as given, while characteristic UUIDs are lowercased before
         * comparison; these constants are already lowercase.
         */
        val SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
        val WRITE_CHAR_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
        val READ_CHAR_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
        val WRITE_CHAR_UUID_V2 = "0000ff02-0000-1000-8000-00805f9b34fb"
        val READ_CHAR_UUID_V2 = "0000ff01-0000-1000-8000-00805f9b34fb"
        val SERVICE_UUID_V2 = "f000ffc0-0451-4000-b000-000000000000"
        val CHECK_FILE_UUID = "f000ffc1-0451-4000-b000-000000000000"
        val SEND_FILE_UUID = "f000ffc2-0451-4000-b000-000000000000"
        val instance: RopeLocalBluetoothInstance = SingletonHolder.instance
    }

    /**
     * Posted 100 after discovery; reads currentDevice and checkFileCharacteristic when it runs,
     * not when it was posted.
     */
    private class EnableNotifyTask(private val instance: RopeLocalBluetoothInstance) : Runnable {
        override fun run() {
            val device = instance.currentDevice
            BleCallbacks.getInstance().getConnection(device.mac)?.enableNotify(instance.checkFileCharacteristic, true)
        }
    }

    private class SyncV1UserDataTask(private val deviceName: String?, private val instance: RopeLocalBluetoothInstance) : Runnable {
        override fun run() {
            // Same name test as in the discovery handler, applied to the name captured at
            // discovery time.
            if (!RopeDeviceInfoProvider.isRopeSeriesDevice(deviceName) && !(RopeV2Utils.isDraleRex(deviceName) || RopeV2Utils.isRopeV2Variant(deviceName))) {
                Timber.d("rover: ropev1 syncRopeV1UserData start !!!! ")
                instance.syncUserData()
            }
        }
    }

    private class ConnectResultNotifier(private val instance: RopeLocalBluetoothInstance, private val response: BleResponse) : Runnable {
        override fun run() {
            // Called for every response code, after the connect callback has already updated
            // connected and currentDevice.
            for (f in instance.connectListeners) {
                Log.d("fitapp", "connectListener onresult！！！!" + response.code + "listener:" + f)
                 f.onResult(response)
            }
        }
    }


    private class SyncDataSource : ObservableOnSubscribe<ArrayList<ByteArray>> {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<ByteArray>>) {
            val list = ArrayList<ByteArray>()
            // On success emits one list holding the version command and then the scan command.
            try {
                val scancmd = RopeCommandBuilder.scanCommand()
                val readVersionCommand = RopeCommandBuilder.readVersionCommand()
                list.add(readVersionCommand)
                list.add(scancmd)
                Timber.d("syncUserData，准备数据：")
            } catch (e: Exception) {
                e.printStackTrace()
                // After onError the emitter is disposed, so the finally block's onNext and
                // onComplete are dropped.
                emitter.onError(e.fillInStackTrace())
            } finally {
                emitter.onNext(list)
                emitter.onComplete()
            }
        }
    }

    /**
     * Discards the connect result, since outcomes are reported through the connect callback.
     */
    private class NoOpBooleanConsumer : Consumer<Boolean> {
        override fun accept(aBoolean: Boolean?) {
        }
    }

    /**
     * Only logs the outcome of a disconnect request.
     */
    private class DisconnectObserver : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(aBoolean: Boolean) {
            Log.d("fitapp", "ble device disConnectDevice onNext：$aBoolean")
        }

        override fun onError(e: Throwable) {
            Log.d("fitapp", "ble device disConnectDevice onError：${e.message}")
        }

        override fun onComplete() {
            Log.d("fitapp", "ble device disConnectDevice onComplete")
        }
    }

    private class HistoryDataObserver : Observer<String> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(data: String) {
            Timber.d("rover:syncHistoryData :${data}")
        }

        override fun onError(e: Throwable) {
            Timber.d("rover:syncHistoryData  error!:"+e.message)
        }

        override fun onComplete() {
        }
    }

    /**
     * Ignores each packet's true or false result and only logs errors.
     */
    private class SyncDataObserver : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(data: Boolean) {
        }

        override fun onError(e: Throwable) {
            // 处理错误情况
            Timber.d("jordan:onError!"+e.message)
        }

        override fun onComplete() {

        }
    }
}

/*
 * Keeps one process-wide handler that runs BLE scans and a connection for the search screen, and
 * passes their callbacks on to registered listeners. startScanner builds a BleScanner and forwards
 * each device address only once per scan cycle, using beanlist to tell repeats apart. connect
 * stops scanning first. When services are discovered, it picks the read and write characteristics
 * by UUID, stores them and the device in EmsLocalBluetoothInstance maps, and enables notification
 * on the read one. Every connection result goes to connectList, and also to
 * EmsLocalBluetoothInstance's listeners while the search activity is not on top; the shared
 * isConnect flag follows CONNECTED, BLEDISCOVERED and DISCONNECT.
 */
package com.fenvatia.haoqing.ems.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import bluetooth.scan.BleScanner
import observer.HttpObserver
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleOptions
import com.fenvatia.haoqing.ems.net.EmsConfig
import schedulers.RxSchedulers
import logging.DebugLogger
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.ble.bean.BleDevice

/**
 * 搜索界面的EMS蓝牙连接等操作的Handler
 */
class EmsSearchBluetoothHandler private constructor() {

    /**
     * Read once when the singleton is built, so EmsConfig must already hold its context before
     * instance is first touched.
     */
    val mContext: Context = EmsConfig.getContext()



    /**
     * connect compares these to lowercased characteristic UUID strings, so they must stay
     * lowercase or no characteristic will match.
     */
    var uuid_service = "0000ff00-0000-1000-8000-00805f9b34fb";
    var uuid_read_cha = "0000ff01-0000-1000-8000-00805f9b34fb";
    var uuid_write_cha = "0000ff02-0000-1000-8000-00805f9b34fb";


    /**
     * Maps a device address to the device for the current scan cycle; onScannerState clears it on
     * STARTSCAN, STOPSCAN and TIMEOUTSTOPSCAN.
     */
    var beanlist = ConcurrentHashMap<String, BleDevice>()
    /**
     * Copy-on-write lists let the scan and connect callbacks iterate over a snapshot while screens
     * register or unregister listeners on other threads.
     */
    var scanList =CopyOnWriteArrayList<BleScanner.ScanListener>()

    var connectList = CopyOnWriteArrayList<BleManager.ResponseListener>()


    /**
     * Replaced by the response's device on CONNECTED and BLEDISCOVERED; the address it holds
     * selects the client used to enable notification.
     */
    var localBleDeviceBean = BleDevice();


    /**
     * Set only when a discovered characteristic matches a UUID above; this class never resets
     * them, so they keep the previous connection's values until a new match.
     */
    var localreadCharacteristic :  BluetoothGattCharacteristic? = null
    var localwriteCharacteristic :  BluetoothGattCharacteristic? = null

    /**
     * 注册搜索监听
     */
    fun registerSearchScanListener(listener: BleScanner.ScanListener
                                   ) {

        // The contains check keeps registration idempotent, so a listener added twice is still
        // called once per event.
        if(!scanList.contains(listener)){
            scanList.add(listener)
        }
    }

    /**
     * 注销搜索监听
     */
    fun unRegisterSearchScanListener(listener: BleScanner.ScanListener
    ) {
        if(scanList.contains(listener)){
            scanList.remove(listener)
        }
    }

    /**
     * 注册連接監聽
     */
    fun registerConnectListener(connectListener: BleManager.ResponseListener) {

        if(!connectList.contains(connectListener)){
            connectList.add(connectListener)
        }

    }

    /**
     * 注銷連接監聽
     */
    fun unRegisterConnectListener(connectListener: BleManager.ResponseListener) {

        if(connectList.contains(connectListener)){
            connectList.remove(connectListener)
        }

    }

    /** 注销全部连接监听 */
    fun clearConnectListener() {
        connectList.clear()
    }

    /** 注销全部搜索监听 */
    fun clearScanListener() {
        scanList.clear()
    }

    /**
     * 開始搜索設備
     */
    lateinit var scanner: BleScanner
    /**
     * Generates a Java overload without retryCount, which then defaults to 1.
     */
    @JvmOverloads
    fun startScanner(matchName: String, matchAddress: String, scanDuration: Long, retryCount: Int = 1) {
        // Any earlier scan is stopped first, so stopScan always reaches the running scanner.
        if (this::scanner.isInitialized) stopScan()

        // 建造者模式
        scanner = BleScanner.ScanOptionsBuilder()
            .setRetryCount(retryCount)  // 搜索超时重试，重试多少次。
            .setScanDuration(scanDuration) // 搜索设备时长
            .setNameFilter(matchName) // 过滤名称
            .setScanApi(200)
            .setAddressFilter(matchAddress) //配置一个Address
            .setAutoReset(false) //设置蓝牙扫描自动重置
            .build()//配置完成




        DebugLogger.instance.info("tubage:startScanner");

        if (scanner != null) {
            DebugLogger.instance.info("tubage:adddatevie111111");
            // The wrapping listener filters and logs results before forwarding them, so registered
            // listeners never talk to the scanner directly.
            scanner?.startScan(mContext, object : BleScanner.ScanListener {
                override fun onScannerResult(device: BleDevice) {


                    // Only the first report of an address in a cycle reaches scanList; for
                    // example, if address A is reported three times, listeners get one call and
                    // the other two are only logged.
                    if (!beanlist.containsKey(device.address)) {

                        device.address?.let { beanlist.put(it, device) }
                        DebugLogger.instance.info("tubage:adddatevie:$device");
                        for (listener in scanList ) {
                            listener.onScannerResult(device)

                        }
                    } else {
                        DebugLogger.instance.info("tubage:adddatevie is exits :${device}")
                    }


                }

                override fun onScannerState(code: BleResponse.BleScannerCode?) {
                    DebugLogger.instance.info("tubage:onScannerState:${code}")

                    // Listeners get the state before beanlist is cleared below.
                    for (listener in scanList ) {
                        listener.onScannerState(code);
                    }

                    when (code) {
                        // Clearing on STARTSCAN as well as on the stop codes makes each new scan
                        // start empty, so devices from an earlier scan are reported again.
                        BleResponse.BleScannerCode.STARTSCAN,BleResponse.BleScannerCode.STOPSCAN,BleResponse.BleScannerCode.TIMEOUTSTOPSCAN -> {
                            DebugLogger.instance.info("tubage: STOPSCAN , TIMEOUTSTOPSCAN listclear!${this}");

                            beanlist.clear()
                        }
                        else -> {
                    }
                    }
                }

            })
        }

    }

    /**
     * 停止搜索蓝牙设备
     */
    fun stopScan() {
        if (::scanner.isInitialized) {
            scanner.stopScan()
        }
    }


    /**
     * 连接
     */
    fun connect(bean: BleDevice) {
        //连接设备
        stopScan()

        // No auto-reconnect, and the connection attempt times out after 30 * 1000 = 30000 ms.
        val option = BleOptions.Builder()
            .autoReconnect(false)
            .timeout(30 * 1000L)
            .callback(object : BleManager.ResponseListener{
                /**
                 * 藍牙連接回調
                 */
                override fun onResult(device: BleResponse) {

                    when (device.code) {
                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            isConnect = true;
                            // The !! throws if a BLEDISCOVERED response carries no deviceInfo.
                            localBleDeviceBean = device.deviceInfo!!
                            localBleDeviceBean.address?.let { EmsLocalBluetoothInstance.instance.localBleDeviceBeanMap.put(it,localBleDeviceBean) }

                            var boservices = device.deviceInfo?.services!!;

                            var size = boservices.size;


                            // Holds this device's pair of characteristics and is stored under its
                            // address once every service has been scanned.
                            val characteristicBean = LocalCharacteristicBean()
                            for (service in boservices) {
                                val characteristics = service.characteristics
                                for ( character in characteristics) {

                                    var uuidStr = character.uuid.toString().lowercase()

                                    // When several services expose the same UUID, the last one
                                    // visited wins, both here and in the handler fields.
                                    if (uuidStr.equals(uuid_write_cha)) {
                                        characteristicBean.localwriteCharacteristic = character;
                                        localwriteCharacteristic =character;
                                        DebugLogger.instance.info("tubage:BLEDISCOVERED localwriteCharacteristic isok!")
                                    }

                                    if (uuidStr.equals(uuid_read_cha)) {
                                        characteristicBean.localreadCharacteristic =character;
                                        localreadCharacteristic = character;
                                        DebugLogger.instance.info("tubage:BLEDISCOVERED localreadCharacteristic isok!")
                                    }

                                }
                            }
                            // After storing the pair, notification is turned on for the read
                            // characteristic through the BleManager client for this device's
                            // address.
                            localBleDeviceBean.address?.let { EmsLocalBluetoothInstance.instance.localCharacteristicMap.put(it,characteristicBean) }
                            // 设置读Notify
                            BleManager.getInstance().getClient2(localBleDeviceBean.address).enableCharacteristicNotification(characteristicBean.localreadCharacteristic,true)

                        }

                        BleResponse.BleResponseCode.CONNECTED -> {
                            isConnect = true;
                            localBleDeviceBean = device.deviceInfo!!
                        }

                        BleResponse.BleResponseCode.DISCONNECT -> {
                            isConnect = false;
                        }
                        else -> {
                            DebugLogger.instance.info("tubage:connectListener onresult。。。。。。。!"+device.code)
                        }
                    }



                    // Each result reaches every registered connect listener after the state fields
                    // above have been updated.
                    for (linstener in connectList) {

                        linstener.onResult(device)

                    }



                    // When the top activity's class name lacks EmsSearchActivity, results are also
                    // passed to EmsLocalBluetoothInstance's listeners, so other screens still see
                    // connection events.
                    if(!ActivityStack.getInstance().topActivity().localClassName.contains("EmsSearchActivity")){
                        if(EmsLocalBluetoothInstance.instance.connectList.size>0){
                            val iterator = EmsLocalBluetoothInstance.instance.connectList.iterator()
                            while (iterator.hasNext()) {

                                val listener = iterator.next()
                                DebugLogger.instance.info("tubage:EmsSearch EmsLocalBluetoothInstance connectListener 透传 数据 ！！！!" + device.code)
                                listener.onResult(device)
                            }
                        }
                    }else{
                        DebugLogger.instance.info("tubage:EmsSearch connectListener onresult！！！!" + device.code)
                    }
                }
            })
            .scanMode(2)
            .build()
        DebugLogger.instance.info("tubage:connectDevice 连接：${bean.address}");
        // The connect stream runs and is observed on the io scheduler; its emitted value is
        // ignored, because the results arrive through the callback.
        BleManager.getInstance().connectDevice(mContext, bean, option)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.ioScheduler())
            .subscribe {

            }
    }


    /**
     * 断开
     */
    fun disconnect(bean:BleDevice){
        // The outcome is only logged; isConnect changes only when the connect callback later gets
        // DISCONNECT.
        BleManager.getInstance().disconnect(mContext,bean).subscribe(object : HttpObserver<Boolean>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
                DebugLogger.instance.info("tubage:ble device disConnectDevice onComplete")
            }

            override fun onError(e: Throwable) {
                DebugLogger.instance.error("tubage:ble device disConnectDevice onError：${e.message}");

            }

            override fun onNext(t: Boolean) {
                DebugLogger.instance.info("tubage:ble device disConnectDevice onNext：${t}")

            }
        })
    }


    companion object {
        /**
         * Shared across the app; only the connect callback writes it.
         */
        var isConnect = false

        var matchName = "YM-EMS"

        var scanTimeout = 30000L

        /**
         * Backed by SingletonHolder, so the handler is built once, on first use.
         */
        val instance: EmsSearchBluetoothHandler = SingletonHolder.holder
    }

    object SingletonHolder {
        val holder = EmsSearchBluetoothHandler()
    }

}

/*
 * Keeps one shared handler that scans for EMS devices over BLE, connects to them and passes the
 * results on to registered listeners. startScanner builds a new BleScanner, drops repeat sightings
 * by address in beanlist, and forwards each new device and every state change to scanList. connect
 * stops any scan and installs one response listener. On each response, that listener updates
 * isConnect and the current device, finds the read and write characteristics by UUID, stores them
 * in EmsLocalBluetoothInstance and turns on notifications. Every connection response then goes to
 * connectList and, unless the search screen is on top, to EmsLocalBluetoothInstance's own
 * listeners.
 */
package com.fenvatia.emsmodule.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.ConnectConfig
import com.fenvatia.emsmodule.net.EmsConfig
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import unnamed.MainScheduler

/**
 * Ems设备蓝牙扫描和连接的管理类
 */
class EmsSearchBluetoothHandler private constructor() {

    /**
     * The holder is built once, when SingletonHolder is first read, and that read happens while
     * the companion below initializes instance.
     */
    private object SingletonHolder {
        val holder = EmsSearchBluetoothHandler()
    }

    /**
     * Only startScanner assigns this, so it stays uninitialized until the first scan; stopScan
     * checks isInitialized before using it.
     */
    lateinit var scanner: BleScanner

    /**
     * Read once when the singleton is constructed, so EmsConfig must already return a Context
     * before instance is first touched.
     */
    val mContext: Context = EmsConfig.getContext()

    //ble服务uuid
    var uuid_service: String = "0000ff00-0000-1000-8000-00805f9b34fb"

    //ble读特征值uuid
    var uuid_read_cha: String = "0000ff01-0000-1000-8000-00805f9b34fb"

    //ble写特征值uuid
    var uuid_write_cha: String = "0000ff02-0000-1000-8000-00805f9b34fb"


    /**
     * Overwritten by the responding device on CONNECTED and BLEDISCOVERED, so it holds whichever
     * device reported last, not one per address.
     */
    var localBleDeviceBean: BleDevice = BleDevice()

    //ble 写入特征值
    var localwriteCharacteristic: BluetoothGattCharacteristic? = null

    //ble 读取特征值
    var localreadCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 搜索结果列表
     */
    var beanlist = ConcurrentHashMap<String, BleDevice>()

    /**
     * 存放客户端设置的搜索listener
     */
    var scanList = CopyOnWriteArrayList<BleScanner.ScannerCallback>()

    /**
     * 存放客户端设置的连接listener
     */
    var connectList = CopyOnWriteArrayList<BleManager.BleResponseListener>()


    /**
     * These fields are shared process-wide, and isConnect is written only by the listener built in
     * connect.
     */
    companion object {
        /**
         * 默认的匹配名称
         */
        var matchName: String = "YM-EMS"

        /**
         * 是否连接
         */
        var isConnect: Boolean = false

        /**
         * 扫描超时
         */
        var scanTimeout: Long = 30000
        val instance: EmsSearchBluetoothHandler = SingletonHolder.holder
    }


    fun clearConnectListener() {
        connectList.clear()
    }

    fun clearScanListener() {
        scanList.clear()
    }

    /**
     * Stopping the scan first means no scan runs while the connection is made. Results arrive
     * through the response listener, not through the Observable subscribed at the end.
     */
    fun connect(bean: BleDevice) {
        stopScan()
        val config = ConnectConfig.Builder()
            .autoConnect(false)
            .connectTimeout(30000)
            .responseListener(object : BleManager.BleResponseListener {
                override fun onResult(bleResponse: BleResponse) {
                    when (bleResponse.code) {
                        // On DISCONNECT, only the flag changes; localBleDeviceBean and the stored
                        // characteristics keep their last values.
                        BleResponse.BleResponseCode.DISCONNECT -> isConnect = false
                        BleResponse.BleResponseCode.CONNECTED -> {
                            isConnect = true
                            localBleDeviceBean = bleResponse.device!!
                        }
                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            isConnect = true
                            localBleDeviceBean = bleResponse.device!!
                            localBleDeviceBean.address?.let {
                                EmsLocalBluetoothInstance.instance.localBleDeviceBeanMap[it] = localBleDeviceBean
                            }

                            // The !! on the next line makes a null service list throw here, before
                            // any characteristic is read.
                            val list = bleResponse.device?.services
                            list!!.size
                            val localBean = LocalCharacteristicBean()
                            for (i in list.indices) {
                                val service = list[i]
                                val characteristics = service.characteristics
                                for (j in characteristics.indices) {
                                    val characteristic = characteristics[j]
                                    // The match uses lowercase text, so uuid_write_cha and
                                    // uuid_read_cha must be set in lowercase. If several services
                                    // carry the same UUID, the last one scanned wins in both the
                                    // local bean and the shared field.
                                    if (characteristic.uuid.toString().lowercase() == uuid_write_cha) {
                                        //赋值全局的蓝牙特征值
                                        localBean.localwriteCharacteristic = characteristic
                                        localwriteCharacteristic = characteristic
                                        Timber.d("emsble:BLEDISCOVERED localwriteCharacteristic isok!")
                                    }
                                    if (characteristic.uuid.toString().lowercase() == uuid_read_cha) {
                                        //赋值全局的蓝牙特征值
                                        localBean.localreadCharacteristic = characteristic
                                        localreadCharacteristic = characteristic
                                        Timber.d("emsble:BLEDISCOVERED localreadCharacteristic isok!")
                                    }
                                }
                            }

                            // The per-address bean is kept in EmsLocalBluetoothInstance, while the
                            // two fields on this class only point at the latest device's
                            // characteristics.
                            localBleDeviceBean.address?.let { localAddress ->
                                //更新全局蓝牙特征值，存储map
                                EmsLocalBluetoothInstance.instance.localCharacteristicMap[localAddress] = localBean
                            }
                            //打开通知
                            BleManager.getInstance().getConnection(localBleDeviceBean.address)
                                .setNotification(localBean.localreadCharacteristic, true)
                        }
                        else -> Timber.d("emsble:connectListener onresult。。。。。。。!" + bleResponse.code)
                    }

                    // Local listeners get every response code, including the ones only logged
                    // above, and always before any forwarding. CopyOnWriteArrayList iterates a
                    // snapshot, so a listener may register or unregister during the callback.
                    connectList.forEach {
                        it.onResult(bleResponse)
                    }

                    // Forwarding depends on the top activity's class name: if it contains
                    // "EmsSearchActivity", EmsLocalBluetoothInstance's listeners are skipped for
                    // this response.
                    val topActivity = ActivityStack.getInstance().topActivity
                    val localName = topActivity.localClassName
                    //是否为搜蓝牙的页面。不是则透传。
                    if (localName.contains("EmsSearchActivity").not()) {
                        if (EmsLocalBluetoothInstance.instance.connectList.size > 0) {
                            EmsLocalBluetoothInstance.instance.connectList.forEach {
                                Timber.d("emsble:EmsSearch EmsLocalBluetoothInstance connectListener 透传 数据 ！！！!" + bleResponse.code)
                                it.onResult(bleResponse)
                            }
                        }
                    } else {
                        Timber.d("emsble:EmsSearch connectListener onresult！！！!" + bleResponse.code)
                    }
                }
            })
            .retryCount(2)
            .build()
        Timber.d("emsble:connectDevice 连接：" + bean.address)
        // Subscribed with an empty consumer on the main thread; the config's two retries and 30000
        // ms timeout govern the attempt.
        BleManager.getInstance().connect(mContext, bean, config)
            .subscribeOn(MainScheduler.mainThread()).observeOn(MainScheduler.mainThread()).subscribe {

            }
    }


    /**
     * The outcome of the disconnect is only logged; isConnect changes when the DISCONNECT response
     * reaches the listener set in connect.
     */
    fun disconnect(bean: BleDevice) {
        BleManager.getInstance().disconnect(mContext, bean)
            .subscribe(object : Observer<Boolean> {
                override fun onError(e: Throwable) {
                    Timber.d("emsble:ble device disConnectDevice onError：" + e.message)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(aBoolean: Boolean) {
                    Timber.d("emsble:ble device disConnectDevice onNext：$aBoolean")
                }

                override fun onComplete() {
                    Timber.d("emsble:ble device disConnectDevice onComplete")
                }
            })
    }

    /**
     * 注册连接的listener
     */
    fun registerConnectListener(connectListener: BleManager.BleResponseListener) {
        // The contains check keeps a listener from being added twice, so it is called once per
        // event.
        if (!connectList.contains(connectListener)) {
            connectList.add(connectListener)
        }
    }

    /**
     * 注册搜索的listener
     */
    fun registerSearchScanListener(listener: BleScanner.ScannerCallback) {
        if (!scanList.contains(listener)) {
            scanList.add(listener)
        }
    }

    /**
     * 开始扫描
     *
     * @param matchName       需要过滤的名字
     * @param matchAddress    需要扫描的蓝牙mac地址
     * @param timeout         超时时间
     * @param retryTime       重试次数
     */
    @JvmOverloads
    fun startScanner(matchName: String, matchAddress: String, timeout: Long, retryTime: Int = 1) {
        // Each call stops the earlier scan before replacing the scanner, so none is left running.
        stopScan()
        // filterDuplicate(false) lets the scanner report a device repeatedly; repeats are filtered
        // by address in onScannerResult instead.
        scanner = BleScanner.Builder()
            .retryTime(retryTime)
            .timeout(timeout)
            .matchName(matchName)
            .scanInterval(200)
            .matchAddress(matchAddress)
            .filterDuplicate(false)
            .build()
        Timber.d("emsble:startScanner")

        // scanner was assigned just above, so this block always runs.
        scanner?.let {
            Timber.d("emsble:adddatevie111111")
            it.startScan(mContext, object : BleScanner.ScannerCallback {
                override fun onScannerResult(bleDevice: BleDevice) {
                    // An address already in beanlist is logged and dropped. For example, device A
                    // seen three times in one scan reaches scanList once.
                    if (!beanlist.containsKey(bleDevice.address)) {
                        bleDevice.address?.let {
                            beanlist.put(it, bleDevice)
                        }
                        Timber.d("emsble:adddatevie:$bleDevice")
                        scanList.forEach {
                            it.onScannerResult(bleDevice)
                        }
                    } else {
                        Timber.d("emsble:adddatevie is exits :$bleDevice")
                    }
                }

                override fun onScannerState(state: BleResponse.BleScannerCode?) {
                    Timber.d("emsble:onScannerState:$state")
                    scanList.forEach {
                        it.onScannerState(state)
                    }
                    when (state) {
                        // Clearing on STARTSCAN as well as on both stop codes resets duplicate
                        // filtering for each scan. Device A reported in one scan is reported again
                        // in the next. Listeners see the state before the map is cleared.
                        BleResponse.BleScannerCode.STARTSCAN, BleResponse.BleScannerCode.STOPSCAN,
                        BleResponse.BleScannerCode.TIMEOUTSTOPSCAN -> {
                            Timber.d("emsble: STOPSCAN , TIMEOUTSTOPSCAN listclear!$this")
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
     * 停止扫描
     */
    fun stopScan() {
        // This guard lets connect and stopScan run before any scan without throwing
        // UninitializedPropertyAccessException.
        if (this::scanner.isInitialized) {
            scanner.stopScan()
        }
    }

    /**
     * 注销连接的listener
     */
    fun unRegisterConnectListener(connectListener: BleManager.BleResponseListener) {
        // Removing an unregistered listener does nothing.
        if (connectList.contains(connectListener)) {
            connectList.remove(connectListener)
        }
    }

    /**
     * 注销搜索的listener
     */
    fun unRegisterSearchScanListener(listener: BleScanner.ScannerCallback) {
        if (scanList.contains(listener)) {
            scanList.remove(listener)
        }
    }
}

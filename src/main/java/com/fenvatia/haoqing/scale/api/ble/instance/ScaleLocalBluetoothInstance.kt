/*
 * Singleton that scans for, connects to and sends commands to a scale over BLE, and keeps the
 * connection state the rest of the app reads. Scan results go from the BleScanner callback into
 * searchList and then out to scanListeners. Connection events go from the ConnectOptions response
 * listener into onResponse, which first updates the shared flags, currentDevice and the per-mac
 * caches, and then passes each event to every connectListener. Command methods create a new
 * ScaleBluetoothSender for each call and either return its Observable or subscribe to it here;
 * sendUserInfo queues several packets and sends them one after another through sendPackets.
 * Characteristics are only filled in once a BLEDISCOVERED event arrives, so sends that depend on
 * them need a completed connectDevice first.
 */
package com.fenvatia.haoqing.scale.api.ble.instance

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.fenvatia.ble.bean.BleDevice
import broadcast.BroadcastParser
import broadcast.DefaultBroadcastParser
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.ConnectOptions
import com.fenvatia.haoqing.common.ScaleFrames
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.ems.ble.LocalCharacteristicBean
import com.fenvatia.haoqing.logic.bean.BleUserData
import com.fenvatia.haoqing.logic.bean.EnumBleUserOpt
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.api.ble.instance.BabyModeController.Companion.BabyModeListener
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import command.ClockMusicCommands
import command.ScaleCommands
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 秤蓝牙操作单例类
 *
 * - 对外提供扫描、连接、发送等蓝牙能力入口
 * - 维护连接相关状态（设备信息、特征值、设备列表等）
 * - 分发扫描/连接回调
 */
class ScaleLocalBluetoothInstance private constructor() {

    companion object {
        /**
         * 单例实例
         * 使用线程安全的延迟初始化，确保多线程环境下仅创建一个实例
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Runs at most once, on the first instance() call; the SYNCHRONIZED mode stops two
            // threads from each building an instance, and the private constructor leaves this as
            // the only way to create one.
            ScaleLocalBluetoothInstance()
        }

        /**
         * 获取单例
         *
         * @return 单例实例
         */
        fun instance(): ScaleLocalBluetoothInstance {
            // Every caller gets the same object, so the maps and listener lists below are shared
            // across the whole process.
            return instanceHolder.value
        }

        /**
         * 断连与释放时重置为 0
         */
        var sendIndex: Int = 0

        /**
         * 是否已连接
         *
         * CONNECTED / BLEDISCOVERED 时置为 true，断连与释放时置为 false。
         */
        var isConnected: Boolean = false

        /**
         * 是否允许扫描，由外部读写
         */
        var isScanEnabled: Boolean = false

        /**
         * 是否忙碌，由外部置位，断连与释放时重置为 false
         */
        var isBusy: Boolean = false
    }

    /**
     * 日志标签
     */
    private val tag = ScaleLocalBluetoothInstance::class.java.simpleName

    /**
     * 应用上下文（延迟获取）
     */
    private val context: Context by lazy {
        // Read on first use rather than at construction, so BaseApplication.mContext must already
        // be set before connect, disconnect or scan methods run.
        BaseApplication.mContext as Context
    }

    /**
     * 连接失败时的重连次数
     */
    private val retryTimes = 2

    /**
     * 广播解析器
     *
     * 扫描时对同一设备的广播包做判定。
     */
    var broadcastParser: BroadcastParser = DefaultBroadcastParser()

    /**
     * 当前连接或待连接设备
     */
    var currentDevice = BleDevice()

    /**
     * 扫描器
     *
     * 由 startScanner() 创建并启动；stopScanner() 负责停止。
     */
    var scanner: BleScanner? = null

    /**
     * 读取特征，在 BLEDISCOVERED 时赋值
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 写入特征，在 BLEDISCOVERED 时赋值
     */
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * WiFi 读取特征，在 BLEDISCOVERED 时赋值
     */
    var wifiReadCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 写入特征 UUID 关键字
     */
    val writeUuid: String = ""

    /**
     * 读取特征 UUID 关键字
     */
    val readUuid: String = ""

    /**
     * WiFi 读取特征 UUID 关键字
     */
    val wifiReadUuid: String = ""

    /**
     * 广播内容前缀（用于过滤重复设备的广播）
     */
    private val nameKeyword1: String = ""

    /**
     * 广播内容前缀（用于过滤重复设备的广播）
     */
    private val nameKeyword2: String = ""

    /**
     * 扫描器状态编码
     *
     * 由 startScanner() 内部扫描回调更新，并透传给扫描监听器。
     */
    var scannerCode = BleResponse.BleScannerCode.STOPSCAN

    /**
     * 最近一次 BLE 连接回调响应码
     */
    var responseCode = BleResponse.BleResponseCode.DISCONNECT

    /**
     * 默认 23，断连时重置，服务发现后由 startProgressQuery() 更新
     */
    var progress: Int = 23
        /**
         * Only this class writes it. It is reset to 23 on DISCONNECT and again just before each
         * query, and then replaced by every value the query emits.
         */
        private set

    /**
     * 扫描到的设备列表，key 为设备 mac
     */
    var searchList: HashMap<String, BleDevice> = HashMap()

    /**
     * 扫描监听器列表
     */
    var scanListeners: CopyOnWriteArrayList<BleScanner.ScannerListener> = CopyOnWriteArrayList()

    /**
     * 连接监听器列表
     */
    var connectListeners: CopyOnWriteArrayList<BleCallbacks.BleCallback> = CopyOnWriteArrayList()

    /**
     * 已连接设备映射表，key 为 mac
     */
    var connectedDevices: HashMap<String, BleDevice> = HashMap()

    /**
     * 连接后缓存的特征集合，key 为 mac
     */
    var characteristicBeans: HashMap<String, LocalCharacteristicBean> = HashMap()

    /**
     * 处理连接回调（BleResponse）并分发到各个监听器
     *
     * @param response 连接事件响应
     */
    private fun onResponse(response: BleResponse) {
        // The code is stored before the switch, even for codes the switch ignores. A null code
        // throws here, before any listener sees the event.
        this.responseCode = response.code!!
        when (response.code) {
            BleResponse.BleResponseCode.DISCONNECT -> {
                // Resets the companion-level send state, so a reconnect starts with sendIndex 0,
                // progress 23 and not busy.
                sendIndex = 0
                progress = 23
                isConnected = false
                isBusy = false

                // Drops the characteristic cache for the device that was current. The entry in
                // connectedDevices is kept here; only release clears that map.
                currentDevice.mac?.let { characteristicBeans.remove(it) }
            }
            BleResponse.BleResponseCode.CONNECTED -> {
                isConnected = true
                // From here on currentDevice is the device carried by the response, and later
                // sends such as queryMacStatus use its mac. A response with no device throws.
                currentDevice = response.device!!
            }
            BleResponse.BleResponseCode.BLEDISCOVERED -> run {
                isConnected = true
                currentDevice = response.device!!
                // The device is registered by mac, which disconnectMac and disconnectAsync rely on
                // to find it; devices that never reach BLEDISCOVERED are not registered.
                currentDevice.mac?.let { connectedDevices[it] = currentDevice }
                // A discovery response without a service list throws here, before any
                // characteristic is cached.
                val serviceList = response.device?.services!!
                val characteristicBean = LocalCharacteristicBean()
                // Scans every characteristic of every service. Each UUID is lowercased and checked
                // by substring against all three keywords independently, so one characteristic can
                // fill several roles, and a later match replaces an earlier one for the same role.
                for (service in serviceList) {
                    val characteristicList = service.characteristics
                    for (characteristic in characteristicList) {
                        val uuid = characteristic.uuid.toString().toLowerCase(Locale.getDefault())

                        if (uuid.contains(writeUuid)) {
                            characteristicBean.setLocalwriteCharacteristic(characteristic)
                            // Besides the per-mac bean, the singleton fields keep whatever was
                            // found for the most recently discovered device.
                            writeCharacteristic = characteristic
                            BleLogger.LOG.info("WRITE 特征值获取已完成")
                        }

                        if (uuid.contains(readUuid)) {
                            characteristicBean.setLocalreadCharacteristic(characteristic)
                            readCharacteristic = characteristic
                            BleLogger.LOG.info("READ 特征值获取已完成")
                        }

                        if (uuid.contains(wifiReadUuid)) {
                            characteristicBean.setLocalWifireadCharacteristic(characteristic)
                            wifiReadCharacteristic = characteristic
                            BleLogger.LOG.info("WIFI READ 特征值获取已完成")
                        }
                    }
                }

                // The bean is cached under the mac so the characteristics of several connected
                // devices can be kept apart.
                currentDevice.mac?.let { characteristicBeans[it] = characteristicBean }

                // 打开读特征与 WiFi 读特征的通知
                BleCallbacks.getInstance().getConnection(currentDevice.mac)?.setNotify(characteristicBean.getLocalreadCharacteristic(), true)
                // WiFi notifications are enabled only when a WiFi read characteristic was actually
                // found.
                if (characteristicBean.getLocalWifireadCharacteristic() != null) {
                    BleCallbacks.getInstance().getConnection(currentDevice.mac)?.setNotify(characteristicBean.getLocalWifireadCharacteristic(), true)
                }

                // The query is posted through ActivityStack to run 2000 ms later. It reads
                // currentDevice when it runs, not when it was posted, so a device change in
                // between sends the query to the new device.
                ActivityStack.getInstance().postDelayed({ startProgressQuery() }, 2000)
            }
            else -> {
            }
        }
        // Listeners run only after the state above is updated, so they see the new isConnected and
        // currentDevice. An exception in one listener is logged and does not stop the others, and
        // because the list is copy-on-write a listener can remove itself during this loop.
        connectListeners.forEach {
            try {
                it?.onResult(response)
            } catch (e: Exception) {
                BleLogger.LOG.error("" + e.message)
            }
        }
    }

    /**
     * 向当前设备查询数值并更新 progress
     */
    private fun startProgressQuery() {
        // Does nothing when no connection is registered for the current mac, and progress keeps
        // its value in that case.
        BleCallbacks.getInstance().getConnection(currentDevice.mac)?.let {
            // The value is reset first, so a value left over from an earlier device is not
            // reported while the new query is still pending.
            progress = 23
            val observable = it.queryProgress(currentDevice, 75)
            observable.subscribe(object : Observer<Int> {

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: Int) {
                    // Every emitted value replaces progress in turn, so after the stream ends it
                    // holds the last value received.
                    progress = value
                    BleLogger.LOG.info("" + this@ScaleLocalBluetoothInstance.progress)
                }

                override fun onError(e: Throwable) {
                    BleLogger.LOG.error("" + e.message)
                }

                override fun onComplete() {
                }
            })
        }
    }


    /**
     * 记录结果日志
     *
     * @param b 连接请求的结果
     */
    private fun logResult(b: Boolean?) {
        // String concatenation turns a null result into the text "null" instead of throwing.
        BleLogger.LOG.info("" + b)
    }

    /**
     * 发送一组分包数据（按顺序逐包发送）
     *
     * 使用 `concatMap` 保证逐包串行下发。
     *
     * @param bytes 包列表（按发送顺序排列）
     * @param mac 目标设备 mac
     * @return Observable 每包的发送结果
     */
    private fun sendPackets(bytes: ArrayList<BleDataPacket>, mac: String): Observable<Boolean> {
        val nums = bytes.size
        BleLogger.LOG.info("alex:开发分发数据包 ，总数" + nums + "")
        // concatMap subscribes to each packet's Observable only after the previous one has
        // completed, and each of those completes only after its own delay. The result is one write
        // at a time, spaced by each packet's delay. The index passed on is the one indexOf returns
        // for that packet.
        return Observable.fromIterable(bytes).concatMap { blePacket ->
            sendOnePackageInQueue(mac, blePacket, bytes, bytes.indexOf(blePacket), nums)
        }
    }

    /**
     * 队列中发送单个包，并在包自身的延时之后发出结果
     *
     * @param mac 目标设备 mac
     * @param bledata 单个包数据与延时配置
     * @param bytes 完整包列表
     * @param indexOf 当前包索引
     * @param nums 总包数
     * @return Observable 发送结果
     */
    private fun sendOnePackageInQueue(mac: String, bledata: BleDataPacket, bytes: ArrayList<BleDataPacket>, indexOf: Int, nums: Int): Observable<Boolean> {
        BleLogger.LOG.info("scale:sendOnePackageInQueue " + HexUtils.toHex(bledata.data))
        // A new sender is created for each packet, so no sender state carries over from one packet
        // to the next.
        val sender = ScaleBluetoothSender()
        // The reply string becomes a Boolean, and delay holds back the emission and completion by
        // bledata.delay ms, which is what spaces the packets. With RxJava's default delay, an
        // error is passed on immediately without waiting, and concatMap then ends the whole
        // sequence.
        return sender.sendData(bledata.data, bledata.period, mac).flatMap {
            checkSendResult(it)
        }.delay(bledata.delay, TimeUnit.MILLISECONDS)
    }

    /**
     * 校验发送命令结果
     *
     * 返回非空字符串即认为发送成功。
     *
     * @param s 发送命令返回
     * @return Observable 是否成功
     */
    private fun checkSendResult(s: String?): Observable<Boolean> {
        // A null or empty reply gives false rather than an error, so sendPackets goes on to the
        // next packet after a failed one.
        return if (s != null && s.isNotEmpty()) {
            BleLogger.LOG.info("scale:sendOnePackageInQueue ok!!")
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }


    /**
     * 清除扫描监听器列表
     */
    fun clearScanListeners() {
        scanListeners.clear()
    }

    /**
     * 连接设备（连接前先停止扫描）
     *
     * @param bean 目标设备
     * @param timeout 连接超时
     */
    @SuppressLint("CheckResult")
    fun connectDevice(bean: BleDevice, timeout: Long) {
        // Any running scan is stopped before connecting; this has no effect if no scanner has been
        // built yet.
        stopScanner()
        // Direct (non-auto) connect with a 100 interval, the caller's timeout and retryTimes (2)
        // reconnect attempts. Every connection event is routed through onResponse, so the state
        // above stays in step with the link.
        val connectOptions = ConnectOptions.Builder()
            .isAutoConnect(false)
            .setConnectInterval(100)
            .setTimeout(timeout)
            .setResponseListener { response -> onResponse(response) }
            .setReconnectTimes(retryTimes)
            .build()

        // The Boolean result is only logged, and the returned Disposable is not kept, which is why
        // CheckResult is suppressed on this method.
        BleCallbacks.getInstance()
            .connectDevice(context, bean, connectOptions)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                logResult(it)
            }
    }

    /**
     * 释放实例（清理缓存与监听器，已连接时断开当前设备）
     *
     * @param context 用于断开连接的上下文
     */
    fun release(context: Context) {
        // State and caches are cleared and both listener lists are emptied before the disconnect
        // request is made, so any event it later produces reaches none of the listeners registered
        // now.
        sendIndex = 0
        isBusy = false
        characteristicBeans.clear()
        connectedDevices.clear()
        readCharacteristic = null
        writeCharacteristic = null
        clearConnectListeners()
        clearScanListeners()
        if (isConnected) {
            BleCallbacks.getInstance().disConnectDevice(context, currentDevice)
        }
        // The flag is cleared whether or not a disconnect was requested.
        isConnected = false
    }

    /**
     * 断开指定设备，结果仅记录日志
     */
    fun disconnectDevice(bean: BleDevice) {
        // The result is only logged. Unlike disconnectMac, this leaves characteristicBeans and
        // connectedDevices untouched.
        BleCallbacks.getInstance().disConnectDevice(context, bean).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Boolean) {
                BleLogger.LOG.info("" + t)
            }

            override fun onError(e: Throwable) {
                BleLogger.LOG.error("执行断连异常 ：" + e.message)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * 断开指定 mac 的已连接设备，成功后移除该 mac 的特征缓存
     *
     * @param mac 目标设备 mac
     */
    fun disconnectMac(mac: String) {
        // An empty mac returns silently without calling the BLE layer.
        if (TextUtils.isEmpty(mac)) {
            return
        }
        // Only devices recorded at BLEDISCOVERED can be closed this way; any other mac is ignored.
        val clientDevice = connectedDevices[mac] ?: return
        BleCallbacks.getInstance().closeConnection(context, clientDevice).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Boolean) {
                // The cache entry is removed on every reply, whether the reply is true or false;
                // an error leaves it in place.
                characteristicBeans.remove(mac)
                BleLogger.LOG.info("" + t)
            }

            override fun onError(e: Throwable) {
                BleLogger.LOG.error("执行断连异常 ：" + e.message)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * 发送密码
     *
     * @param mac 目标设备 mac
     * @param pwdLength 密码相关参数
     * @param password 密码字符串
     */
    fun sendPassword(mac: String, pwdLength: Int, password: String) {
        // Delegates entirely to BabyModeController.
        BabyModeController.sendPassword(mac, pwdLength, password)
    }

    /**
     * 断开所有已连接设备
     */
    fun disconnectAllDevices() {
        // disconnectMac never removes entries from connectedDevices, so the map does not change
        // while this loop walks it; each close runs through its own subscription.
        connectedDevices.forEach { (_, device) ->
            device.mac?.let {
                disconnectMac(it)
            }
        }
    }

    /**
     * 若扫描器正在运行则停止扫描
     */
    fun stopScanIfRunning() {
        // Any code other than the two stop codes counts as running. Because scannerCode starts as
        // STOPSCAN, this does nothing until a scan has reported a state.
        if (scannerCode !== BleResponse.BleScannerCode.STOPSCAN &&
                scannerCode !== BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
            stopScanner()
        }
    }

    /**
     * 断开设备，返回断开结果由调用方订阅
     *
     * @param mac 目标设备 mac
     * @return Observable 是否成功
     */
    fun disconnectAsync(mac: String): Observable<Boolean> {
        // An empty or unknown mac yields false at once, without touching the BLE layer. Otherwise
        // the caller gets the disconnect Observable and must subscribe to it.
        if (StringUtils.isEmpty(mac)) {
            return Observable.just(false)
        }
        val device = connectedDevices[mac] ?: return Observable.just(false)
        return BleCallbacks.getInstance().disConnectDevice(context, device)
    }

    /**
     * 按匹配设备名和地址开始扫描
     *
     * @param matchName 匹配设备名
     * @param matchAddress 匹配设备地址
     * @param timeout 扫描超时
     */
    fun startScanByMatch(matchName: String, matchAddress: String, timeout: Long) {
        // Uses a fixed scan period of 3 and the caller's timeout.
        startScanner(matchName, matchAddress, timeout, 3)
    }

    /**
     * 开始扫描
     *
     * @param matchName 匹配设备名
     * @param matchAddress 匹配设备地址
     * @param timeout 扫描超时
     * @param scanPeriod 扫描周期
     */
    fun startScanner(matchName: String, matchAddress: String, timeout: Long, scanPeriod: Int) {
        // callback type / match mode 仅在 M 及以上可配置
        val scanMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later, callback type and match mode are set as well: all matches,
            // sticky matching, low latency.
            ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
        } else {
            // Before M, only the scan mode is configured.
            ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        }

        // When the adapter supports offloaded batching, a report delay of 0 keeps results coming
        // one by one instead of in batches.
        if (BleCallbacks.getInstance().getBluetoothAdapter().isOffloadedScanBatchingSupported) {
            scanMode.setReportDelay(0L)
        }

        // A new scanner replaces the field on every call, so stopScanner and isScanning refer only
        // to the most recent one. Scans run at a 100 interval.
        scanner = BleScanner.Builder()
                .setScanPeriod(scanPeriod)
                .setTimeout(timeout)
                .setScanSettings(scanMode.build())
                .setMatchName(matchName)
                .setScanInterval(100)
                .setMatchAddress(matchAddress)
                .build()
        // Logs whether an address filter was supplied; the scan works in either case.
        BleLogger.LOG.info("startScanner checkMatchAddress:${matchAddress.isEmpty()}")
        scanner?.startScan(context, object : BleScanner.ScannerListener {
            override fun onScannerResult(device: BleDevice) {

                // Results without a mac are dropped, because the mac is the key in searchList.
                if (StringUtils.isEmpty(device.mac)) {
                    BleLogger.LOG.info("")
                    return
                }

                val fullLocalName = "" + device.mac
                // On the first sighting of a mac the device is stored and forwarded to every scan
                // listener.
                if (!searchList.containsKey(fullLocalName)) {
                    searchList[fullLocalName] = device
                    BleLogger.LOG.info("搜索到新设备：" + fullLocalName + " " + device.name)
                    scanListeners.forEach {
                        it.onScannerResult(device)
                    }
                    return
                }

                // 已出现过的设备：仅当广播内容以指定前缀开头且解析器未拦截时再次回调
                val broadCastRecord = HexUtils.toHexString(device.scanRecord)
                broadCastRecord?.let {
                    if (it.startsWith(nameKeyword1) || it.startsWith(nameKeyword2)) {
                        val result = broadcastParser.isDuplicate(fullLocalName, it)
                        if (result) {
                            return
                        }
                        scanListeners.forEach {
                            it.onScannerResult(device)
                        }
                    }
                }
            }

            override fun onScannerState(code: BleResponse.BleScannerCode?) {
                // The state is stored and forwarded to every listener before any clearing. A null
                // code throws here.
                this@ScaleLocalBluetoothInstance.scannerCode = code!!
                Logger.info(tag, "$code")
                scanListeners.forEach {
                    it?.onScannerState(code)
                }
                when (code) {
                    BleResponse.BleScannerCode.STOPSCAN, BleResponse.BleScannerCode.TIMEOUTSTOPSCAN -> {
                        // 停止扫描后清空扫描到的设备
                        searchList.clear()
                        BleLogger.LOG.info("清理设备 searchlist clear")
                    }
                    else -> {
                    }
                }
            }
        })

    }

    /**
     * 查询设备音乐，结果切回主线程返回
     */
    fun queryMusic(mac: String): Observable<String> {
        val sender = ScaleBluetoothSender()
        // The reply string is delivered on the main thread; nothing is subscribed here, so the
        // caller must subscribe.
        return sender.sendCommand(ClockMusicCommands.queryMusicCommand(), 150, mac).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 停止扫描
     */
    fun stopScanner() {
        // Does nothing if no scan was ever started.
        scanner?.stopScan()
    }

    /**
     * 清除特征缓存并注销广播解析器
     */
    fun resetRecords() {
        // Only the characteristic cache and the parser are reset; connectedDevices, the flags and
        // the listeners stay as they are.
        characteristicBeans.clear()
        broadcastParser.unRegister()
    }

    /**
     * 移除连接监听器
     */
    fun removeConnectListener(connectListener: BleCallbacks.BleCallback?) {
        // Accepts null, and a listener that is not registered is ignored.
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }

    /**
     * 移除扫描监听器
     */
    fun removeScanListener(listener: BleScanner.ScannerListener) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }

    /**
     * 按顺序向设备下发一组初始化数据包（含可选的用户信息）
     */
    fun sendUserInfo(
        user: UserBase?,
        mac: String,
        mtkCalibrationParam: String?,
        listener: BabyModeListener?
    ) {
        // The new-protocol flag can only be true when a calibration parameter is supplied.
        val isNewUser = if (mtkCalibrationParam != null) BleApi.isNewProtocol(mtkCalibrationParam) else false
        val heartRateSwitch = BleApi.getScaleSetting().heartRateSwitch

        val list = arrayListOf<BleDataPacket>()

        val handshakeData = ScaleCommands.handshakeCommand()
        val extendData = ScaleCommands.extendCommand()
        val settingData = ScaleCommands.settingCommand()
        // Milliseconds are divided down to seconds and then narrowed to Int. For example,
        // 1,234,567,890,123 ms becomes 1,234,567,890.
        val syncTimeBleData = ScaleCommands.syncTimeCommand(
            (Date().time / 1000).toInt(),
            isNewUser,
            heartRateSwitch
        )
        val switchData = ScaleCommands.switchCommand()
        val powerData = ScaleCommands.powerCommand()

        // Packets are sent in the order they are added: handshake, user (if any), setting, time,
        // then extend/switch/power for extended or new protocols. A call without a user and with a
        // null parameter sends three packets.
        list.add(BleDataPacket(handshakeData, 100, 150))

        // 发送用户数据
        if (user != null) {

            // 转化当前的用户数据
            val bleUser = UserManager.toBleUserData(user)
            // The user is marked as synced as soon as the packet is queued, before it has been
            // written or acknowledged.
            user.isSyncBle = true
            val bleData = ScaleCommands.userCommand(
                EnumBleUserOpt.USER_ADD_OR_QUERY.`val`,
                bleUser
            )
            list.add(BleDataPacket(bleData, 200, 300))
        }

        list.add(BleDataPacket(settingData, 200, 150))

        // 同步时间（秒级时间戳）
        list.add(BleDataPacket(syncTimeBleData, 200, 200))

        // The three extra packets go out only when the parameter is present and marks the extended
        // or new protocol.
        if (mtkCalibrationParam != null && (BleApi.isExtendedProtocol(mtkCalibrationParam)
                        || BleApi.isNewProtocol(mtkCalibrationParam))
        ) {
            list.add(BleDataPacket(extendData, 200, 300))
            list.add(BleDataPacket(switchData, 200, 200))
            list.add(BleDataPacket(powerData, 200, 300))
        }

        BleLogger.LOG.info("")
        // 逐包发送，包间时延由每个 BleDataPacket 自身携带
        sendPackets(list, mac).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // A false result for a packet is ignored here. Only an error, which also ends
                    // the rest of the sequence, reaches the listener, and successful completion
                    // triggers no callback at all.
                    override fun onNext(t: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                        listener?.onError(e.message)
                        BleLogger.LOG.error("" + e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 发送用户操作，操作类型由 EnumBleUserOpt 决定
     */
    fun sendUserOperation(
        user: UserBase?,
        mac: String,
        type: EnumBleUserOpt,
        babyModeListener: BabyModeListener?
    ) {
        // With a null user nothing is sent and the listener is never called.
        user?.let {
            BabyModeController.sendUserOperation(user, mac, type, babyModeListener)
        }
    }

    /**
     * 向当前设备下发查询指令，返回非空时回调成功
     */
    fun queryMacStatus(msgListener: BabyModeListener?) {
        // Targets currentDevice, meaning the last device that reported CONNECTED or BLEDISCOVERED.
        // Nothing is sent when its mac is null.
        currentDevice?.mac?.let { mac ->
            val sender = ScaleBluetoothSender()
            sender.sendData(ScaleCommands.queryCommand(), 100, mac).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(s: String) {
                    // An empty reply calls neither onSuccess nor onError.
                    if (StringUtils.isNotEmpty(s)) {
                        msgListener?.onSuccess()
                    }
                }

                override fun onError(e: Throwable) {
                    msgListener?.onError(e.message)
                }

                override fun onComplete() {
                }

            })
        }
    }

    /**
     * 注册广播解析器
     */
    fun registerBroadcast() {
        if (broadcastParser == null) {
            broadcastParser = DefaultBroadcastParser()
            broadcastParser.register()
        } else {
            // Registers the parser currently held in the field; resetRecords calls unRegister on
            // the same field.
            broadcastParser?.register()
        }
    }

    /**
     * 是否正在扫描
     *
     * @return 是否正在扫描
     */
    fun isScanning(): Boolean {
        // Returns false when no scanner has been built yet.
        return scanner != null && scanner!!.isScanning()
    }

    /**
     * 发送指定的闹钟音乐数据
     */
    fun sendClockMusic(clockIndex: Int, mac: String) {
        val sender = ScaleBluetoothSender()
        // The reply content is ignored; only completion or an error is logged.
        sender.sendCommand(ClockMusicCommands.clockMusicCommand(clockIndex), 150, mac)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: String) {}
                override fun onComplete() {
                    Timber.d("robin:listenerWifiClockMusic ok!")
                }

                override fun onError(e: Throwable) {
                    Timber.d("robin:listenerWifiClockMusic error!!!!!" + e.message)
                }
            })
    }

    /**
     * 停止所有连接
     */
    fun stopConnections() {
        // Delegates to BleCallbacks.disconnectAll; the flags, maps and listeners kept here are not
        // changed by this call.
        BleCallbacks.getInstance().disconnectAll()
    }

    /**
     * 添加连接监听器
     */
    fun addConnectListener(connectListener: BleCallbacks.BleCallback) {
        // Adding a listener that is already registered has no effect, so it is not notified twice.
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }

    /**
     * 添加扫描监听器
     */
    fun addScanListener(listener: BleScanner.ScannerListener) {
        // Adding a listener that is already registered has no effect, so it is not notified twice.
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }

    /**
     * 停止所有连接
     */
    fun stopAllConnections() {
        // Does the same as stopConnections: it delegates to BleCallbacks.disconnectAll and leaves
        // this object's state unchanged.
        BleCallbacks.getInstance().disconnectAll()
    }

    /**
     * 恢复出厂设置
     */
    fun factoryReset(mac: String) {
        val sender = ScaleBluetoothSender()
        // The outcome is only logged. Errors are logged at info level, and success is logged only
        // for a non-empty reply.
        sender.sendCommand(ScaleCommands.factoryResetCommand(), 150, mac).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onError(e: Throwable) {
                        BleLogger.LOG.info("" + e.message)
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(s: String) {
                        if (StringUtils.isNotEmpty(s)) {
                            BleLogger.LOG.info("恢复出厂指令写入成功！！")
                        }
                    }
                })

    }

    /**
     * 回复称重完成
     */
    fun replyFinish(mac: String) {
        val sender = ScaleBluetoothSender()
        val bleData = ScaleFrames.respBTBRecFinish()
        // Any reply at all, including an empty one, is logged as success.
        sender.sendData(bleData, 100, mac).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(s: String) {
                    BleLogger.LOG.info("回复称重完成成功")
                }

                override fun onError(e: Throwable) {
                    BleLogger.LOG.error("" + e + ".message")
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 设置功率参数
     */
    fun setPowerParams(mac: String, outputVoltage: Int, bottomPressure: Int) {
        // Delegates entirely to BabyModeController.
        BabyModeController.setPowerParams(mac, outputVoltage, bottomPressure)
    }

    /**
     * 发送闹钟设置，cycleTypeStr 为二进制字符串，反转后解析为周期
     */
    fun sendClockMusicSetting(
            openStatus: Int,
            cycleTypeStr: String,
            hour: Int,
            minute: Int,
            musicId: Int,
            mac: String
    ): Observable<String> {
        // The bit string is reversed before parsing, so its first character becomes bit 0. For
        // example, "0000011" reverses to "1100000", which gives cycleType 96. Non-binary text
        // throws NumberFormatException to the caller before anything is sent.
        val stringBuffer = StringBuffer(cycleTypeStr).reverse()
        val cycleType: Int = Integer.valueOf(stringBuffer.toString(), 2)
        // Only an openStatus of 1 turns the alarm on; any other value turns it off.
        val isOpenAlarm = openStatus == 1
        val sender = ScaleBluetoothSender()
        return sender.sendCommand(
                ClockMusicCommands.alarmCommand(isOpenAlarm, cycleType, hour, minute, musicId),
                150,
                mac
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 根据地址判断该设备是否为连接状态，无连接对象时返回 false
     */
    fun isDeviceConnected(mac: String): Boolean {
        // Asks the connection object directly instead of reading the companion isConnected flag,
        // so it answers for this particular mac.
        val connection = BleCallbacks.getInstance().getConnection(mac)
        return if (connection != null) connection.isConnected() else false
    }

    /**
     * 以指定单位发送当前用户信息
     */
    fun sendUserUnit(unit: Int, mac: String): Observable<String>? {
        return try {

            // The unit is set on the object returned by clone(), and that object is what gets
            // converted and sent.
            val user = (UserManager.getInstance().currentUser.clone() as UserBase).also {
                it.unit = unit.toShort()
            }

            val bleUser: BleUserData = UserManager.toBleUserData(user)
            BleLogger.LOG.info("${user.userId} unit: ${user.unit.toInt()} height:${user.height}")
            val sender = ScaleBluetoothSender()
            sender.sendData(
                    ScaleCommands.userCommand(EnumBleUserOpt.USER_ADD_OR_UPDATE.`val`, bleUser),
                    100,
                    mac
            ).observeOn(AndroidSchedulers.mainThread())
        } catch (e: Exception) {
            // Any exception during cloning, casting or conversion is returned as an error
            // Observable instead of being thrown, so in the code shown this method never returns
            // null.
            Observable.error(Throwable(e.message))
        }
    }

    /**
     * 下发能量数据，结果通过 {@link BabyModeListener} 回调
     */
    fun writePowerData(mac: String, babyModeListener: BabyModeListener?) {
        val bleData = ScaleCommands.powerCommand()
        val sender = ScaleBluetoothSender()

        // Every reply, empty or not, counts as success here. No observeOn is applied, so the
        // listener runs on whatever thread the sender emits on.
        sender.sendData(bleData, 200, mac).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(s: String) {
                babyModeListener?.onSuccess()
            }

            override fun onError(e: Throwable) {
                Logger.error(tag, "writePowerData : ${e.message}")
                babyModeListener?.onError("writePowerData : ${e.message}")
            }

            override fun onComplete() {
            }

        })
    }


    /**
     * 发送握手
     */
    fun sendHandshake(mac: String) {
        // Delegates entirely to BabyModeController.
        BabyModeController.sendHandshake(mac)
    }

    /**
     * 设置宝宝模式
     */
    fun setBabyMode(mac: String, alarmTime: Int) {
        // Delegates entirely to BabyModeController.
        BabyModeController.setBabyMode(mac, alarmTime)
    }

    /**
     * 清除所有连接监听器
     */
    fun clearConnectListeners() {
        // After this, connection events still update the state in onResponse but reach no
        // listener.
        connectListeners.clear()
    }

    /**
     * 断开当前设备
     */
    fun disconnectCurrent() {
        // A null or empty current mac means nothing is sent. Otherwise the close goes through
        // disconnectMac, which also requires the mac to be in connectedDevices.
        if (StringUtils.isNotEmpty(currentDevice.mac)) {
            currentDevice.mac?.let {
                disconnectMac(it)
            }
        }
    }
}

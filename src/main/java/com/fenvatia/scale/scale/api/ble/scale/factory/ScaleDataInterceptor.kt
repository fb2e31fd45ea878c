/*
 * Receives scale scan results and BLE responses and fans them out to registered handlers grouped
 * by ScaleTag. bindRequest stores the scan request and registers scannerCallback and
 * responseCallback with the Bluetooth instance. A scan result is either decoded directly as an
 * advertisement packet in handleBroadcast or starts a connection. Responses from a connected
 * device reach handleResponse, which decodes hex frames by command code and calls the matching
 * notify method. The singleton holds the state these paths share: the last device name and MAC,
 * the dedup strings, the broadcastRealtime flag and the userIds list.
 */
package com.fenvatia.scale.scale.api.ble.scale.factory

import app.devicecontrol.BleDeviceHelper
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleResponseListener
import com.fenvatia.ble.core.scan.ScannerCallback
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.common.HeightFormatter
import com.fenvatia.scale.common.ResponseFactory
import com.fenvatia.scale.common.ResponseParser
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper
import com.fenvatia.scale.logic.bean.BodyCompositionInfo
import com.fenvatia.scale.logic.bean.LocalBleHelper
import com.fenvatia.scale.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.SyncCallback
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.scale.scale.api.ble.scale.BleScanner
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.setting.binddevice.AbstractBriveNixActivity
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import kotlin.LazyThreadSafetyMode
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import logging.DebugLogger
import unnamed.DeviceClockInfo
import unnamed.DeviceManager
import unnamed.HaoqingListener
import unnamed.HexConverter
import logging.Logger
import unnamed.WifiListener

/**
 * 秤数据统一拦截分发器，单例管理。
 */
class ScaleDataInterceptor private constructor() {

    /**
     * Holds process-wide state: the listeners created by initDevices, the accumulated user ids,
     * and the name and MAC of the last device whose SUCCESS response was handled, which later
     * notifications reuse.
     */
    companion object {
        const val LOG_TAG = "ScaleConnectDispatcher"

        const val STATUS_IDLE = 0
        const val STATUS_SCANNING = 1
        const val STATUS_CONNECTED = 2
        const val STATUS_FINISHED = 3

        /**
         * These stay null until initDevices runs; before that, the safe calls make the 1031
         * wifi-list branch in handleResponse do nothing.
         */
        var wifiListener: WifiListener? = null
        var haoqingListener: HaoqingListener? = null
        /**
         * Collects user ids from 1005 frames without duplicates; in this class the list is cleared
         * only when a 1015 frame arrives, so ids from earlier lists remain until then.
         */
        var userIds = ArrayList<Int>()

        // 广播包标识（十六进制字符串）
        const val ADV_HEADER_A = "02010403"
        /**
         * Both header constants are matched with startsWith against the hex text of the scan
         * record, so each one covers the first four bytes of the record.
         */
        const val ADV_HEADER_B = "02010203"

        const val MAX_RETRY_COUNT = 3

        // 连接超时
        const val CONNECT_TIMEOUT_MS = 10000L

        const val WEIGHT_TYPE_REALTIME = 1
        const val WEIGHT_TYPE_FINAL = 2

        /**
         * Overwritten on every SUCCESS response that carries a device, and deviceName also in
         * notifyDefault when the device has a name; notifications triggered later report whatever
         * values were set last.
         */
        var deviceName: String = ""
        var deviceMac: String = ""

        /**
         * Built once on first access; the synchronized lazy mode means concurrent first calls
         * still yield a single instance.
         */
        val instance: ScaleDataInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScaleDataInterceptor()
        }
    }

    /** 按 tag 分组的处理器 */
    var handlersByTag = HashMap<ScaleTag, ArrayList<ScaleDataHandler>>()

    // 当前扫描请求
    var request: BleScanner? = null

    // 最终体重数据去重
    var lastFinalData: String = ""

    // 抱婴模式数据去重
    var lastTempData: String = ""

    /**
     * Set when a connection is started or a realtime broadcast arrives, and cleared by bindRequest
     * and by a final broadcast. While it is true, named scan results are ignored, so one
     * connection is started per session. A type 3 broadcast is processed only while it is true,
     * which drops repeats.
     */
    var broadcastRealtime = AtomicBoolean(false)

    /**
     * Posted one second after a failed default-settings write and removed when a write succeeds,
     * so it logs only when no success follows within that delay.
     */
    var writeFailTask: Runnable = Runnable { writeDefaultFailed() }

    /**
     * Routes each scan result. An unnamed device whose record starts with one of the advertisement
     * headers is decoded as a broadcast. A named device is connected to if it is supported and the
     * request's policy allows it.
     */
    val scannerCallback = object : ScannerCallback {

        override fun onScannerResult(deviceBean: BleDevice) {
            val mac = deviceBean.macNo!!
            if (StringUtils.isEmpty(mac)) {
                DebugLogger.warn("扫描到 macNo == null !")
                return
            }

            // The raw record is turned into hex text, so header matching and handleBroadcast's
            // fixed offsets count character positions, two per byte.
            val broadCastRecord = HexConverter.toHexString(deviceBean.scanRecord)
            if (StringUtils.isEmpty(broadCastRecord)) {
                DebugLogger.info("扫描到 broadCastRecord == null!")
                return
            }

            // 排除指定 MAC
            if (instance.request?.deviceMac?.contains(mac) == true) {
                // Reached when the current request lists this MAC in deviceMac; with no bound
                // request, no device is excluded.
                DebugLogger.warn("排除mac地址 ：$mac")
                return
            }

            val name = deviceBean.deviceName

            //匹配广播数据（设备名）
            when {
                // Example: an unnamed device with a record beginning 02010403 goes to
                // handleBroadcast, while the same record from a named device falls to the else
                // branch.
                StringUtils.isEmpty(name) && ( broadCastRecord.startsWith(ADV_HEADER_A) || broadCastRecord.startsWith(ADV_HEADER_B) )-> {
                    DebugLogger.info("扫描到广播秤数据：macNo：$mac")
                    handleBroadcast(mac, broadCastRecord)
                }

                else -> {

                    // Named results are dropped while a connection or broadcast session is active,
                    // and results with an empty name stop here.
                    if (broadcastRealtime.get() || !StringUtils.isNotEmpty(name)) {
                        return
                    }

                    // Only names that GalteLinHelper accepts lead to a connection.
                    if (!GalteLinHelper.isSupported(name!!)) {
                        return
                    }

                    // 设置了连接策略时由策略决定是否连接，否则直接连接
                    val policy = instance.request?.connectionPolicy
                    // With a policy, the flag is set and a connection started only when
                    // isConnectable returns true. Otherwise the result is dropped and the flag
                    // stays false, so later results are evaluated again.
                    if (policy != null) {
                        if (policy.isConnectable()) {
                            broadcastRealtime.set(true)
                            DebugLogger.info("扫描到秤数据，连接：$name macNo：$mac")

                            ScaleLocalBluetoothInstance.instance.connectWithTimeout(
                                deviceBean,
                                CONNECT_TIMEOUT_MS
                            )
                            return
                        }
                        DebugLogger.info("扫描到秤数据，return!!!! ")
                        return
                    }

                    // Setting the flag before connecting stops further scan results from starting
                    // a second connection.
                    broadcastRealtime.set(true)
                    DebugLogger.info("未设置外置连接，扫描到秤数据，连接：$name macNo：$mac")

                    ScaleLocalBluetoothInstance.instance.connectWithTimeout(
                        deviceBean,
                        CONNECT_TIMEOUT_MS
                    )
                }
            }
        }

        // Every scanner state code, including the too-frequent case, is forwarded to Scan handlers
        // through onScannerState2.
        override fun onScannerState(code: BleResponse.BleScannerCode) {
            if (code == BleResponse.BleScannerCode.SCANTOOFREQUENTLY) {
                DebugLogger.info("扫描太频繁 !!!")
            } else {
                DebugLogger.info("扫描code:$code")
            }
            instance.onScannerState2(code)
        }

    }

    /**
     * Null responses are dropped; every other response goes to handleResponse.
     */
    val responseCallback = BleResponseListener { response ->
        if (response != null) {
            handleResponse(response)
        }
    }

    // 添加处理器（若已存在则忽略）
    fun registerHandler(handle: ScaleDataHandler) {
        // getOrPut creates the tag's list on first registration, and the contains check stops the
        // same handler being added twice, so it is notified once per event in registration order.
        handlersByTag.getOrPut(handle.tag) { ArrayList() }
            .apply { if (!contains(handle)) add(handle) }
    }


    /**
     * Both listeners share one LocalBleHelper built from the application context; calling this
     * again replaces them.
     */
    fun initDevices() {
        val scaleBleUtil = LocalBleHelper(
            MainApplication.mContext
        )
        wifiListener = WifiListener(scaleBleUtil)
        haoqingListener = HaoqingListener(scaleBleUtil)
    }

    // === 方法 ===
    private fun notifySerial(hexStr: String) {
        // Frames shorter than 40 hex characters are ignored.
        if (hexStr.length < 40) {
            return
        }
        // Characters 6 to 37 are 16 bytes, converted from hex to ASCII text to form the serial
        // passed to Other handlers.
        val seril = hexStr.substring(6, 38)
        val realSeril = ByteUtils.hex2ASCIIStr(seril)
        DebugLogger.info("返回设备序列号：$realSeril")
        getHandlers(ScaleTag.Other)?.forEach {
            it.onSerial(
                deviceMac,
                deviceName,
                realSeril
            )
        }
    }

    private fun notifyDeviceTime(hexStr: String) {
        // Characters 8 to 15 are four bytes read as a hex seconds value, and timestamp is current
        // epoch seconds minus it. Example: 0000003C gives deviceTime 60 and a timestamp of now
        // minus 60.
        val timeStr = hexStr.substring(8, 16)
        // 16进制 转换10进制
        val deviceTime = Integer.parseInt(timeStr, 16)
        val timestamp: Int = (System.currentTimeMillis() / 1000 - deviceTime).toInt()
        getHandlers(ScaleTag.Other)?.forEach {
            it.onDeviceTime(
                deviceTime,
                timestamp
            )
        }
    }


    /**
     * Handlers are told first, then a fresh user list is requested; UserListCallback only logs the
     * outcome.
     */
    private fun notifyUsersFull(macno: String) {
        getHandlers(ScaleTag.Userbase)?.forEach { it.onUsersFull(macno) }
        DeviceManager.requestUserList(UserListCallback()) //请求用户列表
    }

    /**
     * Only logs the outcome; an error with null text logs nothing.
     */
    class UserListCallback internal constructor() : SyncCallback {
        override fun onSuccess() {
            DebugLogger.info("请求秤用户列表成功")
        }

        override fun onError(error: String?) {
            error?.let {
                DebugLogger.warn("请求秤用户列表异常$error")
            }
        }
    }

    private fun notifyWifiPassword(mac: String) {
        getHandlers(ScaleTag.Wifi)?.forEach { it.onWifiPassword(mac) }
    }

    private fun notifyWifiCount(count: Int) {
        getHandlers(ScaleTag.Wifi)?.forEach { it.onWifiCount(count) }
    }
    /**
     * Decodes an alarm frame only when Clock handlers exist, reading fixed hex offsets into a
     * DeviceClockInfo.
     */
    private fun notifyAlarmClock( mDataStr: String) {
        getHandlers(ScaleTag.Clock)?.let { handlers ->

            var cycle = mDataStr.substring(8, 10)
            // The byte at characters 8-9 is padded to binary, its low seven bits are kept and then
            // reversed so the lowest bit comes first. Example: 01 becomes 0000001 and then
            // 1000000. The byte's highest bit is dropped.
            cycle = "00000000" + Integer.toBinaryString(cycle.toInt(16))
            // 取出后七位，下面反转
            cycle = cycle.substring(cycle.length - 7)

            //反转、翻转
            val sb = StringBuffer(cycle)
            cycle = sb.reverse().toString()
            if (StringUtils.isEmpty(cycle)) {
                cycle = "0111110"
            }

            val clockInfo = DeviceClockInfo()
            clockInfo.cycle = cycle

            // Characters 10-11 are parsed as decimal, not hex; only 01 gives flag 1, and any other
            // value gives flag 2.
            val opent = mDataStr.substring(10, 12).toInt()
            clockInfo.flag = 2
            if (opent == 1) {
                clockInfo.flag = 1
            }

            // The type byte at characters 12-13 also selects the music id through the activity's
            // lookup.
            val type = Integer.parseInt(mDataStr.substring(12, 14), 16)
            clockInfo.type = type
            clockInfo.musicId = AbstractBriveNixActivity.getCouldMusicId(type)

            // Hour and minute are hex bytes at characters 14-17. Minutes under 10 get a leading
            // zero but hours do not, so 07 05 gives 7:05.
            val hour = Integer.parseInt(mDataStr.substring(14, 16), 16)
            val minute = Integer.parseInt(mDataStr.substring(16, 18), 16)
            if (minute < 10) {
                clockInfo.time = "$hour:0$minute"
            } else {
                clockInfo.time = "$hour:$minute"
            }
            handlers.forEach { it.onClockInfo(clockInfo) }
        }
    }
    private fun notifyClockSet() {
        getHandlers(ScaleTag.Clock)?.forEach {
            it.onClockSet()
        }
    }

    /**
     * Reports a raw response code to Default handlers. A missing device yields an empty MAC and
     * the last stored deviceName, while a named device also updates the shared deviceName.
     * Exceptions thrown here are caught and printed, so they do not leave the response path.
     */
    private fun notifyDefault(
        device: BleDevice?,
        responseCode: BleResponse.BleResponseCode
    ) {
        try {
            getHandlers(ScaleTag.Default)?.let { handlers ->
                var deviceMac = ""
                device?.let {
                    deviceMac = device.macNo!!
                    device.deviceName?.let { name ->
                        deviceName = name
                    }
                }
                handlers.forEach {
                    it.onDefault(deviceMac, deviceName, responseCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyOtherDevice(hexStr: String) {
        // HeightFormatter builds the bean from the frame together with the stored name and MAC of
        // the current device.
        val localDevicesBean: LocalDevicesBean = HeightFormatter.getLocalDevicesBean(
            hexStr,
            deviceName,
            deviceMac
        )
        getHandlers(ScaleTag.Other)?.forEach {
            it.onOtherDevice(
                deviceName,
                localDevicesBean
            )
        }
    }

    private fun notifyScan(state: BleResponse.BleScannerCode) {
        getHandlers(ScaleTag.Scan)?.forEach { it.onScanState(state) }
    }

    private fun notifySmallWeight(weight: Int) {
        getHandlers(ScaleTag.Weight)?.forEach { it.onSmallWeight( weight) }
    }

    private fun notifyFinalWeight(deviceName:String,macNo:String,bodyWeight: BodyCompositionInfo) {
        getHandlers(ScaleTag.Weight)?.forEach { it.onFinalWeight(macNo,deviceName, bodyWeight) }
    }

    private fun  notifyRealtimeWeight(deviceName: String,macNo: String, weight: Float) {
        getHandlers(ScaleTag.Weight)?.forEach { it.onRealtimeWeight(macNo,deviceName, weight) }
    }

    private fun  notifyTempWeight(deviceName: String,macNo: String, weight: BodyCompositionInfo) {
        getHandlers(ScaleTag.Weight)?.forEach { it.onTempWeight(macNo,deviceName, weight) }
    }

    // === 广播处理 ===
    fun handleBroadcast(macNo: String, broadCastRecord: String) {
        // Records shorter than 44 hex characters (22 bytes) are ignored, because the weight field
        // ends at character 43.
        if (broadCastRecord.length < 44) {
            DebugLogger.warn("广播数据长度不足：macNo：$macNo")
            return
        }
        // The byte at characters 38-39 selects the broadcast kind; any value other than 1, 2, or 3
        // while the flag is set does nothing.
        val type = broadCastRecord.substring(38, 40).toInt(16)

            when { // 实时 OR 称后离线广播
                // Types 1 and 2 set broadcastRealtime and report the weight from characters 40-43
                // in hundredths. Example: 1A2C is 6700, which gives 67.0.
                type == 1 || type == 2 -> {
                    broadcastRealtime.set(true)
                    val hexW = broadCastRecord.substring(40, 44)
                    val w = Integer.parseInt(hexW, 16) * 0.01f
                    DebugLogger.info("收 广播秤实时体重 ： $w")
                        handleRealtimeBroadcast (w, macNo)
                }

                // Type 3 counts as final only while the flag is set. Clearing the flag means a
                // repeated type 3 broadcast is ignored until another type 1 or 2 broadcast, or a
                // new connection, sets the flag again.
                broadcastRealtime.get() && type == 3 -> {
                    broadcastRealtime.set(false)
                    val weightStr = broadCastRecord.substring(40, 44)
                    val weight = weightStr.toInt(16) * 0.01f
                    DebugLogger.info("收 广播秤最终体重 ：$weight")

                    val deviceType1 = broadCastRecord.substring(30, 32)
                    val magic = broadCastRecord.substring(32, 34)
                    // The device type byte is read first as decimal text and, if it contains hex
                    // letters, as hex. Example: 12 gives 12, but 1A gives 26.
                    val deviceType = try {
                        deviceType1.toInt()
                    } catch (e: NumberFormatException) {
                        deviceType1.toInt(16)
                    }

                    val bytesMagic = HexConverter.hexStringToBytes(magic)
                    var magicValue = 0
                    // magicValue ends as the value of the last byte decoded from the two hex
                    // characters.
                    for (b in bytesMagic) {
                        magicValue = HexConverter.byteToInt(b)
                    }

                    // A BleDevice is built to carry the name, MAC and full record. The name
                    // follows the pattern FENVATIA-ADV-type-magic, for example FENVATIA-ADV-26-5.
                    val device = BleDevice()
                    device.deviceName = "FENVATIA-ADV-$deviceType-$magicValue"
                    device.macNo = macNo
                    device.setBroadcastRecord(broadCastRecord)
                    handleFinalBroadcast(weight, device)

                }
            }
    }

    // 最终广播处理
    private fun handleFinalBroadcast(weight: Float, device: BleDevice) {
        // The body composition, including the name and MAC passed on to handlers, is built by
        // HeightFormatter from the broadcast record and the MAC.
        val bodyComposition = HeightFormatter.getBrDevicesStabilityData(
            0,
            device.broadcastRecord,
            device.macNo
        )
        notifyFinalWeight(bodyComposition.deviceName, bodyComposition.macNo, bodyComposition)
    }

    // 实时广播处理
    private fun handleRealtimeBroadcast(f: Float, deviceMacno: String) {
            // Broadcast realtime weights carry an empty device name, because no connection
            // supplies one.
            notifyRealtimeWeight("",deviceMacno,f)
    }

    private fun writeDefaultFailed() {
        DebugLogger.info( "写入默认信息异常")
    }

    /**
     * Writes the current user's data to the connected scale, using the device's weight unit when
     * the current device has a MAC. A failed write schedules writeFailTask after 1000 ms on the
     * current activity's handler, and a successful write removes it. Default handlers are notified
     * after syncUserData returns, whether or not a device was given.
     */
    private fun writeDefaultSettings(
        device: BleDevice?,
        context: ScaleDataInterceptor,
        responseCode: BleResponse.BleResponseCode
    ) {
        val deviceBean = BleDeviceHelper.getCurrentDevice()
        val baseUser = UserManager.getInstance().currentUser.clone() as UserBase
        if (!StringUtils.isEmpty(deviceBean.getMacNo())) {
            baseUser.unit = deviceBean.getWeightUnit().toShort()
        }
        DebugLogger.info("设备连接，设置秤单位"
                    +" sendUnitOrder id:"+baseUser.userId
                    +" unit: "+baseUser.unit
                    +" height:"+baseUser.height)
            DebugLogger.info("unit测试   单位："+UserManager.getInstance().currentUser.unit.toInt())

            device?.let {
                DebugLogger.info("ScaleLocalBluetoothInstance 写入默认数据")
                ScaleLocalBluetoothInstance.instance.syncUserData(
                    baseUser,
                    device.macNo!!,
                    device.deviceName,
                    object : SyncCallback {
                        override fun onSuccess() {
                            DebugLogger.info("写入默认数据成功")
                            ActivityStack.getCurent().getHandler().removeCallbacks(context.writeFailTask)
                        }

                        override fun onError(error: String?) {
                            DebugLogger.info("写入默认数据失败:"+error)

                            ActivityStack.getCurent().getHandler().postDelayed(context.writeFailTask, 1000)
                        }
                    })
            }

        context.notifyDefault(device, responseCode)
    }

    fun init() {
        initDevices()
    }

    /**
     * Stores the request used for MAC exclusion and the connection policy. It clears
     * broadcastRealtime so a new session can connect, then registers both callbacks; scan results
     * handled before this call see the previous request.
     */
    fun bindRequest(request: BleScanner) {
        this.request = request
        broadcastRealtime.set(false)

        ScaleLocalBluetoothInstance.instance.registerScannerCallback(
            scannerCallback
        )

        ScaleLocalBluetoothInstance.instance.registerResponseListener(
            responseCallback
        )
    }


    /**
     * Only SUCCESS responses are decoded. For Wi-Fi device names, a first pass maps the frame
     * through ResponseFactory. Then every frame with a device goes through the ResponseParser
     * command switch and the 1042 check, and Default handlers get the code. BLEDISCOVERED delays
     * writeDefaultSettings; other codes go straight to notifyDefault.
     */
    fun handleResponse(response: BleResponse) {
        val responseCode: BleResponse.BleResponseCode? = response.code
        val device = response.device

        if (responseCode == null) return

        when (responseCode) {
            BleResponse.BleResponseCode.SUCCESS -> {
                device?.let { itDevice ->
                    val strBuffer = HexConverter.byteToStr(itDevice.characteristic!!.value)
                    val hexStr = strBuffer

                    // 0xFFFFFFFF 数据忽略
                    if ("FFFFFFFF" == hexStr) {
                        // An all-FF payload returns before deviceName and deviceMac are updated
                        // and before Default handlers are told.
                        return
                    }

                    // These shared values are what later notifications, the user-list task and
                    // notifySerial report.
                    deviceName = itDevice.deviceName!!
                    deviceMac = itDevice.macNo!!

                    if(StringUtils.isNotEmpty(deviceName) && DeviceManager.isWifiDevice(deviceName)){

                        // is2 affects both how ResponseFactory derives the code and which listener
                        // parses the Wi-Fi list.
                        val is2 = DeviceManager.isDeviceMiniNew(deviceName)
                        val code = ResponseFactory.getResponseCode(hexStr, is2)
                        when(code){
                            1031 -> { // wifi 列表
                                DebugLogger.info("获取wifi列表成功")
                                try {
                                    if (is2) {
                                        Logger.error( LOG_TAG, "处理 mini2Wifi$hexStr")
                                        wifiListener?.onWifiListResponse(deviceMac, hexStr)
                                    } else {
                                        Logger.error( LOG_TAG, "处理 haoqing2")
                                        haoqingListener?.onWifiListResponse(deviceMac, hexStr)
                                    }
                                }catch (e:NumberFormatException){
                                    // Only NumberFormatException from list parsing is caught here;
                                    // after it, the frame continues to the command switch below.
                                    Logger.error( LOG_TAG, "获取wifi列表异常")
                                    e.printStackTrace()
                                }
                            }
                            1032 -> { // wifi 密码
                                DebugLogger.info("发送wifi密码成功")
                                notifyWifiPassword(deviceMac)
                            }
                            1033 -> { // wifi 数量
                                // The count is the hex byte at characters 8-9, so 05 gives 5.
                                notifyWifiCount(hexStr.substring(8, 10).toInt(16))
                            }
                            1035 -> { // 闹铃设置
                                DebugLogger.info("成功发送设置闹铃信息")
                                notifyClockSet()
                            }
                            1036 -> { // 闹铃信息
                                DebugLogger.info("收到闹铃信息")
                                notifyAlarmClock(hexStr)
                            }
                        }
                    }

                    // This switch also runs for Wi-Fi devices, so one frame can reach handlers
                    // from both groups.
                    when (ResponseParser.commandCode(hexStr)) {

                        1013 -> { //实时体重
                            // A realtime frame clears the final-frame dedup, so an identical final
                            // frame after a new measurement is delivered again.
                            lastFinalData = ""
                            // The weight is at characters 16-19 in hundredths, the same scaling as
                            // broadcasts.
                            val hexW = hexStr.substring(16, 20)
                            val realTimeWeight = hexW.toInt(16) * 0.01f
                            DebugLogger.info("实时体重：$realTimeWeight")
                            notifyRealtimeWeight(deviceName,deviceMac, realTimeWeight)
                        }

                        1014 -> { // 最终体重
                            // Identical consecutive final frames are dropped, and the early return
                            // also skips notifyDefault.
                            if (lastFinalData == hexStr) {
                                DebugLogger.info( "收到重复完成数据")
                                return
                            }
                            lastFinalData = hexStr
                            DebugLogger.info("最终体重 hexStr ："+ hexStr)

                            val bodyFatWeightBean = HeightFormatter.getWeightBle(
                                hexStr,
                                deviceName,
                                deviceMac
                            )
                            DebugLogger.info("最终体重 weight:"+ bodyFatWeightBean.weight)

                            // 创建时间晚于当前时间时校正为当前时间
                            val createtime: Date = bodyFatWeightBean.createTime
                            val createTimeLong = createtime.time

                            // For a status 0 frame, a creation time in the future is clamped to
                            // now and the weighing is reported as finished to DeviceManager; other
                            // statuses keep their time.
                            if (bodyFatWeightBean.status == 0) {
                                if (createTimeLong > System.currentTimeMillis()) {
                                    bodyFatWeightBean.createTime = Date(System.currentTimeMillis())
                                }
                            }
                            if (bodyFatWeightBean.status == 0) {
                                val mac: String = deviceMac
                                DebugLogger.info("收到完成数据,responseWeighFinish!!")
                                DeviceManager.onWeighFinish(mac)
                            }
                            notifyFinalWeight(deviceName, deviceMac , bodyFatWeightBean)
                        }

                        1005 -> { // 用户列表
                            // Total count is at characters 8-9, index at 10-11, and a four-byte id
                            // at 12-19, all in hex. Each frame restarts a 500 ms timer, so
                            // onUserIds fires once frames stop for that long; five frames 100 ms
                            // apart give one delivery 500 ms after the last.
                            val totCount = hexStr.substring(8, 10).toInt(16)
                            val index = hexStr.substring(10, 12).toInt(16)
                            val userId = hexStr.substring(12, 20).toInt(16)

                            if (!userIds.contains(userId)) {
                                DebugLogger.info( "收到 第 $index" + "个 ，用户id ："+ userId + " 总数："+totCount)
                                userIds.add(userId)
                            }

                            ActivityStack.getCurent().getHandler().removeCallbacks(userListTimeoutTask)
                            ActivityStack.getCurent().getHandler().postDelayed(
                                userListTimeoutTask,
                                500
                            )
                        }

                        1015 -> { // 用户数已满
                            // Ids collected so far are dropped before handlers hear that the user
                            // slots are full.
                            userIds.clear()
                            DebugLogger.info( "收到 体脂秤用户数 已满通知")
                            notifyUsersFull(deviceMac)
                        }

                        1016 -> { // 设备时间
                            DebugLogger.info("返回设备时间")
                            notifyDeviceTime(hexStr)
                        }

                        1041 -> { // 小物称重
                            DebugLogger.info("进入小物称重模式")
                            // Characters 8-9 are read as decimal text, not hex.
                            val miniWeight = hexStr.substring(8, 10).toInt()
                            notifySmallWeight(miniWeight)
                        }

                        1043 -> {
                            DebugLogger.info("返回设备时间")
                            notifyOtherDevice(hexStr)
                        }

                        1040 -> { // 抱婴模式称重
                            DebugLogger.info( "抱婴模式称重")
                            // Repeated identical frames are dropped. When the decoded type is 2,
                            // the cache is cleared so the next identical frame is handled again.
                            if (lastTempData == hexStr) {
                                return
                            }
                            lastTempData = hexStr
                            val bodyCompositionInfo = HeightFormatter.getTempWeight(
                                hexStr,
                                deviceName,
                                deviceMac
                            )
                            if (bodyCompositionInfo.type == 2) {
                                lastTempData = ""
                            }

                            // As with final weights, status 0 reports the weighing as finished
                            // before handlers are notified.
                            if (bodyCompositionInfo.status == 0) {
                                val mac: String = deviceMac
                                DebugLogger.info("抱婴模式称重,responseWeighFinish!!")
                                DeviceManager.onWeighFinish(mac)
                            }
                            notifyTempWeight( deviceName, deviceMac, bodyCompositionInfo)
                        }
                    }

                    // This check runs independently of the command switch, so one frame can
                    // trigger both.
                    if (ResponseParser.subCommandCode(hexStr) == 1042) { // 设备序列号
                        notifySerial(hexStr)
                    }
                }

                // Runs for every SUCCESS response that did not return early, including one with a
                // null device.
                notifyDefault(device, responseCode)
            }


            BleResponse.BleResponseCode.BLEDISCOVERED -> {

                // Runs 200 ms later on the current activity's handler; the write and the Default
                // notification both happen then.
                ActivityStack.getCurent().getHandler().postDelayed(
                    { writeDefaultSettings(device, this, responseCode) },
                    200)
            }

            else -> notifyDefault(device, responseCode)
        }
    }

    /**
     * Delivers the whole accumulated list together with the shared deviceMac as it stands when the
     * task runs.
     */
    private val userListTimeoutTask = Runnable {
        getHandlers(ScaleTag.Userbase)?.forEach { it.onUserIds(deviceMac, userIds) }
    }

    /**
     * Only handlers are cleared; the request, listeners, flags and dedup strings are kept.
     */
    fun reset() {
        clearHandlers()
    }

    fun onScannerState2(code: BleResponse.BleScannerCode) {
        notifyScan(code)
    }

    // 移除处理器
    fun unregisterHandler(handle: ScaleDataHandler) {
        // Removing a handler leaves its tag's list, even if empty, in the map.
        handlersByTag[handle.tag]?.let {
            if (it.contains(handle)) {
                it.remove(handle)
            }
        }
    }

    // 清空分组
    fun clearHandlers() = handlersByTag.clear()

    // 根据 tag 获取列表
    private fun getHandlers(tag: ScaleTag): ArrayList<ScaleDataHandler>? = handlersByTag[tag]
}

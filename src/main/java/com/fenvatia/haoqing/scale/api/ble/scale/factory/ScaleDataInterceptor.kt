/*
 * Routes Bluetooth scale traffic to ScaleHandler listeners grouped by ScaleTag. attachRequest
 * stores the ScaleRequest and installs this object's scan and response listeners on
 * ScaleLocalBluetoothInstance, so it must run before any scan result or response can reach here. A
 * scan result either has a weight decoded from an advertising-only scale's broadcast record or
 * starts a connection to a known named device. GATT responses are read as hex strings, split by
 * command code, and each decoded value goes through a notify method to the handlers of one tag.
 * Calls share the realtimeWeighing flag, strings that drop repeated frames, and companion fields
 * holding the last device name, address and scale user ids.
 */
package com.fenvatia.haoqing.scale.api.ble.scale.factory

import android.bluetooth.BluetoothGattCharacteristic
import logging.Logger
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.util.BleByteUtils
import app.util7.ByteUtils
import com.fenvatia.haoqing.common.UserManager
import app.util7.ByteUtils2
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBleData
import com.fenvatia.haoqing.logic.bean.WifiAdmin
import com.fenvatia.haoqing.logic.binddevice.AlarmClock
import com.fenvatia.haoqing.logic.binddevice.AlarmUtils
import com.fenvatia.haoqing.scale.api.ble.api.BleApi
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger
import com.fenvatia.haoqing.scale.api.ble.instance.BabyModeController
import com.fenvatia.haoqing.scale.api.ble.instance.ScaleLocalBluetoothInstance
import com.fenvatia.haoqing.scale.api.ble.instance.wifi.Haoqing2WifiHandler
import com.fenvatia.haoqing.scale.api.ble.instance.wifi.Mini2WifiHandler
import com.fenvatia.haoqing.scale.api.ble.scale.ScaleRequest
import com.fenvatia.haoqing.scale.api.ble.scale.WeightParser
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import com.fenvatia.ble.bean.BleDevice
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

/**
 * 秤数据分发器：
 * 1. 处理扫描结果（广播秤数据 / 连接秤）
 * 2. 解析秤返回的指令
 * 3. 按 [ScaleTag] 分发给已注册的处理器
 */
class ScaleDataInterceptor private constructor() {

    /**
     * Holds the singleton and state shared by every call. onBleResponse and notifyDefaultResponse
     * write deviceName and deviceAddress, and the firmware, serial number and user list
     * notifications read them.
     */
    companion object {
        const val TAG = "ScaleConnectDispatcher"

        // ========== 默认配置 ==========
        const val CONNECT_TIMEOUT = 10000L
        const val DEFAULT_RETRY_COUNT = 3

        // ========== 广播数据相关 ==========
        const val ADV_HEADER_A = "02010403"
        /**
         * A scan record that starts with either ADV_HEADER_A or ADV_HEADER_B and comes with an
         * empty device name is decoded in handleBroadcastRecord and never connected.
         */
        const val ADV_HEADER_B = "02010203"
        /**
         * Broadcast weight types 1 and 2 mark an in-progress reading. handleBroadcastRecord checks
         * type 3, the final reading, as a literal.
         */
        const val WEIGHT_REALTIME_TYPE_1 = 1
        const val WEIGHT_REALTIME_TYPE_2 = 2

        // ========== 状态 ==========
        const val STATE_IDLE = 0
        const val STATE_SCANNING = 1
        const val STATE_CONNECTED = 2
        const val STATE_DISCONNECTED = 3


        // ========== 单例 ==========
        val instance: ScaleDataInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScaleDataInterceptor()
        }
        /**
         * initWifiHandlers creates both handlers together, on the first wifi list response that
         * finds either of them null.
         */
        var mini2WifiHandler: Mini2WifiHandler? = null
        var haoqing2WifiHandler: Haoqing2WifiHandler? = null

        /**
         * Ids collected from 1005 frames and cleared on 1015. notifyUserbaseUpdate passes this
         * same list to the Userbase handlers.
         */
        var userIdList = ArrayList<Int>()

        /**
         * Last device seen in a SUCCESS response. notifyDefaultResponse also overwrites deviceName
         * whenever the responding device has a non-null name.
         */
        var deviceName = ""
        var deviceAddress = ""
    }

    /**
     * One list per tag. A tag with no registration returns null from getHandlersForTag, so its
     * notify methods call nobody.
     */
    var handlersByTag = HashMap<ScaleTag, ArrayList<ScaleHandler>>()
    var request: ScaleRequest? = null

    /**
     * The first handler for a tag creates that tag's list. A handler already in the list, by
     * equals, is skipped, so registering it twice still gives one callback per event.
     */
    fun registerHandler(handle: ScaleHandler) {
        if (!handlersByTag.containsKey(handle.tag)) {
            val list = arrayListOf<ScaleHandler>()
            list.add(handle)
            handlersByTag[handle.tag] = list
        } else {
            val list = handlersByTag[handle.tag]!!
            if (!list.contains(handle)){
                list.add(handle)
            }
        }
    }

    /**
     * Does nothing when the tag or handler is absent. An emptied list stays in the map and simply
     * notifies nobody.
     */
    fun unregisterHandler(handle: ScaleHandler) {
        if (handlersByTag.containsKey(handle.tag)){
            val list = handlersByTag[handle.tag]!!
            if (list.contains(handle)){
                list.remove(handle)
            }
        }
    }

    /**
     * Removes every tag at once. resetHandlers calls the same thing.
     */
    fun clearHandlers() {
        handlersByTag.clear()
    }

    fun clearState() {

    }

    /**
     * Clears realtimeWeighing so the scanner may connect again, then replaces both listeners on
     * ScaleLocalBluetoothInstance. Until this runs, scan and response events do not reach this
     * object.
     */
    fun attachRequest(request: ScaleRequest) {
        this.request = request
        realtimeWeighing.set(false)
        ScaleLocalBluetoothInstance.instance.setScannerListener(scannerListener)
        ScaleLocalBluetoothInstance.instance.setResponseListener(responseListener)
    }

    /**
     * True while a connection has been started or a broadcast realtime weight is in progress.
     * While it is set, named scales are not connected, and only then is a broadcast type 3 frame
     * accepted as final.
     */
    var realtimeWeighing = AtomicBoolean(false)
    /**
     * onError of the default data write posts this task 1 s later, and onSuccess removes it. A
     * success that arrives within that second therefore cancels the logged failure.
     */
    var defaultWriteErrorTask = Runnable { logDefaultWriteError() }
    /**
     * Filters each scan result in a fixed order: empty address, empty record, excluded address,
     * advertising scale, then known named device. The first match returns.
     */
    val scannerListener = object : BleScanner.ScanListener {

        override fun onScannerResult(deviceBean: BleDevice) {
            val macNo = deviceBean.bleAddr!!
            if (StringUtils.isEmpty(macNo)) {
                BleLogger.LOG.w("扫描到 macNo == null !")
                return
            }
            val broadCastRecord = BleByteUtils.toHexString(deviceBean.scanRecord)
            if (StringUtils.isEmpty(broadCastRecord)) {
                BleLogger.LOG.i("扫描到 broadCastRecord == null!")
                return
            }
            // Addresses in the request's excludeMac are dropped before any decoding.
            if (instance.request?.excludeMac?.contains(macNo) == true) {
                BleLogger.LOG.w("排除mac地址 ：$macNo")
                return
            }

            val deviceName = deviceBean.name
            // Only a nameless device whose record starts with one of the two advertising headers
            // takes the broadcast path. A named device with such a record falls through to the
            // connect check.
            if (StringUtils.isEmpty(deviceName)
                && (broadCastRecord.startsWith(ADV_HEADER_A) || broadCastRecord.startsWith(ADV_HEADER_B))
            ) {
                BleLogger.LOG.i("扫描到广播秤数据：macNo：$macNo")
                handleBroadcastRecord(macNo, broadCastRecord)
                return
            }
            // The flag is set before connect is called, so repeated scan results for the same
            // scale do not start more connections until attachRequest or a broadcast final weight
            // clears it.
            if (realtimeWeighing.get() == false
                && StringUtils.isNotEmpty(deviceName)
                && DeviceType.deviceInfo.isKnownDevice(deviceName!!)
            ) {
                val connectConfig = instance.request?.connectConfig
                if (connectConfig != null) {
                    // With a connect config, only isAutoConnect leads to a connection. Otherwise
                    // the known device is ignored and the flag stays false.
                    if (connectConfig.isAutoConnect) {
                        realtimeWeighing.set(true)
                        BleLogger.LOG.i("扫描到秤数据，连接：$deviceName macNo：$macNo")
                        ScaleLocalBluetoothInstance.instance.connect(deviceBean, CONNECT_TIMEOUT)
                        return
                    }
                    BleLogger.LOG.i("扫描到秤数据，return!!!! ")
                    return
                }
                // With no connect config at all, the first known device is connected straight
                // away.
                realtimeWeighing.set(true)
                BleLogger.LOG.i("未设置外置连接，扫描到秤数据，连接：$deviceName macNo：$macNo")
                ScaleLocalBluetoothInstance.instance.connect(deviceBean, CONNECT_TIMEOUT)
                return
            }
        }

        // Every scanner state, including scanning too often, is passed on to the Scan handlers
        // through onScanCode.
        override fun onScannerState(code: BleScannerCode) {
            if (code == BleScannerCode.SCANTOOFREQUENTLY) {
                BleLogger.LOG.i("扫描太频繁 !!!")
            } else {
                BleLogger.LOG.i("扫描code:$code")
            }
            instance.onScanCode(code)
        }


    }


    fun onScanCode(code: BleScannerCode) {
        notifyScanState(code)
    }

    /**
     * Last final weight frame (1014), used to drop exact repeats. A realtime frame (1013) clears
     * it, so the same final frame after a new measurement is accepted again.
     */
    var lastWeightHexStr = ""
    /**
     * Last baby-mode frame (1040), used to drop exact repeats. It is cleared when the parsed type
     * is 2.
     */
    var lastTempWeightHex = ""
    /**
     * Null responses are dropped here, so onBleResponse always receives a non-null object.
     */
    val responseListener: BleCallbacks.ResponseListener = BleCallbacks.ResponseListener { response ->
        if (response != null) {
            onBleResponse(response)
        }
    }

    /**
     * For SUCCESS, decodes the characteristic value. Wifi devices first get wifi and clock codes
     * from ByteUtils2.positionToInt, then every device goes through the common codes from
     * ByteUtils.resolveDataType and a separate serial number check. BLEDISCOVERED writes default
     * user data after 200 ms. Every path that does not return early ends in notifyDefaultResponse.
     */
    fun onBleResponse(response: BleResponse) {
        val code = response.code
        val device = response.bleDevice
        if (code != null) {
            when (code) {
                BleResponseCode.SUCCESS ->{
                    if (device != null) {
                        val characteristic: BluetoothGattCharacteristic = device.characteristic!!
                        // Later steps index into this string by character position, and two hex
                        // characters make one byte: chars 8–10 are the fifth byte.
                        val hex = BleByteUtils.byteToStr(characteristic.value)

                        // This frame returns before notifyDefaultResponse, so Default handlers
                        // never see it.
                        if ("FFFFFFFF" == hex)  return

                        // These companion fields are overwritten on every successful frame, so
                        // later notifications describe the device that sent the latest frame.
                        deviceName = device.name!!
                        deviceAddress = device.bleAddr!!
                        if (StringUtils.isNotEmpty(deviceName) && BleApi.isWifiDevice(deviceName)) {
                            val isMini2Wifi = BleApi.isMini2Wifi(deviceName)
                            // A wifi device's frame can match both this when and the general one
                            // below. Both are evaluated.
                            when (ByteUtils2.positionToInt(hex, isMini2Wifi)) {
                                1031 -> {
                                    BleLogger.LOG.i("获取wifi列表成功")
                                    try {
                                        // If either handler is missing, both are created again
                                        // before the list is handled. A NumberFormatException
                                        // thrown while handling is logged and does not stop the
                                        // rest of this method.
                                        if (mini2WifiHandler == null || haoqing2WifiHandler == null) {
                                            initWifiHandlers()
                                        }
                                        if (isMini2Wifi) {
                                            Logger.e("ScaleConnectDispatcher", "处理 mini2Wifi$hex")
                                            mini2WifiHandler?.handle(deviceAddress, hex)
                                        } else {
                                            Logger.e("ScaleConnectDispatcher", "处理 haoqing2")
                                            haoqing2WifiHandler?.handle(deviceAddress, hex)

                                        }
                                    } catch (e: NumberFormatException) {
                                        Logger.e("ScaleConnectDispatcher", "获取wifi列表异常")
                                        e.printStackTrace()
                                    }
                                }
                                1032 -> {
                                    BleLogger.LOG.i("发送wifi密码成功")
                                    this@ScaleDataInterceptor.notifyWifiPasswordOk(
                                        deviceAddress
                                    )
                                }
                                1033 -> {
                                    // The fifth byte read as hex, so "0A" gives status 10.
                                    val status = hex.substring(8, 10).toInt(16)
                                    this@ScaleDataInterceptor.notifyWifiStatus(status)
                                }
                                1035 -> {
                                    BleLogger.LOG.i("成功发送设置闹铃信息")
                                    notifyClockSetSuccess()
                                }
                                1036 -> {
                                    BleLogger.LOG.i("收到闹铃信息")
                                    handleAlarmClock(hex)
                                }
                            }
                        }
                        //其它的秤协议指令
                        when (ByteUtils.resolveDataType(hex)) {
                            1017 -> {
                                BleLogger.LOG.i("收到用户信息")
                            }
                            1016 -> {
                                BleLogger.LOG.i("返回设备时间")
                                handleDeviceTime(hex)
                            }
                            1041 -> {
                                BleLogger.LOG.i("进入小物称重模式")
                                // Read as decimal, not hex, so "01" gives 1. A byte holding a hex
                                // letter would throw here.
                                val smallItemMode = hex.substring(8, 10).toInt()
                                notifySmallItemMode(smallItemMode)
                            }
                            1043 -> {
                                BleLogger.LOG.i("返回固件信息")
                                notifyFirmwareInfo(hex)
                            }
                            1040 -> {
                                BleLogger.LOG.i("抱婴模式称重")
                                // An identical repeat returns before any notification, including
                                // the default one.
                                if (lastTempWeightHex == hex) return
                                lastTempWeightHex = hex
                                val scaleDataBean = WeightParser.parseTemp(hex, deviceName, deviceAddress)
                                // Status 0 is the only value that triggers
                                // BleApi.notifyWeighFinish. The weight is forwarded for every
                                // status.
                                if (scaleDataBean.status == 0) {
                                    BleLogger.LOG.i("抱婴模式称重,responseWeighFinish!!")
                                    BleApi.notifyWeighFinish(deviceAddress)
                                }
                                // Type 2 clears the last frame, so the next frame passes even if
                                // it is identical.
                                if (scaleDataBean.type == 2)
                                    lastTempWeightHex = ""
                                notifyTempWeight(deviceName, deviceAddress, scaleDataBean)
                            }
                            1015 -> {
                                // A full user table discards the collected ids. notifyUserFull
                                // then asks the scale for its list again.
                                userIdList.clear()
                                BleLogger.LOG.i("收到 体脂秤用户数 已满通知")
                                notifyUserFull(deviceAddress)
                            }
                            1005 -> {
                                // Chars 8–10 give the total, 10–12 the order and 12–20 the id, all
                                // as hex. For example "03", "01", "0000007B" log user 1 of 3 with
                                // id 123. An id already in the list is not added again.
                                val total = hex.substring(8, 10).toInt(16)
                                val orderId = hex.substring(10, 12).toInt(16)
                                val id = hex.substring(12, 20).toInt(16)
                                if (!userIdList.contains(id)) {
                                    BleLogger.LOG.i("收到 第 " + orderId + "个 ，用户id ：" + id + " 总数：" + total)
                                    userIdList.add(id)
                                }
                                // The update is debounced: each 1005 frame restarts a 500 ms
                                // timer, so Userbase handlers are called once, 500 ms after the
                                // last frame.
                                ActivityStack.instance.handler.removeCallbacks(userListTask)
                                ActivityStack.instance.handler.postDelayed(userListTask, 500)
                            }
                            1013 -> {
                                // A realtime frame means a new measurement has started, so the
                                // next final frame is not treated as a repeat.
                                lastWeightHexStr = ""
                                // Chars 16–20 are hundredths of the unit, kept to 2 decimals. For
                                // example "1A2B" = 6699 gives 66.99.
                                val weight = NumberUtils.keepDecimal(hex.substring(16, 20).toInt(16) * 0.01f, 2)

                                val realTimeType = hex.substring(2, 4).toInt(16)
                                var isHeartRate = false
                                // Only when chars 2–4 equal 0x23 and the frame has at least 24
                                // chars is byte 11 read. A value of 1 there routes the weight to
                                // the heart rate handlers instead of the realtime ones.
                                if (realTimeType == 0x23 && hex.length >= 24) {
                                    val isMeasuring =
                                        hex.substring(20, 22).toInt(16)
                                    isHeartRate = isMeasuring == 1
                                }
                                BleLogger.LOG.i("实时体重：" + weight + "  是否处于心率测量中：" + isHeartRate)
                                if (isHeartRate) {
                                    notifyHeartRateWeight(deviceName, deviceAddress, weight)
                                } else {
                                    notifyRealtimeWeight(deviceName, deviceAddress, weight)
                                }
                            }
                            1019 -> {
                                BleLogger.LOG.i("回复鉴权")
                                // Each 1019 frame is answered with replyAuth(true).
                                ScaleLocalBluetoothInstance.replyAuth(true)
                            }
                            1014 -> {
                                // A repeated final frame returns before parsing, so handlers and
                                // notifyWeighFinish run once per distinct frame.
                                if (lastWeightHexStr == hex) {
                                    BleLogger.LOG.i("收到重复完成数据")
                                    return
                                }
                                lastWeightHexStr = hex
                                BleLogger.LOG.i("最终体重 hexStr ：$hex")
                                val bleData = WeightParser.parseFinal(hex, deviceName, deviceAddress)
                                BleLogger.LOG.i("最终体重 weight:" + bleData.weight)

                                val createTime = bleData.createTime.time
                                // For status 0, a createTime later than the phone clock is
                                // replaced with the current time. Earlier times are kept.
                                if (bleData.status == 0 && createTime > System.currentTimeMillis()) {
                                    bleData.createTime = Date(System.currentTimeMillis())
                                }
                                if (bleData.status == 0) {
                                    BleLogger.LOG.i("收到完成数据,responseWeighFinish!!")
                                    BleApi.notifyWeighFinish(deviceAddress)
                                }
                                notifyFinalWeight(deviceName, deviceAddress, bleData)
                            }
                            1044 -> {
                                BleLogger.LOG.i("下发全局配置")
                                handleHeartRate(hex)
                            }
                            1045 -> {
                                BleLogger.LOG.i("返回设备电量")
                                handleBatteryLevel(hex)
                            }
                        }
                        // Checked apart from the when above, so a frame whose alternate type is
                        // 1042 is handled as a serial number whatever its data type.
                        if (ByteUtils.resolveAlternateType(hex) == 1042) {
                            handleSerialNumber(hex)
                        }
                    }
                    // Runs for SUCCESS even when device is null. In that case the address is empty
                    // and the decoding above is skipped.
                    this@ScaleDataInterceptor.notifyDefaultResponse(device, code)
                }
                // Runs 200 ms after discovery on the ActivityStack handler. The Default handlers
                // receive BLEDISCOVERED from inside this runnable, so they also hear of it 200 ms
                // later.
                BleResponseCode.BLEDISCOVERED -> ActivityStack.instance.handler.postDelayed(Runnable {
                    val bean: DeviceCommonBean = BleApi.deviceCommonBean
                    val currentUser: UserBase = UserManager.instance.currentUser
                        ?: UserManager.instance.defaultUser
                    // The unit is set on the result of clone(), and that result is what
                    // writeDefaultData receives. The user falls back to defaultUser when no
                    // current user is set.
                    val tempUser = currentUser.clone() as UserBase
                    // When a bound device is recorded in BleApi.deviceCommonBean, its weight unit
                    // replaces the user's unit.
                    if (!StringUtils.isEmpty(bean.macNo)) {
                        tempUser.unit = bean.weightUnit.toShort()
                    } //设备单位
                    BleLogger.LOG.i("设备连接，设置秤单位 sendUnitOrder id:" + tempUser.userId + " unit: " + tempUser.unit + " height:" + tempUser.height)
                    BleLogger.LOG.i("unit测试   单位：" + UserManager.instance.defaultUser.unit)
                    device?.let {
                        BleLogger.LOG.i("ScaleLocalBluetoothInstance 写入默认数据")
                        val isMini5 = DeviceType.deviceInfo.isMini5(it.name ?: "")
                        // A Mini5 whose address differs from the bound macNo is sent kilograms,
                        // whatever unit was chosen above.
                        if (isMini5 && it.bleAddr!! != bean.macNo) {
                            tempUser.unit = EnumWeightUnit.UNIT_KG.`val`.toShort()
                        }
                        BleLogger.LOG.i("设备连接，再次确认  是否Mini5设备： $isMini5  是否绑定流程： ${it.bleAddr!! != bean.macNo}，设置秤单位 sendUnitOrder id:${tempUser.userId} unit: ${tempUser.unit} height:${tempUser.height}")
                        ScaleLocalBluetoothInstance.instance.writeDefaultData(
                            tempUser,
                            it.bleAddr!!,
                            it.name,
                            object : BabyModeController.Callbacks.BabyModeListener {
                                // Cancels a pending failure log from an earlier error.
                                override fun onSuccess() {
                                    BleLogger.LOG.i("写入默认数据成功")
                                    ActivityStack.instance.handler.removeCallbacks(
                                        defaultWriteErrorTask
                                    )
                                }

                                // Does not retry. It only schedules defaultWriteErrorTask, which
                                // logs the failure after 1 s.
                                override fun onError(info: String?) {
                                    BleLogger.LOG.i("写入默认数据失败:" + info)
                                    ActivityStack.instance.handler.postDelayed(
                                        defaultWriteErrorTask,
                                        1000
                                    )
                                }
                            })
                    }
                    // Called after writeDefaultData has been started, whether device was null or
                    // not.
                    this@ScaleDataInterceptor.notifyDefaultResponse(device, code)
                }, 200)
                else -> this@ScaleDataInterceptor.notifyDefaultResponse(device, code)
            }
        }
    }

    /**
     * Both handlers share one WifiAdmin built on the application context. Calling this again
     * replaces both handlers.
     */
    fun initWifiHandlers() {
        val wifiAdmin = WifiAdmin(BaseApplication.mContext)
        mini2WifiHandler = Mini2WifiHandler(wifiAdmin)
        haoqing2WifiHandler = Haoqing2WifiHandler(wifiAdmin)
    }

    fun resetHandlers() {
        clearHandlers()
    }

    private fun getHandlersForTag(tag: ScaleTag): ArrayList<ScaleHandler>? {
        return handlersByTag[tag]
    }

    /**
     * Returns an empty bean when the frame has fewer than 28 chars. Otherwise chars 8–10 and 10–12
     * are the two version bytes and chars 12–16 the image code, all hex. For example "01", "05",
     * "000A" give versionName "1.5", versionCode "105" and imageCode "10".
     */
    fun parseDeviceInfo(
        result: String,
        mDeviceName: String,
        mDeviceAddress: String
    ): LocalDevicesBean {
        val bean = LocalDevicesBean()
        if (result.length < 28) return bean
        val h = result.substring(8, 10).toInt(16)
        val l = result.substring(10, 12).toInt(16)
        Logger.d("tubage:height:$h" + "low:" + l)
        val lv = String.format("%02d", l)
        val imageCode = result.substring(12, 16).toInt(16)
        bean.versionName = "$h.$l"
        bean.imageCode = "" + imageCode
        bean.versionCode = h.toString() + lv
        bean.mac = mDeviceAddress
        return bean
    }

    private fun notifyTempWeight(name: String, address: String, weight: WeightBleData) {
        getHandlersForTag(ScaleTag.Weight)?.forEach {
            it.onTempWeight(address, name, weight)
        }
    }

    /**
     * Userbase handlers are called first. The request for a fresh user list always follows,
     * whether or not any handler is registered.
     */
    private fun notifyUserFull(address: String) {
        getHandlersForTag(ScaleTag.Userbase)?.forEach {
            it.onUserFull(address)
        }
        BleApi.requestUserList(ScaleUserListCallback())

    }

    /**
     * Only logs the result. A null error text on failure is not logged.
     */
    class ScaleUserListCallback : BabyModeController.Callbacks.BabyModeListener {

        override fun onSuccess() {
            BleLogger.LOG.i("请求秤用户列表成功")
        }

        override fun onError(errorInfo: String?) {
            if (errorInfo != null)
                BleLogger.LOG.w("请求秤用户列表异常" + errorInfo)
        }
    }

    private fun notifyRealtimeWeight(name: String, address: String, weight: Float) {
        getHandlersForTag(ScaleTag.Weight)?.forEach {
            it.onRealtimeWeight(address, name, weight)
        }
    }

    private fun notifyFinalWeight(name: String, address: String, weight: WeightBleData) {
        getHandlersForTag(ScaleTag.Weight)?.forEach {
            it.onFinalWeight(address, name, weight)
        }
    }

    /**
     * The address stays empty when there is no device. Any exception thrown by a handler is caught
     * and printed, so one failing handler stops the remaining handlers but not the caller.
     */
    private fun notifyDefaultResponse(device: BleDevice?, code: BleResponseCode) {
        try {
            val responseHandlers = getHandlersForTag(ScaleTag.Default)
            if (responseHandlers != null) {
                var address = ""
                if (device != null) {
                    address = device.bleAddr!!
                    val name = device.name
                    if (name != null) {
                        deviceName = name
                    }
                }
                responseHandlers.forEach {
                    it.onDefaultResponse(address, deviceName, code)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Broadcast scales carry no name here, so realtime handlers receive an empty name.
     */
    private fun notifyBroadcastRealtime(weight: Float, deviceAddress: String) {
        notifyRealtimeWeight("", deviceAddress, weight)
    }

    /**
     * The WeightBleData, including name and address, is rebuilt from the broadcast record by
     * WeightParser.getBrDevicesStabilityData.
     */
    private fun notifyBroadcastWeight(weight: Float, device: BleDevice) {
        val bleData: WeightBleData =
            WeightParser.getBrDevicesStabilityData(0, device.broadcastRecord, device.bleAddr)
        val deviceName: String = bleData.deviceName
        val deviceAddress: String = bleData.macNo
        notifyFinalWeight(deviceName, deviceAddress, bleData)
    }

    private fun notifyScanState(code: BleScannerCode) {
        getHandlersForTag(ScaleTag.Scan)?.forEach {
            it.onScanState(code)
        }
    }

    private fun notifySmallItemMode(smallItemMode: Int) {
        getHandlersForTag(ScaleTag.Weight)?.forEach {
            it.onSmallItemMode(smallItemMode)
        }
    }

    private fun notifyHeartRateWeight(name: String, address: String, weight: Float) {
        getHandlersForTag(ScaleTag.Weight)?.forEach {
            it.onHeartRateWeight(address, name, weight)
        }
    }

    private fun notifyWifiPasswordOk(address: String) {
        getHandlersForTag(ScaleTag.Wifi)?.forEach {
            it.onWifiPasswordOk(address)
        }
    }

    private fun notifyWifiStatus(status: Int) {
        getHandlersForTag(ScaleTag.Wifi)?.forEach {
            it.onWifiStatus(status)
        }
    }

    private fun notifyClockSetSuccess() {
        getHandlersForTag(ScaleTag.Clock)?.forEach {
            it.onClockSetSuccess()
        }
    }

    private fun notifyFirmwareInfo(hex: String) {
        val localbean = parseDeviceInfo(hex, deviceName, deviceAddress)
        getHandlersForTag(ScaleTag.Other)?.forEach {
            it.onFirmwareInfo(deviceName, localbean)
        }
    }

    /**
     * Posted, and removed again, by the 1005 branch to debounce the user list update.
     */
    private val userListTask = Runnable {
        notifyUserbaseUpdate()
    }

    private fun notifyUserbaseUpdate() {
        getHandlersForTag(ScaleTag.Userbase)?.forEach {
            it.onUserbaseUpdate(deviceAddress, userIdList)
        }
    }

    /**
     * Needs at least 44 hex chars: byte 19 (chars 38–40) is the weight type, and chars 40–44 are
     * the weight in hundredths. A non-hex type or weight makes the method return without notifying
     * anyone.
     */
    fun handleBroadcastRecord(macNo: String, broadCastRecord: String) {
        if (broadCastRecord.length < 44) {
            BleLogger.LOG.w("广播数据长度不足：macNo：$macNo")
            return
        }
        val weightType = broadCastRecord.substring(38, 40).toIntOrNull(16) ?: return

        // Every realtime frame sets the flag, which arms acceptance of a later type 3 frame.
        if (weightType == WEIGHT_REALTIME_TYPE_1 || weightType == WEIGHT_REALTIME_TYPE_2) {
            realtimeWeighing.set(true)
            val hexWeight = broadCastRecord.substring(40, 44)
            val weight = (hexWeight.toIntOrNull(16) ?: return) * 0.01f
            BleLogger.LOG.i("收 广播秤实时体重 ： $weight")
            notifyBroadcastRealtime(weight, macNo)
            return
        }

        // Clearing the flag means only the first type 3 frame after a realtime sequence is
        // reported as final. Repeated final broadcasts are ignored until realtime frames come in
        // again.
        if (realtimeWeighing.get() && weightType == 3) {
            realtimeWeighing.set(false)
            val hexWeight = broadCastRecord.substring(40, 44)
            val weight = (hexWeight.toIntOrNull(16) ?: return) * 0.01f
            BleLogger.LOG.i("收 广播秤最终体重 ：$weight")
            val weightFlagInt = broadCastRecord.substring(30, 32)
            val weightFlagHex = broadCastRecord.substring(32, 34)
            // Chars 30–32 are read as decimal first and as hex only if that fails, so "12" gives
            // 12 and "1A" gives 26. If both fail, nothing is reported.
            var ruleNo = weightFlagInt.toIntOrNull()
                ?: weightFlagInt.toIntOrNull(16)
                ?: return

            // Chars 32–34 are a single byte, so the loop leaves pin equal to that byte's int
            // value.
            var pin = 0
            for (temp in BleByteUtils.hexToBytes(weightFlagHex)) {
                pin = BleByteUtils.byteToInt(temp)
            }
            // For example, rule 12 and pin 3 give the name "FENVATIA-ADV-12-3".
            val broadCastName = "FENVATIA-ADV-" + ruleNo + "-" + pin
            val scaleDevice = BleDevice()
            scaleDevice.name = broadCastName
            scaleDevice.bleAddr = macNo
            scaleDevice.broadcastRecord = broadCastRecord
            notifyBroadcastWeight(weight, scaleDevice)
        }
    }

    /**
     * Needs at least 30 chars. The heart rate is byte 13 (chars 26–28) as hex and goes to the
     * HeartRate handlers.
     */
    private fun handleHeartRate(hex: String) {
        if (hex.length < 30) {
            return
        }
        val heartRate = hex.substring(26, 28).toInt(16)
        getHandlersForTag(tag = ScaleTag.HeartRate)?.forEach {
            it.onHeartRate(heartRate)
        }

    }

    /**
     * Returns before parsing when no Clock handler is registered. The repeat byte is padded to
     * binary, its low 7 bits are kept and the order reversed, so the lowest bit comes first. For
     * example "01" gives "1000000".
     */
    private fun handleAlarmClock(hex: String) {
        val handlers = getHandlersForTag(tag = ScaleTag.Clock) ?: return
        val repeat = hex.substring(8, 10)
        val binaryStr = "00000000" + Integer.toBinaryString(repeat.toInt(16))
        var cycle = binaryStr.substring(binaryStr.length - 7)
        cycle = cycle.reversed()

        if (StringUtils.isEmpty(cycle)) {
            cycle = "0111110"
        }

        val alarmClock = AlarmClock()
        alarmClock.cycle = cycle

        // Read as decimal. Flag 2 is always added, and flag 1 only when this byte is 1.
        val smart = hex.substring(10, 12)// 智能开关 1为开 0 为关
        alarmClock.addFlag(2)
        if (smart.toInt() == 1) {
            alarmClock.addFlag(1)
        }

        // Byte 6 is read into day, stored as hour and passed twice to AlarmUtils.toAlarmTime.
        val day = hex.substring(12, 14).toInt(16)
        alarmClock.hour = day
        alarmClock.alarmTime = AlarmUtils.toAlarmTime(day,day)

        val hour = hex.substring(14, 16).toInt(16)
        val minute = hex.substring(16, 18).toInt(16)
        // Only the minute is padded, so 7 and 5 give "7:05". The hour is left unpadded.
        if (minute < 10) {
            alarmClock.timeText = "$hour:0$minute"
        } else {
            alarmClock.timeText = "$hour:$minute"
        }
        handlers.forEach {
            it.onClockAlarm(alarmClock)
        }

    }

    /**
     * Needs at least 12 chars. The fifth byte as hex is stored in
     * ScaleLocalBluetoothInstance.batteryLevel, and no handler is notified.
     */
    private fun handleBatteryLevel(hex: String) {
        if (hex.length < 12) return
        val batteryLevel = hex.substring(8, 10).toInt(16)
        ScaleLocalBluetoothInstance.batteryLevel = batteryLevel
        BleLogger.LOG.i("返回设备电量 $batteryLevel")
    }

    /**
     * Needs at least 40 chars. Chars 6–38, sixteen bytes, are turned into text by
     * HexUtils.hex2ASCIIStr and sent to Other handlers along with the last device address and
     * name.
     */
    private fun handleSerialNumber(hex: String) {
        if (hex.length < 40) return
        val sn = hex.substring(6, 38)
        val serialNum = HexUtils.hex2ASCIIStr(sn)
        BleLogger.LOG.i("返回设备序列号：$serialNum")
        getHandlersForTag(tag = ScaleTag.Other)?.forEach {
            it.onSerialNumber(deviceAddress, deviceName, serialNum)
        }
    }

    /**
     * Chars 8–16 hold the device time in seconds. The difference is phone seconds minus device
     * seconds, so a device at 1000 and a phone at 1030 give 30.
     */
    private fun handleDeviceTime(hex: String) {
        val time = hex.substring(8, 16).toInt(16)
        val timeDiff = (System.currentTimeMillis() / 1000 - time).toInt()
        BleLogger.LOG.i("返回设备时间 $time  时间差值：$timeDiff")
        getHandlersForTag(tag = ScaleTag.Other)?.forEach {
            it.onDeviceTime(time,timeDiff)
        }
    }

    /**
     * Run only through defaultWriteErrorTask, one second after a failed default write.
     */
    private fun logDefaultWriteError() {
        BleLogger.LOG.i("写入默认信息异常")
    }


}

/*
 * Turns Bluetooth scale events into calls on registered BleCallbackAdapter handlers, grouped by
 * ScaleTag. After register, the scan listener either parses nameless advertisements directly as
 * broadcast-scale weights or asks ScaleBleInstance to connect to a named main device. The connect
 * listener feeds each BleResponse into handleResponse, which turns the characteristic value into a
 * hex string and reads fields at fixed character offsets for each message type. realtimeFlag links
 * the two paths, so a device reporting by broadcast is not also connected. The companion holds
 * shared state: the singleton, the last device name and MAC, the collected user ids and the Wi-Fi
 * handlers.
 */
package app.ble

import com.fenvatia.haoqing.ui.ActivityStack
import app.ble.broadcast.BroadcastParser
import app.ble.broadcast.ScaleRequest
import app.ble.packet.ScaleBleInstance
import app.ble.packet.BleUserCommands.UserSyncCommands
import app.date.ByteUtil
import app.date.NumberUtils
import app.date.StringUtil
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.logging.FileLogger
import app.packet.HexUtil
import app.util7.ByteUtils
import app.util7.ByteUtils2
import app.util7.UserInfoUtil
import app.wifi.WifiDeviceScanner
import app.wifi.WifiNameScanner
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.logic.bean.WifiAdmin
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.EnumWeightUnit
import device.export.AppConstants
import device.export.toJService
import brivenix.BriveNixBean
import brivenix.BriveNixIdMapper
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 外置连接 分发器
 */
class ScaleConnectDispatcher {

    /**
     * Set by a realtime broadcast frame or just before a connect attempt, and cleared by register
     * and by a handled final broadcast frame. While it is set, scan results start no connection,
     * and a final broadcast frame is handled only while it is set.
     */
    var realtimeFlag = AtomicBoolean(false)

    /**
     * The scan listener reads this through the shared instance, for its device-name filter and its
     * settings callback; each register call replaces it.
     */
    var request // 注册请求的 相关变量
            : ScaleRequest? = null
    /**
     * Hex string of the last type 1014 frame handled, so an identical frame is dropped; a type
     * 1013 realtime frame resets it so the next final reading is accepted.
     */
    var lastWeighData: String = ""
    /**
     * Hex string of the last type 1040 frame handled; identical frames are dropped until a frame
     * with weightCmd 2 resets it.
     */
    var lastHoldData: String = ""


    fun release() {
    }

    /**
     * Clears realtimeFlag so a new session can connect again, then adds both listeners to
     * ScaleBleInstance.
     */
    fun register(request: ScaleRequest) {
        this.request = request
        this.realtimeFlag.set(false)
        ScaleBleInstance.getInstance().addScanListener(scannerCallback)
        ScaleBleInstance.getInstance().addConnectListener(connectionCallback)
    }

    /**
     * 扫描 额外信息
     */
    val scannerCallback = object : BleScanner.ScanListener {
        // Checks each scan result in order: an empty MAC or empty advertisement is dropped, and a
        // MAC contained in the request's deviceName is excluded. A nameless device whose
        // advertisement starts with either broadcast prefix is parsed as a broadcast scale. Only
        // after that may a named main device be connected. The request is read from the shared
        // instance, not from this object.
        override fun onScannerResult(deviceBean: BleDevice) {

            val macNo = deviceBean.macNo!!
            if (StringUtil.isNullOrEmpty(macNo)) {
                ScaleCheckLogger.logWarn("扫描到 macNo == null !")
                return
            }

            var broadCastRecord = HexUtil.bytesToHexString(deviceBean.broadcastBytes)
            if (StringUtil.isNullOrEmpty(broadCastRecord)) {
                ScaleCheckLogger.logInfo("扫描到 broadCastRecord == null!")
                return
            }
            val localDeviceMac = instance.request?.deviceName
            //过滤当前设备
            if (localDeviceMac != null && localDeviceMac.contains(macNo)) {
                ScaleCheckLogger.logWarn("排除mac地址 ：$macNo")
                return
            }
            var deviceName = deviceBean.deviceName
            if (StringUtil.isNullOrEmpty(deviceName) && (broadCastRecord.startsWith(BROADCAST_PREFIX_A) || broadCastRecord.startsWith(
                    BROADCAST_PREFIX_B
                ))
            ) {
                //广播秤数据
                ScaleCheckLogger.logInfo("扫描到广播秤数据：macNo：$macNo")
                handleBroadcastRecord(macNo, broadCastRecord)
                return
            }

            // 实时测量已通过广播数据返回结果 无需连接
            if (!realtimeFlag.get() && StringUtil.hasValue(deviceName)) {
                val appConstants = toJService(AppConstants)
                if (appConstants.isMainDevice(deviceName!!)) {
                    //若未注册回调
                    val settings = instance.request?.settings
                    val callback = settings
                    if (callback != null) {
                        // When settings are present, shouldContinue decides whether to connect;
                        // without settings the device is connected unconditionally, with the 10000
                        // ms CONNECT_TIMEOUT_MS.
                        val shouldConnect = callback.shouldContinue()
                        if (shouldConnect) {
                            realtimeFlag.set(true)
                            ScaleCheckLogger.logInfo("扫描到秤数据，连接：${deviceName} macNo：$macNo")
                            //连接设备
                            ScaleBleInstance.getInstance().connectDevice(deviceBean, CONNECT_TIMEOUT_MS)
                        } else {
                            ScaleCheckLogger.logInfo("扫描到秤数据，return!!!! ")
                            return
                        }
                    } else {
                        realtimeFlag.set(true)
                        ScaleCheckLogger.logInfo("未设置外置连接，扫描到秤数据，连接：${deviceName} macNo：$macNo")
                        //连接设备
                        ScaleBleInstance.getInstance()
                            .connectDevice(deviceBean, CONNECT_TIMEOUT_MS)
                    }
                }
            }

        }

        override fun onScannerState(code: BleScannerCode) {
            if (code == BleScannerCode.SCANTOOFREQUENTLY) {
                ScaleCheckLogger.logInfo("扫描太频繁 !!!")
            } else {
                ScaleCheckLogger.logInfo("扫描code:$code")
            }
            // Forwards through the shared instance to the handlers registered under ScaleTag.Scan.
            instance.dispatchScanState(code)
        }
    }

    /**
     * Gives a weight record to each ScaleTag.Weight handler through onWeightBleFound; type 1040
     * frames use this, while final readings go through notifyWeightBleUpdated.
     */
    fun notifyWeight(deviceName: String, macNo: String, weightBle: WeightBle) {
        val weights: MutableList<BleCallbackAdapter>? = getHandlers(ScaleTag.Weight)
        if (weights != null) {
            for (weight in weights) {
                weight.onWeightBleFound(macNo, deviceName, weightBle)
            }
        }
    }

    /*-------------交互逻辑 start ----------*/

    val connectionCallback: BleManager.ResponseListener = BleManager.ResponseListener { response ->
        ScaleConnectDispatcher.dispatchResponse(
            this@ScaleConnectDispatcher,
            response
        )
    }

    /**
     * Runs for each response that does not return early, with an empty MAC when device is null. As
     * a side effect it overwrites the shared deviceName with the device's name. An exception from
     * any handler ends the loop and is printed instead of propagating.
     */
    private fun notifyDefault(device: BleDevice?, code: BleResponseCode) {
        try {
            val defaults = getHandlers(ScaleTag.Default)
            if (defaults != null) {
                var mac = ""
                if (device != null) {
                    mac = device.macNo!!
                    val name = device.deviceName
                    if (name != null) {
                        deviceName = name
                    }
                }
                for (defaultHan in defaults) {
                    defaultHan.onResponseCode(mac, deviceName, code)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the firmware bean from the shared deviceName and macAddress, which handleResponse
     * sets just before, and hands it to each ScaleTag.Other handler.
     */
    private fun notifyFirmwareInfo(result: String) {
        val bean: LocalDevicesBean
        bean = buildLocalDevice(result, deviceName, macAddress)

        val device = getHandlers(ScaleTag.Other)
        if (device != null) {
            for (deviceHan in device) {
                deviceHan.onLocalDevice(deviceName, bean)
            }
        }
    }

    /**
     * Needs at least 12 hex characters. Characters 8..10 hold the level byte, so "64" there gives
     * 100, which is passed to ScaleBleInstance.setSendIndexFlag and logged.
     */
    private fun handleBatteryLevel(hexStr: String) {
        if (hexStr.length < 12) {
            return
        }
        val dataVal = hexStr.substring(8, 10)
        val intBattery = dataVal.toInt(16)
        ScaleBleInstance.setSendIndexFlag(intBattery)
        ScaleCheckLogger.logInfo("返回设备电量 $intBattery")
    }

    /**
     * Needs 40 hex characters. Characters 6..38 are 16 bytes, turned into text by
     * ByteUtil.hexToString and sent to ScaleTag.Other handlers with the shared MAC and name.
     */
    private fun handleSerialNumber(hexStr: String) {
        if (hexStr.length < 38 + 2) {
            return
        }
        val dataVal = hexStr.substring(6, 38)
        val serialStr = ByteUtil.hexToString(dataVal)
        ScaleCheckLogger.logInfo("返回设备序列号：$serialStr")
        val device = getHandlers(ScaleTag.Other)
        if (device == null) {
            return
        } else {
            for (deviceHan in device) {
                deviceHan.onSerialNumber(macAddress, deviceName, serialStr)
            }
        }
    }

    /**
     * Characters 8..16 are a 4-byte device time in seconds, and diff is phone time minus device
     * time, so a device 30 s behind yields 30. toInt(16) only fits values up to 7FFFFFFF; larger
     * values, or a string shorter than 16 characters, throw.
     */
    private fun handleDeviceTime(result: String) {
        val valStr = result.substring(8, 16)
        val devTimeStamp = valStr.toInt(16)
        val diff = (System.currentTimeMillis() / 1000 - devTimeStamp).toInt()
        ScaleCheckLogger.logInfo("返回设备时间 $devTimeStamp  时间差值：$diff")

        val `object` = getHandlers(ScaleTag.Other)
        if (`object` != null) {
            for (objectHan in `object`) {
                objectHan.onPairProgress(devTimeStamp, diff)
            }
        }
    }

    /**
     * Needs at least 30 hex characters and passes byte 13 (characters 26..28) as an int to
     * onPhaseChange of the ScaleTag.HeartRate handlers.
     */
    private fun handleHeartRate(result: String) {
        if (result.length < 30) {
            return
        }
        val dataVal = result.substring(26, 28)
        val dataInt = dataVal.toInt(16)
        val list = getHandlers(ScaleTag.HeartRate)
        if (list == null) {
            return
        } else {
            for (weight in list) {
                weight.onPhaseChange(dataInt)
            }
        }
    }

    /**
     * Type 1013 frames use this when the scale flags a heart-rate measurement; it calls
     * onWeightUpdate rather than onDeviceValue.
     */
    private fun notifyHeartRateWeight(deviceName: String, macNo: String, weight: Float) {
        val list = getHandlers(ScaleTag.Weight)
        if (list == null) {
            return
        }
        for (weightHan in list) {
            weightHan.onWeightUpdate(macNo, deviceName, weight)
        }
    }


    /**
     * Informs the ScaleTag.Userbase handlers through onDeviceDisconnected, then installs on
     * BleDeviceHelper a UserListCallback, which only logs the outcome.
     */
    private fun notifyUserFull(macNo: String) {
        val list = getHandlers(ScaleTag.Userbase)
        if (list != null) {
            for (userBase in list) {
                userBase.onDeviceDisconnected(macNo)
            }
        }
        BleDeviceHelper.setScaleCallback(UserListCallback())
    }

    private fun notifyScanState(code: BleScannerCode) {
        val list = getHandlers(ScaleTag.Scan)
        if (list == null) {
            return
        } else {
            for (scan in list) {
                scan.onScanCode(code)
            }
        }
    }


    private fun notifyMiniWeightMode(hand: Int) {
        val list = getHandlers(ScaleTag.Weight)
        if (list == null) {
            return
        } else {
            for (weightHan in list) {
                weightHan.onStatus(hand)
            }
        }
    }


    private fun notifyWeightBleUpdated(deviceName: String, macNo: String, weightBle: WeightBle) {
        val list = getHandlers(ScaleTag.Weight)
        if (list == null) {
            return
        } else {
            for (weight in list) {
                weight.onWeightBleUpdated(macNo, deviceName, weightBle)
            }
        }
    }

    private fun notifyRealtimeWeight(deviceName: String, macNo: String, weight: Float) {
        val list = getHandlers(ScaleTag.Weight)
        if (list == null) {
            return
        } else {
            for (weightHan in list) {
                weightHan.onDeviceValue(macNo, deviceName, weight)
            }
        }
    }


    /**
     * Posted 500 ms ahead after each user-id frame and removed before being posted again, so
     * handlers get one onUserIdList call once frames stop for 500 ms.
     */
    private val userListTask = Runnable { notifyUserBaseChanged(this@ScaleConnectDispatcher) }

    /**
     * The shared userIds list object and the shared macAddress are handed to each
     * ScaleTag.Userbase handler.
     */
    private fun notifyUserBaseChanged(deviceDispatcher: ScaleConnectDispatcher) {

        val `object` = deviceDispatcher.getHandlers(ScaleTag.Userbase)
        if (`object` != null) {
            for (userBase in `object`) {
                userBase.onUserIdList(macAddress, userIds)
            }
        }
    }

    /**
     * Nothing is parsed unless a Clock handler is registered. Byte 8..10 is padded in binary, cut
     * to its low 7 bits and reversed, so bit 0 comes first: 0x01 becomes "1000000". Byte 10..12 is
     * read as decimal and gives status 1 when it equals 1, else 2. Byte 12..14 serves as both
     * Bluetooth id and music lookup key. Hour and minute come from 14..16 and 16..18 in hex: 7 and
     * 5 give "7:05", and the hour is never padded.
     */
    private fun handleClockSetting(hexStr: String) {
        val list = getHandlers(ScaleTag.Clock)
        if (list == null) {
            return
        } else {

            val modes = hexStr.substring(8, 10)
            val modesbaseValue = "00000000" + Integer.toBinaryString(modes.toInt(16))
            var binaryValue = modesbaseValue.substring(modesbaseValue.length - 7)
            val cycleType =
                StringBuffer(binaryValue).reverse().toString()
            var cycleTypeRealy = cycleType
            if (StringUtil.isNullOrEmpty(cycleTypeRealy)) {
                cycleTypeRealy = "0111110"
            }
            val clock = BriveNixBean()
            clock.cycleType = cycleTypeRealy
            val enable = hexStr.substring(10, 12)
            clock.setStatus(2)
            if (enable.toInt() == 1) {
                clock.setStatus(1)
            }
            val ringList = hexStr.substring(12, 14)
            val int = ringList.toInt(16)
            clock.setBlueToothId(int)
            val musicId = BriveNixIdMapper.findMusicId(
                int, int
            )
            clock.setMusicId(musicId)
            val hour = hexStr.substring(14, 16)
            val hourIntVal = hour.toInt(16)

            val minute = hexStr.substring(16, 18)
            val minuteIntVal = minute.toInt(16)
            //小于10 格式化为 03 形式
            if (minuteIntVal < 10) {
                clock.alertTime = "$hourIntVal:0$minuteIntVal"
            } else {
                clock.alertTime = "$hourIntVal:$minuteIntVal"
            }
            for (clocks in list) {
                clocks.onBriveNix(clock)
            }
        }
    }

    /**
     * Runs for type 1035, after the scale confirms a clock setting was sent; each ScaleTag.Clock
     * handler gets onFinished.
     */
    private fun notifyClockRemoved() {
        val list = getHandlers(ScaleTag.Clock)
        if (list == null) {
            return
        } else {
            for (clocks in list) {
                clocks.onFinished()
            }
        }
    }

    /**
     * Runs for type 1032; each ScaleTag.Wifi handler gets onDeviceConnected with the MAC.
     */
    private fun notifyWifiPasswordSent(macNo: String) {
        val list = getHandlers(ScaleTag.Wifi)
        if (list == null) {
            return
        } else {
            for (wifi in list) {
                wifi.onDeviceConnected(macNo)
            }
        }
    }

    /**
     * Type 1033 passes byte 8..10, read as hex, here as the Wi-Fi state.
     */
    private fun notifyWifiCode(code: Int) {
        val list = getHandlers(ScaleTag.Wifi)
        if (list == null) {
            return
        } else {
            for (wifi in list) {
                wifi.onConnectState(code)
            }
        }
    }

    //处理 广播秤最终体重数据
    private fun handleBroadcastWeight(weight: Float, deviceInfo: BleDevice) {
        // The stored record is parsed again by BroadcastParser.parseAdvertisement, and the name
        // and MAC given to handlers come from that result.
        val weightBle = BroadcastParser.parseAdvertisement(
            0,
            deviceInfo.broadcastRecord,
            deviceInfo.macNo
        )
        notifyWeightBleUpdated(weightBle.deviceName, weightBle.macNo, weightBle)
    }

    //处理 广播秤实时体重数据
    private fun handleRealtimeBroadcast(weight: Float, macAddress: String) {
        // The device name is empty because the broadcast path has only the MAC.
        notifyRealtimeWeight("", macAddress, weight);
    }

    //处理广播秤数据
    fun handleBroadcastRecord(macNo: String, broadcastRecord: String) {
        // Needs 44 hex characters. The flag byte at 38..40 picks the case, and any other flag is
        // ignored. Weight is the 2 bytes at 40..44 in hundredths, so 1D4C = 7500 gives 75.0.
        if (broadcastRecord.length < 44) {
            ScaleCheckLogger.logWarn("广播秤数据长度不足：macNo：$macNo")
            return
        }
        val modesbaseValue = broadcastRecord.substring(38, 40)
        val type = modesbaseValue.toInt(16)
        when (type) {
            FLAG_ONE, FLAG_TWO -> { //flag: 1 或 2 实时体重

                realtimeFlag.set(true)
                //体重 2 byte
                val realWeight = broadcastRecord.substring(40, 44)
                val realWeightVal = realWeight.toInt(16) * 0.01f //精度是 0.01
                ScaleCheckLogger.logInfo("收 广播秤实时体重 ： $realWeightVal")

                handleRealtimeBroadcast(realWeightVal, macNo)
            }

            FLAG_THREE -> {
                //处理 广播秤最终数据
                if (realtimeFlag.get()) {
                    realtimeFlag.set(false)
                    //最终体重 2 byte
                    val finalWeightStr = broadcastRecord.substring(40, 44)
                    val finalWeighVal = finalWeightStr.toInt(16) * 0.01f //体重 精度是 0.01
                    ScaleCheckLogger.logInfo("收 广播秤最终体重 ：$finalWeighVal")

                    val idFirst = broadcastRecord.substring(30, 32)
                    val idSecond = broadcastRecord.substring(32, 34)

                    // idFirst is read as decimal when it has only digits, and as hex otherwise:
                    // "12" gives 12 and "1A" gives 26.
                    var idFirstFinal: Int
                    try {
                        idFirstFinal = idFirst.toInt()
                    } catch (e: NumberFormatException) {
                        idFirstFinal = idFirst.toInt(16)
                    }
                    val hexBytes = HexUtil.hexToBytes(idSecond)!!
                    // The loop keeps the value for the last byte of idSecond, which is its only
                    // byte since idSecond is two hex characters.
                    var idSecondFinal = 0
                    for (hexByte in hexBytes) {
                        idSecondFinal = HexUtil.highNibble(hexByte)
                    }

                    val deviceInfo = BleDevice()
                    // Both ids end the built name, so ids 12 and 3 produce a name ending in
                    // "-12-3".
                    deviceInfo.name = "FENVATIA-ADV-$idFirstFinal-$idSecondFinal"
                    deviceInfo.macNo = macNo
                    deviceInfo.broadcastRecord = broadcastRecord

                    handleBroadcastWeight(finalWeighVal, deviceInfo)
                }
            }

            else -> {}
        }
    }

    /**
     * Null codes are dropped. BLEDISCOVERED defers writeDefaultData by 200 ms and returns. SUCCESS
     * with a device decodes in three passes: ByteUtils2.positionToInt for usable devices (Wi-Fi
     * and clock frames), ByteUtils.resolveDataType for all devices (users, time, weights,
     * firmware, battery), then resolveAlternateType for the serial number. notifyDefault follows
     * unless a duplicate frame returned early. Each other code goes straight to notifyDefault.
     */
    fun handleResponse(response: BleResponse) {
        val code = response.code
        val device = response.device
        var hexStr = ""
        var charValue: ByteArray? = null
        var resultVal = -1

        if (code == null) {
            return
        }

        when (code) {
            BleResponseCode.BLEDISCOVERED -> {
                // 过200ms，写入默认数据
                ActivityStack.getInstance().handler.postDelayed(
                    { writeDefaultData(device, this@ScaleConnectDispatcher, code) },
                    200
                )
                return
            }

            BleResponseCode.SUCCESS -> {
                if (device != null) {
                    val characteristic = device.characteristic!!
                    charValue = characteristic.value
                    hexStr = HexUtil.formatHex(charValue)
                    // A value of FFFFFFFF ends handling without the default notification.
                    if (hexStr == "FFFFFFFF") {
                        return
                    }
                    // These shared companion fields are read later by the notify helpers and by
                    // the debounced user-list task, so they refer to the last device that
                    // answered.
                    deviceName = device.deviceName!!
                    macAddress = device.macNo!!
                    if (StringUtil.hasValue(deviceName) && BleDeviceHelper.isUsable(deviceName)) {
                        // isActive is passed to positionToInt and also chooses between
                        // WifiNameScanner and WifiDeviceScanner for type 1031.
                        val mini2 = BleDeviceHelper.isActive(deviceName)
                        resultVal = ByteUtils2.positionToInt(hexStr, mini2)
                        when (resultVal) {
                            1031 -> {
                                ScaleCheckLogger.logInfo("获取wifi列表成功");
                                try {
                                    // Both Wi-Fi handlers are created together when either is
                                    // missing; only NumberFormatException is caught around this
                                    // work.
                                    if (mini2WifiHandler == null || wifiDeviceHandler == null) {
                                        initWifiHandlers()
                                    }

                                    if (mini2) {
                                        FileLogger.error(
                                            "ScaleConnectDispatcher",
                                            "处理 mini2Wifi$hexStr"
                                        )
                                        mini2WifiHandler?.handleResponse(macAddress, hexStr)
                                    } else {
                                        FileLogger.error("ScaleConnectDispatcher", "处理 scale2")
                                        wifiDeviceHandler?.handleResponse(macAddress, hexStr)
                                    }
                                } catch (e: NumberFormatException) {
                                    FileLogger.error("ScaleConnectDispatcher", "获取wifi列表异常")
                                    e.printStackTrace()
                                }
                            }

                            1032 -> {
                                ScaleCheckLogger.logInfo("发送wifi密码成功")
                                notifyWifiPasswordSent(macAddress)
                            }

                            1033 -> {
                                val strVal = hexStr.substring(8, 10)
                                notifyWifiCode(strVal.toInt(16))
                            }

                            1035 -> {
                                ScaleCheckLogger.logInfo("成功发送设置闹钟信息")
                                notifyClockRemoved()
                            }

                            1036 -> {
                                ScaleCheckLogger.logInfo("收到闹钟信息")
                                handleClockSetting(hexStr)
                            }
                        }
                    }

                    when (ByteUtils.resolveDataType(hexStr)) {
                        // 用户id列表
                        1005 -> {
                            // Frame layout is count at 8..10, index at 10..12 and a 4-byte id at
                            // 12..20. A repeated id is not added again, so userIds holds each id
                            // once.
                            val itemCountVal = hexStr.substring(8, 10)
                            val itemCount = itemCountVal.toInt(16)
                            val itemIndexVal = hexStr.substring(10, 12)
                            val itemIndex = itemIndexVal.toInt(16)
                            val userId = hexStr.substring(12, 20)
                            val newUserId = userId.toInt(16)
                            if ((!userIds.contains(newUserId))) {
                                ScaleCheckLogger.logInfo("收到 第 ${itemIndex}个 ，用户id ：$newUserId 总数：$itemCount")
                                userIds.add(newUserId)
                            }
                            //去抖500ms
                            ActivityStack.getInstance().handler.removeCallbacks(userListTask)
                            ActivityStack.getInstance().handler.postDelayed(userListTask, 500)
                        }

                        1016 -> {
                            ScaleCheckLogger.logInfo("返回设备时间")
                            handleDeviceTime(hexStr)
                        }

                        1019 -> {
                            ScaleCheckLogger.logInfo("回复鉴权")
                            ScaleBleInstance.setBusyFlag(true)
                        }

                        1040 -> {
                            //抱婴模式
                            ScaleCheckLogger.logInfo("抱婴模式称重")
                            // A duplicate frame returns here, before notifyDefault.
                            if (lastHoldData == hexStr) {
                                ScaleCheckLogger.logInfo("抱婴模式称重 回复抱婴称重数据重复 $hexStr");
                                return
                            }

                            lastHoldData = hexStr

                            val weightBle = BroadcastParser.parseV4Broadcast(
                                hexStr,
                                deviceName,
                                macAddress
                            )
                            val weightV4Cmd = weightBle.weightCmd
                            val weightType = weightBle.weightType

                            if (weightV4Cmd == 1 && weightType == 0) {
                                ScaleCheckLogger.logInfo("抱婴模式称重 进入")
                            } else if (weightV4Cmd == 2) {
                                lastHoldData = ""
                                ScaleCheckLogger.logInfo("抱婴模式称重 退出");
                            } else if (weightV4Cmd == 3) {
                                when (weightType) {
                                    1 -> ScaleCheckLogger.logInfo("抱婴模式称重 大人体重")
                                    2 -> ScaleCheckLogger.logInfo("抱婴模式称重 大人小孩体重")
                                    3 -> ScaleCheckLogger.logInfo("抱婴模式称重 小孩体重")
                                }
                            }

                            // historydata 0 marks a live reading, which selects this MAC through
                            // BleDeviceHelper.selectMacNo; type 1014 uses the same rule.
                            if (weightBle.historydata == 0) {
                                ScaleCheckLogger.logInfo("抱婴模式称重,responseWeighFinish!!")
                                BleDeviceHelper.selectMacNo(macAddress)
                            }

                            notifyWeight(deviceName, macAddress, weightBle)
                        }

                        1041 -> {
                            ScaleCheckLogger.logInfo("进入小物称重模式")
                            val strVal = hexStr.substring(8, 10)
                            // The byte is parsed as decimal, so "01" gives 1, while a hex digit
                            // such as "0A" throws NumberFormatException.
                            notifyMiniWeightMode(strVal.toInt())
                        }

                        1013 -> {
                            // Cleared so the next final frame is accepted even if it equals the
                            // previous one.
                            lastWeighData = ""
                            val realtime = hexStr.substring(16, 20)
                            //实时体重
                            val realWeightVal = NumberUtils.roundHalfUp(realtime.toInt(16) * 0.01f, 2)
                            val weightType = hexStr.substring(2, 4).toInt(16)
                            var isHeartRateMeasuring = false
                            if (weightType == 35 && hexStr.length >= 24) {
                                val heartRate = hexStr.substring(20, 22)
                                isHeartRateMeasuring = heartRate.toInt(16) == 1
                            }
                            ScaleCheckLogger.logInfo("实时体重：$realWeightVal  是否处于心率测量中：$isHeartRateMeasuring")
                            if (isHeartRateMeasuring) {
                                notifyHeartRateWeight(deviceName, macAddress, realWeightVal)
                            } else {
                                notifyRealtimeWeight(deviceName, macAddress, realWeightVal)
                            }
                        }

                        1014 -> {
                            if (lastWeighData == hexStr) {
                                ScaleCheckLogger.logInfo("收到重复完成数据")
                                return
                            }
                            lastWeighData = hexStr
                            ScaleCheckLogger.logInfo("最终体重 hexStr ：$hexStr")

                            val weightBle = BroadcastParser.parseV2Broadcast(
                                hexStr,
                                deviceName,
                                macAddress
                            )
                            ScaleCheckLogger.logInfo("最终体重 weight:" + weightBle.weight)

                            val timestamp = weightBle.createTime.time

                            // A live reading whose createTime lies in the future is stamped with
                            // the phone time; history readings keep their own time.
                            if (weightBle.historydata == 0 && timestamp > System.currentTimeMillis()) {
                                weightBle.createTime = Date(System.currentTimeMillis())
                            }

                            if (weightBle.historydata == 0) {
                                ScaleCheckLogger.logInfo("收到完成数据,responseWeighFinish!!")
                                BleDeviceHelper.selectMacNo(macAddress)
                            }

                            notifyWeightBleUpdated(deviceName, macAddress, weightBle)
                        }

                        1015 -> {
                            // The list is emptied before handlers learn that the scale's user
                            // slots are full.
                            userIds.clear()
                            ScaleCheckLogger.logInfo("收到 体脂秤用户数 已满通知")
                            notifyUserFull(macAddress)
                        }

                        1017 -> {
                            ScaleCheckLogger.logInfo("收到用户信息")
                        }

                        1043 -> {
                            ScaleCheckLogger.logInfo("返回固件信息")
                            notifyFirmwareInfo(hexStr)
                        }

                        1044 -> {
                            ScaleCheckLogger.logInfo("下发全局配置")
                            handleHeartRate(hexStr)
                        }

                        1045 -> {
                            ScaleCheckLogger.logInfo("返回设备电量")
                            handleBatteryLevel(hexStr)
                        }
                    }
                    // Checked after the main type switch and independent of its result.
                    if (ByteUtils.resolveAlternateType(hexStr) == 1042) { //返回设备序列号
                        handleSerialNumber(hexStr)
                    }
                }

                // Reached for SUCCESS with or without a device.
                notifyDefault(device, code)
            }

            else -> notifyDefault(device, code)
        }
    }

    /*-------------交互逻辑 end ----------*/
    /*-------------回调处理 start ----------*/
    fun dispatchScanState(code: BleScannerCode) {
        notifyScanState(code)
    }


    /*-------------注册回调 start ----------*/
    var handlersByTag = HashMap<ScaleTag, ArrayList<BleCallbackAdapter>>()

    /**
     * handlersByTag maps each ScaleTag to its handlers. A list is created on the first
     * registration for a tag, and a handler already in the list is not added twice. getHandlers
     * returns the live list, or null for a tag that was never registered.
     */
    fun registerHandler(handle: BleCallbackAdapter) {
        if (!handlersByTag.containsKey(handle.tag)) {
            val recipientList = ArrayList<BleCallbackAdapter>()
            recipientList.add(handle)
            handlersByTag[handle.tag] = recipientList
        } else {
            val recipientList = handlersByTag[handle.tag]!!
            if (!recipientList.contains(handle)) {
                recipientList.add(handle)
            }
        }
    }

    /**
     * Both scanners share one WifiAdmin built from the application context; handleResponse calls
     * this when either scanner is null.
     */
    fun initWifiHandlers() {
        val wifiAdmin = WifiAdmin(BaseApplication.mContext)
        mini2WifiHandler = WifiNameScanner(wifiAdmin)
        wifiDeviceHandler = WifiDeviceScanner(wifiAdmin)
    }

    /**
     * Removes the handlers of all tags, so getHandlers returns null until handlers register again.
     */
    fun resetHandlers() {
        clearHandlers()
    }

    /**
     * An unknown handler or tag is ignored; an emptied list stays in the map, so getHandlers then
     * returns an empty list rather than null.
     */
    fun unregisterHandler(handle: BleCallbackAdapter) {
        if (handlersByTag.containsKey(handle.tag)) {
            val recipientList = handlersByTag[handle.tag]!!
            if (recipientList.contains(handle)) {
                recipientList.remove(handle)
            }
        }
    }

    private fun clearHandlers() {
        handlersByTag.clear()
    }

    private fun getHandlers(tag: ScaleTag): ArrayList<BleCallbackAdapter>? {
        return handlersByTag[tag]
    }
    /*-------------注册回调 end ----------*/

    fun buildLocalDevice(
        result: String,
        mDeviceName: String,
        mDeviceAddress: String
    ): LocalDevicesBean {
        // Needs 28 hex characters; otherwise an empty bean without a MAC is returned. Major byte
        // 8..10, minor byte 10..12 and a 2-byte image code 12..16: major 1, minor 5 and code 0102
        // give versionName "1.5", versionCode "105" and imageCode "258".
        val eqData = LocalDevicesBean()

        if (result.length >= 14 * 2) {
            val height = result.substring(8, 10).toInt(16)
            val low = result.substring(10, 12).toInt(16)
            FileLogger.logDebug("firmware:height:$height" + "low:" + low)
            val formatLow = String.format("%02d", low)

            val imgCode = result.substring(12, 16).toInt(16)
            eqData.versionName = height.toString() + "." + low
            eqData.imageCode = imgCode.toString() + ""
            eqData.versionCode = height.toString() + formatLow
            eqData.mac = mDeviceAddress
        }
        return eqData
    }

    private fun logWriteDefaultError(
    ) {
        ScaleCheckLogger.logInfo("写入默认信息异常")
    }

    companion object {
        const val FLAG_ONE: Int = 1
        const val FLAG_TWO: Int = 2
        const val FLAG_THREE: Int = 3

        const val TAG = "ScaleConnectDispatcher"

        /**
         * Created by initWifiHandlers and shared by all instances.
         */
        var mini2WifiHandler: WifiNameScanner? = null
        var wifiDeviceHandler: WifiDeviceScanner? = null

        /**
         * Ids gathered from type 1005 frames; a type 1015 frame clears it.
         */
        var userIds: ArrayList<Int> = ArrayList()
        /**
         * Name and MAC of the last device that sent a SUCCESS response; notifyDefault also updates
         * the name.
         */
        var deviceName: String = ""
        var macAddress: String = ""

        const val MODE_ZERO = 0
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3

        //连接超时时间 ms
        const val CONNECT_TIMEOUT_MS = 10000L

        /**
         * From a nameless device, an advertisement starting with either prefix goes to
         * handleBroadcastRecord.
         */
        const val BROADCAST_PREFIX_A = "02010403"
        const val BROADCAST_PREFIX_B = "02010203"

        /**
         * Built once, on first access, under synchronized lazy initialization.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        /**
         * JvmName renames the property getter so it does not clash on the JVM with the getInstance
         * function below.
         */
        @get:JvmName("instanceValue")
        val instance: ScaleConnectDispatcher by instanceLazy

        /** The shared dispatcher, as most callers (and Java's Companion.getInstance()) ask for it. */
        fun getInstance(): ScaleConnectDispatcher = instance

        private fun createInstance(): ScaleConnectDispatcher {
            return ScaleConnectDispatcher()
        }


        /**
         * Null responses are dropped before reaching handleResponse.
         */
        private fun dispatchResponse(dispatcher: ScaleConnectDispatcher, response: BleResponse?) {
            if (response != null) {
                dispatcher.handleResponse(response)
            }
        }

        private fun writeDefaultData(
            device: BleDevice?,
            dispatcher: ScaleConnectDispatcher,
            code: BleResponseCode
        ) {
            // Uses the family user when one is set, else the current user. The unit comes from the
            // current device when its MAC is non-empty, and a Mini5 device other than the current
            // one gets kg instead. notifyDefault runs even when device is null and no packets are
            // sent.
            val deviceBean = BleDeviceHelper.getCurrentDevice()
            // 优先取家人用户，没有则取当前用户
            var familyUserBase = UserInfoUtil.getInstance().familyUser
            if (familyUserBase == null) {
                familyUserBase = UserInfoUtil.getInstance().currentUser
            }

            val user: UserBase?
            user = familyUserBase!!.clone() as UserBase

            if (!StringUtil.isNullOrEmpty(deviceBean.macNo)) {
                user.unit = deviceBean.weightUnit.toShort()
            }
            ScaleCheckLogger.logInfo("设备连接，设置秤单位 sendUnitOrder id:${user.userId} unit: ${user.unit} height:${user.height}");
            ScaleCheckLogger.logInfo("unit测试   单位：${UserInfoUtil.getInstance().currentUser.unit}");

            if (device != null) {
                ScaleCheckLogger.logInfo("ScaleLocalBluetoothInstance 写入默认数据")
                val services = galtelin.ScaleDeviceInfoProvider

                val isMini5 = services.isScaleMini5Device(device.deviceName ?: "")

                // Mini5 设备且不是当前设备时，单位写入 kg
                if (isMini5 && (device.macNo!! != deviceBean.macNo)) {
                    user.unit = EnumWeightUnit.UNIT_KG.`val`.toShort()
                }

                val macNo = device.macNo!!
                ScaleCheckLogger.logInfo("设备连接，再次确认  是否Mini5设备： $isMini5  是否绑定流程： ${(macNo != deviceBean.macNo)}，设置秤单位 sendUnitOrder id:${user.userId} unit: ${user.unit} height:${user.height}");

                ScaleBleInstance.getInstance()
                    .sendSyncPackets(
                        user,
                        device.macNo!!,
                        device.deviceName, WriteDefaultCallback(dispatcher)
                    )
            }

            dispatcher.notifyDefault(device, code)
        }
    }

    /**
     * An error posts writeDefaultTask for 1000 ms later, and a success removes any pending one, so
     * an error followed within a second by a success logs nothing more.
     */
    class WriteDefaultCallback(private val dispatcher: ScaleConnectDispatcher) :
        UserSyncCommands.ResultCallback2 {
        override fun onError(s: String?) {
            ScaleCheckLogger.logInfo("写入默认数据失败:$s")
            ActivityStack.getInstance().handler.postDelayed(dispatcher.writeDefaultTask, 1000)
        }

        override fun onSuccess() {
            ScaleCheckLogger.logInfo("写入默认数据成功")
            ActivityStack.getInstance().handler.removeCallbacks(dispatcher.writeDefaultTask)
        }
    }

    /**
     * Posted only by WriteDefaultCallback.onError; running it only logs.
     */
    var writeDefaultTask: Runnable = Runnable { logWriteDefaultError() }

    /**
     * notifyUserFull installs this; it logs the result and skips logging when the error message is
     * null.
     */
    class UserListCallback : UserSyncCommands.ResultCallback2 {
        override fun onError(msg: String?) {
            if (msg != null) {
                ScaleCheckLogger.logWarn("请求秤用户列表异常" + msg)
            }
        }

        override fun onSuccess() {
            ScaleCheckLogger.logInfo("请求秤用户列表成功")
        }
    }

}

/*
 * Keeps one shared manager for a grip device over Bluetooth LE: it scans by name, connects, finds
 * the write and notify characteristics, and builds command packets by filling bytes 0 to 12. Scan
 * results pass through an address map so each device reaches the registered scan listeners once
 * per scan. Connection events update the shared connected flag, current device and characteristics
 * before the same response goes to every connect listener. The packet builders hold no state but
 * read the companion's command bit arrays, so changing an array changes every later packet of that
 * kind. Use the characteristics only after a BLEDISCOVERED event; disconnect drops them and
 * empties both listener lists.
 */
package taldalix.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanSettings
import android.util.Log
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleOptions
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import app.date.ByteUtil

/**
 * The private constructor means the only instance comes from SingletonHolder, exposed as the
 * companion's instance.
 */
class PressureBleManager private constructor() {
    var serviceUuid: String = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
    /**
     * writeUuid and readUuid are compared with characteristic UUIDs after lowercasing, so a
     * replacement value must be lowercase or it never matches.
     */
    var writeUuid: String = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
    var readUuid: String = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"
    var mtu: Int = 20
    /**
     * Set by a BLEDISCOVERED event when a matching characteristic is found, and set to null by
     * disconnect.
     */
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var scanner: BleScanner? = null
    /**
     * The add methods skip duplicates, so each listener is called once per event.
     */
    var scanListeners = ArrayList<BleScanner.ScanListener>()
    var currentDevice = BleDevice()
    var connectListeners = ArrayList<BleManager.ResponseListener>()
    /**
     * Addresses already reported in the current scan, emptied when the scanner reports STOPSCAN.
     */
    var scanResults = HashMap<String, BleDevice>()


    companion object {
        // The mask is narrowed to Byte and widened again, so for i = 7 both sides are
        // sign-extended and bit 7 still tests correctly. Example: b = 0x0C, i = 2 gives 0x0C and
        // 0x04 = 4, so true.
        fun isBitSet(b: Byte, i: Int): Boolean {
            return (b.toInt() and (1 shl i).toByte().toInt()) != 0
        }

        // Fills bits[0..7] from least to most significant, then copies bits 0 to 4 and 7 into
        // named fields; bits 5 and 6 appear only in the array. Example: 0x81 sets bit0 and bit7,
        // all others false.
        fun decodeBits(b: Byte): BleParsedData {
            val parsed = BleParsedData()
            for (i in 0..7) {
                parsed.bits[i] = isBitSet(b, i)
            }
            parsed.bit0 = parsed.bits[0]
            parsed.bit1 = parsed.bits[1]
            parsed.bit2 = parsed.bits[2]
            parsed.bit3 = parsed.bits[3]
            parsed.bit4 = parsed.bits[4]
            parsed.bit7 = parsed.bits[7]

            return parsed
        }

        // Reading instance initializes SingletonHolder, which builds the single manager.
        val instance: PressureBleManager = SingletonHolder.manager
        var searching = false
        // Written by the connect callback: false on DISCONNECT, true on CONNECTED and
        // BLEDISCOVERED.
        var connected = false
        var pressureLevel: Byte = 0

        // Entry i gives bit i of packet byte 0, least significant first: fingerPressureCmd sets
        // bits 2 and 3 (0x0C), shakeCmd adds bit 5 (0x2C), batteryCmd gives 0x08, wristCmd 0x10,
        // and normalCmd and pressureCmd both give 0x14.
        var fingerPressureCmd = arrayOf(false, false, true, true, false, false, false, false)
        var shakeCmd = arrayOf(false, false, true, true, false, true, false, false)
        var batteryCmd = arrayOf(false, false, false, true, false, false, false, false)
        var wristCmd = arrayOf(false, false, false, false, true, false, false, false)
        var normalCmd = arrayOf(false, false, true, false, true, false, false, false)
        var pressureCmd = arrayOf(false, false, true, false, true, false, false, false)
        var flashArray = arrayOf(false, false)

        var deviceName = "YM-Grip"

        // Milliseconds; used as the scan duration by startDefaultScan.
        var scanTimeoutMillis = 30000L

        // Level 0 or any negative byte (unsigned 128 to 255) becomes 100, max is always 100, and
        // on and off times are 1 with wristUp and 10 otherwise. periodA is fixed at 10, and the
        // stepB argument goes into byte 12 while byte 11 stays 0.
        fun buildPacket(
            cmdArray: Array<Boolean>,
            falshArray: Array<Boolean>,
            level: Byte,
            wristUp: Boolean,    // 是否抬腕
            periodB: Byte,// 周期
            stepB: Byte// 变化梯度
        ): ByteArray {
            val p = CommandPacket()

            // 设置值
            p.level = if (level > 0) level else 100.toByte()
            p.max = 100

            if (wristUp) {
                p.onTime = 1
                p.offTime = 1
            } else {
                p.onTime = 10
                p.offTime = 10
            }

            p.mode = 0
            p.flags = 0
            p.periodA = 10
            p.periodB = periodB
            p.stepA = 0
            p.stepB = 0
            p.extra = stepB

            // Each index of cmdArray is set or cleared explicitly, so with an 8-entry array byte 0
            // depends only on the array, not on the packet's starting contents.
            for (i in cmdArray.indices) {
                if (cmdArray[i]) {
                    p.bytes[0] = (p.bytes[0].toInt() or (1 shl i)).toByte()
                } else {
                    p.bytes[0] = (p.bytes[0].toInt() and (1 shl i).inv()).toByte()
                }
            }

            for (i in falshArray.indices) {
                if (falshArray[i]) {
                    p.bytes[1] = (p.bytes[1].toInt() or (1 shl i)).toByte()
                } else {
                    p.bytes[1] = (p.bytes[1].toInt() and (1 shl i).inv()).toByte()
                }
            }

            // 写入数据
            p.bytes[1] = 0
            p.bytes[2] = p.level
            p.bytes[3] = p.max

            p.bytes[4] = p.onTime
            p.bytes[5] = p.offTime
            p.bytes[6] = p.mode
            p.bytes[7] = p.flags
            p.bytes[8] = p.periodA
            p.bytes[9] = p.periodB

            p.bytes[10] = p.stepA
            p.bytes[11] = p.stepB
            p.bytes[12] = p.extra


            return p.bytes
        }

        // Uses the same byte layout as buildPacket, but on and off times are fixed at 10 and the
        // caller supplies periodA and stepA for bytes 8 and 10; stepB again goes into byte 12,
        // with byte 11 left 0.
        fun buildFullPacket(
            cmdArray: Array<Boolean>,
            falshArray: Array<Boolean>,
            level: Byte,
            wristUp: Boolean,    // 是否抬腕
            periodB: Byte,
            periodA: Byte,
            stepA: Byte,
            stepB: Byte // 变化梯度
        ): ByteArray {
            val p = CommandPacket()

            // 设置值
            p.level = if (level > 0) level else 100.toByte()
            p.max = 100

            p.onTime = 10
            p.offTime = 10

            p.mode = 0
            p.flags = 0
            p.periodA = periodA
            p.periodB = periodB
            p.stepA = stepA
            p.stepB = 0
            p.extra = stepB


            for (i in cmdArray.indices) {
                if (cmdArray[i]) {
                    p.bytes[0] = (p.bytes[0].toInt() or (1 shl i)).toByte()
                } else {
                    p.bytes[0] = (p.bytes[0].toInt() and (1 shl i).inv()).toByte()
                }
            }

            for (i in falshArray.indices) {
                if (falshArray[i]) {
                    p.bytes[1] = (p.bytes[1].toInt() or (1 shl i)).toByte()
                } else {
                    p.bytes[1] = (p.bytes[1].toInt() and (1 shl i).inv()).toByte()
                }
            }

            // 写入数据
            p.bytes[1] = 0
            p.bytes[2] = p.level
            p.bytes[3] = p.max

            p.bytes[4] = p.onTime
            p.bytes[5] = p.offTime
            p.bytes[6] = p.mode
            p.bytes[7] = p.flags
            p.bytes[8] = p.periodA
            p.bytes[9] = p.periodB

            p.bytes[10] = p.stepA
            p.bytes[11] = p.stepB
            p.bytes[12] = p.extra


            return p.bytes
        }


        // 获取指定强度的压感控制
        fun getNormalPressureData(): ByteArray {
            // With normalCmd and level 0 this yields the hex bytes 14 00 64 64 0A 0A 00 00 28 7F
            // 7F 00 00.
            val packet = buildFullPacket(normalCmd, flashArray, 0.toByte(), false, 0x7f, 40, 0x7f, 0)
            Log.d("GripBle", "getNormalPressureData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        // 获取指定强度的压感控制
        fun getPressureData(): ByteArray {
            // Yields 14 00 64 64 0A 0A 00 00 0A 7F 00 00 01: periodA is fixed at 10, periodB 0x7F
            // and the final 1 in byte 12.
            val packet = buildPacket(pressureCmd, flashArray, 0.toByte(), false, 0x7f, 1)
            Log.d("GripBle", "getNormalPressureData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        // 获取指定强度的压感控制
        fun getPowerPressureData(): ByteArray {
            // Same as getPressureData except that byte 0 is 0x0C; requestPressureData sends this
            // packet.
            val packet = buildPacket(fingerPressureCmd, flashArray, 0.toByte(), false, 0x7f, 1)
            Log.d("GripBle", "getPowerPressureData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        // 获取指定强度的压感控制
        fun getShakeData(isup: Boolean, level: Byte): ByteArray {
            // isup picks shakeCmd (0x2C) over fingerPressureCmd (0x0C); a level of 0 or any
            // negative byte becomes 100, and bytes 9 and 12 are 0.
            val packet = buildPacket(if (isup) shakeCmd else fingerPressureCmd, flashArray, level, false, 0, 0)
            Log.d("GripBle", "getShakeData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        // 获取指定强度的压感控制
        fun getWristPressureData(): ByteArray {
            // wristUp true makes bytes 4 and 5 equal 1, giving 10 00 64 64 01 01 00 00 0A 00 00 00
            // 00.
            val packet = buildPacket(wristCmd, flashArray, 0.toByte(), true, 0, 0)
            Log.d("GripBle", "getWristPressureData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        // 电池电量
        fun getBatteryData(): ByteArray {
            // Yields 08 00 64 64 0A 0A 00 00 0A 00 00 00 00.
            val packet = buildPacket(batteryCmd, flashArray, 0.toByte(), false, 0, 0)
            Log.d("GripBle", "getBatteryData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }

        fun getFingerPressureData(): ByteArray {
            // Differs from getPowerPressureData only in bytes 9 and 12, which are 0 here.
            val packet = buildPacket(fingerPressureCmd, flashArray, 0.toByte(), false, 0, 0)
            Log.d("GripBle", "getFingerPressureData:" + ByteUtil.bytesToHexString(packet))
            return packet
        }
    }


    fun clearScanListeners() {
        scanListeners.clear()
    }


    /**
     * Connects without auto-reconnect and with a 30000 ms timeout. Every connection event goes
     * through the callback below, which updates the shared state first and then forwards the same
     * response to each connect listener, so listeners already see the new connected, currentDevice
     * and characteristic values.
     */
    fun connectDevice(bean: BleDevice) {
        val options = BleOptions.Builder()
            .autoReconnect(false)
            .timeout(30000L) //超时时间
            .callback(object : BleManager.ResponseListener {
                override fun onResult(response: BleResponse) {
                    when (response.code) {
                        BleResponse.BleResponseCode.DISCONNECT -> connected = false

                        BleResponse.BleResponseCode.CONNECTED -> {
                            connected = true
                            // A CONNECTED or BLEDISCOVERED response with a null device throws
                            // NullPointerException here, before any listener is told.
                            currentDevice = response.device!!
                        }


                        BleResponse.BleResponseCode.BLEDISCOVERED -> {
                            connected = true
                            currentDevice = response.device!!

                            // Cleared before the loop so a read characteristic from an earlier
                            // connection cannot carry over.
                            readCharacteristic = null
                            for (service in response.device?.services!!) {
                                for (character in service.characteristics) {
                                    var uuidstr = character.uuid.toString()
                                    // Locale.ROOT keeps the comparison free of the default locale
                                    // and of the UUID's letter case.
                                    uuidstr = uuidstr.lowercase(Locale.ROOT)

                                    if (uuidstr == writeUuid) {
                                        writeCharacteristic = character
                                        Log.d("GripBle", "BLEDISCOVERED localwriteCharacteristic isok!")
                                    }

                                    // If no characteristic matches, readCharacteristic stays
                                    // null.
                                    if (uuidstr == readUuid) {
                                        readCharacteristic = character

                                        Log.d("GripBle", "BLEDISCOVERED localreadCharacteristic isok!")
                                    }
                                }
                            }

                            // getClient2 may return null for the address; the safe call then skips
                            // enabling notification.
                            var bleClient = BleManager.getInstance().getClient2(currentDevice.address)
                            bleClient?.enableCharacteristicNotification(readCharacteristic, true)//开启读特征，使手机接收蓝牙设备的数据
                        }

                        else -> {
                            Log.d("GripBle", "connectListener onresult。。。。。。。!" + response.code)
                        }
                    }

                    Log.d("GripBle", "connectListener onresult！！！!" + response.code)
                    // Runs after the state changes above, for every response code, including those
                    // that reach only the else branch.
                    for (listener in connectListeners) {
                        Log.d("GripBle", "connectListener onresult！！！!" + response.code + "listener:" + listener)
                        listener.onResult(response)
                    }
                }
            })
            .scanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)//扫描模式，跟ScanSettings里面的常量对应
            .build()

        Log.d("GripBle", "connectDevice 连接：" + bean.address)
        // ConnectResultConsumer discards the Boolean result, so connection progress is seen only
        // through the callback.
        BleManager.getInstance()
            .connectDevice(BaseApplication.mContext, bean, options)
            .subscribeOn(AndroidSchedulers.mainThread()) //指定执行任务的线程，防止阻塞
            .observeOn(AndroidSchedulers.mainThread()) //指定回调的线程
            .subscribe(ConnectResultConsumer()) //连接的结果
    }

    /**
     * Because both listener lists are emptied, listeners registered before this call get no
     * further events from this manager until they are added again.
     */
    fun disconnect() {
        writeCharacteristic = null
        readCharacteristic = null

        clearConnectListeners()
        clearScanListeners()
        BleManager.getInstance().releaseAll()
    }

    /**
     * Disconnects one device without touching listeners or characteristics; DisconnectObserver
     * only logs the outcome.
     */
    fun disconnectDevice(bean: BleDevice) {
        BleManager.getInstance()
            .disconnect(BaseApplication.mContext, bean) //断开连接
            .subscribe(DisconnectObserver())
    }

    /**
     * Duplicates are ignored, so a listener added twice still gets each event once, and one remove
     * call takes it out.
     */
    fun addConnectListener(connectListener: BleManager.ResponseListener) {
        if (!connectListeners.contains(connectListener))
            connectListeners.add(connectListener)
    }

    /**
     * for scanner
     */

    fun addScanListener(listener: BleScanner.ScanListener) {
        if (!scanListeners.contains(listener))
            scanListeners.add(listener)
    }


    /**
     * Filters by deviceName for scanTimeoutMillis (30000 ms unless changed) and passes a retry
     * count of 1.
     */
    fun startDefaultScan() {
        startScanFiltered(deviceName, "", scanTimeoutMillis)
    }


    fun startScanFiltered(matchName: String, matchAddress: String, duration: Long) {
        startScan(matchName, matchAddress, duration, 1)
    }

    /**
     * Each call builds a new scanner and overwrites the field, so stopScan reaches only the most
     * recent one.
     */
    fun startScan(matchName: String, matchAddress: String, duration: Long, count: Int) {
        scanner = BleScanner.ScanOptionsBuilder()
            .setRetryCount(count)
            .setScanApi(200)
            .setScanDuration(duration)
            .setNameFilter(matchName)
            .setAddressFilter(matchAddress)
            .build()

        scanner?.startScan(BaseApplication.mContext, object : BleScanner.ScanListener {
            /**
             * 返回扫描的Bean
             *
             * @param device
             */
            override fun onScannerResult(device: BleDevice) {
                // Each address is forwarded once until STOPSCAN clears the map. A device whose
                // address is null is never stored, so it is forwarded every time it is seen.
                if (!scanResults.containsKey(device.address)) {
                    device.address?.let { scanResults.put(it, device) }

                    for (listener in scanListeners) {
                        listener.onScannerResult(device)
                    }
                }
            }

            /**
             * 返回扫描状态
             * @param code
             */
            override fun onScannerState(code: BleResponse.BleScannerCode?) {
                // Listeners see STOPSCAN before the map is cleared, so devices found in the next
                // scan are reported again.
                for (listener in scanListeners) {
                    listener.onScannerState(code)
                }
                if (code == BleResponse.BleScannerCode.STOPSCAN)
                    scanResults.clear()
            }
        })
    }

    /**
     * Sends the packet from getPowerPressureData (byte 0 = 0x0C) through a new BluetoothSender;
     * PressureDataObserver only logs the replies.
     */
    fun requestPressureData() {
        BluetoothSender().sendData(getPowerPressureData(), 100)
            .subscribe(PressureDataObserver())
    }

    /**
     * Does nothing if no scan was ever started, because scanner is still null.
     */
    fun stopScan() {
        scanner?.stopScan()
    }

    fun removeConnectListener(connectListener: BleManager.ResponseListener) {
        if (connectListeners.contains(connectListener))
            connectListeners.remove(connectListener)
    }

    fun removeScanListener(listener: BleScanner.ScanListener) {
        if (scanListeners.contains(listener))
            scanListeners.remove(listener)
    }

    fun clearConnectListeners() {
        connectListeners.clear()
    }


    /**
     * Holds the only instance, built on first access through the companion's instance.
     */
    private object SingletonHolder {
        val manager = PressureBleManager()
    }

}

/*
 * Keeps one process-wide helper that scans for, connects to and writes command frames to Bluetooth
 * LE devices through the BleManager and BleScanner library. Scan results are de-duplicated by
 * address for each scan session before they fan out to registered scan listeners. Connection
 * events first update shared state (the connected flag, the current device and the per-address
 * device and characteristic maps) and then fan out to registered connect listeners. Characteristic
 * lookup on discovery compares against the current uuid fields, so the UUID set must be chosen
 * before connecting. Each frame is a byte array whose byte 1 holds the frame length and whose last
 * two bytes hold a checksum; EmsBluetoothSender sends it to the device with the given MAC.
 */
package com.fenvatia.emsmodule.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleDeviceClient
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleManager.BleResponseListener
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.ble.core.BleScanner.ScannerCallback
import com.fenvatia.ble.core.ConnectConfig
import com.fenvatia.emsmodule.db.EmsConfigBean
import com.fenvatia.emsmodule.net.EmsConfig
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The private constructor and SingletonHolder make `instance` the only object, created when the
 * companion is first used. Its state lives in plain fields shared by every caller.
 */
class EmsLocalBluetoothInstance private constructor() {
    /**
     * Replaced on each startScanner call, so stopScan only reaches the most recently built
     * scanner.
     */
    var scanner: BleScanner? = null
    /**
     * Read from EmsConfig when the singleton is first built, so EmsConfig must be able to supply a
     * context before `instance` is first touched.
     */
    val mContext: Context
    /**
     * The three UUID strings are matched against lowercased characteristic UUIDs on discovery.
     * resetUUidDefault and resetUUidEMS switch between the two sets these functions contain.
     */
    var uuid_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
    var uuid_write_cha = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
    var uuid_read_cha = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"
    /**
     * Both hold the characteristics found on the latest discovery; with several devices connected,
     * the last one discovered overwrites these, while localCharacteristicMap keeps one pair per
     * address.
     */
    var  localwriteCharacteristic : BluetoothGattCharacteristic? = null
    var localreadCharacteristic : BluetoothGattCharacteristic? = null
    var mtu = 20   //mtu默认20
    /**
     * Keyed by MAC address; cleared at start, stop and timeout of every scan, so a device is
     * reported once per scan session.
     */
    var beanlist: ConcurrentHashMap<String, BleDevice> = ConcurrentHashMap<String, BleDevice>() //缓存回调扫描的设备
   var scanList: CopyOnWriteArrayList<ScannerCallback> = CopyOnWriteArrayList() //添加新的扫描回调监听
   var connectList: CopyOnWriteArrayList<BleResponseListener> = CopyOnWriteArrayList()  //添加新的连接回调监听

    /**
     * Updated on CONNECTED and BLEDISCOVERED with the device from the response, which is
     * force-unwrapped there.
     */
    var localBleDeviceBean = BleDevice()
    /**
     * MAC to device, filled on discovery and emptied per entry by MacDisconnectObserver.
     * disconnect(mac) can only reach devices listed here.
     */
    var localBleDeviceBeanMap: HashMap<String, BleDevice> = HashMap()
    /**
     * MAC to the read/write characteristics found for that device on discovery.
     */
    var localCharacteristicMap: HashMap<String, LocalCharacteristicBean> = HashMap()
    init {
        mContext = EmsConfig.getContext()
    }
    companion object{
        /**
         * The same object every time; the holder object is initialised once by the JVM on first
         * access.
         */
        val instance=SingletonHolder.holder
        var isOne =false
        var power :Byte =0
        /**
         * Written only by the connect listener: true on CONNECTED and BLEDISCOVERED, false on
         * DISCONNECT. It is shared across all devices, so it reflects the latest event rather than
         * any one device.
         */
        var isConnect :Boolean =false
        /**
         * Default name filter and timeout (milliseconds) used by the no-argument startScanner.
         */
        var matchName: String = "YM-EMS"
        var scanTimeout: Long = 30000

        /**
         * ems power data command
         */
        public val emsPowerHandleCmd: ByteArray
            get() {
                // Six-byte frame: byte 0 fixed, byte 1 the length (6), byte 2 the command code
                // that separates this frame from emsSettingData (4 here, 3 there), byte 3 zero,
                // bytes 4–5 checksum.
                val cmd = ByteArray(6)
                cmd[0] = 13.toByte()
                cmd[1] = ByteUtils.intToByte(6)
                cmd[2] = 4
                cmd[3] = 0

                // copyOfRange(1, 4) covers indices 1..3, so the checksum includes the length and
                // command bytes but not byte 0. Bytes 2 and 3 of its four-byte form become the
                // last two frame bytes.
                val CheckBuffer: Int = ByteUtils.checkSum(cmd.copyOfRange(1, 4))
                val CheckBufferRang = ByteUtils.intToBytes(CheckBuffer, 4)
                cmd[4] = CheckBufferRang[2]
                cmd[5] = CheckBufferRang[3]
                return cmd
            }

        /**
         * ems settings data command
         */
        public val emsSettingData: ByteArray
            get() {
                val cmd = ByteArray(6)
                cmd[0] = 13.toByte()
                cmd[1] = ByteUtils.intToByte(6)
                cmd[2] = 3
                cmd[3] = 0

                val CheckBuffer: Int = ByteUtils.checkSum(cmd.copyOfRange(1, 4))
                val CheckBufferRang = ByteUtils.intToBytes(CheckBuffer, 4)
                cmd[4] = CheckBufferRang[2]
                cmd[5] = CheckBufferRang[3]
                return cmd
            }

        /**
         *  EMS 发起升级
         */
        public fun getEmsUpgradeHeardHandleCmd(packageNum:Int,crc: Int): ByteArray {
            // Eleven-byte frame: length 11, command 5, bytes 3–6 the four bytes of packageNum,
            // bytes 7–8 two bytes of crc, and bytes 9–10 the checksum over indices 1..8.
            val cmd = ByteArray(11)
            cmd[0] = 0x0D.toByte()
            cmd[1] = ByteUtils.intToByte(11)
            cmd[2] = 5
            // All four bytes of packageNum are kept in intToBytes order. Only elements 2 and 3 of
            // crc are kept, so any higher bits of crc do not reach the device.
            val packageNumRang = ByteUtils.intToBytes(packageNum, 4)
            cmd[3] = packageNumRang[0]
            cmd[4] = packageNumRang[1]
            cmd[5] = packageNumRang[2]
            cmd[6] = packageNumRang[3]
            val checkBuffer = ByteUtils.intToBytes(crc, 4)
            cmd[7] = checkBuffer[2]
            cmd[8] = checkBuffer[3]
            // Computed after bytes 1..8 are filled, so it covers the package count and crc;
            // writing those bytes after this line would leave a stale checksum.
            val checkBufferRang = ByteUtils.checkSum(cmd.copyOfRange(1, 9))
            val checkBufferRangRang = ByteUtils.intToBytes(checkBufferRang, 4)
            cmd[9] = checkBufferRangRang[2]
            cmd[10] = checkBufferRangRang[3]

            return cmd
        }
        /**
         * Tests bit nFlag of a byte. For example, with message_byte 5 (binary 101), nFlag 2 masks
         * 4 and gives true, while nFlag 1 masks 2 and gives false.
         */
        fun CheckFlag(message_byte: Byte, nFlag: Int): Boolean {
            // The byte is widened to Int before masking, so nFlag 7 still tests the sign bit of a
            // negative byte.
            val b = message_byte.toInt() and (1 shl nFlag)
            return b.toByte().toInt() != 0
        }


    }
    /**
     * Initialised lazily and once, by JVM class loading, when `instance` is first read.
     */
    private object SingletonHolder{
        val holder=EmsLocalBluetoothInstance()
    }

    /**
     * Builds the 14-byte control frame from an EmsConfigBean. Bytes 3–7 come straight from the
     * bean, bytes 8–11 are channel strengths chosen by type, and bytes 12–13 are the checksum over
     * indices 1..11.
     */
    private fun getEmsControlHandleCmd(bean: EmsConfigBean, isfirst: Boolean): ByteArray {

        // exactStrengthJson is parsed on every call; its entries supply per-channel values in list
        // order when the exact flag is 1.
        val listConfig = JSON.parseArray(bean.exactStrengthJson, EmsConfigBean.StrengthConfig::class.java)
        Timber.d("fenvatia:startEmsWriteControlData listConfig:" + listConfig.size+" isfirst:"+isfirst)

        // Unassigned bytes stay zero, so when listConfig holds too few entries for the type, the
        // strength bytes are sent as zeros whatever the other flags say.
        val data = ByteArray(14)
        data[0] = 0x0D.toByte()
        data[1] = ByteUtils.intToByte(14)
        data[2] = 2
        data[3] = ByteUtils.intToByte(bean.getPulseInterval())
        data[4] = ByteUtils.intToByte(bean.getPulseTime())
        data[5] = ByteUtils.intToByte(bean.getState())
        data[6] = ByteUtils.intToByte(bean.getDuration())
        data[7] = ByteUtils.intToByte(bean.getMode())
        // Types 1 and 3 fill two strengths and need at least 2 entries. Type 2 fills four and
        // needs 4. Types 4 and 5 fill three and need 3. Any other type leaves bytes 8–11 at zero.
        when (bean.getType()) {
            1, 3 -> {
                if (listConfig.size > 1) {
                    if (isfirst) {
                        // On the first send, isDefaultLastStrength 1 reuses the exact or common
                        // strength; any other value uses getDefaultStrength for every channel. For
                        // example, type 2, first send, flag 0, default 10 and four entries give
                        // bytes 8–11 = 10, 10, 10, 10.
                        if(bean.getIsDefaultLastStrength() == 1){
                            if (bean.getIsExact() == 1) {
                                data[8] = ByteUtils.intToByte(listConfig[0].value)
                                data[9] = ByteUtils.intToByte(listConfig[1].value)
                            } else {
                                data[8] = ByteUtils.intToByte(bean.getStrength())
                                data[9] = ByteUtils.intToByte(bean.getStrength())
                            }
                        }else{
                            data[8] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[9] = ByteUtils.intToByte(bean.getDefaultStrength())
                        }
                    } else {
                        // Later sends ignore the default-strength flag and use the exact list when
                        // isExact is 1, otherwise getStrength on every channel.
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                        }
                    }

                }
                // Channels 3 and 4 are explicitly zero for these types.
                data[10] = ByteUtils.intToByte(0)
                data[11] = ByteUtils.intToByte(0)
            }
            // Only branch that fills all four strength bytes. It writes nothing outside the size
            // check, so short lists leave bytes 8–11 at zero.
            2 -> {
                if (listConfig.size > 3) {
                    if (isfirst) {
                        if(bean.getIsDefaultLastStrength() == 1){
                            if (bean.getIsExact() == 1) {
                                data[8] = ByteUtils.intToByte(listConfig[0].value)
                                data[9] = ByteUtils.intToByte(listConfig[1].value)
                                data[10] = ByteUtils.intToByte(listConfig[2].value)
                                data[11] = ByteUtils.intToByte(listConfig[3].value)
                            } else {
                                data[8] = ByteUtils.intToByte(bean.getStrength())
                                data[9] = ByteUtils.intToByte(bean.getStrength())
                                data[10] = ByteUtils.intToByte(bean.getStrength())
                                data[11] = ByteUtils.intToByte(bean.getStrength())
                            }
                        }else{
                            data[8] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[9] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[10] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[11] = ByteUtils.intToByte(bean.getDefaultStrength())
                        }
                    } else {
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                            data[10] = ByteUtils.intToByte(listConfig[2].value)
                            data[11] = ByteUtils.intToByte(listConfig[3].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                            data[10] = ByteUtils.intToByte(bean.getStrength())
                            data[11] = ByteUtils.intToByte(bean.getStrength())
                        }
                    }
                }
            }
            // Three channels; byte 11 is forced to zero.
            4, 5 -> {
                if (listConfig.size > 2) {
                    if (isfirst) {
                        if(bean.getIsDefaultLastStrength() == 1){
                            if (bean.getIsExact() == 1) {
                                data[8] = ByteUtils.intToByte(listConfig[0].value)
                                data[9] = ByteUtils.intToByte(listConfig[1].value)
                                data[10] = ByteUtils.intToByte(listConfig[2].value)
                            } else {
                                data[8] = ByteUtils.intToByte(bean.getStrength())
                                data[9] = ByteUtils.intToByte(bean.getStrength())
                                data[10] = ByteUtils.intToByte(bean.getStrength())
                            }
                        }else{
                            data[8] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[9] = ByteUtils.intToByte(bean.getDefaultStrength())
                            data[10] = ByteUtils.intToByte(bean.getDefaultStrength())
                        }
                    } else {
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                            data[10] = ByteUtils.intToByte(listConfig[2].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                            data[10] = ByteUtils.intToByte(bean.getStrength())
                        }
                    }

                }
                data[11] = ByteUtils.intToByte(0)
            }
        }

        // Must stay after every data byte is written, since it sums indices 1..11.
        val checkBuffer = ByteUtils.intToBytes(ByteUtils.checkSum(data.copyOfRange(1, 12)), 4)
        data[12] = checkBuffer[2]
        data[13] = checkBuffer[3]

        return data
    }

    /**
     * Same frame as getEmsControlHandleCmd with isfirst false: the exact list or getStrength is
     * used, and the default-strength settings are never consulted.
     */
    private fun getEmsControlHandleCmdNew(bean: EmsConfigBean): ByteArray {
        val listConfig = JSON.parseArray(bean.exactStrengthJson, EmsConfigBean.StrengthConfig::class.java)
        Timber.d("fenvatia:startEmsWriteControlData listConfig:" + listConfig.size)
        val data = ByteArray(14)
        data[0] = 0x0D.toByte()
        data[1] = ByteUtils.intToByte(14)
        data[2] = 2
        data[3] = ByteUtils.intToByte(bean.getPulseInterval())
        data[4] = ByteUtils.intToByte(bean.getPulseTime())
        data[5] = ByteUtils.intToByte(bean.getState())
        data[6] = ByteUtils.intToByte(bean.getDuration())
        data[7] = ByteUtils.intToByte(bean.getMode())
        // Same size thresholds per type as the other builder; too few entries leave the strength
        // bytes zero.
        when (bean.getType()) {
            1, 3 -> {
                if (listConfig.size > 1) {
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                        }

                }
                data[10] = ByteUtils.intToByte(0)
                data[11] = ByteUtils.intToByte(0)
            }
            2 -> {
                if (listConfig.size > 3) {
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                            data[10] = ByteUtils.intToByte(listConfig[2].value)
                            data[11] = ByteUtils.intToByte(listConfig[3].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                            data[10] = ByteUtils.intToByte(bean.getStrength())
                            data[11] = ByteUtils.intToByte(bean.getStrength())
                        }

                }
            }
            4, 5 -> {
                if (listConfig.size > 2) {
                        if (bean.getIsExact() == 1) {
                            data[8] = ByteUtils.intToByte(listConfig[0].value)
                            data[9] = ByteUtils.intToByte(listConfig[1].value)
                            data[10] = ByteUtils.intToByte(listConfig[2].value)
                        } else {
                            data[8] = ByteUtils.intToByte(bean.getStrength())
                            data[9] = ByteUtils.intToByte(bean.getStrength())
                            data[10] = ByteUtils.intToByte(bean.getStrength())
                        }

                }
                data[11] = ByteUtils.intToByte(0)
            }
        }
        val checkBuffer = ByteUtils.intToBytes(ByteUtils.checkSum(data.copyOfRange(1, 12)), 4)
        data[12] = checkBuffer[2]
        data[13] = checkBuffer[3]
        return data
    }

    /**
     * 打开手机蓝牙
     */
    public fun openBle() {
        // Delegates to the library; whether this prompts the user depends on BleManager.
        BleManager.getInstance().openBluetooth()
    }

    /**
     * 根据设备名 和mac 扫描指定设备
     * @param matchName 完整蓝牙设备名称
     * @param matchAddress 指定设备  ***MAC***
     * @param timeout 设置超时时间, 其他相关联的参数默认
     *
     */
    public fun startScanner(matchName: String, matchAddress:String,timeout: Long) {
        startScanner(matchName, matchAddress,timeout,1)
    }

    /**
     * 根据设备名 和mac 扫描指定设备
     * @param matchName 完整蓝牙设备名称
     * @param matchAddress 指定设备  ***MAC***
     * @param timeout 设置超时时间, 其他相关联的参数默认
     * @param retryTime 重试次数
     */
    public fun startScanner(matchName: String, matchAddress:String,timeout: Long, retryTime:Int) {
        // A new scanner is built on every call with a fixed 200 scan interval. Only the last
        // reference is kept, which is the one stopScan uses.
        scanner = BleScanner.ScanBuilder().setRetryCount(retryTime)
            .setScanInterval(200).setTimeout(timeout).setMatchName(matchName).setMatchAddress(matchAddress).build()

        Timber.d("tubage:startScanner  adddatevie:" + matchAddress)

        if (scanner != null) {
            Timber.d("tubage:adddatevie111111")
            // This single internal callback forwards to every registered scan listener, so callers
            // register through registerScanListener rather than passing their own callback.
            scanner?.startScan(
                mContext, object : ScannerCallback {
                    override fun onScannerResult(bleDeviceBean: BleDevice ) {
                        // Results without an address are dropped, because the address is the
                        // de-duplication key.
                        if(StringUtils.isEmpty(bleDeviceBean.getAddress())){
                            Timber.d("device bleaddress is null!return!")
                            return
                        }
                        val address = bleDeviceBean.getAddress().toString()

                        // Only the first sighting of an address in a scan session reaches the
                        // listeners; repeat advertisements are just logged.
                        if (!beanlist.containsKey(address)) {
                            beanlist.put(address, bleDeviceBean)
                            Timber.d("tubage:adddatevie:" + bleDeviceBean)
                            for (scannerListener: ScannerCallback in scanList) {
                                Timber.d("tubage:adddatevie scannerListener:" + scannerListener)
                                scannerListener.onScannerResult(bleDeviceBean)
                            }
                        }else{
                            Timber.d("tubage:adddatevie hasdevices:" + bleDeviceBean)
                        }

                    }

                    /**
                     * 返回当前状态
                     */
                    override fun onScannerState(bleScannerCode: BleScannerCode?) {
                        Timber.d("tubage:onScannerState:" + bleScannerCode)
                        // State is forwarded before beanlist is cleared; the listeners see every
                        // state code, including those that reset the map.
                        for (scannerListener: ScannerCallback in scanList) {
                            scannerListener.onScannerState(bleScannerCode)
                        }
                        // Clearing on start as well as stop and timeout means a fresh scan reports
                        // devices already seen in the previous one again.
                        when (bleScannerCode) {
                            BleScannerCode.STARTSCAN, BleScannerCode.STOPSCAN, BleScannerCode.TIMEOUTSTOPSCAN -> {
                                beanlist.clear()
                                Timber.d("tubage:adddatevie beanlist clear......" + this)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 使用默认设备名和超时时间扫描
     */
    public fun startScanner() {
        // Passes an empty address, with the companion's matchName and scanTimeout, to the
        // four-argument form with one retry.
        startScanner(matchName, "", scanTimeout)
    }

    public fun clearScanListener(){
        scanList.clear()
    }

    /**
     * 注册扫描回调监听
     */
    public fun registerScanListener(listener: ScannerCallback) {
        // CopyOnWriteArrayList lets the scan callback iterate safely while listeners are added or
        // removed. The contains check keeps a listener from receiving each event twice.
        if (!scanList.contains(listener)){
            scanList.add(listener)
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public fun unRegisterScanListener(listener: ScannerCallback){
        if (scanList.contains(listener)){
            scanList.remove(listener)
        }
    }

    /**
     * 停止扫描
     */
    public fun stopScan() {
        // Does nothing if no scan was ever started.
        if (scanner != null) {
            scanner?.stopScan()
        }
    }

    /**
     * 根据地址移除bean
     * @param matchAddress mac 地址
     */
    public fun  modifyBeanList(matchAddress: String):Boolean{
        // Returns true only when an entry was present and removed, so that address is reported
        // again if seen later in the current scan session.
        if( beanlist.containsKey(matchAddress)) {
            beanlist.remove(matchAddress)
            return true
        }
        return false
    }

    /**
     * Restores the first UUID set and an mtu of 20. Like resetUUidEMS, it only affects connections
     * discovered after the call.
     */
    fun resetUUidDefault(){
        uuid_service = "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
        uuid_write_cha = "6e400002-b5a3-f393-e0a9-e50e24dcca9e"
        uuid_read_cha = "6e400003-b5a3-f393-e0a9-e50e24dcca9e"
        mtu = 20
    }

    /**
     * reset uuid andmtu
     */
    public fun resetUUidEMS() {
        // Selects the second UUID set. It has to be called before connect so the discovery step
        // matches these characteristics.
        mtu = 20
        uuid_service = "0000ff00-0000-1000-8000-00805f9b34fb"
        uuid_read_cha = "0000ff01-0000-1000-8000-00805f9b34fb"
        uuid_write_cha = "0000ff02-0000-1000-8000-00805f9b34fb"
    }

    public fun clearConnectListener(){
        connectList.clear()
    }

    /**
     * 注册连接的回调
     */

    public fun registerConnectListener(connectListener: BleResponseListener) {
        if (!connectList.contains(connectListener)){
            connectList.add(connectListener)
        }
    }

    public fun unRegisterConnectListener(connectListener: BleResponseListener){
        if (connectList.contains(connectListener)){
            connectList.remove(connectListener)
        }
    }

    /**
     * The observer for this path only logs; unlike disconnect(mac), it does not remove the device
     * from localBleDeviceBeanMap.
     */
    @Throws(Exception::class)
    fun disconnect(bean: BleDevice) {
        // Subscribes immediately, so the disconnect starts as soon as this is called.
        BleManager.getInstance().disconnect(mContext, bean).subscribe(BleDisconnectObserver() )
    }

    /**
     * 传入 mac的断开连接
     * mac 期望断开的设备
     */
    fun disconnect(mac: String){
        if(StringUtils.isEmpty(mac)){
            return
        }
        // Only devices recorded on BLEDISCOVERED can be disconnected by MAC; an unknown or empty
        // MAC does nothing.
        val bean = localBleDeviceBeanMap.get(mac)
        if(bean != null) {
            BleManager.getInstance().disconnect(mContext, bean).subscribe(MacDisconnectObserver())
        }

    }

    /**
     * Connects to a device with a listener that first updates this object's state and then relays
     * every response to the registered connect listeners.
     */
    fun connect(bean: BleDevice) {

        // The same listener handles every response code for this connection attempt, including
        // retries from the library.
        val connectLister = object : BleResponseListener {
            override fun onResult(status: BleResponse) {

                 when (status.getCode()) {
                     BleResponseCode.DISCONNECT -> {
                         isConnect = false


                     }
                     BleResponseCode.CONNECTED -> {
                         isConnect = true
                         // Force-unwraps the device, so a CONNECTED response without a device
                         // throws here before the listeners are notified.
                         localBleDeviceBean  = status.getDevice()!!
                     }

                     BleResponseCode.BLEDISCOVERED -> {
                         isConnect = true
                         localBleDeviceBean  = status.getDevice()!!
                         localBleDeviceBean.getAddress()?.let {
                             localBleDeviceBeanMap.put(it, localBleDeviceBean)
                         }
                         // The services list is force-unwrapped in the loop below, so discovery
                         // responses must carry their services.
                         val services = status.getDevice()?.getServices()

                         val characteristicBean = LocalCharacteristicBean()
                         // Each characteristic of every service is checked. If several match a
                         // UUID, the last one found wins in both the bean and the instance fields.
                         for (gattService: BluetoothGattService in services!!) {
                             val cha = gattService.characteristics
                             for (chaLast in cha) {
                                 // Lowercased before comparing because the uuid fields are
                                 // lowercase strings.
                                 val uuidLast = chaLast.uuid.toString().lowercase(Locale.getDefault())
                                 if(uuidLast == uuid_write_cha){
                                     characteristicBean.localwriteCharacteristic = chaLast
                                     localwriteCharacteristic = chaLast
                                     Timber.d("tubage:BLEDISCOVERED localwriteCharacteristic isok!")
                                 }
                                 if(uuidLast == uuid_read_cha){
                                     characteristicBean.localreadCharacteristic = chaLast
                                     localreadCharacteristic = chaLast
                                     Timber.d("tubage:BLEDISCOVERED localreadCharacteristic isok!")
                                 }
                             }

                         }
                         // Stored before the external listeners run, so they can look up the
                         // characteristics by address on BLEDISCOVERED.
                         localBleDeviceBean.getAddress()?.let {
                             localCharacteristicMap.put(it, characteristicBean)
                         }

                         //开启通知
                         BleManager.getInstance().getClient(localBleDeviceBean.getAddress())
                             .setNotify(characteristicBean.localreadCharacteristic, true)
                     }
                     else -> {
                         Timber.d("tubage:connectListener onresult\u3002\u3002\u3002\u3002\u3002\u3002\u3002!" + status.getCode())
                     }
                 }

                 Timber.d("tubage:connectListener onresult！！！!" + status.getCode())

                // Listeners run after the internal state is updated. On BLEDISCOVERED each call is
                // wrapped so an exception from one listener is printed and the rest still run. On
                // other codes no exception is caught, so a throwing listener stops the later ones
                // from being called.
                for (connectListener in connectList) {
                    if (status.getCode() == BleResponseCode.BLEDISCOVERED) {
                        try {
                            connectListener.onResult(status)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // 其他消息
                        connectListener.onResult(status)
                    }
                }

            }
        }

        // Direct connect (no autoConnect), 30 000 ms timeout and two retries; progress arrives
        // through connectLister rather than through the returned stream.
        val builder = ConnectConfig.Builder()
            .setAutoConnect(false)
            .setTimeout(30 * 1000)
            .setResponseListener(connectLister)
            .setRetryCount(2)
            .build()

        Timber.d("tubage:connectDevice 连接：" + bean.getAddress())

        // Any running scan is stopped before connecting.
        stopScan()

        // ConnectObserver does nothing with the emitted device; results are handled only through
        // the response listener.
        BleManager.getInstance().connect(mContext,bean, builder)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConnectObserver())

    }

    public fun checkClienConnected(matchAddress:String): Boolean {
        // A missing client counts as not connected.
        var ble:BleDeviceClient? = BleManager.getInstance().getClient(matchAddress)
        return ble != null && ble.isConnected()

    }

    /**
     * 开启warm power数据
     */
      fun startEmsWriteDefaultData(mac: String) {
        // Each send creates a new EmsBluetoothSender for the given MAC; the observer only logs the
        // outcome.
        EmsBluetoothSender().sendData(emsPowerHandleCmd, 100,mac).subscribe(WriteDefaultDataObserver())
    }

    /**
     * 设置data 数据
     */
     fun writeEmsSettingData(mac: String) {
        // Same path as startEmsWriteDefaultData, with the settings frame.
        EmsBluetoothSender().sendData(emsSettingData, 100,mac).subscribe(WriteSettingDataObserver())
    }



    /**
     * 发送ems的信息
     * @param bean ems config配置信息
     */
     fun startEmsWriteControlData(bean : EmsConfigBean,  mac: String) {

        Timber.d("tubage:startEmsWriteControlData bean:" + bean+" isfirst:"+false)

        // Always built with isfirst false, so the default-strength settings never apply on this
        // path.
        EmsBluetoothSender().sendData(getEmsControlHandleCmd(bean,false), 100,mac).subscribe(WriteControlDataObserver(bean))
    }

    /**
     * 返回发送ems的信息
     * @param bean ems config配置信息 isfirst 表示是否是第一次发送
     * @return 写入结果
     */
    public fun emsWriteControlDataReturn(bean : EmsConfigBean,  mac: String,isfirst: Boolean): Observable<String> {

        // The send runs on the io scheduler and results are delivered on the main thread. The
        // caller must subscribe, since nothing here does.
        val retSet = EmsBluetoothSender().sendData(getEmsControlHandleCmd(bean,isfirst), 100,mac).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return retSet
    }

    /**
     * 关闭蓝牙、服务
     */
     fun destory() {
        // Clears the per-device maps and characteristics, then both listener lists, the scan
        // cache, the scan and finally the library.
        localCharacteristicMap.clear()
        localBleDeviceBeanMap.clear()
        localreadCharacteristic = null
        localwriteCharacteristic = null
        clearConnectListener()
        clearScanListener()
        beanlist.clear()
        // Listeners are cleared first, so no registered scan listener receives the stop-scan state
        // that this call may produce.
        stopScan()
        // Called last, after local state is reset.
        BleManager.getInstance().release()
    }

      /**
       * Receives the device emitted by connect and ignores it.
       */
      private open class ConnectObserver : Consumer<BleDevice> {
        override fun accept(t: BleDevice) {
        }
    }

    private open class BleDisconnectObserver: Observer<BleResponse> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            Timber.d("tubage:onSubscribe disconnect"   + "instance:" +EmsLocalBluetoothInstance)
        }
        override fun onNext(t: BleResponse) {
            accept(t)
        }
        override fun onError(e: Throwable) {
        }
        override fun onComplete() {
        }
        /**
         * Only DISCONNECT is logged; other codes are ignored. The device is cast without a null
         * check.
         */
        fun accept(bleResponse: BleResponse) {
            if (bleResponse.getCode() === BleResponseCode.DISCONNECT) {
                Timber.d("tubage:BleResponse： success")
                val bean = bleResponse.getDevice() as BleDevice
                Timber.d("tubage:BleResponse：success connect device: " + bean.getServices() + ";address:" + bean.getAddress())
            }
        }
    }

    private open class MacDisconnectObserver : Observer<BleResponse> {
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
           Timber.d("tubage:onSubscribe disconnect"   + "bean:" +EmsLocalBluetoothInstance.instance.localBleDeviceBeanMap)
        }
        override fun onNext(t: BleResponse) {
            accept(t)
        }
        override fun onError(e: Throwable) {
        }
        override fun onComplete() {
        }
        /**
         * On DISCONNECT with a non-empty address, drops that device from localBleDeviceBeanMap, so
         * a later disconnect(mac) for the same address does nothing.
         */
        fun accept(bleResponse: BleResponse) {
            if (bleResponse.getCode() === BleResponseCode.DISCONNECT) {
                Timber.d("tubage:BleResponse： success")
                val bean = bleResponse.getDevice() as BleDevice
                if(StringUtils.isEmpty(bean.getAddress())){
                    Timber.d("tubage:device bleaddress  is null!return!")
                    return
                }
                else{
                    Timber.d("tubage:BleResponse：success connect device: " + bean.getServices() + ";address:" + bean.getAddress())
                    val macAddress = bean.getAddress().toString()
                    // Uses the singleton directly because this nested class has no reference to an
                    // outer instance.
                    EmsLocalBluetoothInstance.instance.localBleDeviceBeanMap.remove(macAddress)

                }
            }
        }
    }


    /**
     * write control data to ems
     */
      open class WriteControlDataObserver : Observer<String> {
        /**
         * Holds the bean it was created with; all of its handlers only log.
         */
        var bean:EmsConfigBean? = null
        constructor(bean:EmsConfigBean) {
            this.bean = bean;
        }
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            Timber.d("tubage:onSubscribe Control")
        }

        override fun onNext(t: String) {
            accept(t)
        }
        override fun onError(e: Throwable) {
            Timber.e("tubage:WriteControlDataObserver onError:" +e.message)
        }

        override fun onComplete() {
        }

        fun accept(bytes: String) {
            Timber.d("tubage: Control characteristicWrite:")
        }
    }

    /**
     * write setting data to ems
     */
      open class WriteSettingDataObserver : Observer<String> {
        /**
         * Handlers only log; errors are logged with their message and nothing else is done.
         */
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            Timber.d("tubage:onSubscribe StartWriteSetting")
        }

        override fun onNext(t: String) {
            accept(t)
        }
        override fun onError(e: Throwable) {
            Timber.e("tubage:WriteSettingDataObserver onError:" +e.message)
        }

        override fun onComplete() {
        }

        fun accept(bytes: String) {
            Timber.d("tubage: StartWrite Setting characteristicWrite:")
        }
    }

    /**
     * write default power data to ems
     */
     open class WriteDefaultDataObserver : Observer<String> {
        /**
         * Same logging-only behaviour, used for the power frame sent by startEmsWriteDefaultData.
         */
        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            Timber.d("tubage:onSubscribe StartWrite Default")
        }

        override fun onNext(t: String) {
            accept(t)
        }
        override fun onError(e: Throwable) {
            Timber.e("tubage:WriteDefaultDataObserver onError:" +e.message)
        }

        override fun onComplete() {
        }

        fun accept(bytes: String) {
            Timber.d("tubage: StartWrite Default characteristicWrite:")
        }
    }

}

/*
 * Keeps one process-wide Bluetooth LE session for a scale. It scans with filters and passes
 * results to registered listeners, then connects through BleManager. On service discovery it
 * caches the write, read and Wi-Fi read characteristics per address, turns on notifications and
 * asks for a larger MTU two seconds later. Command methods build protocol frames and write them
 * through BleWriter, mostly as Observables observed on the Android main thread. Connection state
 * lives in companion flags that onBleResponse and release reset, and disconnect-by-MAC only acts
 * on addresses that discovery put into deviceMap.
 */
package app.ble.packet

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanSettings
import android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES
import android.bluetooth.le.ScanSettings.MATCH_MODE_STICKY
import android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY
import android.content.Context
import android.text.TextUtils
import com.fenvatia.ble.bean.BleDevice
import app.scale.bluetooth.ScaleBroadcastFilter
import app.scale.bluetooth.BroadcastFilter
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.bean.BleResponse.BleResponseCode.BLEDISCOVERED
import com.fenvatia.ble.bean.BleResponse.BleResponseCode.CONNECTED
import com.fenvatia.ble.bean.BleResponse.BleResponseCode.DISCONNECT
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleManager.ResponseListener
import com.fenvatia.ble.core.BleOptions
import com.fenvatia.haoqing.ems.ble.LocalCharacteristicBean
import com.fenvatia.haoqing.logic.bean.EnumBleUserOpt
import com.fenvatia.haoqing.logic.bean.BleUserBase
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.lib.application.BaseApplication
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import helper.BleResponseUtil
import app.util7.UserInfoUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger
import app.logging.FileLogger
import device.protocol.DeviceCommandBuilder
import device.protocol.ProtocolCommandBuilder
import app.ble.packet.BleUserCommands.UserSyncCommands.ResultCallback2
import bluetooth.scan.BleScanner
import bluetooth.scan.BleScanner.ScanListener
import bluetooth.scan.BleScanner.ScanOptionsBuilder
import app.date.ByteUtil
import app.date.StringUtil
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 蓝牙连接类
 */
class ScaleBleInstance {

    /**
     * Prefix tested, together with addressFilter, against the uppercase hex of a repeated
     * advertisement in the scan callback.
     */
    private val nameFilter: String = ""
    /**
     * writeUuid, readUuid and wifiReadUuid are substrings matched against lowercased
     * characteristic UUIDs at discovery. A characteristic that contains more than one of them
     * fills every slot it matches.
     */
    val writeUuid: String = ""
    val readUuid: String = ""
    val wifiReadUuid: String = ""
    private val addressFilter: String = ""
    private val tag = ScaleBleInstance::class.java.simpleName
    /**
     * Used as the scan mode in the BleOptions built by connectDevice.
     */
    private val connectLimit = SCAN_MODE_LOW_LATENCY
    /**
     * Starts at the 23-byte default. It is reset to 23 on disconnect and before each MTU request,
     * and replaced by the negotiated value when requestMtu gets a result.
     */
    private var mtu = 23

    /**
     * Resolved on first use, so the instance can be created before the application context is
     * available.
     */
    private val contextLazy: Lazy<Context> = lazy {
        BaseApplication.mContext as Context
    }

    /**
     * Last state the scanner reported; stopScanIfActive compares it against the two stop states.
     */
    var scannerCode = BleScannerCode.STOPSCAN
    /**
     * Overwritten with the code of every connection response before the response is dispatched.
     */
    var responseCode = DISCONNECT
    /**
     * Addresses seen in the current scan. The first sighting always notifies listeners, and later
     * sightings only do so after the advertisement filter passes. Cleared when scanning stops or
     * times out.
     */
    var scanResults = HashMap<String, BleDevice>()
    /**
     * Copy-on-write lists let listeners be added or removed while a callback loop is iterating
     * over them.
     */
    var scanListeners = CopyOnWriteArrayList<ScanListener>()
    var connectListeners = CopyOnWriteArrayList<ResponseListener?>()
    /**
     * Replaced by the device from each CONNECTED or BLEDISCOVERED response. Until then it is an
     * empty BleDevice, so its address may be null.
     */
    var currentDevice: BleDevice = BleDevice()

    //设备列表
    var deviceMap = HashMap<String, BleDevice>()

    /**
     * 特征值列表
     */
    var characteristicBeans = HashMap<String, LocalCharacteristicBean>()

    /**
     * Used by the scan callback to decide about repeated advertisements: a repeat is forwarded
     * only when accept returns false.
     */
    var receiver: BroadcastFilter = ScaleBroadcastFilter()
    /**
     * Assigned by startScanWithRetry; null until the first scan.
     */
    var scanner: BleScanner? = null
    /**
     * Characteristics from the most recent discovery, shared across addresses; release nulls read
     * and write.
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var wifiReadCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * These flags belong to the process, not to an instance. onBleResponse and release write them
     * directly as well as through the setters.
     */
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build one instance only.
         */
        private val instanceLazy: Lazy<ScaleBleInstance> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                ScaleBleInstance()
            }

        fun getInstance() = instanceLazy.value

        /**
         * Nothing in this class sets busy to true; only setBusyFlag does. It is cleared on
         * disconnect and on release.
         */
        private var busy = false

        /**
         * Reset to 0 on disconnect and on release.
         */
        private var sendIndex = 0

        /**
         * Changed only through setReadyFlag; disconnect does not clear it.
         */
        private var ready = false

        /**
         * Set true on CONNECTED and BLEDISCOVERED, and false on DISCONNECT and at the end of
         * release.
         */
        private var connected: Boolean = false


        fun readSendIndex(): Int {
            return sendIndex
        }

        fun isConnectedFlag(): Boolean {
            return connected
        }

        fun isReadyFlag(): Boolean {
            return ready
        }

        fun isBusyFlag(): Boolean {
            return busy
        }

        /** The scale has sent its authentication frame (1019), which sets the busy flag. */
        fun isAuthorized(): Boolean = busy

        fun setConnectedFlag(isConnected: Boolean) {
            connected = isConnected
        }

        fun setReadyFlag(isReady: Boolean) {
            ready = isReady
        }

        fun setSendIndexFlag(_index: Int) {
            sendIndex = _index
        }

        fun setBusyFlag(isBusy: Boolean) {
            busy = isBusy
        }

    }


    /**
     * Returns the negotiated MTU, or 23 while no request has succeeded on the current connection.
     */
    fun readMtu(): Int {
        return mtu
    }

    /**
     * Releases every BleManager client but leaves this class's caches, listeners and flags as they
     * are.
     */
    fun closeConnections() {
        BleManager.getInstance().releaseAll()
    }

    fun clearScanListeners() {
        scanListeners.clear()
    }


    /**
     * A missing client for the address counts as not connected.
     */
    fun isDeviceConnected(mac: String): Boolean {
        val client = BleManager.getInstance().getClient2(mac)
        if (client != null) {
            return client.isConnected
        }
        return false
    }

    /**
     * Only delegates to the Wi-Fi status query for the address; no local cache or flag is changed
     * here.
     */
    fun clearBinding(mac: String) {
        BleUserCommands.UserSyncCommands.queryWifiStatus(mac)
    }

    fun updateBindingState(mac: String, status: Int) {
        BleUserCommands.UserSyncCommands.queryWifiConnectStatus(mac, status)
    }

    /**
     * Fire-and-forget: the outcome is only logged, and the caller gets no result.
     */
    fun setClockMusic(music: Int, mac: String) {
        val setCommand = ProtocolCommandBuilder.buildSetWifiCommand(music)
        BleWriter().writePlain(setCommand, 150, mac)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {}

                override fun onError(e: Throwable) {
                    Logger.error("casey:listenerWifiClockMusic error!!!!!" + e.message)
                }

                override fun onComplete() {
                    Logger.info("casey:listenerWifiClockMusic ok!")
                }
            })
    }

    /**
     * 设置 密码
     */
    fun setPassword(mac: String, onOff: Int, password: String) {
        BleUserCommands.UserSyncCommands.setWifiPassword(mac, onOff, password)
    }

    /**
     * 发送 时钟 设置参数
     * @param openState 开启状态
     */
    fun sendCycleSetting(
        openState: Int,
        cycleTypeStr: String,
        cycle: Int,
        music: Int,
        totaltimes: Int,
        mac: String
    ): Observable<String> {

        // 二进制字符串倒序后解析
        val dataString = StringBuffer(cycleTypeStr).reverse()

        // Reversing first makes character i of cycleTypeStr become bit i. For example, "1000000"
        // parses to 1 and "0000011" to 96. Empty or non-binary text throws NumberFormatException,
        // which reaches the caller because nothing catches it.
        val composeByte = Integer.parseInt(dataString.toString(), 2)

        // Only 1 means on; any other value sends off.
        val openFlag = openState == 1

        val setCommand =
            ProtocolCommandBuilder.buildSetWifiClockCommand(
                openFlag,
                composeByte,
                cycle,
                music,
                totaltimes
            )

        // Returned unsubscribed, so nothing is written until the caller subscribes.
        return BleWriter().writePlain(
            setCommand,
            150, mac
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }


    /**
     * Writes the frame from buildQueryDeviceCommand. Success is logged only for a non-empty
     * response, and errors are only logged.
     */
    fun restoreFactory(mac: String) {
        BleWriter().writePlain(
            DeviceCommandBuilder.buildQueryDeviceCommand(),
            150,
            mac
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    if (StringUtil.hasValue(t)) {
                        ScaleCheckLogger.logInfo("恢复出厂指令写入成功！！")
                    }
                }

                override fun onError(e: Throwable) {
                    ScaleCheckLogger.logInfo("" + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 查询 时钟 模式
     */
    fun queryClock(mac: String): Observable<String> {
        val setCommand = ProtocolCommandBuilder.buildQueryClockCommand()
        return BleWriter().writePlain(setCommand, 150, mac)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * 回复称重完成
     */
    fun sendFinishRecord(mac: String) {
        //反馈指令
        val setCommand = BleResponseUtil.respBTBRecFinish()
        // Success is logged for any emitted response, including empty text; errors are logged as
        // warnings.
        BleWriter().writeByName(setCommand, 100, mac)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    ScaleCheckLogger.logInfo("回复称重完成成功")
                }

                override fun onError(e: Throwable) {
                    ScaleCheckLogger.logWarn(e.toString() + ".message")
                }

                override fun onComplete() {}
            })
    }

    fun clearConnectListeners() {
        connectListeners.clear()
    }


    /**
     * 单位切换
     */
    fun sendUnitSetting(unit: Int, mac: String): Observable<String>? {
        // Works on a clone of the current user, so the stored profile keeps its unit. Any
        // exception while building the frame becomes an error Observable instead of escaping the
        // call.
        return try {
            var info = UserInfoUtil.getInstance().currentUser.clone() as UserBase
            // Narrowed to Short, so values outside its range wrap.
            info.unit = unit.toShort()
            val data = UserInfoUtil.createProfileBean(info)
            val id: Int = info.userId
            ScaleCheckLogger.logInfo("$id unit: ${info.unit} height:${info.height}")
            // Sent as an add-or-update user operation that carries the changed unit together with
            // the rest of the profile.
            val type = EnumBleUserOpt.USER_ADD_OR_UPDATE.`val`
            BleWriter().writeByName(
                DeviceCommandBuilder.buildUserInfoCommand(
                    type,
                    data!!
                ), 100, mac
            ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        } catch (e: Exception) {
            Observable.error(Throwable(e.message))
        }
    }


    /**
     * The Disposable returned by subscribe is dropped, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    fun connectDevice(
        bean: BleDevice,
        connectTimeout: Long
    ) {
        //先停止扫描，再连接
        stopScanner()
        // No auto-reconnect, up to 100 retries within connectTimeout. Every response goes to
        // onBleResponse, which updates state before the listeners see it.
        val builder = BleOptions.Builder()
        val options = builder
            .autoReconnect(
                false
            )
            .retryCount(100)
            .timeout(connectTimeout)
            .callback { response -> onBleResponse(response) }
            .scanMode(connectLimit)
            .build()
        // Only the success flag is logged; state changes arrive through the options callback.
        BleManager.getInstance().connectDevice(getContext(), bean, options)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { isSuccess -> ScaleCheckLogger.logInfo("$isSuccess") }
    }


    /**
     * Disconnects the current device through disconnectByMac, which does nothing unless discovery
     * stored that address in deviceMap.
     */
    fun reconnectCurrent() {
        if (StringUtil.hasValue(currentDevice.address)) {
            currentDevice.address?.let { disconnectByMac(it) }
        }
    }

    /**
     * 连接状态处理
     */
    private fun onBleResponse(response: BleResponse?) {
        // The code is recorded before branching, so responseCode also reflects codes that fall
        // into the empty else branch.
        responseCode = response?.code!!
        when (response!!.code) {
            CONNECTED -> {
                connected = true
                currentDevice = response.device!!
            }

            // Discovery also counts as connected and is the only place where deviceMap is filled.
            BLEDISCOVERED -> {
                connected = true
                currentDevice = response.device!!
                currentDevice.address?.let {
                    deviceMap.put(
                        it,
                        currentDevice
                    )
                }
                // Every characteristic of every service is checked. A later match overwrites an
                // earlier one, so each slot ends up with the last match in discovery order.
                val gattService: List<BluetoothGattService> =
                    response.device?.services!!
                // A fresh bean for each discovery, stored under the device address so each scale
                // keeps its own characteristics.
                val characteristicBean = LocalCharacteristicBean()
                for (i in gattService.indices) {
                    val bluetoothGattServices: List<BluetoothGattCharacteristic> =
                        gattService[i].characteristics
                    var j = 0
                    while (j < bluetoothGattServices.size) {
                        val bluetoothGattChara = bluetoothGattServices[j]
                        val uuidChara =
                            bluetoothGattChara.uuid.toString().lowercase(Locale.getDefault())
                        if (uuidChara.contains(writeUuid)) {
                            characteristicBean.localwriteCharacteristic = bluetoothGattChara
                            writeCharacteristic = bluetoothGattChara
                            ScaleCheckLogger.logInfo("WRITE 特征值获取已完成")
                        }
                        if (uuidChara.contains(readUuid)) {
                            characteristicBean.localreadCharacteristic = bluetoothGattChara
                            readCharacteristic = bluetoothGattChara
                            ScaleCheckLogger.logInfo("READ 特征值获取已完成")
                        }
                        if (uuidChara.contains(wifiReadUuid)) {
                            characteristicBean.localWifireadCharacteristic =
                                bluetoothGattChara
                            wifiReadCharacteristic = bluetoothGattChara
                            ScaleCheckLogger.logInfo("WIFI READ 特征值获取已完成")
                        }
                        j++
                    }
                }
                currentDevice.address?.let {
                    characteristicBeans.put(
                        it,
                        characteristicBean
                    )
                }
                // Notifications are requested for the read characteristic without a check. For the
                // Wi-Fi read characteristic they are requested only when one matched, since a
                // scale may not offer it.
                BleManager.getInstance().getClient2(currentDevice.address)
                    ?.enableCharacteristicNotification(
                        characteristicBean.localreadCharacteristic,
                        true
                    )
                if (characteristicBean.localWifireadCharacteristic != null) {
                    BleManager.getInstance().getClient2(currentDevice.address)
                        ?.enableCharacteristicNotification(
                            characteristicBean.localWifireadCharacteristic,
                            true
                        )
                }
                // The MTU request is posted 2000 ms after discovery, after the notification
                // requests above.
                ActivityStack.getInstance().postDelayed({ requestMtu() }, 2000)
            }

            // Resets per-connection state: send index, MTU back to 23, the connected and busy
            // flags, and the cached characteristics of the current address. deviceMap keeps the
            // device, so disconnectByMac can still find it.
            DISCONNECT -> {
                sendIndex = 0
                mtu = 23
                connected = false
                busy = false
                currentDevice.address?.let { characteristicBeans.remove(it) }
            }

            else -> {}
        }
        // Listeners run after the state update, so they see the new flags. An exception from one
        // listener is logged and does not stop the others.
        for (connectListener in connectListeners) {
            try {
                connectListener!!.onResult(response)
            } catch (e1: Exception) {
                ScaleCheckLogger.logWarn("" + e1.message)
            }
        }
    }


    /**
     * Asks for 75. mtu is set back to 23 first, so a failed request leaves the default rather than
     * an earlier value.
     */
    private fun requestMtu() {
        val client = BleManager.getInstance().getClient2(currentDevice.address)
        if (client != null) {
            mtu = 23
            client.requestMtu(currentDevice, 75)
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: Int) {
                        mtu = t
                        ScaleCheckLogger.logInfo("$mtu")
                    }

                    override fun onError(e: Throwable) {
                        ScaleCheckLogger.logWarn("" + e.message)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Clears flags, caches and every listener. BleManager's disconnect is invoked only when
     * connected is set, and connected is false afterwards in either case.
     */
    @Throws(Exception::class)
    fun release(context: Context) {
        sendIndex = 0
        busy = false
        //---清除缓存的特征值 ----
        characteristicBeans.clear()
        //---清除缓存的设备列表----
        deviceMap.clear()
        readCharacteristic = null
        writeCharacteristic = null
        //---清除监听器----
        clearConnectListeners()
        clearScanListeners()

        if (connected)
            BleManager.getInstance().disConnectDevice(context, currentDevice)

        connected = false

    }


    /**
     * 断开蓝牙连接
     * @param mac
     */
    fun disconnectByMac(mac: String) {
        // An empty address, or one never stored at discovery, ends the call with nothing done.
        if (TextUtils.isEmpty(mac)) return
        val deviceInfo = deviceMap[mac] ?: return
        // Resets the device. The cached characteristics for the address are dropped after any
        // emitted result, whether true or false; errors are only logged.
        BleManager.getInstance()
            .resetDevice(getContext(), deviceInfo)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(result: Boolean) {
                    characteristicBeans.remove(mac)
                    ScaleCheckLogger.logInfo("" + result)
                }

                override fun onError(throwable: Throwable) {
                    ScaleCheckLogger.logWarn("执行断连异常 ：" + throwable.message)
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * 断开蓝牙连接
     * @param bean
     */
    @Throws(Exception::class)
    fun disconnectBean(bean: BleDevice) {
        // The result and any error are only logged; deviceMap and the characteristic cache are
        // left alone.
        BleManager.getInstance()
            .disConnectDevice(getContext(), bean)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(result: Boolean) {
                    ScaleCheckLogger.logInfo("" + result)
                }

                override fun onError(throwable: Throwable) {
                    ScaleCheckLogger.logWarn("执行断连异常 ：" + throwable.message)
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * 断开蓝牙连接
     */
    fun disconnectAll() {
        // Each stored device is disconnected by its own address, not by the map key, and its entry
        // stays in deviceMap.
        val iterator: MutableIterator<Map.Entry<String, BleDevice>> =
            deviceMap.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.value.address?.let { disconnectByMac(it) }
        }
    }

    @Throws(Exception::class)
    fun disconnectDeviceRx(mac: String): Observable<Boolean> {
        // An empty or unknown address yields an immediate false. Otherwise BleManager's disconnect
        // Observable is returned without being subscribed here.
        if (StringUtil.isNullOrEmpty(mac)) return Observable.just(false)
        val device: BleDevice = deviceMap.get(mac) ?: return Observable.just(false)
        return BleManager.getInstance()
            .disConnectDevice(getContext(), device)
    }

    private fun getContext(): Context {
        return contextLazy.value
    }

    /**
     * 写入结果非空时视为该包发送成功
     */
    private fun sendOnePackage(response: String?): Observable<Boolean> {
        // Turns a write response into the per-packet flag of the queue: any non-empty text counts
        // as success.
        return if (!response.isNullOrEmpty()) {
            ScaleCheckLogger.logInfo("scale:sendOnePackageInQueue ok!!")
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

    /**
     * Sync queue order: status query, the user profile when userBase is given, version query, time
     * sync, then mode, reset and config queries for a valid or bonded jsonMac. With a user and
     * such a MAC that is seven packets; with neither it is three.
     */
    fun sendSyncPackets(
        userBase: UserBase?,
        mac: String,
        jsonMac: String?,
        resultCallback2: ResultCallback2?
    ) {
        // A null jsonMac counts as not bonded.
        val bonded =
            if (jsonMac != null) BleDeviceHelper.isBonded(jsonMac) else false
        val heartRateSwitch =
            BleDeviceHelper.getCurrentDevice()
                .getHeartRateSwitch()

        val packets: ArrayList<DataPacket> = ArrayList()
        //添加指令
        val dataQuery = DeviceCommandBuilder.buildSyncStatusCommand()
        val dataQueryMode = DeviceCommandBuilder.buildQueryModeCommand()
        val dataQueryVersion = DeviceCommandBuilder.buildQueryVersionCommand()
        // Current time in whole seconds since the epoch, narrowed to Int.
        val dataTimeSync = DeviceCommandBuilder.buildTimeSyncCommand(
            (Date().time / 1000).toInt(),
            bonded,
            heartRateSwitch
        )
        val dataReset = DeviceCommandBuilder.buildResetCommand()
        val dataQueryConfig = DeviceCommandBuilder.buildQueryConfigCommand()


        //协议发送延时设置
        packets.add(DataPacket(dataQuery, 100, 150))

        //用户信息
        if (userBase != null) {
            val data: BleUserBase? =
                UserInfoUtil.createProfileBean(userBase)
            val type = EnumBleUserOpt.USER_ADD_OR_QUERY.`val`
            // The profile is marked as synced when it is queued, before any write has happened.
            userBase.isSyncBle = true
            val dataUserInfo: ByteArray =
                DeviceCommandBuilder.buildUserInfoCommand(
                    type,
                    data!!
                )
            // The second DataPacket argument reaches writeByName as its second parameter. The
            // third is the delay in milliseconds applied after that packet's result.
            packets.add(DataPacket(dataUserInfo, 200, 300))
        }
        packets.add(DataPacket(dataQueryVersion, 200, 150))
        packets.add(DataPacket(dataTimeSync, 200, 200))
        // Mode, reset and config queries are queued only when jsonMac is a valid MAC or is bonded.
        if (jsonMac != null && (BleDeviceHelper.isValidMac(jsonMac) || BleDeviceHelper.isBonded(jsonMac))) {
            packets.add(DataPacket(dataQueryMode, 200, 300))
            packets.add(DataPacket(dataReset, 200, 200))
            packets.add(DataPacket(dataQueryConfig, 200, 300))
        }

        ScaleCheckLogger.logInfo("")
        // Only errors reach resultCallback2. The first error ends the whole queue, so later
        // packets are not sent.
        sendPackets(packets, mac)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Boolean) {}

                override fun onError(e: Throwable) {
                    resultCallback2?.onError(e.message)
                    ScaleCheckLogger.logWarn("" + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * concatMap subscribes to each packet's Observable only after the previous one completes, so
     * writes and their delays run strictly in list order.
     */
    private fun sendPackets(packets: ArrayList<DataPacket>, macAddress: String): Observable<Boolean> {
        val totalSize = packets.size
        ScaleCheckLogger.logInfo("jordan:开发分发数据包 ，总数" + totalSize.toString() + "")

        return Observable.fromIterable(packets)
            .concatMap {
                sendPackageItem(
                    macAddress,
                    packets, totalSize, it
                )
            }
    }

    /**
     * A null user does nothing, and the callback is never called.
     */
    fun sendUserOpt(
        userBase: UserBase?,
        mac: String,
        type: EnumBleUserOpt,
        resultCallback: ResultCallback2?
    ) {
        userBase?.let {
            BleUserCommands.UserSyncCommands.syncUserInfo(it, mac
                , type, resultCallback)
        }
    }

    /**
     * Writes the config query and calls onSuccess for any emitted response. Errors go to the file
     * log and to the callback.
     */
    fun writePowerData(mac: String, resultCallback2: ResultCallback2?) {
        BleWriter().writeByName(DeviceCommandBuilder.buildQueryConfigCommand(), 200, mac)
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    resultCallback2?.onSuccess()
                }

                override fun onError(e: Throwable) {
                    FileLogger.error(tag, "writePowerData : " + e.message)
                    resultCallback2?.onError("writePowerData : " + e.message)
                }

                override fun onComplete() {}
            })
    }

    fun setConfig(mac: String, plank: Int, modeFlag: Int) {
        BleUserCommands.UserSyncCommands.sendWithDelay(mac, plank, modeFlag)
    }

    /**
     * A listener already in the list is not added a second time.
     */
    fun addScanListener(listener: ScanListener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener)
        }
    }

    /**
     * Uses three retries.
     */
    fun startScan(matchName: String, matchAddress: String, duration: Long) {
        startScanWithRetry(matchName, matchAddress, duration, 3)
    }

    /**
     * Does nothing while the current device has no address. onSuccess is called only for a
     * non-empty response; errors are passed on.
     */
    fun queryDeviceStatus(resultCallback2: ResultCallback2?) {
        currentDevice.address?.let {
            BleWriter().writeByName(
                DeviceCommandBuilder.buildQueryStateCommand(),
                100,
                it
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(t: String) {
                        if (StringUtil.hasValue(t)) {
                            resultCallback2?.onSuccess()
                        }
                    }

                    override fun onError(e: Throwable) {
                        resultCallback2?.onError(e.message)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * A listener already in the list is not added a second time.
     */
    fun addConnectListener(connectListener: ResponseListener) {
        if (!connectListeners.contains(connectListener)) {
            connectListeners.add(connectListener)
        }
    }

    /**
     * Removing a listener that is not in the list does nothing.
     */
    fun removeConnectListener(connectListener: ResponseListener?) {
        if (connectListeners.contains(connectListener)) {
            connectListeners.remove(connectListener)
        }
    }

    fun removeScanListener(listener: ScanListener) {
        if (scanListeners.contains(listener)) {
            scanListeners.remove(listener)
        }
    }

    /**
     * Does nothing before the first scan has created a scanner.
     */
    fun stopScanner() {
        scanner?.let { it.stopScan() }
    }

    fun startScanWithRetry(
        matchName: String,
        matchAddress: String,
        duration: Long,
        retry: Int
    ) {
        // Low-latency mode, a callback for every match, and sticky matching.
        val mScanBuilder = ScanSettings.Builder()
            // 扫描模式
            .setScanMode(SCAN_MODE_LOW_LATENCY)
            .setCallbackType(CALLBACK_TYPE_ALL_MATCHES)
            .setMatchMode(MATCH_MODE_STICKY)
        // A report delay of 0 is set only when the adapter supports offloaded batching, so results
        // arrive one at a time.
        if (BleManager.getInstance()
                .getAdapter3().isOffloadedScanBatchingSupported
        ) {
            mScanBuilder.setReportDelay(0)
        }

        // Rebuilt on every call with the given name and address filters, retry count and duration.
        scanner =
            ScanOptionsBuilder()
                .setRetryCount(retry).setScanDuration(duration).setScanSettings(mScanBuilder.build())
                .setNameFilter(matchName).setScanApi(100).setAddressFilter(matchAddress).build()
        // True means no address filter was given; the value is only logged.
        val checkMatchAddress = matchAddress.isEmpty()
        ScaleCheckLogger.logInfo("startScanner checkMatchAddress:$checkMatchAddress")

        scanner?.startScan(getContext(), object : ScanListener {
            override fun onScannerResult(device: BleDevice) {
                // Results without an address are dropped before any caching or notification.
                if (StringUtil.isNullOrEmpty(device.address)) {
                    ScaleCheckLogger.logInfo("")
                    return
                }
                val mac = device.address.toString()

                if (!scanResults.containsKey(mac)) {
                    scanResults[mac] = device
                    ScaleCheckLogger.logInfo("搜索到新设备：$mac ${device.name}")
                    for (tmp in scanListeners) {
                        tmp.onScannerResult(device)
                    }
                } else {
                    // 已扫描过的设备：广播数据匹配且未被过滤时再次通知
                    val info = ByteUtil.bytesToHexUpper(device.rawData)
                    // A repeat is passed on again only if its hex starts with nameFilter or
                    // addressFilter and receiver.accept rejects it.
                    if (info != null) {
                        if ((info.startsWith(nameFilter) || info.startsWith(addressFilter)) &&
                            !receiver.accept(mac, info)
                        ) {
                            for (tmp in scanListeners) {
                                tmp.onScannerResult(device)
                            }
                        }
                    }
                }
            }

            override fun onScannerState(state: BleScannerCode?) {
                // Listeners are told the new state first. On a normal or timed-out stop the result
                // cache is cleared, so the next scan reports every device as new.
                scannerCode = state!!
                FileLogger.debug(tag, "$state")
                for (tmp in scanListeners) {
                    tmp.onScannerState(state)
                }
                when (state) {
                    BleScannerCode.STOPSCAN, BleScannerCode.TIMEOUTSTOPSCAN -> {
                        scanResults.clear()
                        ScaleCheckLogger.logInfo("清理设备 searchlist clear")
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * False before any scan; otherwise this is the scanner's running flag.
     */
    fun isScanning(): Boolean {
        scanner?.let { return it.isRunning }
        return false
    }

    /**
     * Same effect as closeConnections: every BleManager client is released.
     */
    fun closeManager() {
        BleManager.getInstance().releaseAll()
    }

    /**
     * Registers the broadcast filter held in receiver.
     */
    fun registerReceiver() {
        if (receiver == null) {
            receiver = ScaleBroadcastFilter().apply {
                register()
            }
        } else {
            receiver.register()
        }
    }

    /**
     * Stops only when the last reported state is neither a normal stop nor a timeout stop.
     */
    fun stopScanIfActive() {
        if (scannerCode != BleScannerCode.STOPSCAN && scannerCode != BleScannerCode.TIMEOUTSTOPSCAN) {
            stopScanner()
        }
    }

    /**
     * Drops the cached characteristics for every address and unregisters the broadcast filter.
     */
    fun resetCharacteristics() {
        characteristicBeans.clear()
        receiver.unRegister()
    }

    /**
     * The flag for a packet is emitted packet.timestamp ms after its write, which holds back the
     * next packet in the concatMap chain. RxJava's delay passes errors through without waiting.
     */
    private fun sendPacketDelayed(
        address: String,
        packet: DataPacket,
        totalPacks: ArrayList<DataPacket>,
        i: Int,
        size: Int
    ): Observable<Boolean> {
        ScaleCheckLogger.logInfo("scale:sendOnePackageInQueue ${ByteUtil.bytesToHexString(packet.data)}")
        return BleWriter().writeByName(packet.data, packet.type, address)
            .flatMap {
                sendOnePackage(it)
            }.delay(
                packet.timestamp,
                TimeUnit.MILLISECONDS
            )
    }

    /**
     * The index comes from indexOf, which finds the first equal packet in the list.
     */
    private fun sendPackageItem(
        address: String,
        packets: java.util.ArrayList<DataPacket>,
        totalSize: Int,
        it: DataPacket
    ): Observable<Boolean> {
        return sendPacketDelayed(
            address, it,
            packets, packets.indexOf(it), totalSize
        )
    }

}

/*
 * Runs a firmware update of a rope device over BLE as a singleton state machine. startUpgrade
 * sends a one-byte image check. The device's reply reaches mSendCallback and selects which image
 * file to load. PrepareRunnable then reads and slices that file on an IO thread, and
 * startSendHeaderData writes a header followed by every packet in order, posting progress events
 * on EventBus. A drop at 1–99 % arms a restart on the next discovery, while a drop after
 * completion hands over to upgradeReconnectCallback and upgradeScanListener, which report final
 * success; all of them share this object's mutable fields.
 */
package com.fenvatia.haoqing.rope.upgrade

import android.annotation.SuppressLint
import android.content.Context
import com.fenvatia.haoqing.ui.ActivityStack
import protocol.PacketSplitter as BleDataSender
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.FotaState
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.haoqing.rope.RopeEvents
import fold.FotaUpgradeEvents
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import bluetooth.scan.BleScanner
import app.date.ByteUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
object RopeUpgradeManager {

    /**
     * Sliced upgrade data, rebuilt by decodeUpgradeFile and streamed by startSendHeaderData; it is
     * cleared before each rebuild, so a new prepare run replaces earlier contents.
     */
    var packets = ArrayList<ByteArray>()
    /**
     * Blocks a second transfer: set when a valid check reply arrives, cleared on disconnect, send
     * completion or send error.
     */
    var isSending = false
    /**
     * Set only when the link drops mid-transfer; reconnectScanListener and mSendCallback act on
     * it, and it is cleared once the restart is scheduled.
     */
    var isNeedReconnect = false
    /**
     * True between a disconnect after a completed transfer and the next discovery;
     * upgradeScanListener and upgradeReconnectCallback act on it.
     */
    var isUpgradeReconnecting = false
    /**
     * Last reported percentage; 1–99 marks an interrupted transfer, 100 a finished one, and
     * sendAllPackets resets it to 0.
     */
    var progress = 0
    /**
     * Compared as a prefix of scanned addresses by both scan listeners.
     */
    var deviceAddress = ""
    /**
     * Address of the device whose reply was last handled in mSendCallback; used as the key of the
     * stored upgrade bean.
     */
    var deviceKey = ""
    /**
     * Kept so a reconnect can call startUpgrade again with the same value.
     */
    var imageVersion = ""
    var pendingKey = ""
    /**
     * Handle of the 240 s init timer, disposed once the device returns a valid check reply.
     */
    var initTimeoutDisposable: Disposable? = null
    /**
     * Handle of the header-plus-packets stream, disposed when the link drops mid-transfer.
     */
    var sendDisposable: Disposable? = null
    var appContext: Context? = BaseApplication.mContext


    /**
     * 升级期间重连的扫描回调
     */
    val reconnectScanListener = object : BleScanner.ScanListener {
        // Reconnects to the target after a mid-transfer drop; results are ignored unless
        // isNeedReconnect is set.
        override fun onScannerResult(device: BleDevice) {
            val address = device.address
            if (address.startsWith(deviceAddress) && isNeedReconnect) {
                Logger.info("kai: 重新连接 mac：$deviceAddress")
                RopeLocalBluetoothInstance.instance.connect(device)
            }
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
        }
    }

    init {
        Logger.info("kai:RopeUpgradeManager init！")
    }

    /**
     * 逐包发送升级数据
     * @param data 拆分后的升级数据包
     */
    private fun sendAllPackets(data: ArrayList<ByteArray>): Observable<Boolean> {
        val packSize = data.size
        progress = 0
        RopeLocalBluetoothInstance.syncEnabled = true
        Logger.info("kai:开发分发数据包 ，总数${packSize}个")
        // concatMap makes each write and its 20 ms delay finish before the next packet starts;
        // since ByteArray equality is identity, indexOf returns each packet's own position for the
        // progress calculation.
        return Observable.fromIterable(data).concatMap { packet -> sendPacket(packet, data.indexOf(packet), packSize) }
    }

    /**
     * Writes one packet on the file characteristic, then emits through reportSendProgress; the
     * trailing delay spaces consecutive writes.
     */
    private fun sendPacket(data: ByteArray, index: Int, packSize: Int): Observable<Boolean> {
        return BleDataSender()
                .sendDataOnCharacteristic(
                        data, 50, 10,
                        RopeLocalBluetoothInstance.instance.sendFileCharacteristic, (false))
                .flatMap { reportSendProgress(index, packSize) }
                .delay( 20, TimeUnit.MILLISECONDS )
    }

    /**
     * Writes the header on the check characteristic on an IO thread and, once that emits, streams
     * all prepared packets; results arrive on the main thread in SendDataObserver, which keeps the
     * key for the completion bookkeeping.
     */
    private fun startSendHeaderData(header: ByteArray, key: String) {
        Logger.info("kai:升级 startSendHeardData 。。。。。。！")
        BleDataSender()
                .sendDataOnCharacteristic(
                        header, 30, 5,
                        RopeLocalBluetoothInstance.instance.checkFileCharacteristic, (true))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap { sendAllPackets(packets) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SendDataObserver(key))
    }

    /**
     * Sends the check byte a second time; its emission only reaches CheckImageObserver, which logs
     * it, while the characteristic value acted on is read in mSendCallback's SUCCESS branch.
     */
    private fun checkImage(headData: ByteArray): Observable<String> {
        return BleDataSender()
                .sendDataOnCharacteristic(
                        headData, 200, 5,
                        RopeLocalBluetoothInstance.instance.checkFileCharacteristic, (true))
    }

    /**
     * Returns 1 when the hex reply starts with "01" and its text from index 8 equals "42424242", 0
     * for "00" with "41414141", and -1 otherwise, including null or replies of 8 characters or
     * fewer. The tail must match those 8 characters exactly, so only a 16-character reply can give
     * 0 or 1.
     */
    private fun checkImageAB(checkCode: String?): Int {
        Logger.info("tttt:checkImageAB")
        if (checkCode != null && checkCode.length > 8 ) {
            val subCheckCode =  checkCode.substring(8, checkCode.length)
            if (checkCode.startsWith("01")  && subCheckCode == "42424242") {
                Logger.info("tttt:checkImageAB 010101001010")
                return 1
            }  else if (checkCode.startsWith("00") && subCheckCode == "41414141") {
                Logger.info("tttt:checkImageAB 000000000000")
                return 0
            } else {
                return -1
            }
        } else {
            return -1
        }
    }

    /**
     * 开始升级
     * @param devicesAddress 设备MAC地址
     * @param imageVersion 新版本号
     */
    fun startUpgrade(devicesAddress: String, imageVersion: String) {
        deviceAddress = devicesAddress
        this.imageVersion = imageVersion
        // Both listeners are added on every call, including the restart scheduled from
        // mSendCallback.
        RopeLocalBluetoothInstance.instance.addScanListener(reconnectScanListener)
        RopeLocalBluetoothInstance.instance.addConnectListener(mSendCallback)
        Logger.info("kai:startUpgradePackageNew！" + devicesAddress)
        // Started before anything is sent; only a valid check reply in mSendCallback disposes it.
        startTimeoutTimer()
        // The check byte is 0x01 only when imageVersion equals "42", otherwise 0x00; the same byte
        // is sent again 500 ms later through checkImage.
        val checkByte = byteArrayOf((if (imageVersion == "42") 0x01 else 0x00).toByte())
        BleDataSender()
                .sendDataOnCharacteristic(checkByte, 100, 5,
                        RopeLocalBluetoothInstance.instance.checkFileCharacteristic, (true))
                .delay( 500, TimeUnit.MILLISECONDS)
                .flatMap { checkImage(checkByte) }
                .subscribe(CheckImageObserver())
    }

    /**
     * 停止升级
     */
    fun resetState() {
        // Clears the session fields only; listeners stay registered, and progress, deviceKey,
        // packets and both disposables are left as they are.
        Logger.info("kai:RopeUpgradeManager uninit uninit！")
        isSending = false
        pendingKey = ""
        deviceAddress = ""
        imageVersion = ""
        isNeedReconnect = false
    }

    /**
     * Converts a zero-based index into a truncated percentage and posts BT_UPDATE_ING only when it
     * differs from progress. With 3 packets the values are 33, 66 and 100. With 300 packets, index
     * 0 gives 0.33 truncated to 0, which posts nothing, and index 2 gives 1.
     */
    private fun reportSendProgress( index: Int, packSize: Int ): ObservableSource<out Boolean> {
        val percent = index.plus(1).div(packSize.toFloat()).times(100).toInt()
        if ( progress != percent ) {
            progress = percent
            Logger.info("kai:queueSendPackage 发送第:$index 包 progress:$percent main:${Thread.currentThread().name}")
            org.greenrobot.eventbus.EventBus.getDefault().post(FotaUpgradeEvents.UpgradeEvent( percent, FotaState.BT_UPDATE_ING))
        }
        return Observable.just(true)
    }

    /**
     * Emits once after 240 s; InitTimeoutObserver then posts INIT_TIMOUT unless the subscription
     * was disposed first.
     */
    private fun startTimeoutTimer() {
        Observable.just(true)
                .delay(240, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(InitTimeoutObserver())
    }

    /**
     * Per-packet values are ignored here because reportSendProgress already posts progress.
     */
    private class SendDataObserver(val key: String) : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            sendDisposable = d
        }

        override fun onNext(t: Boolean) {
        }

        /**
         * An error only resets the flags and posts no event.
         */
        override fun onError(e: Throwable) {
            Logger.info("kai:升级onError咯111！" + e.message)
            isUpgradeReconnecting = false
            isSending = false
        }

        override fun onComplete() {
            Logger.info("kai:升级完成咯。。。。。。！")
            isSending = false
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    FotaUpgradeEvents.UpgradeEvent(
                            100,
                            FotaState.BT_SEND_SUCCESS
                    )
            )
            // 更新是否升级缓存
            val infoBean = RopeUpgradeManager2.getUpgradeBean(BaseApplication.mContext, key)
            // Without a stored bean for key, the bean is not marked, no key event is posted and
            // the post-upgrade reconnect listeners are not registered.
            if (infoBean != null) {
                infoBean.isUpdate = true
                RopeUpgradeManager2.saveUpgradeBean(
                    BaseApplication.mContext,
                    FDJsonUtil.toJSONString(infoBean), key
                )
                // Posted sticky, so a subscriber that registers later still receives the key.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(RopeEvents.DeviceKeyEvent(key))
                Logger.info("kai:升级完成咯，注册监听升级重连！")
                RopeLocalBluetoothInstance.instance
                    .addConnectListener(upgradeReconnectCallback)
                RopeLocalBluetoothInstance.instance.addScanListener(upgradeScanListener)
            }
        }
    }


    private class InitTimeoutObserver : Observer<Boolean> {
        override fun onSubscribe(d: Disposable) {
            initTimeoutDisposable = d
        }

        override fun onNext(t: Boolean) {
            // The timer always emits true, so the event fires whenever the delay runs out
            // undisposed.
            if (t) {
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    FotaUpgradeEvents.UpgradeEvent(
                        0,
                        FotaState.INIT_TIMOUT
                    )
                )
            }
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    private class CheckImageObserver : Observer<String> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: String) {
            Logger.info("kai:checkimage onNext t：$t")
        }

        override fun onError(e: Throwable) {
            Logger.debug("kai: checkimage error!" + e.message)
        }

        override fun onComplete() {
            Logger.info("kai:checkimage onComplete")
        }
    }

    /**
     * Loads the image for the chosen slot from the directory of the stored bean path, rebuilds
     * packets and emits a 12-byte header. A missing bean, a blank path or an IOException yields an
     * empty array, which PrepareDataObserver ignores.
     */
    private fun decodeUpgradeFile(isImageB: Boolean): Observable<ByteArray> {
        return try {
            val infoBean = RopeUpgradeManager2.getUpgradeBean(BaseApplication.mContext, deviceKey)

            if (infoBean == null || infoBean.path.isNullOrBlank()) {
                Logger.debug("kai:升级数据或者文件路径为 null !")
                return Observable.just(ByteArray(0))
            }
            val dataPath = infoBean.path

            Logger.debug("kai: bean.path = $dataPath")
            // Only the directory of the stored path is used; the file itself is chosen by name
            // below.
            var patchFilePath = dataPath.substring(0, dataPath.lastIndexOf("/"))
            var path = StringBuilder(patchFilePath).toString()
            var dir = File( path )
            Logger.debug("kai: outputFilePath = $path")
            var patchFileName = ""
            //遍历扫描升级包
            if (dir.isDirectory) {
                val packageNames = dir.list()
                for (fileName in packageNames) {
                    // With isImageB the name containing "ImgA" is taken, otherwise the one
                    // containing "ImgB". If several match, the last one listed wins. If none
                    // matches, the path ends in "/", and opening it throws a
                    // FileNotFoundException, which is caught as an IOException.
                    if (isImageB && fileName.isNotEmpty() && (fileName.contains("ImgA"))) {
                        patchFileName = fileName
                    } else if ((!isImageB) && fileName.isNotEmpty() && (fileName.contains("ImgB"))) {
                        patchFileName = fileName
                    }
                    Logger.info("kai:filepath:$patchFileName fileName:$fileName")
                }
            }
            patchFilePath = "$path/$patchFileName"
            Logger.info("kai:加载升级文件:$patchFilePath Thread:${Thread.currentThread().name}")
            val file = FileInputStream(patchFilePath)
            // The buffer is sized from available() and filled with a single read call.
            val fileLen = file.available()
            val upgradePackgeData = ByteArray(fileLen)
            try {
                file.read(upgradePackgeData, 0, fileLen)
            } finally {
                file.close()
            }
            //拆分包，按角标把一个byte数组拆分成N个byte数组，元素为16个bytes
            var packetSize = fileLen / 16
            val leftByteSize = fileLen % 16
            if (leftByteSize != 0) packetSize += 1
            packets.clear()
            for (count in 0 until packetSize) {
                val packDataArry: ByteArray
                packDataArry = if (count + 1 == packetSize && leftByteSize != 0) {
                    ByteArray(leftByteSize + 2)
                } else {
                    ByteArray(16 + 2)
                }
                // The sequence number is bytes 3 and 2 of the four-byte array made from count,
                // written in that order.
                val countBytes = unnamed.ByteUtils.intTobyteArr(count, 4)
                //包数据，前2个byte表示序列号
                packDataArry[0] = countBytes[3]
                packDataArry[1] = countBytes[2]
                //最后不满一包
                if (count + 1 == packetSize && leftByteSize != 0) {
                    System.arraycopy(upgradePackgeData, count * 16, packDataArry, 2, leftByteSize)
                } else {
                    System.arraycopy(upgradePackgeData, count * 16, packDataArry, 2, 16)
                }
                packets.add(packDataArry)
            }
            Logger.info("kai:搜集满 " + packets.size + "包数据 Thread:" + Thread.currentThread().name)
            // The header is 12 bytes: file bytes 4–11 fill the first 8, and the last 4 stay zero.
            // A file shorter than 12 bytes makes arraycopy throw IndexOutOfBoundsException, which
            // the IOException catch does not take, so defer routes it to
            // PrepareDataObserver.onError.
            val headData = ByteArray(12)
            System.arraycopy(upgradePackgeData, 4, headData, 0, 8)
            Logger.info("kai:搜集头文件：" + ByteUtil.bytesToHexChars(headData))
            Observable.just(headData)
        } catch (e: IOException) {
            e.printStackTrace()
            Logger.debug("kai:decodeFileAndNotifySend IOException!")
            Observable.just(ByteArray(0))
        }
    }

    /**
     * Posted with a 1 s delay from mSendCallback; defer runs the file work on an IO thread, and
     * the header comes back on the main thread.
     */
    internal class PrepareRunnable(private val isImageB: Boolean) : Runnable {
        override fun run() {
            Observable.defer { decodeUpgradeFile(isImageB) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PrepareDataObserver())
        }
    }

    private class PrepareDataObserver : Observer<ByteArray> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(prepareBA: ByteArray) {
            // An empty array marks a failed decode; nothing is sent, and isSending stays set.
            if (prepareBA.isEmpty()) return
            startSendHeaderData(prepareBA, deviceKey)
        }

        override fun onError(e: Throwable) {
            Logger.info("kai:升级onError咯！" + e.message)
            isSending = false
        }

        override fun onComplete() {
            Logger.info("kai:升级准备阶段完成！")
        }
    }

    /**
     * Acts only after a completed transfer. A drop with progress 100 and a bean marked isUpdate
     * starts the reconnect phase. The next discovery posts BT_UPDATE_SUCCESS and removes this
     * listener and upgradeScanListener.
     */
    val upgradeReconnectCallback = object : BleManager.ResponseListener {

        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.info("kai:BleResponseCode.DISCONNECT111111.....")
                    var infoBean =
                        RopeUpgradeManager2.getUpgradeBean(BaseApplication.mContext, deviceKey)
                    if (infoBean != null && infoBean.isUpdate && progress == 100) {
                        Logger.info("kai:断开，升级重连！")
                        isUpgradeReconnecting = true
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                            FotaUpgradeEvents.UpgradeEvent(
                                progress,
                                FotaState.BT_UPGRADE_CONN_LOST
                            )
                        )
                    }
                }

                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    if (isUpgradeReconnecting) {
                        Logger.info("kai:升级重连成功！")
                        isUpgradeReconnecting = false
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                            FotaUpgradeEvents.UpgradeEvent(
                                100,
                                FotaState.BT_UPDATE_SUCCESS
                            )
                        )
                        // 清理升级监听
                        RopeLocalBluetoothInstance.instance.removeScanListener(upgradeScanListener)
                        RopeLocalBluetoothInstance.instance.removeConnectListener(this)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Used only in the post-upgrade phase; the bean is looked up by the scanned device's own
     * address, and the device is connected only when that bean is marked isUpdate.
     */
    val upgradeScanListener = object : BleScanner.ScanListener {
        override fun onScannerResult(device: BleDevice) {
            var infoBean: HardwareUpgradeBean? = null
            device.address?.let { address ->
                infoBean = RopeUpgradeManager2.getUpgradeBean(BaseApplication.mContext, address)
            }
            Logger.info("kai: 重新连接 mac111：$deviceAddress")
            if (device.address.startsWith(deviceAddress) && isUpgradeReconnecting) {
                if (infoBean!!.isUpdate) {
                    Logger.info("kai: 重新连接 mac22222：$deviceAddress")
                    RopeLocalBluetoothInstance.instance.connect(device)
                }
            }
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            when (bleScannerCode) {
                BleResponse.BleScannerCode.TIMEOUTSTOPSCAN -> {
                }

                BleResponse.BleScannerCode.STARTSCAN -> {
                }

                else -> {
                }
            }
        }
    }

    /**
     * Main handler while upgrading: it restarts after a mid-transfer reconnect, starts preparation
     * on a valid check reply and stops the transfer on a drop.
     */
    val mSendCallback = object : BleManager.ResponseListener {
        override fun onResult(bleResponse: BleResponse) {
                when (bleResponse.code) {
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    // Ignored unless a mid-transfer drop armed isNeedReconnect and the session
                    // fields are still set; clearing the flag first means one discovery schedules
                    // only one restart, 3 s later.
                    if (imageVersion.isEmpty() || deviceAddress.isEmpty() || !isNeedReconnect) return
                    isNeedReconnect = false
                    Logger.info("kai: 升级中断开，现在开始重连：${deviceAddress}")
                    ActivityStack.getInstance().getHandler().postDelayed({
                            startUpgrade(deviceAddress, imageVersion)
                        }, 3000
                    )
                }
                BleResponse.BleResponseCode.BLECHARWRITE -> {
                    val result = ByteUtil.bytesToHexString((bleResponse.device!!.characteristic.value))
                    Logger.info("kai: write result $result")
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    val result = ByteUtil.bytesToHexString((bleResponse.device!!.characteristic.value))
                    val checkAB = checkImageAB(result)
                        // Updated on every SUCCESS response, including replies that fail the
                        // check, so deviceKey follows the last responding device.
                        deviceKey =  bleResponse.device!!.address.toString()
                    Logger.info("tttt:type:$checkAB result:$result")
                    if ( checkAB >= 0 ) {
                        val isImageB = checkAB != 0
                        // isSending stops a repeated valid reply from starting a second prepare
                        // run; disposing the init timer keeps INIT_TIMOUT from firing.
                        if (!isSending) {
                            isSending = true
                            initTimeoutDisposable?.dispose()
                            Logger.info("kai:result:$result isimageB:$isImageB")
                            ActivityStack.getInstance().getHandler().postDelayed( PrepareRunnable(isImageB) ,1000 )
                        }
                    }
                }
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.info("kai:BleResponseCode.DISCONNECT.....")
                    isSending = false
                    // Only a drop at 1–99 % counts as an interrupted transfer; at 0 no reconnect
                    // is armed, and a drop at 100 is left to upgradeReconnectCallback.
                    if ( progress in 1..99 ) {
                        if (!sendDisposable!!.isDisposed) {
                            sendDisposable?.dispose()
                        }
                        isNeedReconnect = true
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                                FotaUpgradeEvents.UpgradeEvent(
                                        progress,
                                        FotaState.BT_CONN_LOST
                                )
                        )
                    }
                }
                else -> {
                }
            }
        }
    }
}

/*
 * Runs a firmware image upgrade over BLE for one device address, keeping all run state in this
 * singleton's fields. startUpgradePackageNew registers connectListener, starts a 240-second
 * overall timer, then after a one-second delay reads the image file, splits it into framed packets
 * in byteLists and sends a header command under a response check timer. Replies reach
 * connectListener: cmd 0x05 with state 0x10 starts the queued packet transmission, each sent
 * packet updating lastProgress and posting OnUpGradeFileEvent, and cmd 0x07 replies end the run.
 * isRun blocks a second start, and unInit clears flags, unregisters the listener and disposes the
 * timers.
 */
package com.fenvatia.emsmodule.activity.upgrade

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.emsmodule.EmsEventBusIds
import com.fenvatia.emsmodule.ble.EmsBluetoothSender
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance
import com.fenvatia.emsmodule.ble.LocalCharacteristicBean
import com.fenvatia.scale.logic.bean.FotaState
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.ByteUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler

@SuppressLint("StaticFieldLeak")
object EmsUpgradeManagerV2 {
    /**
     * Disposed by the DISCONNECT branch of connectListener and by unInit.
     */
    var sendDisposable: Disposable? = null

    //总超时
    var timeoutDisposable: Disposable? = null

    /**
     * Last percentage posted, from 0 to 100. It is reset to 0 on each start, and DISCONNECT
     * reports BT_CONN_LOST only while it is strictly between 0 and 100.
     */
    var lastProgress = 0

    /**
     * Set when a run starts and cleared on disconnect or unInit. startUpgradePackageNew returns at
     * once while it is true.
     */
    var isRun = false

    /**
     * Its create block never emits or completes. Subscribing to it only runs
     * openListenerAndUpgrade.
     */
    private lateinit var upgradeObservable: Observable<Boolean>
    private var upgradeHandlerDisposable: Disposable? = null

    /**
     * Looked up by autoConnAddress in startUpgradePackageNew. It must be set before the header or
     * any packet is sent.
     */
    lateinit var localwriteCharacteristic: BluetoothGattCharacteristic

    //升级文件路径前缀
    private lateinit var filePath: String
    //文件分包
    var byteLists = ArrayList<ByteArray>()

    //是否发送开始命令
    var isStart = false

    var context: Context? = null

    //超时定时器
    var checkTimer: Disposable? = null

    /**
     * Target device address, passed to every sendData call and cleared in unInit.
     */
    var autoConnAddress = ""

    var lastimageVersion = ""

    /**
     * Read once in init, so EmsLocalBluetoothInstance must already have its context when this
     * object is first accessed.
     */
    private var mContext: Context

    init {
        Timber.d("tubage:EmsUpgradeManagerNewV2 init！")
        mContext = EmsLocalBluetoothInstance.getInstance().mContext
    }


    /**
     * Synchronized so replies are handled one at a time. It is registered in
     * openListenerAndUpgrade and unregistered in unInit.
     */
    var connectListener: BleManager.BleResponseListener = object : BleManager.BleResponseListener {
        @Synchronized
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Timber.d("tubage:BleResponseCode.DISCONNECT.....")
                    isRun = false
                    isStart = false
                    if (lastProgress > 0 && lastProgress < 100) {
                        if (!sendDisposable!!.isDisposed) {
                            sendDisposable?.dispose()
                        }
                        if (!timeoutDisposable!!.isDisposed) {
                            timeoutDisposable?.dispose()
                        }
                        EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(lastProgress, FotaState.BT_CONN_LOST))
                    }
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    val writeCharacteristic = bleResponse.bean?.characteristic!!
                    val bytes = writeCharacteristic.value ?: return
                    val result = ByteUtils.bytesToHexStr(bytes)
                    if (result.length < 6)
                        return
                    // The hex string's third byte holds the state in its high nibble and the cmd
                    // in its low nibble, and the second byte holds the frame length. For example,
                    // "xx0415yy" gives len 4, state 0x10 and cmd 0x05.
                    val state = result.substring(4, 6).toInt(16) and 0xF0
                    val cmd = result.substring(4, 6).toInt(16) and 0x0F
                    val len = result.substring(2, 4).toInt(16)
                    Timber.d("tubage:success!  cmd:$cmd state:$state result:$result")
                    // A state of 0x30 or 0x40 ends the run with BT_UPDATEING_ERROR at 100 before
                    // the length check is applied.
                    if ((state == 0x30) or (state == 0x40)) {
                        //返回响应验证失败
                        timeoutDisposable?.dispose()
                        EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(100, FotaState.BT_UPDATEING_ERROR))
                        Timber.e("tubage:decode state fail!!! 校验失败 state:$state")
                        return
                    }

                    // A frame is acted on only when its hex length equals twice the declared byte
                    // count and it is longer than three bytes. Other frames are dropped without
                    // any event.
                    if (result.length == len * 2) {
                        if (result.length > 6) {
                            if ((0x05 == cmd) and (0x10 == state)) {
                                // isStart makes the 0x05/0x10 reply start the packet queue only
                                // once, even if the same reply arrives again.
                                if (isStart)
                                    return
                                isStart = true
                                // 发送开始命令
                                checkTimer?.dispose()
                                Timber.d("tubage:decode checkTimer checkTimer")
                                // Packets are sent on the IO scheduler, and the results are
                                // observed on the main thread by SendPackageObserver.
                                queueSendPackage(byteLists)
                                    .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                                    .subscribe(SendPackageObserver())
                            } else if ((0x07 == cmd) and (0x10 == state)) {
                                // The success event is posted 3000 ms later. The overall timer
                                // stays active until this runnable runs.
                                ActivityStack.getInstance().postDelayed(Runnable {
                                    timeoutDisposable?.dispose()
                                    EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(100, FotaState.BT_UPDATE_SUCCESS))
                                    Timber.d("tubage:升级文件校验成功哟1111111！")
                                }, 3000)
                            } else if ((0x07 == cmd) and (0x50 == state)) {
                                timeoutDisposable?.dispose()
                                EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(100, FotaState.INIT_TIMOUT))
                                Timber.e("tubage:升级文件校验失败哟1111111！")
                            }
                        }
                    }
                }
                BleResponse.BleResponseCode.BLECHARWRITE -> {
                    // Write confirmations are only logged and never change state.
                    val writeCharacteristic = bleResponse.bean?.characteristic!!
                    val bytes = writeCharacteristic.value
                    val result = ByteUtils.bytesToHexStr(bytes)
                    Timber.d("tubage: write result $result")
                }
                else -> {

                }
            }
        }
    }

    // 加载升级文件并分包，返回包头数据
    private fun loadFileAndPrepareHeard(isImageB: Boolean, path: String): Observable<ByteArray> {
        // Looks in the directory of path. When isImageB is true it picks a name starting with
        // "ImgA", and when false one starting with "ImgB". If several names match, the last one
        // listed wins.
        var binFileName = ""
        try {
            Timber.d("tubage: loadFileAndPrepareHeard bean.path = $path")
            //获取本地文件
            val filepath = path.substring(0, path.lastIndexOf("/")) + ""

            // The directory is path up to its last '/', so "/a/b/x.bin" gives "/a/b".
            val file = File(filepath)
            val mlist = file.list()
            if (file.isDirectory) {
                for (string in mlist) {
                    if (isImageB and (string.isNotEmpty()) and string.startsWith("ImgA")) {
                        binFileName = string
                    } else if (!isImageB and (string.isNotEmpty()) and string.startsWith("ImgB")) {
                        binFileName = string
                    }
                    Timber.d("tubage:filepath:$binFileName fileName:$string")
                }
            }
            val binFile = "$filepath/$binFileName"
            Timber.d("tubage:加载升级文件:${binFile} Thread:${Thread.currentThread().name}")

            val inputStream = FileInputStream(binFile)
            // The whole file is read into payload in one call, using available() as its length.
            val imageLength = inputStream.available()
            Timber.d("tubage:升级文件SIZE:$imageLength")
            val payload = ByteArray(imageLength)
            inputStream.read(payload, 0, imageLength)
            inputStream.close()

            // Each packet carries mtu minus 5 payload bytes. Five bytes are framing: byte 0 is
            // 0x0D, byte 1 is the length, byte 2 is 6, and the last two are CRC. With mtu 247 and
            // a 1000-byte image, the block size is 242, giving 5 blocks: 4 full blocks and a final
            // 37-byte packet holding 32 payload bytes.
            val mtu = EmsLocalBluetoothInstance.getInstance().mtu - 5
            val totalBlocks = (imageLength / mtu).let {
                if (imageLength % mtu != 0) it + 1 else it
            }
            val remain = imageLength % mtu
            byteLists.clear()
            //升级文件分包
            for (i in 0 until totalBlocks) {
                // Only the last packet is shorter, and only when the image length is not an exact
                // multiple of the block size.
                val rawbyte = if ((i + 1 == totalBlocks) && remain != 0) ByteArray(remain + 5) else ByteArray(mtu + 5)
                rawbyte[0] = 0x0D.toByte()

                // The length byte counts the whole packet, including the framing and CRC bytes.
                val binLen = ByteUtils.intToByte(rawbyte.size)
                rawbyte[1] = binLen
                rawbyte[2] = 6 //升级
                if ((i + 1 == totalBlocks) && remain != 0)
                    System.arraycopy(payload, i * mtu, rawbyte, 3, remain) // 如果是最后一个包并且不是完整包
                else
                    System.arraycopy(payload, i * mtu, rawbyte, 3, mtu)

                // The CRC covers bytes 1 through size-3, which are the length, the command byte
                // and the payload. Only the last two of its four bytes are stored.
                val crc = ByteUtils.intToBytes(ByteUtils.calculateCrc(rawbyte.copyOfRange(1, rawbyte.size - 2)), 4)

                rawbyte[rawbyte.size - 2] = crc[2]
                rawbyte[rawbyte.size - 1] = crc[3]
                val str = ByteUtils.bytes2Hex(rawbyte.copyOfRange(3, rawbyte.size - 2))
                Logger.log("tubage1111", "$i:${str.lowercase()}: ${ByteUtils.bytes2Hex(crc)}")
                byteLists.add(rawbyte)
            }

            // After splitting, the header command is built from the image length and the CRC of
            // the whole payload.
            Timber.d("tubage:搜集满 ${byteLists.size}包数据 Thread:${Thread.currentThread().name}")
            // 拼装包头数据
            val prepareBA = EmsLocalBluetoothInstance.getEmsUpgradeHeardHandleCmd(imageLength, ByteUtils.calculateCrc(payload))
            Timber.d("tubage:搜集头文件：${ByteUtils.bytes2Hex(prepareBA)}")
            return Observable.just(prepareBA)
        } catch (e: IOException) {
            // An IOException becomes an error Observable, so UpgradePackageObserver receives it
            // through onError.
            return Observable.error(Throwable(e.localizedMessage))
        }
    }

    private fun queueSendPackage(byteLists: ArrayList<ByteArray>): Observable<Boolean> {
        val total = byteLists.size
        EmsLocalBluetoothInstance.one = true
        Timber.d("tubage:开发分发数据包 ，总数${total}个")
        // fromIterable emits every packet at once, so the 2-second delay shifts the whole stream.
        // concatMap then sends the packets strictly one after another, each waiting for the
        // previous send to complete.
        return Observable.fromIterable(byteLists)
            .delay(2000, TimeUnit.MILLISECONDS)
            .concatMap {
                Timber.d("tubage:延时2s到钟，开始分发数据包")
                // ByteArray equality is by identity, so indexOf returns the packet's own 0-based
                // position.
                val currentFlog = byteLists.indexOf(it)
                sendOnePackageInQueue(it, currentFlog, total)
            }
    }

    private fun sendOnePackageInQueue(data: ByteArray, currentFlog: Int, total: Int): Observable<Boolean> {
        if (currentFlog == 0)
            Timber.d("tubage:queueSendPackage 发送第$currentFlog 包")
        // 包越大发送间隔越长
        val delay = if (data.size > 20) 150L else 80L
        // After each send result, progress is updated, then the next packet waits 150 ms, or 80 ms
        // for packets of 20 bytes or fewer.
        val b = EmsBluetoothSender().sendData(data, 50, 10, localwriteCharacteristic, false, autoConnAddress)
            .flatMap {
                updateProgress(currentFlog, total)
            }.delay(delay, TimeUnit.MILLISECONDS)
        return b
    }


    private fun startHandleUpgrade() {
        // Subscribing runs openListenerAndUpgrade on the main thread.
        upgradeObservable = Observable.create {
            openListenerAndUpgrade(it)
        }
        upgradeObservable.subscribeOn(MainScheduler.mainThread())
            .observeOn(IoScheduler.io())
            .subscribe(UpgradeObserver())
    }

    private fun startResponseCheckTimer(allTime: Long, prepareBA: ByteArray) {
        // The first tick comes after 2 s and then every 2 s, limited to allTime ticks. With 5,
        // that is at most 5 ticks over about 10 s.
        checkTimer = Observable.interval(2, 2, TimeUnit.SECONDS)
            .take(allTime).subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(ResponseCheckTimerObserver(allTime, prepareBA))
    }

    private fun startSendHeardData(prepareBA: ByteArray): Observable<String> {
        // An empty header fails without starting the check timer or sending anything.
        if (prepareBA.isEmpty())
            return Observable.error(Throwable("prepare hearddata is null!"))
        // The check timer starts before the header is written, so it also covers the send itself.
        startResponseCheckTimer(5, prepareBA)
        return EmsBluetoothSender().sendData(prepareBA, 30, 5, localwriteCharacteristic, true, autoConnAddress)
    }

    private fun startTimeOutRunnable() {
        // A 240-second overall limit, started once per run, whose expiry is handled by
        // TimeOutObserver.
        Observable.just(true).delay(240, TimeUnit.SECONDS).subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(TimeOutObserver())
    }

    private fun updateProgress(currentFlog: Int, total: Int): ObservableSource<out Boolean> {
        // Progress counts the packet just sent, so with 5 packets, index 0 gives 20 and index 4
        // gives 100. It is posted only when the value changes. With 300 packets, indices 0 and 1
        // both give 0 and index 2 gives 1.
        val progress = ((currentFlog + 1).toFloat() / total.toFloat() * 100).toInt()
        if (lastProgress != progress) {
            lastProgress = progress
            Timber.d("tubage:queueSendPackage 发送第:$currentFlog 包 progress:$progress main:${Thread.currentThread().name}")
            EventBus.getDefault().post(EmsEventBusIds.OnUpGradeFileEvent(progress, FotaState.BT_UPDATE_ING))
        }
        return Observable.just(true)
    }

    fun openListenerAndUpgrade(it: ObservableEmitter<Boolean>) {
        // The listener is registered before the delayed load and header send, so the header's
        // reply reaches connectListener.
        EmsLocalBluetoothInstance.getInstance().registerConnectListener(connectListener)
        startTimeOutRunnable()
    }


    fun startUpgradePackageNew(devicesAddress: String, imageVersion: String, imageName: String, path: String) {
        if (isRun)
            return
        autoConnAddress = devicesAddress
        lastimageVersion = imageVersion
        filePath = path
        isStart = false
        // The map must hold a bean for this address. Otherwise !! throws before isRun is set.
        localwriteCharacteristic = (EmsLocalBluetoothInstance.getInstance().localCharacteristicMap[autoConnAddress] as LocalCharacteristicBean?)?.localwriteCharacteristic!!
        // The fields above are set only when no upgrade is running, and a second upgrade is
        // never started until isRun is cleared.
        if (!isRun) {
            isRun = true
            lastProgress = 0
            this.startHandleUpgrade()
            // imageName "0B" gives isImageB true, which selects the file starting with "ImgA".
            val isImageB = imageName == "0B"
            Timber.d("tubage:startUpgradePackageNew isImageB:${isImageB} imageName:${imageName}")
            // After a 1 s delay, loading, splitting and the header send run on IO, and
            // UpgradePackageObserver gets the result on the main thread.
            Observable.just(isImageB).delay(1000, TimeUnit.MILLISECONDS)
                .flatMap { loadFileAndPrepareHeard(isImageB, filePath) }
                .flatMap { prepareBA ->
                    startSendHeardData(prepareBA)
                }.subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(UpgradePackageObserver())
        }
    }

    /**
     * byteLists and lastProgress are left as they are. Only the flags, the address and the version
     * are reset, along with the listener and the disposables.
     */
    fun unInit() {
        Timber.d("tubage:EmsUpgradeManagerNewV2 uninit！")
        isRun = false
        isStart = false
        autoConnAddress = ""
        lastimageVersion = ""
        EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(connectListener)
        timeoutDisposable?.dispose()
        checkTimer?.dispose()
        sendDisposable?.dispose()
    }

}

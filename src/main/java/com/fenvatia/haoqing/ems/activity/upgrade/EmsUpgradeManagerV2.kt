/*
 * Runs a Bluetooth LE firmware upgrade as a singleton state machine. startUpgradePackageNew
 * registers connectListener and a 240 s overall timeout, then, after 1 s, reads the image file,
 * cuts it into CRC-framed packets in byteLists and sends a header command that
 * startResponseCheckTimer resends until the device answers. The device's replies reach
 * connectListener: a cmd 5 / state 0x10 reply starts the packet queue, whose progress is posted
 * through EventBus, and a later cmd 7 reply reports verify success or failure. All steps share the
 * object's fields (run flags, packet list, disposables), and unInit resets them so another run can
 * start.
 */
package com.fenvatia.haoqing.ems.activity.upgrade

import observer.HttpObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.logging.FileLogger
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.ems.ble.EmsBluetoothSender
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance
import com.fenvatia.haoqing.ems.ble.LocalCharacteristicBean
import com.fenvatia.haoqing.logic.bean.FotaState.BT_CONN_LOST
import com.fenvatia.haoqing.logic.bean.FotaState.BT_SEND_SUCCESS
import com.fenvatia.haoqing.logic.bean.FotaState.BT_UPDATEING_ERROR
import com.fenvatia.haoqing.logic.bean.FotaState.BT_UPDATE_ING
import com.fenvatia.haoqing.logic.bean.FotaState.BT_UPDATE_SUCCESS
import com.fenvatia.haoqing.logic.bean.FotaState.INIT_TIMOUT
import schedulers.RxSchedulers
import logging.Logger
import fold.FotaUpgradeEvents.UpgradeEvent
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.fenvatia.haoqing.ui.ActivityStack
import app.date.ByteUtil

/**
 * Singleton holder of the upgrade state, so only one upgrade can run per process and every field
 * below is shared across runs until unInit or the next start overwrites it.
 */
@SuppressLint("StaticFieldLeak")
object EmsUpgradeManagerV2 {

    /**
     * Becomes true on the first prepare reply so that duplicate replies cannot start a second
     * packet queue; reset on start, disconnect, prepare error and unInit.
     */
    var isStart=false
    /**
     * Blocks re-entry into startUpgradePackageNew; cleared when the queue completes or fails, on
     * disconnect, on a prepare error and in unInit.
     */
    var isRun=false
    /**
     * Key into localCharacteristicMap and the address passed with every sendData call.
     */
    var autoConnAddress: String = ""
    var lastimageVersion: String = ""
    /**
     * Filled by loadFileAndPrepareHeard (cleared first) and drained by queueSendPackage once the
     * prepare reply arrives.
     */
    var byteLists = ArrayList<ByteArray>()
    /**
     * Subscription of the 240 s overall timeout; disposing it is how each terminal outcome cancels
     * the timeout.
     */
    var timeoutDisposable: Disposable? = null
    /**
     * Header resend timer; disposed as soon as the first prepare reply arrives.
     */
    var checkTimer: Disposable? = null;
    /**
     * Keeps the subscription whose subscribe step registered the listener.
     */
    private var upgradeHandlerDisposable: Disposable? = null;
    /**
     * Last percent posted; a disconnect only counts as a lost upgrade while this is strictly
     * between 0 and 100.
     */
    var lastProgress: Int=0
    /**
     * Packet queue subscription, kept so a disconnect or unInit can stop sending.
     */
    var sendDisposable: Disposable? = null
    /**
     * Set from localCharacteristicMap at each start; being lateinit, any send before the first
     * start throws UninitializedPropertyAccessException.
     */
    lateinit var localwriteCharacteristic: BluetoothGattCharacteristic
    var context: Context? = null
    private lateinit var mContext: Context
    private lateinit var upgradeObservable: Observable<Boolean>
    /**
     * Only its parent directory is used: the image file is chosen by name from that directory.
     */
    private lateinit var filePath: String

    //监听设备的响应
    var connectListener: BleManager.ResponseListener = object : BleManager.ResponseListener {
        // Synchronized on the listener object, so callbacks arriving on different threads are
        // handled one at a time and the isStart check cannot race.
        @Synchronized
        override fun onResult(bleResponse: BleResponse) {
            when (bleResponse.code) {
                // Write confirmations are only logged; progress is driven by the send chain, not
                // by these events.
                BleResponse.BleResponseCode.BLECHARWRITE -> {                //---------blue write
                    // The !! throws if the response carries no device info or characteristic.
                    val characteristic = bleResponse.deviceInfo?.characteristic!!
                    val writeResult = ByteUtil.bytesToHexString(characteristic.value)
                    Logger.info("tubage: write result $writeResult")
                }
                // Reply frame as hex: byte 1 is the declared frame length and byte 2 packs cmd in
                // its low nibble and state in its high nibble. For example bytes 0d 06 15 … give
                // length 6, cmd 5, state 0x10.
                BleResponse.BleResponseCode.SUCCESS -> {
                    val characteristic = bleResponse.deviceInfo?.characteristic!!
                    val data: ByteArray? = characteristic.value
                    if (data == null) {
                    } else {
                        val result: String = ByteUtil.bytesToHexString(data)!!
                        // Fewer than three bytes cannot hold the code byte, so such frames are
                        // dropped.
                        if (result.length < 6)
                            return
                        val codeHex: String = result.substring(4, 6)
                        val codeByte: Int = codeHex.toInt(16)
                        val cmd = codeByte and 0xf
                        val state = codeByte and 0xf0
                        val lengthHex = result.substring(2, 4)
                        val frameLength = lengthHex.toInt(16)

                        Logger.info("tubage:success!  cmd:" + cmd + " state:" + state + " result:" + result)
                        //当前已经升级失败了
                        if (state == 0x30 || state == 0x40) {
                            timeoutDisposable?.dispose()
                            EventBus.getDefault().post(UpgradeEvent(100, BT_UPDATEING_ERROR))
                            Logger.info("tubage:decode state fail!!! 校验失败 state:$state")
                            return
                        }
                        // The hex length must be twice the declared byte count and longer than
                        // three bytes; e.g. a declared length of 6 needs exactly 12 hex
                        // characters.
                        if (result.length != frameLength * 2 || result.length <= 6) {
                            return
                        }
                        //准备阶段应答
                        if (5 == cmd && 0X10 == state) {
                            //升级包发送前的应答
                            if (isStart == true) {
                                return
                            }
                            isStart = true
                            if (null != checkTimer) {
                                checkTimer?.dispose()
                            }
                            Logger.info("tubage:decode checkTimer checkTimer")
                            // Packets are sent on the io scheduler and results observed on the
                            // main thread; the queue uses the list built by the last
                            // loadFileAndPrepareHeard.
                            queueSendPackage(byteLists)
                                .subscribeOn(Schedulers.io())
                                .observeOn(RxSchedulers.mainThread())
                                .subscribe(object : HttpObserver<Boolean>() {
                                    override fun onSubscribe(d: Disposable) {
                                        sendDisposable = d
                                    }

                                    override fun onNext(aBoolean: Boolean) {}
                                    override fun onError(e: Throwable) {
                                        Logger.info("tubage:升级onError咯111！" + e.message)
                                        FileLogger.debug("tubage3333", "升级onError咯" + e.message)
                                        isRun = false
                                    }

                                    // Completion posts BT_SEND_SUCCESS at 100; the overall timeout
                                    // keeps running until a cmd 7 reply or unInit.
                                    override fun onComplete() {
                                        Logger.info("tubage:升级文件发送 完成。。。。。。！")
                                        isRun =false
                                        EventBus.getDefault()
                                            .post(UpgradeEvent(100, BT_SEND_SUCCESS))
                                    }
                                })
                        }
                        //校验阶段应答
                        else if (7 == cmd && 0X10 == state) {
                            ActivityStack.getInstance().getMainHandler().postDelayed({
                                timeoutDisposable?.dispose()
                                EventBus.getDefault()
                                    .post(UpgradeEvent(100, BT_UPDATE_SUCCESS))
                                Logger.info("tubage:升级文件校验成功咯1111111！")
                            },3000)
                        } else if (7 == cmd && 0X50 == state) {
                            timeoutDisposable?.dispose()
                            EventBus.getDefault()
                                .post(UpgradeEvent(100, INIT_TIMOUT))
                            Logger.info("tubage:升级文件校验失败咯1111111！")
                        }
                    }
                }
                // The flags are always cleared, but BT_CONN_LOST is posted only mid-send; once
                // progress reached 100 or before the first packet, a disconnect posts nothing.
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.error("tubage:BleResponseCode.DISCONNECT.....")
                    isRun = false
                    isStart = false
                    if (lastProgress > 0 && lastProgress < 100) {
                        if (!sendDisposable?.isDisposed!!) {
                            sendDisposable?.dispose()
                        }
                        if (!timeoutDisposable?.isDisposed!!) {
                            timeoutDisposable?.dispose()
                        }
                        EventBus.getDefault().post(UpgradeEvent(lastProgress, BT_CONN_LOST))
                    }

                }

                else -> {}

            }
        }
    }




    //加载升级文件 准备数据包。
    private fun loadFileAndPrepareHeard(b: Boolean,filePath: String): Observable<ByteArray> {
        // Lists the directory holding filePath and takes the last name containing ImgA when b is
        // true or ImgB when false, reads it whole, frames it into byteLists and emits the header
        // command. Only IOException becomes an error Observable here; anything else thrown inside
        // the caller's flatMap is turned into onError by RxJava.
        try {
            Logger.info("tubage: loadFileAndPrepareHeard bean.path = " + filePath)
            // A path without "/" makes lastIndexOf return -1 and substring throws.
            val parentPath: String = filePath.substring(0, filePath.lastIndexOf("/"))
            val parentFile = File(parentPath)
            var filepath = ""
            if (parentFile.isDirectory) {
                val strings: Array<String> = parentFile.list()
                for (s in strings) {
                    if (b&&s.length != 0 && s.contains("ImgA")|| !b&&s.length != 0 && s.contains("ImgB")) {
                        filepath = s
                    }
                    Logger.info("tubage:filepath:" + filepath + " fileName:" + s)
                }
            }
            // If no name matched, filepath is empty and this points at the directory itself, so
            // opening it fails with an IOException.
            val packagePath = """$parentPath/$filepath"""
            Logger.info("tubage:加载升级文件:" + packagePath + " Thread:" + Thread.currentThread().name)
            val fis = FileInputStream(packagePath)
            val size: Int = fis.available()
            Logger.info("tubage:升级文件SIZE:$size")
            val data = ByteArray(size)
            try {
                fis.read(data, 0, size)
            } finally {
                fis.close()
            }

            //准备数据包
            val MTU = EmsLocalBluetoothInstance.instance.mtu
            // Each packet carries 5 bytes of framing (0x0d, length byte, 0x06 type, two CRC
            // bytes), leaving MTU-5 payload bytes. With MTU 247 and a 1000-byte file: 242 per
            // packet, 4 full packets plus a 32-byte rest, so 5 packets, the last 37 bytes long.
            val mtuLength = MTU - 5
            var byteLength = size / mtuLength
            val restLength = size % mtuLength
            if (restLength != 0) {
                //若有余数则数量＋1
                byteLength += 1
            }
            byteLists.clear()
            for (i in 0 until byteLength) {
                val packagePrefabyte: ByteArray
                val isLast = i + 1 == byteLength //是否是末尾
                // Full packets are exactly MTU bytes; only a partial last packet is shorter.
                packagePrefabyte = if (isLast && restLength != 0) ByteArray(restLength + 5) else ByteArray(
                    MTU
                )
                packagePrefabyte[0] = 0x0d
                // The length byte counts the whole packet, framing included.
                packagePrefabyte[1] = ByteUtil.toSignedByte(packagePrefabyte.size)
                packagePrefabyte[2] = 0x06 //包数据区 数据
                if (isLast && restLength != 0) {
                    System.arraycopy(data, i * mtuLength, packagePrefabyte, 3, restLength)
                } else {
                    System.arraycopy(data, i * mtuLength, packagePrefabyte, 3, mtuLength)
                }
                // The CRC covers from the length byte up to the end of the payload, leaving out
                // the leading 0x0d and the two CRC slots; the last two of the four bytes from
                // intToBytes go into those slots.
                val crcbyte =
                    ByteUtil.intToBytes(
                        ByteUtil.crc16(
                            packagePrefabyte.copyOfRange(
                                1,
                                packagePrefabyte.size - 2
                            )
                        ), 4
                    )
                packagePrefabyte[packagePrefabyte.size - 2] = crcbyte[2] //crc
                packagePrefabyte[packagePrefabyte.size - 1] = crcbyte[3]


                // The payload hex is built only for the debug log.
                val payloadHex: String = ByteUtil.bytesToHexString(
                    packagePrefabyte.copyOfRange(
                        3,
                        packagePrefabyte.size - 2
                    )
                ).lowercase()
                FileLogger.debug(
                    "tubage1111",
                    i.toString() + ":" + payloadHex + ": " + ByteUtil.bytesToHexString(crcbyte)
                )
                byteLists.add(packagePrefabyte)
            }
            Logger.info("tubage:搜集满 " + byteLists.size + "包数据 Thread:" + Thread.currentThread().name)
            // The header carries the whole file's length and CRC16, so the device can check the
            // reassembled image.
            val prepareBA =
                EmsLocalBluetoothInstance.getEmsUpgradeHeardHandleCmd(
                    data.size,
                    ByteUtil.crc16(data)
                )
            Logger.info("tubage:搜集头文件：" + ByteUtil.bytesToHexString(prepareBA))
            return Observable.just(prepareBA)
        } catch (e: IOException) {
            return  Observable.error(Throwable(e.localizedMessage))
        }
    }

    /**
     * 数据包全量分发到队列中。
     * 实时更新进度。
     */
    private fun queueSendPackage(byteLists: ArrayList<ByteArray>): Observable<Boolean> {
        // The count is fixed when the queue is built and is the denominator for every progress
        // percent.
        val needSendPackageNum = byteLists.size
        EmsLocalBluetoothInstance.isOne = true
        Logger.info("tubage:开发分发数据包 ，总数" + needSendPackageNum + "个")

        // delay shifts every item by the same 2 s, so the whole queue starts once after 2 s;
        // concatMap then sends one packet at a time, waiting for each inner Observable to finish.
        // indexOf finds the packet by array identity, so packets with equal bytes still get their
        // own index.
        return Observable.fromIterable(byteLists)
            .delay(2000, TimeUnit.MILLISECONDS)
            .concatMap { packageByte ->
                Logger.info("tubage:延时2s到钟，开始分发数据包")
                sendOnePackageInQueue(
                    packageByte,
                    byteLists.indexOf(packageByte),
                    needSendPackageNum
                )
            }
    }

    //单独分发一包数据包。
    private fun sendOnePackageInQueue(
        packageByte: ByteArray,
        index: Int,
        needSendPackageNum: Int
    ): Observable<Boolean> {
        // Only the first packet is logged, to keep the log short.
        if (0 == index) {
            Logger.info("tubage:queueSendPackage 发送第" + index + " 包")
        }
        // After each packet the chain waits 150 ms for packets over 20 bytes, otherwise 80 ms,
        // before concatMap takes the next one.
        val delayTime = if (packageByte.size > 20) 150 else 80
        // Progress is posted once the send succeeds and before the pacing delay; a failed send
        // ends the whole queue through onError.
        return EmsBluetoothSender()
            .sendData(
                packageByte,
                50,
                10,
                localwriteCharacteristic,
                false, autoConnAddress
            )
            .flatMap { aBoolean -> updateProgress(index, needSendPackageNum) }
            .delay(delayTime.toLong(), TimeUnit.MILLISECONDS)
    }

    /**
     * Subscribing runs openListenerAndUpgrade on the main thread. The emitter is never completed,
     * so this subscription stays open and only serves to register the listener and start the
     * timeout.
     */
    private fun startHandleUpgrade() {

        //启动监听蓝牙事件
        upgradeObservable = Observable.create { emitter: ObservableEmitter<Boolean> -> openListenerAndUpgrade(emitter) }
        upgradeObservable.subscribeOn(RxSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe(object : HttpObserver<Boolean>() {
                override fun onNext(baseHttpResult: Boolean) {}
                override fun onError(e: Throwable) {
                    Logger.error("tubage:upgradeObservable e:" + e.message)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    upgradeHandlerDisposable = d
                }
            })
    }

    /**
     * 检测是否收到应答的倒计时
     */
    private fun startResponseCheckTimer(allTime: Long, prepareBA: ByteArray) {
        // Ticks every 2 s after a 2 s wait, limited to allTime ticks. With allTime 5, ticks 0–3
        // (at 2, 4, 6 and 8 s) resend the header, and tick 4 at 10 s posts INIT_TIMOUT unless the
        // prepare reply has disposed the timer first.
        checkTimer =  Observable.interval(2, 2, TimeUnit.SECONDS)
            .take(allTime)
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe { it ->
                if (it.toInt() + 1 == allTime.toInt()) {
                    Logger.info("tubage:startResponseCheckTimer .....$it")
                    EventBus.getDefault()
                        .post(UpgradeEvent(0, INIT_TIMOUT))
                } else {
                    // Each resend is a separate subscription that is not kept, so disposing
                    // checkTimer stops further resends but not one already in flight.
                    EmsBluetoothSender()
                        .sendData(
                            prepareBA,
                            30,
                            5,
                            localwriteCharacteristic, true, autoConnAddress
                        )
                        .subscribe { result ->
                            Logger.info("tubage:startResponseCheckTimer resendTimes.$it it：$result")
                        }
                }
            }
    }

    /**
     * 发送准备数据包
     * 发送前启动倒计时开始监听结果
     */
    private fun startSendHeardData(prepareBA: ByteArray): Observable<String> {
        // An empty header turns into onError in startUpgradePackageNew, which clears the run flags
        // and cancels the timeout.
        if (prepareBA.isEmpty()) {
            return Observable.error(Throwable("prepare hearddata is null!"))
        }
        // The timer starts before the first send, so the first resend comes 2 s after this send.
        startResponseCheckTimer(5, prepareBA)
        return EmsBluetoothSender().sendData(
            prepareBA,
            30,
            5,
            localwriteCharacteristic, true, autoConnAddress
        )
    }

    /**
     * This is an overall 240 s limit on the upgrade. It is cancelled on verify success, verify
     * failure, a failure state, a failed prepare, or a disconnect during sending. If it fires, it
     * unregisters the listener and reports INIT_TIMOUT.
     */
    private fun startTimeOutRunnable() {
        Observable.just(true).delay(240, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<Boolean>() {
                override fun onNext(baseHttpResult: Boolean) {
                    // The single delayed value is always true, so reaching onNext always ends the
                    // run; once the listener is unregistered, later device replies are ignored.
                    if (baseHttpResult) {
                        EmsLocalBluetoothInstance.instance
                            .unRegisterConnectListener(connectListener)
                        EventBus.getDefault().post(UpgradeEvent(0, INIT_TIMOUT))
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }
            })
    }

    private fun updateProgress(index: Int, needSendPackageNum: Int): Observable<Boolean> {
        // 发送进度.
        val progrss: Int = ((index + 1) * 1.0f / needSendPackageNum * 100).toInt()
        // With more than 100 packets several packets share a percent; only the first of them posts
        // an event.
        if (lastProgress != progrss) {
            lastProgress = progrss
            Logger.info(
                "tubage:queueSendPackage 发送第:" + index + " 包 progress:" + progrss + " main:" + Thread.currentThread().name
            )
            EventBus.getDefault().post(UpgradeEvent(progrss, BT_UPDATE_ING))
        }
        // Emitting true lets concatMap go on to the next packet.
        return Observable.just(true)
    }

    /**
     * Runs when startHandleUpgrade subscribes, which is before the 1 s delayed header send, so the
     * listener is already registered when the device replies.
     */
    fun openListenerAndUpgrade(it: ObservableEmitter<Boolean>) {
        EmsLocalBluetoothInstance.instance.registerConnectListener(connectListener)
        startTimeOutRunnable()
    }
    /**
     * 进行升级
     */
    fun startUpgradePackageNew(
        devicesAddress: String,
        imageVersion: String,
        imageName: String,
        path: String
    ) {
        // A second call while a run is active is ignored without any event.
        if (isRun)
            return
        autoConnAddress = devicesAddress
        lastimageVersion = imageVersion
        filePath = path
        // Reset so the first prepare reply of this run is accepted.
        isStart = false
        val bean: LocalCharacteristicBean? =
            EmsLocalBluetoothInstance.instance.localCharacteristicMap[autoConnAddress]
        // A write characteristic must exist for the address, or this throws before anything
        // starts. The address, version and path are left alone while a run is active.
        localwriteCharacteristic = bean?.localwriteCharacteristic!!
        if (isRun ==false){
            isRun  = true
            // Reset so a disconnect before the first packet posts no BT_CONN_LOST.
            lastProgress = 0
            startHandleUpgrade()
            // Only the exact name "0B" gives true, and true makes loadFileAndPrepareHeard pick the
            // ImgA file.
            val isImageB = (imageName == "0B")
            Logger.info("tubage:startUpgradePackageNew isImageB:" + isImageB + " imageName:" + imageName )
            // After 1 s the file is loaded and the header sent; this chain completes once the
            // first header send finishes, and from then on the listener and check timer drive the
            // upgrade.
            Observable.just(isImageB).delay(1000, TimeUnit.MILLISECONDS)
                .flatMap { b -> loadFileAndPrepareHeard(b,filePath) }
            .flatMap { prepareBA ->
                startSendHeardData(
                    prepareBA
                )
            }
            .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(object : HttpObserver<String>() {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(prepareBA: String) {}
                    // A load or header failure ends the run: flags cleared, overall timeout
                    // cancelled and listener unregistered, so a new start is possible.
                    override fun onError(e: Throwable) {
                        Logger.info("tubage:升级onError咯！" + e.message)
                        isRun =false
                        isStart = false
                        timeoutDisposable?.dispose()
                        EmsLocalBluetoothInstance.instance.unRegisterConnectListener(connectListener)
                    }

                    override fun onComplete() {
                        Logger.info("tubage:升级准备阶段完成！")
                    }
                })
        }

    }

    /**
     * 结束升级或者退出 注销 蓝牙监听。
     */
    fun unInit() {
        // unInit clears the run flags so a later startUpgradePackageNew can begin again. It also
        // cancels the overall timeout, the header check timer and the packet queue.
        Logger.info("tubage:EmsUpgradeManagerNewV2 uninit！")
        isRun  = false
        isStart = false
        // Cleared so the next start must supply the address again.
        autoConnAddress = ""
        lastimageVersion = ""
        if (connectListener != null) {
            EmsLocalBluetoothInstance.instance.unRegisterConnectListener(connectListener)
        }
        timeoutDisposable?.dispose()
        checkTimer?.dispose()
        sendDisposable?.dispose()

    }

    /**
     * Runs on the object's first access and reads mContext from
     * EmsLocalBluetoothInstance.instance, so that instance must exist before this object is first
     * used.
     */
    init {
        Logger.info("tubage:EmsUpgradeManagerNewV2 init！")
        mContext = EmsLocalBluetoothInstance.instance.mContext
    }
}

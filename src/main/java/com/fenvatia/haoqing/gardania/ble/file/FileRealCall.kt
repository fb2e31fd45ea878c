/*
 * Sends a local file to a BLE device as framed packets and reports progress, success or errors
 * through request.callback. execute rejects a second start, looks up the client by address, starts
 * an overall timer, registers onBleResponse as the response listener and calls startFileSend.
 * startFileSend splits the file into packets, writes an 18-byte head frame and arms an ack timer.
 * An E0 reply from the device makes onBleResponse stream every packet in order, re-arming a result
 * timer as packets go out, and an E2 reply whose status byte is "00" ends the transfer with
 * onSuccess. Write errors, timeouts and bad status all go through retryOrFail, which restarts from
 * the head frame a limited number of times; cancel clears executing and disposes the pending work.
 */
package com.fenvatia.haoqing.gardania.ble.file

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleClient
import com.fenvatia.ble.fota.FotaError
import app.ble2.ObserverAdapter
import com.fenvatia.ble.util.ByteUtils
import com.fenvatia.haoqing.expendfunction.DisposableUtils
import com.fenvatia.utils.log.LogHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class FileRealCall(private val request: FileRequest) : FileCall {

    private val tag: String = "FasciaFileSendCall"

    /**
     * Built on first use, so no LogHelper exists until something is logged.
     */
    private val logLazy = lazy {
        LogHelper(tag)
    }
    private val logger: LogHelper by logLazy

    /**
     * parseUpgradeState returns these for E0 and E2 frames, and onBleResponse switches on them;
     * its other results (0, -1) match neither branch, so those replies are ignored.
     */
    private val startCode: Int = 100
    private val successCode: Int = 101
    /**
     * parseStatus maps "00" and "01" to these values. Only statusNone counts as success in
     * onBleResponse, so a "01" status leads to retry or failure.
     */
    private val statusNone: Int = 0//无错误
    private val statusDone: Int = 1//传输进行中

    /**
     * retryCount is incremented before it is compared with this limit, so startFileSend runs again
     * after the first and second failures and the third failure reports a final error. Nothing in
     * this class resets the counter; clone creates an instance whose counter starts at 0.
     */
    private val maxRetryCount: Int = 3

    private var retryCount = 0

    /**
     * Set under the lock in execute so a second execute throws. cancel clears it, and
     * updateProgress then fails the packet stream at the next packet.
     */
    private var executing = false

    /**
     * Last percentage sent to onProgress; repeated values are not reported again.
     */
    private var progress = 0

    /**
     * 7 header bytes (0x0D, length, E1, 2-byte sequence, 2-byte content length) plus 2 trailing
     * CRC bytes. With an mtu argument of 20, each packet carries 11 bytes of file data.
     */
    private val packetHeaderLength = 9//每个包的必须 的头协议长度【计算 协议长度 和crc 校验值

    /**
     * Hex text of the last notification handled. retryOrFail resets it to null, so the device's E0
     * reply after a restart is not dropped as a duplicate.
     */
    private var lastResponse: String? = null

    /**
     * prepareFileData clears and refills this list on each attempt; sendAllPackages streams it.
     */
    private val packages = ArrayList<ByteArray>()

    private var bleClient: BleClient? = null

    /**
     * Each subscription is kept so that cancel and retryOrFail can dispose it.
     */
    private var headDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var queueDisposable: Disposable? = null
    private var ackTimeoutDisposable: Disposable? = null
    private var resultTimeoutDisposable: Disposable? = null
    private var sendTimeoutDisposable: Disposable? = null

    /**
     * 从应答数据中解析 帧类型
     * 返回结果：
     * E0 : startCode -- 开始 发包
     * E2 : successCode -- 发包 结束
     *
     * str 为 null 或长度不足时返回 -1，其余返回 0
     */
    private fun parseUpgradeState(str: String?): Int {
        if (str == null) {
            return -1
        }
        if (str.length < 6) {
            return -1
        }
        try {
            // Input is hex text: characters 2-3 hold the frame length in bytes and characters 4-5
            // the frame type. For "0D04E200", "04" gives 4 bytes = 8 characters, which matches,
            // and "E2" returns successCode. Non-hex length text throws, is caught, and yields
            // statusNone.
            val type: String = str.substring(4, 6)
            val length: String = str.substring(2, 4)
            val dataLength = length.toInt(16)

            // Frames whose declared length does not match the text length return 0, and
            // onBleResponse does not act on 0.
            if (str.length != dataLength * 2) {
                logger.log("positionToInt error data:$str strLength:${str.length} dataLength:$dataLength")
                return 0
            }

            if (str.length > 6) {
                if ("E0" == type) {
                    //100
                    return startCode
                }

                if ("E2" == type) {
                    //101
                    return successCode
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusNone
    }
    /**
     * 从应答数据中解析 升级结果状态值
     * 返回结果：
     * 00 : int 0 -- 无错误
     * 01 : int 1 -- 正常进行中
     *
     * str 为 null 或长度不足时返回 -1，其余返回 0
     */
    private fun parseStatus(str: String?): Int {
        // Reads the status at character positions 6-7, after the frame type. Anything other than "01",
        // including unparsable text, yields 0, which equals statusNone and which the caller treats
        // as success.
        if (str == null) {
            return -1
        }
        if (str.length < 6) {
            return -1
        }
        try {
            val length: String = str.substring(2, 4)
            val dataLength = length.toInt(16)

            if (str.length != dataLength * 2) {
                logger.log("positionToInt error data:$str strLength:${str.length} dataLength:$dataLength")
                return 0
            }

            if (str.length > 6) {
                // For "0D04E200" the status is "00", so statusNone is returned.
                val status: String = str.substring(6, 8)
                if ("00" == status) {
                    return statusNone
                }

                if ("01" == status) {
                    return statusDone
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Runs ByteUtils.crc over all but the last byteCount bytes, which are the slots the CRC will
     * fill, and returns it as 4 bytes; callers keep the last two. With byteCount 0 the whole array
     * is covered.
     */
    private fun calcCrc(data: ByteArray, byteCount: Int /* 校验占 byteCount 个字节*/ ): ByteArray {
        //crc 校验占 2个字节
        val crc = ByteUtils.crc(data.copyOfRange(0, data.size - byteCount))
        return ByteUtils.toBytes(crc, 4)
    }

    /**
     * @return 文件头字节data
     */
    private fun prepareFileData(
        localFilePath: String,
        fileResourceId: Int,
        fileSuffix: FileSuffixTypeEnum,
        mtu: Int
    ): ByteArray {
        logger.log("加载升级文件:$localFilePath")
        val fis = FileInputStream(localFilePath)
        val length = fis.available()
        logger.log("升级文件大小:$length")

        val bytes = ByteArray(length)
        try {
            fis.read(bytes, 0, bytes.size)
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // mtu must be larger than packetHeaderLength, or pl is zero or negative and the modulo
        // below fails. Example: a client mtu of 23 gives mtu 20 here and pl 11.
        val pl = mtu - packetHeaderLength //每一包的内容长度

        logger.log("切割每一包 内容长度:${pl}")

        val lastPackageLength = length % pl //最后一包的长度
        // For a 100-byte file with pl 11: lastPackageLength = 100 % 11 = 1 and count = 9 + 1 = 10.
        // The last packet is then 9 + 1 = 10 bytes and the others are 20. An exact multiple adds
        // no short packet, and an empty file gives count 0 and no packets.
        val count = length / pl + if (lastPackageLength == 0) 0 else 1//总包数 最后一包独立出来

        packages.clear()

        val lastPacketLength = packetHeaderLength + lastPackageLength //最后一包的长度
        val defPacketLength = packetHeaderLength + pl //单包的长度

        logger.log("总分包数:$count  单包长度:${defPacketLength}")
        //创建分包的数据包并加入协议包头
        for (i in 0 until count) {
            val isLast = i + 1 == count //是否是最后一个包
            val packageData = when {
                isLast && lastPackageLength != 0 -> {
                    //如果最后一包的内容不足mtu值
                    ByteArray(lastPacketLength)
                }
                else -> {
                    ByteArray(defPacketLength)
                }
            }

            //报文头：帧头 + 帧长度 + 帧类型
            packageData[0] = 0x0D
            // The length byte counts the whole packet, including header and CRC.
            packageData[1] = ByteUtils.toByte(packageData.size)
            packageData[2] = 0xE1.toByte()

            //序列号 2字节
            val ints = ByteUtils.toBytes(i, 4)
            // The sequence number is the 0-based packet index, taken from the low two of the four
            // bytes.
            packageData[3] = ints[2]
            packageData[4] = ints[3]

            //当前序列的数据内容长度
            val contentLength = if (isLast && lastPackageLength != 0) {
                lastPackageLength
            } else {
                pl
            }
            val b3 = ByteUtils.toBytes(contentLength, 4)
            packageData[5] = b3[2]
            packageData[6] = b3[3]

            //根据对应的长度 拷贝 分包数据
            if (isLast && lastPackageLength != 0) {
                // File data goes at offset 7, between the 7-byte header and the 2 CRC bytes at the
                // end.
                System.arraycopy(bytes, i * pl, packageData, 7, lastPackageLength)
            } else {
                System.arraycopy(bytes, i * pl, packageData, 7, pl)
            }

            //校验crc
            val packageLength = packageData.size//代码报文体长度
            // The CRC covers every byte except the last two, which it then fills.
            val crc = calcCrc(packageData, 2)
            packageData[packageLength - 2] = crc[2]
            packageData[packageLength - 1] = crc[3]

            logger.log("ALL分包数据:$i:${ByteUtils.toHex(packageData)}")

            packages.add(packageData)
        }

        // Head frame layout: 0x0D, length 18, type E0, 4-byte resource id, 1-byte file type,
        // 4-byte file size, 2-byte packet count, 2-byte CRC of the whole file, and 2-byte CRC of
        // this frame.
        val writeData = ByteArray(18)
        //帧头
        writeData[0] = 0x0D
        //帧长度
        writeData[1] = ByteUtils.toByte(writeData.size)
        //帧类型
        writeData[2] = 0xE0.toByte()

        //资源ID
        val b3 = ByteUtils.toBytes(fileResourceId, 4)
        writeData[3] = b3[0]
        writeData[4] = b3[1]
        writeData[5] = b3[2]
        writeData[6] = b3[3]

        //文件类型
        writeData[7] = ByteUtils.toByte(fileSuffix.value)
        //文件大小 4字节
        val ints1 = ByteUtils.toBytes(length, 4)
        writeData[8] = ints1[0]
        writeData[9] = ints1[1]
        writeData[10] = ints1[2]
        writeData[11] = ints1[3]
        //分包数 2字节
        val ints2 = ByteUtils.toBytes(count, 4)
        writeData[12] = ints2[2]
        writeData[13] = ints2[3]
        //原文件校验和 2字节
        val calcCrc = calcCrc(bytes, 0)
        // calcCrc was called with byteCount 0, so this checksum covers the entire file.
        writeData[14] = calcCrc[2]
        writeData[15] = calcCrc[3]
        val crc = calcCrc(writeData, 2)
        writeData[16] = crc[2]
        writeData[17] = crc[3]

        logger.log("读取文件，校验头内容：${ByteUtils.toHex(writeData)}")
        return writeData
    }

    /**
     * 开始发包
     */
    private fun sendAllPackages(): Observable<Boolean> {
        val size = packages.size
        // The size is read before the stream starts, so progress uses a fixed total. delay holds
        // the first packet back by one second. concatMap subscribes to a packet's send only after
        // the previous one completes, so packets are written strictly in order.
        return Observable.fromIterable(packages)
            .delay(1000, TimeUnit.MILLISECONDS)
            .concatMap {
                sendPackageInQueue(size, it)
            }
    }

    private fun sendPackageInQueue(
        size: Int,
        it: ByteArray
    ): ObservableSource<Boolean> {
        // ByteArray equality is identity, so indexOf returns this array's own position in packages
        // and not that of another array with equal content.
        return sendOnePackageInQueue(
            it,
            packages.indexOf(it),
            size
        )
    }

    /**
     * Disposes the ack and result timers and the packet stream, but not the overall send timer,
     * which keeps running across retries. Returns true when it has restarted the transfer, so
     * callers report codeRetry; false means callers report their own final code.
     */
    private fun retryOrFail(): Boolean {
        cancelAckTimeout()
        cancelResultTimeout()
        cancelQueueDisposable()
        lastResponse = null

        retryCount++
        if (retryCount < maxRetryCount) {
            Logger.e(tag, "=====timeout  retry ==========")
            startFileSend()
            return true
        }
        return false
    }

    /**
     * 发送头包
     */
    private fun sendHeadPacket(
        isNotify: Boolean,
        byteData: ByteArray
    ): Observable<String> {
        return FileSender().sendData(
            byteData,
            80,
            5,
            request.characteristicUuid,
            isNotify,
            bleClient
        )
    }

    /**
     * 发送分包
     */
    private fun sendOnePackageInQueue(
        byteData: ByteArray,
        indexOf: Int,
        size: Int
    ): Observable<Boolean> {
        if (indexOf == 0) {
            logger.log("sendOnePackageInQueue 发送第${indexOf} 包")
        }

        val delayMs = request.packetDelay.toLong()
        // After each write, updateProgress reports progress or fails when the transfer was
        // cancelled. The final delay holds back the item and its completion by packetDelay ms, so
        // concatMap waits that long before the next packet.
        return FileSender().sendData(
            byteData,
            request.sendPacketTimeout,
            10,
            request.characteristicUuid,
            false,
            bleClient
        ).flatMap { updateProgress(indexOf, size) }.delay(delayMs, TimeUnit.MILLISECONDS)
    }

    private fun startFileSend() {
        logger.log("startUpdate bleOff! startFileSendTask==== ")

        // Without a client it returns silently. prepareFileData is evaluated as the argument of
        // just, before any subscription, so file-reading exceptions are thrown out of this method
        // and do not reach onError. The head frame is built for client.mtu - 3.
        val client = bleClient ?: return
        //解析最新的蓝牙配置信息
        Observable.just<ByteArray>(
            prepareFileData(
                request.localFilePath,
                request.fileResourceId,
                request.fileSuffix,
                client.mtu - 3
            )
        ).flatMap {
            sendHeadPacket(
                false,
                it
            )
        }.subscribe(object : SimpleObserver<String>() {
            override fun onNext(t: String) {
                // A non-empty reply means the head was written; the ack timer then waits for the
                // device's E0 frame.
                if (t.isNotEmpty()) {
                    logger.log("sendHeadArray 成功！")
                    scheduleHeadTimeout(request.ackTimeoutSeconds)
                }
            }

            override fun onError(throwable: Throwable) {
                logger.log("sendHeadArray throwable error！！${throwable.message}")
                if (retryOrFail()) {
                    request.callback?.onError(
                        codeRetry,
                        throwable.message.toString()
                    )
                } else {
                    request.callback?.onError(
                        codeCancel,
                        throwable.message.toString()
                    )
                }
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                // Stored so that cancel can stop a head write still in progress.
                headDisposable = disposable
            }
        })
    }

    /**
     * Waits ackTimeoutSeconds for the E0 reply; onBleResponse cancels this timer when E0 arrives.
     * The timeout is handled on the main thread.
     */
    private fun scheduleHeadTimeout(ackTimeoutSeconds: Long) {
        //超时 异常处理
        Observable.just(true)
            .delay(ackTimeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onNext(timeout: Boolean) {
                    if (timeout) {
                        if (retryOrFail()) {
                            request.callback?.onError(codeRetry, "确认包信息 Request Timeout! retry")
                        } else {
                            request.callback?.onError(codeTimeout, "确认包信息 Request Timeout!")
                        }
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    ackTimeoutDisposable = disposable
                }

            })
    }

    /**
     * Waits for the E2 result frame after packets are sent. onBleResponse cancels it on E2 and
     * re-arms it after every packet.
     */
    private fun scheduleResultTimeout(ackTimeoutSeconds: Long) {
        //超时 异常处理
        Observable.just(true)
            .delay(ackTimeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleObserver<Boolean>() {
                override fun onNext(timeout: Boolean) {
                    if (timeout) {
                        if (retryOrFail()) {
                            request.callback?.onError(
                                codeRetry,
                                "确认传输结果 Response Timeout! retry"
                            )
                        } else {
                            request.callback?.onError(
                                codeTimeout,
                                "确认传输结果 Response Timeout!"
                            )
                        }
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    resultTimeoutDisposable = disposable
                }

            })
    }

    private fun scheduleSendTimeout(ackTimeoutSeconds: Long) {
        //超时 异常处理
        Observable.just(true)
            .delay(ackTimeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverAdapter<Boolean>() {
                // This overall timer starts in execute; cancel() or a successful result disposes it.
                // When it fires, it reports the error and disconnects the device.
                override fun onNext(timeout: Boolean) {
                    if (timeout) {
                        request.callback?.onError(FotaError.sendTimeoutCode(), "SendData Timeout!")

                        // disconnect needs a BleDevice, so one is built carrying only the
                        // request's address.
                        val device = BleDevice()
                        device.setAddress(request.deviceAddress)
                        bleClient?.disconnect(device)
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    sendTimeoutDisposable = disposable
                }

            })
    }

    private fun cancelHeadDisposable() {
        DisposableUtils.dispose(headDisposable)
    }

    private fun cancelAckTimeout() {
        DisposableUtils.dispose(ackTimeoutDisposable)
    }

    private fun cancelResultTimeout() {
        DisposableUtils.dispose(resultTimeoutDisposable)
    }

    private fun cancelQueueDisposable() {
        DisposableUtils.dispose(queueDisposable)
    }

    private fun cancelPendingDisposable() {
        DisposableUtils.dispose(pendingDisposable)
    }

    private fun cancelSendTimeout() {
        DisposableUtils.dispose(sendTimeoutDisposable)
    }

    private fun updateProgress(indexOf: Int, size: Int): Observable<Boolean> {
        // Integer percentage of packets sent: with size 10, index 4 gives (5 / 10) * 100 = 50, and
        // with size 3, index 0 gives 33 after truncation. The last packet always gives 100.
        val fp = (((indexOf + 1) / size.toFloat()) * 100).toInt()
        logger.log("updateProgress 发送第:${indexOf} 包 progress:${fp} main:${Thread.currentThread().name}")
        if (progress != fp) {
            progress = fp
            request.callback?.onProgress(progress)
        }
        // Checked after progress is reported, so a cancel takes effect at the next packet
        // boundary. The error text is compared in onBleResponse to choose codeBadRequest.
        if (!executing) {
            return Observable.error(Throwable("cancel upgrade"))
        }
        return Observable.just(true)
    }

    private fun onBleResponse(response: BleResponse) {
        // Non-success responses go to the callback unparsed, and the duplicate check and
        // lastResponse are skipped.
        if (response.code != BleResponse.BleResponseCode.SUCCESS) {
            request.callback?.onResponse(response)
            return
        }
        val device = response.device
        val characteristic = device?.characteristic ?: return
        val value = characteristic.value
        val data = ByteUtils.toHexString(value)
        if (data == lastResponse) {
            //忽略重复的应答
            return
        }
        lastResponse = data
        try {
            when (parseUpgradeState(data)) {
                startCode -> {
                    //开始
                    logger.log("开始发包任务!!!")
                    cancelAckTimeout()
                    // sendAllPackages emits once per packet, so onNext runs after every packet.
                    sendAllPackages().subscribe(object : SimpleObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            if (t) {
                                logger.log("queueSendPackage 发包完成")
                            }
                            // Restarting the result timer on each packet means it finally measures
                            // the time since the last packet was sent.
                            cancelResultTimeout()
                            scheduleResultTimeout(request.ackTimeoutSeconds)
                        }

                        override fun onError(throwable: Throwable) {
                            logger.log("queueSendPackage 发包异常：${throwable.message}")

                            if (retryOrFail()) {
                                request.callback?.onError(
                                    codeRetry,
                                    throwable.message.toString()
                                )
                            } else {
                                // This matches the message updateProgress emits when executing is
                                // false, and is checked only once no retries are left.
                                if (throwable.message.equals("cancel upgrade")) {
                                    request.callback?.onError(
                                        codeBadRequest,
                                        throwable.message.toString()
                                    )
                                } else {
                                    request.callback?.onError(
                                        codeDeviceFail,
                                        throwable.message.toString()
                                    )
                                }
                            }
                        }

                        override fun onSubscribe(disposable: Disposable) {
                            super.onSubscribe(disposable)
                            queueDisposable = disposable
                        }

                    })
                }
                successCode -> {
                    //成功
                    logger.log("升级成功！！ success!!!!!! $data")
                    cancelResultTimeout()

                    // parseStatus also returns 0 for malformed or unparsable frames, so those
                    // count as success here. On success the overall timer is disposed too.
                    when (parseStatus(data)) {
                        statusNone -> {
                            cancelSendTimeout()
                            request.callback?.onSuccess()
                        }
                        else -> {
                            if (retryOrFail()) {
                                request.callback?.onError(codeRetry, "设备端回复失败，重试")
                            } else {
                                request.callback?.onError(codeDeviceFail, "设备端回复失败")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing executing also allows execute to be called again on this instance.
     */
    override fun cancel() {
        executing = false

        cancelAckTimeout()
        cancelResultTimeout()
        cancelSendTimeout()
        cancelHeadDisposable()
        cancelPendingDisposable()
        cancelQueueDisposable()
    }

    /**
     * 开启升级任务
     */
    override fun execute() {
        Logger.e(tag, "=====execute=============")
        // The check and the set are done under one lock, so two concurrent execute calls cannot
        // both start.
        synchronized(this) {
            if (executing) {
                throw IllegalStateException("File:Filecall already executed!!")
            }
            executing = true
        }

        if (!File(request.localFilePath).exists()) {
            throw IllegalStateException("File:localFile does not exist")
        }

        // The client comes from the BleCallbacks registry by device address.
        bleClient = BleCallbacks.instance().getClient(request.deviceAddress)
        if (bleClient == null) {
            throw IllegalStateException("File:FileClient does not exist!!!")
        }

        bleClient?.let {
            // The listener is registered before the head frame is sent, so the device's E0 reply
            // can be handled.
            scheduleSendTimeout(request.sendTimeoutSeconds)
            it.setResponseListener { response ->
                onBleResponse(response)
            }
            startFileSend()
        }
    }

    /**
     * The new call shares the request but starts with fresh retry, progress and packet state.
     */
    override fun clone(): FileCall {
        return FileRealCall(request)
    }

    /**
     * Error codes passed to request.callback.onError; the overall send timeout uses
     * FotaError.sendTimeoutCode() instead.
     */
    companion object {
        val codeTimeout = 500
        val codeCancel = 501
        val codeDeviceFail = 502
        val codeBadRequest = 400
        val codeRetry = 410
    }

}

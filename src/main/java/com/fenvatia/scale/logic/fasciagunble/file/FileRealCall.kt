/*
 * Sends a local file to a BLE device in a head-then-data exchange and reports progress, errors and
 * success to the request's listener. execute() looks up the connection by MAC, starts an overall
 * send timer, routes every device notification into handleResponse and calls sendHead. sendHead
 * writes an 18-byte head frame from buildPackets, which also splits the file into data frames. An
 * E0 reply from the device starts queueSendPackage, which writes the frames one after another, and
 * an E2 reply carries the final status. Confirm and transfer timers, plus tryRetry, which resends
 * the head up to twice, cover replies that never come or that fail; cancel() disposes every
 * subscription.
 */
package com.fenvatia.scale.logic.fasciagunble.file

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleConnection
import com.fenvatia.ble.core.BleManager
import app.ui.DisposableExt
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import logging.Logger
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.MaiLog
import unnamed.BleObserver
import unnamed.BleErrorCodes
import unnamed.ByteUtils

/**
 * @Description ffc 筋膜枪文件发送 - 版本升级
 */
class FileRealCall constructor(private val fileRequest: FileRequest) : FileCall {


    /**
     * Log tag shared by the lazily created MaiLog instance and the direct Logger calls in
     * tryRetry() and execute().
     */
    private val tag: String = "FasciaFileSendCall"

    /**
     * Last percentage passed to onProgress; updateProgress compares against it so the listener
     * hears each percentage only once.
     */
    private var lastProgress: Int = 0

    /**
     * Overall send timer from startSendTimeout; only cancel() or a successful E2 reply disposes
     * it, and tryRetry leaves it running.
     */
    private var sendDisposable: Disposable? = null

    /**
     * Timer started after the head frame is written; it is disposed when the E0 reply arrives or a
     * retry begins.
     */
    private var confirmDisposable: Disposable? = null

    /**
     * Timer that waits for the E2 reply after data frames are written; it is disposed on E2, on a
     * retry or on cancel.
     */
    private var transferDisposable: Disposable? = null

    /**
     * Subscription of the head write in sendHead; only cancel() disposes it.
     */
    private var headDisposable: Disposable? = null

    private var pendingDisposable: Disposable? = null

    /**
     * Subscription of the data-frame queue started on the E0 reply; disposing it stops the
     * remaining writes.
     */
    private var packageDisposable: Disposable? = null

    // 对应 0xE0的responses
    private val typeE0 = 100

    // 对应 0xE2的responses
    private val typeE2 = 101

    /**
     * Same value as the 0 that parseStatus returns for any status other than "01", so
     * handleResponse reads all of those as success.
     */
    private val statusSuccess  = 0

    private val statusPartial = 1

    /**
     * With the pre-increment in tryRetry, a value of 3 allows two resends of the head before a
     * failure is reported as final.
     */
    private val maxRetries = 3

    /**
     * Bytes each data frame spends outside the file content: seven leading bytes (lead byte, size,
     * type, two index bytes, two length bytes) plus the two trailing CRC bytes.
     */
    private val headerLength = 9

    private val logger by lazy { MaiLog(tag) }

    /**
     * Connection looked up by MAC in execute(); sendHead does nothing while it is null.
     */
    private var bleClient: BleConnection? = null

    /**
     * Data frames in send order, rebuilt by buildPackets on every head send, including retries.
     */
    private var packets = ArrayList<ByteArray>()

    /**
     * Guards execute() against a second run and also acts as the cancel flag that updateProgress
     * checks between frames; cancel() sets it back to false.
     */
    private var executed = false // 用于标识该call是否已经执行

    /**
     * tryRetry clears this so that the device's first reply after a resend is processed even if it
     * matches the last one.
     */
    private var lastResponse: String? = null // 上一次的响应数据，用于过滤重复的响应

    /**
     * Counts retries over the whole life of this call and is never reset, so head errors, timeouts
     * and failed replies share the same two resends.
     */
    private var retryCount = 0

    /**
     * @param fileLocalPath   本地文件
     * @param fileIdentifier  文件标识
     * @param ffcFileTypdEnum 文件类型的枚举
     */
    private fun buildPackets(fileLocalPath: String, fileIdentifier: Int, ffcFileTypdEnum: FileSuffixTypeEnum, mtuSize: Int): ByteArray {
        // 创建文件输入流
        logger.log("加载升级文件:$fileLocalPath")
        // The whole file is read into memory; available() gives the size and one read() call fills
        // the buffer.
        val fis = FileInputStream(fileLocalPath)
        val length = fis.available()
        logger.log("升级文件大小:$length")
        // 创建字节数组
        val buffer = ByteArray(length)
        // An IOException here is only printed, so framing goes on with whatever the buffer holds.
        try {
            // 读取文件中的内容
            fis.read(buffer, 0, length)
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // sendHead has already taken 3 off the MTU; e.g. an MTU of 23 gives mtuSize 20, 11 content
        // bytes per frame and 20-byte frames.
        val contentSizePerPackage: Int = (mtuSize - headerLength)
        logger.log("切割每一包 内容长度:$contentSizePerPackage" )
        // Ceiling division: a 25-byte file at 11 content bytes per frame needs 2 full frames plus
        // 1, so 3 frames.
        val totalPackets: Int = (length / contentSizePerPackage) + if (length % contentSizePerPackage == 0) 0 else 1
        // This is the file offset where the last frame's content starts: (3 - 1) * 11 = 22 in the
        // example.
        val lastPackageLength: Int = (totalPackets - 1) * contentSizePerPackage
        // 25 - 22 = 3 bytes in the last frame; when the length divides evenly this equals the full
        // content size, and it is 0 only for an empty file, where the loop never runs.
        val remainingLength = length - lastPackageLength
        // 9 + 3 = 12 bytes for the shorter final frame in the example.
        val lastPackageTotalLenght = headerLength + remainingLength
        val packageTotalLength = headerLength + contentSizePerPackage
        // Clearing first keeps a retry from adding a second copy of the frames.
        packets.clear()
        logger.log("总分包数:"+ totalPackets + "  单包长度:" + packageTotalLength)
        for (i in 0 until totalPackets) {
            // For a non-empty file the last frame always takes this branch; when the length
            // divides evenly its size still equals a full frame.
            val isLastPackage: Boolean = (i + 1 == totalPackets) && remainingLength != 0
            val packageData: ByteArray
            if (isLastPackage) {
                packageData = ByteArray(lastPackageTotalLenght)
            } else {
                packageData = ByteArray(packageTotalLength)
            }
            // Frame layout: lead byte, frame size in one byte, type 0xE1, two bytes of frame
            // index, two bytes of content length, the content from offset 7, then two CRC bytes.
            packageData[0] = 0x0d
            packageData[1] = ByteUtils.intToByte(packageData.size)
            packageData[2] = 0xE1.toByte()
            // Only the last two of the four bytes from intTobyteArr are kept, so the index field
            // holds 16 bits; the content length below is cut the same way.
            val currentPackageNumber = ByteUtils.intTobyteArr(i, 4)
            packageData[3] = currentPackageNumber[2]
            packageData[4] = currentPackageNumber[3]

            val contentLengthInCurrentPackage = ByteUtils.intTobyteArr(if (isLastPackage) remainingLength else contentSizePerPackage, 4)
            packageData[5] = contentLengthInCurrentPackage[2]
            packageData[6] = contentLengthInCurrentPackage[3]

            if (isLastPackage) {
                System.arraycopy(buffer, i * contentSizePerPackage, packageData, 7, remainingLength)
            } else {
                System.arraycopy(buffer, i * contentSizePerPackage, packageData, 7, contentSizePerPackage)
            }
            // The CRC fills the final two bytes and covers every byte before them.
            val lengthWithoutCRC: Int = packageData.size - 2
            // computeChecksum skips the two still-empty trailing bytes before computing, and the
            // last two of its four returned bytes are stored.
            val crc = computeChecksum(packageData.copyOfRange(0, packageData.size),2)
            packageData[lengthWithoutCRC] = crc[2]
            packageData[lengthWithoutCRC + 1] = crc[3]
            logger.log("ALL分包数据:$i:" + ByteUtils.bytesToHexLog(packageData))
            packets.add(packageData)
        }

        // Head layout: lead byte, size 18, type 0xE0, four-byte file id, one-byte file type,
        // four-byte file length, two-byte frame count, two-byte CRC of the whole file, two-byte
        // CRC of the 16 bytes before it.
        val lengthOfThis = 18
        val packageHead: ByteArray = ByteArray(lengthOfThis)
        packageHead[0] = 0x0d
        packageHead[1] = ByteUtils.intToByte(lengthOfThis)
        packageHead[2] = 0xe0.toByte()

        val fileID = ByteUtils.intTobyteArr(fileIdentifier, 4)
        packageHead[3] = fileID[0]
        packageHead[4] = fileID[1]
        packageHead[5] = fileID[2]
        packageHead[6] = fileID[3]

        packageHead[7] = ByteUtils.intToByte(ffcFileTypdEnum.getValue())

        val lengthOfFile = ByteUtils.intTobyteArr(length, 4)
        packageHead[8] = lengthOfFile[0]
        packageHead[9] = lengthOfFile[1]
        packageHead[10] = lengthOfFile[2]
        packageHead[11] = lengthOfFile[3]

        val packetNumber = ByteUtils.intTobyteArr(totalPackets, 4)

        packageHead[12] = packetNumber[2]
        packageHead[13] = packetNumber[3]

        // With skipLength 0 the CRC covers the entire file content.
        val totalPackageCrc = computeChecksum(buffer,0)
        packageHead[14] = totalPackageCrc[2]
        packageHead[15] = totalPackageCrc[3]

        // Computed while bytes 16 and 17 are still zero and skipped, so it covers bytes 0 to 15.
        val itemPackageCrc = computeChecksum(packageHead,2)
        packageHead[16] = itemPackageCrc[2]
        packageHead[17] = itemPackageCrc[3]
        logger.log("读取文件，校验头内容：" + ByteUtils.bytesToHexLog(packageHead))
        // Only the head is returned; the data frames stay in packets for queueSendPackage.
        return packageHead
    }

    /**
     * Each frame emission is shifted by one second, and concatMap then writes frames strictly one
     * at a time, waiting for each write, progress update and package delay to finish before the
     * next.
     */
    private fun queueSendPackage(): Observable<Boolean> {
        val size =  packets.size
        return  Observable.fromIterable(packets)
            .delay(1000, TimeUnit.MILLISECONDS)
            .concatMap{
                // indexOf on a list of arrays compares by identity, so it gives each frame's own
                // position even when two frames hold equal bytes.
                sendOnePackageInQueue(it,packets.indexOf(it),size)
            }
    }

    /**
     * Cancels the confirm, transfer and queue subscriptions so a stale timer or write can't act on
     * the new attempt, and returns whether a resend began; callers report CODE_RETRY on true and
     * their final code on false.
     */
    private fun tryRetry(): Boolean {
        disposeConfirmDisposable()
        disposeTransferDisposable()
        disposePackageDisposable()
        lastResponse = null
        // retryCount becomes 1 and then 2 with a resend each time; at 3 no resend happens and
        // false is returned.
        return if (++retryCount < maxRetries) {
            Logger.e(tag, "=====timeout  retry ==========")
            sendHead()
            true
        } else {
            false
        }
    }

    /**
     * Used for the head frame; the numeric arguments go to FileSender.sendData as written.
     */
    private fun sendRawData(add: Boolean, rawData: ByteArray): Observable<String> {
        return FileSender().sendData(rawData, 80, 5, fileRequest.getWriteUuid(), add, bleClient)
    }


    /**
     * Writes one data frame, reports progress, then waits the request's package delay before
     * completing, which spaces frames inside the concatMap of queueSendPackage.
     */
    private fun sendOnePackageInQueue(packet: ByteArray, index: Int, size: Int): Observable<Boolean> {
        if (index == 0) {
            logger.log("sendOnePackageInQueue 发送第" + index + " 包")
        }
        val mtuDelayTime: Long = fileRequest.getPackageDelay()
        // An error from the write or from updateProgress ends the whole queue and reaches the
        // onError set up in handleResponse.
        return (FileSender().sendData(packet, fileRequest.getPackageInterval(), 10, fileRequest.getWriteUuid(), false, bleClient))
            .flatMap {
                updateProgress(index, size)
            }
            .delay(mtuDelayTime, TimeUnit.MILLISECONDS)
    }

    /**
     * Builds fresh frames from the current MTU and writes the head; the device is expected to
     * answer with an E0 frame, which handleResponse turns into the data transfer.
     */
    private fun sendHead() {
        logger.log("startUpdate bleOff! startFileSendTask==== ")
        bleClient?.let {
            val mtuSize = it.getMtu()
            // buildPackets runs before the Observable exists, so an exception it throws, such as a
            // missing file, leaves sendHead directly instead of reaching onError.
            Observable.just(buildPackets(fileRequest.getFilePath(), fileRequest.getFileId(), fileRequest.getFileType(),mtuSize - 3))
                .flatMap{
                    sendRawData(false, it)
                }
                .subscribe(object : SendObserver<String>() {
                    override fun onNext(o: String) {
                        // Only a non-empty write result starts the confirm timer that waits for
                        // the E0 reply.
                        if (o.isNotEmpty()) {
                            logger.log("sendHeadArray 成功！")
                            startConfirmTimeout(fileRequest.getResponseTimeout())
                        }
                    }

                    override fun onError(e: Throwable) {
                        logger.log("sendHeadArray throwable error！！" + e.message)
                        // A failed head write uses up one retry; CODE_HEAD_ERROR is reported only
                        // after the retries run out.
                        if (tryRetry()) {
                            fileRequest.getListener()?.onError(CODE_RETRY, e.message.toString() )
                        }else{
                            fileRequest.getListener()?.onError(CODE_HEAD_ERROR, e.message.toString() )
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        headDisposable = d
                    }
                })
        }
    }

    private fun disposeHeadDisposable() {
        DisposableExt.dispose(headDisposable)
    }

    /**
     * Waits timeout seconds for the E0 reply; unless it is disposed first, it uses up a retry or
     * reports CODE_TIMEOUT on the main thread.
     */
    private fun startConfirmTimeout(timeout: Long) {
        Observable.just(true)
            .delay(timeout, TimeUnit.SECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : SendObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        if (tryRetry()) {
                            fileRequest.getListener()?.onError(CODE_RETRY, "确认包信息 Request Timeout! retry")
                        } else {
                            fileRequest.getListener()?.onError(CODE_TIMEOUT, "确认包信息 Request Timeout!")
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    confirmDisposable = d
                }
            })
    }

    /**
     * Same pattern as the confirm timer, but waiting for E2; it is restarted after every frame
     * written, so the timeout counts from the last frame.
     */
    private fun startTransferTimeout(timeout: Long) {
        Observable.just(true)
            .delay(timeout, TimeUnit.SECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : SendObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        if (tryRetry()) {
                            fileRequest.getListener()?.onError(CODE_RETRY, "确认传输结果 Response Timeout! retry")
                        } else {
                            fileRequest.getListener()?.onError(CODE_TIMEOUT, "确认传输结果 Response Timeout!")
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    transferDisposable = d
                }
            })
    }

    private fun startSendTimeout(timeout: Long) {
        // This is the overall send timer started by execute(). cancel() or a successful result disposes it, and when
        // it fires it reports the timeout and disconnects the device.
        Observable.just(true)
            .delay(timeout, TimeUnit.SECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BleObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    if (aBoolean) {
                        fileRequest.getListener()?.onError(BleErrorCodes.getSendTimeoutCode(), "SendData Timeout!")
                        val bleOff = BleDevice()
                        bleOff.setMac(fileRequest.getMac())
                        bleClient?.disconnect(bleOff)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    sendDisposable = d
                }
            })
    }

    private fun disposeConfirmDisposable() {
        DisposableExt.dispose(confirmDisposable)
    }

    private fun disposeTransferDisposable() {
        DisposableExt.dispose(transferDisposable)
    }

    private fun disposePackageDisposable() {
        DisposableExt.dispose(packageDisposable)
    }

    private fun disposePendingDisposable() {
        DisposableExt.dispose(pendingDisposable)
    }

    private fun disposeSendDisposable() {
        DisposableExt.dispose(sendDisposable)
    }


    /**
     * index 发送第几个分包
     */
    private fun updateProgress(index: Int, size: Int): Observable<Boolean> {
        // e.g. with 3 frames, indexes 0, 1 and 2 give 33, 66 and 100.
        val packageIndex = index + 1
        val progress: Int = (packageIndex / size.toFloat() * 100).toInt()
        logger.log("updateProgress 发送第:$index 包 progress:$progress main:" + Thread.currentThread().getName())
        if (lastProgress != progress) {
            lastProgress = progress
            fileRequest.getListener()?.onProgress(progress)
        }
        // Checked after each frame is written, so cancel() takes effect between frames;
        // handleResponse matches this message to pick CODE_CANCEL.
        if (!executed) {
            return Observable.error(Throwable("cancel upgrade"))
        }
        return Observable.just(true)
    }

    /**
     * @Description 解析FFC数据内容中的类型码
     * 0D 0B E0 01 02 03 CRC1 CRC2，数据格式为 [0x0D, strlen, TypeCode, DATA..., CRC1, CRC2]
     */
    private fun parseTypeCode(data: String?): Int {
        // Input is the hex string of a notification: chars 0-1 lead byte, 2-3 byte count, 4-5 type
        // code.
        var result = -1
        if (data == null) {
            return result
        }
        // Returns -1 for null or fewer than 6 chars, and 0 when the byte count disagrees with the
        // string, the frame is exactly 6 chars, the type is neither code, or parsing fails.
        if (data.length < 6) {
            return result
        }
        result = 0
        try {
            val dataLength = data.substring(2, 4).toInt(16)
            // Example: "0D04E2AB" has 8 chars and declares 4 bytes, so it passes and yields
            // typeE2; the match against "E0" and "E2" is case-sensitive.
            if (data.length == dataLength * 2) {
                if (data.length > 6) {
                    val typeCode = data.substring(4, 6)
                    if ("E0" == typeCode) {
                        result = typeE0
                    } else if ("E2" == typeCode) {
                        result = typeE2
                    }
                }
            } else {
                logger.log("positionToInt error data:$data strLength:${data.length} dataLength:$dataLength")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 解析设备回复的状态码
     */
    private fun parseStatus(data: String?): Int {
        // Returns -1 for null or short input, statusPartial only when the length check passes and
        // chars 6-8 (the status after the frame type) read "01", and 0 otherwise.
        var result = -1
        if (data == null) {
            return result
        }
        if (data.length < 6) {
            return result
        }
        result = 0
        try {
            val dataLength = data.substring(2, 4).toInt(16)
            if (data.length == dataLength * 2) {
                if (data.length > 6) {
                    val status = data.substring(6, 8)
                    if ("00" == status) {
                        result = statusSuccess
                    } else if ("01" == status) {
                        result = statusPartial
                    }
                }
            } else {
                logger.log("positionToInt error data:$data strLength:${data.length} dataLength:$dataLength")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * ByteUtils.getCrc runs over all but the last skipLength bytes, and the result is widened to
     * four bytes; callers keep only bytes 2 and 3.
     */
    private fun computeChecksum(buffer: ByteArray, skipLength: Int): ByteArray{
        return ByteUtils.intTobyteArr(ByteUtils.getCrc(buffer.copyOfRange(0, buffer.size - skipLength)),4)
    }

    /**
     * Every notification from the connection arrives here; only SUCCESS responses with a
     * characteristic are parsed, and all others go to onBleResponse.
     */
    private fun handleResponse(bleResponse: BleResponse) {
        if (bleResponse.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            if (bleResponse.getBean() == null || bleResponse.getBean()!!.getCharacteristic() == null) {
                return
            }
            val byteArray = bleResponse.getBean()?.getCharacteristic()?.value
            val strScale = ByteUtils.bytesToHex(byteArray)
            // 在这里处理跟设备之间的通信
            if(strScale == lastResponse){
                return
            }
            lastResponse = strScale // 记录本次响应，过滤重复的响应
            try {
                // Frames whose type is neither E0 nor E2, malformed ones included, pass through
                // with no action.
                val type = parseTypeCode(strScale)
                if (type == typeE0) { // 0D 0B E0 01 02 03 CRC1 CRC2
                    logger.log("开始发包任务!!!")
                    // The E0 reply ends the wait that began after the head write.
                    disposeConfirmDisposable()
                    queueSendPackage()
                        .subscribe(object : SendObserver<Boolean>() {
                            override fun onNext(aBoolean: Boolean) {
                                if (aBoolean) {
                                    logger.log("queueSendPackage 发包完成")
                                }
                                // Runs once per frame written and restarts the transfer timer each
                                // time.
                                disposeTransferDisposable()
                                startTransferTimeout(fileRequest.getResponseTimeout())
                            }

                            override fun onError(e: Throwable) {
                                logger.log("queueSendPackage 发包异常：" + e.message)
                                // Any queue failure goes through tryRetry first; once no retry is
                                // left, the "cancel upgrade" message from updateProgress maps to
                                // CODE_CANCEL and anything else to CODE_REPLY_FAILED.
                                if (tryRetry()) {
                                    fileRequest.getListener()?.onError(CODE_RETRY, e.message.toString())
                                }else{
                                    if (e.message.equals("cancel upgrade")) {
                                        fileRequest.getListener()?.onError(CODE_CANCEL, e.message.toString())
                                    }else{
                                        fileRequest.getListener()?.onError(CODE_REPLY_FAILED, e.message.toString())
                                    }
                                }
                            }

                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                packageDisposable = d
                            }
                        })
                } else if (type == typeE2) {
                    // The E2 reply ends the transfer wait whatever its status, and this line is
                    // logged before the status is checked.
                    logger.log("升级成功！！ success!!!!!! $strScale")
                    disposeTransferDisposable()
                    // A "00" status or any status other than "01" gives 0 here, so only "01" goes
                    // to the retry path.
                    if(statusSuccess == parseStatus(strScale)){
                        // Apart from cancel(), this is the only place the overall send timer is
                        // stopped.
                        disposeSendDisposable()
                        fileRequest.getListener()?.onSuccess()
                    }else{
                        if (tryRetry()) {
                            fileRequest.getListener()?.onError(CODE_RETRY, "设备端回复失败，重试")
                        }else{
                            fileRequest.getListener()?.onError(CODE_REPLY_FAILED, "设备端回复失败")
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }else{
            fileRequest.getListener()?.onBleResponse(bleResponse)
        }
    }


    /**
     * Setting executed to false makes a running queue stop at its next progress check; every timer
     * and subscription is then disposed, while the connection's response listener stays set.
     */
    override fun cancel() {
        executed = false
        disposeConfirmDisposable()
        disposeTransferDisposable()
        disposeSendDisposable()
        disposeHeadDisposable()
        disposePendingDisposable()
        disposePackageDisposable()
    }

    /**
     * The flag is claimed under the lock first, then the file and connection are checked, and the
     * send timer and listener are set before the head is written so that no reply or timeout is
     * missed.
     */
    override fun execute() {
        Logger.e(tag, "=====execute=============")
        synchronized(this) {
            // check throws IllegalStateException on a second call; if a later step below throws,
            // executed stays true, so this instance can run again only after cancel().
            check(!executed) { "File:Filecall already executed!!" }
            executed = true
        }
        if (!File(fileRequest.getFilePath()).exists()) {
            throw IllegalStateException("File:localFile does not exist")
        }
        // The connection is looked up by the request's MAC; if none exists, an exception is thrown
        // and the listener gets no error.
        bleClient = BleManager.getInstance().getClient(fileRequest.getMac())
        if (bleClient == null) {
            throw IllegalStateException("File:FileClient does not exist!!!")
        }
        bleClient?.let {
            startSendTimeout(fileRequest.getSendTimeout())
            // Replaces the connection's response listener with this call's handler.
            it.setResponseListener {
                handleResponse(it)
            }
            sendHead()
        }
    }

    /**
     * A fresh instance with the same request and reset state, for running the transfer again.
     */
    override fun clone(): FileCall {
        return FileRealCall(fileRequest)
    }


    /**
     * Error codes passed to the listener's onError; the getters let callers tell them apart.
     */
    companion object {
        /**
         * 手动取消错误码
         */
        private val CODE_CANCEL = 400

        /**
         * 重试错误码
         */
        private val CODE_RETRY = 410

        /**
         * 其他错误码
         */
        private val CODE_HEAD_ERROR = 501

        /**
         * Reported after retries run out, when the data queue fails or the device's E2 reply is
         * not a success.
         */
        private val CODE_REPLY_FAILED = 502

        /**
         * 超时错误码
         */
        private val CODE_TIMEOUT = 500

        fun getCancelCode() = CODE_CANCEL

        fun getRetryCode() = CODE_RETRY

        /**
         * 设备端回复失败
         */
        fun getReplyFailedCode() = CODE_REPLY_FAILED

        fun getHeadErrorCode() = CODE_HEAD_ERROR

        fun getTimeoutCode() = CODE_TIMEOUT
    }

}

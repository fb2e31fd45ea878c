/*
 * Drives a firmware upgrade over one GATT connection as a chain of request and reply steps.
 * execute() takes the connection for the request's device, starts an overall timer, routes every
 * result to onResponse and sends a short F0 query. An F0 reply makes buildPackets read the file,
 * cut it into checksummed data packets sized from the MTU, and send a 16-byte F1 header. An F1
 * reply then streams the stored packets one at a time while reporting progress, and an F3 reply
 * stops the timer and reports success. cancel() clears isRunning, which fails the packet stream at
 * its next progress step.
 */
package app.ble2

import android.util.Log
import com.fenvatia.ble.bean.BleDevice
import app.packet.HexUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

class FotaUpgradeTask(private val config: FotaRequest) : FotaCall {

    private val TAG = "fota"
    private var client: GattConnection? = null
    /**
     * Copied from the request in execute(); buildPackets writes these fields, not the request's
     * values, into the header.
     */
    private var fileVersion = 0x00
    private var hardwareVersion = 0x00
    /**
     * Holds the timer subscription from startTimeout so that cancelTimeout can stop it.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Data packets in send order, cleared and refilled by each buildPackets call and read by
     * sendAllPackets.
     */
    private val packets: ArrayList<ByteArray> = ArrayList()
    /**
     * Hex of the last reply handled; an identical consecutive reply is ignored, so a repeated F0
     * does not rebuild and resend the header.
     */
    private var lastResponse: String? = null
    /**
     * Last whole percent passed to onProgress, so the callback fires only when the integer value
     * changes.
     */
    private var progress = 0
    /**
     * Bytes of each data packet that are not file content: seven before the content and one
     * checksum after it.
     */
    private val HEADER_LENGTH = 8
    /**
     * Internal codes returned by parseResponseType; they are not the command bytes on the wire.
     */
    private val DEVICE_INFO_TYPE = 99
    private val START_TYPE = 100
    private val SUCCESS_TYPE = 101
    private var isStarted = false
    /**
     * Set once by execute() under the lock and cleared by cancel(); updateProgress checks it after
     * every packet.
     */
    private var isRunning = false

    /**
     * Codes passed to the callback's onError for a timeout, a send failure, a header or setup
     * failure, and a cancellation.
     */
    companion object {
        val TIMEOUT_CODE = 500
        val SEND_ERROR_CODE = 502
        val HEAD_ERROR_CODE = 501
        val CANCEL_CODE = 400
    }

    // Reads the length byte (chars 4..6) and the command byte (chars 6..8) of a hex response.
    private fun parseResponseType(data: String?): Int {
        // Returns -1 when fewer than 8 hex chars arrive. It returns 0 when the declared length
        // needs more chars than were received, when exactly 8 chars arrive, or for an unknown
        // command, and matching is case-sensitive. Example: a 10-char reply with 05 at chars 4..6
        // needs at least 10 chars and passes, and F0 at chars 6..8 gives DEVICE_INFO_TYPE. A null
        // input throws from !!, and non-hex length chars throw NumberFormatException; onResponse
        // catches both.
        return if (data!!.length >= 8) {
            val typeHex = data.substring(4, 6)
            val length = Integer.valueOf(typeHex, 16)
            if (data.length >= (length * 2)) {
                if (data.length > 8) {
                    val type: String = data.substring(6, 8)
                    when (type) {
                        "F1" -> START_TYPE
                        "F0" -> DEVICE_INFO_TYPE
                        "F3" -> SUCCESS_TYPE
                        else -> 0
                    }
                } else {
                    0
                }
            } else {
                Log.d(
                    TAG,
                    "positionToInt error data:" + data + " strLength:" + data.length + " dataLength:" + length
                )
                0
            }
        } else {
            -1
        }
    }

    private fun fileChecksumBytes(
        readArrayBytes: ByteArray,
        offset: Int
    ): ByteArray {
        // Computes a CRC16 over all but the last offset bytes of the file; callers keep elements 2
        // and 3 of the four-byte result.
        val copyOfRange = readArrayBytes.copyOfRange(0, readArrayBytes.size - offset)
        val crc16 = HexUtil.crc16(copyOfRange)
        return HexUtil.intToBytes(crc16, 4)
    }


    // Splits the upgrade file into data packets and returns the header packet describing the file.
    private fun buildPackets(
        localPath: String,
        mtuSize: Int
    ): ByteArray {
        Log.d(TAG, "加载升级文件:" + localPath)
        val file = File(localPath)
        var `in`: FileInputStream? = null

        // The size comes from available(). A missing file throws from the constructor. A read
        // IOException is printed and rethrown.
        `in` = FileInputStream(file)
        val available = `in`.available()
        Log.d(TAG, "升级文件大小:$available")
        val readArrayBytes = ByteArray(available)
        try {
            `in`.read(readArrayBytes, 0, readArrayBytes.size)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            `in`.close()
        }

        // Example: with an MTU of 23 the caller passes 20, which leaves 12 content bytes per
        // packet. At an mtuSize of exactly 8 the division below throws ArithmeticException.
        val perPacketContentLength = mtuSize - HEADER_LENGTH
        Log.d(TAG, "切割每一包 内容长度:$perPacketContentLength")


        // Ceiling division: a 100-byte file in 12-byte pieces gives 8 full packets plus one
        // holding the 4 leftover bytes, 9 in all. That last packet is 8 + 4 = 12 bytes long, while
        // the others are 20. An empty file yields no data packets.
        var totalPacketCount = readArrayBytes.size / perPacketContentLength
        val remainder = readArrayBytes.size % perPacketContentLength
        if (remainder != 0) totalPacketCount++

        packets.clear()
        val lastLength = HEADER_LENGTH + remainder
        val packageSize = HEADER_LENGTH + perPacketContentLength
        Log.d(TAG, "总分包数:$totalPacketCount  单包长度:$packageSize")

        var i = 0
        while (i < totalPacketCount) {
            // Layout: 0x0D, length, 0xF2, index (2 bytes), content length (2 bytes), content, checksum
            val bytes =
                if ((i + 1) == totalPacketCount && remainder != 0) ByteArray(lastLength) else ByteArray(
                    packageSize
                )
            bytes[0] = 0x0D
            // The length byte counts the whole packet, header and checksum included.
            bytes[1] = HexUtil.toByte(bytes.size)
            bytes[2] = 0xF2.toByte()
            // Only elements 2 and 3 of the four-byte index are stored, the same as for the content
            // length below.
            val indexBytes = HexUtil.intToBytes(i, 4)
            bytes[3] = indexBytes[2]
            bytes[4] = indexBytes[3]
            val contentLength =
                if ((i + 1) == totalPacketCount && remainder != 0) remainder else perPacketContentLength
            val contentLengthBytes = HexUtil.intToBytes(contentLength, 4)
            bytes[5] = contentLengthBytes[2]
            bytes[6] = contentLengthBytes[3]

            // Content for packet i starts at file offset i times the per-packet length and is
            // placed from index 7, which leaves exactly the last index free for the checksum.
            if ((i + 1) == totalPacketCount && remainder != 0) {
                System.arraycopy(
                    readArrayBytes,
                    i * perPacketContentLength,
                    bytes,
                    7,
                    remainder
                )
            } else {
                System.arraycopy(
                    readArrayBytes,
                    i * perPacketContentLength,
                    bytes,
                    7,
                    perPacketContentLength
                )
            }

            // The checksum slot is still zero here; computeChecksum drops the last element, so the
            // XOR covers bytes 0 through size - 2.
            val copyOfRange = bytes.copyOfRange(0, bytes.size)
            bytes[bytes.size - 1] = copyOfRange.computeChecksum()
            Log.d(TAG, "ALL分包数据:" + i + ":" + HexUtil.toHexChars(bytes))
            packets.add(bytes)
            ++i
        }

        // Header sent before any data: 0x0D, 16, 0xF1, the full four-byte file size, two CRC bytes
        // of the whole file, two bytes of packet count, two of file version, two of hardware
        // version, then the XOR checksum.
        val temp = ByteArray(16)
        temp[0] = 0x0D
        temp[1] = HexUtil.toByte(16)
        temp[2] = 0xF1.toByte()
        val IntToBytes = HexUtil.intToBytes(readArrayBytes.size, 4)
        temp[3] = IntToBytes[0]
        temp[4] = IntToBytes[1]
        temp[5] = IntToBytes[2]
        temp[6] = IntToBytes[3]
        val checksumBytes = fileChecksumBytes(readArrayBytes, 0)
        temp[7] = checksumBytes[2]
        temp[8] = checksumBytes[3]
        val totalPacketCountBytes = HexUtil.intToBytes(totalPacketCount, 4)
        temp[9] = totalPacketCountBytes[2]
        temp[10] = totalPacketCountBytes[3]
        val fileVersionBytes = HexUtil.intToBytes(fileVersion, 4)
        temp[11] = fileVersionBytes[2]
        temp[12] = fileVersionBytes[3]
        val hardwareVersionBytes = HexUtil.intToBytes(hardwareVersion, 4)
        temp[13] = hardwareVersionBytes[2]
        temp[14] = hardwareVersionBytes[3]
        temp[15] = temp.computeChecksum()
        Log.d(TAG, "读取文件，校验头内容：" + HexUtil.toHexChars(temp))
        return temp
    }


    private fun sendAllPackets(): Observable<Boolean> {
        val totalCount = packets.size
        // packets is iterated when the stream is subscribed, while totalCount is fixed now. delay
        // shifts the whole stream by one second, and concatMap waits for each send, its progress
        // step and its delay to finish before starting the next packet. indexOf matches arrays by
        // identity, so each packet's position is its list index.
        return Observable.fromIterable(packets)
            .delay(1000L, TimeUnit.MILLISECONDS)
            .concatMap { sendOnePacket(it, packets.indexOf(it), totalCount) }
    }


    private fun sendBytes(
        progressBar: Boolean,
        bytes: ByteArray
    ): Observable<String> {
        // Used for the F0 query and the F1 header. It passes fixed numeric arguments to the
        // uploader where sendOnePacket uses config.packetSize, and the flag comes from the caller.
        return FotaUploader().upload(
            bytes,
            80,
            5,
            config.characteristic,
            progressBar,
            client
        )
    }


    private fun sendOnePacket(
        item: ByteArray?,
        position: Int,
        totalPacketCount: Int
    ): Observable<Boolean> {
        if (position == 0) {
            Log.d(TAG, "sendOnePackageInQueue 发送第$position 包")
        }
        val delayMillis = config.delayMillis
        // Each packet is uploaded, then updateProgress reports it and may end the stream with an
        // error if the task was cancelled, and then the stream waits delayMillis, so that gap
        // separates consecutive packets. A null item throws from !!.
        return FotaUploader().upload(
            item!!,
            config.packetSize,
            10,
            config.characteristic,
            false,
            client
        ).flatMap { updateProgress(position, totalPacketCount) }
            .delay(delayMillis, TimeUnit.MILLISECONDS)

    }


    private fun startTimeout(timeout: Long) {
        // One-shot timer: after timeout seconds it reports TIMEOUT_CODE on the main thread and
        // disconnects the device by its address, unless cancelTimeout disposed it first.
        // onSubscribe keeps the disposable for that purpose.
        Observable.just(true)
            .delay(timeout, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverAdapter<Boolean>() {

                override fun onSubscribe(d: Disposable) {
                    timeoutDisposable = d
                }

                override fun onNext(value: Boolean) {
                    if (value) {
                        config.callback?.onError(TIMEOUT_CODE, "SendData Timeout!")
                        val deviceInfo = BleDevice()
                        deviceInfo.setMac(config.deviceMac)
                        client?.disconnect(deviceInfo)
                    }
                }
            })
    }

    private fun cancelTimeout() {
        // Does nothing if no timer was started or the timer has already ended.
        timeoutDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun updateProgress(
        position: Int,
        totalPacketCount: Int
    ): Observable<Boolean> {
        // Example: position 4 of 9 packets gives 5 / 9 * 100 = 55.5, truncated to 55; the last
        // packet always gives 100.
        val pro = (position + 1).toFloat() / totalPacketCount.toFloat() * 100
        val cur = pro.toInt()
        Log.d(
            TAG,
            "updateProgress 发送第:" + position + " 包" + " progress:" + cur + " main:" + Thread.currentThread().name
        )
        if (progress != cur) {
            progress = cur
            config.callback?.onProgress(progress)
        }
        // The packet has already been written when this runs. After cancel(), the "cancel upgrade"
        // message is what QueueSendSubscriber matches to report CANCEL_CODE.
        return if (!isRunning) Observable.error(Throwable("cancel upgrade")) else Observable.just(
            true
        )
    }

    private fun onResponse(response: BleResponse) {
        // Non-success results go to onBleState unchanged, and success results without a
        // characteristic value are dropped.
        if (response.code == BleResponse.BleResponseCode.SUCCESS) {
            if (response.deviceInfo != null) {
                if (response.deviceInfo?.characteristic != null) {
                    val data = HexUtil.formatHex(response.deviceInfo?.characteristic?.value)
                    if (data == lastResponse) return
                    lastResponse = data
                    // Failures here, such as a missing file or too small an MTU in buildPackets,
                    // are reported as a header error and end the session.
                    try {
                        when (parseResponseType(data)) {
                            START_TYPE -> {
                                Log.d(TAG, "开始发包任务!!!")
                                sendAllPackets().subscribe(QueueSendSubscriber(this@FotaUpgradeTask))
                            }
                            DEVICE_INFO_TYPE -> {
                                Log.d(TAG, "收到设备信息，解析版本号！!!!! $data")
                                // An F0 reply of 16 hex chars or fewer is ignored without building
                                // anything.
                                if (data.length <= 16) return
                                client?.let {
                                    // mtu - 3 leaves room for the ATT write header. buildPackets
                                    // runs here, before the stream exists, so its exceptions reach
                                    // the catch below rather than HeadSendSubscriber; only send
                                    // errors go there.
                                    Observable.just(buildPackets(config.filePath, it.mtu - 3))
                                        .flatMap { bytes ->
                                            sendBytes(
                                                false,
                                                bytes
                                            )
                                        }
                                        .subscribe(HeadSendSubscriber(this@FotaUpgradeTask))
                                }
                            }
                            SUCCESS_TYPE -> {
                                Log.d(TAG, "升级成功！！ success!!!!!! $data")
                                cancelTimeout()
                                config.callback?.onSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        config.callback?.onError(HEAD_ERROR_CODE, e.message.toString())
                        cancel()
                    }
                }
            }
        } else {
            config.callback?.onBleState(response)
        }
    }

    private fun logVersionArray(data: String) {
        Log.d(TAG, "sendVersionArray data!$data")
    }

    // XOR checksum over every byte except the last one.
    fun ByteArray.computeChecksum(): Byte {
        // An empty array throws, because copyOfRange would get an end index of -1.
        return HexUtil.xorChecksum(copyOfRange(0, size - 1))
    }

    override fun execute() {
        // Only the check and the set are locked, so a second call on the same task throws. The
        // later checks throw after isRunning is already set, so a task that fails here cannot run
        // again; clone() gives a new one.
        synchronized(this) {
            if (isRunning) {
                throw IllegalStateException("FOTA:fotacall already executed!!")
            } else {
                isRunning = true
            }
        }
        if (!File(config.filePath).exists()) {
            throw IllegalStateException("FOTA:localFile does not exist")
        }
        client = BleManager.getInstance().getClient2(config.deviceMac)
        if (client == null) {
            throw IllegalStateException("FOTA:fotaClient does not exist!!!")
        }
        client?.let {
            // The timer starts before the callback is registered and the query is sent, so waiting
            // for the first reply also counts toward the timeout.
            startTimeout(config.timeoutSeconds)
            it.setResultCallback { response ->
                onResponse(response)
            }
            fileVersion = config.fileVersion
            hardwareVersion = config.hardwareVersion
            // Query: 0x0D, length 5, 0xF0, 0, then the XOR checksum of the first four bytes.
            val versionArray = ByteArray(5)
            versionArray[0] = 0x0D
            versionArray[1] = HexUtil.toByte(versionArray.size)
            versionArray[2] = 0xF0.toByte()
            versionArray[3] = HexUtil.toByte(0)
            versionArray[4] = versionArray.computeChecksum()
            sendBytes(true, versionArray)
                .subscribe({ data -> logVersionArray(data) }, { throwable ->
                    config.callback?.onError(SEND_ERROR_CODE, throwable.message.toString())
                    cancel()
                })
        }

    }


    override fun cancel() {
        // Changes only this task's state: the packet stream stops at its next progress step and
        // the timer is disposed, while the connection and result callback stay in place.
        isRunning = false
        cancelTimeout()
    }

    override fun clone(): FotaCall {
        return FotaUpgradeTask(config)
    }

    /**
     * Consumes the packet stream, and onNext fires once per packet with the value from
     * updateProgress. On error it reports CANCEL_CODE when the message carries the text from
     * updateProgress and SEND_ERROR_CODE otherwise, and cancels the task either way.
     */
    class QueueSendSubscriber(private val task: FotaUpgradeTask) :
        ObserverAdapter<Boolean>() {

        override fun onNext(value: Boolean) {
            if (value) {
                Log.d(task.TAG, "queueSendPackage 发包完成")
            }
        }

        override fun onError(throwable: Throwable) {
            Log.e(task.TAG, "queueSendPackage 发包异常：" + throwable.message)
            if (throwable.message?.contains("cancel upgrade") == true) {
                task.config.callback?.onError(
                    FotaUpgradeTask.CANCEL_CODE,
                    throwable.message.toString()
                )
            } else {
                task.config.callback?.onError(
                    SEND_ERROR_CODE, throwable.message.toString()
                )
            }
            task.cancel()
        }
    }

    /**
     * Consumes the header send. Success only logs, because the data stream starts only when the
     * device answers F1. Any send error is reported as HEAD_ERROR_CODE and cancels the task.
     */
    class HeadSendSubscriber(private val task: FotaUpgradeTask) :
        ObserverAdapter<String>() {

        override fun onNext(value: String) {
            if (value.isNotEmpty()) {
                Log.d(task.TAG, "sendHeadArray 成功！")
            }
        }

        override fun onError(throwable: Throwable) {
            Log.d(task.TAG, "sendHeadArray throwable error！！" + throwable.message)
            task.config.callback?.onError(
                HEAD_ERROR_CODE, throwable.message.toString()
            )
            task.cancel()
        }
    }

}

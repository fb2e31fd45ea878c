/*
 * Runs a firmware-over-the-air upgrade over a BLE GATT connection as a handshake driven by the
 * device's replies. execute sends a version query (type F0) and listens for notifications. An F0
 * reply makes buildPackets read the file, split it into the packets list and send a 17-byte header
 * (F1). An F1 reply then streams the stored packets one by one while reporting progress, and an F3
 * reply carries the final status. A single timer started in execute covers the whole exchange, and
 * cancel, the timer and the error paths all stop it through the shared timeoutDisposable,
 * queueDisposable and running fields.
 */
package app.ble2

import io.reactivex.Observable
import android.util.Log
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.fenvatia.ble.bean.BleDevice
import app.packet.HexUtil

/**
 * Each instance allows a single execute while running is true; clone gives a fresh instance with
 * the same request and empty state.
 */
class FotaTask(private val request: FotaRequest) : FotaCall {
    companion object {
        /**
         * Reported by scheduleTimeout when the whole upgrade outlasts request.timeoutSeconds.
         */
        val timeoutCode = 500
        val headErrorCode = 501 //读取文件头错误
        val sendErrorCode = 502 //发包异常
        val upgradeFailCode = 503 //升级失败 返回状态
        val cancelCode = 400 //手机取消操作升级
    }

    /**
     * Set by execute and cleared by cancel; updateProgress checks it to stop the packet stream.
     */
    private var running = false;
    /**
     * Last percentage passed to onProgress, so repeated equal values are reported only once.
     */
    private var lastProgress = 0;
    private val tag = "fota"
    /**
     * Per-packet overhead: 7 leading bytes (start, length, type, 2 index, 2 payload length) plus 2
     * trailing CRC bytes.
     */
    private val headerLength = 9
    private var client: GattConnection? = null;
    private var timeoutDisposable: Disposable? = null;
    private var queueDisposable: Disposable? = null;
    /**
     * Internal ids returned by parseResponseType for reply types F0, F1 and F3; they are not sent
     * on the wire.
     */
    private val deviceInfoCmd = 99;
    private val startCmd = 100;
    private val upgradeCmd = 101;
    private val successResult = 1;
    private var deviceType = 0;
    private var firmwareCrc = 0;
    /**
     * Also the value parseResultCode falls through to, so an unparsed F3 reply is handled as a
     * failure.
     */
    private var resultFailure = 0;
    private var pendingFlag = false;
    /**
     * Hex of the last handled notification; an identical consecutive notification is ignored.
     */
    private var lastResponse:String? = null
    //包体内容
    private var packets = ArrayList<ByteArray>()


    /**
     * 解析返回升级结果状态
     */
    private fun parseResultCode(data:String?) : Int {
        // Needs at least 12 hex characters (6 bytes); otherwise -1, which matches neither result
        // and is ignored by the caller.
        if (data == null || data.length < 12) {
            return -1
        } else {
            try {
                val strLength = data.length
                // The second byte is the frame length in bytes, so a whole frame must be exactly
                // twice that many hex characters.
                val dataLength = Integer.parseInt(data.substring(2, 4), 16)
                if (strLength == dataLength * 2) {
                    // The status is the fourth byte, right after the F3 type byte: 01 means
                    // success, 00 means failure.
                    val index = data.substring(6,8)
                    if ("01" == index) {
                        return successResult;
                    }else if ("00" == index) {
                        return resultFailure;
                    }
                } else {
                    Log.d(tag, "positionToInt error data:" + data + " strLength:" + strLength + " dataLength:" + dataLength)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A length mismatch, another status byte or a parse exception all end here and return 0,
        // the same as resultFailure.
        return 0;
    }


    /**
     * 通过返回的数据 解析返回数据类型
     */
    private fun parseResponseType(data : String):Int{
        val type = 0
        // Strings shorter than 6 hex characters give -1; a frame whose length byte disagrees with
        // its size, or with an unknown type, gives 0.
        if (data.length < 6) {
            return -1
        } else {
            val strLength = data.length
            val dataLength = Integer.parseInt(data.substring(2, 4), 16)
            if (strLength == dataLength * 2) {
                if(data.length > 6) {
                    // The type is the third byte; for example a 12-character reply with length
                    // byte 06 and third byte F0 maps to deviceInfoCmd.
                    val index = data.substring(4,6)
                    if("F1" == index){
                        return startCmd
                    }else if("F0" == index){
                        return deviceInfoCmd
                    }else if("F3" == index){
                        return upgradeCmd
                    }
                }
            } else {
                Log.d(tag, "positionToInt error data:" + data + " strLength:" + strLength + " dataLength:" + dataLength)
            }
        }
        return type
    }



    /**
     * 计算校验值（不含末尾 head 个字节）
     */
    private fun appendChecksum(byte: ByteArray,head: Int): ByteArray{
        // Drops the last head bytes; for the 6-byte version frame with head 2 the CRC covers bytes
        // 0..3, and head 0 covers the whole array.
        val bytePartial = byte.slice(0 ..byte.lastIndex - head).toByteArray();
        val crc = HexUtil.crc16(bytePartial);
        // Callers keep only elements 2 and 3 of this 4-byte array as the two CRC bytes.
        return HexUtil.intToBytes(crc,4);
    }


    /**
     * 装配发包数据
     */
    private fun buildPackets(filePath: String, mtu: Int): ByteArray {
        Log.d(tag, "加载升级文件:" + filePath)
        val inStream = FileInputStream(filePath)
        // The whole file is loaded into memory in one read of available() bytes.
        val length = inStream.available()
        Log.d(tag, "升级文件大小:" + length)
        val buffers = ByteArray(length)
        try {
            inStream.read(buffers, 0, length)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            inStream.close()
        }
        // Payload bytes per packet; for example an mtu of 247 gives 238. A value of exactly 9
        // makes this 0 and the modulo below throws ArithmeticException, which reaches HeadObserver
        // as a header error.
        val other = mtu - headerLength;
        Log.d(tag, "切割每一包 内容长度:" + other);
        // Rounds up; a 1000-byte file with 238-byte payloads gives 4 full packets plus one with re
        // = 48, that is 5 packets.
        val packetNum = if (length % other == 0) length / other else length / other + 1
        val re = length % other
        packets.clear()
        val detailLength = if (re == 0) other + headerLength else re + headerLength;
        val simpleLength = other + headerLength;
        Log.d(tag, "总分包数:" + packetNum + "  单包长度:" + simpleLength)
        for (i in 0..packetNum - 1) {
            // Only the final packet can be shorter: re + 9 bytes, 57 in the example above.
            val packageLength = if (i + 1 == packetNum && re != 0) detailLength else simpleLength
            val detailBytes = ByteArray(packageLength);
            detailBytes[0] = 0x0D;
            // The length byte holds the full packet size, header and CRC included, as the device
            // checks in the replies it sends.
            detailBytes[1] = HexUtil.toByte(detailBytes.size);
            detailBytes[2] = 0xF2.toByte();
            val subBytes = HexUtil.intToBytes(i, 4)
            detailBytes[3] = subBytes[2];
            detailBytes[4] = subBytes[3];
            val detailBytes2 = HexUtil.intToBytes(if (i + 1 == packetNum && re != 0) re else other, 4)
            detailBytes[5] = detailBytes2[2];
            detailBytes[6] = detailBytes2[3];
            // Payload starts at offset 7 and is copied from the file at i * other.
            if (i + 1 == packetNum && re != 0) {  // 不够切割基础分包长度
                System.arraycopy(buffers, i * other, detailBytes, 7, re)
            } else {
                System.arraycopy(buffers, i * other, detailBytes, 7, other)
            }
            // The CRC covers every byte except its own two trailing slots.
            val crcBytes = appendChecksum(detailBytes,2);
            detailBytes[packageLength - 2] = crcBytes[2];
            detailBytes[packageLength - 1] = crcBytes[3];
            Log.d(tag, "ALL分包数据:" + i + ":" + HexUtil.toHexChars(detailBytes));
            // Packets are kept in the field, not returned, because they are sent only later when
            // the device replies with F1.
            packets.add(detailBytes);
        }
        //创建包头
        val headBytes = ByteArray(17);
        headBytes[0] = 0x0D;
        headBytes[1] = HexUtil.toByte(headBytes.size);
        headBytes[2] = 0xf1.toByte();
        //总字节数
        val headBytes1 = HexUtil.intToBytes(length,4);
        headBytes[3] = headBytes1[0];
        headBytes[4] = headBytes1[1];
        headBytes[5] = headBytes1[2];
        headBytes[6] = headBytes1[3];
        //校验和
        val bytePartial = buffers
        // With head 0 the header CRC covers the entire file.
        val crc = appendChecksum(bytePartial, 0);
        headBytes[7] = crc[2]
        headBytes[8] = crc[3]
        //分包总数
        val headBytes2 = HexUtil.intToBytes(packetNum,4);
        headBytes[9] = headBytes2[2];
        headBytes[10] = headBytes2[3];
        //固件版本号
        val headBytes3 = HexUtil.intToBytes(deviceType,4);
        headBytes[11] = headBytes3[2];
        headBytes[12] = headBytes3[3];
        //硬件版本号
        val headBytes4 = HexUtil.intToBytes(firmwareCrc,4);
        headBytes[13] = headBytes4[2];
        headBytes[14] = headBytes4[3];
        //包头校验和（前15字节）
        val bytePartial2 = byteArrayOf(headBytes[0],headBytes[1],headBytes[2],headBytes[3],headBytes[4],headBytes[5],
            headBytes[6],headBytes[7],headBytes[8],headBytes[9],headBytes[10],headBytes[11],headBytes[12],headBytes[13],headBytes[14])
        // Bytes 0..14 are copied explicitly so the CRC excludes its own slots 15 and 16.
        val crc2 = HexUtil.crc16(bytePartial2);
        val headBytes5 = HexUtil.intToBytes(crc2,4);
        headBytes[15] = headBytes5[2]
        headBytes[16] = headBytes5[3]
        Log.d(tag,"读取文件，校验头内容：" + HexUtil.toHexChars(headBytes));
        return headBytes
    }


    /**
     * 队列发送所有分包数据
     */
    private fun buildPacketStream(): Observable<Boolean> {
        val size = packets.size
        // Each packet reaches concatMap about one second late, and concatMap sends them strictly
        // in order, each waiting for the previous upload plus its delay.
        return Observable.fromIterable(packets)
            .delay(1000,TimeUnit.MILLISECONDS)
            .concatMap { it -> sendPacketInQueue(it, packets.indexOf(it), size) }
    }


    /**
     * 发送数据包
     */
    private fun sendBytes(withResponse: Boolean, data: ByteArray): Observable<String> {
        // Used for the version query and the header with fixed upload arguments, unlike
        // sendPacketInQueue, which takes the packet size from the request.
        val uploader = FotaUploader()
        return uploader.upload(data, 80, 5, request.characteristic, withResponse, client)
    }


    /**
     * 发送单包数据 更新进度
     */
    private fun sendPacketInQueue(packet: ByteArray, index: Int, total: Int): Observable<Boolean>{
        if(index == 0){
            Log.d(tag, "sendOnePackageInQueue 发送第" + index + " 包")
        }
        //间隔多长时间发下一包
        val delay = request.delayMillis
        val uploader = FotaUploader()
        val data = uploader.upload(packet, request.packetSize, 10, request.characteristic, false, client)
        // Every upload result passes through updateProgress, and the delay also holds back
        // completion, so concatMap starts the next packet only after delayMillis.
        return data.flatMap {updateProgress(index,total)}.delay(delay,TimeUnit.MILLISECONDS)
    }


    /**
     * 发包过程计时
     */
    private fun scheduleTimeout(timeout: Long){
        // A one-shot timer for the whole upgrade, not per packet; success, failure and cancel
        // dispose it through timeoutDisposable.
        Observable.just(true)
            .delay(timeout,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverAdapter<Boolean>(){
                override fun onNext(t: Boolean) {
                    if(t){
                        // Stops the packet stream first, then reports the timeout and drops the
                        // BLE connection for the request's device.
                        disposeQueue()
                        request.callback?.onError(timeoutCode,"SendData Timeout!")
                        client?.disconnect(BleDevice().apply { this.mac = request.deviceMac })
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    this@FotaTask.timeoutDisposable = d
                }

            })
    }

    /**
     * 结束发包动作
     */
    private fun disposeQueue(){
        // Null and already-disposed disposables are both skipped, so cancel can run more than
        // once.
        if(queueDisposable != null && queueDisposable?.isDisposed == false){
            queueDisposable?.dispose()
        }
    }


    /**
     * 结束计时
     */
    private fun disposeTimeout(){
        if(timeoutDisposable != null && timeoutDisposable?.isDisposed == false){
            timeoutDisposable?.dispose()
        }
    }


    /**
     * 发包队列
     */
    private class QueueObserver(private val task: FotaTask) : ObserverAdapter<Boolean>(){

        /**
         * The "cancel upgrade" error from updateProgress is reported as cancelCode; every other
         * send error is reported as sendErrorCode, and both then stop the task.
         */
        override fun onError(e: Throwable) {
            Log.e(task.tag, "queueSendPackage 发包异常：" + e.message)
            if(e.message?.contains("cancel upgrade") == true){
                task.request.callback?.onError(cancelCode,e.message.toString());
            }else{
                task.request.callback?.onError(sendErrorCode,e.message.toString());
            }
            task.cancel();
        }

        override fun onNext(t: Boolean) {
            if(t == true){
                Log.d(task.tag, "queueSendPackage 发包完成")
            }
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Storing the disposable lets cancel and the timeout stop a stream that is still
            // running.
            task.queueDisposable = d;
        }

    }


    /**
     * 头数据发送监听
     */
    private class HeadObserver(private val task: FotaTask) : ObserverAdapter<String>(){

        override fun onError(e: Throwable) {
            Log.d(task.tag, "sendHeadArray throwable error！！" + e.message)
            // Covers failures both in reading or splitting the file and in sending the header.
            task.request.callback?.onError(headErrorCode,e.message.toString());
            task.cancel();
        }

        override fun onNext(data: String) {
            if(data.isNotEmpty()){
                Log.d(task.tag, "sendHeadArray 成功！")
            }
        }
    }




    /**
     * 更新进度
     */
    private fun updateProgress(index: Int,total: Int): Observable<Boolean>{
        // Truncated percentage; index 2 of 5 packets gives 60.
        val progress = 1.0f * (index + 1) / total * 100
        val value = progress.toInt()
        Log.d(tag, "updateProgress 发送第:" + index + " 包 progress:" + value + " main:" + Thread.currentThread().name)
        if(lastProgress != value){
            lastProgress = value;
            request.callback?.onProgress(value);
        }
        // Progress is still reported for the packet just sent before a cancelled task turns into
        // an error.
        if(!running){
            return Observable.error(Throwable("cancel upgrade"));
        }
        return Observable.just(true);
    }

    /**
     * 取消升级
     */
    override fun cancel() {
        // Only stops local work; the result callback stays registered and the connection stays
        // open.
        running = false;
        disposeTimeout();
        disposeQueue();
    }

    /**
     * 开始升级
     */
    override fun execute() {
        // The check and the set are atomic, so concurrent calls cannot both start; after cancel,
        // running is false again.
        synchronized(this){
            if(running){
                throw IllegalStateException("FOTA:fotacall already executed!!")
            }
            running = true;
        }
        val localFile = File(request.filePath)
        if (!localFile.exists()) {
            throw IllegalStateException("FOTA:localFile does not exist");
        }
        // Needs a connection already known to BleManager for this address; this code does not
        // connect.
        client = BleManager.getInstance().getClient2(request.deviceMac)
        if(client == null){
            throw IllegalStateException("FOTA:fotaClient does not exist!!!");
        }
        client?.let {
            //开始计时
            scheduleTimeout(request.timeoutSeconds);
            it.setResultCallback {
                response->
                if(response.code == BleResponse.BleResponseCode.SUCCESS){
                    if(response.deviceInfo != null && response.deviceInfo?.characteristic != null){
                        val data = HexUtil.formatHex(response.deviceInfo?.characteristic?.value)
                        // Dedup applies to every reply type, so a repeated F1 does not start a
                        // second stream.
                        if(data != lastResponse){
                            lastResponse = data;
                            try {
                                val type = parseResponseType(data);
                                if(type == startCmd){
                                    //开始发包任务
                                    Log.d(tag, "开始发包任务!!!");
                                    // The packets list must already be filled by the F0 branch; if
                                    // F1 comes first, the stream is empty.
                                    buildPacketStream().subscribe(QueueObserver(this));
                                }else if(type == deviceInfoCmd){
                                    Log.d(tag, "收到设备信息，解析版本号！!!!! " + data);
                                    // Only F0 replies longer than 7 bytes start building the
                                    // packets and sending the header.
                                    if(data.length > 14){
                                        client?.let {
                                                // The file is read and split inside fromCallable, so
                                                // I/O and split errors reach HeadObserver.onError
                                                // instead of throwing here.
                                                Observable.fromCallable { buildPackets(request.filePath, it.mtu - 3) }
                                                    .flatMap { dataArray:ByteArray -> sendBytes(false, dataArray) }
                                                    .subscribe(HeadObserver(this));
                                        }
                                    }
                                }else if(type == upgradeCmd){
                                    Log.d(tag, "升级结果！！ 返回数据!!!!!! " + data);
                                    val code = parseResultCode(data);
                                    if(code == successResult){
                                        //成功
                                        disposeTimeout();
                                        request.callback?.onSuccess();
                                    }else if(code == resultFailure){
                                        //升级失败 0
                                        disposeQueue();
                                        disposeTimeout();
                                        request.callback?.onError(upgradeFailCode,"升级失败");
                                    }
                                }
                            }catch (e:Exception){
                                // Bad hex in a reply is only logged, leaving the upgrade waiting
                                // for further replies or the timeout.
                                e.printStackTrace()
                            }
                        }
                    }
                }else{
                    // Responses other than SUCCESS are handed to the caller unparsed.
                    request.callback?.onBleState(response);
                }
            }
            deviceType = request.fileVersion;
            firmwareCrc = request.hardwareVersion;
            // Version query frame: 0D, length 6, type F0, a zero byte and the CRC of the first 4
            // bytes.
            val versionArray = ByteArray(6);
            versionArray[0] = 0x0D;
            versionArray[1] = HexUtil.toByte(versionArray.size);
            versionArray[2] = 0xF0.toByte();
            versionArray[3] = HexUtil.toByte(0);
            val crcBytes = appendChecksum(versionArray,2);
            versionArray[4] = crcBytes[2];
            versionArray[5] = crcBytes[3];
            val disposable = sendBytes(true, versionArray);
            disposable.subscribe({s -> Log.d(tag, "sendVersionArray data!"+ s) }, {e -> Log.e(tag, "sendVersionArray error: " + e.message) })
        }
    }

    /**
     * 克隆新升级
     */
    override fun clone(): FotaCall {
        // The new task starts with empty packets and running false, so it can be executed after
        // this one has failed.
        return FotaTask(request)
    }


}

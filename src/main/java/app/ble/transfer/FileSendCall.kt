/*
 * Reads an upgrade file, cuts it into CRC-checked packets sized to the connection MTU, and runs a
 * send-and-confirm exchange with the device over a GATT connection. execute looks up the
 * connection by MAC, starts an overall timer, registers a result callback and then calls
 * startFileSend, which fills the packet cache, writes the header packet and arms a confirm timer.
 * When the device answers with the E0 stage, the callback stops that timer, streams every cached
 * packet and re-arms a response timer after each one. An E2 answer ends the transfer with success
 * or a retry. The timers, packet cache, lastResponse, retryCount and progress are mutable state
 * shared by these steps, and tryRetry restarts from the header.
 */
package app.ble.transfer

import com.fenvatia.ble.bean.BleDevice
import app.ble2.FotaUpgradeTask
import app.ble2.ObserverAdapter
import logging.DebugLogger
import app.logging.FileLogger
import app.packet.HexUtil
import app.ui.ViewUtils
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import com.fenvatia.haoqing.gardania.ble.file.FileSuffixTypeEnum
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends an upgrade file to the device.
 *
 * This call owns the file-transfer state machine: it sends the file header packet,
 * splits the file into protocol packets, waits for device confirmation frames, and
 * reports progress and terminal outcomes through the request's callback.
 *
 * @param request protocol parameters, file metadata, callback, and BLE client lookup key.
 */
class FileSendCall(private val request: FileWriteRequest):CancellableCall {

    /**
     * Codes passed as the first argument of gattTarget onError, and the getters only return them.
     * RETRY_CODE is reported when a new attempt has already been started, and the others when the
     * call gives up.
     */
    companion object {
        const val RESPONSE_TIMEOUT_CODE = 500
        const val DEVICE_REPLY_ERROR_CODE = 502
        const val DATA_TIMEOUT_CODE = 501
        const val CANCEL_CODE = 400
        const val RETRY_CODE = 410

        fun getCancelErrorCode() =
            CANCEL_CODE

        fun getRetryErrorCode() =
            RETRY_CODE

        fun getDeviceReplyErrorCode() =
            DEVICE_REPLY_ERROR_CODE

        fun getDataTimeoutErrorCode() =
            DATA_TIMEOUT_CODE

        fun getResponseTimeoutErrorCode() =
            RESPONSE_TIMEOUT_CODE


    }
    //cache
    private val packets:ArrayList<ByteArray> = ArrayList()


    // Disposables
    private var headSend: Disposable? = null
    /**
     * Handle of the timer armed after the header is written. It is disposed when the device
     * answers with the E0 stage, or before a retry.
     */
    private var confirmTimeout: Disposable? = null
    /**
     * Handle of the timer re-armed after every packet the queue emits, so it counts from the last
     * packet sent. It is disposed when the E2 answer arrives.
     */
    private var responseTimeout: Disposable? = null
    private var sendDataTimeout: Disposable? = null
    private var pendingSend: Disposable? = null
    /**
     * Subscription to the packet stream, so disposing it stops further packets from being written.
     */
    private var queueSend: Disposable? = null


    /**
     * Set once in execute under a lock. cancel clears it, and updateProgress then fails the packet
     * stream with "cancel upgrade".
     */
    private var executing: Boolean = false


    private val tag = "FasciaFileSendCall"
    private val logger: Lazy<DebugLogger> = lazy { DebugLogger(tag) }
    private fun getLogger() = logger.value


    //状态
    private val startState = 100
    /**
     * parseStage returns these for the E0 and E2 markers. They are kept apart from the 0 and -1 it
     * returns for every other frame.
     */
    private val finishState = 101

    /**
     * parseResult returns these for result bytes 00 and 01. The callback compares only against
     * okState, so 01, 0 and -1 all lead to a retry.
     */
    private val okState = 0
    private val retryState = 1

    private var retryCount: Int = 0
    private val maxRetry: Int = 3


    private var bleClient: GattConnection? = null
    private var progress: Int = 0

    /**
     * Hex text of the last frame the callback handled. An identical frame is skipped, so a
     * repeated notification is not processed twice. tryRetry clears it so that the first answer of
     * a new attempt is handled even if it matches.
     */
    private var lastResponse: String? = null

    /**
     * The frame is hex text with two characters per byte: the length byte sits at 2..4 and the
     * marker at 4..6. The length byte counts the whole frame, so for a 5-byte frame "0D05E0…" the
     * text must be 10 characters long, and it yields startState. Null or short text gives -1, and
     * a length mismatch or an unknown marker gives 0.
     */
    private fun parseStage(strData: String?): Int {
        if (strData == null) {
            return -1
        }
        if (strData.length < 6) {
            return -1
        }
        try {
            val lengthHex = strData.substring(2, 4)
            val dataLength = lengthHex.toInt(16)
            if (strData.length != dataLength * 2) {
                getLogger().log("positionToInt error data:$strData strLength:${strData.length} dataLength:$dataLength")
                return 0
            }
            // The length check makes the text even, so passing this test means at least eight
            // characters. A frame of exactly three bytes is treated as having no marker.
            if (strData.length > 6) {
                val value = strData.substring(4, 6)
                if ("E0" == value) {
                    return startState
                } else if ("E2" == value) {
                    return finishState
                }
            }
        }catch (e:Exception){
            // A non-hex length field makes toInt throw. The error is printed and the method
            // returns 0.
            e.printStackTrace()
        }

        return 0
    }

    /**
     * This reads the byte after the stage marker and compares it with "00" and "01".
     */
    private fun parseResult(strData: String?): Int {
        if (strData == null) {
            return -1
        }
        if (strData.length < 6) {
            return -1
        }
        try {

            val lengthHex = strData.substring(2, 4)
            val dataLength = lengthHex.toInt(16)
            if (strData.length != dataLength * 2) {
                getLogger().log("positionToInt error data:$strData strLength:${strData.length} dataLength:$dataLength")
                return 0
            }
            // As in parseStage, the text here is even and longer than six characters, so
            // substring(6, 8) is always in range.
            if (strData.length > 6) {
                val value = strData.substring(6, 8)
                if ("00" == value) {
                    return okState
                } else if ("01" == value) {
                    return retryState
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return 0
    }


    /**
     * 校验数组
     */

    private fun checkArray(bytes: ByteArray,startIndex:Int):ByteArray {
        // Computes the CRC over all but the last startIndex bytes. A value of 2 skips a packet's
        // own empty checksum slots, and 0 covers the whole file. Callers keep only the last two of
        // the four returned bytes.
        val crc = HexUtil.crc16(bytes.copyOfRange(0, bytes.size - startIndex))
        return HexUtil.intToBytes(crc, 4)
    }


    /**
     * 加载升级文件
     */
    private fun loadArray(filePath: String, modelId: Int, type: FileSuffixTypeEnum,mtu:Int): ByteArray {

        getLogger().log("加载升级文件:" + filePath)
        val fis = FileInputStream(filePath)
        val fileLength = fis.available()

        getLogger().log("升级文件大小:$fileLength")
        val loadedArray = ByteArray(fileLength)
        try {
            fis.read(loadedArray, 0, loadedArray.size)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            fis.close()
        }


        //切割
        val partArray = mtu - 3 - 9 // MTU 3, 指令类型1 + 数据长度1 + 表示符1 + 数据4 + 校验2
        getLogger().log("切割每一包 内容长度:$partArray")

        // Rounds the packet count up. For example, with MTU 23 the payload is 23 - 3 - 9 = 11
        // bytes. A 100-byte file then gives 9 full packets and a remainder of 1, so 10 packets,
        // and the last one is 9 + 1 = 10 bytes long.
        var subCount = fileLength / partArray
        val lastLength = fileLength % partArray

        if (lastLength != 0) {
            subCount += 1
        }

        // A retry calls loadArray again. Without this, the packets from the earlier attempt would
        // stay in the cache and be sent twice.
        packets.clear()

        val lastPackageLength = 9 + lastLength
        val receiveOpcodePackageLength = 9 + partArray
        getLogger().log("总分包数:$subCount  单包长度:$receiveOpcodePackageLength")

        /**
         * 设备数据封包 通信数据类型(777a 除外)
        一级字段	长度	数据类型	是否必须	描述
        指令类型	1Byte	byte	是	0x0D 表示 FOTA 升级封包
        数据长度	1Byte	byte	是	表示 “指令类型”+“数据长度”+“数据内容”+“校验值”的数据长度
        数据内容	NByte	byte	是
        校验值	2Byte	byte	是	校验从 “指令类型”—“数据内容”的 CRC 值

        数据内容
        二级字段	长度	数据类型	是否必须	描述
        表示符	1Byte	byte	是	0xE0:发送文件信息
        0xE1:正常数据传输
        0xE2:发送文件完成
        其他:无效
        数据
        数据长度	4Byte	Int	是	实际数据大小
        数据内容	NByte	byte	是

         */

        for( i in 0 until subCount ){


            // Only the final packet gets the shorter buffer, and only when the file size is not an
            // exact multiple of the payload size.
            val data = if (i+1 == subCount && lastLength != 0) ByteArray(lastPackageLength) else ByteArray(receiveOpcodePackageLength)
            data[0] = 0x0D//指令类型

            // The length byte holds the whole packet size, matching what parseStage expects of
            // device frames.
            data[1] = HexUtil.toByte(data.size)//数据长度

            data[2] = 0xE1.toByte()//表示符

            // Only bytes 2 and 3 of the four-byte form of the index are written, and the same
            // holds for the payload length below.
            val indexLength = HexUtil.intToBytes(i, 4)
            data[3] = indexLength[2] //分包序号
            data[4] = indexLength[3] //分包序号

            val realLength = HexUtil.intToBytes(if (i+1== subCount && lastLength != 0) lastLength else partArray, 4)
            data[5] = realLength[2] //每一包 数据长度
            data[6] = realLength[3] //每一包 数据长度

            if (i+1 == subCount && lastLength != 0) {
                //最后一包
                System.arraycopy(loadedArray,i * partArray,data,7,lastLength)
            } else {
                System.arraycopy(loadedArray,i * partArray,data,7,partArray)
            }

            //拼装校验码
            val check = data.size
            // The copy still has zeros in its last two slots. checkArray with 2 leaves those slots
            // out, so the CRC covers the bytes from the opcode to the end of the payload.
            val checkData = data.copyOfRange(0,check)
            val result = checkArray(checkData,2)

            data[check-2] = result[2]
            data[check-1] = result[3]

            getLogger().log("ALL分包数据:$i:${HexUtil.toHexChars(data)}")

            // Packets are cached in index order, and sendQueuedPackets sends them in this order.
            packets.add(data)
        }



        // Header layout, 18 bytes in all: opcode, length, E0 marker, 4-byte model id, 1-byte file
        // type, 4-byte file length, 2-byte packet count, 2-byte file CRC, 2-byte header CRC.
        val headerLength = 18
        val headerArray = ByteArray(headerLength)
        headerArray[0] = 0x0D//指令类型
        headerArray[1] = HexUtil.toByte(headerArray.size)//数据长度
        headerArray[2] = 0xE0.toByte()//表示符




        // 型号 id, 4 字节
        val modelIdArray = HexUtil.intToBytes(modelId, 4)
        headerArray[3] = modelIdArray[0]
        headerArray[4] = modelIdArray[1]
        headerArray[5] = modelIdArray[2]
        headerArray[6] = modelIdArray[3]

        headerArray[7] = HexUtil.toByte(type.getValue())

        val fileLengthArray = HexUtil.intToBytes(fileLength, 4)
        headerArray[8] = fileLengthArray[0] //文件长度
        headerArray[9] = fileLengthArray[1] //文件长度
        headerArray[10] = fileLengthArray[2] //文件长度
        headerArray[11] = fileLengthArray[3] //文件长度

        val countArray = HexUtil.intToBytes(subCount, 4)
        headerArray[12] = countArray[2] //分包数
        headerArray[13] = countArray[3] //分包数

        //拼装校验码
        val allResult = checkArray(loadedArray,0)

        // This CRC covers the whole file (startIndex 0), so the device can check the file it
        // reassembles from the packets.
        headerArray[14] = allResult[2]
        headerArray[15] = allResult[3]

        //拼装校验码
        val headCheck = headerArray.size
        val checkHeaderData = headerArray.copyOfRange(0,headCheck)
        val headResult = checkArray(checkHeaderData,2)
        headerArray[16] = headResult[2]
        headerArray[17] = headResult[3]

        getLogger().log("读取文件，校验头内容：${HexUtil.toHexChars(headerArray)}")

        // Only the header is returned. The data packets stay in the cache until the device's E0
        // answer starts the queue.
        return headerArray
    }


    /**
     * 发送队列中的数据
     */
    private fun sendQueuedPackets(): Observable<Boolean> {

        val packageLength = packets.size

        // delay shifts every emission by the same second, which gives a one-second pause before
        // the first packet. The pacing between packets comes from chunkDelay in sendOnePackage.
        // concatMap writes one packet at a time, and indexOf compares array references, so each
        // packet finds its own position.
        return Observable.fromIterable(packets)
            .delay(1000, TimeUnit.MILLISECONDS)
            .concatMap { data ->
            sendOnePackage(data,packets.indexOf(data),packageLength)
        }

    }




    /**
     * Both device-reply timers and the packet queue are stopped before a restart so that an old
     * timer or packet stream cannot run during the new attempt. retryCount is never reset, so with maxRetry 3 at most two restarts
     * happen over the life of this call, and the third failure returns false.
     */
    private fun tryRetry():Boolean{
        disposeConfirmTimeout()
        disposeResponseTimeout()
        disposeQueueSend()
        retryCount++
        if (retryCount < maxRetry ){
            FileLogger.error(tag, "=====timeout  retry ==========")
            lastResponse = null
            startFileSend()
            return true
        }
        return false
    }


    private fun sendPacket(isHead:Boolean,byteArray: ByteArray): Observable<String> {



       // The header goes out through a fresh FileSendHelper with its own fixed size arguments,
       // while data packets use request.chunkSize. startFileSend treats any non-empty emission as
       // a successful write.
       return  FileSendHelper()
           .sendFile(
           byteArray,
           80,
           5,
           request.characteristic,
           isHead,
           bleClient)


    }


    /**
     * 发送单个数据包
     */
    private fun sendOnePackage(data:ByteArray, index:Int, packageLength:Int): Observable<Boolean> {

        // Only the first packet is logged here, since every packet is logged by updateProgress.
        if (index == 0) {
            getLogger().log("sendOnePackageInQueue 发送第${index} 包")
        }

        val delay = request.chunkDelay
        val sendHelper = FileSendHelper()
            // After each write, updateProgress either passes true on or fails the stream. The
            // chunkDelay pause then holds back both the item and completion, so concatMap starts
            // the next packet only after the pause.
            return sendHelper.sendFile(
                data,
                request.chunkSize,
                10,
                request.characteristic,
                false,
                bleClient
            )
           .flatMap { updateProgress(index,packageLength) }
                .delay(delay, TimeUnit.MILLISECONDS)


    }




    /**
     * 发送包头信息
     */
    private fun startFileSend(){



        getLogger().log("startUpdate bleOff! startFileSendTask==== ")

        // With no connection the method returns without reporting anything, so only the overall
        // timer can end the call.
        val ota = bleClient ?:return

        // loadArray runs on subscription, so a read failure arrives in onError and takes the retry
        // path.
        Observable.fromCallable { loadArray(request.filePath,
            modelId =  request.maxRetries,
            request.fileSuffix,
            ota.getMtu()) }
            .flatMap { data -> sendPacket(false,data) }
            .subscribe(object :NoOpObserver<String>(){
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The handle is stored so that cancel can stop a header write that is still
                    // running.
                    headSend = d
                }

                override fun onNext(t: String) {
                    // The confirm timer is armed only after a non-empty reply. retryDelay is read
                    // as seconds by startConfirmTimeout.
                    if(t.isNotEmpty()){
                        getLogger().log("sendHeadArray 成功！")
                        startConfirmTimeout(request.retryDelay)
                    }

                }

                override fun onError(e: Throwable) {
                    getLogger().log("sendHeadArray throwable error！！" + e.message)

                    // A retry is attempted first. Any header failure that has no retry left is
                    // reported with the data-timeout code, whatever its cause.
                    if (tryRetry()){

                        request.gattTarget?.onError(getRetryErrorCode(), e.message.toString())

                    }else{

                        request.gattTarget?.onError(getDataTimeoutErrorCode(), e.message.toString())

                    }


                }


            })
    }

    /**
     * If no E0 answer disposes this timer within delay seconds, the wait counts as a failed
     * attempt. The timer fires on the main thread.
     */
    private fun startConfirmTimeout(delay: Long) {
        Observable.just(true).delay(delay, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object:NoOpObserver<Boolean>(){
                override fun onSubscribe(d: Disposable) {
                    // Each arming replaces the stored handle, so the dispose helper only reaches
                    // the most recent timer.
                    confirmTimeout = d
                }

                override fun onNext(t: Boolean) {
                    if (t == true){

                        if (tryRetry()){
                            request.gattTarget?.onError(getRetryErrorCode(), "确认包信息 Request Timeout! retry")
                        }else{
                            request.gattTarget?.onError(getResponseTimeoutErrorCode(), "确认包信息 Request Timeout!")
                        }

                    }
                }
            })
    }

    /**
     * Armed again after each packet, so it fires only when neither a new packet nor the E2 answer
     * follows within delay seconds.
     */
    private fun startResponseTimeout(delay: Long) {
        Observable.just(true).delay(delay, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object:NoOpObserver<Boolean>(){
                override fun onSubscribe(d: Disposable) {
                    responseTimeout = d
                }

                override fun onNext(t: Boolean) {
                    if (t == true){
                        if (tryRetry()){
                            request.gattTarget?.onError(getRetryErrorCode(), "确认传输结果 Response Timeout! retry")
                        }else{
                            request.gattTarget?.onError(getResponseTimeoutErrorCode(), "确认传输结果 Response Timeout!")
                        }

                    }
                }
            })
    }


    private fun startSendDataTimeout(delay: Long) {
        // This is the overall timeout for the call, started once in execute. Retries do not
        // restart it; cancel or a successful result disposes it. When it fires, the link to the device is
        // disconnected.
        Observable.just(true).delay(delay, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object:ObserverAdapter<Boolean>(){
                override fun onSubscribe(d: Disposable) {
                    sendDataTimeout = d
                }

                override fun onNext(t: Boolean) {
                    if (t == true){
                        // This path reports FotaUpgradeTask.TIMEOUT_CODE rather than one of this
                        // class's codes, and it does not go through tryRetry.
                        request.gattTarget?.onError(FotaUpgradeTask.TIMEOUT_CODE, "SendData Timeout!")
                        // Only the MAC is set on this device object. That is what the disconnect
                        // call here is given to identify the link.
                        val info = BleDevice().apply {
                            setMac(request.deviceMac)
                        }
                        bleClient?.disconnect(info)
                    }
                }
            })
    }


    /**
     * Each helper hands its stored handle to ViewUtils.dispose. The fields are not cleared
     * afterwards.
     */
    private fun disposeHeadSend() {
        ViewUtils.dispose(headSend)
    }


    private fun disposeConfirmTimeout() {
        ViewUtils.dispose(confirmTimeout)
    }

    private fun disposeResponseTimeout() {
        ViewUtils.dispose(responseTimeout)
    }

    private fun disposePending() {
        ViewUtils.dispose(pendingSend)
    }

    private fun disposeSendDataTimeout() {
        ViewUtils.dispose(sendDataTimeout)
    }


    private fun disposeQueueSend() {
        ViewUtils.dispose(queueSend)
    }


    /**
     * executing is cleared before the disposals, so a packet that is already in flight fails in
     * updateProgress. cancel itself calls no gattTarget method.
     */
    override fun cancel() {

        executing = false
        disposeConfirmTimeout()
        disposeResponseTimeout()
        disposeSendDataTimeout()
        disposeHeadSend()
        disposePending()
        disposeQueueSend()

    }

    /**
     * 更新进度
     */
    private fun updateProgress(index:Int,packageLength:Int):  Observable<Boolean> {


        // Percent of packets done, truncated. For example, index 4 of 10 gives 5 / 10 * 100 = 50,
        // and the last packet gives 100.
        val process:Int = ((index + 1).toFloat() / packageLength.toFloat() * 100).toInt()

        getLogger().log("updateProgress 发送第:$index 包 progress:$process main:${Thread.currentThread().name}")

        // Only changes are reported. With 300 packets, indexes 0 and 1 both give 0, so the first
        // report is 1 at index 2.
        if (progress != process){
            progress = process
            request.gattTarget?.onProgress(progress)
        }

        // This check comes after the progress report, so a packet written just before cancel still
        // reports its progress.
        if (executing == false){
            return Observable.error(Throwable("cancel upgrade"))
        }else{
            return Observable.just(true)
        }




    }

    override fun execute() {

        FileLogger.error(tag, "=====execute=============")
        // The lock with the flag lets each instance execute only once, and a second call throws
        // IllegalStateException. clone gives a fresh instance for another run.
        synchronized(this) {
            check(!executing) { "File:Filecall already executed!!" }
            executing = true
        }
        val file = File(request.filePath)
        if (!file.exists()) {
            throw IllegalStateException("File:localFile does not exist")
        }
        // The connection is looked up by MAC, and checkNotNull throws if none is registered.
        bleClient = BleManager.getInstance().getClient2(request.deviceMac)

        checkNotNull(bleClient){
            "File:FileClient does not exist!!!"
        }

        // ackTimeout is read as seconds and bounds the whole call, including retries.
        startSendDataTimeout(request.ackTimeout)

        // Registered before startFileSend, so the device's answer to the header is already caught.
        bleClient?.setResultCallback { response ->
                val code = response!!.getCode()



                // Responses that are not a success are passed to onBleState without parsing.
                if (code == com.fenvatia.ble.bean.BleResponse.BleResponseCode.SUCCESS) {

                    if (response.getDevice() != null && response.getDevice()?.getCharacteristic() != null) {
                        val data = response.getDevice()?.getCharacteristic()?.value

                        val result = HexUtil.formatHex(data)


                        // lastResponse is updated before parsing, so a frame that throws below is
                        // still treated as handled.
                        if (result != lastResponse){
                            lastResponse = result
                            try {
                                val regiter = parseStage(result)


                                // The E0 answer confirms the header. The confirm timer is stopped
                                // and the cached packets are streamed.
                                if (regiter == startState){
                                    //发送包数据
                                    getLogger().log("开始发包任务!!!")

                                    disposeConfirmTimeout()
                                    val callback = object : NoOpObserver<Boolean>() {
                                        override fun onSubscribe(d: Disposable) {
                                            super.onSubscribe(d)
                                            queueSend = d

                                        }

                                        // Called once per packet, so the response timer is
                                        // restarted after each write.
                                        override fun onNext(t: Boolean) {
                                            if (t == true){
                                                getLogger().log("queueSendPackage 发包完成")
                                            }
                                            disposeResponseTimeout()
                                            startResponseTimeout(request.retryDelay)
                                        }

                                        override fun onError(e: Throwable) {
                                            getLogger().log("queueSendPackage 发包异常：" + e.message)
                                            // The retry is tried before the message is checked, so
                                            // the cancel code is reported only when no retry is
                                            // left.
                                            if (tryRetry()){
                                                request.gattTarget?.onError(getRetryErrorCode(), e.message.toString())
                                            }else{
                                                if (e.message.equals("cancel upgrade")) {
                                                    request.gattTarget?.onError(getCancelErrorCode(), e.message.toString())
                                                }else {
                                                    request.gattTarget?.onError(getDeviceReplyErrorCode(), e.message.toString())
                                                }
                                            }

                                        }


                                    }


                                    sendQueuedPackets().subscribe(callback)

                                }else if (regiter == finishState){

                                    getLogger().log("升级成功！！ success!!!!!! $result")
                                    disposeResponseTimeout()


                                    // Result byte 00 means success, and the overall timer is
                                    // stopped. Any other value goes through tryRetry.
                                    val resultRegister = parseResult(result)
                                    if (resultRegister == okState){
                                        disposeSendDataTimeout()
                                        request.gattTarget?.onSuccess()
                                    } else if (tryRetry()){
                                        request.gattTarget?.onError(RETRY_CODE, "设备端回复失败，重试")
                                    } else {
                                        request.gattTarget?.onError(DEVICE_REPLY_ERROR_CODE, "设备端回复失败")
                                    }

                                }

                            }catch (e:Exception){
                                // Exceptions from parsing or from callbacks are printed, and the
                                // frame is dropped.
                                e.printStackTrace()
                            }
                        }

                    }
                }else{
                    request.gattTarget?.onBleState(response)
                }

        }

        //发送指令
        startFileSend()

    }

    /**
     * The new call shares the request but starts with empty state, so it can be executed again.
     */
    override fun clone(): CancellableCall {
        return FileSendCall(this.request)
    }
}

/*
 * Receives offline jump-rope and heart-rate records from a rope device over BLE, reassembles them
 * and stores them in the local offline database, replacing stored rows that have the same start
 * times. onResult dispatches device notifications by packet type. A skip summary (7) announces how
 * many skip records follow, and each skip record (8) is collected until all have arrived. A
 * heart-rate summary (10) queues record indexes and fetchNextHr requests one record at a time; a
 * record header (11) sets the packet count and record packets (12) fill a SparseArray until the
 * record is complete. A 1 s timer, restarted on every record or packet, resends still-pending
 * indexes through sendPacketsSequentially; after each save a follow-up command is sent and
 * checkOfflineData posts the stored row count on the EventBus.
 */
package com.fenvatia.haoqing.dralerex.ble

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Observable
import android.content.Context
import android.util.SparseArray
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineDbManager
import com.fenvatia.lib.application.BaseApplication
import app.rope.train.DeviceCheckUtils
import protocol.PacketSplitter as BleDataSender
import app.rope2.DateStateHolder
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import app.logging.FileLogger
import logging.Logger
import app.util7.UserInfoUtil
import app.date.ByteUtil
import app.date.StringUtil
import app.rope.data.RopeDataRepository
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * The single shared instance is registered as a connect listener in init and removed in reset;
 * onResult is the entry point for each device notification.
 */
class RopeBleManager3 private constructor() : BleManager.ResponseListener {

    var context: Context? = null
    /**
     * Mac address used for stored rows and queries; it is overwritten from every successful
     * response in onResult.
     */
    private var macNo: String = ""
    /**
     * Device name from the last response, passed to DeviceCheckUtils.isDeviceBonded; it becomes
     * the text "null" when the device has no name, because toString is called on a null value.
     */
    private var statusText: String = ""

    //设备的离线跳绳数据
    private var skipCount = 0
    /**
     * Number of skip records announced by a type 7 summary; the skip transfer counts as complete
     * when offlineSkipBeans reaches this size.
     */
    private var skipTotal = 0
    //设备的离线心率数据
    var heartRateCount = 0
    /**
     * Packet count of the heart-rate record currently being received, taken from its type 11
     * header; the record is complete when hrSparseArray holds this many entries.
     */
    var packetCount = 0
    /**
     * First value of the type 11 header, used as the current record's index: it is stored as the
     * bean index and, plus one, compared with heartRateCount.
     */
    private var totalHrCount = 0
    /**
     * Last percent logged by reportProgress; it is reset to 0 at the start of each packet batch.
     */
    var progress = 0

    /**
     * Decoded skip records of the current transfer; cleared by each type 7 summary and passed to
     * saveOfflineSkipData once complete.
     */
    private val offlineSkipBeans = ArrayList<RopeV2OfflineDecodeBean>()
    /**
     * Packets of the current heart-rate record, keyed by packet index; a new array replaces it on
     * every type 11 header, so the previous record's array is not reused.
     */
    private var hrSparseArray = SparseArray<ArrayList<RopeV2DecodeHrBean>>()
    /**
     * Completed heart-rate records, held until the last one arrives and then saved together.
     */
    private val offlineHrBeans = ArrayList<RopeV2OfflineHrDecodeBean>()

    /**
     * Lets the special drop in the type 12 branch happen only once, since nothing in this class
     * sets it back to true.
     */
    var firstHrBatch = true
    /**
     * Start time of the current heart-rate record: set from the type 11 header, then overwritten
     * from each type 12 packet, and used for resend requests and the saved bean.
     */
    var startTime = 0

    //等待重试的心率，跳绳索引
    private val pendingSkipIndexes = SparseArray<Int>()
    /**
     * Heart-rate packet indexes not yet received, mapped to themselves; retryHrPackets requests
     * each value again together with startTime.
     */
    private var pendingHrIndexes = SparseArray<Int>()
    /**
     * Heart-rate record indexes still to be requested; fetchNextHr consumes them in FIFO order.
     */
    private val pendingHrQueue = LinkedList<Int>()

    companion object {
        // Every caller gets this same object, so all transfer state below is shared.
        val instance: RopeBleManager3 = Holder.sharedInstance
    }

    private object Holder {
        val sharedInstance = RopeBleManager3()
    }

    /**
     * Clears only the device name, the pending skip indexes and the collected heart-rate records,
     * and unregisters the listener; other counters and queues keep their values until the next
     * summary packets reset them.
     */
    fun reset() {
        statusText = ""
        pendingSkipIndexes.clear()
        offlineHrBeans.clear()
        RopeLocalBluetoothInstance.instance
            .removeConnectListener(this@RopeBleManager3)
    }

    /**
     * The Runnables are kept as fields so the same instance can be passed to removeCallbacks; a
     * fresh lambda on each post could not cancel an earlier one.
     */
    private val retrySkipTask =
        Runnable { retrySkipPackets() }
    private val requestSkipTask = Runnable { requestSkipData() }
    private val requestHrTask =
        Runnable { requestHrData() }
    private val retryHrTask = Runnable { retryHrPackets() }

    /**
     * Posted after skip rows are saved; it sends the command built by getOfflineNeedResendData(2,
     * 0, 0), and whatever the send result, the callback re-runs checkOfflineData only while
     * isDeviceBonded(statusText) is true.
     */
    private fun requestSkipData() {
        val packet =
            RopeDataUtilV2.getOfflineNeedResendData(2, 0, 0)
        RopeV2OrderApi.sendDeveloperDiy(packet) { sent ->
            onSkipRequestResult(sent)
        }
    }

    private fun onSkipRequestResult(sent: Boolean) {
        if (DeviceCheckUtils.isDeviceBonded(this@RopeBleManager3.statusText)) {
            checkOfflineData()
        }
    }

    /**
     * Posted 100 ms after heart-rate rows are saved; the send result is ignored and
     * checkOfflineData always runs, so the row count event is posted again.
     */
    private fun requestHrData() {
        val packet = RopeDataUtilV2.getOfflineNeedResendHrData(2, 0, 0)
        RopeV2OrderApi.sendDeveloperDiy(packet) { sent ->
            onHrRequestResult(sent)
        }
    }

    private fun onHrRequestResult(sent: Boolean) {
        checkOfflineData()
    }

    private fun onSendResult(status: Boolean) {
    }

    /**
     * Second step of the skip save, given the rows and the comma-joined start times from
     * saveOfflineSkipData; it loads stored rows with those start times and hands them to
     * SaveSkipDbObserver.
     */
    private class SaveSkipDataObserver(
        private val buffer: StringBuffer,
        private val manager: RopeBleManager3,
        private val list: ArrayList<RopeV2RowDetailBean>,
        context: Context?
    ) : SimpleDisposableObserver<ArrayList<RopeV2RowDetailBean>>(
        context
    ) {
        override fun onNext(ropeV2RowDetailBeans: ArrayList<RopeV2RowDetailBean>) {
            var offlinekeys = buffer.toString()
            // A dropped startTime of 0 on the last bean leaves a trailing comma. For example,
            // start times 100, 200, 0 build "100,200,", which is trimmed to "100,200" before the
            // query.
            if (StringUtil.hasValue(offlinekeys) && offlinekeys.endsWith(",") && offlinekeys.length - 1 > 0) {
                offlinekeys = offlinekeys.substring(
                    0,
                    offlinekeys.length - 1
                )
            }
            // Existing rows for this user, mac and start times are loaded so the next step can
            // delete them first, which keeps a re-received record from being stored twice.
            RopeDataRepository().loadFilteredRowDetails(
                UserInfoUtil.getInstance().storedUId,
                manager.macNo,
                offlinekeys
            )
                .subscribe(
                    SaveSkipDbObserver(
                        manager,
                        list,
                        manager.context
                    )
                )
        }

        override fun onError(e: Throwable) {
            Logger.info("ria:handleOfflineDataSave 保存数据异常 " + e.message)
        }

        //保存所有数据到数据库
        private class SaveSkipDbObserver(
            private val manager: RopeBleManager3,
            private val list: ArrayList<RopeV2RowDetailBean>,
            context: Context?
        ) : SimpleDisposableObserver<List<RopeV2RowDetailBean>>(
            context
        ) {
            /**
             * The delete must run before the insert; otherwise the old copies would remain next to
             * the new rows.
             */
            override fun onNext(ropeV2RowDetailBeans: List<RopeV2RowDetailBean>) {
                RopeV2OfflineDbManager(
                    manager.context
                )
                    .delete(
                        ropeV2RowDetailBeans,
                        RopeV2RowDetailBean::class.java
                    )

                RopeV2OfflineDbManager(
                    manager.context
                )
                    .create(
                        list,
                        RopeV2RowDetailBean::class.java
                    )

                //保存离线数据成功
                Logger.info("ria:handleOfflineDataSave 保存离线数据成功")
                // The type 10 branch of onResult reads skipCount to announce the skip rows when
                // the device reports no heart-rate data.
                manager.skipCount = list.size
                // Runs requestSkipData through ActivityStack after the database write.
                ActivityStack.getInstance().post(manager.requestSkipTask)
            }
        }
    }

    /**
     * On the io scheduler, turns decoded skip records into rows while collecting their start
     * times, then subscribes SaveSkipDataObserver; list and buffer are both filled inside flatMap
     * before the observer reads them.
     */
    private fun saveOfflineSkipData(beanList: ArrayList<RopeV2OfflineDecodeBean>) {
        val list =
            ArrayList<RopeV2RowDetailBean>()
        //1.获取所有数据
        val buffer = StringBuffer()
        //2. offlinekeys
        Observable.just(beanList)
            .flatMap { beans ->
                val size = beans.size
                for (i in 0 until size) {
                    val bean: RopeV2OfflineDecodeBean =
                        beans[i]
                    val startTime = bean.startTime
                    // Records with startTime 0 are left out of both the key list and the saved
                    // rows.
                    if (startTime == 0) {
                        Logger.error("ria:handleOfflineDataSave starTime == 0,delete!")
                    } else {
                        buffer.append(startTime)
                        if (i + 1 < beans.size) {
                            buffer.append(",")
                        }
                        list.add(toRowDetailBean(bean))
                    }
                }
                Logger.info("ria:handleOfflineDataSave buffer:$buffer")
                Observable.just(list)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

            //3.保存
            .subscribe(
                SaveSkipDataObserver(
                    buffer,
                    this@RopeBleManager3,
                    list,
                    this@RopeBleManager3.context
                )
            )
    }

    /**
     * Builds one stored heart-rate row from a reassembled record; the lists of all packets are
     * concatenated and stored as a JSON string.
     */
    fun toHeartRateBean(bean: RopeV2OfflineHrDecodeBean): RopeV2HeartRateBean {
        val rate =
            RopeV2HeartRateBean()
        rate.setUserId(UserInfoUtil.getInstance().storedUId)
        rate.setStartTime(bean.startTime)
        rate.setMacNo(macNo)
        val hrArray: SparseArray<ArrayList<RopeV2DecodeHrBean>> =
            bean.offlineHrSparseArray
        val hrBeans = ArrayList<RopeV2DecodeHrBean>()
        val size = hrArray.size()
        // When the packet keys are 0 to size-1, indexOfKey(i) returns i, so the lists are appended
        // in key order; for example, keys 0, 1, 2 give list 0, then 1, then 2.
        for (index in 0 until size) {
            val key = hrArray.indexOfKey(index)
            Logger.info("ria:changeToRopeV2HeartRateBean index:" + bean.index + " key:" + key)
            hrBeans.addAll(
                hrArray[key]
            )
        }
        rate.setHeartRates(JSON.toJSONString(hrBeans))
        return rate
    }

    /**
     * Maps a decoded skip record to a row for the current user and mac; the device name is read
     * from the device connected at the time of the call.
     */
    fun toRowDetailBean(bean: RopeV2OfflineDecodeBean): RopeV2RowDetailBean {
        val row =
            RopeV2RowDetailBean()
        row.setUserId(UserInfoUtil.getInstance().storedUId)
        row.setStartTime(bean.startTime)
        row.setMacNo(macNo)
        row.setCount(bean.count)
        row.setDuration(bean.duration)
        row.setModeType(bean.model)
        row.setTripRopeCount(bean.jumpPauseCount)
        row.setDeviceName(RopeLocalBluetoothInstance.instance.currentDevice.deviceName)
        row.setOfflineType(2)
        return row
    }

    /**
     * Joins the records' start times with commas into buffer and converts each record with
     * toHeartRateBean; no record is dropped here, so no trailing comma appears.
     */
    private fun buildHrRows(
        buffer: StringBuffer,
        list: ArrayList<RopeV2HeartRateBean>,
        beanList: ArrayList<RopeV2OfflineHrDecodeBean>
    ): ObservableSource<ArrayList<RopeV2HeartRateBean>> {
        val size = beanList.size
        for (i in 0 until size) {
            val bean: RopeV2OfflineHrDecodeBean =
                beanList[i]
            buffer.append(bean.startTime)
            if (i + 1 < beanList.size) {
                buffer.append(",")
            }
            list.add(toHeartRateBean(bean))
        }
        return Observable.just(list)
    }

    /**
     * Follows the same save pipeline as the skip data, but on a new thread: it builds rows and
     * keys, then SaveHrDataObserver replaces stored rows that have the same start times.
     */
    fun saveOfflineHrData(beanList: ArrayList<RopeV2OfflineHrDecodeBean>) {
        val list =
            ArrayList<RopeV2HeartRateBean>()
        //1.获取所有数据,生成 startTimes
        val buffer = StringBuffer()
        Observable.just(beanList)
            .flatMap { beans ->
                buildHrRows(
                    buffer,
                    list,
                    beans
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())

            //3.保存
            .subscribe(
                SaveHrDataObserver(
                    buffer,
                    this@RopeBleManager3,
                    list,
                    context
                )
            )
    }

    private class SaveHrDataObserver(
        private val buffer: StringBuffer,
        private val manager: RopeBleManager3,
        private val list: ArrayList<RopeV2HeartRateBean>,
        context: Context?
    ) : SimpleDisposableObserver<ArrayList<RopeV2HeartRateBean>>(
        context
    ) {
        /**
         * Queries stored heart-rate rows of this user by the start-time keys, without a mac
         * filter, and hands them to SaveHrDbObserver.
         */
        override fun onNext(isok: ArrayList<RopeV2HeartRateBean>) {
            var offlinekeys = buffer.toString()
            if (StringUtil.hasValue(offlinekeys) && offlinekeys.endsWith(",") && offlinekeys.length - 1 > 0) {
                offlinekeys = offlinekeys.substring(
                    0,
                    offlinekeys.length - 1
                )
            }
            RopeDataRepository().loadHeartRatesByKey(
                UserInfoUtil.getInstance().storedUId,
                offlinekeys
            )
                .subscribe(
                    SaveHrDbObserver(
                        manager,
                        list,
                        manager.context
                    )
                )
        }

        override fun onError(e: Throwable) {
            Logger.error("ria:handleOfflineHrDataSave error!!:" + e.message)
        }

        //保存所有数据到数据库
        private class SaveHrDbObserver(
            private val manager: RopeBleManager3,
            private val list: ArrayList<RopeV2HeartRateBean>,
            context: Context?
        ) : SimpleDisposableObserver<List<RopeV2HeartRateBean>>(
            context
        ) {
            override fun onError(e: Throwable) {
                Logger.error("ria:queryHeartRateByStarTimes error!!:" + e.message)
            }

            /**
             * Removes stored rows with the same start times, inserts the new list, then schedules
             * requestHrTask 100 ms later. A failed query is only logged, so in that case nothing
             * is saved and no follow-up command is sent.
             */
            override fun onNext(ropeV2HeartRateBeans: List<RopeV2HeartRateBean>) {
                if (ropeV2HeartRateBeans.size > 0) {
                    RopeV2OfflineDbManager(
                        manager.context
                    )
                        .delete(
                            ropeV2HeartRateBeans,
                            RopeV2HeartRateBean::class.java
                        )
                }
                RopeV2OfflineDbManager(
                    manager.context
                )
                    .create(list, RopeV2HeartRateBean::class.java)
                Logger.info("ria:handleOfflineHrDataSave success 成功!!!! ")
                ActivityStack.getInstance().postDelayed(
                    manager.requestHrTask, 100
                )
            }
        }
    }

    //初始化任务
    fun init(mac: String) {
        // Must run before a transfer: it sets the context and mac used by the save pipeline,
        // registers for responses, and loads the current offline row count.
        this.context = BaseApplication.mContext
        this.macNo = mac
        RopeLocalBluetoothInstance.instance
            .addConnectListener(this@RopeBleManager3)
        FileLogger.logError(
            ">>>>>>>init offline>>>>>>" + DateStateHolder.pendingDate + "   " +
                    this.macNo
        )
        checkOfflineData()
    }

    /**
     * Runs when no heart-rate packet arrived for 1 s; it builds one resend request per pending
     * packet index for the current startTime and sends them in order.
     */
    private fun retryHrPackets() {
        Observable.create<ArrayList<ByteArray>> { emitter ->
            val packets =
                ArrayList<ByteArray>()
            try {
                if (pendingHrIndexes.size() > 0) {
                    val count = pendingHrIndexes.size()
                    for (i in 0 until count) {
                        val key = pendingHrIndexes.keyAt(i)
                        // The value equals the key, because both are set from the same loop in the
                        // type 11 branch.
                        val index = pendingHrIndexes[key]
                        val packet = RopeDataUtilV2.getOfflineNeedResendHrData(
                            1,
                            startTime, index
                        )
                        Logger.info(
                            "ria:offline timeout，bytetoStr " + ByteUtil.bytesToHexString(packet)
                                    + " 重新获取第" + index + " 包数据！"
                        )
                        packets.add(packet)
                    }
                    Logger.info(
                        "ria:offline timeout，有 " + packets.size
                                + "条数据丢失，重新获取 重新获取 重新获取 "
                    )
                } else {
                    // With nothing pending, the stream reports an error, which
                    // TimeoutRetryObserver only logs.
                    emitter.onError(Throwable("is empty!!1"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e.fillInStackTrace())
            } finally {
                emitter.onNext(packets)
                emitter.onComplete()
            }
        }
            .flatMap { list -> sendHrPackets(list) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                TimeoutRetryObserver()
            )
    }

    //心率数据包重传
    private fun sendHrPackets(list: ArrayList<ByteArray>): ObservableSource<Boolean> {
        return sendPacketsSequentially(list)
    }

    /**
     * Only logs send results and errors; a retry does not reschedule itself, so the next timer is
     * started by the next received packet.
     */
    private class TimeoutRetryObserver : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(value: Any) {
            onTimeoutRetry(
                value as Boolean
            )
        }

        private fun onTimeoutRetry(isok: Boolean) {
            Logger.info("ria:offline timeout，重新获取 t :$isok")
        }

        override fun onError(e: Throwable) {
            Logger.info("ria:offline timeout，onError t :" + e.localizedMessage)
        }

        override fun onComplete() {}
    }

    /**
     * Skip-record counterpart of retryHrPackets: one request per pending record index, built by
     * getOfflineNeedResendData(1, 0, key). With nothing pending, an empty list is emitted and
     * nothing is sent.
     */
    private fun retrySkipPackets() {
        Observable.create<ArrayList<ByteArray>> { emitter ->
            val list =
                ArrayList<ByteArray>()
            try {
                if (pendingSkipIndexes.size() > 0) {
                    val count = pendingSkipIndexes.size()
                    for (i in 0 until count) {
                        val key = pendingSkipIndexes.keyAt(i)
                        val packet = RopeDataUtilV2.getOfflineNeedResendData(
                            1,
                            0, key
                        )
                        Logger.info(
                            "ria:offline timeout，bytetoStr 跳绳跳绳 ：" + ByteUtil.bytesToHexString(packet)
                                    + " 重新获取第" + key + " 包数据！"
                        )
                        list.add(packet)
                    }
                    Logger.info(
                        "ria:offline timeout，有 " + list.size
                                + "条 跳绳跳绳 " +
                                "数据丢失，重新获取 " +
                                "重新获取 " +
                                "重新获取 "
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e.fillInStackTrace())
            } finally {
                emitter.onNext(list)
                emitter.onComplete()
            }
        }
            .flatMap { list -> sendSkipPackets(list) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                TimeoutSkipObserver(
                    context
                )
            )
    }

    //跳绳数据包重传
    private fun sendSkipPackets(list: ArrayList<ByteArray>): ObservableSource<Boolean> {
        return sendPacketsSequentially(list)
    }

    /**
     * Ignores both the results and the errors of the skip resend.
     */
    private class TimeoutSkipObserver(context: Context?) :
        SimpleDisposableObserver<Any>(
            context
        ) {
        override fun onNext(value: Any) {
            onTimeoutSkip(
                value as Boolean
            )
        }

        private fun onTimeoutSkip(isok: Boolean) {}

        override fun onError(e: Throwable) {}
    }

    /**
     * Clears the outgoing command queue; it is scheduled 1 s after a completed skip transfer when
     * the device is not bonded.
     */
    private fun clearBleQueue() {
        RopeV2OrderSender.getInstance().clear()
    }

    /**
     * concatMap subscribes to each packet's send only after the previous one has completed, so
     * packets never overlap on the link.
     */
    private fun sendPacketsSequentially(packets: ArrayList<ByteArray>): Observable<Boolean> {
        val total = packets.size
        //不能并发发送数据包，依次发送
        progress = 0
        RopeLocalBluetoothInstance.isSendingPackets = true
        Logger.info("ria:开发分发数据包 ，总数$total" + "个")
        return Observable.fromIterable(packets)
            .concatMap { packet ->
                val index = packets.indexOf(packet)
                sendPacketIndexed(index, total, packet)
            }
    }

    private fun sendPacketIndexed(
        index: Int,
        total: Int,
        packet: ByteArray
    ): Observable<Boolean> {
        // Each packet goes through PacketSplitter, then progress is reported; delay postpones the
        // result and the completion by 100 ms, which gives at least that gap before concatMap
        // starts the next packet.
        return BleDataSender(1)
            .send(packet, 100)
            .flatMap { reportProgress(index, total) }
            .delay(
                100,
                TimeUnit.MILLISECONDS
            )
    }

    private fun reportProgress(
        index: Int,
        total: Int
    ): ObservableSource<out Boolean> {
        // Percent of packets sent, truncated. For example, index 2 of 8 packets gives 3 / 8 * 100
        // = 37.5, stored as 37.
        val progress =
            (((index + 1).toFloat() / total) * 100).toInt()
        // Logs only when the percent changes; with fewer than 100 packets every packet changes it,
        // while larger batches skip some.
        if (this.progress != progress) {
            this.progress = progress
            Logger.info(
                "ria:queueSendPackage 发送第:" + index + " 包 progress:" + progress + " main:" +
                        Thread.currentThread().name
            )
        }
        return Observable.just(true)
    }

    /**
     * Posts the number of stored skip rows from loadRowDetails as a RopeV2RowCountEvent.
     */
    private class OfflineDataCountObserver(context: Context?) :
        SimpleDisposableObserver<List<RopeV2RowDetailBean>>(
            context
        ) {
        override fun onNext(ropeV2RowDetailBeans: List<RopeV2RowDetailBean>) {
            // 发送消息
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(com.fenvatia.haoqing.dralerex.RopeV2Events.RopeV2RowCountEvent(ropeV2RowDetailBeans.size))
        }
    }

    //检查离线数据
    fun checkOfflineData() {
        FileLogger.logError(
            ">>>>checkOfflineData>>>>>>>>>" + DateStateHolder.pendingDate + "   3333" +
                    this.macNo
        )
        // Called from init and after each post-save command, so subscribers receive a fresh count
        // each time.
        RopeDataRepository().loadRowDetails(context, macNo)
            .subscribe(
                OfflineDataCountObserver(context)
            )
    }

    /**
     * Requests the next queued heart-rate record. It is called on the type 10 summary and after
     * each record completes, so records are fetched one after another; an empty queue ends the
     * chain.
     */
    fun fetchNextHr() {
        if (pendingHrQueue.size > 0) {
            val packetIndex = pendingHrQueue.remove()
            Logger.info("ria:offline 获取第 $packetIndex 条 心率数据")
            val packet = RopeDataUtilV2.getOfflineHrDataByIndex(packetIndex)
            RopeV2OrderApi.sendDeveloperDiy(packet) { sent ->
                onSendResult(
                    sent
                )
            }
        }
    }

    /**
     * Responses that are not successful are ignored; for successful ones, the mac and name are
     * taken from the device before the packet type is decoded from the hex form of the
     * characteristic value.
     */
    override fun onResult(response: BleResponse) {
        if (response.code != BleResponse.BleResponseCode.SUCCESS) {
            return
        }
        val data =
            response.device?.characteristic!!.value
        val hexString = ByteUtil.bytesToHexString(data)

        macNo = response.device?.mac.toString()
        statusText = (response.device?.name ?: null).toString()
        val packetType =
            RopeV2DecodeUtils.getPacketType(hexString)
        when (packetType) {
            // Starts a new skip transfer and marks every announced record index as pending; for
            // example, 3 records give pending keys 0, 1, 2.
            7 -> {
                offlineSkipBeans.clear()
                skipCount = 0
                skipTotal = RopeV2DecodeUtils.parseId(hexString)
                Logger.info("ria:offline 有 " + skipTotal + "条 离线跳绳数据")
                for (i in 0 until skipTotal) {
                    pendingSkipIndexes.put(i, i)
                }
            }
            // Each skip record is stored, its id is removed from the pending set, and the 1 s
            // resend timer restarts, so retrySkipPackets fires only after a second without
            // records.
            8 -> {
                val offlineBean =
                    RopeV2DecodeUtils.parseOfflineDecodeBean(hexString)
                offlineSkipBeans.add(offlineBean)
                pendingSkipIndexes.remove(offlineBean.id)

                Logger.info("ria:offline 收到第 " + offlineBean.id + "条跳绳数据！！有 " + offlineBean.count + "个跳绳，时间为 " + offlineBean.duration)

                //超时机制
                ActivityStack.getInstance().handler.removeCallbacks(retrySkipTask)
                ActivityStack.getInstance().handler.postDelayed(retrySkipTask, 1000)

                //最后一条
                if (skipTotal == offlineSkipBeans.size) {
                    // Completion is counted by received beans, so a duplicate record also counts
                    // toward skipTotal.
                    Logger.info("ria:offline 最后一条 离线跳绳数据，接收完成！！")
                    //关闭超时请求
                    ActivityStack.getInstance().handler.removeCallbacks(retrySkipTask)

                    // The bond state is read before saving; when the device is not bonded, the
                    // command queue is cleared 1 s later.
                    val status =
                        DeviceCheckUtils.isDeviceBonded(statusText)
                    //1. 保存离线数据
                    saveOfflineSkipData(offlineSkipBeans)
                    if (!status) {
                        //清空请求
                        ActivityStack.getInstance().postDelayed(
                            Runnable { clearBleQueue() },
                            1000
                        )
                    }
                }
            }
            // A new summary replaces any earlier record queue and any collected records.
            10 -> {
                pendingHrQueue.clear()
                offlineHrBeans.clear()
                //2. 收到离线心率数据汇总
                heartRateCount = RopeV2DecodeUtils.parseId(hexString)
                Logger.info("ria:offline 有 " + heartRateCount + "条 心率数据")
                //没有心率,但是有跳绳数据
                if (heartRateCount <= 0 && skipCount > 0) {
                    Logger.error("ria:offline 无心率数据,但有跳绳数据，通知刷新 $skipCount 条离线数据！！！")
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(com.fenvatia.haoqing.dralerex.RopeV2Events.RopeV2RowCountEvent(skipCount))
                    return
                }
                // With neither heart-rate nor skip data, nothing is requested or posted.
                if (heartRateCount <= 0) {
                    return
                }
                // Queues record indexes 0 to heartRateCount-1 and requests the first; the rest are
                // requested as each record completes.
                for (i in 0 until heartRateCount) {
                    pendingHrQueue.add(i)
                }
                fetchNextHr()
            }
            // Header of one heart-rate record. A header whose first and third values are 0 means
            // no data and leaves the previous record state untouched.
            11 -> {
                val ints =
                    RopeV2DecodeUtils.parseIntTriplet(hexString)
                totalHrCount = ints[0]
                startTime = ints[1]
                packetCount = ints[2]
                //无心率数据
                if (totalHrCount == 0 && packetCount == 0) {
                    return
                }
                Logger.info("ria:offline 总共有 第" + totalHrCount + "条心率数据，总共有 " + packetCount + "包 心率数据")
                //准备数据
                hrSparseArray = SparseArray()
                // Every packet index of this record stays pending until its packet arrives.
                pendingHrIndexes = SparseArray()
                for (i in 0 until packetCount) {
                    pendingHrIndexes.put(i, i)
                }
            }
            // parseOfflineHrData stores the packet in hrSparseArray and returns its packet index,
            // or -1, which ends handling without touching the timer or the pending set.
            12 -> {
                //4. 收到 第 xx条离线数据 第xx包 心率数据
                val offlineHrKey =
                    RopeV2DecodeUtils.parseOfflineHrData(
                        hrSparseArray,
                        hexString
                    )
                //第10条的第55包只在第一次收到时丢弃
                if (offlineHrKey == 50 + 5 && (totalHrCount == 10) && firstHrBatch) {
                    // The packet is removed from hrSparseArray but stays pending, so it must
                    // arrive again through a resend.
                    firstHrBatch = false
                    hrSparseArray.remove(offlineHrKey)
                    return
                }
                Logger.info("ria:offline data 第" + totalHrCount + "条数据，第 " + offlineHrKey + "包 心率数据 ")
                if (offlineHrKey == -1) {
                    return
                }
                // Characters 6 to 13 hold the start time as 8 hex digits; for example, "000003E8"
                // parses to 1000.
                val startTimeHex = hexString.substring(6, 14)
                startTime = startTimeHex.toInt(16)

                // Removing the key and restarting the 1 s timer means retryHrPackets resends only
                // the packets still missing after a second of silence.
                pendingHrIndexes.remove(offlineHrKey)
                //超时机制
                ActivityStack.getInstance().handler.removeCallbacks(retryHrTask)
                ActivityStack.getInstance().handler.postDelayed(retryHrTask, 1000)
                //最后一包
                if (packetCount == hrSparseArray.size()) {
                    // The record is complete: the timer is stopped, the record is added to
                    // offlineHrBeans with its index, and the next record is requested.
                    Logger.info("ria:offline data 第" + totalHrCount + "条最后一包 ")
                    //移除任务
                    ActivityStack.getInstance().handler.removeCallbacks(retryHrTask)
                    //构造offlineHrDecodeBean
                    val offlineHrDecodeBean =
                        RopeV2OfflineHrDecodeBean()
                    offlineHrDecodeBean.startTime = startTime
                    offlineHrDecodeBean.setOfflineHrSparseArray(hrSparseArray)
                    offlineHrDecodeBean.index = totalHrCount
                    offlineHrBeans.add(offlineHrDecodeBean)
                    fetchNextHr()
                    //如果是最后一条数据，则开始保存
                    if (totalHrCount + 1 == heartRateCount) {
                        // The last record has index heartRateCount - 1. For example, with 3
                        // records, index 2 gives 2 + 1 == 3, and all collected records are saved
                        // together.
                        Logger.info("ria:offline data 全部数据收发完成......")
                        saveOfflineHrData(offlineHrBeans)
                    }
                }
            }
        }
    }
}

/*
 * Runs the offline sync with a rope device over BLE as a single shared response listener: start()
 * registers it, and onResult acts on each successful frame according to its parsed type. Type 7
 * gives the number of jump records to expect, and type 8 delivers those records one at a time.
 * Once all have arrived they are saved and the next phase is requested. Type 10 gives the number
 * of heart-rate records; these are then fetched one at a time from a queue, each as a type 11
 * header followed by type 12 packets. Missing items are requested again after one second without
 * frames, and each save runs repository, DAO, then a clear command, with the heart-rate clear
 * finally reloading rows and posting the success event.
 */
package com.fenvatia.scale.logic.ropeble

import android.content.Context
import android.util.SparseArray
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi
import com.fenvatia.scale.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.scale.dralerex.main.offline.OfflineDataDao
import com.fenvatia.scale.dralerex.main.offline.OfflineDataRepository
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.IoScheduler
import unnamed.MainScheduler
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * All sync state lives in this one instance, so every caller shares the same lists, counters and
 * pending sets.
 */
class RopeV2OfflineInstance private constructor() : BleManager.BleResponseListener {

    companion object {
        /** Holds the singleton instance. */
        val instance: RopeV2OfflineInstance = SingletonHolder.get()
    }

    /**
     * A Kotlin object is initialised on first access, so the instance is created once and the
     * companion reads it through get().
     */
    object SingletonHolder {
        private val instance = RopeV2OfflineInstance()
        /** Returns the singleton instance. */
        fun get(): RopeV2OfflineInstance {
            return instance
        }
    }


    /**
     * Set from the responding device's address on every successful response and copied into each
     * saved bean; reading it before any response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var macAddress: String

    /**
     * Number of jump records announced by the last type 7 frame; the type 8 branch compares it
     * with skipDataList's size to detect the final record.
     */
    private var jumpDataTotal: Int = 0
    /**
     * 离线详情数据缓存
     */
    private var skipDataList: ArrayList<RopeV2OfflineDecodeBean> = ArrayList()
    /**
     * 本次落库的离线数据条数
     */
    private var savedRowCount = 0

    /**
     * Posted one second after each type 8 frame and cancelled by the next one, so it runs only
     * when the device goes quiet with records still pending.
     */
    private val retrySkipRunnable = Runnable { retryMissingSkipData() }

    /**
     * Posted on the UI thread once the jump rows have been written to the database.
     */
    private val clearDetailRunnable = Runnable { sendClearDetailCommand() }

    /**
     * Posted 100 ms after the heart-rate rows are written; the completion callback of the command
     * it sends reloads the rows.
     */
    private val clearHrRunnable = Runnable { sendClearHrCommand() }


    /**
     * Requests again every packet of the current heart-rate record that is still in
     * pendingHrIndexes, sending the requests in order through sendPackets and only logging the
     * outcome.
     */
    private fun retryMissingHrData() {
        Observable.create<ArrayList<ByteArray>> {
            val byteList: ArrayList<ByteArray> = ArrayList()
            try {
                if (pendingHrIndexes.size() > 0) {
                    for (i in 0 until pendingHrIndexes.size()) {
                        val key = pendingHrIndexes.keyAt(i)
                        val keyValue = pendingHrIndexes[key]
                        // Each value equals its key because type 11 fills the array with put(i,
                        // i); the request also carries lastStartTime, the start time of the record
                        // being fetched.
                        val byteArray = RopeDataUtilV2.getOfflineNeedResendHrData(1, lastStartTime, keyValue)
                        Timber.i("owen:offline timeout，bytetoStr ${ByteUtils.toHexString(byteArray)} 重新获取第$keyValue 包数据！")
                        byteList.add(byteArray)
                    }
                    Timber.i("owen:offline timeout，有 ${byteList.size}条数据丢失，重新获取 重新获取 重新获取 ")
                } else {
                    it.onError(Throwable("is empty!!1"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e.fillInStackTrace())
            } finally {
                it.onNext(byteList)
                it.onComplete()
            }
        }.flatMap {
            sendPackets(it)
        }.observeOn(MainScheduler.main())
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Boolean) {
                        Timber.i("owen:offline timeout，重新获取 t :$t")
                    }

                    override fun onError(t: Throwable) {
                        Timber.i("owen:offline timeout，onError t :${t.localizedMessage}")
                    }
                })
    }


    /**
     * 超时更新
     */
    private fun retryMissingSkipData() {
        // Same retry scheme for jump records: one resend request for each record index left in
        // pendingSkipIndexes, passing 0 where the heart-rate version passes a start time.
        Observable.create<ArrayList<ByteArray>> {
            val byteList: ArrayList<ByteArray> = ArrayList()
            try {
                if (pendingSkipIndexes.size() > 0) {
                    for (i in 0 until pendingSkipIndexes.size()) {
                        val key = pendingSkipIndexes.keyAt(i)
                        val byteArray = RopeDataUtilV2.getOfflineNeedResendData(1, 0, key)
                        Timber.i("owen:offline timeout，bytetoStr 跳绳跳绳 ：${ByteUtils.toHexString(byteArray)} 重新获取第$key 包数据！")
                        byteList.add(byteArray)
                    }
                    Timber.i("owen:offline timeout，有 ${byteList.size}条 跳绳跳绳 数据丢失，重新获取 重新获取 重新获取 ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e.fillInStackTrace())
            } finally {
                // With nothing pending, an empty list is emitted, so sendPackets sends nothing and
                // the stream completes.
                it.onNext(byteList)
                it.onComplete()
            }
        }.flatMap {
            sendPackets(it)
        }.observeOn(MainScheduler.main())
                .subscribe(object : ContextSubscriber<Boolean>(context){
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Boolean) {
                    }
                })
    }

    /**
     * Issued one second after the last jump record has arrived and its save has been started.
     */
    private fun requestNextOfflineData() {
        RopeV2OrderApi.syncHeartRateOffline()
    }

    /**
     * Resets the progress tracker and marks the manager as syncing. concatMap waits for each
     * packet's observable (send plus 100 ms delay) to finish before it starts the next one, so
     * packets go out strictly in order.
     */
    private fun sendPackets(byteArrayList: ArrayList<ByteArray>) : Observable<Boolean>{
        val total = byteArrayList.size
        sendProgress = 0
        RopeBleManager.setOfflineSyncing(true)
        Timber.i("owen:开发分发数据包 ，总数${total}个")
        return Observable.fromIterable(byteArrayList).concatMap {
            sendPacketWithProgress(byteArrayList, total, it)
        }
    }

    /**
     * The index comes from indexOf, which compares ByteArrays by reference, so each packet maps to
     * its own position even when two packets hold equal bytes.
     */
    private fun sendPacketWithProgress(
            byteArrayList: ArrayList<ByteArray>,
            total: Int,
            it: ByteArray
    ) = sendPacketWithDelay(it, byteArrayList.indexOf(it), total)


    /**
     * Each packet is sent and its result is delayed by 100 ms, which under concatMap keeps
     * consecutive sends at least that far apart.
     */
    private fun sendPacketWithDelay(it: ByteArray, index: Int, total: Int): Observable<Boolean> =
        RopeCommandRequest(1)
            .send(it, 100)
            .flatMap {
                onPacketSendResult(index, total, it)
            }.delay(100L, TimeUnit.MILLISECONDS)

    private fun onPacketSendResult(index: Int, total: Int, it: String) = reportSendProgress(index, total)

    var sendProgress = 0
    private fun reportSendProgress(
        index: Int,
        total: Int
    ): Observable<Boolean> {
        // Example: with total 300, index 0 gives 1/300*100 = 0.33, truncated to 0, which equals
        // the starting sendProgress, so nothing is logged; index 2 gives 1 and is logged once. The
        // result is always true.
        val progress = (((index + 1).toFloat() / total) * 100).toInt()
        if (sendProgress != progress) {
            sendProgress = progress
            Timber.i("owen:queueSendPackage 发送第:${index} 包 progress:${progress} main:${Thread.currentThread().name}")
        }
        return Observable.just(true)
    }


    /**
     * 同步的最后一条记录时间
     */
    var lastStartTime: Int = 0

    /**
     * 心率数据条数
     */
    var hrRecordCount: Int = 0

    /**
     * Set by start() from the application context and passed to every subscriber and DAO created
     * here; it is null until start() runs.
     */
    internal var context: Context? = null

    /**
     * Builds the heart-rate row for one completed record from the user, start time and device
     * address, plus the packets' heart-rate lists flattened into one list and stored as a fastjson
     * string.
     */
    private fun toHeartRateBean(it: RopeV2OfflineHrDecodeBean): RopeV2HeartRateBean {
        val ropeV2HeartRateBean = RopeV2HeartRateBean()
        ropeV2HeartRateBean.userId = UserManager.getInstance().userId
        ropeV2HeartRateBean.startTime = it.startTime
        ropeV2HeartRateBean.macNo = macAddress
        val offlineHrSparseArray: SparseArray<ArrayList<RopeV2DecodeHrBean>> = it.offlineHrSparseArray
        val heartRateList = ArrayList<RopeV2DecodeHrBean>()
        for (i in 0 until offlineHrSparseArray.size()) {
            val index = offlineHrSparseArray.indexOfKey(i)
            Timber.i("owen:changeToRopeV2HeartRateBean index:${it.index} key:${index}")
            val packetHrList = offlineHrSparseArray[index]
            heartRateList.addAll(packetHrList)
        }
        val heartRateStr = JSON.toJSONString(heartRateList)
        ropeV2HeartRateBean.heartRates = heartRateStr
        return ropeV2HeartRateBean
    }

    /**
     * Maps one decoded jump record to a database row. The device name is read from
     * RopeBleManager's current device at save time, and offlineType is always 2.
     */
    private fun toRowDetailBean(rowDetail: RopeV2OfflineDecodeBean): RopeV2RowDetailBean {
        val ropeV2HeartRateBean = RopeV2RowDetailBean()
        ropeV2HeartRateBean.userId = UserManager.getInstance().userId
        ropeV2HeartRateBean.startTime = rowDetail.startTime
        ropeV2HeartRateBean.macNo = macAddress
        ropeV2HeartRateBean.count = rowDetail.count
        ropeV2HeartRateBean.duration = rowDetail.duration
        ropeV2HeartRateBean.modeType = rowDetail.model
        ropeV2HeartRateBean.tripRopeCount = rowDetail.jumpPauseCount
        ropeV2HeartRateBean.deviceName = RopeBleManager.instance.device.name
        ropeV2HeartRateBean.offlineType = 2
        return ropeV2HeartRateBean
    }

    /**
     * Uses the same builder as the jump resend requests, but with first argument 2 and zeros; its
     * completion callback does nothing, unlike the heart-rate clear.
     */
    private fun sendClearDetailCommand() {
        val clearVolume = RopeDataUtilV2.getOfflineNeedResendData(2, 0, 0)
        RopeV2OrderApi.sendDeveloperDiy(clearVolume) { }
    }

    /**
     * After this clear command completes, loadOfflineRows reads the saved rows and posts the
     * success event, the last step of a full sync.
     */
    private fun sendClearHrCommand() {
        RopeV2OrderApi.sendDeveloperDiy(RopeDataUtilV2.getOfflineNeedResendHrData(2, 0, 0)) {
            loadOfflineRows()
        }
    }

    /**
     * 请求队列中下一条心率数据
     */
    private fun requestNextHrIndex() {
        // Takes one record index off the queue and requests it. It runs once when type 10 fills
        // the queue and again each time a record's last packet arrives, so records are fetched
        // strictly one at a time. An empty queue does nothing.
        if (pendingHrQueue.size > 0) {
            val index = pendingHrQueue.remove()
            Timber.i("owen:offline 获取第 $index 条 心率数据")
            val hrData = RopeDataUtilV2.getOfflineHrDataByIndex(index)
            RopeV2OrderApi.sendDeveloperDiy(hrData) { }

        }
    }


    /**
     * Runs on the IO scheduler. Rows with startTime 0 are dropped, and the rest are converted.
     * Their start times are joined into a comma list for saveRows, and the rows saveRows returns
     * are deleted before saveList is inserted.
     */
    private fun saveOfflineDetail(rowList:ArrayList<RopeV2OfflineDecodeBean>){
         // 离线数据数据库对象存放列表
        val saveList = ArrayList<RopeV2RowDetailBean>()
        // 获取要删除离线数据的时间标记
        val deleteId = StringBuffer()
        Observable.just(rowList).flatMap { offlineDataList ->
            // 跳过异常数据，格式化字段
            val count = offlineDataList.size
            for (i in 0 until count) {
                val offlineRowData = offlineDataList[i]
                val startTime = offlineRowData.startTime
                if (startTime == 0) {
                    Timber.d("owen:handleOfflineDataSave starTime == 0,delete!")
                    continue
                }
                // 删除列表传入
                deleteId.append(startTime)
                // A comma follows every entry except the one at the last index, so if the last
                // record is skipped the string ends in a comma, e.g. "100,200,"; the save
                // subscriber trims it.
                if (i + 1 < offlineDataList.size) {
                    deleteId.append(",")
                }
                saveList.add(toRowDetailBean(offlineRowData))
            }
            Timber.i("owen:handleOfflineDataSave buffer:$deleteId")
            // saveList and deleteId are filled before this emission, and the subscriber holds the
            // same objects, so it sees them complete.
            Observable.just(saveList)
        }
                .subscribeOn(IoScheduler.io())
                .subscribe(OfflineRowSaveSubscriber(deleteId, this@RopeV2OfflineInstance, saveList, context))
    }

    /**
     * 保存离线心率数据
     */
    private fun saveOfflineHrData(hrDataList:ArrayList<RopeV2OfflineHrDecodeBean>) {
        // Same pipeline as for jump rows, but on the computation scheduler and with no start-time
        // filter, so every completed record is saved.
        val saveList = ArrayList<RopeV2HeartRateBean>()
        val deleteId = StringBuffer()
        Observable.just(hrDataList).flatMap { list ->
            for (i in list.indices) {
                val offlineRowData = list[i]
                deleteId.append(offlineRowData.startTime)
                if (i + 1 < list.size) {
                    deleteId.append(",")
                }
                saveList.add(toHeartRateBean(offlineRowData))
            }
            Observable.just(saveList)
        }.subscribeOn(IoScheduler.computation())
                .subscribe(OfflineHrSaveSubscriber(deleteId, this@RopeV2OfflineInstance, saveList, context))

    }

    /**
     * Jump record indexes not yet received, each key mapped to itself; type 7 fills it and type 8
     * removes the decoded record's id.
     */
    private var pendingSkipIndexes = SparseArray<Int>()
    /**
     * Packet ids still missing from the heart-rate record being received; each type 11 header
     * refills it and each type 12 packet shrinks it.
     */
    private var pendingHrIndexes = SparseArray<Int>()
    /**
     * Heart-rate record indexes not yet requested, in ascending order, consumed by
     * requestNextHrIndex.
     */
    private var pendingHrQueue = LinkedList<Int>()

    /**
     * 当前离线心率数据序号
     */
    private var hrIndexTotal: Int = 0
    /**
     * 离线单个数据总数据包个数
     */
    var hrPacketCount: Int = 0
    /**
     * 已解析的离线心率数据
     */
    private var hrDataList: ArrayList<RopeV2OfflineHrDecodeBean> = ArrayList()
    /**
     * Packets of the current record keyed by packet id, filled by
     * RopeDataParser.parseHrPacketIndex; the record is complete when its size reaches
     * hrPacketCount.
     */
    private var hrPacketMap: SparseArray<ArrayList<RopeV2DecodeHrBean>> = SparseArray()

    /**
     * Clears the jump pending set and the collected heart-rate records, and stops this instance
     * receiving BLE responses; the other lists, queues and counters keep their values until the
     * next count frame.
     */
    fun reset(){
        pendingSkipIndexes.clear()
        hrDataList.clear()
        RopeBleManager.instance.removeResponseListener(this)
    }

    /**
     * 第 10 条心率数据的 0x37 包首次收到时丢弃
     */
    var isFirstHrPending = true

    /**
     * Only successful responses are handled. The characteristic value becomes a hex string, from
     * which RopeDataParser reads the frame type and fields, and types other than 7, 8, 10, 11 and
     * 12 are ignored.
     */
    override fun onResult(bleResponse: BleResponse) {
        if (bleResponse.code == BleResponse.BleResponseCode.SUCCESS) {
            val characteristic = bleResponse.device?.characteristic!!
            val value = ByteUtils.toHexString(characteristic.value)
            macAddress = bleResponse.device?.address.toString()
            val eventType = RopeDataParser.parseType(value)
            when (eventType) {
                7 -> {
                    /**
                     * 当前离线数据记录数（跳绳）
                     */
                    skipDataList.clear()
                    // A new count frame starts a fresh jump sync, so earlier records and the
                    // saved-row count are discarded.
                    savedRowCount = 0
                    jumpDataTotal = RopeDataParser.parseCount(value)
                    Timber.i("owen:offline 有 ${jumpDataTotal}条 离线跳绳数据")
                    // Example: a count of 3 marks indexes 0, 1 and 2 as pending.
                    for (i in 0 until jumpDataTotal) {
                        pendingSkipIndexes.put(i, i)
                    }
                }
                8 -> {
                    /**
                     * 离线数据具体某一条跳绳（跳绳，停顿）
                     */
                    val decodeBean = RopeDataParser.parseDecodeBean(value)
                    skipDataList.add(decodeBean)
                    // The decoded id must match an index added by type 7 to clear it;
                    // SparseArray.remove ignores a key it does not hold.
                    pendingSkipIndexes.remove(decodeBean.id)
                    Timber.i("owen:offline 收到第 ${decodeBean.id}条跳绳数据！！有 ${decodeBean.count}个跳绳，时间为 ${decodeBean.duration}")
                    ActivityStack.getInstance().handler.removeCallbacks(retrySkipRunnable)
                    ActivityStack.getInstance().handler.postDelayed(retrySkipRunnable, 1000)
                    // When the received count reaches the announced total, the timer is cancelled
                    // and the rows are saved, and one second later the next request goes out. With
                    // a total of 0 no type 8 arrives, so this never runs.
                    if (jumpDataTotal == skipDataList.size) {
                        Timber.i("owen:offline 最后一条 离线跳绳数据，接收完成！！")
                        ActivityStack.getInstance().handler.removeCallbacks(retrySkipRunnable)
                        saveOfflineDetail(skipDataList)
                        ActivityStack.getInstance().runOnUiThreadDelayed({
                            requestNextOfflineData()
                        }, 1000L)
                    }
                }
                10 -> {
                    /**
                     * 当前离线数据记录数（心率）
                     */
                    pendingHrQueue.clear()
                    hrDataList.clear()
                    hrRecordCount = RopeDataParser.parseCount(value)
                    Timber.i("owen:offline 有 ${hrRecordCount}条 心率数据")
                    // With no heart-rate records but jump rows already in the database, success is
                    // posted with the jump count and the heart-rate steps are skipped.
                    // savedRowCount is only set once those rows are written, so before that
                    // nothing is posted.
                    if (hrRecordCount <= 0 && savedRowCount > 0) {
                        Timber.d("owen:offline 无心率数据,但有跳绳数据，通知刷新 $savedRowCount 条离线数据！！！")
                        EventBus.getDefault().post(RopeV2Event.syncOfflineSuccess(savedRowCount))
                        return
                    }
                    // Example: a count of 2 queues 0 and 1 and requests record 0 at once; record 1
                    // is requested when record 0's last packet arrives.
                    if (hrRecordCount > 0) {
                        for (index in 0 until hrRecordCount) {
                            pendingHrQueue.add(index)
                        }
                        requestNextHrIndex()
                    }
                }
                11 -> {
                    /**
                     * 离线数据具体某一条心率数据（心率）
                     */
                    val indexTotal = RopeDataParser.parseIndexes(value)
                    hrIndexTotal = indexTotal[0]
                    lastStartTime = indexTotal[1]
                    hrPacketCount = indexTotal[2]

                    if(hrIndexTotal==0 && hrPacketCount==0){
                        return
                    }
                    Timber.i("owen:offline 总共有 " +
                            "第${hrIndexTotal}条心率数据，总共有 ${hrPacketCount}包 心率数据")
                    // 清空解析数据
                    hrPacketMap = SparseArray()
                    // 重置队列
                    pendingHrIndexes = SparseArray()
                    // The packet map and the pending set are replaced with new objects, not
                    // cleared, because the previous map is still referenced by a bean already in
                    // hrDataList. This loop then marks ids 0 to hrPacketCount-1 as missing.
                    for (i in 0 until hrPacketCount) {
                        pendingHrIndexes.put(i, i)
                    }
                }
                12 -> {
                    /**
                     * 离线数据具体某一条心率数据详情（心率）
                     */
                    //放入解析数据
                    val pktId = RopeDataParser.parseHrPacketIndex(hrPacketMap, value)

                    // The first packet with id 0x37 seen while record 10 is being received is
                    // removed from the map and not processed further, and the flag makes this
                    // happen only once.
                    if (pktId == 0x37 && hrIndexTotal == 10 && isFirstHrPending) {
                        isFirstHrPending = false
                        hrPacketMap.remove(pktId)
                        return
                    }

                    Timber.i("owen:offline data 第${hrIndexTotal}条数据，第 ${pktId}包 心率数据 ")
                    // 异常数据处理
                    if(pktId==-1){
                        return
                    }
                    // The start time is taken from hex characters 6 to 13, eight digits, e.g.
                    // "0000012C" gives 300; it overwrites the header's value and is used by later
                    // resend requests.
                    val startTimeHex = value.substring(6, 14)
                    lastStartTime = startTimeHex.toInt(16)

                    // Marks the packet as received and restarts the one-second retry timer for the
                    // packets still missing.
                    pendingHrIndexes.remove(pktId)
                    ActivityStack.getInstance().handler.removeCallbacks(retryHrRunnable)
                    ActivityStack.getInstance().handler.postDelayed(retryHrRunnable, 1000)
                    // The record is complete once the map holds as many packets as the header
                    // announced, whatever order they came in.
                    if (hrPacketCount == hrPacketMap.size()) {
                        Timber.i("owen:offline data 第${hrIndexTotal}条最后一包 ")
                        ActivityStack.getInstance().handler.removeCallbacks(retryHrRunnable)
                        val dataBean = RopeV2OfflineHrDecodeBean().apply {
                            startTime = lastStartTime
                            offlineHrSparseArray = hrPacketMap
                            index = hrIndexTotal
                        }
                        // After the record is stored the next queued one is requested. When this
                        // record's index is one below hrRecordCount, e.g. index 2 of 3, all
                        // records are saved together.
                        hrDataList.add(dataBean)

                        // 获取下一条离线io
                        requestNextHrIndex()

                        // 最后一条心率数据接收完成
                        if (hrIndexTotal + 1 == hrRecordCount) {
                            Timber.i("owen:offline data 全部数据收发完成......")
                            // 心率数据
                            saveOfflineHrData(hrDataList)
                        }


                    }
                }
            }

        }
    }

    /**
     * Declared after onResult but initialised during construction, so it exists before any
     * response can arrive.
     */
    private val retryHrRunnable: Runnable = Runnable { retryMissingHrData() }

    /**
     * 保存离线数据
     */
    class OfflineRowSaveSubscriber(private val deleteId: StringBuffer, private val instance: RopeV2OfflineInstance,
                                   private val saveList: ArrayList<RopeV2RowDetailBean>,context: Context?) :
            ContextSubscriber<ArrayList<RopeV2RowDetailBean>>( context) {
        /**
         * Strips one trailing comma, e.g. "100,200," becomes "100,200"; a lone "," is kept because
         * the length check needs at least two characters.
         */
        override fun onNext(t: ArrayList<RopeV2RowDetailBean>) {
            var deleteIds = deleteId.toString()
            if (StringUtils.isNotEmpty(deleteIds) && deleteIds.endsWith(",") && deleteIds.length - 1 > 0) {
                deleteIds = deleteIds.substring(0, deleteIds.length - 1)
            }

            // The rows returned by saveRows for this user are what the next subscriber deletes
            // before inserting saveList.
            OfflineDataRepository().saveRows(UserManager.getInstance().userId, deleteIds).subscribe(OfflineRowDbSaveSubscriber(instance,saveList,instance.context))
        }

        override fun onError(e: Throwable) {
            Timber.i("owen:handleOfflineDataSave 保存数据异常 ${e.message}")
        }

    }

    /**
     * 保存到数据库
     */
    class OfflineRowDbSaveSubscriber(private val instance: RopeV2OfflineInstance, private val saveList: ArrayList<RopeV2RowDetailBean>, context: Context?)
        : ContextSubscriber<List<RopeV2RowDetailBean>>(context) {

        /**
         * Deleting the returned rows and then creating saveList replaces matching rows.
         */
        override fun onNext(t: List<RopeV2RowDetailBean>) {
            OfflineDataDao(instance.context).delete(t, RopeV2RowDetailBean::class.java)
            OfflineDataDao(instance.context).create(saveList, RopeV2RowDetailBean::class.java)
            Timber.i("owen:handleOfflineDataSave 保存离线数据成功")
            // savedRowCount is set before the clear is posted, so a later type 10 frame with no
            // heart-rate data can report it.
            instance.savedRowCount = saveList.size
            ActivityStack.getInstance().runOnUiThread(instance.clearDetailRunnable)
        }


    }

    /**
     * 保存
     */
    class OfflineHrSaveSubscriber(
        private val deleteId: StringBuffer, private val instance: RopeV2OfflineInstance,
        private val saveList: ArrayList<RopeV2HeartRateBean>,
        context: Context?
    ) :
            ContextSubscriber<ArrayList<RopeV2HeartRateBean>>(context) {
        /**
         * Same trailing-comma trim as the jump-row subscriber, applied to the heart-rate start
         * times.
         */
        override fun onNext(isok: ArrayList<RopeV2HeartRateBean>) {
            var deleteIds = deleteId.toString()
            if (StringUtils.isNotEmpty(deleteIds) && deleteIds.endsWith(",") && deleteIds.length - 1 > 0) {
                deleteIds = deleteIds.substring(0, deleteIds.length - 1)
            }

            OfflineDataRepository().saveHeartRates(UserManager.getInstance().userId, deleteIds).subscribe(OfflineHrDbSaveSubscriber(instance,saveList,instance.context))
        }

        override fun onError(e:Throwable) {
            Timber.d("owen:handleOfflineHrDataSave error!!:${e.message}")
        }


    }


    class OfflineHrDbSaveSubscriber(private val instance: RopeV2OfflineInstance, private val saveList: ArrayList<RopeV2HeartRateBean>, context: Context?)
        : ContextSubscriber<List<RopeV2HeartRateBean>>(context) {

        override fun onNext(t: List<RopeV2HeartRateBean>) {
            // The delete is skipped for an empty result, while the jump-row path always calls it.
            if (t.isNotEmpty()) {
                OfflineDataDao(instance.context).delete(t, RopeV2HeartRateBean::class.java)
            }
            OfflineDataDao(instance.context).create(saveList, RopeV2HeartRateBean::class.java)
            Timber.i("owen:handleOfflineHrDataSave success 成功!!!! ")
            // The heart-rate clear command is sent after 100 ms, and its callback reloads the rows
            // and posts the final count.
            ActivityStack.getInstance().runOnUiThreadDelayed(instance.clearHrRunnable, 100L)
        }

        override fun onError(e: Throwable) {
            Timber.d("owen:queryHeartRateByStarTimes error!!:${e.message}")
        }


    }


    /**
     * 开始同步离线数据
     */
    fun start() {
        // context is set first because every subscriber and DAO created during the sync receives
        // it.
        context = MainApplication.mContext
        // Registering the listener is what lets onResult receive frames; reset() removes it again.
        RopeBleManager.instance.addResponseListener(this)
        loadOfflineRows()
    }

    fun loadOfflineRows() {
        // OfflineRowCountSubscriber posts syncOfflineSuccess with the number of rows loaded.
        OfflineDataRepository().loadRows(context).subscribe(OfflineRowCountSubscriber(context))
    }

}

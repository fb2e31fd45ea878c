/*
 * Pulls offline jump-rope rows and heart-rate records from a connected rope over BLE, stores them
 * in the local database, then sends the device a clear command. init registers the singleton as a
 * connect listener and reports the stored row count. onResult then dispatches on packet type: 7
 * and 8 carry the row total and the rows, and 10, 11 and 12 carry the heart-rate total, one
 * record's header and that record's packets. Gaps are tracked in rowIndexes and hrIndexes, and a
 * 1-second timer re-requests whatever is still missing. Heart-rate records are fetched one at a
 * time from hrQueue, each finished record triggering the next request. saveRows and saveHr replace
 * stored entries with matching start times, then post clearDetail or clearHr, which send the clear
 * command and query the database again.
 */
package com.fenvatia.haoqing.dralerex.ble

import android.content.Context
import android.util.SparseArray
import timber.log.Timber as AppLog
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils as RopeV2ResponseParser
import protocol.PacketSplitter as RopeBluetoothSender
import com.alibaba.fastjson.JSON
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.dralerex.RopeV2Events
import com.fenvatia.haoqing.dralerex.RopeV2Global
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.main.offline.OfflineRowLoader
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineDbManager
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**跳绳V2离线数据实例
 * */
class RopeV2OfflineInstance private constructor() : BleCallbacks.BleCallback {

    /**
     * Last percentage reported by reportProgress; sendPackets resets it to 0 so each batch starts
     * from zero.
     */
    var progress = 0

    /**
     * Rows written by the last saveRows; type 7 resets it, and type 10 posts it when the device
     * reports no heart-rate records.
     */
    private var rowCount = 0
    /**
     * First value of the type-11 triplet; because saving starts when totalRows + 1 equals hrTotal,
     * it acts as the zero-based position of the heart-rate record now arriving.
     */
    private var totalRows = 0
    /**
     * Start time of the current heart-rate record, set by the type-11 header and overwritten by
     * every type-12 packet; hrTimeout puts it into each re-request.
     */
    var currentStartTime = 0

    /**
     * Row count announced by type 7; the row transfer is complete when rowDecodes reaches this
     * size.
     */
    private var rowTotal = 0
    /**
     * Record count announced by type 10; hrQueue is filled with 0 until hrTotal - 1.
     */
    var hrTotal = 0
    /**
     * Packet count of the current heart-rate record from type 11; the record is complete when
     * hrDecodes holds this many entries.
     */
    var hrPacketTotal = 0

    var context: Context? = null
    /**
     * Set to false the first time packet 55 of record 10 is dropped, so that drop happens only
     * once for the life of the singleton.
     */
    var firstHrPending = true
    private var macNo: String = ""
    private var deviceName: String = ""

    /**
     * Rows decoded in the current transfer, cleared by type 7 and handed to saveRows when
     * complete.
     */
    private var rowDecodes = ArrayList<RopeV2OfflineDecodeBean>()
    /**
     * Packets of the heart-rate record now arriving, filled by parseOfflineHrData; its size is
     * compared with hrPacketTotal.
     */
    private var hrDecodes = SparseArray<ArrayList<RopeV2DecodeHrBean>>()
    /**
     * Finished heart-rate records waiting for saveHr; cleared by type 10 and by reset.
     */
    private var hrBeans = ArrayList<RopeV2OfflineHrDecodeBean>()

    /**
     * Row indexes not yet received, each key equal to its value; type 7 fills 0 until rowTotal - 1
     * and type 8 removes each arriving id, so rowTimeout re-requests only the gaps.
     */
    private var rowIndexes = SparseArray<Int>()
    /**
     * Same bookkeeping for packets of the current heart-rate record, filled by type 11 and drained
     * by type 12.
     */
    private var hrIndexes = SparseArray<Int>()
    /**
     * Heart-rate record indexes still to request; fetchNextHrIndex removes one per call.
     */
    private var hrQueue = LinkedList<Int>()

    /**
     * These runnables are kept as fields so removeCallbacks can cancel the exact instance posted
     * earlier; a fresh lambda on each post could not be cancelled that way.
     */
    private val rowTimeoutRunnable = Runnable { rowTimeout(this@RopeV2OfflineInstance) }
    private val clearDetailRunnable = Runnable { clearDetail(this@RopeV2OfflineInstance) }
    private val clearHrRunnable = Runnable { clearHr(this@RopeV2OfflineInstance) }
    private val hrTimeoutRunnable = Runnable { hrTimeout(this@RopeV2OfflineInstance) }

    /**
     * Requests one heart-rate record by index and does nothing when the queue is empty, which is
     * how the chain of requests stops after the last record.
     */
    private fun fetchNextHrIndex() {
        if (hrQueue.size > 0) {
            val index = hrQueue.remove()
            Timber.d("robin:offline 获取第 $index 条 心率数据")
            RopeV2OrderApi.sendDeveloperDiy(
                RopeDataUtilV2.getOfflineHrDataByIndex(index)
            ) { }
        }
    }

    /**
     * Builds row entities and a comma-separated start-time list on the io scheduler, deletes
     * stored rows for this user and mac with those start times, inserts the new rows, records
     * rowCount and posts clearDetailRunnable.
     */
    private fun saveRows(list: ArrayList<RopeV2OfflineDecodeBean>) {
        val rowList = ArrayList<RopeV2RowDetailBean>()
        val sb = StringBuffer()
        val instance = this
        Observable.just(list)
            .flatMap { beans ->
                val size = beans.size
                for (i in 0..<size) {
                    val bean = beans[i]
                    val startTime = bean.startTime
                    // A row with start time 0 is left out of both the entity list and the
                    // start-time list.
                    if (startTime == 0) {
                        Timber.d("robin:handleOfflineDataSave starTime == 0,delete!")
                        continue
                    }
                    sb.append(startTime)
                    // A comma follows every entry except the one at the last index, so a skipped
                    // last row leaves a trailing comma: start times 100 then 0 give "100,".
                    if (i + 1 < beans.size) {
                        sb.append(",")
                    }
                    rowList.add(instance.toRowDetail(bean))
                }
                Timber.d("robin:handleOfflineDataSave buffer:$sb")
                Observable.just(rowList)
            }.subscribeOn(Schedulers.io())
            .subscribe(object : SimpleDisposableObserver<ArrayList<RopeV2RowDetailBean>>(context) {
                override fun onNext(t: ArrayList<RopeV2RowDetailBean>) {
                    val startTime = sb.toString()
                    // Only one trailing comma is removed, so "100," becomes "100"; a lone ","
                    // fails the length check and stays as it is.
                    if (StringUtils.isNotEmpty(startTime) && startTime.endsWith(",", false) && startTime.length - 1 > 0) {
                        //startTime.length() - 1 去掉逗号
                        sb.replace(startTime.length - 1, startTime.length, "")
                    }
                    val trans = sb.toString()
                    val observable = OfflineRowLoader().queryRowsByStartTimes(
                        UserManager.getInstance().getUserId(),
                        macNo,
                        trans
                    )
                    observable.subscribe(object :
                        SimpleDisposableObserver<List<RopeV2RowDetailBean>>(this@RopeV2OfflineInstance.context) {
                        override fun onNext(dbList: List<RopeV2RowDetailBean>) {
                            // Matching rows are deleted before the new ones are created, so a row
                            // received again replaces the stored copy instead of being duplicated.
                            RopeV2OfflineDbManager(this@RopeV2OfflineInstance.context).delete(
                                dbList,
                                RopeV2RowDetailBean::class.java
                            )
                            //保存新的数据
                            RopeV2OfflineDbManager(this@RopeV2OfflineInstance.context).create(
                                rowList,
                                RopeV2RowDetailBean::class.java
                            )
                            Timber.d("robin:handleOfflineDataSave 保存离线数据成功")
                            // Kept for the type-10 branch, which posts this count when no
                            // heart-rate records follow.
                            rowCount = rowList.size
                            ActivityStack.getInstance().post(clearDetailRunnable)
                        }
                    })
                }

                override fun onError(e: Throwable) {
                    Timber.e("robin:handleOfflineDataSave 保存数据异常 " + e.message)
                }
            })
    }

    /**
     * Same flow as saveRows for finished heart-rate records, but on a new thread, matching stored
     * entries by user and start times only, and posting clearHrRunnable 100 ms after the insert.
     */
    private fun saveHr(list: ArrayList<RopeV2OfflineHrDecodeBean>) {
        val hrList = ArrayList<RopeV2HeartRateBean>()
        val buffer = StringBuffer()
        val instance = this
        Observable.just(list)
            .flatMap { beans ->
                val size = beans.size
                for (i in 0..<size) {
                    val bean = beans[i]
                    // No entry is skipped here, so a non-empty list never ends in a comma.
                    buffer.append(bean.startTime)
                    if (i + 1 < beans.size) {
                        buffer.append(",")
                    }
                    hrList.add(instance.toHrBean(bean))
                }
                Observable.just(hrList)
            }.subscribeOn(Schedulers.newThread())
            .subscribe(object : SimpleDisposableObserver<ArrayList<RopeV2HeartRateBean>>(context) {
                override fun onNext(isok: ArrayList<RopeV2HeartRateBean>) {
                    val time = buffer.toString()
                    if (StringUtils.isNotEmpty(time) && time.endsWith(",", false) && time.length - 1 > 0) {
                        //time.length() - 1 去掉逗号
                        buffer.replace(time.length - 1, time.length, "")
                    }
                    OfflineRowLoader().queryHeartRatesByStartTimes(
                        UserManager.getInstance().userId,
                        buffer.toString()
                    ).subscribe(object :
                        SimpleDisposableObserver<List<RopeV2HeartRateBean>>(this@RopeV2OfflineInstance.context) {
                        override fun onNext(dbList: List<RopeV2HeartRateBean>) {
                            // Delete runs only when something matched; create runs either way.
                            if (dbList.isNotEmpty()) {
                                RopeV2OfflineDbManager(this@RopeV2OfflineInstance.context).delete(
                                    dbList,
                                    RopeV2HeartRateBean::class.java
                                )
                            }
                            RopeV2OfflineDbManager(this@RopeV2OfflineInstance.context).create(
                                hrList,
                                RopeV2HeartRateBean::class.java
                            )
                            Timber.d("robin:handleOfflineHrDataSave success 成功!!!! ")
                            ActivityStack.getInstance().postDelayed(clearHrRunnable, 100)
                        }

                        override fun onError(e1: Throwable) {
                            Timber.d("robin:queryHeartRateByStarTimes error!!:" + e1.message)
                        }
                    })
                }

                override fun onError(e: Throwable) {
                    Timber.d("robin:handleOfflineHrDataSave error!!:" + e.message)
                }
            })
    }

    /**
     * Re-requests every packet of the current heart-rate record still listed in hrIndexes, each
     * built from currentStartTime and the missing packet index, and sends them in order through
     * sendPackets.
     */
    private fun hrTimeout(instance: RopeV2OfflineInstance) {
        Observable.create<ArrayList<ByteArray>> { t ->
            val resendPackets = ArrayList<ByteArray>()
            try {
                if (instance.hrIndexes.size() > 0) {
                    val size = instance.hrIndexes.size()
                    for (i in 0..<size) {
                        val indexKey = instance.hrIndexes.keyAt(i)
                        val packetIndex = instance.hrIndexes[indexKey]
                        val bytes =
                            RopeDataUtilV2.getOfflineNeedResendHrData(1, instance.currentStartTime, packetIndex)
                        Timber.d(
                            "robin:offline timeout，bytetoStr " + HexUtils.toHexString(bytes)
                                    + " 重新获取第" + packetIndex + " 包数据！"
                        )
                        resendPackets.add(bytes)
                    }
                    Timber.d("robin:offline timeout，有 ${resendPackets.size}条数据丢失，重新获取 重新获取 重新获取 ")
                } else {
                    t.onError(Throwable("is empty!!1"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                t.onError(e.fillInStackTrace())
            } finally {
                t.onNext(resendPackets)
                t.onComplete()
            }
        }.flatMap { instance.sendPackets(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Boolean) {
                    Timber.d("robin:offline timeout，重新获取 t :$t")
                }

                override fun onError(e: Throwable) {
                    Timber.e("robin:offline timeout，onError t :" + e.localizedMessage)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Re-requests every row index still listed in rowIndexes; with nothing missing an empty list
     * is emitted, and sendPackets then sends nothing.
     */
    private fun rowTimeout(instance: RopeV2OfflineInstance) {
        Observable.create<ArrayList<ByteArray>> { emitter ->
            val resendPackets = ArrayList<ByteArray>()
            try {
                if (instance.rowIndexes.size() > 0) {
                    val size = instance.rowIndexes.size()
                    for (i in 0..<size) {
                        val index = instance.rowIndexes.keyAt(i)
                        val bytesChild =
                            RopeDataUtilV2.getOfflineNeedResendData(1, 0, index)
                        Timber.d(
                            "robin:offline timeout，bytetoStr 跳绳跳绳 ：" + HexUtils.toHexString(bytesChild)
                                    + " 重新获取第" + index + " 包数据！"
                        )
                        resendPackets.add(bytesChild)
                    }
                    Timber.d("robin:offline timeout，有 ${resendPackets.size}条 跳绳跳绳 数据丢失，重新获取 重新获取 重新获取 ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e.fillInStackTrace())
            } finally {
                emitter.onNext(resendPackets)
                emitter.onComplete()
            }
        }.flatMap { instance.sendPackets(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleDisposableObserver<Boolean>(context) {
                override fun onNext(t: Boolean) {}
                override fun onError(e: Throwable) {}
            })
    }

    private fun syncHeartRateOffline() {
        RopeV2OrderApi.syncHeartRateOffline()
    }


    /**
     * Sends the packets strictly one after another, because concatMap waits for each chunk's
     * observable to finish before subscribing to the next; it also sets the shared
     * isSendingPackets flag.
     */
    private fun sendPackets(bytes: ArrayList<ByteArray>): Observable<Boolean> {
        val size = bytes.size
        progress = 0
        RopeLocalBluetoothInstance.isSendingPackets = true
        Timber.d("robin:开发分发数据包 ，总数${size}个")
        val instance = this
        // indexOf compares ByteArray references, so each distinct array gets its own position for
        // progress.
        return Observable.fromIterable(bytes)
            .concatMap { it: ByteArray ->
                instance.sendChunk(
                    it, bytes.indexOf(it), size
                )
            }
    }


    /**
     * Every string emitted by the sender is mapped to a progress update, and each result is held
     * back 100 ms, which spaces consecutive chunks apart.
     */
    private fun sendChunk(bytedata: ByteArray, indexOf: Int, size: Int): Observable<Boolean> {
        val instance = this
        return RopeBluetoothSender(1).send(bytedata, 100)
            .flatMap { _: String -> instance.reportProgress(indexOf, size) }
            .delay(100, TimeUnit.MILLISECONDS)
    }

    private fun reportProgress(indexOf: Int, size: Int): ObservableSource<out Boolean> {
        // Percentage of chunks sent so far, counting this one: chunk index 2 of 5 gives (3 / 5) *
        // 100 = 60; logging happens only when the value changes.
        val value = (((indexOf + 1).toFloat() / size) * 100).toInt()
        if (progress != value) {
            progress = value
            Timber.d(
                "robin:queueSendPackage 发送第:$indexOf 包 progress:$value main:" + Thread.currentThread().name
            )
        }
        return Observable.just(true)
    }

    /**心率
     * @param hrDecodeHrBean hr bean
     * */
    private fun toHrBean(hrDecodeHrBean: RopeV2OfflineHrDecodeBean): RopeV2HeartRateBean {
        // Fills a heart-rate entity for this user and mac, collecting the lists from the record's
        // sparse array into one list that is stored as a JSON string.
        val bean = RopeV2HeartRateBean()
        bean.userId = UserManager.getInstance().getUserId()
        bean.startTime = hrDecodeHrBean.startTime
        bean.macNo = macNo
        val hrs = hrDecodeHrBean.offlineHrSparseArray
        val list = ArrayList<RopeV2DecodeHrBean>()
        val size = hrs.size()
        for (i in 0..<size) {
            val index = hrs.indexOfKey(i)
            Timber.d("robin:changeToRopeV2HeartRateBean index:${hrDecodeHrBean.index} key:${index}")
            list.addAll(hrs.get(index))
        }
        bean.heartRates = JSON.toJSONString(list)
        return bean
    }

    /**跳绳
     * @param ropeV2OfflineDecodeBean 跳绳离线bean
     * */
    private fun toRowDetail(ropeV2OfflineDecodeBean: RopeV2OfflineDecodeBean): RopeV2RowDetailBean {
        // deviceName comes from the device currently connected, not from this object's deviceName
        // field, and offlineType is always set to 2.
        val bean = RopeV2RowDetailBean()
        bean.userId = UserManager.getInstance().getUserId()
        bean.startTime = ropeV2OfflineDecodeBean.startTime
        bean.macNo = macNo
        bean.count = ropeV2OfflineDecodeBean.count
        bean.duration = ropeV2OfflineDecodeBean.duration
        bean.modeType = ropeV2OfflineDecodeBean.model
        bean.tripRopeCount = ropeV2OfflineDecodeBean.jumpPauseCount
        bean.deviceName = RopeLocalBluetoothInstance.instance.currentDevice.name
        bean.offlineType = 2
        return bean
    }

    /**查询离线数据
     * */
    fun checkOfflineData() {
        // Queries stored offline rows for macNo and lets OfflineRowCountObserver post their count;
        // context and macNo are whatever init or the last packet set.
        AppLog.d(">>>>checkOfflineData>>>>>>>>>" + RopeV2Global.getStatus() + "   3333" + macNo)
        val observable = OfflineRowLoader().queryOfflineRows(context, macNo)
        observable.subscribe(OfflineRowCountObserver(context))
    }

    /**
     * Clears only deviceName, rowIndexes and hrBeans and stops listening; the other counters and
     * lists keep their values until the next type-7, 10 or 11 packet resets them.
     */
    fun reset() {
        deviceName = ""
        rowIndexes.clear()
        hrBeans.clear()
        RopeLocalBluetoothInstance.instance.removeConnectListener(this)
    }

    /**
     * Supplies the context and macNo that checkOfflineData and both save paths use, registers for
     * BLE results and reports the stored row count at once.
     */
    fun init(macNo: String) {
        context = BaseApplication.mContext
        this.macNo = macNo
        RopeLocalBluetoothInstance.instance.addConnectListener(this)
        AppLog.d(">>>>>>>init offline>>>>>>" + RopeV2Global.getStatus() + "   " + this.macNo)
        checkOfflineData()
    }

    /**
     * Failed responses are ignored; every successful one refreshes macNo and deviceName from the
     * device before the packet type is dispatched.
     */
    override fun onResult(bleResponse: BleResponse) {
        if (bleResponse.code != BleResponse.BleResponseCode.SUCCESS) {
            return
        }
        // The !! throws if the device has no characteristic.
        val dataHex = HexUtils.toHexString(bleResponse.device?.characteristic!!.value)
        macNo = bleResponse.device?.mac.toString()
        deviceName = bleResponse.device?.name.toString()
        when (RopeV2ResponseParser.getPacketType(dataHex)) {
            7 -> {
                // Starts a new row transfer: earlier rows are dropped and every index from 0 until
                // count - 1 is marked as missing.
                rowDecodes.clear()
                rowCount = 0

                val count = RopeV2ResponseParser.parseId(dataHex)
                rowTotal = count

                Timber.d("robin:offline 有 ${count}条 离线跳绳数据")
                var i = 0
                while (i < rowTotal) {
                    rowIndexes.put(i, i)
                    i++
                }
            }

            8 -> {
                val bean = RopeV2ResponseParser.parseOfflineDecodeBean(dataHex)
                rowDecodes.add(bean)
                rowIndexes.remove(bean.id)
                Timber.d("robin:offline 收到第 ${bean.id}条跳绳数据！！有 ${bean.count}个跳绳，时间为 ${bean.duration}")
                // Each arriving row restarts the 1-second timer, so rowTimeout fires only after a
                // full second with no new row.
                ActivityStack.getInstance().handler.removeCallbacks(rowTimeoutRunnable)
                ActivityStack.getInstance().handler.postDelayed(rowTimeoutRunnable, 1000)

                // Completion is judged by how many rows were decoded, not by rowIndexes being
                // empty.
                if (rowTotal == rowDecodes.size) {
                    Timber.d("robin:offline 最后一条 离线跳绳数据，接收完成！！")
                    ActivityStack.getInstance().handler.removeCallbacks(rowTimeoutRunnable)
                    val validMac = RopeV2Utils.isValidMac(deviceName)
                    saveRows(rowDecodes)
                    // When isValidMac rejects deviceName, the heart-rate sync starts 1 second
                    // later; otherwise the callback in clearDetail re-checks the database instead.
                    if (!validMac) {
                        ActivityStack.getInstance()
                            .postDelayed({ syncHeartRateOffline() }, 1000)
                    }
                }
            }

            10 -> {
                // Starts a new heart-rate transfer, dropping any queued indexes and finished
                // records.
                hrQueue.clear()
                hrBeans.clear()
                val count = RopeV2ResponseParser.parseId(dataHex)
                hrTotal = count

                Timber.d("robin:offline 有 ${count}条 心率数据")
                // With no records but saved rows, the row count is posted here because no saveHr
                // or clearHr will follow; with no rows either, nothing happens.
                if (hrTotal <= 0) {
                    if (rowCount > 0) {
                        Timber.d("robin:offline 无心率数据,但有跳绳数据，通知刷新 " + rowCount + " 条离线数据！！！")
                        EventBus.getDefault().post(RopeV2Events.RopeV2RowCountEvent(rowCount))
                        return
                    }
                }
                // Every record index is queued but only the first is requested; the rest are
                // requested one per finished record in the type-12 branch.
                if (hrTotal > 0) {
                    var i = 0
                    while (i < hrTotal) {
                        hrQueue.add(i)
                        i++
                    }
                    fetchNextHrIndex()
                }
            }

            11 -> {
                // Header of one heart-rate record: its position, its start time and its packet
                // count. If both the position and the packet count are 0, handling stops after
                // these fields are stored.
                val packetCounts = RopeV2ResponseParser.parseIntTriplet(dataHex)
                val total = packetCounts[0]
                totalRows = total
                currentStartTime = packetCounts[1]
                val packet = packetCounts[2]
                hrPacketTotal = packet
                if (total == 0 && packet == 0) return
                Timber.d("robin:offline 总共有 第${total}条心率数据，总共有 ${packet}包 心率数据")
                // Fresh arrays for this record; hrIndexes marks packets 0 until packet - 1 as
                // missing.
                hrDecodes = SparseArray()
                hrIndexes = SparseArray()
                var i = 0
                while (i < hrPacketTotal) {
                    hrIndexes.put(i, i)
                    i++
                }
            }

            12 -> {
                // parseOfflineHrData stores the packet in hrDecodes and returns its index, or -1,
                // which is ignored below.
                val index = RopeV2ResponseParser.parseOfflineHrData(hrDecodes, dataHex)
                // 第 10 条的第 55 包仅首次丢弃
                if (index == 55 && totalRows == 10 && firstHrPending) {
                    // The packet is removed while hrIndexes still lists 55, so a pending hrTimeout
                    // re-requests it.
                    firstHrPending = false
                    hrDecodes.remove(index)
                    return
                }
                Timber.d("robin:offline data 第${totalRows}条数据，第 ${index}包 心率数据 ")
                if (index == -1) return
                // Hex characters 6 to 13, four bytes, hold the start time; a value above 7FFFFFFF
                // does not fit an Int, and toInt throws.
                val startTimeHex = dataHex.substring(6, 14)
                currentStartTime = startTimeHex.toInt(16)

                hrIndexes.remove(index)
                // Each packet restarts the 1-second timer, so hrTimeout fires only after a second
                // with no new packet.
                ActivityStack.getInstance().handler.removeCallbacks(hrTimeoutRunnable)
                ActivityStack.getInstance().handler.postDelayed(hrTimeoutRunnable, 1000)
                // Once hrDecodes holds as many packets as the header announced, the record is
                // stored and the next one requested before the check for the last record.
                if (hrPacketTotal == hrDecodes.size()) {
                    Timber.d("robin:offline data 第${totalRows}条最后一包 ")
                    ActivityStack.getInstance().handler.removeCallbacks(hrTimeoutRunnable)
                    val rowHr = RopeV2OfflineHrDecodeBean()
                    rowHr.startTime = currentStartTime
                    rowHr.setOfflineHrSparseArray(hrDecodes)
                    rowHr.index = totalRows
                    hrBeans.add(rowHr)
                    fetchNextHrIndex()
                    // totalRows is zero-based, so with hrTotal 3, saving starts after record 2 is
                    // complete.
                    if (totalRows + 1 == hrTotal) {
                        Timber.d("robin:offline data 全部数据收发完成......")
                        saveHr(hrBeans)
                    }
                }
            }
        }
    }

    /**
     * Holder's object is created on first access, and instance hands every caller that same
     * object.
     */
    object Holder {
        val holder = RopeV2OfflineInstance()
    }

    companion object {
        val instance: RopeV2OfflineInstance = Holder.holder

        private fun clearDetail(instance: RopeV2OfflineInstance) {
            // Uses the same builder as rowTimeout, with 2 as the first argument and zero indexes;
            // after the send, the stored count is re-queried only when isValidMac accepts
            // deviceName.
            val bytes = RopeDataUtilV2.getOfflineNeedResendData(2, 0, 0)
            RopeV2OrderApi.sendDeveloperDiy(bytes) {
                if (RopeV2Utils.isValidMac(instance.deviceName)) {
                    instance.checkOfflineData()
                }
            }
        }

        private fun clearHr(instance: RopeV2OfflineInstance) {
            // Heart-rate counterpart of clearDetail, which re-queries the stored count after every
            // send.
            val bytes = RopeDataUtilV2.getOfflineNeedResendHrData(2, 0, 0)
            RopeV2OrderApi.sendDeveloperDiy(bytes) {
                instance.checkOfflineData()
            }
        }
    }
}

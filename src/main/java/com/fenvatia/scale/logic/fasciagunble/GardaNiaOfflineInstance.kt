/*
 * Pulls stored session records from a connected device over BLE and saves them locally.
 * startReceiving registers this singleton for BLE responses, and startScanFlow then asks the
 * device how many records it holds. onResult handles the count reply and each data packet,
 * tracking outstanding packet ids in pendingPackets. A one-second handler timer re-requests
 * whatever is still missing until every id has arrived. Once all records are in, they are
 * converted, stored in place of rows with matching start times, a clear command is sent to the
 * device, listeners are told, and the local count is re-broadcast over EventBus.
 */
package com.fenvatia.scale.logic.fasciagunble

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.gardania.GardaNiaEvents
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.scale.gardania.offline.OfflineDao
import com.fenvatia.scale.gardania.offline.OfflineQueryRepository
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import unnamed.IoScheduler
import unnamed.MainScheduler

/**
 * Only one instance exists, and it only receives responses while registered through
 * startReceiving; unregister removes it again.
 */
class GardaNiaOfflineInstance private constructor() : BleManager.BleResponseListener {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private val INSTANCE: GardaNiaOfflineInstance = SingletonHolder.holder

        fun getInstance(): GardaNiaOfflineInstance {
            return INSTANCE
        }
    }

    object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        val holder = GardaNiaOfflineInstance()
    }

    /**
     * Stays null until startReceiving or setContext runs; it is passed to every subscriber and to
     * OfflineDao.
     */
    private var context: Context? = null
    /**
     * A copy-on-write list, so a listener may add or remove listeners during a forEach callback
     * without breaking the iteration.
     */
    private var listeners: CopyOnWriteArrayList<OfflineListener> = CopyOnWriteArrayList()
    /**
     * Percentage from 0 to 100 for the current resend batch; sendPacketList resets it to zero at
     * the start of each batch.
     */
    private var progress = 0
    /**
     * Being lateinit, getMacAddress throws until a successful response or setMacAddress assigns
     * it.
     */
    private lateinit var macAddress: String
    /**
     * Count from the latest count reply; the transfer is complete when decodedData.size reaches
     * this value.
     */
    private var totalCount: Int = 0
    private var offlineCount: Int = 0
    /**
     * Packets accepted in the current round, in arrival order, with no two sharing an id.
     */
    private var decodedData: ArrayList<GardaNiaDataDecodeBean> = ArrayList()
    /**
     * Ids not yet received, stored with key equal to value. For example, a count of 3 seeds
     * {0,1,2}, and after packet 1 arrives the map holds {0,2}.
     */
    private var pendingPackets: SparseArray<Int> = SparseArray()
    /**
     * Read on every use, so queries follow the user logged in now.
     */
    private val userId get() = UserManager.getInstance().getCurrentUser().userId
    private var stopped = false

    fun getContext(): Context? {
        return context
    }

    fun getProgress(): Int {
        return progress
    }

    fun getMacAddress(): String {
        return macAddress
    }

    fun getListeners(): CopyOnWriteArrayList<OfflineListener> {
        return listeners
    }

    /**
     * Null and already-present listeners are ignored, so each listener is notified at most once
     * per event.
     */
    fun addListener(listener: OfflineListener?) {
        if (listener != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: OfflineListener?) {
        if (listener != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun setMacAddress(macAddress: String) {
        this.macAddress = macAddress
    }


    /**
     * Replaces the list object itself; later add and remove calls act on the list passed in.
     */
    fun setListeners(listeners: CopyOnWriteArrayList<OfflineListener>) {
        this.listeners = listeners
    }

    /**
     * The count query is sent 100 ms later on the ActivityStack handler; its reply reaches
     * onResult only if startReceiving has already registered this instance.
     */
    fun startScanFlow() {
        GardaNiaBleLogger.info("筋膜枪获取离线数据开始 。。。 ")
        ActivityStack.getInstance().postDelayed({ sendQueryCount() }, 100)
    }

    /**
     * Non-success responses are dropped. The characteristic bytes become a hex string, and the
     * command parsed from it chooses the branch.
     */
    override fun onResult(rsp: BleResponse) {
        if (rsp.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            val hexString = ByteUtils.bytesToHex(rsp.getData()?.getCharacteristic()?.value)
            // Overwritten on every successful response, whatever the command turns out to be.
            macAddress = rsp.getData()?.getMac().toString()
            // Any parse or handling exception is printed and swallowed, so a malformed packet does
            // not stop later responses from being handled.
            try {
                val cmd = GardaNiaBleParser.getCmd(hexString)
                when (cmd) {
                    // 查询离线数据 返回
                    44 -> {
                        GardaNiaBleLogger.info("离线数据  接收到离线数据条数  cmd = $cmd  result = $hexString")
                        // A new count reply starts a fresh round: earlier decoded entries,
                        // outstanding ids and the saved count are discarded.
                        decodedData.clear()
                        pendingPackets.clear()
                        offlineCount = 0
                        totalCount = GardaNiaBleParser.getOfflineCount(hexString)
                        GardaNiaBleLogger.info("查询筋膜枪离线数据 一共有${totalCount} 条离线数据")
                        // Marks ids 0 through totalCount-1 as outstanding; incoming packet ids are
                        // matched against these keys.
                        repeat(totalCount) {
                            pendingPackets.put(it, it)
                        }
                        // With zero records no timer is armed, so no retries follow and listeners
                        // only receive onNoData.
                        if (totalCount > 0) {
                            armTimeout()
                            listeners.forEach {
                                it.onCountReceived(totalCount)
                            }
                        } else {
                            listeners.forEach {
                                it.onNoData()
                            }
                        }
                    }
                    //开始同步历史数据 返回 或 数据确认返回
                    45 -> {
                        GardaNiaBleLogger.info("离线数据  开始同步历史数据/离线数据同步确认  cmd = $cmd  result = $hexString")
                        // A packet is decoded only if it parses as valid and carries at least 56
                        // hex characters, which is 28 bytes; shorter replies on this command are
                        // ignored.
                        if (GardaNiaBleParser.isValid(hexString) && hexString.length >= 56) {
                            val decodeBean = GardaNiaBleParser.decodeOfflineData(hexString)

                            // 已经收到过的包不再重复处理
                            if (decodedData.any { it.getId() == decodeBean.getId() }) return

                            // A duplicate id has already returned out of onResult above, so it is
                            // not added, not reported and does not re-arm the timer.
                            decodedData.add(decodeBean)
                            // An id that was never seeded leaves the map as it is, but the packet
                            // has still been added above and counts toward completion.
                            pendingPackets.remove(decodeBean.getId())
                            listeners.forEach {
                                it.onReceived(decodedData.size, totalCount)
                            }

                            GardaNiaBleLogger.info("收到筋膜枪离线数据 第 ${decodeBean.getId()} 条离线数据")

                            // Re-armed on every accepted packet, so the retry fires only after one
                            // full second with no valid packet. It is first armed by the count
                            // reply.
                            armTimeout()

                            // For example, with totalCount 3 the third distinct packet cancels the
                            // retry timer and starts the save.
                            if (totalCount == decodedData.size) {
                                GardaNiaBleLogger.info("收到筋膜枪离线数据 最后一条离线数据接收完成！！！")
                                ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask)
                                // saveOfflineData copies this list before working on it, so a new
                                // count reply that clears decodedData does not affect a save
                                // already under way.
                                saveOfflineData(decodedData)
                            }
                        }
                    }
                    else -> {

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the ActivityStack handler; armTimeout is the only place that schedules it.
     */
    private val timeoutTask: Runnable = Runnable {
        requestLostPackets()
    }

    /** (Re)schedules the lost-packet retry one second from now, replacing any pending one. */
    private fun armTimeout() {
        // Removing any earlier post first keeps at most one retry pending.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask)
        ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 1L * 1000)
    }

    /**
     * Builds one re-request command per outstanding id and sends them in order. When the stream
     * ends, it re-arms the timer if ids are still missing, so retries repeat each second until
     * everything arrives or clearPending empties the map.
     */
    private fun requestLostPackets() {
        Observable.create(ObservableOnSubscribe<ArrayList<ByteArray>> { emitter ->
            val reBuyData: ArrayList<ByteArray> = ArrayList()
            try {
                if (pendingPackets.size() > 0) {
                    for (i in 0 until pendingPackets.size()) {
                        val id: Int = pendingPackets.keyAt(i)
                        // Sync command in mode 2 carrying the missing packet id; clearTask uses
                        // the same builder with mode 1.
                        val repurchaseOrder: ByteArray = GunCommandFactory.buildOfflineSyncCmd(2, id)
                        GardaNiaBleLogger.error("获取筋膜枪离线数据丢失超时一秒钟  hexString  = ${ByteUtils.bytesToHex(repurchaseOrder)}, 重新获取第 $id 包数据")
                        reBuyData.add(repurchaseOrder)
                    }
                    GardaNiaBleLogger.error("获取筋膜枪离线数据丢失超时一秒钟  一共有 ${reBuyData.size} 条数据超时 数据丢失，重新获取！！！！！")
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                emitter.onError(e1.fillInStackTrace())
            } finally {
                // On the normal path this emits the list, which is empty when nothing is pending,
                // and completes, so flatMap always gets a list.
                emitter.onNext(reBuyData)
                emitter.onComplete()
            }
        })
            .flatMap(Function<ArrayList<ByteArray>, ObservableSource<Boolean>> { dataList ->
                sendPacketList(dataList)
            })
            .observeOn(MainScheduler.mainThread())
            .doOnTerminate {
                if (pendingPackets.size() > 0) {
                    armTimeout()
                }
            }
            .subscribe(object : ContextSubscriber<Boolean?>(context) {
                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.error("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 异常  结果：$e")
                }

                override fun onNext(t: Boolean?) {
                    GardaNiaBleLogger.error("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 结果：$t")
                }
            })
    }

    /**
     * concatMap sends one command at a time: each send finishes, progress is updated, and a 100 ms
     * delay follows before the next command starts.
     */
    private fun sendPacketList(dataList: ArrayList<ByteArray>): Observable<Boolean> {
        val totalPackets: Int = dataList.size
        progress = 0
        // Sets the shared syncing flag on GardaNiaLocalBluetoothInstance before any command is
        // sent.
        GardaNiaLocalBluetoothInstance.setSyncing(true)
        GardaNiaBleLogger.info("获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 " + totalPackets + " 个")
        return Observable.fromIterable(dataList).concatMap { bytes ->
            val n: Int = dataList.indexOf(bytes)
            GardaNiaBluetoothSender().send(bytes, 100)
                .flatMap(Function<String, ObservableSource<Boolean>> {
                    // For example, with 4 packets, n = 0 gives 25 and n = 3 gives 100.
                    val newProgress = (((n + 1).toFloat() / totalPackets) * 100).toInt()
                    // 进度变化时才记录日志
                    if (progress != newProgress) {
                        progress = newProgress
                        GardaNiaBleLogger.info("获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 $totalPackets 个 ,发送第 $n 包 ，当前进度 progress = $progress " +
                                " main: ${Thread.currentThread().name}")
                    }
                    Observable.just(true)
                })
                .delay(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Sends the count query; its reply comes back to onResult as command 44.
     */
    private fun sendQueryCount() {
        val data = GunCommandFactory.buildQueryCountCmd(0)
        GardaNiaBluetoothSender().send(data, 100)
            .subscribe(SendCountObserver(data, context))
    }

    /**
     * Runs the conversion on the IO scheduler. It then queries stored rows for the current user
     * and device whose start times appear in the joined string, deletes those rows, inserts the
     * new ones, and notifies listeners.
     */
    private fun saveOfflineData(decodeDataArray: ArrayList<GardaNiaDataDecodeBean>) {
        val newDbList: ArrayList<GardaNiaDetailBean> = ArrayList()
        // 拼接设备开始时间串
        var timestamp: String = ""
        val buffer = StringBuffer()
        // The copy gives the pipeline a fixed snapshot of the records to convert.
        Observable.just(ArrayList(decodeDataArray))
            .flatMap(Function<ArrayList<GardaNiaDataDecodeBean>, ObservableSource<ArrayList<GardaNiaDetailBean>>> { dataList ->
                for (i in 0 until dataList.size) {
                    val decodeData = dataList[i]
                    // Records with a start time of zero are neither stored nor included in the
                    // start-time string.
                    if (decodeData.getStartTime() == 0) { // 设备时间开始为0 不保存
                        GardaNiaBleLogger.error("处理筋膜枪离线数据  离线数据开始时间为0  跳过  删除")
                    } else {
                        buffer.append(decodeData.getStartTime())
                        buffer.append(",")

                        val detailBean = buildDetailBean(decodeData)
                        newDbList.add(detailBean)

                        GardaNiaBleLogger.info("处理筋膜枪离线数据  离线数据转换 offlineData: ${detailBean.getMacNo()}  instance mac: ${GardaNiaLocalBluetoothInstance.getInstance().getCurrentDevice().getMac()}")
                    }
                }

                // Drops the trailing separator. For example, start times 100 and 200 build
                // "100,200," and become "100,200".
                if (buffer.isNotEmpty()) {
                    timestamp = if (buffer.endsWith(",")) {
                        buffer.substring(0, buffer.lastIndexOf(","))
                    } else {
                        buffer.toString()
                    }
                }

                GardaNiaBleLogger.info("处理筋膜枪离线数据  离线数据存储本地 buffer：" + buffer + "  处理后timestamp： " + timestamp)
                // newDbList and timestamp are filled inside this flatMap, which finishes before
                // onNext reads them.
                Observable.just(newDbList)
            })
            .subscribeOn(IoScheduler.io())
            .subscribe(object : ContextSubscriber<ArrayList<GardaNiaDetailBean>?>(context) {
                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.error("处理筋膜枪离线数据  本地保存离线数据异常 error = " + e.message)
                    listeners.forEach {
                        it.onFailure(e)
                    }
                }

                override fun onNext(dbList: ArrayList<GardaNiaDetailBean>?) {
                    // The repository query also reads userId at this moment, so it uses whoever is
                    // logged in when the save completes.
                    val observable =
                        OfflineQueryRepository().queryByStartTimes(userId, GardaNiaMainActivity.getMacNo(), timestamp)
                    observable.subscribe(object : ContextSubscriber<List<GardaNiaDetailBean>>(context) {
                        override fun onError(e: Throwable) {
                            GardaNiaBleLogger.error("处理筋膜枪离线数据  查询本地离线数据异常 error = " + e.message)
                            listeners.forEach {
                                it.onFailure(e)
                            }
                        }

                        override fun onNext(rowDetailBeans: List<GardaNiaDetailBean>) {
                            // Deleting first means records already stored with the same start
                            // times are replaced rather than stored twice.
                            OfflineDao(context).delete(
                                rowDetailBeans,
                                GardaNiaDetailBean::class.java
                            )
                            OfflineDao(context).create(
                                newDbList, GardaNiaDetailBean::class.java
                            )
                            GardaNiaBleLogger.info("处理筋膜枪离线数据  本地保存离线数据成功  本地现有list：${rowDetailBeans.size}" +
                                    "  新增： ${newDbList.size}")
                            offlineCount = newDbList.size

                            // The device is told to clear its records only after the local insert
                            // has run.
                            ActivityStack.getInstance().post(clearTask)
                            listeners.forEach {
                                it.onSaved()
                            }
                            // Re-broadcasts the stored row count so that EventBus subscribers can
                            // refresh.
                            queryLocalCount()
                        }
                    })
                }
            })
    }

    /**
     * Sync command in mode 1 with id 0, posted only after a successful save; the subscriber only
     * logs the outcome.
     */
    private val clearTask: Runnable = Runnable {
        val data = GunCommandFactory.buildOfflineSyncCmd(1, 0)
        GardaNiaBluetoothSender().send(data, 100)
            .subscribe(object : ContextSubscriber<String>(context) {
                override fun onPrepare() {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据接收完成，清理枪数据任务发送开始==\n" +
                                "data = " + ByteUtils.bytesToHex(data) +
                                "\n==========================")
                }

                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据接收完成，清理枪数据任务发送失败==\n" +
                                "error = " + e.message +
                                "\n==========================")
                }

                override fun onNext(s: String) {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据接收完成，清理枪数据任务发送成功==\n" +
                                "data = " + s +
                                "\n==========================")
                }
            })
    }

    /**
     * Logs the lifecycle of the count query send and keeps the bytes for the start message.
     */
    private class SendCountObserver(private val bs: ByteArray, context: Context?) :
        ContextSubscriber<String?>(context) {
        override fun onPrepare() {
            GardaNiaBleLogger.info(
                "==========================\n" +
                        "==查询离线数据条数发送开始==\n" +
                        "data = " + ByteUtils.bytesToHex(bs) +
                        "\n==========================")
        }

        override fun onError(e: Throwable) {
            GardaNiaBleLogger.info(
                "==========================\n" +
                        "==查询离线数据条数发送失败==\n" +
                        "error = " + e.message +
                        "\n==========================")
        }

        override fun onNext(s: String?) {
            GardaNiaBleLogger.info(
                "==========================\n" +
                        "==查询离线数据条数发送成功==\n" +
                        "data = " + s +
                        "\n==========================")
        }

    }

    /**
     * Posts an OfflineCountEvent carrying the number of rows the repository returned.
     */
    private class CountObserver(context: Context?) : ContextSubscriber<List<GardaNiaDetailBean>>(context) {
        override fun onNext(rowDetailBeans: List<GardaNiaDetailBean>) {
            GardaNiaBleLogger.info("查询本地离线数据条数。。" + GardaNiaMainActivity.getMacNo() + "。完成 一共有 ${rowDetailBeans.size}")
            EventBus.getDefault().post(GardaNiaEvents.OfflineCountEvent(rowDetailBeans.size))
        }
    }

    /**
     * Posted by interruptTransfer to send the interrupt command; the subscriber only logs the
     * result.
     */
    private val interruptTask: Runnable = Runnable {
        val data = GunCommandFactory.buildInterruptCmd(0)
        GardaNiaBluetoothSender().send(data, 100)
            .subscribe(object : ContextSubscriber<String?>(context) {
                override fun onPrepare() {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据中断传输数据任务发送开始==\n" +
                                "data = " + ByteUtils.bytesToHex(data) +
                                "\n==========================")
                }

                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据中断传输数据任务发送失败==\n" +
                                "error = " + e.message +
                                "\n==========================")
                }

                override fun onNext(s: String?) {
                    GardaNiaBleLogger.info(
                        "==========================\n" +
                                "==筋膜枪离线数据中断传输数据任务发送成功==\n" +
                                "data = " + s +
                                "\n==========================")
                }
            })
    }

    /**
     * Builds the stored row from one decoded record. The mac comes from the current device,
     * falling back to an empty string, and the name is taken from the registered device,
     * preferring its nickname over the product name.
     */
    private fun buildDetailBean(decodeData: GardaNiaDataDecodeBean): GardaNiaDetailBean {
        val detailBean = GardaNiaDetailBean()

        detailBean.setUserId(UserManager.getInstance().getUserId())
        detailBean.setMacNo(GardaNiaLocalBluetoothInstance.getInstance().getCurrentDevice().getMac() ?: "")
        // 根据mac 获取设备信息
        var deviceListBean : DeviceCommonBean? = BleGalteLin.DeviceRegistry.findDevice(detailBean.getMacNo())
        detailBean.setDeviceName(deviceListBean?.let {
            if (StringUtils.isNotEmpty(it.getNickName())) it.getNickName() else it.productName
        } ?: "")
        detailBean.setStartTime(decodeData.getStartTime())
        detailBean.setOfflineType(2) // 设置离线数据类型
        detailBean.setRelaxType(decodeData.getRelaxType())
        detailBean.setRelaxTime(decodeData.getRelaxTime())
        detailBean.setHitTime(decodeData.getHitTime())
        detailBean.setWhiteLightDuration(decodeData.getWhiteLightDuration())
        detailBean.setBlueLightDuration(decodeData.getBlueLightDuration())
        detailBean.setRedLightDuration(decodeData.getRedLightDuration())
        detailBean.setInstalledHotDuration(decodeData.getInstalledHotDuration())
        detailBean.setStaticHotDuration(decodeData.getStaticHotDuration())
        detailBean.setDynamicHotDuration(decodeData.getDynamicHotDuration())
        detailBean.setCourseNo(decodeData.getCourseNo() ?: "")
        detailBean.setRecordType(1)
        val relaxTime = detailBean.getRelaxTime() + detailBean.getStaticHotDuration()   // 护理秒数 = 护理时间 + 静态热敷时间
        // Valid is 1 when the threshold is met and 2 otherwise. For example, a course with relax
        // 240 s and static heat 60 s gives 300 s, and 300 / 60 = 5 minutes, so it is 1; any other
        // type at 29 s is 2.
        detailBean.setValid(
            if (detailBean.getRelaxType() == GardaNiaRelaxEnum.COURSE.getRelaxType()
                || detailBean.getRelaxType() == GardaNiaRelaxEnum.SMART_COURSE.getRelaxType()
            ) {   // 普通课程/智能课程 >= 5分钟
                if (relaxTime / 60f >= 5f) 1 else 2
            } else {   // 其他类型 >=30秒
                if (relaxTime >= 30) 1 else 2
            }
        ) // 设置有效性

        return detailBean
    }

    /**
     * 查询本地离线数据
     */
    fun queryLocalCount() {
        GardaNiaBleLogger.info("查询本地离线数据条数。。。" + GardaNiaMainActivity.getMacNo())
        // Lists stored offline rows for the current user and the mac reported by
        // GardaNiaMainActivity, and CountObserver broadcasts their number.
        val observable = OfflineQueryRepository().queryOfflineList(userId, GardaNiaMainActivity.getMacNo())
        observable.subscribe(CountObserver(context))
    }

    /**
     * 中断数据传输
     */
    fun interruptTransfer() {
        // Marks the transfer stopped, posts the interrupt command, and notifies listeners. It then
        // unregisters, so pending ids and the retry timer are cleared and later packets are no
        // longer delivered here.
        stopped = true
        // 发送 中断数据传输 命令
        ActivityStack.getInstance().post(interruptTask)

        listeners.forEach {
            it.onInterrupted()
        }

        unregister()
    }

    fun unregister() {
        // Clearing first stops any scheduled retry before the response listener is removed.
        clearPending()
        GardaNiaLocalBluetoothInstance.getInstance().removeResponseListener(this)
    }

    /**
     * Drops every listener; the instance keeps running, but no one is notified afterwards.
     */
    fun clearListeners() {
        listeners.clear()
    }

    fun clearPending() {
        // With the map empty, a resend stream still in flight finds nothing pending and does not
        // re-arm the timer.
        pendingPackets.clear()
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask)
    }


    fun startReceiving() {
        // Uses the application context, so the singleton does not hold on to an activity. This
        // must run before startScanFlow, or the count reply is missed.
        context = MainApplication.mContext
        GardaNiaLocalBluetoothInstance.getInstance().addResponseListener(this)
    }


}

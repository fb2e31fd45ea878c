/*
 * Fetches the offline records stored on a device over BLE and saves them into the local database.
 * startOfflineFetch sends a count query, and onResult handles each reply by its command code. The
 * count reply resets all state and fills pendingPackets with the indices 0 to total-1. Each data
 * frame is decoded, skipped if its id was already seen, and removed from pendingPackets. A
 * one-second handler timeout, restarted on every accepted frame, asks again for whatever indices
 * are still pending. Once the number of received records equals the total, they are converted and
 * written to the database, the device is told to clear its data, and the local count is posted on
 * the EventBus.
 */
package com.fenvatia.haoqing.gardania.ble

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.gardania.GardaNiaEvent
import com.fenvatia.haoqing.gardania.GardaNiaLog
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDbManager
import com.fenvatia.haoqing.gardania.offline.OfflineQuery
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 筋膜枪离线数据获取
 */
class GardaNiaOfflineInstance private constructor() : BleCallbacks.BleCallback {

    /**
     * Holds the one shared instance; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    companion object {

        @SuppressLint("StaticFieldLeak")
        private val INSTANCE = InstanceHolder.instance

        fun getInstance() = INSTANCE
    }

    /**
     * The holder object creates the instance when it is first initialized, which happens when the
     * companion reads it.
     */
    object InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        val instance = GardaNiaOfflineInstance()
    }

    /**
     * Set only by register(). Until then it is null, and that null is handed to every
     * SimpleDisposableObserver created here.
     */
    var context: Context? = null

    /**
     * CopyOnWriteArrayList lets the forEach notification loops run while listeners are added or
     * removed, without a ConcurrentModificationException.
     */
    var listeners = CopyOnWriteArrayList<GardaNiaOfflineCallback>()

    // 用户ID
    private val userId get() = UserManager.getInstance().user.userId

    // 总包数
    private var totalCount = 0

    // 已经收到的数据包数
    private var receivedCount = 0

    // 离线数据列表
    private var receivedBeans = arrayListOf<GardaNiaDataDecodeBean>()

    // MAC
    lateinit var macAddress: String

    // 进度
    var progress = 0

    private var isStopped = false // 是否已经停止

    /**
     * 待接收的包 key: 包序号 value: 包序号
     * 当收到包时，删除对应键值对，保留没有收到的包 Key
     */
    private var pendingPackets = SparseArray<Int>()


    /**
     * Must run before startOfflineFetch; otherwise onResult never receives the device's replies
     * and context stays null.
     */
    fun register() {
        context = BaseApplication.mContext
        GardaNiaLocalBluetoothInstance.getInstance().registerCallback(this)
    }

    /**
     * Steps run in this order: set the flag, post the interrupt command to the UI thread, notify
     * listeners, then unregister. Unregistering empties pendingPackets and cancels the retry
     * timer, so no resend follows a stop.
     */
    fun stop() {
        isStopped = true
        ActivityStack.getInstance().runOnUiThread(interruptTransferTask)

        listeners.forEach {
            it.onStop()
        }

        unregister()
    }

    /**
     * Null listeners and listeners already in the list are ignored, so each listener gets each
     * callback once.
     */
    fun addListener(listener: GardaNiaOfflineCallback?) {
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    fun removeListener(listener: GardaNiaOfflineCallback?) {
        listener?.let {
            if (listeners.contains(it)) {
                listeners.remove(it)
            }
        }
    }

    /**
     * Only schedules the count query, 100 ms later on the UI thread; the count itself comes back
     * through onResult as command 44.
     */
    fun startOfflineFetch() {
        GardaNiaLog.info("筋膜枪获取离线数据开始 。。。 ")
        ActivityStack.getInstance().runOnUiThreadDelayed(::queryOfflineCount, 100)
    }

    override fun onResult(bleResponse: BleResponse) {
        if (bleResponse.code == BleResponse.BleResponseCode.SUCCESS) {
            // The characteristic bytes become a hex string, and GardaNiaBleDecoder takes the
            // command code and fields from it. Non-SUCCESS responses are dropped here.
            val result = HexUtils.bytesToHexString(bleResponse.device?.characteristic?.value)
            // Replaced on every successful response. Saved rows do not use it; they take their MAC
            // from the current device in toDetailBean.
            macAddress = bleResponse.device?.address.toString()
            onResultInternal(result)
        }
    }

    /**
     * Decoding exceptions are caught and printed here, so a malformed frame never reaches the BLE
     * callback. Command codes other than 44 and 45 are ignored.
     */
    private fun onResultInternal(result: String) {
        try {
            val cmd = GardaNiaBleDecoder.getCmd(result)
            when(cmd) {
                // 查询离线数据条数的响应
                44 -> {
                    GardaNiaLog.info("离线数据  接收到离线数据条数  cmd = $cmd  result = $result")

                    // 清空已经收到的数据包，重新接收
                    receivedBeans.clear()

                    // 清除当前接收的已经收到的包数
                    receivedCount = 0
                    // Clearing before refilling means a repeated count reply starts the whole
                    // transfer over, rather than merging with an earlier one.
                    pendingPackets.clear()

                    // 总包数
                    totalCount = GardaNiaBleDecoder.getOfflineCount(result)

                    GardaNiaLog.info("查询筋膜枪离线数据 一共有$totalCount 条离线数据")

                    // With totalCount 3, keys 0, 1 and 2 are added. A key leaves only when a frame
                    // whose decoded id equals it arrives, and every key left behind is requested
                    // again by lostDataTimeoutTask.
                    for (i in 0 until totalCount) {
                        pendingPackets.put(i, i)
                    }

                    // The timer also starts here, so if no data frame arrives within a second,
                    // every index is requested. A count of zero only triggers onNoData and starts
                    // no timer.
                    if (totalCount > 0) {
                        ActivityStack.getInstance().handler.removeCallbacks(lostDataTimeoutTask)
                        ActivityStack.getInstance().handler.postDelayed(lostDataTimeoutTask, 1000)
                        listeners.forEach {
                            it.onTotalCount(totalCount)
                        }
                    } else {
                        listeners.forEach {
                            it.onNoData()
                        }
                    }
                }

                // 获取离线数据/开始同步确认
                45 -> {
                    GardaNiaLog.info("离线数据  开始同步历史数据/离线数据同步确认  cmd = $cmd  result = $result")

                    // Frames that fail isValid or are shorter than the length checked here are
                    // treated as the device's acknowledgement, as the log says, and are not
                    // processed.
                    if (GardaNiaBleDecoder.isValid(result) && result.length >= 56) {
                        // A duplicate id returns before the timer is reset. Duplicates are not
                        // stored and do not push the timeout further out.
                        val offlineData = GardaNiaBleDecoder.decodeOfflineData(result)

                        // 已经收到过的包不再重复处理
                        if (receivedBeans.any { it.id == offlineData.id }) return

                        // 保存离线数据
                        receivedBeans.add(offlineData)

                        // 从 pendingPackets 中移除已收到的包序号
                        pendingPackets.remove(offlineData.id)

                        // 更新接收进度
                        listeners.forEach {
                            // Progress counts distinct stored records against the total; for
                            // example, the second unique frame of five reports 2 and 5.
                            it.onProgress(receivedBeans.size, totalCount)
                        }

                        // Every accepted frame moves the retry timer one second further out, so
                        // resends start only after the stream has been silent for a full second.
                        GardaNiaLog.info("收到筋膜枪离线数据 第 ${offlineData.id} 条离线数据")

                        // 每收到一条数据，重置 1 秒后重新获取丢失包的定时任务
                        ActivityStack.getInstance().handler.removeCallbacks(lostDataTimeoutTask)

                        // 设置新的定时任务，在1秒后检查数据是否接收完
                        ActivityStack.getInstance().handler.postDelayed(lostDataTimeoutTask, 1000)

                        // 如果收到的数据包等于总包数，判定为数据接收完了
                        if (totalCount == receivedBeans.size) {
                            GardaNiaLog.info("收到筋膜枪离线数据 最后一条离线数据接收完成！！！")

                            // 清除定时任务
                            ActivityStack.getInstance().handler.removeCallbacks(lostDataTimeoutTask)

                            // The live receivedBeans list is passed in; saveOfflineData copies it
                            // before working on it on another thread.
                            saveOfflineData(receivedBeans)
                        }

                    } else {
                        GardaNiaLog.info("离线数据  开始同步历史数据/离线数据同步确认  筋膜枪接收完成回复数据不处理")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the records on the io scheduler and joins their start times with commas. It then
     * looks up local rows with those start times, deletes them and inserts the new rows, so a
     * record fetched twice replaces its earlier copy instead of being duplicated. Only after that
     * succeeds does it ask the device to clear its data, notify onSaveSuccess and refresh the
     * local count.
     */
    private fun saveOfflineData(dataList: ArrayList<GardaNiaDataDecodeBean>) {
        val cleanList = arrayListOf<GardaNiaDetailBean>()
        val tempTimes = StringBuffer()
        var tempTimesParam = ""

        // The copy keeps the list being converted stable even if a new count reply clears
        // receivedBeans in the meantime.
        Observable.just(ArrayList(dataList)).flatMap {
            for (offlineData in it) {

                // Records with a start time of 0 are dropped. They are neither converted nor
                // included in the start-time list used for the replace query.
                if (offlineData.startTime == 0) {
                    GardaNiaLog.error("处理筋膜枪离线数据  离线数据开始时间为0  跳过  删除")
                    continue
                }

                tempTimes.append(offlineData.startTime).append(",")

                val cleanBean = offlineData.toDetailBean()
                cleanList.add(cleanBean)
                GardaNiaLog.info("处理筋膜枪离线数据  离线数据转换 offlineData: ${cleanBean.macNo} " +
                        " instance mac: ${GardaNiaLocalBluetoothInstance.getInstance().currentDevice().macAddress()}")
            }

            // Every append adds a trailing comma, so start times 100 and 200 build "100,200," and
            // this trims it to "100,200". If every record was skipped, the buffer is empty and
            // tempTimesParam keeps its initial value.
            if (tempTimes.isNotEmpty()) {
                tempTimesParam = if (tempTimes.contains(",")) {
                    tempTimes.substring(0, tempTimes.lastIndexOf(","))
                } else {
                    tempTimes.toString()
                }
            }
            GardaNiaLog.info("处理筋膜枪离线数据  离线数据存储本地 buffer：${tempTimes} " +
                    " 处理后timestamp： ${tempTimesParam}")
            Observable.just(cleanList)
        }.subscribeOn(Schedulers.io())
        .subscribe(object : SimpleDisposableObserver<ArrayList<GardaNiaDetailBean>>(context) {
            override fun onNext(t: ArrayList<GardaNiaDetailBean>) {
                // Rows are deleted before the new list is created. Reversing that order would
                // delete the rows that were just inserted, because they share the same start
                // times.
                OfflineQuery().queryByStartTimes(userId, GardaNiaMainActivity.queryType, tempTimesParam)
                    .subscribe(object :
                        SimpleDisposableObserver<List<GardaNiaDetailBean>>(context) {
                        override fun onNext(timeResult: List<GardaNiaDetailBean>) {
                            GardaNiaOfflineDbManager(context).delete(
                                timeResult, GardaNiaDetailBean::class.java
                            )
                            GardaNiaOfflineDbManager(context).create(
                                cleanList, GardaNiaDetailBean::class.java
                            )
                            GardaNiaLog.info("处理筋膜枪离线数据  本地保存离线数据成功  本地现有list：${timeResult.size}  新增： ${cleanList.size}")

                            receivedCount = cleanList.size

                            // 通知枪清理已接收完成的数据
                            ActivityStack.getInstance().runOnUiThread(clearGunDataTask)

                            listeners.forEach {
                                it.onSaveSuccess()
                            }

                            // 查询本地离线数据
                            queryLocalCount()
                        }

                        // A failure here comes after conversion but before any delete or insert,
                        // so the database is left unchanged.
                        override fun onError(e: Throwable) {
                            GardaNiaLog.error("处理筋膜枪离线数据  查询本地离线数据异常 error = ${e.message}")
                            listeners.forEach {
                                it.onError(e)
                            }
                        }
                    })
            }

            override fun onError(e: Throwable) {
                GardaNiaLog.error("处理筋膜枪离线数据  本地保存离线数据异常 error = ${e.message}")
                listeners.forEach {
                    it.onError(e)
                }
            }
        })
    }

    /**
     * The MAC comes from the currently connected device, not from the response. The device name is
     * the nickname if it is set, otherwise the product name, or "" when no device matches that
     * MAC. valid is 1 when the session is long enough and 2 otherwise. For course types, relax
     * time plus static heat must reach 5 minutes: 240 + 30 = 270 s, which is 4.5 minutes, gives 2.
     * For other types the sum must reach 30 s: 25 + 10 = 35 gives 1.
     */
    private fun GardaNiaDataDecodeBean.toDetailBean(): GardaNiaDetailBean {
        val cleanBean = GardaNiaDetailBean().also {
            it.userId = UserManager.getInstance().userId
            it.macNo = GardaNiaLocalBluetoothInstance.getInstance().currentDevice().macAddress() ?: ""
            val device = DeviceType.deviceInfo.findDeviceByMac(it.macNo)
            it.deviceName = device?.let { deviceEntity ->
                (if (StringUtils.isNotEmpty(deviceEntity.nickName)) deviceEntity.nickName else deviceEntity.productName)
            } ?: ""
            it.startTime = this@toDetailBean.startTime
            it.offlineType = 2
            it.relaxType = this@toDetailBean.relaxType
            it.relaxTime = this@toDetailBean.relaxTime
            it.hitTime = this@toDetailBean.hitTime
            it.whiteLightDuration = this@toDetailBean.whiteLightDuration
            it.blueLightDuration = this@toDetailBean.blueLightDuration
            it.redLightDuration = this@toDetailBean.redLightDuration
            it.installedHotDuration = this@toDetailBean.installedHotDuration
            it.staticHotDuration = this@toDetailBean.staticHotDuration
            it.dynamicHotDuration = this@toDetailBean.dynamicHotDuration
            it.courseNo = this@toDetailBean.courseNo ?: ""
            it.recordType = 1

            val realRelaxTime = it.relaxTime + it.staticHotDuration
            it.valid = if (it.relaxType == GardaNiaRelaxEnum.COURSE.relaxType
                || it.relaxType == GardaNiaRelaxEnum.SMART_COURSE.relaxType) {
                if (realRelaxTime / 60f < 5f) 2 else 1 // 课程至少5分钟
            } else {
                if (realRelaxTime < 30) 2 else 1 // 非课程至少30秒
            }
        }
        return cleanBean
    }

    /**
     * Counts every local row for the current user and GardaNiaMainActivity.queryType, not only the
     * rows just saved, and posts the count as an OfflineCountEvent.
     */
    fun queryLocalCount() {
        GardaNiaLog.info("查询本地离线数据条数。。。${GardaNiaMainActivity.queryType}")
        OfflineQuery().queryList(userId, GardaNiaMainActivity.queryType)
            .subscribe(object : SimpleDisposableObserver<List<GardaNiaDetailBean>>(context) {
                override fun onNext(result: List<GardaNiaDetailBean>) {
                    GardaNiaLog.info("查询本地离线数据条数。。${GardaNiaMainActivity.queryType}。完成 一共有 ${result.size}")
                    EventBus.getDefault().post(GardaNiaEvent.OfflineCountEvent(result.size))
                }
            })
    }

    /**
     * Clears the pending set and the timer before detaching, so no retry fires after the callback
     * is removed.
     */
    fun unregister() {
        clearPendingPackets()
        GardaNiaLocalBluetoothInstance.getInstance().unregisterCallback(this)
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Once pendingPackets is empty, any timeout task already running builds no requests and does
     * not reschedule itself.
     */
    fun clearPendingPackets() {
        pendingPackets.clear()

        // 移除定时任务
        ActivityStack.getInstance().handler.removeCallbacks(lostDataTimeoutTask)
    }

    /**
     * onNext here only confirms that the send went out. The count arrives separately through
     * onResult as command 44.
     */
    private fun queryOfflineCount() {
        val queryRequest = GardaNiaCommandBuilder.buildQueryCountCmd(0)
        GardaNiaBluetoothSender().send(queryRequest, 100).subscribe(object : SimpleDisposableObserver<String>(context) {
            override fun onNext(t: String) {
                GardaNiaLog.info("==========================\n" +
                        "==查询离线数据条数发送成功==\n" +
                        "data = $t\n==========================")
            }

            override fun onError(e: Throwable) {
                GardaNiaLog.info("==========================\n" +
                        "==查询离线数据条数发送失败==\n" +
                        "error = ${e.message}\n==========================")
            }

            override fun onStart() {
                GardaNiaLog.info("==========================\n" +
                        "==查询离线数据条数发送开始==\n" +
                        "data = ${HexUtils.bytesToHexString(queryRequest)}\n==========================")
            }
        })
    }

    /**
     * 收到离线数据后1秒内没有新数据时，重新获取还没有收到的包
     */
    private val lostDataTimeoutTask: Runnable = Runnable {
        // 获取丢失的数据包
        Observable.create<ArrayList<ByteArray>> {
            val commands = arrayListOf<ByteArray>()

            try {
                // SparseArray keeps its keys in ascending order. If a total of 5 has ids 0, 1 and
                // 3 received, keys 2 and 4 remain, and two requests are built in that order.
                if (pendingPackets.size() > 0) {
                    for (i in 0 until pendingPackets.size()) {
                        val number = pendingPackets.keyAt(i)
                        // 重新获取
                        val request = GardaNiaCommandBuilder.buildOfflineDataCmd(2, number)
                        GardaNiaLog.error("获取筋膜枪离线数据丢失超时一秒钟  hexString  = ${HexUtils.bytesToHexString(request)}, 重新获取第 $number 包数据")

                        commands.add(request)
                    }

                    GardaNiaLog.error("获取筋膜枪离线数据丢失超时一秒钟  一共有 ${commands.size} 条数据超时 数据丢失，重新获取！！！！！")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e.fillInStackTrace())
            } finally {
                // The list is emitted even when it is empty; flatMap then sends nothing and the
                // chain still terminates, which re-arms the timer in doOnTerminate when needed.
                it.onNext(commands)
                it.onComplete()
            }

        }.flatMap {
            // 重新发送所有丢失的数据包
            subscribePendingPackets(it)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // Runs on the main thread after the resend chain completes or fails. It re-arms
                // the one-second check only while indices are still pending, so retries repeat
                // every second until all frames arrive or the pending set is cleared.
                if (pendingPackets.size() > 0) {
                    ActivityStack.getInstance().handler.removeCallbacks(lostDataTimeoutTask)
                    ActivityStack.getInstance().handler.postDelayed(lostDataTimeoutTask, 1000)
                }
            }
            .subscribe(object : SimpleDisposableObserver<Boolean>(context) {
                override fun onNext(t: Boolean) {
                    GardaNiaLog.error("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 结果：$t")

                }

                override fun onError(e: Throwable) {
                    GardaNiaLog.error("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 异常  结果：$e")
                }
            })
    }

    /**
     * 重发数据
     */
    private fun subscribePendingPackets(commands: ArrayList<ByteArray>): Observable<Boolean> {
        val totalStep = commands.size
        progress = 0

        // 标记为丢失数据获取模式
        GardaNiaLocalBluetoothInstance.setResendMode(true)

        GardaNiaLog.info("获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 $totalStep 个")

        return Observable.fromIterable(commands).concatMap { command ->
            val index = commands.indexOf(command)
            GardaNiaBluetoothSender().send(command, 100)
                .flatMap {
                    // Progress is the percentage of requests sent so far; with 4 requests, index 0
                    // gives 25 and index 3 gives 100. It is logged only when the value changes.
                    val newProgress = ((index.toFloat() + 1).div(totalStep) * 100).toInt()
                    if (progress != newProgress) {
                        progress = newProgress
                        GardaNiaLog.info("获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 ${totalStep} 个 ," +
                                "发送第 ${index} 包 ，当前进度 progress = $newProgress " +
                                " main: ${Thread.currentThread().name}")
                    }

                    Observable.just(true)
                }
                .delay(100, TimeUnit.MILLISECONDS)
        }
    }

    // 离线数据接收完成后，通知枪清理数据
    private val clearGunDataTask = Runnable {
        // Posted only after the records are saved to the database. The first argument is 1 here,
        // while lost-packet requests use 2; the result is only logged.
        val command = GardaNiaCommandBuilder.buildOfflineDataCmd(1, 0)
        GardaNiaBluetoothSender().send(command, 100).subscribe(object : SimpleDisposableObserver<String>(context) {
            override fun onNext(t: String) {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据接收完成，清理枪数据任务发送成功==\n" +
                        "data = $t\n==========================")
            }

            override fun onError(e: Throwable) {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据接收完成，清理枪数据任务发送失败==\n" +
                        "error = ${e.message}\n==========================")
            }

            override fun onStart() {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据接收完成，清理枪数据任务发送开始==\n" +
                        "data = ${HexUtils.bytesToHexString(command)}\n==========================")
            }
        })
    }

    // 给枪发送中断传输指令
    private val interruptTransferTask = Runnable {
        // Posted from stop(). Its result is only logged, and nothing waits for the device to
        // confirm it.
        val command = GardaNiaCommandBuilder.buildInterruptCmd(0)
        GardaNiaBluetoothSender().send(command, 100).subscribe(object : SimpleDisposableObserver<String>(context) {
            override fun onNext(t: String) {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据中断传输数据任务发送成功==\n" +
                        "data = $t\n==========================")
            }

            override fun onError(e: Throwable) {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据中断传输数据任务发送失败==\n" +
                        "error = ${e.message}\n==========================")
            }

            override fun onStart() {
                GardaNiaLog.info("==========================\n" +
                        "==筋膜枪离线数据中断传输数据任务发送开始==\n" +
                        "data = ${HexUtils.bytesToHexString(command)}\n==========================")
            }
        })
    }

}

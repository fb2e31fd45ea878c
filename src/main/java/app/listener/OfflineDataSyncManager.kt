/*
 * Pulls stored massage-gun session records from the device over BLE, saves them to the local
 * database and reports progress to registered DownloadListeners. queryOfflineCount writes a count
 * request; onResult then handles two frame kinds: 44 carries the record count and seeds
 * pendingPackets with ids 0..count-1, and 45 carries one record, which is stored and crossed off.
 * A one-second handler task re-requests every id still pending and re-arms itself until none
 * remain. When the list reaches totalCount, processReceivedData converts the records, replaces
 * matching local rows, sends a follow-up command and republishes the local row count. init must
 * run first so that context is set and responses reach onResult.
 */
package app.listener

import io.reactivex.Observable
import io.reactivex.ObservableSource
import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import app.buildinfo2.FasciaLogger
import fasciacore.FasciaEvents
import app.date.ByteUtil
import app.date.StringUtil
import app.gardania.GardaNiaRepository
import app.util7.UserInfoUtil
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDbManager
import com.fenvatia.lib.application.BaseApplication
import device.export.AppConstants
import device.export.toJService
import com.fenvatia.haoqing.ui.ActivityStack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 筋膜枪离线数据同步管理
 * */
class OfflineDataSyncManager private constructor() : BleManager.ResponseListener {

    /**
     * The single instance lives in the InstanceHolder object, and getInstance only hands it out.
     */
    companion object {
        /**
         * The instance keeps a reference to BaseApplication.mContext once init runs, which this
         * suppression allows.
         */
        @SuppressLint("StaticFieldLeak")
        private val instance = InstanceHolder.holderInstance
        fun getInstance(): OfflineDataSyncManager = instance
    }

    /**
     * Reset to 0 when a count frame arrives, then set to the number of records actually saved,
     * which can be lower than totalCount because records with start time 0 are skipped.
     */
    private var receivedCount = 0 // 本次保存的离线数据条数
    // 每次访问都读取当前用户的userId，换用户登录后查询也用新的userId
    private val userId: Int
        get() = UserInfoUtil.getInstance().getCurrentUser().userId
    /**
     * Count taken from the last count frame; a record frame triggers saving only when the received
     * list size equals this value.
     */
    private var totalCount = 0
    /**
     * Shared with updateProgress to skip logging when the percentage has not changed;
     * sendDevicePackets resets it to 0 for each resend batch.
     */
    private var progress = 0
    /**
     * Set on every successful BLE response, so getMacAddress throws
     * UninitializedPropertyAccessException if called before the first one.
     */
    private lateinit var macAddress: String
    /**
     * Null until init runs; every observer built here receives this value at creation time.
     */
    private var context: Context? = null
    private var stopped = false

    /**
     * Callbacks iterate with forEach, which walks a snapshot of this copy-on-write list, so a
     * listener may add or remove listeners inside its callback.
     */
    private var listeners = CopyOnWriteArrayList<DownloadListener>()
    // 封装的离线数据列表
    private var offlineDataList = arrayListOf<GardaNiaDataDecodeBean>()
    // 待接收的包的索引
    private var pendingPackets = SparseArray<Int>()

    /**
     * 注册回调
     */
    fun init() {
        // The Application context is used instead of an Activity, so this singleton holds nothing
        // tied to a screen.
        context = BaseApplication.mContext
        GardaNiaBluetooth.getInstance().addConnectListener(this)
    }

    /**
     *清除监听 重置 释放
     */
    fun release() {
        // Clears pending ids and cancels the timeout before unregistering, so no resend fires
        // after release.
        stop2()
        GardaNiaBluetooth.getInstance().removeConnectListener(this)
    }

    /**
     * 停止所有操作
     */
    fun stop() {
        // Nothing shown in this class reads this flag.
        stopped = true
        // 发送中断传输命令
        ActivityStack.getInstance().runOnUIThread(interruptTask)
        // Listeners are told to stop before release, so the timeout may still be armed while
        // onStop runs.
        listeners.forEach {
            it.onStop()
        }
        release()
    }


    /**
     * 添加进度监听
     */
    fun addListener(listener: DownloadListener?) {
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    /**
     * 移除进度监听
     */
    fun removeListener(listener: DownloadListener?) {
        listener?.let {
            if (listeners.contains(it)) {
                listeners.remove(it)
            }
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * 启动离线获取数据的任务
     */
    fun startFetchOfflineData() {
        FasciaLogger.logDebug("筋膜枪获取离线数据开始 。。。 ")
        // The 100 ms delay and the UI-thread post mean the query is written after the caller
        // returns.
        ActivityStack.getInstance().runOnUIThreadDelay({ queryOfflineCount() }, 100)
    }

    fun queryLocalOfflineCount() {
        FasciaLogger.logDebug("查询本地离线数据条数。。。${GardaNiaMainActivity.deviceMac}")

        // Counts local rows for the current user and device MAC, then broadcasts that number
        // through EventBus rather than through the listeners.
        GardaNiaRepository().queryDetailList(
            userId,
            GardaNiaMainActivity.deviceMac
        ).subscribe(
            object : SimpleDisposableObserver<List<GardaNiaDetailBean>>(context) {
                override fun onNext(rowDetailBeans: List<GardaNiaDetailBean>) {
                    FasciaLogger.logDebug("查询本地离线数据条数。。${GardaNiaMainActivity.deviceMac}。完成 一共有 " + rowDetailBeans.size)
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(FasciaEvents.OfflineDataEvent(rowDetailBeans.size))
                }
            }
        )

    }

    /**
     * 查询筋膜枪内的离线数据条数
     */
    fun queryOfflineCount() {
        // The count itself is not read here; it is parsed in onResult when a frame that maps to 44
        // arrives, and this observer only logs whether the write succeeded.
        val command = GardaNiaCmd.buildQueryOfflineCount(0)
        val  observable =  HabitHistoryPresenterImpl().writeData(command,100)

        observable.subscribe(
            object : SimpleDisposableObserver<String>(context) {
                override fun onStart() {
                    FasciaLogger.logDebug("==========================\n==查询离线数据条数发送开始==\n" +
                            "data = ${ByteUtil.bytesToHexString(command)}\n==========================")
                }

                override fun onNext(t: String) {
                    FasciaLogger.logDebug("==========================\n==查询离线数据条数发送成功==\ndata = $t\n==========================")
                }

                override fun onError(e: Throwable) {
                    FasciaLogger.logDebug("==========================\n==查询离线数据条数发送失败==\nerror = ${e.message}\n==========================")
                }
            })
    }

    // 清空待接收包并取消超时任务
    fun stop2(){
        // Emptying the pending set also stops a timeout task that is already running from
        // re-arming itself, because it reschedules only while ids remain.
        pendingPackets.clear()
        ActivityStack.getInstance().getHandler().removeCallbacks(mTimeoutTask)
    }

    // 发送中断传输
    private val interruptTask: Runnable = Runnable {
        // Posted on the UI thread by stop; the outcome of the write is only logged.
        val command = GardaNiaCmd.buildInterruptTransfer(0)
        val  observable =  HabitHistoryPresenterImpl().writeData(command,100)

        observable.subscribe(object : SimpleDisposableObserver<String>(context) {

            override fun onStart() {
                FasciaLogger.logDebug("==========================\n==筋膜枪离线数据中断传输数据任务发送开始==\n" +
                        "data = ${ByteUtil.bytesToHexString(command)}\n==========================")
            }

            override fun onNext(t: String) {
                FasciaLogger.logDebug("==========================\n==筋膜枪离线数据中断传输数据任务发送成功==\ndata = $t\n==========================")
            }

            override fun onError(e: Throwable) {
                FasciaLogger.logDebug("==========================\n==筋膜枪离线数据中断传输数据任务发送失败==\nerror = ${e.message}\n==========================")
            }
        })
    }

    /**
     * 处理蓝牙返回的数据
     */
    override fun onResult(bleResponse: BleResponse) {
        if (bleResponse.code == BleResponse.BleResponseCode.SUCCESS) {
            // The characteristic bytes become a hex string, so the length check below counts hex
            // characters: 56 characters are 28 bytes.
            val result = ByteUtil.bytesToHexString(bleResponse.deviceInfo?.characteristic?.value)
            setMacAddress(bleResponse.deviceInfo?.macAddress.toString())
            try {
                // mapCourseType picks the branch; any other value is ignored, and a parse
                // exception is only printed.
                when (val cmd = GardaNiaFrameParser.mapCourseType(result)) {
                    45 -> {
                        FasciaLogger.logDebug("离线数据  开始同步历史数据/离线数据同步确认  cmd = $cmd  result = $result")
                        if (!GardaNiaFrameParser.isValidFrame(result) || result.length < 56) {
                            FasciaLogger.logDebug("离线数据  开始同步历史数据/离线数据同步确认  筋膜枪接收完成回复数据不处理")
                            return
                        }

                        val data = GardaNiaFrameParser.parseOfflineData(result)
                        // 已接收过的包不再重复处理
                        if (pendingPackets.indexOfKey(data.id) < 0) {
                            return
                        }

                        // Each id is added at most once because it is removed from pendingPackets
                        // right after, so the list size counts distinct records.
                        offlineDataList.add(data)
                        // 移除pendingPackets中的数据
                        pendingPackets.remove(data.id)

                        listeners.forEach {
                            it.onStateChanged(offlineDataList.size, totalCount)
                        }
                        FasciaLogger.logDebug("收到筋膜枪离线数据 第 ${data.id} 条离线数据")
                        // 重置超时任务，1秒内没有收到新数据则重新获取丢失的数据
                        ActivityStack.getInstance().getHandler().removeCallbacks(mTimeoutTask)
                        // Every received record pushes the deadline back by one second, so resends
                        // start only after a one-second silence.
                        ActivityStack.getInstance().getHandler().postDelayed(mTimeoutTask,1000)

                        // 全部数据接收完成
                        if (totalCount == offlineDataList.size) {
                            FasciaLogger.logDebug("收到筋膜枪离线数据 最后一条离线数据接收完成！！！")
                            ActivityStack.getInstance().getHandler().removeCallbacks(mTimeoutTask)
                            processReceivedData(offlineDataList)
                        }

                    }

                    44 -> {
                        FasciaLogger.logDebug("离线数据  接收到离线数据条数  cmd = $cmd  result = $result")
                        // A new count frame discards any partly received session, so the list and
                        // the pending set always describe the latest count.
                        offlineDataList.clear()
                        pendingPackets.clear()
                        receivedCount = 0
                        totalCount = GardaNiaFrameParser.parseOfflineCount(result)
                        FasciaLogger.logDebug("查询筋膜枪离线数据 一共有${totalCount} 条离线数据")
                        // 同时更新PendingPackets
                        for(i in 0 until totalCount){
                            pendingPackets.put(i, i)
                        }
                        // When the count is 0, the timeout is never armed and onFinish fires right
                        // away, so processReceivedData does not run.
                        if(totalCount > 0) {
                            ActivityStack.getInstance().getHandler().removeCallbacks(mTimeoutTask)
                            ActivityStack.getInstance().getHandler().postDelayed(mTimeoutTask,1000)
                            listeners.forEach {
                                it.onProgress(totalCount)
                            }
                        }else{
                            listeners.forEach {
                                it.onFinish()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // ==================================丢包重新获取====================================

    // 有缺失的包，进行重传
    private val mTimeoutTask: Runnable = Runnable {
        // Runs on the handler that posted it. The list of resend commands is built from the keys
        // still pending when the task fires.
        Observable.create<ArrayList<ByteArray>> { emitter ->
            val list = arrayListOf<ByteArray>()
            try {
                if (pendingPackets.size() > 0) {
                    for (i in 0 until pendingPackets.size()) {
                        val index = pendingPackets.keyAt(i)
                        val data =
                            GardaNiaCmd.buildOfflineDataAck(2, index)
                        FasciaLogger.logInfo("获取筋膜枪离线数据丢失超时一秒钟  hexString  = ${ByteUtil.bytesToHexString(data)}, 重新获取第 ${index} 包数据")
                        list.add(data)
                    }
                    FasciaLogger.logInfo("获取筋膜枪离线数据丢失超时一秒钟  一共有 ${list.size} 条数据超时 数据丢失，重新获取！！！！！")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e.fillInStackTrace())
            } finally {
                // The list is emitted even when empty. An empty list makes sendDevicePackets
                // complete at once, and doOnTerminate then finds nothing pending and stops the
                // cycle.
                emitter.onNext(list)
                emitter.onComplete()
            }
        }.flatMap {
            sendDevicePackets(it)
        }.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate {
            if (pendingPackets.size() > 0) {
                ActivityStack.getInstance().getHandler().removeCallbacks(mTimeoutTask)
                ActivityStack.getInstance().getHandler().postDelayed(mTimeoutTask,1000)
            }
        }.subscribe(object :
            SimpleDisposableObserver<Boolean>(context) {
            override fun onError(e: Throwable) {
                FasciaLogger.logInfo("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 异常  结果：$e")
            }

            override fun onNext(t: Boolean) {
                FasciaLogger.logInfo("获取筋膜枪离线数据丢失超时一秒钟== 发送获取丢失数据 结果：$t")
            }
        })
    }

    /**
     * 逐个发送重新获取丢失数据的命令
     */
    fun sendDevicePackets(bytes: ArrayList<ByteArray>): Observable<Boolean> {
        // The size is fixed before sending, so progress is measured against this batch and not
        // against totalCount.
        val size = bytes.size

        progress = 0
        GardaNiaBluetooth.sessionActive = true
        FasciaLogger.logDebug("获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 ${size} 个")
        // 创建一个Observable对象，同步发送
        val observable = Observable.fromIterable(bytes)

        // 使用concatMap操作符来串行执行每个任务
        return observable.concatMap { byteArray ->
            sendPacket(byteArray, bytes.indexOf(byteArray), size)
        }
    }

    // 转换并保存接收到的离线数据
    fun processReceivedData(data: ArrayList<GardaNiaDataDecodeBean>) {
        val offlineData = arrayListOf<GardaNiaDetailBean>()
        // Collects accepted start times, comma-separated, to form the filter used to find existing
        // local rows.
        val buffer = StringBuffer()
        var timestamp = ""
        // Works on a copy, so a new count frame clearing offlineDataList does not change the batch
        // being converted. The conversion runs on the io scheduler.
        Observable.just(ArrayList(data)).flatMap {
            val size = it.size
            for (i in 0 until size) {
                val offlineBean = it[i]
                // Records whose start time is 0 are neither stored nor added to the filter.
                if (offlineBean.getStartTime()==0){
                    FasciaLogger.logInfo("处理筋膜枪离线数据  离线数据开始时间为0  跳过  删除")
                    continue
                }
                buffer.append(offlineBean.getStartTime())
                buffer.append(",")
                val item = offlineBean.toDetailBean()
                offlineData.add(item)
                FasciaLogger.logDebug("处理筋膜枪离线数据  离线数据转换 offlineData: ${item.getMacNo()}  instance mac: ${GardaNiaBluetooth.getInstance().device.macAddress}")
            }
            if (buffer.isNotEmpty()) {
                // Drops the trailing comma; for start times 100 and 200 the buffer "100,200,"
                // becomes "100,200". If every record was skipped, timestamp stays empty.
                timestamp =
                    if (buffer.endsWith(",")) buffer.substring(0, buffer.lastIndexOf(",")) else buffer.toString()
            }

            FasciaLogger.logDebug("处理筋膜枪离线数据  离线数据存储本地 buffer：$buffer  处理后timestamp： $timestamp")

            return@flatMap Observable.just(offlineData)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(object : SimpleDisposableObserver<ArrayList<GardaNiaDetailBean>>(context) {
            override fun onError(e: Throwable) {
                FasciaLogger.logInfo("处理筋膜枪离线数据  本地保存离线数据异常 error = ${e.message}")
                listeners.forEach {
                    it.onError(e)
                }
            }
            override fun onNext(list: ArrayList<GardaNiaDetailBean>) {
                // 查询本地存储的离线数据
                GardaNiaRepository().queryDetailListByFilter(
                    userId,
                    GardaNiaMainActivity.deviceMac,
                    timestamp
                ).subscribe(
                    object : SimpleDisposableObserver<List<GardaNiaDetailBean>>(context) {

                        override fun onError(e: Throwable) {
                            FasciaLogger.logInfo("处理筋膜枪离线数据  查询本地离线数据异常 error = ${e.message}")
                            listeners.forEach {
                                it.onError(e)
                            }
                        }

                        override fun onNext(listDb: List<GardaNiaDetailBean>) {
                            // 删除数据
                            GardaNiaOfflineDbManager(context).delete(listDb, GardaNiaDetailBean::class.java)
                            // 保存数据到本地
                            GardaNiaOfflineDbManager(context).create(offlineData, GardaNiaDetailBean::class.java)
                            FasciaLogger.logDebug("处理筋膜枪离线数据  本地保存离线数据成功  本地现有list：${listDb.size}  新增： ${offlineData.size}")
                            receivedCount = offlineData.size

                            // The follow-up command is sent only after the local save, so a failed
                            // query leaves it unsent.
                            ActivityStack.getInstance().runOnUIThread(resendTask)

                            listeners.forEach {
                                it.onComplete()
                            }
                            // 重新查询本地的离线数据
                            queryLocalOfflineCount()
                        }
                    })
            }
        })
    }


    // 发送清理枪数据命令
    private val resendTask: Runnable = Runnable {
        // Uses the same builder as the resend requests, but with 1 and index 0.
        val command = GardaNiaCmd.buildOfflineDataAck(1, 0)
        val  observable =  HabitHistoryPresenterImpl().writeData(command,100)

        observable.subscribe(
            object : SimpleDisposableObserver<String>( context) {
                override fun onStart() {
                    FasciaLogger.logDebug("==========================\n==筋膜枪离线数据接收完成，清理枪数据任务发送开始==\n" +
                            "data = ${ByteUtil.bytesToHexString(command)}\n==========================")
                }

                override fun onNext(t: String) {
                    FasciaLogger.logDebug("==========================\n==筋膜枪离线数据接收完成，清理枪数据任务发送成功==\ndata = $t\n==========================")
                }

                override fun onError(e: Throwable) {
                    FasciaLogger.logDebug("==========================\n==筋膜枪离线数据接收完成，清理枪数据任务发送失败==\nerror = ${e.message}\n==========================")
                }
            })
    }

    fun sendPacket(bytes: ByteArray, index: Int, count: Int): Observable<Boolean> {
        // Progress is reported after the write emits, and delay holds each result for 100 ms, so
        // with concatMap consecutive writes are at least 100 ms apart.
        val observable = HabitHistoryPresenterImpl().writeData(bytes, 100)
        return observable.flatMap {
            updateProgress(index, count)
        }.delay(100, TimeUnit.MILLISECONDS)
    }

    // 进度更新
    fun updateProgress(index: Int, total: Int): ObservableSource<out Boolean> {
        // For the third packet of four, index 2 gives 3 / 4 * 100 = 75; the last packet always
        // gives 100.
        val currentProgress = (((index + 1).toFloat()) / total * 100).toInt() // 下标从0开始，加1使最后一包为100
        if (progress != currentProgress) {
            progress = currentProgress
            FasciaLogger.logDebug(
                "获取筋膜枪离线数据丢失  重新获取 开发分发数据包 ，总数 ${total} 个 ,发送第 ${index} 包 ，当前进度 " +
                        "progress = $progress  main: ${Thread.currentThread().name}"
            )
        }
        // Always emits true; write errors travel through the upstream observable, not through this
        // value.
        return Observable.just(true)
    }


    //================================================
    /**
     * 转换为详情Bean
     */
    fun GardaNiaDataDecodeBean.toDetailBean(): GardaNiaDetailBean {
        // Builds a new database row from a decoded record; owner, MAC and device name come from
        // the current session, not from the record.
        val bean = GardaNiaDetailBean()
        // The owner id comes from getStoredUId, not from the userId used to query local
        // rows.
        bean.setUserId(UserInfoUtil.getInstance().getStoredUId())
        // Uses the MAC of the device held by GardaNiaBluetooth at conversion time, or an empty
        // string when it has none.
        bean.setMacNo(GardaNiaBluetooth.getInstance().device.macAddress ?: "")
        // Looks the MAC up among the known devices and prefers a nickname that has a value, then
        // the product name, then an empty string.
        bean.setDeviceName(
            toJService(AppConstants)
             .findDeviceByMac(bean.getMacNo())
             ?.run {
                 (if (StringUtil.hasValue(nickName)) nickName else productName) ?: ""
             } ?: ""
        )
        bean.setStartTime(this.getStartTime())
        // 离线标识
        bean.setOfflineType(2)
        bean.setRelaxType(this.getRelaxType())
        bean.setRelaxTime(this.getRelaxTime())
        bean.setHitTime(this.getHitTime())
        bean.setWhiteLightDuration(this.getWhiteLightDuration())
        bean.setBlueLightDuration(this.getBlueLightDuration())
        bean.setRedLightDuration(this.getRedLightDuration())
        bean.setInstalledHotDuration(this.getInstalledHotDuration())
        bean.setStaticHotDuration(this.getStaticHotDuration())
        bean.setDynamicHotDuration(this.getDynamicHotDuration())

        // 设置默认值
        bean.setCourseNo(this.getCourseNo() ?: "")
        // 筋膜枪离线数据
        bean.setRecordType(1)
        // 有效时长：课程类≥5min，其他≥30s；有效为1，无效为2
        val totalDuration = bean.getRelaxTime() + bean.getStaticHotDuration()
        // Course and smart-course sessions are measured by dividing the summed duration by 60; all
        // other types use the raw sum.
        val storgenesDuration = if (bean.getRelaxType() == GardaNiaRelaxEnum.COURSE.relaxType || bean.getRelaxType() == GardaNiaRelaxEnum.SMART_COURSE.relaxType) {
            totalDuration / 60.0f
        } else {
            totalDuration.toFloat()
        }
        val meetsStorgenesCriteria = if (bean.getRelaxType() == GardaNiaRelaxEnum.COURSE.relaxType || bean.getRelaxType() == GardaNiaRelaxEnum.SMART_COURSE.relaxType) {
            // For example, a course session with relax time 240 and static hot time 60 sums to
            // 300, which becomes 5.0 and is valid, while a non-course sum of 29 is invalid.
            storgenesDuration >= 5.0f
        } else {
            storgenesDuration >= 30f
        }
        bean.setValid(if (meetsStorgenesCriteria) 1 else 2)

        return bean
    }

    fun getMacAddress(): String {
        return macAddress
    }

    fun setMacAddress(macAddress: String) {
        this.macAddress = macAddress
    }

    fun getListeners(): CopyOnWriteArrayList<DownloadListener> {
        return listeners
    }

    fun setListeners(listeners: CopyOnWriteArrayList<DownloadListener>) {
        // Replaces the whole list, so listeners registered before the call no longer receive
        // callbacks.
        this.listeners = listeners
    }

    fun getProgress(): Int {
        return progress
    }

    fun setProgress(progress: Int) {
        // The value only affects the next progress comparison, because sendDevicePackets resets it
        // at the start of each batch.
        this.progress = progress
    }

    fun getContext(): Context? {
        return context
    }

    fun setContext(context: Context?) {
        // Only observers created after this call see the new context; subscriptions already
        // running keep the old one.
        this.context = context
    }

    /**
     * 单例持有者
     */
    private object InstanceHolder{
        /**
         * Kotlin creates this object on first access, which builds the one instance that the
         * companion exposes.
         */
        @SuppressLint("StaticFieldLeak")
        internal val holderInstance = OfflineDataSyncManager()
    }



}

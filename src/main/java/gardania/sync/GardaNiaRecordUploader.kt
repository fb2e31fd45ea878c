/*
 * Builds a local record from a decoded relaxation session, stores it and uploads it, and can also
 * re-upload records returned by the local repository. saveRawRecord fills the record, marks it
 * valid or not, updates or inserts it by start time, and then calls uploadRecord. Both upload
 * paths treat only a reply with result code 0 as success. updateUploadStatus then marks the record
 * uploaded, saves it and tracks heat durations for free relaxation. An UploadStatusEvent posted on
 * EventBus tells listeners to refresh.
 */
package gardania.sync

import io.reactivex.Observer
import io.reactivex.Observable
import analytics2.SensorsTracker
import app.listener.GardaNiaBluetooth
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.gardania.record.GardaNiaRecordDbManager
import com.fenvatia.lib.application.BaseApplication
import device.export.AppConstants
import device.export.toJService
import app.buildinfo2.GardaNiaModel
import app.buildinfo2.FasciaLogger
import fasciacore.FasciaEvents
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import gardania.course.ProgressCalculator
import gardania.data.GardaNiaRecordRepository
import app.util7.UserInfoUtil
import app.date.StringUtil

class GardaNiaRecordUploader {

    private val remoteRepository by lazy { GardaNiaModel() }
    private val localRepository by lazy { GardaNiaRecordRepository() }
    /**
     * Read once for each uploader instance and then reused by every later local lookup, even if
     * the current user changes.
     */
    private val userId by lazy { UserInfoUtil.getInstance().currentUser.userId }

    /**
     * Each record from getRecentRecords is uploaded on its own subscription, and these uploads are
     * not chained. An empty list starts no upload and posts no event.
     */
    fun uploadHistoricalRecords() {
        localRepository.getRecentRecords(BaseApplication.mContext, userId)
            .subscribe(object : Observer<List<GardaNiaRecordBean>> {
                override fun onSubscribe(d: Disposable) {

                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 start！！")

                }

                override fun onNext(list: List<GardaNiaRecordBean>) {

                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 一共${list.size}条记录 ！！")

                    // This one counter is shared by all the per-record subscriptions, and each one
                    // adds one in onNext or onError. The event is posted once, when the count
                    // reaches list.size. With 3 records, the third callback to finish posts it,
                    // whichever index that is.
                    val finished = AtomicInteger(0)
                    list.forEachIndexed { index, gardaNiaRecordBean ->

                        remoteRepository.uploadRecord(gardaNiaRecordBean)
                            .flatMap {
                                // A null result and any non-zero code both become false, so the
                                // record stays marked as not uploaded.
                                if (it.result?.code == 0) {
                                    Observable.just(true)
                                } else {
                                    Observable.just(false)
                                }
                            }.subscribe(object : Observer<Any> {
                                override fun onSubscribe(d: Disposable) {
                                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 start ！！ 第 $index 条 ")
                                }

                                override fun onNext(t: Any) {
                                    val result = t as Boolean

                                    // The database is updated before the counter check, so
                                    // listeners that refresh on the event already see the new
                                    // upload flag.
                                    updateUploadStatus(gardaNiaRecordBean, result)
                                    // 最后一条补传完成后通知刷新
                                    if (finished.incrementAndGet() == list.size) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(FasciaEvents.UploadStatusEvent(true))
                                    }
                                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 success ！！ 第 $index 条  结果： $result ")

                                }

                                // A failed request counts as finished, so one network error cannot
                                // stop the final refresh event.
                                override fun onError(e: Throwable) {
                                    updateUploadStatus(gardaNiaRecordBean, false)
                                    if (finished.incrementAndGet() == list.size) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(FasciaEvents.UploadStatusEvent(true))
                                    }
                                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 第 $index 条 error ！！ error: ${e.message}")
                                }

                                override fun onComplete() {
                                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 结束 ！！ 第 $index 条 ")

                                }


                            })
                    }

                }

                override fun onError(e: Throwable) {

                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 失败  e:" + e.message)
                }

                override fun onComplete() {

                    FasciaLogger.logInfo("补传 单机/自由放松汇总数据 完成 ！！")
                }


            })
    }

    /**
     * 发送神策埋点的热疗时长信息
     * @param recordBean 筋膜枪记录信息
     */
    private fun sendHotDuration(recordBean: GardaNiaRecordBean) {
        // Only free-relaxation records send heat durations to tracking, and this runs only after a
        // successful upload.
        if (recordBean.trainingType == GardaNiaRelaxEnum.FREEDOM.relaxType) {
            SensorsTracker.getInstance().trackFreedomCount(recordBean.staticHotDuration, recordBean.dynamicHotDuration)
        }
    }


    private fun updateUploadStatus(recordBean: GardaNiaRecordBean, result: Boolean) {

        FasciaLogger.logDebug("上传/补传 单机/自由放松汇总数据 完成 上传结果：$result" + "  记录开始时间：${recordBean.startTime}" + " 本地id：${recordBean.s_id}")

        // On false nothing is written, so the record keeps its earlier upload value and
        // getRecentRecords can return it again for a later retry.
        if (result) {
            recordBean.upload = 1
            GardaNiaRecordDbManager(BaseApplication.mContext).update(recordBean)
            sendHotDuration(recordBean)
        }

    }

    private fun uploadRecord(recordBean: GardaNiaRecordBean) {
        // Only records that saveRawRecord marked valid (1) are sent. Invalid ones stay stored
        // locally and only produce a log line.
        if (recordBean.valid == 1) {

            remoteRepository.uploadRecord(recordBean)
                .flatMap {
                    FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 上传结果。。。。response${it}")
                    if (it.result?.code == 0) {
                        Observable.just(true)
                    } else {
                        Observable.just(false)
                    }
                }.subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {

                        FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 上传开始 ！！！！")
                    }

                    override fun onNext(t: Any) {

                        val result = t as Boolean
                        updateUploadStatus(recordBean, result)


                        // Posted after every reply, success or not, but not when the request
                        // errors.
                        org.greenrobot.eventbus.EventBus.getDefault().post(FasciaEvents.UploadStatusEvent(true))
                        FasciaLogger.logInfo("上传单机/自由放松汇总数据 success ！！")

                    }

                    override fun onError(e: Throwable) {

                        updateUploadStatus(recordBean, false)
                        FasciaLogger.logInfo("上传单机/自由放松汇总数据 error ！！ error: ${e.message}")
                    }

                    override fun onComplete() {
                        FasciaLogger.logInfo("上传单机/自由放松汇总数据 完成 ！！ ")
                    }
                })
        } else {
            FasciaLogger.logInfo("上传单机/自由放松汇总数据  数据不满足上传条件 duration = ${recordBean.duration} relaxType = ${recordBean.trainingType}")
        }
    }

    fun saveRawRecord(deCodeBean: GardaNiaDataDecodeBean?) {
        if (deCodeBean != null) {

            // A null bean, a start time of zero or less, or an online course session returns
            // without storing anything.
            if (deCodeBean.startTime <= 0 || deCodeBean.relaxType == GardaNiaRelaxEnum.COURSE.relaxType) {
                FasciaLogger.logInfo("待上传单机/自由放松原始汇总数据 result: $deCodeBean 开始时间<=0 || 在线课程 不处理")
                return

            }
            FasciaLogger.logInfo("待上传单机/自由放松原始汇总数据 result: $deCodeBean")
            val recordBean = GardaNiaRecordBean()
            recordBean.trainingType = deCodeBean.relaxType
            recordBean.userId = UserInfoUtil.getInstance().currentUser.userId
            recordBean.startTime = deCodeBean.startTime
            // An empty string is used when the connected device reports no MAC address.
            recordBean.macNo = GardaNiaBluetooth.getInstance().device.macAddress ?: ""


            // Uses the device's nickname if it has a value, otherwise its product name. If no
            // device matches the MAC, the name is empty.
            recordBean.deviceName =
                toJService(AppConstants).findDeviceByMac(recordBean.macNo)?.let {


                    if (StringUtil.hasValue(it.nickName)) it.nickName else it.productName

                } ?: ""
            // The stored duration adds static heat time to relax time, for example 250 s relax
            // plus 50 s heat gives 300 s.
            recordBean.duration = deCodeBean.relaxTime + deCodeBean.staticHotDuration
            recordBean.staticHotDuration = deCodeBean.staticHotDuration
            recordBean.dynamicHotDuration = deCodeBean.dynamicHotDuration
            recordBean.recordType = 2
            // Every new record starts with upload 2, and only a successful upload changes it to 1.
            recordBean.upload = 2


            // 智能课程至少 5 分钟，其余至少 30 秒才算有效记录
            val isValid =
                if (recordBean.trainingType == GardaNiaRelaxEnum.SMART_COURSE.relaxType) {
                    // For a smart course, 290 s is about 4.83 minutes and is invalid, while 300 s
                    // is exactly 5 and is valid. Other types need at least 30 s, so 29 s is
                    // invalid and 30 s is valid.
                    val minute = recordBean.duration / 60f
                    minute >= 5f
                } else {
                    recordBean.duration >= 30
                }
            recordBean.valid = if (isValid) 1 else 2
            // The score comes from the white, blue and red light durations of the session.
            recordBean.score = ProgressCalculator.calculatePercent(deCodeBean.whiteLightDuration, deCodeBean.blueLightDuration, deCodeBean.redLightDuration)
            FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 result: $recordBean")
            // Existing rows are found by the start time as a string plus the cached user id, so a
            // repeated report of the same session updates the row instead of inserting a
            // duplicate.
            localRepository.getRecordsForDate(recordBean.startTime.toString(), userId).subscribe(object : Observer<List<GardaNiaRecordBean>> {
                override fun onSubscribe(d: Disposable) {
                    FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 查询本地记录是否存在 start")
                }

                override fun onNext(t: List<GardaNiaRecordBean>) {
                    if (t.isNotEmpty()) {
                        FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 本地有记录 更新 ${t.size}")
                        // Copying the first match's local id makes update overwrite that row. Any
                        // other matches are left unchanged.
                        recordBean.s_id = t[0].s_id
                        GardaNiaRecordDbManager(BaseApplication.mContext).update(recordBean)
                        FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 本地有记录 更新 完成")

                    } else {
                        FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 本地无记录 插入 ")

                        GardaNiaRecordDbManager(BaseApplication.mContext).create(recordBean)
                        FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 本地无记录 插入 完成")

                    }

                    // The upload is attempted after either the update or the insert, so the local
                    // row always exists before its upload status can change.
                    uploadRecord(recordBean)
                }

                // If the lookup fails, nothing is stored or uploaded.
                override fun onError(e: Throwable) {
                    FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 查询本地记录 error:" + e.message)
                }

                override fun onComplete() {
                    FasciaLogger.logInfo("组装单机/自由放松上传汇总数据 存储本地完成！！")
                }

            })

        }
    }
}

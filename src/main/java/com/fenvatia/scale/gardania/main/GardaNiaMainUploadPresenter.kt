/*
 * Builds a local record from a decoded device relax summary, saves it, uploads it, and also
 * re-sends records still waiting for upload. saveDecodedRecord drops unusable summaries and fills
 * a GardaNiaRecordBean. It then looks up local rows with the same start time, and
 * LocalRecordObserver inserts or updates the row before calling uploadRecord. uploadRecord posts
 * only valid records and turns the server reply into a Boolean. applyUploadResult sets upload to 1
 * and writes the row back on success. uploadPendingRecords fetches the pending records and posts
 * each one, giving every reply to its own SupplementUploadObserver.
 */
package com.fenvatia.scale.gardania.main

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.gardania.GardaNiaEvents
import app.buildinfo2.GardaNiaModel
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import gardania.dao.GardaNiaRecordDao
import com.fenvatia.scale.gardania.record.GardaNiaRecordDataModel
import com.fenvatia.scale.gardania.record.GardaNiaScoreCalculator
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import analytics2.SensorsTracker
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * 筋膜枪主页面上传 presenter
 *
 */
class GardaNiaMainUploadPresenter {

    private val gardaNiaModel by lazy {
        GardaNiaModel()
    }
    private val gardaNiaRecordDataModel by lazy {
        GardaNiaRecordDataModel()
    }
    /**
     * Read once on first use and kept for the presenter's lifetime; it is the user key for both
     * the start-time lookup and the pending-record query.
     */
    private val userId by lazy {
        UserManager.getInstance().userInfo.userId
    }


    /**
     * 组装单机/自由放松上传汇总数据
     */
    fun saveDecodedRecord(
        result: GardaNiaDataDecodeBean?,
    ) {
        if (result == null) return
        // A positive start time is required because it is the key for the local lookup below;
        // course-type sessions are never stored or uploaded here.
        if (result.startTime <= 0 || result.relaxType == GardaNiaRelaxEnum.COURSE.relaxType) {
            GardaNiaBleLogger.debug("待上传单机/自由放松原始汇总数据 result: $result 开始时间<=0 || 在线课程 不处理")
            return
        }

        GardaNiaBleLogger.debug("待上传单机/自由放松原始汇总数据 result: $result")     // 单机自由，不传course

        GardaNiaRecordBean().apply {
            trainingType = result.relaxType
            userId = UserManager.getInstance().userInfo.userId
            startTime = result.startTime.toLong()
            // An absent MAC becomes an empty string. The name comes from the registry entry for
            // that MAC: its nickname if not empty, otherwise its productName, and an empty string
            // when no entry is found.
            macNo = GardaNiaLocalBluetoothInstance.instance().getConnectedDevice().macAddress ?: ""
            var deviceName: String? = ""
            BleGalteLin.DeviceRegistry.getDeviceByMac(macNo)?.run {
                deviceName = if (StringUtils.isNotEmpty(nickName)) nickName else productName
            }
            this.deviceName = deviceName ?: ""
            // Example: relaxTime 600 plus staticHotDuration 120 gives duration 720;
            // dynamicHotDuration is stored but not added.
            duration = result.relaxTime + result.staticHotDuration      // 放松时长 + 热敷时长（静态）
            staticHotDuration = result.staticHotDuration
            dynamicHotDuration = result.dynamicHotDuration
            recordType = 2
            // upload starts at 2 and only applyUploadResult changes it, to 1, after a successful
            // post. For valid, a SMART_COURSE with duration 300 gives 300/60 = 5.0 >= 5, so 1,
            // while 299 gives 2. Any other type needs duration >= 30, so 29 gives 2.
            upload = 2
            // 放松单节课训练≥5min；其他训练≥30s
            valid =
                if (if (this.trainingType == GardaNiaRelaxEnum.SMART_COURSE.relaxType) this.duration / 60f >= 5f else this.duration >= 30) 1 else 2
            // Score depends only on the three light durations, not on relax or heat time.
            score = GardaNiaScoreCalculator.calculate(
                whiteLightDuration = result.whiteLightDuration,
                blueLightDuration = result.blueLightDuration,
                redLightDuration = result.redLightDuration
            )

            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 result: $this")

            // Uploading is chained after this lookup, so the record is always stored locally
            // before any post is made.
            gardaNiaRecordDataModel.getRecordsByStartTime(this.startTime.toString(), this@GardaNiaMainUploadPresenter.userId)
                .subscribe(LocalRecordObserver(bean = this, presenter = this@GardaNiaMainUploadPresenter))

        }
    }

    internal fun uploadRecord(bean: GardaNiaRecordBean) {
        // Invalid records remain stored locally but are never posted.
        if (bean.valid != 1) {
            GardaNiaBleLogger.debug("上传单机/自由放松汇总数据  数据不满足上传条件 duration = ${bean.duration} relaxType = ${bean.trainingType}")
            return
        }

        // The reply is mapped to true or false by checkUploadResponse, which is why onNext casts
        // its value back to Boolean.
        gardaNiaModel.postRecord(bean)
            .flatMap {
                checkUploadResponse(it)
            }
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 上传开始 ！！！！")
                }

                override fun onNext(result: Any) {
                    applyUploadResult(bean, result as Boolean)
                    // Posted whenever a reply arrives, even when the check produced false.
                    EventBus.getDefault().post(GardaNiaEvents.UploadFinished(true))
                    GardaNiaBleLogger.debug("上传单机/自由放松汇总数据 success ！！")
                }

                override fun onError(e: Throwable) {
                    // A transport error counts as failure, so upload keeps its current value.
                    applyUploadResult(bean, false)
                    GardaNiaBleLogger.debug("上传单机/自由放松汇总数据 error ！！ error: ${e.message}")
                }

                override fun onComplete() {
                    GardaNiaBleLogger.debug("上传单机/自由放松汇总数据 完成 ！！ ")
                }
            })
    }

    /**
     * 补传 单机/自由放松汇总数据
     *
     */
    fun uploadPendingRecords() {
        gardaNiaRecordDataModel.getPendingRecords(MainApplication.mContext, userId)
            .subscribe(object : Observer<List<GardaNiaRecordBean>> {
                override fun onSubscribe(d: Disposable) {
                    GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 start！！")
                }

                override fun onNext(t: List<GardaNiaRecordBean>) {
                    GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 一共${t.size}条记录 ！！")
                    // Each record is posted independently, without waiting for the previous one.
                    // The index and the whole list travel with it so its observer can recognise
                    // the last record.
                    for ((i, record) in t.withIndex()) {
                        gardaNiaModel.postRecord(record)
                            .flatMap {
                                checkSupplementResponse(it)
                            }
                            .subscribe(
                                SupplementUploadObserver(
                                    presenter = this@GardaNiaMainUploadPresenter,
                                    bean = record,
                                    index = i,
                                    list = t
                                )
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 失败  e:${e.message}")
                }

                override fun onComplete() {
                    GardaNiaBleLogger.debug("补传 单机/自由放松汇总数据 完成 ！！")
                }
            })
    }

    // 记录热敷时长
    private fun reportHeatDuration(bean: GardaNiaRecordBean) {
        // Only FREEDOM sessions report heat durations; other types are skipped silently.
        if (bean.trainingType == GardaNiaRelaxEnum.FREEDOM.relaxType) {
            SensorsTracker.getInstance()
                .trackHotDuration(bean.staticHotDuration, bean.dynamicHotDuration)
        }
    }

    /**
     * 处理上传结果
     */
    internal fun applyUploadResult(
        bean: GardaNiaRecordBean,
        result: Boolean
    ) {
        GardaNiaBleLogger.info("上传/补传 单机/自由放松汇总数据 完成 上传结果：$result  记录开始时间：${bean.startTime} 本地id：${bean.s_id}")
        // On false nothing is written, so the stored row keeps its earlier upload value.
        if (result) {
            bean.upload = 1
            GardaNiaRecordDao(MainApplication.mContext).update(bean)

            // 记录热敷时长
            reportHeatDuration(bean)
        }
    }


    companion object {

        /**
         * 校验上传结果
         *
         */
        private fun checkUploadResponse(response: SimpleHttpResponse): ObservableSource<Boolean> {
            GardaNiaBleLogger.debug("组装单机/自由放松上传汇总数据 上传结果。。。。response$response")
            // Success needs a non-null result whose code is 0; a null result or code 1 both yield
            // false.
            return if (!(response.result != null && response.result.code == 0)) {
                Observable.just(false)
            } else {
                Observable.just(true)
            }
        }

        /**
         * 校验补传结果
         *
         */
        private fun checkSupplementResponse(response: SimpleHttpResponse): ObservableSource<Boolean> {
            // Same rule as checkUploadResponse, without the reply being logged.
            return if (!(response.result != null && response.result.code == 0)) {
                Observable.just(false)
            } else {
                Observable.just(true)
            }
        }
    }
}

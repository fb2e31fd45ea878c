/*
 * Builds local relax summary records from decoded device data, saves them, uploads the valid ones,
 * and re-sends records a local query reports as not yet uploaded. New data flows from
 * onRawRelaxDataReceived through a start-time lookup, an insert or update, then uploadRecord,
 * checkUploadResponse and saveUploadResult. Both paths share saveUploadResult. It persists only
 * successes, as upload = 1, so failed rows stay pending for the next uploadMissedRecords run.
 * Listeners learn of changes through GardaNiaEvent.RecordChangedEvent on the default EventBus.
 */
package com.fenvatia.haoqing.gardania.main

import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.gardania.GardaNiaEvent
import com.fenvatia.haoqing.gardania.GardaNiaLog
import app.buildinfo2.GardaNiaModel
import com.fenvatia.haoqing.gardania.ble.GardaNiaLocalBluetoothInstance
import com.fenvatia.haoqing.gardania.course.detail.CourseScoreHelper
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean
import com.fenvatia.haoqing.gardania.record.GardaNiaRecordDataModel
import com.fenvatia.haoqing.gardania.record.GardaNiaRecordDbManager
import analytics2.SensorsTracker
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class GardaNiaMainUploadPresenter {
    private val gardaNiaModel: GardaNiaModel by lazy {
        GardaNiaModel()
    }

    private val gardaNiaRecordDataModel: GardaNiaRecordDataModel by lazy {
        GardaNiaRecordDataModel()
    }

    private val userId: Int by lazy {
        UserManager.getInstance().userInfo.userId
    }
    //===========================================   记录    状态上传    ===============================
    /**
     * 补传 单机/自由放松汇总数据
     */
    fun uploadMissedRecords() {
        // A failed query is only logged, so nothing is re-sent on that run.
        gardaNiaRecordDataModel.queryUnUploadRecords(BaseApplication.mContext, userId).subscribe(
            object : Observer<List<GardaNiaRecordBean>> {
                override fun onSubscribe(d: Disposable) {
                    GardaNiaLog.d("补传 单机/自由放松汇总数据 start！！")
                }

                override fun onNext(recordBeans: List<GardaNiaRecordBean>) {
                    GardaNiaLog.d("补传 单机/自由放松汇总数据 一共${recordBeans.size}条记录 ！！")
                    // Each record gets its own upload subscription, and the loop does not wait for
                    // one upload to finish before starting the next.
                    for (i in recordBeans.indices) {
                        val recordBean = recordBeans[i]

                        // A response counts as uploaded only when result is non-null and its code
                        // is 0; anything else becomes false, the same rule as checkUploadResponse.
                        gardaNiaModel.uploadRecord(recordBean).flatMap { response ->
                            val result = response.result
                            if (result != null && result.code == 0) {
                                Observable.just(true)
                            } else {
                                Observable.just(false)
                            }
                        }
                            .subscribe(object : Observer<Any> {
                                override fun onSubscribe(d: Disposable) {
                                    GardaNiaLog.d("补传 单机/自由放松汇总数据 start ！！ 第 ${i} 条 ")
                                }

                                override fun onNext(o: Any) {
                                    onUploadResult(o as Boolean)
                                }

                                override fun onError(e: Throwable) {
                                    // Passing false writes nothing, so the row keeps its pending
                                    // state and is picked up again by a later run.
                                    saveUploadResult(recordBean, false)
                                    GardaNiaLog.d("补传 单机/自由放松汇总数据 第 $i 条 error ！！ error: ${e.message}")
                                }

                                override fun onComplete() {
                                    GardaNiaLog.d("补传 单机/自由放松汇总数据 结束 ！！ 第 $i 条 ")
                                }

                                /**
                                 * @param  upload 是否上传成功
                                 */
                                fun onUploadResult(upload: Boolean) {
                                    saveUploadResult(recordBean, upload)

                                    // The change event is posted only when the last index reaches
                                    // onNext. With 3 records, only i == 2 posts it, even if
                                    // earlier uploads are still pending. If that last upload
                                    // errors, no event is posted.
                                    if (i == recordBeans.size - 1)
                                        EventBus.getDefault().post(GardaNiaEvent.RecordChangedEvent(true))

                                    GardaNiaLog.d("补传 单机/自由放松汇总数据 success ！！ 第 $i 条  结果： $upload ")
                                }
                            })
                    }
                }

                override fun onComplete() {
                    GardaNiaLog.d("补传 单机/自由放松汇总数据 完成 ！！")
                }

                override fun onError(e: Throwable) {
                    GardaNiaLog.d("补传 单机/自由放松汇总数据 失败  e:" + e.message)
                }
            },
        )
    }

    // 组装单机/自由放松汇总数据
    fun onRawRelaxDataReceived(result: GardaNiaDataDecodeBean?) {
        if (result == null) return
        //判断时间>0
        val isCourse = result.relaxType == GardaNiaRelaxEnum.COURSE.relaxType
        if (result.startTime <= 0 || isCourse) {
            GardaNiaLog.d("待上传单机/自由放松原始汇总数据 result: ${result} 开始时间<=0 || 在线课程 不处理")
            return
        }
        GardaNiaLog.d("待上传单机/自由放松原始汇总数据 result: $result")

        val recordBean = GardaNiaRecordBean()
        recordBean.trainingType = result.relaxType
        recordBean.userId = UserManager.getInstance().userInfo.userId
        recordBean.startTime = result.startTime
        // With no MAC address, an empty string is stored and used for the device lookup.
        val macNo: String = GardaNiaLocalBluetoothInstance.getInstance().device.macAddress ?: ""
        recordBean.macNo = macNo
        val deviceBean: DeviceCommonBean? = DeviceType.deviceInfo.findDeviceByMac(recordBean.macNo)
        // A non-empty nickname wins over productName; an unknown device gives an empty name.
        val deviceName: String? = if (deviceBean != null) {
            if (StringUtils.isNotEmpty(deviceBean.nickName)) {
                deviceBean.nickName
            } else {
                deviceBean.productName
            }
        } else {
            ""
        }
        recordBean.deviceName = deviceName ?: ""
        // For example, relaxTime 100 plus staticHotDuration 20 gives a duration of 120.
        recordBean.duration = result.relaxTime + result.staticHotDuration // 总时长 = relaxTime + staticHotDuration

        recordBean.staticHotDuration = result.staticHotDuration
        recordBean.dynamicHotDuration = result.dynamicHotDuration
        recordBean.recordType = 2 // 单机上传记录
        // A new record starts at upload = 2; only saveUploadResult after a successful upload
        // changes it to 1.
        recordBean.upload = 2
        // For example, a duration of 120 is valid (1) for free relax, whose threshold is 30. It is
        // invalid (2) for SMART_COURSE, whose threshold is 300.
        val valid = if (recordBean.trainingType == GardaNiaRelaxEnum.SMART_COURSE.relaxType) 60 * 5 else 30 //筋膜枪有效数值 30s 或 5 分钟 有效
        recordBean.valid = if (recordBean.duration >= valid) 1 else 2

        val score = CourseScoreHelper.score(result.whiteLightDuration, result.blueLightDuration, result.redLightDuration)
        recordBean.score = score
        GardaNiaLog.d("组装单机/自由放松上传汇总数据 result: $recordBean")

        // 上传单机记录  会保存之前先查询一下， 然后保存
        gardaNiaRecordDataModel.queryByStartTime(recordBean.startTime.toString(), userId).subscribe(object : Observer<List<GardaNiaRecordBean>> {
            override fun onSubscribe(d: Disposable) {
                GardaNiaLog.d("组装单机/自由放松上传汇总数据 查询本地记录是否存在 start")
            }

            override fun onNext(recordBeans: List<GardaNiaRecordBean>) {
                if (recordBeans.isNotEmpty()) {
                    GardaNiaLog.d("组装单机/自由放松上传汇总数据 本地有记录 更新 ${recordBeans.size}")
                    // Copying the first match's s_id makes the update overwrite that row instead
                    // of adding a duplicate for the same start time.
                    recordBean.s_id = recordBeans[0].s_id
                    GardaNiaRecordDbManager(BaseApplication.mContext).update(recordBean)
                    GardaNiaLog.d("组装单机/自由放松上传汇总数据 本地有记录 更新 完成")
                } else {
                    GardaNiaLog.d("组装单机/自由放松上传汇总数据 本地无记录 插入 ")
                    GardaNiaRecordDbManager(BaseApplication.mContext).create(recordBean)
                    GardaNiaLog.d("组装单机/自由放松上传汇总数据 本地无记录 插入 完成")
                }
                // The record is uploaded only after the insert or update, so saveUploadResult can
                // later update the same row.
                uploadRecord(recordBean)
            }

            override fun onError(e: Throwable) {
                GardaNiaLog.d("组装单机/自由放松上传汇总数据 查询本地记录 error:${e.message}")
            }

            override fun onComplete() {
                GardaNiaLog.d("组装单机/自由放松上传汇总数据 存储本地完成！！")
            }
        })
    }

    /**
     * Returns a single-item Observable so it can be used directly inside flatMap.
     */
    private fun checkUploadResponse(simpleHttpResponse: SimpleHttpResponse): Observable<Boolean> {
        GardaNiaLog.d("组装单机/自由放松上传汇总数据 上传结果。。。。response${simpleHttpResponse}")
        val result = simpleHttpResponse.result
        return if (result != null && result.code == 0) {
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

    private fun uploadRecord(recordBean: GardaNiaRecordBean) {
        // Invalid records stay stored with upload = 2 but are never sent from here.
        if (recordBean.valid != 1) {
            GardaNiaLog.d("上传单机/自由放松汇总数据  数据不满足上传条件 duration = ${recordBean.duration} relaxType = ${recordBean.trainingType}")
            return
        }
        gardaNiaModel.uploadRecord(recordBean).flatMap { response -> checkUploadResponse(response) }
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    GardaNiaLog.d("组装单机/自由放松上传汇总数据 上传开始 ！！！！")
                }

                override fun onNext(upload: Any) {
                    onUploadResult(upload as Boolean)
                }

                override fun onError(e: Throwable) {
                    // On a network or stream error nothing is written, so uploadMissedRecords can
                    // retry the record later.
                    saveUploadResult(recordBean, false)
                    GardaNiaLog.d("上传单机/自由放松汇总数据 error ！！ error: ${e.message}")
                }

                override fun onComplete() {
                    GardaNiaLog.d("上传单机/自由放松汇总数据 完成 ！！ ")
                }

                /**
                 * @param  upload 是否上传成功
                 */
                fun onUploadResult(upload: Boolean) {
                    saveUploadResult(recordBean, upload)

                    // Unlike the missed-record path, the event is posted after every result that
                    // reaches onNext, including false.
                    EventBus.getDefault().post(GardaNiaEvent.RecordChangedEvent(true))

                    GardaNiaLog.d("上传单机/自由放松汇总数据 success ！！")
                }
            })
    }

    private fun saveUploadResult(recordBean: GardaNiaRecordBean, upload: Boolean) {
        GardaNiaLog.i("上传/补传 单机/自由放松汇总数据 完成 上传结果：${upload}  记录开始时间：${recordBean.startTime} 本地id：${recordBean.s_id}")
        // Only a success changes the row: upload becomes 1, and the update relies on s_id pointing
        // at the stored row.
        if (upload) {
            recordBean.upload = 1
            val gardaNiaRecordDbManager = GardaNiaRecordDbManager(BaseApplication.mContext)
            gardaNiaRecordDbManager.update(recordBean)
            // Hot durations are reported only after a successful upload, and again on each further
            // successful upload of the same record.
            applyHotDuration(recordBean)
        }
    }

    private fun applyHotDuration(recordBean: GardaNiaRecordBean) {
        // 仅自由放松记录上报热时长
        if (recordBean.trainingType == GardaNiaRelaxEnum.FREEDOM.relaxType)
            SensorsTracker.getInstance().setHotDuration(recordBean.staticHotDuration, recordBean.dynamicHotDuration)
    }
}

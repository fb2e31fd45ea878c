/*
 * Loads jump-rope report data and recommended courses and hands each result to a
 * SimpleDisposableObserver. Record answers from two formats, v1 and v2, are mapped into one
 * DradeFenBean so the report screens read a single shape. isDraleRex records which format it came
 * from. The report and heart-rate loaders swallow failures into empty beans. The course loader
 * passes its stream through unchanged. No scheduler is chosen here, so threading is whatever the
 * fetch observables already use.
 */
package com.fenvatia.haoqing.report

import com.fenvatia.haoqing.common.SimpleDisposableObserver
import app.api.CourseApi
import app.locator.resolve
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import app.date.NumberUtils

import io.reactivex.Observable

import rope.v2.RopeV2Repository

class DradeFenRepository {
    /**
     * Created on the first load call and reused by all three report loaders of this instance.
     */
    private val ropeCommonModel: RopeV2Repository by lazy {
        RopeV2Repository()
    }

    /**
     * Copies a v1 record field by field; speedList, keepList and the challenge fields are filled
     * only on this path.
     */
    fun convertRopeV1Data(ropeV1Data: UploadRopeBean): DradeFenBean {
        val repBean = DradeFenBean()
        repBean.isDraleRex = false
        repBean.count = ropeV1Data.count
        repBean.duration = ropeV1Data.duration
        repBean.energy = ropeV1Data.energy
        repBean.isChallenge = ropeV1Data.isChallenge
        repBean.challengeStatus = ropeV1Data.challengeStatus
        repBean.targetCount = ropeV1Data.targetCount
        repBean.targetDuration = ropeV1Data.targetDuration
        repBean.startTime = ropeV1Data.startTime
        repBean.deviceName = ropeV1Data.deviceName
        repBean.name = ropeV1Data.courseName
        repBean.courseNo = ropeV1Data.courseNo
        // A positive modeType is kept; otherwise targetType stands in, so modeType 0 with
        // targetType 2 gives modeType 2.
        if (ropeV1Data.modeType > 0) {
            repBean.modeType = ropeV1Data.modeType
        } else {
            repBean.modeType = ropeV1Data.targetType
        }
        repBean.speedList = ropeV1Data.speeds
        repBean.keepList = ropeV1Data.continueArr
        repBean.courseCount = ropeV1Data.courseTrainsCount
        repBean.tripCount = ropeV1Data.tripRopeCount
        repBean.maxSpeed = ropeV1Data.maxSpeed
        // avgSpeed comes from the source's frequency field, and the same mapping is used for v2.
        repBean.avgSpeed = ropeV1Data.frequency
        repBean.maxKeep = ropeV1Data.maxContinueCount
        repBean.avgKeep = ropeV1Data.avgContinueCount
        return repBean
    }

    /**
     * Maps a v2 record and sets isFinish and level, which the v1 path never sets; speedList and
     * keepList stay at their defaults.
     */
    fun convertRopeV2Data(ropeV2Data: RopeV2RecordDetailDownloadBean): DradeFenBean {
        val repBean = DradeFenBean()
        repBean.isDraleRex = true
        repBean.count = ropeV2Data.count
        repBean.duration = ropeV2Data.duration
        // v2 energy is a Float and is turned into the bean's Int by NumberUtils.roundFloatToInt.
        repBean.energy = NumberUtils.roundFloatToInt(ropeV2Data.energy)
        repBean.targetCount = ropeV2Data.targetCount
        repBean.targetDuration = ropeV2Data.targetDuration
        repBean.startTime = ropeV2Data.startTime
        repBean.deviceName = ropeV2Data.deviceName
        repBean.name = ropeV2Data.name
        repBean.courseNo = ropeV2Data.courseNo
        repBean.modeType = ropeV2Data.modeType
        repBean.courseCount = ropeV2Data.courseTrainsCount
        repBean.tripCount = ropeV2Data.tripRopeCount
        repBean.maxSpeed = ropeV2Data.maxSpeed
        repBean.avgSpeed = ropeV2Data.frequency
        repBean.maxKeep = ropeV2Data.maxContinueCount
        repBean.avgKeep = ropeV2Data.avgContinueCount
        repBean.isFinish = ropeV2Data.isFinish
        repBean.level = ropeV2Data.level
        return repBean
    }

    /**
     * 获取推荐课程
     */
    fun loadRecommendCourses(courseNo: String, latitude: Float, longitude: Float, observer: SimpleDisposableObserver<List<CourseBean>>) {
        // There is no fallback here, unlike the report loaders, so request errors reach the
        // observer's onError.
        CourseApi.DEFAULT.resolve()
            .getCourseList(
                courseNo,
                latitude,
                longitude, 2
            )
            .subscribe(observer)
    }


    /**
     * 获取跳绳数据(v1)
     * @param reportId
     * @param observer
     */
    fun loadDradeFen(reportId: String, observer: SimpleDisposableObserver<DradeFenBean?>) {
        // A failed answer, a network error and a bad cast all end as an empty DradeFenBean, so
        // the observer never gets onError. Callers must tell empty from real data by its fields.
        ropeCommonModel.fetchRopeV1RecordDetail(reportId)
            .flatMap {
                if (it.checkIsAskSuccess(false)) {
                    Observable.just(convertRopeV1Data(it.data as UploadRopeBean))
                } else {
                    Observable.just(DradeFenBean())
                }
            }
            .onErrorReturn {
                DradeFenBean()
            }
            .subscribe(observer)
    }

    /**
     * 获取跳绳数据(v2)
     * @param reportId
     * @param observer
     */
    fun loadRopeV2Report(reportId: String, observer: SimpleDisposableObserver<DradeFenBean?>) {
        // Same fallback as the v1 loader: any failure becomes an empty bean with draleRex left at
        // its default.
        ropeCommonModel.fetchRopeV2RecordDetail(reportId)
            .flatMap {
                if (it.checkIsAskSuccess(false)) {
                    Observable.just(convertRopeV2Data(it.data as RopeV2RecordDetailDownloadBean))
                } else {
                    Observable.just(DradeFenBean())
                }
            }
            .onErrorReturn {
                DradeFenBean()
            }
            .subscribe(observer)
    }

    /**
     * 获取心率数据（v2）
     * @param reportId
     * @param observer
     */
    fun loadHeartRates(reportId: String, observer: SimpleDisposableObserver<RopeV2HeartRatesDetailBean?>) {
        // Uses the same empty-bean fallback as the report loaders, but passes the v2 heart-rate
        // data through without conversion.
        ropeCommonModel.fetchHeartRatesDetail(reportId)
            .flatMap {
                if (it.checkIsAskSuccess(false)) {
                    // If data is not a RopeV2HeartRatesDetailBean, the cast throws inside flatMap
                    // and onErrorReturn turns it into an empty bean.
                    Observable.just(it.data as RopeV2HeartRatesDetailBean)
                } else {
                    Observable.just(RopeV2HeartRatesDetailBean())
                }
            }
            .onErrorReturn {
                RopeV2HeartRatesDetailBean()
            }
            .subscribe(observer)
    }
}

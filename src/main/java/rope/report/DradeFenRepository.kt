package rope.report

import io.reactivex.Observable
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import app.api.CourseApi
import app.locator.resolve
import rope.v2.RopeV2Repository
import app.date.NumberUtils

/**
 * 甩绳训练记录仓库
 */
class DradeFenRepository {

    /**
     * The repository is created on the first fetch call.
     */
    val api by lazy { RopeV2Repository() }

    /**
     * v2甩绳记录详情
     */
    fun fetchV2Report(
        reportId: String,
        observer: SimpleDisposableObserver<DradeFenBean>
    ) {
        // An unsuccessful response and any stream error both produce an empty DradeFenBean, so
        // the observer never gets onError.
        api.fetchRopeV2RecordDetail(reportId)
            .flatMap { data ->
                (if (data.checkIsAskSuccess(false)) {
                    // If data.data is not this type, the cast throws inside flatMap and
                    // onErrorReturn turns it into an empty bean.
                    Observable.just(toReportFromV2(data.data as RopeV2RecordDetailDownloadBean))
                } else {
                    Observable.just(DradeFenBean())
                })
            }
            .onErrorReturn { DradeFenBean() }
            .subscribe(observer)
    }

    /**
     * v2 接口数据转换
     */
    fun toReportFromV2(ropeV2Data: RopeV2RecordDetailDownloadBean): DradeFenBean {
        val dataBean =  DradeFenBean()
        dataBean.isDraleRex = true
        dataBean.count = ropeV2Data.count
        dataBean.duration = ropeV2Data.duration
        // v2 energy is rounded to an int here, while v1 energy is copied directly.
        dataBean.energy = NumberUtils.roundFloatToInt(ropeV2Data.energy)
        dataBean.targetCount = ropeV2Data.targetCount
        dataBean.targetDuration = ropeV2Data.targetDuration
        dataBean.startTime = ropeV2Data.startTime
        dataBean.deviceName = ropeV2Data.deviceName
        dataBean.name = ropeV2Data.name
        dataBean.courseNo = ropeV2Data.courseNo
        dataBean.modeType = ropeV2Data.modeType
        dataBean.courseCount = ropeV2Data.courseTrainsCount
        dataBean.tripCount = ropeV2Data.tripRopeCount

        dataBean.maxSpeed = ropeV2Data.maxSpeed
        // The average speed shown is the record's frequency field.
        dataBean.avgSpeed = ropeV2Data.frequency
        dataBean.maxKeep = ropeV2Data.maxContinueCount
        dataBean.avgKeep = ropeV2Data.avgContinueCount
        dataBean.isFinish = ropeV2Data.isFinish
        dataBean.level = ropeV2Data.level
        return dataBean
    }

    /**
     * 根据课程no，获取课程列表
     */
    fun fetchCourseList(
        courseNo: String,
        lon: Float,
        lat: Float,
        observer: SimpleDisposableObserver<List<CourseBean>>
    ) {
        CourseApi.DEFAULT.resolve().getCourseList(courseNo, lon, lat, 2).subscribe(observer)
    }

    //v1版本
    fun fetchV1Report(
        reportId: String,
        observer: SimpleDisposableObserver<DradeFenBean>
    ) {
        api.fetchRopeV1RecordDetail(reportId)
            .flatMap { data ->
                (if (data.checkIsAskSuccess(false)) {
                    Observable.just(toReportFromV1(data.data as UploadRopeBean))
                } else {
                    Observable.just(DradeFenBean())
                })
            }
            .onErrorReturn { DradeFenBean() }
            .subscribe(observer)
    }

    /**
     * v1 接口数据转换
     */
    fun toReportFromV1(ropeV1Data: UploadRopeBean): DradeFenBean {
        val dataBean =  DradeFenBean()
        dataBean.isDraleRex = false
        dataBean.count = ropeV1Data.count
        dataBean.duration = ropeV1Data.duration
        dataBean.energy = ropeV1Data.energy
        dataBean.isChallenge = ropeV1Data.isChallenge
        dataBean.challengeStatus = ropeV1Data.challengeStatus
        dataBean.targetCount = ropeV1Data.targetCount
        dataBean.targetDuration = ropeV1Data.targetDuration
        dataBean.startTime = ropeV1Data.startTime
        dataBean.deviceName = ropeV1Data.deviceName
        dataBean.name = ropeV1Data.courseName
        dataBean.courseNo = ropeV1Data.courseNo

        // modeType falls back to targetType when it is 0 or negative, e.g. modeType 0 and
        // targetType 2 give 2.
        if(ropeV1Data.modeType > 0 ){
            dataBean.modeType = ropeV1Data.modeType
        }else{
            dataBean.modeType = ropeV1Data.targetType
        }
        // Only v1 records fill the speed and keep lists; v2 reports leave them at the bean's
        // defaults.
        dataBean.speedList = ropeV1Data.speeds
        dataBean.keepList = ropeV1Data.continueArr

        dataBean.courseCount = ropeV1Data.courseTrainsCount
        dataBean.tripCount = ropeV1Data.tripRopeCount
        dataBean.maxSpeed = ropeV1Data.maxSpeed
        dataBean.avgSpeed = ropeV1Data.frequency
        dataBean.maxKeep = ropeV1Data.maxContinueCount
        dataBean.avgKeep = ropeV1Data.avgContinueCount
        return dataBean

    }


    /**
     * 获取心率详情
     */
    fun fetchHeartRates(
        reportId: String,
        observer: SimpleDisposableObserver<RopeV2HeartRatesDetailBean>
    ) {
        // Same fallback as the reports: failures give an empty heart-rate bean instead of an
        // error.
        api.fetchHeartRatesDetail(reportId)
            .flatMap { data ->
                (if (data.checkIsAskSuccess(false)) {
                    Observable.just(data.data as RopeV2HeartRatesDetailBean)
                } else {
                    Observable.just(RopeV2HeartRatesDetailBean())
                })
            }
            .onErrorReturn { RopeV2HeartRatesDetailBean() }
            .subscribe(observer)

    }


}

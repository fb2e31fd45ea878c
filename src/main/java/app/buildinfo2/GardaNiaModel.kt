/*
 * Exposes GardaNiaHttpService endpoints as RxJava Observables for course lists, scene lists,
 * training records, total duration and smart-course settings. Each request gets the service from
 * BaseModel's getRetrofitService. It runs on the scheduler from obtainIoThread, delivers results
 * on the Android main thread, and disposes on the IO scheduler. Only uploadRecord adds logic of
 * its own: it turns a record into a string map and skips the network call when no field qualifies.
 * The model keeps no state, so its methods may be called in any order.
 */
package app.buildinfo2

import io.reactivex.Observable
import app.logging.FileLogger
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.gardania.GardaNiaHttpService
import com.fenvatia.haoqing.gardania.bean.GardaNiaGroupRowBean
import com.fenvatia.haoqing.gardania.bean.GardaNiaMuscleCoursePreviewBean
import com.fenvatia.haoqing.gardania.bean.GardaNiaSceneListBean
import com.fenvatia.haoqing.gardania.bean.FasciaSettingSmartCourseBean
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class GardaNiaModel : BaseModel() {
    
    /**
     * subscribeOn moves the request onto the IO scheduler and observeOn moves callbacks to the
     * main thread, so subscribers can update views directly; pageType and pageSize are passed on
     * unchanged.
     */
    fun getSceneCourseList(pageType: Int, pageSize: Int): Observable<HttpResponse<GardaNiaGroupRowBean>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaSceneCourseList(pageType, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * Has the same shape as getSceneCourseList, with the same paging arguments and the same
     * GardaNiaGroupRowBean result, but calls the muscle-course endpoint.
     */
    fun getMuscleCourseList(pageType: Int, pageSize: Int): Observable<HttpResponse<GardaNiaGroupRowBean>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaMuscleCourseList(pageType, pageSize)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * partId is passed on as given, and the response wraps a list of course preview beans for that
     * part.
     */
    fun getMuscleHasCourse(partId: Int): Observable<HttpResponse<List<GardaNiaMuscleCoursePreviewBean>>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaMuscleHasCourse(partId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    fun getSceneList(): Observable<HttpResponse<List<GardaNiaSceneListBean>>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaSceneList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * position is passed on unchanged, and the model does not check its range.
     */
    fun getRecommendCourseList(position: Int): Observable<HttpResponse<List<CourseBean>>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaRecommendCourseList(position)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    fun getRecentCourseList(): Observable<HttpResponse<List<CourseBean>>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaRecentCourseList()
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * The response is a SimpleHttpResponse, so callers get only a status and no typed payload.
     */
    fun saveCourseMomentsCode(courseId: Int, momentsCode: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .saveFasciaCourseMomentsCode(courseId, momentsCode)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * A null record, or one that fails the time check, leaves the map empty, and the method then
     * returns Observable.just(SimpleHttpResponse()) with no request. Example: startTime 1000 with
     * duration 0 logs the filter message and yields that default response. startTime 1000 with
     * duration 60 and a null macNo sends startTime, trainingType, duration, courseIsFinish and
     * score, plus any other optional fields that are set.
     */
    fun uploadRecord(record: GardaNiaRecordBean?): Observable<SimpleHttpResponse> {
        // Every value is sent as a string, so numeric fields are converted with toString.
        val map = HashMap<String, String>()
        if (record != null) {
            // Records without a start time or duration are not uploaded
            if (record.startTime > 0 && record.duration > 0) {
                map["startTime"] = record.startTime.toString()
                // Optional fields are left out of the map when null, so the server never gets a
                // key with no value.
                if (record.macNo != null) {
                    map["macNo"] = record.macNo
                }
                map["trainingType"] = record.trainingType.toString()
                map["duration"] = record.duration.toString()
                if (record.courseNo != null) {
                    map["courseNo"] = record.courseNo
                }
                // courseName uses isNullOrBlank, so empty or whitespace-only names are dropped
                // too, while macNo, courseNo and deviceName are kept even when empty.
                if (!record.courseName.isNullOrBlank()) {
                    map["courseName"] = record.courseName
                }
                if (record.deviceName != null) {
                    map["deviceName"] = record.deviceName
                }
                // courseFinish and score are always sent once the time check passes.
                map["courseIsFinish"] = record.courseFinish.toString()
                map["score"] = record.score.toString()
            } else {
                FileLogger.logError("筋膜枪上传数据   startTime <= 0 || duration <= 0 过滤")
            }
        }
        FileLogger.logError("筋膜枪上传数据   params = $map")
        // The map is empty exactly when the record is null or failed the check, because a passing
        // record always adds startTime.
        return if (map.isEmpty()) {
            FileLogger.logError("筋膜枪上传数据参数为空 直接返回结果   params = $map")
            Observable.just(SimpleHttpResponse())
        } else getRetrofitService(GardaNiaHttpService::class.java)
                .postFasciaRecord(map)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * macNo picks the device whose accumulated duration is returned as a single Int.
     */
    fun getTotalDuration(macNo: String): Observable<HttpResponse<Int>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaTotalDuration(macNo)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * batchData goes to the service as one preformatted string; this method neither builds nor
     * checks it.
     */
    fun postBatchRecords(batchData: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .postBatchFasciaRecord(batchData)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * recordId is passed on unchanged, and the result comes back as a full GardaNiaRecordBean.
     */
    fun getRecordDetail(recordId: String): Observable<HttpResponse<GardaNiaRecordBean>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaRecordDetail(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * Reads the smart course currently set for the device identified by macNo.
     */
    fun getCurrentSmartCourse(macNo: String): Observable<HttpResponse<FasciaSettingSmartCourseBean>> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .getFasciaCurSmartCourse(macNo)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * Sets courseNo as the smart course for the device macNo, returning only a status response.
     */
    fun postSmartCourse(macNo: String, courseNo: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .postFasciaSmartCourse(macNo, courseNo)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }

    /**
     * recordId is passed on unchanged, and the response carries only a status.
     */
    fun deleteRecord(recordId: String): Observable<SimpleHttpResponse> {
        return getRetrofitService(GardaNiaHttpService::class.java)
                .deleteFasciaRecord(recordId)
                .subscribeOn(obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(obtainIoThread())
    }
}

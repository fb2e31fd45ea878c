/*
 * Serves the CourseApi home data by building a fresh repository or client for each call and
 * reshaping some responses. Course lists are parsed from the courseList array in the response
 * JSON. The two push-setting queries reduce the settings response to a single Boolean, and a
 * failed request yields false. Today's summary and the common dictionary pass through as raw
 * responses.
 */
package app.home

import io.reactivex.Observable
import app.api.CourseApi
import app.firstpage.TipsRepository
import app.registry.ServiceRegistry
import app.remote.api.AppApiClient
import app.util7.AlertAlarmHelper
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import course.download.CourseRepository
import javax.inject.Inject
import javax.inject.Singleton
import notify.MessagePushModel

@Singleton
class HomeRepository @Inject constructor() : CourseApi {
    override fun getCourseList(trainType: String?, lat: Float, lon: Float, count: Int): Observable<List<CourseBean>> {
        return CourseRepository().fetchRecommendCourses(trainType, lat, lon, count).flatMap(::parseCourseList)
    }

    /**
     * Yields an empty list when data is null or has no courseList key. Otherwise the array is
     * serialized back to a string and parsed into CourseBean objects.
     */
    private fun parseCourseList(response: HttpResponse<*>): Observable<List<CourseBean>> {
        val rawJson = response.data as JSONObject?
        return rawJson?.let { json ->
            if (!json.containsKey(KEY_COURSE_LIST))
                return Observable.just(ArrayList())

            val courseListJson = json.getJSONArray(KEY_COURSE_LIST).toJSONString()
            Observable.just(JSON.parseArray(courseListJson, CourseBean::class.java))
        } ?: Observable.just(ArrayList())
    }


    override fun getDataSyncFlag(): Observable<Boolean> {
        // Upstream errors pass through flatMap as onError; only an unsuccessful response maps to
        // false.
        return MessagePushModel().getPushSetting().flatMap(::isSportReportEnabled)
    }

    /**
     * True only for a successful response whose sportReportStatus is 1; any other status, such as
     * 0, gives false.
     */
    private fun isSportReportEnabled(response: HttpResponse<MessagePushSettingBean>): Observable<Boolean> {
        return if (response.checkIsAskSuccess(false))
            Observable.just((response.data as MessagePushSettingBean).sportReportStatus == 1)
        else
            Observable.just(false)
    }

    override fun getTodaySummary(): Observable<HttpResponse<TodaySummaryBean>> {
        return TipsRepository().getTodaySummary()
    }

    override fun getCommonDictList(key: String?): Observable<HttpResponse<JSONObject>> {
        return AppApiClient().getCommonDict(key)
    }

    override fun notifySettingGet(): Observable<Boolean> {
        return MessagePushModel().getPushSetting().flatMap(::isNotifyEnabled)
    }

    /**
     * True only when all of these hold: the request succeeded, local punch push is on for the
     * current user, weightStatus is not 1, and no alert is disabled. With weightStatus 1, for
     * example, the result is false whatever the other checks give.
     */
    private fun isNotifyEnabled(resp: HttpResponse<MessagePushSettingBean>): Observable<Boolean> {
        if (!resp.checkIsAskSuccess(false))
            return Observable.just(false)

        val weightAlertEnabled = (resp.data as MessagePushSettingBean).weightStatus == 1
        // These values are computed before the && chain, so each helper runs even when an earlier
        // condition already decides the result.
        val anyDisabled = AlertAlarmHelper.hasAnyAlertDisabled()
        val currentUserId: Int = UserInfoUtil.getInstance().currentUser.userId

        return Observable.just(ServiceRegistry.getInstance().alert.isLocalAlertPunchPush(currentUserId)
            && !weightAlertEnabled && !anyDisabled)
    }

    companion object {
        private const val KEY_COURSE_LIST = "courseList"
    }
}

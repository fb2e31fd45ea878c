/*
 * Retrofit interface for the running module's server calls. They cover settings, related articles
 * and courses, course feedback, creating, updating, fetching and deleting run records, and the
 * home and record summaries. Each method returns an RxJava Observable of HttpResponse, typed with
 * the expected payload for reads and raw for most writes. GET methods send their arguments as
 * query parameters. POST methods are form-url-encoded and send each argument as a named form
 * field, so a field's name, not its parameter position, is what the server receives. Every method
 * carries the same Domain-Name header. saveRunRecord is the one write that returns a JSONObject
 * payload; it posts the record plus its location, step, pace, altitude and attachment data as
 * strings, along with a version code.
 */
package com.fenvatia.haoqing.running.net;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.running.bean.RunArticleHomeBean;
import com.fenvatia.haoqing.running.bean.PritaRelHomeBean;
import com.fenvatia.haoqing.running.bean.RunHomeDataBean;
import com.fenvatia.haoqing.running.bean.RunRecordHomeBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method also carries the same Domain-Name header as the others.
 */
public interface RunningHttpService {

    // 配置
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/config/getSetting.json")
    Observable<HttpResponse<RunSetBean>> getSetting();

    /**
     * Sends the int type as the "type" query parameter and expects a list of strings back.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/help/listGuideImages.json")
    Observable<HttpResponse<List<String>>> getSettingPremission(@Query("type") int type);

    /**
     * All six settings go as int form fields, each named exactly as the server expects.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/config/saveSetting.d")
    @FormUrlEncoded
    Observable<HttpResponse> saveSetting(
            @Field("voicebroadcastStatus") int voicebroadcastStatus,
            @Field("volume") int volume,
            @Field("autoStopStatus") int autoStopStatus,
            @Field("screenLightStatus") int screenLightStatus,
            @Field("voiceAnnouncer") int voiceAnnouncer,
            @Field("showAtLockScreen") int showAtLockScreen
    );
    // 相关运动
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/relative/articles.json")
    Observable<HttpResponse<RunArticleHomeBean>> getArticle(@Query("versionCode") int versionCode);

    /**
     * Like getArticle, this sends only the caller's versionCode as a query parameter.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/relative/courses.json")
    Observable<HttpResponse<PritaRelHomeBean>> getCourse(@Query("versionCode") int versionCode);

    /**
     * The float calory is sent in its string form inside the form body.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/course/save.d")
    @FormUrlEncoded
    Observable<HttpResponse> savePritaRelFeedback(
            @Field("courseId") int courseId ,
            @Field("calory") float calory,
            @Field("trainTime") int trainTime);

    // 记录
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/data/save.d")
    @FormUrlEncoded
    Observable<HttpResponse<JSONObject>> saveRunRecord(
            @Field("runningRecordJson") String runningRecordJson,
            @Field("locationsUrl") String locationsUrl,
            @Field("steps") String steps,
            @Field("paceList") String paceList,
            @Field("altitudeList") String altitudeList,
            @Field("attachment") String attachment,
            @Field("versionCode") int versionCode);

    /**
     * This method and updateRunRecordMood post to the same path, distinguished only by the fields
     * they send: this one sends imgUrl and privateMode with the record id.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/data/updateRunning.d")
    @FormUrlEncoded
    Observable<HttpResponse> updateRunRecord(
                @Field("id") int id,
                @Field("imgUrl") String imgUrl,
                @Field("privateMode") String privateMode);

    /**
     * Sends only the record id and the int mood, so the image and private-mode fields are not part
     * of this request.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/data/updateRunning.d")
    @FormUrlEncoded
    Observable<HttpResponse> updateRunRecordMood(
            @Field("id") int id,
            @Field("mood") int mood);

    /**
     * Takes no parameters and parses the payload as a RunRecordHomeBean.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/data/getDetailSummary.json")
    Observable<HttpResponse<RunRecordHomeBean>> getRecordHomeData();

    /**
     * The payload is parsed into the RunRecordBean type from the service bean package, not the
     * running bean package used by the other reads.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/data/getDetail.json")
    Observable<HttpResponse<RunRecordBean>> getRecordDetail(@Query("id") int id);

    /**
     * The record is identified only by its int id, sent as a form field.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @POST("running/android/data/delete.d")
    @FormUrlEncoded
    Observable<HttpResponse> deleteRunRecord(@Field("id") int id);

    /**
     * Paging is controlled by the page and pageSize query values; the payload stays an untyped
     * JSONObject for the caller to unpack.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/data/history.json")
    Observable<HttpResponse<JSONObject>> getRecordList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and parses the payload as a RunHomeDataBean.
     */
    @Headers({"Domain-Name:https://restapi.example/"})
    @GET("running/android/data/getHomeSummary.json")
    Observable<HttpResponse<RunHomeDataBean>> getHomeData();
}

/*
 * Declares the HTTP endpoints the running module calls: reads of home-page articles, courses,
 * summaries, history pages, record details, settings, guide images and ad images, and writes that
 * save, update and delete run records, save settings and save course feedback. Each method is a
 * Retrofit declaration, and calling it yields an RxJava Observable that issues the request when
 * subscribed. Most responses are wrapped in HttpResponse with the bean type as payload. GET
 * methods send their arguments as query parameters, while POST methods are form-encoded, so each
 * @Field becomes one form field. Every method except downloadWatchpackage sends a Domain-Name
 * header holding a base URL, and getRunActivity's header carries a longer base than the rest.
 */
package com.fenvatia.runningmodule.net;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.runningmodule.bean.RunActivityHomeBean;
import com.fenvatia.runningmodule.bean.RunArticleHomeBean;
import com.fenvatia.runningmodule.bean.PritaRelHomeBean;
import com.fenvatia.runningmodule.bean.RunHomeDataBean;
import com.fenvatia.runningmodule.bean.RunRecordHomeBean;
import com.fenvatia.runningmodule.bean.RunSetBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RunningHttpService {

    /**
     * 获取跑步首页资讯文章
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/relative/articles.json")
    Observable<HttpResponse<RunArticleHomeBean>> getArticle(@Query("versionCode") int versionCode);

    /**
     * 获取跑步首页运动课程
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/relative/courses.json")
    Observable<HttpResponse<PritaRelHomeBean>> getCourse(@Query("versionCode") int versionCode);

    /**
     * 获取跑步首页统计数据
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/data/getHomeSummary.json")
    Observable<HttpResponse<RunHomeDataBean>> getHomeData();

    /**
     * 获取跑步列表
     * @param page 当前页数
     * @param pageSize 每页条数
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/data/history.json")
    Observable<HttpResponse<JSONObject>> getRecordList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
                );

    /**
     * 保存跑步记录
     * @param runningRecordJson 运动数据 json数据
     * @param locationsUrl 轨迹地址
     * @param steps 步数
     * @param paceList 配速数组
     * @param attachment 扩展字段
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/data/save.d")
    Observable<HttpResponse<JSONObject>> saveRunRecord(
                            @Field("runningRecordJson") String runningRecordJson,
                            @Field("locationsUrl") String locationsUrl,
                            @Field("steps") String steps,
                            @Field("paceList") String paceList,
                            @Field("altitudeList") String altitudeList,
                            @Field("attachment") String attachment,
                            @Field("versionCode") int versionCode);

    /**
     * 更新当前的跑步记录 图片和私密
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/data/updateRunning.d")
    Observable<HttpResponse> updateRunRecord(
            @Field("id") int id,
            @Field("imgUrl") String imgUrl,
            @Field("privateMode") String privacyIds);

    /**
     * 更新当前的跑步记录 心情
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/data/updateRunning.d")
    Observable<HttpResponse> updateRunRecordMood(
            @Field("id") int id,
            @Field("mood") int mood);

    /**
     * 保存用户设置信息
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/config/saveSetting.d")
    Observable<HttpResponse> saveSetting(
            @Field("voicebroadcastStatus") int voicebroadcastStatus,
            @Field("volume") int volume,
            @Field("autoStopStatus") int autoStopStatus,
            @Field("screenLightStatus") int screenLightStatus,
            @Field("voiceAnnouncer") int voiceAnnouncer,
            @Field("showAtLockScreen") int showAtLockScreen
            );

    /**
     * 获取用户设置信息
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/config/getSetting.json")
    Observable<HttpResponse<RunSetBean>> getSetting();

    /**
     * 获取权限设置引导图片
     * @param type 类型
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/help/listGuideImages.json")
    Observable<HttpResponse<List<String>>> getSettingPremission(@Query("type") int type);

    /**
     * 获取广告图
     * @param position 广告位置code
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.running.example/appapi/android/")
    @GET("ad/listByPosition.json")
    Observable<HttpResponse<RunActivityHomeBean>> getRunActivity(@Query("position") String position,
                                                       @Query("versionCode") int versionCode);

    /**
     * Deletes one run record by sending its id as the form field id to delete.d; the untyped
     * HttpResponse gives the caller no payload to read beyond the wrapper.
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/data/delete.d")
    Observable<HttpResponse> deleteRunRecord(@Field("id") int id);

    /**
     * 获取历史数据
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/data/getDetailSummary.json")
    Observable<HttpResponse<RunRecordHomeBean>> getRecordHomeData();

    /**
     * 跑步记录详情
     * @param id 记录id
     */
    @Headers("Domain-Name:https://api.running.example/")
    @GET("running/android/data/getDetail.json")
    Observable<HttpResponse<RunRecordBean>> getRecordDetail(@Query("id") int id);

    /**
     * 下载表盘资源
     * @param watchSource 表盘连接
     */
    @GET
    @Headers("Request:Not_Default_Request")
    Observable<ResponseBody> downloadWatchpackage(@Url String watchSource);

    /**
     * 保存课程反馈
     */
    @Headers("Domain-Name:https://api.running.example/")
    @FormUrlEncoded
    @POST("running/android/course/save.d")
    Observable<HttpResponse> savePritaRelFeedback(
            @Field("courseId") int courseId,
            @Field("calory") float calory,
            @Field("trainTime") int trainTime
            );
}
